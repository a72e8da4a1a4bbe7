package com.lantefen.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lantefen.Fragment.AnthemFragment;

/**
 * Runs while the anthem plays with its notification shown (AnthemFragment.showNotification starts
 * it, the anthem screen stops it); when the app's task is removed it takes the notification down.
 */
public class TestService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        new AnthemFragment().CancelNoti();
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
