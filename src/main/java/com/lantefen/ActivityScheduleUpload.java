package com.lantefen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterAttendence;
import com.lantefen.Adapter.AdapterUploadImage;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.Model.ScheduleTracking.UploadImage;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Event report of one tracked training (extras id, date, month, venue, guest_member from
 * ScheduleTrackingAdapter): the photos of the event and of the attendance sheet, each list ending
 * in an empty slot that adds a picture. Submit posts them as the "evn_img_" and "atn_img" file
 * parts that HttpMultipartRequest1 sends.
 */
public class ActivityScheduleUpload extends AppCompatActivity {
    static final int PICK_FROM_CAMERA = 1, PICK_FROM_GALLERY = 2;
    List<UploadImage> eventImages = new ArrayList<>();
    List<UploadImage> attendenceImages = new ArrayList<>();
    RecyclerView rv_uploaded_image, rv_attendence;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_upload;
    String scheduleId;
    /** Slot the next picture goes into; -1 adds one. Constraints.isAttendence names the list. */
    int editPosition = -1;
    Prefs prefs = new Prefs();
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_upload);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle extras = getIntent().getExtras();
        scheduleId = extras.getString("id");
        ((TextView) findViewById(R.id.tv_date)).setText(extras.getString("date") + " " + extras.getString("month"));
        ((TextView) findViewById(R.id.tv_venue)).setText(extras.getString("venue"));
        ((TextView) findViewById(R.id.tv_guestno)).setText(extras.getString("guest_member"));
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_upload = (CoordinatorLayout) findViewById(R.id.cl_schedule_upload);
        LinearLayout ll_uploadkyc_popup = (LinearLayout) findViewById(R.id.ll_uploadkyc_popup);
        eventImages.add(new UploadImage());
        attendenceImages.add(new UploadImage());
        rv_uploaded_image = (RecyclerView) findViewById(R.id.rv_uploaded_image);
        rv_uploaded_image.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_uploaded_image.setAdapter(new AdapterUploadImage(this, ll_uploadkyc_popup, eventImages, rv_uploaded_image));
        rv_attendence = (RecyclerView) findViewById(R.id.rv_attendence);
        rv_attendence.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_attendence.setAdapter(new AdapterAttendence(this, ll_uploadkyc_popup, attendenceImages, rv_attendence));
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventImages.size() < 2) {
                    Utils.showSnackBar(ActivityScheduleUpload.this, cl_schedule_upload, "Please add event photos.");
                } else if (attendenceImages.size() < 2) {
                    Utils.showSnackBar(ActivityScheduleUpload.this, cl_schedule_upload, "Please add attendance photos.");
                } else {
                    submitReport();
                }
            }
        });
    }

    /** Adds a picture to the list Constraints.isAttendence names, from the camera or the gallery. */
    public void selectImage(Context context) {
        editImage(context, -1);
    }

    /** Replaces the picture at position (-1 adds one). */
    public void editImage(Context context, int position) {
        editPosition = position;
        new AlertDialog.Builder(context).setItems(new String[]{"Take Photo", "Choose from Gallery"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == 0) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_FROM_CAMERA);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), PICK_FROM_GALLERY);
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            if (requestCode == PICK_FROM_CAMERA) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else {
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return;
        }
        List<UploadImage> list = Constraints.isAttendence ? attendenceImages : eventImages;
        RecyclerView recyclerView = Constraints.isAttendence ? rv_attendence : rv_uploaded_image;
        if (editPosition >= 0 && editPosition < list.size() - 1) {
            list.get(editPosition).setImage(bitmap);
        } else {
            // The picture fills the empty last slot and a new empty slot follows it.
            list.get(list.size() - 1).setImage(bitmap);
            list.add(new UploadImage());
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Saves each picture as a JPEG file and posts them with the schedule id. */
    void submitReport() {
        final String finalUrl = HttpConstant.BASEURL + "schedule_tracking_submit.php?";
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_scheduleid", scheduleId);
        try {
            for (int i = 0; i < eventImages.size() - 1; i++) {
                hashMap.put("evn_img_" + i, saveImage(eventImages.get(i).getImage(), "evn_img_" + i));
            }
            for (int i = 0; i < attendenceImages.size() - 1; i++) {
                hashMap.put("atn_img" + i, saveImage(attendenceImages.get(i).getImage(), "atn_img" + i));
            }
        } catch (Exception e) {
            Utils.showSnackBar(this, cl_schedule_upload, "Could not read the photos.");
            return;
        }
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        new AuthenticationClass(this).testApiCall(hashMap);
        final String token = prefs.getPreferencesString(this, "auth_tocken") != null ? prefs.getPreferencesString(this, "auth_tocken") : "";
        new AsyncTask<Object, Void, String>() {
            @Override
            protected void onPreExecute() {
                rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
            }

            @Override
            protected String doInBackground(Object... params) {
                try {
                    return HttpMultipartRequest1.mHttpMultipartRequestInstance("YOUR_API_SECRET", HttpConstant.Signature, HttpConstant.TimeStamp, token)
                            .connectToMultipartPostApi(finalUrl, hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                if (result == null) {
                    Utils.showSnackBar(ActivityScheduleUpload.this, cl_schedule_upload, "check internet connection");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final boolean success = jsonObject.getString("success").equalsIgnoreCase("1");
                    showMessage(jsonObject.getString("response_msg"));
                    // On success OK closes the report and returns to the tracking list.
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (success) {
                                finish();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    String saveImage(Bitmap bitmap, String name) throws Exception {
        File file = new File(getCacheDir(), name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getPath();
    }

    void showMessage(String message) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        ((TextView) dialog.findViewById(R.id.tv_alert)).setText(message);
        dialog.setCancelable(false);
        dialog.show();
    }
}
