/*
 * Drives two requests for a red packet map screen through RedPacketMapModelImpl: one loads map
 * data for a position and region, the other requests a single packet by post id. Each request
 * method resets loadType, serializes its arguments into a JSON string and passes it, with this
 * listener, to the model. Map results come back as a RedPacketMapBean in loadSuccessMapData and
 * packet results as a raw string in loadSuccessRedPacket. Both close the DialogHelper dialog
 * before calling the view, and failures go straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.RedPacketMapBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RedPackMapLoadListener;
import com.valnora.laifucun.model.IRedPacketMapModel;
import com.valnora.laifucun.model.RedPacketMapModelImpl;
import com.valnora.laifucun.view.IRedPacketMapView;

public class RedPacketMapVM implements RedPackMapLoadListener {

    private static final String TAG = RedPacketMapVM.class.getSimpleName();

    private IRedPacketMapModel mModel;
    private IRedPacketMapView mView;
    private Context mContext;
    /**
     * Shared by both requests: each one sets it to 0, and loadStart reports it to the view.
     */
    private int loadType;

    public RedPacketMapVM(Context context, IRedPacketMapView view) {
        mContext = context;
        mModel = new RedPacketMapModelImpl();
        mView = view;
    }

    /**
     * x, y and the three region names go out as strings under their own names, but back_adcode is
     * sent under the key code_short. So back_adcode "110105" arrives as code_short "110105".
     */
    public void getMapData(String userId,
                           String x,
                           String y,
                           String sheng_name,
                           String shi_name,
                           String qu_name,
                           String back_adcode)
            throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", userId);
        j.put("x", x);
        j.put("y", y);
        j.put("sheng_name", sheng_name);
        j.put("shi_name", shi_name);
        j.put("qu_name", qu_name);
        j.put("code_short", back_adcode);
        String result = JsonMananger.beanToJson(j);
        mModel.loadMapData(result, this);
    }

    /**
     * Sends user_id and post_id. The listener method for this answer, loadSuccessRedPacket, hands
     * the view a raw string, not a bean.
     */
    public void getRedPacket(String userId,
                             String post_id)
            throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", userId);
        j.put("post_id", post_id);
        String result = JsonMananger.beanToJson(j);
        mModel.loadRedPacketData(result, this);
    }

    @Override
    public void loadSuccess(Object o, String str) {

    }

    @Override
    public void loadFailure(String str) {
        mView.loadFailure(str);
    }

    @Override
    public void loadFailureDialog(String str) {
        mView.loadFailureDialog(str);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {//空的回调
    }

    @Override
    public void loadSuccessMapData(RedPacketMapBean bean, String json) {
        DialogHelper.getInstance().close();
        mView.loadMapComplete(bean, json);
    }

    @Override
    public void loadSuccessRedPacket(String json) {
        DialogHelper.getInstance().close();
        mView.loadRedPacketComplete(json);
    }
}
