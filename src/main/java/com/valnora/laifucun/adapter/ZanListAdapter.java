/*
 * Binds one like or favorite notification per row: Glide loads the user's avatar into civ_header
 * and the post photo into iv_body, the nickname and creation time are set, and the description
 * line depends on the type. Taps on the photo and on the row body go to one listener registered
 * through setOnItemButtonClick, which receives only the bound item and not the view.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.ZanListBean;

import java.util.List;

public class ZanListAdapter extends BaseQuickAdapter<ZanListBean.ListData, BaseViewHolder> {

    public ZanListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ZanListAdapter(int layoutResId, List<ZanListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZanListBean.ListData item) {
        helper.getAdapterPosition();
        Glide.with(mContext).load(item.getFace()).into((ImageView) helper.getView(R.id.civ_header));
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_body));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        TextView tv_des = helper.getView(R.id.tv_des);
        // Type "1" is shown as a favorite; every other value, including null, is shown as a like.
        if ("1".equals(item.getType())){
            tv_des.setText("收藏了你的动态");
        }else{
            tv_des.setText("赞了你的动态");
        }
        ImageView iv_body = helper.getView(R.id.iv_body);
        // The listener is rebound on each bind so the click reports the item currently shown in
        // this recycled row.
        iv_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Shared by all rows; it stays null until set, and clicks before then are ignored.
     */
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick listener) {
        mOnItemButtonClick = listener;
    }

    /**
     * onButtonClickImg is called for a tap on iv_body, and onButtonClickHeader for a tap on
     * item_body.
     */
    public interface OnItemButtonClick {
        void onButtonClickImg(ZanListBean.ListData item);
        void onButtonClickHeader(ZanListBean.ListData item);
    }

}
