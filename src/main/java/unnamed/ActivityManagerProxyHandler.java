package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes each IActivityManager call on to the real one. A failing reportSizeConfigurations, which
 * only reports sizes, is logged and dropped instead of crashing the app; every other failure is
 * thrown on.
 */
public class ActivityManagerProxyHandler implements InvocationHandler {
    public final Object activityManager;

    public ActivityManagerProxyHandler(Object activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // Method.invoke wraps whatever the real call throws in InvocationTargetException. The
            // cause is unwrapped so that callers see the original exception.
            return method.invoke(activityManager, args);
        } catch (InvocationTargetException e) {
            if ("reportSizeConfigurations".equals(method.getName())) {
                Logger.error("ActivityManagerHook_tag", "reportSizeConfigurations fail: ", e.getCause());
                // The dropped call returns null to the caller.
                return null;
            }
            throw e.getCause();
        }
    }
}
