package com.lantefen.Service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a report PDF in the background. Started with the extras "path" (the full signed link)
 * and "title" (the report's name, also the file name); the system download notification shows the
 * progress.
 */
public class AsyctaskService extends IntentService {

    public AsyctaskService() {
        super("AsyctaskService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(intent.getStringExtra("path")));
        request.setTitle(title);
        request.setMimeType("application/pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, title + ".pdf");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }
}
