/*
 * Stand-in for the OAID helper over the device-id SDK, which no registry serves. It keeps the
 * helper's calls: loading the SDK's library and asking for the device's OAID with the app's
 * certificate. No vendor id service exists here, so the answer is always "not supported" and the
 * OAID stays empty.
 */
package com.talrobex.function.msa;

import android.content.Context;

import java.io.InputStream;

import unnamed.Logger;

public class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();

    public static boolean libraryLoaded;

    public boolean supported;
    public String oaid = "";
    public boolean certFound;

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public static void loadLibrary() {
        libraryLoaded = true;
    }

    /** Reads the certificate from the assets, then asks for the OAID. */
    public void initOAID(Context context, String certAssetName, boolean debug) {
        if (!libraryLoaded) {
            Logger.warn("OaidHelper", "library not loaded");
            return;
        }
        try (InputStream in = context.getAssets().open(certAssetName)) {
            certFound = in.read() >= 0;
        } catch (Exception e) {
            certFound = false;
        }
        supported = false;
        oaid = "";
        Logger.debug("OaidHelper", "cert found ", certFound, ", oaid supported ", supported);
    }
}
