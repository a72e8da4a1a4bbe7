package com.lantefen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lantefen.ActivityCreateInvoice;
import com.lantefen.ActivityHelpCenter;
import com.lantefen.ActivityWallet;
import com.lantefen.Activity_Payment;
import com.lantefen.MainActivity;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.gateway.PaymentGateway;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static final String POINTS = "{'success':'1','wallet_total_records':'2','wallet_tagline':'Your points','wallet_balance_text':'Balance',"
            + "'wallet_currency':'MP','wallet_balance':'150','wallet_use_btn_show':'1','wallet_use_btn_title':'Create invoice',"
            + "'wallet_tnc':'http://t/tnc.pdf','wallet_tnc_text':'Terms','wallet_tnc_accepted':'%s','wallet_tnc_title':'Wallet terms',"
            + "'wallet_tnc_btn':'Accept','wallet_tnc_cancel_btn':'Decline','wallet_tnc_web_url':'http://t/tnc.html',"
            + "'wallet_details':[{'date':'01-05-2024','remarks':'Invoice 12','remarks_title':'Used','amt':'-20'},"
            + "{'date':'02-05-2024','remarks':'Bonus','remarks_title':'Earned','amt':'50'}]}";
    static final String INVOICES = "{'success':'1','wallet_total_records':'1','wallet_balance':'150','wallet_use_btn_show':'0',"
            + "'wallet_tnc_accepted':'1','wallet_cancel_remarks_text':'Why cancel?','wallet_invoice_view_text':'View',"
            + "'wallet_invoice_cancel_text':'Cancel','wallet_invoices':[{'invoice_id':'55','invoice_key':'k55','invoice_no':'INV-55',"
            + "'member_id':'M200','date':'03-05-2024','dp':'900','pv':'90','mpoints':'20','invoice_status':'Pending','can_cancel':'1',"
            + "'payment_details':'0','button_text':'Pay','amount_payable_text':'Payable:','amount_payable':'880','company_name':'Shop Ltd',"
            + "'description':'Invoice 55','cancel_remarks':'Cancel invoice?'}]}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        Shop.login();
    }

    static ActivityWallet wallet(String isFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWallet.class).putExtra("isFrom", isFrom);
        return Robolectric.buildActivity(ActivityWallet.class, intent).setup().get();
    }

    @Test
    public void showsPointsAfterTermsAreAccepted() {
        TestServer.reply("wallet_details", String.format(POINTS, "0"));
        TestServer.reply("wallet_accept_tnc", "{'success':'1','response_msg':'Accepted'}");
        ActivityWallet activity = wallet("1");
        TestServer.Request first = TestServer.await("wallet_details");
        assertEquals("0", first.fields.get("_offset"));
        assertEquals("M100", first.fields.get("_userid"));

        AlertDialog terms = (AlertDialog) Shop.dialog();
        TestServer.reply("wallet_details", String.format(POINTS, "1"));
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("1", TestServer.await("wallet_accept_tnc").fields.get("_accept"));
        TestServer.waitFor(() -> TestServer.requests("wallet_details").size() == 2);

        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.container_wallet).getView();
        assertEquals("MP 150", Shop.text(screen, R.id.balance_amount_data));
        assertEquals("Your points", Shop.text(screen, R.id.tagline_text));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.mpoints_recyclerview)).getAdapter().getItemCount());
        View debit = Shop.row((RecyclerView) activity.findViewById(R.id.mpoints_recyclerview), 0);
        assertEquals("20", Shop.text(debit, R.id.rp_value));
        assertEquals(View.VISIBLE, debit.findViewById(R.id.ll_minus).getVisibility());

        activity.findViewById(R.id.rl_button1).performClick();
        assertEquals(ActivityCreateInvoice.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsCannotBeSkipped() {
        TestServer.reply("wallet_details", String.format(POINTS, "0"));
        TestServer.reply("wallet_accept_tnc", "{'success':'0','response_msg':'Try again'}");
        ActivityWallet activity = wallet("1");
        TestServer.await("wallet_details");
        AlertDialog terms = (AlertDialog) Shop.dialog();
        assertTrue(!shadowOf(terms).isCancelable());
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await("wallet_accept_tnc");
        Dialog error = Shop.dialog();
        assertEquals("Try again", Shop.text(error.getWindow().getDecorView(), R.id.tv_alert));
        error.findViewById(R.id.btn_ok).performClick();

        AlertDialog again = (AlertDialog) Shop.dialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shop.settle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void cancelsAnInvoiceWithRemarksAndOpensItsDetails() {
        TestServer.reply("wallet_invoices", INVOICES);
        TestServer.reply("wallet_invoices_cancel", "{'success':'1','response_msg':'Cancelled'}");
        ActivityWallet activity = wallet("2");
        TestServer.await("wallet_invoices");
        View row = Shop.row((RecyclerView) activity.findViewById(R.id.mpoints_invoice_recyclerview), 0);
        assertEquals("INV-55", Shop.text(row, R.id.invoice_no_text));
        assertEquals("Payable: 880", Shop.text(row, R.id.amount_payable_text));
        assertEquals("Invoice Status: Pending", Shop.text(row, R.id.status_text));

        row.findViewById(R.id.rl_view_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityHelpCenter.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("isFrom"));
        assertEquals("k55", details.getStringExtra("invoicekey"));

        row.findViewById(R.id.rl_cancel).performClick();
        Dialog remarks = Shop.dialog();
        remarks.findViewById(R.id.lllogin).performClick();
        assertTrue(Shop.dialog() == remarks);
        ((EditText) remarks.findViewById(R.id.enter_remarks_text)).setText("Wrong item");
        remarks.findViewById(R.id.lllogin).performClick();
        Dialog confirm = Shop.dialog();
        assertEquals("Cancel invoice?", Shop.text(confirm.getWindow().getDecorView(), R.id.dialog_header_text));
        confirm.findViewById(R.id.yes).performClick();
        TestServer.Request cancel = TestServer.await("wallet_invoices_cancel");
        assertEquals("55", cancel.fields.get("_invoiceid"));
        assertEquals("Wrong item", cancel.fields.get("_remarks"));
        TestServer.waitFor(() -> TestServer.requests("wallet_invoices").size() == 2);
    }

    @Test
    public void paysAnInvoiceThroughTheGateway() {
        TestServer.reply("wallet_invoices", INVOICES);
        TestServer.reply("wallet_invoice_make_payment", "{'success':'1','wallet_payment_details':{'transaction_id':'T9',"
                + "'amount':'880.00','email':'m@x.in','phone':'999'}}");
        ActivityWallet activity = wallet("2");
        TestServer.await("wallet_invoices");
        Shop.row((RecyclerView) activity.findViewById(R.id.mpoints_invoice_recyclerview), 0).findViewById(R.id.rl_pay).performClick();
        assertEquals("55", TestServer.await("wallet_invoice_make_payment").fields.get("_invoiceid"));
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Payment.class.getName(), payment.getComponent().getClassName());
        assertEquals("T9", payment.getStringExtra("transaction_id"));
        assertEquals("880", payment.getStringExtra("amount_show"));

        TestServer.reply("wallet_payment_response", "{'success':'1','response_msg':'Payment recorded'}");
        Activity_Payment pay = Robolectric.buildActivity(Activity_Payment.class, payment).setup().get();
        assertEquals("Shop Ltd", Shop.text(pay.getWindow().getDecorView(), R.id.company_name_text));
        pay.findViewById(R.id.bt_pay).performClick();
        TestServer.Request unpaid = TestServer.await("wallet_payment_response");
        assertEquals("0", unpaid.fields.get("_payment_status"));
        assertEquals("T9", unpaid.fields.get("_transaction_id"));
        Dialog outcome = Shop.dialog();
        assertEquals("Payment recorded", Shop.text(outcome.getWindow().getDecorView(), R.id.tv_alert));

        PaymentGateway.answerPaidForTest(true);
        pay.findViewById(R.id.bt_pay).performClick();
        TestServer.waitFor(() -> TestServer.requests("wallet_payment_response").size() == 2);
        assertEquals("1", TestServer.requests("wallet_payment_response").get(1).fields.get("_payment_status"));
        outcome.findViewById(R.id.btn_ok).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void refusedPaymentMessageClosesOnOk() {
        TestServer.reply("wallet_invoices", INVOICES);
        TestServer.reply("wallet_invoice_make_payment", "{'success':'0','response_msg':'Already paid'}");
        ActivityWallet activity = wallet("2");
        TestServer.await("wallet_invoices");
        Shop.row((RecyclerView) activity.findViewById(R.id.mpoints_invoice_recyclerview), 0).findViewById(R.id.rl_pay).performClick();
        TestServer.await("wallet_invoice_make_payment");

        // OK on the refusal only closes it; no terms dialog opens.
        Dialog refusal = Shop.dialog();
        refusal.findViewById(R.id.btn_ok).performClick();
        assertFalse(refusal.isShowing());
        assertTrue(Shop.dialog() == refusal);
    }

    @Test
    public void refusedPaymentOrCancelShowsTheServersMessage() {
        TestServer.reply("wallet_invoices", INVOICES);
        TestServer.reply("wallet_invoice_make_payment", "{'success':'0','response_msg':'Already paid'}");
        TestServer.reply("wallet_invoices_cancel", "{'success':'0','response_msg':'Too late'}");
        ActivityWallet activity = wallet("2");
        TestServer.await("wallet_invoices");
        View row = Shop.row((RecyclerView) activity.findViewById(R.id.mpoints_invoice_recyclerview), 0);
        row.findViewById(R.id.rl_pay).performClick();
        TestServer.await("wallet_invoice_make_payment");
        assertEquals("Already paid", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));
        assertNull(shadowOf(activity).getNextStartedActivity());

        row.findViewById(R.id.rl_cancel).performClick();
        Dialog remarks = Shop.dialog();
        ((EditText) remarks.findViewById(R.id.enter_remarks_text)).setText("Late");
        remarks.findViewById(R.id.lllogin).performClick();
        Shop.dialog().findViewById(R.id.yes).performClick();
        TestServer.await("wallet_invoices_cancel");
        assertEquals(1, TestServer.requests("wallet_invoices").size());
    }
}
