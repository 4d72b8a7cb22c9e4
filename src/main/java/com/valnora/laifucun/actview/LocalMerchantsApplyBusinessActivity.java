/*
 * Collects a business license number, company name and one license photo, uploads the photo to
 * Qiniu and hands all three back to the calling screen. onCreate asks the view model for an upload
 * token, which arrives through loadQiNiuTokenComplete and is kept in qiNiuToken. Tapping the image
 * opens SelectImageActivity, and its result replaces mSelectImages and previews the first entry.
 * The confirm action validates the fields and uploads the first image with the stored token. Only
 * the successful upload callback sets the result and finishes.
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

public class LocalMerchantsApplyBusinessActivity extends BaseActivity implements ILocalMerchantsApplyLogoView {

    /**
     * Request code that onActivityResult matches to pick out the image picker's result.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    /**
     * Current picker selection: it is sent to the picker as the preselection and is replaced
     * wholesale by the picker's result. Only index 0 is ever previewed or uploaded.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    EditText et_code, et_name;
    ImageView iv_body;
    LocalMerchantsApplyLogoVM mVm;
    private UploadManager uploadManager;
    String qiNiuToken;
    /**
     * Full image address built in the upload callback as domain, slash, key; for domain D and key
     * k1 it is D/k1.
     */
    String back_str;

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
        setContentView(R.layout.activity_local_merchants_apply_business);
        setTitle("上传经营许可证");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("完成");
        mHeadRightText.setOnClickListener(this);
        try {
            // mVm is created in initData, so initData must have run before this call; a failed
            // request is only logged and leaves qiNiuToken unset.
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_body) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putParcelableArrayListExtra("selected_images", mSelectImages);
            // maxNum 1 limits the picker to a single photo, which matches the one-image upload on
            // confirm.
            intent.putExtra("maxNum", 1);
            startActivityForResult(intent, SELECT_IMAGE_REQUEST);
        } else if (id == R.id.text_right) {
            // Checks run in the order code, name, image; the first that fails shows its prompt and
            // returns, so nothing is uploaded until all three pass.
            if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                ToastUtils.show(mContext, "请输入许可证编号");
                return;
            }
            if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                ToastUtils.show(mContext, "请输入公司名称");
                return;
            }
            if (mSelectImages.size() > 0) {
                // Paired with loadComplete in the upload callback.
                loadStart(0);
                uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
            } else {
                ToastUtils.show(mContext, "请选择经营许可证");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {
                // The returned list replaces the previous selection rather than being added to it.
                mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
                if (mSelectImages.size() > 0) {
                    Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_body);
                }
            }
        }
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        qiNiuToken = data.getToken();
    }

    /**
     * Uploads one local file with the given token; the upload manager is created on first use and
     * reused afterwards. No key is passed, so the stored name is read from the key field of the
     * response JSON.
     */
    public void uploadImage(String domain, String imageToken, String qiniuPhotoPath) {
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        uploadManager.put(qiniuPhotoPath, null, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        // loadComplete runs before the key is read, so the loading state ends even
                        // if the JSON lookup throws; in that case the exception is only logged and
                        // the screen stays open.
                        if (responseInfo.isOK()) {
                            try {
                                loadComplete("");
                                String key = (String) jsonObject.get("key");
                                back_str = domain + "/" + key;
                                Intent i = new Intent();
                                i.putExtra("back_str_code", et_code.getText().toString().trim());
                                i.putExtra("back_str_name", et_name.getText().toString().trim());
                                i.putExtra("back_str_img", back_str);
                                // The caller receives result code 1103 with the trimmed code, the
                                // trimmed name and the image address; the screen closes only on
                                // this successful path.
                                setResult(1103, i);
                                finish();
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
