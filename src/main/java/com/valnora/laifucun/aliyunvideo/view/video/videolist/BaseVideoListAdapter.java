package com.valnora.laifucun.aliyunvideo.view.video.videolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.aliyunvideo.net.data.LittleMineVideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of AlivcVideoListView: one full-screen page per video. It shows each video's cover;
 * the list view puts the player into the current page's container view. Subclasses bind the rest
 * of a page (calling super.onBindViewHolder).
 */
public abstract class BaseVideoListAdapter<VH extends BaseVideoListAdapter.BaseHolder, T extends IVideoSourceModel>
        extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * The videos shown; AlivcVideoListView hands its list in by reference.
     */
    protected List<LittleMineVideoInfo.VideoListBean> list = new ArrayList<>();

    public BaseVideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Glide.with(context).load(list.get(position).getCoverUrl()).into(holder.getCoverView());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A page leaving the screen loses the player, so it shows its cover again.
     */
    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        holder.getCoverView().setVisibility(View.VISIBLE);
        holder.getPlayIcon().setVisibility(View.GONE);
    }

    /**
     * A page: its cover, the container the player goes into, and the icon shown while paused.
     */
    public abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        public abstract ImageView getCoverView();

        public abstract ViewGroup getContainerView();

        public abstract ImageView getPlayIcon();
    }
}
