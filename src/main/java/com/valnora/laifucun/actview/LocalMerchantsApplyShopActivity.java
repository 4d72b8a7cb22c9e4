/*
 * Lets the user pick one shop photo, upload it to Qiniu storage and hand the resulting URL back to
 * the screen that opened it. A Qiniu upload token is requested when the screen is created and
 * arrives through loadQiNiuTokenComplete, which stores it for later. Tapping the image opens
 * SelectImageActivity capped at one picture, and onActivityResult stores and previews the choice.
 * The right header text ("完成") uploads the first selected image. On success the screen returns the
 * domain-joined key under "back_str" with result code 1003 and closes.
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

public class LocalMerchantsApplyShopActivity extends BaseActivity implements ILocalMerchantsApplyLogoView {

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    /**
     * Current selection. It is sent to the picker so the picker can show the earlier choice, and
     * it is replaced by the list the picker returns. Only the element at index 0 is previewed and
     * uploaded.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();

    ImageView iv_body;

    /**
     * Built as domain + "/" + key once the upload succeeds; for example, domain "D" and key "k"
     * give "D/k".
     */
    String back_str;

    @Override
    protected void initView() {
        super.initView();
        iv_body = findViewById(R.id.iv_body);

        iv_body.setOnClickListener(this);

    }
    LocalMerchantsApplyLogoVM mVm;

    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsApplyLogoVM(mContext,this);
    }

    private UploadManager uploadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply_shop);
        setTitle("上传店铺照");
        // The right header text acts as the submit button and is handled by the text_right case in
        // onClick.
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("完成");
        mHeadRightText.setOnClickListener(this);
        try {
            // The token arrives later through loadQiNiuTokenComplete, which stores it in
            // qiNiuToken for uploadImage.
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_body:
                Intent intent1 = new Intent(this, SelectImageActivity.class);
                // Passes the current selection and limits the picker to a single image.
                intent1.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent1.putExtra("maxNum", 1);
                startActivityForResult(intent1, SELECT_IMAGE_REQUEST);
                break;
            case R.id.text_right:
                // With nothing chosen, only a toast is shown. Otherwise loadStart opens a loading
                // state that both branches of the upload callback close with loadComplete.
                if (mSelectImages.size()>0){
                    loadStart(0);
                    uploadImage(URLConstant.URL_IMAGE,qiNiuToken,mSelectImages.get(0).getPath());
                }else {
                    ToastUtils.show(mContext,"请选择店铺照");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST && data != null) {
            // Replaces the list with the picker's result under "EXTRA_RESULT"; the preview is
            // drawn only when that list is non-empty.
            mSelectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
            if (mSelectImages.size()>0){
                Glide.with(mContext).load(mSelectImages.get(0).getPath()).into(iv_body);
            }
        }
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        // Only the token string is kept; the next upload uses whatever value is stored here.
        qiNiuToken = data.getToken();
    }

    String qiNiuToken;

    /**
     * Uploads the local file at photoUrl with a null key, so the stored key is read back from the
     * response. The UploadManager is created on first use and reused afterwards.
     */
    public void uploadImage(final String domain, String imageToken, String photoUrl) {
        //重用uploadManager。一般地，只需要创建一个uploadManager对象

        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        uploadManager.put(photoUrl, null, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            try {
                                loadComplete("");
                                // The "key" field of the response names the stored file. If
                                // reading it throws JSONException, the trace is printed and the
                                // screen stays open with loading already closed.
                                String key1 = (String) res.get("key");
                                back_str = domain  + "/" + key1;
                                Intent intent = new Intent();
                                intent.putExtra("back_str", back_str);
                                // Callers must check result code 1003 and read the URL under
                                // "back_str".
                                setResult(1003, intent);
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
