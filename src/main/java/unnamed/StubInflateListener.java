package unnamed;

import android.view.ViewStub;

/**
 * Told when the stub of a ViewStubHolder is inflated.
 */
public interface StubInflateListener extends ViewStub.OnInflateListener {
}
