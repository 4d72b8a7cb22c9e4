/*
 * Glue for the service ranking screen. Each public method builds a fastjson JSONObject from its
 * arguments, serializes it with JsonMananger.beanToJson, and hands the string to a
 * ServiceRankingListModelImpl with this object as the listener. The model answers through the
 * listener callbacks. The type list and the ranking list are forwarded to the
 * IServiceRankingListView after the DialogHelper singleton's dialog is closed, and start and
 * failure events pass straight through.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.ServiceRankingListBean;
import com.valnora.laifucun.bean.ServiceRankingTypeListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.ServiceRankingListLoadListener;
import com.valnora.laifucun.model.IServiceRankingListModel;
import com.valnora.laifucun.model.ServiceRankingListModelImpl;
import com.valnora.laifucun.view.IServiceRankingListView;

/**
 * 服务排行榜
 */
public class ServiceRankingListVM implements ServiceRankingListLoadListener {

    private static final String TAG = "ServiceRankingListVM";
    private IServiceRankingListModel mMl;
    private Context mContext;
    /**
     * Kind of load reported to the view by loadStart; every request here sets it to 0 first, so
     * the view always receives 0.
     */
    private int loadType;
    private IServiceRankingListView mView;

    public ServiceRankingListVM(Context context, IServiceRankingListView view) {
        mContext = context;
        mMl = new ServiceRankingListModelImpl();
        mView = view;
    }

    //获取类型
    public void getTypeList(String user_id) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        String data = JsonMananger.beanToJson(json);
        mMl.getTypeListData(data, this);

    }

    //获取数据列表
    public void getList(String user_id, String p, String type, String sheng_id) throws HttpException {
        loadType = 0;
        JSONObject json = new JSONObject();
        json.put("user_id", user_id);
        json.put("p", p);
        json.put("type", type);
        json.put("sheng_id", sheng_id);
        // status is fixed at "5" for every list request; only the other four fields come from the
        // caller.
        json.put("status", "5");
        String data = JsonMananger.beanToJson(json);
        mMl.getListData(data, this);

    }


    /**
     * Does nothing; ranking results reach the view only through loadTypeListData and loadListData.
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
    public void loadTypeListData(ServiceRankingTypeListBean serviceRankingGoodsListBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadTypeListData(serviceRankingGoodsListBean, msg);
    }

    @Override
    public void loadListData(ServiceRankingListBean serviceRankingGoodsListBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(serviceRankingGoodsListBean, msg);
    }
}
