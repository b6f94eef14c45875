package unnamed;

/**
 * AdStatsReporter under the name the Baidu loader uses.
 */
public class AdReportManager {

    public void report(String placement, String adId, String adType, String group) {
        AdStatsReporter.Holder.INSTANCE.reportLoadFailed(placement, adId, adType, group);
    }

    public static class Holder {
        public static final AdReportManager INSTANCE = new AdReportManager();
    }
}
