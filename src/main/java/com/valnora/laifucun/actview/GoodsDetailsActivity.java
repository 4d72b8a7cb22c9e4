/*
 * Shows one product's detail page and lets the user buy it, add it to the cart, share it, contact
 * the shop, save it as a favorite or open its reviews and shop. Extras on the launching Intent set
 * the goods id and display flags. GoodsDetailsVM then loads the data and calls back through the
 * IGoodsDetailsView methods. loadInfoComplete stores the result in mData, which click handlers and
 * later callbacks read and change (spec price, favorite flag). Buying builds a one-item order list
 * for GoodsNewOrderActivity, while spec, cart and favorite requests go through the VM. A
 * BroadcastManager action lets other screens close this page.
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
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IGoodsDetailsView;
import com.valnora.laifucun.viewmodel.GoodsDetailsVM;
import com.valnora.laifucun.widget.DialogGoodsDetailsGG;
import com.valnora.laifucun.widget.DialogShare;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener, IGoodsDetailsView {

    /**
     * Passed to WxShareUtils.shareWeb by both share buttons in the share dialog.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * initSlider adds the SliderLayout it builds into this container.
     */
    RelativeLayout rl_banner;
    TextView tv_left_back;
    TextView buy_now;
    TextView tv_goods_name;
    TextView tv_goods_price;
    TextView tv_goods_nomal_price;
    TextView tv_fudou_num;
    TextView tv_ping_num;
    TextView tv_ping_bai;
    TextView tv_car;
    TextView tv_kefu;
    WebView webView;
    LinearLayout ll_evaluate_body;
    /**
     * Spec picker built again on each buy or cart tap when the goods has a filter spec;
     * loadGGComplete updates it only while it is showing.
     */
    DialogGoodsDetailsGG shopDetailsGGDialog;
    TextView shopdetail_express;
    TextView shopdetail_numsold;
    TextView shopdetail_num;
    TextView tv_goto_car;
    TextView tv_goto_share;
    TextView tv_shop;
    ImageView iv_shoucang;
    LinearLayout ll_shoucang;

    /**
     * goods_id and shop_type come from Intent extras in initData; shop_type "1" hides the cart and
     * share controls, and "0" together with isFromC changes the tv_car text.
     */
    String goods_id;
    String shop_type;
    GoodsDetailsVM mVm;
    /**
     * Null until loadInfoComplete runs; onClick ignores the taps that read it until then.
     */
    GoodsDetailsData mData;
    /**
     * Thumbnail of the first gallery picture, made when sharing and read by the share dialog
     * callbacks.
     */
    Bitmap bp = null;
    boolean isShowCar = true;
    boolean isFromC = false;
    /**
     * The default "1" is replaced in initData by the "shopType" extra, and getStringExtra returns
     * null when that extra is absent.
     */
    String shopType = "1";

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate; the action string must match the one used
        // there exactly.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.finish.goods_details");
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        MyUtils.setHalfTransparent((Activity) mContext);
        setTitle("商品详情");
        // Hides the base class header, because the layout supplies its own back control,
        // tv_left_back.
        setHeadVisibility(View.GONE);
        try {
            // Starts the details request, and the result arrives in loadInfoComplete. mVm,
            // goods_id and shopType must already be set by initData. A failure here is only
            // printed, and the page then stays empty, with data-dependent buttons inert.
            mVm.getInfoData(user_id, goods_id, shopType);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Any broadcast of this action through BroadcastManager finishes the activity; onDestroy
        // unregisters it.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.finish.goods_details", new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Binds the views and sets this activity as click listener on every control that onClick
        // handles.
        super.initView();
        rl_banner = (RelativeLayout) findViewById(R.id.rl_banner);
        tv_left_back = (TextView) findViewById(R.id.tv_left_back);
        tv_left_back.setOnClickListener(this);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);
        tv_goods_nomal_price = (TextView) findViewById(R.id.tv_goods_nomal_price);
        tv_fudou_num = (TextView) findViewById(R.id.tv_fudou_num);
        tv_ping_num = (TextView) findViewById(R.id.tv_ping_num);
        tv_ping_bai = (TextView) findViewById(R.id.tv_ping_bai);
        buy_now = (TextView) findViewById(R.id.buy_now);
        buy_now.setOnClickListener(this);
        ll_evaluate_body = (LinearLayout) findViewById(R.id.ll_evaluate_body);
        ll_evaluate_body.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webView);
        tv_car = (TextView) findViewById(R.id.tv_car);
        tv_car.setOnClickListener(this);
        tv_kefu = (TextView) findViewById(R.id.tv_kefu);
        tv_kefu.setOnClickListener(this);
        tv_goto_car = (TextView) findViewById(R.id.tv_goto_car);
        tv_goto_car.setOnClickListener(this);
        tv_goto_share = (TextView) findViewById(R.id.tv_goto_share);
        tv_goto_share.setOnClickListener(this);
        shopdetail_express = (TextView) findViewById(R.id.shopdetail_express);
        shopdetail_numsold = (TextView) findViewById(R.id.shopdetail_numsold);
        shopdetail_num = (TextView) findViewById(R.id.shopdetail_num);
        tv_shop = (TextView) findViewById(R.id.tv_shop);
        tv_shop.setOnClickListener(this);
        iv_shoucang = (ImageView) findViewById(R.id.iv_shoucang);
        ll_shoucang = (LinearLayout) findViewById(R.id.ll_shoucang);
        ll_shoucang.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        goods_id = getIntent().getStringExtra("goods_id");
        shop_type = getIntent().getStringExtra("shop_type");
        shopType = getIntent().getStringExtra("shopType");
        // When the callers leave these extras out, isShowCar defaults to true and isFromC to
        // false.
        isShowCar = getIntent().getBooleanExtra("isShowCar", true);
        isFromC = getIntent().getBooleanExtra("isFromC", false);
        // The VM gets this activity as its view, so its results come back through the
        // load*Complete callbacks.
        mVm = new GoodsDetailsVM(mContext, this);

        // The "shop_type" extra must be present, because equals is called on it. Cart, go-to-cart
        // and share are hidden when the type is "1" or the caller passed isShowCar false. For
        // example, type "0" with isShowCar true leaves all three visible.
        if (shop_type.equals("1") || !isShowCar) {
            tv_car.setVisibility(View.GONE);
            tv_goto_car.setVisibility(View.GONE);
            tv_goto_share.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        // Until details load, only the buy, cart, share, customer service and shop taps are
        // blocked. Back, reviews, go-to-cart and favorite still run.
        if (null == mData && (id == R.id.buy_now || id == R.id.tv_car || id == R.id.tv_goto_share || id == R.id.tv_kefu || id == R.id.tv_shop)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left_back:
                finish();
                break;
            case R.id.buy_now:
                // With a non-null filter spec the user first picks a spec in the dialog; otherwise
                // one unit is ordered straight away.
                if (null != mData.getInfo().getFilter_spec()) {
                    shopDetailsGGDialog = new DialogGoodsDetailsGG(mContext);
                    shopDetailsGGDialog.show();
                    // The dialog starts from the current mall price and receives the full goods
                    // data to build its spec choices.
                    shopDetailsGGDialog.upChangeGG_Price(mData.getInfo().getMall_price());
                    shopDetailsGGDialog.setData(mData);
                    shopDetailsGGDialog.setOnItemButtonClick(new DialogGoodsDetailsGG.OnItemButtonClick() {
                        @Override
                        public void onButtonClickChangeGG(String spec_key) {
                            try {
                                // Each spec change asks the VM for that spec's data, and
                                // loadGGComplete then updates the dialog's image and price.
                                mVm.getGGData(user_id, goods_id, spec_key);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onButtonClickAddBuy(String spec_key_id, String spec_key, int num) {
                            // Builds a list with one shop holding one item, with the chosen quantity,
                            // keyed by spec, and passes it under "goods" to GoodsNewOrderActivity.
                            CarListBean.InfoBean dd = new CarListBean.InfoBean();
                            ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<CarListBean.GoodsBean>();
                            CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
                            gg.setGoods_id(mData.getInfo().getGoods_id());
                            gg.setName(mData.getInfo().getTitle());
                            gg.setKey(spec_key_id);
                            gg.setKey_name(spec_key);
                            gg.setNumber(String.valueOf(num));
                            // Mall price as it stands in mData, which loadGGComplete overwrites
                            // with the price of the last spec fetched.
                            gg.setPrice(mData.getInfo().getMall_price());
                            gg.setImage(mData.getInfo().getPhoto());
                            gg.setFan_integral(mData.getInfo().getFan_integral());
                            list_goods.add(gg);
                            dd.setGoods(list_goods);
                            dd.setShop_id(mData.getInfo().getShop_id());
                            ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                            list_shop.add(dd);

                            Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
                            intent.putExtra("shop_type", shop_type);
                            intent.putExtra("shopType", shopType);
                            // The ArrayList goes through the Serializable overload of putExtra, so
                            // the beans must be serializable to reach the order screen.
                            intent.putExtra("goods", list_shop);
                            startActivity(intent);
                        }
                    });
                } else {
                    // No specs: a fixed quantity of "1" is sent, with no spec key or key name set.
                    CarListBean.InfoBean dd = new CarListBean.InfoBean();
                    ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<CarListBean.GoodsBean>();
                    CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
                    gg.setGoods_id(mData.getInfo().getGoods_id());
                    gg.setName(mData.getInfo().getTitle());
                    gg.setNumber("1");
                    gg.setPrice(mData.getInfo().getMall_price());
                    gg.setImage(mData.getInfo().getPhoto());
                    gg.setFan_integral(mData.getInfo().getFan_integral());
                    list_goods.add(gg);
                    dd.setGoods(list_goods);
                    dd.setShop_id(mData.getInfo().getShop_id());
                    ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                    list_shop.add(dd);

                    intent = new Intent(mContext, GoodsNewOrderActivity.class);
                    intent.putExtra("shop_type", shop_type);
                    intent.putExtra("shopType", shopType);
                    intent.putExtra("goods", list_shop);
                    startActivity(intent);
                }
                break;
            case R.id.ll_evaluate_body:
                // Needs only goods_id from the Intent, so it works before the details have loaded.
                intent = new Intent(mContext, GoodsEvaluateListActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
                break;
            case R.id.tv_car:
                // Same spec dialog as buying, but its confirm button sends an add-to-cart request
                // for the chosen spec id; loadAddCarComplete shows the result.
                if (null != mData.getInfo().getFilter_spec()) {
                    shopDetailsGGDialog = new DialogGoodsDetailsGG(mContext);
                    shopDetailsGGDialog.show();
                    shopDetailsGGDialog.upChangeGG_Price(mData.getInfo().getMall_price());
                    shopDetailsGGDialog.setData(mData);
                    shopDetailsGGDialog.setOnItemButtonClick(new DialogGoodsDetailsGG.OnItemButtonClick() {
                        @Override
                        public void onButtonClickChangeGG(String spec_key) {
                            try {
                                mVm.getGGData(user_id, goods_id, spec_key);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onButtonClickAddBuy(String spec_key_id, String spec_key, int num) {
                            try {
                                mVm.getAddCarData(user_id, goods_id, spec_key_id);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    try {
                        // Goods without specs are added with an empty spec id.
                        mVm.getAddCarData(user_id, goods_id, "");
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_goto_car:
                startActivity(new Intent(mContext, CarListActivity.class));
                break;
            case R.id.tv_goto_share:
                // Shares using the first gallery picture, so pic_list must hold at least one
                // entry. Glide decodes it as a Bitmap, taking the first frame of an animated image.
                Glide.with(mContext).asBitmap().load(mData.getInfo().getPic_list().get(0).getPhoto_url()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        Bitmap bm = resource;
                        // Kept in the field bp so that both share callbacks below use the same
                        // thumbnail.
                        bp = BitmapUtil.createBitmapThumbnail(bm, true);

                        final DialogShare dShsre = new DialogShare(mContext);
                        dShsre.show();
                        dShsre.setTitle("分享商品");
                        dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                            @Override
                            public void onButtonClickWxFriend(View view) {
                                // The last argument picks the target: 1 for the friend button, 2
                                // for the circle button below.
                                WxShareUtils.shareWeb(mContext, APP_ID, mData.getInfo().getFx_url(), mData.getInfo().getTitle(), mData.getInfo().getIntro(), bp, 1);
                                dShsre.dismiss();
                            }

                            @Override
                            public void onButtonClickWxCir(View view) {
                                WxShareUtils.shareWeb(mContext, APP_ID, mData.getInfo().getFx_url(), mData.getInfo().getTitle(), mData.getInfo().getIntro(), bp, 2);
                                dShsre.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_kefu:
                // Without an mc_code, ACTION_DIAL opens the dialer filled with the shop's mobile
                // number. It does not place the call, so no call permission is needed. With a
                // code, MyWeb3Activity opens a web chat page whose path carries the code, user id
                // and goods id.
                if (TextUtils.isEmpty(mData.getMc_code())) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mData.getInfo().getShop_mobile());
                    intent1.setData(data);
                    startActivity(intent1);
                } else {
                    intent = new Intent();
                    intent.setClass(mContext, MyWeb3Activity.class);
                    intent.putExtra("title", mData.getInfo().getShop_name());
                    intent.putExtra("content", "http://chat.example/chat/m/" + mData.getMc_code() + "/uid/" + user_id + "/gid/" + goods_id + "/goods_type/1");
                    startActivity(intent);
                }

                break;
            case R.id.ll_shoucang:
                try {
                    // Sends the favorite toggle; loadShouComplete flips the local flag and icon
                    // when it succeeds.
                    mVm.getShoucangData(user_id, goods_id, "1", "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_shop:
                intent = new Intent(mContext, ShopActivity.class);
                // The shop page is keyed by the shop id from the loaded details.
                intent.putExtra("shop_id", mData.getInfo().getShop_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadInfoComplete(GoodsDetailsData data, String messgae) {
        // Stored first, so click handlers and later callbacks see the loaded data.
        mData = data;
        initSlider(data.getInfo().getPic_list());
        // The description HTML goes through MyUtils.getNewContent and loads with a null base URL,
        // so relative links in it have no server to resolve against.
        webView.loadDataWithBaseURL(null, MyUtils.getNewContent(data.getInfo().getDetails()), "text/html", "UTF-8", null);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they have expired, and reads the
        // network only on a cache miss. The constant is static, reached here through the instance.
        webSettings.setCacheMode(webSettings.LOAD_CACHE_ELSE_NETWORK);

        // SINGLE_COLUMN makes the description content fit the screen width instead of scrolling
        // sideways.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadsImagesAutomatically(true);


        tv_goods_name.setText(data.getInfo().getTitle());
        tv_goods_price.setText(data.getInfo().getMall_price());
        tv_goods_nomal_price.setText("市场价：" + data.getInfo().getPrice());
        // The strike-through flag is OR'ed onto the existing paint flags, so anti-aliasing and
        // other flags already set are kept.
        tv_goods_nomal_price.getPaint().setFlags(tv_goods_nomal_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_ping_num.setText(data.getInfo().getTotalnum());
        // The rating percentage is set to a fixed "100", not read from the data.
        tv_ping_bai.setText("100");

        // Only the exact string "0" hides the bonus label; any other value is shown after the "赠送
        // " prefix.
        if ("0".equals(data.getInfo().getFan_integral())) {
            tv_fudou_num.setVisibility(View.GONE);
        } else {
            tv_fudou_num.setVisibility(View.VISIBLE);
            tv_fudou_num.setText("赠送 " + data.getInfo().getFan_integral());
        }

        shopdetail_express.setText("快递:" + data.getInfo().getExpress());
        shopdetail_num.setText("销量:" + data.getInfo().getSold_num());
        shopdetail_numsold.setText("库存:" + data.getInfo().getNum());

        // For shop type "0" opened with isFromC, the cart button's text is replaced by a
        // share-income line built from service_bfb.
        if (shop_type.equals("0") && isFromC) {
            tv_car.setText("站长区域内分享收益" + data.getInfo().getService_bfb() + "元");
        }

        // "1" shows the filled favorite icon, and any other value the outline; loadShouComplete
        // keeps this in step after each toggle.
        if ("1".equals(data.getInfo().getFavorites())) {
            iv_shoucang.setImageResource(R.drawable.icon_shoucang_pressed);
        } else {
            iv_shoucang.setImageResource(R.drawable.icon_shoucang);
        }

        //is_start_buy: 0已开始，1未开始，2已结束，3已售罄，4已下架
        if ("0".equals(data.getInfo().getIs_start_buy())) {
            // Only "0" enables the buy button; codes 1 to 4 disable it on a grey background with
            // their own label.
            buy_now.setBackgroundResource(R.color.color_app);
            buy_now.setEnabled(true);
            buy_now.setText("立即购买");
        } else if ("1".equals(data.getInfo().getIs_start_buy())) {
            buy_now.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            buy_now.setEnabled(false);
            buy_now.setText("未开始");
        } else if ("2".equals(data.getInfo().getIs_start_buy())) {
            buy_now.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            buy_now.setEnabled(false);
            buy_now.setText("已结束");
        } else if ("3".equals(data.getInfo().getIs_start_buy())) {
            buy_now.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            buy_now.setEnabled(false);
            buy_now.setText("已售罄");
        } else if ("4".equals(data.getInfo().getIs_start_buy())) {
            buy_now.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            buy_now.setEnabled(false);
            buy_now.setText("已下架");
        }
    }

    @Override
    public void loadGGComplete(GoodsDetailsGGData data, String messgae) {
        // Spec results are dropped when no dialog exists or it has been closed. While it shows,
        // the price is also written into mData, so a later order uses it. For example, a base of
        // 99.00 with a spec fetched at 109.00 orders at 109.00, and that price stays after the
        // dialog closes.
        if (null != shopDetailsGGDialog) {
            if (shopDetailsGGDialog.isShowing()) {
                shopDetailsGGDialog.upChangeGG(data.getSrc(), data.getPrice());
                mData.getInfo().setMall_price(data.getPrice());
            }
        }
    }

    @Override
    public void loadAddCarComplete(String messgae) {
        // Shows the server's message for the add-to-cart result as is.
        ToastUtils.show(mContext, messgae);
    }

    /**
     * 头部广告区加廣告圖片
     *
     * @param mBanner
     */
    private void initSlider(List<GoodsDetailsData.InfoBean.PicListBean> mBanner) {

        // The slider is made square, with its height equal to the screen width in pixels; a
        // 1080-pixel-wide screen gives 1080 by 1080.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
        SliderLayout mSliderLayout = new SliderLayout(mContext);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();
        // Holds every picture in gallery order, shared by all slides, so the preview can page
        // through the whole set.
        final List<Image> mSelectedImages = new ArrayList<>();
        if (null != mBanner) {
            for (int i = 0; i < mBanner.size(); i++) {
                Image image = new Image();
                image.setPath(mBanner.get(i).getPhoto_url());
                mSelectedImages.add(image);
            }
            for (int i = 0; i < mBanner.size(); i++) {

                DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                textSliderView.image(mBanner.get(i).getPhoto_url());
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                mSliderLayout.addSlider(textSliderView);
                // The loop index is copied into a final local so the anonymous listener can
                // capture it; each slide opens the preview at its own position.
                final int finalI = i;
                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {

                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                        // The cast holds because the list was created as an ArrayList, and Image
                        // must be Parcelable for the extra.
                        previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) mSelectedImages);
                        previewIntent.putExtra("page", finalI);
                        startActivity(previewIntent);
                    }
                });
            }
        }
        // With a null picture list the slider is still built and added, with no slides.
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setDuration(3000);
        // The 3000 ms duration is set, but auto cycling is stopped, so slides change only when the
        // user swipes.
        mSliderLayout.stopAutoCycle();
        rl_banner.addView(mSliderLayout);
    }

    @Override
    public void loadShouComplete(String messgae) {
        ToastUtils.show(mContext, messgae);
        // Each successful response flips the local favorite state and icon, whatever the message
        // says; mData must already be loaded.
        if ("1".equals(mData.getInfo().getFavorites())) {
            mData.getInfo().setFavorites("0");
            iv_shoucang.setImageResource(R.drawable.icon_shoucang);
        } else {
            mData.getInfo().setFavorites("1");
            iv_shoucang.setImageResource(R.drawable.icon_shoucang_pressed);
        }
    }
}
