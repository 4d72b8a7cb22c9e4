/*
 * Drives a group-buying order list screen: getList requests one page filtered by status, and
 * getOrderSure sends a request for a single order id. Both build a fastjson JSONObject, serialize
 * it with JsonMananger and hand it to GroupBuyingOrderListModelImpl, with this object as the
 * listener. Results return through loadListData and loadOrderSureData, which close the shared
 * dialog and forward to the IGroupBuyingOrderListView. Start and failure events are forwarded as
 * they arrive.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.GroupBuyingOrderListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.GroupBuyingOrderListLoadListener;
import com.valnora.laifucun.model.GroupBuyingOrderListModelImpl;
import com.valnora.laifucun.model.IGroupBuyingOrderListModel;
import com.valnora.laifucun.view.IGroupBuyingOrderListView;

public class GroupBuyingOrderListVM implements GroupBuyingOrderListLoadListener {

    private final static String TAG = "OrderListVM";
    private Context mContext;
    private IGroupBuyingOrderListModel mMl;
    private IGroupBuyingOrderListView mView;
    private int loadType;

    public GroupBuyingOrderListVM(Context context, IGroupBuyingOrderListView View) {
        this.mContext = context;
        mMl = new GroupBuyingOrderListModelImpl();
        this.mView = View;
    }

    /************************** 获取团购订单列表 数据 *****************************/
    public void getList(String user_id, String status, String pn) throws HttpException {
        // The status and pn values go into the keys status and p exactly as given; nothing here
        // checks or converts them.
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("status", status);
        object.put("p", pn);
        String json = JsonMananger.beanToJson(object);
        mMl.getListData(json, this);

    }

    /**
     * Carries only user_id and order_id, and its outcome arrives as a message alone through
     * loadOrderSureData.
     */
    public void getOrderSure(String user_id, String orderid) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", user_id);
        object.put("order_id", orderid);

        String json = JsonMananger.beanToJson(object);
        mMl.getOrderSureData(json, this);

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
    public void loadListData(GroupBuyingOrderListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadListData(bean, showMsg);

    }

    /**
     * No bean comes with this reply; the view gets only the message, after the dialog is closed.
     */
    @Override
    public void loadOrderSureData(String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadOrderSureData(showMsg);
    }
}
