/*
 * Hosts a KsAdSDK content page as a video feed. onCreate builds a scene from the content-page
 * position id and loads the page through the SDK load manager. It then attaches listeners and
 * places the page's fragment into the container view. The listeners log page and video lifecycle
 * events and forward a status word to helper methods. They also open a share screen when the share
 * button is tapped and log requests to add or remove views. Back presses go to the content page
 * first.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adv.KsShareData;
import com.valnora.laifucun.adv.TestMediaShareActivity;
import com.valnora.laifucun.adv.TestPosId;
import com.valnora.laifucun.base.BaseActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

public class KsVideoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks_video);
        setTitle("视频");

        // Order matters here. initContentPage assigns mKsContentPage, and both the listener setup
        // and getFragment dereference it, so they must run afterwards.
        initContentPage();
        initContentPageListener();
        // commitAllowingStateLoss lets the transaction commit even after state has been saved, at
        // the risk that this change is lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mKsContentPage.getFragment()).commitAllowingStateLoss();
    }

    /**
     * The scene is built from the content-page position id alone. The page object returned by
     * loadContentPage is stored in mKsContentPage, which the rest of the activity uses.
     */
    private void initContentPage() {
        KsScene adScene = new KsScene.Builder(TestPosId.POSID_CONTENT_PAGE.posId)
                .build();

        mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(adScene);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Empty body, and the base handler is not called, so clicks that reach this activity do
     * nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initContentPageListener() {
        // Each page callback logs under the tag ContentPage and passes the item plus a status word
        // (Enter, Resume, Pause or Leave) to setFloatingPageStatus.
        mKsContentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem pageItem) {
                Log.d("ContentPage", "页面Enter:" + pageItem);
                setFloatingPageStatus(pageItem, "Enter");
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem pageItem) {
                Log.d("ContentPage", "页面Resume:" + pageItem);
                setFloatingPageStatus(pageItem, "Resume");
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem pageItem) {
                Log.d("ContentPage", "页面Pause" + pageItem);
                setFloatingPageStatus(pageItem, "Pause");
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem pageItem) {
                Log.d("ContentPage", "页面Leave: " + pageItem);
                setFloatingPageStatus(pageItem, "Leave");
            }
        });

        // Video callbacks pass only a status word to setFloatingVideoStatus. The item appears only
        // in the log line, and the error codes what and extra are not used.
        mKsContentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem videoItem) {
                Log.d("ContentPage", "视频PlayStart: " + videoItem);
                setFloatingVideoStatus("PlayStart");
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem videoItem) {
                Log.d("ContentPage", "视频PlayPaused: " + videoItem);
                setFloatingVideoStatus("PlayPaused");
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem videoItem) {
                Log.d("ContentPage", "视频PlayResume: " + videoItem);
                setFloatingVideoStatus("PlayResume");
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem videoItem) {
                Log.d("ContentPage", "视频PlayCompleted: " + videoItem);
                setFloatingVideoStatus("PlayCompleted");
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem videoItem, int what, int extra) {
                Log.d("ContentPage", "视频PlayError: " + videoItem);
                setFloatingVideoStatus("PlayError");
            }
        });

        // The raw share string from the SDK is wrapped in KsShareData and handed to the share
        // screen together with the same position id.
        mKsContentPage.setShareListener(new KsContentPage.KsShareListener() {
            @Override
            public void onClickShareButton(String shareData) {
                Log.d("ContentPage", "TestContentAllianceActivity onClickShareButton shareData: " + shareData);

                TestMediaShareActivity.launch(mContext, TestPosId.POSID_CONTENT_PAGE.posId, new KsShareData(shareData));
            }
        });

        // Both callbacks only log, so no extra views are added to or removed from the page root.
        mKsContentPage.setExternalViewControlListener(new KsContentPage.ExternalViewControlListener() {
            @Override
            public void addView(ViewGroup rootView) {
                Log.d("ContentPage", "TestContentAllianceActivity addView");

            }

            @Override
            public void removeView(ViewGroup rootView) {
                Log.d("ContentPage", "TestContentAllianceActivity removeView");

            }
        });
    }

    private void setFloatingPageStatus(KsContentPage.ContentItem pageItem, String pageStatus) {
        if (pageItem.materialType == 1 || pageItem.materialType == 2 || pageItem.materialType != 3) {
        }
    }

    private void setFloatingVideoStatus(String videoStatus) {
    }

    @Override
    public void onBackPressed() {
        // The content page handles the back press first. The activity takes it only when the page
        // returns false or no page was loaded.
        if (mKsContentPage != null && mKsContentPage.onBackPressed()) return;
        super.onBackPressed();
    }



}
