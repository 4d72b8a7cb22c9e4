/*
 * Shows one order's details. initData reads the order id from the launching intent and builds the
 * view model, and initView binds the widgets; both must have run before onCreate sends its two
 * requests, since those use mVm and order_id. Results come back through the two load methods.
 * loadInfoData maps the status code to text, hides rows whose data is missing, shows the first
 * goods line with a computed total and stores the shop phone that the contact button dials. The
 * shipping info arrives as HTML and replaces the no-data text in a WebView.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.OrderDetailsBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IOrderDetailsView;
import com.valnora.laifucun.viewmodel.OrderDetailsVM;

import java.text.DecimalFormat;

/**
 * 订单详情页
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener, IOrderDetailsView{
    LinearLayout ll_lianxi_shop,ll_tousu_shop;
    TextView tv_lianxi_shop;
    LinearLayout ll_shouhuo_time,ll_pay_time,ll_fahuo_time;
    private TextView tv_pay_time,tv_fahuo_time,tv_shouhuo_time;
    private TextView tv_status,tv_id, tv_money,tv_yunfei, tv_money_now,tv_time,tv_tel,tv_name,tv_ads;
    private TextView tv_coupon,tv_manjian;
    WebView webView;
    private TextView tv_nodata;
    LinearLayout ll_content;
    LinearLayout ll_fudou,ll_coupon,ll_manjian;
    private TextView tv_fudou_num;
    ImageView iv_goods;
    TextView tv_goods_name,tv_goods_gg,tv_goods_price;
    /**
     * tel holds the shop mobile set in loadInfoData and is read by onClick to fill in the dialer
     * number.
     */
    String order_id,tel;
    OrderDetailsVM mVm;
    String shop_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        setTitle("订单详情");
        try {
            // Each request reports back through its own callback. A HttpException is only printed,
            // and if the first call throws, the shipping request is never sent.
            mVm.getInfoData(user_id,order_id);
            mVm.getInfoWuliuData(user_id,order_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ll_shouhuo_time = (LinearLayout) findViewById(R.id.ll_shouhuo_time);
        ll_pay_time = (LinearLayout) findViewById(R.id.ll_pay_time);
        ll_fahuo_time = (LinearLayout) findViewById(R.id.ll_fahuo_time);
        tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);
        tv_fahuo_time = (TextView) findViewById(R.id.tv_fahuo_time);
        tv_shouhuo_time = (TextView) findViewById(R.id.tv_shouhuo_time);
        tv_status = (TextView) findViewById(R.id.tv_status);
        webView = (WebView) findViewById(R.id.webView);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_yunfei = (TextView) findViewById(R.id.tv_yunfei);
        tv_money_now = (TextView) findViewById(R.id.tv_money_now);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_ads = (TextView) findViewById(R.id.tv_ads);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);

        iv_goods = (ImageView) findViewById(R.id.iv_goods);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_goods_gg = (TextView) findViewById(R.id.tv_goods_gg);
        tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);
        ll_fudou = (LinearLayout) findViewById(R.id.ll_fudou);
        tv_fudou_num = (TextView) findViewById(R.id.tv_fudou_num);
        ll_coupon = (LinearLayout) findViewById(R.id.ll_coupon);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);
        ll_manjian = (LinearLayout) findViewById(R.id.ll_manjian);
        tv_manjian = (TextView) findViewById(R.id.tv_manjian);

        ll_tousu_shop = (LinearLayout) findViewById(R.id.ll_tousu_shop);
        ll_tousu_shop.setOnClickListener(this);
        // The complaint row is hidden, and onClick has no case for its id, so a click on it does
        // nothing.
        ll_tousu_shop.setVisibility(View.GONE);
        ll_lianxi_shop = (LinearLayout) findViewById(R.id.ll_lianxi_shop);
        ll_lianxi_shop.setOnClickListener(this);
        tv_lianxi_shop = (TextView) findViewById(R.id.tv_lianxi_shop);
    }
    @Override
    protected void initData() {
        super.initData();
        // This is null if the intent carries no "order_id" extra, and it is passed to both
        // requests as is.
        order_id = getIntent().getStringExtra("order_id");
        // The activity itself is passed as the callback view, so results arrive in loadInfoData
        // and loadInfoWuliuData.
        mVm = new OrderDetailsVM(mContext,this);
    }
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_lianxi_shop:
                // ACTION_DIAL only opens the dialer and the user still has to press call, so no
                // call permission is needed.
                intent = new Intent(Intent.ACTION_DIAL); // 打开拨号界面
                if (!TextUtils.isEmpty(tel)) {
                    Uri uri = Uri.parse("tel:" + tel);
                    intent.setData(uri);
                }
                startActivity(intent);
                break;
        }
    }


    @Override
    public void loadInfoData(OrderDetailsBean data, String msg) {
        // Each listed code maps to a fixed label. Codes not listed, such as "3" or "9", hide the
        // status text completely instead of showing a label.
        if ("0".equals(data.getInfo().getStatus())){
            tv_status.setText("买家未付款");
        }else if ("1".equals(data.getInfo().getStatus())){
            tv_status.setText("买家已付款，等待发货");
        }else if ("2".equals(data.getInfo().getStatus())){
            tv_status.setText("已发货");
        }else if ("4".equals(data.getInfo().getStatus())){
            tv_status.setText("申请退款");
        }else if ("5".equals(data.getInfo().getStatus())){
            tv_status.setText("已经退款");
        }else if ("6".equals(data.getInfo().getStatus())){
            tv_status.setText("拣货中");
        }else if ("7".equals(data.getInfo().getStatus())){
            tv_status.setText("待评价");
        }else if ("8".equals(data.getInfo().getStatus())){
            tv_status.setText("已完成");
        }else if ("10".equals(data.getInfo().getStatus())){
            tv_status.setText("补货");
        }else{
            tv_status.setVisibility(View.GONE);
        }
        tv_pay_time.setText(data.getInfo().getPay_time());
        tv_fahuo_time.setText(data.getInfo().getDelivery_time());
        tv_shouhuo_time.setText(data.getInfo().getReceiving_time());
        // A time row is hidden when its value is empty or the placeholder "暂无". Nothing here makes
        // a hidden row visible again, so a later call with a real time leaves it hidden.
        if (TextUtils.isEmpty(data.getInfo().getPay_time())||"暂无".equals(data.getInfo().getPay_time())){
            ll_pay_time.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getInfo().getDelivery_time())|| "暂无".equals(data.getInfo().getDelivery_time())){
            ll_fahuo_time.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getInfo().getReceiving_time())||"暂无".equals(data.getInfo().getReceiving_time())){
            ll_shouhuo_time.setVisibility(View.GONE);
        }
        tv_id.setText(data.getInfo().getOrder_id());//订单号
        tv_money.setText(data.getInfo().getMoney()+"元");//订单金额
        // Only the exact string "0" shows as free shipping. Any other value, including "0.00", is
        // shown with the yuan suffix, for example "8" becomes "8元".
        if ("0".equals(data.getInfo().getExpress_price())){
            tv_yunfei.setText("包邮");
        }else{
            tv_yunfei.setText(data.getInfo().getExpress_price()+"元");
        }
        tv_money_now.setText(data.getInfo().getNeed_pay()+"元");//实付数额
        tv_time.setText(data.getInfo().getCreate_time());//下单时间
        tv_name.setText(data.getInfo().getUser_name());
        tv_tel.setText(data.getInfo().getTel());
        tv_ads.setText(data.getInfo().getAddress());
        // Only the first goods entry is shown, and it assumes the goods list has at least one
        // item.
        tv_goods_name.setText(data.getInfo().getGoods().get(0).getGood_name()); //商品名称
        Glide.with(mContext).load(data.getInfo().getGoods().get(0).getGood_img()).into(iv_goods);//商品图片
        //商品金额*商品数量 = 商品总金额
        double goodMoney = Double.valueOf(data.getInfo().getGoods().get(0).getGood_money());//金额字符串转换成double
        // Both strings must parse as numbers, or Double.valueOf throws NumberFormatException. For
        // example, money "12.5" and count "3" give 37.5, which is shown as "12.5元 X 3件 = 37.50元".
        // The raw strings are shown as received and only the total goes through the two-decimal
        // format.
        double goodNum = Double.valueOf(data.getInfo().getGoods().get(0).getNum());//数量字符串转换成double
        double goodMoneyTotal = goodMoney*goodNum;//商品总金额
        //保留两位小数
        DecimalFormat df = new DecimalFormat("0.00");
        tv_goods_price.setText(data.getInfo().getGoods().get(0).getGood_money()+"元"+" X "+data.getInfo().getGoods().get(0).getNum()+"件"+" = "+df.format(goodMoneyTotal)+"元");
        //key_name不为空，则显示
        if (!TextUtils.isEmpty(data.getInfo().getGoods().get(0).getKey_name())){
            // The spec text is only ever switched to visible here, so its starting visibility when
            // key_name is empty comes from the layout.
            tv_goods_gg.setText(data.getInfo().getGoods().get(0).getKey_name());
            tv_goods_gg.setVisibility(View.VISIBLE);
        }
        // As with freight, only the exact string "0" hides the coupon row. Any other value is
        // shown as the raw string, with no currency suffix.
        if ("0".equals(data.getInfo().getCoupon_price())){
            ll_coupon.setVisibility(View.GONE);
        }else{
            ll_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(data.getInfo().getCoupon_price());//优惠劵 金额
        }
        //满减优惠标题，为空则隐藏
        if (TextUtils.isEmpty(data.getInfo().getTitle())){
            ll_manjian.setVisibility(View.GONE);
        }else{
            ll_manjian.setVisibility(View.VISIBLE);
            tv_manjian.setText(data.getInfo().getTitle());
        }
        // tel is only set when the response includes a shop. Until then the dial button opens the
        // dialer with no number filled in.
        if (data.getShop()!=null) {
            tv_lianxi_shop.setText(data.getShop().getMobile());
            tel = data.getShop().getMobile();
            shop_id = data.getInfo().getShop_id();
        }
    }

    @Override
    public void loadInfoWuliuData(String data, String msg) {
        // Once shipping content arrives, the no-data placeholder is swapped for the web view.
        tv_nodata.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        initWebView(data);
    }
    private void initWebView(String details) {
        // The content is loaded before the settings below are applied. With a null base URL,
        // relative links in it have no base to resolve against.
        webView.loadDataWithBaseURL(null, MyUtils.getNewContent(details), "text/html", "UTF-8", null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses any cached resource, even an expired one, and goes to the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // SINGLE_COLUMN lays the HTML out in one column no wider than the view, so the shipping
        // text needs no sideways scrolling.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadsImagesAutomatically(true);
    }
}
