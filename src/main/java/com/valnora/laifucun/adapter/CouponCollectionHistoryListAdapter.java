/*
 * Binds coupon history rows with the price cut, title and expiry date, plus one of two status
 * badges. The badge is chosen by one status shared by every row, so set it with setTypeData before
 * the rows bind.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.MyCouponCollectionHistoryListBean;

import java.util.List;

public class CouponCollectionHistoryListAdapter extends BaseQuickAdapter<MyCouponCollectionHistoryListBean.ListData, BaseViewHolder> {
    /**
     * "1" by default. Rows show iv_status1 only when status equals "1"; any other value, null
     * included, shows iv_status2.
     */
    String status = "1";
    public void setTypeData(String type){
        status = type;
    }
    public CouponCollectionHistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public CouponCollectionHistoryListAdapter(int layoutResId, List<MyCouponCollectionHistoryListBean.ListData> data ) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyCouponCollectionHistoryListBean.ListData item) {
        helper.getAdapterPosition();
        ImageView iv_status1 = helper.getView(R.id.iv_status1);
        ImageView iv_status2 = helper.getView(R.id.iv_status2);
        // Both images are set on every bind because rows are recycled.
        if ("1".equals(status)) {
            iv_status1.setVisibility(View.VISIBLE);
            iv_status2.setVisibility(View.GONE);
        } else {
            iv_status1.setVisibility(View.GONE);
            iv_status2.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_des,item.getReduce_price());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time, item.getExpire_date());
    }
}
