/*
 * Binds one store-order row per list entry. The order id, buyer name, time and goods title are
 * copied straight from the item. The amount line's wording and colour depend on the item's type.
 */
package com.valnora.laifucun.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.PreferredStoreOrderListBean;

import java.util.List;

public class PreferredStoreOrderListAdapter extends BaseQuickAdapter<PreferredStoreOrderListBean.ListData, BaseViewHolder> {
    public PreferredStoreOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PreferredStoreOrderListAdapter(int layoutResId, @Nullable List<PreferredStoreOrderListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferredStoreOrderListBean.ListData item) {
        helper.getAdapterPosition();
        helper.setText(R.id.tv_order_id, item.getOrder_id());
        helper.setText(R.id.tv_buy_name, item.getUser_name());
        helper.setText(R.id.tv_time, item.getCtime());
        TextView tv_get_money = helper.getView(R.id.tv_get_money);
        // Only a type of exactly "1" shows the "收益" wording in color_green. Every other value,
        // including null, gets "退单" in red_btn_normal; for example, type "2" with money "5" reads
        // "退单5元".
        if ("1".equals(item.getType())) {
            tv_get_money.setText("收益" +  item.getMoney() + "元");
            tv_get_money.setTextColor(mContext.getResources().getColor(R.color.color_green));
        } else {
            tv_get_money.setText("退单" + item.getMoney() + "元");
            tv_get_money.setTextColor(mContext.getResources().getColor(R.color.red_btn_normal));
        }

        helper.setText(R.id.tv_goods_name, item.getTitle());
    }
}
