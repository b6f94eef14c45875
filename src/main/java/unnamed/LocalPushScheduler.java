/*
 * Schedules a one-shot broadcast to LocalPushReceiver after config.delayMinutes, using an exact
 * wakeup alarm on the elapsed-realtime clock so time spent asleep counts and the device wakes for
 * it.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.talrobex.battery.business.local.LocalPushReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 设置本地定时push
 */
public class LocalPushScheduler {
    public static LocalPushConfig config = new LocalPushConfig();
    public static boolean enabled = false;

    public static void scheduleLocalPush() {
        Intent intent = new Intent(AppContextHolder.context, LocalPushReceiver.class);
        // A fixed request code and identical intent make each call replace any alarm still pending
        // for this receiver.
        PendingIntent pi = PendingIntent.getBroadcast(AppContextHolder.context, 1000, intent, 0);
        AlarmManager am = (AlarmManager) AppContextHolder.context.getSystemService(Context.ALARM_SERVICE);
        long elapsedRealTimeMills = SystemClock.elapsedRealtime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Logger.debug("local_push", new Object[]{"本地push计时 开始时间:" + sdf.format(Calendar.getInstance().getTime())});
        // For example, a delayMinutes of 30 gives 1,800,000 ms added to the current elapsed time.
        long delayMillis = TimeUnit.MINUTES.toMillis(config.delayMinutes);
        // From API 23 the allow-while-idle variant is used so the alarm still fires while the
        // device is in Doze.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealTimeMills + delayMillis, pi);
        } else {
            am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealTimeMills + delayMillis, pi);
        }
    }
}
