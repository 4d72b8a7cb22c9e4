/*
 * Lists phone-number rows from the contacts provider as name and number pairs. onCreate loads at
 * once when READ_CONTACTS is already held, and otherwise asks for it; onRequestPermissionsResult
 * loads only on a grant. Both paths end in loadContacts, which fills the adapter built in
 * initData, so both rely on initData having run before they are reached.
 */
package com.valnora.laifucun.actview;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnora.laifucun.R;
import com.valnora.laifucun.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录: the phone's contacts, by name, each with its number. Asks for READ_CONTACTS first.
 */
public class ContactsActivity extends BaseActivity {
    private static final int PERMISSION_CONTACTS = 1;

    RecyclerView recyclerView;
    /**
     * Rows are {name, number}.
     */
    BaseQuickAdapter<String[], BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        setTitle("通讯录");
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_CONTACTS);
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_contacts) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(R.id.tv_name, item[0]);
                helper.setText(R.id.tv_phone, item[1]);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first requested permission counts. A denial, or an empty result
        // array from a cancelled request, leaves the list empty for good.
        if (requestCode == PERMISSION_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    private void loadContacts() {
        List<String[]> list = new ArrayList<String[]>();
        // The query reads phone rows, so a contact with two numbers gives two rows under the same
        // name. The projection order makes index 0 the name and index 1 the number, and rows come
        // sorted by display name, ascending.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
            cursor.close();
        }
        adapter.setNewData(list);
    }
}
