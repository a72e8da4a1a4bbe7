package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.Model.AdwertiseNewGetDataPopup_data;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.List;

/** The QR PIN screens, forgotten password, the version check and the advert pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class PostLoginTest {

    static final String PIN_OK = "{'success':'1','projections_menu':'0','schedule_approval_menu':'0','schedule_report_menu':'0',"
            + "'user_data':{'auth_tocken':'tok9','user_name':'Asha Rao','login_id':'M1001','user_pic':''}}";
    static final String POPUPS = "'popup_data':[{'_id':'E1','url':'','_query_form_status':'1','_button_text':'Enquire'},"
            + "{'_id':'E2','url':'','_query_form_status':'0'}]";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        TestServer.reply("splash_new", "{'success':'1','update_version':'1.0','show_pop_up':'0'}");
    }

    static Intent pinIntent(Class<?> screen) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("mobile_no", "98xxxx1234").putExtra("uun", "M1001").putExtra("otp_time", "60");
    }

    static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void pinLogsInThroughTheVersionCheck() {
        TestServer.reply("qr_login_pin", PIN_OK);
        QRLoginActivity screen = Robolectric.buildActivity(QRLoginActivity.class, pinIntent(QRLoginActivity.class)).setup().get();
        TestViews.assertShown(screen, R.id.btn_login);
        TestViews.assertShown(screen, R.id.tv_recreate_pin);
        screen.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter pin.", LoginFlowTest.snackbar(screen));
        ((EditText) screen.findViewById(R.id.et_pin)).setText("4321");
        screen.findViewById(R.id.btn_login).performClick();
        TestServer.Request request = TestServer.await("qr_login_pin");
        assertEquals("4321", request.fields.get("_pin"));
        assertEquals("0", request.fields.get("_otpscreen"));
        TestServer.await("splash_new");
        assertEquals(".MainActivity", started(screen));
    }

    @Test
    public void newPinIsSetWithTheSmsCode() {
        TestServer.reply("qr_login_pin", PIN_OK);
        RecreateQRLoginActivity screen = Robolectric.buildActivity(RecreateQRLoginActivity.class,
                pinIntent(RecreateQRLoginActivity.class)).setup().get();
        // Once the countdown ends a resend restarts it with the server's minutes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        TestServer.reply("qr_login", "{'success':'1','new_pin':1,'mobile_no':'98xxxx1234','otp_time':'2'}");
        screen.findViewById(R.id.tv_resend).performClick();
        assertEquals("1", TestServer.await("qr_login").fields.get("_regenerate_pin"));
        // About two minutes left (a frame may have passed).
        assertTrue(((TextView) screen.findViewById(R.id.tv_timeout)).getText().toString().matches("Time Left : 0(2:00|1:5\\d) min"));
        ((EditText) screen.findViewById(R.id.met_create_pin)).setText("1234");
        ((EditText) screen.findViewById(R.id.et_otp)).setText("556677");
        TestViews.assertShown(screen, R.id.btn_login);
        TestViews.assertShown(screen, R.id.tv_resend);
        screen.findViewById(R.id.btn_login).performClick();
        TestServer.Request request = TestServer.await("qr_login_pin");
        assertEquals("1", request.fields.get("_otpscreen"));
        assertEquals("556677", request.fields.get("_otp"));
        assertEquals("1234", request.fields.get("_pin"));
        TestServer.await("splash_new");
        assertEquals(".MainActivity", started(screen));
    }

    @Test
    public void forgottenPasswordIsAskedForWithoutALoginToken() {
        TestServer.reply("forgot_password", "{'success':'1','response_msg':'Password sent to your mobile'}");
        LoginActivity login = LoginFlowTest.launch();
        login.findViewById(R.id.forgot_pass).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_emailid)).setText("M1001");
        dialog.findViewById(R.id.llSubmitforgot).performClick();
        TestServer.Request request = TestServer.await("forgot_password");
        assertEquals("M1001", request.fields.get("_userid"));
        assertNull(request.headers.get("_logintocken"));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Password sent to your mobile", ((TextView) alert.findViewById(R.id.tv_alert)).getText().toString());
    }

    @Test
    public void newerVersionIsOfferedAndSkipLeadsToTheAdverts() {
        TestServer.reply("splash_new", "{'success':'1','update_version':'2.0','show_pop_up':'1','_email':'a@b.in','_mobile':'98',"
                + POPUPS + "}");
        QRLoginActivity screen = Robolectric.buildActivity(QRLoginActivity.class, pinIntent(QRLoginActivity.class)).setup().get();
        new UpdateVersionClass(screen).callUpdateVersionApi(screen, screen, "0", "0", "0");
        TestServer.await("splash_new");
        Intent update = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityUpdateVersion.class.getName(), update.getComponent().getClassName());
        assertEquals(2.0, update.getDoubleExtra("version", 0), 0);

        ActivityUpdateVersion offer = Robolectric.buildActivity(ActivityUpdateVersion.class, update).setup().get();
        offer.findViewById(R.id.tv_upgrade).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.lantefen",
                shadowOf(offer).getNextStartedActivity().getDataString());
        offer.findViewById(R.id.tv_skip).performClick();
        Intent adverts = shadowOf(offer).getNextStartedActivity();
        assertEquals(ActivityAdvertiseWanner.class.getName(), adverts.getComponent().getClassName());
        assertEquals(2, ((List<?>) adverts.getSerializableExtra("popup_data_obj")).size());
    }

    static void fling(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 300, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 400, 100, 0));
    }

    @Test
    public void advertsSwipeToTheDashboardAndTakeAnEnquiry() {
        TestServer.reply("splash_new", "{'success':'1','update_version':'1.0','show_pop_up':'1'," + POPUPS + "}");
        TestServer.reply("event_inquiry", "{'success':'1','response_msg':'We will call you'}");
        QRLoginActivity screen = Robolectric.buildActivity(QRLoginActivity.class, pinIntent(QRLoginActivity.class)).setup().get();
        new UpdateVersionClass(screen).callUpdateVersionApi(screen, screen, "0", "0", "0");
        TestServer.await("splash_new");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ActivityAdvertiseWanner adverts = Robolectric.buildActivity(ActivityAdvertiseWanner.class, intent).setup().get();
        TextView button = adverts.findViewById(R.id.btn_third_add_new);
        assertEquals("Enquire", button.getText().toString());

        button.performClick();
        Intent enquiry = shadowOf(adverts).getNextStartedActivity();
        assertEquals("E1", ((AdwertiseNewGetDataPopup_data) enquiry.getSerializableExtra("popup_data")).get_id());
        ActivityAdvertiseWannerFeedback form = Robolectric.buildActivity(ActivityAdvertiseWannerFeedback.class, enquiry).setup().get();
        ((EditText) form.findViewById(R.id.et_feedback)).setText("Tell me more");
        TestViews.assertShown(form, R.id.llSubmitFeedback);
        form.findViewById(R.id.llSubmitFeedback).performClick();
        TestServer.Request request = TestServer.await("event_inquiry");
        assertEquals("E1", request.fields.get("_event_id"));
        assertEquals("Tell me more", request.fields.get("_feedback"));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("We will call you", ((TextView) alert.findViewById(R.id.tv_alert)).getText().toString());
        alert.findViewById(R.id.btn_ok).performClick();
        assertEquals(".MainActivity", started(form));

        com.lantefen.Utility.Constraints.isFinishMain = false;
        fling(adverts.findViewById(R.id.swipe_image));
        fling(adverts.findViewById(R.id.swipe_image));
        assertEquals(".MainActivity", started(adverts));
        fling(adverts.findViewById(R.id.swipe_image));
        assertNull(started(adverts));
    }

    @Test
    public void enquiryPastTheLastAdvertTakesTheLastOne() {
        TestServer.reply("splash_new", "{'success':'1','update_version':'1.0','show_pop_up':'1','popup_data':["
                + "{'_id':'E1','url':'','_query_form_status':'1','_button_text':'Enquire'},"
                + "{'_id':'E2','url':'','_query_form_status':'1','_button_text':'Enquire'}]}");
        QRLoginActivity screen = Robolectric.buildActivity(QRLoginActivity.class, pinIntent(QRLoginActivity.class)).setup().get();
        new UpdateVersionClass(screen).callUpdateVersionApi(screen, screen, "0", "0", "0");
        TestServer.await("splash_new");
        ActivityAdvertiseWanner adverts = Robolectric.buildActivity(ActivityAdvertiseWanner.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The dashboard was opened once already, so flinging past the last advert keeps the screen open.
        com.lantefen.Utility.Constraints.isFinishMain = true;
        fling(adverts.findViewById(R.id.swipe_image));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        fling(adverts.findViewById(R.id.swipe_image));
        assertNull(started(adverts));
        // Tapping Enquire then opens the form for the last advert.
        TestViews.assertShown(adverts, R.id.btn_third_add_new);
        adverts.findViewById(R.id.btn_third_add_new).performClick();
        Intent enquiry = shadowOf(adverts).getNextStartedActivity();
        assertEquals(ActivityAdvertiseWannerFeedback.class.getName(), enquiry.getComponent().getClassName());
        assertEquals("E2", ((AdwertiseNewGetDataPopup_data) enquiry.getSerializableExtra("popup_data")).get_id());
        com.lantefen.Utility.Constraints.isFinishMain = false;
    }
}
