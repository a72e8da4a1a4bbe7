/*
 * Loads a list of categories from a remote API and shows them in a vertical RecyclerView through
 * SlmTypeAdapter. callhitslmCategory copies the login_id preference into the static
 * Constraints.loginId and builds the signed request. It also keeps the Subscription, so an earlier
 * request is cancelled before a new one starts and again when the activity is destroyed. The
 * request runs from onCreate and again from every onPause. A success code of "1" replaces the list
 * and installs a new adapter; any other code shows the response message in a dialog.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.SlmTypeAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.SlmCategory;
import com.lantefen.Model.SlmTypeResponse;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SlmTypeActvity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView slm_recyclerview;
    CoordinatorLayout cl_activity_slmtype;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    /**
     * Prefs is created with the instance, so it is ready before onCreate calls callhitslmCategory.
     */
    Prefs prefs = new Prefs();
    LanteFenApis lanteFenApis;
    Context context = this;
    AppCompatActivity appCompatActivity = this;
    /**
     * One list instance is reused across requests: each success clears and refills it, then hands
     * it to a new adapter.
     */
    ArrayList<SlmCategory>slmTypeList = new ArrayList<>();
    SlmTypeAdapter slmTypeAdapter;
    /**
     * The latest request, kept so that callhitslmCategory and onDestroy can unsubscribe it.
     */
    Subscription slmCategorySubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slm_type);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        rl_LoaderSecondStepAddNew1 = (RelativeLayout)findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_activity_slmtype = (CoordinatorLayout)findViewById(R.id.cl_activity_slmtype);
        slm_recyclerview = (RecyclerView)findViewById(R.id.slm_recyclerview);
        // The request starts only after all views are bound, because its callbacks use the loader,
        // the list and the coordinator layout.
        callhitslmCategory();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow goes back exactly as the system back button does.
            case android.R.id.home:
                // Go back
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void callhitslmCategory()
    {
        /**
         * SHOW LOADER HERE
         */

        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);

        // Refreshes the shared static login and device ids before the parameters are built; the
        // login id comes from the login_id preference.
        Constraints.loginId = prefs.getPreferencesString(context,"login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(),  Settings.Secure.ANDROID_ID);

        lanteFenApis = ((LanteFenApplication)getApplication()).getLanteFenApi();


        HashMap<String,String> parameters = new LinkedHashMap<>();
        parameters.put("_deviceid", Constraints.deviceId);
        parameters.put("_userid",Constraints.loginId);

        String auth_tocken = "";
        if(prefs.getPreferencesString(context,"auth_tocken")!=null)
        {
            auth_tocken = prefs.getPreferencesString(context,"auth_tocken");
        }
        // One seconds-since-epoch value is stored in HttpConstant.TimeStamp and also sent with the
        // request. HttpConstant.Signature is read only after testApiCall has run.
        Long tsLong = System.currentTimeMillis()/1000;
        HttpConstant.TimeStamp = tsLong.toString();

        /*** Signature get method***/
        new AuthenticationClass(this).testApiCall(parameters);

        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature = "";
        }
        // Cancels any earlier request so that only one set of callbacks updates the list; this
        // matters because every onPause starts a new request.
        if (slmCategorySubscription != null) {
            slmCategorySubscription.unsubscribe();
        }
        slmCategorySubscription = lanteFenApis.callSlmTypeListingData("YOUR_API_KEY",HttpConstant.Signature, tsLong.toString(),auth_tocken, parameters)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SlmTypeResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the loader; the list keeps whatever it showed
                        // before.
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(SlmTypeResponse response) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        String result = response.getSuccess();
                        // Success requires an exact, case-sensitive match on "1"; getSuccess must
                        // be non-null.
                        if (result.equals("1"))
                        {
                            // getCategory must return non-null, or addAll throws. Clearing first
                            // keeps repeated requests from duplicating the categories.
                            slmTypeList.clear();
                            slmTypeList.addAll(response.getCategory());
                            // Each success creates a new layout manager and adapter instead of
                            // notifying the existing adapter.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appCompatActivity);
                            slm_recyclerview.setLayoutManager(linearLayoutManager);
                            slm_recyclerview.setVisibility(View.VISIBLE);
                           slmTypeAdapter = new SlmTypeAdapter(appCompatActivity,context,slmTypeList);
                            slm_recyclerview.setAdapter(slmTypeAdapter);
                        }else {
                            AlertDailogForError(response.getResponse_msg());
                        }

                    }
                });

        // This runs after the request is already subscribed, so it only chooses between re-showing
        // the loader and showing a snackbar.
        if(Utils.isInternetConnected(context)){
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        }else{
            Utils.showSnackBar(appCompatActivity.getApplicationContext(),cl_activity_slmtype,"check internet connection");
        }


    }




    /**
     * Holds the most recently built dialog. Each AlertDailogForError call replaces it, and the OK
     * listener dismisses whatever this field refers to at the moment of the click.
     */
    Dialog dialog;
    void AlertDailogForError(String alert)
    {


        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView message = (TextView) dialog.findViewById(R.id.tv_alert);
        message.setText(alert);

        Button login = (Button) dialog.findViewById(R.id.btn_ok);
        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // The dialog is full width and wraps its height, anchored to the vertical centre and the
        // right edge with an x offset from that edge.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each pause triggers a fresh request; the unsubscribe at the start of callhitslmCategory
        // keeps only the newest one active.
        callhitslmCategory();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops any pending callbacks from reaching the views once the activity is
        // destroyed.
        if (slmCategorySubscription != null) {
            slmCategorySubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
