/*
 * Lets a user set a new password, typing it twice, for the account passed in the "data" intent
 * extra. Both fields can be toggled between hidden and plain text. onClick checks the input in a
 * fixed order and only then calls SetPasswordVM. When the request succeeds, loadComplete stores
 * the password on the account object. A bound account ("1") then has its profile copied into
 * MyGlobal and SharedPrefUtility before MainActivity opens; otherwise the account is passed to
 * SettledInActivity. The screen finishes in both cases.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.viewmodel.SetPasswordVM;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener{

    TextView mPhone;
    private EditText mPassword1, mPassword2;
    private SetPasswordVM mVm;
    private String phone;
    private Button mOK;
    /**
     * Account taken from the intent in initData. It supplies the phone number, the user_id sent
     * with the request, and the fields copied on success.
     */
    LoginBean.InfoData data;
    private CheckBox cb_psw_see,cb_psw_see_ag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        setTitle("设置密码");
        // This relies on initData having already set data and initView having already set mPhone;
        // a missing "data" extra leaves data null here.
        phone = data.getMobile();
        mPhone.setText(phone);
    }

    @Override
    protected void initView() {
        super.initView();
        mPhone = findViewById(R.id.forget_phone);
        mPassword1 = findViewById(R.id.forget_password);
        mPassword2 = findViewById(R.id.forget_password1);
        mOK = findViewById(R.id.forget_button);
        mOK.setOnClickListener(this);
        /*设置EditText 显示和隐藏文本内容*/
        cb_psw_see = findViewById(R.id.cb_psw_see);
        cb_psw_see.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //选中时隐藏密码，未选中时以明文显示。
                if (b) {
                    // setInputType replaces the whole input type, so the text class is always
                    // combined with the password variation rather than set on its own.
                    mPassword1.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mPassword1.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });
        cb_psw_see_ag = findViewById(R.id.cb_psw_see_ag);
        cb_psw_see_ag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //选中时隐藏密码，未选中时以明文显示。
                if (b) {
                    mPassword2.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mPassword2.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new SetPasswordVM(this, this);
        data = (LoginBean.InfoData) getIntent().getSerializableExtra("data");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_button:
                // The checks run in order and stop at the first failure. Emptiness is tested on
                // the raw text, but the length is tested on the trimmed text. For example, "  abc
                // " passes the empty check and then fails the length check, because it trims to 3
                // characters (the allowed range is 6–16). The phone field is checked but not sent.
                if (TextUtils.isEmpty(mPhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号不能为空");
                    return;
                } else if (TextUtils.isEmpty(mPassword1.getText().toString())) {
                    ToastUtils.show(mContext, "密码不能为空");
                    return;
                } else if (mPassword1.getText().toString().trim().length() < 6 || mPassword1.getText().toString().trim().length() > 16) {
                    ToastUtils.show(mContext, "密码必须为6-16位字符，区分大小写");
                    return;
                } else if (TextUtils.isEmpty(mPassword2.getText().toString())) {
                    ToastUtils.show(mContext, "确认密码");
                    return;
                } else if (!mPassword2.getText().toString().equals(mPassword1.getText().toString())) {
                    ToastUtils.show(mContext, "填写的确认密码与新密码不一致");
                    return;
                } else {
                    try {
                        mVm.getSetPasswordData(data.getUser_id(), mPassword2.getText().toString().trim());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void loadComplete(String msg) {
        super.loadComplete(msg);
        // The trimmed password is kept on the account object, which is then forwarded to
        // SettledInActivity in the unbound branch.
        data.setPassword(mPassword2.getText().toString().trim());
        // Only the exact string "1" counts as bound; null or any other value takes the
        // SettledInActivity path.
        if("1".equals(data.getIs_bind_service())){
            MyGlobal.user_id=data.getUser_id();
            MyGlobal.nickname=data.getNickname();
            MyGlobal.face=data.getFace();
            MyGlobal.sex=data.getSex();
            MyGlobal.account=data.getAccount();
            MyGlobal.mobile=data.getMobile();
            // Each profile value is written both to the in-memory MyGlobal fields and to shared
            // preferences under a key with the same name.
            SharedPrefUtility.setParam(mContext,"user_id",MyGlobal.user_id);
            SharedPrefUtility.setParam(mContext,"nickname",MyGlobal.nickname);
            SharedPrefUtility.setParam(mContext,"face",MyGlobal.face);
            SharedPrefUtility.setParam(mContext,"sex",MyGlobal.sex);
            SharedPrefUtility.setParam(mContext,"account",MyGlobal.account);
            SharedPrefUtility.setParam(mContext,"mobile",MyGlobal.mobile);

            Intent intent = new Intent();
            intent.setClass(mContext, MainActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(mContext, SettledInActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        }
        SetPasswordActivity.this.finish();
    }
}
