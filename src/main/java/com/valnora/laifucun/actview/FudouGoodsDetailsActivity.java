/*
 * Shows one 福豆 goods item: a square image slider, the title, the price in 福豆 and cash, stock and
 * exchange counts, and HTML details in a WebView. initData reads goods_id from the intent and
 * builds the view model, then onCreate asks for the details. loadInfoData fills the screen and
 * keeps the reply in mData, which the buy button passes to FudouGoodsNewOrderActivity. A broadcast
 * action lets other screens close this one, and onDestroy removes that receiver.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IFudouGoodsDetailsView;
import com.valnora.laifucun.viewmodel.FudouGoodsDetailsVM;

import java.util.ArrayList;
import java.util.List;

public class FudouGoodsDetailsActivity extends BaseActivity implements View.OnClickListener, IFudouGoodsDetailsView {
    FudouGoodsDetailsVM mVm;
    TextView tv_left_back;
    RelativeLayout rl_banner;
    WebView webView;
    TextView tv_goods_name, tv_goods_price, tv_goods_nomal_price, tv_kucun, tv_xiandui, tv_yidui;
    TextView buy_now;
    String goods_id;
    /**
     * Latest details reply. It is null until loadInfoData runs and is sent as the "goods" extra
     * when buying.
     */
    FudouGoodsDetailsData mData;

    @Override
    protected void onDestroy() {
        // Removes the close receiver registered in onCreate under the same action string.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.finish.goods_details");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fudou_goods_details);
        MyUtils.setHalfTransparent((Activity) mContext);
        setTitle("商品详情");
        setHeadVisibility(View.GONE);
        // Relies on initData having set goods_id and mVm by the time setContentView returns; a
        // thrown HttpException is only printed.
        try {
            mVm.getInfoData(user_id,goods_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Any broadcast of this action finishes this screen, so another screen can close it
        // without holding a reference to it.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.finish.goods_details", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        rl_banner = findViewById(R.id.rl_banner);
        tv_left_back = findViewById(R.id.tv_left_back);
        tv_left_back.setOnClickListener(this);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_nomal_price = findViewById(R.id.tv_goods_nomal_price);
        buy_now = findViewById(R.id.buy_now);
        buy_now.setOnClickListener(this);
        webView = findViewById(R.id.webView);
        tv_kucun = findViewById(R.id.tv_kucun);
        tv_xiandui = findViewById(R.id.tv_xiandui);
        tv_yidui = findViewById(R.id.tv_yidui);
    }

    @Override
    protected void initData() {
        super.initData();
        // goods_id comes from the launching intent, as put there by the item click in
        // FudouAreaActivity; if the extra is missing it is null.
        goods_id = getIntent().getStringExtra("goods_id");
        mVm = new FudouGoodsDetailsVM(mContext,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left_back:
                finish();
                break;
            case R.id.buy_now:
                // The order screen gets the whole details object; a tap before loadInfoData has
                // run sends null.
                Intent intent = new Intent(mContext, FudouGoodsNewOrderActivity.class);
                intent.putExtra("goods",mData);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initSlider(List<String> mBanner) {
        // The slider is made square: its width fills the parent and its height is the screen width
        // in pixels, for example 1080 by 1080 on a screen 1080 pixels wide.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
        SliderLayout mSliderLayout = new SliderLayout(mContext);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();
        // The same URLs are wrapped as Image objects so a tap on any slide can hand the full set
        // to the preview screen.
        List<Image> mSelectedImages = new ArrayList<>();
        if (mBanner != null) {
            for (int i = 0; i < mBanner.size(); i++) {
                Image image = new Image();
                image.setPath(mBanner.get(i));
                mSelectedImages.add(image);
            }
            for (int i = 0; i < mBanner.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                textSliderView.image(mBanner.get(i));
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);
                // The anonymous listener needs a final copy of the index; it tells the preview
                // which image to open first.
                int finalI = i;
                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                        previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList) mSelectedImages);
                        previewIntent.putExtra("page", finalI);
                        startActivity(previewIntent);
                    }
                });
            }
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom); //设置指示器位置
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // Sets a 3000 ms interval, but the stopAutoCycle call right after keeps the slider from
        // turning on its own.
        mSliderLayout.setDuration(3000);
        mSliderLayout.stopAutoCycle();
        // Each call adds a new slider to rl_banner; with a null list the slider is still added,
        // with no slides.
        rl_banner.addView(mSliderLayout);

    }

    @Override
    public void loadInfoData(FudouGoodsDetailsData data, String message) {
        // Kept for the buy button, which forwards it to the order screen.
        mData=data;
        List<String> mBanner = data.getFace_pic();
        initSlider(mBanner);
        // The details HTML passes through MyUtils.getNewContent and is loaded with no base URL.
        webView.loadDataWithBaseURL(null, MyUtils.getNewContent(data.getDetails()), "text/html", "UTF-8", null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕
        webView.getSettings().setLoadsImagesAutomatically(true);
        tv_goods_name.setText(data.getTitle());
        // Only the exact string "0" counts as no cash. For example, integral 100 with price "5"
        // shows "100福豆+5元", while a price of "0.00" still shows the cash part.
        if("0".equals(data.getPrice())){//没有现金
            tv_goods_price.setText(data.getIntegral() + "福豆");
        }else {
            tv_goods_price.setText(data.getIntegral() + "福豆+" + data.getPrice() + "元");
        }
        // Stock, the per-user limit and the total exchanged are each shown behind their own label.
        tv_kucun.setText("库存：" + data.getNum());
        tv_xiandui.setText("个人限兑：" + data.getLimit_num());
        tv_yidui.setText("全部已兑：" + data.getExchange_num());
    }
}
