/*
 * Shows one card per training entry, with its colors, title, highlight text, two nested lists, and
 * join and know-more actions. Tapping join stores the chosen course's details into static fields
 * of Constraints and into preferences. A row whose joined flag is "1" then goes straight to the
 * joined-course screen. Other rows open a dialog that loads the course pages through the dashboard
 * and asks for agreement; agreeing posts the ids and opens that same screen on success. Fields
 * such as mHolder, the two inner RecyclerViews, dialog and prefs are shared by all rows and
 * overwritten on each bind or dialog, so helpers act on whatever was assigned last.
 */
package com.lantefen.MFAAcademy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.MFAAcademy.JoinAcademy.JoinedAcademy_Activity;
import com.lantefen.MFAAcademy.JoinAcademy.Know_MoreActivity;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponseAcademy_trainings;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponseAcademy_trainingsT_details;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponseAcademy_trainingsT_highlights;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The adapter keeps the caller's list itself rather than a copy, so later changes to that list
 * show up only after the caller notifies the adapter.
 */
public class AcademyDashboard_Adapter extends RecyclerView.Adapter<AcademyDashboard_Adapter.VersionViewHolder> {

    Context mContext;
    AppCompatActivity appCompatActivity;
    /**
     * Every bind and every click reads this list by adapter position.
     */
    ArrayList<Academy_DashboardResponseAcademy_trainings> academy_trainings;
    /**
     * Reassigned on every bind, so it refers to the most recently bound row and not to any
     * particular one.
     */
    VersionViewHolder mHolder;
    Academy_Dashboard academy_dashboard;
    AcademyDashboard_inner_Adapter1 academyDashboardInnerAdapter1;
    AcademyDashboard_inner_Adapter2 academyDashboard_inner_adapter2;
    /**
     * Set from the views of the most recent join dialog and handed to callAgree, whose callbacks
     * update that dialog.
     */
    CoordinatorLayout cl_schedule_training;
    RelativeLayout rl_LoaderSecondStepAddNew;
    String url, postData;
    View view;
    WebView course_webview;
    Dialog dialog;
    /**
     * Created in each holder's constructor, so it exists before any click handler reads or writes
     * preferences.
     */
    Prefs prefs;
    private WebSettings webSettings;
    /**
     * highlight_Recyclerview and details_Recyclerview use these fields instead of taking views as
     * parameters, so the fields must point at the current row before those calls.
     */
    RecyclerView result_recyclerview, course_recyclerview;

