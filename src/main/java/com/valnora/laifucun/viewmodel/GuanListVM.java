/*
 * Serves a list of users plus one user action on it. getList pages through the list by user id and
 * page value. getUserFollow sends user_id with b_user_id and is routed to the model's getDelData.
 * Both requests go to GuanListModelImpl with this object as the listener, and each reply has its
 * own callback, loadListData or loadDelData, which closes the dialog before updating the
 * IGuanListView.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.GuanListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.GuanListLoadListener;
import com.valnora.laifucun.model.GuanListModelImpl;
import com.valnora.laifucun.model.IGuanListModel;
import com.valnora.laifucun.view.IGuanListView;

public class GuanListVM implements GuanListLoadListener {

    private final static String TAG = "GuanListVM";
    private Context mContext;
    private IGuanListModel mMl;
    private IGuanListView mView;
    /**
     * Set to 0 by both request methods and read by loadStart.
     */
    private int loadType;

    public GuanListVM(Context context, IGuanListView View) {
        this.mContext = context;
        mMl = new GuanListModelImpl();
        this.mView = View;
    }

    /************************** 关注用户 *****************************/
    public void getUserFollow(String userid, String deluserid) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        // The second user's id is sent under b_user_id, and the reply is handled by loadDelData.
        object.put("b_user_id", deluserid);

        String json = JsonMananger.beanToJson(object);
        mMl.getDelData(json, this);
    }

    /************************** 关注用户列表 数据 *****************************/
    public void getList(String userid, String pn) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("p", pn);

        String json = JsonMananger.beanToJson(object);
        mMl.getListData(json, this);
    }

    /************************* 读取数据 ***********/
    @Override
    public void loadSuccess(Object data, String showMsg) {

    }

    @Override
    public void loadFailure(String showMsg) {
        mView.loadFailure(showMsg);
    }

    @Override
    public void loadFailureDialog(String showMsg) {
        mView.loadFailureDialog(showMsg);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadListData(GuanListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadListData(bean, showMsg);
    }

    /**
     * Only the message reaches the view; no list data comes with it.
     */
    @Override
    public void loadDelData(String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadDelData(showMsg);
    }
}
