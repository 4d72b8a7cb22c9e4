/*
 * Shows one product's details. On creation it asks PreferredGoodsDetailsVM for the goods info, and
 * the view model calls back into loadInfoComplete, which stores mData and fills the image banner,
 * the HTML description WebView and the price labels. Most clicks do nothing until mData is loaded.
 * Buying either builds a one-shop, one-item order list and opens GoodsNewOrderActivity at once, or
 * first shows a spec dialog whose spec changes go through the view model and return in
 * loadGGComplete. Sharing waits for the shop logo as a thumbnail, then offers two WeChat targets
 * and reports the share through the view model. A broadcast action registered in onCreate and
 * removed in onDestroy closes this screen.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.bean.GoodsDetailsData;
import com.valnora.laifucun.bean.GoodsDetailsGGData;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IGoodsDetailsView;
import com.valnora.laifucun.viewmodel.PreferredGoodsDetailsVM;
import com.valnora.laifucun.widget.DialogGoodsDetailsGG;
import com.valnora.laifucun.widget.DialogShare;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IGoodsDetailsView so the view model can hand results back through the load*Complete
 * callbacks, which run independently of the click handlers that trigger them.
 */
public class PreferredGoodsDetailsActivity extends BaseActivity implements View.OnClickListener,IGoodsDetailsView{

    RelativeLayout rl_banner;
    TextView tv_kefu;
    TextView tv_left_back;
    TextView tv_goods_name;
    TextView tv_goods_price;
    TextView tv_goods_nomal_price;
    TextView tv_fudou_num;
    TextView tv_ping_num;
    TextView buy_now;
    TextView share_now;
    TextView tv_ping_bai;
    LinearLayout ll_evaluate_body;
    WebView webView;
    PreferredGoodsDetailsVM mVm;
    /**
     * Sent to GoodsNewOrderActivity as the "shop_type" extra, alongside the fixed "shopType" value
     * "10" in both buy paths.
     */
    String shop_type="3";

    String goods_id;
    /**
     * Read from the launching intent and forwarded unchanged to the order screen; it may be null
     * if the caller did not supply it.
     */
    String fx_user_id;

    /**
     * Stays null until loadInfoComplete runs; buy, share and customer-service clicks check it
     * first, and loadGGComplete overwrites its mall price.
     */
    GoodsDetailsData mData;
    /**
     * Thumbnail of the shop logo, rebuilt on every share tap and passed to both WeChat share
     * targets.
     */
    Bitmap bp=null;
    /**
     * Holds the most recent spec dialog so loadGGComplete can push a spec's image and price into
     * it while it is still showing.
     */
    DialogGoodsDetailsGG shopDetailsGGDialog;

