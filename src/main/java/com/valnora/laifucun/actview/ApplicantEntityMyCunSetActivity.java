/*
 * Edits a service station's settings. On creation it asks the view model for the station's current
 * info and an upload token, and loadInfoData fills the text fields, the six image URLs and their
 * image views. Tapping the QR image or one of the four edit labels records a slot in imageType and
 * opens a single-image picker. onActivityResult shows the picked file at once, and uploadImage
 * sends it to Qiniu, whose callback writes the resulting URL into the slot captured when the
 * upload started. Tapping a photo previews its current URL, and save checks the fields and five of
 * the URLs, submits them all, and loadSubmitData closes the screen.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ApplicantEntityMyCunSetInfoBean;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IApplicantEntityMyCunSetView;
import com.valnora.laifucun.viewmodel.ApplicantEntityMyCunSetVM;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务站-我的店铺-设置
 */
public class ApplicantEntityMyCunSetActivity extends BaseActivity implements View.OnClickListener ,IApplicantEntityMyCunSetView {


    /**
     * Created only in initData; every request on this screen goes through it, and its results come
     * back through the IApplicantEntityMyCunSetView callbacks below.
     */
    ApplicantEntityMyCunSetVM mVm;
    /**
     * Set only from the info response in loadInfoData and sent back with the save request, so it
     * is null until that response arrives.
     */
    private String service_id;

    private EditText et_name;//店铺名
    private EditText et_tel;//店铺电话
    private EditText et_wx;//站长微信号
    private ImageView iv_wx;//微信二维码
    private TextView tv_1;//门头照编辑
    private TextView tv_2;//室内照片1
    private TextView tv_3;//室内照片2
    private TextView tv_4;//室内照片3
    private ImageView iv_1;//门头
    private ImageView iv_2;//室内照片1
    private ImageView iv_3;//室内照片2
    private ImageView iv_4;//室内照片3
    private ImageView iv_5;//营业执照


    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;
    /**
     * Records which slot the open picker or upload belongs to. Each upload captures it when it
     * starts, and its callback uses that value to choose the slot it writes.
     */
    private int imageType;//1.微信二维码 2.门头 3.室内照片1 4.室内照片2 5.室内照片3
    /**
     * Slot codes stored in imageType: TYPE1 is the QR code shown in iv_wx, TYPE2 the storefront
     * photo in iv_1, and TYPE3 to TYPE5 the indoor photos in iv_2 to iv_4. The business licence in
     * iv_5 has no code, so it can only be previewed.
     */
    private final static int TYPE1 = 1;
    private final static int TYPE2 = 2;
    private final static int TYPE3 = 3;
    private final static int TYPE4 = 4;
    private final static int TYPE5 = 5;

    /**
     * Each URL starts with the value from loadInfoData and is replaced by a successful upload to
     * its slot; save sends imageUrl1 to imageUrl6 in that order.
     */
    private String imageUrl1;//微信二维码
    private String imageUrl2;//门头图片
    private String imageUrl3;//室内图片1
    private String imageUrl4;//室内图片2
    private String imageUrl5;//室内图片3
    /**
     * Only loadInfoData sets this one, and save does not require it to be non-empty.
     */
    private String imageUrl6;//营业执照
    /**
     * Filled by loadQiNiuTokenComplete and passed to every upload.
     */
    String qiNiuToken;


