package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
public class LlmLeadsTest {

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

    @Test
    public void llmLeadsAreListedCalledAndDisposed() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        TestServer.reply("llm_leads", BusinessLeadTest.LEADS.replace("'success':'1'",
                "'success':'1','total_leads_label':'Total','total_leads':'9'"));
        TestServer.reply("llm_leads_read", "{'success':'1','response_msg':'ok'}");
        ActivityController<BusinessLead_LLMActivity> controller = Robolectric.buildActivity(BusinessLead_LLMActivity.class).setup();
        BusinessLead_LLMActivity activity = controller.get();
        assertEquals("0", TestServer.await("llm_leads").fields.get("_offset"));
        assertEquals("9", ((TextView) activity.findViewById(R.id.total_lead_value)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.converted_lead_value)).getText().toString());

        BusinessLeadTest.row((RecyclerView) activity.findViewById(R.id.lead_recyclerview), 0).findViewById(R.id.rl_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("L7", TestServer.await("llm_leads_read").fields.get("_leadid"));
        assertEquals("tel:9800000001", shadowOf(app).getNextStartedActivity().getDataString());
        controller.pause().resume();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals("L7", form.getStringExtra("lead_id"));

        TestServer.reply("llm_leads_detail", LeadFormTest.DETAIL);
        TestServer.reply("llm_leads_disposition", "{'success':'1','response_msg':'Saved'}");
        LeadFormLLMActivity formActivity = Robolectric.buildActivity(LeadFormLLMActivity.class, form).setup().get();
        assertEquals("L7", TestServer.await("llm_leads_detail").fields.get("_leadid"));
        ((Spinner) formActivity.findViewById(R.id.spinner_status)).setSelection(0);
        ((EditText) formActivity.findViewById(R.id.et_remarks)).setText("Interested in joining");
        formActivity.findViewById(R.id.rl_form_submit).performClick();
        Map<String, String> sent = TestServer.await("llm_leads_disposition").fields;
        assertEquals("5", sent.get("_status"));
        assertEquals("Interested in joining", sent.get("_remarks"));
        assertEquals(BusinessLead_LLMActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(formActivity.isFinishing());
    }

    @Test
    public void positiveLlmLeadsShowTheConvertedCountAndTakeAJoining() {
        TestServer.reply("llm_leads", BusinessLeadTest.LEADS);
        BusinessLead_LLMActivity activity = Robolectric.buildActivity(BusinessLead_LLMActivity.class).setup().get();
        TestServer.await("llm_leads");
        TestServer.reply("llm_leads_positive", BusinessLeadTest.POSITIVE.replace("'converted_leads':'4'", "'converted_leads':'6'"));
        TestServer.reply("llm_leads_positive_disposition", "{'success':'0','response_msg':'Distributor id unknown'}");
        activity.findViewById(R.id.ll_positive_leads).performClick();
        TestServer.await("llm_leads_positive");
        assertEquals("6", ((TextView) activity.findViewById(R.id.converted_lead_value)).getText().toString());

        BusinessLeadTest.row((RecyclerView) activity.findViewById(R.id.lead_recyclerview), 0).findViewById(R.id.rl_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_status)).setSelection(1);
        ShadowLooper.idleMainLooper();
        ((EditText) dialog.findViewById(R.id.distributor_id_text)).setText("D99");
        dialog.findViewById(R.id.rl_submit).performClick();
        assertEquals("D99", TestServer.await("llm_leads_positive_disposition").fields.get("_joinid"));
        assertEquals("Distributor id unknown", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
        assertTrue(dialog.isShowing());
    }
}
