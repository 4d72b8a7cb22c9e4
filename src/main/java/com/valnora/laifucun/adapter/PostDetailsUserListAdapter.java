/*
 * Binds user entries to rows showing avatar, nickname, an amount and a time, with the amount's
 * unit chosen by the adapter-wide mType. Taps go to a host-set listener: a tap on ll_item reaches
 * onButtonDesClick and a tap on the avatar reaches onButtonHeaderClick. Handlers are rebuilt on
 * every bind and capture that row's entry.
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
import com.valnora.laifucun.bean.PostDetailsUserListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PostDetailsUserListAdapter extends BaseQuickAdapter<PostDetailsUserListBean.ListData, BaseViewHolder> {


    public PostDetailsUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PostDetailsUserListAdapter(int layoutResId, @Nullable List<PostDetailsUserListBean.ListData> data) {
        super(layoutResId, data);
    }

    /**
     * Defaults to "2", which labels amounts as 福豆; any other value labels them as 元.
     */
    String mType = "2";

    /**
     * Only rows bound after this call use the new type, so rows already on screen keep their old
     * unit until they are bound again. A null type would make convert throw at mType.equals.
     */
    public void setType(String type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostDetailsUserListBean.ListData item) {

        int position = helper.getAdapterPosition();
        ImageView iv_header = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(item.getFace()).into(iv_header);
        helper.setText(R.id.tv_name, item.getNickname());
        // For example, an amount of 12 shows as 12福豆 while the type is "2", and as 12元 for a type
        // such as "1".
        if (mType.equals("2")) {
            helper.setText(R.id.tv_money, item.getMoney() + "福豆");
        } else {
            helper.setText(R.id.tv_money, item.getMoney() + "元");
        }
        helper.setText(R.id.tv_time, item.getQiang_addtime());
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item, view);
                }
            }
        });
        // The avatar view is fetched again as a CircleImageView, so the layout must declare
        // iv_header with that class or the cast throws during binding.
        CircleImageView iv_header_2 = helper.getView(R.id.iv_header);
        iv_header_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so a listener set after rows were bound still works, and
                // with none set the tap is ignored.
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonHeaderClick(item, view);
                }
            }
        });

    }

    /**
     * One listener for all rows; each row's handlers pass their own captured entry to it.
     */
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    /**
     * Each callback receives the bound user entry and the tapped view.
     */
    public interface OnItemButtonClick {
        void onButtonDesClick(PostDetailsUserListBean.ListData item, View view);
        void onButtonHeaderClick(PostDetailsUserListBean.ListData item, View view);

    }

}
