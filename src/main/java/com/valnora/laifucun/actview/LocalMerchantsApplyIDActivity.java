/*
 * Collects a legal representative's name and ID number plus three ID photos, uploading each photo
 * as soon as it is picked and returning everything to the caller. onCreate fetches a Qiniu upload
 * token through the view model, and loadQiNiuTokenComplete stores it. Tapping one of the three
 * image views records its slot in type and opens the single-photo picker. onActivityResult
 * previews the pick in that slot's view and starts the upload, whose callback stores the resulting
 * address in the matching back_str_image field. The confirm action returns only once both text
 * fields and all three addresses are filled.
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

public class LocalMerchantsApplyIDActivity extends BaseActivity implements ILocalMerchantsApplyLogoView {

    /**
     * Request code shared by all three slots; type, not the request code, tells which slot the
     * result belongs to.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    /**
     * Slot tags for the three image views; type holds one of them and starts at IMAGE1.
     */
    private static final int IMAGE1 = 101;
    private static final int IMAGE2 = 102;
    private static final int IMAGE3 = 103;
    int type = IMAGE1;
    /**
     * Selection from the picker: it is cleared before each pick so the picker opens with nothing
     * preselected, then replaced by the picker's result.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    EditText et_name, et_id;
    ImageView iv_body1, iv_body2, iv_body3;
    LocalMerchantsApplyLogoVM mVm;
    private UploadManager uploadManager;
    String qiNiuToken;
    /**
     * Uploaded address for slot 1, written only by a successful upload callback; empty or null
     * means no upload has succeeded yet.
     */
    String back_str_image1;
    String back_str_image2;
    String back_str_image3;

    @Override
    protected void initView() {
        super.initView();
        et_name = findViewById(R.id.et_name);
        et_id = findViewById(R.id.et_id);
        iv_body1 = findViewById(R.id.iv_body1);
        iv_body1.setOnClickListener(this);
        iv_body2 = findViewById(R.id.iv_body2);
        iv_body2.setOnClickListener(this);
        iv_body3 = findViewById(R.id.iv_body3);
        iv_body3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsApplyLogoVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply_id);
        setTitle("上传法人身份证");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("完成");
        mHeadRightText.setOnClickListener(this);
        try {
            // mVm comes from initData, so initData must have run before this call; a failed token
            // request is only logged.
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The three branches differ only in the slot tag stored in type, which onActivityResult
        // and uploadImage read afterwards.
        if (id == R.id.iv_body1) {
            type = IMAGE1;
            mSelectImages.clear();
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putParcelableArrayListExtra("selected_images", mSelectImages);
            intent.putExtra("maxNum", 1);
            startActivityForResult(intent, SELECT_IMAGE_REQUEST);
        } else if (id == R.id.iv_body2) {
            type = IMAGE2;
            mSelectImages.clear();
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putParcelableArrayListExtra("selected_images", mSelectImages);
            intent.putExtra("maxNum", 1);
            startActivityForResult(intent, SELECT_IMAGE_REQUEST);
        } else if (id == R.id.iv_body3) {
            type = IMAGE3;
            mSelectImages.clear();
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putParcelableArrayListExtra("selected_images", mSelectImages);
            intent.putExtra("maxNum", 1);
            startActivityForResult(intent, SELECT_IMAGE_REQUEST);
        } else if (id == R.id.text_right) {
            if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                ToastUtils.show(mContext, "请输入身份证真实姓名");
                return;
            }
            if (TextUtils.isEmpty(et_id.getText().toString().trim())) {
                ToastUtils.show(mContext, "请输入法人身份证号");
                return;
            }
            // These checks read the uploaded addresses, not the previews, so a slot whose photo is
            // shown but whose upload has not succeeded still blocks submission.
            if (TextUtils.isEmpty(back_str_image1)) {
                ToastUtils.show(mContext, "请上传身份证正面");
                return;
            }
            if (TextUtils.isEmpty(back_str_image2)) {
                ToastUtils.show(mContext, "请上传身份证反面");
                return;
            }
            if (TextUtils.isEmpty(back_str_image3)) {
                ToastUtils.show(mContext, "请上传手持身份证");
                return;
            }
            Intent i = new Intent();
            i.putExtra("back_str_name", et_name.getText().toString().trim());
            i.putExtra("back_str_id", et_id.getText().toString().trim());
            // The three addresses are joined with commas in slot order 1, 2, 3; for D/a, D/b and
            // D/c the caller gets D/a,D/b,D/c under result code 1101.
            i.putExtra("back_str_image", back_str_image1 + "," + back_str_image2 + "," + back_str_image3);
            setResult(1101, i);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {
                // Only the first returned image is used. Picking again for a slot that already has
                // an address overwrites that address once the new upload succeeds.
                mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
                if (mSelectImages.size() > 0) {
                    // Paired with loadComplete in the upload callback. The preview
                    // below is shown before the upload finishes.
                    loadStart(0);
                    // Each case shows the preview in its own view and uploads the same first path;
                    // uploadImage itself records which slot the upload is for, reading it from
                    // type.
                    switch (type) {
                        case IMAGE1:
                            Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_body1);
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                            break;
                        case IMAGE2:
                            Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_body2);
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                            break;
                        case IMAGE3:
                            Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_body3);
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        qiNiuToken = data.getToken();
    }

    /**
     * Uploads one local file with the given token, creating the upload manager on first use and
     * reusing it later. No key is passed, so the stored name comes from the key field of the
     * response JSON.
     */
    public void uploadImage(String domain, String imageToken, String qiniuPhotoPath
    ) {
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        final int slot = type;
        uploadManager.put(qiniuPhotoPath, null, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        if (responseInfo.isOK()) {
                            try {
                                // loadComplete runs before the key lookup, so the loading state
                                // ends even if that lookup throws; the exception is then only
                                // logged and no slot address changes.
                                loadComplete("");
                                String key = (String) jsonObject.get("key");
                                // The slot is chosen from type as it stood when the upload
                                // started, not when the callback runs.
                                switch (slot) {
                                    case IMAGE1:
                                        // For domain D and key k1 this slot's address becomes
                                        // D/k1.
                                        back_str_image1 = domain + "/" + key;
                                        break;
                                    case IMAGE2:
                                        back_str_image2 = domain + "/" + key;
                                        break;
                                    case IMAGE3:
                                        back_str_image3 = domain + "/" + key;
                                        break;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On failure the slot's address field is left as it was, so a slot
                            // that was never uploaded stays empty and still fails the confirm
                            // check.
                            loadComplete("");
                            ToastUtils.show(mContext, "上传图片有误");
                        }
                    }
                }, null);
    }


}
