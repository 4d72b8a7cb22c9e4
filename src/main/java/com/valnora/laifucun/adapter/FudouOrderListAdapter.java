/*
 * Binds orders priced in integral, plus an optional yun amount, to list rows. Each row shows the
 * exchange id, a status text from the audit code, the paid text, and one freshly inflated goods
 * view placed in ll_body. The bottom bar is hidden at the start of each bind and shown only for
 * audit "2". The row reports taps through onButtonClickDes. tv_btn_2 reports onButtonClickSure
 * only if the item's audit is "2" when it is tapped.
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
import com.valnora.laifucun.bean.FudouOrderListBean;

import java.util.List;

public class FudouOrderListAdapter extends BaseQuickAdapter<FudouOrderListBean.ListData, BaseViewHolder> {

    /**
     * May stay null. Each handler checks it at click time.
     */
    OnItemButtonClick mOnItemButtonClick;

    public FudouOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FudouOrderListAdapter(int layoutResId, List<FudouOrderListBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FudouOrderListBean.ListData item) {
        helper.getAdapterPosition();

        LinearLayout item_body = helper.getView(R.id.item_body);
        //goods_list
        LinearLayout ll_body = helper.getView(R.id.ll_body);
        //底部按钮
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        TextView view1 = helper.getView(R.id.tv_btn_1);
        TextView tv_btn_2 = helper.getView(R.id.tv_btn_2);

        // Hidden first because rows are recycled: a row last bound to an audit "2" order would
        // otherwise keep its button bar.
        ll_btn.setVisibility(View.GONE);

        helper.setText(R.id.tv_id,"订单ID:"+item.getExchange_id());

        // Audit codes: "0" unpaid, "1" awaiting shipment, "2" awaiting receipt (shows the
        // confirm-receipt button), "3" completed, "10" reissued. Cleared first so any other code,
        // or null, does not keep the text the recycled row held before.
        helper.setText(R.id.tv_status,"");
        if("0".equals(item.getAudit())){
            helper.setText(R.id.tv_status,"待付款");
        }else{
            if("1".equals(item.getAudit())){
                helper.setText(R.id.tv_status,"待发货");
            }else{
                if("2".equals(item.getAudit())){
                    helper.setText(R.id.tv_status,"待收货");

                    ll_btn.setVisibility(View.VISIBLE);
                    tv_btn_2.setVisibility(View.VISIBLE);
                    tv_btn_2.setText("确认收货");
                }else if("3".equals(item.getAudit())){
                    helper.setText(R.id.tv_status,"已完成");
                }else if("10".equals(item.getAudit())){
                    helper.setText(R.id.tv_status,"已补发");
                }
            }
        }
        helper.setText(R.id.tv_time,item.getCreate_time());
        // Audit "0" shows "未付款" whatever the amounts are. Otherwise the text is the integral with
        // "福豆", plus "+<yun>元" unless yun equals "0". For example, integral "200" and yun "5" give
        // "实际支付：200福豆+5元". A null yun is not "0", so it prints as "null".
        if("0".equals(item.getAudit())){
            helper.setText(R.id.tv_money_now,"未付款");
        }else{
            if("0".equals(item.getYun())){
                helper.setText(R.id.tv_money_now,"实际支付："+item.getIntegral()+"福豆");
            }else{
                helper.setText(R.id.tv_money_now,"实际支付："+item.getIntegral()+"福豆"+"+"+item.getYun()+"元");
            }
        }

        // Cleared before adding, so a recycled row holds one goods view instead of gaining one on
        // each bind.
        ll_body.removeAllViews();
        // Inflated again on every bind with a null parent, so the views found below always start
        // from the layout's defaults.
        View view = View.inflate (mContext, R.layout.item_order_goods_list, null);
        ImageView iv_goodbg = view.findViewById(R.id.iv_goodbg);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView tv_goods_gg = view.findViewById(R.id.tv_goods_gg);

        tv_name.setText(item.getGoods_title());

        // Uses the same integral-plus-yun rule as the paid text, without the "实际支付：" prefix.
        if("0".equals(item.getYun())){
            tv_money.setText(item.getIntegral()+"福豆");
        }else{
            tv_money.setText(item.getIntegral()+"福豆"+"+"+item.getYun()+"元");
        }

        Glide.with(mContext).load(item.getGoods_pic()).into(iv_goodbg);

        // tv_goods_gg is changed only when key_name has text. Otherwise it keeps the default from
        // the freshly inflated layout.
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


        // The listener is attached for every audit code, but the check inside makes a tap do
        // nothing unless the audit is "2".
        tv_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("2".equals(item.getAudit())){
                    if (mOnItemButtonClick != null) {
                        mOnItemButtonClick.onButtonClickSure(item, view);
                    }
                }
            }
        });
    }

    public interface OnItemButtonClick{
        void onButtonClickDes(FudouOrderListBean.ListData item,View view);
        void onButtonClickSure(FudouOrderListBean.ListData item,View view);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick){
        this.mOnItemButtonClick = onItemButtonClick;
    }
}
