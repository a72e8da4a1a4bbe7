package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.os.Parcel;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.ReferralFriend.ConatctsPojo;
import com.lantefen.ReferralFriend.InviteFriendFragment;
import com.lantefen.ReferralFriend.InviteFriendSuccess;
import com.lantefen.ReferralFriend.MyEarning;
import com.lantefen.ReferralFriend.ReferFriendActivity;
import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    /** The phone's address book as the referral home reads it: two numbers. */
    public static class Phones extends ProspectActivityTest.Contacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            phones.addRow(new Object[]{"9800000001", "Asha K"});
            phones.addRow(new Object[]{"9800000002", "Bala R"});
            return phones;
        }
    }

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
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    static ConatctsPojo contact(String name, String number) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(name);
        parcel.writeString(number);
        parcel.writeString(null);
        parcel.writeByte((byte) 0);
        parcel.setDataPosition(0);
        return ConatctsPojo.CREATOR.createFromParcel(parcel);
    }

    InviteFriendFragment invite() {
        ArrayList<ConatctsPojo> contacts = new ArrayList<>();
        contacts.add(contact("Asha K", "9800000001"));
        contacts.add(contact("Bala R", "9800000002"));
        return Robolectric.buildActivity(InviteFriendFragment.class, new Intent(app, InviteFriendFragment.class)
                .putParcelableArrayListExtra("list", contacts).putExtra("referaltext", "Join me")
                .putExtra("referralspoints", "50").putExtra("referralsCode", "RC1")).setup().get();
    }

    @Test
    public void theDrawerOpensTheReferralHomeWhichInvitesPickedContacts() {
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        Screens.signIn();
        TestServer.reply("refer_a_friend", "{'success':'1','referral_text':'Join me on LanteFen','referral_code':'RC1','referral_points':'50'}");
        TestServer.reply("refer_a_friend_referrals", "{'success':'1','referrals':[{'name':'Chand M','email':'chand@example.com',"
                + "'mobile':'9800000003','city':'Pune','date':'01-02-2024'}]}");
        TestServer.reply("refer_a_friend_phone", "{'success':'1','smssenton':'1','response_msg':'Invitation sent'}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tapDrawerRow(main, "Refer a Friend");
        ReferFriendActivity home = Robolectric.buildActivity(ReferFriendActivity.class,
                TestViews.started(main, ReferFriendActivity.class)).setup().get();
        assertEquals("L1", TestServer.await("refer_a_friend").fields.get("_userid"));
        TestServer.await("refer_a_friend_referrals");
        String shown = TestViews.texts(home);
        assertTrue(shown, shown.contains("Join me on LanteFen") && shown.contains("Chand M"));

        home.findViewById(R.id.btn_invite).performClick();
        Intent invite = TestViews.started(home, InviteFriendFragment.class);
        assertEquals("RC1", invite.getStringExtra("referralsCode"));
        assertEquals("50", invite.getStringExtra("referralspoints"));
        assertEquals("Join me on LanteFen", invite.getStringExtra("referaltext"));
        InviteFriendFragment contacts = Robolectric.buildActivity(InviteFriendFragment.class, invite).setup().get();
        assertEquals("2 CONTACTS", ((TextView) contacts.findViewById(R.id.total_contacts)).getText().toString());
        View row = BusinessLeadTest.row((RecyclerView) contacts.findViewById(R.id.recycleView), 1);
        assertEquals("Bala R", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        row.findViewById(R.id.wrong).performClick();
        contacts.findViewById(R.id.invite_btn).performClick();
        assertTrue(TestServer.await("refer_a_friend_phone").body.contains("[{\"_number\":\"9800000002\",\"_name\":\"Bala R\"}]"));
    }

    @Test
    public void aSearchedContactIsInvited() {
        TestServer.reply("refer_a_friend_phone", "{'success':'1','smssenton':'1','response_msg':'Invitation sent'}");
        InviteFriendFragment activity = invite();
        assertEquals("2 CONTACTS", ((TextView) activity.findViewById(R.id.total_contacts)).getText().toString());
        activity.findViewById(R.id.search_icon).performClick();
        EditText search = activity.findViewById(R.id.et_search_yx);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("ba");
        RecyclerView list = activity.findViewById(R.id.recycleView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = BusinessLeadTest.row(list, 0);
        assertEquals("Bala R", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        row.findViewById(R.id.wrong).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.right_icon).getVisibility());

        activity.findViewById(R.id.invite_btn).performClick();
        TestServer.Request sent = TestServer.await("refer_a_friend_phone");
        assertTrue(sent.body.contains("[{\"_number\":\"9800000002\",\"_name\":\"Bala R\"}]"));
        assertTrue(sent.body.contains("M100"));
        assertEquals(64, sent.headers.get("x-hash").length());
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
        assertEquals("Invitation sent", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
        ok.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inviteWithNoContactCheckedAsksForOne() {
        TestServer.reply("refer_a_friend_phone", "{'success':'1','smssenton':'1','response_msg':'Invitation sent'}");
        InviteFriendFragment activity = invite();
        // The user taps Invite without checking anyone: nothing is sent and a message asks for one.
        activity.findViewById(R.id.invite_btn).performClick();
        assertEquals("Please select atleast one no", LoginFlowTest.snackbar(activity));
        TestServer.waitFor(() -> true);
        assertTrue(TestServer.requests("refer_a_friend_phone").isEmpty());
    }

    @Test
    public void selectAllInvitesEveryoneAndShowsARefusal() {
        TestServer.reply("refer_a_friend_phone", "{'success':'0','response_msg':'Daily limit reached'}");
        InviteFriendFragment activity = invite();
        activity.findViewById(R.id.select_all).performClick();
        activity.findViewById(R.id.invite_btn).performClick();
        TestServer.Request sent = TestServer.await("refer_a_friend_phone");
        assertTrue(sent.body.contains("Asha K") && sent.body.contains("Bala R"));
        assertEquals("Daily limit reached", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString());
    }

    @Test
    public void theConfirmationOffersToInviteMore() {
        InviteFriendSuccess activity = Robolectric.buildActivity(InviteFriendSuccess.class, new Intent(app, InviteFriendSuccess.class)
                .putExtra("nameList", "Asha K, Bala R").putExtra("referaltext", "Join me")
                .putExtra("referralspoints", "50").putExtra("referralsCode", "RC1")).setup().get();
        assertEquals("Asha K, Bala R", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        activity.findViewById(R.id.invite_Contacts).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InviteFriendFragment.class.getName(), next.getComponent().getClassName());
        assertEquals("RC1", next.getStringExtra("referralsCode"));
        assertEquals("Join me", next.getStringExtra("referaltext"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myReferralsAreListedAndDialled() {
        TestServer.reply("refer_a_friend_referrals", "{'success':'1','referrals':[{'name':'Asha K','email':'asha@example.com',"
                + "'mobile':'9800000001','city':'Pune','date':'01-02-2024'}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyEarning()).commitNow();
        assertEquals("M100", TestServer.await("refer_a_friend_referrals").fields.get("_userid"));
        View row = BusinessLeadTest.row((RecyclerView) host.findViewById(R.id.myeditrecycler), 0);
        assertEquals("Asha K", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Pune", ((TextView) row.findViewById(R.id.city)).getText().toString());
        row.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000001", dial.getDataString());
        assertFalse(host.isFinishing());
    }

    @Test
    public void referralWithoutANumberOpensAnEmptyDialer() {
        TestServer.reply("refer_a_friend_referrals", "{'success':'1','referrals':[{'name':'Asha K','email':'asha@example.com',"
                + "'city':'Pune','date':'01-02-2024'}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyEarning()).commitNow();
        TestServer.await("refer_a_friend_referrals");
        // The referral has no mobile; tapping its phone row opens the dialer with no number.
        View row = BusinessLeadTest.row((RecyclerView) host.findViewById(R.id.myeditrecycler), 0);
        row.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:", dial.getDataString());
    }
}
