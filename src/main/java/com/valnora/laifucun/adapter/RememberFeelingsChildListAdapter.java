/*
 * Binds the entry rows nested inside one group of RememberFeelingsListAdapter: a Glide-loaded
 * photo, two text lines and a signed, coloured amount. Both a tap and a long press on the row body
 * report the entry's id through the OnItemButtonClick registered with setOnItemButtonClick.
 */
package com.valnora.laifucun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.RememberFeelingListBean;

import java.util.List;

public class RememberFeelingsChildListAdapter extends BaseQuickAdapter<RememberFeelingListBean.ShuBean, BaseViewHolder> {
    public RememberFeelingsChildListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RememberFeelingsChildListAdapter(int layoutResId, @Nullable List<RememberFeelingListBean.ShuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RememberFeelingListBean.ShuBean item) {
        helper.getAdapterPosition();
        Glide.with(mContext)
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_title, item.getQudao());
        helper.setText(R.id.tv_des, item.getYong());

        TextView tv_money = helper.getView(R.id.tv_money);
        // Type "1" shows the amount with a plus sign in color_app. Any other type shows a minus
        // sign in color_gray_333, e.g. money "12" with type "2" reads "-12".
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_money, "+" + item.getMoney());
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_app));
        } else {
            helper.setText(R.id.tv_money, "-" + item.getMoney());
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_gray_333));
        }

        LinearLayout item_body = helper.getView(R.id.item);
        item_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain tap goes to onButtonDesClick with the entry id. The listener must be set
                // before the first tap because it is called without a null check.
                mOnItemButtonClick.onButtonDesClick(item.getId(), view);
            }
        });

        item_body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as consumed, so the row's normal click does
                // not also fire after onButtonDelClick.
                mOnItemButtonClick.onButtonDelClick(item.getId(), view);
                return true;
            }
        });
    }

    /**
     * Listener shared by every row of this adapter. RememberFeelingsListAdapter sets it so that
     * events are forwarded into its own listener.
     */
    OnItemButtonClick mOnItemButtonClick;

    //声明自定义的接口
    public interface OnItemButtonClick{
        void onButtonDesClick(String id, View view);
        void onButtonDelClick(String id, View view);
    }

    //定义方法并传给外面的使用者
    public void setOnItemButtonClick(OnItemButtonClick buttonClick){
        this.mOnItemButtonClick = buttonClick;
    }
}
