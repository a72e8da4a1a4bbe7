package com.lantefen.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lantefen.FinancialManagerActivity;
import com.lantefen.Http.HttpConstant;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.TestViews;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IncentiveReportFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestViews.login();
    }

    @Test
    public void listsTheIncentivesAndDownloadsTheirPdf() {
        TestServer.reply("financial_manager_incentive_report_b", "{'success':'1','total_pages':2,'current_pages':1,'total_records_str':'12',"
                + "'pdf_url':'pdf/incentive_b.php','payout_data':[{'sno':'1','payid':'P7','paydate':'01-02-2020','totalIncome':'450'}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancialManagerActivity.class).putExtra("ARG_PAGE", 0);
        FinancialManagerActivity activity = Robolectric.buildActivity(FinancialManagerActivity.class, intent).setup().get();
        TestViews.frames();
        TestServer.Request request = TestServer.await("financial_manager_incentive_report_b");
        assertEquals("U1", request.fields.get("_userid"));
        assertEquals("10", request.fields.get("_pagesize"));
        assertEquals("1", request.fields.get("_pageno"));
        assertEquals("T1", request.headers.get("_logintocken"));
        View page = TestViews.fragmentView(activity, IncentiveReportFragment.class);
        String shown = TestViews.texts(page);
        assertTrue(shown, shown.contains("P7\n01-02-2020\n") && shown.contains("450") && shown.contains("Total Records : 12"));

        page.findViewById(R.id.pdf_url).performClick();
        Intent download = TestViews.startedService();
        assertEquals(HttpConstant.BASEURL + "pdf/incentive_b.php?_deviceid=D1&_userid=U1&_logintocken=T1", download.getStringExtra("path"));
        assertEquals("financial_manager_incentive_report_b", download.getStringExtra("title"));
    }
}
