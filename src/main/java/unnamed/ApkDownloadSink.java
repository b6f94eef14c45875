package unnamed;

import java.util.Set;

/**
 * Receives an ad's APK download events as action codes (see ApkDownloadListener).
 */
public interface ApkDownloadSink {
    /**
     * keys is a Set, so each key appears once per event.
     */
    void onApkDownloadEvent(Set<String> keys, String installedPackage, int action, int progress);
}
