/*
 * Shows the details of one order, identified by the "order_id" intent extra. The requests in
 * onCreate depend on initData having already stored that id and created the view model. Both
 * requests send user_id from the base class. The view model answers through loadInfoData, which
 * fills the status, time rows, address, goods and price views, and through loadInfoWuliuData,
 * which swaps the no-data text for a WebView showing the returned HTML. An HttpException from
 * either request is only printed.
 */
package com.valnora.laifucun.actview;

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
import com.valnora.laifucun.bean.FudouOrderDetailsBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.view.IFudouOrderDetailsView;
import com.valnora.laifucun.viewmodel.FudouOrderDetailsVM;

public class FudouOrderDetailsActivity extends BaseActivity implements View.OnClickListener, IFudouOrderDetailsView {
    private TextView tv_id, tv_money, tv_money_now, tv_time, tv_name, tv_tel, tv_ads, tv_status, tv_pay_time, tv_fahuo_time, tv_shouhuo_time;
    private TextView tv_nodata;
    LinearLayout ll_content, ll_pay_time, ll_fahuo_time, ll_shouhuo_time;
    ImageView iv_goods;
    TextView tv_goods_name, tv_goods_gg;
    TextView tv_goods_price;
    String order_id;
    FudouOrderDetailsVM mVm;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fudou_order_details);
        setTitle("订单详情");
        try {
            // Both requests share one try block, so if getInfoData throws, getInfoWuliuData is
            // never sent.
            mVm.getInfoData(user_id, order_id);
            mVm.getInfoWuliuData(user_id, order_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        super.initView();
        ll_shouhuo_time = findViewById(R.id.ll_shouhuo_time);
        ll_pay_time = findViewById(R.id.ll_pay_time);
        ll_fahuo_time = findViewById(R.id.ll_fahuo_time);
        tv_pay_time = findViewById(R.id.tv_pay_time);
        tv_fahuo_time = findViewById(R.id.tv_fahuo_time);
        tv_shouhuo_time = findViewById(R.id.tv_shouhuo_time);
        tv_status = findViewById(R.id.tv_status);
        webView = findViewById(R.id.webView);
        tv_nodata = findViewById(R.id.tv_nodata);

        tv_id = findViewById(R.id.tv_id);
        tv_money = findViewById(R.id.tv_money);
        tv_money_now = findViewById(R.id.tv_money_now);
        tv_time = findViewById(R.id.tv_time);
        tv_name = findViewById(R.id.tv_name);
        tv_tel = findViewById(R.id.tv_tel);
        tv_ads = findViewById(R.id.tv_ads);
        ll_content = findViewById(R.id.ll_content);
        iv_goods = findViewById(R.id.iv_goods);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_gg = findViewById(R.id.tv_goods_gg);

    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null when the extra is absent, and that null is passed unchanged
        // to both requests.
        order_id = getIntent().getStringExtra("order_id");
        mVm = new FudouOrderDetailsVM(mContext, this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_content:
                break;
        }
    }

    @Override
    public void loadInfoData(FudouOrderDetailsBean data, String message) {
        // data and data.getInfo() are dereferenced without a null check, so the callback requires
        // both to be present. Audit codes "0", "1", "2", "3" and "10" each pick a status label.
        // Any other code leaves tv_status with whatever text the layout gave it.
        if ("0".equals(data.getInfo().getAudit())) {
            tv_status.setText("买家未付款");
        } else if ("1".equals(data.getInfo().getAudit())) {
            tv_status.setText("买家已付款，等待发货");
        } else if ("2".equals(data.getInfo().getAudit())) {
            tv_status.setText("已发货");
        } else if ("3".equals(data.getInfo().getAudit())) {
            tv_status.setText("已完成");
        } else if ("10".equals(data.getInfo().getAudit())) {
            tv_status.setText("补货");
        }

        // The times are written before the visibility checks, so a hidden row still holds its
        // value.
        tv_pay_time.setText(data.getInfo().getPay_time());
        tv_fahuo_time.setText(data.getInfo().getDelivery_time());
        tv_shouhuo_time.setText(data.getInfo().getReceiving_time());
        // A time row is hidden when its value is empty or equals the placeholder "暂无". Rows are
        // only ever hidden here, never shown again.
        if (TextUtils.isEmpty(data.getInfo().getPay_time()) || "暂无".equals(data.getInfo().getPay_time())) {
            ll_pay_time.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getInfo().getDelivery_time()) || "暂无".equals(data.getInfo().getDelivery_time())) {
            ll_fahuo_time.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getInfo().getReceiving_time()) || "暂无".equals(data.getInfo().getReceiving_time())) {
            ll_shouhuo_time.setVisibility(View.GONE);
        }

        tv_id.setText(data.getInfo().getExchange_id());
        tv_time.setText(data.getInfo().getCreate_time());
        tv_name.setText(data.getInfo().getName());
        tv_tel.setText(data.getInfo().getPhone());
        tv_ads.setText(data.getInfo().getAddress());

        tv_goods_name.setText(data.getInfo().getGoods_title());
        // The spec line is made visible only for a non-empty spec; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(data.getInfo().getFilter_spec())) {
            tv_goods_gg.setText(data.getInfo().getFilter_spec());
            tv_goods_gg.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(data.getInfo().getGoods_img()).into(iv_goods);

        // The total is built from integral and yun, compared as strings. With integral "100" and
        // yun "0" it shows "100福豆". With yun "5" it shows "100福豆+5元". A yun of "0.00" does not
        // equal "0", so it takes the second branch and shows "100福豆+0.00元".
        if ("0".equals(data.getInfo().getYun())) {
            tv_money.setText(data.getInfo().getIntegral() + "福豆");
            tv_goods_price.setText(data.getInfo().getIntegral() + "福豆");
        } else {
            tv_money.setText(data.getInfo().getIntegral() + "福豆+" + data.getInfo().getYun() + "元");
            tv_goods_price.setText(data.getInfo().getIntegral() + "福豆+" + data.getInfo().getYun() + "元");
        }

        // The paid amount follows the audit code: "0" shows "未支付", and every other code shows the
        // same text as the total above.
        if ("0".equals(data.getInfo().getAudit())) {
            tv_money_now.setText("未支付");
        } else {
            if ("0".equals(data.getInfo().getYun())) {
                tv_money_now.setText(data.getInfo().getIntegral() + "福豆");
            } else {
                tv_money_now.setText(data.getInfo().getIntegral() + "福豆+" + data.getInfo().getYun() + "元");
            }
        }

    }

    @Override
    public void loadInfoWuliuData(String data, String message) {

        // Any callback, even one with empty data, hides the no-data text and shows the WebView.
        tv_nodata.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        initWebView(data);
    }

    private void initWebView(String details) {
        // The payload goes through MyUtils.getNewContent before loading. A null base URL makes the
        // page resolve relative links against about:blank.
        String content = MyUtils.getNewContent(details);
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // JS
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        webView.getSettings().setLoadsImagesAutomatically(true);
    }

}
