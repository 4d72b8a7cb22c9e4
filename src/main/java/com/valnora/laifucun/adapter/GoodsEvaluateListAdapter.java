/*
 * Binds review rows: the reviewer's nickname, creation time and content as text, and the face
 * image loaded into iv_header with Glide. It keeps no state and sets no listeners. Each bind sets
 * every view it touches, so recycled rows show only the current item's data.
 */
package com.valnora.laifucun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.GoodsEvaluateListBean;

import java.util.List;

public class GoodsEvaluateListAdapter extends BaseQuickAdapter<GoodsEvaluateListBean.ListData, BaseViewHolder> {


    public GoodsEvaluateListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GoodsEvaluateListAdapter(int layoutResId, List<GoodsEvaluateListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsEvaluateListBean.ListData item) {
        helper.getAdapterPosition();

        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_time,item.getCreate_time());
        helper.setText(R.id.tv_content,item.getContents());

        Glide.with(mContext).load(item.getFace()).into((ImageView)helper.getView(R.id.iv_header));

    }


}
