/*
 * Binds review entries to rows showing an avatar, a photo, the author's name, the time and the
 * text. Taps go to a listener the host sets: a tap on the photo reaches onButtonClickImg and a tap
 * on item_body reaches onButtonClickHeader. Both handlers are rebuilt on each bind and capture
 * that bind's entry.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.PingListBean;

import java.util.List;

public class PingListAdapter extends BaseQuickAdapter<PingListBean.ListData, BaseViewHolder> {


    public PingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PingListAdapter(int layoutResId, @Nullable List<PingListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PingListBean.ListData item) {

        int position = helper.getAdapterPosition();
        ImageView civ_header = helper.getView(R.id.civ_header);
        // Avatar and photo each go through their own Glide request, and each request is tied to
        // its ImageView, so a reused row replaces both earlier loads.
        Glide.with(mContext).load(item.getFace()).into(civ_header);
        ImageView iv_body = helper.getView(R.id.iv_body);
        Glide.with(mContext).load(item.getPhoto()).into(iv_body);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_des, item.getContent());
        // Uses the same id as iv_body, so this is the photo view again, now given its tap handler.
        ImageView iv_body_2 = helper.getView(R.id.iv_body);
        iv_body_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at tap time, so a listener set after rows were bound still
                // works, and with none set the tap is ignored.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickImg(item);
                }
            }
        });
        LinearLayout item_body = helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickHeader(item);
                }
            }
        });

    }

    /**
     * One listener is shared by every row. Each row's handlers pass their own captured entry, so
     * the host learns which review was tapped.
     */
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        void onButtonClickImg(PingListBean.ListData item);

        void onButtonClickHeader(PingListBean.ListData item);

    }

}
