/*
 * Shows the academy trainings of one area in a list. Each time the screen resumes, it sends a
 * signed request with device, user, language and area. On success it builds an
 * AcademyPrograme_Adapter over the returned trainings, with this activity as the adapter's
 * callback. The adapter calls call_allpages to POST the terms page into a dialog WebView. The
 * request body is kept in the postData field, so AppWebViewClient1 can resend it when the page
 * navigates within the base URL's host. Request state is read from and written to the global
 * Constraints and HttpConstant fields.
 */
package com.lantefen.MFAAcademy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponse;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponseAcademy_trainings;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Needs launch extras: name_header for the title and training_id for the area to fetch.
 */
public class TrainingPrograme_Activity extends AppCompatActivity {
    ActionBar actionBar;
    TextView tv_title;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_training;
    AppCompatActivity appCompatActivity=this;
    Context context=this;
    Prefs prefs = new Prefs();
    /**
     * Hold the most recent terms request; AppWebViewClient1 reads postData when reposting, so
     * links followed in any terms WebView carry the body from the latest call_allpages call.
     */
    String url,postData;
    private WebSettings webSettings;


    RecyclerView recyclerview_all_programe;
    String area;
    String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_programe_);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar.setTitle("");
        recyclerview_all_programe = (RecyclerView) findViewById(R.id.recyclerview_all_programe);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);


        // getExtras must be non-null here; a missing name_header key gives null, which TextView
        // shows as empty text.
        Bundle b = getIntent().getExtras();
        title = b.getString("name_header");
        tv_title.setText(title);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetched on every resume, not only at creation, so the list is rebuilt from fresh server
        // data whenever the screen returns to the foreground.
        Bundle b = getIntent().getExtras();
        area = b.getString("training_id");


        // Without a training_id extra, no request is made and the list stays as it was.
        if (area != null) {
            callAcademyTraining(area);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Follows the same signed-request steps as AcademyPrograme_Adapter.callAgree, with language
     * and area as the extra fields; the loader stays visible until a callback hides it.
     */
    public void callAcademyTraining(final String area)
    {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis ineoApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        HashMap<String, String> fieldsMap = new LinkedHashMap<String, String>();
        fieldsMap.put("_deviceid", Constraints.deviceId);
        fieldsMap.put("_userid" , Constraints.loginId);
        fieldsMap.put("_lang" , Constraints.ACADEMY_LANGUAGE);
        fieldsMap.put("_area" , area);

        // One seconds timestamp is shared by HttpConstant.TimeStamp, testApiCall and the request
        // argument.
        long TimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp=String.valueOf(TimeStamp);
        AuthenticationClass auth = new AuthenticationClass(appCompatActivity);
        auth.testApiCall(fieldsMap);

        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }

        String authtoken="";
        if (prefs.getPreferencesString(context, "auth_tocken")!=null)
        {
            authtoken = prefs.getPreferencesString(context,"auth_tocken");
        }
        else
        {
            authtoken="";
        }
        ineoApi.callAcademyTrainingProgram("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(TimeStamp), authtoken, fieldsMap)
                .subscribeOn(Schedulers.newThread())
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
                    public void onNext(Academy_DashboardResponse nutritionResponse) {
                        String status = nutritionResponse.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                        // Only status "1" (any case) replaces the list; otherwise the server's
                        // message appears in a snackbar and the current list stays.
                        if (status.equalsIgnoreCase("1")) {
                            academy_DashBoard_Recyclerview(nutritionResponse.getAcademy_trainings());
                        } else {
                            String message = nutritionResponse.getResponse_msg();
                            Utils.showSnackBar(appCompatActivity, cl_schedule_training, message);
                        }
                    }


                });

        // Runs before any callback, which is posted to the main thread this method occupies, so
        // the loader shows while the request is in flight; without a connection a snackbar is
        // added.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }

    }

    /**
     * A new adapter is created for each successful response, with this activity passed in so rows
     * can call call_allpages.
     */
    public void academy_DashBoard_Recyclerview(ArrayList<Academy_DashboardResponseAcademy_trainings> academy_dashboardResponse) {
        try {
            LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(appCompatActivity);
            recyclerview_all_programe.setLayoutManager(linearLayoutManagerVertical);
            recyclerview_all_programe.setVisibility(View.VISIBLE);
            AcademyPrograme_Adapter academyDashboardAdapter = new AcademyPrograme_Adapter(appCompatActivity,context, academy_dashboardResponse,this);
            recyclerview_all_programe.setAdapter(academyDashboardAdapter);
            recyclerview_all_programe.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a form body and POSTs it to academy_course_tnc.php under BASEURL. With device d, user
     * 42, course 7, key k and language en, the body is
     * &_deviceid=d&_userid=42&_courseid=7&_access_key=k&_lang=en. Only device and user are
     * URL-encoded; the other three are appended as they are.
     */
    public void call_allpages(WebView course_webview, String academy_courseId, ProgressBar pb) {
        url = HttpConstant.BASEURL + "academy_course_tnc.php?";
        try {
            postData = "&" + "_deviceid" + "=" + URLEncoder.encode(Constraints.deviceId, "UTF-8")
                    + "&" + "_userid" + "=" + URLEncoder.encode(Constraints.loginId, "UTF-8")
                    + "&" + "_courseid" + "=" + academy_courseId
                    + "&" + "_access_key" + "=" + Constraints.ACADEMY_ACCESS_KEY
                    + "&" + "_lang" + "=" + Constraints.ACADEMY_LANGUAGE;
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            e.printStackTrace();
        }

        pb.setVisibility(View.VISIBLE);
        course_webview.setVisibility(View.VISIBLE);
        course_webview.getSettings().setJavaScriptEnabled(true);
        course_webview.getSettings().setDomStorageEnabled(true);
        course_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings = course_webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // LOAD_NO_CACHE fetches the page from the network on each load instead of the cache.
        course_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The client is set before postUrl, so links the page follows pass through
        // AppWebViewClient1.
        course_webview.setWebViewClient(new AppWebViewClient1());
        course_webview.postUrl(url, postData.getBytes());
    }

    /**
     * Routes links from the terms page: WhatsApp and mail links go to other apps, links on the
     * base URL's host are reposted with postData, and all others load normally.
     */
    public class AppWebViewClient1 extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {

            super.onPageStarted(view, url, facIcon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.contains("whatsapp://") || url.contains("mailto:")) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // Returning true stops the WebView from trying to load the scheme itself.
                return true;
            }
            if (isBaseUrlHost(url)) {
                // Following the link would otherwise be a GET; reposting sends the same body, so
                // the page receives device, user, course, key and language again.
                view.postUrl(url, postData.getBytes());
                return true;
            }

            // False lets the WebView load the URL itself.
            return false;
        }

        /**
         * Matches host (ignoring case), scheme and port against BASEURL. Uri.getPort gives -1 when
         * no port is written, so a link with an explicit :443 does not match a base that has no
         * port, while a link differing only in host letter case does match.
         */
        private boolean isBaseUrlHost(String url) {
            Uri target = Uri.parse(url);
            Uri base = Uri.parse(HttpConstant.BASEURL);
            return target.getHost() != null
                    && target.getHost().equalsIgnoreCase(base.getHost())
                    && target.getScheme() != null
                    && target.getScheme().equalsIgnoreCase(base.getScheme())
                    && target.getPort() == base.getPort();
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
