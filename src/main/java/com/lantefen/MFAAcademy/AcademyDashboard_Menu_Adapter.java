/*
 * Turns a list of training menu entries into drawer rows. Each row shows a name, and the first two
 * rows also get an icon. Tapping a row opens TrainingPrograme_Activity for that entry and closes
 * the drawer. The class also has two helpers that attach inner adapters to course_recyclerview and
 * result_recyclerview: AcademyDashboard_inner_Adapter1 for highlights and
 * AcademyDashboard_inner_Adapter2 for detail pairs. callAgree sends a join request for a course
 * and shows a loader while it runs; on success it hides the dashboard's main layout, dismisses the
 * caller's dialog and opens JoinedAcademy_Activity. prefs is only set when a row holder is built,
 * so callAgree depends on at least one row having been created first.
 */
package com.lantefen.MFAAcademy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.MFAAcademy.JoinAcademy.JoinedAcademy_Activity;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponseAcademy_trainingsT_details;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponseAcademy_trainingsT_highlights;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_training_ButtonResponse;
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

public class AcademyDashboard_Menu_Adapter extends RecyclerView.Adapter<AcademyDashboard_Menu_Adapter.VersionViewHolder> {
    AppCompatActivity appCompatActivity;
    Context mContext;
    DrawerLayout drawer;
    /**
     * Holds whichever holder was bound most recently; every bind overwrites it.
     */
    VersionViewHolder mHolder;
    /**
     * Backing list, read by position for both the row text and the click extras; its size is the
     * row count.
     */
    ArrayList<Academy_training_ButtonResponse> academy_menu;
    /**
     * Nothing in this class assigns these, so they must be set on the adapter before
     * highlight_Recyclerview or details_Recyclerview is called.
     */
    RecyclerView course_recyclerview, result_recyclerview;
    AcademyDashboard_inner_Adapter1 academyDashboardInnerAdapter1;
    AcademyDashboard_inner_Adapter2 academyDashboard_inner_adapter2;
    View view;
    Dialog dialog;
    Prefs prefs;
    /**
     * Dashboard screen whose ll_super_main is hidden after a successful join in callAgree.
     */
    Academy_Dashboard academy_dashboard;

    /**
     * Only stores references; the menu list is kept as passed, not copied.
     */
    public AcademyDashboard_Menu_Adapter(AppCompatActivity appCompatActivity, Context mContext, Academy_Dashboard academy_dashboard, ArrayList<Academy_training_ButtonResponse> academy_menu, DrawerLayout drawer) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.academy_dashboard = academy_dashboard;
        this.academy_menu = academy_menu;
        this.drawer = drawer;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the RecyclerView attaches the row itself; the
        // last inflated view is also kept in the view field.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_menu_list1, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VersionViewHolder holder, final int position) {
        mHolder = holder;

