/*
 * Binds each academy training to a card row: header and body colours, titles, and two nested lists
 * (highlights and details), each filled by its own inner adapter. The join button branches on the
 * training's joined flag. Joined trainings write their course, page and video state into the
 * global Constraints fields and preferences, then open JoinedAcademy_Activity directly. Other
 * trainings write the same state and open a terms dialog whose WebView is loaded by the owning
 * TrainingPrograme_Activity; agreeing sends a signed join request and, on success, opens
 * JoinedAcademy_Activity. The nested list views, the dialog and its views are fields shared by all
 * rows, overwritten on each bind or dialog opening.
 */
package com.lantefen.MFAAcademy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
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
 * Rows are read from the list passed to the constructor; only the reference is stored, so binding
 * reads whatever that list holds at bind time.
 */
public class AcademyPrograme_Adapter extends RecyclerView.Adapter<AcademyPrograme_Adapter.VersionViewHolder>
{

    ArrayList<Academy_DashboardResponseAcademy_trainings> academy_trainings;
    AppCompatActivity appCompatActivity;
    Context mContext;
    /**
     * Owning screen; it loads the terms page into the dialog's WebView, so it must be non-null
     * before any unjoined row's join button is tapped.
     */
    TrainingPrograme_Activity trainingProgrameActivity;
    private WebSettings webSettings;

    View view;
    /**
     * Holder most recently bound; overwritten on every onBindViewHolder call.
     */
    VersionViewHolder mHolder;
    /**
     * Assigned in each VersionViewHolder constructor, so it is set once any row exists and before
     * any row can be clicked.
     */
    Prefs prefs;
    /**
     * Shared by all rows: onBindViewHolder points them at the bound row's lists, and the two fill
     * methods below read them, so they must be assigned before those methods run.
     */
    RecyclerView result_recyclerview,course_recyclerview;
    AcademyDashboard_inner_Adapter1 academyDashboardInnerAdapter1;
    AcademyDashboard_inner_Adapter2 academyDashboard_inner_adapter2;
    /**
     * Reassigned each time AlertDailogJoined runs; the agree handler reads these fields when
     * tapped and passes them on to callAgree.
     */
    Dialog dialog ;
    CoordinatorLayout cl_schedule_training;
    RelativeLayout rl_LoaderSecondStepAddNew;
    String postData;
    WebView course_webview;
    String url;


