package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KYCManagerActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        Constraints.loginId = "M1001";
    }

    @Test
    public void listsTheFormsAndOpensThem() {
        TestServer.reply("kyc_form", "{'success':'1','kyc_self_approved_remarks':'Self attested','kyc_form_download':'',"
                + "'kyc_data':[{'form_id':'2','form_name':'PAN card','form_details':'Front side','form_doc_status':'0'},"
                + "{'form_id':'3','form_name':'Address proof','form_doc_status':'1','form_verification_status':'1',"
                + "'form_self_approved':'0','form_image':''}]}");
        // With unread notifications the badge shows, and the forms list still gets the screen.
        new com.lantefen.Utility.Prefs().setPreferencesInt(org.robolectric.RuntimeEnvironment.getApplication(), Constraints.UnRead, 2);
        KYCManagerActivity screen = Robolectric.buildActivity(KYCManagerActivity.class).setup().get();
        assertEquals("M1001", TestServer.await("kyc_form").fields.get("_userid"));
        assertEquals("2", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        TestViews.assertShown(screen, R.id.rv_kyc_manager);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_kyc_manager);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_kyc_download).getVisibility());
        View pending = list.getChildAt(0);
        assertEquals("PAN card", ((TextView) pending.findViewById(R.id.tv_title)).getText().toString());
        pending.performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals("2", form.getStringExtra("form_id"));

        list.getChildAt(1).performClick();
        Intent uploaded = shadowOf(screen).getNextStartedActivity();
        assertEquals("Self attested", uploaded.getStringExtra("kyc_self_approved_remarks"));
        NewKyCActivity document = Robolectric.buildActivity(NewKyCActivity.class, uploaded).setup().get();
        assertEquals("Address proof", ((TextView) document.findViewById(R.id.tv_form_name)).getText().toString());
        assertEquals(View.VISIBLE, document.findViewById(R.id.ll_uploaded).getVisibility());
        assertEquals(R.drawable.rght, shadowOf(((android.widget.ImageView) document.findViewById(R.id.iv_verified)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTheRefusal() {
        TestServer.reply("kyc_form", "{'success':'0','response_msg':'KYC is closed'}");
        KYCManagerActivity screen = Robolectric.buildActivity(KYCManagerActivity.class).setup().get();
        TestServer.await("kyc_form");
        assertEquals("KYC is closed", LoginFlowTest.snackbar(screen));
    }
}
