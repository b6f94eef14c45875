/*
 * Abstract base for ad loaders on top of AdAd: subclasses supply setup, the ad view, listener
 * wiring, error handling, destroy and release.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class BaseAdLoader extends AdAd {


    public abstract void initialize(Context context);



    /**
     * Empty override, so a permission result has no effect unless a subclass overrides it.
     */
    @Override
    public void onPermissionResult(Activity activity, int requestCode, String permission, String message) {

    }

    public abstract View getAdView();

    public abstract void setListener(AdShowParams listener);

    public abstract void onAdError(int code, String message);

    public abstract void destroy();

    public abstract void release();

    public BaseAdLoader(String mark) {
        super(mark);
    }

}
