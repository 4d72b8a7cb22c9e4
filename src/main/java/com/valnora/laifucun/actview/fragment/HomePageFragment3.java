/*
 * Builds a home screen with five tabs, each of which swaps a child fragment into
 * R.id.frame_layout. initView looks up the tab rows, labels, underline views and the floating map
 * image, and sets this fragment as their click listener. initData loads the first tab's map
 * fragment and the floating image, then creates the content page and attaches its listeners.
 * onClick restyles all five tabs on each switch, replaces the content and shows iv_map only on the
 * first tab. The content page must exist before the fourth tab is tapped, so initData has to run
 * before that click.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.RedPacketMapActivity;
import com.valnora.laifucun.adv.KsShareData;
import com.valnora.laifucun.adv.TestMediaShareActivity;
import com.valnora.laifucun.adv.TestPosId;
import com.valnora.laifucun.constant.URLConstant;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

/**
 * Home tab strip with five tabs. Each tab restyles the strip and swaps the content shown in
 * R.id.frame_layout through this fragment's child fragment manager; iv_map floats above the content and
 * opens the red packet map.
 */
public class HomePageFragment3 extends LazyLoadFragment implements View.OnClickListener {
    /**
     * Tab rows, one per tab; each is clicked to select its tab, and all five share the single
     * onClick dispatcher.
     */
    LinearLayout ll_fuyin, ll_fupin, ll_fucun, ll_shipin, ll_fudai;
    /**
     * Tab labels; the selected one is drawn at 22 and the others at 16.
     */
    TextView tv_fuyin, tv_fupin, tv_fucun, tv_shipin, tv_fudai;
    /**
     * Underline indicators; exactly one is VISIBLE at a time, and the rest are INVISIBLE so they
     * keep their space and the strip does not shift.
     */
    View view_fuyin, view_fupin, view_fucun, view_shipin, view_fudai;
    /**
     * Floating image over the content; it opens the red packet map and stays visible only while
     * the first tab is selected.
     */
    ImageView iv_map;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_homepage3;
    }

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected void initView(View mView) {

        // Every field looked up here is dereferenced in onClick without null checks, so each id
        // must exist in fragment_homepage3.
        ll_fuyin = mView.findViewById(R.id.ll_fuyin);
        ll_fupin = mView.findViewById(R.id.ll_fupin);
        ll_fucun = mView.findViewById(R.id.ll_fucun);
        ll_shipin = mView.findViewById(R.id.ll_shipin);
        ll_fudai = mView.findViewById(R.id.ll_fudai);
        ll_fuyin.setOnClickListener(this);
        ll_fupin.setOnClickListener(this);
        ll_fucun.setOnClickListener(this);
        ll_shipin.setOnClickListener(this);
        ll_fudai.setOnClickListener(this);
        tv_fuyin = mView.findViewById(R.id.tv_fuyin);
        tv_fupin = mView.findViewById(R.id.tv_fupin);
        tv_fucun = mView.findViewById(R.id.tv_fucun);
        tv_shipin = mView.findViewById(R.id.tv_shipin);
        tv_fudai = mView.findViewById(R.id.tv_fudai);
        view_fuyin = mView.findViewById(R.id.view_fuyin);
        view_fupin = mView.findViewById(R.id.view_fupin);
        view_fucun = mView.findViewById(R.id.view_fucun);
        view_shipin = mView.findViewById(R.id.view_shipin);
        view_fudai = mView.findViewById(R.id.view_fudai);
        // No visibility is set here, so before the first tab click iv_map shows with whatever
        // visibility the layout gives it.
        iv_map = mView.findViewById(R.id.iv_map);
        iv_map.setOnClickListener(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        // Stores the host activity in the inherited context field, which the Glide load, the share
        // launch and the map Intent later read.
        context = getActivity();
        // Shows the first tab's content at start, matching the map fragment that the ll_fuyin
        // branch of onClick loads. commitAllowingStateLoss does not throw if state is already
        // saved, but that change can be lost when the state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_layout, new HomeMapFragment()).commitAllowingStateLoss();
        String strImg = URLConstant.URL_IMAGE + "/tmp/WX_APP_ID.USER_OPEN_ID.OeGjrrjsI7d84ea3e812a0753d62e0c3636d6703560e.gif";
        // Glide loads the image asynchronously and binds the request to this context's lifecycle.
        Glide.with(context).load(strImg).into(iv_map);

        // Order matters: initContentPageListener calls methods on mKsContentPage, which only
        // initContentPage assigns.
        initContentPage();
        initContentPageListener();

    }


    /**
     * Set once in initContentPage; the listeners and the fourth tab's fragment both come from this
     * one instance.
     */
    protected KsContentPage mKsContentPage;

    /**
     * 初始化联盟内容页
     */
    private void initContentPage() {
        KsScene adScene = new KsScene.Builder(TestPosId.POSID_CONTENT_PAGE.posId).build();
        // The load manager builds the content page for the scene's position id; its fragment is
        // only shown when the fourth tab is clicked.
        mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(adScene);
    }

    protected void initContentPageListener() {
        // Each of the four page callbacks logs the item and passes it to setFloatingPageStatus
        // with its own status word.
        mKsContentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem subData) {
                Log.d("ContentPage", "页面Enter:" + subData);
                setFloatingPageStatus(subData, "Enter");
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem subData) {
                Log.d("ContentPage", "页面Resume:" + subData);
                setFloatingPageStatus(subData, "Resume");
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem subData) {
                Log.d("ContentPage", "页面Pause" + subData);
                setFloatingPageStatus(subData, "Pause");
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem subData) {
                Log.d("ContentPage", "页面Leave: " + subData);
                setFloatingPageStatus(subData, "Leave");
            }
        });

        // Each video callback logs the item and forwards only a status word; the error callback
        // drops its what and extra codes.
        mKsContentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayStart: " + contentItem);
                setFloatingVideoStatus("PlayStart");
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayPaused: " + contentItem);
                setFloatingVideoStatus("PlayPaused");
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayResume: " + contentItem);
                setFloatingVideoStatus("PlayResume");
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayCompleted: " + contentItem);
                setFloatingVideoStatus("PlayCompleted");
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                Log.d("ContentPage", "视频PlayError: " + contentItem);
                setFloatingVideoStatus("PlayError");
            }
        });

        mKsContentPage.setShareListener(new KsContentPage.KsShareListener() {
            @Override
            public void onClickShareButton(String s) {
                Log.d("ContentPage", "TestContentAllianceActivity onClickShareButton shareData: " + s);
                // The raw share string from the SDK is wrapped in KsShareData and handed to the
                // share screen together with the same position id used to load the page.
                TestMediaShareActivity.launch(context, TestPosId.POSID_CONTENT_PAGE.posId, new KsShareData(s));
            }
        });

        // Both callbacks only log, so no view is ever added to or removed from the container the
        // SDK passes in.
        mKsContentPage.setExternalViewControlListener(new KsContentPage.ExternalViewControlListener() {
            @Override
            public void addView(ViewGroup container) {
                Log.d("ContentPage", "TestContentAllianceActivity addView");
            }

            @Override
            public void removeView(ViewGroup container) {
                Log.d("ContentPage", "TestContentAllianceActivity removeView");
            }
        });
    }

    /**
     * Reads only the item's materialType, and no branch acts on it, so page events produce nothing
     * beyond the log lines.
     */
    private void setFloatingPageStatus(KsContentPage.ContentItem item, String pageStatus) {
        // No floating status is shown for any material type yet
        if (item.materialType == 1 || item.materialType == 2 || item.materialType != 3) {
        }
    }

    /**
     * Empty: the video status word from each video callback is discarded here.
     */
    private void setFloatingVideoStatus(String videoStatus) {

    }


    @Override
    public void fetchData() {

    }

    @Override
    public void onClick(View v) {
        // Each tab branch repeats the same three steps: set the text sizes, move the underline and
        // replace the content. A new tab must update all five labels and all five underlines, or
        // the old highlight stays.
        switch (v.getId()) {
            case R.id.ll_fuyin:
                tv_fuyin.setTextSize(22);
                tv_fupin.setTextSize(16);
                tv_fucun.setTextSize(16);
                tv_shipin.setTextSize(16);
                tv_fudai.setTextSize(16);
                view_fuyin.setVisibility(View.VISIBLE);
                view_fupin.setVisibility(View.INVISIBLE);
                view_fucun.setVisibility(View.INVISIBLE);
                view_shipin.setVisibility(View.INVISIBLE);
                view_fudai.setVisibility(View.INVISIBLE);
                // replace removes the current child and adds a new instance, so a tab's content
                // starts fresh on each visit, even when its tab is already selected.
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout, new HomeMapFragment()).commitAllowingStateLoss();
                // Only this branch shows iv_map; every other tab sets it to GONE so it takes no
                // space over their content.
                iv_map.setVisibility(View.VISIBLE);

                break;
            case R.id.ll_fupin:
                tv_fuyin.setTextSize(16);
                tv_fupin.setTextSize(22);
                tv_fucun.setTextSize(16);
                tv_shipin.setTextSize(16);
                tv_fudai.setTextSize(16);
                view_fuyin.setVisibility(View.INVISIBLE);
                view_fupin.setVisibility(View.VISIBLE);
                view_fucun.setVisibility(View.INVISIBLE);
                view_shipin.setVisibility(View.INVISIBLE);
                view_fudai.setVisibility(View.INVISIBLE);
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout, new HomePageFragment()).commitAllowingStateLoss();
                iv_map.setVisibility(View.GONE);

                break;
            case R.id.ll_fucun:
                tv_fuyin.setTextSize(16);
                tv_fupin.setTextSize(16);
                tv_fucun.setTextSize(22);
                tv_shipin.setTextSize(16);
                tv_fudai.setTextSize(16);
                view_fuyin.setVisibility(View.INVISIBLE);
                view_fupin.setVisibility(View.INVISIBLE);
                view_fucun.setVisibility(View.VISIBLE);
                view_shipin.setVisibility(View.INVISIBLE);
                view_fudai.setVisibility(View.INVISIBLE);
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout, new VillageNewFragment()).commitAllowingStateLoss();
                iv_map.setVisibility(View.GONE);

                break;
            case R.id.ll_shipin:
                tv_fuyin.setTextSize(16);
                tv_fupin.setTextSize(16);
                tv_fucun.setTextSize(16);
                tv_shipin.setTextSize(22);
                tv_fudai.setTextSize(16);
                view_fuyin.setVisibility(View.INVISIBLE);
                view_fupin.setVisibility(View.INVISIBLE);
                view_fucun.setVisibility(View.INVISIBLE);
                view_shipin.setVisibility(View.VISIBLE);
                view_fudai.setVisibility(View.INVISIBLE);
                // Uses the content page built in initData instead of a new fragment, so this
                // branch depends on initData having run first.
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout, mKsContentPage.getFragment()).commitAllowingStateLoss();
                iv_map.setVisibility(View.GONE);

                break;
            case R.id.ll_fudai:
                tv_fuyin.setTextSize(16);
                tv_fupin.setTextSize(16);
                tv_fucun.setTextSize(16);
                tv_shipin.setTextSize(16);
                tv_fudai.setTextSize(22);
                view_fuyin.setVisibility(View.INVISIBLE);
                view_fupin.setVisibility(View.INVISIBLE);
                view_fucun.setVisibility(View.INVISIBLE);
                view_shipin.setVisibility(View.INVISIBLE);
                view_fudai.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction().replace(R.id.frame_layout, new FuDaiFragment()).commitAllowingStateLoss();
                iv_map.setVisibility(View.GONE);

                break;
            case R.id.iv_map:
                // Reachable only while iv_map is visible, which after any tab click means the
                // first tab.
                startActivity(new Intent(context, RedPacketMapActivity.class));
                break;

            default:
                break;
        }
    }

}
