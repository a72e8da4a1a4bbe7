package com.lantefen.Utility;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.lantefen.Fragment.AnthemFragment;
import com.lantefen.Http.HttpConstant;
import com.lantefen.R;

import java.util.Random;

/**
 * Widget with a play/pause button and a cross button, both handled through broadcasts back to this
 * provider.
 */
public class MyWidgetProvider extends AppWidgetProvider {
    RemoteViews remoteViews;
    @Override
    public void onUpdate(Context context,AppWidgetManager appWidgetManager,int[] appWidgetIds)
    {

        final int N=appWidgetIds.length;

        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            String Num=String.format("%03d",(new Random().nextInt(900) +100));
            remoteViews=new RemoteViews(context.getPackageName(),R.layout.messageview);

            // isPlay1 flips on every onUpdate, so the pause icon alternates with each update.
            if(HttpConstant.isPlay1){
                HttpConstant.isPlay1=false;
                remoteViews.setImageViewResource(R.id.pause,R.drawable.pause);
            }
            else {
                HttpConstant.isPlay1=true;
                remoteViews.setImageViewResource(R.id.pause,R.drawable.play);
            }



            remoteViews.setImageViewResource(R.id.cross,R.drawable.cross);

                // The pause button sends the standard update action, marked as a press, which
                // onReceive handles in its first branch.
                Intent intent = new Intent(context,  MyWidgetProvider.class);
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                intent.putExtra("pause", true);


            // The cross button uses its own action, which onReceive handles in its second branch.
            Intent intent1 = new Intent(context,  MyWidgetProvider.class);
            intent1.setAction("android.appwidget.action.APPWIDGET_UPDATE1");
            intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

                // Both PendingIntents use request code 0 but differ in action, so they stay two
                // separate PendingIntents.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                remoteViews.setOnClickPendingIntent(R.id.pause, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.cross, pendingIntent1);
            appWidgetManager.updateAppWidget(appWidgetId,remoteViews);

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For the standard update action, super calls onUpdate. A pause press therefore flips
        // isPlay1 there and isPlay below; the system's own update carries no "pause" mark and is
        // no press.
        super.onReceive(context, intent);
        RemoteViews view = new RemoteViews(context.getPackageName(),
                R.layout.messageview);

        // A new instance that is not attached to any screen. PauseAudio and CancelNoti run on it.
        AnthemFragment myFragment = new AnthemFragment();

        if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()) && intent.getBooleanExtra("pause", false))
        {
            // Below Jelly Bean a pause press only goes through onUpdate, and isPlay is left
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                if(HttpConstant.isPlay){
                    HttpConstant.isPlay=false;
                    view.setImageViewResource(R.id.pause,R.drawable.pause);
                }
                else {
                    HttpConstant.isPlay=true;
                    view.setImageViewResource(R.id.pause,R.drawable.play);
                }
               myFragment.PauseAudio();
            }
        }
        else if("android.appwidget.action.APPWIDGET_UPDATE1".equals(intent.getAction()))
        {
            // Only the cross button's own action closes; enabled, deleted and other widget
            // broadcasts are no press.
            Constraints.isClickLogout=false;
            myFragment.CancelNoti();
        }

    }
}
