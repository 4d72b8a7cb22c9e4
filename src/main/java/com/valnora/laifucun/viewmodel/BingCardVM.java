/*
 * Drives a bank card binding screen through three requests: loading the user's current card info,
 * loading a city list for a given id, and submitting card and region details. Each request builds
 * a fastjson object, serializes it with JsonMananger.beanToJson and passes the string to a model
 * created in the constructor, with this object as the listener. The three data callbacks each
 * close the DialogHelper singleton and then pass their bean or message to the view, while the
 * failure and start callbacks forward directly. Every request sets loadType to 0, and loadStart
 * reports it.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.BingCardBean;
import com.valnora.laifucun.bean.BingCardCityBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.BingCardLoadListener;
import com.valnora.laifucun.model.BingCardModelImpl;
import com.valnora.laifucun.model.IBingCardModel;
import com.valnora.laifucun.view.IBingCardView;

public class BingCardVM implements BingCardLoadListener{
    private static final String TAG= BingCardVM.class.getSimpleName();

    private Context mContext;
    private IBingCardModel mMl;
    private IBingCardView mView;
    private int loadType;

    public BingCardVM(Context mContext, IBingCardView mView) {
        this.mContext = mContext;
        mMl=new BingCardModelImpl();
        this.mView = mView;
    }

    public void getInfoData(String user_id) throws HttpException{
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getInfoData(json,this);
    }

    public void getCityListData(String user_id,String id)throws HttpException{
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        // id is sent beside user_id unchanged; this class gives it no meaning of its own.
        jsonObject.put("id", id);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.getCityListData(json,this);
    }

    /**
     * user_id
     * bank_name
     * bank_num
     * bank_branch
     * bank_realname
     * sheng_name
     * city_name
     */
    public void submitData(String user_id,
                           String bank_realname,String bank_name,String bank_num,String bank_branch,
                           String sheng_name,String city_name)throws HttpException{
        // Arguments arrive as bank_realname, bank_name, bank_num, bank_branch, sheng_name,
        // city_name, an order unlike the javadoc's list. Each value is bound to its key by name
        // below, so two swapped string arguments at a call site would go unnoticed here.
        loadType=0;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("bank_name",bank_name);
        jsonObject.put("bank_num",bank_num);
        jsonObject.put("bank_branch",bank_branch);
        jsonObject.put("bank_realname",bank_realname);
        jsonObject.put("sheng_name",sheng_name);
        jsonObject.put("city_name",city_name);
        String json= JsonMananger.beanToJson(jsonObject);
        mMl.submitData(json,this);
    }

    @Override
    public void loadSuccess(Object data, String type) {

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

    @Override
    public void loadInfoData(BingCardBean bean,String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(bean,msg);
    }

    @Override
    public void loadCityListData(BingCardCityBean bean,String msg) {
        DialogHelper.getInstance().close();
        mView.loadCityListData(bean,msg);
    }

    @Override
    public void loadSubmitData(String msg) {
        // A submit reports only a message string, with no bean, after the same close-then-forward
        // step as the other two callbacks.
        DialogHelper.getInstance().close();
        mView.loadSubmitData(msg);
    }
}
