/*
 * Builds JSON request bodies for the home screen's loads and hands each to its own
 * HomePageModelImpl, passing itself as the HomePageLoadListener so the model can report back here.
 * Each get method resets loadType, puts its arguments into a fastjson JSONObject, serializes it
 * with JsonMananger and calls one model method. The typed callbacks below mostly close the shared
 * DialogHelper dialog and then forward the bean and message to the IHomePageView given to the
 * constructor. loadType is the only state a request shares with the callbacks, read back in
 * loadStart.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.DongListBean;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.HomePageAdvBean;
import com.valnora.laifucun.bean.HomePageBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.HomePageNewsListBean;
import com.valnora.laifucun.bean.HomePageNewsTypeBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.bean.TankuangBean;
import com.valnora.laifucun.bean.UpdataApkBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.HomePageLoadListener;
import com.valnora.laifucun.model.HomePageModelImpl;
import com.valnora.laifucun.model.IHomePageModel;
import com.valnora.laifucun.view.IHomePageView;

import java.util.List;

public class HomePageVM implements HomePageLoadListener {
    private static final String TAG = HomePageVM.class.getSimpleName();
    private Context mContext;
    private IHomePageModel mHomePageModel;
    private IHomePageView mView;
    /**
     * Read only by loadStart; every request method in this class sets it to 0, and so does the
     * default, so the view always receives 0 from here.
     */
    private int loadType;

    public HomePageVM(Context mContext, IHomePageView mView) {
        this.mContext = mContext;
        // The model is created here rather than passed in, so each view model owns a separate
        // HomePageModelImpl and the caller cannot swap it.
        this.mHomePageModel = new HomePageModelImpl();
        this.mView = mView;
    }

    public void getMineInforMationData(String userId) throws HttpException {
        loadType = 0;
        // The body holds only user_id; the value goes in as given, with no check for null or
        // empty.
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        String result = JsonMananger.beanToJson(obj);
        // Passing this as the listener lets the model call back into the load methods of this
        // class.
        mHomePageModel.loadMineInforMationData(result, this);
    }

    public void getHomePageData(String userId) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadHomePageData(result, this);
    }

    /**
     * No argument is checked or defaulted, so an empty keyword or cate_id is sent as an empty
     * string and paging uses the key "pn".
     */
    public void getHomePageNewsListData(String userId, String pn, String cate_id, String keyword, String order) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        obj.put("pn", pn);
        obj.put("order", order);
        obj.put("keyword", keyword);
        obj.put("cate_id", cate_id);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadHomePageListData(result, this);
    }

    public void getHomePageRedPacket(String userId, String post_id) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        obj.put("post_id", post_id);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadHomePageRedPacketData(result, this);
    }

    public void getHomePageNewsTypeData(String userId) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadHomePageNewsTypeData(result, this);
    }

    public void getHomePageGoodsListData(String userId, String pn) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        obj.put("pn", pn);
        // is_new is fixed to "1" on every call, so the caller chooses only the user and the page,
        // never the flag.
        obj.put("is_new", "1");
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadHomePageGoodsListData1(result, this);
    }

    /**
     * Pages with the key "p", not the "pn" used by the other paged requests in this class.
     */
    public void getFudouGoodsListData(String user_id, String p) throws HttpException {
        loadType = 0;
        // The same fastjson JSONObject as the fully qualified uses elsewhere, here reached through
        // the import.
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        obj.put("p", p);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadFudouGoodsListData(result, this);
    }

    public void getHomePageGuideData(String userId) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadHomePageGuideData(result, this);
    }

    public void getHomePageUpdataApkData(String userId) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadHomePageUpdataApkData(result, this);
    }

    public void getHomePageAdvData(String userId) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadHomePageAdvData(result, this);
    }

    public void getNewUserData(String userId, String coupon_id) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        // Sends the coupon id beside the user id; the reply comes back as a message only, through
        // loadNewUserComplete.
        obj.put("coupon_id", coupon_id);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadNewUserData(result, this);
    }


    public void getDongListData(String userId) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        String result = JsonMananger.beanToJson(obj);
        mHomePageModel.loadDongListData(result, this);
    }


    public void getTankuangData(String userId) throws HttpException {
        loadType = 0;
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("user_id", userId);
        String result = JsonMananger.beanToJson(obj);
        // The model method shares its name with the loadTankuangComplete(TankuangBean, String)
        // callback below; this String-argument call is the one that sends the request.
        mHomePageModel.loadTankuangComplete(result, this);
    }


    @Override
    public void loadStart() {
        // The model signals the start of a load here, and the view receives loadType, which is 0
        // for every request in this class.
        mView.loadStart(loadType);
    }

    /**
     * Left empty: results reach the view only through the typed callbacks, so neither loadComplete
     * nor the untyped loadSuccess does anything.
     */
    @Override
    public void loadComplete() {
    }

    @Override
    public void loadSuccess(Object data, String message) {
    }

    @Override
    public void loadSuccess(HomePageBean data, String message) {
        // Unlike the other success callbacks, this one forwards the bean without closing the
        // DialogHelper dialog, and it drops the message.
        mView.loadHomePageComplete(data);
    }


    @Override
    public void loadSuccessNewsList(HomePageNewsListBean data, String message) {
        // The shared dialog is closed before the view gets the result, so the view handles the
        // data with the loading dialog already gone.
        DialogHelper.getInstance().close();
        mView.loadHomePageNewsListComplete(data, message);
    }

    @Override
    public void loadMineInforMationData(MineInforMationBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadMineInforMationComplete(data, message);
    }


    @Override
    public void loadSuccessRedPacket(String message) {
        // The red packet reply carries no bean, so only the message is passed on.
        DialogHelper.getInstance().close();
        mView.loadHomePageRedPacketComplete(message);
    }

    @Override
    public void loadSuccessNewsType(HomePageNewsTypeBean data, String message) {
        DialogHelper.getInstance().close();
        // Only the bean reaches the view here; the message argument is dropped.
        mView.loadHomePageNewsTypeComplete(data);

    }

    @Override
    public void loadSuccessGoodsNewList(HomePageGoodsNewListBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadSuccessGoodsListNewComplete(data, message);
    }


    /**
     * The raw List is handed on as is; its element type is whatever the model supplied, and the
     * annotation silences the unchecked warning for that call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void loadSuccessGoodsList(List data, String message) {
        DialogHelper.getInstance().close();
        mView.loadSuccessGoodsListComplete(data, message);
    }

    @Override
    public void loadSuccessGuide(GuideBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadHomePageGuideComplete(data, message);
    }


    @Override
    public void loadSuccessUpdataApk(UpdataApkBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadHomePageUpdataApkComplete(data, message);
    }

    @Override
    public void loadSuccessAdv(HomePageAdvBean data, String message) {
        DialogHelper.getInstance().close();
        mView.loadHomePageAdvComplete(data, message);
    }


    @Override
    public void loadNewUserComplete(String message) {
        DialogHelper.getInstance().close();
        mView.loadNewUserComplete(message);
    }

    @Override
    public void loadDongListComplete(DongListBean data, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadDongListComplete(data, messgae);
    }

    @Override
    public void loadTankuangComplete(TankuangBean data, String messgae) {
        DialogHelper.getInstance().close();
        mView.loadTankuangComplete(data, messgae);
    }


    /**
     * Failures leave the dialog as it is and pass the text on unchanged; loadFailureDialog below
     * does the same through the view's dialog variant.
     */
    @Override
    public void loadFailure(String result) {
        mView.loadFailure(result);

    }

    @Override
    public void loadFailureDialog(String result) {
        mView.loadFailureDialog(result);
    }

}
