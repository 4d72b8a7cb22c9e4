/*
 * Lazy-loading home page fragment that inflates fragment_homepage2, looks up its frame_layout and
 * sets the context in initData. Its presenter hook, fetchData and click handler do nothing.
 */
package com.valnora.laifucun.actview.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.valnora.laifucun.R;

/**
 * 首页第二页
 */
public class HomePageFragment2 extends LazyLoadFragment implements View.OnClickListener {
    FrameLayout frame_layout;

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_homepage2;
    }

    @Override
    protected void initView(View mView) {
        frame_layout = (FrameLayout) mView.findViewById(R.id.frame_layout);

    }

    @Override
    protected void initData() throws NullPointerException {
        // The context comes from the activity only when the data is first initialised.
        context = getActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fetchData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
