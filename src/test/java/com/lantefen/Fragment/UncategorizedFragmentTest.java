package com.lantefen.Fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantefen.BusinessLeadTest;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.Utility.Constraints;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UncategorizedFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void uncategorisedProspectsAreListed() {
        TestServer.reset();
        Constraints.loginId = "M100";
        TestServer.reply("plm_prospects", "{'success':'1','plm_menu':[{'contact_name':'Asha K','contact_mobile':'9800000001',"
                + "'contact_disposition':'Not called'}]}");
        // ProspectActivity shows it as its fourth tab.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UncategorizedFragment()).commitNow();
        TestServer.Request request = TestServer.await("plm_prospects");
        Map<String, String> sent = request.fields;
        assertEquals("0", sent.get("_phase"));
        assertEquals("0", sent.get("_offset"));
        assertEquals("M100", sent.get("_userid"));
        // The signature is made over these fields and the request time sent with them.
        HttpConstant.TimeStamp = request.headers.get("api-request-time");
        new AuthenticationClass(null).testApiCall(sent);
        assertEquals(HttpConstant.Signature, request.headers.get("x-hash"));
        View row = BusinessLeadTest.row((RecyclerView) host.findViewById(R.id.prospects_uncat_recylerview), 0);
        assertEquals("Asha K", ((TextView) row.findViewById(R.id.txt_name_val)).getText().toString());
        assertEquals("Not called", ((TextView) row.findViewById(R.id.txt_dispos_val)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.rl_LoaderSecondStepAddNew).getVisibility());
    }
}
