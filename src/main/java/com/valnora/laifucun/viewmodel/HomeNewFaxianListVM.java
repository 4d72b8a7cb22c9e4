/*
 * Drives a screen that loads several feeds from one HomeNewFaxianListModelImpl: Shipin, Zhibo,
 * Tuijian (plain and by keyword), a hot article list and a filtered list. Each request method
 * builds a fastjson JSONObject, serializes it with JsonMananger and passes it on with this object
 * as the listener. The model answers through one typed callback per feed; each one closes the
 * shared dialog and forwards to the matching method of IHomeNewFaxianListView, while loadSuccess
 * does nothing. Start and failure events are common to all feeds, and since loadType is always 0,
 * the view cannot tell from them which request they belong to.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.FaxianHotArticleBean;
import com.valnora.laifucun.bean.HomeNewTongchengListBean;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.HomeNewFaxianListLoadListener;
import com.valnora.laifucun.model.HomeNewFaxianListModelImpl;
import com.valnora.laifucun.model.IHomeNewFaxianListModel;
import com.valnora.laifucun.view.IHomeNewFaxianListView;

public class HomeNewFaxianListVM implements HomeNewFaxianListLoadListener {

    private final static String TAG = "HomeNewFaxianListVM";
    private Context mContext;
    private IHomeNewFaxianListModel mMl;
    private IHomeNewFaxianListView mView;
    /**
     * Each request method sets this to 0, so loadStart reports 0 for every feed.
     */
    private int loadType;

    public HomeNewFaxianListVM(Context context, IHomeNewFaxianListView View) {
        this.mContext = context;
        mMl = new HomeNewFaxianListModelImpl();
        this.mView = View;
    }

    /************************ 视频数据 *****************************/
    public void getShipinList(String userid, String nowpage) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        // The page key differs per request: page here, pn in getZhiboList, and p everywhere else.
        // Any change must keep each key matched to its own request.
        object.put("page", nowpage);

        String json = JsonMananger.beanToJson(object);
        mMl.getShipinListData(json, this);
    }

    /**
     * Sends six keys for the filtered list; replies come back through loadListData, which hands
     * them to the view's loadListFaxianData.
     */
    public void getList(String userid, String nowpage, String cun_id, String cate_id, String type_id, String count_page) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("p", nowpage);
        object.put("cun_id", cun_id);
        object.put("cate_id", cate_id);
        object.put("type_id", type_id);
        object.put("count_page", count_page);

        String json = JsonMananger.beanToJson(object);
        mMl.getListData(json, this);
    }

    /************************* 视频 ***********/
    public void getVideoList(String userid, String nowpage, String cun_id, String cate_id, String type_id, String count_page) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("p", nowpage);
        object.put("cun_id", cun_id);
        object.put("cate_id", cate_id);
        object.put("type_id", type_id);
        object.put("count_page", count_page);

        String json = JsonMananger.beanToJson(object);
        // Uses the same six keys and the same model call as getList, so its replies also arrive
        // through loadListData; nothing here marks them as video results.
        mMl.getListData(json, this);
    }

    /************************* 直播 ***********/
    public void getZhiboList(String userid, String nowpage) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("pn", nowpage);

        String json = JsonMananger.beanToJson(object);
        mMl.getZhiboListData(json, this);
    }

    public void getTuijianList(String userid, String nowpage, String count_page) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("p", nowpage);
        object.put("count_page", count_page);

        String json = JsonMananger.beanToJson(object);
        mMl.getTuijianListData(json, this);
    }

    /**
     * Uses the same model call as getTuijianList but sends keyword instead of count_page, so both
     * plain and search results come back through loadTuijianListData.
     */
    public void getTuijianSearchList(String userid, String nowpage, String keyword) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);
        object.put("p", nowpage);
        object.put("keyword", keyword);

        String json = JsonMananger.beanToJson(object);
        mMl.getTuijianListData(json, this);
    }

    /**
     * Sends only user_id; the reply is a FaxianHotArticleBean delivered through
     * loadHotActicleData.
     */
    public void getHotActicle(String userid) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();
        object.put("user_id", userid);

        String json = JsonMananger.beanToJson(object);
        mMl.getHotActicleData(json, this);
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

    /**
     * Shipin and Zhibo replies both carry a HomePageGoodsNewListBean but reach different view
     * methods.
     */
    @Override
    public void loadShipinListData(HomePageGoodsNewListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadShipinListData(bean, showMsg);
    }

    /**
     * Forwards to the view's loadListFaxianData, the only callback in this class whose view method
     * has a different name.
     */
    @Override
    public void loadListData(HomeNewTongchengListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadListFaxianData(bean, showMsg);
    }

    @Override
    public void loadZhiboListData(HomePageGoodsNewListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadZhiboListData(bean, showMsg);
    }

    @Override
    public void loadTuijianListData(HomeNewTongchengListBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadTuijianListData(bean, showMsg);
    }

    @Override
    public void loadHotActicleData(FaxianHotArticleBean bean, String showMsg) {
        DialogHelper.getInstance().close();
        mView.loadHotActicleData(bean, showMsg);
    }

}
