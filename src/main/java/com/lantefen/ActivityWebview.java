/*
 * Opens the address in the "Url" intent extra in a WebView with JavaScript enabled. The "isFrom"
 * extra sets the title: "1" gives M.Points, "2" gives Invoices, and other values keep the layout's
 * title. launchPDF chooses between an external PDF viewer and the in-app WebView. In the WebView,
 * link taps load in place, and the loader overlay is hidden when a page finishes or fails.
 */
package com.lantefen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityWebview extends AppCompatActivity {
    WebView webView;
    TextView tv_title;
    RelativeLayout rl_LoaderSecondStepAddNew;
    String url,isFrom;

    String form_image = "";
    AppCompatActivity appCompatActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        webView = (WebView) findViewById(R.id.web_view1);
        tv_title =  findViewById(R.id.tv_title);
        rl_LoaderSecondStepAddNew =  findViewById(R.id.rl_LoaderSecondStepAddNew);
        webView.getSettings().setJavaScriptEnabled(true);

        url=getIntent().getStringExtra("Url");
        isFrom=getIntent().getStringExtra("isFrom");
        // Needs the "isFrom" extra to be present, since it is compared without a null check.
        if(isFrom.equalsIgnoreCase("1")){
            tv_title.setText("M.Points");
        }else  if(isFrom.equalsIgnoreCase("2")){
            tv_title.setText("Invoices");
        }
        if (form_image != null && !form_image.isEmpty()) {
            launchPDF(form_image);
        } else {
            launchPDF(url);
        }
    }

    public void launchPDF(String url) {
        // The choice depends on the form_image field, not on the url argument. When that field is
        // set, the PDF is handed to another app and this activity closes.
        if (form_image != null && !form_image.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "application/pdf");
            try {
                startActivity(intent);
                finish();
            } catch (ActivityNotFoundException e) {

            }
        } else {

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in the same view and returning true keeps navigation inside
                    // this WebView instead of handing it to a browser.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Also hidden on errors, so a failed load does not leave the overlay covering
                    // the page.
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                }
            });
            webView.loadUrl(url);
        }
    }
}
