/*
 * Shows one of two web pages chosen by intent extras. When "url" contains "e-zine", it POSTs the
 * user and device ids as a form to the server's e-zine page, and files downloaded from that page
 * are saved by the system DownloadManager. Otherwise the title is Joining Form and the url is
 * loaded with a GET. When "form_image" is present, the app bar is hidden and that link goes to an
 * external PDF viewer. Two inner WebViewClients route link clicks: whatsapp and mailto links go to
 * other apps, and the e-zine client re-posts the same ids to links on the base host. Back steps
 * through WebView history before closing.
 */
package com.lantefen;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantefen.Http.HttpConstant;
import com.lantefen.Utility.Constraints;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebViewPdf extends AppCompatActivity {
    String form_image,url;
    private WebView webView;
    ProgressBar progress_bar;
    private WebSettings webSettings;
    String postData;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        webView = (WebView) findViewById(R.id.webview_compontent);
        progress_bar=(ProgressBar) findViewById(R.id.pb);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView tv_title=(TextView)findViewById(R.id.tv_title);
        final AppBarLayout appBarLayout=(AppBarLayout)findViewById(R.id.appBar_kyc);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        webView.getSettings().setJavaScriptEnabled(true);
        form_image = getIntent().getExtras().getString("form_image");
        url = getIntent().getExtras().getString("url");
        progress_bar.setVisibility(View.VISIBLE);
        // The incoming url only selects the mode here; it is then replaced by the fixed e-zine
        // endpoint under BASEURL.
        if(url.contains("e-zine")) {
            url=HttpConstant.BASEURL+"e-zine.php?";
            try {
                // URL-encoding each id keeps characters such as & or = inside an id from splitting
                // the form body; UTF-8 is always supported, so the catch is not expected to run.
                postData = "_userid=" + URLEncoder.encode(Constraints.loginId, "UTF-8") + "&_deviceid=" + URLEncoder.encode(Constraints.deviceId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            tv_title.setText("E-Zine");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webSettings = webView.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Each download started from the e-zine page is queued under the same file name in the
            // public Downloads folder, with a notification shown while it runs and after it
            // completes.
            webView.setDownloadListener(new DownloadListener()
            {
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
                {
                    Uri source = Uri.parse(url);
                    DownloadManager.Request request = new DownloadManager.Request(source);
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"E-Zine.pdf");
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);

                }
            });
            webView.setWebViewClient(new WebViewPdf.AppWebViewClient1());
            // postData becomes the POST body, so the page receives the ids as form fields and not
            // in the query string.
            webView.postUrl(url, postData.getBytes());
        }
        else
        {
            tv_title.setText("Joining Form");
        }
        // When form_image is set it is launched even if the e-zine POST has already started, and
        // launchPDF may finish the activity.
        if(form_image!=null)
        {
            appBarLayout.setVisibility(View.GONE);
            launchPDF(form_image);
        }
        else if(url!= null && !url.isEmpty() && !url.contains("e-zine")){
            appBarLayout.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewPdf.AppWebViewClient());
            webView.loadUrl(url);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event)
    {
        // Handles hardware back on key down: goes back in WebView history, or finishes when there
        // is none; returning true stops the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(webView.canGoBack())
                webView.goBack();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean launchPDF(String pdf) {
        if (form_image != null || !form_image.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(pdf), "application/pdf");
            try {
                startActivity(intent);
                finish();
            } catch (ActivityNotFoundException e) {
            }
        }
        return true;
    }

    /**
     * True only when both host and scheme match BASEURL, ignoring case; port and path are not
     * compared. For example, a link on the same host over http, when BASEURL uses https, gives
     * false.
     */
    private static boolean isBaseUrlHost(String url) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(HttpConstant.BASEURL);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }
    public class AppWebViewClient1 extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.contains("whatsapp://") || url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            } else if (isBaseUrlHost(url)) {
                // Re-sends the same id form body, so each page opened on the base host gets the
                // ids, not only the first.
                view.postUrl(url, postData.getBytes());
                return true;
            } else {
                // Links to other hosts load with a plain GET inside this WebView, so the ids are
                // not sent to them.
                view.loadUrl(url);
                return true;
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden after the first page finishes; neither client shows it
            // again for later pages.
            progress_bar.setVisibility(View.GONE);
        }
    }
    public class AppWebViewClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if (url != null && url.contains("whatsapp://") || url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            } else {
                // Every other link stays inside this WebView instead of opening a browser.
                view.loadUrl(url);
                return true;
            }

        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress_bar.setVisibility(View.GONE);
        }
    }
}
