/*
 * Shows a product attached to a video: the shop header, a product card that can collapse to a
 * shopping-bag button, and a WebView loading the video URL. initData reads goods_id and creates
 * the view model, then onCreate requests the details. loadInfoData stores the response and fills
 * the views. Following the shop leads to loadGuanComplete, which requests the details again, so
 * the follow button is hidden once the shop comes back marked as followed. The follow and shop
 * buttons do nothing until the first response has arrived.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.VideoGoodsDetailsData;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IVideoGoodsDetailsView;
import com.valnora.laifucun.viewmodel.VideoGoodsDetailsVM;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 视频下方的商品
 */
public class VideoGoodsDetailsActivity extends BaseActivity implements View.OnClickListener, IVideoGoodsDetailsView {
    CircleImageView iv_header;
    TextView tv_shop_name, tv_shop_guan, tv_shop_car;
    TextView tv_goods_name, tv_goods_price, tv_goods_buy;
    TextView tv_shop_shop;
    ImageView iv_goods, iv_goods_close;
    RelativeLayout rl_goods_show;
    WebView webView;
    /**
     * Ensures only the first loadInfoData call loads the video; the reload after following the
     * shop would otherwise restart the WebView.
     */
    boolean isFirst = true;
    ImageView iv_back;
    String goods_id;
    VideoGoodsDetailsVM mVm;
    /**
     * Latest response; stays null until loadInfoData runs, which the shop buttons check before
     * use.
     */
    VideoGoodsDetailsData videoGoodsDetailsData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_goods_details);
        setTitle("");
        setHeadVisibility(View.GONE);
        try {
            // Depends on initData having set mVm and goods_id by this point.
            mVm.getInfoData(user_id, goods_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        iv_header = findViewById(R.id.iv_header);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        tv_shop_guan = findViewById(R.id.tv_shop_guan);
        tv_shop_guan.setOnClickListener(this);
        tv_shop_shop = findViewById(R.id.tv_shop_shop);
        tv_shop_shop.setOnClickListener(this);
        iv_goods_close = findViewById(R.id.iv_goods_close);
        iv_goods_close.setOnClickListener(this);
        tv_shop_car = findViewById(R.id.tv_shop_car);
        tv_shop_car.setOnClickListener(this);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_buy = findViewById(R.id.tv_goods_buy);
        tv_goods_buy.setOnClickListener(this);
        iv_goods = findViewById(R.id.iv_goods);
        rl_goods_show = findViewById(R.id.rl_goods_show);
        webView = findViewById(R.id.webView);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        goods_id = getIntent().getStringExtra("goods_id");
        mVm = new VideoGoodsDetailsVM(mContext, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.tv_shop_guan: //关注
                if (videoGoodsDetailsData == null) break;
                try {
                    mVm.getGuanData(user_id, videoGoodsDetailsData.getInfo().getShop_id());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_shop_shop: //店铺详情
                if (videoGoodsDetailsData == null) break;
                Intent intent1 = new Intent(mContext, ShopActivity.class);
                intent1.putExtra("shop_id", videoGoodsDetailsData.getInfo().getShop_id());
                startActivity(intent1);
                // Finishes after opening the shop, so going back skips this screen.
                finish();
                break;
            case R.id.iv_goods_close:   //关闭商品
                // Close and shopping-bag are inverses: one hides the card and shows the bag, the
                // other restores the card.
                tv_shop_car.setVisibility(View.VISIBLE);
                rl_goods_show.setVisibility(View.GONE);
                break;
            case R.id.tv_shop_car:  //购物袋
                tv_shop_car.setVisibility(View.GONE);
                rl_goods_show.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_goods_buy: //立即购买
                // Uses the goods_id from the intent, so buying works even before the details have
                // loaded.
                intent1 = new Intent(mContext, GoodsDetailsActivity.class);
                intent1.putExtra("goods_id", goods_id);
                intent1.putExtra("shop_type", "0");
                startActivity(intent1);
                finish();
                break;
        }
    }


    @Override
    public void loadInfoData(VideoGoodsDetailsData data, String message) {
        videoGoodsDetailsData = data;
        Glide.with(mContext).load(data.getInfo().getShop_logo()).into(iv_header);
        Glide.with(mContext).load(data.getInfo().getPhoto()).into(iv_goods);
        tv_shop_name.setText(data.getInfo().getShop_name());
        tv_goods_name.setText(data.getInfo().getTitle());
        // Prefixes the price with the currency string from resources.
        tv_goods_price.setText(getResources().getString(R.string.money) + data.getInfo().getMall_price());
        if (isFirst) {
            webView.loadUrl(data.getInfo().getVideo_url());
            isFirst = false;
        }
        // Only ever hides the follow button; no branch shows it again, so once hidden it stays
        // hidden for the life of this activity.
        if ("1".equals(data.getInfo().getShop_favorites())) {
            tv_shop_guan.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadGuanComplete(String messgae) {
        try {
            mVm.getInfoData(user_id, goods_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
