package unnamed;

import java.util.List;

import org.json.JSONObject;

public class JsonCallbackRunnable implements Runnable {
    public final Object data;
    public final AdRequestParams params;
    public final List listeners;
    public final boolean wholeResponse;

    public JsonCallbackRunnable(Object data, AdRequestParams params, List listeners, boolean wholeResponse) {
        this.data = data;
        this.params = params;
        this.listeners = listeners;
        this.wholeResponse = wholeResponse;
    }

    @Override
    public void run() {
        // JSON is built on the calling thread. Listeners are notified on the UI thread.
        JSONObject json = JsonBuilder.build(data, params, listeners, wholeResponse);
        // With null listeners the JSON is still built, but nobody is told.
        if (listeners != null) {
            AdUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AdCallback listener : (List<AdCallback>) listeners) {
                        // Success means json is non-null, even when a listener's keyed sub-object
                        // is missing.
                        JSONObject response = wholeResponse ?
                                json : (json == null ? null : json.optJSONObject(listener.getKey()));
                        listener.onResult(json != null, response);
                    }
                }
            });
        }
    }
}
