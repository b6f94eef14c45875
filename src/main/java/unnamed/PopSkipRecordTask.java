package unnamed;

/**
 * Records on the main thread that a trigger's pop was skipped because the app was in use.
 */
public class PopSkipRecordTask implements Runnable {
    public final GeneralAdConfig config;
    public final String adKey;

    public PopSkipRecordTask(GeneralAdConfig config, String adKey) {
        this.config = config;
        this.adKey = adKey;
    }

    @Override
    public void run() {
        // This task only logs. getLeftTimes is read when the task runs, not when it was created.
        Logger.log("general_ad", "app in use, pop skipped: " + adKey + ", left today: " + config.getLeftTimes());
    }
}
