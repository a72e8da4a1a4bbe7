package com.lantefen.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lantefen.Fragment.AnthemFragment;
import com.lantefen.R;
import com.lantefen.Service.TestService;
import com.lantefen.TestServer;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AnthemControlsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The anthem screen with one track at url, and that track's play button. */
    private static ImageView playButton(String url) {
        TestServer.reset();
        TestServer.reply("mfa-anthem", "{'success':'1','anthem':[{'lyrics_content':'','video_url':'','video_id':'','video_title':'Anthem',"
                + "'files':[{'name':'Anthem','url':'" + url + "','type':'mp3','size':'2 MB','duration':'03:00'}]}]}");
        AnthemFragment activity = Robolectric.buildActivity(AnthemFragment.class).setup().get();
        TestServer.await("mfa-anthem");
        RecyclerView list = activity.findViewById(R.id.rv_product_representation);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0).findViewById(R.id.play);
    }

    @Test
    public void playShowsControlsThatPauseAndClose() {
        String url = "http://files.test/anthem.mp3";
        // The adapter asks a new player its duration before giving it a source: each knows the track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            shadow.doSetDataSource(DataSource.toDataSource(url));
            player[0] = shadow;
        });
        ImageView play = playButton(url);
        play.performClick();
        // The stream is prepared off the main thread; playback starts when it reports back. (Run
        // task by task: once playing, the progress updater keeps the main looper busy.)
        while (player[0].getState() != ShadowMediaPlayer.State.STARTED) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Once playing, a second data source is refused with an exception, as on a device.
        player[0].setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(100000);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(TestService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // The system's own widget broadcasts (an update as the widget is added, enabled, deleted)
        // are no presses: playback and the notification stay. (Called directly: while playing, the
        // progress updater keeps the main looper busy.)
        new MyWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[0]));
        new MyWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        new MyWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[0]));
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(1, shadowOf(manager).size());

        // The notification's pause button reaches the widget provider, which pauses the player.
        new MyWidgetProvider().onReceive(app, new Intent(app, MyWidgetProvider.class).setAction("android.appwidget.action.APPWIDGET_UPDATE").putExtra("pause", true));
        assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Its cross: playback stops and the notification goes.
        broadcast(new Intent(app, MyWidgetProvider.class).setAction("android.appwidget.action.APPWIDGET_UPDATE1"));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void aTrackThatCannotBeOpenedIsNotShownPlaying() {
        String url = "http://files.test/missing.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("Not found"));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> shadow.doSetDataSource(DataSource.toDataSource(url)));
        ImageView play = playButton(url);
        // The player can't open the track, so nothing plays and the button stays on play.
        play.performClick();
        assertEquals(R.drawable.play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notificationButtonDismissesItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        manager.notify(7, notification);
        manager.notify(9, notification);
        broadcast(new Intent(app, ButtonReceiver.class));
        assertEquals(null, shadowOf(manager).getNotification(7));
        broadcast(new Intent(app, ButtonReceiver.class).putExtra("REQUEST_CODE", 9));
        assertEquals(0, shadowOf(manager).size());
    }
}
