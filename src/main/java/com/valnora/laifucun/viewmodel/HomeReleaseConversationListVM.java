/*
 * Sends list and add requests for the release-conversation screen through its own
 * HomeReleaseConversationListModelImpl and relays the answers to an
 * IHomeReleaseConversationListView. Each request method builds a fastjson JSONObject, serializes
 * it with JsonMananger and passes this as the listener. The model reports back through
 * loadListData or loadAddData, which close the shared DialogHelper dialog before forwarding.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.valnora.laifucun.bean.HomeReleaseConversationBean;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.HomeReleaseConversationListLoadListener;
import com.valnora.laifucun.model.HomeReleaseConversationListModelImpl;
import com.valnora.laifucun.model.IHomeReleaseConversationListModel;
import com.valnora.laifucun.view.IHomeReleaseConversationListView;

public class HomeReleaseConversationListVM implements HomeReleaseConversationListLoadListener {
    private static final String TAG = HomeReleaseConversationListVM.class.getSimpleName();
    private Context mContext;
    private IHomeReleaseConversationListModel mMl;
    private IHomeReleaseConversationListView mView;
    private int loadType;


    public HomeReleaseConversationListVM(Context mContext, IHomeReleaseConversationListView mView) {
        this.mContext = mContext;
        this.mMl = new HomeReleaseConversationListModelImpl();
        this.mView = mView;
    }


    /**
     * The page goes under "p" and the keyword is sent as given, so an empty keyword is passed
     * through rather than left out.
     */
    public void getList(String user_id, String p, String keyword) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", p);
        obj.put("keyword", keyword);
        String result = JsonMananger.beanToJson(obj);
        mMl.getListData(result, this);
    }


    /**
     * The new entry's text goes under the key "huati"; the reply comes back through loadAddData.
     */
    public void getAdd(String user_id, String huati) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", user_id);
        obj.put("huati", huati);
        String result = JsonMananger.beanToJson(obj);
        mMl.getAddData(result, this);
    }


    @Override
    public void loadStart() {
        // The view always receives 0 here, because both request methods set loadType to 0.
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

    /**
     * Left empty, because results arrive only through loadListData and loadAddData.
     */
    @Override
    public void loadSuccess(Object data, String message) {
    }


    @Override
    public void loadListData(HomeReleaseConversationListBean bean, String messgae) {
        // Closing the dialog first means the view updates its list with the loading dialog already
        // dismissed.
        DialogHelper.getInstance().close();
        mView.loadListData(bean, messgae);
    }

    @Override
    public void loadAddData(HomeReleaseConversationBean bean, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadAddData(bean, messgae);
    }


    @Override
    public void loadFailure(String result) {
        // The failure text is passed on unchanged, and the dialog is left as it is.
        mView.loadFailure(result);

    }

    @Override
    public void loadFailureDialog(String result) {
        mView.loadFailureDialog(result);
    }
}
