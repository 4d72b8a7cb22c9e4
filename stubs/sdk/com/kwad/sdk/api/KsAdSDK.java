// Stand-in for the Kuaishou ad SDK's KsAdSDK entry point: hands out the load manager of this
// stand-in, which serves no splash ad and a plain reward video ad.
package com.kwad.sdk.api;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
