/*
 * Fills the rows of a share-earnings list. Glide loads the avatar into iv_header, and the name,
 * browse count and amount come straight from the item.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;

import java.util.List;

public class RedPacketShareEarnListAdapter extends BaseQuickAdapter<RedPacketShareEarnListListBean.ListData, BaseViewHolder> {
    public RedPacketShareEarnListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RedPacketShareEarnListAdapter(int layoutResId, @Nullable List<RedPacketShareEarnListListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketShareEarnListListBean.ListData item) {
        helper.getAdapterPosition();
        Glide.with(mContext)
                .load(item.getFace())
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.getNickname());
        // Builds the sentence around getLiu, so a value of "3" gives "被3位好友浏览". The amount line
        // below likewise appends "元".
        helper.setText(R.id.tv_des, "被" + item.getLiu() + "位好友浏览");
        helper.setText(R.id.tv_money, item.getMoney() + "元");
    }
}
