/*
 * Decides on a background run whether to send the saved crash log. It needs both a report policy
 * and a reporter, lets the policy judge from the stored last report time and count, and compares
 * the current log with the copy already reported.
 */
package unnamed;

import android.text.TextUtils;

import com.talrobex.battery.home.MainActivity;

import java.io.File;

public class CrashReportTask implements Runnable {

  public CrashReportTask(MainActivity activity) {
  }

  @Override
  public void run() {
    if (CrashHandler.reportPolicy == null ||
        CrashHandler.reporter == null) {
      Logger.warn("CrashHandler", new Object[]{"no need sendCrashLog"});
      return;
    }

    long lastCrashReportTime = Analytics.getLong("last_report_crash_time", 0L);
    int crashReportCount = Analytics.getInt("report_crash_count", 0);
    if (!CrashHandler.reportPolicy.shouldReport(lastCrashReportTime, crashReportCount)) {
      return;
    }

    File crashLogFile = new File(CrashHandler.getCrashDir(), "crash_report");
    String crashLogContent = AppUtils.readFile(crashLogFile);
    String lastCrashLogContent = AppUtils.readFile(new File(CrashHandler.getCrashDir(), "crash_reported"));

    // A log that is empty or identical to the reported copy is deleted without being sent.
    if (!TextUtils.isEmpty(crashLogContent) && !TextUtils.equals(crashLogContent, lastCrashLogContent)) {
      CrashHandler.sendCrashLog(crashLogContent);
    } else {
      AppUtils.deleteFile(crashLogFile);
    }
  }
}
