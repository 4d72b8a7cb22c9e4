/*
 * Lets the user write a post, pick one category from a server-fetched list, pick one of four
 * regions, and attach up to nine images, then submits it through MegaphoneReleaseVM. Results come
 * back through the IMegaphoneReleaseView callbacks. Images returned by SelectImageActivity are
 * decoded, written to a file and uploaded to Qiniu with a token fetched in onCreate, and each
 * returned URL is stored in listImg. Three lists stay index-aligned throughout: mSelectImages, the
 * display list mSelectImages_xianshi, and listImg. The drag-and-swipe helper moves or removes
 * entries in all three together. On submit, the URLs in listImg are joined with commas.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnora.laifucun.R;
import com.valnora.laifucun.adapter.MegaphoneListTypeAdapter;
import com.valnora.laifucun.adapter.SelectedImageAdapter;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.bean.MegaphoneTypeBean;
import com.valnora.laifucun.bean.QiNiuBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.http.HttpException;
import com.valnora.laifucun.utils.BitmapUtils;
import com.valnora.laifucun.utils.TDevice;
import com.valnora.laifucun.utils.ToastUtils;
import com.valnora.laifucun.view.IMegaphoneReleaseView;
import com.valnora.laifucun.viewmodel.MegaphoneReleaseVM;
import com.valnora.laifucun.widget.CustomLoadMoreView;
import com.valnora.laifucun.widget.MyDialogOne;
import com.valnora.laifucun.widget.ReleaseEditText;
import com.valnora.laifucun.widget.recyclerview.OnItemClickListener;
import com.valnora.laifucun.widget.recyclerview.SpaceGridItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valnora.laifucun.http.QiniuUpload;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MegaphoneReleaseActivity extends BaseActivity implements View.OnClickListener, IMegaphoneReleaseView {
    Button btn_select;
    ReleaseEditText et_content;
    RecyclerView mSelectedImageRv;
    RecyclerView recyclerView_type;
    Button btn_submit;
    TextView tv_body1;
    TextView tv_body2;
    TextView tv_body3;
    TextView tv_body4;
    /**
     * Request code that onActivityResult matches to recognise results from SelectImageActivity.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    private UploadManager uploadManager;
    /**
     * Chosen images in display order; index i here matches index i in listImg and in the display
     * list.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * Display list: the same images, plus one empty Image as an "add" tile while fewer than nine
     * are chosen, so its size is mSelectImages.size()+1 below nine and equal to it at nine.
     */
    private ArrayList<Image> mSelectImages_xianshi = new ArrayList<>();
    MegaphoneTypeBean megaphoneTypeBean ;
    MegaphoneListTypeAdapter adapterType;

    MegaphoneReleaseVM mVm;
    int imageNum = 0;
    /**
     * One uploaded URL per chosen image, "" while that upload is pending or has failed; submit is
     * refused while any entry is empty.
     */
    List<String> listImg = new ArrayList<>();
    /**
     * Filled by loadQiNiuTokenComplete and passed to every uploadImage call.
     */
    String qiNiuToken;
    String img;
    /**
     * Region code sent on submit; defaults to "1" to match tv_body1, and the four region tabs set
     * "1", "2", "3" and "6".
     */
    String type="1";
    /**
     * Category id sent on submit: first taken from the intent, then replaced by the preselection
     * in loadListTypeData or by a tap in the type grid.
     */
    String cate_id;
    String s_id;

    @Override
    public void loadFailure(String message) {
        // Submit was disabled in onClick while the request ran; re-enabling it lets the user retry
        // after a failure.
        btn_submit.setEnabled(true);
        super.loadFailure(message);
    }

    @Override
    public void loadReleaseComplete(String messgae) {
        btn_submit.setEnabled(true);
        MyDialogOne myDialog = new MyDialogOne(mContext,"",messgae);
        myDialog.show();
        myDialog.setBtnText("确定");
        // Only after the user confirms are the two refresh broadcasts sent and the screen closed,
        // so the lists elsewhere reload with the new post.
        myDialog.setOnClickInterface(new MyDialogOne.onClickInterface() {
            @Override
            public void clickNo() {
                myDialog.dismiss();
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.megaphone");//刷新列表数据
                BroadcastManager.getInstance(mContext).sendBroadcast("com.valnora.laifucun.updata.VILLAGE");//刷新列表数据

                finish();
            }
        });


    }

    @Override
    public void loadQiNiuTokenComplete(QiNiuBean data, String messgae) {
        qiNiuToken=data.getToken();
    }

    @Override
    public void loadListTypeData(MegaphoneTypeBean data, String message) {
        // A null or empty list is ignored, which keeps the previous list and selection.
        if (data.getList()!=null&&data.getList().size()>0){
            megaphoneTypeBean=data;
            // Preselects from cate_id: "1" selects index 0, "2" selects index 1, and anything else
            // (including null) selects index 2 and overwrites cate_id with that item's id, so the
            // else path needs at least three entries. For example, cate_id "5" selects the third
            // item and cate_id becomes its id.
            for (int i = 0; i < megaphoneTypeBean.getList().size(); i++) {
                if ("1".equals(cate_id)){
                    if (i==0){
                        megaphoneTypeBean.getList().get(i).setSelect(true);
                    }else {
                        megaphoneTypeBean.getList().get(i).setSelect(false);
                    }
                }else if ("2".equals(cate_id)){
                    if (i==1){
                        megaphoneTypeBean.getList().get(i).setSelect(true);
                    }else {
                        megaphoneTypeBean.getList().get(i).setSelect(false);
                    }

                }else {
                    if (i==2){
                        megaphoneTypeBean.getList().get(i).setSelect(true);
                    }else {
                        megaphoneTypeBean.getList().get(i).setSelect(false);
                    }
                    cate_id=megaphoneTypeBean.getList().get(2).getCate_id();
                }
            }
            // Pushes the updated selection flags to the adapter so the grid redraws.
            adapterType.setNewData(megaphoneTypeBean.getList());
        }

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
        recyclerView_type= (RecyclerView) findViewById(R.id.recyclerView_type);
        // Turns off nested scrolling so the type grid scrolls along with its parent instead of on
        // its own.
        recyclerView_type.setNestedScrollingEnabled(false);
        tv_body1= (TextView) findViewById(R.id.tv_body1);
        tv_body1.setOnClickListener(this);
        tv_body2= (TextView) findViewById(R.id.tv_body2);
        tv_body2.setOnClickListener(this);
        tv_body3= (TextView) findViewById(R.id.tv_body3);
        tv_body3.setOnClickListener(this);
        tv_body4= (TextView) findViewById(R.id.tv_body4);
        tv_body4.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras may be absent; a null cate_id makes loadListTypeData preselect the third
        // type.
        s_id=getIntent().getStringExtra("s_id");
        cate_id=getIntent().getStringExtra("cate_id");
        // Images show three per row with 1dp spacing between tiles.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1)));
        mVm = new MegaphoneReleaseVM(mContext, this);
        recyclerView_type.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        adapterType = new MegaphoneListTypeAdapter(R.layout.item_megaphone_list_type);
        adapterType.setLoadMoreView(new CustomLoadMoreView());
        adapterType.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks every list item whose cate_id equals the tapped one and clears the rest,
                // so exactly one stays selected when ids are unique; cate_id follows the tap.
                MegaphoneTypeBean.InfoData bean = (MegaphoneTypeBean.InfoData) adapter.getData().get(position);
                for (int i = 0; i < megaphoneTypeBean.getList().size(); i++) {
                    if (megaphoneTypeBean.getList().get(i).getCate_id().equals(bean.getCate_id())){
                        megaphoneTypeBean.getList().get(i).setSelect(true);
                        cate_id=bean.getCate_id();
                    }else {
                        megaphoneTypeBean.getList().get(i).setSelect(false);
                    }
                }
                adapter.setNewData(megaphoneTypeBean.getList());
            }
        });
        recyclerView_type.setAdapter(adapterType);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_megaphone_release);
        setTitle("发布动态");

        // The token and type list are requested together, and an HttpException is only logged, so
        // the screen still opens without them.
        try {
            mVm.getQiNiuToken();
            mVm.getListType(user_id);
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // Starts the display list with just the placeholder, so the grid first shows a single
        // "add" tile.
        mSelectImages_xianshi.add(new Image());
        mAdapter = new SelectedImageAdapter(this, mSelectImages_xianshi, R.layout.selected_image_item);
        mSelectedImageRv.setAdapter(mAdapter);
        // mVm and mSelectedImageRv are assigned in initData and initView, so this body depends on
        // those having run before it.
        mItemTouchHelper.attachToRecyclerView(mSelectedImageRv);
        //点击更换图片
        mAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Below nine images, the last tile is the placeholder and opens the picker with
                // the current selection, while any other tile opens the preview at that page. At
                // nine there is no placeholder, so every tile previews. Example: three images give
                // a display size of 4, and tapping position 3 opens the picker.
                if (mSelectImages.size() < 9) {
                    if (position == (mSelectImages_xianshi.size() - 1)) {
                        Intent intent = new Intent(mContext, SelectImageActivity.class);
                        intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                        MegaphoneReleaseActivity.this.startActivityForResult(intent, SELECT_IMAGE_REQUEST);
                    } else {
                        Intent intent = new Intent(mContext, PreviewImageActivity.class);
                        intent.putParcelableArrayListExtra("preview_images", mSelectImages);
                        intent.putExtra("page", position);
                        MegaphoneReleaseActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, PreviewImageActivity.class);
                    intent.putParcelableArrayListExtra("preview_images", mSelectImages);
                    intent.putExtra("page", position);
                    MegaphoneReleaseActivity.this.startActivity(intent);
                }
            }
        });

    }

    /**
     * Resets all four region tabs to grey, then highlights the one matching type; a value outside
     * the four cases leaves all of them grey.
     */
    private void setTxtView(){
        tv_body1.setTextColor(getResources().getColor(R.color.color_gray_333));
        tv_body1.setBackgroundResource(R.drawable.bg_circle_shape_grey_5);
        tv_body2.setTextColor(getResources().getColor(R.color.color_gray_333));
        tv_body2.setBackgroundResource(R.drawable.bg_circle_shape_grey_5);
        tv_body3.setTextColor(getResources().getColor(R.color.color_gray_333));
        tv_body3.setBackgroundResource(R.drawable.bg_circle_shape_grey_5);
        tv_body4.setTextColor(getResources().getColor(R.color.color_gray_333));
        tv_body4.setBackgroundResource(R.drawable.bg_circle_shape_grey_5);

        switch (type) {
            case "1":
                tv_body1.setTextColor(getResources().getColor(R.color.color_white));
                tv_body1.setBackgroundResource(R.drawable.bg_circle_shape_green);
                break;
            case "2":
                tv_body2.setTextColor(getResources().getColor(R.color.color_white));
                tv_body2.setBackgroundResource(R.drawable.bg_circle_shape_green);
                break;
            case "3":
                tv_body3.setTextColor(getResources().getColor(R.color.color_white));
                tv_body3.setBackgroundResource(R.drawable.bg_circle_shape_green);
                break;
            case "6":
                tv_body4.setTextColor(getResources().getColor(R.color.color_white));
                tv_body4.setBackgroundResource(R.drawable.bg_circle_shape_green);
                break;
        }
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_select:
                Intent intent = new Intent(this, SelectImageActivity.class);
                intent.putParcelableArrayListExtra("selected_images", mSelectImages);
                startActivityForResult(intent, SELECT_IMAGE_REQUEST);

                break;
            case R.id.btn_submit:
                // Checks run in order: category, then content, then region. Each failed check only
                // shows a toast and sends nothing.
                if (TextUtils.isEmpty(cate_id)) {
                    ToastUtils.show(mContext, "选择发布类型");
                    return;

                }else if (TextUtils.isEmpty(et_content.getText().toString())){
                    ToastUtils.show(mContext, "内容不能为空");
                }else if (TextUtils.isEmpty(type)) {
                    ToastUtils.show(mContext, "选择发布区域");
                }else {
                    // img is rebuilt from scratch on every submit attempt.
                    img = "";
                    // Scans listImg and stops with a "wait" toast at the first empty slot; only
                    // when the last index is reached are all URLs joined. Example: ["u1","u2"]
                    // gives img "u1,u2".
                    if (mSelectImages.size() > 0) {
                        for (int i = 0; i < listImg.size(); i++) {
                            if (TextUtils.isEmpty(listImg.get(i))) {
                                ToastUtils.show(mContext, "请等待图片缓存");
                                return;
                            }
                            if (i == listImg.size() - 1) {

                                try {
                                    for (int j = 0; j < listImg.size(); j++) {
                                        if (TextUtils.isEmpty(img)) {
                                            img = listImg.get(j);
                                        } else {
                                            img = img + "," + listImg.get(j);
                                        }
                                    }
                                    // Disabled until loadReleaseComplete or loadFailure re-enables
                                    // it, so repeated taps cannot send the post twice.
                                    btn_submit.setEnabled(false);
                                    mVm.submitReleaseData(user_id, cate_id, et_content.getText().toString(), img,s_id,type);


                                } catch (HttpException e) {
                                    e.printStackTrace();
                                    btn_submit.setEnabled(true);
                                }

                            }
                        }

                    }else {
                        // With no images, the post is sent with an empty img.
                        try {
                            img = "";
                            btn_submit.setEnabled(false);
                            mVm.submitReleaseData(user_id, cate_id, et_content.getText().toString(), img,s_id,type);

                        } catch (HttpException e) {
                            e.printStackTrace();
                            btn_submit.setEnabled(true);
                        }

                    }
                }
                break;
            case R.id.tv_body1:
                // Each region tab stores its code in type and repaints the tabs.
                type="1";
                setTxtView();
                break;
            case R.id.tv_body2:
                type="2";
                setTxtView();
                break;
            case R.id.tv_body3:
                type="3";
                setTxtView();
                break;
            case R.id.tv_body4:
                type="6";
                setTxtView();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results that carry an intent are handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_IMAGE_REQUEST) {
                if (data != null) {
                    // The picker returns the whole new selection, so both lists are replaced
                    // rather than appended to.
                    ArrayList<Image> selectImages =
                            data.getParcelableArrayListExtra("EXTRA_RESULT");
                    mSelectImages.clear();
                    mSelectImages_xianshi.clear();
                    mSelectImages.addAll(selectImages);
                    mSelectImages_xianshi.addAll(selectImages);
                    // The placeholder is appended only below nine, so a full selection shows no
                    // "add" tile.
                    if (selectImages.size() < 9) {//添加一个最后添加的视图
                        mSelectImages_xianshi.add(new Image());

                    }
                    mAdapter.setData(mSelectImages_xianshi);
                    // listImg is cleared, so every image, including ones chosen earlier, is
                    // uploaded again.
                    if (mSelectImages.size() > 0) {
                        imageNum = mSelectImages.size();
                        listImg.clear();
                        for (int i = 0; i < mSelectImages.size(); i++) {
                            // The "" slot is added before the upload starts, so slot i exists when
                            // its result arrives and submit stays blocked until then.
                            listImg.add("");
                            uploadImage(URLConstant.URL_IMAGE, qiNiuToken, mSelectImages.get(i).getPath(), i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the file into a Bitmap, writes it back out with BitmapUtils.getFile1, and uploads
     * that file with a null key. The completion handler runs later and writes domain + "/" +
     * returned key into the image's slot in listImg.
     */
    public void uploadImage(String domain, String imageToken, String photoUrl, int pos) {
        Uri imagePath = Uri.fromFile(new File(photoUrl));//这里是转换的代码

        Bitmap photoBmp = null;
        if (imagePath != null) {
            try {
                photoBmp = BitmapUtils.getBitmapFormUri((Activity) mContext, imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If decoding fails, the slot stays "", so submit keeps showing the wait toast until the
        // image is removed or reselected.
        if (photoBmp == null) {
            ToastUtils.show(mContext, "图片上传有误，请重新尝试");
            return;
        }
        File imageFile = BitmapUtils.getFile1(photoBmp);
        // Created on first use and reused for every later upload.
        if (uploadManager == null) {
            uploadManager = QiniuUpload.newUploadManager();
        }
        // Captures the Image object itself, not only pos, before the asynchronous put.
        final Image image = mSelectImages.get(pos);
        uploadManager.put(imageFile, null, imageToken, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                if (responseInfo.isOK()) {
                    try {
                        String key = (String) jsonObject.get("key");
                        // The slot is looked up again from the uploaded image, so a result whose
                        // image was moved, swiped away or replaced meanwhile is not misplaced.
                        int idx = mSelectImages.indexOf(image);
                        if (idx >= 0) {
                            listImg.set(idx, domain + "/" + key);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a failed upload the slot keeps its "", which blocks submit.
                    ToastUtils.show(mContext, "上传图片有误");
                }
            }
        }, null);
    }

    // Drag to reorder the selected images, swipe to remove one
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        // Below nine images, the placeholder sits at index mSelectImages.size(), and returning 0
        // keeps it from being dragged or swiped. Example: with four images, position 4 gets no
        // movement.
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int fromPosition = viewHolder.getAdapterPosition();
            if (mSelectImages.size() < 9 && fromPosition == mSelectImages.size()) {
                return 0;
            }
            final int dragFlags;
            final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // A grid allows dragging in all four directions and a linear list only vertically; a
            // left or right swipe removes an image.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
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

            // A move from or onto the placeholder reports success but changes nothing, so the
            // placeholder stays last.
            if (mSelectImages.size() < 9) {
                if (fromPosition == mSelectImages.size()) {
                    return true;
                }
                if (toPosition == mSelectImages.size()) {
                    return true;
                }
            }
            // Adjacent swaps applied to all three lists keep them aligned. Example: moving from 0
            // to 2 swaps (0,1) then (1,2), so the first image ends at index 2 and the other two
            // shift up one place.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mSelectImages_xianshi, i, i + 1);
                    Collections.swap(mSelectImages, i, i + 1);
                    Collections.swap(listImg, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mSelectImages_xianshi, i, i - 1);
                    Collections.swap(mSelectImages, i, i - 1);
                    Collections.swap(listImg, i, i - 1);
                }
            }
            mAdapter.setData(mSelectImages_xianshi);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            // An image is removed only once its upload has finished; otherwise notifyItemChanged
            // brings the swiped tile back.
            int position = viewHolder.getAdapterPosition();
            if (!TextUtils.isEmpty(listImg.get(position))) {
                mSelectImages.remove(position);
                mSelectImages_xianshi.remove(position);
                // Equal sizes mean the list was full with no placeholder, so one is added back.
                // Example: removing one of nine leaves 8 and 8, and the display list becomes 9
                // with the "add" tile.
                if (mSelectImages_xianshi.size() == mSelectImages.size()) {
                    mSelectImages_xianshi.add(new Image());
                }
                mAdapter.setData(mSelectImages_xianshi);
                // listImg loses the same index so it stays aligned with the images.
                listImg.remove(position);
            } else {
                mAdapter.notifyItemChanged(position);
                ToastUtils.show(mContext, "请等待图片缓存");
            }


        }
    });
    /**
     * Assigned in onCreate; the touch callbacks and onActivityResult use it and so rely on
     * onCreate having run.
     */
    private SelectedImageAdapter mAdapter;


}
