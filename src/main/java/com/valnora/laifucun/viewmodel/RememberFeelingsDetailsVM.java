/*
 * Drives a detail screen with two requests, fetching one record and deleting one record. Both
 * requests send the same user_id and id keys, serialized with JsonMananger.beanToJson, to
 * RememberFeelingsDetailsModelImpl with this object as the listener. Replies come back through
 * loadDetailsData or loadDelData, and each of them closes the DialogHelper dialog before calling
 * the view. loadStart forwards loadType, which both requests set to 0.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RememberFeelingsDetailsLoadListener;
import com.valnora.laifucun.model.IRememberFeelingsDetailsModel;
import com.valnora.laifucun.model.RememberFeelingsDetailsModelImpl;
import com.valnora.laifucun.view.IRememberFeelingsDetailsView;

public class RememberFeelingsDetailsVM implements RememberFeelingsDetailsLoadListener {
    private static final String TAG = "RememberFeelingsDetailsVM";
    private Context                        mContext;
    /**
     * Created in the constructor, so the model is never null once the view model exists.
     */
    private IRememberFeelingsDetailsModel mMl;
    private IRememberFeelingsDetailsView  mView;
    private int loadType;

    public RememberFeelingsDetailsVM(Context mContext, IRememberFeelingsDetailsView mView) {
        this.mContext = mContext;
        mMl = new RememberFeelingsDetailsModelImpl();
        this.mView = mView;
    }

    /**
     * The model passes the record to loadDetailsData as a RememberFeelingDetailsBean.
     */
    public void getDetailsData(String user_id,String id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("id", id);
        String result = JsonMananger.beanToJson(obj);
        mMl.getDetailsData(result,this);
    }
    /**
     * Builds exactly the same body as getDetailsData, so only the model method chosen decides
     * whether the record is read or deleted.
     */
    public void delData(String user_id,String id) throws HttpException {
        loadType=0;
        JSONObject obj = new JSONObject();
                   obj.put("user_id", user_id);
                   obj.put("id", id);
        String result = JsonMananger.beanToJson(obj);
        mMl.delData(result,this);
    }
    /**
     * Empty, because results here arrive only through loadDetailsData and loadDelData.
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
    public void loadDetailsData(RememberFeelingDetailsBean data, String msg) {
        DialogHelper.getInstance().close();
        mView.loadDetailsComplete(data,msg);

    }
    /**
     * A delete reports only a message, and the view gets it through loadDelComplete after the
     * dialog is closed.
     */
    @Override
    public void loadDelData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadDelComplete(msg);
        
    }
}
