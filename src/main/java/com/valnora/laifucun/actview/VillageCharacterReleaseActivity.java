/*
 * Publishes a village feature post made of text plus optional images. onCreate fetches an upload
 * token. Images picked in SelectImageActivity each start uploading to Qiniu as soon as they come
 * back, and listImg keeps one slot per image that is filled with domain/key when its upload
 * succeeds. Submit requires text, refuses while any slot is still empty, and joins the slots with
 * commas in the order shown. The button stays disabled until the view model answers through
 * loadVillageCharacterReleaseComplete or loadFailure. On success a dialog confirms, and dismissing
 * it sends an update broadcast and closes the screen.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IVillageCharacterReleaseView;
import com.valnora.laifucun.viewmodel.VillageCharacterReleaseVM;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.ReleaseEditText;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VillageCharacterReleaseActivity extends BaseActivity implements View.OnClickListener, IVillageCharacterReleaseView {

    ReleaseEditText et_content;
    Button btn_select;
    Button btn_submit;
    RecyclerView mSelectedImageRv;
    private SelectedImageAdapter mAdapter;
    /**
     * Parallel to listImg: index i in both lists refers to the same picked image. Picking,
     * dragging and swiping all change the two lists together.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();

    VillageCharacterReleaseVM mVm;
    String s_id;
    /**
     * Request code matched in onActivityResult.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    private UploadManager uploadManager;
    /**
     * Filled by loadQiNiuTokenComplete and passed to every upload.
     */
    String qiNiuToken;
    String img;

    int imageNum = 0;
    List<String> listImg = new ArrayList<>();


    @Override
    public void loadFailure(String messgae) {
        // Re-enabled so the user can submit again after an error.
        btn_submit.setEnabled(true);
        super.loadFailure(messgae);
    }

    @Override
    public void loadVillageCharacterReleaseComplete(String messgae) {
        btn_submit.setEnabled(true);


        final MyDialogOne myDialog = new MyDialogOne(mContext, "", messgae);
        myDialog.show();
        myDialog.setBtnText("确定");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();

                // Broadcast and finish happen only when the dialog button is pressed, not when the
                // request completes.
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.VILLAGE");
                finish();
            }
        });
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        // Kept for the uploads started later from onActivityResult.
        qiNiuToken = data.getToken();
    }

    @Override
    protected void initView() {
        super.initView();

        et_content = (ReleaseEditText) findViewById(R.id.et_content);

        btn_select = (Button) findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);

        mSelectedImageRv = (RecyclerView) findViewById(R.id.rv_selected_image);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        s_id = getIntent().getStringExtra("s_id");

        // Three-column grid of picked images with 1dp spacing.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        mVm = new VillageCharacterReleaseVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_character_release);

        setTitle("本村特色");

        try {
            // The token is requested at startup so it is normally there by the time images are
            // picked.
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_select:

                Intent intent = new Intent(VillageCharacterReleaseActivity.this, SelectImageActivity.class);
                // Passes the current selection to the picker.
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.btn_submit:

                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    ToastUtils.show(mContext, "内容不能为空");
                    return;
                }

                // Reset so a second submit does not append to the string built by the first one.
                img = "";
                if (mSelectImages.size() > 0) {
                    // Every slot is checked before anything is sent. For example, ["a","","c"]
                    // stops at index 1 with the wait toast, while ["a","b","c"] reaches the last
                    // index, joins to "a,b,c" and submits once.
                    for (int i = 0; i < listImg.size(); i++) {
                        if (TextUtils.isEmpty(listImg.get(i))) {
                            ToastUtils.show(mContext, "请等待图片缓存");
                            return;
                        }

                        if (i == listImg.size() - 1) {

                            try {
                                for (int i2 = 0; i2 < listImg.size(); i2++) {
                                    // The first slot goes in without a leading comma.
                                    if (TextUtils.isEmpty(img)) {
                                        img = listImg.get(i2);
                                    } else {
                                        img = img + "," + listImg.get(i2);
                                    }
                                }
                                // Disabled before the request so repeated taps cannot send
                                // duplicates while waiting.
                                btn_submit.setEnabled(false);
                                mVm.submitVillageCharacterReleaseData(user_id, s_id, et_content.getText().toString(), img);
                            } catch (HttpException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // With no images, the post is sent with an empty image string.
                    try {
                        img = "";
                        btn_submit.setEnabled(false);
                        mVm.submitVillageCharacterReleaseData(user_id, s_id, et_content.getText().toString(), img);
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {

                //上传图片
                ArrayList<Image> selectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");

                // The new selection replaces the old one entirely and gets a fresh adapter.
                mSelectImages.clear();
                mSelectImages.addAll(selectImages);
                mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
                mSelectedImageRv.setAdapter(mAdapter);
                // Attaching the same helper to the same RecyclerView again returns early in
                // ItemTouchHelper, so repeated picks do not stack helpers.
                mItemTouchHelper.attachToRecyclerView(mSelectedImageRv);

                if (mSelectImages.size() > 0) {

                    imageNum = mSelectImages.size();
                    // Slots are reset to one empty string per image before uploads start, so each
                    // completion has a slot to fill. For example, 2 images give ["",""].
                    listImg.clear();
                    for (int i = 0; i < mSelectImages.size(); i++) {
                        listImg.add("");
                        uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(i).getPath(), i);
                    }
                }
            }
        }
    }

    /**
     * Drag and swipe change mSelectImages and listImg together, so the submitted image order is
     * the order shown.
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            // A swipe either way removes the image.
            final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // The grid used here allows dragging in all four directions.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {

            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // A move is done as adjacent swaps, applied the same way to listImg. For example,
            // moving 0 to 2 in [A,B,C] swaps 0 and 1 to get [B,A,C], then 1 and 2 to get [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mSelectImages, i, i + 1);
                    Collections.swap(listImg, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mSelectImages, i, i - 1);
                    Collections.swap(listImg, i, i - 1);
                }
            }
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // Removing the same index from both lists keeps them aligned. An upload still running
            // for the removed image is then dropped by the indexOf check.
            mSelectImages.remove(position);
            listImg.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    });


    /**
     * 上传图片
     */
    public void uploadImage(final String domain, String imageToken, String photoUrl, final int pos) {

        // One UploadManager is created on first use and reused for later uploads.
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        // The Image object is captured rather than only its index, so the callback can find where
        // that image sits now.
        final Image image = mSelectImages.get(pos);
        // No key is passed, so the stored key is read back from the response.
        uploadManager.put(photoUrl, null, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {

                        // A failed upload leaves its slot empty, so submit keeps showing the wait
                        // toast until images are picked again.
                        if (info.isOK()) {

                            try {
                                String key2 = (String) res.get("key");

                                // The slot is looked up again from the uploaded image, so a result
                                // whose image was moved, swiped away or re-picked is not misplaced.
                                int at = mSelectImages.indexOf(image);
                                if (at >= 0) {
                                    // The slot becomes the domain, a slash, then the returned key.
                                    listImg.set(at, domain + "/" + key2);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.show(mContext, "上传图片有误");
                        }
                    }
                }, null);

    }
}
