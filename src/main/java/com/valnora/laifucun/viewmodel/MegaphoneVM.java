/*
 * Loads and acts on a paged list of posts: category lookup, list fetch, delete and like. Each
 * builds a small JSONObject, serializes it with JsonMananger.beanToJson, and hands it to the
 * MegaphoneModelImpl made in the constructor, with this object as the listener. Answers arrive
 * later through MegaphoneLoadListener methods, which call DialogHelper close and then pass the
 * data to the IMegaphoneView; failures are forwarded without that close. Every request sets
 * loadType to 0, and the view receives it on loadStart.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.MegaphoneListBean;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MegaphoneLoadListener;
import com.valnora.laifucun.model.IMegaphoneModel;
import com.valnora.laifucun.model.MegaphoneModelImpl;
import com.valnora.laifucun.view.IMegaphoneView;

public class MegaphoneVM implements MegaphoneLoadListener {

    private static final String TAG = "MegaphoneVM";
    private Context mContext;
    private IMegaphoneModel mMl;
    private IMegaphoneView mView;
    private int loadType;

    public MegaphoneVM(Context context, IMegaphoneView view) {
        this.mContext=context;
        this.mMl=new MegaphoneModelImpl();
        this.mView=view;

    }

    /**
     * Sends only user_id. The category bean arrives in loadListTypeData.
     */
    public void getListType(String userId) throws HttpException {
        this.loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",userId);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListTypeData(result,this);
    }

    /**
     * All filters, including the page value p, travel as strings exactly as the caller supplies
     * them. The page arrives in loadListData as a MegaphoneListBean.
     */
    public void getList(String user_id,String cate_id,String type,String cun_id,String p) throws HttpException {
        this.loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("cate_id",cate_id);
        obj.put("type",type);
        obj.put("cun_id",cun_id);
        obj.put("p",p);
        String result=JsonMananger.beanToJson(obj);
        mMl.getListData(result,this);
    }

    /**
     * Delete and like send the same two fields, user_id and article_id. They differ only in the
     * model method they call and in which callback, loadDelData or loadZanData, receives the
     * reply.
     */
    public void getDel(String user_id,String article_id) throws HttpException {
        this.loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("article_id",article_id);
        String result=JsonMananger.beanToJson(obj);
        mMl.getDelData(result,this);
    }

    public void getZan(String user_id, String article_id) throws HttpException {
        this.loadType=0;
        JSONObject obj=new JSONObject();
        obj.put("user_id",user_id);
        obj.put("article_id",article_id);
        String result=JsonMananger.beanToJson(obj);
        mMl.getZanData(result,this);
    }


    /**
     * The body is empty; the typed callbacks below carry all results to the view.
     */
    @Override
    public void loadSuccess(Object obj, String msg) {

    }

    @Override
    public void loadFailure(String msg) {
        mView.loadFailure(msg);
    }

    /**
     * The message is forwarded unchanged. Whether the view shows it as a dialog depends on which
     * of the two failure callbacks the model invokes.
     */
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

    @Override
    public void loadListTypeData(MegaphoneTypeBean obj, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListTypeData(obj,msg);
    }

    /**
     * The bean is passed on as received, so whatever the model delivers, null included, reaches
     * the view unchanged.
     */
    @Override
    public void loadListData(MegaphoneListBean object, String message) {
        DialogHelper.getInstance().close();
        mView.loadListData(object,message);
    }

    @Override
    public void loadDelData(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadDelData(messgae);
    }

    @Override
    public void loadZanData(String messgae) {
        DialogHelper.getInstance().close();
        mView.loadZanData(messgae);
    }
}
