/*
 * Backs the withdrawal screen with four requests: loading info for a user, submitting an amount,
 * and two pay password requests. Each one builds a fastjson body, serializes it with JsonMananger
 * and passes it to the model with this object as listener. Each of the four typed callbacks closes
 * the DialogHelper dialog and forwards its result to the view. The two password callbacks carry a
 * boolean plus a message. This class enforces no order among the requests.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.WithdrawalLoadListener;
import com.valnora.laifucun.model.IWithdrawalModel;
import com.valnora.laifucun.model.WithdrawalModelImpl;
import com.valnora.laifucun.view.IWithdrawalView;

/**
 * desc : 提现
 */
public class WithdrawalVM implements WithdrawalLoadListener {

    private static final String TAG = "WithdrawalVM";
    private Context mContext;
    /**
     * Every request sets it to 0, and loadStart hands it to the view.
     */
    private int loadType;
    private IWithdrawalModel mMl;
    private IWithdrawalView mView;

    public WithdrawalVM(Context context, IWithdrawalView iView) {
        mContext = context;
        mMl = new WithdrawalModelImpl();
        mView = iView;
    }

    public void getInfoData(String user_id) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getInfoData(json, this);
    }

    public void submitData(String user_id, String value) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        // value is sent as money, passed through as a string without parsing.
        jsonObject.put("money", value);
        // The code field is always the literal "bank".
        jsonObject.put("code", "bank");
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.submitData(json, this);
    }

    //判断支付密码是否已设置
    public void getPayPsw(String id) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getPayPswData(json, this);
    }

    //验证支付密码是否正确
    public void getCheckPayPsw(String id,String pay_password) throws HttpException {
        loadType = 0;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        // The pay password goes into the request body exactly as the caller gives it.
        jsonObject.put("pay_password", pay_password);
        String json = JsonMananger.beanToJson(jsonObject);
        mMl.getCheckPayPswData(json, this);
    }


    @Override
    public void loadSuccess(Object result, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        // Failures do not close the dialog.
        mView.loadFailure(msg);
    }

    @Override
    public void loadFailureDialog(String msg) {
        mView.loadFailureDialog(msg);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadInfoData(BingCardBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(data, msg);
    }

    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitData(msg);
    }

    @Override
    public void loadPayPsw(boolean isComplete, String msg) {
        DialogHelper.getInstance().close();
        // isComplete comes from the model and is forwarded as is; this class does not interpret
        // it.
        mView.loadPayPsw(isComplete, msg);
    }

    @Override
    public void loadCheckPayPsw(boolean isComplete, String msg) {
        DialogHelper.getInstance().close();
        mView.loadCheckPayPsw(isComplete,  msg);
    }
}
