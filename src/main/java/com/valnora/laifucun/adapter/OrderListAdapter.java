/*
 * Renders each order as a card with an id line, a status label and an optional action button
 * chosen from the order's string state code, a payment and freight line, and one inflated sub-row
 * per goods entry. Taps are passed to the OnItemButtonClick listener that the host sets. The state
 * code decides which callback a button tap reaches, and a tap on the card body goes to
 * onButtonClickDes. Listeners are created again on every bind, so each one captures the order that
 * the row currently shows.
 */
package com.valnora.laifucun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {


    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean item) {

        int position = helper.getAdapterPosition();
        LinearLayout item_body = helper.getView(R.id.item_body);
        LinearLayout ll_body = helper.getView(R.id.ll_body);
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        TextView tv_btn_1 = helper.getView(R.id.tv_btn_1);
        TextView tv_btn_2 = helper.getView(R.id.tv_btn_2);
        // All buttons start hidden on every bind. Only states 1, 2, 3 and 7 below show the second
        // button, so a recycled row in any other state keeps them hidden.
        ll_btn.setVisibility(View.GONE);
        tv_btn_1.setVisibility(View.GONE);
        tv_btn_2.setVisibility(View.GONE);

        helper.setText(R.id.tv_id, "订单ID:" + item.getOrder_id());

        // State codes are compared as strings; cleared first so a code not listed here does not
        // keep the text the recycled row held before.
        helper.setText(R.id.tv_status, "");
        // For example, state 2 shows 待发货 and a second button labelled 申请退款, while states 4, 5, 6,
        // 8 and 10 only set the label.
        if ("1".equals(item.getState())) {
            helper.setText(R.id.tv_status, "待付款");

            ll_btn.setVisibility(View.VISIBLE);
            tv_btn_2.setVisibility(View.VISIBLE);
            tv_btn_2.setText("取消订单");

        } else if ("2".equals(item.getState())) {
            helper.setText(R.id.tv_status, "待发货");

            ll_btn.setVisibility(View.VISIBLE);
            tv_btn_2.setVisibility(View.VISIBLE);
            tv_btn_2.setText("申请退款");

        } else if ("3".equals(item.getState())) {
            helper.setText(R.id.tv_status, "待收货");

            ll_btn.setVisibility(View.VISIBLE);
            tv_btn_2.setVisibility(View.VISIBLE);
            tv_btn_2.setText("确认收货");

        } else if ("4".equals(item.getState())) {
            helper.setText(R.id.tv_status, "退款中");

        } else if ("5".equals(item.getState())) {
            helper.setText(R.id.tv_status, "已退款");

        } else if ("6".equals(item.getState())) {
            helper.setText(R.id.tv_status, "拣货中");

        } else if ("7".equals(item.getState())) {
            helper.setText(R.id.tv_status, "待评价");

            ll_btn.setVisibility(View.VISIBLE);
            tv_btn_2.setVisibility(View.VISIBLE);
            tv_btn_2.setText("去评价");

        } else if ("8".equals(item.getState())) {
            helper.setText(R.id.tv_status, "已完成");

        } else if ("10".equals(item.getState())) {
            helper.setText(R.id.tv_status, "补发");

        }
        helper.setText(R.id.tv_time, item.getTime());
        // An unpaid order (state 1) shows 未付款 and a blank freight line. Every other state shows
        // the paid total followed by 元.
        if ("1".equals(item.getState())) {
            helper.setText(R.id.tv_money_now, "未付款");
            helper.setText(R.id.tv_yunfei, "");

        } else {
            helper.setText(R.id.tv_money_now, "实际支付：" + item.getTotal_price() + "元");
            // Freight is compared with the exact string "0". "0" shows 包邮, while a value such as
            // "0.00" or "5" shows 运费： followed by the raw value.
            if ("0".equals(item.getExpress_price())) {
                helper.setText(R.id.tv_yunfei, "包邮");
            } else {
                helper.setText(R.id.tv_yunfei, "运费：" + item.getExpress_price());
            }
        }

        // The row is recycled, so goods sub-rows from the order it showed before must be removed,
        // or they would pile up under the new ones.
        ll_body.removeAllViews();
        //添加
        for (int i = 0; i < item.getGoodsList().size(); i++) {
            // Each goods entry gets a freshly inflated view with no parent, which is added to
            // ll_body at the end of the loop. If getGoodsList() returns null, the loop condition
            // throws.
            View view = View.inflate(mContext, R.layout.item_order_goods_list, null);
            ImageView iv_goodbg = view.findViewById(R.id.iv_goodbg);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tv_goods_gg = view.findViewById(R.id.tv_goods_gg);
            tv_name.setText(item.getGoodsList().get(i).getTitle());
            tv_money.setText(item.getGoodsList().get(i).getPrice() + "元 X "
                    + item.getGoodsList().get(i).getNum() + "件");
            Glide.with(mContext).load(item.getGoodsList().get(i).getImage()).into(iv_goodbg);
            ImageView iv_miandan = view.findViewById(R.id.iv_miandan);
            // The badge depends on the order's free field, not on the goods entry, so every goods
            // sub-row of one order shows or hides it alike. Only the string "2" shows it.
            if ("2".equals(item.getFree())) {
                iv_miandan.setVisibility(View.VISIBLE);
            } else {
                iv_miandan.setVisibility(View.GONE);
            }

            // No else branch is needed because the view was just inflated. The spec line keeps
            // whatever text and visibility the layout gives it unless the key name is non-empty.
            if (!TextUtils.isEmpty(item.getGoodsList().get(i).getKey_name())) {
                tv_goods_gg.setText(item.getGoodsList().get(i).getKey_name());
                tv_goods_gg.setVisibility(View.VISIBLE);
            }

            ll_body.addView(view);
        }
        // The listener captures this bind's order (hence the final parameter), so a tap reports
        // the order shown now even after the row is reused.
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickDes(item, view);
                }
            }
        });
        // The button's text and its callback key off the same state codes: 1 goes to cancel, 2 to
        // refund request, 3 to receipt confirmation and 7 to evaluation. A state string matches at
        // most one check, so one tap fires at most one callback.
        tv_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("7".equals(item.getState())) {
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickEvaluate(item, view);
                    }
                }
                if ("3".equals(item.getState())) {
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickSure(item, view);
                    }
                }
                if ("1".equals(item.getState())) {
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickCancel(item, view);
                    }
                }
                if ("2".equals(item.getState())) {
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickApplyBack(item, view);
                    }
                }
            }
        });
        // A tap here reaches onButtonClickApplyBack only when the order state is 3; in any other
        // state it does nothing.
        tv_btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("3".equals(item.getState())) {
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickApplyBack(item, view);
                    }
                }
            }
        });


    }

    /**
     * One listener is shared by all rows. It is read when a tap happens, not at bind time, so a
     * listener set after binding still receives taps, and with none set a tap is ignored.
     */
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    /**
     * Host-side callbacks, one per action. Each receives the order bound to the row and the view
     * that was tapped.
     */
    public interface OnItemButtonClick {
        void onButtonClickEvaluate(OrderListBean item, View view);

        void onButtonClickSure(OrderListBean item, View view);

        void onButtonClickCancel(OrderListBean item, View view);

        void onButtonClickApplyBack(OrderListBean item, View view);

        void onButtonClickDes(OrderListBean item, View view);

    }

}
