package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.lantefen.Http.HttpConstant;
import com.lantefen.Utility.Constraints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The help-centre page of an invoice, as the wallet invoice list opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivityHelpCenterTest.PostingWebView.class)
public class ActivityHelpCenterTest {

    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        static String url;
        static String body;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            PostingWebView.url = url;
            body = new String(postData);
        }
    }

    @Test
    public void postsTheInvoiceToTheHelpPage() {
        Constraints.loginId = "M100";
        Constraints.deviceId = "dev1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHelpCenter.class)
                .putExtra("invoice_id", "INV9").putExtra("invoicekey", "k9").putExtra("isFrom", "5");
        Robolectric.buildActivity(ActivityHelpCenter.class, intent).setup();
        assertEquals(HttpConstant.BASEURL + "help_center.php", PostingWebView.url);
        assertTrue(PostingWebView.body.startsWith("_userid=M100&_deviceid=dev1"));
        assertTrue(PostingWebView.body.contains("&isFrom=5&"));
        assertTrue(PostingWebView.body.endsWith("&invoice_id=INV9&invoicekey=k9"));
    }
}
