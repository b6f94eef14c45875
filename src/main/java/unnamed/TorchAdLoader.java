package unnamed;

import com.ak.torch.common.presenter.ApkListener;

/**
 * The Torch ad network's part of the app: each Torch ad gets an APK listener that reports its
 * download to the ad.
 */
public class TorchAdLoader {

    public static class ApkListenerProvider {
        public ApkListener newListener(ApkDownloadSink sink) {
            // A new listener for each sink, tied to this provider.
            return new ApkDownloadListener(this, sink);
        }
    }
}