    public AcademyDashboard_Adapter(AppCompatActivity appCompatActivity, Context mcontext, ArrayList<Academy_DashboardResponseAcademy_trainings> academy_trainings, Academy_Dashboard academyDashboard) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mcontext;
        this.academy_trainings = academy_trainings;
        this.academy_dashboard = academyDashboard;
    }

    @NonNull
    @Override
    public AcademyDashboard_Adapter.VersionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the returned item view to the parent
        // itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mfaacademy_list, viewGroup, false);

        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AcademyDashboard_Adapter.VersionViewHolder mHolder, final int position) {

        // Only stored; the per-row work below uses the parameter.
        this.mHolder = mHolder;

        // Both color strings must be in a form Color.parseColor accepts, such as #RRGGBB;
        // otherwise it throws IllegalArgumentException and the bind fails.
        mHolder.rl_header_text.setBackgroundColor(Color.parseColor(academy_trainings.get(position).getColor()));
        mHolder.ll_main.setBackgroundColor(Color.parseColor(academy_trainings.get(position).getColor_a()));
        mHolder.header_text.setText(academy_trainings.get(position).getT_name());
        mHolder.highlight_header.setText(academy_trainings.get(position).getT_highlights_text());
        mHolder.bt_join.setText(academy_trainings.get(position).getAcademy_start_title());

        // The title is set only when non-null, so a recycled holder bound to a row without one
        // keeps the text of the row it showed before.
        if (academy_trainings.get(position).getAcademy_know_title() != null) {

            mHolder.read_more_text1.setText(academy_trainings.get(position).getAcademy_know_title());
        }

        // Point the inner lists at this row's views, not those of the last created holder
        course_recyclerview = mHolder.itemView.findViewById(R.id.course_recyclerview);
        result_recyclerview = mHolder.itemView.findViewById(R.id.result_recyclerview);

        // Each bind builds fresh inner adapters for the highlight and detail lists of this row.
        highlight_Recyclerview(academy_trainings.get(position).getT_highlights());
        details_Recyclerview(academy_trainings.get(position).getT_details());

        // The listener captures the bind-time position, and every read of the list inside the
        // click uses that index.
        mHolder.bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any value other than "1", for example "0", takes the new-tutorial branch that
                // shows the agreement dialog.
                if (academy_trainings.get(position).getJoined().equals("1")) {

                    Constraints.ACADEMY_TRAINING_SELECT_POSITION = position;
                    Constraints.ACADEMY_ACCESS_KEY = academy_trainings.get(position).getAccess_key();
                    // Integer.valueOf throws NumberFormatException when the page strings are not
                    // numeric.
                    Constraints.ACADEMY_TOTAL_PAGES = Integer.valueOf(academy_trainings.get(position).getTotal_pages());
                    Constraints.ACADEMY_CURRENT_PAGES = Integer.valueOf(academy_trainings.get(position).getCurrent_page());
                    Constraints.ACADEMY_COURSE_ID = String.valueOf(academy_trainings.get(position).getT_id());
                    // Only this branch sets ACADEMY_CURRENT_PAGES; the new branch leaves whatever
                    // value an earlier click stored.
                    Constraints.ACADEMY_TUTORIAL_TYPE = "resume";
                    Constraints.ACADEMY_VIDEO_SHOW = academy_trainings.get(position).getTraining_video();
                    Gson gson = new Gson();
                    String json = gson.toJson(academy_trainings.get(position).getTraining_videos());
                    // The video list is saved as JSON under "training_video_key" so another screen
                    // can read it from preferences.
                    prefs.setPreferencesString(mContext, "training_video_key", json);

                    Intent intent = new Intent(appCompatActivity, JoinedAcademy_Activity.class);
                    intent.putExtra("title_join1", academy_trainings.get(position).getT_name());
                    appCompatActivity.startActivity(intent);

                } else {
                    Constraints.ACADEMY_TRAINING_SELECT_POSITION = position;
                    Constraints.ACADEMY_VIDEO_SHOW = academy_trainings.get(position).getTraining_video();
                    Constraints.ACADEMY_TUTORIAL_TYPE = "new";
                    Constraints.ACADEMY_ACCESS_KEY = academy_trainings.get(position).getAccess_key();
                    Constraints.ACADEMY_TOTAL_PAGES = Integer.valueOf(academy_trainings.get(position).getTotal_pages());
                    Gson gson = new Gson();
                    String json = gson.toJson(academy_trainings.get(position).getTraining_videos());
                    prefs.setPreferencesString(mContext, "training_video_key", json);
                    Constraints.ACADEMY_COURSE_ID = String.valueOf(academy_trainings.get(position).getT_id());

                    // The new branch opens the joined screen only after the dialog's agree request
                    // succeeds.
                    AlertDailogJoined(position);
                }
            }
        });

        mHolder.read_more_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the access key is updated here; the course id and title travel in the
                // intent extras.
                Constraints.ACADEMY_ACCESS_KEY = academy_trainings.get(position).getAccess_key();
                Intent intent = new Intent(appCompatActivity, Know_MoreActivity.class);
                intent.putExtra("course_id", academy_trainings.get(position).getT_id());
                intent.putExtra("title_join11", academy_trainings.get(position).getT_name());
                appCompatActivity.startActivity(intent);

            }
        });
    }

    /**
     * Each call builds a new dialog and replaces the dialog, cl_schedule_training and
     * rl_LoaderSecondStepAddNew fields with its views.
     */
    void AlertDailogJoined(final int position) {

        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.join_academy_dialogbox);
        // The later setCancelable(true) overrides this, so the back button can dismiss the dialog,
        // while touches outside still do not.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        course_webview = dialog.findViewById(R.id.course_webview);
        ProgressBar progressBar = dialog.findViewById(R.id.pb);
        cl_schedule_training = dialog.findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = dialog.findViewById(R.id.rl_LoaderSecondStepAddNew);
        Button bt_dis_agree = dialog.findViewById(R.id.bt_dis_agree);
        Button bt_agree = dialog.findViewById(R.id.bt_agree);

        bt_agree.setText(Constraints.ACADEMY_AGREE_LABEL);
        bt_dis_agree.setText(Constraints.ACADEMY_DISAGREE_LABEL);

        // The dashboard loads the course pages into the dialog's WebView, using the course id and
        // this progress bar.
        academy_dashboard.call_allpages(course_webview, academy_trainings.get(position).getT_id(), progressBar);

        bt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog's own views and the dialog are passed in, so the request callbacks
                // act on this dialog and not on fields a later dialog may replace.
                callAgree(academy_trainings.get(position).getT_id(), academy_trainings.get(position).getT_name(), cl_schedule_training, rl_LoaderSecondStepAddNew, dialog);

            }
        });
        bt_dis_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The height -2 equals WindowManager.LayoutParams.WRAP_CONTENT, so the dialog spans the
        // full width and only the height it needs.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // With RIGHT gravity, the x value below is an offset measured from the right edge of the
        // screen.
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        layoutParams.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public int getItemCount() {

        // The count is taken from the shared list on every call, so it matches the list as it
        // stands.
        return academy_trainings.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout rl_header_text;
        TextView header_text, highlight_header, read_more_text1;
        LinearLayout ll_main;
        Button bt_join;

        public VersionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each new holder replaces the shared prefs instance with a fresh one.
            prefs = new Prefs();

            rl_header_text = itemView.findViewById(R.id.rl_header_text);
            header_text = itemView.findViewById(R.id.header_text);
            highlight_header = itemView.findViewById(R.id.highlight_header);
            read_more_text1 = itemView.findViewById(R.id.read_more_text1);
            // These assignments also write the adapter-wide fields, and onBindViewHolder points
            // them at the bound row again.
            result_recyclerview = itemView.findViewById(R.id.result_recyclerview);
            course_recyclerview = itemView.findViewById(R.id.course_recyclerview);
            ll_main = itemView.findViewById(R.id.ll_main);
            bt_join = itemView.findViewById(R.id.bt_join);

        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {

            }

        }
    }

    /**
     * Fills the current course_recyclerview with the highlight list. Any exception is printed and
     * swallowed, so that row's list keeps its previous state.
     */
    public void highlight_Recyclerview(ArrayList<Academy_DashboardResponseAcademy_trainingsT_highlights> academy_trainingsT_highlights11) {

        try {

            LinearLayoutManager layoutManager = new LinearLayoutManager(appCompatActivity);
            course_recyclerview.setLayoutManager(layoutManager);
            course_recyclerview.setVisibility(View.VISIBLE);
            academyDashboardInnerAdapter1 = new AcademyDashboard_inner_Adapter1(appCompatActivity, mContext, academy_trainingsT_highlights11);
            course_recyclerview.setAdapter(academyDashboardInnerAdapter1);
            // Turning off nested scrolling lets the outer list scroll this inner list along with
            // the card instead of on its own.
            course_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    /**
     * Fills the current result_recyclerview with the detail list, with the same print-and-continue
     * handling of exceptions.
     */
    public void details_Recyclerview(ArrayList<Academy_DashboardResponseAcademy_trainingsT_details> academy_trainingsT_details12) {

        try {

            LinearLayoutManager layoutManager = new LinearLayoutManager(appCompatActivity);
            result_recyclerview.setLayoutManager(layoutManager);
            result_recyclerview.setVisibility(View.VISIBLE);
            academyDashboard_inner_adapter2 = new AcademyDashboard_inner_Adapter2(appCompatActivity, mContext, academy_trainingsT_details12);
            result_recyclerview.setAdapter(academyDashboard_inner_adapter2);
            result_recyclerview.setNestedScrollingEnabled(false);

        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    /**
     * Posts the agree request with the device, user and course ids and shows the loader while it
     * runs. On success it closes the dialog, hides the dashboard's main layout and opens the
     * joined-course screen. On failure it shows the server's message and leaves the dialog open.
     */
    public void callAgree(String t_id, String t_name, CoordinatorLayout cl_schedule_training, RelativeLayout rl_LoaderSecondStepAddNew, Dialog dialog) {

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        // LinkedHashMap keeps insertion order, so the parameters stay in the order deviceid,
        // userid, courseid wherever the map is iterated.
        HashMap<String, String> data = new LinkedHashMap<>();
        data.put("_deviceid", Constraints.deviceId);
        data.put("_userid", Constraints.loginId);
        data.put("_courseid", t_id);

        // Seconds rather than milliseconds: 12345678 ms becomes 12345. The same value goes into
        // HttpConstant.TimeStamp and into the request.
        long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);

        AuthenticationClass authenticationApi = new AuthenticationClass(appCompatActivity);
        // HttpConstant.Signature is read right after this call, so the call has to come before
        // that read.
        authenticationApi.testApiCall(data);
        String Signature = "";

        if (HttpConstant.Signature.isEmpty()) {

            Signature = "";
        } else {

            Signature = HttpConstant.Signature;
        }

        String api_token = "YOUR_API_TOKEN";
        String usertoken = "";
        // The user token comes from preferences under "auth_tocken", or is an empty string when
        // none is stored.
        if (prefs.getPreferencesString(mContext, "auth_tocken") != null) {

            usertoken = prefs.getPreferencesString(mContext, "auth_tocken");
        } else {

            usertoken = "";
        }

        // The request runs on a new background thread, and its results come back on the main
        // thread so the callbacks can change views.
        lanteFenApis.callAgreeData(api_token, Signature, String.valueOf(timeStamp), usertoken, data).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DefaultResponse>() {
            @Override
            public void onCompleted() {

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {

                // An error only hides the loader; the user sees no message and the dialog stays
                // open.
                e.printStackTrace();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(DefaultResponse defaultResponse) {

                String success = defaultResponse.getSuccess();
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // Compared without regard to case against "1". Any other value takes the else
                // branch and shows the server's message.
                if (success.equalsIgnoreCase("1")) {

                    // ll_super_main is read directly from the dashboard, so it must be set up
                    // before the agree button can be tapped.
                    academy_dashboard.ll_super_main.setVisibility(View.GONE);

                    dialog.dismiss();
                    String response_msg = defaultResponse.getResponse_msg();
                    Utils.showSnackBar(appCompatActivity, cl_schedule_training, response_msg);

                    Intent intent = new Intent(appCompatActivity, JoinedAcademy_Activity.class);
                    intent.putExtra("title_join1", t_name);
                    appCompatActivity.startActivity(intent);
                } else {

                    String response_msg = defaultResponse.getResponse_msg();
                    Utils.showSnackBar(appCompatActivity, cl_schedule_training, response_msg);
                }
            }
        });
        // This check runs after the request has already been subscribed. When connected it shows
        // the loader; otherwise it shows a message in the dialog's layout.
        if (Utils.isInternetConnected(mContext)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        }
    }
}
