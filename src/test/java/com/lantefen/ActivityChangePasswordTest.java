package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityChangePasswordTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "dev42");
    }

    private ActivityChangePassword open() {
        ActivityChangePassword screen = Robolectric.buildActivity(ActivityChangePassword.class).setup().get();
        new Prefs().setPreferencesString(screen, "login_id", "M1001");
        new Prefs().setPreferencesString(screen, "auth_tocken", "tok9");
        return screen;
    }

    private static void type(ActivityChangePassword screen, String old, String next, String confirm) {
        ((EditText) screen.findViewById(R.id.met_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(next);
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText(confirm);
        screen.findViewById(R.id.btn_submit_password).performClick();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(R.id.tv_alert)).getText().toString();
    }

    @Test
    public void changesThePasswordAndLeaves() {
        TestServer.reply("change_password", "{'success':'1','response_msg':'Password changed'}");
        ActivityChangePassword screen = open();
        type(screen, " old1 ", "new2", "new2");
        TestServer.Request request = TestServer.await("change_password");
        assertEquals("M1001", request.fields.get("_userid"));
        assertEquals("dev42", request.fields.get("_deviceid"));
        assertEquals("old1", request.fields.get("_old_password"));
        assertEquals("new2", request.fields.get("_new_password"));
        assertEquals("tok9", request.headers.get("_logintocken"));
        assertEquals(64, request.headers.get("x-hash").length());
        assertEquals("Password changed", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void checksTheEntriesAndShowsARefusal() {
        ActivityChangePassword screen = open();
        type(screen, "  ", "new2", "new2");
        assertEquals("Please enter your password", LoginFlowTest.snackbar(screen));
        type(screen, "old1", "new2", "new3");
        assertEquals("Password didn't match, Please enter valid password.", LoginFlowTest.snackbar(screen));
        assertTrue(TestServer.requests("change_password").isEmpty());

        TestServer.reply("change_password", "{'success':'0','response_msg':'Old password is wrong'}");
        type(screen, "old1", "new2", "new2");
        TestServer.await("change_password");
        assertEquals("Old password is wrong", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(screen.isFinishing());
    }
}
