/*
 * Binds fan rows with an avatar loaded through Glide, a nickname, and a signature line that is
 * hidden when empty. It also binds a follow button whose visibility comes from the isBen flag and
 * whose text and background come from getIs_guan. The follow button and the row body are two click
 * targets, each calling its own listener method with the row's item.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.UserHomeFansBean;

import java.util.List;

public class UserHomeFansListAdapter extends BaseQuickAdapter<UserHomeFansBean.ListData, BaseViewHolder> {

    /**
     * True by default, which shows the follow button. setBenData does not refresh the list, so a
     * change reaches only rows bound after it.
     */
    boolean isBen = true;

    public void setBenData(boolean b) {
        this.isBen = b;
    }

    public UserHomeFansListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public UserHomeFansListAdapter(int layoutResId, List<UserHomeFansBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserHomeFansBean.ListData item) {
        int position = helper.getAdapterPosition();

        Glide.with(mContext).load(item.getFace()).into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_des,item.getGxqm());
        TextView tv_des = (TextView)helper.getView(R.id.tv_des);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the signature
        // line.
        if(TextUtils.isEmpty(item.getGxqm())){
            tv_des.setVisibility(View.GONE);
        }else{
            tv_des.setVisibility(View.VISIBLE);
        }

        TextView tv_guan = (TextView) helper.getView(R.id.tv_guan);
        if(isBen){
            tv_guan.setVisibility(View.VISIBLE);
        }else{
            tv_guan.setVisibility(View.GONE);
        }
        // Only "1" counts as followed. Any other value, null included, shows "关注" on the red
        // background. The label is set even when the button is hidden, so a row is ready if isBen
        // is switched on later.
        if("1".equals(item.getIs_guan())){
            tv_guan.setText("已关注");
            tv_guan.setBackgroundResource(R.drawable.bg_circle_shape_grey);
        }else{
            tv_guan.setText("关注");
            tv_guan.setBackgroundResource(R.drawable.bg_circle_shape_red4);
        }
        // The listener is attached even when the button is GONE, but a GONE view gets no taps.
        tv_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonGuanClick(item,view);
                }
            }
        });

        LinearLayout item_body = (LinearLayout) helper.getView(R.id.item_body);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonDesClick(item,view);
                }
            }
        });

    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        void onButtonDesClick(UserHomeFansBean.ListData item, View view);
        void onButtonGuanClick(UserHomeFansBean.ListData item, View view);
    }

}
