/*
 * Submits an evaluation for an order through either of two model endpoints that share one payload.
 * Both request methods put user_id, order_id, score, photos and contents into a JSONObject,
 * serialize it with JsonMananger.beanToJson, and pass it to the model with this object as the
 * listener. On success only the message reaches the generic IBaseView. Failures are forwarded
 * without closing the DialogHelper dialog.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.GoodsEvaluateModelImpl;
import com.valnora.laifucun.model.IGoodsEvaluateModel;

public class GoodsEvaluateVM implements BaseLoadListener {


    private static final String TAG = "HelpDisabledListVM";

    private Context mContext;
    private IGoodsEvaluateModel mMl;
    private IBaseView mView;

    public GoodsEvaluateVM(Context mContext, IBaseView mView) {
        this.mContext = mContext;

        this.mMl = new GoodsEvaluateModelImpl();
        this.mView = mView;
    }

    /**
     * score and photos are sent as strings exactly as given. Any joining of several photos into
     * one string has to happen before this call.
     */
    public void getDetails(String user_id,String order_id,String score,String photos,String contents)    throws HttpException {
        loadType = 0;

        //调用接口
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("order_id", order_id);
        object.put("score", score);
        object.put("photos", photos);
        object.put("contents", contents);

        String params = JsonMananger.beanToJson(object);

        mMl.getListData(params, this);

    }

    /**
     * Builds a payload identical to getDetails. Only the model method differs: getListData2
     * instead of getListData.
     */
    public void getDetails2(String user_id,String order_id,String score,String photos,String contents)    throws HttpException {
        loadType = 0;

        //调用接口
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("order_id", order_id);
        object.put("score", score);
        object.put("photos", photos);
        object.put("contents", contents);

        String params = JsonMananger.beanToJson(object);

        mMl.getListData2(params, this);

    }


    @Override
    public void loadSuccess(Object data, String message) {
        // The data argument is dropped. The view gets only the message through loadComplete, after
        // the shared dialog is closed.
        DialogHelper.getInstance().close();
        mView.loadComplete(message);
    }

    @Override
    public void loadFailure(String data) {
        // The dialog stays open on this path; only the text reaches the view.
        mView.loadFailure(data);
    }

    @Override
    public void loadFailureDialog(String data) {
        mView.loadFailureDialog(data);
    }


    /**
     * Both request methods set this to 0 before calling the model, so loadStart always reports 0.
     */
    private int loadType;

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
