/*
 * Shows one image that opens the screen for publishing information when tapped; the release and
 * loading callbacks it implements do nothing.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.actview.ReleaseInforMationActivity;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.view.IReleaseView;

public class ReleaseFragment extends LazyLoadFragment implements View.OnClickListener, IReleaseView {
    ImageView iv_body;

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_release;
    }

    @Override
    protected void initView(View mView) {
        iv_body = mView.findViewById(R.id.iv_body);
        // The fragment handles the tap itself, and onClick routes it by view id.
        iv_body.setOnClickListener(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        // The context stored here is the one onClick uses to build the Intent.
        context = getActivity();

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_body://发布信息
                Intent intent = new Intent(context, ReleaseInforMationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void loadeleaseComplete(ReleaseBean releaseBean, String messgae) {

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete(String message) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadFailureDialog(String message) {

    }

}
