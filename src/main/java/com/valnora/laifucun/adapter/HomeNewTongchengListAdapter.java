/*
 * Fills one list row per HomeNewTongchengListBean.InfoData: a main picture, an avatar, title,
 * nickname, like count, a like icon and a video play marker. Each visibility and icon is set in
 * both branches, because a recycled row still holds whatever the previous item left on it.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;

import java.util.List;

public class HomeNewTongchengListAdapter extends BaseQuickAdapter<HomeNewTongchengListBean.InfoData, BaseViewHolder> {


    public HomeNewTongchengListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeNewTongchengListAdapter(int layoutResId, @Nullable List<HomeNewTongchengListBean.InfoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewTongchengListBean.InfoData item) {
        final int adapterPosition = helper.getAdapterPosition();
        //图片
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_img));
        //头像
        Glide.with(mContext)
                .load(item.getFace())
                .into((ImageView) helper.getView(R.id.civ_header));
        //标题
        TextView tv_title=helper.getView(R.id.tv_title);
        // TextUtils.isEmpty is true for both null and "", so the title row collapses in either
        // case.
        if(TextUtils.isEmpty(item.getTitle())){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
        }
        // The text is still set when the view is hidden, which keeps a recycled view from showing
        // the previous item's title if it is shown again.
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_num,item.getZan());
        //是否赞
        ImageView iv_xin=helper.getView(R.id.iv_xin);
        // Only the exact string "1" selects the pressed heart; "0", null or any other value gets
        // the plain icon. Putting the constant first keeps a null flag from throwing.
        if("1".equals(item.getIs_zan())){
            iv_xin.setImageResource(R.drawable.icon_home_tongcheng_xin_pressed);
        }else{
            iv_xin.setImageResource(R.drawable.icon_home_tongcheng_xin);
        }
        //是否视频
        ImageView iv_img_play=helper.getView(R.id.iv_img_play);
        // The play marker follows the same rule: only "1" shows it, and every other value hides
        // it.
        if("1".equals(item.getIs_video())){
            iv_img_play.setVisibility(View.VISIBLE);
        }else{
            iv_img_play.setVisibility(View.GONE);
        }

    }


}
