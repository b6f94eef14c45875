package unnamed;

import static org.junit.Assert.assertEquals;

import com.ak.torch.common.presenter.ApkListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloadListenerTest {

    @Test
    public void eachDownloadEventReachesTheAdAsItsAction() {
        AdAd ad = new AdAd("torch");
        ApkListener listener = new TorchAdLoader.ApkListenerProvider().newListener(ad);
        Set<String> keys = Collections.singleton("com.example.app");
        // One event per download stage, in order. Each sets the ad's action code.
        Runnable[] events = {() -> listener.onApkDownloadStart(keys), () -> listener.onApkDownloadProgress(keys, 42),
                () -> listener.onApkDownloadPaused(keys), () -> listener.onApkDownloadContinued(keys),
                () -> listener.onApkDownloadFailed(keys), () -> listener.onApkDownloadCanceled(keys),
                () -> listener.onApkDownloadCompleted(keys), () -> listener.onApkInstallCompleted(keys, "com.example.app")};
        StringBuilder actions = new StringBuilder();
        for (Runnable event : events) {
            event.run();
            actions.append(ad.downloadAction).append(':').append(ad.downloadProgress).append(' ');
        }
        // Start and continue both give action 7. Only the progress event sets a progress, 42, and
        // the others set it back to 0.
        assertEquals("7:0 1:42 2:0 7:0 4:0 5:0 3:0 6:0 ", actions.toString());
    }
}
