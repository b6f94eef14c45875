package unnamed;

import java.util.Map;

/**
 * Uploads analytics events. No stat server is reachable here, so each event is written to the log.
 */
public class StatUploader {
    public void upload(Map<String, String> params) {
        // Logs the whole map; nothing leaves the device.
        Logger.log("StatUploader", params);
    }
}
