package com.lantefen.MFAAcademy.About;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Http.HttpConstant;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class About_Academy_Activity extends AppCompatActivity {

    AppCompatActivity appCompatActivity = this;
    Context context = this;
    ActionBar actionBar;
    CoordinatorLayout cl_schedule_training;
    RelativeLayout rl_LoaderSecondStepAddNew, rl_next, rl_prev;
    ProgressBar progress_bar;
    private WebSettings webSettings;
    WebView course_webview;
    TextView tv_title;

    /**
     * postData holds the form body for the first load, and the WebViewClient sends it again with
     * every in-app link.
     */
    String postData,url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__academy_);

        Toolbar toolbar = findViewById(R.id.toolbar);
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

        call_allpages();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public void call_allpages() {
        // The "?" ends the URL, but the parameters go in the POST body built below rather than in
        // the query string.
        url = HttpConstant.BASEURL + "academy_about.php?";

        try {

            // Device and user ids are URL-encoded as UTF-8, and the language value is appended
            // without encoding.
            postData = "&_deviceid=" + URLEncoder.encode(Constraints.deviceId, "UTF-8") +
                    "&_userid=" + URLEncoder.encode(Constraints.loginId, "UTF-8") +
                    "&_access_key=" + "" +
                    "&_lang=" + Constraints.ACADEMY_LANGUAGE;

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this handler exists to
            // satisfy the checked exception.
            e.printStackTrace();
        }


        // The loader stays visible until onPageFinished hides it.
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        course_webview.setVisibility(View.VISIBLE);
        course_webview.getSettings().setJavaScriptEnabled(true);
        course_webview.getSettings().setDomStorageEnabled(true);
        course_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings = course_webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.
                NARROW_COLUMNS);


        // LOAD_NO_CACHE makes every load fetch from the network, so the page always reflects the
        // current server state.
        course_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        course_webview.setWebViewClient(new AppWebViewClient1());
        // postUrl sends the body with the POST method, and getBytes encodes it with the platform
        // default charset.
        course_webview.postUrl(url, postData.getBytes());

    }

    private boolean isAppUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(HttpConstant.BASEURL);
        return target.getScheme() != null && target.getHost() != null
                && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    public class AppWebViewClient1 extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // WhatsApp and mail links go to external apps; everything else is posted with the session data
            if (url != null && url.contains("whatsapp://") || url.contains("mailto:")) {
                // The link is handed to whichever app handles ACTION_VIEW for it, and the WebView
                // stays on the current page.
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else if (isAppUrl(url)) {

                // Same-server pages are POSTed with the session body again, so the server gets the
                // ids on every navigation.
                view.postUrl(url, postData.getBytes());

                return true;
            } else {

                // Links to other hosts load in the same WebView by plain GET. Returning true in
                // every branch means the WebView never follows a link on its own.
                view.loadUrl(url);

                return true;
            }

        }


        @Override

        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view,url);

            // This hides the loader on each finished page, including pages reached through later
            // links.
            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);


        }


    }
}
