// Stand-in for the Kuaishou ad SDK's KsLoadManager: serves no ad. Every ad request ends in the
// listener's onError (posted to the main thread, as an answer from the network would be), so the
// app's own no-ad paths run; the content page it returns holds nothing.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {

    /** The code and message every ad request fails with. */
    private static final int ERROR_NO_AD = -1;
    private static final String ERROR_NO_AD_MSG = "no ad";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
            }
        });
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }
}
