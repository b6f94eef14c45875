package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Posts mid-end modules. A module post carries the common fields (device, app, channel) and each
 * handler's parameters under its request name; the answer holds each request's result under the
 * same name.
 */
public class RequestDispatcher {
    /**
     * Shared by all async posts; a cached pool starts a thread for each concurrent post and reuses
     * idle ones.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client for every post, so connections are pooled; a post that takes over 10 seconds to
     * connect or between reads fails and returns null.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /** The client's store, shared with its request executor. */
    public final RecordStore store;
    public final RequestExecutor requestExecutor;

    public RequestDispatcher(RecordStore store, RequestExecutor requestExecutor) {
        this.store = store;
        this.requestExecutor = requestExecutor;
    }

    /**
     * Returns the whole answer, or null when the post fails; the handlers' onResponse is left to
     * the caller. extra, when given, adds fields to the common ones.
     */
    public static JSONObject postModule(JSONObject extra, String url, RequestHandler... handlers) {
        // A null url means no host is set, so nothing is sent.
        if (url == null) {
            Log2.log("Mid-End", "post=> no host set");
            return null;
        }
        try {
            AppInfo appInfo = AppContextHolder.appInfo;
            // Copies extra through its JSON text, so the common fields never land in the caller's
            // object.
            JSONObject common = extra == null ? new JSONObject() : new JSONObject(extra.toString());
            // These four keys overwrite same-named fields that extra brings.
            common.put("device_id", DeviceIds.getDeviceId());
            common.put("app_id", appInfo.appId);
            common.put("package", appInfo.packageName);
            common.put("channel", ChannelCache.get());
            JSONObject requests = new JSONObject();
            // If two handlers share a request name, the later one's params replace the earlier's.
            for (RequestHandler handler : handlers) {
                requests.put(handler.getRequestName(), handler.buildParams());
            }
            JSONObject body = new JSONObject().put("common", common).put("requests", requests);
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(JSON, body.toString())).build();
            // try-with-resources closes the response, and with it the body, on every path.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    Log2.log("Mid-End", "post=> http " + response.code() + " " + url);
                    return null;
                }
                // A body that is not a JSON object throws and ends up below as a failure.
                return new JSONObject(responseBody.string());
            }
        } catch (Exception e) {
            Log2.log("Mid-End", "post=> fail " + url + " " + e);
            return null;
        }
    }

    /**
     * Posts one handler off the calling thread and hands it the answer under its name; a failed
     * post reaches it as (false, null).
     */
    public static void postModuleAsync(final String url, final RequestHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = postModule(null, url, handler);
                // No entry under the handler's name counts as a failure, just like a failed post.
                JSONObject result = data == null ? null : data.optJSONObject(handler.getRequestName());
                // Runs on the pool thread, not the caller's.
                handler.onResponse(result != null, result);
            }
        });
    }
}
