package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import com.talrobex.battery.business.local.LocalPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {

    @Test
    public void schedulerArmsAlarmForReceiver() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // Robolectric's clock stands still unless a test moves it. The trigger is therefore
        // exactly now plus 1,800,000 ms (30 minutes).
        long now = SystemClock.elapsedRealtime();
        LocalPushScheduler.scheduleLocalPush();
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(now + 30 * 60 * 1000L, alarm.getTriggerAtMs());
        assertEquals(LocalPushReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
