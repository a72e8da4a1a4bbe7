/*
 * Shows a course synopsis page inside a WebView. onCreate reads the course id and title from the
 * launching intent's extras, shows the title, and then calls call_allpages, which builds a form
 * body and POSTs it to the synopsis endpoint. The inner WebViewClient keeps navigation inside the
 * view: it re-posts the same stored body for links under the base URL, hands whatsapp and mailto
 * links to other apps, and hides the loader overlay when a page finishes. Because postData is
 * shared by the first load and later in-app navigation, call_allpages must run before any link is
 * followed.
 */
package com.lantefen.MFAAcademy.JoinAcademy;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Http.HttpConstant;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Know_MoreActivity extends AppCompatActivity {
    ActionBar actionBar;
    AppCompatActivity appCompatActivity;
    int count = 1;
    CoordinatorLayout cl_schedule_training;
    Dialog dialog;
    Context context;
    RelativeLayout rl_next,rl_prev;
    TextView no_pages_text;
    Button bt_save;
    WebView course_webview;
    /**
     * Form body built once in call_allpages and sent again with every in-app request under the
     * base URL, so each such page receives the same device, user, course, key and language fields.
     */
    String postData;
    String url;
    RelativeLayout rl_LoaderSecondStepAddNew;
    ProgressBar progress_bar;
    private WebSettings webSettings;
    String course_id ="";
    TextView tv_title;
    String course_name ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know__more);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar.setTitle("");
        cl_schedule_training = findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        course_webview = findViewById(R.id.course_webview);
        tv_title = findViewById(R.id.tv_title);
        progress_bar = findViewById(R.id.pb);
        // The launching intent is expected to carry both the course_id and title_join11 string
        // extras.
        course_id = getIntent().getExtras().getString("course_id");
        course_name= getIntent().getExtras().getString("title_join11");
        tv_title.setText(course_name);
        // Runs last so that course_id is already read when it is appended to the request body.
        call_allpages();
    }
    @Override
    public void onBackPressed() {
      super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled by setDisplayHomeAsUpEnabled, handled the same
        // way as the toolbar's navigation listener.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void call_allpages()
    {
        url = HttpConstant.BASEURL + "academy_course_synopsis.php?";
        try {

            // The body begins with an ampersand, as in "&_deviceid=...&_userid=...". Only the
            // device and user ids go through URLEncoder; the course id, access key and language
            // are appended as they are.
            postData ="" +
                    "&_deviceid=" + URLEncoder.encode(Constraints.deviceId, "UTF-8") +
                    "&_userid=" + URLEncoder.encode(Constraints.loginId, "UTF-8") +
                    "&_courseid=" + course_id +
                    "&_access_key=" + Constraints.ACADEMY_ACCESS_KEY +
                    "&_lang=" + Constraints.ACADEMY_LANGUAGE;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The loader overlay shown here stays visible until onPageFinished hides it.
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        course_webview.setVisibility(View.VISIBLE);
        course_webview.getSettings().setJavaScriptEnabled(true);
        course_webview.getSettings().setDomStorageEnabled(true);
        course_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings = course_webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached copies.
        course_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        course_webview.setWebViewClient(new AppWebViewClient1());
        course_webview.postUrl(url, postData.getBytes());
    }
    public class AppWebViewClient1 extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The check matches these schemes anywhere in the URL and opens them with ACTION_VIEW.
            // If no app can handle the link, the exception is ignored, and the WebView still does
            // not navigate because true is returned.
            if (url.contains("whatsapp://") || url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            } else if (url.startsWith(HttpConstant.BASEURL))
                view.postUrl(url, postData.getBytes());
            else
                view.loadUrl(url);
            // Every branch returns true, so the WebView never loads a URL on its own. Base-URL
            // links are re-posted with the stored body, and any other link is loaded as a plain
            // GET in this view.
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, but only call_allpages shows the overlay, so after the
            // first load it stays hidden during later navigation.
            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
        }
    }
}