    /**
     * Cleared before each picker launch so the picker opens with nothing selected, then replaced
     * by the picker's result list.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicantentity_my_cun_set);
        setTitle("服务站设置");

        // The header's right text becomes the save button, and its clicks go to onClick.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("保存");
        mHeadRightText.setOnClickListener(this);

        // mVm is only assigned in initData, so these calls rely on initData having run before this
        // point; the replies arrive in loadInfoData and loadQiNiuTokenComplete.
        try {
            mVm.getInfo(user_id);
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }

    }

    // ----------------------------------方法
    @Override
    protected void initView() {
        super.initView();

        // Every image view and edit label registers this activity as its click listener, so
        // onClick tells them apart by view id.
        iv_wx = findViewById(R.id.iv_wx);
        iv_wx.setOnClickListener(this);
        et_name = findViewById(R.id.et_name);
        et_tel = findViewById(R.id.et_tel);
        et_wx = findViewById(R.id.et_wx);
        tv_1 = findViewById(R.id.tv_1);
        tv_1.setOnClickListener(this);
        tv_2 = findViewById(R.id.tv_2);
        tv_2.setOnClickListener(this);
        tv_3 = findViewById(R.id.tv_3);
        tv_3.setOnClickListener(this);
        tv_4 = findViewById(R.id.tv_4);
        tv_4.setOnClickListener(this);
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

        // The view model gets this activity as its view, which is how its results reach the load
        // callbacks.
        mVm = new ApplicantEntityMyCunSetVM(mContext, this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        List<Image> mSelectedImages;
        Image image;
        switch (v.getId()) {
            // The five picker branches differ only in the slot code they store. imageType must be
            // set before the picker opens because onActivityResult reads it to decide which image
            // view and which URL the picked file belongs to.
            case R.id.iv_wx:
                imageType = ApplicantEntityMyCunSetActivity.TYPE1;
                mSelectImages.clear();
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra(
                        "selected_images", mSelectImages);
                // maxNum 1 limits the picker to one image, and onActivityResult only uses the
                // first entry.
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.tv_1:
                imageType = ApplicantEntityMyCunSetActivity.TYPE2;
                mSelectImages.clear();
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra(
                        "selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.tv_2:
                imageType = ApplicantEntityMyCunSetActivity.TYPE3;
                mSelectImages.clear();
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra(
                        "selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.tv_3:
                imageType = ApplicantEntityMyCunSetActivity.TYPE4;
                mSelectImages.clear();
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra(
                        "selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.tv_4:
                imageType = ApplicantEntityMyCunSetActivity.TYPE5;
                mSelectImages.clear();
                intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra(
                        "selected_images", mSelectImages);
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            // The five preview branches each wrap one URL in a one-element list and open it at
            // page 0, and an empty or null URL shows a toast instead. iv_1 previews imageUrl2
            // because the storefront photo is slot 2.
            case R.id.iv_1:
                if(TextUtils.isEmpty(imageUrl2)){
                    ToastUtils.show(mContext, "暂无数据");
                    return;
                }
                mSelectedImages = new ArrayList<>();
                image = new Image();
                image.setPath(imageUrl2);
                mSelectedImages.add(image);

                intent = new Intent(mContext, PreviewImageActivity.class);
                intent.putParcelableArrayListExtra("preview_images",
                        (ArrayList<? extends Parcelable>) mSelectedImages);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case R.id.iv_2:
                if(TextUtils.isEmpty(imageUrl3)){
                    ToastUtils.show(mContext, "暂无数据");
                    return;
                }
                mSelectedImages = new ArrayList<>();
                image = new Image();
                image.setPath(imageUrl3);
                mSelectedImages.add(image);

                intent = new Intent(mContext, PreviewImageActivity.class);
                intent.putParcelableArrayListExtra("preview_images",
                        (ArrayList<? extends Parcelable>) mSelectedImages);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case R.id.iv_3:
                if(TextUtils.isEmpty(imageUrl4)){
                    ToastUtils.show(mContext, "暂无数据");
                    return;
                }
                mSelectedImages = new ArrayList<>();
                image = new Image();
                image.setPath(imageUrl4);
                mSelectedImages.add(image);

                intent = new Intent(mContext, PreviewImageActivity.class);
                intent.putParcelableArrayListExtra("preview_images",
                        (ArrayList<? extends Parcelable>) mSelectedImages);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case R.id.iv_4:
                if(TextUtils.isEmpty(imageUrl5)){
                    ToastUtils.show(mContext, "暂无数据");
                    return;
                }
                mSelectedImages = new ArrayList<>();
                image = new Image();
                image.setPath(imageUrl5);
                mSelectedImages.add(image);

                intent = new Intent(mContext, PreviewImageActivity.class);
                intent.putParcelableArrayListExtra("preview_images",
                        (ArrayList<? extends Parcelable>) mSelectedImages);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case R.id.iv_5:
                if(TextUtils.isEmpty(imageUrl6)){
                    ToastUtils.show(mContext, "暂无数据");
                    return;
                }
                mSelectedImages = new ArrayList<>();
                image = new Image();
                image.setPath(imageUrl6);
                mSelectedImages.add(image);

                intent = new Intent(mContext, PreviewImageActivity.class);
                intent.putParcelableArrayListExtra("preview_images",
                        (ArrayList<? extends Parcelable>) mSelectedImages);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            // Checks run in a fixed order and stop at the first failure, so only one toast shows:
            // name, phone and WeChat id first, trimmed so that spaces alone count as empty, then
            // URLs 1 to 5. imageUrl6 is sent whatever its value.
            case R.id.text_right://保存
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入站点名称");
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(et_wx.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入站长微信");
                    return;
                }
                if(TextUtils.isEmpty(imageUrl1)){
                    ToastUtils.show(mContext, "请上传微信二维码");
                    return;
                }
                if(TextUtils.isEmpty(imageUrl2)){
                    ToastUtils.show(mContext, "请上传门头照");
                    return;
                }
                if(TextUtils.isEmpty(imageUrl3)){
                    ToastUtils.show(mContext, "请上传室内照1");
                    return;
                }
                if(TextUtils.isEmpty(imageUrl4)){
                    ToastUtils.show(mContext, "请上传室内照2");
                    return;
                }
                if(TextUtils.isEmpty(imageUrl5)){
                    ToastUtils.show(mContext, "请上传室内照3");
                    return;
                }

                try {
                    // The request uses service_id from the info response, and the result returns
                    // through loadSubmitData.
                    mVm.getSubmitData(user_id,service_id,
                            et_name.getText().toString().trim(),
                            et_tel.getText().toString().trim(),
                            et_wx.getText().toString().trim(),
                            imageUrl1,
                            imageUrl2,
                            imageUrl3,
                            imageUrl4,
                            imageUrl5,
                            imageUrl6);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        // Any upload started before this reply uses whatever qiNiuToken held at that time.
        qiNiuToken  = data.getToken();
    }

    /**
     * 服务站信息
     * @param data
     * @param message
     */
    @Override
    public void loadInfoData(ApplicantEntityMyCunSetInfoBean data, String message) {
        // These six assignments set the values that save sends back unchanged unless a later
        // upload replaces one; the Glide loads below draw the same URLs.
        service_id = data.getInfo().getId();
        imageUrl1 = data.getInfo().getWx_url();
        imageUrl2 = data.getInfo().getPhoto_url().getMt();
        imageUrl3 = data.getInfo().getPhoto_url().getSn1();
        imageUrl4 = data.getInfo().getPhoto_url().getSn2();
        imageUrl5 = data.getInfo().getPhoto_url().getSn3();
        imageUrl6= data.getInfo().getYyzz_photo();

        et_name.setText(data.getInfo().getService_name());
        et_tel.setText(data.getInfo().getPhone());
        et_wx.setText(data.getInfo().getWx_number());

        Glide.with(mContext).load(data.getInfo().getWx_url()).into(iv_wx);
        Glide.with(mContext).load(data.getInfo().getPhoto_url().getMt()).into(iv_1);
        Glide.with(mContext).load(data.getInfo().getPhoto_url().getSn1()).into(iv_2);
        Glide.with(mContext).load(data.getInfo().getPhoto_url().getSn2()).into(iv_3);
        Glide.with(mContext).load(data.getInfo().getPhoto_url().getSn3()).into(iv_4);
        Glide.with(mContext).load(data.getInfo().getYyzz_photo()).into(iv_5);

    }


