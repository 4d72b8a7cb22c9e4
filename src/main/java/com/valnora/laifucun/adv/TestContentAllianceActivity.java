package com.valnora.laifucun.adv;

import android.os.Bundle;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;

/**
 * Shows the ad SDK's content page full screen (opened by AdvFragment); a share click in the page
 * goes on to TestMediaShareActivity.
 */
public class TestContentAllianceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks_video);
        setTitle("视频");

        // The page is loaded before its listeners are set and its fragment is shown.
        KsScene adScene = new KsScene.Builder(TestPosId.POSID_CONTENT_PAGE.posId).build();
        mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(adScene);
        initContentPageListener();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mKsContentPage.getFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void initContentPageListener() {
        mKsContentPage.setShareListener(new KsContentPage.KsShareListener() {
            @Override
            public void onClickShareButton(String shareData) {
                TestMediaShareActivity.launch(mContext, TestPosId.POSID_CONTENT_PAGE.posId, new KsShareData(shareData));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The page may step back inside itself first.
        if (mKsContentPage != null && mKsContentPage.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
