/*
 * Groups an activity, a view stub and the stub's inflate listener in final fields; only view can
 * change, and it starts null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

public class ViewStubHolder {
    public final Activity activity;
    public final ViewStub viewStub;
    public final ViewStub.OnInflateListener listener;
    public View view;
    public ViewStubHolder(Activity activity, ViewStub viewStub, ViewStub.OnInflateListener listener) {
        this.activity=activity;
        this.viewStub = viewStub;
        this.listener = listener;
    }
}
