/*
 * Shows a report page in a WebView. The activity takes the page path and heading from intent
 * extras, then posts the device id and login id to HttpConstant.BASEURL plus that path.
 * AppWebViewClient1 routes later links: whatsapp and mailto go to outside apps, pages with the
 * base URL's scheme, host and port are posted again with the same body, and any other URL is
 * loaded with a plain GET. The loader overlay appears when loading starts and is hidden when a
 * page finishes.
 */
package com.lantefen;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Http.HttpConstant;
import com.lantefen.Utility.Constraints;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SaleReportGraphWebActivity extends AppCompatActivity {

    AppCompatActivity appCompatActivity = this;
    Context context = this;
    CoordinatorLayout cl_schedule_training;
    RelativeLayout rl_LoaderSecondStepAddNew, rl_prev, rl_next;
    WebView course_webview;
    TextView tv_title;
    ProgressBar progress_bar;
    String postData, url;
    String report_url, header_title;
    ActionBar actionBar;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_report_graph_web);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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

        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        course_webview = (WebView) findViewById(R.id.course_webview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        progress_bar = (ProgressBar) findViewById(R.id.pb);
        // Nothing loads and the title stays unset unless "report_url" is present. getExtras() must
        // be non-null.
        report_url = getIntent().getExtras().getString("report_url");
        header_title = getIntent().getExtras().getString("title");
        if (report_url != null) {
            tv_title.setText(header_title);
            call_allpages();
        }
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

    // web view
    public void call_allpages() {
        url = HttpConstant.BASEURL + report_url;
        try {
            // URLEncoder turns a space into "+", so a device id of "ab c" is sent as
            // "_deviceid=ab+c". The body begins with "&".
            postData = "&_deviceid=" + URLEncoder.encode(Constraints.deviceId, "UTF-8") + "&_userid=" + URLEncoder.encode(Constraints.loginId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        course_webview.setVisibility(View.VISIBLE);
        // JavaScript and DOM storage are turned on so the report page's scripts can run.
        course_webview.getSettings().setJavaScriptEnabled(true);
        course_webview.getSettings().setDomStorageEnabled(true);
        course_webview.getSettings().setPluginState(WebSettings.PluginState.ON);

        webSettings = course_webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // LOAD_NO_CACHE makes each load ignore the cache and fetch from the network.
        course_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        course_webview.setWebViewClient(new AppWebViewClient1());
        // The body is sent as POST bytes. After URL encoding, it holds only ASCII characters.
        course_webview.postUrl(url, postData.getBytes());
    }

    public class AppWebViewClient1 extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // These links open through an ACTION_VIEW intent. If no app handles them, the
            // exception is printed, and true is still returned, so the WebView does not navigate.
            if (url != null && url.contains("whatsapp://") ||
                    url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;

            } else if (isBaseHost(url)) {

                // Pages on the same origin are posted again with the same device and user body, so
                // each of them receives those parameters.
                view.postUrl(url, postData.getBytes());
                return true;
            } else {

                // Other URLs are loaded by a plain GET in this same WebView. True is returned
                // because the load has already been started here.
                view.loadUrl(url);
                return true;
            }

        }

        private boolean isBaseHost(String url) {
            Uri base = Uri.parse(HttpConstant.BASEURL);
            Uri target = Uri.parse(url);
            return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                    && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                    && target.getPort() == base.getPort();
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            // Runs on every finished page. Only call_allpages shows the loader, so later
            // navigations never bring it back.
            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
        }
    }
}
