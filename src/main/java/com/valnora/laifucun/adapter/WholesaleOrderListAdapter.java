/*
 * Binds one wholesale order per row of a BaseQuickAdapter list: the order ID, a status label
 * chosen from the state code, the completion time, the paid amount and freight, and one inflated
 * goods row for each item in the order. Clicks are not handled here. They go to a single listener
 * registered through setOnItemButtonClick: a tap on the row body reports the order for details,
 * and the second button reports a receipt confirmation, but only while the state is "2".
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
import com.valnora.laifucun.bean.WholesaleOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WholesaleOrderListAdapter extends BaseQuickAdapter<WholesaleOrderListBean.ListData, BaseViewHolder> {

    public WholesaleOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public WholesaleOrderListAdapter(int layoutResId, List<WholesaleOrderListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WholesaleOrderListBean.ListData item) {
        helper.getAdapterPosition();
        LinearLayout item_body = helper.getView(R.id.item_body);
        LinearLayout ll_body = helper.getView(R.id.ll_body);
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        TextView tv_btn_1 = helper.getView(R.id.tv_btn_1);
        TextView tv_btn_2 = helper.getView(R.id.tv_btn_2);
        // The button bar is hidden on every bind and only the state "2" branch shows it again, so
        // a recycled row never keeps a button from an earlier order.
        ll_btn.setVisibility(View.GONE);
        helper.setText(R.id.tv_id, "订单ID:" + item.getId());
        // Cleared first so a state code not listed here, such as "3", does not keep the text the
        // recycled row held before.
        helper.setText(R.id.tv_status, "");
        if ("0".equals(item.getState())) {
            helper.setText(R.id.tv_status, "待付款");
        } else if ("1".equals(item.getState())) {
            helper.setText(R.id.tv_status, "待发货");
        } else if ("2".equals(item.getState())) {
            helper.setText(R.id.tv_status, "待收货");
            ll_btn.setVisibility(View.VISIBLE);
            tv_btn_2.setVisibility(View.VISIBLE);
            tv_btn_2.setText("确认收货");
        } else if ("4".equals(item.getState())) {
            helper.setText(R.id.tv_status, "退款中");
        } else if ("5".equals(item.getState())) {
            helper.setText(R.id.tv_status, "已退款");
        } else if ("8".equals(item.getState())) {
            helper.setText(R.id.tv_status, "已完成");
        } else if ("10".equals(item.getState())) {
            helper.setText(R.id.tv_status, "补发");
        }
        // SimpleDateFormat uses the device's default time zone, so the same timestamp can show a
        // different clock time on devices set to different zones.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // complete_time is in seconds; appending "000" turns it into milliseconds
        String ss = formatter.format(new Date(Long.valueOf(item.getComplete_time()+"000")));

        helper.setText(R.id.tv_time, ss);
        // Freight text is written only for paid orders; for state "0" tv_yunfei is cleared.
        if ("0".equals(item.getState())) {
            helper.setText(R.id.tv_money_now, "未付款");
            helper.setText(R.id.tv_yunfei, "");
        } else {
            // The paid amount is good_money with 元 appended; freight "0" shows 包邮 (free shipping)
            // instead of a fee.
            helper.setText(R.id.tv_money_now, "实际支付：" + item.getGood_money()+"元");
            if ("0".equals(item.getFreight())) {
                helper.setText(R.id.tv_yunfei, "包邮");
            } else {
                helper.setText(R.id.tv_yunfei, "运费：" + item.getFreight());
            }
        }
        // Goods rows from the previous binding are removed first, because the row view is recycled
        // and addView would otherwise append to the old rows.
        ll_body.removeAllViews();
        // One item_order_goods_list view is inflated per goods entry, showing its name, unit price
        // times quantity (price 12 and num 3 give "12元 X 3件") and the image Glide loads; an empty
        // goods list leaves ll_body empty.
        for (int i=0;i<item.getGoods().size();i++){
            final View itemv = View.inflate(mContext, R.layout.item_order_goods_list, null);
            ImageView iv_goodbg = itemv.findViewById(R.id.iv_goodbg);
            TextView tv_name = itemv.findViewById(R.id.tv_name);
            TextView tv_money = itemv.findViewById(R.id.tv_money);
            tv_name.setText(item.getGoods().get(i).getGood_name());
            tv_money.setText(item.getGoods().get(i).getGood_money() + "元 X " + item.getGoods().get(i).getNum() + "件");
            Glide.with(mContext).load(item.getGoods().get(i).getGood_img()).into(iv_goodbg);
            ll_body.addView(itemv);
        }

        // Listeners are set again on every bind so they capture the current item, and the listener
        // field is read at click time, so one registered after binding still receives the click.
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickDes(item, v);
                }
            }
        });
        tv_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked again at click time, so taps reach onButtonClickSure only
                // for orders awaiting receipt.
                if ("2".equals(item.getState())) {
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickSure(item, v);
                    }
                }
            }
        });


    }

    /**
     * Shared by all rows; it stays null until setOnItemButtonClick is called, and clicks before
     * then are dropped.
     */
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick listener) {
        mOnItemButtonClick = listener;
    }

    /**
     * Callbacks receive the bound order and the clicked view: onButtonClickDes for a tap on the
     * row body, onButtonClickSure for the confirm-receipt button.
     */
    public interface OnItemButtonClick {
        void onButtonClickDes(WholesaleOrderListBean.ListData item, View view);

        void onButtonClickSure(WholesaleOrderListBean.ListData item, View view);
    }

}
