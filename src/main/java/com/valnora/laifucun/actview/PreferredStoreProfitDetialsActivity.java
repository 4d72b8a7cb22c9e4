/*
 * Fetches one summary of the shop's profit figures when the screen opens and copies each value
 * into its own text view. The request is sent from onCreate and answered in loadInfoData. There is
 * no refresh or paging, so the figures stay as first loaded until the screen is opened again.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.PreferredStoreProfitDetailsBean;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IPreferredStroeProfitDetailsView;
import com.valnora.laifucun.viewmodel.PreferredStoreProfitDetailsVM;

/**
 * 优选小店--分润明细: the totals and the goods, staff and station shares for today, yesterday, this
 * month and last month, shown as the server gives them.
 */
public class PreferredStoreProfitDetialsActivity extends BaseActivity implements IPreferredStroeProfitDetailsView {
    PreferredStoreProfitDetailsVM mVm;
    TextView tv_lj_price, tv_ktx_price;
    TextView tv_order_jin, tv_yg_jin, tv_js_jin;
    TextView tv_order_zuo, tv_yg_zuo, tv_js_zuo;
    TextView tv_order_yue, tv_yg_yue, tv_js_yue;
    TextView tv_order_syue, tv_yg_syue, tv_js_syue;

    @Override
    protected void initView() {
        super.initView();
        // Each id here pairs with one getter in loadInfoData, so adding a figure needs both a view
        // lookup here and a setText line there.
        tv_lj_price = findViewById(R.id.tv_lj_price);
        tv_ktx_price = findViewById(R.id.tv_ktx_price);
        tv_order_jin = findViewById(R.id.tv_order_jin);
        tv_yg_jin = findViewById(R.id.tv_yg_jin);
        tv_js_jin = findViewById(R.id.tv_js_jin);
        tv_order_zuo = findViewById(R.id.tv_order_zuo);
        tv_yg_zuo = findViewById(R.id.tv_yg_zuo);
        tv_js_zuo = findViewById(R.id.tv_js_zuo);
        tv_order_yue = findViewById(R.id.tv_order_yue);
        tv_yg_yue = findViewById(R.id.tv_yg_yue);
        tv_js_yue = findViewById(R.id.tv_js_yue);
        tv_order_syue = findViewById(R.id.tv_order_syue);
        tv_yg_syue = findViewById(R.id.tv_yg_syue);
        tv_js_syue = findViewById(R.id.tv_js_syue);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new PreferredStoreProfitDetailsVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_store_profit_detials);
        setTitle("分润明细");
        try {
            // mVm comes from initData, so this relies on initData having run during
            // setContentView; if sending throws, the error is only printed and every field keeps
            // its layout text.
            mVm.getInfo(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadInfoData(PreferredStoreProfitDetailsBean data, String tag) {
        // All fourteen texts come from this one info object and are shown unchanged; no formatting
        // or unit is added here.
        PreferredStoreProfitDetailsBean.InfoData info = data.getInfo();
        tv_lj_price.setText(info.getLj_price());
        tv_ktx_price.setText(info.getKtx_price());
        tv_order_jin.setText(info.getOrder_jin());
        tv_yg_jin.setText(info.getYg_jin());
        tv_js_jin.setText(info.getJs_jin());
        tv_order_zuo.setText(info.getOrder_zuo());
        tv_yg_zuo.setText(info.getYg_zuo());
        tv_js_zuo.setText(info.getJs_zuo());
        tv_order_yue.setText(info.getOrder_yue());
        tv_yg_yue.setText(info.getYg_yue());
        tv_js_yue.setText(info.getJs_yue());
        tv_order_syue.setText(info.getOrder_syue());
        tv_yg_syue.setText(info.getYg_syue());
        tv_js_syue.setText(info.getJs_syue());
    }
}
