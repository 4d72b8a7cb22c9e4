/*
 * Fetches one page of a list for the image-text details screen, filtered by article, area code and
 * topic ids, and relays it to an IImageTextDetailsHuatiListView. It implements only the generic
 * BaseLoadListener, so the result comes back through the untyped loadSuccess and is cast there.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.IImageTextDetailsHuatiListModel;
import com.valnora.laifucun.model.ImageTextDetailsHuatiListModelImpl;
import com.valnora.laifucun.view.IImageTextDetailsHuatiListView;

public class ImageTextDetailsHuatiListVM implements BaseLoadListener {
    private static final String TAG = ImageTextDetailsHuatiListVM.class.getSimpleName();
    private Context mContext;
    private IImageTextDetailsHuatiListModel mMl;
    private IImageTextDetailsHuatiListView mView;
    private int loadType;


    public ImageTextDetailsHuatiListVM(Context mContext, IImageTextDetailsHuatiListView mView) {
        this.mContext = mContext;
        this.mMl = new ImageTextDetailsHuatiListModelImpl();
        this.mView = mView;
    }


    /**
     * All five values go into the body as given, with the page under "p"; none is checked, so null
     * or empty ids are sent unchanged.
     */
    public void getList(String user_id, String p, String article_id, String adcode, String huati_id) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", p);
        obj.put("article_id", article_id);

        obj.put("adcode", adcode);
        obj.put("huati_id", huati_id);

        String result = JsonMananger.beanToJson(obj);
        mMl.getListData(result, this);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }

    /**
     * The only success path here: the dialog is closed, then the data is cast to
     * HomeNewTongchengListBean, so a reply of any other type throws ClassCastException before
     * reaching the view.
     */
    @Override
    public void loadSuccess(Object data, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData((HomeNewTongchengListBean) data, message);
    }

    @Override
    public void loadFailure(String result) {
        mView.loadFailure(result);

    }

    @Override
    public void loadFailureDialog(String result) {
        mView.loadFailureDialog(result);
    }
}
