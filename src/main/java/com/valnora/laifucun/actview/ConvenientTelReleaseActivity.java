/*
 * Collects a listing's title, contact name, phone, body, a type chosen from a server-fed grid, and
 * picked images, then submits them through ConvenientTelReleaseVM. On creation the view model is
 * asked for the type list and an upload token, and their callbacks fill the grid and qiNiuToken.
 * Picking images opens SelectImageActivity, and each returned image is uploaded at once.
 * mSelectImages and listImg are kept index-aligned, with "" in listImg marking an upload that has
 * not finished. Drag and swipe on the thumbnails reorder or remove entries in both lists together,
 * and submit is refused while any slot is still "".
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.ConvenientTelTypeAdapter;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.ConvenientTelTypeListBean;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IConvenientTelReleaseView;
import com.valnora.laifucun.viewmodel.ConvenientTelReleaseVM;
import com.valnora.laifucun.widget.MyDialogOne;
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

/**
 * 我要发布
 */

public class ConvenientTelReleaseActivity extends BaseActivity implements View.OnClickListener, IConvenientTelReleaseView {
    GridView gridView;
    EditText et_title, et_user, et_content,et_tel;
    Button btn_select,btn_submit;
    RecyclerView mSelectedImageRv;

    ConvenientTelReleaseVM mVm;
    /**
     * s_id comes from the launching intent's "s_id" extra and is sent unchanged with the
     * submission.
     */
    String s_id,cate_id;

    List<ConvenientTelTypeListBean.ListData> mTypeList = new ArrayList<>();
    ConvenientTelTypeAdapter adapter;

