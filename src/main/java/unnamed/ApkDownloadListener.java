/*
 * Adapts APK download callbacks from the Torch ad SDK into one sink call, turning each callback
 * into an integer action code plus a package name and a progress value. Every callback forwards
 * the key set it receives unchanged. Only the progress callback carries a non-zero number, and
 * only install completion carries a package name; the others pass null and 0.
 */
package unnamed;

import com.ak.torch.common.presenter.ApkListener;

import java.util.Set;

public class ApkDownloadListener implements ApkListener {
    /**
     * Action codes sent as the sink's third argument; within that call they are the only thing
     * that tells one event from another, so two callbacks sharing a code arrive looking identical.
     */
    private static final int ACTION_DOWNLOAD_PROGRESS = 1;
    private static final int ACTION_DOWNLOAD_PAUSED = 2;
    private static final int ACTION_DOWNLOAD_COMPLETED = 3;
    private static final int ACTION_DOWNLOAD_FAILED = 4;
    private static final int ACTION_DOWNLOAD_CANCELED = 5;
    private static final int ACTION_INSTALLED = 6;
    private static final int ACTION_DOWNLOAD_START = 7;

    /**
     * May be null; every callback checks it first and then drops the event with no other effect.
     */
    public final ApkDownloadSink sink;

    public ApkDownloadListener(TorchAdLoader.ApkListenerProvider provider, ApkDownloadSink sink) {
        this.sink = sink;
    }

    @Override
    public void onApkDownloadCanceled(Set<String> keys) {
        if (this.sink != null) {
            sink.onApkDownloadEvent(keys, null, ACTION_DOWNLOAD_CANCELED, 0);
        }
    }

    @Override
    public void onApkDownloadCompleted(Set<String> keys) {
        if (this.sink != null) {
            sink.onApkDownloadEvent(keys, null, ACTION_DOWNLOAD_COMPLETED, 0);
        }
    }

    /**
     * A resumed download is sent as ACTION_DOWNLOAD_START, the same code onApkDownloadStart uses,
     * so the sink gets identical arguments for a fresh start and a continuation.
     */
    @Override
    public void onApkDownloadContinued(Set<String> keys) {
        if (this.sink != null) {
            sink.onApkDownloadEvent(keys, null, ACTION_DOWNLOAD_START, 0);
        }
    }

    @Override
    public void onApkDownloadFailed(Set<String> keys) {
        if (this.sink != null) {
            sink.onApkDownloadEvent(keys, null, ACTION_DOWNLOAD_FAILED, 0);
        }
    }

    @Override
    public void onApkDownloadPaused(Set<String> keys) {
        if (this.sink != null) {
            sink.onApkDownloadEvent(keys, null, ACTION_DOWNLOAD_PAUSED, 0);
        }
    }

    @Override
    public void onApkDownloadProgress(Set<String> keys, int progress) {
        if (this.sink != null) {
            sink.onApkDownloadEvent(keys, null, ACTION_DOWNLOAD_PROGRESS, progress);
        }
    }

    @Override
    public void onApkDownloadStart(Set<String> keys) {
        if (this.sink != null) {
            sink.onApkDownloadEvent(keys, null, ACTION_DOWNLOAD_START, 0);
        }
    }

    @Override
    public void onApkInstallCompleted(Set<String> keys, String installedPackage) {
        if (this.sink != null) {
            sink.onApkDownloadEvent(keys, installedPackage, ACTION_INSTALLED, 0);
        }
    }
}
