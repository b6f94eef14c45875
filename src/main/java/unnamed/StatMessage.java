package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One push message and what happened to it (received, clicked), as the push service's statistics
 * take it.
 */
public class StatMessage {
    public final String messageId;
    public final String taskId;
    public final String eventId;
    public String content;
    /**
     * Stamped when the message object is created, not when it is serialized.
     */
    public final long time = System.currentTimeMillis();

    public StatMessage(String messageId, String taskId, String eventId) {
        this.messageId = messageId;
        this.taskId = taskId;
        this.eventId = eventId;
    }

    public String serialize() {
        try {
            // putOpt skips null values, so a missing id or content leaves its key out.
            return new JSONObject().putOpt("messageID", messageId).putOpt("taskID", taskId)
                    .putOpt("eventID", eventId).putOpt("content", content).put("eventTime", time).toString();
        } catch (JSONException e) {
            PushLog.error("serialize--Exception" + e.getMessage());
            // A failure yields an empty string.
            return "";
        }
    }
}
