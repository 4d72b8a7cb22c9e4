/*
 * Feeds the release and edit screen. getTypeData fetches the available types, submitData posts a
 * new entry and submitChangeData posts an edited one. Each request packs String arguments into a
 * fastjson JSONObject, serializes it with JsonMananger.beanToJson and calls
 * RememberFeelingsReleaseModelImpl with this object as the listener. Typed replies close the
 * DialogHelper dialog and go to the view. loadStart forwards loadType, which every request sets to
 * 0.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.RememberFeelingReleaseTypeBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RememberFeelingsReleaseLoadListener;
import com.valnora.laifucun.model.IRememberFeelingsReleaseModel;
import com.valnora.laifucun.model.RememberFeelingsReleaseModelImpl;
import com.valnora.laifucun.view.IRememberFeelingsReleaseView;

public class RememberFeelingsReleaseVM implements RememberFeelingsReleaseLoadListener {
    private static final String TAG = "RememberFeelingsReleaseVM";
    private Context                       mContext;
    private IRememberFeelingsReleaseModel mMl;
    private IRememberFeelingsReleaseView  mView;
    private int loadType;
    public RememberFeelingsReleaseVM(Context mContext, IRememberFeelingsReleaseView mView) {
        this.mContext = mContext;
        mMl = new RememberFeelingsReleaseModelImpl();
        this.mView = mView;
    }
    /**
     * The model passes the result to loadTypeData as a RememberFeelingReleaseTypeBean.
     */
    public void getTypeData(String user_id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getTypeData(result,this);
    }
    /**
     * Sends seven keys, and all of them are Strings passed in unchanged. Because money and
     * type_time travel as text, any format check happens outside this method.
     */
    public void submitData(String user_id, String type, String qu_id, String money,
                           String intro, String type_id, String type_time) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("type", type);
                   obj.put("qu_id", qu_id);
                   obj.put("money", money);
                   obj.put("intro", intro);
                   obj.put("type_id", type_id);
                   obj.put("type_time", type_time);
        String result = JsonMananger.beanToJson(obj);
        mMl.submitData(result,this);
    }
    /**
     * Differs from submitData only by the extra id key and the model method it calls.
     */
    public void submitChangeData(String id,String user_id, String type, String qu_id, String money,
                                 String intro, String type_id, String type_time) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
        obj.put("id",id);
        obj.put("user_id", user_id);
        obj.put("type", type);
        obj.put("qu_id", qu_id);
        obj.put("money", money);
        obj.put("intro", intro);
        obj.put("type_id", type_id);
        obj.put("type_time", type_time);
        String result = JsonMananger.beanToJson(obj);
        mMl.submitChangeData(result,this);
    }
    /**
     * Empty, because all results of this class come through loadTypeData and loadSubmitData.
     */
    @Override
    public void loadSuccess(Object data, String msg) {
    }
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
    public void loadTypeData(RememberFeelingReleaseTypeBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadTypeComplete(data,msg);

    }
    /**
     * This is the only submit-result callback in this class. It carries just a message, and the
     * view receives it through loadSubmitComplete.
     */
    @Override
    public void loadSubmitData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadSubmitComplete(msg);
    }
}