    public AcademyPrograme_Adapter(AppCompatActivity appCompatActivity, Context mContext, ArrayList<Academy_DashboardResponseAcademy_trainings> academy_trainings, TrainingPrograme_Activity trainingProgrameActivity) {
        this.appCompatActivity=appCompatActivity;
        this.mContext=mContext;
        this.academy_trainings=academy_trainings;
        this.trainingProgrameActivity=trainingProgrameActivity;

    }


    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row uses the same layout whatever the viewType.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfaacademy_list,parent,false);
        return new VersionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final VersionViewHolder mHolder, final int position)
    {
        this.mHolder=mHolder;
        // Color.parseColor throws IllegalArgumentException if the server's colour string is not a
        // form it accepts, such as #RRGGBB.
        mHolder.rl_header_text.setBackgroundColor(Color.parseColor(academy_trainings.get(position).getColor()));
        mHolder.ll_main.setBackgroundColor(Color.parseColor(academy_trainings.get(position).getColor_a()));
        mHolder.header_text.setText(academy_trainings.get(position).getT_name());
        mHolder.highlight_header.setText(academy_trainings.get(position).getT_highlights_text());
        mHolder.bt_join.setText(academy_trainings.get(position).getAcademy_start_title());
        // The know-more text is only replaced when a title is present; otherwise a recycled row
        // keeps the text it last showed.
        if (academy_trainings.get(position).getAcademy_know_title()!=null) {
            mHolder.read_more_text1.setText(academy_trainings.get(position).getAcademy_know_title());

        }

        // Use the lists of the holder being bound, not of the last created one
        result_recyclerview = (RecyclerView) mHolder.itemView.findViewById(R.id.result_recyclerview);
        course_recyclerview = (RecyclerView) mHolder.itemView.findViewById(R.id.course_recyclerview);
        // Highlights fill course_recyclerview and details fill result_recyclerview; each call
        // builds a new inner adapter for this row.
        highlight_Recyclerview(academy_trainings.get(position).getT_highlights());
        details_Recyclerview(academy_trainings.get(position).getT_details());

        // Listeners are reattached on every bind, so the captured position matches the row now
        // shown.
        mHolder.bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Joined is compared with the string "1"; any other value, "0" included, takes the
                // unjoined branch, and a null value throws NullPointerException.
                if(academy_trainings.get(position).getJoined().equals("1")) {
                    Constraints.ACADEMY_ACCESS_KEY = academy_trainings.get(position).getAccess_key();
                    // Page counts arrive as strings: Integer.valueOf turns "3" into 3, but throws
                    // NumberFormatException for text such as "abc".
                    Constraints.ACADEMY_TOTAL_PAGES = Integer.valueOf(academy_trainings.get(position).getTotal_pages());
                    Constraints.ACADEMY_CURRENT_PAGES = Integer.valueOf(academy_trainings.get(position).getCurrent_page());
                    Constraints.ACADEMY_COURSE_ID=String.valueOf(academy_trainings.get(position).getT_id());
                    // Only resume mode records the current page; the unjoined branch leaves
                    // ACADEMY_CURRENT_PAGES at its previous value.
                    Constraints.ACADEMY_TUTORIAL_TYPE = "resume";
                    Constraints.ACADEMY_VIDEO_SHOW=academy_trainings.get(position).getTraining_video();
                    Gson gson = new Gson();
                    // The training video list is stored in preferences as JSON under
                    // training_video_key rather than being passed in the intent.
                    String json = gson.toJson(academy_trainings.get(position).getTraining_videos());
                    prefs.setPreferencesString(mContext,"training_video_key",json);
                    Intent intent = new Intent(appCompatActivity, JoinedAcademy_Activity.class);
                    intent.putExtra("title_join1",academy_trainings.get(position).getT_name());
                    appCompatActivity.startActivity(intent);
                }
                else {
                    // This state is written before the dialog opens because call_allpages reads
                    // Constraints.ACADEMY_ACCESS_KEY while building the terms request.
                    Constraints.ACADEMY_VIDEO_SHOW=academy_trainings.get(position).getTraining_video();
                    Constraints.ACADEMY_TUTORIAL_TYPE = "new";
                    Constraints.ACADEMY_ACCESS_KEY = academy_trainings.get(position).getAccess_key();
                    Constraints.ACADEMY_TOTAL_PAGES = Integer.valueOf(academy_trainings.get(position).getTotal_pages());
                    Gson gson = new Gson();
                    String json = gson.toJson(academy_trainings.get(position).getTraining_videos());
                    prefs.setPreferencesString(mContext,"training_video_key",json);
                    Constraints.ACADEMY_COURSE_ID=String.valueOf(academy_trainings.get(position).getT_id());
                    AlertDailogJoined(position);
                }
            }
        });
        mHolder.read_more_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The access key is set globally before Know_MoreActivity starts; only the course
                // id and name travel as extras.
                Constraints.ACADEMY_ACCESS_KEY = academy_trainings.get(position).getAccess_key();
                Intent intent = new Intent(appCompatActivity, Know_MoreActivity.class);
                intent.putExtra("course_id",academy_trainings.get(position).getT_id());
                intent.putExtra("title_join11",academy_trainings.get(position).getT_name());
                appCompatActivity.startActivity(intent);
            }
        });


    }

    /**
     * Builds and shows the terms dialog for one training. The WebView load starts before show();
     * agree triggers the join request and disagree only dismisses.
     */
    void AlertDailogJoined(final int position)
    {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.join_academy_dialogbox);
        // Both flags start off; the later setCancelable(true) turns back-press cancelling on
        // again, while touches outside stay ignored.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        course_webview = (WebView) dialog.findViewById(R.id.course_webview);
        final ProgressBar pb = (ProgressBar) dialog.findViewById(R.id.pb);
        cl_schedule_training = (CoordinatorLayout) dialog.findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew = (RelativeLayout) dialog.findViewById(R.id.rl_LoaderSecondStepAddNew);
        Button bt_dis_agree = (Button) dialog.findViewById(R.id.bt_dis_agree);
        Button bt_agree = (Button) dialog.findViewById(R.id.bt_agree);
        bt_agree.setText(Constraints.ACADEMY_AGREE_LABEL);
        bt_dis_agree.setText(Constraints.ACADEMY_DISAGREE_LABEL);
        // Loading is delegated to the activity, which posts device, user, course, access key and
        // language to the terms page.
        trainingProgrameActivity.call_allpages(course_webview, academy_trainings.get(position).getT_id(),pb);

        bt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Course id and name go to callAgree; on success the name becomes the title extra
                // of JoinedAcademy_Activity.
                callAgree(academy_trainings.get(position).getT_id(),academy_trainings.get(position).getT_name(),cl_schedule_training,rl_LoaderSecondStepAddNew,dialog);
            }
        });

        bt_dis_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The dialog spans the full screen width and its height wraps the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        dialog.show();
    }


    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list shows no rows.
        return academy_trainings.size();
    }


    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout rl_header_text;
        TextView header_text,highlight_header;
        TextView read_more_text1;
        LinearLayout ll_main;
        Button bt_join;

        public VersionViewHolder(View view) {
            super(view);
            prefs = new Prefs();
            rl_header_text = (RelativeLayout) view.findViewById(R.id.rl_header_text);
            header_text = (TextView) view.findViewById(R.id.header_text);
            highlight_header = (TextView) view.findViewById(R.id.highlight_header);
            read_more_text1 = (TextView) view.findViewById(R.id.read_more_text1);
            // Bound rows do not rely on these two assignments; onBindViewHolder reassigns both
            // fields to the bound row's lists before filling them.
            result_recyclerview = (RecyclerView) view.findViewById(R.id.result_recyclerview);
            course_recyclerview = (RecyclerView) view.findViewById(R.id.course_recyclerview);
            ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
            bt_join = (Button) view.findViewById(R.id.bt_join);
        }

        @Override
        public void onClick(View v) {
            v.getId();

        }

    }



    /**
     * Attaches a fresh vertical LinearLayoutManager and a new inner adapter to
     * course_recyclerview, with nested scrolling off so it does not scroll by itself inside the
     * outer list. Any exception is printed and the list is left as it was.
     */
    public void highlight_Recyclerview(ArrayList<Academy_DashboardResponseAcademy_trainingsT_highlights> academy_dashboardResponse) {
        try {
            LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(appCompatActivity);
            course_recyclerview.setLayoutManager(linearLayoutManagerVertical);
            course_recyclerview.setVisibility(View.VISIBLE);
            academyDashboardInnerAdapter1 = new AcademyDashboard_inner_Adapter1(appCompatActivity,mContext, academy_dashboardResponse);
            course_recyclerview.setAdapter(academyDashboardInnerAdapter1);
            course_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as highlight_Recyclerview, applied to result_recyclerview with the details list
     * and the second inner adapter.
     */
    public void details_Recyclerview(ArrayList<Academy_DashboardResponseAcademy_trainingsT_details> academy_dashboardResponse) {
        try {
            LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(appCompatActivity);
            result_recyclerview.setLayoutManager(linearLayoutManagerVertical);
            result_recyclerview.setVisibility(View.VISIBLE);
            academyDashboard_inner_adapter2 = new AcademyDashboard_inner_Adapter2(appCompatActivity,mContext, academy_dashboardResponse);
            result_recyclerview.setAdapter(academyDashboard_inner_adapter2);
            result_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

/**
 * Sends the join request for one course with the loader shown, then reports the result in a
 * snackbar on the given layout; on success it also closes the dialog and opens
 * JoinedAcademy_Activity.
 */
public void callAgree(final String academy_courseId, final String academy_courseName, final CoordinatorLayout coordinatorLayout, final RelativeLayout rl_LoaderSecondStepAddNew, final Dialog dialog)
{
    rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
    // The device's ANDROID_ID goes into the global Constraints.deviceId, which call_allpages also
    // reads for later terms requests.
    Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    LanteFenApis ineoApi = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

    // A LinkedHashMap keeps the fields in insertion order (device, user, course) for both
    // testApiCall and the request.
    HashMap<String, String> fieldsMap = new LinkedHashMap<String, String>();
    fieldsMap.put("_deviceid", Constraints.deviceId);
    fieldsMap.put("_userid", Constraints.loginId);
    fieldsMap.put("_courseid", academy_courseId);

    // Seconds since the epoch: 1234567890123 ms becomes 1234567890. The same value is stored in
    // HttpConstant.TimeStamp before testApiCall and sent with the request.
    long TimeStamp = System.currentTimeMillis() / 1000;
    HttpConstant.TimeStamp = String.valueOf(TimeStamp);
    AuthenticationClass auth = new AuthenticationClass(appCompatActivity);
    // Runs after the timestamp is set; the request then sends whatever HttpConstant.Signature
    // holds after this call.
    auth.testApiCall(fieldsMap);

    if (HttpConstant.Signature.isEmpty()) {
        HttpConstant.Signature = "";
    }

    String authTocken = "";
    // A missing auth_tocken preference becomes an empty string rather than null.
    if (prefs.getPreferencesString(mContext, "auth_tocken") != null) {
        authTocken = prefs.getPreferencesString(mContext, "auth_tocken");
    } else {
        authTocken = "";
    }
    // The request runs on a new thread and the callbacks run on the main thread, so they can
    // change views directly.
    ineoApi.callAgreeData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(TimeStamp), authTocken, fieldsMap)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DefaultResponse>() {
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
                public void onNext(DefaultResponse nutritionResponse)
                {
                    String status = nutritionResponse.getSuccess();
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    // Success is the string "1" in any case; any other value shows the server's
                    // message in a snackbar and keeps the dialog open.
                    if (status.equalsIgnoreCase("1")) {
                        dialog.dismiss();
                        Utils.showSnackBar(appCompatActivity, coordinatorLayout, nutritionResponse.getResponse_msg());
                        Intent intent = new Intent(appCompatActivity, JoinedAcademy_Activity.class);
                        intent.putExtra("title_join1",academy_courseName);
                        appCompatActivity.startActivity(intent);
                    } else {
                        String message = nutritionResponse.getResponse_msg();
                        Utils.showSnackBar(appCompatActivity, coordinatorLayout, message);
                    }
                }


            });

    // This runs right after subscribe returns, before any callback, because those are posted to
    // the main thread this method occupies. The loader therefore stays visible while the request
    // is in flight; without a connection a snackbar is added and onError later hides the loader.
    if (Utils.isInternetConnected(mContext)) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
    } else {
        Utils.showSnackBar(appCompatActivity, coordinatorLayout, "check internet connection");
    }

}
}
