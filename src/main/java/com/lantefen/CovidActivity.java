/*
 * Shows COVID safety content in a WebView in English or Hindi, with tabs to switch language and
 * buttons to download or share the PDF link for that language. The page URLs, the PDF URLs and the
 * title come from intent extras. Every page load POSTs postData, which is built from
 * Constraints.loginId and Constraints.deviceId. The type field ("1" for English, "2" for Hindi)
 * records the selected tab and chooses which PDF URL the download and share buttons use.
 * AppWebViewClient1 hands whatsapp and mailto links to other apps. Links on the same host as
 * either page URL are re-posted with postData, and all other links load as plain GET inside the
 * WebView.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CovidActivity extends AppCompatActivity implements View.OnClickListener {


    ImageView share_image, download_image;
    String code_english_url, code_hindi_url, code_honor_title, covid_eng_down_url, covid_hin_down_url;
    Context context = this;

    View english_view, hindi_view;
    PhotoView image_code;
    TextView tv_title;
    ProgressBar progressbar;
    RelativeLayout rl_english, rl_hindi, rl_LoaderSecondStepAddNew;
    AppCompatActivity appCompatActivity = this;
    WebView activity_webview;
    WebSettings webSettings;
    /**
     * type starts at "1", matching the English page that onCreate loads first.
     */
    String postData, type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        rl_english = findViewById(R.id.rl_english);
        rl_hindi = findViewById(R.id.rl_hindi);
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        hindi_view = findViewById(R.id.hindi_view);
        english_view = findViewById(R.id.english_view);
        image_code = findViewById(R.id.image_code);
        tv_title = findViewById(R.id.tv_title);
        download_image = findViewById(R.id.download_image);
        share_image = findViewById(R.id.share_image);
        activity_webview = findViewById(R.id.activity_webview);
        progressbar = findViewById(R.id.pb);
        rl_english.setOnClickListener(this);
        rl_hindi.setOnClickListener(this);
        download_image.setOnClickListener(this);
        share_image.setOnClickListener(this);
        // The extras must be present, since getExtras() is dereferenced directly; missing
        // individual keys give null strings.
        code_english_url = getIntent().getExtras().getString("covid_english_url");
        code_hindi_url = getIntent().getExtras().getString("covid_hindi_url");

        code_honor_title = getIntent().getExtras().getString("covid_honor_title");

        covid_hin_down_url = getIntent().getExtras().getString("covid_hin_down_url");
        covid_eng_down_url = getIntent().getExtras().getString("covid_eng_down_url");

        tv_title.setText(code_honor_title);
        try {
            // The form body carries the URL-encoded user and device ids, so it must be built
            // before any loadWebView call uses it.
            postData = "_userid=" + URLEncoder.encode(Constraints.loginId, "UTF-8")
                    + "&_deviceid=" + URLEncoder.encode(Constraints.deviceId, "UTF-8")
                    + "&_ load_url=MFAAndroidApp";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
       // English is the default tab; with no English URL, nothing loads until a tab is tapped.
       if (code_english_url != null) {
            loadWebView(code_english_url);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab sets type, swaps the tab highlight and underline, and reloads the WebView
            // with that language's page.
            case R.id.rl_english:
                type = "1";
                rl_english.setBackgroundColor(getResources().getColor(R.color.white));
                rl_hindi.setBackgroundColor(getResources().getColor(R.color.lightgray));
                loadWebView(code_english_url);
                english_view.setVisibility(View.VISIBLE);
                hindi_view.setVisibility(View.GONE);
                break;
            case R.id.rl_hindi:
                type = "2";
                rl_english.setBackgroundColor(getResources().getColor(R.color.lightgray));
                rl_hindi.setBackgroundColor(getResources().getColor(R.color.white));
                loadWebView(code_hindi_url);
                english_view.setVisibility(View.GONE);
                hindi_view.setVisibility(View.VISIBLE);
                break;
            // The download uses the title as the file name and "pdf" as the type, with the PDF URL
            // chosen by type.
            case R.id.download_image:
                String path1 = code_honor_title;
                String url;
                if (type.equals("1")) {
                    url = covid_eng_down_url;
                } else {
                    url = covid_hin_down_url;
                }
                new Utils().download(url, path1, "pdf", context);
                break;
            case R.id.share_image:
                // The loader shown here is hidden again at the start of shareItem, before the
                // chooser opens.
                rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
                if (type.equals("1")) {
                    shareItem(covid_eng_down_url);
                } else {
                    shareItem(covid_hin_down_url);
                }
                break;
        }
    }


    public class AppWebViewClient1 extends WebViewClient {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // whatsapp and mailto links open through ACTION_VIEW in whichever app handles them,
            // and the WebView does not navigate.
            if ((url != null && url.contains("whatsapp://")) || url.contains("mailto:")) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else if (isContentUrl(url)) {
                // Links on the content host are re-posted with the same body, so the session
                // parameters reach every page on that host.
                view.postUrl(url, postData.getBytes());
                return true;
            } else {
                // Every branch returns true, so navigation always happens inside this WebView
                // through the calls made here.
                view.loadUrl(url);
                return true;
            }

        }

        public void onPageFinished(WebView veiw, String url) {
            super.onPageFinished(veiw, url);

            // The progress bar is hidden after the first page finishes and is never shown again in
            // this code.
            progressbar.setVisibility(View.GONE);
        }
    }


    private boolean isContentUrl(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String base : new String[]{code_english_url, code_hindi_url}) {
            if (base != null && host.equalsIgnoreCase(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call posts the URL and installs a fresh client and settings. With LOAD_NO_CACHE, a tab
     * switch always fetches the page again.
     */
    private void loadWebView(String url) {
        activity_webview.postUrl(url, postData.getBytes());
        activity_webview.setWebViewClient(new AppWebViewClient1());
        activity_webview.getSettings().setJavaScriptEnabled(true);
        activity_webview.getSettings().setDomStorageEnabled(true);
        activity_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings = activity_webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        activity_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    /**
     * Loads the English URL as an image into the zoomable PhotoView with a 1000 ms cross-fade;
     * hindi_Image below does the same with the Hindi URL.
     */
    public void english_Image() {
        Glide.with(context).load(code_english_url)
                .dontAnimate()
                .crossFade(1000)
                .into(image_code);
    }

    public void hindi_Image() {
        Glide.with(context).load(code_hindi_url)
                .dontAnimate()
                .crossFade(1000)
                .into(image_code);
    }

    /**
     * Shares the PDF link as plain text, with a fixed subject and the URL inside the body, through
     * a system chooser.
     */
    public void shareItem(String url) {
        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Covid19 Safety Precautions | MFA Direct");
        intent.putExtra(Intent.EXTRA_TEXT, "\nCovid19 Safety Precautions | MFA Direct\n\n" + url + "\n\n");
        startActivity(Intent.createChooser(intent, "Share link"));

    }

}
