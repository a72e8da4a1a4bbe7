package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantefen.Utility.Constraints;
import com.lantefen.crop.ImageCropActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The profile tabs: personal details with OTP checks and photo, bank details, ID card. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    static final String PROFILE = "{'success':'1','profile_data':{'full_name':'Asha Rao','sponsor_id':'M0001','username':'asha',"
            + "'email':'asha@x.in','mobile':'9000000001','state':'Kerala','email_verified':'0','email_verify_text':'Verify',"
            + "'email_verify_title':'Verify email','email_otp_text':'Code sent to your email','mobile_verified':'1',"
            + "'mobile_verify_text':'Verified','verify_label':'Enter OTP','bankname':'SBI','accountno':'123','ifsccode':'SBIN0001',"
            + "'nameonacc':'Asha Rao','pancard':'ABCDE1234F','bank_address':'MG Road','profile_image':''}}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        TestServer.reply("my_profile", PROFILE);
        Constraints.loginId = "M1001";
    }

    static ProfileActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("ARG_PAGE", page);
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert)).getText().toString();
    }

    @Test
    public void showsPersonalDetailsAndVerifiesTheEmailByOtp() {
        ProfileActivity screen = open(0);
        assertEquals("M1001", TestServer.await("my_profile").fields.get("_userid"));
        assertEquals("Asha Rao", text(screen, R.id.tv_full_name));
        assertEquals("Verified", text(screen, R.id.mobile_verify_text));
        screen.findViewById(R.id.mobile_verify_text).performClick();
        assertTrue(TestServer.requests("my_profile_otp_request").isEmpty());

        TestServer.reply("my_profile_otp_request", "{'success':'1','response_msg':'OTP sent'}");
        screen.findViewById(R.id.email_verify_text).performClick();
        TestServer.Request request = TestServer.await("my_profile_otp_request");
        assertEquals("email", request.fields.get("_type"));
        assertEquals("asha@x.in", request.fields.get("_email"));
        Dialog otp = ShadowDialog.getLatestDialog();
        assertEquals("Verify email", ((TextView) otp.findViewById(R.id.tv_alert_title1)).getText().toString());
        otp.findViewById(R.id.bt_submit).performClick();
        assertEquals("Please enter OTP", ShadowToast.getTextOfLatestToast());

        TestServer.reply("my_profile_otp_verify", "{'success':'1','response_msg':'Email verified'}");
        ((EditText) otp.findViewById(R.id.otp_text)).setText("4321");
        otp.findViewById(R.id.bt_submit).performClick();
        assertEquals("4321", TestServer.await("my_profile_otp_verify").fields.get("_otp"));
        assertEquals("Email verified", alert());
        TestServer.reset();
        TestServer.reply("my_profile", PROFILE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestServer.await("my_profile");
    }

    @Test
    public void showsTheRefusalOfAnOtpRequest() {
        TestServer.reply("my_profile_otp_request", "{'success':'0','response_msg':'Try again in 5 minutes'}");
        ProfileActivity screen = open(0);
        TestServer.await("my_profile");
        screen.findViewById(R.id.email_verify_text).performClick();
        TestServer.await("my_profile_otp_request");
        assertEquals("Try again in 5 minutes", alert());
    }

    /** A gallery stand-in: the picked picture's row with its file path. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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

    @Test
    public void changesThePhotoFromTheGalleryThroughTheCropAndFromTheCamera() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "media");

        ProfileActivity screen = open(0);
        TestServer.await("my_profile");
        screen.findViewById(R.id.tv_changeImage).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_profile_popup).getVisibility());
        screen.findViewById(R.id.ll_choose).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(picture.getAbsolutePath(), crop.getStringExtra("ACTION"));

        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.btn_crop_done).performClick();
        assertEquals(3, shadowOf(cropper).getResultCode());
        shadowOf(screen).receiveResult(crop, 3, shadowOf(cropper).getResultIntent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_profile)).getDrawable()).getBitmap();
        assertEquals(600, shown.getWidth());
        assertEquals(600, shown.getHeight());

        screen.findViewById(R.id.tv_changeImage).performClick();
        screen.findViewById(R.id.ll_capture).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)));
        shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_profile)).getDrawable()).getBitmap();
        assertEquals(600, shown.getWidth());
    }

    @Test
    public void showsTheBankDetails() {
        ProfileActivity screen = open(1);
        TestServer.await("my_profile");
        assertEquals("SBI", text(screen, R.id.tv_bankname));
        assertEquals("SBIN0001", text(screen, R.id.tv_ifsccode));
        assertEquals("ABCDE1234F", text(screen, R.id.tv_pancard));
    }

    @Test
    public void showsAndDownloadsTheIdCard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestServer.reply("qr_id_card", "{'success':'1','create_id':'1','user_data':{'name':'Asha Rao','uun':'M1001',"
                + "'card_title':'Member card','_idcardcreated':'http://127.0.0.1/card.pdf','user_image':'','qr_image':''}}");
        ProfileActivity screen = open(2);
        assertEquals("M1001", TestServer.await("qr_id_card").fields.get("_userid"));
        assertEquals("Asha Rao", text(screen, R.id.tv_name));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom_tab).getVisibility());
        screen.findViewById(R.id.tv_download).performClick();
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        for (long id = 0; request == null; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals("http://127.0.0.1/card.pdf", shadowOf(request).getUri().toString());
    }

    @Test
    public void showsWhyTheIdCardIsNotReady() {
        TestServer.reply("qr_id_card", "{'success':'1','create_id':'0','create_msg':'Complete your KYC first','user_data':{}}");
        ProfileActivity screen = open(2);
        TestServer.await("qr_id_card");
        assertEquals("Complete your KYC first", text(screen, R.id.tv_create_msg));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_id_card).getVisibility());
    }
}
