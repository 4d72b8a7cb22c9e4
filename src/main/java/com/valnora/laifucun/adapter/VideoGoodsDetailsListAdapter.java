/*
 * Binds each product-video row: shop logo, product photo, names and price go into the row's views.
 * The item's video loads into its WebView only at adapter position 0, and other rows are blanked.
 * That first WebView is kept in the field so setPlayStop can halt it, and setPlay switches
 * playback to another row's WebView, which then replaces the field. Follow, shop and buy taps go
 * to the OnItemButtonClick listener, and the cart button toggles an inline product panel within
 * the row.
 */
package com.valnora.laifucun.adapter;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoGoodsDetailsListAdapter extends BaseQuickAdapter<HomePageGoodsNewListBean.ListData, BaseViewHolder> {

    /**
     * The WebView of the row that plays: row 0's once it is bound, then the row setPlay was given.
     * Null until one of them happens.
     */
    WebView webView;

    /**
     * Listener for the three row buttons; while it is null, follow, shop and buy taps do nothing,
     * and the follow button is neither hidden nor the item updated.
     */
    OnItemButtonClick mOnItemButtonClick;

    public VideoGoodsDetailsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VideoGoodsDetailsListAdapter(int layoutResId, List<HomePageGoodsNewListBean.ListData> data) {
        super(layoutResId, data);
    }

    /**
     * 开始播放
     *
     * @param row the row on screen that is to play
     * @param video_url
     */
    public void setPlay(View row, String video_url){
        // row is null while the target is not laid out yet; then nothing changes.
        if (row != null) {
            // Overwrites the field, so a later setPlayStop acts on this row's WebView instead of
            // the one stored before.
            webView = row.findViewById(R.id.webView);
            webView.loadUrl(video_url);
        }
    }

    /**
     * 停止播放
     */
    public void setPlayStop(){
        // Same WebView as setPlay; the empty load comes first and stopLoading follows. Before any
        // row plays there is nothing to stop.
        if (webView != null) {
            webView.loadUrl("");
            webView.stopLoading();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageGoodsNewListBean.ListData item) {
        // The position drives the playback choice below; rows are recycled, so one WebView can be
        // bound at different positions over time.
        int adapterPosition = helper.getAdapterPosition();
        Log.e("test","adapterPosition="+adapterPosition);
        CircleImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        final TextView tv_shop_guan = helper.getView(R.id.tv_shop_guan);
        final TextView tv_shop_shop = helper.getView(R.id.tv_shop_shop);
        final TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        final TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        final TextView tv_goods_buy = helper.getView(R.id.tv_goods_buy);
        final TextView tv_shop_car = helper.getView(R.id.tv_shop_car);
        final RelativeLayout rl_goods_show = helper.getView(R.id.rl_goods_show);
        final ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageView iv_goods_close = helper.getView(R.id.iv_goods_close);
        // This local shadows the field; this.webView below refers to the field.
        WebView webView = helper.getView(R.id.webView);

        Glide.with(mContext).load(item.getShop_logo()).into(iv_header);
        Glide.with(mContext).load(item.getPhoto()).into(iv_goods);
        tv_shop_name.setText(item.getShop_name());
        tv_goods_name.setText(item.getTitle());
        tv_goods_price.setText(mContext.getResources().getString(R.string.money)+item.getMall_price());

        // Only position 0 starts its video at bind time and becomes the stored WebView. Every
        // other bound row stops loading and shows about:blank, so a recycled WebView that was
        // playing goes quiet when reused for a later row.
        if (adapterPosition==0){
            this.webView = webView;
            webView.loadUrl(item.getVideo_url());
        } else {
            webView.stopLoading();
            webView.loadUrl("about:blank");
        }

        // "1" hides the follow button here; any other value, including null, shows it.
        if ("1".equals(item.getShop_favorites())){
            tv_shop_guan.setVisibility(View.GONE);
        } else {
            tv_shop_guan.setVisibility(View.VISIBLE);
        }

        // The cart button and the product panel swap visibility: tapping the cart hides it and
        // shows the panel, and the close icon reverses that.
        tv_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_shop_car.setVisibility(View.GONE);
                rl_goods_show.setVisibility(View.VISIBLE);
            }
        });
        iv_goods_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_shop_car.setVisibility(View.VISIBLE);
                rl_goods_show.setVisibility(View.GONE);
            }
        });
        // Hides the button and writes "1" into the item before notifying the listener, so the row
        // stays hidden when it is rebound, even without a reload by the caller.
        tv_shop_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    tv_shop_guan.setVisibility(View.GONE);
                    item.setShop_favorites("1");
                    mOnItemButtonClick.onButtonGuanClick(item,v);
                }
            }
        });
        tv_shop_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonShopClick(item,v);
                }
            }
        });
        tv_goods_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonBuyClick(item,v);
                }
            }
        });
    }


    //关注、进店铺、购买
    public interface OnItemButtonClick {
        void onButtonGuanClick(HomePageGoodsNewListBean.ListData item, View view);

        void onButtonShopClick(HomePageGoodsNewListBean.ListData item, View view);

        void onButtonBuyClick(HomePageGoodsNewListBean.ListData item, View view);

    }

    /**
     * Can be set or replaced at any time; clicks read the field when they happen, so rows already
     * bound use the newest listener.
     */
    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

}
