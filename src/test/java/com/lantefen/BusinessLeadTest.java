package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BusinessLeadTest {

    static final String LEADS = "{'success':'1','total_records':'1','new_leads':'1','new_leads_text':'2 new leads',"
            + "'new_leads_remarks':'Call them today','leads_popup_text':'Call this lead?','leads_popup_yes':'Call',"
            + "'leads_popup_no':'Later','converted_leads_label':'Converted','converted_leads':'4','joining_status':[],"
            + "'leads':[{'lead_id':'L7','lead_title':'Asha K','lead_mobile':'9800000001','lead_read_flag':'0',"
            + "'lead_read_can_submit':'0','callback_btn':'Call now','lead_details':[{'lead_label':'City','lead_value':'Pune'}]}]}";

    static final String POSITIVE = LEADS.replace("'lead_read_can_submit':'0'", "'lead_read_can_submit':'1'")
            .replace("'joining_status':[]", "'joining_status_label':'Joining status','joining_status':[{'status_id':'J1','status_text':'Joined as Distributor'}]");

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
        // The screens copy ANDROID_ID into Constraints.deviceId.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
    }

    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void leadCategoriesOpenTheirLeads() {
        app.getSharedPreferences("LanteFen", 0).edit().putString("login_id", "M100").putString("auth_tocken", "T1").commit();
        TestServer.reply("leads_status", "{'success':'1','category':[{'id':'3','name':'Callback','count':'5'}]}");
        SlmTypeActvity activity = Robolectric.buildActivity(SlmTypeActvity.class).setup().get();
        TestServer.Request request = TestServer.await("leads_status");
        assertEquals("M100", request.fields.get("_userid"));
        assertEquals("T1", request.headers.get("_logintocken"));
        assertTrue(request.headers.get("x-hash").length() == 64);

        View row = row((RecyclerView) activity.findViewById(R.id.slm_recyclerview), 0);
        assertEquals("Callback", ((TextView) row.findViewById(R.id.slm_type_text)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.slm_type_count)).getText().toString());
        row.findViewById(R.id.slm_cardview).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Business_Lead.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("status_id"));
    }

    @Test
    public void leadCategoriesShowTheServersRefusal() {
        TestServer.reply("leads_status", "{'success':'0','response_msg':'No categories'}");
        Robolectric.buildActivity(SlmTypeActvity.class).setup();
        TestServer.await("leads_status");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No categories", ((TextView) dialog.findViewById(R.id.tv_alert)).getText().toString());
    }

    @Test
    public void aRefusalArrivingAfterBackShowsNoDialog() {
        TestServer.reply("leads_status", "{'success':'1','category':[]}");
        ActivityController<SlmTypeActvity> controller = Robolectric.buildActivity(SlmTypeActvity.class).setup();
        TestServer.await("leads_status");
        TestServer.reply("leads_status", "{'success':'0','response_msg':'No categories'}");
        // Back pauses the screen, which asks again; the reply comes after the screen is gone.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        TestServer.waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void callingALeadMarksItReadDialsAndOpensItsForm() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        TestServer.reply("leads_new", LEADS);
        TestServer.reply("leads_read", "{'success':'1','response_msg':'ok'}");
        ActivityController<Business_Lead> controller = Robolectric.buildActivity(Business_Lead.class,
                new Intent(app, Business_Lead.class).putExtra("status_id", "3")).setup();
        Business_Lead activity = controller.get();
        assertEquals("3", TestServer.await("leads_new").fields.get("_status"));
        assertEquals("2 new leads", ((TextView) activity.findViewById(R.id.lead_text)).getText().toString());

        View row = row((RecyclerView) activity.findViewById(R.id.lead_recyclerview), 0);
        assertEquals("Asha K", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
        row.findViewById(R.id.rl_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Call this lead?", ((TextView) dialog.findViewById(R.id.tc_text)).getText().toString());
        dialog.findViewById(R.id.rl_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("L7", TestServer.await("leads_read").fields.get("_leadid"));

        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000001", call.getDataString());
        controller.pause().resume();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(LeadFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("L7", form.getStringExtra("lead_id"));
    }

    @Test
    public void aRefusedReadPlacesNoCall() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        TestServer.reply("leads_new", LEADS);
        TestServer.reply("leads_read", "{'success':'0','response_msg':'Lead taken'}");
        Business_Lead activity = Robolectric.buildActivity(Business_Lead.class,
                new Intent(app, Business_Lead.class).putExtra("status_id", "3")).setup().get();
        TestServer.await("leads_new");
        row((RecyclerView) activity.findViewById(R.id.lead_recyclerview), 0).findViewById(R.id.rl_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestServer.await("leads_read");
        assertEquals("Lead taken", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPositiveLeadsJoiningIsRecorded() {
        TestServer.reply("leads_new", LEADS);
        TestServer.reply("leads_positive", POSITIVE);
        TestServer.reply("leads_positive_disposition", "{'success':'1','response_msg':'Saved'}");
        Business_Lead activity = Robolectric.buildActivity(Business_Lead.class,
                new Intent(app, Business_Lead.class).putExtra("status_id", "3")).setup().get();
        TestServer.await("leads_new");
        activity.findViewById(R.id.ll_positive_leads).performClick();
        assertEquals("0", TestServer.await("leads_positive").fields.get("_offset"));
        assertEquals("4", ((TextView) activity.findViewById(R.id.converted_lead_value)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pview).getVisibility());

        // Business_Lead adds the positive list over the total one.
        ViewGroup container = activity.findViewById(R.id.lead_container);
        RecyclerView list = container.getChildAt(container.getChildCount() - 1).findViewById(R.id.lead_recyclerview);
        row(list, 0).findViewById(R.id.rl_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_status)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_ditributor_id).getVisibility());
        ((EditText) dialog.findViewById(R.id.distributor_id_text)).setText("D55");
        ((EditText) dialog.findViewById(R.id.remarks_et)).setText("Joined today");
        dialog.findViewById(R.id.rl_submit).performClick();
        Map<String, String> sent = TestServer.await("leads_positive_disposition").fields;
        assertEquals("L7", sent.get("_leadid"));
        assertEquals("J1", sent.get("_status"));
        assertEquals("Joined today", sent.get("_remarks"));
        assertEquals("D55", sent.get("_joinid"));
        assertTrue(!dialog.isShowing());
    }
}
