/*
 * Opens one item's detail page in a WebView by posting a form-encoded body to
 * Dgt_growth_details.php under HttpConstant.BASEURL. The body is built from the item id, the
 * access key, the shared device id and the login id. The item id, access key and title come from
 * the launching intent. AppWebViewClient1 sends WhatsApp and mailto links to outside apps,
 * re-posts the same body for links on the base scheme and host, and loads other links with a plain
 * GET. The loader overlay stays up until a page finishes.
 */
package com.lantefen;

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

public class DGTWebView extends AppCompatActivity {


    CoordinatorLayout cl_schedule_training;
    RelativeLayout rl_LoaderSecondStepAddNew;
    ProgressBar progress_bar;
    WebView course_webview;
    AppCompatActivity appCompatActivity = this;
    Context context = this;
    /**
     * postData is built once in call_allpages and reused for every same-host link the page
     * follows.
     */
    String dgtId, dgt_accessKey1, dgt_detail_title1, postData, url;
    TextView tv_title;

    private WebSettings webSettings;
    ActionBar actionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dgtweb_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Toolbar navigation and the home menu item both go through onBackPressed.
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

        // The action bar title is blanked because the item title is shown in tv_title instead.
        actionBar.setTitle("");
        // The caller must supply the "dgt_id", "dgt_accessKey" and "dgt_detail_title" extras.
        dgtId = getIntent().getExtras().getString("dgt_id");
        dgt_accessKey1 = getIntent().getExtras().getString("dgt_accessKey");
        dgt_detail_title1 = getIntent().getExtras().getString("dgt_detail_title");

        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);

        course_webview = (WebView) findViewById(R.id.course_webview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        progress_bar = (ProgressBar) findViewById(R.id.pb);
        tv_title.setText(dgt_detail_title1);
        call_allpages();
    }


    @Override
    public void onBackPressed() {


        super.onBackPressed();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*
    call all pages
     */
    public void call_allpages() {

        url = HttpConstant.BASEURL + "Dgt_growth_details.php";

        try {
            // Device and login ids are URL-encoded as UTF-8, and the access key and id are
            // appended as given. Java always supports UTF-8, so the catch branch does not run in
            // practice.
            postData = "&_deviceid=" + URLEncoder.encode(Constraints.deviceId, "UTF-8")
                    + "&_userid=" + URLEncoder.encode(Constraints.loginId, "UTF-8")
                    + "&_access_key=" + dgt_accessKey1
                    + "&_dgtid=" + dgtId;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        course_webview.setVisibility(View.VISIBLE);
        // Scripts and DOM storage are enabled for the page, and LOAD_NO_CACHE makes each load
        // fetch from the network.
        course_webview.getSettings().setJavaScriptEnabled(true);
        course_webview.getSettings().setDomStorageEnabled(true);
        course_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings = course_webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        course_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        course_webview.setWebViewClient(new AppWebViewClient1());
        // Sends the body as a POST using the bytes of postData in the platform default charset.
        course_webview.postUrl(url, postData.getBytes());
    }


    /**
     * Returns true only when the target's scheme and host both equal BASEURL's, ignoring case, and
     * false whenever BASEURL lacks a host or scheme.
     */
    private boolean isBaseHost(String target) {
        Uri base = Uri.parse(HttpConstant.BASEURL);
        Uri dest = Uri.parse(target);
        return base.getHost() != null && base.getScheme() != null
                && base.getHost().equalsIgnoreCase(dest.getHost())
                && base.getScheme().equalsIgnoreCase(dest.getScheme());
    }


    /*
        views all pages inside the webview
         */
    public class AppWebViewClient1 extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every branch returns true, so the client decides each navigation itself and the
            // WebView never follows a link on its own.
            if (url != null && url.contains("whatsapp://") || url.contains("mailto:")) {

                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                return true;
            } else if (isBaseHost(url)) {
                // Same-host pages are posted with the original body, so each page there receives
                // the same ids and access key.
                view.postUrl(url, postData.getBytes());
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the loader after each finished page, including pages reached by following
            // links.
            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
        }

    }

}
