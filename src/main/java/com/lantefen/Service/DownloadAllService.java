package com.lantefen.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.lantefen.Model.DownloadAllToolDataResponse;
import com.lantefen.Model.DownloadAllToolDataResponseDownloads;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

/**
 * Queues every file of the "download all" reply that ActivityDownloadMainSub stored under the
 * preference download_data_tool, each as name.format, then stops.
 */
public class DownloadAllService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String json = new Prefs().getPreferencesString(this, "download_data_tool");
        DownloadAllToolDataResponse data = json == null ? null : new Gson().fromJson(json, DownloadAllToolDataResponse.class);
        if (data != null && data.getDownloads() != null) {
            for (DownloadAllToolDataResponseDownloads file : data.getDownloads()) {
                new Utils().download(file.getDownload_url(), file.getName(), file.getFormat().toLowerCase(), this);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