    @Override
    protected void onDestroy() {
        // Uses the same action string as the receiver registered in onCreate, so that receiver
        // does not outlive this activity.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.finish.goods_details");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_goods_details);
        // The cast only works because mContext refers to this Activity.
        MyUtils.setHalfTransparent((Activity) mContext);
        setTitle("商品详情");
        setHeadVisibility(View.GONE);
        // Expects initData to have already created mVm and read goods_id. A failed request is only
        // printed, which leaves the views empty and mData null.
        try {
            mVm.getInfoData(user_id,goods_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // A broadcast on this action finishes the screen; the string must stay identical to the
        // one destroyed in onDestroy.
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
        rl_banner=findViewById(R.id.rl_banner);
        tv_left_back=findViewById(R.id.tv_left_back);
        tv_left_back.setOnClickListener(this);

        tv_goods_name=findViewById(R.id.tv_goods_name);
        tv_goods_price=findViewById(R.id.tv_goods_price);
        tv_goods_nomal_price=findViewById(R.id.tv_goods_nomal_price);

        tv_fudou_num=findViewById(R.id.tv_fudou_num);
        tv_ping_num=findViewById(R.id.tv_ping_num);
        tv_ping_bai=findViewById(R.id.tv_ping_bai);


        buy_now=findViewById(R.id.buy_now);
        buy_now.setOnClickListener(this);

        share_now=findViewById(R.id.share_now);
        share_now.setOnClickListener(this);

        ll_evaluate_body=findViewById(R.id.ll_evaluate_body);
        ll_evaluate_body.setOnClickListener(this);

        webView=findViewById(R.id.webView);

        tv_kefu=findViewById(R.id.tv_kefu);
        tv_kefu.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        goods_id=getIntent().getStringExtra("goods_id");
        fx_user_id=getIntent().getStringExtra("fx_user_id");
        // Defaults to false, which selects the share-enabled labels in loadInfoComplete.
        from_yellow_car=getIntent().getBooleanExtra("from_yellow_car",false);
        mVm=new PreferredGoodsDetailsVM(mContext,this);
    }

    boolean from_yellow_car=false;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buy_now:
                if (mData==null) break;
                // A non-null filter spec means the user must pick a spec before ordering, so the
                // dialog is shown instead of going straight to the order screen.
                if (mData.getInfo().getFilter_spec()!=null){
                    shopDetailsGGDialog = new DialogGoodsDetailsGG(mContext);
                    shopDetailsGGDialog.show();
                    // The dialog first shows the base mall price; later spec choices replace it
                    // through loadGGComplete.
                    shopDetailsGGDialog.upChangeGG_Price(mData.getInfo().getMall_price());
                    shopDetailsGGDialog.setData(mData);
                    shopDetailsGGDialog.setOnItemButtonClick(new DialogGoodsDetailsGG.OnItemButtonClick() {
                        @Override
                        public void onButtonClickChangeGG(String spec_key) {
                            try {
                                // The price for this spec arrives asynchronously in
                                // loadGGComplete, which updates the dialog and mData.
                                mVm.getGGData(user_id,goods_id,spec_key);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onButtonClickAddBuy(String spec_key_id,String spec_key, int num) {
                            // Builds the same one-shop, one-item list as the no-spec branch, but
                            // with the chosen spec key, spec name and quantity. The price comes
                            // from mData, so if the last spec lookup returned "59", the order is
                            // priced at "59".
                            CarListBean.InfoBean dd=new CarListBean.InfoBean();
                            ArrayList<CarListBean.GoodsBean> list_goods=new ArrayList<CarListBean.GoodsBean>();
                            CarListBean.GoodsBean gg=new CarListBean.GoodsBean();
                            gg.setGoods_id(mData.getInfo().getGoods_id());
                            gg.setName(mData.getInfo().getTitle());
                            gg.setKey(spec_key_id);
                            gg.setKey_name(spec_key);
                            gg.setNumber(String.valueOf(num));
                            gg.setPrice(mData.getInfo().getMall_price());
                            gg.setImage(mData.getInfo().getPhoto());
                            gg.setFan_integral(mData.getInfo().getFan_integral());
                            list_goods.add(gg);

                            dd.setGoods(list_goods);
                            dd.setShop_id(mData.getInfo().getShop_id());
                            ArrayList<CarListBean.InfoBean> list_shop=new ArrayList<CarListBean.InfoBean>();
                            list_shop.add(dd);
                            Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
                            intent.putExtra("shop_type",shop_type);
                            intent.putExtra("goods",list_shop);
                            intent.putExtra("shopType","10");
                            intent.putExtra("fx_user_id",fx_user_id);
                            startActivity(intent);
                        }
                    });
                }else {
                    // Without specs there is no key or key name, and the quantity is fixed at "1".
                    CarListBean.InfoBean dd=new CarListBean.InfoBean();
                    ArrayList<CarListBean.GoodsBean> list_goods=new ArrayList<CarListBean.GoodsBean>();
                    CarListBean.GoodsBean gg=new CarListBean.GoodsBean();
                    gg.setGoods_id(mData.getInfo().getGoods_id());
                    gg.setName(mData.getInfo().getTitle());
                    gg.setNumber("1");
                    gg.setPrice(mData.getInfo().getMall_price());
                    gg.setImage(mData.getInfo().getPhoto());
                    gg.setFan_integral(mData.getInfo().getFan_integral());
                    list_goods.add(gg);

                    dd.setGoods(list_goods);
                    dd.setShop_id(mData.getInfo().getShop_id());
                    ArrayList<CarListBean.InfoBean> list_shop=new ArrayList<CarListBean.InfoBean>();
                    list_shop.add(dd);
                    Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
                    intent.putExtra("shop_type",shop_type);
                    intent.putExtra("goods",list_shop);
                    intent.putExtra("shopType","10");
                    intent.putExtra("fx_user_id",fx_user_id);
                    startActivity(intent);
                }

                break;
            case R.id.ll_evaluate_body:
                // Only needs goods_id from the intent, so it works even before the details have
                // loaded.
                Intent intent = new Intent(mContext, GoodsEvaluateListActivity.class);
                intent.putExtra("goods_id",goods_id);
                startActivity(intent);
                break;
            case R.id.share_now:
                if (mData==null) break;
                // The share dialog is created inside onResourceReady, so it appears only after
                // Glide has delivered the logo bitmap.
                Glide.with(mContext)
                        .asBitmap()
                        .load(mData.getInfo().getShop_logo()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Glide decodes the logo as a Bitmap, taking the first frame of animated images.
                        Bitmap bm=resource;
                        // Stored in the field so both share callbacks below read the same
                        // thumbnail.
                        bp= BitmapUtil.createBitmapThumbnail(bm,true);

                        final DialogShare dShsre=new DialogShare(mContext);
                        dShsre.show();
                        dShsre.setTitle("分享");
                        dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                            @Override
                            public void onButtonClickWxFriend(View view) {
                                // The friend button passes 1 as the last argument and the other
                                // button passes 2; otherwise the two handlers are identical.
                                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID",mData.getInfo().getFx_url() ,  mData.getInfo().getShop_name()
                                        , mData.getInfo().getTitle(), bp, 1);
                                dShsre.dismiss();
                                try {
                                    // The share is reported to the server after the dialog is
                                    // dismissed; a request failure is only printed.
                                    mVm.getAddGoodsShareData(user_id,goods_id);
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onButtonClickWxCir(View view) {
                                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID",mData.getInfo().getFx_url() ,  mData.getInfo().getShop_name()
                                        , mData.getInfo().getTitle(), bp, 2);
                                dShsre.dismiss();
                                try {
                                    mVm.getAddGoodsShareData(user_id,goods_id);
                                } catch (HttpException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });
                break;
            case R.id.tv_kefu:
                if (mData==null) break;
                // With no mc_code the shop's mobile number opens in the dialer through
                // ACTION_DIAL, which does not place the call. Otherwise a chat web page is opened,
                // built from mc_code, user_id and goods_id.
                if (TextUtils.isEmpty(mData.getMc_code())){
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mData.getInfo().getShop_mobile());
                    intent2.setData(data);
                    startActivity(intent2);
                }else {
                    intent=new Intent();
                    intent.setClass(mContext, MyWeb3Activity.class);
                    intent.putExtra("title",mData.getInfo().getShop_name());
                    intent.putExtra("content","http://chat.example/chat/m/"+mData.getMc_code()+"/uid/"+user_id+"/gid/"+goods_id+"/goods_type/1");
                    startActivity(intent);
                }
                break;
            case R.id.tv_left_back:
                finish();
                break;
        }
    }



    @Override
    public void loadInfoComplete(GoodsDetailsData data, String messgae) {
        mData=data;
        initSlider(data.getInfo().getPic_list());
        // The description HTML is passed through MyUtils.getNewContent and loaded with no base
        // URL, so relative links in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, MyUtils.getNewContent(data.getInfo().getDetails()), "text/html", "UTF-8", null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadsImagesAutomatically(true);

        tv_goods_name.setText(data.getInfo().getTitle());

        tv_goods_price.setText(data.getInfo().getMall_price());
        tv_goods_nomal_price.setText("市场价："+data.getInfo().getPrice());
        // OR-ing the flag keeps the paint's existing flags and adds strike-through to the market
        // price.
        tv_goods_nomal_price.getPaint().setFlags(tv_goods_nomal_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tv_ping_num.setText(data.getInfo().getTotalnum());
        // The percentage label always shows "100", whatever the data contains.
        tv_ping_bai.setText("100");
        // Only the exact string "0" hides the reward label; any other value, such as "0.00", is
        // shown after the "赠送 " prefix.
        if ("0".equals(data.getInfo().getFan_integral())){
            tv_fudou_num.setVisibility(View.GONE);
        }else {
            tv_fudou_num.setVisibility(View.VISIBLE);
            tv_fudou_num.setText("赠送 "+data.getInfo().getFan_integral());
        }
        // Coming from the cart gives a plain buy label and hides sharing. Otherwise both labels
        // embed fx_jian_price, so "5" gives "购买省5元" and "分享赚5元".
        if (from_yellow_car){
            buy_now.setText("立即购买");
            share_now.setVisibility(View.GONE);
        }else {
            share_now.setVisibility(View.VISIBLE);
            buy_now.setText("购买省"+data.getInfo().getFx_jian_price()+"元");
            share_now.setText("分享赚"+data.getInfo().getFx_jian_price()+"元");
        }


    }

    @Override
    public void loadGGComplete(GoodsDetailsGGData data, String messgae) {
        // A reply that arrives after the dialog was closed is dropped, and mData is left
        // unchanged.
        if (shopDetailsGGDialog!=null&&shopDetailsGGDialog.isShowing()){
            shopDetailsGGDialog.upChangeGG(data.getSrc(),data.getPrice());
            // Saving the spec price here lets onButtonClickAddBuy put it on the order line.
            mData.getInfo().setMall_price(data.getPrice());
        }
    }

    @Override
    public void loadAddCarComplete(String messgae) {

    }

    @Override
    public void loadShouComplete(String messgae) {

    }


    /**
     * Creates a new SliderLayout on each call and appends it to rl_banner. With a null list it
     * still adds an empty slider.
     */
    private void initSlider( List<GoodsDetailsData.InfoBean.PicListBean> mBanner) {

        DisplayMetrics metric = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        // square banner: height equals screen width
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        SliderLayout mSliderLayout=new SliderLayout(mContext);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();
        // Holds the same photo URLs in the same order as the slides, so slide index i matches
        // preview page i.
        final List<Image> mSelectedImages = new ArrayList<>();
        if (mBanner != null) {
            for (int i = 0; i < mBanner.size(); i++) {
                Image image=new Image();
                image.setPath(mBanner.get(i).getPhoto_url());
                mSelectedImages.add(image);
            }

            for (int i = 0; i < mBanner.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                textSliderView.image(mBanner.get(i).getPhoto_url());
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);
                // Copying the index into a final local lets the click listener open the preview at
                // the tapped image.
                final int finalI1 = i;
                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                        previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList) mSelectedImages);
                        previewIntent.putExtra("page", finalI1);
                        startActivity(previewIntent);
                    }
                });
            }
        }

        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setDuration(3000);
        // Auto-cycling is stopped right after the 3000 ms duration is set, so the banner does not
        // advance on its own.
        mSliderLayout.stopAutoCycle();
        rl_banner.addView(mSliderLayout);
    }
}
