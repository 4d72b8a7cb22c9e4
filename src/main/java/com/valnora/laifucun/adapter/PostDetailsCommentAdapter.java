/*
 * Binds comment entries to rows with the commenter's avatar, name, comment text and time. Taps go
 * to a host-set listener: a tap on ll_item reaches onButtonDesClick and a tap on the avatar
 * reaches onButtonHeaderClick. Both handlers are created on every bind and capture that row's
 * entry, so a reused row reports the comment it shows now.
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
import com.valnora.laifucun.bean.PostDetailsCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PostDetailsCommentAdapter extends BaseQuickAdapter<PostDetailsCommentBean.InfoData, BaseViewHolder> {


    public PostDetailsCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PostDetailsCommentAdapter(int layoutResId, @Nullable List<PostDetailsCommentBean.InfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostDetailsCommentBean.InfoData item) {

        int position = helper.getAdapterPosition();
        ImageView iv_header = helper.getView(R.id.iv_header);
        // Glide ties the load to this ImageView, so a reused row drops the avatar request it had
        // from an earlier bind.
        Glide.with(mContext).load(item.getFace()).into(iv_header);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getContents());
        helper.setText(R.id.tv_time, item.getCreate_time());
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // Rebinding replaces the earlier listener, since a view holds one click listener. Without
        // this, a reused row would report the comment it showed before.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item, view);
                }
            }
        });
        // The same avatar view is fetched again, this time as a CircleImageView. The layout must
        // declare iv_header with that class, or this cast throws at bind time.
        CircleImageView iv_header_2 = helper.getView(R.id.iv_header);
        iv_header_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes the tap do nothing. The field is read at tap time, so
                // setting it later still takes effect for rows already bound.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonHeaderClick(item, view);
                }
            }
        });

    }

    /**
     * Shared by every row; set through setOnItemButtonClick and read only inside the click
     * handlers.
     */
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    /**
     * Each callback receives the bound comment and the tapped view.
     */
    public interface OnItemButtonClick {
        void onButtonDesClick(PostDetailsCommentBean.InfoData item, View view);
        void onButtonHeaderClick(PostDetailsCommentBean.InfoData item, View view);

    }

}
