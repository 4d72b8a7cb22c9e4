/*
 * Checks the screens that read data held on the phone by registering ContentProviders for the
 * media store and the contacts, so each screen gets fixed rows. Permissions are granted or
 * answered directly, and results are read from the activities' shadows: the picker's result
 * Intent, the permission it asked for and the Intent it started. A StandInServer runs for the
 * whole class, and user id 7 is stored before each test as in the other screen tests. The picture
 * test also returns the picker's result to its caller, to check that an earlier pick is shown as
 * picked when the picker opens again.
 */
package com.valnora.laifucun.actview;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.Image;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static com.valnora.laifucun.Screens.clickRow;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.layoutTall;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that show what the phone holds: the picture picker and
 * viewer, the contacts and the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("device");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    /** Stands in for the phone's picture store: three pictures, newest first. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // The rows come out in this order, so grid position 1 is /sdcard/DCIM/b.jpg, the path
            // the picture test expects back.
            cursor.addRow(new Object[]{"/sdcard/DCIM/c.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Stands in for the phone's contacts: two numbers. */
    public static class Contacts extends Pictures {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are taken from the caller's projection, so the name and number fill the
            // first two requested columns; MatrixCursor.addRow throws if the projection does not
            // have exactly two.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王芳", "13811112222"});
            cursor.addRow(new Object[]{"周强", "13933334444"});
            return cursor;
        }
    }

    @Test
    public void aPickedPictureGoesBackToTheCallerAndIsShownAsPickedNextTime() throws Exception {
        // The provider is registered under the media store authority before the picker opens, so
        // its query reaches these rows.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // The read permission is granted in advance, so the picker lists pictures without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity caller = open(LocalMerchantsApplyLogoActivity.class, intent(LocalMerchantsApplyLogoActivity.class));
        caller.findViewById(R.id.iv_body).performClick();
        Intent asked = nextStarted(caller);

        SelectImageActivity picker = open(SelectImageActivity.class, asked);
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // Picking position 1 selects b.jpg; the title shows picked/limit, here 1 of 1.
        clickRow(grid, 1);
        assertEquals("完成(1/1)", text(picker, R.id.text_right));
        // With the limit of one reached, a second pick is refused with a toast.
        clickRow(grid, 2);
        assertEquals("最多选择1张图片", toast());

        picker.findViewById(R.id.text_right).performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<Image> picked = shadow.getResultIntent().getParcelableArrayListExtra("EXTRA_RESULT");
        assertEquals(1, picked.size());
        assertEquals("/sdcard/DCIM/b.jpg", picked.get(0).getPath());

        // The result goes back to the caller under the captured request, so the next picker Intent
        // carries the earlier pick.
        shadowOf(caller).receiveResult(asked, shadow.getResultCode(), shadow.getResultIntent());
        caller.findViewById(R.id.iv_body).performClick();
        SelectImageActivity again = open(SelectImageActivity.class, nextStarted(caller));
        assertEquals("完成(1/1)", text(again, R.id.text_right));
        RecyclerView grid2 = again.findViewById(R.id.recyclerView);
        // Laying the grid out tall gives position 1 a view holder, which
        // findViewHolderForAdapterPosition needs.
        layoutTall(grid2);
        TextView number = grid2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num);
        assertTrue(number.isShown());
        // The earlier pick is marked with its order number, 1.
        assertEquals("1", number.getText().toString());
    }

    @Test
    public void thePreviewOpensOnThePageTheCallerTapped() {
        ArrayList<Image> images = new ArrayList<>();
        for (String path : new String[]{"http://img.example/1.png", "http://img.example/2.png", "http://img.example/3.png"}) {
            Image image = new Image();
            image.setPath(path);
            images.add(image);
        }
        Intent intent = intent(PreviewImageActivity.class);
        intent.putParcelableArrayListExtra("preview_images", images);
        // page is zero-based: page 1 of three images gives the title 2/3.
        intent.putExtra("page", 1);
        Activity screen = open(PreviewImageActivity.class, intent);

        assertEquals("2/3", text(screen, R.id.base_head_title));
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theContactsAreListedOnceTheUserAllowsThem() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Activity screen = open(ContactsActivity.class, intent(ContactsActivity.class));
        // The screen asks for READ_CONTACTS as soon as it opens and shows no contacts before that.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant is given and then reported back under the same request code the screen used,
        // which leads it to query the contacts provider.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForText(screen, "王芳");
        waitForText(screen, "13933334444");
    }

    @Test
    public void aboutUsShowsTheAppNameAndTheInstalledVersion() throws Exception {
        // The version name is set on the installed package info before the screen opens, and the
        // about screen shows it with the 版本 prefix.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.3.1";
        Activity settings = open(SettingActivity.class, intent(SettingActivity.class));
        settings.findViewById(R.id.ll_about_us).performClick();
        Activity screen = open(AboutUsActivity.class, nextStarted(settings));

        assertEquals("关于我们", text(screen, R.id.base_head_title));
        assertEquals("Village", text(screen, R.id.tv_app_name));
        assertEquals("版本 2.3.1", text(screen, R.id.tv_version));
        assertTrue(screen.findViewById(R.id.tv_version).isShown());
    }
}
