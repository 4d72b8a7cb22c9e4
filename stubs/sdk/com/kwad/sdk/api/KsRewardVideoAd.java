// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd: the type of a loaded reward video ad (this
// stand-in's KsLoadManager serves a plain one).
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig videoPlayConfig);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
