/*
 * Lets the user pick up to ten indoor photos, shows them in a three-column grid, and uploads each
 * one to Qiniu as soon as the picker returns. The uploaded URLs go back to the caller as one
 * comma-joined string. onCreate asks the view model for an upload token, which arrives through
 * loadQiNiuTokenComplete and is stored for later uploads. onActivityResult resets listImg to one
 * empty slot per picked image and starts one upload per slot, and each upload callback writes its
 * URL into its own index. The Done button finishes only when listImg holds at least two entries
 * and none of them is still empty.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.ILocalMerchantsApplyLogoView;
import com.valnora.laifucun.viewmodel.LocalMerchantsApplyLogoVM;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
上传室内照
* */
public class LocalMerchantsApplyIndoorActivity extends BaseActivity implements ILocalMerchantsApplyLogoView {

    private static final int SELECT_IMAGE_REQUEST = 17;
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    private SelectedImageAdapter mAdapter;
    RecyclerView mSelectedImageRv;
    ImageView iv_body;
    /**
     * Set only by loadQiNiuTokenComplete, so it stays null until that callback runs; whatever it
     * holds is passed to every upload started from onActivityResult.
     */
    String qiNiuToken;
    String back_str;
    LocalMerchantsApplyLogoVM mVm;
    private UploadManager uploadManager;
    int imageNum = 0;
    /**
     * One entry per picked image, in picker order: an empty string means that image's upload has
     * not succeeded yet, otherwise the entry is its URL. Each pick replaces the list with a new
     * one rather than clearing it.
     */
    List<String> listImg = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        iv_body = findViewById(R.id.iv_body);
        iv_body.setOnClickListener(this);

        mSelectedImageRv = findViewById(R.id.rv_selected_image);
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new LocalMerchantsApplyLogoVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_merchants_apply_indoor);
        setTitle("上传室内照");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("完成");
        mHeadRightText.setOnClickListener(this);
        // Relies on initData having already created mVm; the token comes back later through
        // loadQiNiuTokenComplete.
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
                // Fewer than two slots is rejected at once. With two or more, the loop stops at
                // the first empty slot and shows the wait message; the result is built only if the
                // loop reaches the last index with every slot filled.
                if(listImg.size()>1){
                    for (int i=0;i<listImg.size();i++){
                        if(TextUtils.isEmpty(listImg.get(i))){
                            ToastUtils.show(mContext,"请等待图片缓存");
                            break;
                        }
                        if(i==listImg.size()-1){
                            // Joins the URLs in slot order, e.g. slots "u1", "u2", "u3" give
                            // "u1,u2,u3", which is returned with result code 1004.
                            for (int j=0;j<listImg.size();j++){
                                if(TextUtils.isEmpty(back_str)){
                                    back_str=listImg.get(j);
                                }else{
                                    back_str=back_str+","+listImg.get(j);
                                }
                            }

                            Intent intent=new Intent();
                            intent.putExtra("back_str",back_str);
                            setResult(1004,intent);
                            finish();
                        }
                    }
                }else{
                    ToastUtils.show(mContext,"请上传2-10张室内图");
                }
                break;
            case R.id.iv_body:
                Intent intent=new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                intent.putExtra("maxNum", 10);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST && data != null) {
            ArrayList<Image> selectImageList = data.getParcelableArrayListExtra(
                    "EXTRA_RESULT");
            // Copies the returned images into the same mSelectImages object and gives the grid a
            // fresh adapter over it.
            mSelectImages.clear();
            mSelectImages.addAll(selectImageList);

            mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
            mSelectedImageRv.setAdapter(mAdapter);

            if(mSelectImages.size()>0){
                imageNum=mSelectImages.size();
                // A new list, not a cleared one, so uploads from an earlier pick keep writing into
                // the old list they captured and cannot fill slots belonging to this pick.
                listImg = new ArrayList<>();
                for (int i=0;i<mSelectImages.size();i++){
                    listImg.add("");
                    // Each image gets its own upload tied to its index, so the order in which
                    // uploads finish does not matter. A failed upload leaves its slot empty, which
                    // keeps Done showing the wait message.
                    uploadImage(URLConstant.URL_IMAGE, qiNiuToken,mSelectImages.get(i).getPath(),i);
                }
            }
        }
    }
    @Override
    public void loadQiNiuTokenComplete(QiNiuBean qiNiuBean, String message) {
        qiNiuToken=qiNiuBean.getToken();
    }

    /**
     * Uploads one file without giving it a key (null), then stores url + "/" + the key from the
     * response into slot pos; e.g. key "abc" gives URL_IMAGE + "/abc".
     */
    public void uploadImage(String url, String token,String path,int pos) {
        // 创建上传对象
        if (uploadManager == null) {
            // Created on first use and reused for every later upload.
            uploadManager = QiniuUpload.newUploadManager();
        }
        // Captures the list that is current when the upload starts, so the callback writes into
        // the list this upload belongs to even if listImg is replaced later.
        final List<String> slots = listImg;
        uploadManager.put(path, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        String key1 = (String) res.get("key");
                        slots.set(pos,url+"/"+key1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show(mContext,"上传图片有误");
                }
            }
        }, null);
    }
}
