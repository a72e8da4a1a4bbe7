package com.lantefen;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantefen.Http.HttpConstant;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The help-centre page for one item, posted in a WebView: an event (isFrom 3, with the event in
 * Constraints), a scratch card (4, scrach_id), an invoice (5, invoice_id and invoicekey) or a
 * finance request (6, _requestid, at the given url). Without a url the page is BASEURL help_center.php.
 */
public class ActivityHelpCenter extends AppCompatActivity {

    private static final String[] EXTRAS = {"isFrom", "scrach_id", "invoice_id", "invoicekey", "_requestid"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Help Center");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url == null || url.isEmpty()) {
            url = HttpConstant.BASEURL + "help_center.php";
        }
        WebView webView = (WebView) findViewById(R.id.activity_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.postUrl(url, postData().getBytes());
    }

    private String postData() {
        StringBuilder data = new StringBuilder();
        try {
            data.append("_userid=").append(URLEncoder.encode(String.valueOf(Constraints.loginId), "UTF-8"))
                    .append("&_deviceid=").append(URLEncoder.encode(String.valueOf(Constraints.deviceId), "UTF-8"));
            String token = new Prefs().getPreferencesString(this, "auth_tocken");
            if (token != null) {
                data.append("&_logintocken=").append(URLEncoder.encode(token, "UTF-8"));
            }
            for (String key : EXTRAS) {
                String value = getIntent().getStringExtra(key);
                if (value != null) {
                    data.append('&').append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
                }
            }
            if ("3".equals(getIntent().getStringExtra("isFrom"))) {
                data.append("&_eventid=").append(URLEncoder.encode(String.valueOf(Constraints.eventId), "UTF-8"))
                        .append("&_eventkey=").append(URLEncoder.encode(String.valueOf(Constraints.EventKeyDetails), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
