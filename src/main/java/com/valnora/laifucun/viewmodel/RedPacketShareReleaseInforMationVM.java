/*
 * Supports publishing red packet share content through RedPacketShareReleaseInforMationModelImpl,
 * with this class as the listener. It covers three requests: fetching a QiNiu token, submitting
 * the post, and loading the user's business card. Each request method sets loadType to 0,
 * serializes a JSON object with JsonMananger and passes the string to the model. Token and card
 * results arrive as beans in loadQiNiuToken and loadSuccessUserBusinessCard, which close the
 * DialogHelper dialog before calling the view. loadSuccess passes a generic result to the view's
 * loadComplete as a string.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.UserBusinessCardBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RedPacketShareReleaseInforMationLoadListener;
import com.valnora.laifucun.model.IRedPacketShareReleaseInforMationModel;
import com.valnora.laifucun.model.RedPacketShareReleaseInforMationModelImpl;
import com.valnora.laifucun.view.IRedPacketShareReleaseInforMationView;

public class RedPacketShareReleaseInforMationVM implements RedPacketShareReleaseInforMationLoadListener {
    private static final String TAG = RedPacketShareReleaseInforMationVM.class.getSimpleName();

    private IRedPacketShareReleaseInforMationModel mModel;
    private IRedPacketShareReleaseInforMationView mView;
    private Context mContext;
    private int loadType;

    public RedPacketShareReleaseInforMationVM(Context context, IRedPacketShareReleaseInforMationView view) {
        mContext = context;
        mModel = new RedPacketShareReleaseInforMationModelImpl();
        mView = view;
    }

    public void getQiNiuToken()
            throws HttpException {
        this.loadType = 0;
        // The request body is an empty JSON object; no user id is sent for the token.
        JSONObject j = new JSONObject();
        String result = JsonMananger.beanToJson(j);
        mModel.getQiNiuTokenData(result, this);
    }

    /**
     * content, img, title and url are sent under keys of the same names, alongside user_id. img
     * carries whatever string the caller gives; the request holds no file data.
     */
    public void getSubmitData(String user_id,
                              String content,
                              String img,
                              String title,
                              String url)
            throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", user_id);
        j.put("img", img);
        j.put("title", title);
        j.put("content", content);
        j.put("url", url);
        String result = JsonMananger.beanToJson(j);
        mModel.getSubmitData(result, this);
    }

    /**
     * 获取用户名片信息
     */

    public void getBusinesscard(String user_id)
            throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", user_id);
        String result = JsonMananger.beanToJson(j);
        // The request string goes to the model's loadSuccessUserBusinessCard. The listener method
        // of the same name is where a card bean is forwarded to the view.
        mModel.loadSuccessUserBusinessCard(result, this);
    }

    @Override
    public void loadSuccess(Object o, String str) {
        // Only the string is forwarded; the Object argument is not used.
        mView.loadComplete(str);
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
    public void loadComplete() {

    }

    @Override
    public void loadQiNiuToken(QiNiuBean bean, String str) {
        DialogHelper.getInstance().close();
        mView.loadQiNiuTokenComplete(bean, str);
    }

    @Override
    public void loadSuccessUserBusinessCard(UserBusinessCardBean bean, String str) {
        DialogHelper.getInstance().close();
        mView.loadUserBusinessCardComplete(bean , str);
    }
}
