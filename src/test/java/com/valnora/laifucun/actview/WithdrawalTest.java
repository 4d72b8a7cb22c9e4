package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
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

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.layoutTall;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawal (提现): the bound card, the pay-password steps before the withdrawal is sent, and the
 * record list with its details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    /**
     * Static and replaced by one test, which restores the standard fixture so the other tests
     * still see it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("withdrawal");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void aWithdrawalIsSentOnlyAfterThePayPasswordChecksOut() throws Exception {
        Activity screen = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        TextView card = screen.findViewById(R.id.tv_card_des);
        // The card line is filled from the server, so the test waits for it before entering an
        // amount.
        StandInServer.idleUntil(() -> "工商银行(尾号8888)".equals(card.getText().toString()));

        ((EditText) screen.findViewById(R.id.et_money)).setText("100");
        screen.findViewById(R.id.tv_submit).performClick();
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_psw) != null);
        // Tapping submit only opens the password dialog; no withdrawal request has been sent yet.
        assertTrue(requests(server, "/app/user_laifu/tixian").isEmpty());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_psw)).setText("123456");
        // Setting the password text alone, with no further tap, is enough for the check and then
        // the withdrawal to run and the screen to finish.
        StandInServer.idleUntil(screen::isFinishing);
        assertTrue(last(server, "/app/user_laifu/check_pwd").contains("pay_password=123456"));
        String sent = last(server, "/app/user_laifu/tixian");
        // The withdrawal carries money 100, code bank and user 7.
        assertTrue(sent, sent.contains("money=100") && sent.contains("code=bank") && sent.contains("user_id=7"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAmountAsksForOneAndSendsNothing() {
        // Counted first, so the check below shows that an empty amount stops the flow before any
        // password-state request.
        int asked = requests(server, "/app/user_laifu/is_pwd").size();
        Activity screen = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, requests(server, "/app/user_laifu/is_pwd").size());
    }

    @Test
    public void withoutABoundCardTheScreenSaysSoAndLeadsToBindingOne() throws Exception {
        // This fixture has no bound card; the finally block puts the standard fixture back even if
        // the test fails.
        server.close();
        server = new StandInServer("withdrawal_nocard");
        try {
            Activity screen = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
            StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
            // The dialog's confirm button opens the card-binding screen and finishes this one.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            assertEquals(BingCardActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        } finally {
            server.close();
            server = new StandInServer("withdrawal");
        }
    }

    @Test
    public void theRecordsListWithdrawalsAndARecordOpensItsDetails() throws Exception {
        Activity records = Robolectric.buildActivity(WithdrawalRecordListActivity.class).setup().get();
        View root = records.getWindow().getDecorView();
        // Laid out on each poll so the list's rows enter the view tree.
        StandInServer.idleUntil(() -> {
            layoutTall(root);
            return findText(root, "余额：50") != null;
        });
        assertTrue(requests(server, "/app/user_laifu/user_cash_list").get(0).contains("p=1"));

        // The tapped record's intent is reused to build the details screen, which must show id 88,
        // its status and its bank.
        row(findText(root, "余额：50")).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(WithdrawalRecordDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(WithdrawalRecordDetailsActivity.class, next).setup().get();
        assertEquals("ID:88", ((TextView) details.findViewById(R.id.tv_cash_id)).getText().toString());
        assertEquals("已到账", ((TextView) details.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("提现银行：工商银行", ((TextView) details.findViewById(R.id.tv_des1)).getText().toString());
    }
}
