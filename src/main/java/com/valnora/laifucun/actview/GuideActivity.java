/*
 * Redirects at once: onCreate opens SplashActivity and finishes. The class also holds a start-up
 * chain. initUserInfo registers a callback and starts user setup, and a successful user result
 * triggers an STS token refresh. tryJumpToMain then opens SplashActivity only once both readiness
 * flags are true. A user-setup failure shows a blocking dialog offering retry or close.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.aliyun.svideo.common.widget.AlivcCustomAlertDialog;
import com.valnora.laifucun.aliyunvideo.net.LittleHttpManager;
import com.valnora.laifucun.aliyunvideo.sts.OnStsResultListener;
import com.valnora.laifucun.aliyunvideo.sts.StsInfoManager;
import com.valnora.laifucun.aliyunvideo.sts.StsTokenInfo;
import com.valnora.laifucun.aliyunvideo.view.mine.AlivcLittleUserManager;
import com.valnora.laifucun.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    /**
     * Flags read by tryJumpToMain; both must be true before it navigates.
     */
    private boolean isStsInitSuccess;
    private boolean isUserInitSuccess;
    private AlivcCustomAlertDialog errorUserTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(mContext, SplashActivity.class));
        finish();
    }

    private void initStsInfo() {
        StsInfoManager.getInstance().refreshStsToken(new OnStsResultListener() {
            @Override
            public void onSuccess(final StsTokenInfo tokenInfo) {
                GuideActivity.this.isStsInitSuccess = true;
                tryJumpToMain();
            }

            @Override
            public void onFail() {
                GuideActivity.this.isStsInitSuccess = true;
                tryJumpToMain();
            }
        });
    }

    private void initUserInfo() {
        // The callback is registered before init so that init's result has somewhere to go.
        AlivcLittleUserManager.getInstance().setmRequestInitUserCallback(new AlivcLittleUserManager.OnRequestInitUserCallback() {
            @Override
            public void onSuccess() {
                GuideActivity.this.isUserInitSuccess = true;
                initStsInfo();
            }

            @Override
            public void onFailure(final String errorMsg) {
                GuideActivity.this.isUserInitSuccess = false;
                // Posts the dialog to the UI thread because building and showing it touches views.
                GuideActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUserInfoErrorTip(errorMsg);
                    }
                });
            }
        });
        AlivcLittleUserManager.getInstance().init(this);
    }

    private void tryJumpToMain() {
        Log.e("SplashActivity", "isStsInitSuccess" + isStsInitSuccess + "isUserInitSuccess" + isUserInitSuccess);
        if (isStsInitSuccess && isUserInitSuccess) {
            startActivity(new Intent(mContext, SplashActivity.class));
            finish();
        }
    }

    private void showUserInfoErrorTip(String errorMsg) {
        AlivcCustomAlertDialog errorTips = new AlivcCustomAlertDialog.Builder(mContext)
                .setMessage("获取用户信息失败 \n 错误信息: " + errorMsg)
                .setDialogClickListener("重试", "关闭", new AlivcCustomAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        initUserInfo();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                })
                .create();
        // The dialog can't be dismissed by touch or back. The user must choose retry, which
        // restarts initUserInfo, or close, which finishes the activity.
        errorTips.setCanceledOnTouchOutside(false);
        errorTips.setCancelable(false);
        errorTips.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending work: dismisses any stored dialog, cancels the user request by its URL
        // and detaches the callback, so a late result does not run against this finished activity.
        if (null != errorUserTips) {
            errorUserTips.dismiss();
        }
        LittleHttpManager.getInstance().cancelRequest("https://alivc-demo.aliyuncs.com/user/randomUser");
        AlivcLittleUserManager.getInstance().setmRequestInitUserCallback(null);
    }
}
