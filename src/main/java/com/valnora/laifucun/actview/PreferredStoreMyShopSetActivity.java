/*
 * Offers three shop settings: renaming and choosing a background, each in its own activity, and
 * picking one image to upload. A Qiniu upload token is requested when the screen opens and stored
 * by loadQiNiuTokenComplete. A picked image is uploaded with that token, and a URL built from
 * URLConstant.URL_IMAGE and the key returned by the upload is submitted through
 * PreferredStoreMyShopSetVM.submitDianZhaoData. When loadSubmitData is called, a toast shows the
 * message and the shop-update broadcast tells the shop page to reload.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IPreferredStoreMyShopSetView;
import com.valnora.laifucun.viewmodel.PreferredStoreMyShopSetVM;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferredStoreMyShopSetActivity extends BaseActivity implements View.OnClickListener, IPreferredStoreMyShopSetView{
    LinearLayout ll_change_name,ll_change_dianzhao,ll_change_bg;
    PreferredStoreMyShopSetVM mVm;
    /**
     * Request code that onActivityResult matches to recognise results coming back from
     * SelectImageActivity.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_store_my_shop_set);
        setTitle("设置店铺");
        try {
            // The token is fetched up front so it is ready for a later upload; mVm must already
            // have been created in initData.
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ll_change_name = (LinearLayout)findViewById(R.id.ll_change_name);
        ll_change_name.setOnClickListener(this);
        ll_change_dianzhao = (LinearLayout)findViewById(R.id.ll_change_dianzhao);
        ll_change_dianzhao.setOnClickListener(this);
        ll_change_bg = (LinearLayout)findViewById(R.id.ll_change_bg);
        ll_change_bg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new PreferredStoreMyShopSetVM(mContext,this);
    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()) {
            case R.id.ll_change_name:
                intent = new Intent(mContext,PreferredStoreMyShopSetEditNameActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_change_dianzhao:
                intent = new Intent(this, SelectImageActivity.class);
                // The previous selection is passed into the picker, and maxNum limits it to a
                // single image.
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum",1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.ll_change_bg:
                Intent in = new Intent(mContext,PreferredStoreMyShopSetBgListActivity.class);
                startActivity(in);
                break;
            default:break;
        }
    }
    private ArrayList<Image> mSelectImages = new ArrayList<Image>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_IMAGE_REQUEST:
                    if (data != null) {
                        // The list is replaced by the picker's result, and only its first image is
                        // uploaded.
                        mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
                        if (mSelectImages.size() > 0) {
                            // This loadStart is paired with the loadComplete call when the
                            // upload finishes.
                            loadStart(0);
                            uploadImage(URLConstant.URL_IMAGE,qiNiuToken, mSelectImages.get(0).getPath());
                        }
                    }
                    break;
            }
        }
    }

    String qiNiuToken;
    @Override
    public void loadSubmitData(String message) {
        ToastUtils.show(mContext,message);
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.Preferred_store_my_shop");
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        // Kept for uploadImage; each upload uses whichever token was received last.
        qiNiuToken = data.getToken();
    }
    private UploadManager uploadManager;
    String back_str ;
    public void uploadImage(final String domain,String imageToken, String photoUrl) {
        // The upload manager is created on the first upload and reused for later ones.
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        // No key is passed here; the key used to build the URL is read from the response JSON
        // below.
        uploadManager.put(photoUrl, null, imageToken, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                // The loading indicator started in onActivityResult is closed on both the success
                // path and the failure path.
                if (responseInfo.isOK()) {
                    try {
                        loadComplete("");
                        String key = (String) jsonObject.get("key");
                        // For example, a returned key of abc gives URL_IMAGE + "/abc", which is
                        // then submitted with submitDianZhaoData.
                        back_str = domain + "/" + key;
                        try {
                            mVm.submitDianZhaoData(user_id,back_str);
                        } catch (HttpException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    loadComplete("");
                    ToastUtils.show(mContext, "上传图片有误");
                }
            }
        }, null);
    }
}
