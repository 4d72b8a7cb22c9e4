/*
 * Settings menu. Five rows each open their own screen, and a quit label opens a confirmation
 * dialog. Confirming clears all shared preferences, finishes every activity that AppManager
 * tracks, opens LoginActivity and finishes this screen. The "str_shiming" intent extra is read in
 * initData.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.utils.AppManager;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.widget.MyDialogTwo;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout ll_account_safe;
    LinearLayout ll_about_us;
    LinearLayout ll_addrs;
    LinearLayout ll_bing_card;
    LinearLayout ll_yinsi;
    TextView tv_quit;
    String str_shiming;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_quit = findViewById(R.id.tv_quit);
        tv_quit.setOnClickListener(this);
        ll_addrs = findViewById(R.id.ll_addrs);
        ll_addrs.setOnClickListener(this);
        ll_account_safe = findViewById(R.id.ll_account_safe);
        ll_account_safe.setOnClickListener(this);
        ll_about_us = findViewById(R.id.ll_about_us);
        ll_about_us.setOnClickListener(this);
        ll_bing_card = findViewById(R.id.ll_bing_card);
        ll_bing_card.setOnClickListener(this);
        ll_yinsi = findViewById(R.id.ll_yinsi);
        ll_yinsi.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        str_shiming = getIntent().getStringExtra("str_shiming");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_addrs:
                startActivity(new Intent(mContext, AddrsListActivity.class));
                break;
            case R.id.ll_account_safe:
                startActivity(new Intent(mContext, AccountSafeActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.ll_bing_card:
                startActivity(new Intent(mContext, BingCardActivity.class));
                break;
            case R.id.ll_yinsi:
                startActivity(new Intent(mContext, SettingPrivacyActivity.class));
                break;
            case R.id.tv_quit:
                // The dialog buttons are labelled after show(), and the callback dismisses the
                // dialog in both branches.
                final MyDialogTwo myDialog = new MyDialogTwo(mContext, "提示", "确定要退出吗？");
                myDialog.show();
                myDialog.setBtnText("取消", "确定");

                /**
                 * 弹框回调
                 */
                myDialog.setOnClickInterface(new MyDialogTwo.onClickInterface() {
                    @Override
                    public void clickNo() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void clickYes() {
                        // mContext is used for the toast and the new intent after the other
                        // activities are finished, so LoginActivity is launched from this
                        // activity. Clearing preferences first means the stored login values are
                        // removed before LoginActivity starts.
                        ToastUtils.show(mContext, "退出登录成功");
                        myDialog.dismiss();
                        SharedPrefUtility.clear(mContext);
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent;
                        intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivity(intent);
                        SettingActivity.this.finish();
                    }
                });
                break;
        }
    }


}
