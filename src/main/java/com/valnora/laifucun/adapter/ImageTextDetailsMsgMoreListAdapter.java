/*
 * Renders a list of comment replies in which each row shows the author's avatar, the author's and
 * the addressed user's nicknames, the text and the creation time, and passes three kinds of taps
 * to one listener. The host registers that listener with setOnItemButtonClick. convert attaches
 * click handlers on every bind, and each handler reads the listener field only when tapped, so the
 * listener may be set before or after the data arrives.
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
import com.valnora.laifucun.bean.MegaphoneCommentMoreListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ImageTextDetailsMsgMoreListAdapter extends BaseQuickAdapter<MegaphoneCommentMoreListBean.InfoData, BaseViewHolder> {

    /**
     * Holds the registered listener; it stays null until set, and while it is null all three taps
     * are ignored.
     */
    OnItemButtonClick mOnItemButtonClick;

    public ImageTextDetailsMsgMoreListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ImageTextDetailsMsgMoreListAdapter(int layoutResId, List<MegaphoneCommentMoreListBean.InfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MegaphoneCommentMoreListBean.InfoData item) {
        int position = helper.getAdapterPosition();
        // Glide fetches the avatar URL asynchronously into this row's circular header view.
        Glide.with(mContext)
                .load(item.getFace())
                .into((ImageView) helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_name2, item.getTo_nickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_time());

        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // Handlers are created again on each bind so that, after recycling, the captured item
        // matches the row's current data.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item, v);
                }
            }
        });
        CircleImageView civ_header = helper.getView(R.id.civ_header);
        civ_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonHeaderClick(item, v);
                }
            }
        });
        TextView tv_hui = helper.getView(R.id.tv_hui);
        tv_hui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonHuifuClick(item, v);
                }
            }
        });
    }

    /**
     * onButtonHeaderClick is for the avatar, onButtonDesClick for the whole row and
     * onButtonHuifuClick for the tv_hui view; each receives the bound item and the view that was
     * tapped.
     */
    public interface OnItemButtonClick {
        void onButtonHeaderClick(MegaphoneCommentMoreListBean.InfoData data, View view);
        void onButtonDesClick(MegaphoneCommentMoreListBean.InfoData data, View view);
        void onButtonHuifuClick(MegaphoneCommentMoreListBean.InfoData data, View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
