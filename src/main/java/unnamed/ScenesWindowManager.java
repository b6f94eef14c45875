/*
 * Process-wide singleton, registered as activity lifecycle callbacks, that shows a
 * ScenesWindowView banner across the top of an activity and later removes it. showWindow adds the
 * banner and schedules removeWindowTask on the main handler after five seconds; that task clears
 * sceneType and removes the banner from the current activity. While sceneType is 7, 8 or 9, each
 * resumed activity without the banner gets its own copy. The banner therefore follows navigation
 * until the timer clears the type or a ChargeProtectionActivity is created.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.talrobex.framework.base.BaseFrameActivity;
import com.talrobex.function.mm.ui.window.ScenesWindowView;
import com.talrobex.newbattery.charge.ChargeProtectionActivity;

/**
 * 场景获取弹窗
 */
public class ScenesWindowManager implements Application.ActivityLifecycleCallbacks {
    private ScenesWindowManager() {
    }

    public static ScenesWindowManager getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isRegistered = false;

    public int sceneType;

    /**
     * Generated once per process, so every activity's banner shares this id and findViewById can
     * detect an existing one.
     */
    public static final int sceneViewId = View.generateViewId();

    public static class SingletonHolder {
        public final static ScenesWindowManager instance = new ScenesWindowManager();
    }

    public final Runnable removeWindowTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending copies, since each successful showWindow call posts the task
            // again.
            ThreadHelper.mainHandler.removeCallbacks(removeWindowTask);
            ScenesWindowManager.getInstance().sceneType = 0;
            removeWindow(AppUtils.getCurrentActivity());
            Logger.debug("scenes_window_manager", "弹窗时间到,移除");
        }
    };

    public final void showWindow(Activity activity, int sceneType) {
        if (activity == null) {
            return;
        }
        // One banner per activity: a second call while one is attached does nothing and posts no
        // new timer.
        if (activity.findViewById(sceneViewId) != null) {
            return;
        }
        ScenesWindowView scenesWindowView = new ScenesWindowView(activity, sceneType);
        scenesWindowView.setId(sceneViewId);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        int margin = AppUtils.dpToPx(AppContextHolder.context, 13.0f);
        layoutParams.setMargins(margin, margin, margin, 0);
        activity.addContentView(scenesWindowView, layoutParams);
        Logger.debug("scenes_window_manager", activity.getComponentName() + " 展示场景弹窗");
        // Each successful show posts one more removal 5000 ms out; whichever runs first clears
        // sceneType and cancels the others.
        ThreadHelper.mainHandler.postDelayed(removeWindowTask, 5000);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Creating the charge protection screen cancels the timer and clears the type, so the
        // banner is not shown again on later resumes.
        if (activity instanceof ChargeProtectionActivity) {
            ThreadHelper.mainHandler.removeCallbacks(removeWindowTask);
            sceneType = 0;
            removeWindow(AppUtils.getCurrentActivity());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if ((sceneType == 7 || sceneType == 8 || sceneType == 9) && activity.findViewById(sceneViewId) == null) {
            showWindow(activity, sceneType);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stopped activity loses its banner unless it opts out; while sceneType still qualifies,
        // the banner is shown again on resume.
        if (activity.findViewById(sceneViewId) != null) {
            removeWindow(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void removeWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        // Activities flagged keepSceneWindow keep the banner, even when the timer fires.
        if (activity instanceof BaseFrameActivity && ((BaseFrameActivity) activity).keepSceneWindow) {
            return;
        }
        View sceneView = activity.findViewById(sceneViewId);
        if (sceneView == null) {
            return;
        }
        if (!(sceneView instanceof ScenesWindowView)) {
            return;
        }
        ViewParent parent = sceneView.getParent();
        if (parent == null) {
            return;
        }
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(sceneView);
        }
    }
}
