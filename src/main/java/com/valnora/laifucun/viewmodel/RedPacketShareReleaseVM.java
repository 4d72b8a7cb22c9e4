/*
 * Connects a red-packet share release screen to its model. Each public request method packs its
 * String arguments into a fastjson JSONObject and serializes it with JsonMananger.beanToJson. It
 * then passes the text to one model call, with this object as the listener. The model answers
 * through the listener callbacks. Each typed result closes the DialogHelper singleton's dialog and
 * is then handed to the matching view method. Failures and the start signal are forwarded as they
 * arrive, and loadStart reports loadType, which every request method sets to 0 before it calls the
 * model.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseBean;
import com.valnora.laifucun.bean.RedPacketShareReleaseSubmitBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RedPacketShareReleaseLoadListener;
import com.valnora.laifucun.model.IRedPacketShareReleaseModel;
import com.valnora.laifucun.model.RedPacketShareReleaseModelImpl;
import com.valnora.laifucun.view.IRedPacketShareReleaseView;

public class RedPacketShareReleaseVM implements RedPacketShareReleaseLoadListener {
    private static final String TAG = "RedPacketShareReleaseVM";
    private Context                       mContext;
    /**
     * Built in the constructor rather than passed in, so each view model instance works with its
     * own RedPacketShareReleaseModelImpl.
     */
    private IRedPacketShareReleaseModel   mModel;
    private IRedPacketShareReleaseView    mView;
    /**
     * Read only by loadStart. Every request method resets it to 0 first, so the view always
     * receives 0 from this class.
     */
    private int loadType;
    public RedPacketShareReleaseVM(Context mContext, IRedPacketShareReleaseView mView) {
        this.mContext = mContext;
        mModel = new RedPacketShareReleaseModelImpl();
        this.mView = mView;
    }
    /**
     * Sends only the user id, and the model passes the result to loadData.
     */
    public void getData(String user_id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.loadData(result,this);
    }
    /**
     * The result comes back through loadSubmitData as a RedPacketShareReleaseSubmitBean.
     */
    public void getSubmitData(String user_id,String type_id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("type_id", type_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.loadSubmitData(result,this);
    }
    public void getPay(String user_id,String code,String order_id,String money) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("code", code);
                   obj.put("order_id", order_id);
                   obj.put("money", money);
                   obj.put("ip", "0.0.0.0");
                   obj.put("money_type", "yongjin");
        String result = JsonMananger.beanToJson(obj);
        mModel.getPayData(result,this);
    }
    public void getPayWay(String user_id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.getPayWayData(result,this);
    }
    public void getPayPsw(String user_id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.getPayPswData(result,this);
    }
    /**
     * pay_password is copied into the request body exactly as passed. The check result returns as
     * a boolean through loadCheckPayPsw.
     */
    public void getCheckPayPsw(String user_id,String pay_password) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("pay_password", pay_password);
        String result = JsonMananger.beanToJson(obj);
        mModel.getCheckPayPswData(result,this);
    }
    /**
     * Left empty, because this class takes its results through the typed callbacks below. A
     * generic success therefore reaches neither the view nor the dialog.
     */
    @Override
    public void loadSuccess(Object data, String msg) {
    }
    /**
     * Failure messages are forwarded without the DialogHelper close call that every typed success
     * callback makes.
     */
    @Override
    public void loadFailure(String msg) {
        mView.loadFailure(msg);
    }
    @Override
    public void loadFailureDialog(String msg) {
        mView.loadFailureDialog(msg);
    }
    /**
     * Passes on the loadType set by the request that started. In this class that value is 0.
     */
    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }
    @Override
    public void loadComplete() {

    }
    @Override
    public void loadData(RedPacketShareReleaseBean data, String msg) {
        // The shared dialog is closed before the view gets the data, and every typed callback in
        // this class follows the same order.
        DialogHelper.getInstance().close();
        mView.loadData(data,msg);

    }
    @Override
    public void loadSubmitData(RedPacketShareReleaseSubmitBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitData(data,msg);

    }
    @Override
    public void loadPayPsw(boolean is_has, String msg) {
        DialogHelper.getInstance().close();
        mView.loadPayPswComplete(is_has,msg);

    }
    @Override
    public void loadCheckPayPsw(boolean flag, String msg) {
        DialogHelper.getInstance().close();
        mView.loadCheckPayPswComplete(flag,msg);

    }
    @Override
    public void loadPayWayData(PayWayBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadPayWayComplete(data,msg);

    }
    @Override
    public void loadPayData(ReleaseInforMationPayBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadPayComplete(data,msg);
    }
}
