/*
 * Binds coupon rows showing the price cut, type name, title and a prefixed expiry date. Every row
 * is then styled the same way from one status set through setTypeData. Statuses "3" and "0" use
 * the first pair of backgrounds with dark grey text, and "1" and "2" use the second pair with
 * white text. Each status has its own action label. The status is read on each bind, so set it
 * before the rows bind.
 */
package com.valnora.laifucun.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.CouponCollectionListBean;

import java.util.List;

public class CouponCollectionListAdapter extends BaseQuickAdapter<CouponCollectionListBean.ListData, BaseViewHolder> {
    /**
     * "3" by default, so rows start in the unclaimed style. It must not be null, because convert
     * calls equals on it.
     */
    String status = "3";

    public void setTypeData(String type){
        status = type;
    }

    public CouponCollectionListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public CouponCollectionListAdapter(int layoutResId, List<CouponCollectionListBean.ListData> data ) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponCollectionListBean.ListData item) {
        helper.getAdapterPosition();

        RelativeLayout rl_left = helper.getView(R.id.rl_left);
        RelativeLayout rl_right = helper.getView(R.id.rl_right);
        TextView tv_des2 = helper.getView(R.id.tv_des2);

        helper.setText(R.id.tv_money,item.getReduce_price());
        helper.setText(R.id.tv_des,item.getType_name());
        helper.setText(R.id.tv_title,item.getTitle());
        // The expiry date is appended to a fixed prefix with no formatting of its own.
        helper.setText(R.id.tv_time,"有效期至" + item.getExpire_date());

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        // The four checks are separate ifs on distinct values, so at most one matches. A status
        // outside "0" to "3" leaves the backgrounds, label and colours as the layout or an earlier
        // bind set them.
        if (status.equals("3")) {
            // 未领取
            rl_left.setBackgroundResource(R.drawable.icon_coupon_bg1);
            rl_right.setBackgroundResource(R.drawable.icon_coupon_bg2);
            tv_des2.setText("立即领取");
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
            tv_des2.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
        }
        if (status.equals("0")) {
            // 未使用
            rl_left.setBackgroundResource(R.drawable.icon_coupon_bg1);
            rl_right.setBackgroundResource(R.drawable.icon_coupon_bg2);
            tv_des2.setText("立即使用");
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
            tv_des2.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
        }

        if (status.equals("1")) {
            // 已使用
            rl_left.setBackgroundResource(R.drawable.icon_coupon_bg4);
            rl_right.setBackgroundResource(R.drawable.icon_coupon_bg5);
            tv_des2.setText("已使用");
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_des2.setTextColor(mContext.getResources().getColor(R.color.color_white));
        }
        if (status.equals("2")) {
            // 已过期
            rl_left.setBackgroundResource(R.drawable.icon_coupon_bg4);
            rl_right.setBackgroundResource(R.drawable.icon_coupon_bg5);
            tv_des2.setText("已过期");
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_des2.setTextColor(mContext.getResources().getColor(R.color.color_white));
        }
    }
}
