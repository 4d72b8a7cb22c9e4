/*
 * Wraps an AlivcVideoListView paged by LittleVideoListAdapterNew and relays that adapter's button
 * taps, the list view's play-state changes and its settled-page changes to one OnItemBtnClick. The
 * caller hands in each list with refreshVideoList1 and keeps the same list; mList holds that
 * reference, so a position reported by the list view indexes the same video here. refreshMsgNum
 * edits a post inside that shared list and asks only its page to rebind. isDangQian gates
 * onResume, so a feed on a screen that is not shown stays paused.
 */
package com.valnora.laifucun.aliyunvideo.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valnora.laifucun.aliyunvideo.net.data.LittleMineVideoInfo;
import com.valnora.laifucun.aliyunvideo.view.video.videolist.AlivcVideoListView;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen video feed: an AlivcVideoListView whose pages (LittleVideoListAdapterNew) show
 * each post's author, counts and buttons over its video. The buttons, a pause or resume by tap,
 * and every change of the current video (onDesClick) go to the OnItemBtnClick.
 */
public class AlivcVideoPlayViewNew extends FrameLayout {

    private AlivcVideoListView mVideoListView;
    private LittleVideoListAdapterNew mAdapter;
    private OnItemBtnClick mItemBtnClick;
    /**
     * Must be the very list given to the list view. onVideoChanged and refreshMsgNum use its
     * positions as adapter positions.
     */
    private List<LittleMineVideoInfo.VideoListBean> mList = new ArrayList<>();
    /**
     * False while the screen hosting the feed is not the one shown, so onResume does not play.
     */
    private boolean isDangQian = true;

    public AlivcVideoPlayViewNew(Context context) {
        super(context);
        init(context);
    }

    public AlivcVideoPlayViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mVideoListView = new AlivcVideoListView(context);
        mAdapter = new LittleVideoListAdapterNew(context);
        mVideoListView.setAdapter(mAdapter);
        // Each tap is forwarded only while an OnItemBtnClick is set; taps made earlier are
        // dropped.
        mAdapter.setItemBtnClick(new LittleVideoListAdapterNew.OnItemBtnClick() {
            @Override
            public void onDownloadClick(int position) {
            }

            @Override
            public void onHeaerClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onHeaerClick(item);
                }
            }

            @Override
            public void onShareClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onShareClick(item);
                }
            }

            @Override
            public void onZanClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onZanClick(item);
                }
            }

            @Override
            public void onGuanClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onGuanClick(item);
                }
            }

            @Override
            public void onCangClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onCangClick(item);
                }
            }

            @Override
            public void onAddsClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onAddsClick(item);
                }
            }

            @Override
            public void onMsgClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onMsgClick(item);
                }
            }

            @Override
            public void onHuatiClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onHuatiClick(item);
                }
            }

            @Override
            public void onYellowCarClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onYellowCarClick(item);
                }
            }

            @Override
            public void onCunAddsClick(HomeNewTongchengListBean.InfoData item) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onCunAddsClick(item);
                }
            }
        });
        // This fires once the scroll settles on a page other than the current one. The post passed
        // on is that video's item, which is null if setItem was never called.
        mVideoListView.setOnVideoChangedListener(new AlivcVideoListView.OnVideoChangedListener() {
            @Override
            public void onVideoChanged(int position) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDesClick(mList.get(position).getItem());
                }
            }
        });
        // These fire only when the user taps to toggle playback, never for onPause/onResume from
        // the host.
        mVideoListView.setOnPlayStateChangedListener(new AlivcVideoListView.OnPlayStateChangedListener() {
            @Override
            public void onPlayStop() {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onPlayStopClick();
                }
            }

            @Override
            public void onPlayStart() {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onPlayStartClick();
                }
            }
        });
        addView(mVideoListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener listener) {
        mVideoListView.setOnRefreshDataListener(listener);
    }

    public void setItemBtnClick(OnItemBtnClick itemBtnClick) {
        mItemBtnClick = itemBtnClick;
    }

    /**
     * Shows list, taken by reference: a grown list appends pages, any other starts over.
     */
    public void refreshVideoList1(List<LittleMineVideoInfo.VideoListBean> list) {
        // The list view compares this reference with its own list. Handing in a fresh copy with
        // the same contents therefore restarts playback at the first video.
        mList = list;
        mVideoListView.setVideoList(list);
    }

    /**
     * Sets the comment count shown for the post articleId to num.
     */
    public void refreshMsgNum(String num, String articleId) {
        // Every page whose post has this article id is updated, not just the first. For example,
        // if articleId "7" is at positions 2 and 5, both get num and both rebind. The list view
        // has change animations off, so the page keeps its holder and the playing video.
        for (int i = 0; i < mList.size(); i++) {
            HomeNewTongchengListBean.InfoData item = mList.get(i).getItem();
            // Pages without a post, or a null articleId, match nothing.
            if (item != null && articleId != null && articleId.equals(item.getArticle_id())) {
                item.setPing_count(num);
                mVideoListView.notifyItemChanged(i);
            }
        }
    }

    public void setIsDangQian(boolean isDangQian) {
        this.isDangQian = isDangQian;
    }

    /**
     * The list view stays paused while isDangQian is false, even if the host activity resumes.
     */
    public void onResume() {
        if (isDangQian) {
            mVideoListView.onResume();
        }
    }

    public void onPause() {
        mVideoListView.onPause();
    }

    /**
     * Same as onPause: it marks the list view as in the background, so a page settled on meanwhile
     * loads its video but does not start.
     */
    public void onStop() {
        mVideoListView.onPause();
    }

    public void onDestroy() {
        mVideoListView.onDestroy();
    }

    /**
     * Taps on a page's buttons, each with the page's post; onDesClick whenever another video
     * becomes the current one by scrolling.
     */
    public interface OnItemBtnClick {
        void onShareClick(HomeNewTongchengListBean.InfoData data);

        void onHeaerClick(HomeNewTongchengListBean.InfoData data);

        void onGuanClick(HomeNewTongchengListBean.InfoData data);

        void onZanClick(HomeNewTongchengListBean.InfoData data);

        void onCangClick(HomeNewTongchengListBean.InfoData data);

        void onMsgClick(HomeNewTongchengListBean.InfoData data);

        void onAddsClick(HomeNewTongchengListBean.InfoData data);

        /**
         * Sent only after a tap pauses the current video. onPlayStartClick is sent after a tap
         * resumes it.
         */
        void onPlayStopClick();

        void onPlayStartClick();

        void onHuatiClick(HomeNewTongchengListBean.InfoData data);

        void onDesClick(HomeNewTongchengListBean.InfoData data);

        void onYellowCarClick(HomeNewTongchengListBean.InfoData data);

        void onCunAddsClick(HomeNewTongchengListBean.InfoData data);
    }
}
