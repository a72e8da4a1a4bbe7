package com.lantefen.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.lantefen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a report PDF in the background. The report screens start it with the extras "path",
 * the full address of the PDF, and "title", the name the file is saved under: title + ".pdf" in the
 * app's external Downloads folder (its files folder when no external storage is mounted). A
 * notification shows the progress, then where the file went or that the download failed. A start
 * without a path (FileDataReciever sends none) has nothing to fetch. The service stops when its
 * last download ends.
 */
public class AsyctaskService extends Service {
    private static final String CHANNEL_ID = "downloads";
    private int running = 0;
    private int nextId = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String path = intent != null ? intent.getStringExtra("path") : null;
        if (path == null || path.isEmpty()) {
            if (running == 0) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        String title = intent.getStringExtra("title");
        running++;
        new DownloadTask(nextId++, title != null ? title : "report").execute(path);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private NotificationCompat.Builder notification(String title) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.download).setContentTitle(title);
    }

    private class DownloadTask extends AsyncTask<String, Integer, File> {
        final int id;
        final String title;
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        DownloadTask(int id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        protected void onPreExecute() {
            manager.notify(id, notification(title).setContentText("Downloading...").setProgress(0, 0, true).setOngoing(true).build());
        }

        @Override
        protected File doInBackground(String... path) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(dir != null ? dir : getFilesDir(), title + ".pdf");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(path[0]).openConnection();
                int length = connection.getContentLength();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = -1;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (length > 0 && done * 100 / length != shown) {
                            shown = (int) (done * 100 / length);
                            publishProgress(shown);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                    connection.disconnect();
                }
                return file;
            } catch (IOException e) {
                file.delete();
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... percent) {
            manager.notify(id, notification(title).setContentText("Downloading...").setProgress(100, percent[0], false).setOngoing(true).build());
        }

        @Override
        protected void onPostExecute(File file) {
            manager.notify(id, notification(title).setContentText(file != null ? "Saved to " + file.getAbsolutePath() : "Download failed").build());
            if (--running == 0) {
                stopSelf();
            }
        }
    }
}
