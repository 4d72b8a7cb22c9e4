/*
 * Fetches one page of a list for a user. getShiFanCunList puts the user id and page string p into
 * a JSON string and hands it to a ShiFanCunListModelImpl with this object as listener. When the
 * model answers through loadShiFanCunListComplete, the DialogHelper singleton's dialog is closed
 * and the VillageGuanListBean and message go to the IShiFanCunView; start and failure events are
 * forwarded unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ShiFanCunListLoadListener;
import com.valnora.laifucun.model.IShiFanCunListModel;
import com.valnora.laifucun.model.ShiFanCunListModelImpl;
import com.valnora.laifucun.view.IShiFanCunView;

public class ShiFanCunListVM implements ShiFanCunListLoadListener {

    private static final String TAG = "ShiFanCunListVM";
    private IShiFanCunListModel mModel;
    private Context mContext;
    private int loadType;
    private IShiFanCunView mView;

    public ShiFanCunListVM(Context context, IShiFanCunView view) {
        mContext = context;
        mModel = new ShiFanCunListModelImpl();
        mView = view;
    }

    //获取示范村列表
    public void getShiFanCunList(String userId, String p) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        // p is sent as given; this class keeps no page counter, so the caller must track which
        // page to ask for next.
        json.put("p", p);
        String data = JsonMananger.beanToJson(json);
        mModel.loadShiFanCunList(data, this);

    }

    /**
     * Does nothing; list results reach the view only through loadShiFanCunListComplete.
     */
    @Override
    public void loadSuccess(Object object, String msg) {

    }

    @Override
    public void loadFailure(String strError) {
        mView.loadFailure(strError);
    }

    @Override
    public void loadFailureDialog(String strError) {
        mView.loadFailureDialog(strError);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadShiFanCunListComplete(VillageGuanListBean villageGuanListBean, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadShiFanCunListComplete(villageGuanListBean, messgae);
    }
}
