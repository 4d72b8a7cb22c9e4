/*
 * Requests one page of a list narrowed by area_id, sending user_id, p, count_page and area_id as
 * JSON through HomeNewTongchengListModelImpl, with this object as the listener. The reply arrives
 * in loadListData, which closes the shared dialog and forwards the HomeNewTongchengListBean to the
 * view's loadTonchengListData. Start and failure events are forwarded unchanged, and loadSuccess
 * and loadComplete do nothing.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.HomeNewTongchengListLoadListener;
import com.valnora.laifucun.model.HomeNewTongchengListModelImpl;
import com.valnora.laifucun.model.IHomeNewTongchengListModel;
import com.valnora.laifucun.view.IHomeNewTongchengListView;

public class HomeNewTongchengListVM implements HomeNewTongchengListLoadListener {

    private final static String TAG = "HomeNewTongchengListVM";
    private Context mContext;
    private IHomeNewTongchengListModel mMl;
    private IHomeNewTongchengListView mView;
    /**
     * Set to 0 by getList before the model call, so loadStart reports 0.
     */
    private int loadType;

    public HomeNewTongchengListVM(Context context, IHomeNewTongchengListView View) {
        this.mContext = context;
        mMl = new HomeNewTongchengListModelImpl();
        this.mView = View;
    }

    /************************** 读取数据 *****************************/
    public void getList(String userid, String nowpage, String count_page, String area_id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("p", nowpage);
        object.put("count_page", count_page);
        // All four values are strings sent exactly as the caller gave them; for example
        // getList("5", "1", "10", "3") sends user_id 5, p 1, count_page 10 and area_id 3.
        object.put("area_id", area_id);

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
    public void loadListData(HomeNewTongchengListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadTonchengListData(bean, showMsg);
    }

}
