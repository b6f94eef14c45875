/*
 * Stand-in for the OAID helper over the device-id SDK, which no registry serves. It keeps the
 * helper's calls: loading the SDK's library, then asking for the device's OAID with the app's
 * certificate. No vendor id service exists here, so the OAID is unsupported.
 */
package com.talrobex.function.msa;

import android.content.Context;

import unnamed.Logger;

public class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();

    private static boolean libraryLoaded;

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public static void loadLibrary() {
        libraryLoaded = true;
    }

    public void initOAID(Context context, String certAssetName, boolean debug) {
        if (!libraryLoaded) {
            Logger.warn("OaidHelper", "library not loaded");
            return;
        }
        Logger.debug("OaidHelper", context.getPackageName(), " (", certAssetName, "): no device-id service, OAID unsupported");
    }
}
