package com.lantefen.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.lantefen.FileDataReciever;
import com.lantefen.Http.HttpConstant;
import com.lantefen.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;

/** The report PDF downloader, started by the report screens with "path" and "title". */
@RunWith(RobolectricTestRunner.class)
public class AsyctaskServiceTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static String lastNotice() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notices = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        if (notices.getAllNotifications().isEmpty()) {
            return "";
        }
        Notification last = notices.getAllNotifications().get(notices.getAllNotifications().size() - 1);
        return String.valueOf(last.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static ServiceController<AsyctaskService> download(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AsyctaskService.class)
                .putExtra("path", path).putExtra("title", "TDS-Report");
        return Robolectric.buildService(AsyctaskService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void savesTheReportPdfAndSaysWhereItWent() throws Exception {
        TestServer.reset();
        TestServer.reply("financial_manager_tds_report_pdf", "%PDF-1.4 report");
        ServiceController<AsyctaskService> service = download(HttpConstant.BASEURL + "financial_manager_tds_report_pdf.php?_deviceid=D1&_userid=U1");
        TestServer.waitFor(() -> lastNotice().startsWith("Saved to "));
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "TDS-Report.pdf");
        assertEquals("Saved to " + pdf.getAbsolutePath(), lastNotice());
        assertEquals("%PDF-1.4 report", new String(Files.readAllBytes(pdf.toPath()), "UTF-8"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aFailedDownloadLeavesNoFileAndAStartWithoutPathFetchesNothing() {
        TestServer.reset();
        download(HttpConstant.BASEURL + "missing_report.php");
        TestServer.waitFor(() -> lastNotice().equals("Download failed"));
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "TDS-Report.pdf").exists());

        // FileDataReciever starts the service on any broadcast, with no path.
        Application app = RuntimeEnvironment.getApplication();
        new FileDataReciever().onReceive(app, new Intent("any"));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AsyctaskService.class.getName(), start.getComponent().getClassName());
        ServiceController<AsyctaskService> idle = Robolectric.buildService(AsyctaskService.class, start).create().startCommand(0, 1);
        assertTrue(shadowOf(idle.get()).isStoppedBySelf());
        assertNull(start.getStringExtra("path"));
    }
}
