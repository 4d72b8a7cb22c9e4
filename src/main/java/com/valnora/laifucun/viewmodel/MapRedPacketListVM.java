/*
 * Serves the map red-packet screen with four requests: info, getLing, getPiao and a paged list.
 * Each builds a small JSON body keyed by user_id and hands it to MapRedPacketListModelImpl with
 * this object as the listener. Replies come back through typed callbacks, one per request kind.
 * Each of those closes the progress dialog and forwards the bean and message to the view method of
 * the same name. Load start and failures pass straight to the view.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.bean.HomePageGoodsNewListBean;
import com.valnora.laifucun.bean.MapRedPacketInfoBean;
import com.valnora.laifucun.bean.MapRedPacketPiaoBean;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.loadListener.MapRedPacketListLoadListener;
import com.valnora.laifucun.model.IMapRedPacketListModel;
import com.valnora.laifucun.model.MapRedPacketListModelImpl;
import com.valnora.laifucun.view.IMapRedPacketListView;

public class MapRedPacketListVM implements MapRedPacketListLoadListener {
    private static final String TAG = MapRedPacketListVM.class
            .getSimpleName();
    private Context mContext;
    /**
     * Built once in the constructor; all four requests share this model instance.
     */
    private IMapRedPacketListModel mMl;

    private IMapRedPacketListView mView;
    private int loadType;

    /**
     * @param context 上下文
     * @param view    IMapRedPacketListView
     */
    public MapRedPacketListVM(Context context, IMapRedPacketListView view) {
        mContext = context;
        mMl = new MapRedPacketListModelImpl();
        mView = view;
    }

    /**
     * Only user_id is sent; the reply arrives in loadInfoData as a MapRedPacketInfoBean.
     */
    public void getInfo(String userid) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", userid);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getInfoData(json, this);
    }
    /**
     * The id argument is sent under the key type, not id; the reply is message-only and arrives in
     * loadLingData.
     */
    public void getLing(String userid,String id) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", userid);
        object.put("type", id);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getLingData(json, this);
    }
    /**
     * Same one-field body as getInfo; only the model method differs, and the reply comes back in
     * loadPiaoData.
     */
    public void getPiao(String userid) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", userid);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getPiaoData(json, this);
    }
    /**
     * user_id, page p and type are sent unchanged as strings; the page comes back in loadListData.
     */
    public void getList(String userid, String p,String type) throws HttpException {
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id", userid);
        object.put("p", p);
        object.put("type", type);

        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        mMl.getListData(json, this);
    }

    @Override
    public void loadSuccess(Object object, String msg) {
    }

    @Override
    public void loadFailure(String error) {
        mView.loadFailure(error);
    }

    @Override
    public void loadFailureDialog(String error) {
        mView.loadFailureDialog(error);
    }

    @Override
    public void loadStart() {
        mView.loadStart(loadType);
    }

    @Override
    public void loadComplete() {
    }


    @Override
    public void loadListData(HomePageGoodsNewListBean homePageGoodsNewListBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadListData(homePageGoodsNewListBean,msg);
    }

    @Override
    public void loadInfoData(MapRedPacketInfoBean mapRedPacketInfoBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadInfoData(mapRedPacketInfoBean,msg);
    }

    @Override
    public void loadLingData(String msg) {
        DialogHelper.getInstance().close();
        mView.loadLingData(msg);
    }

    @Override
    public void loadPiaoData(MapRedPacketPiaoBean mapRedPacketPiaoBean, String msg) {
        DialogHelper.getInstance().close();
        mView.loadPiaoData(mapRedPacketPiaoBean,msg);
    }


}
