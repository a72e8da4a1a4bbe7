package com.lantefen;

import static com.lantefen.DownloadsTest.open;
import static com.lantefen.DownloadsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class SalesMaterialTest {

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
    public void presentationsDownloadTheChosenFile() {
        TestServer.reply("downloads", "{'success':'1','gallery':[{'name':'Plan','files':[{'name':'Plan deck','url':'http://files.test/plan.pptx','type':'PPTX','size':'3 MB'}]},"
                + "{'name':'Catalogue','size':'','files':[{'name':'Catalogue EN','url':'http://files.test/en.pdf','type':'PDF','size':'1 MB'},"
                + "{'name':'Catalogue HI','url':'http://files.test/hi.pdf','type':'PDF','size':'2 MB'}]}]}");
        DownloadActivity activity = open(DownloadActivity.class);
        TestServer.waitFor(() -> TestServer.requests("downloads").size() == 2);
        java.util.Set<String> cats = new java.util.HashSet<>();
        for (TestServer.Request r : TestServer.requests("downloads")) {
            cats.add(r.fields.get("_cat"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("business_presentation", "product_presentation")), cats);
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.rv_product_representation);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("Plan", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.btn_submit_password).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://files.test/plan.pptx", request.getUri().toString());
        assertTrue(request.getDestination().toString().endsWith("Plan deck.pptx"));

        // Another row sends the file picked in its own spinner.
        row = list.getChildAt(1);
        ((Spinner) row.findViewById(R.id.sp_traing)).setSelection(1);
        row.findViewById(R.id.btn_submit_password).performClick();
        assertEquals("http://files.test/hi.pdf", shadowOf(downloads.getRequest(1)).getUri().toString());
    }

    @Test
    public void productVideosFilterByLanguageAndPlay() {
        TestServer.reply("videos", "{'success':'1','Product_Lang_Filter':1,'Product_Lang':['en','hi'],'Corporate_Lang_Filter':0,'ProductVideo':["
                + "{'Video_Title':'Intro','Video_Lang':'en','Video_Id':'v1','Url':'https://youtu.be/v1'},"
                + "{'Video_Title':'Parichay','Video_Lang':'hi','Video_Id':'v2','Url':'https://youtu.be/v2'}]}");
        DownloadActivity activity = open(DownloadActivity.class, "isfrom", "videos");
        TestServer.await("videos");
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_spinner).getVisibility());
        Spinner spinner = page.findViewById(R.id.sp_traing);
        assertEquals(3, spinner.getCount());
        spinner.setSelection(2);
        TestServer.waitFor(() -> true);
        RecyclerView list = page.findViewById(R.id.rv_product_representation);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("Parichay", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.iv_yt_logo).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertTrue(player.getDataString().contains("v=v2"));
    }
}
