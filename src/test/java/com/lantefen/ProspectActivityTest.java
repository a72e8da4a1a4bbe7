package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProspectActivityTest {

    static final String[] READ_WRITE = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    /** The phone's address book: Bala and Asha have a number, Chand has none. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                people.addRow(new Object[]{"1", "Bala R", "1"});
                people.addRow(new Object[]{"2", "Chand", "0"});
                people.addRow(new Object[]{"3", "Asha K", "1"});
                return people;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_URI});
            phones.addRow(args[0].equals("1") ? new Object[]{"9800000002", "Bala R", null} : new Object[]{"9800000001", "Asha K", null});
            return phones;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Application app;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("LanteFen", 0).edit().putString("login_id", "M100").putString("auth_tocken", "T1").commit();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** Opened as PlmAdapter opens it from a PLM entry, with the four phases. */
    ProspectActivity open() {
        Intent intent = new Intent(app, ProspectActivity.class);
        String[] phases = {"Hot", "Warm", "Cold", "Uncategorized"};
        for (int i = 1; i <= 4; i++) {
            intent.putExtra("title" + i, phases[i - 1]).putExtra("id" + i, "P" + i);
        }
        return Robolectric.buildActivity(ProspectActivity.class, intent).setup().get();
    }

    /** Waits for the contacts to be read (the screen's progress dialog closes), then taps sync. */
    static Dialog sync(ProspectActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.txt_sync_contact).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void contactsWithANumberAreSyncedByNameAndThePhasesAreTabs() {
        shadowOf(app).grantPermissions(READ_WRITE);
        ProspectActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tab_syncontact);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Warm", tabs.getTabAt(1).getText().toString());
        assertEquals("Uncategorized", tabs.getTabAt(3).getText().toString());

        TestServer.reply("plm_sync_contact", "{'success':'1','response_msg':'Contacts synced'}");
        Dialog dialog = sync(activity);
        assertEquals("Total Contacts   2", ((TextView) dialog.findViewById(R.id.txt_total)).getText().toString());
        TestServer.Request sent = TestServer.await("plm_sync_contact");
        assertEquals("[{\"_name\":\"Asha K\",\"_mobile\":\"9800000001\",\"isCheck\":false},"
                + "{\"_name\":\"Bala R\",\"_mobile\":\"9800000002\",\"isCheck\":false}]", sent.fields.get("_contacts"));
        assertEquals("M100", sent.fields.get("_userid"));
        assertEquals("T1", sent.headers.get("_logintocken"));
        assertEquals("Contacts synced", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void contactsWaitForPermissionAndARefusedBatchIsSentAgain() {
        ProspectActivity activity = open();
        assertEquals(201, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(201, READ_WRITE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(READ_WRITE);
        activity.onRequestPermissionsResult(201, READ_WRITE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestServer.reply("plm_sync_contact", "{'success':'0','response_msg':'Busy'}");
        Dialog dialog = sync(activity);
        String first = TestServer.await("plm_sync_contact").fields.get("_contacts");
        assertEquals(0, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
        // The same batch goes again five seconds later; a success then ends the sending.
        TestServer.reply("plm_sync_contact", "{'success':'1','response_msg':'Contacts synced'}");
        TestServer.waitFor(() -> TestServer.requests("plm_sync_contact").size() == 2);
        assertEquals(first, TestServer.requests("plm_sync_contact").get(1).fields.get("_contacts"));
        assertTrue(first.contains("Asha K"));
        assertEquals(2, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
    }
}
