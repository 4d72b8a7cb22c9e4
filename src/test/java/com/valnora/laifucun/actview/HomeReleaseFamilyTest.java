package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.HomeReleaseConversationListBean;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valnora.laifucun.Screens.answer;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.pickPicture;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posting a new item (发布动态) and the pickers it opens for a topic, a place and linked goods,
 * through their VMs, models and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeReleaseFamilyTest {
    /**
     * Shared by every test in the class, so the publish count is taken before the test that must
     * show nothing was sent.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The name picks the canned answers: topics H4 to H6, and goods 12 and 13 in user 7's
        // shop.
        server = new StandInServer("release");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // The screens read the user id from shared preferences, so requests then carry user 7, and
        // shop_user_id 7 in the goods picker.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void aPostWithATopicAndAPlaceIsSentWithItsCoordinatesAndConfirmed() throws Exception {
        // Held as its own type so that its public listImg can be set below.
        HomeReleaseActivity post = Robolectric.buildActivity(HomeReleaseActivity.class).setup().get();
        // The shop row becomes visible after the categories load, and the upload token has already
        // been requested when the screen opened.
        StandInServer.idleUntil(() -> post.findViewById(R.id.ll_shop).getVisibility() == View.VISIBLE);
        assertTrue(last(server, "/app/user_next/laba_cate").contains("user_id=7"));
        assertTrue(!requests(server, "/app/user_laifu/get_qiniu_token").isEmpty());

        // The picture chooser's result is given for a path that does not exist.
        pickPicture(post, R.id.btn_select, "/no/such/picture.jpg");
        // No such picture can be read, so none is uploaded; its slot is filled as the upload's
        // callback would.
        post.listImg.set(0, "http://img.example/k1");

        HomeReleaseConversationListBean.ListData topic = new HomeReleaseConversationListBean.ListData();
        topic.setId("H4");
        topic.setName("修桥");
        // answer() taps the topic row and feeds back RESULT_OK with back "2" and topic H4, as the
        // topic picker does.
        answer(post, R.id.ll_huati, Activity.RESULT_OK, new Intent().putExtra("back", "2").putExtra("data1", topic));
        // LatLonPoint takes the latitude first. The post sends the two values as separate latitude
        // and longitude fields.
        PoiItem place = new PoiItem("P1", new LatLonPoint(30.25, 120.17), "石桥村口", "");
        answer(post, R.id.ll_didian, Activity.RESULT_OK, new Intent().putExtra("back", "2").putExtra("data1", place)
                .putExtra("back_adcode", "330100"));
        assertTrue(shows(post.getWindow().getDecorView(), "石桥村口"));

        ((EditText) post.findViewById(R.id.et_content)).setText("桥修好了");
        post.findViewById(R.id.btn_submit).performClick();
        // The success dialog shows only after the server has answered the publish request.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布成功"));
        String sent = last(server, "/app/user_next/laba_fabu");
        assertTrue(sent, sent.contains("longitude=120.17") && sent.contains("latitude=30.25"));
        // The post is a picture post, so is_video is 0.
        assertTrue(sent, sent.contains("huati_id=H4") && sent.contains("adcode=330100") && sent.contains("is_video=0"));
        // The photo field carries the URL that was put into the first slot.
        assertTrue(sent, sent.contains("photos=http"));

        // Confirming the dialog closes the posting screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(post.isFinishing());
    }

    @Test
    public void aPostWithoutPicturesIsNotSent() throws Exception {
        // Counting the publish requests first shows that the empty post sends nothing.
        int sent = requests(server, "/app/user_next/laba_fabu").size();
        Activity post = Robolectric.buildActivity(HomeReleaseActivity.class).setup().get();
        post.findViewById(R.id.btn_submit).performClick();
        // With no picture chosen, a toast asks for one and no request goes out.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requests(server, "/app/user_next/laba_fabu").size());
    }

    @Test
    public void theTopicPickerListsSearchesAndHandsBackAPickedOrANewTopic() throws Exception {
        Activity topics = Robolectric.buildActivity(HomeReleaseConversationActivity.class).setup().get();
        View root = topics.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "赶集"));
        // Each topic row shows how often the topic has been used.
        assertTrue(shows(root, "12次使用"));

        ((EditText) topics.findViewById(R.id.et_search)).setText("桥");
        topics.findViewById(R.id.tv_search).performClick();
        // The search text is sent percent-encoded as keyword.
        StandInServer.idleUntil(() -> last(server, "/app/user_next/huati_list").contains("keyword=%E6%A1%A5"));

        ((RecyclerView) topics.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertTrue(topics.isFinishing());
        Intent picked = shadowOf(topics).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(topics).getResultCode());
        assertEquals("2", picked.getStringExtra("back"));
        assertEquals("H5", ((HomeReleaseConversationListBean.ListData) picked.getSerializableExtra("data1")).getId());

        // A fresh picker is opened because the first one has finished.
        Activity adding = Robolectric.buildActivity(HomeReleaseConversationActivity.class).setup().get();
        adding.findViewById(R.id.tv_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("新话题");
        dialog.findViewById(R.id.tv_send).performClick();
        StandInServer.idleUntil(adding::isFinishing);
        // The new topic's name is sent percent-encoded as huati, and the picker closes handing
        // back the created topic H6.
        assertTrue(last(server, "/app/user_next/add_huati").contains("huati=%E6%96%B0%E8%AF%9D%E9%A2%98"));
        Intent added = shadowOf(adding).getResultIntent();
        assertEquals("H6", ((HomeReleaseConversationListBean.ListData) added.getSerializableExtra("data1")).getId());
    }

    @Test
    public void thePlacePickerCanHandBackNoPlace() throws Exception {
        Activity places = Robolectric.buildActivity(HomeReleaseLocationActivity.class).setup().get();
        // Choosing no place closes the picker with RESULT_OK but back "1", which has no place
        // attached.
        places.findViewById(R.id.tv_no_location).performClick();
        assertTrue(places.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());
        assertEquals("1", shadowOf(places).getResultIntent().getStringExtra("back"));
    }

    @Test
    public void theGoodsPickerMarksTheLinkedGoodsAndHandsBackTheChoice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeReleaseShopActivity.class)
                .putExtra("_ids", "12");
        Activity goods = Robolectric.buildActivity(HomeReleaseShopActivity.class, intent).setup().get();
        View root = goods.getWindow().getDecorView();
        // The linked good shows the unlink text, so this waits until the list has loaded with the
        // passed ids applied.
        StandInServer.idleUntil(() -> shows(root, "取消关联"));
        String request = last(server, "/app/small_shop/shop_goods_list");
        assertTrue(request, request.contains("user_id=7") && request.contains("shop_user_id=7"));

        ((RecyclerView) goods.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.tv_add).performClick();
        goods.findViewById(R.id.text_right).performClick();
        Intent back = shadowOf(goods).getResultIntent();
        // The ids come back comma-joined in order, "12,13", with their count of 2.
        assertEquals("12,13", back.getStringExtra("_ids"));
        assertEquals(2, back.getIntExtra("_ids_num", 0));
    }
}
