package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * App-wide helpers: the current activity and foreground state, files, system properties, screen
 * units, network and toasts.
 */
public class AppUtils {
    /**
     * Weak, so a destroyed activity can still be garbage-collected while held here.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Started minus stopped; any value above zero means some activity is visible.
     */
    private static int startedActivities;

    /** Follows the app's activities so the current one and the foreground state are known. */
    public static void trackActivities(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both created and resumed set it, so the activity that came forward last wins.
                currentActivity = new WeakReference<>(activity);
            }

            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the current one; destroying a
                // background activity leaves it unchanged.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** The activity last created or resumed, or null when none is alive. */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** True while at least one of the app's activities is started. */
    public static boolean isAppInForeground() {
        return startedActivities > 0;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Whole days since the given time in milliseconds. */
    public static long getDaysFromNow(long time) {
        // Integer division rounds toward zero: a time 36 hours ago gives 1. A time in the future
        // gives 0 or a negative count.
        return (System.currentTimeMillis() - time) / DateUtils.DAY_IN_MILLIS;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    /** Colours the whole text with one colour. */
    public static SpannableStringBuilder colorCharSequence(CharSequence text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Reads android.os.SystemProperties; an empty or unreadable value gives the default. */
    public static String getSystemPropertyOrDefault(String key, String defaultValue) {
        try {
            // SystemProperties is a hidden class, so it is reached by reflection; any failure
            // falls back to the default.
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
            if (value != null && !value.toString().isEmpty()) {
                return value.toString();
            }
        } catch (Throwable e) {
            Logger.error("AppUtils", e);
        }
        return defaultValue;
    }

    public static boolean isNetworkAvailable() {
        // Looks only at the active network; there is none, for example, with every radio off.
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            AppContextHolder.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when some screen answers the usage-access settings intent. */
    public static boolean isUsageAccessSettingsAvailable(Context context) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void showToast(String text) {
        // A toast needs a thread with a Looper, normally the main one.
        Toast.makeText(AppContextHolder.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResId(int resId) {
        showToast(AppContextHolder.context.getString(resId));
    }

    /** The whole file as text, or null when it can't be read. */
    public static String readFile(File file) {
        try {
            // The whole file is held in memory at once.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The first line, or null when the file can't be read or is empty. */
    public static String readFirstLine(String path) {
        List<String> lines = readLines(path);
        return lines == null || lines.isEmpty() ? null : lines.get(0);
    }

    /** Every line starting with the prefix, in file order; empty when the file can't be read. */
    public static List<String> readLinesWithPrefix(String path, String prefix) {
        List<String> result = new ArrayList<>();
        List<String> lines = readLines(path);
        if (lines != null) {
            for (String line : lines) {
                if (line.startsWith(prefix)) {
                    result.add(line);
                }
            }
        }
        return result;
    }

    /** The first line starting with the prefix, or null. */
    public static String readFileLineWithPrefix(String path, String prefix) {
        List<String> lines = readLinesWithPrefix(path, prefix);
        return lines.isEmpty() ? null : lines.get(0);
    }

    public static boolean deleteFile(File file) {
        // False for a null file and whenever the delete fails, such as for a missing file.
        return file != null && file.delete();
    }

    private static List<String> readLines(String path) {
        List<String> lines = new ArrayList<>();
        // Try-with-resources closes the reader even when reading throws.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            return lines;
        } catch (IOException e) {
            // Null rather than an empty list tells callers that the file could not be read.
            return null;
        }
    }
}
