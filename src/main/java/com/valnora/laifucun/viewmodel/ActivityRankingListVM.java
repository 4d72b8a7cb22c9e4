/*
 * Bridges a ranking-list screen and its model: getList packs the user id and page into a JSON
 * string and hands it to an ActivityRankingListModelImpl, passing itself as the listener. The
 * model's replies come back through the BaseLoadListener callbacks, which forward them to the
 * view. Only loadSuccess closes the DialogHelper dialog, and it casts the payload to
 * ActivityRankingListBean.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.ActivityRankingListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ActivityRankingListModelImpl;
import com.valnora.laifucun.model.IActivityRankingListModel;
import com.valnora.laifucun.view.IActivityRankingListView;

public class ActivityRankingListVM implements BaseLoadListener {

    private Context mContext;
    private IActivityRankingListModel mMl;
    private IActivityRankingListView mView;
    private int loadType;
    private static final String TAG = "ActivityRankingListVM";

    public ActivityRankingListVM(Context mContext, IActivityRankingListView view) {
        this.mContext = mContext;
        mMl = new ActivityRankingListModelImpl();
        this.mView = view;
    }

    /**获取列表
     * @param user_id 用户id
     */
    public void getList(String user_id,String p) throws HttpException {
        // Reset before each request so that loadStart reports type 0 to the view; nothing in this
        // class sets any other value.
        loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("p",p);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    @Override
    public void loadSuccess(Object data,String message) {
        DialogHelper.getInstance().close();
        // The cast throws ClassCastException if the model delivers anything other than an
        // ActivityRankingListBean.
        mView.loadListData((ActivityRankingListBean) data,message);
    }

    @Override
    public void loadFailure(String msg) {
        mView.loadFailure(msg);
    }

    @Override
    public void loadFailureDialog(String msg) {
        mView.loadFailureDialog(msg);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }
}