    /**
     * 保存成功
     * @param message
     */
    @Override
    public void loadSubmitData(String message) {
        // Shows the server message and closes the screen after a save succeeds.
        ToastUtils.show(mContext, message);
        finish();
    }







    /**
     * 上传图片到七牛云
     * @param photoUrl
     */
    public void uploadImage(final String domain, String imageToken, String photoUrl) {
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }

        // The slot is copied now because imageType changes if the user opens another picker before
        // this upload finishes. The callback then still writes to the slot that was current when
        // the upload began.
        final int type = imageType;
        // The key argument is null, and the stored key is read from the response's key field
        // instead.
        uploadManager.put(photoUrl,
                null,
                imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        // On failure the loading state ends and the toast is shown, and the slot URL
                        // keeps its previous value even though the new image is already on screen.
                        if (responseInfo.isOK()) {//上传成功，记录图片地址
                            try {
                                // Ends the loading state that onActivityResult started with
                                // loadStart(0), before the key is read.
                                loadComplete("");
                                String key = (String)jsonObject.get("key");
                                switch (type){
                                    case TYPE1:
                                        // The stored URL is the domain, a slash and the returned
                                        // key: a key of abc gives URL_IMAGE + "/abc".
                                        imageUrl1 = domain+"/"+key;
                                        break;
                                    case TYPE2:
                                        imageUrl2 = domain+"/"+key;
                                        break;
                                    case TYPE3:
                                        imageUrl3 = domain+"/"+key;
                                        break;
                                    case TYPE4:
                                        imageUrl4 = domain+"/"+key;
                                        break;
                                    case TYPE5:
                                        imageUrl5 = domain+"/"+key;
                                        break;

                                }

                            } catch (JSONException e) {
                                // If the response has no key field, the exception is printed and
                                // the slot keeps its previous URL.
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
        // Ignores cancelled pickers, other request codes and missing result intents.
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE_REQUEST && data != null) {
            mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
            // An empty result does nothing: no loading state starts and no upload runs.
            if(mSelectImages.size()>0){
                // This loadStart is paired with the loadComplete in the upload callback, which
                // runs on both success and failure.
                loadStart(0);
                switch (imageType){
                    case TYPE1:
                        // Each branch draws the local file in the slot's view at once and starts
                        // the upload; the slot's URL changes only when the upload succeeds.
                        Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_wx);
                        uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mSelectImages.get(0).getPath());
                        break;
                    case TYPE2:
                        Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_1);
                        uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mSelectImages.get(0).getPath());
                        break;
                    case TYPE3:
                        Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_2);
                        uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mSelectImages.get(0).getPath());
                        break;
                    case TYPE4:
                        Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_3);
                        uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mSelectImages.get(0).getPath());
                        break;
                    case TYPE5:
                        Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_4);
                        uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mSelectImages.get(0).getPath());
                        break;
                }

            }

        }
    }
}
