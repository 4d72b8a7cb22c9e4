/*
 * Sets a six-digit payment password after SMS verification of the account phone stored in shared
 * preferences. Requesting a code calls the view model. If that call does not throw, a 60-second
 * countdown starts and greys out and relabels the code button through onTick and onFinish. The
 * confirm button is clickable only while the code field holds 4 or 6 characters. On click it
 * checks the phone, the code and both password fields in order before sending them through the
 * view model. When the base loadComplete callback runs, the screen finishes.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.DownTimer;
import com.valnora.laifucun.utils.DownTimerListener;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.viewmodel.LQPswVM;
import com.valnora.laifucun.widget.ClearWriteEditText;

/**
 * The activity is its own click handler and the DownTimer listener, so each countdown tick updates
 * mGetCode directly.
 */
public class LingqianPswCodeActivity extends BaseActivity implements View.OnClickListener, DownTimerListener {

    private TextView mPhone;
    private ClearWriteEditText mCode;
    private EditText mPassword1;
    private EditText mPassword2;
    private Button mGetCode;
    private Button mOK;
    /**
     * View model that sends the code and password requests. initData creates it, passing this
     * activity for both constructor arguments.
     */
    private LQPswVM mVm;
    private CheckBox cb_psw_see;
    private CheckBox cb_psw_see_ag;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingqian_psw_code);
        setTitle("设置支付密码");
    }

    @Override
    protected void initView() {
        super.initView();
        mPhone = (TextView) findViewById(R.id.forget_phone);
        mCode = (ClearWriteEditText) findViewById(R.id.forget_code);
        mPassword1 = (EditText) findViewById(R.id.forget_password);
        mPassword2 = (EditText) findViewById(R.id.forget_password1);
        mGetCode = (Button) findViewById(R.id.forget_getcode);
        mOK = (Button) findViewById(R.id.forget_button);
        mGetCode.setOnClickListener(this);
        mOK.setOnClickListener(this);
        // The rule is checked again on every edit. Typing four characters enables the button, a
        // fifth greys it again, and the sixth enables it.
        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6 || s.length() == 4) {
                    mOK.setClickable(true);
                    mOK.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_circle_shape_red));
                } else {
                    mOK.setClickable(false);
                    mOK.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cb_psw_see = (CheckBox) findViewById(R.id.cb_psw_see);
        // When checked, the first password field is masked with TYPE_TEXT_VARIATION_PASSWORD. When
        // unchecked, it switches to the visible-password variation.
        cb_psw_see.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPassword1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mPassword1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });

        cb_psw_see_ag = (CheckBox) findViewById(R.id.cb_psw_see_ag);
        // Same toggle for the confirmation field, independent of the first checkbox.
        cb_psw_see_ag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPassword2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mPassword2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The phone defaults to the empty string when no account is stored, and the empty-phone
        // checks in onClick then reject it.
        phone = (String) SharedPrefUtility.getParam(this, "account", "");
        mPhone.setText(phone);
        mVm = new LQPswVM(this,this);
    }

    @Override
    public void loadComplete(String str) {
        super.loadComplete(str);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_getcode:
                // The phone is trimmed here, so a value of only spaces counts as empty. The submit
                // branch checks it untrimmed.
                if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                    ToastUtils.show(mContext, "手机号不能为空");
                    return;
                } else {
                    // The countdown starts only once getDataCode returns without throwing, then
                    // locks the button for 60 * 1000 ms.
                    try {
                        mVm.getDataCode(mPhone.getText().toString().trim());
                        DownTimer timer = new DownTimer();
                        timer.setListener(this);
                        timer.startDown(60 * 1000L);
                    } catch (HttpException e) {
                        e.printStackTrace();
                        ToastUtils.show(mContext, "获取验证码失败，请重试");
                    }
                }
                break;
            case R.id.forget_button:
                // The checks run in order and return at the first failure, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(mPhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码为空");
                    mCode.setShakeAnimation();
                    return;
                }
                if (TextUtils.isEmpty(mPassword1.getText().toString())) {
                    ToastUtils.show(mContext, "支付密码不能为空");
                    return;
                }
                // Length and content are checked here: exactly 6 digits.
                if (mPassword1.length() != 6 || !TextUtils.isDigitsOnly(mPassword1.getText())) {
                    ToastUtils.show(mContext, "支付密码必须为6位数字");
                    return;
                }
                if (TextUtils.isEmpty(mPassword2.getText().toString())) {
                    ToastUtils.show(mContext, "确认支付密码不能为空");
                    return;
                }
                // The comparison uses untrimmed text. For example, "123456 " against "123456"
                // fails here, even though both values are trimmed before sending.
                if (!mPassword2.getText().toString().equals(mPassword1.getText().toString())) {
                    ToastUtils.show(mContext, "填写的确认支付密码与支付密码不一致");
                    return;
                }
                try {
                    // Sends user_id, the code, the phone and both passwords, each text trimmed. If
                    // this throws HttpException, a retry toast appears instead.
                    mVm.getLQPswData(user_id,mCode.getText().toString().trim(),mPhone.getText().toString().trim(),mPassword1.getText().toString().trim(),
                            mPassword2.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                    ToastUtils.show(mContext, "支付密码设置失败，请重试");
                }
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59999 ms left shows "59秒". The button is made
        // unclickable and grey again on every tick.
        mGetCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
        mGetCode.setClickable(false);
        mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_gray));
    }

    @Override
    public void onFinish() {
        // Restores the label, clickability and blue background so a new code can be requested.
        mGetCode.setText("获取验证码");
        mGetCode.setClickable(true);
        mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_blue));
    }
}
