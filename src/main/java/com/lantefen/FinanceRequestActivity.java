/*
 * A fragment that builds and submits a finance request form. When its view is created, one API
 * call loads the invoice-for options, products, finance companies and a user record; the spinners
 * are then wired so that each choice starts the next request. Picking a product loads its schemes
 * and price, picking a scheme loads its EMI figures, and picking the third invoice-for option
 * switches to editable customer fields and starts the state, district and city chain. Every
 * request builds an ordered parameter map, sets the shared HttpConstant timestamp and signature,
 * adds the stored auth token, runs on a new thread and handles its result on the main thread. The
 * ids chosen along the way are kept in fields that the submit button reads into one of two submit
 * requests, chosen by the user field.
 */
package com.lantefen;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.Adapter.CityListAdapter;
import com.lantefen.Adapter.DistrictListAdapter;
import com.lantefen.Adapter.ExistingDistributorAdapter;
import com.lantefen.Adapter.FinanceAdapter;
import com.lantefen.Adapter.FinanceSchemeAdapter;
import com.lantefen.Adapter.ProductAdapter;
import com.lantefen.Adapter.RequestForAdapter;
import com.lantefen.Adapter.StateListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddNew.CityListInfo;
import com.lantefen.Model.AddNew.CityMain;
import com.lantefen.Model.AddNew.DistrictInfo;
import com.lantefen.Model.AddNew.DistrictMain;
import com.lantefen.Model.AddNew.StateInfo;
import com.lantefen.Model.AddNew.StateMain;
import com.lantefen.Model.DownlineResponse;
import com.lantefen.Model.FinanceRequestProductScheme;
import com.lantefen.Model.FinanceRequestProductSchemeDetails;
import com.lantefen.Model.FinanceRequestResponse;
import com.lantefen.Model.FinanceRequestSubmit;
import com.lantefen.Model.FinanceResponse;
import com.lantefen.Model.FinanceSchemeData;
import com.lantefen.Model.FinanceSchemeDataResponse;
import com.lantefen.Model.InvoiceResponse;
import com.lantefen.Model.ProductData;
import com.lantefen.Model.ProductResponse;
import com.lantefen.Model.UserdataResponse;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host must be an AppCompatActivity, because onAttach casts it. Both the submit button and the
 * date-of-birth field use this class as their click listener, so onClick tells them apart by view
 * id.
 */
public class FinanceRequestActivity extends Fragment implements View.OnClickListener {

    View view;
    Context context;
    CoordinatorLayout cl_finance_request;
    /**
     * Set in onAttach. Used for the content resolver that reads the device id, for the application
     * object that supplies the API, and for AuthenticationClass.
     */
    AppCompatActivity appCompatActivity;
    /**
     * Both fields are looked up with the same id in initViews, so they point to the same loader
     * view. Showing one and hiding the other acts on one overlay.
     */
    RelativeLayout rl_LoaderSecondStepAddNew, rl_LoaderSecondStepAddNew1;
    /**
     * Reads the auth token stored under "auth_tocken" for every request. Some methods also write
     * the device id under "deviceId".
     */
    Prefs prefs = new Prefs();
    EditText et_request_date;
    Button tvSubmit;

    /**
     * The read-only profile fields are filled from the first user record in callhitApi and sent by
     * callSelfSubmitData. The scheme fields are filled by callFinanceSchemeDetail.
     */
    TextView tv_product, tv_price, tv_dist_id, tv_title_val, tv_fname, tv_lname, tv_dob, tv_father_name, tv_pan, tv_aadhar,
            tv_mobile, tv_email, tv_pincode, tv_address, tv_scheme_name, tv_total_cost, tv_total_tenure, tv_emi,
            tv_advemi, tv_advemiA, tv_processing, tv_balance_emi, tv_emi_amount, tv_total_down_payment,txt_distId,txt_tax;

    LinearLayout lnr_state, lnr_spn_city, lnr_txt_city;
    Spinner sp_request_for, sp_product, sp_finance_comp, sp_finance_scheme, sp_state, sp_district, sp_city, sp_title;

    /**
     * Raw lists from the first response. invList, prodList and finList below are the
     * spinner-backed copies, each with a placeholder at index 0.
     */
    ArrayList<InvoiceResponse> request_for_list = new ArrayList<>();
    ArrayList<UserdataResponse> user_data_list = new ArrayList<>();
    ArrayList<ProductResponse> product_data_list = new ArrayList<>();
    ArrayList<FinanceResponse> finance_data_list = new ArrayList<>();
    /**
     * Backs sp_request_for. Index 0 is the "Invoice For" placeholder, so spinner position n maps
     * to server entry n-1.
     */
    ArrayList<InvoiceResponse> invList = new ArrayList<>();
    ArrayList<DownlineResponse> finance_dropdown_list = new ArrayList<>();
    /**
     * Current selections that the submit methods send. pid is set by the product spinner, compid
     * by the company spinner, and fid and schemeId by the scheme spinner. pid, compid and fid
     * start as empty strings; schemeId starts as null.
     */
    String pid = "", compid = "", fid = "", schemeId;

    StateInfo stateInfo;
    /**
     * Backs sp_state. The listener reads positions from this list, so it must stay the same list
     * the adapter was built from.
     */
    List<StateInfo> mainList = new ArrayList<>();
    List<StateInfo> stateInfoList;
    /**
     * strState is also overwritten by the invoice-for, product, scheme and company listeners. It
     * holds whichever label was handled last and is only a scratch value for the placeholder
     * checks.
     */
    String strState = "", strDistrict = "", strCity = "";

