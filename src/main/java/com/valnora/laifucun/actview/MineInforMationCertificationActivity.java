/*
 * Collects a real name, ID number and up to three photos for identity verification and submits
 * them. Each photo tap records its slot in type and opens a one-image picker. onActivityResult
 * previews the pick and starts a Qiniu upload, and the key that upload returns becomes the URL
 * kept for that slot. Submit checks the name, the ID number and the first two URLs in that order,
 * then sends them with the user id. On success it broadcasts "updata.MINE" so that the profile
 * screen reloads, and then it closes.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMineInforMationCertificationView;
import com.valnora.laifucun.viewmodel.MineInforMationCertificationVM;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心——身份认证页面
 */
public class MineInforMationCertificationActivity extends BaseActivity implements View.OnClickListener, IMineInforMationCertificationView {

    /**
     * Shared by all three photo slots; the slot a result belongs to comes from type.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    EditText et_name;
    EditText et_id;
    ImageView iv_body1;
    ImageView iv_body2;
    ImageView iv_body3;
    Button btn_submit;
    TextView tv_title_state;
    MineInforMationCertificationVM mVm;
    /**
     * Slot codes stored in type and matched in both onActivityResult and the upload callback.
     */
    private static final int IMAGE1 = 101;
    private static final int IMAGE2 = 102;
    private static final int IMAGE3 = 103;
    /**
     * Cleared before each picker launch, so the picker never opens with an earlier photo
     * preselected.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    String qiNiuToken;
    /**
     * Set on each image tap before the picker opens. The result handler reads it when it runs,
     * and each upload keeps the value it had when that upload started.
     */
    int type = 101;
    /**
     * Verification status passed in from the profile screen; "3" makes the title-state line
     * visible.
     */
    String status;
    /**
     * Uploaded photo URLs per slot, null until that slot's upload succeeds. A failed upload leaves
     * the previous URL in place.
     */
    String back_str_image1;
    String back_str_image2;
    String back_str_image3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_infor_mation_certification);
        setTitle("身份认证");
        try {
            // The token comes back through loadQiNiuTokenComplete and is sent with each photo
            // upload.
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_state = (TextView) findViewById(R.id.tv_title_state);
        et_name = (EditText) findViewById(R.id.et_name);
        et_id = (EditText) findViewById(R.id.et_id);
        iv_body1 = (ImageView) findViewById(R.id.iv_body1);
        iv_body1.setOnClickListener(this);
        iv_body2 = (ImageView) findViewById(R.id.iv_body2);
        iv_body2.setOnClickListener(this);
        iv_body3 = (ImageView) findViewById(R.id.iv_body3);
        iv_body3.setOnClickListener(this);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        // Built here and used from onCreate, so initData has to run first.
        mVm = new MineInforMationCertificationVM(mContext, this);
        if ("3".equals(status)) {
            tv_title_state.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_body1:
                type = IMAGE1;
                mSelectImages.clear();
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.iv_body2:
                type = IMAGE2;
                mSelectImages.clear();
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.iv_body3:
                type = IMAGE3;
                mSelectImages.clear();
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.btn_submit:
            // The title bar's right text runs the same checks and submit as the button.
            case R.id.text_right:
                // The checks run in order and stop at the first failure with its toast: name, ID
                // number, front photo, then back photo. The third photo is not required.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入身份证真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_id.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(back_str_image1)) {
                    ToastUtils.show(mContext, "请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(back_str_image2)) {
                    ToastUtils.show(mContext, "请上传身份证反面");
                    return;
                }
                try {
                    // Only the first two photo URLs are sent, together with the trimmed name and
                    // ID number.
                    mVm.getSubmitData(user_id, back_str_image1, back_str_image2,  et_name.getText().toString().trim(), et_id.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSubmitComplete(String messgae) {
        ToastUtils.show(mContext, messgae);
        // The profile screen's receiver reloads its data on this action, so its verification label
        // picks up the new status.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.MINE");
        finish();
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        qiNiuToken = data.getToken();
    }

    private UploadManager uploadManager;

    public void uploadImage(final String domain, String imageToken, String photoUrl) {
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        final int uploadType = type;
        uploadManager.put(photoUrl, null, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        if (responseInfo.isOK()) {
                            try {
                                // Called on a successful upload. The failure branch also calls it
                                // and shows a toast.
                                loadComplete("");
                                String key = (String) jsonObject.get("key");
                                // The slot is the one that was set when this upload started.
                                switch (uploadType) {
                                    // For example, key "abc" stores URL_IMAGE + "/abc" in the slot
                                    // matching uploadType.
                                    case IMAGE1:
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
                            loadComplete("");
                            ToastUtils.show(mContext, "上传图片有误");
                        }
                    }
                }, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {
                mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
                // An empty result leaves the slot, its preview and the loading state untouched.
                if (mSelectImages.size() > 0) {
                    loadStart(0);
                    // type still holds the slot set by the tap that opened the picker.
                    switch (type) {
                        case IMAGE1:
                            // The preview loads from the local path before the upload starts, so
                            // it stays shown even if the upload then fails.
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
}
