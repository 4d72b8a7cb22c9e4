/*
 * Loads two paged lists for a user through one UserHomeFansModelImpl: getList sends user_id, type
 * and page p, and getGuanCunList sends user_id and p. Both serialize their JSONObject with
 * JsonMananger and pass this object as listener. The model replies through
 * loadUserHomeFansListComplete with a UserHomeFansBean, or through
 * loadUserHomeFansGuanCunListComplete with a VillageGuanListBean. Each closes the DialogHelper
 * singleton's dialog and forwards the bean and message to the IUserHomeFansView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.UserHomeFansBean;
import com.valnora.laifucun.bean.VillageGuanListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.UserHomeFansListLoadListener;
import com.valnora.laifucun.model.IUserHomeFansModel;
import com.valnora.laifucun.model.UserHomeFansModelImpl;
import com.valnora.laifucun.view.IUserHomeFansView;

public class UserHomeFansListVM implements UserHomeFansListLoadListener {

    private static final String TAG = "UserHomeFansListVM";
    private IUserHomeFansModel mModel;
    private Context mContext;
    private int loadType;
    private IUserHomeFansView mView;

    public UserHomeFansListVM(Context context, IUserHomeFansView view) {
        mContext = context;
        mModel = new UserHomeFansModelImpl();
        mView = view;
    }

    //获取列表
    public void getList(String userId, String type, String p) throws HttpException {
        // loadType is reset to 0 here and in getGuanCunList, so the view's loadStart always
        // receives 0.
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        // type is sent as the caller's string without any check, and every type comes back through
        // the same callback, so nothing here branches on it.
        json.put("type", type);
        json.put("p", p);
        String data = JsonMananger.beanToJson(json);
        mModel.loadSuccessList(data, this);

    }

    //获取村列表
    public void getGuanCunList(String userId, String p) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("p", p);
        String data = JsonMananger.beanToJson(json);
        mModel.loadGuanCunList(data, this);

    }

    /**
     * Does nothing; list results reach the view only through the two typed callbacks below.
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
    public void loadUserHomeFansListComplete(UserHomeFansBean userHomeFansBean, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadUserHomeFansListComplete(userHomeFansBean, messgae);
    }

    @Override
    public void loadUserHomeFansGuanCunListComplete(VillageGuanListBean villageGuanListBean, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadUserHomeFansGuanCunListComplete(villageGuanListBean, messgae);
    }
}
