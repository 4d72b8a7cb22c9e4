/*
 * Binds group-buying order rows: order id, a status text from the status code, pay time, paid
 * money with freight, and one freshly inflated goods view placed in ll_body. The bottom bar is
 * hidden at the start of each bind and shown for statuses "2" and "7", where tv_btn_2 is labelled
 * to confirm receipt or to review. The row reports taps through onButtonClickDes. tv_btn_2 picks
 * onButtonClickSure or onButtonClickEvaluate from the item's status when it is tapped.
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
import com.valnora.laifucun.bean.GroupBuyingOrderListBean;

import java.util.List;

public class GroupBuyingOrderListAdapter extends BaseQuickAdapter<GroupBuyingOrderListBean.ListData, BaseViewHolder> {

    /**
     * Null until setOnItemButtonClick is called. Every handler checks it at click time, so the
     * list works without a listener.
     */
    OnItemButtonClick mOnItemButtonClick;

    public GroupBuyingOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GroupBuyingOrderListAdapter(int layoutResId, List<GroupBuyingOrderListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupBuyingOrderListBean.ListData item) {
        helper.getAdapterPosition();

        LinearLayout item_body = helper.getView(R.id.item_body);
        //goods_list
        LinearLayout ll_body = helper.getView(R.id.ll_body);
        //底部按钮
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        TextView view1 = helper.getView(R.id.tv_btn_1);
        TextView tv_btn_2 = helper.getView(R.id.tv_btn_2);

        // Hidden first because rows are recycled: only statuses "2" and "7" turn the bar back on,
        // so a row last bound to one of them would otherwise keep its button.
        ll_btn.setVisibility(View.GONE);

        helper.setText(R.id.tv_id,"订单ID:"+item.getId());

        // Status codes: "0" awaiting group, "1" awaiting shipment, "2" awaiting receipt (button
        // confirms receipt), "6" picking, "7" awaiting review (button opens review), "8"
        // completed, "10" restock. Cleared first so any other code, or null, does not keep the
        // text the recycled row held before.
        helper.setText(R.id.tv_status,"");
        if("0".equals(item.getStatus())){
            helper.setText(R.id.tv_status,"待成团");
        }else{
            if("1".equals(item.getStatus())){
                helper.setText(R.id.tv_status,"待发货");
            }else{
                if("2".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,"待收货");

                    ll_btn.setVisibility(View.VISIBLE);
                    tv_btn_2.setVisibility(View.VISIBLE);
                    tv_btn_2.setText("确认收货");
                }else if("7".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,"待评价");

                    ll_btn.setVisibility(View.VISIBLE);
                    tv_btn_2.setVisibility(View.VISIBLE);
                    tv_btn_2.setText("去评价");
                }else if("8".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,"已完成");
                }else if("6".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,"拣货中");
                }else if("10".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,"补货");
                }
            }
        }
        helper.setText(R.id.tv_time,item.getPay_time());
        // Status "0" shows unpaid and clears tv_yunfei. Other statuses show good_money in
        // yuan, plus freight, where "0" means free shipping.
        if("0".equals(item.getStatus())){
            helper.setText(R.id.tv_money_now,"未付款");
            helper.setText(R.id.tv_yunfei,"");
        }else{
            // For example, good_money "39.9" and freight "5" show "实际支付：39.9元" and "运费：5". The
            // freight text has no unit.
            helper.setText(R.id.tv_money_now,"实际支付："+item.getGood_money()+"元");

            if("0".equals(item.getFreight())){
                helper.setText(R.id.tv_yunfei,"包邮");
            }else{
                helper.setText(R.id.tv_yunfei,"运费："+item.getFreight());
            }
        }

        // Cleared before adding, so a recycled row holds one goods view instead of gaining one on
        // each bind.
        ll_body.removeAllViews();

        // Inflated again on every bind with a null parent, so tv_goods_gg below always starts from
        // the layout's default visibility.
        View view = View.inflate(mContext, R.layout.item_order_goods_list, null);
        ImageView iv_goodbg = view.findViewById(R.id.iv_goodbg);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView tv_goods_gg = view.findViewById(R.id.tv_goods_gg);

        tv_name.setText(item.getGoods_name());

        // Shows unit price and count, not a total. For example, price "12" and num "3" give "12元 X
        // 3件".
        tv_money.setText(item.getPrice()+"元"+" X "+item.getNum()+"件");

        Glide.with(mContext).load(item.getPhoto()).into(iv_goodbg);

        if(!TextUtils.isEmpty(item.getKey_name())){
            tv_goods_gg.setText(item.getKey_name());
            tv_goods_gg.setVisibility(View.VISIBLE);
        }

        ll_body.addView(view);


        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClickDes(item, view);
                }
            }
        });


        // Both the button label and its callback follow the status. "2" reports a receipt
        // confirmation, "7" reports a review, and for any other status a tap does nothing.
        tv_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("2".equals(item.getStatus())){
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickSure(item, view);
                    }
                }else{
                    if("7".equals(item.getStatus())){
                        if (mOnItemButtonClick != null) {
                            mOnItemButtonClick.onButtonClickEvaluate(item, view);
                        }
                    }
                }
            }
        });
    }

    public interface OnItemButtonClick{
        void onButtonClickDes(GroupBuyingOrderListBean.ListData item,View view);
        void onButtonClickSure(GroupBuyingOrderListBean.ListData item,View view);
        void onButtonClickEvaluate(GroupBuyingOrderListBean.ListData item,View view);
    }

    /**
     * Replaces any earlier listener, including for rows already bound, because their handlers read
     * the field when tapped.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick){
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