    DistrictInfo districtInfo;
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    List<DistrictInfo> mainDist;

    CityListInfo cityListInfo;
    List<CityListInfo> mainListCity = new ArrayList<>();
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    /**
     * Filled only when a real state, district or city is picked. callSubmitData sends them; until
     * a pick is made they stay null.
     */
    String stateId, stateName, cityId, cityName, distName, disId, existing_reg_no, refer_reg_no;
    ArrayList<FinanceSchemeData> financeschemedata;
    /**
     * Cleared and rebuilt on each product-scheme response: the "Select Scheme" placeholder first,
     * then the server schemes.
     */
    ArrayList<FinanceSchemeData> schemeList = new ArrayList<>();
    ArrayList<ProductResponse> prodList = new ArrayList<>();
    ArrayList<FinanceResponse> finList = new ArrayList<>();
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    CityListAdapter<CityListInfo> cityListAdapter;
    ExistingDistributorAdapter<DownlineResponse> requestListAdapter;

    /**
     * The name of the chosen invoice-for entry, sent as _cmbInvoiceFor. onClick compares it
     * without regard to case against "Customer", "Self" and "Existing Distributor". While it is
     * still empty, the submit button does nothing.
     */
    String user = "";
    /**
     * Shared by the date dialog and updateLabel. It starts at the current time and keeps the last
     * picked date, so a reopened dialog starts from that date.
     */
    final Calendar myCalendar = Calendar.getInstance();
    TextView edt_dob_txt;
    /**
     * Editable customer inputs. They are shown only for invoice-for position 3 and read by
     * callSubmitData.
     */
    EditText edt_fname, edt_lname, edt_fatname, edt_pan, edt_aadhar, edt_mobile,
            edt_email, edt_pin, edt_address, edt_remarks;
    /**
     * Keeps the last non-placeholder title. Choosing position 0 again leaves the old value in
     * place.
     */
    String title_val = "";
    AutoCompleteTextView auto_tv;
    FrameLayout spnr_title_frame;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = ((AppCompatActivity) activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_finance_request, container, false);

        initViews();
        callhitApi();