    String qiNiuToken;
    /**
     * Upload results, one per entry of mSelectImages at the same index: "" while that image's
     * upload is pending or has failed, otherwise its URL.
     */
    List<String> listImg = new ArrayList<>();
    /**
     * Request code that routes the picker's result to the matching case in onActivityResult.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    private ArrayList<Image> mSelectImages = new ArrayList<>();

    private SelectedImageAdapter mAdapter;
    /**
     * Drag reorders and swipe removes selected thumbnails; both callbacks change mSelectImages and
     * listImg at the same indexes so each URL stays paired with its image.
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The list uses the GridLayoutManager set in initView, so items can be dragged in all
            // four directions; a linear layout would allow vertical drags only.
            int dragFlags = (recyclerView.getLayoutManager() instanceof GridLayoutManager) ? ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Adjacent swaps walk the item one step at a time and shift the others over: moving 0
            // to 2 swaps (0,1) then (1,2), so A,B,C becomes B,C,A in both lists.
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
            // Only a move notification is sent, because the backing list already holds the new
            // order.
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            int position = viewHolder.getAdapterPosition();
            // listImg drops the same slot, so it stays in step with mSelectImages.
            mSelectImages.remove(position);
            listImg.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    });

    @Override
    protected void initView() {
        super.initView();
        gridView = findViewById(R.id.gridView);
        et_title = findViewById(R.id.et_title);
        et_user = findViewById(R.id.et_user);
        et_content = findViewById(R.id.et_content);
        et_tel = findViewById(R.id.et_tel);

        btn_select = findViewById(R.id.btn_select);
        btn_select.setOnClickListener(this);
        mSelectedImageRv = findViewById(R.id.rv_selected_image);
        // Three thumbnails per row, with a 1 dp gap from the decoration.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));

        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mVm = new ConvenientTelReleaseVM(mContext, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenient_tel_release);
        setTitle("我要发布");
        s_id = getIntent().getStringExtra("s_id");
        // mVm is only assigned in initData, so that must have run by this point or these calls
        // would throw a NullPointerException; a thrown HttpException is only logged and the screen
        // stays open.
        try {
            mVm.getTelType();
            mVm.getQiNiuToken();
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
                Intent intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                // The picker gets the current selection and a limit of one image, and its result
                // comes back through onActivityResult.
                intent.putExtra("maxNum", 1);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                break;
            case R.id.btn_submit:
                // Fields are checked in order, and the first one that is empty after trimming
                // shows a toast and stops the submit.
                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(et_user.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入详细内容");
                    return;
                }
                // An image whose upload has not succeeded leaves "" in listImg, so submit waits
                // until every slot holds a URL; a failed upload keeps its slot at "" until images
                // are picked again.
                if (mSelectImages.size() > 0 && listImg.contains("")) {
                    ToastUtils.show(mContext, "请等待图片缓存");
                    return;
                }
                try {
                    // cate_id is the last type tapped in the grid and is null if none was tapped.
                    // The image URLs go as "photos", joined by commas.
                    mVm.submitConvenientTelReleaseData(user_id,cate_id,et_user.getText().toString().trim(),et_tel.getText().toString().trim(),s_id,et_title.getText().toString().trim(),et_content.getText().toString().trim(),mSelectImages.size() > 0 ? TextUtils.join(",", listImg) : "");
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void loadSubmitComplete(String messgae) {
        // On success a one-button dialog shows the server message; tapping it dismisses the
        // dialog, broadcasts the CONVENIENT_TEL update action so listeners can refresh, and closes
        // this screen.
        MyDialogOne myDialog = new MyDialogOne(mContext, "", messgae);
        myDialog.show();
        myDialog.setBtnText("返回");
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.CONVENIENT_TEL");
                finish();
            }
        });
    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        // Stored for uploadImage; uploads started before this callback arrives are made with a
        // null token.
        qiNiuToken = data.getToken();
    }

    @Override
    public void loadTelTypeComplete(ConvenientTelTypeListBean data, String messgae) {
        // A null list leaves the grid without an adapter, so no type can be chosen.
        if (data.getList() != null) {
            mTypeList = data.getList();
            adapter = new ConvenientTelTypeAdapter(mContext, mTypeList);
            gridView.setAdapter(adapter);
            adapter.setOnItemButtonClick(new ConvenientTelTypeAdapter.OnItemButtonClick() {
                @Override
                public void onButtonClick(ConvenientTelTypeListBean.ListData bean, View view) {
                    // Single choice: the tapped item is matched by cate_id, marked selected and
                    // copied into cate_id, and every other item is cleared; tapping type "3" among
                    // 1, 2, 3 leaves only 3 selected.
                    for (int i = 0; i < mTypeList.size(); i++) {
                        if (bean.getCate_id().equals(mTypeList.get(i).getCate_id())) {
                            mTypeList.get(i).setSelect(true);
                            cate_id = mTypeList.get(i).getCate_id();
                        } else {
                            mTypeList.get(i).setSelect(false);
                        }
                    }
                    adapter.setDataSet(mTypeList);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result keeps the previous selection and uploads.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_IMAGE_REQUEST:
                    // A missing result intent leaves everything unchanged.
                    if (data == null) {
                        return;
                    }
                    ArrayList<Image> images = data.getParcelableArrayListExtra("EXTRA_RESULT");
                    // The returned list replaces the selection wholesale, and a fresh adapter is
                    // bound to it.
                    mSelectImages.clear();
                    mSelectImages.addAll(images);
                    mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
                    mSelectedImageRv.setAdapter(mAdapter);
                    // ItemTouchHelper ignores a repeat attach to the same RecyclerView, so calling
                    // this on every result attaches it once.
                    mItemTouchHelper.attachToRecyclerView(mSelectedImageRv);
                    if (mSelectImages.size() > 0) {
                        listImg.clear();
                        // Every slot is reset to "" before its upload starts, and the index i
                        // tells uploadImage which image to capture.
                        for (int i = 0; i < mSelectImages.size(); i++) {
                            listImg.add("");
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(i).getPath(), i);
                        }
                    }
                    break;
            }
        }
    }

    private UploadManager uploadManager;

    /**
     * Uploads one file with a null key. On success, the image's current slot becomes domain + "/"
     * + the returned key; for key "abc" that is URL_IMAGE + "/abc". On failure a toast is shown
     * and the slot stays "".
     */
    public void uploadImage(String domain, String imageToken, String photoUrl, int pos) {
        // One UploadManager is created lazily and reused for all later uploads.
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        // The Image object is captured now so the result can be matched after drags or swipes have
        // changed its index.
        final Image image = mSelectImages.get(pos);
        uploadManager.put(photoUrl, null, imageToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The stored URL is built from the response's "key" field, not from the key
                // callback argument.
                if (info.isOK()) {
                    try {
                        String hash = (String) response.get("key");
                        // A result whose image was swiped away or picked again is dropped.
                        int at = mSelectImages.indexOf(image);
                        if (at >= 0) {
                            listImg.set(at, domain + "/" + hash);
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
