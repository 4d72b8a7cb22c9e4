/*
 * Fragment with no content of its own: when its data step runs, it starts
 * TestContentAllianceActivity from the host activity. Its presenter, fetch and click hooks are
 * empty.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adv.TestContentAllianceActivity;

public class AdvFragment extends LazyLoadFragment implements View.OnClickListener {

    FrameLayout container ;


    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_adv;
    }

    @Override
    protected void initView(View mView) {
        container = mView.findViewById(R.id.container);
    }

    @Override
    protected void initData() throws NullPointerException {
        // Uses getActivity() directly, so the fragment must be attached to an activity when this
        // runs.
        context=getActivity() ;
        Intent intent = new Intent(getActivity(), TestContentAllianceActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void fetchData() {

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }



}
