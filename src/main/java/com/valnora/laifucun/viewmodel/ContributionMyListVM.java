/*
 * Requests the user's own contribution list from a ContributionMyListModelImpl. The body carries
 * user_id, p, type and time, serialized with JsonMananger. Implementing only BaseLoadListener, the
 * class receives the result in loadSuccess, closes the DialogHelper dialog and casts the data to
 * ContributionMyListBean for the IContributionMyListView. loadType is set to 0 before the call and
 * forwarded through loadStart.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ContributionMyListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ContributionMyListModelImpl;
import com.valnora.laifucun.model.IContributionMyListModel;
import com.valnora.laifucun.view.IContributionMyListView;

public class ContributionMyListVM implements BaseLoadListener {
    private static final String TAG = ContributionMyListVM.class.getSimpleName();
    private IContributionMyListModel mMl;
    private IContributionMyListView mView;
    private Context mContext;
    private int loadType;

    public ContributionMyListVM(Context context, IContributionMyListView listView) {
        mContext = context;
        mMl = new ContributionMyListModelImpl();
        mView = listView;
    }

    /**
     * Unlike ContributionListVM, type and time are separate fields here; keyword is sent as p.
     */
    public void getList(String userId, String keyword, String type, String time) throws HttpException {
        loadType = 0;
        JSONObject dataObject = new JSONObject();
        dataObject.put("user_id", userId);
        dataObject.put("p", keyword);
        dataObject.put("type", type);
        dataObject.put("time", time);
        String beanDate = JsonMananger.beanToJson(dataObject);
        mMl.getListData(beanDate, this);
    }

    /**
     * The cast requires the model to deliver a ContributionMyListBean. Any other non-null type
     * throws a ClassCastException after the dialog is closed.
     */
    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData((ContributionMyListBean) data, message);
    }

    @Override
    public void loadFailure(String message) {
        mView.loadFailure(message);
    }

    @Override
    public void loadFailureDialog(String message) {
        mView.loadFailureDialog(message);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

}
