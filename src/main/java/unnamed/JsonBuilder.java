package unnamed;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's shared HTTP client (OkHttp 3), and the batched JSON requests made with it.
 */
public class JsonBuilder {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;

    /**
     * Built once and shared, so all requests reuse its connection pool; synchronized so two
     * threads cannot build two clients.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Posts the batch on a worker thread; each part hears its answer on the UI thread.
     */
    public static void submit(Object data, AdRequestParams params, List<? extends AdCallback> listeners) {
        AdUtils.runAsync(new JsonCallbackRunnable(data, params, listeners, false));
    }

    /**
     * Posts data (a JSON object, or put under "data") with each part's body under its key, and
     * returns the answer's JSON object, or null when the request or its answer fails.
     */
    public static JSONObject build(Object data, AdRequestParams params, List listeners, boolean wholeResponse) {
        try {
            // A JSONObject is copied through its text, so the caller's object is not changed.
            JSONObject body = data instanceof JSONObject ? new JSONObject(data.toString()) : new JSONObject();
            if (data != null && !(data instanceof JSONObject)) {
                body.put("data", data);
            }
            if (listeners != null) {
                for (Object listener : listeners) {
                    // accumulate turns a repeated key into an array instead of replacing the
                    // earlier body. A listener that is not an AdCallback throws, and the call
                    // returns null.
                    body.accumulate(((AdCallback) listener).getKey(), ((AdCallback) listener).getBody());
                }
            }
            Request request = new Request.Builder().url(params.url)
                    .post(RequestBody.create(JSON, body.toString())).build();
            // execute blocks the calling thread, so build must not run on the main thread; the
            // response is closed on every path.
            try (Response response = getOkHttpClient().newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    Logger.warn("JsonBuilder", params.url, " answered ", response.code());
                    return null;
                }
                return new JSONObject(responseBody.string());
            }
        } catch (Exception e) {
            Logger.warn("JsonBuilder", "request failed: ", e);
            return null;
        }
    }
}
