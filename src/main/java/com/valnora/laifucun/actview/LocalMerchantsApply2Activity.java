/*
 * Collects the second sign-up step. The legal person's phone is typed in, and the ID card,
 * business licence and operating permit each come back from a child screen with an image string
 * plus a name and a number. Submit checks the phone field and the three labels in order, stopping
 * at the first empty one with a toast. On success it copies every step-one extra from its own
 * launching intent, adds the step-two values, starts LocalMerchantsApply3Activity and finishes.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.utils.ToastUtils;

public class LocalMerchantsApply2Activity extends BaseActivity {

    /**
     * Matched against resultCode in onActivityResult, so each child screen must finish with its
     * own constant as the result code; a cancelled return changes nothing.
     */
    public static final int APPLY_ID = 1101;
    public static final int APPLY_LINCENSE = 1102;
    public static final int APPLY_BUSINESS = 1103;
    TextView tv_id, tv_license, tv_business, tv_submit;
    EditText et_phone;

    /**
     * All of these are set by child results except fa_tel, which is read from et_phone at submit.
     */
    String fa_tel, fa_shenfen_img, yyzz, jingying,
            jingying_no, jingying_gs_name, yyzz_no, yyzz_gs_name, fa_shenfen_name, fa_shenfen_no;

    @Override
    protected void initView() {
        super.initView();
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        et_phone = findViewById(R.id.et_phone);
        tv_id = findViewById(R.id.tv_id);
        tv_id.setOnClickListener(this);
        tv_license = findViewById(R.id.tv_license);
        tv_license.setOnClickListener(this);
        tv_business = findViewById(R.id.tv_business);
        tv_business.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply2);
        setTitle("商家入驻");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_id:
                intent = new Intent(mContext, LocalMerchantsApplyIDActivity.class);
                startActivityForResult(intent, APPLY_ID);
                break;
            case R.id.tv_license:
                intent = new Intent(mContext, LocalMerchantsApplyLincenseActivity.class);
                startActivityForResult(intent, APPLY_LINCENSE);
                break;
            case R.id.tv_business:
                intent = new Intent(mContext, LocalMerchantsApplyBusinessActivity.class);
                startActivityForResult(intent, APPLY_BUSINESS);
                break;
            case R.id.tv_submit:
                // Same first-failure order as step one: phone, then ID, then licence, then permit.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入法人手机号");
                    return;
                }
                if (TextUtils.isEmpty(tv_id.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请上传法人身份证");
                    return;
                }
                if (TextUtils.isEmpty(tv_license.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(tv_business.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请上传经营许可证");
                    return;
                }
                fa_tel = et_phone.getText().toString().trim();
                intent = new Intent(mContext, LocalMerchantsApply3Activity.class);
                // Step-one values are not kept in fields here. They are read straight from the
                // launching intent and relayed under the same keys, so a key absent there arrives
                // in step three as null.
                intent.putExtra("shop_name", getIntent().getStringExtra("shop_name"));
                intent.putExtra("sheng_id", getIntent().getStringExtra("sheng_id"));
                intent.putExtra("city_id", getIntent().getStringExtra("city_id"));
                intent.putExtra("area_id", getIntent().getStringExtra("area_id"));
                intent.putExtra("addr", getIntent().getStringExtra("addr"));
                intent.putExtra("p_cate_id", getIntent().getStringExtra("p_cate_id"));
                intent.putExtra("cate_id", getIntent().getStringExtra("cate_id"));
                intent.putExtra("contact", getIntent().getStringExtra("contact"));
                intent.putExtra("tel", getIntent().getStringExtra("tel"));
                intent.putExtra("photo", getIntent().getStringExtra("photo"));
                intent.putExtra("sn_img", getIntent().getStringExtra("sn_img"));
                intent.putExtra("logo", getIntent().getStringExtra("logo"));
                intent.putExtra("lng", getIntent().getStringExtra("lng"));
                intent.putExtra("lat", getIntent().getStringExtra("lat"));

                // These keys must match the names LocalMerchantsApply3Activity reads in initData;
                // a mismatch compiles but delivers null.
                intent.putExtra("fa_tel", fa_tel);
                intent.putExtra("fa_shenfen_img", fa_shenfen_img);
                intent.putExtra("yyzz", yyzz);
                intent.putExtra("jingying", jingying);
                intent.putExtra("jingying_no", jingying_no);
                intent.putExtra("jingying_gs_name", jingying_gs_name);
                intent.putExtra("yyzz_no", yyzz_no);
                intent.putExtra("yyzz_gs_name", yyzz_gs_name);
                intent.putExtra("fa_shenfen_name", fa_shenfen_name);
                intent.putExtra("fa_shenfen_no", fa_shenfen_no);

                startActivity(intent);
                // Like step one, this screen closes itself, so back from step three leaves the
                // sign-up flow instead of returning here.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result sets its label to the uploaded marker, and that label is all the submit
        // check tests; the image, name and number strings it carries are not checked.
        if (resultCode == APPLY_ID) {
            tv_id.setText("已上传");
            fa_shenfen_img = data.getStringExtra("back_str_image");
            fa_shenfen_name = data.getStringExtra("back_str_name");
            fa_shenfen_no = data.getStringExtra("back_str_id");
        }
        // The licence and permit results use the same extra keys (back_str_code, back_str_name,
        // back_str_img). Only the result code decides which three fields they fill.
        if (resultCode == APPLY_LINCENSE) {
            tv_license.setText("已上传");

            yyzz_no = data.getStringExtra("back_str_code");
            yyzz_gs_name = data.getStringExtra("back_str_name");
            yyzz = data.getStringExtra("back_str_img");
        }
        if (resultCode == APPLY_BUSINESS) {
            jingying_no = data.getStringExtra("back_str_code");
            jingying_gs_name = data.getStringExtra("back_str_name");
            jingying = data.getStringExtra("back_str_img");
            tv_business.setText("已上传");
        }
    }
}
