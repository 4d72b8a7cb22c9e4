/*
 * Wraps an AlivcVideoListView whose adapter, VideoOnlyAdapter, builds bare pages: a cover image, a
 * hidden play icon, and a root that receives the player. Lists go in through refreshVideoList1 and
 * lifecycle calls are passed straight through, so the list view alone decides what plays. The
 * Holder's three views are what the list view needs: it inserts the player into the container,
 * hides the cover once the first frame draws, and shows the play icon while the user has paused.
 */
package com.valnora.laifucun.aliyunvideo.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnora.laifucun.aliyunvideo.net.data.LittleMineVideoInfo;
import com.valnora.laifucun.aliyunvideo.view.video.videolist.AlivcVideoListView;
import com.valnora.laifucun.aliyunvideo.view.video.videolist.BaseVideoListAdapter;

import java.util.List;

/**
 * A plain video box: an AlivcVideoListView whose pages show only the video (its cover until it
 * plays), for screens that draw a post's details themselves.
 */
public class AlivcVideoPlayView extends FrameLayout {

    private AlivcVideoListView mVideoListView;

    public AlivcVideoPlayView(Context context) {
        super(context);
        init(context);
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * setAdapter points the adapter at the list view's own list, so adapter and player always
     * index the same videos.
     */
    private void init(Context context) {
        mVideoListView = new AlivcVideoListView(context);
        mVideoListView.setAdapter(new VideoOnlyAdapter(context));
        addView(mVideoListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The list is kept by reference. If the same list has grown at its end, the new pages are
     * appended behind the video now playing. Any other list, or any list after a pull-to-refresh,
     * ends the refresh and restarts playback at position 0.
     */
    public void refreshVideoList1(List<LittleMineVideoInfo.VideoListBean> list) {
        mVideoListView.setVideoList(list);
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener listener) {
        mVideoListView.setOnRefreshDataListener(listener);
    }

    /**
     * Ends the refresh or load the OnRefreshDataListener was asked for, when no new list follows.
     */
    public void setOnRefreshDataListenerFinish() {
        // Call this when a refresh or load-more produced no list, or the spinner keeps turning.
        mVideoListView.finishRefresh();
    }

    /**
     * Playback resumes only if a video is current and the user had not paused it by tapping.
     */
    public void onResume() {
        mVideoListView.onResume();
    }

    public void onPause() {
        mVideoListView.onPause();
    }

    public void onDestroy() {
        mVideoListView.onDestroy();
    }

    /**
     * It is typed on BaseVideoSourceModel because its pages read nothing beyond what the list view
     * itself needs.
     */
    private static class VideoOnlyAdapter extends BaseVideoListAdapter<VideoOnlyAdapter.Holder, BaseVideoSourceModel> {

        VideoOnlyAdapter(Context context) {
            super(context);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The list view inserts its player at index 0 of this root, so the cover and play icon
            // added after it draw on top.
            FrameLayout root = new FrameLayout(parent.getContext());
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView cover = new ImageView(parent.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageView playIcon = new ImageView(parent.getContext());
            playIcon.setImageResource(android.R.drawable.ic_media_play);
            // The icon stays hidden until a tap pauses the video. stopPlay hides it again when the
            // page stops being current.
            playIcon.setVisibility(View.GONE);
            root.addView(playIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new Holder(root, cover, playIcon);
        }

        static class Holder extends BaseVideoListAdapter.BaseHolder {
            private final ImageView cover;
            private final ImageView playIcon;

            Holder(FrameLayout root, ImageView cover, ImageView playIcon) {
                super(root);
                this.cover = cover;
                this.playIcon = playIcon;
            }

            @Override
            public ImageView getCoverView() {
                return cover;
            }

            @Override
            public ViewGroup getContainerView() {
                // itemView is the FrameLayout built in onCreateViewHolder, so this cast always
                // holds.
                return (ViewGroup) itemView;
            }

            @Override
            public ImageView getPlayIcon() {
                return playIcon;
            }
        }
    }
}
