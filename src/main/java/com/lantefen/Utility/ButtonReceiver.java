/*
 * Cancels a posted notification when a broadcast arrives, taking its id from the intent's
 * REQUEST_CODE extra, or 7 when that extra is absent.
 */
package com.lantefen.Utility;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationid= intent.getIntExtra("REQUEST_CODE",7);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationid);
    }
}
