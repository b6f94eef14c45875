package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackRunnableTest {
    HttpServer server;
    String received;

    /**
     * Sends key + "_body" under its key and records the outcome it is given.
     */
    static class Part implements AdCallback {
        String key;
        Boolean success;
        JSONObject response;

        public String getKey() {
            return key;
        }

        public Object getBody() {
            return key + "_body";
        }

        public void onResult(boolean success, JSONObject response) {
            this.success = success;
            this.response = response;
        }
    }

    AdRequestParams serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            // The "\\A" delimiter makes the whole request body one token. An empty body would
            // throw.
            received = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // The answer only ever holds an entry for "a".
            byte[] answer = "{\"a\":{\"ok\":1}}".getBytes();
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return new AdRequestParams("http://127.0.0.1:" + server.getAddress().getPort() + "/report");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void eachPartHearsItsAnswerOrTheFailure() throws Exception {
        Part a = new Part();
        Part b = new Part();
        a.key = "a";
        b.key = "b";
        AdRequestParams target = serve();
        // The sent JSON is the base object plus each part's body under its key. a gets its own
        // entry {"ok":1}. b still succeeds, but with a null response, since the answer has no "b".
        new JsonCallbackRunnable(new JSONObject().put("device", "d1"), target, Arrays.asList(a, b), false).run();
        JSONObject sent = new JSONObject(received);
        assertEquals("d1", sent.getString("device"));
        assertEquals("a_body", sent.getString("a"));
        assertEquals(1, a.response.getInt("ok"));
        assertTrue(b.success);
        assertNull(b.response);

        // With the last flag true, b is handed the whole answer, which holds "a". The base object
        // may be null.
        new JsonCallbackRunnable(null, target, Arrays.asList(b), true).run();
        assertTrue(b.response.has("a"));

        // No context serves /missing, so the request fails and a gets false with a null response.
        new JsonCallbackRunnable(null, new AdRequestParams(target.url.replace("report", "missing")), Arrays.asList(a), false).run();
        assertFalse(a.success);
        assertNull(a.response);
    }
}
