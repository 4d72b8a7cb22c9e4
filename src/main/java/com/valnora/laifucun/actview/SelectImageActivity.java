/*
 * Lets the user pick up to maxNum of the device's pictures and returns them in pick order.
 * onCreate checks the read permission for the running Android version. It loads the MediaStore
 * list at once, or after onRequestPermissionsResult grants the permission. mSelectImages is the
 * shared state: the number badges, the tap toggles, the header count and the returned extra all
 * read it, and pictures are matched to it by file path.
 */
package com.valnora.laifucun.actview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片: a grid of the device's pictures, newest first. Extras: "selected_images"
 * (ArrayList&lt;Image&gt;, shown as already picked) and "maxNum" (int, default 9). "完成" returns
 * RESULT_OK with the picked images, in the order they were picked, under "EXTRA_RESULT".
 */
public class SelectImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onRequestPermissionsResult checks for.
     */
    private static final int PERMISSION_IMAGES = 1;

    RecyclerView recyclerView;
    BaseQuickAdapter<Image, BaseViewHolder> adapter;
    /**
     * Cap on picks, read from the "maxNum" extra; it is 9 when that extra is absent.
     */
    int maxNum;
    /**
     * Picks in the order made; a picture's badge number is its position here plus one.
     */
    ArrayList<Image> mSelectImages = new ArrayList<Image>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        setTitle("选择图片");
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setOnClickListener(this);
        updateDone();
        // API 33 and above ask for READ_MEDIA_IMAGES, older versions for READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            // Loading waits for onRequestPermissionsResult; if the permission is refused, the grid
            // stays empty.
            requestPermissions(new String[]{permission}, PERMISSION_IMAGES);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        maxNum = getIntent().getIntExtra("maxNum", 9);
        // Pictures passed in count against maxNum from the start.
        ArrayList<Image> selected = getIntent().getParcelableArrayListExtra("selected_images");
        if (selected != null) {
            mSelectImages.addAll(selected);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        adapter = new BaseQuickAdapter<Image, BaseViewHolder>(R.layout.item_select_image) {
            @Override
            protected void convert(BaseViewHolder helper, Image item) {
                Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_image));
                // Example: picks A, B and C show badges 1, 2 and 3; after A is undone, B shows 1
                // and C shows 2.
                int index = indexOf(item.getPath());
                TextView tv_num = helper.getView(R.id.tv_num);
                if (index >= 0) {
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText(String.valueOf(index + 1));
                } else {
                    tv_num.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Image image = (Image) adapter.getData().get(position);
                // Matched by path, because the Image objects passed in are not the ones built by
                // loadImages.
                int index = indexOf(image.getPath());
                if (index >= 0) {
                    image.setSelect(false);
                    mSelectImages.remove(index);
                } else if (mSelectImages.size() < maxNum) {
                    image.setSelect(true);
                    mSelectImages.add(image);
                } else {
                    ToastUtils.show(mContext, "最多选择" + maxNum + "张图片");
                    return;
                }
                // The whole grid is redrawn because removing a pick renumbers every later badge.
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_IMAGES && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    /**
     * Reads the file paths of the device's pictures from MediaStore, newest first.
     */
    private void loadImages() {
        List<Image> images = new ArrayList<Image>();
        // Only the DATA column, the file path, is read, sorted by DATE_ADDED descending.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty grid.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Image image = new Image();
                image.setPath(cursor.getString(0));
                // Pictures already in the selection are flagged as selected when the list is
                // built.
                image.setSelect(indexOf(image.getPath()) >= 0);
                images.add(image);
            }
            cursor.close();
        }
        adapter.setNewData(images);
    }

    /**
     * Returns the position of the pick with this path, or -1; a pick with a null path never
     * matches.
     */
    private int indexOf(String path) {
        for (int i = 0; i < mSelectImages.size(); i++) {
            if (mSelectImages.get(i).getPath() != null && mSelectImages.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateDone() {
        mHeadRightText.setText("完成(" + mSelectImages.size() + "/" + maxNum + ")");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                Intent intent = new Intent();
                // The list is returned even when empty; ReleaseInforMationActivity then replaces
                // its selection with nothing.
                intent.putParcelableArrayListExtra("EXTRA_RESULT", mSelectImages);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
