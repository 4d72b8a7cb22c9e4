/*
 * Collects a business licence photo, a unified social credit code and a company name. It uploads
 * the photo to Qiniu and returns all three values to the caller with result code 1102. The photo
 * is picked through SelectImageActivity with a limit of one image and is previewed in iv_body.
 * onCreate requests the upload token from the view model, which delivers it through
 * loadQiNiuTokenComplete. Nothing is uploaded until Done passes its checks, and the activity
 * finishes only from the upload callback after a successful upload.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class LocalMerchantsApplyLincenseActivity extends BaseActivity implements ILocalMerchantsApplyLogoView {

    private static final int SELECT_IMAGE_REQUEST = 17;
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    ImageView iv_body;
    EditText et_code;
    EditText et_name;
    /**
     * Set only by loadQiNiuTokenComplete; a Done tap before the token arrives uploads with null.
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

        et_code = findViewById(R.id.et_code);
        et_name = findViewById(R.id.et_name);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsApplyLogoVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply_lincense);
        setTitle("上传营业执照");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("完成");
        mHeadRightText.setOnClickListener(this);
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
                // The checks run in order and stop at the first failure: credit code, then company
                // name, then a picked image. Input made only of whitespace counts as empty because
                // it is trimmed first.
                if(TextUtils.isEmpty(et_code.getText().toString().trim())){
                    ToastUtils.show(mContext,"请输入统一社会信用代码");
                    return;
                }
                if(TextUtils.isEmpty(et_name.getText().toString().trim())){
                    ToastUtils.show(mContext,"请输入公司名称");
                    return;
                }
                if(mSelectImages.size()>0){
                    // loadComplete clears this loading state when the upload finishes.
                    loadStart(0);
                    // Only the first picked image is uploaded.
                    uploadImage(URLConstant.URL_IMAGE, qiNiuToken,mSelectImages.get(0).getPath());
                }else{
                    ToastUtils.show(mContext,"请选择营业执照");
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
            // Replaces the whole list with the picker's result, so a new pick discards the old
            // one; the first image becomes the preview.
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
     * On success, builds the licence URL as url + "/" + the key from the response and returns it
     * with the trimmed code and name. The form fields are read when the callback runs, so edits
     * made during the upload are the ones returned.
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
                        // Clears the loading state before the key is parsed, so it is cleared even
                        // if reading the key throws and the activity stays open.
                        loadComplete("");
                        String key1 = (String) res.get("key");
                        back_str=url+"/"+key1;
                        Intent i=new Intent();
                        i.putExtra("back_str_code",et_code.getText().toString().trim());
                        i.putExtra("back_str_name",et_name.getText().toString().trim());
                        i.putExtra("back_str_img",back_str);
                        setResult(1102,i);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The failure path also clears the loading state and keeps the activity open,
                    // so the user can tap Done again.
                    loadComplete("");
                    ToastUtils.show(mContext,"上传图片有误");
                }
            }
        }, null);
    }
}
