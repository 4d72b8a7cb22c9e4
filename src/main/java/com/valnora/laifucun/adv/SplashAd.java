package com.valnora.laifucun.adv;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Holds the splash ad SplashActivity loaded, outside that screen; null when none is held.
 */
public class SplashAd {
    public static KsSplashScreenAd ksSplashScreenAd;
}
