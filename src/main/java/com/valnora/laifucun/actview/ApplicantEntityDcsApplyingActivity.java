/*
 * Displays a submitted application read-only. It shows the user id, name, phone, ID number and
 * certificate number as text and loads the certificate image with Glide, all taken from the
 * Serializable extra named "data".
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;

public class ApplicantEntityDcsApplyingActivity extends BaseActivity implements View.OnClickListener {


    TextView tv_id;
    TextView tv_name;
    TextView tv_tel;
    TextView tv_card_id;
    TextView tv_can_id;
    ImageView iv_img;
    ApplicantEntityDcsListBean.ListData data;

    @Override
    protected void initView() {
        super.initView();
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_card_id = (TextView) findViewById(R.id.tv_card_id);
        tv_can_id = (TextView) findViewById(R.id.tv_can_id);
        iv_img = (ImageView) findViewById(R.id.iv_img);

    }

    @Override
    protected void initData() {
        super.initData();

        // The extra must be an ApplicantEntityDcsListBean.ListData. If it is missing, data is null
        // and the first setText call below throws.
        data = (ApplicantEntityDcsListBean.ListData) getIntent().getSerializableExtra("data");

        tv_id.setText(data.getUser_id());
        tv_name.setText(data.getXm());
        tv_tel.setText(data.getTel());
        tv_card_id.setText(data.getShenf_no());
        tv_can_id.setText(data.getCan_no());
        // Glide loads whatever address getImg returns into iv_img.
        Glide.with(mContext).load(data.getImg()).into(iv_img);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_dcs_applying);
        setTitle("助残云店申请");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }
}
