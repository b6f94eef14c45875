package unnamed;

/**
 * Reports a skipped pop as an analytics event under the trigger's category.
 */
public class PopSkipReportTask implements Runnable {
    public final GeneralAdConfig config;

    public PopSkipReportTask(GeneralAdConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        // The ad key is read at run time and used as the event's category.
        SystemStateUtils.logAdEvent(config.getAdKey(), "tankuang_skip");
    }
}
