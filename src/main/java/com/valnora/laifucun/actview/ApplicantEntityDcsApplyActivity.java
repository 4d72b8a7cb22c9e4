/*
 * Collects an applicant's details and up to three photos, uploads each photo to Qiniu storage and
 * submits the form through ApplicantEntityDcsApplyVM. initData first requests an upload token,
 * which loadQiNiuTokenComplete stores for later uploads. Tapping one of three image views records
 * the slot in imageType and opens SelectImageActivity for a single image. onActivityResult uploads
 * the chosen file, and the upload callback stores the resulting URL in img, back_str_image1 or
 * back_str_image2 and shows the file in the matching view. Submit checks the required fields and
 * sends everything, and on success a broadcast is sent and the screen closes.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.valnora.laifucun.view.IApplicantEntityDcsApplyView;
import com.valnora.laifucun.viewmodel.ApplicantEntityDcsApplyVM;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicantEntityDcsApplyActivity extends BaseActivity implements View.OnClickListener, IApplicantEntityDcsApplyView {

    EditText et_id;
    EditText et_name;
    EditText et_tel;
    EditText et_card_id;
    EditText et_can_id;
    ImageView iv_img;
    ImageView iv_body1;
    ImageView iv_body2;
    TextView tv_submit;
    ApplicantEntityDcsApplyVM mVm;
    TextView tv_objectof_assistance;

    /**
     * Stays null until loadQiNiuTokenComplete runs. Each upload uses whatever value is held when
     * it starts.
     */
    String qiNiuToken;

    /**
     * These form values are read again from the views each time submit is tapped.
     */
    String uid;
    String xm;
    String tel;
    String shenf_no;
    String can_no;
    String shenfen;
    /**
     * img and the two back_str_image fields are set only by successful upload callbacks, so they
     * stay null until a photo for that slot has been uploaded.
     */
    String img;
    String back_str_image1;
    String back_str_image2;


    /**
     * Records which of the three picker slots was tapped last. Each upload captures it when it
     * starts, and its callback uses that value to choose the field and view.
     */
    int imageType;

    /**
     * Created on the first upload and reused for every later one.
     */
    private UploadManager uploadManager;

    @Override
    protected void initView() {
        super.initView();
        et_id = (EditText) findViewById(R.id.et_id);
        et_name = (EditText) findViewById(R.id.et_name);
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_card_id = (EditText) findViewById(R.id.et_card_id);
        et_can_id = (EditText) findViewById(R.id.et_can_id);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        iv_img.setOnClickListener(this);
        iv_body1 = (ImageView) findViewById(R.id.iv_body1);
        iv_body1.setOnClickListener(this);
        iv_body2 = (ImageView) findViewById(R.id.iv_body2);
        iv_body2.setOnClickListener(this);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_objectof_assistance = (TextView) findViewById(R.id.tv_objectof_assistance);
        tv_objectof_assistance.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        mVm = new ApplicantEntityDcsApplyVM(mContext, this);
        try {
            // A failure here is only logged, which leaves qiNiuToken null for later uploads.
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_dcs_apply);
        setTitle("助残云店申请");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                imageType = IMAGE1;
                // The selection is cleared so the picker opens with nothing preselected. maxNum 1
                // limits the pick to a single image.
                mSelectImages.clear();
                Intent intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.iv_body1:
                imageType = IMAGE2;
                mSelectImages.clear();
                Intent intent1 = new Intent(this, SelectImageActivity.class);
                intent1.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent1.putExtra("maxNum", 1);
                startActivityForResult(intent1, SELECT_IMAGE_REQUEST);
                break;
            case R.id.iv_body2:
                imageType = IMAGE3;
                mSelectImages.clear();
                Intent intent2 = new Intent(this, SelectImageActivity.class);
                intent2.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent2.putExtra("maxNum", 1);
                startActivityForResult(intent2, SELECT_IMAGE_REQUEST);
                break;
            case R.id.tv_submit:
                // Trimming makes input that is only whitespace count as empty in the checks below.
                uid = et_id.getText().toString().trim();
                xm = et_name.getText().toString().trim();
                tel = et_tel.getText().toString().trim();
                shenf_no = et_card_id.getText().toString().trim();
                can_no = et_can_id.getText().toString().trim();
                shenfen = tv_objectof_assistance.getText().toString().trim();

                // The checks run in order: name, phone, ID number, assistance target, certificate
                // number, certificate photo. The first one that is missing shows a toast and
                // aborts. uid and the two extra photos are not checked and are sent as they are,
                // possibly empty or null.
                if (TextUtils.isEmpty(xm)) {
                    ToastUtils.show(mContext, "请输入用户姓名");
                    return;
                }
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.show(mContext, "请输入用户电话");
                    return;
                }
                if (TextUtils.isEmpty(shenf_no)) {
                    ToastUtils.show(mContext, "请输入身份证号");
                    return;
                }

                if (TextUtils.isEmpty(shenfen)) {
                    ToastUtils.show(mContext, "请选择帮扶对象");
                    return;
                }


                if (TextUtils.isEmpty(can_no)) {
                    ToastUtils.show(mContext, "请输入用户证件编号");
                    return;
                }
                if (TextUtils.isEmpty(img)) {
                    ToastUtils.show(mContext, "请上传证件");
                    return;
                }
                try {
                    // The argument order must match submitData's parameters. An HttpException is
                    // only logged, and the screen stays open.
                    mVm.submitData(user_id, xm, tel, shenf_no, img, uid, can_no, shenfen, back_str_image1, back_str_image2);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        qiNiuToken = data.getToken();

    }

    @Override
    public void loadComplete(String messgae) {
        // Announces the new application under this action string and then closes the form.
        BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.applicantentity_dcs");
        finish();

    }

    /**
     * SELECT_IMAGE_REQUEST matches picker results in onActivityResult. IMAGE1 to IMAGE3 are slot
     * tags that are only compared against imageType.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    private static final int IMAGE1 = 101;
    private static final int IMAGE2 = 102;
    private static final int IMAGE3 = 103;
    private ArrayList<Image> mSelectImages = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the picker are handled. A cancelled pick leaves any earlier
        // upload for that slot in place.
        if ((resultCode == RESULT_OK) && (requestCode == SELECT_IMAGE_REQUEST)) {
            if (data == null) {
                return;
            }
            // The picker's result list replaces mSelectImages, and only its first path is
            // uploaded.
            mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
            if (mSelectImages.size() > 0) {
                uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
            }
        }
    }


    /**
     * Uploads one local file with the given token and, when it succeeds, records domain + "/" +
     * key for the slot captured at start and shows the file in that slot's view.
     */
    public void uploadImage(final String domain, final String imageToken, final String photoUrl) {
        if (null == uploadManager) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        final int type = imageType;
        // The object key is passed as null so the storage service assigns one, which is read back
        // from the response JSON. The trailing null passes no extra upload options.
        uploadManager.put(photoUrl, null, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        // A failed upload only shows a toast, and the slot's field keeps its
                        // previous value.
                        if (responseInfo.isOK()) {
                            try {
                                String key = (String) jsonObject.get("key");
                                switch (type) {
                                    case IMAGE1:
                                        // Example: with a returned key of "abc123", img becomes
                                        // URLConstant.URL_IMAGE + "/abc123".
                                        img = domain + "/" + key;
                                        // The preview loads the local file path, not the uploaded
                                        // URL.
                                        Glide.with(mContext).load(photoUrl).into(iv_img);
                                        break;
                                    case IMAGE2:
                                        back_str_image1 = domain + "/" + key;
                                        Glide.with(mContext).load(photoUrl).into(iv_body1);
                                        break;
                                    case IMAGE3:
                                        back_str_image2 = domain + "/" + key;
                                        Glide.with(mContext).load(photoUrl).into(iv_body2);
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            ToastUtils.show(mContext, "上传图片有误");
                    }
                }, null);

    }
}
