package com.valnora.laifucun.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.valnora.laifucun.R;

/**
 * The app's last row of paged lists: "loading…", "load failed" or "no more".
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
