/*
 * Final sign-up step: takes business hours, per-person spend, a description and a label choice,
 * and requires the agreement checkbox. initData copies every step-one and step-two value out of
 * the launching intent into fields. On submit, those values and the new ones go to
 * LocalMerchantsApplyVM.submitData. loadComplete then shows the returned string in a one-button
 * dialog whose button closes both the dialog and this screen.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.viewmodel.LocalMerchantsApplyVM;
import com.valnora.laifucun.widget.MyDialogOne;

public class LocalMerchantsApply3Activity extends BaseActivity {

    /**
     * Matched against resultCode, so the label screen must finish with this value as its result
     * code.
     */
    public static final int APPLY_LABEL = 101;
    TextView tv_label, tv_submit;
    EditText et_time, et_money, et_des;
    /**
     * shop_bq is set only by the label result; the other three are read from the edit texts at
     * submit.
     */
    String business_time, details, ren_price, shop_bq;
    CheckBox checkBox;


    LocalMerchantsApplyVM mVm;
    String shop_name, sheng_id, city_id, area_id, addr, p_cate_id, cate_id, contact, tel,
            photo, sn_img, logo, lng, lat;
    String fa_tel, fa_shenfen_img, yyzz, jingying,
            jingying_no, jingying_gs_name, yyzz_no, yyzz_gs_name, fa_shenfen_name, fa_shenfen_no;
    @Override
    protected void initView() {
        super.initView();
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_label = findViewById(R.id.tv_label);
        tv_label.setOnClickListener(this);
        et_time = findViewById(R.id.et_time);
        et_money = findViewById(R.id.et_money);
        et_des = findViewById(R.id.et_des);
        checkBox = findViewById(R.id.checkBox);
    }

    @Override
    protected void initData() {
        super.initData();
        // Submit uses both the view model and the fields filled below, so initData must have run
        // before any click.
        mVm = new LocalMerchantsApplyVM(mContext, this);
        //第一页数据传递
        shop_name = getIntent().getStringExtra("shop_name");
        sheng_id = getIntent().getStringExtra("sheng_id");
        city_id = getIntent().getStringExtra("city_id");
        area_id = getIntent().getStringExtra("area_id");
        addr = getIntent().getStringExtra("addr");
        p_cate_id = getIntent().getStringExtra("p_cate_id");
        cate_id = getIntent().getStringExtra("cate_id");
        contact = getIntent().getStringExtra("contact");
        tel = getIntent().getStringExtra("tel");
        photo = getIntent().getStringExtra("photo");
        sn_img = getIntent().getStringExtra("sn_img");
        logo = getIntent().getStringExtra("logo");
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");
        //第二页数据传递
        fa_tel = getIntent().getStringExtra("fa_tel");
        fa_shenfen_img = getIntent().getStringExtra("fa_shenfen_img");
        yyzz = getIntent().getStringExtra("yyzz");
        jingying = getIntent().getStringExtra("jingying");
        jingying_no = getIntent().getStringExtra("jingying_no");
        jingying_gs_name = getIntent().getStringExtra("jingying_gs_name");
        yyzz_no = getIntent().getStringExtra("yyzz_no");
        yyzz_gs_name = getIntent().getStringExtra("yyzz_gs_name");
        fa_shenfen_name = getIntent().getStringExtra("fa_shenfen_name");
        fa_shenfen_no = getIntent().getStringExtra("fa_shenfen_no");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply3);
        setTitle("商家入驻");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_label:
                intent = new Intent(mContext, LocalMerchantsApplyLabelListActivity.class);
                startActivityForResult(intent, APPLY_LABEL);
                break;
            case R.id.tv_submit:
                // Fields are checked in screen order with the agreement checkbox last, so the
                // agreement toast appears only once every field is filled.
                if (TextUtils.isEmpty(et_time.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请填写营业时间");
                    return;
                }
                if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请填写人均消费");
                    return;
                }
                if (TextUtils.isEmpty(tv_label.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请选择标签");
                    return;
                }
                if (TextUtils.isEmpty(et_des.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请填写商家简介");
                    return;
                }
                if (!checkBox.isChecked()) {
                    ToastUtils.show(mContext, "请阅读并同意禾丰源商家用户协议");
                    return;
                }

                // submitData takes its arguments by position and all those from this class are
                // String, so swapping two still compiles but sends wrong values.
                business_time = et_time.getText().toString().trim();
                details = et_des.getText().toString().trim();
                ren_price = et_money.getText().toString().trim();
                try {
                    // user_id is inherited, since this class does not declare it.
                    mVm.submitData(user_id, shop_name, sheng_id, city_id, area_id, addr, p_cate_id, cate_id,
                            contact, tel, photo, sn_img, logo, lng, lat, fa_tel, fa_shenfen_img, yyzz, jingying,
                            business_time, details, ren_price, jingying_no, jingying_gs_name, yyzz_no, yyzz_gs_name,
                            fa_shenfen_name, fa_shenfen_no, shop_bq);
                } catch (HttpException e) {
                    // A thrown HttpException is only printed: no toast or dialog appears and the
                    // screen stays open for another tap.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label result stores the returned string in shop_bq and sets the marker text that the
        // submit check requires.
        if (resultCode == APPLY_LABEL) {
            shop_bq = data.getStringExtra("back_str");
            tv_label.setText("已选择");
        }
    }

    @Override
    public void loadComplete(String rec) {
        // rec is passed to the dialog for display. The dialog's only button also finishes this
        // screen, and since steps one and two already finished themselves, that ends the sign-up
        // flow.
        final MyDialogOne myDialog = new MyDialogOne(mContext, "", rec);
        myDialog.show();
        myDialog.setBtnText("返回");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                finish();
            }
        });
    }
}
