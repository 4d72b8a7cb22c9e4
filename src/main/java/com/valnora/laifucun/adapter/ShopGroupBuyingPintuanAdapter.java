/*
 * Lists group-buy participants with name, avatar and a countdown worked out from each item's end
 * and now times, minus an offset passed to setData. setData replaces the list and the offset
 * together and redraws every row, so each call with a new offset refreshes all countdowns at once.
 * Rows with time left show hours, minutes and seconds beside the status text taken from the
 * layout. Rows at or past zero show "拼团成功" on a grey background. Row taps go to an optional
 * listener along with the item.
 */
package com.valnora.laifucun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopGroupBuyingPintuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference is stored as given and not copied. getItemCount treats a null list as
     * empty.
     */
    private List<GroupBuyingGoodsDetailsListBean.ListData> mVlaues = new ArrayList<>();

    private Context context;
    private LayoutInflater mInflater;

    /**
     * Offset subtracted from every remaining time. Name and avatar are bound on every refresh,
     * whatever the offset.
     */
    private long mLL = 0;

    public ShopGroupBuyingPintuanAdapter(Context context) {
        this.context = context;
    }

    public ShopGroupBuyingPintuanAdapter(Context context, List<GroupBuyingGoodsDetailsListBean.ListData> shopList) {
        this.context = context;
        mVlaues = shopList;
    }

    /**
     * The offset is subtracted in the same unit as the item times, and the countdown math treats
     * that unit as seconds.
     */
    public void setData(List<GroupBuyingGoodsDetailsListBean.ListData> shopList,long ll) {
        mVlaues = shopList;
        mLL = ll;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        return new ShopViewHolder(mInflater.inflate(R.layout.item_shop_group_buying_pintuan, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        List<GroupBuyingGoodsDetailsListBean.ListData> goodsListBeans = mVlaues;
        if (holder instanceof ShopViewHolder) {
            final ShopViewHolder homeShopViewHolder = (ShopViewHolder) holder;

            homeShopViewHolder.tv_name.setText(goodsListBeans.get(position).getNickname());
            Glide.with(context).load(goodsListBeans.get(position).getFace()).into(homeShopViewHolder.civ_header);

            homeShopViewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemButtonClick != null) {
                        // The item is read from mVlaues at click time, using the position captured
                        // at bind time. If setData swapped the list since then, the lookup uses
                        // the new list.
                        mOnItemButtonClick.onButtonClickDes(mVlaues.get(position),view);
                    }
                }
            });

            Long l_now = Long.valueOf(goodsListBeans.get(position).getNow_time());
            Long l_end = Long.valueOf(goodsListBeans.get(position).getEnd_time());

            homeShopViewHolder.isCan = true;
            homeShopViewHolder.tv_time.setText("");
            // Example: end 100000, now 96339, offset 0 gives 3661. That yields hh=1, mm=1, ss=1,
            // shown as "还剩1小时1分钟1秒". Integer division already truncates, so Math.floor does not
            // change the value.
            Long time = l_end -l_now - mLL;
            // A result of zero or below counts as finished and takes the success branch.
            if (time > 0){
                int hh = (int) Math.floor(time / 60 / 60);
                long mm = (time / 60) % 60;
                long ss = time % 60;
                homeShopViewHolder.tv_time.setText("还剩"+hh+"小时"+mm+"分钟"+ss+"秒");
                // Putting back the text captured in the constructor undoes "拼团成功" if this holder
                // last showed a finished row.
                homeShopViewHolder.tv_status.setText(homeShopViewHolder.statusText);
                homeShopViewHolder.tv_status.setBackgroundResource(R.drawable.bg_circle_shape_red);
            }else{
                homeShopViewHolder.tv_time.setText("");
                homeShopViewHolder.tv_status.setText("拼团成功");
                homeShopViewHolder.tv_status.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        if (mVlaues != null && mVlaues.size() > 0) {
            return mVlaues.size();
        }
        return 0;
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder {

        private boolean isCan = true;

        private CircleImageView civ_header;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_status;
        private CharSequence statusText;

        private LinearLayout item;

        public ShopViewHolder(View itemView) {
            super(itemView);
            civ_header = (CircleImageView) itemView.findViewById(R.id.civ_header);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            // Captures the layout's original status text before any binding overwrites it, so live
            // rows can restore it.
            statusText = tv_status.getText();
            item = (LinearLayout) itemView.findViewById(R.id.item);
        }
    }

    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.mOnItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        void onButtonClickDes(GroupBuyingGoodsDetailsListBean.ListData item, View view);
    }

}
