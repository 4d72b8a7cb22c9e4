/*
 * initData builds the screen from the "goods" extra. It adds a shop block with a remark box for
 * each shop and a row for each goods line, and sums the goods money. The preview request in
 * onCreate answers in loadInfoData, which sets the address and coupon line and then asks for
 * freight. Freight is asked for again whenever an address is picked, and every change to freight
 * or coupon goes through setTotal. Submit picks the add call by shop_type; each add answer stores
 * the order and log ids and leads to the pay way dialog, the pay request, then WeChat pay or the
 * result screen.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.bean.GoodsNewOrderAddData;
import com.valnora.laifucun.bean.GoodsNewOrderAddWholesaleData;
import com.valnora.laifucun.bean.GoodsNewOrderData;
import com.valnora.laifucun.bean.GoodsNewOrderYunData;
import com.valnora.laifucun.bean.GoodsNewOrderYunfei;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.utils.WxPayUtils;
import com.valnora.laifucun.view.IGoodsNewOrderView;
import com.valnora.laifucun.viewmodel.GoodsNewOrderVM;
import com.valnora.laifucun.widget.DialogPayWay;
import com.valnora.laifucun.widget.DialogUserCouponList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单 for goods: the "goods" extra is a list of shops, each with its goods. The screen loads
 * the order preview (address and coupons) and the freight, places the order and pays it.
 * shop_type picks the kind of order: "0" a normal order (coupons allowed), "5" a group-buying
 * order (status "1" starts or joins a group, tuan_id names the group joined), anything else a
 * distribution order (fx_user_id when a shop owner shares the goods). shopType is sent as the
 * order's type, and shop_type is the type of the pay request and of the result screen.
 */
public class GoodsNewOrderActivity extends BaseActivity implements View.OnClickListener, IGoodsNewOrderView {
    /**
     * Request code for the address list in select mode, which answers with result code 500.
     */
    private static final int SELECT_ADDRESS = 100;
    GoodsNewOrderVM mVm;
    LinearLayout ll_addr, ll_goods, ll_coupon;
    TextView tv_no_addr, tv_name, tv_tel, tv_addr;
    TextView tv_coupon, tv_yun, tv_money, tv_submit;

    String shop_type;
    String shopType;
    String status;
    String tuan_id;
    String fx_user_id;
    /**
     * The "goods" extra. Its order fixes the order of the shop blocks, of list_remark and of the
     * shops sent to the server.
     */
    ArrayList<CarListBean.InfoBean> list_shop;
    /**
     * One remark box per shop, in the order of list_shop.
     */
    List<EditText> list_remark = new ArrayList<>();
    /**
     * One entry per goods line, holding its freight view; loadYunOrderData fills them by goods_id.
     */
    List<GoodsNewOrderYunfei> list_yun = new ArrayList<>();
    GoodsNewOrderData mData;

    /**
     * Starts empty, which both skips freight requests and blocks submit until an address is set.
     * It is also sent empty with the first preview request.
     */
    String address_id = "";
    /**
     * Id of the chosen coupon, or empty when none is chosen; only the normal-order add call sends
     * it.
     */
    String download_id = "";
    /**
     * Sum of price times number over every goods line, fixed once in initData.
     */
    double goodsMoney = 0;
    /**
     * Freight total, rebuilt from scratch on each freight answer.
     */
    double yunMoney = 0;
    double couponMoney = 0;
    /**
     * Two decimals for every money string shown or sent; for example, 37.5 becomes "37.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Order id from the add call, passed on to the result screen.
     */
    String order_id;
    /**
     * Id that the pay request refers to.
     */
    String log_id;
    /**
     * Pay way code chosen in DialogPayWay; "1" is WeChat.
     */
    String payType;