        return view;
    }

    /**
     * Looks up every view from the inflated layout and sets the click and title listeners. The
     * other spinners get their listeners only after their data arrives.
     */
    private void initViews() {
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        rl_LoaderSecondStepAddNew = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        lnr_state = (LinearLayout) view.findViewById(R.id.lnr_state);
        lnr_spn_city = (LinearLayout) view.findViewById(R.id.lnr_spn_city);
        lnr_txt_city = (LinearLayout) view.findViewById(R.id.lnr_txt_city);

        et_request_date = (EditText) view.findViewById(R.id.et_request_date);
        sp_request_for = (Spinner) view.findViewById(R.id.sp_request_for);
        sp_product = (Spinner) view.findViewById(R.id.sp_product);
        sp_finance_comp = (Spinner) view.findViewById(R.id.sp_finance_comp);
        sp_finance_scheme = (Spinner) view.findViewById(R.id.sp_finance_scheme);
        spnr_title_frame = (FrameLayout) view.findViewById(R.id.spnr_title_frame);

        tv_dist_id = (TextView) view.findViewById(R.id.tv_dist_id);
        txt_distId = (TextView) view.findViewById(R.id.txt_distId);
        tv_title_val = (TextView) view.findViewById(R.id.tv_title_val);
        tv_fname = (TextView) view.findViewById(R.id.tv_fname);
        tv_lname = (TextView) view.findViewById(R.id.tv_lname);
        tv_dob = (TextView) view.findViewById(R.id.tv_dob);
        tv_father_name = (TextView) view.findViewById(R.id.tv_father_name);
        tv_pan = (TextView) view.findViewById(R.id.tv_pan);
        tv_aadhar = (TextView) view.findViewById(R.id.tv_aadhar);
        tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
        tv_email = (TextView) view.findViewById(R.id.tv_email);
        tv_pincode = (TextView) view.findViewById(R.id.tv_pincode);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        auto_tv = (AutoCompleteTextView) view.findViewById(R.id.auto_tv);

        tv_product = (TextView) view.findViewById(R.id.tv_product);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        txt_tax = (TextView) view.findViewById(R.id.txt_tax);
        tv_scheme_name = (TextView) view.findViewById(R.id.tv_scheme_name);
        tv_total_cost = (TextView) view.findViewById(R.id.tv_total_cost);
        tv_total_tenure = (TextView) view.findViewById(R.id.tv_total_tenure);
        tv_emi = (TextView) view.findViewById(R.id.tv_emi);
        tv_advemi = (TextView) view.findViewById(R.id.tv_advemi);
        tv_advemiA = (TextView) view.findViewById(R.id.tv_advemiA);
        tv_processing = (TextView) view.findViewById(R.id.tv_processing);
        tv_balance_emi = (TextView) view.findViewById(R.id.tv_balance_emi);
        tv_emi_amount = (TextView) view.findViewById(R.id.tv_emi_amount);
        tv_total_down_payment = (TextView) view.findViewById(R.id.tv_total_down_payment);

        sp_state = (Spinner) view.findViewById(R.id.sp_state);
        sp_district = (Spinner) view.findViewById(R.id.sp_district);
        sp_city = (Spinner) view.findViewById(R.id.sp_city);
        sp_title = (Spinner) view.findViewById(R.id.sp_title);
        tvSubmit = (Button) view.findViewById(R.id.tvSubmit);

        edt_fname = (EditText) view.findViewById(R.id.edt_fname);
        edt_lname = (EditText) view.findViewById(R.id.edt_lname);
        edt_dob_txt = (TextView) view.findViewById(R.id.edt_dob_txt);
        edt_fatname = (EditText) view.findViewById(R.id.edt_fatname);
        edt_pan = (EditText) view.findViewById(R.id.edt_pan);
        edt_aadhar = (EditText) view.findViewById(R.id.edt_aadhar);
        edt_mobile = (EditText) view.findViewById(R.id.edt_mobile);
        edt_email = (EditText) view.findViewById(R.id.edt_email);
        edt_pin = (EditText) view.findViewById(R.id.edt_pin);
        edt_address = (EditText) view.findViewById(R.id.edt_address);
        edt_remarks = (EditText) view.findViewById(R.id.edt_remarks);

        // Both views share this fragment's onClick, which dispatches on view id.
        tvSubmit.setOnClickListener(this);
        edt_dob_txt.setOnClickListener(this);

        // The title spinner's list is not set here, so it comes from the layout. Position 0 is
        // treated as a prompt and ignored.
        sp_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Nothing is done for the prompt row, so title_val keeps its previous value, which
                // is "" on first use.
                if (position == 0) {

                } else {
                    title_val = sp_title.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Writes today's date into the request-date field, which both submit methods send as
     * _request_date.
     */
    private void getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // Day, month, year separated by slashes; for example, the 5th of March of a year y becomes
        // "05/03/y".
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c);
        et_request_date.setText(formattedDate);

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSubmit) {
            // The case-insensitive match means "customer" and "CUSTOMER" also take the
            // editable-field path. Any name matching none of the three listed does nothing.
            if (user.equalsIgnoreCase("Customer")) {
                callSubmitData();
            } else if (user.equalsIgnoreCase("Self") || user.equalsIgnoreCase("Existing Distributor")) {
                callSelfSubmitData();
            }

        }

        // Opens the date picker that fills edt_dob_txt.
        if (view.getId() == R.id.edt_dob_txt) {
            callCalender();
        }

    }

    /**
     * Shows a date picker that starts at myCalendar's current fields. Confirming a date writes it
     * into myCalendar and refreshes the label.
     */
    private void callCalender() {

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months and Calendar.MONTH are both zero-based, so monthOfYear is
                // stored unchanged. May arrives as 4 and is stored as 4.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Formats myCalendar as year-month-day with zero padding. Year 1990, month 4 (zero-based) and
     * day 7 give "1990-05-07". callSubmitData sends this text as _custDob.
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        edt_dob_txt.setText(sdf.format(myCalendar.getTime()));

    }

    /**
     * Loads the states of the given country into sp_state. Picking a state calls selectDisTrict;
     * picking the placeholder resets the district and city spinners to a single placeholder each.
     */
    void callState(String counrtyId) {

        // The device id is read again for each request and stored in the static
        // Constraints.deviceId, which later requests also read.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        // A LinkedHashMap keeps insertion order, so anything that walks params, such as
        // testApiCall, sees the keys in the order they are put here.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_countryid", counrtyId);
        // Whole seconds since the epoch; integer division drops the milliseconds, so 12,345,678 ms
        // becomes 12345. The same value goes into HttpConstant.TimeStamp and the API call, which
        // keeps the two equal.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        // Runs before the request, with the finished params map, and before HttpConstant.Signature
        // is read for the call below.
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String at = "";

        // When no token has been stored, an empty string is sent in its place.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            at = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<StateMain> observable = lanteFenApis.callState(
                "YOUR_API_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                at,
                params);
        // The network work runs on a new thread. Callbacks are posted to the main thread, so they
        // cannot run until this method returns, which is after the loader is made visible below.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StateMain>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(StateMain stateMain) {
                        String success = stateMain.getSuccess();
                        if (success.equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            stateInfoList = stateMain.getStateInfo();
                            // mainList is cleared first. If the server list is empty, the spinner
                            // gets an empty list with no placeholder.
                            if (mainList.size() > 0) {
                                mainList.clear();
                            }

                            if (stateInfoList.size() > 0) {
                                stateInfo = new StateInfo();
                                stateInfo.setStateName("Select State");
                                mainList = new ArrayList<>();
                                mainList.add(stateInfo);
                                mainList.addAll(stateInfoList);
                            }

                            StateListAdapter<StateInfo> customSpinnerAdapter = new StateListAdapter<StateInfo>(context, R.layout.custom_spinner, mainList);
                            sp_state.setAdapter(customSpinnerAdapter);
                            // Setting an adapter makes the spinner select position 0 when it is
                            // laid out, so this listener first runs with the placeholder and
                            // resets the district and city spinners.
                            sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    StateInfo sinfo = mainList.get(position);
                                    strState = sinfo.getStateName();
                                    // The selection is matched by its label, not its position. Any
                                    // server state that happened to be named "Select State" would
                                    // be treated as the placeholder.
                                    if (!strState.equalsIgnoreCase("Select State")) {
                                        stateName = sinfo.getStateName();
                                        stateId = sinfo.getSid();
                                        selectDisTrict(sinfo.getSid());

                                    } else {
                                        // New lists and adapters replace the old ones. The
                                        // district listener reads mainDist, so it now sees only
                                        // the placeholder.
                                        mainDist = new ArrayList<>();
                                        districtInfoList = new ArrayList<>();
                                        districtInfo = new DistrictInfo();
                                        districtInfo.setDistName("Select District");
                                        mainDist.add(districtInfo);
                                        districtListAdapter = new DistrictListAdapter<DistrictInfo>(context, R.layout.custom_spinner, mainDist);
                                        sp_district.setAdapter(districtListAdapter);

                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter<CityListInfo>(context, R.layout.custom_spinner, mainListCity);
                                        sp_city.setAdapter(cityListAdapter);

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            String msg = stateMain.getResponseMsg();
                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                })
        ;
        // The request has already been subscribed above. This check only decides whether the
        // loader or a connectivity snackbar is shown.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }
    }


    /**
     * Loads the districts of the chosen state into sp_district. Picking a district calls callCity;
     * picking the placeholder resets the city spinner.
     */
    private void selectDisTrict(String stateId1) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Stores the device id in prefs under "deviceId", as callCity and both submit methods also
        // do.
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplication();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_stateid", stateId1);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String at = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            at = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<DistrictMain> observable = lanteFenApis.callDistrict(
                "YOUR_API_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                at,
                params);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DistrictMain>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(DistrictMain districtMain) {
                        String success = districtMain.getSuccess();
                        if (success.equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            // mainDist is rebuilt as a new list. If the server returns no
                            // districts, it stays empty and the spinner has no items.
                            districtInfoList = districtMain.getDistrictInfo();
                            mainDist = new ArrayList<>();
                            if (districtInfoList.size() > 0) {
                                districtInfo = new DistrictInfo();
                                districtInfo.setDistName("Select District");
                                mainDist.add(districtInfo);
                                mainDist.addAll(districtInfoList);
                            }

                            sp_district.setVisibility(View.VISIBLE);
                            districtListAdapter = new DistrictListAdapter<DistrictInfo>(context,
                                    R.layout.custom_spinner,
                                    mainDist);
                            sp_district.setAdapter(districtListAdapter);
                            // A new listener replaces the one set while the placeholder list was
                            // shown, so positions now index into the fresh mainDist.
                            sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    DistrictInfo dInfo = mainDist.get(position);
                                    strDistrict = dInfo.getDistName();

                                    // disId and distName are updated only for a real district.
                                    // Picking the placeholder leaves the earlier values, which
                                    // callSubmitData would still send.
                                    if (!strDistrict.equalsIgnoreCase("Select District")) {
                                        disId = dInfo.getDistID();
                                        distName = dInfo.getDistName();
                                        callCity(dInfo.getDistID());
                                    } else {
                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter<CityListInfo>(context, R.layout.custom_spinner, mainListCity);
                                        sp_city.setAdapter(cityListAdapter);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            String msg = districtMain.getResponseMsg();


                        } else {

                            String msg = districtMain.getResponseMsg();
                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                })
        ;
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }

    /**
     * Loads the cities of the chosen district into sp_city, the last step of the state, district
     * and city chain.
     */
    void callCity(String dist_id) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplication();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_distid", dist_id);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String tokenId = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            tokenId = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<CityMain> observable = lanteFenApis.callCityList(
                "YOUR_API_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                tokenId,
                params);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityMain>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CityMain cityMain) {
                        String success = cityMain.getSuccess();
                        if (success.equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            // Built the same way as the district list: the placeholder comes first
                            // only when the server returns at least one city.
                            cityListInfoList = cityMain.getCityListInfo();
                            mainListCity = new ArrayList<>();

                            if (cityListInfoList.size() > 0) {
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                mainListCity.addAll(cityListInfoList);
                            }

                            sp_city.setVisibility(View.VISIBLE);
                            cityListAdapter = new CityListAdapter<CityListInfo>(context,
                                    R.layout.custom_spinner,
                                    mainListCity);
                            sp_city.setAdapter(cityListAdapter);
                            sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    CityListInfo sinfo = mainListCity.get(position);
                                    strCity = sinfo.getCityName();
                                    // cityId and cityName change only for a real city. Selecting
                                    // the placeholder keeps whatever was picked before.
                                    if (!strCity.equalsIgnoreCase("Select City")) {
                                        cityId = sinfo.getCTID();
                                        cityName = sinfo.getCityName();
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            String msg = cityMain.getResponseMsg();


                        } else {

                            String msg = cityMain.getResponseMsg();
                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                })
        ;
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }
    }


    /**
     * Loads the schemes and price of one product. It fills sp_finance_scheme and shows the product
     * name, tax-inclusive price and tax label.
     */
    private void callProductScheme(String product_id) {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication application = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = application.getLanteFenApi();

        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_productid", product_id);
        // The finance id is always "1" here, whatever company is chosen in sp_finance_comp.
        params.put("_financeid", "1");

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String mAuth_key = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            mAuth_key = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<FinanceRequestProductScheme> productschemeObservable = lanteFenApis.callfinanceRequestProductScheme(
                "YOUR_API_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                mAuth_key,
                params);
        productschemeObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinanceRequestProductScheme>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(FinanceRequestProductScheme financeRequestProductScheme) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        String success = financeRequestProductScheme.getSuccess();

                        if (success.equalsIgnoreCase("1")) {
                            ArrayList<ProductData> product_data = financeRequestProductScheme.getProduct_data();
                            financeschemedata = financeRequestProductScheme.getFinance_scheme_data();
                            // The scheme list is replaced only when the server returns at least
                            // one scheme. Otherwise the spinner keeps its previous list.
                            if (financeschemedata.size() > 0) {
                                schemeList.clear();
                                FinanceSchemeData fschemeData = new FinanceSchemeData();
                                fschemeData.setDescription("Select Scheme");
                                schemeList.add(fschemeData);
                                schemeList.addAll(financeschemedata);
                                FinanceSchemeAdapter<FinanceSchemeData> mAdapter = new FinanceSchemeAdapter<FinanceSchemeData>(context, R.layout.custom_spinner, schemeList);
                                sp_finance_scheme.setAdapter(mAdapter);
                            }
                            // Picking a real scheme stores its id and requests its details with
                            // compid and pid. The company spinner should therefore be set before a
                            // scheme is chosen; otherwise compid is still empty or holds the
                            // placeholder's id.
                            sp_finance_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    FinanceSchemeData sinfo = schemeList.get(position);
                                    strState = sinfo.getDescription();
                                    if (!strState.equalsIgnoreCase("Select Scheme")) {
                                        fid = schemeList.get(position).getId();
                                        callFinanceSchemeDetail(compid, schemeList.get(position).getId(), pid);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            // Only the first product record is read, so the response must hold at
                            // least one. Most values read here are not displayed; only the name,
                            // tax rate and tax-inclusive price are used below.
                            String pId = product_data.get(0).getPid();
                            String pname = product_data.get(0).getPname();
                            String mrp = product_data.get(0).getMrp();
                            String mrp_with_tax = product_data.get(0).getMrp_with_tax();
                            String dp = product_data.get(0).getDp();
                            String pv = product_data.get(0).getPv();
                            String cash_discounnt = product_data.get(0).getCash_discount();
                            String base_pid = product_data.get(0).getBase_pid();
                            String tax_rate = product_data.get(0).getTax_rate();
                            String mrp_discounted = product_data.get(0).getMrp_discounted();
                            String retail_profit = product_data.get(0).getRetail_profit();
                            String stock_qty = product_data.get(0).getStock_qty();

                            // The label is built without spaces; a tax rate of "18" shows as
                            // "incl18%Tax".
                            txt_tax.setText("incl"+tax_rate+"%Tax");
                            tv_product.setText(pname);
                            tv_price.setText(mrp_with_tax);


                        } else {
                            Utils.showSnackBar(context, cl_finance_request, financeRequestProductScheme.getResponse_msg());
                        }
                    }
                });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_finance_request, "check internet connection");
        }
    }

    /**
     * Loads one scheme's EMI figures for the given company, scheme and product ids and shows them
     * in the read-only scheme fields.
     */
    private void callFinanceSchemeDetail(String f_id, String s_id, String pId) {
        // Set before the request is sent, so the submit methods send the last chosen scheme id
        // even if this detail request fails.
        schemeId = s_id;
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication lantefenApplication = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = lantefenApplication.getLanteFenApi();

        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_productid", pId);
        params.put("_financeid", f_id);
        params.put("_schemeid", s_id);

        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String mAuth_key = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            mAuth_key = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<FinanceRequestProductSchemeDetails> productObservableFinanceSchemeDetails = lanteFenApis.callfinanceRequestProductSchemeDetail(
                "YOUR_API_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                mAuth_key,
                params);
        productObservableFinanceSchemeDetails.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinanceRequestProductSchemeDetails>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(FinanceRequestProductSchemeDetails financeRequestProductScheme) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        String success = financeRequestProductScheme.getSuccess();

                        if (success.equalsIgnoreCase("1")) {

                            ArrayList<FinanceSchemeDataResponse> finance_Scheme_data = financeRequestProductScheme.getFinance_scheme_data();

                            // Only the first scheme record is used. The EMI and total down payment
                            // are each read twice and shown in two fields.
                            String scheme_name = finance_Scheme_data.get(0).getScheme_name();
                            String total_down_payment = finance_Scheme_data.get(0).getTotal_down_payment();
                            String total_emi_months = finance_Scheme_data.get(0).getTotal_emi_months();
                            String emi = finance_Scheme_data.get(0).getEmi();
                            String down_payment_emi_months = finance_Scheme_data.get(0).getDown_payment_emi_months();
                            String down_payment = finance_Scheme_data.get(0).getDown_payment();
                            String processing_fee = finance_Scheme_data.get(0).getProcessing_fee();
                            String net_emi_months = finance_Scheme_data.get(0).getNet_emi_months();
                            String emi1 = finance_Scheme_data.get(0).getEmi();
                            String total_down_payment1 = finance_Scheme_data.get(0).getTotal_down_payment();

                            tv_scheme_name.setText(scheme_name);
                            // tv_total_cost and tv_total_down_payment both get the total down
                            // payment, and tv_emi and tv_emi_amount both get the EMI.
                            tv_total_cost.setText(total_down_payment);
                            tv_total_tenure.setText(total_emi_months);
                            tv_emi.setText(emi);
                            tv_advemi.setText(down_payment_emi_months);
                            tv_advemiA.setText(down_payment);
                            tv_processing.setText(processing_fee);
                            tv_balance_emi.setText(net_emi_months);
                            tv_emi_amount.setText(emi1);
                            tv_total_down_payment.setText(total_down_payment1);


                        } else {
                            Utils.showSnackBar(context, cl_finance_request, financeRequestProductScheme.getResponse_msg());
                        }
                    }
                });
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_finance_request, "check internet connection");
        }
    }

    /**
     * Submits a request for the user's own record or an existing distributor's record. The
     * customer details come from the read-only tv_ fields filled by callhitApi, and the location
     * fields are sent as empty strings.
     */
    private void callSelfSubmitData() {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplication();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // refer_reg_no is set from the first user record in callhitApi. It is null if that
        // response has not yet succeeded.
        params.put("_referRegNo", refer_reg_no);
        params.put("_request_date", et_request_date.getText().toString());
        params.put("_cmbInvoiceFor", user);
        // The text of tv_dist_id is sent as the existing user id. The position 3 branch clears
        // this field, but it is refilled the next time callhitApi succeeds.
        params.put("_existingUserId", tv_dist_id.getText().toString());
        params.put("_existingRegNo", existing_reg_no);
        params.put("_custTitle", tv_title_val.getText().toString());
        params.put("_custFirstName", tv_fname.getText().toString());
        params.put("_custLastName", tv_lname.getText().toString());
        params.put("_custDob", tv_dob.getText().toString());
        params.put("_custFatHubName", tv_father_name.getText().toString());
        params.put("_custPanNo", tv_pan.getText().toString());
        params.put("_custAadharNo", tv_aadhar.getText().toString());
        params.put("_custMobile", tv_mobile.getText().toString());
        params.put("_custEmail", tv_email.getText().toString());
        params.put("_custPincode", tv_pincode.getText().toString());
        params.put("_custAddress", tv_address.getText().toString());
        params.put("_custCountry", Constraints.CountryId);
        // Location ids and names are left empty for this path; only the country id and the fixed
        // country name are sent.
        params.put("_custState", "");
        params.put("_custDistrict", "");
        params.put("_custCity", "");
        params.put("_custCcountryName", "india");
        params.put("_custDistrictName", "");
        params.put("_custCityName", "");
        params.put("_custStateName", "");
        params.put("_productId", pid);
        params.put("_financeId", compid);
        // schemeId is null until a scheme has been picked, so it is sent as null in that case.
        params.put("_financeScheme", schemeId);
        params.put("_remarks", edt_remarks.getText().toString());


        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String at = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            at = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<FinanceRequestSubmit> observable = lanteFenApis.callfinanceRequestSubmitData(
                "YOUR_API_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                at,
                params);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinanceRequestSubmit>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(FinanceRequestSubmit cityMain) {
                        String success = cityMain.getSuccess();
                        String msg = cityMain.getResponse_msg();
                        // Success shows a fixed toast and ignores msg. A failure shows the server
                        // message in a snackbar.
                        if (success.equalsIgnoreCase("1")) {
                            Toast.makeText(context, "Successfully Submitted", Toast.LENGTH_LONG).show();


                        } else {


                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                })
        ;
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }
    }

    /**
     * Submits a request for a new customer. The details come from the editable fields, the chosen
     * title and the state, district and city picked in the spinners, plus the same product,
     * company and scheme selections as the self path.
     */
    private void callSubmitData() {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplication();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_referRegNo", refer_reg_no);
        params.put("_request_date", et_request_date.getText().toString());
        params.put("_cmbInvoiceFor", user);
        params.put("_existingUserId", tv_dist_id.getText().toString());
        params.put("_existingRegNo", "");
        // title_val comes from sp_title, not from a text field, and stays "" if no title was ever
        // picked.
        params.put("_custTitle", title_val);
        params.put("_custFirstName", edt_fname.getText().toString());
        params.put("_custLastName", edt_lname.getText().toString());
        params.put("_custDob", edt_dob_txt.getText().toString());
        params.put("_custFatHubName", edt_fatname.getText().toString());
        params.put("_custPanNo", edt_pan.getText().toString());
        params.put("_custAadharNo", edt_aadhar.getText().toString());
        params.put("_custMobile", edt_mobile.getText().toString());
        params.put("_custEmail", edt_email.getText().toString());
        params.put("_custPincode", edt_pin.getText().toString());
        params.put("_custAddress", edt_address.getText().toString());
        params.put("_custCountry", Constraints.CountryId);
        // These ids and names are set only by a real pick in the location spinners. Any level not
        // yet picked is sent as null.
        params.put("_custState", stateId);
        params.put("_custDistrict", disId);
        params.put("_custCity", cityId);
        params.put("_custCcountryName", "india");
        params.put("_custDistrictName", distName);
        params.put("_custCityName", cityName);
        params.put("_custStateName", stateName);
        params.put("_productId", pid);
        params.put("_financeId", compid);
        params.put("_financeScheme", schemeId);
        params.put("_remarks", edt_remarks.getText().toString());


        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String at = "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            at = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<FinanceRequestSubmit> observable = lanteFenApis.callfinanceRequestSubmitData(
                "YOUR_API_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                at,
                params);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinanceRequestSubmit>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(FinanceRequestSubmit cityMain) {
                        String success = cityMain.getSuccess();
                        String msg = cityMain.getResponse_msg();
                        if (success.equalsIgnoreCase("1")) {
                            // The server message is added straight after the fixed text, so a
                            // message "OK" shows "Successfully SubmittedOK".
                            Toast.makeText(context, "Successfully Submitted" + msg, Toast.LENGTH_LONG).show();


                        } else {


                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                })
        ;
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }
    }

    /**
     * The first request, made from onCreateView. It fills the invoice-for, product and company
     * spinners and the read-only profile fields, and sets the listeners that start every later
     * request.
     */
    private void callhitApi() {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication application = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = application.getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String mAuth_key = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            mAuth_key = prefs.getPreferencesString(context, "auth_tocken");
        }
        Observable<FinanceRequestResponse> financeRequestResponseObservable = lanteFenApis.callfinanceRequestData(
                "YOUR_API_KEY",
                HttpConstant.Signature,
                String.valueOf(unixTime),
                mAuth_key,
                params);
        financeRequestResponseObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinanceRequestResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(FinanceRequestResponse financeRequestResponse) {
                        // The loader is hidden here as well as in onCompleted, so it goes away as
                        // soon as the data arrives.
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        String success = financeRequestResponse.getSuccess();
                        if (success.equalsIgnoreCase("1")) {

                            // Each list field is replaced by the response's list. The
                            // spinner-backed copies below add to invList, prodList and finList
                            // without clearing them first.
                            request_for_list = financeRequestResponse.getInvoice_for();
                            user_data_list = financeRequestResponse.getUser_data();
                            product_data_list = financeRequestResponse.getProduct_data();
                            finance_data_list = financeRequestResponse.getFinance();
                            // The placeholder and the server entries are added only when there is
                            // at least one entry. The adapter is still set, even on an empty list.
                            if (request_for_list.size() > 0) {
                                InvoiceResponse iResponse = new InvoiceResponse();
                                iResponse.setName("Invoice For");
                                invList.add(iResponse);
                                invList.addAll(request_for_list);
                            }


                            RequestForAdapter<InvoiceResponse> customSpinnerAdapter1 = new RequestForAdapter<InvoiceResponse>(context, R.layout.custom_spinner, invList);
                            sp_request_for.setAdapter(customSpinnerAdapter1);
                            // The layout switches by position. Position 2 shows the read-only
                            // profile and the auto-complete field, position 3 shows the editable
                            // customer form and loads states, and position 1 or any higher one
                            // shows only the read-only profile.
                            sp_request_for.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    InvoiceResponse sinfo = invList.get(position);
                                    strState = sinfo.getName();
                                    if (!strState.equalsIgnoreCase("Invoice For")) {
                                        user = invList.get(position).getName();

                                        // This branch hides the editable inputs and location rows
                                        // and shows the read-only fields, auto_tv and tv_dist_id;
                                        // auto_tv is set visible twice.
                                        if (position == 2) {
                                            auto_tv.setVisibility(View.VISIBLE);
                                            spnr_title_frame.setVisibility(View.GONE);
                                            edt_fname.setVisibility(View.GONE);
                                            edt_lname.setVisibility(View.GONE);
                                            edt_dob_txt.setVisibility(View.GONE);
                                            edt_fatname.setVisibility(View.GONE);
                                            edt_pan.setVisibility(View.GONE);
                                            edt_aadhar.setVisibility(View.GONE);
                                            edt_mobile.setVisibility(View.GONE);
                                            edt_email.setVisibility(View.GONE);
                                            edt_pin.setVisibility(View.GONE);
                                            edt_address.setVisibility(View.GONE);
                                            lnr_state.setVisibility(View.GONE);
                                            lnr_spn_city.setVisibility(View.GONE);
                                            lnr_txt_city.setVisibility(View.GONE);

                                            tv_title_val.setVisibility(View.VISIBLE);
                                            tv_fname.setVisibility(View.VISIBLE);
                                            tv_lname.setVisibility(View.VISIBLE);
                                            tv_dob.setVisibility(View.VISIBLE);
                                            tv_father_name.setVisibility(View.VISIBLE);
                                            tv_pan.setVisibility(View.VISIBLE);
                                            tv_aadhar.setVisibility(View.VISIBLE);
                                            tv_mobile.setVisibility(View.VISIBLE);
                                            tv_email.setVisibility(View.VISIBLE);
                                            tv_pincode.setVisibility(View.VISIBLE);
                                            tv_address.setVisibility(View.VISIBLE);
                                            auto_tv.setVisibility(View.VISIBLE);
                                            tv_dist_id.setVisibility(View.VISIBLE);

                                        } else if (position == 3) {

                                            // Hides every read-only profile field, including both
                                            // distributor-id views, and shows the editable form
                                            // and location rows.
                                            tv_title_val.setVisibility(View.GONE);
                                            tv_fname.setVisibility(View.GONE);
                                            tv_lname.setVisibility(View.GONE);
                                            tv_dob.setVisibility(View.GONE);
                                            tv_father_name.setVisibility(View.GONE);
                                            tv_pan.setVisibility(View.GONE);
                                            tv_aadhar.setVisibility(View.GONE);
                                            tv_mobile.setVisibility(View.GONE);
                                            tv_email.setVisibility(View.GONE);
                                            tv_pincode.setVisibility(View.GONE);
                                            tv_address.setVisibility(View.GONE);
                                            tv_dist_id.setVisibility(View.GONE);
                                            txt_distId.setVisibility(View.GONE);
                                            auto_tv.setVisibility(View.GONE);

                                            spnr_title_frame.setVisibility(View.VISIBLE);
                                            edt_fname.setVisibility(View.VISIBLE);
                                            edt_lname.setVisibility(View.VISIBLE);
                                            edt_dob_txt.setVisibility(View.VISIBLE);
                                            edt_fatname.setVisibility(View.VISIBLE);
                                            edt_pan.setVisibility(View.VISIBLE);
                                            edt_aadhar.setVisibility(View.VISIBLE);
                                            edt_mobile.setVisibility(View.VISIBLE);
                                            edt_email.setVisibility(View.VISIBLE);
                                            edt_pin.setVisibility(View.VISIBLE);
                                            edt_address.setVisibility(View.VISIBLE);
                                            lnr_state.setVisibility(View.VISIBLE);
                                            lnr_spn_city.setVisibility(View.VISIBLE);
                                            lnr_txt_city.setVisibility(View.VISIBLE);
                                            // The distributor id is cleared so that callSubmitData
                                            // sends an empty _existingUserId for a new customer.
                                            // States are then loaded for Constraints.CountryId.
                                            tv_dist_id.setText("");
                                            callState(Constraints.CountryId);
                                        } else {
                                            // Same as the position 2 branch, but auto_tv stays
                                            // hidden.
                                            spnr_title_frame.setVisibility(View.GONE);
                                            edt_fname.setVisibility(View.GONE);
                                            edt_lname.setVisibility(View.GONE);
                                            edt_dob_txt.setVisibility(View.GONE);
                                            edt_fatname.setVisibility(View.GONE);
                                            edt_pan.setVisibility(View.GONE);
                                            edt_aadhar.setVisibility(View.GONE);
                                            edt_mobile.setVisibility(View.GONE);
                                            edt_email.setVisibility(View.GONE);
                                            edt_pin.setVisibility(View.GONE);
                                            edt_address.setVisibility(View.GONE);
                                            auto_tv.setVisibility(View.GONE);
                                            lnr_state.setVisibility(View.GONE);
                                            lnr_spn_city.setVisibility(View.GONE);
                                            lnr_txt_city.setVisibility(View.GONE);


                                            tv_title_val.setVisibility(View.VISIBLE);
                                            tv_fname.setVisibility(View.VISIBLE);
                                            tv_lname.setVisibility(View.VISIBLE);
                                            tv_dob.setVisibility(View.VISIBLE);
                                            tv_father_name.setVisibility(View.VISIBLE);
                                            tv_pan.setVisibility(View.VISIBLE);
                                            tv_aadhar.setVisibility(View.VISIBLE);
                                            tv_mobile.setVisibility(View.VISIBLE);
                                            tv_email.setVisibility(View.VISIBLE);
                                            tv_pincode.setVisibility(View.VISIBLE);
                                            tv_address.setVisibility(View.VISIBLE);
                                            tv_dist_id.setVisibility(View.VISIBLE);


                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });


                            // The first row is the "Select Product" placeholder. Picking a real
                            // product stores its pid and loads its schemes.
                            if (product_data_list.size() > 0) {
                                ProductResponse productResponse = new ProductResponse();
                                productResponse.setPname("Select Product");
                                prodList.add(productResponse);
                                prodList.addAll(product_data_list);
                                ProductAdapter<ProductResponse> mAdapter = new ProductAdapter<ProductResponse>(context, R.layout.custom_spinner, prodList);
                                sp_product.setAdapter(mAdapter);
                            }
                            sp_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    ProductResponse sinfo = prodList.get(position);
                                    strState = sinfo.getPname();
                                    if (!strState.equalsIgnoreCase("Select Product")) {
                                        // pid is set before callProductScheme runs, so
                                        // callFinanceSchemeDetail later uses the same product id.
                                        pid = prodList.get(position).getPid();
                                        callProductScheme(prodList.get(position).getPid());
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            // The first row is the "Select Company" placeholder.
                            if (finance_data_list.size() > 0) {
                                FinanceResponse fResponse = new FinanceResponse();
                                fResponse.setName("Select Company");
                                finList.add(fResponse);
                                finList.addAll(finance_data_list);
                                FinanceAdapter<FinanceResponse> mAdapter = new FinanceAdapter<FinanceResponse>(context, R.layout.custom_spinner, finList);
                                sp_finance_comp.setAdapter(mAdapter);

                            }
                            sp_finance_comp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // There is no placeholder check here, so position 0, which
                                    // fires when the adapter is first laid out, stores the
                                    // placeholder item's id in compid. A real company must be
                                    // picked to replace it.
                                    FinanceResponse response = new FinanceResponse();
                                    strState = response.getName();
                                    compid = finList.get(position).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });


                            // Only the first user record is read, so the response must contain at
                            // least one. It supplies refer_reg_no for both submit paths and the
                            // values shown in the read-only fields.
                            refer_reg_no = user_data_list.get(0).getRegid();
                            tv_dist_id.setText(user_data_list.get(0).getLoginid());
                            tv_title_val.setText(user_data_list.get(0).getTitle());
                            tv_fname.setText(user_data_list.get(0).getFname());
                            tv_lname.setText(user_data_list.get(0).getLname());
                            tv_dob.setText(user_data_list.get(0).getDob());
                            tv_father_name.setText(user_data_list.get(0).getFat_husName());
                            tv_pan.setText(user_data_list.get(0).getMemPan());
                            tv_aadhar.setText(user_data_list.get(0).getAadharNo());
                            tv_mobile.setText(user_data_list.get(0).getMobile());
                            tv_email.setText(user_data_list.get(0).getEmail());
                            tv_pincode.setText(user_data_list.get(0).getPincode());
                            tv_address.setText(user_data_list.get(0).getAddress());


                        } else {
                            Utils.showSnackBar(context, cl_finance_request, financeRequestResponse.getResponse_msg());
                        }
                    }
                });
        // Thread.interrupted() also clears the interrupt flag. The thrown exception is caught at
        // once, so this only prints a stack trace and the method goes on.
        if (Thread.interrupted()) {
            try {
                throw new InterruptedException();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // As in the other requests, the call is already subscribed. This decides between showing
        // the loader and a connectivity snackbar; the snackbar here uses the application context.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_finance_request, "check internet connection");
        }
    }

}
