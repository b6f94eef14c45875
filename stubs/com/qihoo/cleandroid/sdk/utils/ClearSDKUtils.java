package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the cleaning SDK's set-up entry (the SDK isn't served): it keeps the environment,
 * the authorization code and the clear module the app hands in, and fetches the SDK's rule update.
 * It holds no authorization code of its own.
 */
public class ClearSDKUtils {
    public static String sSDKEnv;
    public static String sSDKAuthorizationCode;
    /** The SDK's function manager; this stand-in offers none. */
    public static Object sFunctionManager;
    public static ClearModule sClearModule;
    /** Where the rule update is fetched from: this machine, as no update server answers here. */
    public static String sUpdateUrl = "http://127.0.0.1:18089/clear_sdk/rules";

    public static void setClearSDKEnv(String env, String authorizationCode) {
        sSDKEnv = env;
        sSDKAuthorizationCode = authorizationCode;
    }

    public static void setClearModule(Context context, ClearModule module) {
        sClearModule = module;
    }

    /**
     * Downloads the rule file into the app's files dir; throws when the server can't be reached.
     */
    public static File updateRules(Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(sUpdateUrl).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("update answered " + connection.getResponseCode());
            }
            File file = new File(context.getFilesDir(), "clear_sdk_rules");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The module through which the SDK reaches the app: its context, function manager and
     * authorization code.
     */
    public static class ClearModule {
        public final Context context;
        public final Object functionManager;
        public final String authorizationCode;

        public ClearModule(Context context, Object functionManager, String authorizationCode) {
            this.context = context;
            this.functionManager = functionManager;
            this.authorizationCode = authorizationCode;
        }
    }
}