        // The listener captures the bind-time position. For example, a row bound at position 1
        // sends the second entry's name as name_header and its id as training_id.
        holder.rl_training_program.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appCompatActivity, TrainingPrograme_Activity.class);
                String title = academy_menu.get(position).getName();
                String trainingID = academy_menu.get(position).getId();
                intent.putExtra("name_header", title);
                intent.putExtra("training_id", trainingID);
                appCompatActivity.startActivity(intent);
                drawer.closeDrawers();
            }
        });

        // Only indices 0 and 1 get an icon here; rows at index 2 and beyond get no drawable set in
        // this method, so a recycled holder keeps the image it last showed.
        if (position == 0) {
            holder.acad_image.setImageDrawable(appCompatActivity.getResources().getDrawable(R.drawable.business_tool));
        }
        if (position == 1) {
            holder.acad_image.setImageDrawable(appCompatActivity.getResources().getDrawable(R.drawable.nav_retail));
        }

        holder.acad_menu_text.setText(academy_menu.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // One row per menu entry; an empty list shows no rows.
        return academy_menu.size();
    }

    /**
     * Caches the row's image, title and clickable container so that binding needs no repeated
     * lookups; building one also replaces the adapter-wide prefs used by callAgree.
     */
    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView acad_image;
        TextView acad_menu_text;
        RelativeLayout rl_training_program;

        public VersionViewHolder(View itemView) {
            super(itemView);
            prefs = new Prefs();

            //Drawer_Text
            acad_image = (ImageView) itemView.findViewById(R.id.acad_image);
            acad_menu_text = (TextView) itemView.findViewById(R.id.acad_menu_text);

            rl_training_program = (RelativeLayout) itemView.findViewById(R.id.rl_training_program);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
            }
        }
    }

    /**
     * Shows the highlights in course_recyclerview as a vertical list with nested scrolling off, so
     * the list scrolls with its enclosing scroll container. Each call replaces any previous inner
     * adapter, and any exception is only printed, so the caller is not told of a failure.
     */
    public void highlight_Recyclerview(ArrayList<Academy_DashboardResponseAcademy_trainingsT_highlights> academy_dashboards) {
        try {
            LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(appCompatActivity);
            course_recyclerview.setLayoutManager(mLayoutManager1);
            course_recyclerview.setVisibility(View.VISIBLE);
            academyDashboardInnerAdapter1 = new AcademyDashboard_inner_Adapter1(appCompatActivity, mContext, academy_dashboards);
            course_recyclerview.setAdapter(academyDashboardInnerAdapter1);
            course_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as highlight_Recyclerview, but puts the detail label/value entries into
     * result_recyclerview through AcademyDashboard_inner_Adapter2.
     */
    public void details_Recyclerview(ArrayList<Academy_DashboardResponseAcademy_trainingsT_details> academy_dashboard_details) {
        try {
            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(appCompatActivity);
            result_recyclerview.setLayoutManager(mLayoutManager2);
            result_recyclerview.setVisibility(View.VISIBLE);
            academyDashboard_inner_adapter2 = new AcademyDashboard_inner_Adapter2(appCompatActivity, mContext, academy_dashboard_details);
            result_recyclerview.setAdapter(academyDashboard_inner_adapter2);
            result_recyclerview.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * courseId goes into the request, t_name becomes the title_join1 extra on success,
     * cl_schedule_training hosts the snackbars, rl_LoaderSecondStepAddNew is the loader shown
     * during the call, and dialog is dismissed only on success.
     */
    public void callAgree(final String courseId, final String t_name, final CoordinatorLayout cl_schedule_training, final RelativeLayout rl_LoaderSecondStepAddNew, final Dialog dialog) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        // Reads the device id from ANDROID_ID and writes it to the shared Constraints.deviceId
        // before it goes into the parameters.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis requestInterface = ((LanteFenApplication) appCompatActivity.getApplicationContext())
                .getLanteFenApi();
        // A LinkedHashMap keeps insertion order, so the parameters iterate as _deviceid, _userid,
        // _courseid.
        HashMap<String, String> parameters = new LinkedHashMap<>();
        parameters.put("_deviceid", Constraints.deviceId);
        parameters.put("_userid", Constraints.loginId);
        parameters.put("_courseid", courseId);
        // Converts milliseconds to whole seconds by integer division, so 1234567 ms becomes 1234.
        // The same value is stored in HttpConstant.TimeStamp and sent as the timestamp argument.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        // testApiCall receives the same parameter map before the shared static
        // HttpConstant.Signature is read for the request.
        AuthenticationClass authent = new AuthenticationClass(appCompatActivity);
        authent.testApiCall(parameters);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        //sign, timestamp, auth_token, params
        String auth_token = "";
        // Sends the token stored under the key auth_tocken when one exists; otherwise sends an
        // empty string.
        if (prefs.getPreferencesString(mContext, "auth_tocken") != null) {
            auth_token = prefs.getPreferencesString(mContext, "auth_tocken");
        }
        // The call runs on a new thread and its callbacks arrive on the main thread, so they can
        // change views directly.
        requestInterface.callAgreeData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), auth_token, parameters)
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
                    public void onNext(DefaultResponse response) {
                        String success_value = response.getSuccess();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // Compares the success field with "1", ignoring case; any other value
                        // counts as a failure and its response message is shown instead.
                        if (success_value.equalsIgnoreCase("1")) {
                            // On success, hides the dashboard's main layout and dismisses the
                            // dialog before opening JoinedAcademy_Activity with t_name as
                            // title_join1.
                            academy_dashboard.ll_super_main.setVisibility(View.GONE);
                            dialog.dismiss();
                            String response_msg_text = response.getResponse_msg();
                            Utils.showSnackBar(appCompatActivity, cl_schedule_training, response_msg_text);
                            Intent intent = new Intent(appCompatActivity, JoinedAcademy_Activity.class);
                            intent.putExtra("title_join1", t_name);
                            appCompatActivity.startActivity(intent);
                        } else {
                            String er_msg = response.getResponse_msg();
                            Utils.showSnackBar(appCompatActivity, cl_schedule_training, er_msg);
                        }
                    }
                });
        // This check runs after the request has already been subscribed: with no connection it
        // only shows a snackbar, and with one it shows the loader again.
        if (!Utils.isInternetConnected(mContext)) {
            Utils.showSnackBar(appCompatActivity, cl_schedule_training, "check internet connection");
        } else {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        }
    }
}
