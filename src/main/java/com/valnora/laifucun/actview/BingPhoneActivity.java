/*
 * Binds a mobile number to an account through an SMS code, then sends the user on to the next
 * screen. The "data" extra from the launching Intent holds the account whose user_id goes with the
 * bind request. Requesting a code records the number in the phone field and starts a 60-second
 * DownTimer, whose ticks drive the code button's label and clickability. The confirm button checks
 * that recorded number and the typed code, then calls BingPhoneVM. submitPhoneData copies the
 * returned profile into the same account object and picks the next step: setting a password,
 * entering the main screen with the session saved, or SettledInActivity.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.DownTimer;
import com.valnora.laifucun.utils.DownTimerListener;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IBingPhoneView;
import com.valnora.laifucun.viewmodel.BingPhoneVM;

public class BingPhoneActivity extends BaseActivity implements View.OnClickListener, IBingPhoneView, DownTimerListener {
    Button btn_get_code;
    EditText et_phone, et_code;
    TextView tv_sure;
    /**
     * Number captured when a code was last requested; the confirm step checks this value rather
     * than the current text, so it stays null until the code button has been used.
     */
    String phone;
    /**
     * Account object from the "data" extra; submitPhoneData updates it in place and forwards it to
     * the next screen.
     */
    LoginBean.InfoData data;
    BingPhoneVM mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_phone);
        setTitle("绑定手机号");
    }

    @Override
    protected void initView() {
        super.initView();
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        btn_get_code = findViewById(R.id.btn_get_code);
        btn_get_code.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        data = (LoginBean.InfoData) getIntent().getSerializableExtra("data");
        mVm = new BingPhoneVM(mContext, this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button is enabled only at exactly 11 characters; at 10 it stays grey
                // and unclickable.
                if (s.length() == 11) {
                    btn_get_code.setClickable(true);
                    btn_get_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_circle_shape_red));
                } else {
                    btn_get_code.setClickable(false);
                    btn_get_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_get_code) {
            phone = et_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(mContext, "请输入绑定手机号");
                return;
            }

            // Repeats the 11-character rule on the trimmed text, since trimming can shorten what
            // the text watcher counted.
            if (11 != phone.length()) {
                ToastUtils.show(mContext, "请输入正确的绑定手机号");
                return;
            }
            try {
                mVm.getCodeData(phone);
            } catch (HttpException e) {
                e.printStackTrace();
                ToastUtils.show(mContext, "获取验证码失败");
                return;
            }
            // The 60 000 ms countdown starts only when the request did not throw.
            DownTimer downTimer = new DownTimer();
            downTimer.setListener(this);
            downTimer.startDown(60 * 1000);
        } else if (i == R.id.tv_sure) {
            // Both checks use the number stored by the code step; if the code button was never
            // used, phone is null, which TextUtils.isEmpty treats as empty.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(mContext, "请输入绑定手机号");
                return;
            }

            if (11 != phone.length()) {
                ToastUtils.show(mContext, "请获取验证码");
                return;
            }

            String mCode = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(mCode)) {
                ToastUtils.show(mContext, "请输入验证码");
                return;
            }

            // Accepts codes of 4 or 6 characters only; a 5-character entry stops here.
            if (4 != mCode.length() && 6 != mCode.length()) {
                ToastUtils.show(mContext, "请输入正确的验证码");
                return;
            }

            try {
                // data must be non-null here, so this screen relies on being launched with the
                // "data" extra.
                mVm.submitPhoneData(phone, mCode, data.getUser_id());
            } catch (HttpException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadCodeData(String msg) {
        ToastUtils.show(mContext, msg);
    }

    /**
     * Copies the returned profile into data, then picks a route. An empty password opens
     * SetPasswordActivity and closes this screen. Otherwise an is_bind_service of "1" stores the
     * profile in MyGlobal and SharedPrefUtility and opens MainActivity. Any other value, including
     * null because the comparison starts from the literal, opens SettledInActivity and leaves this
     * screen on the stack.
     */
    @Override
    public void submitPhoneData(MineInforMationBean data1, String msg) {
        data.setApp_token(data1.getInfo().getApp_token());
        data.setUser_id(data1.getInfo().getUser_id());
        data.setNickname(data1.getInfo().getNickname());
        data.setFace(data1.getInfo().getFace());
        data.setPassword(data1.getInfo().getPassword());
        data.setMobile(data1.getInfo().getMobile());
        data.setSex(data1.getInfo().getSex());
        data.setAccount(data1.getInfo().getAccount());
        data.setIs_bind_service(data1.getInfo().getIs_bind_service());


        if (TextUtils.isEmpty(data1.getInfo().getPassword())) {
            Intent intent = new Intent(mContext, SetPasswordActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
            finish();
        } else {
            if (("1").equals(data.getIs_bind_service())) {
                MyGlobal.user_id = data.getUser_id();
                MyGlobal.nickname = data.getNickname();
                MyGlobal.face = data.getFace();
                MyGlobal.sex = data.getSex();
                MyGlobal.account = data.getAccount();
                MyGlobal.mobile = data.getMobile();

                // Persists the same six fields just placed in MyGlobal, each under a key matching
                // its name.
                SharedPrefUtility.setParam(mContext, "user_id", MyGlobal.user_id);
                SharedPrefUtility.setParam(mContext, "nickname", MyGlobal.nickname);
                SharedPrefUtility.setParam(mContext, "face", MyGlobal.face);
                SharedPrefUtility.setParam(mContext, "sex", MyGlobal.sex);
                SharedPrefUtility.setParam(mContext, "account", MyGlobal.account);
                SharedPrefUtility.setParam(mContext, "mobile", MyGlobal.mobile);

                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(mContext, SettledInActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the whole seconds left by integer division, so 59400 ms becomes 59, and keeps the
     * button grey and unclickable for the whole countdown.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        btn_get_code.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
        btn_get_code.setClickable(false);

        btn_get_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_gray));
    }

    /**
     * When the countdown ends the label is reset and the button becomes clickable with the blue
     * background, so a new code can be requested.
     */
    @Override
    public void onFinish() {
        btn_get_code.setText("获取验证码");
        btn_get_code.setClickable(true);
        btn_get_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_blue));
    }
}
