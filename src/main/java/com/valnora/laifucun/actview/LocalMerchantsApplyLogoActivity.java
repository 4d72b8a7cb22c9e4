/*
 * Lets the user pick one image as a logo and previews it; on Done it uploads the image to Qiniu
 * and returns its URL with result code 1002. onCreate asks the view model for an upload token,
 * which arrives through loadQiNiuTokenComplete. Done shows a loading state, and the upload
 * callback clears it on both success and failure. The activity finishes only after a successful
 * upload.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ILocalMerchantsApplyLogoView;
import com.valnora.laifucun.viewmodel.LocalMerchantsApplyLogoVM;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalMerchantsApplyLogoActivity extends BaseActivity implements ILocalMerchantsApplyLogoView {

    private static final int SELECT_IMAGE_REQUEST = 17;
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    ImageView iv_body;

    /**
     * Upload token delivered later by the view model; it stays null until loadQiNiuTokenComplete
     * runs.
     */
    String qiNiuToken;
    String back_str;
    LocalMerchantsApplyLogoVM mVm;
    private UploadManager uploadManager;

    @Override
    protected void initView() {
        super.initView();
        iv_body = findViewById(R.id.iv_body);
        iv_body.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsApplyLogoVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply_logo);
        setTitle("上传LOGO");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("完成");
        mHeadRightText.setOnClickListener(this);
        // mVm must already exist here, created by initData. A failing token request is only
        // printed, which leaves qiNiuToken null.
        try {
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_right:
                // An empty selection only shows a toast; otherwise only the first picked image is
                // uploaded.
                if(mSelectImages.size()>0){
                    // The upload callback calls loadComplete to clear this loading state.
                    loadStart(0);
                    uploadImage(URLConstant.URL_IMAGE, qiNiuToken,mSelectImages.get(0).getPath());
                }else{
                    ToastUtils.show(mContext,"请选择LOGO");
                }

                break;
            case R.id.iv_body:
                Intent intent=new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST && data != null) {
            // Replaces the field with the returned list and shows its first image in iv_body,
            // which is also the view tapped to pick again.
            mSelectImages = data.getParcelableArrayListExtra(
                    "EXTRA_RESULT");
            if(mSelectImages.size()>0){
                Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_body);
            }

        }
    }
    @Override
    public void loadQiNiuTokenComplete(QiNiuBean qiNiuBean, String message) {
        qiNiuToken=qiNiuBean.getToken();
    }

    /**
     * Uploads the file without giving it a key and builds the result from the key in the response;
     * e.g. key "abc" returns URL_IMAGE + "/abc" under the back_str extra.
     */
    public void uploadImage(String url, String token,String path) {
        // 创建上传对象
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        uploadManager.put(path, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        // Cleared before the key is read, so a JSONException still removes the
                        // loading state, leaving the activity open with no result set.
                        loadComplete("");
                        String key1 = (String) res.get("key");
                        back_str=url+"/"+key1;
                        Intent i=new Intent();
                        i.putExtra("back_str",back_str);
                        setResult(1002,i);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure the activity stays open and keeps the selection, so Done can
                    // retry with the same image.
                    loadComplete("");
                    ToastUtils.show(mContext,"上传图片有误");
                }
            }
        }, null);
    }
}
