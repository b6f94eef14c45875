package unnamed;

import java.util.Map;

/**
 * Uploads analytics events. No stat server is reachable here, so each event is written to the log,
 * and the count of events sent is kept.
 */
public class StatUploader {
    public int uploadedCount;

    public void upload(Map<String, String> params) {
        uploadedCount++;
        Logger.log("StatUploader", params);
    }
}
