package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lantefen.Fragment.CarTravelReportFragment;
import com.lantefen.Fragment.IncentiveReportFragment;
import com.lantefen.Fragment.IncentiveReportRFragment;
import com.lantefen.Fragment.InvoiceReportFragment;
import com.lantefen.Fragment.PayoutStatementFragment;
import com.lantefen.Fragment.PvNGpvReportFragment;
import com.lantefen.Fragment.TdsReportFragment;
import com.lantefen.Fragment.WeeklyBonusFragment;
import com.lantefen.Http.HttpConstant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The report tabs of the financial manager, each opened the way the drawer or a notification opens it (ARG_PAGE). */
@RunWith(RobolectricTestRunner.class)
public class FinancialManagerActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
        TestViews.realSpinners(true);
    }

    @AfterClass
    public static void done() {
        TestViews.realSpinners(false);
    }

    @Before
    public void login() {
        TestViews.login();
    }

    private FinancialManagerActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancialManagerActivity.class).putExtra("ARG_PAGE", page);
        FinancialManagerActivity activity = Robolectric.buildActivity(FinancialManagerActivity.class, intent).setup().get();
        TestViews.frames();
        return activity;
    }

    private static View row(View page, int id, int position) {
        RecyclerView list = page.findViewById(id);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void incentiveReportPagesAndDownloadsItsPdf() {
        TestServer.reply("financial_manager_incentive_report_b", "{'success':'1','total_pages':2,'current_pages':1,'total_records_str':'12',"
                + "'pdf_url':'pdf/incentive_b.php','payout_data':[{'sno':'1','payid':'P7','paydate':'01-02-2020','totalIncome':'450'}]}");
        FinancialManagerActivity activity = open(0);
        TestServer.Request request = TestServer.await("financial_manager_incentive_report_b");
        assertEquals("U1", request.fields.get("_userid"));
        assertEquals("10", request.fields.get("_pagesize"));
        assertEquals("1", request.fields.get("_pageno"));
        assertEquals("T1", request.headers.get("_logintocken"));
        assertTrue(request.headers.get("x-hash").length() > 0);
        View page = TestViews.fragmentView(activity, IncentiveReportFragment.class);
        String shown = TestViews.waitShown(page, "P7");
        assertTrue(shown, shown.contains("P7\n01-02-2020\n") && shown.contains("450") && shown.contains("Total Records : 12"));

        page.findViewById(R.id.pdf_url).performClick();
        Intent download = TestViews.startedService();
        assertEquals(HttpConstant.BASEURL + "pdf/incentive_b.php?_deviceid=D1&_userid=U1&_logintocken=T1", download.getStringExtra("path"));
        assertEquals("financial_manager_incentive_report_b", download.getStringExtra("title"));

        // Next asks for page 2 of 2; on the last page it asks for nothing more.
        page.findViewById(R.id.tv_next).performClick();
        TestViews.awaitWith("financial_manager_incentive_report_b", "_pageno", "2");
        int asked = TestServer.requests("financial_manager_incentive_report_b").size();
        TestViews.texts(page);
        page.findViewById(R.id.tv_next).performClick();
        TestViews.frames();
        assertEquals(asked, TestServer.requests("financial_manager_incentive_report_b").size());
    }

    @Test
    public void weeklyBonusReportShowsItsPayouts() {
        TestServer.reply("financial_manager_incentive_report_wb", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/wb.php',"
                + "'payout_data':[{'sno':'1','payid':'W3','paydate':'07-03-2020','totalIncome':'75'}]}");
        FinancialManagerActivity activity = open(1);
        assertEquals("D1", TestServer.await("financial_manager_incentive_report_wb").fields.get("_deviceid"));
        String shown = TestViews.waitShown(TestViews.fragmentView(activity, WeeklyBonusFragment.class), "W3");
        assertTrue(shown, shown.contains("W3\n07-03-2020\n") && shown.contains("75"));
    }

    @Test
    public void payoutStatementOpensTheChosenPayoutsSummary() {
        TestServer.reply("getpayout", "{'success':'1','Payout':[{'PayID':'11','pay':'Pay 11'}],'Repurchase':[{'PayID':'21','pay':'Rep 21'}]}");
        TestServer.reply("financial_manager_payout", "{'success':'1','ReportList':[{'payid':'11','PayFrom':'01-01-2020','PayTo':'07-01-2020','fullName':'Asha Rao','NetIncome':900}]}");
        FinancialManagerActivity activity = open(2);
        TestServer.await("getpayout");
        View page = TestViews.fragmentView(activity, PayoutStatementFragment.class);
        Spinner payouts = page.findViewById(R.id.sp_payout_no);
        TestServer.waitFor(() -> payouts.getCount() == 2);
        payouts.setSelection(1);
        TestViews.texts(page);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_payout_statement).performClick();
        assertEquals("11", TestServer.await("financial_manager_payout").fields.get("_payid"));

        Intent summary = TestViews.started(activity, PayoutSubmission.class);
        PayoutSubmission screen = Robolectric.buildActivity(PayoutSubmission.class, summary).setup().get();
        String shown = TestViews.texts(screen);
        assertTrue(shown, shown.contains("01-01-2020 07-01-2020") && shown.contains("Asha Rao") && shown.contains("900"));
    }

    @Test
    public void payoutStatementChecksTheChoiceAndShowsTheServersMessage() {
        TestServer.reply("getpayout", "{'success':'1','Payout':[{'PayID':'11','pay':'Pay 11'}],'Repurchase':[{'PayID':'21','pay':'Rep 21'}]}");
        TestServer.reply("financial_manager_payout_repurchase", "{'success':'0','response_msg':'Statement not ready'}");
        FinancialManagerActivity activity = open(2);
        TestServer.await("getpayout");
        View page = TestViews.fragmentView(activity, PayoutStatementFragment.class);
        TestServer.waitFor(() -> ((Spinner) page.findViewById(R.id.sp_repurchase_payout)).getCount() == 2);
        TestViews.texts(page);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_payout_statement).performClick();
        TestViews.frames();
        assertTrue(TestViews.texts(activity).contains("Please select only one payout."));

        ((Spinner) page.findViewById(R.id.sp_repurchase_payout)).setSelection(1);
        TestViews.texts(page);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_payout_statement).performClick();
        assertEquals("21", TestServer.await("financial_manager_payout_repurchase").fields.get("_payid"));
        TestViews.waitShown(activity.getWindow().getDecorView(), "Statement not ready");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom_tab).getVisibility());
    }

    @Test
    public void tdsReportDownloadsTheTdsPdf() {
        TestServer.reply("financial_manager_tds_report", "{'success':'1','total_pages':1,'total_records_str':'1',"
                + "'payout_data':[{'sno':'1','payid':'T5','paydate':'02-02-2020','total':'1000','TDS':'50','tdsrate':'5'}]}");
        FinancialManagerActivity activity = open(3);
        TestServer.await("financial_manager_tds_report");
        View page = TestViews.fragmentView(activity, TdsReportFragment.class);
        TestViews.waitShown(page, "50 (5%)");
        page.findViewById(R.id.pdf_url).performClick();
        assertEquals(HttpConstant.BASEURL + "financial_manager_tds_report_pdf.php?_deviceid=D1&_userid=U1&_logintocken=T1",
                TestViews.startedService().getStringExtra("path"));
    }

    @Test
    public void tdsSearchFromALaterPageStartsAtPageOne() {
        TestServer.reply("financial_manager_tds_report", "{'success':'1','total_pages':3,'total_records_str':'30',"
                + "'payout_data':[{'sno':'1','payid':'T5','paydate':'02-02-2020','total':'1000','TDS':'50','tdsrate':'5'}]}");
        FinancialManagerActivity activity = open(3);
        TestServer.await("financial_manager_tds_report");
        View page = TestViews.fragmentView(activity, TdsReportFragment.class);
        TestViews.waitShown(page, "50 (5%)");
        // The user goes to page 2, then searches: the search starts again at page 1.
        page.findViewById(R.id.tv_next).performClick();
        TestViews.awaitWith("financial_manager_tds_report", "_pageno", "2");
        ((EditText) page.findViewById(R.id.et_search)).setText("T5");
        page.findViewById(R.id.imageView).performClick();
        TestServer.Request search = TestViews.awaitWith("financial_manager_tds_report", "_searchtext", "T5");
        assertEquals("1", search.fields.get("_pageno"));
    }

    @Test
    public void incentiveReportRBreaksAPayoutDownToItsIncomes() {
        TestServer.reply("financial_manager_incentive_report_r", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/r.php',"
                + "'payout_data':[{'sno':'1','payid':'R9','paydate':'03-03-2020','pay':'March','Totalincome':'800','Diffincome':'100',"
                + "'Levelincome':'200','Mdiincome':'300','Designation':'Gold'}]}");
        FinancialManagerActivity activity = open(4);
        TestServer.await("financial_manager_incentive_report_r");
        View page = TestViews.fragmentView(activity, IncentiveReportRFragment.class);
        TestViews.waitShown(page, "R9");
        row(page, R.id.rv_financial_manager, 1).findViewById(R.id.ll_view_detail).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        String shown = TestViews.texts(popup.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pay No. : R9") && shown.contains("Gold") && shown.contains("800"));
        popup.findViewById(R.id.tv_team_matching_bonus).performClick();
        Intent levels = TestViews.started(activity, ActivityLevelIncome.class);
        assertEquals("R9", levels.getStringExtra("payid"));
    }

    @Test
    public void travelFundReportFollowsTheChosenRepurchasePayout() {
        TestServer.reply("getpayout", "{'success':'1','Payout':[],'Repurchase':[{'PayID':'21','pay':'Rep 21'}]}");
        FinancialManagerActivity activity = open(5);
        TestServer.await("getpayout");
        View page = TestViews.fragmentView(activity, CarTravelReportFragment.class);
        page.findViewById(R.id.pdf_url).performClick();
        TestViews.frames();
        assertTrue(TestViews.texts(activity).contains("Please select repurchase payout."));

        TestServer.reply("financial_manager_car_travel_fund", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/car.php',"
                + "'ReportList':[{'sno':'1','uname':'M100','targetpcv':'5000','rwdPoint':'40'}]}");
        ((Spinner) page.findViewById(R.id.sp_repurchase_payout)).setSelection(1);
        TestViews.texts(page);
        TestViews.awaitWith("financial_manager_car_travel_fund", "_payid", "21");
        TestViews.waitShown(page, "M100");
        page.findViewById(R.id.pdf_url).performClick();
        assertEquals(HttpConstant.BASEURL + "pdf/car.php?_deviceid=D1&_userid=U1&_logintocken=T1&_payid=21",
                TestViews.startedService().getStringExtra("path"));
    }

    @Test
    public void pvAndGpvReportShowsTheTotalsAndTheMembers() {
        TestServer.reply("financial_manager_repurchase_pv_gpv", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/pv.php',"
                + "'RepurchaseDetail':[{'Cppv':'10','Cgpv':'20','Tppv':'30','Tgpv':'40','Difflevel':'L2'}],"
                + "'RepurchaseList':[{'sno':'1','Name':'Ravi','UserName':'M200','Cppv':'5'}]}");
        FinancialManagerActivity activity = open(6);
        TestServer.await("financial_manager_repurchase_pv_gpv");
        String shown = TestViews.waitShown(TestViews.fragmentView(activity, PvNGpvReportFragment.class), "Ravi");
        assertTrue(shown, shown.contains("L2") && shown.contains("Ravi") && shown.contains("M200"));
    }

    @Test
    public void invoiceReportDownloadsAnInvoice() {
        TestServer.reply("my_invoices", "{'success':'1','total_pages':1,'total_records_str':'1','pdf_url':'pdf/inv.php',"
                + "'payout_data':[{'sno':'1','orderno':'O55','orderdate':'04-04-2020','invno':'I9','totalpv':'12','totalamount':'999','order_download_url':'inv/o55.php'}]}");
        FinancialManagerActivity activity = open(7);
        TestServer.await("my_invoices");
        View page = TestViews.fragmentView(activity, InvoiceReportFragment.class);
        TestViews.waitShown(page, "O55\n(04-04-2020)\nI9");
        row(page, R.id.rv_financial_manager, 1).findViewById(R.id.ll_view_detail).performClick();
        assertEquals(HttpConstant.BASEURL + "inv/o55.php?_deviceid=D1&_userid=U1&_invoiceid=O55", TestViews.startedService().getStringExtra("path"));
    }
}
