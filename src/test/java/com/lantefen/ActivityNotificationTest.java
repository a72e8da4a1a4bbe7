package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lantefen.MFAAcademy.AcademyDashboardTest;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The notifications, opened from the bell (isfrom: the type tab to show). */
@RunWith(RobolectricTestRunner.class)
public class ActivityNotificationTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        Prefs prefs = new Prefs();
        prefs.setPreferencesString(RuntimeEnvironment.getApplication(), "login_id", "M100");
        prefs.setPreferencesString(RuntimeEnvironment.getApplication(), "deviceId", "dev1");
        TestServer.reply("user_notifications_new_read", "{'success':'1','response_msg':'read'}");
    }

    ActivityNotification open(boolean types) {
        if (types) {
            // The notification types, as the dashboard keeps them from its notification reply.
            RuntimeEnvironment.getApplication().getSharedPreferences("LanteFen", 0).edit().putString(Constraints.NotiList,
                    "[{'name':'All','image':'notifications_img_all'},{'name':'Offers','image':'notifications_img_offers'}]".replace('\'', '"')).commit();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNotification.class).putExtra("isfrom", 0);
        ActivityNotification activity = Robolectric.buildActivity(ActivityNotification.class, intent).setup().get();
        assertEquals("M100", TestServer.await("user_notifications_new_read").fields.get("_userid"));
        return activity;
    }

    @Test
    public void readsNotificationsAndJumpsToTheirScreens() {
        TestServer.reply("user_notifications_new", "{'success':'1','total_notifications':2,'notification_data':["
                + "{'title':'Payout','message':'TDS report ready','time':'10:00','month':'June','image':'','activity':'tds_report','text_popup_text':'<b>Details</b> inside'},"
                + "{'title':'Offer','message':'New offer','time':'11:00','month':'','image':'http://127.0.0.1/offer.jpg','activity':'none','text_popup_text':''}]}");
        ActivityNotification activity = open(true);
        TestServer.Request request = TestServer.await("user_notifications_new");
        assertEquals("All", request.fields.get("_type"));
        assertEquals("0", request.fields.get("_offset"));
        View first = AcademyDashboardTest.row(activity.findViewById(R.id.rv_notification), 0).itemView;
        assertTrue(ScreenText.shows(first, "TDS report ready"));
        assertTrue(ScreenText.shows(first, "June"));
        first.findViewById(R.id.cv_kyc_manager).performClick();
        Intent tds = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinancialManagerActivity.class.getName(), tds.getComponent().getClassName());
        assertEquals(3, tds.getIntExtra("ARG_PAGE", -1));
        first.findViewById(R.id.ll_view_more).performClick();
        assertEquals("Details inside", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString());

        AcademyDashboardTest.row(activity.findViewById(R.id.rv_notification), 1).itemView.findViewById(R.id.iv_bigIcon).performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomNotificationImage.class.getName(), zoom.getComponent().getClassName());
        assertEquals("http://127.0.0.1/offer.jpg", zoom.getStringExtra("list"));

        AcademyDashboardTest.row(activity.findViewById(R.id.rv_notification1), 1).itemView.performClick();
        TestServer.waitFor(() -> TestServer.requests("user_notifications_new").size() == 2);
        assertEquals("Offers", TestServer.await("user_notifications_new").fields.get("_type"));
    }

    @Test
    public void fetchesNothingWithoutTypesAndKeepsTheListOnARefusal() {
        open(false);
        assertTrue(TestServer.requests("user_notifications_new").isEmpty());

        TestServer.reply("user_notifications_new", "{'success':'0','response_msg':'Try later'}");
        ActivityNotification activity = open(true);
        TestServer.await("user_notifications_new");
        assertEquals(0, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.rv_notification)).getAdapter().getItemCount());
    }
}
