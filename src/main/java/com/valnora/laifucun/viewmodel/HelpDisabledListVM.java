/*
 * Requests one page of a list filtered by a type value, with user_id, p and type as JSON keys,
 * through HelpDisabledListModelImpl. Replies use the generic BaseLoadListener callbacks.
 * loadSuccess casts the data to HomePageGoodsNewListBean and passes it on to the
 * IHelpDisabledListView, while start and failure events go to the view unchanged.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.HelpDisabledListModelImpl;
import com.valnora.laifucun.model.IHelpDisabledListModel;
import com.valnora.laifucun.view.IHelpDisabledListView;

public class HelpDisabledListVM implements BaseLoadListener {

    private final static String TAG = "HelpDisabledListVM";
    private Context mContext;
    private IHelpDisabledListModel mMl;
    private IHelpDisabledListView mView;
    private int loadType;

    public HelpDisabledListVM(Context context, IHelpDisabledListView View) {
        this.mContext = context;
        mMl = new HelpDisabledListModelImpl();
        this.mView = View;
    }

    /************************** 获取列表 数据 *****************************/
    public void getList(String user_id, String pn, String type) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("p", pn);
        // All three values are strings put in as given, so the caller must already have formatted
        // the page number.
        object.put("type", type);
        String json = JsonMananger.beanToJson(object);
        mMl.getListData(json, this);

    }

    /************************* 读取数据 ***********/
    @Override
    public void loadSuccess(Object data, String showMsg) {

        DialogHelper.getInstance().close();
        // The data must be a HomePageGoodsNewListBean or the cast throws ClassCastException; the
        // dialog is closed before the view is updated.
        mView.loadListData((HomePageGoodsNewListBean) data, showMsg);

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

}
