package com.valnora.laifucun.aliyunvideo.view.video.videolist;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnora.laifucun.aliyunvideo.net.data.LittleMineVideoInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * Plays with Android's own VideoView (by the video's URL), where the app used Aliyun's player SDK,
 * which no registry serves.
 */

/**
 * A vertical pager of videos, one full page each, with pull-to-refresh. The video of the page the
 * list settles on plays (looping) in that page's container view; a tap on it pauses or resumes.
 * Settling on the last page asks the OnRefreshDataListener for more.
 */
public class AlivcVideoListView extends FrameLayout {

    private final SwipeRefreshLayout mRefreshView;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper;
    private final FrameLayout mPlayerViewContainer;
    private final VideoView mVideoView;
    private BaseVideoListAdapter<?, ?> mAdapter;
    private List<LittleMineVideoInfo.VideoListBean> mList = new ArrayList<>();
    /**
     * How many videos the adapter has been told of, to tell appended pages from a new list.
     */
    private int mShownCount;
    private int mCurrentPosition = -1;
    private boolean isRefreshing;
    private boolean isPausedByUser;
    private boolean isOnBackground;
    private OnRefreshDataListener mOnRefreshDataListener;
    private OnVideoChangedListener mOnVideoChangedListener;
    private OnPlayStateChangedListener mOnPlayStateChangedListener;

    public AlivcVideoListView(Context context) {
        super(context);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A page rebound in place (e.g. a new comment count) keeps its holder, and so the player.
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapView = mSnapHelper.findSnapView(mLayoutManager);
                if (snapView == null) {
                    return;
                }
                int position = mLayoutManager.getPosition(snapView);
                if (position == mCurrentPosition) {
                    return;
                }
                startPlay(position);
                if (mOnVideoChangedListener != null) {
                    mOnVideoChangedListener.onVideoChanged(position);
                }
                if (position == mList.size() - 1 && mOnRefreshDataListener != null) {
                    mOnRefreshDataListener.onLoadMore();
                }
            }
        });

        mRefreshView = new SwipeRefreshLayout(context);
        mRefreshView.addView(mRecyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                if (mOnRefreshDataListener != null) {
                    mOnRefreshDataListener.onRefresh();
                }
            }
        });
        addView(mRefreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mVideoView = new VideoView(context);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The cover stays until the first frame is drawn.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    BaseVideoListAdapter.BaseHolder holder = findHolder(mCurrentPosition);
                    if (holder != null) {
                        holder.getCoverView().setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A video that can't play just keeps showing its cover.
                return true;
            }
        });
        mPlayerViewContainer = new FrameLayout(context);
        mPlayerViewContainer.addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mPlayerViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    public void setAdapter(BaseVideoListAdapter<?, ?> adapter) {
        mAdapter = adapter;
        mAdapter.list = mList;
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        mOnRefreshDataListener = listener;
    }

    public void setOnVideoChangedListener(OnVideoChangedListener listener) {
        mOnVideoChangedListener = listener;
    }

    public void setOnPlayStateChangedListener(OnPlayStateChangedListener listener) {
        mOnPlayStateChangedListener = listener;
    }

    /**
     * Shows list (taken by reference). After a refresh, or when list is not the previous one grown
     * at its end, it starts over at its first video; otherwise the new videos are appended behind
     * the one playing.
     */
    public void setVideoList(List<LittleMineVideoInfo.VideoListBean> list) {
        boolean appended = !isRefreshing && list == mList && mCurrentPosition >= 0 && list.size() >= mShownCount;
        finishRefresh();
        mList = list;
        mAdapter.list = list;
        if (appended) {
            int old = mShownCount;
            mShownCount = list.size();
            mAdapter.notifyItemRangeInserted(old, mShownCount - old);
            return;
        }
        mShownCount = list.size();
        stopPlay();
        mAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPosition(0);
        if (!list.isEmpty()) {
            // The first page has no view until the list has been laid out.
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mCurrentPosition < 0 && !mList.isEmpty()) {
                        startPlay(0);
                    }
                }
            });
        }
    }

    /**
     * Ends the refresh (or load) the OnRefreshDataListener was asked for.
     */
    public void finishRefresh() {
        isRefreshing = false;
        mRefreshView.setRefreshing(false);
    }

    /**
     * Rebinds the page of the video at position, e.g. after its post's counts changed.
     */
    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public void onResume() {
        isOnBackground = false;
        if (mCurrentPosition >= 0 && !isPausedByUser) {
            mVideoView.start();
        }
    }

    public void onPause() {
        isOnBackground = true;
        mVideoView.pause();
    }

    public void onDestroy() {
        mVideoView.stopPlayback();
    }

    private void startPlay(int position) {
        stopPlay();
        mCurrentPosition = position;
        BaseVideoListAdapter.BaseHolder holder = findHolder(position);
        if (holder == null) {
            return;
        }
        LittleMineVideoInfo.VideoListBean video = mList.get(position);
        if (video.getSourceType() == VideoSourceType.TYPE_ERROR_NOT_SHOW) {
            return;
        }
        holder.getContainerView().addView(mPlayerViewContainer, 0,
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setVideoPath(video.getFileUrl());
        if (!isOnBackground) {
            mVideoView.start();
        }
    }

    /**
     * Stops the video playing and gives its page back its cover.
     */
    private void stopPlay() {
        BaseVideoListAdapter.BaseHolder old = findHolder(mCurrentPosition);
        if (old != null) {
            old.getCoverView().setVisibility(View.VISIBLE);
            old.getPlayIcon().setVisibility(View.GONE);
        }
        mCurrentPosition = -1;
        isPausedByUser = false;
        mVideoView.stopPlayback();
        ViewGroup parent = (ViewGroup) mPlayerViewContainer.getParent();
        if (parent != null) {
            parent.removeView(mPlayerViewContainer);
        }
    }

    private void togglePlay() {
        BaseVideoListAdapter.BaseHolder holder = findHolder(mCurrentPosition);
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            isPausedByUser = true;
            if (holder != null) {
                holder.getPlayIcon().setVisibility(View.VISIBLE);
            }
            if (mOnPlayStateChangedListener != null) {
                mOnPlayStateChangedListener.onPlayStop();
            }
        } else {
            mVideoView.start();
            isPausedByUser = false;
            if (holder != null) {
                holder.getPlayIcon().setVisibility(View.GONE);
            }
            if (mOnPlayStateChangedListener != null) {
                mOnPlayStateChangedListener.onPlayStart();
            }
        }
    }

    private BaseVideoListAdapter.BaseHolder findHolder(int position) {
        if (position < 0) {
            return null;
        }
        return (BaseVideoListAdapter.BaseHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    public interface OnRefreshDataListener {
        /**
         * Pulled down: load the list anew (then hand it to setVideoList).
         */
        void onRefresh();

        /**
         * The last video was reached: load the next page.
         */
        void onLoadMore();
    }

    /**
     * Another video became the current one by scrolling.
     */
    public interface OnVideoChangedListener {
        void onVideoChanged(int position);
    }

    /**
     * The user paused or resumed the current video.
     */
    public interface OnPlayStateChangedListener {
        void onPlayStop();

        void onPlayStart();
    }
}
