package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Model.AddNew.AddNewList;
import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The five enrolment steps, each started with the extras and draft its caller leaves. */
@RunWith(RobolectricTestRunner.class)
public class JoiningTest {

    static final String FIRST = "{'sponsor_user_name':'Asha Rao','sponsor_name':'M1001','placement':'Left','placement_id':1,"
            + "'name_title':['Mr','Mrs'],'country':[{'country_name':'India'}],'security_que':[{'id':'3','que':'First school?'}],"
            + "'gender':[{'id':'M','name':'Male'}],'tnc':'http://127.0.0.1/tnc'}";
    static final String SECOND = "{'title':'Mr','first_name':'Ravi','last_name':'Kumar','birthday':'01-02-1990','strgender':'M',"
            + "'gender_name':'Male','mobile_no':'9000000001','email_id':'r@x.in','address':'MG Road','strcountry':'India',"
            + "'country_name':'India','state':'7','state_name':'Kerala','district':'21','district_name':'Ernakulam','city':'301',"
            + "'city_name':'Kochi','pincode':'682001','add_new_list':" + FIRST + "}";
    static final String THIRD = "{'name_on_account':'Ravi Kumar','bank':'SBI','account_no':'123','ifsc_code':'SBIN0001',"
            + "'pan_card_no':'ABCDE1234F','add_new_list':" + SECOND + "}";
    static final String FOURTH = "{'username':'newbie','password':'abcd','confirm_password':'abcd','transaction_code':'1234',"
            + "'security':'3','security_que_name':'First school?','security_pos':1,'answer':'Blue','checked':'1','add_new_list':" + THIRD + "}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "dev42");
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M1001");
    }

    static AddNewList model(String json) {
        return new Gson().fromJson(json.replace('\'', '"'), AddNewList.class);
    }

    static <T extends Activity> T start(Class<T> screen, AddNewList addNew) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isEdit", "0");
        if (addNew != null) {
            intent.putExtra("add_new", addNew);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks a spinner row the way a tap does, and lets its listener run. */
    static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    static Intent next(Activity screen, Class<?> expected) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void stepOneLoadsTheSponsorAndKeepsThePlacement() {
        TestServer.reply("joining_step1", "{'success':'1','name_title':['Mr','Mrs'],'country_info':[{'country_name':'India'}],"
                + "'security_que':[{'id':'3','que':'First school?'}],'gender':[{'id':'M','name':'Male'}],"
                + "'spondor_user_name':'Asha Rao','tnc_url':'http://127.0.0.1/tnc'}");
        FirstAddNewActivity screen = start(FirstAddNewActivity.class, null);
        assertEquals("M1001", TestServer.await("joining_step1").fields.get("_userid"));
        assertEquals("Asha Rao", text(screen, R.id.et_sponsor_user_name));
        screen.findViewById(R.id.btn_first_add_new).performClick();
        assertEquals("Please select placement.", LoginFlowTest.snackbar(screen));

        select(screen, R.id.sp_placemnent, 2);
        screen.findViewById(R.id.btn_first_add_new).performClick();
        AddNewList first = (AddNewList) next(screen, SecondAddNewActivity.class).getSerializableExtra("add_new");
        assertEquals("Right", first.getPlacement());
        assertEquals("http://127.0.0.1/tnc", first.getTnc());
        assertEquals("Male", first.getGender().get(0).getName());
        assertEquals(2, model(new Prefs().getPreferencesString(screen, "first_page")).getPlacementID());
    }

    @Test
    public void stepOneShowsTheServersRefusal() {
        TestServer.reply("joining_step1", "{'success':'0','response_msg':'Joining is closed today'}");
        FirstAddNewActivity screen = start(FirstAddNewActivity.class, null);
        TestServer.await("joining_step1");
        assertEquals("Joining is closed today", LoginFlowTest.snackbar(screen));
    }

    @Test
    public void stepsTwoAndThreeTakeTheAddressAndBank() {
        TestServer.reply("get_state", "{'success':'1','state_info':[{'sid':'7','stateName':'Kerala'}]}");
        TestServer.reply("getdistrict", "{'success':'1','district_info':[{'distID':'21','DistName':'Ernakulam'}]}");
        TestServer.reply("getcitylist", "{'success':'1','city_list_info':[{'CTID':'301','cityName':'Kochi'}]}");
        new Prefs().setPreferencesString(RuntimeEnvironment.getApplication(), "first_page", new Gson().toJson(model(FIRST)));
        SecondAddNewActivity second = start(SecondAddNewActivity.class, model(FIRST));
        second.findViewById(R.id.btn_second_add_new).performClick();
        assertEquals("Please select title.", LoginFlowTest.snackbar(second));
        select(second, R.id.sp_title, 1);
        second.findViewById(R.id.btn_second_add_new).performClick();
        assertEquals("Please enter first name.", LoginFlowTest.snackbar(second));

        type(second, R.id.et_first_name, "Ravi");
        type(second, R.id.et_last_name, "Kumar");
        type(second, R.id.et_birthday, "01-02-1990");
        select(second, R.id.sp_gender, 1);
        type(second, R.id.et_mobile, "9000000001");
        type(second, R.id.et_address, "MG Road");
        select(second, R.id.sp_country, 1);
        assertEquals("India", TestServer.await("get_state").fields.get("_countryid"));
        select(second, R.id.sp_state, 1);
        assertEquals("7", TestServer.await("getdistrict").fields.get("_stateid"));
        select(second, R.id.sp_district, 1);
        assertEquals("21", TestServer.await("getcitylist").fields.get("_distid"));
        select(second, R.id.sp_city, 1);
        type(second, R.id.et_pincode, "682001");
        second.findViewById(R.id.btn_second_add_new).performClick();
        Intent toThird = next(second, ThirdAddNewActivity.class);
        AddNewList saved = model(new Prefs().getPreferencesString(second, "User_DATA1"));
        assertEquals("Kochi", saved.getCityName());
        assertEquals("M", saved.getStrgender());

        ThirdAddNewActivity third = Robolectric.buildActivity(ThirdAddNewActivity.class, toThird).setup().get();
        type(third, R.id.et_bankname, "SBI");
        type(third, R.id.et_accountno, "123");
        third.findViewById(R.id.btn_third_add_new).performClick();
        AddNewList bank = (AddNewList) next(third, FourthAddNewActivity.class).getSerializableExtra("add_new");
        assertEquals("SBI", bank.getBank());
        assertEquals("301", bank.getAddNewList().getCity());
        assertEquals("Left", bank.getAddNewList().getAddNewList().getPlacement());
        assertEquals("123", model(new Prefs().getPreferencesString(third, "Third_Page")).getAccount_no());
    }

    @Test
    public void stepFourChecksTheUsernameAndGoesToPreview() {
        TestServer.reply("joining_verify_username", "{'success':'1'}");
        TestServer.reply("joining_preview", "{'success':'0','response_msg':'Sponsor is inactive'}");
        FourthAddNewActivity screen = start(FourthAddNewActivity.class, model(THIRD));
        type(screen, R.id.et_username, "newbie");
        assertEquals("newbie", TestServer.await("joining_verify_username").fields.get("_newuserid"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.right_img).getVisibility());
        type(screen, R.id.et_password, "abcd");
        type(screen, R.id.et_confirm_password, "abcd");
        type(screen, R.id.et_transaction, "1234");
        select(screen, R.id.sp_security_que, 1);
        type(screen, R.id.et_answer, "Blue");
        screen.findViewById(R.id.btn_fourth_add_new).performClick();
        assertEquals("Please agree to terms & condition.", LoginFlowTest.snackbar(screen));
        ((CheckBox) screen.findViewById(R.id.cb_tnc)).setChecked(true);
        screen.findViewById(R.id.btn_fourth_add_new).performClick();
        TestServer.waitFor(() -> "Sponsor is inactive".equals(LoginFlowTest.snackbar(screen)));
        assertNull(shadowOf(screen).getNextStartedActivity());
        TestServer.reply("joining_preview", "{'success':'1'}");
        screen.findViewById(R.id.btn_fourth_add_new).performClick();
        TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        AddNewList login = (AddNewList) next(screen, FifthAddNewActivity.class).getSerializableExtra("add_new");
        assertEquals("newbie", login.getUsername());
        assertEquals("3", login.getSecurity());
        assertEquals("SBI", login.getAddNewList().getBank());

        screen.findViewById(R.id.tv_tnc).performClick();
        assertEquals("http://127.0.0.1/tnc", next(screen, WebTermCondition.class).getStringExtra("tnc_url"));
    }

    @Test
    public void stepFourRefusesATakenUsername() {
        TestServer.reply("joining_verify_username", "{'success':'0','response_msg':'Username not available'}");
        FourthAddNewActivity screen = start(FourthAddNewActivity.class, model(THIRD));
        type(screen, R.id.et_username, "asha");
        TestServer.await("joining_verify_username");
        assertEquals("Username not available", LoginFlowTest.snackbar(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wrong).getVisibility());
        screen.findViewById(R.id.btn_fourth_add_new).performClick();
        assertEquals("Username is already registered.Please enter different username.", LoginFlowTest.snackbar(screen));
    }

    @Test
    public void stepFiveSubmitsTheJoiningAndClearsTheDraft() {
        TestServer.reply("joining_submit", "{'success':'1','response_msg':'Welcome aboard'}");
        FifthAddNewActivity screen = start(FifthAddNewActivity.class, model(FOURTH));
        assertEquals("Mr Ravi Kumar", text(screen, R.id.tv_full_name));
        assertEquals("Kochi", text(screen, R.id.tv_city));
        assertEquals("newbie", text(screen, R.id.tv_user_name));
        screen.findViewById(R.id.btn_fifth_add_new).performClick();
        TestServer.Request request = TestServer.await("joining_submit");
        assertEquals("Left", request.fields.get("_placement"));
        assertEquals("Ravi", request.fields.get("_fname"));
        assertEquals("M", request.fields.get("_gender"));
        assertEquals("301", request.fields.get("_city"));
        assertEquals("SBI", request.fields.get("_bank"));
        assertEquals("3", request.fields.get("_securityque"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Welcome aboard", ((TextView) dialog.findViewById(R.id.tv_alert)).getText().toString());
        assertEquals("", new Prefs().getPreferencesString(screen, "first_page"));
        dialog.findViewById(R.id.btn_ok).performClick();
        next(screen, MainActivity.class);
    }

    @Test
    public void stepFiveKeepsTheDraftWhenRefused() {
        TestServer.reply("joining_submit", "{'success':'0','response_msg':'Sponsor is inactive'}");
        FifthAddNewActivity screen = start(FifthAddNewActivity.class, model(FOURTH));
        screen.findViewById(R.id.btn_fifth_add_new).performClick();
        TestServer.await("joining_submit");
        assertEquals("Sponsor is inactive", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
        assertTrue(new Prefs().getPreferencesString(screen, "User_DATA").contains("newbie"));
    }
}
