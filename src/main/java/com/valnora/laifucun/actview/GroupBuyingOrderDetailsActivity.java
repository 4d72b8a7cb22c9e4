/*
 * Shows the details of one group-buying order. The view model fetches the order and its logistics
 * text by order id. It calls back into loadInfoData, which fills the labels and hides empty time
 * rows, and into loadInfoWuliuData, which renders the logistics HTML in a WebView. Tapping the
 * group-members row while the order status is "0" requests the member list, and loadTuanFaceData
 * opens a members dialog whose share button offers a WeChat link share with a goods-photo
 * thumbnail. The order bean saved by loadInfoData is state shared by the click handler and the
 * share callbacks.
 */
package com.valnora.laifucun.actview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.GroupBuyingGoodsDetailsFaceListBean;
import com.valnora.laifucun.bean.GroupBuyingOrderDetailsBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtil;
import com.valnora.laifucun.utils.MyUtils;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.WxShareUtils;
import com.valnora.laifucun.view.IGroupBuyingOrderDetailsView;
import com.valnora.laifucun.viewmodel.GroupBuyingOrderDetailsVM;
import com.valnora.laifucun.widget.DialogGroupBuyingGoodsDetailsTuanFace;
import com.valnora.laifucun.widget.DialogShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class GroupBuyingOrderDetailsActivity extends BaseActivity implements View.OnClickListener,IGroupBuyingOrderDetailsView{
    /**
     * Read from the "order_id" intent extra in initData; it is null when the extra is absent.
     */
    String order_id;
    GroupBuyingOrderDetailsVM mVm;
    /**
     * The last order passed to loadInfoData, null until then. onClick checks it for null, but the
     * share callbacks read it directly.
     */
    GroupBuyingOrderDetailsBean groupBuyingOrderDetailsBean;
    LinearLayout ll_shouhuo_time,ll_pay_time,ll_fahuo_time,ll_content,ll_fudou;
    private TextView tv_pay_time,tv_fahuo_time,tv_shouhuo_time,tv_status,tv_nodata,tv_id,tv_money,tv_money_now,tv_time,tv_name,tv_tel,tv_ads,
    tv_fudou_num,tv_yunfei,tv_tuan_status;
    TextView tv_goods_name,tv_goods_price,tv_goods_gg;
    WebView webView;
    ImageView iv_goods;
    private LinearLayout ll_pintuan_people;
    private CircleImageView iv_pinzhu_header;
    private TextView tv_pin_people_num;
    /**
     * Thumbnail built when the goods photo finishes loading, and read by both share buttons when
     * they are clicked.
     */
    Bitmap bp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupbuying_order_details);
        setTitle("订单详情");
        // Needs mVm and order_id already set by initData, because getInfoData is called on mVm
        // here. Both requests deliver their results through loadInfoData and loadInfoWuliuData. An
        // HttpException is only printed, which leaves the screen unfilled.
        try {
            mVm.getInfoData(user_id, order_id);
            mVm.getInfoWuliuData(user_id, order_id);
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
        ll_content= (LinearLayout)findViewById(R.id.ll_content);
        iv_goods = (ImageView)findViewById(R.id.iv_goods);
        tv_goods_name = (TextView)findViewById(R.id.tv_goods_name);
        tv_goods_price= (TextView)findViewById(R.id.tv_goods_price);
        ll_fudou = (LinearLayout)findViewById(R.id.ll_fudou);
        tv_fudou_num = (TextView)findViewById(R.id.tv_fudou_num);
        ll_pintuan_people = (LinearLayout)findViewById(R.id.ll_pintuan_people);
        iv_pinzhu_header = (CircleImageView)findViewById(R.id.iv_pinzhu_header);
        tv_pin_people_num = (TextView)findViewById(R.id.tv_pin_people_num);
        // The only click listener registered here, so onClick's switch handles just this id.
        ll_pintuan_people.setOnClickListener(this);
        tv_tuan_status = (TextView)findViewById(R.id.tv_tuan_status);
        tv_goods_gg = (TextView)findViewById(R.id.tv_goods_gg);
    }

    @Override
    protected void initData() {
        super.initData();
        order_id = getIntent().getStringExtra("order_id");
        // The activity passes itself as the IGroupBuyingOrderDetailsView, which is how the view
        // model reaches the load callbacks below.
        mVm = new GroupBuyingOrderDetailsVM(mContext, this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // When no order has loaded yet, or its status is anything but "0", the tap does
            // nothing.
            case R.id.ll_pintuan_people:
                // Group members can only be listed while the group is still forming
                if(groupBuyingOrderDetailsBean != null && "0".equals(groupBuyingOrderDetailsBean.getInfo().getOrder_status())){
                    try {
                        mVm.getTuanFaceListData(user_id, groupBuyingOrderDetailsBean.getInfo().getTuan_id());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void loadInfoData(GroupBuyingOrderDetailsBean data, String message) {
        // Kept so that onClick and the share callbacks can later read the status, tuan id, goods
        // id and goods name.
        groupBuyingOrderDetailsBean = data;
        // Maps each known status code to a label, and only "0" also sets tv_tuan_status. Any other
        // code hides the label: for example "3" hides it, and because no branch sets it visible
        // again, it stays hidden on later loads.
        if("0".equals(data.getInfo().getOrder_status())){
            tv_status.setText("已付款，待成团");
            tv_tuan_status.setText("待成团");
        }else if("1".equals(data.getInfo().getOrder_status())){
            tv_status.setText("已成团，等待发货");
        }else if("2".equals(data.getInfo().getOrder_status())){
            tv_status.setText("已发货");
        }else if("7".equals(data.getInfo().getOrder_status())){
            tv_status.setText("待评价");
        }else if("8".equals(data.getInfo().getOrder_status())){
            tv_status.setText("已完成");
        }else if("6".equals(data.getInfo().getOrder_status())){
            tv_status.setText("拣货中");
        }else if("10".equals(data.getInfo().getOrder_status())){
            tv_status.setText("补货");
        }else {

            tv_status.setVisibility(View.GONE);
        }
        tv_pay_time.setText(data.getInfo().getPay_time());
        tv_fahuo_time.setText(data.getInfo().getDelivery_time());
        tv_shouhuo_time.setText(data.getInfo().getReceiving_time());
        // Each time row is hidden when its value is empty or the "暂无" placeholder. Nothing here
        // makes these rows visible again.
        if(TextUtils.isEmpty(data.getInfo().getPay_time())||"暂无".equals(data.getInfo().getPay_time())){
            ll_pay_time.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(data.getInfo().getDelivery_time())||"暂无".equals(data.getInfo().getDelivery_time())){
            ll_fahuo_time.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(data.getInfo().getReceiving_time())||"暂无".equals(data.getInfo().getReceiving_time())){
            ll_shouhuo_time.setVisibility(View.GONE);
        }
        tv_id.setText(data.getInfo().getId());
        tv_money.setText(data.getInfo().getPay_price()+"元");
        // Only the exact string "0" shows the free-shipping label. A value like "0.00" would be
        // shown as "0.00元".
        if("0".equals(data.getInfo().getFreight())) {
            tv_yunfei.setText("包邮");
        }else {
            tv_yunfei.setText(data.getInfo().getFreight()+"元");
        }
        // Shows the same pay price as tv_money.
        tv_money_now.setText(data.getInfo().getPay_price()+"元");
        tv_time.setText(data.getInfo().getOrder_time());
        tv_name.setText(data.getInfo().getXm());
        tv_tel.setText(data.getInfo().getTel());
        tv_ads.setText(data.getInfo().getAddress());
        tv_goods_name.setText(data.getInfo().getGoods_name());
        Glide.with(mContext).load(data.getInfo().getGoods_photo())
                .into(iv_goods);

        // Double.valueOf throws on a non-numeric price or count. For example, price "12.5" and
        // count "3" give 37.5, which is shown as "12.5元 X 3件 = 37.50元" through the "0.00" format.
        double goodMoney = Double.valueOf(data.getInfo().getPrice());
        double goodNum = Double.valueOf(data.getInfo().getGoods_num());
        double goodMoneyTotal = goodMoney*goodNum;
        DecimalFormat df = new DecimalFormat("0.00");
        tv_goods_price.setText(data.getInfo().getPrice()+"元 X "+data.getInfo().getGoods_num()+"件 = "+df.format(goodMoneyTotal)+"元");
        // The spec label is made visible only when the spec is non-empty. Otherwise it keeps
        // whatever visibility it already had.
        if (!TextUtils.isEmpty(data.getInfo().getFilter_spec())){
            tv_goods_gg.setText(data.getInfo().getFilter_spec());
            tv_goods_gg.setVisibility(View.VISIBLE);
        }
        tv_pin_people_num.setText(data.getInfo().getTeam_count1());
        Glide.with(mContext).load(data.getInfo().getTeam_photo1())
                .into(iv_pinzhu_header);
        // The members row, and with it the member-list request, is offered only when the order has
        // a tuan id.
        if(TextUtils.isEmpty(data.getInfo().getTuan_id())){
            ll_pintuan_people.setVisibility(View.GONE);

        }else {
            ll_pintuan_people.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void loadInfoWuliuData(String data, String message) {
        // Logistics data replaces the no-data placeholder with the WebView.
        tv_nodata.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        initWebView(data);
    }

    @Override
    public void loadTuanFaceData(GroupBuyingGoodsDetailsFaceListBean data, String message) {

        // The dialog is shown before setType and setDataType3 hand it the member list.
        DialogGroupBuyingGoodsDetailsTuanFace sDialog = new DialogGroupBuyingGoodsDetailsTuanFace(mContext);
        sDialog.show();
        sDialog.setOnItemButtonClick(new DialogGroupBuyingGoodsDetailsTuanFace.OnItemButtonClick() {
            @Override
            public void onButtonClickShare(View view) {
                // The members dialog closes before the share flow starts, and the share dialog
                // opens only after the photo has loaded.
                sDialog.dismiss();
                MyGlobal.nickname = (String) SharedPrefUtility.getParam(mContext, "nickname", "");
                // The share link carries the goods id, the current user as pid, and the tuan id,
                // all appended to URLConstant.URL_BASE.
                String fx_url = URLConstant.URL_BASE+"laifu/index.html#/pages/pagesE/pinDetail?id="+groupBuyingOrderDetailsBean.getInfo().getGoods_id()+"&pid="+user_id+"&tuanId="+groupBuyingOrderDetailsBean.getInfo().getTuan_id();
                // Load the goods photo first so it can be used as the share thumbnail
                Glide.with(mContext).asBitmap().load(groupBuyingOrderDetailsBean.getInfo()
                        .getGoods_photo()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide decodes the photo as a Bitmap, taking the first frame of an animated image.
                        Bitmap bm = resource;
                        // The thumbnail goes into the field bp, which is read later when a share
                        // button is clicked.
                        bp = BitmapUtil.createBitmapThumbnail(bm, true);
                        DialogShare dShsre = new DialogShare(mContext);
                        dShsre.show();
                        dShsre.setTitle("分享拼团");
                        dShsre.setOnItemButtonClick(new DialogShare.OnItemButtonClick() {
                            @Override
                            public void onButtonClickWxCir(View view) {
                                // Shares the same link, title and thumbnail as the friend button.
                                // Only the final argument differs: 2 here, 1 there.
                                WxShareUtils.shareWeb(mContext,"YOUR_WECHAT_APP_ID",fx_url,MyGlobal.nickname+"的拼团",groupBuyingOrderDetailsBean.getInfo().getGoods_name(),bp,2);
                                dShsre.dismiss();
                            }

                            @Override
                            public void onButtonClickWxFriend(View view) {
                                WxShareUtils.shareWeb(mContext,"YOUR_WECHAT_APP_ID",fx_url,MyGlobal.nickname+"的拼团",groupBuyingOrderDetailsBean.getInfo().getGoods_name(),bp,1);
                                dShsre.dismiss();
                            }
                        });
                    }
                });
            }

            // Intentionally empty; the order button does nothing on this screen.
            @Override
            public void onButtonClickOrder(View view, String order_id) {

            }

            @Override
            public void onButtonClickClose(View view) {
                sDialog.dismiss();
            }

            @Override
            public void onButtonClickYes(View view) {
                sDialog.dismiss();
            }
        });
        // The dialog gets its type "0" and then the member list, after its click handlers are set.
        sDialog.setType("0");
        sDialog.setDataType3(data);
    }
    /**
     * Loads the HTML after passing it through MyUtils.getNewContent, with a null base URL, so the
     * page has no origin of its own. The settings below are applied after the load call.
     */
    private void initWebView(String details) {
        webView.loadDataWithBaseURL(null, MyUtils.getNewContent(details), "text/html","UTF-8", null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Uses cached resources when available, even stale ones, and goes to the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // SINGLE_COLUMN layout narrows content to the screen width instead of needing horizontal
        // scrolling.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadsImagesAutomatically(true);

    }

}
