package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialog;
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

import com.google.gson.Gson;
import com.lantefen.Adapter.AdapterVideoTestimononialCheckbox;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Fragment.VedioFragment;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.Model.Testimonail.Category.CategoryMain;
import com.lantefen.Model.Testimonail.TestimonialAdd;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.crop.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Video testimonials (VedioFragment). "Add" loads the categories (testimonial_category.php) as
 * checkboxes; once some are checked, the bottom popup picks or records a video, which is uploaded
 * as _uploadtesti with the categories of Constants.VideoCatId (testimonial_add.php).
 */
public class ActivityVideoTestimonial extends AppCompatActivity {
    static final int PICK_VIDEO = 11;
    Context context = this;
    Prefs prefs = new Prefs();
    CoordinatorLayout clTestimonial;
    RelativeLayout rl_achiever_month;
    RecyclerView rv_category;
    LinearLayout ll_add;
    AdapterVideoTestimononialCheckbox adapterCheckbox;
    BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_testimonial);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        clTestimonial = findViewById(R.id.clTestimonial);
        rl_achiever_month = findViewById(R.id.rl_achiever_month);
        ll_add = findViewById(R.id.ll_add);
        rv_category = findViewById(R.id.rv_category);
        rv_category.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCategory();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCheckbox.callTestimonial();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_video, new VedioFragment()).commit();
        }
    }

    HashMap<String, String> fields() {
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        return params;
    }

    String sign(HashMap<String, String> params) {
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        new AuthenticationClass(this).testApiCall(params);
        return prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
    }

    void callCategory() {
        HashMap<String, String> params = fields();
        params.put("_type", "video");
        String token = sign(params);
        rl_achiever_month.setVisibility(View.VISIBLE);
        ((LanteFenApplication) getApplication()).getLanteFenApi()
                .callCategory("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryMain>() {
                    @Override
                    public void onCompleted() {
                        rl_achiever_month.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_achiever_month.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CategoryMain categoryMain) {
                        rl_achiever_month.setVisibility(View.GONE);
                        if ("1".equals(categoryMain.getSuccess()) && categoryMain.getTestimonialCat() != null) {
                            adapterCheckbox = new AdapterVideoTestimononialCheckbox(context, categoryMain.getTestimonialCat(),
                                    ActivityVideoTestimonial.this, rl_achiever_month, clTestimonial, "");
                            rv_category.setAdapter(adapterCheckbox);
                            ll_add.setVisibility(View.VISIBLE);
                        } else {
                            Utils.showSnackBar(context, clTestimonial, categoryMain.getResponseMsg());
                        }
                    }
                });
    }

    /** Offers to pick a video from the gallery or to record one. */
    public void openBottomPopup() {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.popup_choose_video);
        bottomSheetDialog.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO);
            }
        });
        bottomSheetDialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), PICK_VIDEO);
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadVideo(data.getData());
        }
    }

    /** Copies the chosen video into the cache and uploads it with the checked categories. */
    void uploadVideo(Uri uri) {
        final File file = new File(getCacheDir(), "testimonial.mp4");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            Utils.showSnackBar(context, clTestimonial, "Could not read the video");
            return;
        }
        final HashMap<String, String> params = fields();
        params.put("_category", Constants.VideoCatId);
        params.put("_type", "video");
        params.put("_uploadtesti", file.getPath());
        final String token = sign(params);
        rl_achiever_month.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    return HttpMultipartRequest1.mHttpMultipartRequestInstance("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, token)
                            .connectToMultipartPostApi(HttpConstant.BASEURL + "testimonial_add.php", params);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String reply) {
                rl_achiever_month.setVisibility(View.GONE);
                if (reply == null) {
                    Utils.showSnackBar(context, clTestimonial, "Low or no internet connection!");
                    return;
                }
                final TestimonialAdd testimonialAdd = new Gson().fromJson(reply, TestimonialAdd.class);
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.add_new_popup);
                ((TextView) dialog.findViewById(R.id.tv_alert)).setText(testimonialAdd.getResponse_msg());
                dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if ("1".equals(testimonialAdd.getSuccess())) {
                            finish();
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        }.execute();
    }
}
