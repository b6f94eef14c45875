package unnamed;

import org.json.JSONObject;

/**
 * One part of a batched JSON request (JsonBuilder): what it sends under its key, and the answer
 * to the part under the same key.
 */
public interface AdCallback {
    /**
     * Answers are matched back by this key, so it must be unique within one batch.
     */
    String getKey();

    Object getBody();

    void onResult(boolean success, JSONObject response);
}
