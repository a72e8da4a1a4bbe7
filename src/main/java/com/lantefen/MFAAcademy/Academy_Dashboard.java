package com.lantefen.MFAAcademy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.SelectLanguageAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.MFAAcademy.About.About_Academy_Activity;
import com.lantefen.MFAAcademy.Miscellaneous_Videos.Miscellaneous_Videos;
import com.lantefen.Model.Academy_Dashboard.Academy_Language_Response;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponse;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Academy home: academy_dashboard.php gives the trainings, the training-type tabs, the languages
 * and the labels. A tab loads the trainings of its type (academy_trainings.php). The drawer lists
 * the training types (each opens TrainingPrograme_Activity), "about" and the other videos.
 */
public class Academy_Dashboard extends AppCompatActivity {
    AppCompatActivity appCompatActivity = this;
    Context context = this;
    Prefs prefs = new Prefs();
    DrawerLayout drawer;
    LinearLayout ll_super_main;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_training;
    RecyclerView recyclerview_academy, recyclerview_training_tab, recyclerview_menu;
    Spinner sp_language;
    TextView tv_title;
    ArrayList<Academy_Language_Response> languages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academy_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        drawer = findViewById(R.id.drawer_layout);
        ll_super_main = findViewById(R.id.ll_super_main);
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = findViewById(R.id.cl_schedule_training);
        tv_title = findViewById(R.id.tv_title);
        sp_language = findViewById(R.id.sp_language);
        recyclerview_academy = findViewById(R.id.recyclerview_academy);
        recyclerview_academy.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_training_tab = findViewById(R.id.recyclerview_training_tab);
        recyclerview_training_tab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_menu = findViewById(R.id.recyclerview_menu);
        recyclerview_menu.setLayoutManager(new LinearLayoutManager(this));
        toolbar.setNavigationIcon(R.drawable.menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.rl_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, About_Academy_Activity.class));
                drawer.closeDrawers();
            }
        });
        findViewById(R.id.rl_other_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Miscellaneous_Videos.class);
                intent.putExtra("type", "other");
                intent.putExtra("name", ((TextView) v).getText().toString());
                startActivity(intent);
                drawer.closeDrawers();
            }
        });
        sp_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String name = languages.get(position).getName();
                // Only a change of language reloads; setting the default selection does not.
                if (!name.equals(Constraints.ACADEMY_LANGUAGE)) {
                    Constraints.ACADEMY_LANGUAGE = name;
                    callAcademyDashboard();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // No training tab is chosen yet on a fresh academy home.
        Constraints.ACADEMY_CLICK_TRAIN = "0";
        Constraints.ACADEMY_TRAINING_POSITION = 0;
        callAcademyDashboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A course join hides the page; it shows again on return.
        ll_super_main.setVisibility(View.VISIBLE);
    }

    HashMap<String, String> fields() {
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HashMap<String, String> fieldsMap = new LinkedHashMap<>();
        fieldsMap.put("_deviceid", Constraints.deviceId);
        fieldsMap.put("_userid", Constraints.loginId);
        fieldsMap.put("_lang", Constraints.ACADEMY_LANGUAGE);
        return fieldsMap;
    }

    /** Signs fields, sends them to the chosen endpoint and shows the reply. */
    void send(HashMap<String, String> fieldsMap, boolean dashboard) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        long TimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(TimeStamp);
        new AuthenticationClass(appCompatActivity).testApiCall(fieldsMap);
        String authtoken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        Observable<Academy_DashboardResponse> call = dashboard
                ? ((LanteFenApplication) getApplicationContext()).getLanteFenApi().callAcademyDashboard("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(TimeStamp), authtoken, fieldsMap)
                : ((LanteFenApplication) getApplicationContext()).getLanteFenApi().callAcademyTrainingProgram("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(TimeStamp), authtoken, fieldsMap);
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Academy_DashboardResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Academy_DashboardResponse response) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (!"1".equalsIgnoreCase(response.getSuccess())) {
                            Utils.showSnackBar(appCompatActivity, cl_schedule_training, response.getResponse_msg());
                            return;
                        }
                        if (response.getAcademy_trainings() != null) {
                            recyclerview_academy.setAdapter(new AcademyDashboard_Adapter(appCompatActivity, context, response.getAcademy_trainings(), Academy_Dashboard.this));
                        }
                        if (dashboard) {
                            showDashboard(response);
                        }
                    }
                });
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }

    public void callAcademyDashboard() {
        send(fields(), true);
    }

    /** Loads the trainings of one training type into the list. */
    public void callAcademyTraining(String area) {
        HashMap<String, String> fieldsMap = fields();
        fieldsMap.put("_area", area);
        send(fieldsMap, false);
    }

    void showDashboard(Academy_DashboardResponse response) {
        tv_title.setText(response.getAcademy_page_title());
        Constraints.ACADEMY_AGREE_LABEL = response.getAcademy_agree_label();
        Constraints.ACADEMY_DISAGREE_LABEL = response.getAcademy_disagree_label();
        Constraints.ACADEMY_YES_LABEL = response.getAcademy_yes_label();
        Constraints.ACADEMY_NO_LABEL = response.getAcademy_no_label();
        Constraints.ACADEMY_AGREEMENT_TEXT = response.getAcademy_agreement_text();
        if (response.getAcademy_training_types() != null) {
            recyclerview_training_tab.setAdapter(new Training_Tab_Adapter(appCompatActivity, context, this, response.getAcademy_training_types()));
            recyclerview_menu.setAdapter(new AcademyDashboard_Menu_Adapter(appCompatActivity, context, this, response.getAcademy_training_types(), drawer));
        }
        if (response.getAcademy_lang() != null) {
            if (Constraints.ACADEMY_LANGUAGE.isEmpty() && response.getAcademy_default_lang() != null) {
                Constraints.ACADEMY_LANGUAGE = response.getAcademy_default_lang();
            }
            languages = response.getAcademy_lang();
            sp_language.setAdapter(new SelectLanguageAdapter(appCompatActivity, R.layout.language_list, languages));
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).getName().equals(Constraints.ACADEMY_LANGUAGE)) {
                    sp_language.setSelection(i);
                }
            }
        }
    }

    /**
     * POSTs the user, course and language to the course terms page and shows it in the given
     * WebView (the join dialog's).
     */
    public void call_allpages(WebView course_webview, String academy_courseId, final ProgressBar pb) {
        String url = HttpConstant.BASEURL + "academy_course_tnc.php?";
        String postData = "";
        try {
            postData = "&_deviceid=" + URLEncoder.encode(Constraints.deviceId, "UTF-8")
                    + "&_userid=" + URLEncoder.encode(Constraints.loginId, "UTF-8")
                    + "&_courseid=" + academy_courseId
                    + "&_access_key=" + Constraints.ACADEMY_ACCESS_KEY
                    + "&_lang=" + Constraints.ACADEMY_LANGUAGE;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        pb.setVisibility(View.VISIBLE);
        course_webview.setVisibility(View.VISIBLE);
        course_webview.getSettings().setJavaScriptEnabled(true);
        course_webview.getSettings().setDomStorageEnabled(true);
        course_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        course_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
            }
        });
        course_webview.postUrl(url, postData.getBytes());
    }
}
