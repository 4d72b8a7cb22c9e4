/*
 * Resets a password using a phone number, an SMS code and a new password typed twice. Text
 * watchers enable the get-code button only when the phone field holds exactly 11 characters, and
 * the submit button only for a 4- or 6-character code. A 60-second DownTimer drives the get-code
 * label through onTick and onFinish. ForgetPasswordVM sends the code request and the reset, and
 * its loadComplete callback closes the screen. The title comes from the "title" intent extra,
 * falling back to "忘记密码".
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

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.DownTimer;
import com.valnora.laifucun.utils.DownTimerListener;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.viewmodel.ForgetPasswordVM;
import com.valnora.laifucun.widget.ClearWriteEditText;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, DownTimerListener {

    EditText mPhone;
    private ClearWriteEditText mCode;
    private EditText mPassword1;
    private EditText mPassword2;
    private Button mGetCode;
    private Button mOK;
    /**
     * Trimmed phone text, captured each time the field reaches 11 characters. It is assigned only
     * in the phone watcher.
     */
    private String phone;

    private ForgetPasswordVM forgetPasswordVM;
    private CheckBox cb_psw_see;
    private CheckBox cb_psw_see_ag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("忘记密码");
        }

        // Writes the captured phone value back into the phone field. The value is whatever the
        // phone watcher last stored, if it has fired at all.
        mPhone.setText(phone);
    }

    @Override
    protected void initView() {
        super.initView();
        mPhone = (EditText) findViewById(R.id.forget_phone);

        mCode = (ClearWriteEditText) findViewById(R.id.forget_code);

        mPassword1 = (EditText) findViewById(R.id.forget_password);
        mPassword2 = (EditText) findViewById(R.id.forget_password1);

        mGetCode = (Button) findViewById(R.id.forget_getcode);
        mOK = (Button) findViewById(R.id.forget_button);
        mGetCode.setOnClickListener(this);
        mOK.setOnClickListener(this);

        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check counts raw characters but stores the trimmed text. Any length other
                // than 11 greys out the button and makes it unclickable.
                if (charSequence.length() == 11) {
                    phone = mPhone.getText().toString().trim();
                    mGetCode.setClickable(true);
                    mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_circle_shape_red));
                } else {
                    mGetCode.setClickable(false);
                    mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Codes of exactly 4 or 6 characters enable submit, so a 5-character entry keeps
                // it disabled.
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
        cb_psw_see.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked box masks the first password field and an unchecked box shows it as
                // plain text.
                if (b) {
                    mPassword1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mPassword1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });
        cb_psw_see_ag = (CheckBox) findViewById(R.id.cb_psw_see_ag);
        cb_psw_see_ag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The same masking rule applies to the confirmation field.
                if (b) {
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
        forgetPasswordVM = new ForgetPasswordVM(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_button:
                // Checks run in order and only the first failure is shown. The 6–16 length limit
                // applies to trimmed text, so " ab12c " counts as 5 and is rejected. The match
                // check compares untrimmed text, while submission sends trimmed values.
                if (TextUtils.isEmpty(mPhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号不能为空");
                } else if (TextUtils.isEmpty(mCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码为空");
                    mCode.setShakeAnimation();
                } else if (TextUtils.isEmpty(mPassword1.getText().toString())) {
                    ToastUtils.show(mContext, "密码不能为空");
                } else if (mPassword1.getText().toString().trim().length() < 6 || mPassword1.getText().toString().trim().length() > 16) {
                    ToastUtils.show(mContext, "密码必须为6-16位字符，区分大小写");
                } else if (TextUtils.isEmpty(mPassword2.getText().toString())) {
                    ToastUtils.show(mContext, "确认密码");
                } else if (!mPassword2.getText().toString().equals(mPassword1.getText().toString())) {
                    ToastUtils.show(mContext, "填写的确认密码与新密码不一致");
                } else {
                    try {
                        // Each field is trimmed before being handed to the view model, in the
                        // order code, phone, password, confirmation.
                        forgetPasswordVM.getForgetPasswordData(mCode.getText().toString().trim(), mPhone.getText().toString().trim(), mPassword1.getText().toString().trim(),
                                mPassword2.getText().toString().trim());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.forget_getcode:
                if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                    ToastUtils.show(mContext, "手机号不能为空");
                } else {
                    // Each tap creates a fresh 60000 ms countdown before the code request is sent,
                    // so the button locks even if the request throws.
                    DownTimer downTimer = new DownTimer();
                    downTimer.setListener(this);
                    downTimer.startDown(60000L);
                    try {
                        forgetPasswordVM.getDataCode(mPhone.getText().toString().trim());
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 45300 ms remaining shows "45秒". The button is
        // disabled again on every tick because the phone watcher can re-enable it mid-countdown.
        mGetCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
        mGetCode.setClickable(false);
        mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_gray));
    }

    @Override
    public void onFinish() {
        mGetCode.setText("获取验证码");
        mGetCode.setClickable(true);
        // Restores the label and clickability, using the blue background rather than the red one
        // the phone watcher applies.
        mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_blue));
    }

    @Override
    public void loadComplete(String msg) {
        super.loadComplete(msg);
        // Lets the base class handle the message first, then closes this screen.
        finish();
    }
}
