package unnamed;

import android.text.format.DateUtils;

/**
 * The default crash-report policy. With neither limit set every crash log is reported.
 */
public class SettingDefault implements CrashHandler.ReportPolicy {
    /** At most one report a day. */
    public final boolean dailyLimit;
    /** Only the first crash is ever reported. */
    public final boolean firstOnly;

    public SettingDefault(boolean dailyLimit, boolean firstOnly) {
        this.dailyLimit = dailyLimit;
        this.firstOnly = firstOnly;
    }

    @Override
    public boolean shouldReport(long lastReportTime, int reportCount) {
        // Within a day of the last report, e.g. 23 hours later, nothing is reported.
        if (dailyLimit && System.currentTimeMillis() - lastReportTime < DateUtils.DAY_IN_MILLIS) {
            return false;
        }
        // With firstOnly set, only a zero count passes; otherwise everything that reaches here is
        // reported.
        return !firstOnly || reportCount == 0;
    }
}
