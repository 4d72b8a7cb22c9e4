/*
 * Runs the daily sign-in: it reads the current sign state and amount from the launching intent,
 * shows them, and sends a sign request on tap only while the state is "0". On success
 * loadSignComplete marks the screen as signed, broadcasts the MY_INTEGRAL action so
 * MyIntegralListActivity reloads, and shows a dialog with the amount.
 */
package com.valnora.laifucun.actview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.view.IMyIntegralSignView;
import com.valnora.laifucun.viewmodel.MyIntegralSignVM;
import com.valnora.laifucun.widget.DialogSign;

/**
 * 我的福豆-- -每日签到
 */
public class MyIntegralSignActivity extends BaseActivity implements View.OnClickListener,IMyIntegralSignView {

    TextView tv_integral;

    TextView tv_sign;

    MyIntegralSignVM mVm;

    String str_integral;

    /**
     * "1" shows the signed icon and "0" allows a request; it comes from the intent and is set to
     * "1" after a successful request.
     */
    String is_sign;

    @Override
    protected void initView() {
        super.initView();
        tv_integral = findViewById(R.id.tv_integral);
        tv_sign = findViewById(R.id.tv_sign);
        tv_sign.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new MyIntegralSignVM(mContext,this);
        // Both extras are read here so that onCreate can display them once the layout is set.
        str_integral = getIntent().getStringExtra("integral");
        is_sign = getIntent().getStringExtra("is_sign");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral_sign);
        setTitle("每日签到");
        tv_integral.setText(str_integral+"积分");
        if("1".equals(is_sign)){
            tv_sign.setBackgroundResource(R.drawable.icon_signed);
        }else{
            tv_sign.setBackgroundResource(R.drawable.icon_sign);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_sign:
                // Any value other than "0", including "1" after success, leaves the tap without
                // effect, which keeps a second request from being sent.
                if("0".equals(is_sign)){
                    try {
                        mVm.getSignData(user_id);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void loadSignComplete(String messgae) {
        // Marking the state here blocks further requests from onClick.
        is_sign = "1";
        tv_sign.setBackgroundResource(R.drawable.icon_signed);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MY_INTEGRAL");
        final DialogSign dialogSign = new DialogSign(mContext);
        dialogSign.show();
        dialogSign.setIntegralTxt(str_integral);
        dialogSign.setOnClickInterface(new DialogSign.onClickInterface() {
            @Override
            public void clickYes() {
                dialogSign.dismiss();
            }
        });
    }

}
