package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.PayWayBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.ReleaseBean;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;
import com.valnora.laifucun.bean.ReleaseInforMationSubmitBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ReleaseInforMationLoadListener;
import com.valnora.laifucun.model.IReleaseInforMationModel;
import com.valnora.laifucun.model.ReleaseInforMationModelImpl;
import com.valnora.laifucun.view.IReleaseInforMationView;

public class ReleaseInforMationVM implements ReleaseInforMationLoadListener {
    private static final String TAG = "ReleaseInforMationVM";
    private Context mContext;
    private IReleaseInforMationModel mModel;
    private IReleaseInforMationView mView;
    /**
     * Read only by loadStart. Each request method sets it to 0 before calling the model.
     */
    private int loadType;

    public ReleaseInforMationVM(Context mContext, IReleaseInforMationView mView) {
        this.mContext = mContext;
        mModel = new ReleaseInforMationModelImpl();
        this.mView = mView;

    }

    /**
     * Sends the user id to getReleaseData, and the model passes the result to loadReleaseData.
     */
    public void getReleaseClassify(String user_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.getReleaseData(result, this);
    }

    public void getPay(String user_id, String code, String order_id, String money) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("code", code);
        obj.put("order_id", order_id);
        obj.put("money", money);
        obj.put("ip", "0.0.0.0");
        obj.put("money_type", "hongbao");
        String result = JsonMananger.beanToJson(obj);
        mModel.getPayData(result, this);
    }

    public void getPayWay(String user_id) throws HttpException {
        loadType = 0;
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.getPayWayData(result, this);
    }

    /**
     * The model returns a boolean through loadPayPsw, and the view receives it as
     * loadPayPswComplete.
     */
    public void getPayPsw(String user_id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mModel.getPayPswData(result,this);
    }
    public void getCheckPayPsw(String user_id,String pay_password) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("pay_password", pay_password);
        String result = JsonMananger.beanToJson(obj);
        mModel.getCheckPayPswData(result,this);
    }
    /**
     * Sends an object with no keys, so the request carries no user id. The model passes a
     * QiNiuBean to loadQiNiuToken.
     */
    public void getQiNiuToken() throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
        String result = JsonMananger.beanToJson(obj);
        mModel.getQiNiuTokenData(result,this);
    }
    public void getReleaseSubmt(String post_type, String address, String user_id, String type, String img, String quyu, String content,
                                String hong_num, String hong_money, String zuo_x, String zuo_y, String sheng_name,
                                String shi_name, String qu_name, String title, String url, String code_short, String start_date,
                                String expire_date, String full_price, String vx_name, String video_id) throws HttpException {
        // All 22 parameters are Strings, so the compiler cannot catch two swapped arguments.
        // Callers must follow the declared order, in which title and url come after qu_name even
        // though they are put into the object right after img.
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("post_type", post_type);
                   obj.put("address", address);
                   obj.put("user_id", user_id);
                   obj.put("type", type);
                   obj.put("img", img);
                   obj.put("title", title);
                   obj.put("url", url);
                   obj.put("quyu",quyu);
                   obj.put("content", content);
                   obj.put("hong_num", hong_num);
                   obj.put("hong_money", hong_money);
                   obj.put("zuo_x", zuo_x);
                   obj.put("zuo_y", zuo_y);
                   obj.put("sheng_name", sheng_name);
                   obj.put("shi_name", shi_name);
                   obj.put("qu_name", qu_name);
                   // A parameter cannot be named short because that is a Java keyword, so
                   // code_short carries the value sent under the key "short".
                   obj.put("short",code_short);
                   obj.put("start_date", start_date);
                   obj.put("expire_date", expire_date);
                   obj.put("full_price", full_price);
                   obj.put("vx_name", vx_name);
                   obj.put("video_id", video_id);
        String result = JsonMananger.beanToJson(obj);
        // The model passes the reply to loadSubmitData as a ReleaseInforMationSubmitBean.
        mModel.getSubmitData(result,this);
    }

    /**
     * Unlike the empty loadSuccess in the other view models here, this one forwards the message to
     * the view's loadComplete. The data object is dropped, and the DialogHelper dialog is not
     * closed.
     */
    @Override
    public void loadSuccess(Object data, String msg) {
        mView.loadComplete(msg);
    }

    /**
     * Forwarded unchanged, without the DialogHelper close call that the typed callbacks make.
     */
    @Override
    public void loadFailure(String msg) {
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
    public void loadReleaseData(ReleaseBean data, String msg) {
        // Each typed callback closes the shared dialog first and then forwards the data and
        // message to its view method.
        DialogHelper.getInstance().close();
        mView.loadReleaseComplete(data,msg);

    }
    @Override
    public void loadQiNiuToken(QiNiuBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(data,msg);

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
    public void loadSubmitData(ReleaseInforMationSubmitBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitComplete(data,msg);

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
