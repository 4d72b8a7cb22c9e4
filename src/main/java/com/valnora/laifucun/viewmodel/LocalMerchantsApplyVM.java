/*
 * Turns a merchant application form into a fastjson JSONObject, serializes it with JsonMananger
 * and hands the string to LocalMerchantsApplyModelImpl, passing itself as the BaseLoadListener.
 * The model reports back through the listener callbacks, and this class forwards each one to the
 * IBaseView. Start is reported with the current loadType. Success closes the progress dialog and
 * passes on only the message. Failures go to the view either as plain errors or as dialog errors.
 */
package com.valnora.laifucun.viewmodel;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.valnora.laifucun.base.BaseLoadListener;
import com.valnora.laifucun.base.IBaseView;
import com.valnora.laifucun.helper.DialogHelper;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.http.JsonMananger;
import com.valnora.laifucun.model.ILocalMerchantsApplyModel;
import com.valnora.laifucun.model.LocalMerchantsApplyModelImpl;

public class LocalMerchantsApplyVM implements BaseLoadListener {
    private static final String TAG = LocalMerchantsApplyVM.class
            .getSimpleName();
    private Context mContext;
    /**
     * Created once in the constructor and never replaced, so every submission from this instance
     * goes through the same model object.
     */
    private ILocalMerchantsApplyModel mModel;

    private IBaseView mView;
    private int loadType;

    /**
     * @param context 上下文
     * @param view    IBaseView
     */
    public LocalMerchantsApplyVM(Context context, IBaseView view) {
        mContext = context;
        mModel = new LocalMerchantsApplyModelImpl();
        mView = view;
    }

    /**
     * Each argument is copied into the request under a key spelled exactly like its parameter
     * name; the wire format depends on those key strings, not on the Java parameter names.
     */
    public void submitData(String user_id, String shop_name,
                           String sheng_id,String city_id,String area_id, String addr, String p_cate_id,
                           String cate_id, String contact, String tel, String photo,String sn_img,String logo,String lng,String lat,
                           String fa_tel,String fa_shenfen_img,String yyzz,String jingying,
                           String business_time,String details,String ren_price,
                           String jingying_no,String jingying_gs_name,
                           String yyzz_no,String yyzz_gs_name,String fa_shenfen_name,String fa_shenfen_no,
                           String shop_bq)throws HttpException {
        // Set before the request is sent so that loadStart, which the model may call during
        // submitData, reports this value to the view.
        loadType = 0;
        JSONObject object = new JSONObject();

        object.put("user_id",user_id);
        object.put("shop_name", shop_name);
        object.put("sheng_id", sheng_id);
        object.put("city_id", city_id);
        object.put("area_id", area_id);
        object.put("addr", addr);
        object.put("p_cate_id", p_cate_id);
        object.put("cate_id", cate_id);
        object.put("contact", contact);
        object.put("tel", tel);
        object.put("photo",photo);
        object.put("sn_img",sn_img);
        object.put("logo",logo);
        object.put("lng", lng);
        object.put("lat", lat);
        object.put("fa_tel", fa_tel);
        object.put("fa_shenfen_img", fa_shenfen_img);
        object.put("yyzz", yyzz);
        object.put("jingying", jingying);
        object.put("business_time", business_time);
        object.put("details", details);
        object.put("ren_price", ren_price);
        object.put("jingying_no", jingying_no);
        object.put("jingying_gs_name", jingying_gs_name);
        object.put("yyzz_no", yyzz_no);
        object.put("yyzz_gs_name", yyzz_gs_name);
        object.put("fa_shenfen_name", fa_shenfen_name);
        object.put("fa_shenfen_no", fa_shenfen_no);
        object.put("shop_bq", shop_bq);
        // 序列化需要上传的参数
        String json = JsonMananger.beanToJson(object);
        // Nothing is returned here; the outcome arrives later through loadSuccess or one of the
        // failure callbacks on this object.
        mModel.submitData(json, this);
    }

    @Override
    public void loadSuccess(Object object, String msg) {
        // The dialog is closed before the view is told, so the view's completion handler runs with
        // it already gone; the result object is dropped and only msg reaches the view.
        DialogHelper.getInstance().close();
        mView.loadComplete(msg);
    }

    @Override
    public void loadFailure(String error) {
        // Only the message is forwarded; this callback does not close the progress dialog.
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
}
