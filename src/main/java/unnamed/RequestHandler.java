package unnamed;

import org.json.JSONObject;

/**
 * One named request inside a mid-end module post: its parameters go out under its name, and the
 * answer under that name comes back to onResponse.
 */
public abstract class RequestHandler {

    /**
     * Keys both the params in the post and the result in the answer, so it must be unique within
     * one post.
     */
    public abstract String getRequestName();

    public abstract JSONObject buildParams();

    /**
     * success is false when the post failed or the answer holds nothing under the request's name.
     */
    public abstract boolean onResponse(boolean success, JSONObject data);
}
