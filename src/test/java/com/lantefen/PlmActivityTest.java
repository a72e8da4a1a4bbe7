package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlmActivityTest {

    static final String DASHBOARD = "{'success':'1','activation_title':'Activate PLM','activation_status':'activate',"
            + "'stage_label':'Choose your tenure','agree_label':'I agree','disagree_label':'Not now',"
            + "'agreement_label':'Read the agreement','agreement_url':'https://example.com/agreement',"
            + "'deactivation_remarks':'<b>Stop</b> PLM','plm_menu':[{'name':'Activate Plm','active':'1'},"
            + "{'name':'Prospects','active':'1'},{'name':'Reports','active':'0'}],"
            + "'plm_stages':[{'id':'S1','name':'3 months','selected':'0'},{'id':'S2','name':'6 months','selected':'1'},"
            + "{'id':'S3','name':'12 months','selected':'0'}],'plm_phases':[{'id':'P1','name':'Hot'},"
            + "{'id':'P2','name':'Warm'},{'id':'P3','name':'Cold'},{'id':'P4','name':'Uncategorized'}]}";

    Application app;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("LanteFen", 0).edit().putString("login_id", "M100").putString("auth_tocken", "T1").commit();
    }

    static View row(PlmActivity activity, int position) {
        return BusinessLeadTest.row((RecyclerView) activity.findViewById(R.id.slm_recyclerview), position)
                .findViewById(R.id.slm_cardview);
    }

    static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString();
    }

    @Test
    public void plmIsActivatedForTheChosenStageAndProspectsOpenWithThePhases() {
        TestServer.reply("plm_dashboard", DASHBOARD);
        TestServer.reply("plm_update_status", "{'success':'1','response_msg':'PLM activated'}");
        // As the drawer's PLM entry starts it.
        PlmActivity activity = Robolectric.buildActivity(PlmActivity.class, new Intent(app, PlmActivity.class)).setup().get();
        TestServer.Request request = TestServer.await("plm_dashboard");
        assertEquals("M100", request.fields.get("_userid"));
        assertEquals("device-1", request.fields.get("_deviceid"));
        assertEquals("T1", request.headers.get("_logintocken"));
        assertEquals("Prospects", ((TextView) row(activity, 1).findViewById(R.id.slm_type_text)).getText().toString());

        row(activity, 1).performClick();
        Intent prospects = TestViews.started(activity, ProspectActivity.class);
        assertEquals("Hot", prospects.getStringExtra("title1"));
        assertEquals("P4", prospects.getStringExtra("id4"));

        row(activity, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Activate PLM", ((TextView) dialog.findViewById(R.id.dialog_header_text)).getText().toString());
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioButton_second)).isChecked());
        dialog.findViewById(R.id.txt_agreement).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("https://example.com/agreement",
                shadowOf((WebView) agreement.findViewById(R.id.webview_agreement)).getLastLoadedUrl());
        agreement.findViewById(R.id.btn_agree).performClick();
        assertFalse(agreement.isShowing());

        dialog.findViewById(R.id.radioButton_third).performClick();
        dialog.findViewById(R.id.btn_agree).performClick();
        Map<String, String> sent = TestServer.await("plm_update_status").fields;
        assertEquals("S3", sent.get("_stage"));
        assertEquals("activate", sent.get("_status"));
        assertEquals("PLM activated", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> TestServer.requests("plm_dashboard").size() == 2);
    }

    @Test
    public void refusalsAndInactiveEntriesShowTheirMessageAndDeactivationKeepsTheStage() {
        TestServer.reply("plm_dashboard", "{'success':'0','response_msg':'PLM is closed'}");
        TestServer.reply("plm_update_status", "{'success':'0','response_msg':'Try later'}");
        ActivityController<PlmActivity> controller = Robolectric.buildActivity(PlmActivity.class).setup();
        TestServer.await("plm_dashboard");
        assertEquals("PLM is closed", alert());

        // Leaving the screen reloads the dashboard.
        TestServer.reply("plm_dashboard", DASHBOARD.replace("'activate'", "'deactivate'").replace("Activate Plm", "Deactivate Plm"));
        controller.pause().resume();
        TestServer.waitFor(() -> TestServer.requests("plm_dashboard").size() == 2);
        PlmActivity activity = controller.get();
        row(activity, 2).performClick();
        assertEquals("Please activate plm.", alert());

        row(activity, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_agreement).getVisibility());
        assertEquals("Stop PLM", ((TextView) dialog.findViewById(R.id.txt_deactivation)).getText().toString());
        assertFalse(dialog.findViewById(R.id.radioButton_third).isEnabled());
        dialog.findViewById(R.id.btn_agree).performClick();
        Map<String, String> sent = TestServer.await("plm_update_status").fields;
        assertEquals("S2", sent.get("_stage"));
        assertEquals("deactivate", sent.get("_status"));
        assertEquals("Try later", alert());
        assertEquals(2, TestServer.requests("plm_dashboard").size());
    }
}
