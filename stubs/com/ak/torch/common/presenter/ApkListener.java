package com.ak.torch.common.presenter;

import java.util.Set;

/**
 * Stand-in for the Torch ad SDK (not served): what it reports about an ad's APK download.
 */
public interface ApkListener {
    void onApkDownloadCanceled(Set<String> keys);

    void onApkDownloadCompleted(Set<String> keys);

    void onApkDownloadContinued(Set<String> keys);

    void onApkDownloadFailed(Set<String> keys);

    void onApkDownloadPaused(Set<String> keys);

    void onApkDownloadProgress(Set<String> keys, int progress);

    void onApkDownloadStart(Set<String> keys);

    void onApkInstallCompleted(Set<String> keys, String installedPackage);
}
