/*
 * Runs the first step of a multi-step form for adding a new member under the logged-in sponsor. On
 * creation it wires up the views, animates a small progress bar, builds a placement spinner with a
 * prompt row followed by Left and Right, and starts a server request through an RxJava observable
 * that the activity itself subscribes to. A successful reply in onNext fills in the sponsor user
 * name, name titles, countries, security questions, genders and terms URL. When the button is
 * pressed with a real placement chosen, all of that is packed into an AddNewList, saved to
 * preferences as JSON under "first_page", and handed to SecondAddNewActivity.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.lantefen.Adapter.SpinnerPlacementAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddNew.AddNewList;
import com.lantefen.Model.AddNew.CountryInfo;
import com.lantefen.Model.AddNew.FirstStepMain;
import com.lantefen.Model.AddNew.GenderInfo;
import com.lantefen.Model.AddNew.SecurityInfo;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is both the continue button's click listener and the Observer of the step-one
 * request, so onNext, onError and onCompleted arrive on the main thread and can update views
 * directly.
 */
public class FirstAddNewActivity extends AppCompatActivity implements View.OnClickListener, Observer<FirstStepMain> {

    /**
     * list holds only the two real placement options; mainlist is the spinner's data with the
     * prompt at index 0, so a spinner position is also an index into mainlist.
     */
    public ArrayList<SpinnerModel> list = new ArrayList<>();
    SpinnerPlacementAdapter<SpinnerModel> adapter;
    Button btn_first_add_new;
    ProgressBar pb_first;
    RelativeLayout rl_LoaderFirstStepAddNew;
    CoordinatorLayout clFirstStepAddNew;
    Spinner sp_placemnent;
    EditText et_sponsor_user_name;
    EditText et_sponsor_name;
    ArrayList<SpinnerModel> mainlist;
    FirstAddNewActivity activity = null;
    /**
     * selected_placement stays null until the spinner reports a selection, and sponsor_user_name
     * and tnc_url stay null until a successful reply; onClick copies whatever they hold at that
     * moment.
     */
    String selected_placement, sponsor_name, sponsor_user_name, tnc_url;
    /**
     * Progress counter written by the background thread and read by runnables posted to the main
     * thread; it climbs from 0 to 20.
     */
    int status;
    /**
     * Created on the main thread when the activity is constructed, so runnables posted from the
     * background thread run on the UI thread, where the progress bar may be changed.
     */
    private Handler handler = new Handler();
    String[] placement = {"Left", "Right"};
    Context context = this;
    Prefs prefs = new Prefs();
    List<String> nameTitle = new ArrayList<>();
    List<SecurityInfo> securityQue = new ArrayList<>();
    List<CountryInfo> countryInfo = new ArrayList<>();
    List<GenderInfo> genderInfoList = new ArrayList<>();
    /**
     * Index into mainlist of the current choice: 0 is the prompt, 1 is Left, 2 is Right; it is
     * saved as the placement ID and later passed back to setSelection.
     */
    int spinnerPosi = 0;
    boolean isFirstTime = false;
    /**
     * A LinkedHashMap keeps the request parameters in the order they are put.
     */
    HashMap<String, String> hashMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_add_new);
        //get the reference of Buttons
        initViews();
    }


    private void initViews() {
        btn_first_add_new = (Button) findViewById(R.id.btn_first_add_new);
        btn_first_add_new.setOnClickListener(this);
        pb_first = (ProgressBar) findViewById(R.id.pb_first);
        rl_LoaderFirstStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderFirstStepAddNew);
        clFirstStepAddNew = (CoordinatorLayout) findViewById(R.id.clFirstStepAddNew);
        sp_placemnent = (Spinner) findViewById(R.id.sp_placemnent);
        et_sponsor_user_name = (EditText) findViewById(R.id.et_sponsor_user_name);
        et_sponsor_name = (EditText) findViewById(R.id.et_sponsor_name);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The sponsor is the logged-in user's login_id; this read must come before
        // callFirstAppNewStep, which sends it as _userid.
        sponsor_name = prefs.getPreferencesString(context, "login_id");
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // The up arrow goes through onBackPressed, so it plays the same reverse slide animation as
        // the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Animate the progress bar from a background thread
        new Thread(new Runnable() {
            public void run() {
                while (status < 20) {
                    status += 1;
                    // Update the progress bar
                    handler.post(new Runnable() {
                        public void run() {
                            // status is read when this runnable runs, not when it was posted, so a
                            // late runnable can show a higher value.
                            pb_first.setProgress(status);
                        }
                    });
                    try {
                        // Sleep for 70 milliseconds.
                        //Just to display the progress slowly
                        Thread.sleep(70);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        for (String string : placement) {
            SpinnerModel list1 = new SpinnerModel();
            list1.setPlacement(string);
            list.add(list1);
        }
        mainlist = new ArrayList<>();

        // The prompt row is added only when there are real options, giving mainlist three entries:
        // prompt, Left, Right.
        if (list.size() > 0) {
            SpinnerModel arrayPlacement = new SpinnerModel();
            arrayPlacement.setPlacement("Select Placement On");
            mainlist.add(arrayPlacement);
            mainlist.addAll(list);
        }
        adapter = new SpinnerPlacementAdapter<>(context, R.layout.custom_spinner, mainlist);
        sp_placemnent.setAdapter(adapter);
        sp_placemnent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The lookup uses the same list given to the adapter, so the index matches the row
                // shown; choosing the prompt stores its text, which onClick then rejects.
                SpinnerModel spinnerModel = mainlist.get(position);
                selected_placement = spinnerModel.getPlacement();
                spinnerPosi = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The request starts before the saved state below is restored; its reply comes later on
        // the main thread and sets the sponsor text fields.
        callFirstAppNewStep();

        // In edit mode the placement index is read from the saved User_DATA JSON through the
        // nested getAddNewList chain and selects that spinner row.
        if (getIntent().getStringExtra("isEdit").equalsIgnoreCase("1")) {
            final Gson gson = new Gson();
            final AddNewList addNewList = gson.fromJson(prefs.getPreferencesString(context, "User_DATA"), AddNewList.class);
            et_sponsor_name.setText(sponsor_name);
            int get_in = addNewList.getAddNewList().getAddNewList().getAddNewList().getAddNewList().getPlacementID();
            sp_placemnent.setSelection(get_in);
        }

        // When an earlier pass through this step saved "first_page", its placement index is
        // applied last and so wins; for example a saved placementID of 2 selects Right.
        if (prefs.getPreferencesString(context, "first_page") != null && !prefs.getPreferencesString(context, "first_page").equalsIgnoreCase("")) {
            final Gson gson = new Gson();
            final AddNewList addNewList = gson.fromJson(prefs.getPreferencesString(context, "first_page"), AddNewList.class);
            int get_in = addNewList.getPlacementID();
            sp_placemnent.setSelection(get_in);
        }
    }

       @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_first_add_new:
                // The placement must be set, non-empty and not the prompt text; otherwise a
                // snackbar asks for one and nothing is saved or started.
                if (selected_placement != null && !selected_placement.isEmpty() && !selected_placement.equalsIgnoreCase("Select Placement On")) {
                    AddNewList addNewList = new AddNewList();
                    addNewList.setSponsor_user_name(sponsor_user_name);
                    addNewList.setSponsor_name(sponsor_name);
                    addNewList.setPlacement(selected_placement);
                    addNewList.setListPlacement(mainlist);
                    addNewList.setName_title(nameTitle);
                    addNewList.setCountry(countryInfo);
                    addNewList.setSecurity_que(securityQue);
                    addNewList.setGender(genderInfoList);
                    addNewList.setTnc(tnc_url);
                    addNewList.setPlacementID(spinnerPosi);
                    Gson gson = new Gson();
                    String obj = gson.toJson(addNewList);
                    // The whole step is kept as JSON under first_page, which initViews reads back
                    // to restore the spinner when this screen opens again.
                    prefs.setPreferencesString(context, "first_page", obj);
                    // Both branches start the same next screen with the same object; they differ
                    // only in the isEdit extra and in the new-entry branch also storing the
                    // isFirstTime flag.
                    if (getIntent().getStringExtra("isEdit").equalsIgnoreCase("1")) {
                        Intent intent = new Intent(this, SecondAddNewActivity.class);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        intent.putExtra(Constraints.ADDNew, addNewList);
                        intent.putExtra("isEdit", "1");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, SecondAddNewActivity.class);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        intent.putExtra(Constraints.ADDNew, addNewList);
                        intent.putExtra("isEdit", "0");
                        prefs.setPreferencesBoolean(context, "isFirstTime", isFirstTime);
                        startActivity(intent);
                    }
                } else {
                    Utils.showSnackBar(context, v, "Please select placement.");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide animation as the screen closes.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }

    void callFirstAppNewStep() {
        // The device's ANDROID_ID is kept in a shared static and in preferences, and sent as
        // _deviceid.
        Constraints.deviceId = Settings.Secure.getString(
                getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        LanteFenApis lanteFenAPIs = ((LanteFenApplication) getApplication()).getLanteFenApi();
        hashMap = new LinkedHashMap<String, String>();
        // Whole seconds since the epoch; for example 1700000123456 ms becomes "1700000123", which
        // is stored in HttpConstant.TimeStamp before testApiCall and also passed with the request.
        long tsLong = System.currentTimeMillis() / 1000;
        String timestamp = Long.toString(tsLong);
        HttpConstant.TimeStamp = timestamp;
        AuthenticationClass authenticationClass = new AuthenticationClass(FirstAddNewActivity.this);
        // testApiCall receives the map while it is still empty, before _deviceid and _userid are
        // added; HttpConstant.Signature is read only after this call.
        authenticationClass.testApiCall(hashMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", sponsor_name);
        // A missing auth_tocken preference is sent as an empty string.
        String auth_token=prefs.getPreferencesString(context,"auth_tocken")!=null?prefs.getPreferencesString(context,"auth_tocken"):"";
        Observable<FirstStepMain> categoryObservable = lanteFenAPIs.callFirstStepAddNew("YOUR_API_SECRET_KEY", HttpConstant.Signature, timestamp, auth_token, hashMap);
        // The request runs on a new thread and its results are delivered on the main thread, where
        // the Observer methods below update views.
        categoryObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this);
        // The connectivity check comes after subscribing, so the request is made either way; it
        // only decides between showing the loader and showing a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderFirstStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, clFirstStepAddNew, "check internet connection");
        }
    }

    @Override
    public void onCompleted() {
        // The loader is hidden when the stream completes; onError hides it as well, so it does not
        // stay on screen after a failure.
        rl_LoaderFirstStepAddNew.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        rl_LoaderFirstStepAddNew.setVisibility(View.GONE);

    }

    @Override
    public void onNext(FirstStepMain firstStepAddNew) {
        String newTypeToast = null;
        // Success is the string "1"; any other value shows the server's message in a snackbar and
        // leaves the fields as they were.
        if (firstStepAddNew.getSuccess().equalsIgnoreCase("1")) {
            rl_LoaderFirstStepAddNew.setVisibility(View.GONE);
            firstStepAddNew.getResponseMsg();
            // These lists replace the empty initial ones and are what onClick puts into
            // AddNewList; a press before the reply arrives sends the empty lists and null strings.
            nameTitle = firstStepAddNew.getNameTitle();
            countryInfo = firstStepAddNew.getCountryInfo();
            securityQue = firstStepAddNew.getSecurityQue();
            genderInfoList = firstStepAddNew.getGender();
            sponsor_user_name = firstStepAddNew.getSpondorUserName();
            et_sponsor_name.setText(sponsor_name);
            et_sponsor_user_name.setText(sponsor_user_name);
            tnc_url = firstStepAddNew.getTncUrl();
        } else {
            newTypeToast = firstStepAddNew.getResponseMsg();
            Utils.showSnackBar(context, clFirstStepAddNew, newTypeToast);
        }
    }
}
