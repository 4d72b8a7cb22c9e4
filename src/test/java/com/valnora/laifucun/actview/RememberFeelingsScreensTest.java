/*
 * Drives the gift-money record screens (list, details and form) under Robolectric and checks the
 * request lines each action sends to StandInServer. One server serves the whole class and is
 * closed after the last test, and every test logs in as user 7 first. A test takes requests.size()
 * as a mark before an action, then waits with idleUntil until find sees the expected request at or
 * after that mark. The record id 91 and the field values asserted here come from the server's
 * answers.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.RememberFeelingDetailsBean;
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

import java.text.SimpleDateFormat;

import static com.valnora.laifucun.actview.PostDetailsScreensTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gift-money book: the list of records (RememberFeelingsListActivity), one record
 * (RememberFeelingsDetailsActivity) and the form that adds or edits one
 * (RememberFeelingsReleaseActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RememberFeelingsScreensTest {
    /**
     * Shared by every test in the class, so tests read its requests only from a mark taken before
     * acting; requests sent by earlier tests or earlier steps are then never matched.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("feelings");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Every test runs as user 7, and the first list request is checked for user_id=7.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    /** The first request at or after index from to the path whose line holds every part. */
    private static String find(int from, String path, String... parts) {
        // Scans from index from to the end and returns the first match, so a mark taken before an
        // action skips every earlier request.
        for (int i = from; i < server.requests.size(); i++) {
            String r = server.requests.get(i);
            // The line must begin with the method, the exact path and a question mark, so a
            // request with no query or to a longer path never matches.
            boolean all = r.startsWith("GET " + path + "?");
            for (String part : parts) {
                // Wrapping the query in ampersands makes each part match only a whole key=value
                // pair: for GET /app/x?type=2&p=10 the text is &type=2&p=10&, which holds &type=2&
                // but not &p=1&; type=2 also does not match sub_type=2, and values are compared in
                // their encoded form.
                all &= ("&" + r.substring(r.indexOf('?') + 1) + "&").contains("&" + part + "&");
            }
            if (all) {
                return r;
            }
        }
        // Null when nothing at or after the mark qualifies; the waits below use that as their
        // not-yet condition.
        return null;
    }

    private RememberFeelingsListActivity openList() throws Exception {
        // setup runs the activity up to resumed, which sends the first page request; the wait then
        // holds until the adapter has at least one entry.
        RememberFeelingsListActivity list = Robolectric.buildActivity(RememberFeelingsListActivity.class).setup().get();
        StandInServer.idleUntil(() -> list.adapter.getData().size() >= 1);
        // The outer list is laid out first because its first row holds the nested record list laid
        // out next; getChildAt needs both laid out to find rows.
        layOut(list.recyclerView);
        layOut((RecyclerView) list.recyclerView.getChildAt(0).findViewById(R.id.recyclerView));
        return list;
    }

    private static View firstRecord(RememberFeelingsListActivity list) {
        // Records sit in a list nested inside the outer list's first row, so openList must have
        // laid out both lists before this is called.
        RecyclerView records = list.recyclerView.getChildAt(0).findViewById(R.id.recyclerView);
        return records.getChildAt(0).findViewById(R.id.item);
    }

    @Test
    public void theListShowsTheRecordsAndOpensOne() throws Exception {
        // Taken before the activity exists so the first-page request it sends on start is counted.
        int mark = server.requests.size();
        RememberFeelingsListActivity list = openList();
        // The first load asks for page 1 of type 0 for the logged-in user.
        assertTrue(find(mark, "/app/user_laifu/favor_list", "type=0", "p=1", "user_id=7") != null);

        firstRecord(list).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(RememberFeelingsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // 91 is the id of the first record in the server's answer, the same id the delete and
        // details tests use.
        assertEquals("91", details.getStringExtra("_id"));
    }

    @Test
    public void choosingExpensesReloadsTheListForThem() throws Exception {
        RememberFeelingsListActivity list = openList();
        int mark = server.requests.size();

        list.tv_sz_type.performClick();
        // The third choice of the type dialog reloads the list from page 1 with type=2 and changes
        // the header label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_body3).performClick();
        StandInServer.idleUntil(() -> find(mark, "/app/user_laifu/favor_list", "type=2", "p=1") != null);

        assertEquals("支出记录", list.tv_sz_type.getText().toString());
    }

    @Test
    public void aLongPressDeletesTheRecordAndTheListReloads() throws Exception {
        RememberFeelingsListActivity list = openList();
        int mark = server.requests.size();

        firstRecord(list).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // The second find starts at the delete request's index, so the wait ends only once a
        // page-1 reload is seen at or after the delete; the && keeps indexOf from being called
        // with null while no delete has been sent.
        StandInServer.idleUntil(() -> find(mark, "/app/user_laifu/favor_delete", "id=91") != null
                && find(server.requests.indexOf(find(mark, "/app/user_laifu/favor_delete")), "/app/user_laifu/favor_list", "p=1") != null);
    }

    private RememberFeelingsDetailsActivity openDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RememberFeelingsDetailsActivity.class);
        intent.putExtra("_id", "91");
        RememberFeelingsDetailsActivity details = Robolectric.buildActivity(RememberFeelingsDetailsActivity.class, intent).setup().get();
        // rBean is set once the details answer has arrived, and the field checks below read views
        // filled from it.
        StandInServer.idleUntil(() -> details.rBean != null);
        return details;
    }

    @Test
    public void aRecordShowsItsFieldsAndOpensTheEditForm() throws Exception {
        RememberFeelingsDetailsActivity details = openDetails();

        assertEquals("支出金额", details.tv_money_title.getText().toString());
        assertEquals("200", details.tv_money.getText().toString());
        assertEquals("微信", details.tv_qudao.getText().toString());
        assertEquals("礼金", details.tv_yongtu.getText().toString());

        details.ll_change.performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(RememberFeelingsReleaseActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("91", edit.getStringExtra("_id"));
        // The edit form receives the whole record as a Serializable extra along with its id.
        assertEquals("婚礼", ((RememberFeelingDetailsBean.InfoBean) edit.getSerializableExtra("data")).getIntro());
    }

    @Test
    public void deletingARecordClosesItAndTheListReloads() throws Exception {
        RememberFeelingsListActivity list = openList();
        // The list is opened first and stays alive, so the deletion made on the details screen
        // shows up as a new page-1 list request.
        RememberFeelingsDetailsActivity details = openDetails();
        int mark = server.requests.size();

        details.ll_del.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // The wait ends when the details screen is finishing; the toast and the delete request are
        // checked from that point.
        StandInServer.idleUntil(details::isFinishing);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(find(mark, "/app/user_laifu/favor_delete", "id=91") != null);
        StandInServer.idleUntil(() -> find(mark, "/app/user_laifu/favor_list", "p=1") != null);
        // The list's page counter is 1 after the reload.
        assertEquals(1, list.page);
    }

    @Test
    public void aNewExpenseIsSentWithTheDefaultChoices() throws Exception {
        RememberFeelingsReleaseActivity form = Robolectric.buildActivity(RememberFeelingsReleaseActivity.class).setup().get();
        // The form loads its choices on start, and the wait keeps the clicks below from running
        // before tBean is set.
        StandInServer.idleUntil(() -> form.tBean != null);

        // With the amount empty the form only shows a toast; the request check below uses a mark
        // taken after this click.
        form.btn_sure.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        // Switching to the expense side changes the amount title; no channel or use is picked, so
        // the request must carry the defaults qu_id=1 and type_id=21.
        form.tv_title_zhichu.performClick();
        assertEquals("支出金额", form.tv_money_title.getText().toString());
        form.et_money.setText("50");
        String day = form.tv_time.getText().toString();
        int mark = server.requests.size();
        form.btn_sure.performClick();
        StandInServer.idleUntil(() -> find(mark, "/app/user_laifu/favor_fabu") != null);

        // The form sends the shown day as seconds since the epoch at that day's midnight in the
        // default time zone, so parsing the shown text with the same pattern and dividing the
        // milliseconds by 1000 gives the expected type_time.
        long time = new SimpleDateFormat("yyyy年MM月dd日").parse(day).getTime() / 1000;
        // The message argument is the request actually sent, so a failure shows which pair
        // differed.
        assertTrue(find(mark, "/app/user_laifu/favor_fabu"),
                find(mark, "/app/user_laifu/favor_fabu", "type=2", "qu_id=1", "type_id=21", "money=50", "type_time=" + time) != null);
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        // Confirming the dialog shown after the send closes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void editingARecordPreselectsItsNamedChoicesAndSendsTheChange() throws Exception {
        RememberFeelingDetailsBean.InfoBean record = new RememberFeelingDetailsBean.InfoBean();
        record.setType("2");
        // The date is given in its displayed form, and channel and use are given by their names,
        // as the details screen shows them.
        record.setType_time("2020年08月01日");
        record.setQu_id("微信");
        record.setType_id("礼金");
        record.setMoney("200");
        record.setIntro("婚礼");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RememberFeelingsReleaseActivity.class);
        intent.putExtra("_id", "91");
        intent.putExtra("data", record);
        RememberFeelingsReleaseActivity form = Robolectric.buildActivity(RememberFeelingsReleaseActivity.class, intent).setup().get();
        StandInServer.idleUntil(() -> form.tBean != null);

        // In edit mode the block above the form is hidden and the button's text changes.
        assertEquals(View.GONE, form.ll_top_body.getVisibility());
        assertEquals("修改记录", form.btn_sure.getText().toString());
        int mark = server.requests.size();
        form.btn_sure.performClick();
        StandInServer.idleUntil(() -> find(mark, "/app/user_laifu/favor_update") != null);

        long time = new SimpleDateFormat("yyyy年MM月dd日").parse("2020年08月01日").getTime() / 1000;
        // The names set on the record come back as ids: the channel as qu_id=2 and the use as
        // type_id=21, with the record's id sent as id=91.
        assertTrue(find(mark, "/app/user_laifu/favor_update"),
                find(mark, "/app/user_laifu/favor_update", "id=91", "type=2", "qu_id=2", "type_id=21", "money=200", "type_time=" + time) != null);
    }
}
