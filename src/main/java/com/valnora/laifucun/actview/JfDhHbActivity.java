/*
 * Lets the user exchange a bean balance, passed in through the launching intent, for a red packet
 * amount through a chain of three server calls. Tapping submit checks the typed amount and then
 * fetches pay-password data, which opens a PayPasswordDialog. Confirming the dialog sends the
 * typed password for checking, and the check's success callback sends the exchange request. When
 * the exchange succeeds, a toast shows the server message, a broadcast tells listeners to refresh,
 * and the activity closes. The header's right text leads to the wallet screen instead.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.base.BaseLoadNewListener;
import com.valnora.laifucun.base.BaseResData;
import com.valnora.laifucun.bean.LingqianPswResponse;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.widget.PayPasswordDialog;

public class JfDhHbActivity  extends BaseActivity {

    TextView tv_num;
    EditText et_num;
    TextView tv_submit;
    /**
     * Balance string read from the intent extra "jifen". It is shown as is and sent back unchanged
     * as the "jifen" field of the exchange request.
     */
    String jifen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jfdhhb);
        initView();
        initData();
        setTitle("金豆兑换红包");
        // The header right text is reused as a withdraw link. Registering this activity as its
        // listener sends taps to the text_right case in onClick.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("提现");
        mHeadRightText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_num = (TextView) findViewById(R.id.tv_num);
        et_num = (EditText) findViewById(R.id.et_num);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        jifen = getIntent().getStringExtra("jifen");
        tv_num.setText(jifen);
    }

    /**
     * Last step of the chain, reached only from the password check's success callback. It sends
     * the stored balance together with the raw typed amount, so the amount is exactly the text
     * that passed the checks in onClick.
     */
    private void initConrtolSubmit() {
        JSONObject obj = new JSONObject();
        obj.put("jifen", jifen);
        obj.put("money", et_num.getText().toString());
        getLoadData(URLConstant.URL_JF_DH_HB, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                // The response arrives as an untyped object. Gson turns it back into JSON so it
                // can be parsed into BaseResData and its message read.
                Gson gson = new Gson();
                String jsonString = gson.toJson(resData);
                BaseResData bean= JsonMananger.jsonToBeanNew(jsonString, BaseResData.class);
                ToastUtils.show(mContext, bean.getMsg());
                // Listeners must register for this action string to refresh after an exchange.
                // finish then returns the user to the previous screen.
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.REDPACKET_VIDEO_QUN");
                finish();
            }
        });
    }


    /**
     * First network step. It sends an empty request, and on success it builds and shows a fresh
     * password dialog.
     */
    public void initConrtolGetLingQianPsw() {
        JSONObject obj = new JSONObject();
        getLoadData(URLConstant.URL_PAY_PSW, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(resData);
                LingqianPswResponse lingqianPswResponse = JsonMananger.jsonToBeanNew(jsonString, LingqianPswResponse.class);
                lingqianPswResponse.getData().getPay_pwd();
                PayPasswordDialog dialog = new PayPasswordDialog(mContext, R.style.mydialog);
                dialog.setDialogClick(new PayPasswordDialog.DialogClick() {
                    @Override
                    public void doConfirm(String string) {
                        dialog.dismiss();
                        // The dialog closes before the typed password is passed on and posted as
                        // pay_password.
                        initConrtolCheckLingQianPsw(string);
                    }

                    @Override
                    public void doForget() {
                        // Forgetting only closes the dialog. No request is made and the exchange
                        // stops here.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Second step. It posts the entered password, and its success callback goes straight on to
     * initConrtolSubmit.
     */
    public void initConrtolCheckLingQianPsw(String id) {
        JSONObject obj = new JSONObject();
        obj.put("pay_password", id);
        getLoadData(URLConstant.URL_CHECK_PAY_PSW, obj, new BaseLoadNewListener() {
            @Override
            public void loadSuccess(Object resData) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(resData);
                BaseResData baseResData = JsonMananger.jsonToBeanNew(jsonString, BaseResData.class);
                initConrtolSubmit();

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The ids handled are the base header's back button, the header right text and the submit
        // button.
        switch (v.getId()){
            case R.id.body_btn_left:
                finish();
                break;
            case R.id.text_right:
                // Opens the wallet screen and finishes this one, so pressing back in the wallet
                // does not return here.
                startActivity(new Intent(mContext,RedPacketVideoQianBaoActivity.class));
                finish();
                break;
            case R.id.tv_submit:
                // Only an empty field and the exact text "0" are rejected. Any other text, such as
                // "00", goes on to the password step.
                if (TextUtils.isEmpty(et_num.getText().toString())) {
                    ToastUtils.show(mContext, "请输入要兑换的红包数");
                    return;
                }
                if ("0".equals(et_num.getText().toString())){
                    ToastUtils.show(mContext, "请输入正确的红包数");
                    return;
                }
                initConrtolGetLingQianPsw();
                break;
        }
    }
}