    @Override
    protected void initView() {
        super.initView();
        ll_addr = findViewById(R.id.ll_addr);
        ll_addr.setOnClickListener(this);
        tv_no_addr = findViewById(R.id.tv_no_addr);
        tv_name = findViewById(R.id.tv_name);
        tv_tel = findViewById(R.id.tv_tel);
        tv_addr = findViewById(R.id.tv_addr);
        ll_goods = findViewById(R.id.ll_goods);
        ll_coupon = findViewById(R.id.ll_coupon);
        ll_coupon.setOnClickListener(this);
        tv_coupon = findViewById(R.id.tv_coupon);
        tv_yun = findViewById(R.id.tv_yun);
        tv_money = findViewById(R.id.tv_money);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        shop_type = getIntent().getStringExtra("shop_type");
        shopType = getIntent().getStringExtra("shopType");
        status = getIntent().getStringExtra("status");
        tuan_id = getIntent().getStringExtra("tuan_id");
        fx_user_id = getIntent().getStringExtra("fx_user_id");
        list_shop = (ArrayList<CarListBean.InfoBean>) getIntent().getSerializableExtra("goods");
        mVm = new GoodsNewOrderVM(mContext, this);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < list_shop.size(); i++) {
            CarListBean.InfoBean shop = list_shop.get(i);
            View shopView = inflater.inflate(R.layout.item_goods_new_order_shop, ll_goods, false);
            TextView tv_shop_name = shopView.findViewById(R.id.tv_shop_name);
            tv_shop_name.setText(shop.getShop_name());
            LinearLayout ll_shop_goods = shopView.findViewById(R.id.ll_shop_goods);
            for (int j = 0; j < shop.getGoods().size(); j++) {
                CarListBean.GoodsBean goods = shop.getGoods().get(j);
                View goodsView = inflater.inflate(R.layout.item_goods_new_order_goods, ll_shop_goods, false);
                ImageView iv_image = goodsView.findViewById(R.id.iv_image);
                Glide.with(mContext).load(goods.getImage()).into(iv_image);
                // Cart lines carry the goods name as title; the details screens set name.
                ((TextView) goodsView.findViewById(R.id.tv_name)).setText(TextUtils.isEmpty(goods.getName()) ? goods.getTitle() : goods.getName());
                ((TextView) goodsView.findViewById(R.id.tv_gg)).setText(goods.getKey_name());
                ((TextView) goodsView.findViewById(R.id.tv_price)).setText(goods.getPrice() + "元");
                ((TextView) goodsView.findViewById(R.id.tv_num)).setText("x" + goods.getNumber());
                // Price and number are strings parsed here, so a non-numeric value throws. For
                // example, price "12.5" and number "3" give 37.5, which is added to goodsMoney and
                // kept as "37.50" for the freight request.
                double lineMoney = Double.valueOf(goods.getPrice()) * Integer.valueOf(goods.getNumber());
                goodsMoney += lineMoney;
                GoodsNewOrderYunfei yunfei = new GoodsNewOrderYunfei();
                yunfei.setGoods_id(goods.getGoods_id());
                yunfei.setPrice(df.format(lineMoney));
                // The row's freight view is kept with its goods id so the later freight answer can
                // write into it.
                yunfei.setTv((TextView) goodsView.findViewById(R.id.tv_yun));
                list_yun.add(yunfei);
                ll_shop_goods.addView(goodsView);
            }
            // Added after the shop's goods, so list_remark gets one box per shop, in shop order.
            list_remark.add((EditText) shopView.findViewById(R.id.et_remark));
            ll_goods.addView(shopView);
        }
        // Freight and coupon are still 0 here, so the total shown is the goods money alone.
        setTotal();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_new_order_page);
        setTitle("确认订单");
        try {
            // The remark boxes are still empty and address_id is still "" on this first request.
            // It relies on initData having created mVm and the remark boxes.
            mVm.getInfoData(user_id, getOrderData().toJSONString(), address_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * The order as the server takes it: one entry per shop with its remark and goods lines.
     */
    private JSONArray getOrderData() {
        JSONArray shops = new JSONArray();
        for (int i = 0; i < list_shop.size(); i++) {
            CarListBean.InfoBean shop = list_shop.get(i);
            JSONArray goodsArray = new JSONArray();
            for (int j = 0; j < shop.getGoods().size(); j++) {
                CarListBean.GoodsBean goods = shop.getGoods().get(j);
                JSONObject g = new JSONObject();
                g.put("goods_id", goods.getGoods_id());
                g.put("number", goods.getNumber());
                g.put("key", goods.getKey());
                g.put("cart_id", goods.getCart_id());
                goodsArray.add(g);
            }
            JSONObject s = new JSONObject();
            s.put("shop_id", shop.getShop_id());
            // Remarks are read each time the JSON is built, so the add call sends the text typed
            // before submit.
            s.put("remark", list_remark.get(i).getText().toString().trim());
            s.put("goods", goodsArray);
            shops.add(s);
        }
        return shops;
    }

    private void setAddress(String id, String name, String tel, String adds) {
        address_id = id;
        tv_no_addr.setVisibility(View.GONE);
        tv_name.setText(name);
        tv_tel.setText(tel);
        tv_addr.setText(adds);
    }

    /**
     * Freight depends on the address, so it is asked for whenever one is set.
     */
    private void getYun() {
        // With no address, no freight is asked for and yunMoney keeps its last value.
        if (TextUtils.isEmpty(address_id)) {
            return;
        }
        JSONArray arr = new JSONArray();
        for (int i = 0; i < list_yun.size(); i++) {
            JSONObject g = new JSONObject();
            g.put("goods_id", list_yun.get(i).getGoods_id());
            g.put("price", list_yun.get(i).getPrice());
            arr.add(g);
        }
        try {
            // Group-buying orders use their own freight request, which also takes status.
            if ("5".equals(shop_type)) {
                mVm.getYunGroupBuyingData(user_id, address_id, arr.toJSONString(), status);
            } else {
                mVm.getYunData(user_id, address_id, arr.toJSONString());
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goods plus freight less the chosen coupon.
     */
    private String getTotal() {
        // For example, goods 37.5, freight 10 and a coupon of 5 give "42.50". The same string is
        // shown in the pay dialog and sent as the group-buying total.
        return df.format(goodsMoney + yunMoney - couponMoney);
    }

    private void setTotal() {
        tv_yun.setText(df.format(yunMoney) + "元");
        tv_money.setText(getTotal() + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addr:
                Intent intent = new Intent(mContext, AddrsListActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            case R.id.ll_coupon:
                final DialogUserCouponList dialog = new DialogUserCouponList(mContext);
                dialog.show();
                // mData comes from loadInfoData, so the coupon line relies on the preview having
                // answered. That callback makes the line visible only for normal orders that have
                // usable coupons.
                dialog.setData(mData.getDownloads(), mData.getNo_downloads(), mData.getDes());
                if (couponMoney > 0) {
                    dialog.setYouData(couponMoney);
                }
                dialog.setOnItemButtonClick(new DialogUserCouponList.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(GoodsNewOrderData.Downloads data, View v) {
                        dialog.dismiss();
                        download_id = data.getId();
                        // Choosing another coupon replaces the previous amount instead of adding
                        // to it.
                        couponMoney = Double.valueOf(data.getReduce_price());
                        tv_coupon.setText("-" + data.getReduce_price() + "元");
                        setTotal();
                    }
                });
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtils.show(mContext, "请选择收货地址");
                    return;
                }
                try {
                    if ("5".equals(shop_type)) {
                        // A group-buying order holds one goods line of one shop.
                        CarListBean.GoodsBean goods = list_shop.get(0).getGoods().get(0);
                        // The group-buying add call sends its own computed total and freight
                        // strings. It also sends that line's goods id, number and key, plus
                        // status, tuan_id and the first shop's remark.
                        mVm.getInfoAddGroupBuyingData(user_id, goods.getGoods_id(), status, address_id, getTotal(),
                                goods.getNumber(), tuan_id, goods.getKey(), df.format(yunMoney),
                                list_remark.get(0).getText().toString().trim());
                    } else if ("0".equals(shop_type)) {
                        mVm.getInfoAddData(user_id, getOrderData().toJSONString(), address_id, download_id, shopType);
                    } else {
                        // The distribution order takes no address of its own, so it travels with
                        // the goods.
                        JSONObject buy_goods = new JSONObject();
                        buy_goods.put("addr_id", address_id);
                        buy_goods.put("data", getOrderData());
                        // Without fx_user_id the shorter overload is used, so no sharer goes with
                        // the order.
                        if (TextUtils.isEmpty(fx_user_id)) {
                            mVm.getInfoAddWholesaleData(user_id, buy_goods.toJSONString(), shopType);
                        } else {
                            mVm.getInfoAddWholesaleData(user_id, buy_goods.toJSONString(), fx_user_id, shopType);
                        }
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_ADDRESS && resultCode == 500) {
            setAddress(data.getStringExtra("id"), data.getStringExtra("name"), data.getStringExtra("phone"), data.getStringExtra("adds"));
            // A new address can change freight, so freight is asked for again and the total
            // follows in loadYunOrderData.
            getYun();
        }
    }

    @Override
    public void loadInfoData(GoodsNewOrderData data, String msg) {
        mData = data;
        // If the preview has no address, the hint stays and freight waits for a picked address,
        // since getYun returns early.
        if (data.getAddr() != null) {
            setAddress(data.getAddr().getId(), data.getAddr().getXm(), data.getAddr().getTel(),
                    data.getAddr().getArea_str() + data.getAddr().getInfo());
        }
        // Coupons apply to normal orders only, and only when one can be used.
        if ("0".equals(shop_type) && data.getDownloads() != null && data.getDownloads().size() > 0) {
            ll_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(data.getDownloads().size() + "张可用");
        }
        getYun();
    }

    @Override
    public void loadYunOrderData(GoodsNewOrderYunData data, String msg) {
        // Reset first, so a repeated answer after a new address does not add to the old freight.
        yunMoney = 0;
        for (int i = 0; i < data.getList().size(); i++) {
            GoodsNewOrderYunData.ListData yun = data.getList().get(i);
            for (int j = 0; j < list_yun.size(); j++) {
                // Every goods line with the matching goods_id gets the freight text, so two lines
                // of the same goods both show it. The amount itself is added to yunMoney once per
                // returned entry.
                if (list_yun.get(j).getGoods_id().equals(yun.getGoods_id())) {
                    list_yun.get(j).setYun(yun.getYun());
                    list_yun.get(j).getTv().setText("运费：" + yun.getYun() + "元");
                }
            }
            yunMoney += Double.valueOf(yun.getYun());
        }
        setTotal();
    }

    @Override
    public void loadAddOrderData(GoodsNewOrderAddData data, String msg) {
        // This add answer stores the same two ids as the distribution answer below and leads to
        // the same pay way step.
        order_id = data.getOrder();
        log_id = data.getLog_id();
        getPayWay();
    }

    @Override
    public void loadAddOrderWhiolesaleData(GoodsNewOrderAddWholesaleData data, String msg) {
        // The distribution add answer is handled exactly like the normal one.
        order_id = data.getOrder();
        log_id = data.getLog_id();
        getPayWay();
    }

    private void getPayWay() {
        try {
            mVm.getPayWayData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPayWayData(PayWayBean data, String msg) {
        final DialogPayWay dialogPayWay = new DialogPayWay(mContext);
        dialogPayWay.show();
        // The dialog shows the total as it stands now, with freight and coupon included.
        dialogPayWay.setPayMoney(getTotal());
        dialogPayWay.setPayTypeView(data.getWx(), data.getAli(), data.getMoney());
        dialogPayWay.setOnItemButtonClick(new DialogPayWay.OnItemButtonClick() {
            @Override
            public void onButtonClickYes(View view, String type) {
                dialogPayWay.dismiss();
                payType = type;
                try {
                    // shop_type goes as the pay request's type; for example, "5" for a
                    // group-buying order.
                    mVm.getInfoPayData(user_id, payType, log_id, shop_type);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onButtonClickNo(View view) {
                dialogPayWay.dismiss();
            }
        });
    }

    @Override
    public void loadPayOrderData(ReleaseInforMationPayBean data, String msg) {
        // WeChat pay is handed to WxPayUtils and this screen stays open. Any other pay way goes
        // straight to the result screen with the total, the type and the order id.
        if ("1".equals(payType)) {
            WxPayUtils.pay(mContext, data);
            return;
        }
        Intent intent = new Intent(mContext, GoodsResultActivity.class);
        intent.putExtra("money", getTotal());
        intent.putExtra("type", shop_type);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
        finish();
    }
}
