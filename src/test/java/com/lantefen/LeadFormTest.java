package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LeadFormTest {

    static final String DETAIL = "{'success':'1','lead_form_title':'Lead form','lead_status_label':'Status',"
            + "'lead_call_date_label':'Date','lead_call_time_label':'Time','lead_remarks_label':'Summary',"
            + "'lead_submit_label':'Save','lead_current_status':'','call_back_count':'0','call_back_alert_show':'1',"
            + "'call_back_alert_show_text':'Callbacks are limited','lead_status':[{'id':'5','name':'Interested'},"
            + "{'id':'6','name':'Callback'}],'lead_data':{'lead_id':'L7','lead_details':[{'lead_label':'Name','lead_value':'Asha K'}]}}";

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
    public void aCallbackDispositionIsRecordedWithItsDateAndTime() {
        TestServer.reply("leads_detail", DETAIL);
        TestServer.reply("leads_disposition", "{'success':'1','response_msg':'Saved'}");
        LeadFormActivity activity = Robolectric.buildActivity(LeadFormActivity.class, new Intent(app, LeadFormActivity.class)
                .putExtra("lead_id", "L7").putExtra("status_id", "3")).setup().get();
        assertEquals("L7", TestServer.await("leads_detail").fields.get("_leadid"));
        assertEquals("Lead form", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Save", ((TextView) activity.findViewById(R.id.form_submit_text)).getText().toString());

        ((Spinner) activity.findViewById(R.id.spinner_status)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_time_date).getVisibility());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Callbacks are limited", ((TextView) alert.findViewById(R.id.tv_alert)).getText().toString());
        alert.findViewById(R.id.btn_ok).performClick();

        activity.findViewById(R.id.rl_date).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.rl_time).performClick();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        TimePicker timePicker = timeDialog.findViewById(R.id.timepicker);
        timePicker.setCurrentHour(14);
        timePicker.setCurrentMinute(5);
        timeDialog.findViewById(R.id.ll_ok).performClick();
        ((EditText) activity.findViewById(R.id.et_remarks)).setText("Call back after lunch");
        activity.findViewById(R.id.rl_form_submit).performClick();

        Map<String, String> sent = TestServer.await("leads_disposition").fields;
        assertEquals("6", sent.get("_status"));
        assertEquals("Call back after lunch", sent.get("_remarks"));
        assertEquals("05-01-2030", sent.get("_callback_date"));
        assertEquals("14:5 PM", sent.get("_callback_time"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Saved", ((TextView) done.findViewById(R.id.tv_alert)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SlmTypeActvity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("status_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theServersRefusalsAreShown() {
        TestServer.reply("leads_detail", "{'success':'0','response_msg':'Lead not found'}");
        LeadFormActivity activity = Robolectric.buildActivity(LeadFormActivity.class,
                new Intent(app, LeadFormActivity.class).putExtra("lead_id", "L9")).setup().get();
        TestServer.await("leads_detail");
        assertEquals("Lead not found", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main).getVisibility());

        TestServer.reply("leads_disposition", "{'success':'0','response_msg':'Choose a status'}");
        activity.findViewById(R.id.rl_form_submit).performClick();
        TestServer.await("leads_disposition");
        assertEquals("Choose a status", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
