package com.lantefen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lantefen.ExtraPvTabActivity;
import com.lantefen.Fragment.ExtraPvFragment;
import com.lantefen.Fragment.ExtraPvInvoiceFragment;
import com.lantefen.NewRequestExtraPVActivity;
import com.lantefen.NewRequestExtraPVContinueActivity;
import com.lantefen.R;
import com.lantefen.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtraPvTest {

    static final String LIST = "{'success':'1','button':'%s','button_text':'New request','extra_pv':[{'pv':'40','date':'01-05-2024','status':'Pending'}]}";
    static final String INVOICES = "{'success':'1','btn_text':'','extra_pv_invoice':[{'invoice_details':[{'id':'I1','status':'Open',"
            + "'button_show':'1','button_show_text':'Request extra PV','details':[{'name':'Invoice','value':'INV-9'}]}]}]}";
    static final String REQUEST = "{'success':'1','extra_pv_invoice':[{'user_details':[{'details':[{'name':'Mobile','value':'999',"
            + "'status':'0','status_text':'Verify mobile'}],'mobile_verify_title':'Verify','mobile_otp_text':'OTP sent','verify_label':'OTP'}],"
            + "'invoice_details':[{'id':'I1','storeid':'S9','button_show':'%s','button_show_text':'Continue','details':[{'name':'Total Pv','value':'40'},"
            + "{'name':'Total Amount','value':'4000'},{'name':'Store','value':'City store'}]}]}]}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        Shop.login();
    }

    static <T extends Fragment> T tab(ExtraPvTabActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static ExtraPvTabActivity tabs() {
        ExtraPvTabActivity activity = Robolectric.buildActivity(ExtraPvTabActivity.class).setup().get();
        TestServer.await("extra_pv_list");
        TestServer.await("extra_pv_invoice_list");
        return activity;
    }

    @Test
    public void listsRequestsAndStartsANewOne() {
        TestServer.reply("extra_pv_list", String.format(LIST, "1"));
        TestServer.reply("extra_pv_invoice_list", INVOICES);
        ExtraPvTabActivity activity = tabs();
        assertEquals("M100", TestServer.requests("extra_pv_list").get(0).fields.get("_userid"));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Extra PV", tabs.getTabAt(0).getText().toString());
        View list = tab(activity, ExtraPvFragment.class).getView();
        assertEquals("New request", Shop.text(list, R.id.bt_text));
        assertEquals("Pending", Shop.text(Shop.row((RecyclerView) list.findViewById(R.id.extra_recyclerview), 0), R.id.status_text));
        list.findViewById(R.id.rl_generate_extra_pv).performClick();
        assertEquals(NewRequestExtraPVActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invoiceTabOpensTheRequestForAnInvoice() {
        TestServer.reply("extra_pv_list", String.format(LIST, "1"));
        TestServer.reply("extra_pv_invoice_list", INVOICES);
        ExtraPvTabActivity activity = tabs();
        View invoices = tab(activity, ExtraPvInvoiceFragment.class).getView();
        View row = Shop.row((RecyclerView) invoices.findViewById(R.id.extra_recyclerview), 0);
        assertEquals("INV-9", Shop.text(row, R.id.answer_text));
        row.findViewById(R.id.bt_request).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewRequestExtraPVActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("I1", request.getStringExtra("invoiceid"));
        assertEquals("Invoices", request.getStringExtra("title2"));
    }

    @Test
    public void verifiesMobileAndContinuesWithTheInvoiceFigures() {
        TestServer.reply("extra_pv_request", String.format(REQUEST, "1"));
        TestServer.reply("my_profile_otp_request", "{'success':'1','response_msg':'sent'}");
        TestServer.reply("my_profile_otp_verify", "{'success':'1','response_msg':'Mobile verified'}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewRequestExtraPVActivity.class)
                .putExtra("invoiceid", "I1").putExtra("title1", "Extra PV").putExtra("title2", "Invoices");
        NewRequestExtraPVActivity activity = Robolectric.buildActivity(NewRequestExtraPVActivity.class, start).setup().get();
        assertEquals("I1", TestServer.await("extra_pv_request").fields.get("_invoiceid"));
        View mobile = Shop.row((RecyclerView) activity.findViewById(R.id.detail_recyclerview), 0);
        assertEquals("Verify mobile", Shop.text(mobile, R.id.error_text));
        mobile.findViewById(R.id.lnr_error).performClick();
        TestServer.Request otp = TestServer.await("my_profile_otp_request");
        assertEquals("999", otp.fields.get("_mobile"));
        Dialog verify = Shop.dialog();
        ((EditText) verify.findViewById(R.id.otp_text)).setText("4321");
        // The server now holds the mobile as verified, and the row shows it.
        TestServer.reply("extra_pv_request", String.format(REQUEST, "1").replace("'status':'0','status_text':'Verify mobile'", "'status':'1','status_text':'Verified'"));
        verify.findViewById(R.id.bt_submit).performClick();
        assertEquals("4321", TestServer.await("my_profile_otp_verify").fields.get("_otp"));
        assertEquals("Mobile verified", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));
        TestServer.waitFor(() -> TestServer.requests("extra_pv_request").size() == 2);
        assertEquals("Verified", Shop.text(Shop.row((RecyclerView) activity.findViewById(R.id.detail_recyclerview), 0), R.id.error_text));

        Shop.row((RecyclerView) activity.findViewById(R.id.invoice_recylerview), 2);
        activity.findViewById(R.id.bt_continue1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewRequestExtraPVContinueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("40", next.getStringExtra("extrapv"));
        assertEquals("4000", next.getStringExtra("amount"));
        assertEquals("City store", next.getStringExtra("store"));
        assertEquals("S9", next.getStringExtra("storeid"));
    }

    @Test
    public void acceptsTermsAndSubmitsWithTheOtp() {
        TestServer.reply("extra_pv_html", "{'success':'1','english_data':'Extra PV terms','hindi_data':'','terms':'I agree',"
                + "'button_text':'Send OTP','terms_alert':'Please accept the terms','otp_heading':'Enter the OTP','otp_invalid':'Wrong OTP'}");
        TestServer.reply("extra_pv_otp", "{'success':'1','response_msg':'sent'}");
        TestServer.reply("extra_pv_verify", "{'success':'1','response_msg':'Submitted'}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewRequestExtraPVContinueActivity.class)
                .putExtra("extrapv", "40").putExtra("amount", "4000").putExtra("store", "City store").putExtra("storeid", "S9")
                .putExtra("invoiceid", "I1").putExtra("title1", "Extra PV").putExtra("title2", "Invoices");
        NewRequestExtraPVContinueActivity activity = Robolectric.buildActivity(NewRequestExtraPVContinueActivity.class, start).setup().get();
        TestServer.Request terms = TestServer.await("extra_pv_html");
        assertEquals("City store", terms.fields.get("_storename"));
        assertEquals("Send OTP", Shop.text(activity.getWindow().getDecorView(), R.id.bt_continue));

        activity.findViewById(R.id.bt_continue).performClick();
        assertEquals("Please accept the terms", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));
        assertTrue(TestServer.requests("extra_pv_otp").isEmpty());
        activity.findViewById(R.id.checkbox_tc).performClick();
        activity.findViewById(R.id.bt_continue).performClick();
        TestServer.await("extra_pv_otp");
        Dialog otp = Shop.dialog();
        assertEquals("Enter the OTP", Shop.text(otp.getWindow().getDecorView(), R.id.tv_alert));
        otp.findViewById(R.id.btn_ok).performClick();
        assertTrue(TestServer.requests("extra_pv_verify").isEmpty());
        ((EditText) otp.findViewById(R.id.et_otp_diag)).setText("1234");
        otp.findViewById(R.id.btn_ok).performClick();
        TestServer.Request submit = TestServer.await("extra_pv_verify");
        assertEquals("1234", submit.fields.get("_otp"));
        assertEquals("S9", submit.fields.get("_storeid"));
        assertEquals("I1", submit.fields.get("_invoiceid"));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtraPvTabActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Extra PV", back.getStringExtra("title1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closedRequestsAndWrongOtpStopTheFlow() {
        TestServer.reply("extra_pv_list", String.format(LIST, "0"));
        TestServer.reply("extra_pv_invoice_list", INVOICES);
        ExtraPvTabActivity tabs = tabs();
        tab(tabs, ExtraPvFragment.class).getView().findViewById(R.id.rl_generate_extra_pv).performClick();
        assertNull(shadowOf(tabs).getNextStartedActivity());

        TestServer.reply("extra_pv_request", String.format(REQUEST, "0"));
        NewRequestExtraPVActivity request = Robolectric.buildActivity(NewRequestExtraPVActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRequestExtraPVActivity.class).putExtra("invoiceid", "I1")).setup().get();
        TestServer.await("extra_pv_request");
        request.findViewById(R.id.bt_continue1).performClick();
        assertTrue(Shop.dialog().isShowing());
        assertNull(shadowOf(request).getNextStartedActivity());

        TestServer.reply("extra_pv_html", "{'success':'1','otp_heading':'Enter the OTP'}");
        TestServer.reply("extra_pv_otp", "{'success':'1'}");
        TestServer.reply("extra_pv_verify", "{'success':'0','response_msg':'OTP expired'}");
        NewRequestExtraPVContinueActivity submit = Robolectric.buildActivity(NewRequestExtraPVContinueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRequestExtraPVContinueActivity.class).putExtra("storeid", "S9")).setup().get();
        TestServer.await("extra_pv_html");
        submit.findViewById(R.id.checkbox_tc).performClick();
        submit.findViewById(R.id.bt_continue).performClick();
        TestServer.await("extra_pv_otp");
        Dialog otp = Shop.dialog();
        ((EditText) otp.findViewById(R.id.et_otp_diag)).setText("1111");
        otp.findViewById(R.id.btn_ok).performClick();
        TestServer.await("extra_pv_verify");
        assertEquals("OTP expired", Shop.text(otp.getWindow().getDecorView(), R.id.tv_alert1));
        assertNull(shadowOf(submit).getNextStartedActivity());
    }
}
