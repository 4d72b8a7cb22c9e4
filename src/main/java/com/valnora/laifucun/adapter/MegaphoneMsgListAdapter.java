/*
 * Fills each comment row with only the commenter's nickname and the comment text, with no click
 * handling; MegaphoneListAdapter nests it under each post as a plain vertical list.
 */
package com.valnora.laifucun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;

import java.util.List;

public class MegaphoneMsgListAdapter extends BaseQuickAdapter<MegaphoneCommentListBean.InfoData, BaseViewHolder> {
    public MegaphoneMsgListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public MegaphoneMsgListAdapter(int layoutResId, List<MegaphoneCommentListBean.InfoData> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MegaphoneCommentListBean.InfoData item) {
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());

    }
}
