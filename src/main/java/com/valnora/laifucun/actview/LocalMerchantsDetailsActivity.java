/*
 * Shows the details of one local merchant, which arrives as the serializable "data" extra, and
 * leads to the payment screen for that merchant. initData fills the logo, name, two review texts,
 * category, per-person price, open status, star count and address from that object. The pay button
 * forwards the same object to LocalMerchantsDetailsPayActivity.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.LocalMerchantsListBean;

public class LocalMerchantsDetailsActivity extends BaseActivity {

    LocalMerchantsListBean.ListData data;

    ImageView iv_header;
    RatingBar ratingBar;
    TextView tv_name,tv_ping1,tv_ping2,tv_type,tv_renjun,tv_time,tv_adds;

    @Override
    protected void initView() {
        super.initView();
        TextView tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);
        iv_header = findViewById(R.id.iv_header);
        ratingBar = findViewById(R.id.ratingBar);
        tv_name = findViewById(R.id.tv_name);
        tv_ping1 = findViewById(R.id.tv_ping1);
        tv_ping2 = findViewById(R.id.tv_ping2);
        tv_type = findViewById(R.id.tv_type);
        tv_renjun = findViewById(R.id.tv_renjun);
        tv_time = findViewById(R.id.tv_time);
        tv_adds = findViewById(R.id.tv_adds);


    }

    @Override
    protected void initData() {
        super.initData();
        // The extra must be present, because every later line reads from this object.
        data = (LocalMerchantsListBean.ListData) getIntent().getSerializableExtra("data");
        Glide.with(mContext).load(data.getLogo()).into(iv_header);
        tv_name.setText(data.getShop_name());
        tv_ping1.setText(data.getPing1());
        tv_ping2.setText(data.getPing2());
        tv_type.setText(data.getCate_name1());
        // The per-person price is prefixed with the currency string resource.
        tv_renjun.setText(mContext.getResources().getString(R.string.money)+data.getRen_price());
        // "0" shows closed ("休息中"); any other value, including null, shows open ("营业中").
        if ("0".equals(data.getIs_ying())){
            tv_time.setText("休息中");
        }else {
            tv_time.setText("营业中");
        }
        // The score must be an integer string, or Integer.valueOf throws NumberFormatException. It
        // sets how many stars the bar has (setNumStars) rather than its filled rating.
        int xing = Integer.valueOf(data.getXing());
        ratingBar.setNumStars(xing);
        tv_adds.setText(data.getAddr());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_details);
        setTitle("店铺详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pay:
                Intent intent = new Intent(mContext,LocalMerchantsDetailsPayActivity.class);
                // The same object is forwarded so the pay screen can show the logo and name and
                // send the shop id.
                intent.putExtra("data",data);
                startActivity(intent);
                break;
        }
    }
}
