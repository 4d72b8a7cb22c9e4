/*
 * Shows the account-and-security screen: the stored mobile number is displayed partly masked, and
 * two rows open the login-password and payment-password screens. initData writes to tv_phone, so
 * it depends on initView having bound that view first.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.utils.SharedPrefUtility;

public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout ll_change_login_psd,ll_change_pay_psd;
    TextView tv_phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        setTitle("账号与安全");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_phone = findViewById(R.id.tv_phone);
        ll_change_login_psd = findViewById(R.id.ll_change_login_psd);
        ll_change_login_psd.setOnClickListener(this);
        ll_change_pay_psd = findViewById(R.id.ll_change_pay_psd);
        ll_change_pay_psd.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing key falls back to an empty string, in which case nothing is written and the
        // layout's own text stays.
        String phone = (String) SharedPrefUtility.getParam(this, "mobile", "");
        if(!TextUtils.isEmpty(phone)){
            // Only 11-character numbers are masked, keeping the first three and last five
            // characters, e.g. 13812345678 becomes 138***45678; any other length is shown
            // unchanged.
            if(phone.length()==11){
                String str_p = phone.substring(0, 3);
                str_p = str_p + "***";
                str_p = str_p + phone.substring(6, 11);
                tv_phone.setText(str_p);
            }else{
                tv_phone.setText(phone);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_change_login_psd:
                // The login-password change reuses the forgot-password screen, passing a title
                // extra for that screen.
                Intent intent=new Intent();
                intent.setClass(this, ForgetPasswordActivity.class);
                intent.putExtra("title","修改密码");
                startActivity(intent);
                break;
            case R.id.ll_change_pay_psd:
                startActivity(new Intent(mContext,LingqianPswCodeActivity.class));
                break;
        }
    }
}
