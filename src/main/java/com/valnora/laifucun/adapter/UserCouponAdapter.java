/*
 * Shows coupon rows with amount, type name, title and an "有效期至" expiry line, styled by a mode set
 * with setDataType. Mode 1 uses one pair of coupon backgrounds with dark text and a visible "立即使用"
 * label. Mode 2 uses another pair with white text and hides that label. setData replaces the list
 * and refreshes. setDataType does not refresh, so a mode change only reaches rows bound after it.
 * Taps on a row body go to an optional listener with that row's item.
 */
package com.valnora.laifucun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.GoodsNewOrderData;

import java.util.ArrayList;
import java.util.List;

public class UserCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsNewOrderData.Downloads> mVlaues = new ArrayList<>();

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Defaults to 0. With 0 or any value besides 1 and 2, neither styling block runs, so
     * backgrounds and colors stay as the layout or the previously bound item left them.
     */
    private int mType;

    public UserCouponAdapter(Context context) {
        this.context = context;
    }

    public UserCouponAdapter(Context context, List<GoodsNewOrderData.Downloads> shopList) {
        this.context = context;
        mVlaues = shopList;
    }

    /**
     * The given list is stored as is. A null list shows zero rows.
     */
    public void setData(List<GoodsNewOrderData.Downloads> shopList) {
        mVlaues = shopList;
        notifyDataSetChanged();
    }

    public void setDataType(int type) {
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        return new ShopViewHolder(mInflater.inflate(R.layout.item_user_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        List<GoodsNewOrderData.Downloads> goodsListBeans = mVlaues;
        if (holder instanceof ShopViewHolder) {
            final ShopViewHolder homeShopViewHolder = (ShopViewHolder) holder;
            homeShopViewHolder.tv_money.setText(mVlaues.get(position).getReduce_price());
            homeShopViewHolder.tv_des.setText(mVlaues.get(position).getType_name());
            homeShopViewHolder.tv_title.setText(mVlaues.get(position).getTitle());
            homeShopViewHolder.tv_time.setText("有效期至"+mVlaues.get(position).getExpire_date());

            // The two checks are separate ifs, not else-if, but at most one can match. Each sets
            // the same set of properties, so a recycled row switched between modes 1 and 2 is
            // fully restyled.
            if(mType == 1){
                homeShopViewHolder.rl_left.setBackgroundResource(R.drawable.icon_coupon_bg1);
                homeShopViewHolder.rl_right.setBackgroundResource(R.drawable.icon_coupon_bg2);
                homeShopViewHolder.tv_des2.setText("立即使用");
                homeShopViewHolder.tv_des2.setVisibility(View.VISIBLE);
                homeShopViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.color_gray_333));
                homeShopViewHolder.tv_time.setTextColor(context.getResources().getColor(R.color.color_gray_333));
                homeShopViewHolder.tv_des2.setTextColor(context.getResources().getColor(R.color.color_gray_333));
            }

            if(mType == 2){
                homeShopViewHolder.rl_left.setBackgroundResource(R.drawable.icon_coupon_bg4);
                homeShopViewHolder.rl_right.setBackgroundResource(R.drawable.icon_coupon_bg5);
                // INVISIBLE keeps the label's space in the layout, so the right panel keeps the
                // same size as in mode 1.
                homeShopViewHolder.tv_des2.setVisibility(View.INVISIBLE);
                homeShopViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.color_white));
                homeShopViewHolder.tv_time.setTextColor(context.getResources().getColor(R.color.color_white));
                homeShopViewHolder.tv_des2.setTextColor(context.getResources().getColor(R.color.color_white));
            }

            homeShopViewHolder.item_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemButtonClick != null) {
                        // Looks up the item at click time from the current list with the bind-time
                        // position.
                        mOnItemButtonClick.onButtonClickDes(mVlaues.get(position),view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mVlaues != null && mVlaues.size() > 0) {
            return mVlaues.size();
        }
        return 0;
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_money;
        private TextView tv_des2;
        private TextView tv_des;
        private TextView tv_title;
        private TextView tv_time;

        private RelativeLayout rl_left;
        private RelativeLayout rl_right;
        private LinearLayout item_body;

        /**
         * View lookups run once per holder and are reused on every bind.
         */
        public ShopViewHolder(View itemView) {
            super(itemView);
            item_body = (LinearLayout) itemView.findViewById(R.id.item_body);
            rl_left = (RelativeLayout) itemView.findViewById(R.id.rl_left);
            rl_right = (RelativeLayout) itemView.findViewById(R.id.rl_right);

            tv_des2 = (TextView) itemView.findViewById(R.id.tv_des2);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        void onButtonClickDes(GoodsNewOrderData.Downloads item, View view);
    }

}
