/*
 * Shows the detail page for a limited-time, hot-item or presale product. It requests the details
 * through BuyLimitGoodsDetailsVM, and when loadInfoComplete arrives it fills the banner, the HTML
 * description, the prices, the countdown and the buyer avatars. Clicks lead to share, buy,
 * customer service, reviews, buyers and favorite. Those actions read mData, which loadInfoComplete
 * sets and which loadGGComplete and loadShouComplete later change. A Timer counts midTime down on
 * a background thread and posts to handler on the main thread: message 1 redraws the clock, and
 * message 2 at zero reloads the details. That reload runs setTimeText again, which restarts the
 * cycle.
 */
package com.valnora.laifucun.actview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import com.valnora.laifucun.viewmodel.BuyLimitGoodsDetailsVM;
import com.valnora.laifucun.widget.DialogGoodsDetailsGG;
import com.valnora.laifucun.widget.DialogShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 限购 预售 爆款 详情
 */
public class BuyLimitGoodsDetailsActivity extends BaseActivity implements View.OnClickListener, IGoodsDetailsView {
    TextView tv_left_back;
    TextView tv_goto_share;
    TextView tv_goods_name;
    TextView tv_goods_price;
    TextView tv_goods_nomal_price;
    TextView tv_fudou_num;
    TextView tv_ping_num;
    TextView tv_ping_bai;
    TextView buy_now;
    TextView tv_kefu;
    TextView shopdetail_price;
    TextView shopdetail_numsold;
    TextView shopdetail_price_normal;
    TextView shopdetail_kucun;
    ImageView iv_yushou;
    TextView tv_body_des1;     // 限时抢购、今日爆款、预售专区
    TextView tv_body_des2;
    TextView shopdetail_time_over1, shopdetail_time_over2, shopdetail_time_over3;//倒计时
    LinearLayout ll_time_over;
    private TextView tv_people_num;   // X人已下单
    LinearLayout ll_evaluate_body;
    private LinearLayout ll_people_body;
    LinearLayout ll_shoucang;
    private LinearLayout ll_user_body;
    ImageView iv_shoucang;

    String goods_id;
    WebView webView;
    RelativeLayout rl_banner;
    private SliderLayout mBannerSlider;
    GoodsDetailsData mData;
    BuyLimitGoodsDetailsVM mVm;
    DialogGoodsDetailsGG shopDetailsGGDialog;

