/*
 * Loads one page of a feed. getList puts user_id, p and count_page into a JSON body and gives it
 * to HomeNewGuanzhuListModelImpl, with this object as the listener. The typed loadListData reply
 * closes the shared dialog and reaches the IHomeNewGuanzhuListView as loadGuanzhuListData, while
 * start and failure events pass straight through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.HomeNewGuanzhuListLoadListener;
import com.valnora.laifucun.model.HomeNewGuanzhuListModelImpl;
import com.valnora.laifucun.model.IHomeNewGuanzhuListModel;
import com.valnora.laifucun.view.IHomeNewGuanzhuListView;

public class HomeNewGuanzhuListVM implements HomeNewGuanzhuListLoadListener {

    private final static String TAG = "HomeNewGuanzhuListVM";
    private Context mContext;
    private IHomeNewGuanzhuListModel mMl;
    private IHomeNewGuanzhuListView mView;
    /**
     * Only getList assigns it, always to 0, and loadStart passes it to the view.
     */
    private int loadType;

    public HomeNewGuanzhuListVM(Context context, IHomeNewGuanzhuListView View) {
        this.mContext = context;
        mMl = new HomeNewGuanzhuListModelImpl();
        this.mView = View;
    }

    /************************** 关注列表 *****************************/
    public void getList(String userid, String nowpage, String count_page) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("p", nowpage);
        // Both p and count_page come from the caller as strings and are sent unchanged.
        object.put("count_page", count_page);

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

    /**
     * The generic loadSuccess is empty; only this callback passes a HomeNewTongchengListBean on to
     * the view.
     */
    @Override
    public void loadListData(HomeNewTongchengListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadGuanzhuListData(bean, showMsg);
    }
}
