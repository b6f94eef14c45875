package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were created.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    public static final ActivityStackManager instance = new ActivityStackManager();

    /**
     * Guarded by this. Activities are added on create, so the list runs oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    public synchronized List<Activity> getActivities() {
        // Returns a copy, so callers can iterate while activities are being created or destroyed.
        return new ArrayList<>(activities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Only creation and destruction change the list. The other lifecycle callbacks do nothing.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
