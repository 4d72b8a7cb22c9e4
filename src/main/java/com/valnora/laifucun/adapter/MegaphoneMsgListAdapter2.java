/*
 * Binds a comment row with avatar, nickname, text and time, and sends taps on the whole row and on
 * the avatar to an optional OnItemButtonClick listener together with the row's comment. The
 * listener sits in a single field read when each tap happens, so it can be set after rows are
 * bound; while it is null, taps are ignored.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MegaphoneCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MegaphoneMsgListAdapter2 extends BaseQuickAdapter<MegaphoneCommentListBean.InfoData, BaseViewHolder> {
    OnItemButtonClick mOnItemButtonClick;

    public MegaphoneMsgListAdapter2(int layoutResId) {
        super(layoutResId);
    }
    public MegaphoneMsgListAdapter2(int layoutResId, List<MegaphoneCommentListBean.InfoData> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MegaphoneCommentListBean.InfoData item) {
        int position = helper.getAdapterPosition();

        // The avatar goes into civ_header, the same view that gets the header tap handler below.
        Glide.with(mContext)
                .load(item.getFace())
                .into((ImageView) helper.getView(R.id.civ_header));

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_time());

        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // A row tap reports the comment through onButtonDesClick.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonDesClick(item, view);
                }
            }
        });

        // An avatar tap reports the same comment through onButtonHeaderClick instead.
        CircleImageView civ_header = helper.getView(R.id.civ_header);
        civ_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemButtonClick != null){
                    mOnItemButtonClick.onButtonHeaderClick(item, view);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null turns forwarding off.
     */
    public void setOnItemButtonClick(OnItemButtonClick _onItemButtonClick){
        mOnItemButtonClick = _onItemButtonClick;
    }
    public interface OnItemButtonClick{
        public void onButtonHeaderClick(MegaphoneCommentListBean.InfoData item, View view);
        public void onButtonDesClick(MegaphoneCommentListBean.InfoData item, View view);
    }
}
