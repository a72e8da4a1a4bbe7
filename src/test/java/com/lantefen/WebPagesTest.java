package com.lantefen;

import static com.lantefen.DownloadsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lantefen.Utility.Constraints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void ezineOpensInThePage() {
        Constraints.loginId = "M1001";
        WebViewPdf activity = open(WebViewPdf.class, "url", "e-zine");
        assertEquals("E-Zine", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView web = activity.findViewById(R.id.webview_compontent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb).getVisibility());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "e-zine.php");
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        // Links: other sites open inside, mail goes to a mail program.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.test/page"));
        assertEquals("https://other.test/page", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "mailto:desk@other.test");
        assertEquals("mailto:desk@other.test", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pdfsGoToAViewer() {
        WebViewPdf form = open(WebViewPdf.class, "url", "", "form_image", "http://files.test/form.pdf");
        Intent viewer = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertTrue(form.isFinishing());

        WebTermCondition terms = open(WebTermCondition.class, "tnc_url", "http://files.test/cert.pdf", "isFrom", "3");
        assertEquals("Certificates", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://files.test/cert.pdf", shadowOf(terms).getNextStartedActivity().getDataString());
    }
}
