/*
 * Receives broadcasts and, for each, starts AsyctaskService through the application context,
 * ignoring the intent's content.
 */
package com.lantefen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lantefen.Service.AsyctaskService;

public class FileDataReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // start the background service on any received broadcast
        context.startService(new Intent(context.getApplicationContext(), AsyctaskService.class));
    }
}
