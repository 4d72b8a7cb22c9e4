/*
 * Collects a village station-head application. The form is prefilled from the query screen's bean
 * passed as "data", the stored "mobile" preference and MyGlobal.realname; the user fills in the
 * rest, refreshes a captcha image, reads the agreement and picks five photos. Each photo tap
 * records its slot in imageType and opens SelectImageActivity. onActivityResult shows a preview
 * and calls uploadImage, which sends the file to Qiniu with the token fetched at startup and
 * stores the resulting URL in imageUrl1..5. Submit validates the fields in order and sends
 * everything through VillageHeadApplyVM, whose replies arrive in the load...Complete callbacks.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.bean.VillageHeadApplyCodeBean;
import com.valnora.laifucun.bean.VillageHeadApplyQueryBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.IdentifyingCode;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IVillageHeadApplyView;
import com.valnora.laifucun.viewmodel.VillageHeadApplyVM;
import com.valnora.laifucun.widget.DialogWebDetails;
import com.valnora.laifucun.widget.MyDialogOne;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VillageHeadApplyActivity extends BaseActivity implements View.OnClickListener, IVillageHeadApplyView {

    EditText et_name, et_age, et_tel, et_sex, et_xueli, et_code;
    TextView tv_addrs;
    ImageView iv_code;
    ImageView iv_1, iv_2, iv_3, iv_4, iv_5;
    CheckBox checkBox;
    TextView tv_notice;
    Button btn_submit;

    VillageHeadApplyVM mVm;

    /**
     * Upload token filled in by loadQiNiuTokenComplete; each photo upload uses whatever value it
     * holds when the pick returns.
     */
    String qiNiuToken;

    String account;
    String s_id;

    /**
     * Bean handed over from the query screen under the "data" extra; it supplies the address list,
     * its ids and the agreement text.
     */
    VillageHeadApplyQueryBean villageHeadApplyQueryBean;


    /**
     * Request code checked in onActivityResult; all five photo slots share it and are told apart
     * by imageType instead.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    /**
     * Cleared before each picker launch and replaced by the picker's "EXTRA_RESULT" list; only its
     * first entry is ever used.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_head_apply);
        setTitle("招募村站长");

        // Starts the upload-token request and the first captcha image; results come back through
        // loadQiNiuTokenComplete and loadVillageHeadApplyComplete.
        try {
            mVm.getQiNiuToken();
            mVm.getVillageHeadApplyCodeImgData(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        et_name = findViewById(R.id.et_name);
        et_age = findViewById(R.id.et_age);
        et_code = findViewById(R.id.et_code);
        et_tel = findViewById(R.id.et_tel);
        et_sex = findViewById(R.id.et_sex);
        et_xueli = findViewById(R.id.et_xueli);

        tv_addrs = findViewById(R.id.tv_addrs);

        iv_code = findViewById(R.id.iv_code);
        iv_code.setOnClickListener(this);

        checkBox = findViewById(R.id.checkBox);

        tv_notice = findViewById(R.id.tv_notice);
        tv_notice.setOnClickListener(this);

        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        iv_1 = findViewById(R.id.iv_1);
        iv_1.setOnClickListener(this);
        iv_2 = findViewById(R.id.iv_2);
        iv_2.setOnClickListener(this);
        iv_3 = findViewById(R.id.iv_3);
        iv_3.setOnClickListener(this);
        iv_4 = findViewById(R.id.iv_4);
        iv_4.setOnClickListener(this);
        iv_5 = findViewById(R.id.iv_5);
        iv_5.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();

        s_id = getIntent().getStringExtra("s_id");
        // Read without a null check, so this screen expects to be started with the "data" extra
        // set, as the query screen does before opening it.
        villageHeadApplyQueryBean = (VillageHeadApplyQueryBean) getIntent().getSerializableExtra("data");


        account = (String) SharedPrefUtility.getParam(this, "mobile", "");
        et_tel.setText(account);


        // Builds the address label by joining the names of every address level with no separator;
        // for example, entries A, B, C, D and E give "ABCDE", and an empty list gives an empty
        // label.
        String ss = "";
        for (int i = 0; i < villageHeadApplyQueryBean.getInfo().getDizhi_list().size(); i++) {
            ss += villageHeadApplyQueryBean.getInfo().getDizhi_list().get(i).getName();
        }
        tv_addrs.setText(ss);

        et_name.setText(MyGlobal.realname);

        // The view model gets this activity as its view so it can call back into the
        // load...Complete methods.
        mVm = new VillageHeadApplyVM(mContext, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:

                // Checks run in on-screen order and return at the first empty field, so the user
                // sees one toast at a time; the sex field is not required here.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_age.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入您的年龄");
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入您的电话");
                    return;
                }
                if (TextUtils.isEmpty(et_xueli.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入您的学历");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入验证码");
                    return;
                }
                // A photo URL is set only after its upload succeeds, so a slot whose upload failed
                // or is still running blocks submission.
                if (TextUtils.isEmpty(imageUrl1)) {
                    ToastUtils.show(mContext, "请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(imageUrl2)) {
                    ToastUtils.show(mContext, "请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(imageUrl3)) {
                    ToastUtils.show(mContext, "请上传室内照1");
                    return;
                }
                if (TextUtils.isEmpty(imageUrl4)) {
                    ToastUtils.show(mContext, "请上传室内照2");
                    return;
                }
                if (TextUtils.isEmpty(imageUrl5)) {
                    ToastUtils.show(mContext, "请上传室内照3");
                    return;
                }
                if (!checkBox.isChecked()) {
                    ToastUtils.show(mContext, "请阅读站长入驻协议，并勾选");
                    return;
                }

                // Exactly five address levels are required because their ids are sent as five
                // separate arguments, taken by index 0 to 4.
                if (5 != villageHeadApplyQueryBean.getInfo().getDizhi_list().size()) {
                    ToastUtils.show(mContext, "村地址异常，请重新尝试");
                    return;
                }

                String str_sex;
                // Only the exact text "男" maps to "1"; any other entry, including an empty field,
                // is sent as "2".
                if ("男".equals(et_sex.getText().toString().trim())) {
                    str_sex = "1";
                } else {
                    str_sex = "2";
                }

                try {
                    // The joined address label is sent along with the five ids; the server's reply
                    // arrives in loadSubmitComplete.
                    mVm.getVillageHeadApplySubmitData(user_id, villageHeadApplyQueryBean.getInfo().getDizhi_list().get(0).getId(),
                            villageHeadApplyQueryBean.getInfo().getDizhi_list().get(1).getId(),
                            villageHeadApplyQueryBean.getInfo().getDizhi_list().get(2).getId(),
                            villageHeadApplyQueryBean.getInfo().getDizhi_list().get(3).getId(),
                            villageHeadApplyQueryBean.getInfo().getDizhi_list().get(4).getId(),
                            tv_addrs.getText().toString().trim(), et_name.getText().toString().trim(),
                            et_tel.getText().toString().trim(), et_age.getText().toString().trim(),
                            str_sex, imageUrl1, imageUrl2, imageUrl3,
                            imageUrl4, imageUrl5, et_code.getText().toString().trim(),
                            et_xueli.getText().toString().trim());
                } catch (HttpException e) {
                    e.printStackTrace();
                    ToastUtils.show(mContext, "提交失败，请重试");
                }

                break;

            case R.id.iv_code:
                try {
                    // Tapping the captcha image requests a new one, which replaces the bitmap in
                    // loadVillageHeadApplyComplete.
                    mVm.getVillageHeadApplyCodeImgData(user_id);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_notice:

                // The agreement text comes from the query bean's getXieyi; the dialog's only
                // button just closes it.
                DialogWebDetails dialogDesYesNo = new DialogWebDetails(mContext);
                dialogDesYesNo.show();
                dialogDesYesNo.setData("站长入驻协议", villageHeadApplyQueryBean.getInfo().getXieyi());

                dialogDesYesNo.setOnItemButtonClick(new DialogWebDetails.OnItemButtonClick() {
                    @Override
                    public void onButtonClickYes(View view) {
                        dialogDesYesNo.dismiss();
                    }
                });

                break;

            case R.id.iv_1:

                // Each photo slot records itself in imageType before opening the picker, limited
                // to one image, so onActivityResult and uploadImage know which preview and URL
                // field to fill.
                imageType = TYPE1;
                mSelectImages.clear();
                Intent intent2 = new Intent(this, SelectImageActivity.class);
                intent2.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent2.putExtra("maxNum", 1);
                startActivityForResult(intent2, SELECT_IMAGE_REQUEST);


                break;


            case R.id.iv_2:

                imageType = TYPE2;
                mSelectImages.clear();
                Intent intent3 = new Intent(this, SelectImageActivity.class);
                intent3.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent3.putExtra("maxNum", 1);
                startActivityForResult(intent3, SELECT_IMAGE_REQUEST);

                break;


            case R.id.iv_3:

                imageType = TYPE3;
                mSelectImages.clear();
                Intent intent4 = new Intent(this, SelectImageActivity.class);
                intent4.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent4.putExtra("maxNum", 1);
                startActivityForResult(intent4, SELECT_IMAGE_REQUEST);

                break;


            case R.id.iv_4:

                imageType = TYPE4;
                mSelectImages.clear();
                Intent intent5 = new Intent(this, SelectImageActivity.class);
                intent5.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent5.putExtra("maxNum", 1);
                startActivityForResult(intent5, SELECT_IMAGE_REQUEST);

                break;


            case R.id.iv_5:

                imageType = TYPE5;
                mSelectImages.clear();
                Intent intent6 = new Intent(this, SelectImageActivity.class);
                intent6.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent6.putExtra("maxNum", 1);
                startActivityForResult(intent6, SELECT_IMAGE_REQUEST);

                break;
        }
    }


    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        // Stores the token that later calls to uploadImage use; the message argument is ignored.
        qiNiuToken = data.getToken();
    }


    @Override
    public void loadVillageHeadApplyComplete(VillageHeadApplyCodeBean data) {
        // The captcha bitmap is drawn locally by IdentifyingCode from the text in data.getInfo().
        iv_code.setImageBitmap(IdentifyingCode.getInstance().createBitmap(data.getInfo()));
    }


    @Override
    public void loadSubmitComplete(String message) {
        //提交成功
        MyDialogOne myDialog = new MyDialogOne(mContext, "", message);
        myDialog.show();
        myDialog.setBtnText("确定");
        // Confirming closes the dialog and finishes this screen.
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Uploaded URLs for the five photos, matched to TYPE1 to TYPE5; each stays null until that
     * slot's upload succeeds.
     */
    private String imageUrl1, imageUrl2, imageUrl3, imageUrl4, imageUrl5;

    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;
    private static final int TYPE4 = 4;
    private static final int TYPE5 = 5;

    /**
     * Slot currently being picked, set by the photo taps in onClick to one of TYPE1 to TYPE5.
     */
    private int imageType;


    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;

    /**
     * Uploads the local file at photoUrl with imageToken and, on success, stores domain + "/" +
     * the returned key into the URL field of the slot that was current at call time. The loading
     * indicator started in onActivityResult is ended on both success and failure.
     */
    public void uploadImage(final String domain, final String imageToken, final String photoUrl) {

        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }

        final int slot = imageType;

        // The key argument is null; the name used in the URL is read from the response's "key"
        // field instead.
        uploadManager.put(photoUrl, null, imageToken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {

                        loadComplete("");

                        // The slot is taken from imageType when the upload starts, so a slot
                        // picked in the meantime does not receive this URL.
                        String url = (String) res.get("key");
                        switch (slot) {
                            case TYPE1:
                                // For example, a domain D and a returned key "abc.jpg" give
                                // "D/abc.jpg".
                                imageUrl1 = domain + "/" + url;
                                break;

                            case TYPE2:
                                imageUrl2 = domain + "/" + url;
                                break;
                            case TYPE3:
                                imageUrl3 = domain + "/" + url;
                                break;
                            case TYPE4:
                                imageUrl4 = domain + "/" + url;
                                break;
                            case TYPE5:
                                imageUrl5 = domain + "/" + url;
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload leaves the slot's URL unchanged and tells the user with a
                    // toast.
                    loadComplete("");
                    ToastUtils.show(mContext, "上传图片有误");
                }


            }
        }, null);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick is ignored, and the slot's preview and URL stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {
                // Replaces the list with the picker's result; only the first image is used because
                // the picker was limited to one.
                mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");

                if (mSelectImages.size() > 0) {

                    // The loading indicator shown here is dismissed by loadComplete in the upload
                    // callback.
                    loadStart(0);

                    // The slot chosen in onClick decides which ImageView shows the local preview;
                    // the upload call is the same for every slot.
                    switch (imageType) {
                        case TYPE1:
                            Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_1);
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                            break;

                        case TYPE2:
                            Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_2);
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                            break;
                        case TYPE3:
                            Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_3);
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                            break;
                        case TYPE4:
                            Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_4);
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                            break;
                        case TYPE5:
                            Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_5);
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(0).getPath());
                            break;
                    }

                }
            }
        }
    }

}
