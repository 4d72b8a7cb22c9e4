/*
 * Loads one fudou order's details and its wuliu data for the order-details view. getInfoData and
 * getInfoWuliuData send the same two keys, user_id and order_id, and differ only in the model
 * call: getInfoData versus getWuliuData. Each serializes a fastjson object with JsonMananger and
 * passes this object to FudouOrderDetailsModelImpl as the listener. The typed callbacks close the
 * shared DialogHelper dialog and forward to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.FudouOrderDetailsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.FudouOrderDetailsLoadListener;
import com.valnora.laifucun.model.FudouOrderDetailsModelImpl;
import com.valnora.laifucun.model.IFudouOrderDetailsModel;
import com.valnora.laifucun.view.IFudouOrderDetailsView;

public class FudouOrderDetailsVM implements FudouOrderDetailsLoadListener {
    private final static String TAG = FudouOrderDetailsVM.class
            .getSimpleName();
    private IFudouOrderDetailsModel mMl;
    private Context mContext;
    private IFudouOrderDetailsView mView;
    private int loadType;

    public FudouOrderDetailsVM(Context context, IFudouOrderDetailsView view) {
        this.mContext = context;
        this.mMl = new FudouOrderDetailsModelImpl();
        this.mView = view;
    }

    public void getInfoData(String user_id, String order_id)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);
        json.put("order_id", order_id);

        String data = JsonMananger.beanToJson(json);

        mMl.getInfoData(data, this);
    }

    /**
     * For the same arguments the request body matches getInfoData's exactly; for example, user_id
     * "3" and order_id "8" go out in both. Only the model method differs.
     */
    public void getInfoWuliuData(String user_id, String order_id)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("user_id", user_id);
        json.put("order_id", order_id);

        String data = JsonMananger.beanToJson(json);

        mMl.getWuliuData(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {

    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    @Override
    public void loadStart() {
        // Reports 0 for both requests, as each sets loadType to 0 before calling the model.
        mView.loadStart(loadType);
    }

    @Override
    public void loadInfoData(FudouOrderDetailsBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(data, message);
    }

    /**
     * The wuliu result is a plain String rather than a bean, and the view method it reaches is
     * named loadInfoWuliuData.
     */
    @Override
    public void loadWuliuData(String data, String message) {
        DialogHelper.getInstance().close();
        mView.loadInfoWuliuData(data, message);
    }

}
