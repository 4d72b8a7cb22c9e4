// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the last row a BaseQuickAdapter
// shows while load-more is on. A subclass names its layout and the ids of its loading, load-fail
// and load-end views; the row shows one of them according to its status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    /** More can be asked for: the loading view shows. */
    public static final int STATUS_LOADING = 1;
    /** Nothing more to load: the end view shows. */
    public static final int STATUS_END = 2;
    /** The last request failed: the fail view shows. */
    public static final int STATUS_FAIL = 3;

    private int loadMoreStatus = STATUS_LOADING;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /** Inflates this row's layout into parent (not attached). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the view that matches the status and hides the others. */
    public void convert(BaseViewHolder holder) {
        holder.setGone(getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        holder.setGone(getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        holder.setGone(getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    protected abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();
}