    /**
     * Set in onCreate from shopType: "0" when shopType is "8" or "9", otherwise "1". It goes to
     * the order page as the "shop_type" extra.
     */
    String shop_type = "4";   // 商品来源
    /**
     * Thumbnail of the first product picture, built when sharing starts; both share buttons send
     * this bitmap.
     */
    Bitmap bp = null;
    /**
     * Overwritten in initData with the intent's "shopType" extra. onCreate then turns any value
     * other than "8" or "9" into "4", and the later type checks and the order extras depend on
     * that.
     */
    String shopType = "4";      // 4限时抢购 8今日爆款 9预售专区

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.finish.goods_details");
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buylimit_goods_details);
        MyUtils.setHalfTransparent((Activity) mContext);
        setTitle("商品详情");
        setHeadVisibility(View.GONE);

        // Example: shopType "9" gives shop_type "0" and keeps "9"; shopType "5" gives shop_type
        // "1" and is reset to "4". The request below sends this normalized shopType.
        if (shopType.equals("8"))
            shop_type = "0";
        else if (shopType.equals("9"))
            shop_type = "0";
        else {
            shop_type = "1";
            shopType = "4";
        }

        // The result arrives in loadInfoComplete, which fills mData. The click handlers that read
        // mData do nothing until that load has finished.
        try {
            mVm.getInfoData(user_id, goods_id, shopType);
        } catch (HttpException e) {
            e.printStackTrace();
        }

        // Any other screen that sends this action closes this detail page; onDestroy removes the
        // registration under the same action name.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.finish.goods_details", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BuyLimitGoodsDetailsActivity.this.finish();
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
        tv_fudou_num = findViewById(R.id.tv_fudou_num);
        tv_ping_num = findViewById(R.id.tv_ping_num);
        tv_ping_bai = findViewById(R.id.tv_ping_bai);
        buy_now = findViewById(R.id.buy_now);
        buy_now.setOnClickListener(this);
        ll_evaluate_body = findViewById(R.id.ll_evaluate_body);
        ll_evaluate_body.setOnClickListener(this);

        webView = findViewById(R.id.webView);
        shopdetail_price = findViewById(R.id.shopdetail_price);
        shopdetail_price_normal = findViewById(R.id.shopdetail_price_normal);
        shopdetail_numsold = findViewById(R.id.shopdetail_numsold);
        shopdetail_kucun = findViewById(R.id.shopdetail_kucun);
        tv_body_des1 = findViewById(R.id.tv_body_des1);
        tv_body_des2 = findViewById(R.id.tv_body_des2);
        shopdetail_time_over1 = findViewById(R.id.shopdetail_time_over1);
        shopdetail_time_over2 = findViewById(R.id.shopdetail_time_over2);
        shopdetail_time_over3 = findViewById(R.id.shopdetail_time_over3);
        ll_time_over = findViewById(R.id.ll_time_over);
        tv_kefu = findViewById(R.id.tv_kefu);
        tv_kefu.setOnClickListener(this);

        ll_people_body = findViewById(R.id.ll_people_body);
        ll_people_body.setOnClickListener(this);
        ll_user_body = findViewById(R.id.ll_user_body);
        tv_people_num = findViewById(R.id.tv_people_num);

        iv_yushou = findViewById(R.id.iv_yushou);
        tv_goto_share = findViewById(R.id.tv_goto_share);
        tv_goto_share.setOnClickListener(this);

        iv_shoucang = findViewById(R.id.iv_shoucang);
        ll_shoucang = findViewById(R.id.ll_shoucang);
        ll_shoucang.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        goods_id = getIntent().getStringExtra("goods_id");
        shopType = getIntent().getStringExtra("shopType");

        mVm = new BuyLimitGoodsDetailsVM(mContext, this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (null == mData && (id == R.id.tv_goto_share || id == R.id.buy_now || id == R.id.tv_kefu)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left_back:
                 finish();
                break;

            // The share dialog opens only inside onResourceReady, so nothing appears until Glide
            // has delivered the first picture as a bitmap.
            case R.id.tv_goto_share:

                // The first picture becomes the share thumbnail, so pic_list must not be empty.
                // Glide decodes it as a Bitmap, taking the first frame of an animated image.
                Glide.with(mContext).asBitmap().load(mData.getInfo().getPic_list().get(0).getPhoto_url()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bm = resource;
                        // The thumbnail is stored in the field bp so that the dialog's button
                        // callbacks, which run later, can send it.
                        bp = BitmapUtil.createBitmapThumbnail(bm, true);

                        final DialogShare dShsre = new DialogShare(mContext);
                        dShsre.show();
                        dShsre.setTitle("分享商品");
                        dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                            @Override
                            public void onButtonClickWxFriend(View view) {
                                // Shares the page link from fx_url with the title and intro. The
                                // two buttons differ only in the final argument: 1 here and 2 for
                                // the other button.
                                WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", mData.getInfo().getFx_url(), mData.getInfo().getTitle(), mData.getInfo().getIntro(), bp, 1);
                                dShsre.dismiss();
                            }

                            @Override
                            public void onButtonClickWxCir(View view) {
                                WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", mData.getInfo().getFx_url(), mData.getInfo().getTitle(), mData.getInfo().getIntro(), bp, 2);
                                dShsre.dismiss();
                            }
                        });
                    }
                });
                break;

            case R.id.buy_now:

                // A product with a spec filter first opens the spec dialog, showing the current
                // mall price. A product without one goes straight to the order page.
                if (mData.getInfo().getFilter_spec() != null) {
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
                            //  立即购买
                            CarListBean.InfoBean dd = new CarListBean.InfoBean();
                            ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<>();
                            CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
                            gg.setGoods_id(mData.getInfo().getGoods_id());
                            gg.setName(mData.getInfo().getTitle());
                            gg.setKey(spec_key_id);
                            gg.setKey_name(spec_key);
                            gg.setNumber("1");
                            gg.setPrice(mData.getInfo().getMall_price());
                            gg.setImage(mData.getInfo().getPhoto());
                            gg.setFan_integral(mData.getInfo().getFan_integral());
                            list_goods.add(gg);
                            dd.setGoods(list_goods);
                            dd.setShop_id(mData.getInfo().getShop_id());
                            ArrayList<CarListBean.InfoBean> list_shop = new ArrayList<>();
                            list_shop.add(dd);
                            // The order page gets the list of one shop plus both type strings,
                            // shop_type and shopType, derived in onCreate.
                            Intent intent = new Intent(mContext, GoodsNewOrderActivity.class);
                            intent.putExtra("shop_type", shop_type);
                            intent.putExtra("shopType", shopType);
                            intent.putExtra("goods", list_shop);
                            startActivity(intent);
                        }
                    });
                } else {
                    //  立即购买
                    CarListBean.InfoBean dd = new CarListBean.InfoBean();
                    ArrayList<CarListBean.GoodsBean> list_goods = new ArrayList<>();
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
                intent = new Intent(mContext, GoodsEvaluateListActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
                break;

            case R.id.tv_kefu:

                // TextUtils.isEmpty treats both null and "" as empty. Without an mc_code,
                // ACTION_DIAL opens the dialer with the shop's number already entered, but does
                // not place the call.
                if (TextUtils.isEmpty(mData.getMc_code())) {
                    Intent it = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mData.getInfo().getShop_mobile());
                    it.setData(data);
                    startActivity(it);
                } else {
                    // With an mc_code, opens an in-app web chat page whose address is built from
                    // mc_code, user_id and goods_id, with the shop name as the title.
                    intent = new Intent();
                    intent.setClass(mContext, MyWeb3Activity.class);
                    intent.putExtra("title", mData.getInfo().getShop_name());
                    intent.putExtra("content", "http://chat-service.example/chat/m/" + mData.getMc_code() + "/uid/" + user_id + "/gid/" + goods_id + "/goods_type/1");
                    startActivity(intent);
                }

                break;

            case R.id.ll_people_body:
                intent = new Intent(mContext, GoodsUserListActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
                break;

            case R.id.ll_shoucang:
                try {
                    // Sends the favorite request; loadShouComplete then flips the local flag and
                    // the icon.
                    mVm.getShoucangData(user_id, goods_id, "1", "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadInfoComplete(GoodsDetailsData data, String messgae) {
        // mData must be assigned first, because setTimeText and addUserImg read it rather than the
        // parameter.
        mData = data;
        initSlider(data.getInfo().getPic_list());

        // With a null base URL the HTML from MyUtils.getNewContent loads as a page with no origin,
        // so links and resources in the description need absolute addresses.
        webView.loadDataWithBaseURL(null, MyUtils.getNewContent(data.getInfo().getDetails()), "text/html", "UTF-8", null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadsImagesAutomatically(true);

        tv_goods_name.setText(data.getInfo().getTitle());

        tv_goods_price.setText(data.getInfo().getMall_price());
        tv_goods_nomal_price.setText("市场价：" + data.getInfo().getPrice());
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and draws the market price
        // struck through.
        tv_goods_nomal_price.getPaint().setFlags(tv_goods_nomal_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_ping_num.setText(data.getInfo().getTotalnum());
        tv_ping_bai.setText("100");

        // "0".equals is also false for null, so only a fan_integral of exactly "0" hides the gift
        // line.
        if ("0".equals(data.getInfo().getFan_integral())) {
            tv_fudou_num.setVisibility(View.GONE);
        } else {
            tv_fudou_num.setVisibility(View.VISIBLE);
            tv_fudou_num.setText("赠送 " + data.getInfo().getFan_integral());
        }

        // Only the presale type "9" also shows the presale badge image.
        if (shopType.equals("4")) {
            tv_body_des1.setText("限时抢购");
        } else if (shopType.equals("8")) {
            tv_body_des1.setText("今日爆款");
        } else if (shopType.equals("9")) {
            tv_body_des1.setText("预售专区");
            iv_yushou.setVisibility(View.VISIBLE);
        }

        // Sets the buy button state and starts the countdown from mData's times.
        setTimeText();

        shopdetail_price.setText(data.getInfo().getMall_price());
        shopdetail_numsold.setText("已售：" + data.getInfo().getSold_num());
        shopdetail_numsold.setVisibility(View.VISIBLE);
        shopdetail_price_normal.setText(data.getInfo().getPrice());
        shopdetail_price_normal.getPaint().setFlags(shopdetail_price_normal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tv_people_num.setText(data.getInfo().getBuy_count() + "人已下单");

        addUserImg();

        // A favorites value of "1" shows the filled icon; any other value, including null, shows
        // the outline icon.
        if ("1".equals(data.getInfo().getFavorites()))
            iv_shoucang.setImageResource(R.drawable.icon_shoucang_pressed);
        else
            iv_shoucang.setImageResource(R.drawable.icon_shoucang);
    }

    // 头像列表
    private void addUserImg(){
        // Clearing first keeps a reload from appending a second set of avatars.
        ll_user_body.removeAllViews();
        // With no buyers the whole "people ordered" row is hidden.
        if (mData.getBuy().size() == 0) {
            ll_people_body.setVisibility(View.GONE);
        } else {
            ll_people_body.setVisibility(View.VISIBLE);
            for (int i = 0; i < mData.getBuy().size(); i++) {
                // Indices 0 to 5, so at most six avatars.
                if (i > 5)  // 最多显示6个头像
                    return;

                View viewBase = View.inflate(this, R.layout.item_sab_user_img, null);
                CircleImageView iv_header = viewBase.findViewById(R.id.iv_header);
                TextView tv_name = viewBase.findViewById(R.id.tv_name);
                tv_name.setVisibility(View.GONE);

                Glide.with(mContext).load(mData.getBuy().get(i).getFace()).into(iv_header);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A negative left margin, in pixels, on every avatar except the first makes each
                // avatar overlap the one before it, forming a stack.
                if(i > 0)
                    lp.leftMargin = -80;
                viewBase.setLayoutParams(lp);
                ll_user_body.addView(viewBase);
            }
        }
    }

    // 设置倒计时文字和购买按钮状态
    private void setTimeText() {
        // Cleared first so that states "2" and "4", which set no label, show no old text.
        tv_body_des2.setText("");
        // Long.valueOf throws NumberFormatException on a non-numeric now_time, start_date or
        // end_date, so the server values must be digit strings.
        Long l_end, l_now = Long.valueOf(mData.getInfo().getNow_time());

        if ("0".equals(mData.getInfo().getIs_start_buy())) {
            l_end = Long.valueOf(mData.getInfo().getEnd_date());
            buy_now.setBackgroundResource(R.color.color_app);
            buy_now.setEnabled(true);
            buy_now.setText("立即购买");
            tv_body_des2.setText("距离结束仅剩");
            // Example: now_time 1000 and end_date 4725 give midTime 3725. The first tick makes it
            // 3724, which shows as 1:02:04.
            midTime = l_end - l_now;
            buy_now.setBackgroundResource(R.color.color_app);
            buy_now.setEnabled(true);
            time();

        } else if ("1".equals(mData.getInfo().getIs_start_buy())) {
            // 没有开始
            l_end = Long.valueOf(mData.getInfo().getStart_date());
            buy_now.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            buy_now.setEnabled(false);
            buy_now.setText("活动未开始");
            tv_body_des2.setText("距离开始仅剩");
            if (l_now < l_end) {
                midTime = l_end - l_now;
                time();
            }
        } else if ("2".equals(mData.getInfo().getIs_start_buy())) {
            buy_now.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            buy_now.setEnabled(false);
            buy_now.setText("已结束");
        } else if ("3".equals(mData.getInfo().getIs_start_buy())) {
            l_end = Long.valueOf(mData.getInfo().getEnd_date());
            buy_now.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            buy_now.setEnabled(false);
            buy_now.setText("已售罄");
            // Sold-out items still count down to the end; when the count reaches zero, handler
            // reloads the details to pick up the new state.
            midTime = l_end - l_now;
            time();
        } else if ("4".equals(mData.getInfo().getIs_start_buy())) {
            buy_now.setBackgroundResource(R.drawable.bg_circle_shape_grey1);
            buy_now.setEnabled(false);
            buy_now.setText("已下架");
        }
    }

    @Override
    public void loadGGComplete(GoodsDetailsGGData data, String messgae) {
        if (shopDetailsGGDialog != null && shopDetailsGGDialog.isShowing()) {
            shopDetailsGGDialog.upChangeGG(data.getSrc(), data.getPrice());
            mData.getInfo().setMall_price(data.getPrice());
        }
    }

    @Override
    public void loadAddCarComplete(String messgae) {

    }

    @Override
    public void loadShouComplete(String messgae) {
        ToastUtils.show(mContext, messgae);
        if ("1".equals(mData.getInfo().getFavorites())) {
            mData.getInfo().setFavorites("0");
            iv_shoucang.setImageResource(R.drawable.icon_shoucang);
        } else {
            mData.getInfo().setFavorites("1");
            iv_shoucang.setImageResource(R.drawable.icon_shoucang_pressed);
        }
    }

    private void initSlider(List<GoodsDetailsData.InfoBean.PicListBean> mBanner) {
        // Sets the banner's height to the screen width in pixels, making it square. For example, a
        // 1080-pixel-wide screen gives a 1080×1080 banner.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        SliderLayout mSliderLayout = new SliderLayout(mContext);
        mSliderLayout.setLayoutParams(params);
        mSliderLayout.requestLayout();

        // Holds the same picture URLs as Image objects for the full-screen preview.
        // putParcelableArrayListExtra accepts only Parcelable elements, and the cast is valid
        // because the list is created as an ArrayList.
        List<Image> mSelectedImages = new ArrayList<>();
        if (mBanner != null) {
            for (int i = 0; i < mBanner.size(); i++) {
                Image image = new Image();
                image.setPath(mBanner.get(i).getPhoto_url());
                mSelectedImages.add(image);
            }
            if (mBanner != null) {
                for (int i = 0; i < mBanner.size(); i++) {
                    DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                    textSliderView.image(mBanner.get(i).getPhoto_url());
                    textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    mSliderLayout.addSlider(textSliderView);

                    // The loop index is copied into a final local so that the anonymous listener
                    // can open the preview at the tapped picture.
                    final int finalI = i;
                    textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            Intent previewIntent = new Intent(mContext, PreviewImageActivity.class);
                            previewIntent.putParcelableArrayListExtra("preview_images", (ArrayList<Image>) mSelectedImages);
                            previewIntent.putExtra("page", finalI);
                            startActivity(previewIntent);
                        }
                    });
                }
            }
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setDuration(3000);
        // Auto cycling is stopped, so the 3000 ms duration does not advance slides on its own; the
        // user swipes between pictures.
        mSliderLayout.stopAutoCycle();
        // Each load builds a new SliderLayout. Removing the previous one keeps a reload from
        // stacking two banners in rl_banner.
        if (mBannerSlider != null)
            rl_banner.removeView(mBannerSlider);
        mBannerSlider = mSliderLayout;
        rl_banner.addView(mSliderLayout);
    }

    /**
     * Written by setTimeText on the main thread, decremented on the Timer thread, and read by
     * handler to draw the clock.
     */
    private long midTime;  // 中间存储的时间 秒
    Timer timer;
    /**
     * Created as a field, so it is bound to the looper of the thread that constructs the activity.
     * Its messages therefore run there and may touch views.
     */
    Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // The countdown row stays hidden until the first message arrives, so states without a
            // running timer never show it.
            ll_time_over.setVisibility(View.VISIBLE);
            if (msg.what == 1) {
                // Hours are not capped at 24 and not zero-padded. For example, 90061 seconds gives
                // hh 25, mm "01" and ss "01".
                int hh = (int) Math.floor(midTime / 60 / 60);

                long mm, ss;
                mm = (midTime / 60) % 60;
                ss = midTime % 60;

                if (mm < 10) {
                    shopdetail_time_over2.setText("0" + String.valueOf(mm));
                } else {
                    shopdetail_time_over2.setText(String.valueOf(mm));
                }

                if (ss < 10) {
                    shopdetail_time_over3.setText("0" + String.valueOf(ss));
                } else {
                    shopdetail_time_over3.setText(String.valueOf(ss));
                }

                shopdetail_time_over1.setText(String.valueOf(hh));
            }

            if (msg.what == 2) {
                try {
                    // Message 2 reloads the details. loadInfoComplete then runs setTimeText, which
                    // restarts or stops the countdown according to the new state.
                    mVm.getInfoData(user_id, goods_id, shopType);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            super.handleMessage(msg);
        }
    };


    private void time() {
        // 重新加载数据时先停掉上一个倒计时
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                midTime--;
                // Exactly zero triggers one reload, and positive values trigger a redraw. After
                // zero the count goes negative, and no message is sent until time() or onDestroy
                // cancels this timer.
                if (midTime == 0) {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                } else if (midTime > 0) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }, 1000, 1000);

    }
}
