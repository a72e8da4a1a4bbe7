package com.lantefen;

import static com.lantefen.DownloadsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lantefen.Utility.Constraints;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void certificatesOpenAndDownload() {
        Constraints.loginId = "M1001";
        TestServer.reset();
        TestServer.reply("promotion_certificates", "{'success':'1','academy_certificates':[{'t_id':'5','t_access_key':'k9','t_name':'Gold',"
                + "'color':'#112233','color_a':'#445566','t_highlights_text':'Highlights','academy_know_title':'View','t_details':[],'t_highlights':[]}]}");
        Promotions_CertificateActivity activity = open(Promotions_CertificateActivity.class);
        assertEquals("M1001", TestServer.await("promotion_certificates").fields.get("_userid"));
        View row = DownloadsTest.row(activity, R.id.recyclerview_certificate, 0);
        assertEquals("Gold", ((TextView) row.findViewById(R.id.header_text)).getText().toString());
        row.findViewById(R.id.read_more_text1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebTermCondition.class.getName(), view.getComponent().getClassName());
        assertEquals("3", view.getStringExtra("isFrom"));
        assertTrue(view.getStringExtra("tnc_url").endsWith("_userid=M1001&_promotionid=5&_access_key=k9"));
        row.findViewById(R.id.download_join).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(view.getStringExtra("tnc_url"), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        TestServer.reset();
        TestServer.reply("promotion_certificates", "{'success':'0','response_msg':'No certificates yet'}");
        activity = open(Promotions_CertificateActivity.class);
        TestServer.await("promotion_certificates");
        assertTrue(DownloadsTest.shows(activity.findViewById(R.id.cl_schedule_training), "No certificates yet"));
    }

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
