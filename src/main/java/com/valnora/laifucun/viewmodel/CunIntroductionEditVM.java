/*
 * Submits edited introduction text for a cun_id and reports the outcome to a generic IBaseView.
 * submitCunData packs user_id, cun_id and content into a fastjson object, serializes it with
 * JsonMananger and hands it to the edit model, passing this object as the listener. On success
 * only the server message reaches the view, through loadComplete. No dialog is closed here, unlike
 * in the list view models.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.CunIntroductionEditModelImpl;
import com.valnora.laifucun.model.ICunIntroductionEditModel;

public class CunIntroductionEditVM implements BaseLoadListener {
    private static final String TAG = CunIntroductionEditVM.class
            .getSimpleName();
    private ICunIntroductionEditModel mMl;
    private Context mContext;
    private IBaseView mView;
    private int loadType;

    public CunIntroductionEditVM(Context context, IBaseView view) {
        this.mContext = context;
        this.mMl = new CunIntroductionEditModelImpl();
        this.mView = view;
    }

    public void submitCunData(String userId, String cun_id, String content)
            throws HttpException {
        loadType = 0;

        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        // The JSON key is user_id even though the parameter is named userId.
        json.put("user_id", userId);
        json.put("cun_id", cun_id);
        json.put("content", content);

        String data = JsonMananger.beanToJson(json);

        mMl.loadEditData(data, this);
    }

    @Override
    public void loadSuccess(Object data, String message) {
        // The data argument is ignored, and only message is passed on.
        mView.loadComplete(message);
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
        mView.loadStart(loadType);
    }

}
