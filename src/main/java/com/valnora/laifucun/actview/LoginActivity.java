/*
 * Runs the login screen, which offers password login, phone verification-code login and WeChat
 * authorization, and passes every network call to a LoginVM that answers through the ILoginView
 * callbacks below. onCreate listens for the WeChat auth code and asks for the guide data that
 * drives the agreement dialog and the two notice links. A credential login flows from loadGotoIn
 * through getMyInfo to loadGetInfo. loadGetInfo copies the profile into MyGlobal and shared
 * preferences, then opens either MainActivity or SettledInActivity. Every callback that leaves the
 * screen first removes the WeChat broadcast action.
 */
package com.valnora.laifucun.actview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.AppManager;
import com.valnora.laifucun.utils.DownTimer;
import com.valnora.laifucun.utils.DownTimerListener;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ILoginView;
import com.valnora.laifucun.viewmodel.LoginVM;
import com.valnora.laifucun.widget.ClearWriteEditText;
import com.valnora.laifucun.widget.DialogGuide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity implements DownTimerListener,ILoginView
{

    /**
     * Picks which validation branch onLoginButtonClick runs and which input layout is visible. It
     * starts at 1 to match the visibility set in initData.
     */
    private int type = 1;//1:密码登陆；2：验证码登陆
    private LinearLayout ll_type_login_psw;
    private LinearLayout ll_type_login_code;
    private ClearWriteEditText de_login_phone;
    private ClearWriteEditText de_login_phone_code;
    private ClearWriteEditText de_login_code;
    private EditText de_login_password;
    private TextView tv_login_code;
    private Button tv_getcode;
    /**
     * A new timer is made on each code request, and loadCodeFailure stops whichever one is
     * current.
     */
    DownTimer downTimer;
    /**
     * False while a countdown runs, so the phone watcher cannot turn the get-code button back on
     * mid-countdown; onFinish sets it true again.
     */
    private boolean isCanGetCode = true;
    private CheckBox cb_psw_see;
    private LinearLayout ll_wx;
    private IWXAPI api;
    /**
     * The consent box; both login branches refuse to send a request while it is unchecked.
     */
    CheckBox checkBox;
    TextView tv_notice1, tv_notice2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setHeadVisibility(View.GONE);

        // The WeChat auth code arrives in the extra named "String" and goes to getWxLoginCode. The
        // same action string is destroyed in onDestroy and before each navigation away.
        BroadcastManager.getInstance(mContext).addAction("com.valnora.laifucun.WX_LOGIN", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String code = intent.getStringExtra("String");
                try {
                    loginVM.getWxLoginCode(code);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }
        });
        // The result comes back in loadHomePageGuideComplete. loginVM is only assigned in
        // initData, so that must already have run when this line executes.
        try {
            loginVM.getHomePageGuideData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }


    }
    @Override
    public void loadHomePageGuideComplete(final GuideBean data, String messgae) {
        // Kept globally so the tv_notice1 and tv_notice2 links can open these texts later without
        // fetching them again.
        MyGlobal.guide_title=data.getInfo().getTitle();
        MyGlobal.guide_content=data.getInfo().getContent();
        // The dialog shows only while the "baohu_flag" preference is empty. Agreeing stores "lfc"
        // so it stays hidden on later runs; declining only dismisses it, so it appears again the
        // next time this callback runs.
        String baohu_flag = (String) SharedPrefUtility.getParam(mContext, "baohu_flag", "");
        if (TextUtils.isEmpty(baohu_flag)) {//未確認
            final DialogGuide dialogGuide = new DialogGuide(mContext);
            dialogGuide.show();
            dialogGuide.setOnItemButtonClick(new DialogGuide.OnItemButtonClick() {
                @Override
                public void onButtonClickYes(View v) {
                    dialogGuide.dismiss();
                    MyGlobal.baohu_flag = "lfc";
                    SharedPrefUtility.setParam(mContext, "baohu_flag", MyGlobal.baohu_flag);
                }

                @Override
                public void onButtonClickNo(View v) {
                    dialogGuide.dismiss();
                }

                @Override
                public void onButtonClickXY(View v) {
                    // The agreement page gets the guide content and the privacy page gets the
                    // guide title, the same pairing the notice links use in onClick.
                    Intent intent = new Intent(mContext, MyWeb2Activity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("content", data.getInfo().getContent());
                    startActivity(intent);
                }

                @Override
                public void onButtonClickYS(View v) {
                    Intent intent = new Intent(mContext, MyWeb2Activity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("content", data.getInfo().getTitle());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in onCreate; the navigation callbacks below may already
        // have removed it.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.WX_LOGIN");
        super.onDestroy();
    }

    @Override
    protected void initView()
    {
        super.initView();
        ll_type_login_psw = (LinearLayout) findViewById(R.id.ll_type_login_psw);
        ll_type_login_code = (LinearLayout) findViewById(R.id.ll_type_login_code);
        de_login_phone = (ClearWriteEditText) findViewById(R.id.de_login_phone);
        de_login_password = (EditText) findViewById(R.id.de_login_password);
        cb_psw_see = (CheckBox) findViewById(R.id.cb_psw_see);
        de_login_phone_code = (ClearWriteEditText) findViewById(R.id.de_login_phone_code);
        de_login_code = (ClearWriteEditText) findViewById(R.id.de_login_code);
        tv_login_code = (TextView) findViewById(R.id.tv_login_code);
        tv_getcode = (Button) findViewById(R.id.tv_getcode);
        // Only these views route through onClick by id. The login, register, mode-toggle and
        // forget-password handlers take a View and are not wired in this method.
        tv_getcode.setOnClickListener(this);
        ll_wx = (LinearLayout) findViewById(R.id.ll_wx);
        ll_wx.setOnClickListener(this);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        tv_notice1 = (TextView) findViewById(R.id.tv_notice1);
        tv_notice1.setOnClickListener(this);
        tv_notice2 = (TextView) findViewById(R.id.tv_notice2);
        tv_notice2.setOnClickListener(this);

    }

    @Override
    protected void initData()
    {
        super.initData();
        // Opens in password mode, consistent with type = 1.
        ll_type_login_psw.setVisibility(View.VISIBLE);
        ll_type_login_code.setVisibility(View.GONE);
        de_login_phone_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button turns active only when the text is exactly 11 characters and no
                // countdown is running. For example, 10 characters gives gray; 11 characters
                // during a countdown also stays gray.
                if (editable.toString().length() == 11 && isCanGetCode) {
                    tv_getcode.setClickable(true);
                    tv_getcode.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.bg_circle_shape_red));
                } else {
                    tv_getcode.setClickable(false);
                    tv_getcode.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.rs_select_btn_gray));
                }
            }
        });
        cb_psw_see.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // A checked box masks the password; unchecking shows the characters. The text
                    // class goes with each variation, as setInputType replaces the whole type.
                    de_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    de_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                }
            }
        });
        // The activity is both the context and the ILoginView that receives every result.
        loginVM=new LoginVM(LoginActivity.this,this);
    }

    public void onLoginTypeButtonClick(View v)
    {
        // Flips the mode first, then updates the UI. The label always names the other mode, so in
        // password mode it offers quick phone login.
        if (1 == type)
        {
            type = 2;
        } else
        {
            type = 1;
        }

        switch (type)
        {
            case 1:
                tv_login_code.setText("手机号快捷登录");
                ll_type_login_psw.setVisibility(View.VISIBLE);
                ll_type_login_code.setVisibility(View.GONE);
                break;
            case 2:
                tv_login_code.setText("账号密码登录");
                ll_type_login_psw.setVisibility(View.GONE);
                ll_type_login_code.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onRegisterButtonClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, MyWebActivity.class);
        intent.putExtra("content", URLConstant.URL_BASE +"laifucun/passport/register_url");
        startActivity(intent);
    }

    private LoginVM loginVM;

    /**
     * Checks run in order: empty phone, empty secret, spaces, consent, and the first failure
     * toasts and returns. Values are trimmed before the checks and before sending. So "a b" is
     * rejected, but " ab " is sent as "ab".
     */
    public void onLoginButtonClick(View v)
    {
        switch (type)
        {
            case 1:
                if (TextUtils.isEmpty(de_login_phone.getText().toString().trim()))
                {
                    ToastUtils.show(mContext, "手机号不能为空");
                    de_login_phone.setShakeAnimation();
                    return;
                }
                if (TextUtils.isEmpty(de_login_password.getText().toString().trim()))
                {
                    ToastUtils.show(mContext, "密码不能为空");
                    return;
                }
                if (de_login_password.getText().toString().trim().contains(" ")) {
                    ToastUtils.show(mContext, "密码不能包含空格");
                    return;
                }
                if (!checkBox.isChecked()) {
                    ToastUtils.show(mContext, "请阅读并同意《用户协议》、《隐私政策》");
                    return;
                }
                // The catch covers only starting the request; success and failure arrive later
                // through the view callbacks.
                try {
                    loginVM.getDataPsd(de_login_phone.getText().toString().trim(),de_login_password.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                    ToastUtils.show(mContext, "登录失败");
                }
                break;
            case 2:
                // This branch checks only for empty fields; the 11-character rule exists only in
                // the get-code button watcher.
                if (TextUtils.isEmpty(de_login_phone_code.getText().toString().trim()))
                {
                    ToastUtils.show(mContext, "手机号不能为空");
                    de_login_phone_code.setShakeAnimation();
                    return;
                }
                if (TextUtils.isEmpty(de_login_code.getText().toString().trim()))
                {
                    ToastUtils.show(mContext, "验证码不能为空");
                    return;
                }
                if (!checkBox.isChecked()) {
                    ToastUtils.show(mContext, "请阅读并同意《用户协议》、《隐私政策》");
                    return;
                }
                try {
                    loginVM.getLoginDataCode(de_login_phone_code.getText().toString().trim(),de_login_code.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void onForgetPsdButtonClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void loadComplete(String message) {
        // Unlike loadGetInfo, this path goes straight to MainActivity without saving any profile
        // fields.
        super.loadComplete(message);
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.WX_LOGIN");
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    private long firstPressedTime;
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. firstPressedTime starts at 0, so the first
        // press always shows the toast. Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms
        // show the toast again and restart the window.
        if ((System.currentTimeMillis() - firstPressedTime) < 2000) {
            AppManager.getAppManager().AppExit(this);
        } else {
            ToastUtils.show(mContext, getResources().getString(R.string.app_exit));
            firstPressedTime = System.currentTimeMillis();
        }
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 59999 ms left shows "59秒". Each tick also keeps the
        // button disabled and gray.
        tv_getcode.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
        tv_getcode.setClickable(false);
        tv_getcode.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.rs_select_btn_gray));
    }

    @Override
    public void onFinish() {
        // Also called from loadCodeFailure to end a countdown early; this resets the button to
        // blue and re-allows code requests.
        tv_getcode.setText("获取验证码");
        tv_getcode.setClickable(true);
        tv_getcode.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.rs_select_btn_blue));
        isCanGetCode = true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_wx://微信登录
                // A new API object is created and registered on every tap. The auth result comes
                // back as the broadcast registered in onCreate.
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            case R.id.tv_getcode://获取验证码
                if (TextUtils.isEmpty(de_login_phone_code.getText().toString().trim())) {
                    ToastUtils.show(mContext, "手机号不能为空");
                    de_login_phone_code.setShakeAnimation();
                    return;
                }
                // The countdown starts right after the request is sent, whatever its outcome;
                // loadCodeFailure cancels it if the request fails.
                try {
                    loginVM.getDataCode(de_login_phone_code.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                downTimer = new DownTimer();
                downTimer.setListener(LoginActivity.this);
                // 60 * 1000 = 60000 ms, a 60 second wait before another code can be requested.
                long position = 60 * 1000;
                downTimer.startDown(position);
                isCanGetCode = false;
                break;
            case R.id.tv_notice1: {
                Intent intent = new Intent(mContext, MyWeb2Activity.class);
                intent.putExtra("title", "用户协议");
                // Holds whatever loadHomePageGuideComplete last stored, or the earlier MyGlobal
                // value if the guide data has not arrived yet.
                intent.putExtra("content", MyGlobal.guide_content);
                startActivity(intent);
                break;
            }
            case R.id.tv_notice2: {
                Intent intent = new Intent(mContext, MyWeb2Activity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("content", MyGlobal.guide_title);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void loadCodeFailure(String messgae) {
        // Stops the running countdown and calls onFinish so the user can request a code again
        // right away.
        downTimer.stopDown();
        onFinish();
    }

    /**
     * Carries the login result from loadGotoIn to loadGetInfo, which reads the user fields from
     * it, so loadGotoIn must come first.
     */
    LoginBean mData;
    @Override
    public void loadGotoIn(LoginBean data, String messgae) {
        mData=data;
        try {
            loginVM.getMyInfo(data.getInfo().getUser_id());
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
//微信登錄
    @Override
    public void loadWx(String unionid,String openid,String access_token) {
        // With an empty openid no request is sent and the screen stays as it is.
        if(TextUtils.isEmpty(openid)){
            return;
        }

        try {
            loginVM.getDataWx(unionid,openid,access_token);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadGotoPhone(LoginBean data, String messgae) {
        // Passes the login info to BingPhoneActivity and closes this screen.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.WX_LOGIN");
        Intent intent = new Intent(mContext, BingPhoneActivity.class);
        intent.putExtra("data",data.getInfo());
        startActivity(intent);
        finish();
    }

    @Override
    public void loadGotoPsw(LoginBean data, String messgae) {
        // Passes the login info to SetPasswordActivity and closes this screen.
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.WX_LOGIN");
        Intent sintent = new Intent(mContext, SetPasswordActivity.class);
        sintent.putExtra("data",data.getInfo());
        startActivity(sintent);
        finish();
    }

    @Override
    public void loadGetInfo(MineInforMationBean data) {
        BroadcastManager.getInstance(mContext).destroy("com.valnora.laifucun.WX_LOGIN");
        // Only the exact string "1" counts as bound. Any other value, including null, goes to
        // SettledInActivity with the login info.
        if ("1".equals(data.getInfo().getIs_bind_service())) {//绑定过服务商
            // The profile fields come from the login result in mData, and cun_id comes from the
            // info response. Each is written both to MyGlobal and to shared preferences under its
            // own key.
            MyGlobal.user_id = mData.getInfo().getUser_id();
            MyGlobal.nickname = mData.getInfo().getNickname();
            MyGlobal.face = mData.getInfo().getFace();
            MyGlobal.sex = mData.getInfo().getSex();
            MyGlobal.account = mData.getInfo().getAccount();
            MyGlobal.mobile = mData.getInfo().getMobile();
            MyGlobal.cun_id = data.getInfo().getCun_id();
            SharedPrefUtility.setParam(mContext, "user_id", MyGlobal.user_id);
            SharedPrefUtility.setParam(mContext, "nickname", MyGlobal.nickname);
            SharedPrefUtility.setParam(mContext, "face", MyGlobal.face);
            SharedPrefUtility.setParam(mContext, "sex", MyGlobal.sex);
            SharedPrefUtility.setParam(mContext, "account", MyGlobal.account);
            SharedPrefUtility.setParam(mContext, "mobile", MyGlobal.mobile);
            SharedPrefUtility.setParam(mContext, "cun_id", MyGlobal.cun_id);
            Intent intent = new Intent();
            intent.setClass(mContext, MainActivity.class);
            startActivity(intent);
        } else {//没有绑定过服务商
            Intent intent = new Intent(mContext, SettledInActivity.class);
            intent.putExtra("data", mData.getInfo());
            startActivity(intent);
        }
        // Both branches close the login screen after starting the next one.
        finish();
    }

}
