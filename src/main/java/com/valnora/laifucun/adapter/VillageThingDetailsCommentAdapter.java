/*
 * Binds comment rows under a featured post: commenter avatar, nickname, content, time and a sex
 * icon. Tapping the avatar reports the comment through onButtonDesClick; nothing else in the row
 * is made clickable here.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.VillageThingDetailsCommentBean;

import java.util.List;

/**
 * 特色帖评论列表
 **/
public class VillageThingDetailsCommentAdapter extends BaseQuickAdapter<VillageThingDetailsCommentBean.ListBean, BaseViewHolder> {

    /**
     * Null by default, so avatar taps are ignored until setOnItemButtonClick is called.
     */
    OnItemButtonClick mOnItemButtonClick;

    public VillageThingDetailsCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VillageThingDetailsCommentAdapter(int layoutResId, List<VillageThingDetailsCommentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VillageThingDetailsCommentBean.ListBean item) {
        int adapterPosition = helper.getAdapterPosition();

        ImageView iv_header = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(item.getFace()).into(iv_header);
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // A sex of "1" shows the male icon; every other value, null included, shows the female
        // icon.
        if ("1".equals(item.getSex())){
            helper.setImageResource(R.id.iv_sex,R.drawable.male);
        }else {
            helper.setImageResource(R.id.iv_sex,R.drawable.female);
        }

        // This is the same iv_header avatar view loaded above, so the click listener sits on the
        // avatar.
        final ImageView iv_thumbs_up = helper.getView(R.id.iv_header);
        iv_thumbs_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item,v);
                }
            }
        });
    }




    //头像
    public interface OnItemButtonClick {
        /**
         * Receives the bound comment object itself, so the caller can read its fields directly.
         */
        void onButtonDesClick(VillageThingDetailsCommentBean.ListBean item, View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

}
