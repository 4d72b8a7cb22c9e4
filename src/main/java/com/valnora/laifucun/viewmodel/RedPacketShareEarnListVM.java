/*
 * Serves a screen that needs share data for one entry and a paged list, both through
 * RedPacketShareEarnListModelImpl. getShareData sends user_id and yong_id, and getListData sends
 * user_id, id and p. Both reset loadType to 0, serialize with JsonMananger and pass this listener
 * to the model. loadShareData receives a ShareBean and loadListData a
 * RedPacketShareEarnListListBean, and each closes the DialogHelper dialog before forwarding.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.RedPacketShareEarnListListBean;
import com.valnora.laifucun.bean.ShareBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.RedPacketShareEarnListLoadListener;
import com.valnora.laifucun.model.IRedPacketShareEarnListModel;
import com.valnora.laifucun.model.RedPacketShareEarnListModelImpl;
import com.valnora.laifucun.view.IRedPacketShareEarnListView;

public class RedPacketShareEarnListVM implements RedPacketShareEarnListLoadListener {

    private static final String TAG = RedPacketShareEarnListVM.class.getSimpleName();
    private IRedPacketShareEarnListModel mModel;
    private IRedPacketShareEarnListView mView;
    private Context mContext;
    /**
     * Set to 0 by both request methods and passed to the view by loadStart.
     */
    private int loadType;

    public RedPacketShareEarnListVM(Context context, IRedPacketShareEarnListView view) {
        mContext = context;
        mModel = new RedPacketShareEarnListModelImpl();
        mView = view;
    }

    public void getShareData(String userId, String yong_id)
            throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", userId);
        j.put("yong_id", yong_id);
        String result = JsonMananger.beanToJson(j);
        mModel.loadShareData(result, this);
    }


    /**
     * The page argument is named page here but is sent as p, so page "3" gives p "3". id is sent
     * under the key id.
     */
    public void getListData(String userId, String id, String page)
            throws HttpException {
        this.loadType = 0;
        JSONObject j = new JSONObject();
        j.put("user_id", userId);
        j.put("id", id);
        j.put("p", page);
        String result = JsonMananger.beanToJson(j);
        mModel.loadListData(result, this);
    }

    @Override
    public void loadSuccess(Object o, String str) {

    }

    @Override
    public void loadFailure(String str) {
        mView.loadFailure(str);
    }

    @Override
    public void loadFailureDialog(String str) {
        mView.loadFailureDialog(str);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadShareData(ShareBean bean, String json) {
        DialogHelper.getInstance().close();
        mView.loadShareData(bean, json);
    }

    @Override
    public void loadListData(RedPacketShareEarnListListBean bean, String json) {
        DialogHelper.getInstance().close();
        mView.loadListData(bean, json);
    }
}
