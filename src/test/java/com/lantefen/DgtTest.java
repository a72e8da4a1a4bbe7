package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DgtTest {

    static final String LIST = "{'success':'1','total_records':'1','dgt_form_title':'DGT database','dgt_detail_title':'Growth',"
            + "'dgt_search_hint':'Name or id','dgt_search_label':'Search','dgt_list':[{'dgt_id':'G4','dgt_title':'Ravi P',"
            + "'detail_btn':'Details','dgt_access_key':'K9','dgt_call_label':'Call','dgt_call_submit':'1',"
            + "'dgt_details':[{'dgt_label':'Level','dgt_value':'Gold'}]}]}";

    Application app;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Constraints.loginId = "M100";
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
    }

    @Test
    public void dgtLeadsAreListedSearchedAndOpened() {
        TestServer.reply("dgt_list", LIST);
        DgtActivity activity = Robolectric.buildActivity(DgtActivity.class).setup().get();
        assertEquals("", TestServer.await("dgt_list").fields.get("_search"));
        assertEquals("DGT database", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View row = BusinessLeadTest.row((RecyclerView) activity.findViewById(R.id.lead_recyclerview), 0);
        assertEquals("Ravi P", ((TextView) row.findViewById(R.id.title_text)).getText().toString());

        row.findViewById(R.id.rl_submit).performClick();
        Intent growth = shadowOf(app).getNextStartedActivity();
        assertEquals("G4", growth.getStringExtra("dgt_id"));
        assertEquals("K9", growth.getStringExtra("dgt_accessKey"));
        DGTWebView web = Robolectric.buildActivity(DGTWebView.class, growth).setup().get();
        assertEquals("Growth", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView page = web.findViewById(R.id.course_webview);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_LoaderSecondStepAddNew).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, web.url);
        assertEquals(View.GONE, web.findViewById(R.id.rl_LoaderSecondStepAddNew).getVisibility());
        assertTrue(web.url.endsWith("/Dgt_growth_details.php"));
        assertTrue(web.postData.contains("&_access_key=K9&_dgtid=G4"));

        row.findViewById(R.id.rl_call).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(DGTLeadActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("G4", form.getStringExtra("lead_id"));

        TestServer.reply("dgt_list", "{'success':'1','total_records':'0','dgt_list':[]}");
        ((EditText) activity.findViewById(R.id.et_search)).setText("Zed");
        activity.findViewById(R.id.search_icon).performClick();
        TestServer.waitFor(() -> TestServer.requests("dgt_list").size() == 2);
        assertEquals("Zed", TestServer.requests("dgt_list").get(1).fields.get("_search"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void aDgtDispositionIsRecorded() {
        TestServer.reply("dgt_detail", "{'success':'1','dgt_form_title':'DGT lead','dgt_submit_label':'Save','dgt_current_status':'Met',"
                + "'dgt_status':[{'id':'1','name':'New'},{'id':'2','name':'Met'}],'dg_member_data':{'dgt_details':[{'dgt_label':'Level','dgt_value':'Gold'}]}}");
        TestServer.reply("dgt_disposition", "{'success':'0','response_msg':'Please add a summary'}");
        DGTLeadActivity activity = Robolectric.buildActivity(DGTLeadActivity.class,
                new Intent(app, DGTLeadActivity.class).putExtra("lead_id", "G4")).setup().get();
        assertEquals("G4", TestServer.await("dgt_detail").fields.get("_dgtid"));
        assertEquals("DGT lead", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.rl_form_submit).performClick();
        TestServer.await("dgt_disposition");
        assertEquals("Please add a summary", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());

        TestServer.reply("dgt_disposition", "{'success':'1','response_msg':'Saved'}");
        ((EditText) activity.findViewById(R.id.et_remarks)).setText("Met at the seminar");
        activity.findViewById(R.id.rl_form_submit).performClick();
        TestServer.waitFor(() -> TestServer.requests("dgt_disposition").size() == 2);
        Map<String, String> sent = TestServer.requests("dgt_disposition").get(1).fields;
        assertEquals("2", sent.get("_status"));
        assertEquals("Met at the seminar", sent.get("_remarks"));
        assertEquals(DgtActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
