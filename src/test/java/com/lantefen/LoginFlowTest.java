package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lantefen.CustomQrCodeScanner.IntentIntegrator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    static final String LOGIN_OK = "{'success':'1','response_msg':'Welcome','projections_menu':'1',"
            + "'schedule_approval_menu':'0','schedule_report_menu':'0',"
            + "'user_data':{'auth_tocken':'tok123','user_name':'Asha Rao','login_id':'M1001','user_pic':''}}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
    }

    static LoginActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lantefen");
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    static String snackbar(Activity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    @Test
    public void logsInAndReachesTheDashboard() {
        TestServer.reply("login", LOGIN_OK);
        TestServer.reply("splash_new", "{'success':'1','update_version':'1.0','show_pop_up':'0'}");
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.met_Username)).setText("M1001");
        ((EditText) login.findViewById(R.id.met_password)).setText("secret");
        login.findViewById(R.id.tvSignIn).performClick();

        TestServer.Request request = TestServer.await("login");
        assertEquals("M1001", request.fields.get("_loginid"));
        assertEquals("secret", request.fields.get("_password"));
        assertEquals(64, request.headers.get("x-hash").length());
        TestServer.Request splash = TestServer.await("splash_new");
        assertEquals("tok123", splash.headers.get("_logintocken"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() {
        LoginActivity login = launch();
        login.findViewById(R.id.tvSignIn).performClick();
        assertEquals("Please provide your Username", snackbar(login));
        ((EditText) login.findViewById(R.id.met_Username)).setText("M1001");
        login.findViewById(R.id.tvSignIn).performClick();
        assertEquals("Please enter your password", snackbar(login));
        assertTrue(TestServer.requests("login").isEmpty());

        TestServer.reply("login", "{'success':'0','response_msg':'Invalid password'}");
        ((EditText) login.findViewById(R.id.met_password)).setText("wrong");
        login.findViewById(R.id.tvSignIn).performClick();
        TestServer.await("login");
        assertEquals("Invalid password", snackbar(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void scannedMemberCodeOpensThePinScreen() {
        TestServer.reply("qr_login", "{'success':'1','new_pin':0,'mobile_no':'98xxxx1234','otp_time':'60'}");
        LoginActivity login = launch();
        login.findViewById(R.id.tvQrSign).performClick();
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(IntentIntegrator.ACTION_SCAN, scan.getAction());
        assertEquals("Scan a barcode or QRcode", scan.getStringExtra("PROMPT_MESSAGE"));

        shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(IntentIntegrator.EXTRA_RESULT, "{\"UUN\":\"M1001\"}"));
        assertEquals("M1001", TestServer.await("qr_login").fields.get("_loginid"));
        Intent pin = shadowOf(login).getNextStartedActivity();
        assertEquals(QRLoginActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("M1001", pin.getStringExtra("uun"));

        // A member who needs a new PIN counts down the server's minutes.
        TestServer.reply("qr_login", "{'success':'1','new_pin':1,'mobile_no':'98xxxx1234','otp_time':'2'}");
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(IntentIntegrator.EXTRA_RESULT, "{\"UUN\":\"M1001\"}"));
        TestServer.waitFor(() -> TestServer.requests("qr_login").size() == 2);
        Intent newPin = shadowOf(login).getNextStartedActivity();
        RecreateQRLoginActivity recreate = Robolectric.buildActivity(RecreateQRLoginActivity.class, newPin).setup().get();
        // About two minutes left (a frame may have passed).
        assertTrue(((TextView) recreate.findViewById(R.id.tv_timeout)).getText().toString().matches("Time Left : 0(2:00|1:5\\d) min"));
    }

    @Test
    public void scanResultThatIsNotMemberJsonIsShownAndNotSent() {
        LoginActivity login = launch();
        login.findViewById(R.id.tvQrSign).performClick();
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(IntentIntegrator.EXTRA_RESULT, "hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        shadowOf(login).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("Result Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.requests("qr_login").isEmpty());
    }
}
