/*
 * Shows a document whose URL comes in the launching intent, sets a title from an "isFrom" code,
 * and wipes the WebView cache, saved form data, history and the app's cache directory at several
 * points. onCreate reads the extras and passes the URL to launchPDF. launchPDF either loads the
 * URL in the WebView or hands it to an external PDF viewer and closes this screen. onPause clears
 * everything again when the screen leaves the foreground. deleteCache and deleteDir are static
 * helpers that remove the cache directory tree recursively.
 */
package com.lantefen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

public class WebTermCondition extends Activity
{
    Context context=this;
    private WebView webView;
    TextView tv_title;
    String tnc_url,comeFrom;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        webView = (WebView) findViewById(R.id.webview_compontent);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.getSettings().setSaveFormData(false);
        // Empties the app's whole cache directory on disk, not only the WebView's own cache.
        deleteCache(context);
        webView.clearHistory();
        tv_title=(TextView)findViewById(R.id.tv_title);
        tnc_url = getIntent().getExtras().getString("tnc_url");
        comeFrom = getIntent().getExtras().getString("isFrom");
        if(tnc_url!=null) {
            launchPDF(tnc_url);
        }
        // "1", "2" and "3" each select a title, compared without case; any other value leaves the
        // layout's own title text in place.
        if(comeFrom.equalsIgnoreCase("1"))
        {
            tv_title.setText("M.Points");
        }else if(comeFrom.equalsIgnoreCase("2"))
        {
            tv_title.setText("Invoices");
        }else if(comeFrom.equalsIgnoreCase("3"))
        {
            tv_title.setText("Certificates");
        }
    }
    /**
     * Returns true on every path; a missing PDF viewer is caught and ignored, so this screen stays
     * open in that case.
     */
    public boolean launchPDF(String pdf) {
        webView.clearCache(true);
        if (tnc_url == null && tnc_url.equals("")) {
            webView.clearCache(true);
            deleteCache(context);
            webView.clearHistory();
            webView.loadUrl(pdf);
        }else{

            // Sends the URL to any installed app that declares it can show application/pdf; on
            // success this screen finishes, so back returns to the caller rather than here.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType( Uri.parse(pdf), "application/pdf");
            try {
                startActivity(intent);
                finish();
            } catch(ActivityNotFoundException e) {
            }

        }
        webView.clearCache(true);
        deleteCache(context);
        return true;
    }
    public static void deleteCache(Context context)
    {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { e.printStackTrace();}
    }

    /**
     * Deletes depth-first: children go before their parent because File.delete fails on a
     * non-empty directory. It stops at the first failed child and returns false, leaving the rest
     * in place; a null path, or one that is neither directory nor file, returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }
    /**
     * Clears again each time the screen leaves the foreground, not only when it opens.
     */
    protected void onPause() {

        super.onPause();

        webView.clearCache(true);
        deleteCache(context);
        webView.clearHistory();
    }
}
