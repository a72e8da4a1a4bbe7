package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.Service.DownloadAllService;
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
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        Constraints.loginId = "M1001";
        Constraints.isApplyFilter = false;
        Constraints.isApplySearch = false;
        Constraints.SearchName = "";
        Constraints.SearchId = "";
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The item views of a list, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void downloadsLibraryOpensAGroup() {
        TestServer.reply("downloads_new", "{'success':'1','downloads':[{'name':'Forms','api_url':'_page=list&_cat=7'}]}");
        ActivityDownloadMain activity = open(ActivityDownloadMain.class, "isfrom", "downloads");
        TestServer.Request request = TestServer.await("downloads_new");
        assertEquals("downloads", request.fields.get("_page"));
        assertEquals("M1001", request.fields.get("_userid"));
        assertEquals(64, request.headers.get("x-hash").length());
        assertEquals("Downloads", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View row = row(activity, R.id.recycler_view, 0);
        assertEquals("Forms", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.rl_parent).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDownloadMainSub.class.getName(), next.getComponent().getClassName());
        assertEquals("_page=list&_cat=7", next.getStringExtra("url"));
        assertEquals("downloads", next.getStringExtra("click_type"));
    }

    @Test
    public void businessToolsListOrItsRefusal() {
        TestServer.reply("business_tools", "{'success':'1','downloads':[{'name':'Planner','api_url':'_tool=1&_cat=2'}]}");
        ActivityDownloadMain activity = open(ActivityDownloadMain.class, "isfrom", "tools");
        assertFalse(TestServer.await("business_tools").fields.containsKey("_page"));
        assertEquals("Business Tool", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        TestServer.reset();
        TestServer.reply("business_tools", "{'success':'0','response_msg':'No tools for you'}");
        activity = open(ActivityDownloadMain.class, "isfrom", "tools");
        TestServer.await("business_tools");
        assertTrue(shows(activity.findViewById(R.id.cl_schedule_training), "No tools for you"));
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void downloadGroupListsFilesAndHandsOnSearchAndFilter() {
        TestServer.reply("downloads_list", "{'success':'1','downloads_total':'1','api_type':'all','search_by_products_count':'0',"
                + "'search_filters':[],'search_by_products':[],"
                + "'downloads':[{'name':'Price list','format':'PDF','size':'1 MB','download_url':'http://files.test/p.pdf'}]}");
        ActivityDownloadMainSub activity = open(ActivityDownloadMainSub.class, "url", "_page=list&_cat=7", "name", "Forms", "click_type", "downloads");
        TestServer.Request request = TestServer.await("downloads_list");
        assertEquals("7", request.fields.get("_cat"));
        assertEquals("0", request.fields.get("_offset"));
        assertEquals("", request.fields.get("_search_by_text"));
        TestViews.assertShown(activity, R.id.recycler_view);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount());
        TestViews.assertShown(activity, R.id.img_search);
        View row = row(activity, R.id.recycler_view, 0);
        assertEquals("Price list", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.btn_submit_download).performClick();
        assertEquals(1, shadowOf((android.app.DownloadManager) activity.getSystemService(Application.DOWNLOAD_SERVICE)).getRequestCount());

        activity.findViewById(R.id.img_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDownloadSearch.class.getName(), search.getComponent().getClassName());
        assertEquals("_cat", search.getStringExtra("requestId_key"));
        activity.findViewById(R.id.img_filter).performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDownloadFilter.class.getName(), filter.getComponent().getClassName());
        assertEquals("0", filter.getStringExtra("searchCount"));

        // What the filter screen hands back reloads the list with it.
        Constraints.isApplyFilter = true;
        Constraints.dataSearchFilters = "3,4";
        activity.onResume();
        request = TestServer.await("downloads_list");
        assertEquals("3,4", request.fields.get("_search_filters"));
        assertEquals("filter", request.fields.get("_type"));
    }

    @Test
    public void filterTappedBeforeTheListLoadsDoesNothing() {
        // The user taps the filter icon before the list comes in, and again once its request has
        // failed: nothing opens.
        ActivityDownloadMainSub activity = open(ActivityDownloadMainSub.class, "url", "_page=list&_cat=7", "name", "Forms", "click_type", "downloads");
        activity.findViewById(R.id.img_filter).performClick();
        TestServer.await("downloads_list");
        activity.findViewById(R.id.img_filter).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void voiceSearchAsksAndSearches() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.reply("downloads_list", "{'success':'1','downloads_total':'0','downloads':[]}");
        ActivityDownloadMainSub activity = open(ActivityDownloadMainSub.class, "url", "_page=list&_cat=7", "name", "Forms", "click_type", "downloads");
        TestServer.await("downloads_list");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_title_noresult).getVisibility());
        TestServer.reset();
        TestServer.reply("downloads_list", "{'success':'1','downloads_total':'0','downloads':[]}");

        activity.findViewById(R.id.img_search1).performClick();
        TestViews.assertShown(activity, R.id.recognition_view);
        TestViews.assertShown(activity, R.id.cross);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("pumps")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to search pumps", ((TextView) dialog.findViewById(R.id.tv_alert)).getText().toString());
        dialog.findViewById(R.id.btn_yes).performClick();
        TestServer.Request request = TestServer.await("downloads_list");
        assertEquals("pumps", request.fields.get("_search_by_text"));
        assertEquals("search", request.fields.get("_type"));
    }

    @Test
    public void toolGroupDownloadsAllItsFiles() {
        TestServer.reply("business_tools", "{'success':'1','downloads':[{'name':'Kit','api_url':'_tool=1&_cat=2&_sub=3',"
                + "'button_list':[{'display':'1','name':'Download all','api_url':'_a=1&_b=2&_c=3&_d=4'}]}]}");
        TestServer.reply("business_all_list", "{'success':'1','downloads':[{'name':'Kit','format':'PDF','download_url':'http://files.test/k.pdf'}]}");
        ActivityDownloadMainSub activity = open(ActivityDownloadMainSub.class, "url", "_tool=1&_cat=2", "name", "Tools", "click_type", "tools");
        TestServer.Request request = TestServer.await("business_tools");
        assertEquals("1", request.fields.get("_tool"));
        assertEquals("2", request.fields.get("_cat"));
        assertEquals(View.GONE, activity.findViewById(R.id.img_filter).getVisibility());
        View row = row(activity, R.id.recycler_view, 0);

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDownloadMainSubsub.class.getName(), next.getComponent().getClassName());
        assertEquals("_tool=1&_cat=2&_sub=3", next.getStringExtra("url"));

        ViewGroup buttons = row.findViewById(R.id.ll_buttons);
        buttons.getChildAt(0).performClick();
        request = TestServer.await("business_all_list");
        assertEquals("4", request.fields.get("_d"));
        assertTrue(new Prefs().getPreferencesString(activity, "download_data_tool").contains("k.pdf"));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadAllService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadAllService.class, service).create().startCommand(0, 1);
        assertEquals(1, shadowOf((android.app.DownloadManager) activity.getSystemService(Application.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void deeperLevelsSendTheirPairs() {
        TestServer.reply("business_list", "{'success':'1','downloads_total':'1','downloads':[{'name':'Sheets','api_url':'_a=1&_b=2&_c=3&_d=4'}]}");
        ActivityDownloadMainSubsub activity = open(ActivityDownloadMainSubsub.class, "url", "_tool=1&_cat=2&_sub=3", "name", "Kit");
        TestServer.Request request = TestServer.await("business_list");
        assertEquals("2", request.fields.get("_cat"));
        assertEquals("3", request.fields.get("_sub"));
        row(activity, R.id.recycler_view, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDownloadMainSubsubSub.class.getName(), next.getComponent().getClassName());

        TestServer.reply("downloads_new", "{'success':'1','downloads':[{'name':'Sheet 1','format':'PDF','download_url':'http://files.test/s.pdf'}]}");
        ActivityDownloadMainSubsubSub last = Robolectric.buildActivity(ActivityDownloadMainSubsubSub.class, next).setup().get();
        request = TestServer.await("downloads_new");
        assertEquals("1", request.fields.get("_a"));
        assertEquals("4", request.fields.get("_d"));
        assertEquals("Sheet 1", ((TextView) row(last, R.id.recycler_view, 0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void productSearchPicksAFile() {
        TestServer.reply("downloads_list_search", "{'success':'1','search_data':[{'id':'55','name':'Pump manual','type':'pdf'}]}");
        ActivityDownloadSearch activity = open(ActivityDownloadSearch.class, "requestId_key", "_cat", "requestId_value", "7");
        EditText field = activity.findViewById(R.id.auto_search);
        field.setText("p");
        field.setText("");
        activity.findViewById(R.id.imageView).performClick();
        assertFalse(activity.isFinishing());
        assertTrue(TestServer.requests("downloads_list_search").isEmpty());

        field.setText("pump");
        TestServer.Request request = TestServer.await("downloads_list_search");
        assertEquals("pump", request.fields.get("_search_by_text"));
        assertEquals("7", request.fields.get("_cat"));
        View row = row(activity, R.id.autoSearchList, 0);
        ((TextView) row.findViewById(R.id.tv_page)).performClick();
        assertEquals("55", Constraints.SearchId);
        assertEquals("pdf", Constraints.SearchType);
        assertTrue(Constraints.isApplySearch);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterHandsBackTheCheckedIds() {
        com.lantefen.Model.SearchCatMain group = new com.google.gson.Gson().fromJson(
                "{'name':'Type','filter_data':[{'id':'3','name':'PDF','checked':'0'},{'id':'4','name':'Video','checked':'0'}]}",
                com.lantefen.Model.SearchCatMain.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDownloadFilter.class)
                .putExtra("data_list", (Serializable) new ArrayList<>(Arrays.asList(group)))
                .putExtra("search_by_product_list", new ArrayList<>())
                .putExtra("key1", "_cat").putExtra("value1", "7").putExtra("searchCount", "0");
        ActivityDownloadFilter activity = Robolectric.buildActivity(ActivityDownloadFilter.class, intent).setup().get();
        View outer = row(activity, R.id.rv_filters, 0);
        RecyclerView boxes = outer.findViewById(R.id.rv_checkbox);
        boxes.measure(0, 0);
        boxes.layout(0, 0, 1000, 1000);
        ((CheckBox) boxes.getChildAt(1).findViewById(R.id.cb_category)).performClick();
        activity.findViewById(R.id.tv_apply).performClick();
        assertEquals("4", Constraints.dataSearchFilters);
        assertTrue(Constraints.isApplyFilter);
        assertTrue(activity.isFinishing());
    }
}
