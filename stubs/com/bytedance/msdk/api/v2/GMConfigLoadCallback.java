/*
 * Stand-in for GroMore's config callback: told once the mediation config has loaded.
 */
package com.bytedance.msdk.api.v2;

public interface GMConfigLoadCallback {
    void configLoad();
}
