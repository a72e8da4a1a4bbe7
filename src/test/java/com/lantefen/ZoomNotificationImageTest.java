package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen notification image, as NotificationAdapter opens it. */
@RunWith(RobolectricTestRunner.class)
public class ZoomNotificationImageTest {

    @Test
    public void downloadsTheImageOnlyWithStoragePermission() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomNotificationImage.class)
                .putExtra("list", "http://127.0.0.1/offer.jpg").putExtra("title", "Diwali offer");
        ZoomNotificationImage activity = Robolectric.buildActivity(ZoomNotificationImage.class, intent).setup().get();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        activity.findViewById(R.id.download).performClick();
        assertEquals(0, shadowOf(manager).getRequestCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.download).performClick();
        assertEquals("http://127.0.0.1/offer.jpg", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertEquals("Diwali offer", shadowOf(shadowOf(manager).getRequest(0)).getTitle());
        activity.findViewById(R.id.cross).performClick();
        assertTrue(activity.isFinishing());
    }
}
