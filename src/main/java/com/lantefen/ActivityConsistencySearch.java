/*
 * Lets the user search members by typed text and lists the users returned by the server. Each text
 * edit of at least two trimmed characters, or a tap on the search icon, calls callAutoSearch. That
 * method sends the query with the device and login ids through an Rx observable and shows a loader
 * until a reply or error arrives. A non-empty user list is stored in dataProjectionUserses and
 * shown by setData through a fresh ConsistencyMemberAdapter. The heading text is chosen from the
 * "isFrom" intent extra.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.ConsistencyMemberAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddMore.ProjectionGetSearchData;
import com.lantefen.Model.AddMore.ProjectionGetSearchDataProjection_users;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityConsistencySearch extends AppCompatActivity {
    AppCompatActivity appCompatActivity=this;

    TextView tv_title;
    Prefs prefs=new Prefs();
    EditText et_search;
    RecyclerView autoSearchList;
    EditText autoSearch;
    ImageView mSearch;
    RelativeLayout rl_LoaderSecondStepAddNew;
    View view;

    Context context=this;
    /**
     * Replaced by each non-empty result list; setData hands it to a new adapter.
     */
    List<ProjectionGetSearchDataProjection_users> dataProjectionUserses= new ArrayList<>();
    /**
     * Holds the latest request so the next callAutoSearch can unsubscribe it before starting
     * another.
     */
    Subscription searchSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_home_meeting_users_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        et_search=(EditText)findViewById(R.id.et_search);
        tv_title=(TextView)findViewById(R.id.tv_title);
        mSearch=(ImageView)findViewById(R.id.imageView);
        autoSearch=(EditText)findViewById(R.id.auto_search);
        autoSearchList=(RecyclerView) findViewById(R.id.autoSearchList);
        rl_LoaderSecondStepAddNew=(RelativeLayout)findViewById(R.id.rl_LoaderSecondStepAddNew);

        autoSearchList.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        // Serves only as the anchor view for the no-connection snackbar.
        view=autoSearchList;


        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text such as "  " is not empty, so it takes the first branch,
                // trims to length 0 and sends nothing. One meaningful character, e.g. "a", also
                // sends nothing and leaves earlier results shown. Only truly empty text hides the
                // list and sets Constraints.isNetworkManager.
                if(!autoSearch.getText().toString().equalsIgnoreCase("")){
                    if(autoSearch.getText().toString().trim().length()>=2){
                        callAutoSearch();
                    }
                }
                else {
                    Constraints.isNetworkManager =true;
                    autoSearchList.setVisibility(View.GONE);
                }

            }
        });
        // The intent is expected to carry an "isFrom" extra, compared without regard to case; any
        // other value leaves the title as the layout sets it.
        if(getIntent().getStringExtra("isFrom").equalsIgnoreCase("accepthome")){
            tv_title.setText("Accept Meeting Request");
        }else if(getIntent().getStringExtra("isFrom").equalsIgnoreCase("homemeeting")){
            tv_title.setText("Home Meeting");
        }else if(getIntent().getStringExtra("isFrom").equalsIgnoreCase("consitentmember")){
            tv_title.setText("Downline Consitency");
        }

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon skips the two-character minimum, so a short or empty query is sent as
                // typed.
                callAutoSearch();
            }
        });

    }






    void callAutoSearch(){
        // The loader stays visible until onNext or onError hides it; onCompleted leaves it alone.
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        LanteFenApis lanteFenApi = ((LanteFenApplication)appCompatActivity.getApplication()).getLanteFenApi();

        // A LinkedHashMap keeps the parameters in insertion order for anything that iterates them,
        // such as testApiCall.
        final HashMap<String, String> parameter = new LinkedHashMap<>();
        parameter.put("_deviceid", Constraints.deviceId);
        parameter.put("_userid", Constraints.loginId);
        parameter.put("_search",autoSearch.getText().toString().trim());

        // Whole seconds, e.g. 12345 ms gives 12. The same value goes into HttpConstant.TimeStamp
        // before testApiCall runs and is passed to the request, so both use one timestamp.
        long time=System.currentTimeMillis()/1000;
        HttpConstant.TimeStamp=String.valueOf(time);
        AuthenticationClass authenticationClass=  new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(parameter);

        if (HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature = "";

        }
        String token;
        // Without a stored token the request carries an empty string in its place.
        if(prefs.getPreferencesString(context, "auth_tocken")!=null){
            token=prefs.getPreferencesString(context, "auth_tocken");
        }else {
            token="";
        }
        // A newer search cancels the one still running, so an older reply can't replace newer
        // results.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // The call runs on a new background thread, and its callbacks are delivered on the main
        // thread so they can change views directly.
        searchSubscription = lanteFenApi.callConsistencyMemberSearchData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(time),token, parameter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProjectionGetSearchData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides only the loader; the list keeps whatever it last showed.
                        e.printStackTrace();
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ProjectionGetSearchData projectionCompanyProjectionEntities) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // A null, missing or empty user list hides the earlier results; setData
                        // shows the list again for a non-empty one.
                        autoSearchList.setVisibility(View.GONE);
                        if(projectionCompanyProjectionEntities!=null){
                            if(projectionCompanyProjectionEntities.getProjection_users()!=null){
                                if (projectionCompanyProjectionEntities.getProjection_users().size()>0){

                                    dataProjectionUserses=projectionCompanyProjectionEntities.getProjection_users();
                                    setData();
                                }
                            }
                        }
                    }
                });

        // The connectivity check comes after the request has been started, so the snackbar is
        // shown while the request still goes out.
        if(!Utils.isInternetConnected(context)){
            Utils.showSnackBar(context, view, "check internet connection");
        }
    }

    /**
     * Builds a new adapter on each call instead of updating the existing one, so the list always
     * reflects the latest dataProjectionUserses.
     */
    private void setData() {
        autoSearchList.setVisibility(View.VISIBLE);
        ConsistencyMemberAdapter   autoSearchAdapter = new ConsistencyMemberAdapter(context, dataProjectionUserses,ActivityConsistencySearch.this);
        autoSearchList.setAdapter(autoSearchAdapter);
    }
}
