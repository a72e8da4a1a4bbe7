/*
 * Builds and submits a finance request form inside a support Fragment. onCreateView finds the
 * views, writes today's date, then starts two signed RxJava requests: one stores the default
 * country id in Constraints, the other fills the invoice-for, product and finance company spinners
 * and the read-only profile text views. Picking an invoice-for entry switches between the
 * read-only profile and an editable customer form, and the customer form starts a state, district
 * and city cascade of further requests; picking a product loads its schemes, and picking a scheme
 * loads its figures. The submit button sends either the read-only profile or the typed customer
 * data, chosen by the selected invoice-for name. Every request follows the same steps: refresh the
 * device id, build a parameter map, stamp a seconds timestamp into HttpConstant, run
 * AuthenticationClass.testApiCall on the map, and send the static HttpConstant.Signature with the
 * stored auth token.
 */
package com.lantefen.Fragment;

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
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.UserdataResponse;
import com.lantefen.R;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FinanceRequestFragment extends Fragment implements View.OnClickListener{

    // Get Prefs Data
    Prefs prefs = new Prefs();
    /**
     * Root view inflated in onCreateView; initViews looks up every widget in it, so it must be
     * assigned before initViews runs.
     */
    View view;
    /**
     * Stored in onAttach(Context) and used for preferences, adapters, the date picker, toasts and
     * snackbars, so the request callbacks depend on the fragment still being attached when they
     * run.
     */
    Context context;
    /**
     * Stored in onAttach(Activity); supplies the content resolver for ANDROID_ID and the
     * application object that holds the shared LanteFenApis instance.
     */
    AppCompatActivity appCompatActivity;

    // Relative Layout
    RelativeLayout rl_LoaderSecondStepAddNew, rl_LoaderSecondStepAddNew1;

    // Linear Layout
    LinearLayout lnr_spn_city,lnr_txt_city,lnr_state;

    // Coordinate Layout
    CoordinatorLayout cl_finance_request;

    // Auto Complete TextView
    AutoCompleteTextView auto_tv;

    // Buttons
    Button tvSubmit;

    // Edittext
    EditText edt_fname, edt_lname, edt_fatname, edt_pan, edt_aadhar, edt_mobile,
            edt_email, edt_pin, edt_address, edt_remarks, et_request_date;

    // Textviews
    TextView tv_title_val, tv_fname,tv_lname,tv_dob,tv_father_name,tv_pan,tv_aadhar,tv_mobile,tv_email,
            tv_pincode,tv_address,txt_distId,tv_price,txt_tax,tv_product,tv_scheme_name,tv_total_cost,tv_total_tenure,
            tv_emi,tv_advemi,tv_advemiA,tv_processing,tv_balance_emi,tv_emi_amount,tv_total_down_payment,tv_dist_id,edt_dob;

    // Spinners Declaration
    Spinner sp_state,sp_district,sp_city,sp_title,sp_product, sp_request_for, sp_finance_comp, sp_finance_scheme,sp_emptype;

    // FrameLayout
    FrameLayout spnr_title_frame;

    // model classes variable declaration
    StateInfo stateInfo;
    /**
     * Placeholder entry whose only field set is the name "Select District", put at index 0 of
     * mainDist.
     */
    DistrictInfo districtInfo;

    /**
     * Raw state list from the last successful callState response, before the "Select State"
     * placeholder is put in front.
     */
    List<StateInfo> stateInfoList;
    /**
     * District list shared by the district spinner's adapter and listener: index 0 is the "Select
     * District" placeholder and the server's districts follow, so a spinner position maps straight
     * to an index here.
     */
    List<DistrictInfo> mainDist;

    // arraylist variable declaration
    ArrayList<InvoiceResponse> request_for_list = new ArrayList<>();
    /**
     * Replaced by the server's user list in callhitApi; entry 0 fills the read-only profile views,
     * tv_dist_id and refer_reg_no.
     */
    ArrayList<UserdataResponse> user_data_list = new ArrayList<>();
    /**
     * Server product list from callhitApi, copied into prodList behind the "Select Product"
     * placeholder.
     */
    ArrayList<ProductResponse> product_data_list = new ArrayList<>();
    /**
     * Server finance company list from callhitApi, copied into finList behind the "Select Company"
     * placeholder.
     */
    ArrayList<FinanceResponse> finance_data_list = new ArrayList<>();
    /**
     * Backs the invoice-for spinner: the "Invoice For" placeholder at index 0, then the server's
     * entries; cleared and refilled in place on each successful callhitApi response that carries
     * entries.
     */
    ArrayList<InvoiceResponse> invList = new ArrayList<>();
    ArrayList<DownlineResponse> finance_dropdown_list = new ArrayList<>();

    // Strings variable declaration
    String pid = "";
    /**
     * Id of the entry last selected in sp_finance_comp; sent as _financeid for scheme details and
     * as _financeId on submit. Starts as an empty string.
     */
    String compid = "";
    String fid = "";
    /**
     * Id of the real state last picked in sp_state, sent as _custState by callSubmitData; null
     * until a state other than the placeholder is chosen.
     */
    String stateId;
    /**
     * strState is reused by the state, scheme, invoice-for and product listeners (and reassigned
     * by the finance company listener) as scratch space for the label they are checking, so it
     * only ever holds whichever label was read last.
     */
    String strState = "", strDistrict = "",strCity = "",stateName;
    /**
     * District id and name from the district spinner, kept for callSubmitData.
     */
    String disId,distName;
    /**
     * City id and name from the city spinner; choosing the "Select City" placeholder leaves the
     * earlier values in place.
     */
    String cityId,cityName;
    /**
     * user holds the name of the selected invoice-for entry and decides which submit method
     * onClick calls; it starts empty, so submit does nothing until a real entry is chosen.
     * refer_reg_no comes from user_data_list entry 0.
     */
    String user = "",refer_reg_no;
    String existing_reg_no;

    // Spinner Adapter variable declaration
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    /**
     * Created anew, over a fresh mainListCity, whenever the city list is reset by a placeholder
     * choice or reloaded by callCity.
     */
    CityListAdapter<CityListInfo> cityListAdapter;
    ExistingDistributorAdapter<DownlineResponse> requestListAdapter;

    // Model Class Declaration
    CityListInfo cityListInfo;

    //Arraylist Declaration
    List<StateInfo> mainList = new ArrayList<>();
    /**
     * District list of the last successful district response; replaced by an empty list when the
     * state placeholder is chosen.
     */
    List<DistrictInfo> districtInfoList = new ArrayList<>();
    /**
     * City list shared by the city spinner's adapter and listener: "Select City" at index 0, then
     * the server's cities.
     */
    List<CityListInfo> mainListCity = new ArrayList<>();
    /**
     * Raw city list from the last successful callCity response.
     */
    List<CityListInfo> cityListInfoList = new ArrayList<>();
    /**
     * Scheme list from the last successful product scheme response, before the placeholder is put
     * in front.
     */
    ArrayList<FinanceSchemeData> financeschemedata;
    /**
     * Backs the scheme spinner: "Select Scheme" at index 0, then the schemes; cleared and refilled
     * in place only when a response carries at least one scheme.
     */
    ArrayList<FinanceSchemeData> schemeList = new ArrayList<>();
    /**
     * Backs the product spinner with "Select Product" at index 0, so spinner position i maps to
     * prodList index i.
     */
    ArrayList<ProductResponse> prodList = new ArrayList<>();
    /**
     * Backs the finance company spinner with "Select Company" at index 0.
     */
    ArrayList<FinanceResponse> finList = new ArrayList<>();
    /**
     * Scheme id sent as _financeScheme on submit; set at the start of callFinanceSchemeDetail,
     * before its request returns, so it follows the latest pick even if that request fails.
     */
    String  schemeId;

    //calender
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Title picked in sp_title and sent as _custTitle by callSubmitData; picking position 0 keeps
     * the earlier value instead of clearing it.
     */
    String title_val = "";
    /**
     * Employment type from sp_emptype, compared ignoring case with "service" to decide which job
     * detail rows are shown.
     */
    String emp_type="";

    //companies
    LinearLayout lnr_business_nature;
    /**
     * lnr_company and lnr_designation show only while emp_type equals "service" ignoring case;
     * lnr_business_nature shows in every other case, including the empty starting value.
     */
    LinearLayout lnr_designation;
    LinearLayout lnr_company;

    /**
     * Only calls through to the superclass; nothing is reloaded when the fragment returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The support Fragment's onAttach(Context) calls this variant when the host is an Activity, so
     * super.onAttach(ctx) below sets appCompatActivity before context is stored. The cast requires
     * the host to be an AppCompatActivity, otherwise attaching throws a ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    /**
     * Keeps the host context for preferences, adapters, dialogs and messages used throughout the
     * fragment.
     */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    /**
     * The order of calls matters: initViews must run first because getCurrentDate writes into
     * et_request_date and both requests show or hide loader views found there. The two requests
     * run concurrently and callhitApi does not wait for the country response, which is only read
     * later, when the state list or a submit needs Constraints.CountryId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_finance_request, container, false);
        initViews();
        //Current Date
        getCurrentDate();
        // Send Request to server for default country
        requestforserver();
        // callhitApi signs with Constraints.loginId, which requestforserver has just copied from
        // preferences; it then replaces the device id read from preferences with ANDROID_ID.
        callhitApi();

        return view;
    }

    /**
     * Fetches the default country id and stores it in the static Constraints.CountryId, which
     * callState and both submit methods read later. It also copies the login id and device id from
     * preferences into Constraints, where every later request in this fragment reads the login id.
     */
    private void requestforserver() {

        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        // The API client comes from the application object, so all requests from this fragment
        // share one instance.
        LanteFenApis trackerApiCall = ((LanteFenApplication)context.getApplicationContext()).getLanteFenApi();

        // A plain HashMap here, unlike the LinkedHashMap used by the other requests, so iterating
        // it follows hash order rather than the order the keys were put.
        final HashMap<String, String> getAuth = new HashMap<>();
        getAuth.put("_deviceid", Constraints.deviceId);
        getAuth.put("_userid", Constraints.loginId);
        // Seconds since the epoch, truncated by integer division: 1234567 ms becomes 1234. The
        // same value goes into HttpConstant.TimeStamp and into the request's timestamp argument,
        // so the two always match.
        long tsLong = System.currentTimeMillis()/1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        // testApiCall runs on the finished map before the request is built; the request then reads
        // HttpConstant.Signature, so whatever that call leaves there is what is sent with this
        // map.
        final AuthenticationClass signatureClass = new AuthenticationClass(context);
        signatureClass.testApiCall(getAuth);

        //My Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        // A missing token preference is sent as an empty string rather than null; the preference
        // is read twice, once for the test and once for the value.
        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";

        // subscribeOn a new thread keeps the network call off the UI thread, and observeOn
        // mainThread posts every callback back to the UI thread, which the view updates inside
        // them require.
        trackerApiCall.callTimeScheduleApi("YOUR_API_KEY",HttpConstant.Signature,String.valueOf(tsLong),auth_token,getAuth)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeSchedularGetData>() {

                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // This request is the only one that tells the user about a failed call;
                        // the others only hide the loader on error.
                        Utils.showSnackBar(context, cl_finance_request, "Low or no internet connection!");
                    }
                    @Override
                    public void onNext(TimeSchedularGetData timeSchedularGetData) {
                        // Success is the string "1"; any other value just hides the loader and
                        // leaves Constraints.CountryId as it was.
                        String response_msg = timeSchedularGetData.getSuccess();
                        if (response_msg.equals("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            Constraints.CountryId = timeSchedularGetData.getDefault_country();
                        } else {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Writes today's date into the request date field as two-digit day, two-digit month and
     * four-digit year separated by slashes, using the device's default time zone and locale. The
     * text is submitted as _request_date unless the user edits it.
     */
    private void getCurrentDate() {
        // java.util.Date object
        Date currentTime = Calendar.getInstance().getTime();
        // Printed to standard output only; nothing else reads it.
        System.out.println("Current time => "+currentTime);

        // Date format with month and day
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(currentTime);
        et_request_date.setText(formattedDate);
    }

    // Find the id of layout
    private void initViews() {
        // Both loader fields are looked up by the same id, so they refer to the same view and
        // showing or hiding either one affects the other.
        rl_LoaderSecondStepAddNew1 = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        rl_LoaderSecondStepAddNew = (RelativeLayout) view.findViewById(R.id.rl_LoaderSecondStepAddNew);

        // These three rows are toggled together by the invoice-for listener: shown for position 3
        // and hidden for every other real entry.
        lnr_state = (LinearLayout) view.findViewById(R.id.lnr_state);
        lnr_spn_city = (LinearLayout) view.findViewById(R.id.lnr_spn_city);
        lnr_txt_city = (LinearLayout) view.findViewById(R.id.lnr_txt_city);

        et_request_date = (EditText) view.findViewById(R.id.et_request_date);
        sp_request_for = (Spinner) view.findViewById(R.id.sp_request_for);

        sp_product = (Spinner) view.findViewById(R.id.sp_product);
        sp_finance_comp = (Spinner) view.findViewById(R.id.sp_finance_comp);
        sp_finance_scheme = (Spinner) view.findViewById(R.id.sp_finance_scheme);

        // Wraps the title spinner; shown only together with the editable customer form.
        spnr_title_frame = (FrameLayout) view.findViewById(R.id.spnr_title_frame);

        // tv_dist_id shows the user's login id from callhitApi and is sent as _existingUserId by
        // both submit methods; choosing invoice-for position 3 clears it.
        tv_dist_id = (TextView) view.findViewById(R.id.tv_dist_id);
        txt_distId = (TextView) view.findViewById(R.id.txt_distId);
        // These read-only views display user_data_list entry 0 and are the source of the customer
        // fields sent by callSelfSubmitData.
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

        // Shown only when invoice-for position 2 is chosen; hidden for every other real entry.
        auto_tv = (AutoCompleteTextView) view.findViewById(R.id.auto_tv);

        // Filled by callProductScheme from the first product entry of the scheme response.
        tv_product = (TextView) view.findViewById(R.id.tv_product);
        tv_price = (TextView) view.findViewById(R.id.tv_price);

        txt_tax = (TextView) view.findViewById(R.id.txt_tax);
        // Filled by callFinanceSchemeDetail from the first scheme entry of its response.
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
        sp_emptype = (Spinner) view.findViewById(R.id.sp_emptype);

        // Submit and date of birth clicks both go to this fragment's onClick, which tells them
        // apart by view id.
        tvSubmit = (Button) view.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);

        edt_fname = (EditText) view.findViewById(R.id.edt_fname);
        edt_lname = (EditText) view.findViewById(R.id.edt_lname);
        // Held as a TextView and found by the id edt_dob_txt; tapping it opens the date picker,
        // and the picked date is written into it by updateLabel.
        edt_dob = (TextView) view.findViewById(R.id.edt_dob_txt);
        edt_dob.setOnClickListener(this);
        edt_fatname = (EditText) view.findViewById(R.id.edt_fatname);

        edt_pan = (EditText) view.findViewById(R.id.edt_pan);
        edt_aadhar = (EditText) view.findViewById(R.id.edt_aadhar);
        edt_mobile = (EditText) view.findViewById(R.id.edt_mobile);
        edt_email = (EditText) view.findViewById(R.id.edt_email);
        edt_pin = (EditText) view.findViewById(R.id.edt_pin);
        edt_address = (EditText) view.findViewById(R.id.edt_address);
        edt_remarks = (EditText) view.findViewById(R.id.edt_remarks);

        lnr_company= (LinearLayout) view.findViewById(R.id.lnr_company);
        lnr_designation= (LinearLayout) view.findViewById(R.id.lnr_designation);
        lnr_business_nature= (LinearLayout) view.findViewById(R.id.lnr_business_nature);

        // Position 0 is the prompt entry; picking it leaves the previously chosen title in
        // title_val.
        sp_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if(position!=0) {
                    title_val = sp_title.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_emptype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 keeps the earlier emp_type, but the visibility check below still
                // runs: at start emp_type is empty, which is not "service", so business nature
                // shows and company and designation are hidden.
                if(position!=0) {
                emp_type=sp_emptype.getSelectedItem().toString();
                }
                // Case-insensitive, so "Service" and "SERVICE" both show the company and
                // designation rows.
                if(emp_type.equalsIgnoreCase("service")){
                    lnr_company.setVisibility(View.VISIBLE);
                    lnr_designation.setVisibility(View.VISIBLE);
                    lnr_business_nature.setVisibility(View.GONE);
                }else{
                    lnr_company.setVisibility(View.GONE);
                    lnr_designation.setVisibility(View.GONE);
                    lnr_business_nature.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Dispatches by view id. For submit, the chosen invoice-for name picks the payload: "Customer"
     * sends the typed form, "Self" or "Existing Distributor" send the read-only profile, all
     * compared ignoring case; any other name, including the empty starting value, sends nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSubmit) {
            if (user.equalsIgnoreCase("Customer")) {
                callSubmitData();
            } else if (user.equalsIgnoreCase("Self") || user.equalsIgnoreCase("Existing Distributor")) {
                callSelfSubmitData();
            }
        }
        // A separate check rather than an else; the two ids differ, so at most one branch runs per
        // click.
        if (view.getId()==R.id.edt_dob_txt)
        {
            callCalender();
        }
    }
    /**
     * Opens a date picker seeded from myCalendar, which holds the current date until a date is
     * picked and the last picked date afterwards, so reopening the picker starts where the user
     * left off.
     */
    private void callCalender() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based just like Calendar.MONTH, so it is stored unchanged;
                // the label is then rewritten from the updated calendar.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        DatePickerDialog datePickerDialog=new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // A maximum of the current moment keeps future dates out of the date of birth.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        new DatePickerDialog(context, date, 1, 2, 5).getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Formats myCalendar as four-digit year, two-digit month and two-digit day joined by hyphens
     * into the date of birth field; callSubmitData sends this text as _custDob. The pattern
     * ignores the time of day held in myCalendar.
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        edt_dob.setText(sdf.format(myCalendar.getTime()));

    }

    // Get Response From server for State list
    void callState(String countryId) {
        // Loads the states of countryId into sp_state behind a "Select State" placeholder; it is
        // started only by invoice-for position 3, with the country id stored by requestforserver.
        // Its listener either resets district and city to placeholder-only lists or starts
        // selectDisTrict, so the lists load strictly state, then district, then city. The device
        // id is read fresh from ANDROID_ID, replacing the preference value, and unlike the
        // district and city requests it is not saved back.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis randomSignature = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        // LinkedHashMap keeps keys in insertion order, so any iteration over this map sees device
        // id, user id, then country id.
        LinkedHashMap<String, String> getAuth = new LinkedHashMap<>();
        getAuth.put("_deviceid", Constraints.deviceId);
        getAuth.put("_userid", Constraints.loginId);
        getAuth.put("_countryid", countryId);
        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        AuthenticationClass signatureClass = new AuthenticationClass(appCompatActivity);
        signatureClass.testApiCall(getAuth);

        //My Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";
        randomSignature.callState("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token, getAuth)
                .subscribeOn(Schedulers.newThread())    //Background work
                .observeOn(AndroidSchedulers.mainThread()) //UI Thread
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

                        // On success the loader is hidden here as well as in onCompleted, so it
                        // disappears as soon as the data arrives.
                        if (stateMain.getSuccess().equalsIgnoreCase("1")) {

                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            stateInfoList = stateMain.getStateInfo();

                            // mainList is cleared and then replaced by a new list when states
                            // exist; with an empty response it stays empty and the spinner shows
                            // no entries.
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

                            StateListAdapter<StateInfo> stateListAdapter = new StateListAdapter(context, R.layout.custom_spinner, mainList);
                            sp_state.setAdapter(stateListAdapter);
                            // The listener reads the mainList field at selection time, not a
                            // captured copy, so positions index the list behind the current
                            // adapter. Setting an adapter makes the spinner select position 0 on
                            // layout, so this fires once with the placeholder straight away and
                            // resets district and city.
                            sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    StateInfo stateInfo1 = mainList.get(position);
                                    strState = stateInfo1.getStateName();
                                    // Choosing the placeholder after a real state rebuilds the
                                    // district and city spinners with placeholders only, so
                                    // entries of the earlier state leave the screen; stateId,
                                    // disId and cityId themselves are not cleared.
                                    if (strState.equalsIgnoreCase("Select State")) {
                                        // reset district and city lists to their placeholders
                                        mainDist = new ArrayList<>();
                                        districtInfoList = new ArrayList<>();
                                        districtInfo = new DistrictInfo();
                                        districtInfo.setDistName("Select District");
                                        mainDist.add(districtInfo);
                                        districtListAdapter = new DistrictListAdapter(context, R.layout.custom_spinner, mainDist);
                                        sp_district.setAdapter(districtListAdapter);
                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter(context, R.layout.custom_spinner, mainListCity);
                                        sp_city.setAdapter(cityListAdapter);
                                    } else {
                                        // stateName and stateId are kept for callSubmitData, and
                                        // the district request for this state starts at once.
                                        stateName=stateInfo1.getStateName();
                                        stateId=stateInfo1.getSid();
                                        selectDisTrict(stateInfo1.getSid());
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            // On failure the server's message is shown and the state spinner keeps
                            // its previous adapter and listener.
                            String msg = stateMain.getResponseMsg();
                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                });


        // This runs right after subscribe but before any callback, because observeOn(mainThread)
        // posts callbacks to the UI thread, which is busy running this method; the loader
        // therefore shows first and the callbacks hide it. Without a connection the loader stays
        // hidden and a snackbar appears, though the request has already been started.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
    }

    // Get Response For District
    private void selectDisTrict(String sid) {
        // Loads the districts of sid into sp_district behind a "Select District" placeholder. The
        // device id from ANDROID_ID is also saved under "deviceId", the preference
        // requestforserver reads on the next creation.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis randomSignature = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> getAuth = new LinkedHashMap<>();
        getAuth.put("_deviceid", Constraints.deviceId);
        getAuth.put("_userid", Constraints.loginId);
        getAuth.put("_stateid", sid);
        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        AuthenticationClass signatureClass = new AuthenticationClass(appCompatActivity);
        signatureClass.testApiCall(getAuth);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";
        randomSignature.callDistrict("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token, getAuth)
                .subscribeOn(Schedulers.newThread())    //Background work
                .observeOn(AndroidSchedulers.mainThread()) //UI Thread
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
                    public void onNext(DistrictMain districtMainPojo) {

                        if (districtMainPojo.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // mainDist is always a new list here; with no districts it stays empty
                            // and the spinner gets an empty adapter.
                            districtInfoList = districtMainPojo.getDistrictInfo();
                            mainDist = new ArrayList<>();
                            if (districtInfoList.size() > 0) {
                                districtInfo = new DistrictInfo();
                                districtInfo.setDistName("Select District");
                                mainDist.add(districtInfo);
                                mainDist.addAll(districtInfoList);
                            }
                            sp_district.setVisibility(View.VISIBLE);
                            districtListAdapter = new DistrictListAdapter(context, R.layout.custom_spinner, mainDist);
                            sp_district.setAdapter(districtListAdapter);

                            // Same pattern as the state listener: it indexes the current mainDist,
                            // the placeholder resets only the city spinner, and any real district
                            // stores its id and name and starts callCity.
                            sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    DistrictInfo districtInfo1 = mainDist.get(position);
                                    strDistrict = districtInfo1.getDistName();
                                    if (strDistrict.equalsIgnoreCase("Select District")) {
                                        // reset city list to its placeholder
                                        mainListCity = new ArrayList<>();
                                        cityListInfo = new CityListInfo();
                                        cityListInfo.setCityName("Select City");
                                        mainListCity.add(cityListInfo);
                                        cityListAdapter = new CityListAdapter(context, R.layout.custom_spinner, mainListCity);
                                        sp_city.setAdapter(cityListAdapter);
                                    } else {
                                        disId=districtInfo1.getDistID();
                                        distName=districtInfo1.getDistName();
                                        callCity(districtInfo1.getDistID());
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            districtMainPojo.getResponseMsg();
                        } else {
                            String msg = districtMainPojo.getResponseMsg();
                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }

                    }
                });
        // Shows the loader before the queued callbacks can hide it, or warns when offline.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
    }

    // Get Response For city list
    void callCity(String distId) {
        // Loads the cities of distId into sp_city behind a "Select City" placeholder; like the
        // district request it refreshes the device id and saves it to preferences first.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis randomSignature = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> getAuth = new LinkedHashMap<>();
        getAuth.put("_deviceid", Constraints.deviceId);
        getAuth.put("_userid", Constraints.loginId);
        getAuth.put("_distid", distId);
        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        AuthenticationClass signatureClass = new AuthenticationClass(appCompatActivity);
        signatureClass.testApiCall(getAuth);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";
        randomSignature.callCityList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token, getAuth)
                .subscribeOn(Schedulers.newThread())    //Background work
                .observeOn(AndroidSchedulers.mainThread()) //UI Thread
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
                    public void onNext(CityMain cityListMain) {
                        if (cityListMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            cityListInfoList = cityListMain.getCityListInfo();
                            mainListCity = new ArrayList<>();
                            // With no cities mainListCity stays empty, so the new adapter shows
                            // nothing.
                            if (cityListInfoList.size() > 0) {
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                mainListCity.addAll(cityListInfoList);
                            }

                            sp_city.setVisibility(View.VISIBLE);
                            cityListAdapter = new CityListAdapter(context, R.layout.custom_spinner, mainListCity);
                            sp_city.setAdapter(cityListAdapter);


                            // Picking the placeholder leaves cityId and cityName unchanged, so a
                            // city chosen earlier is still sent after the user returns to "Select
                            // City".
                            sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    CityListInfo cityListInfo1 = mainListCity.get(position);
                                    strCity = cityListInfo1.getCityName();
                                    if (strCity.equalsIgnoreCase("Select City")) {

                                    } else {
                                        cityId=cityListInfo1.getCTID();
                                        cityName=cityListInfo1.getCityName();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            cityListMain.getResponseMsg();
                        } else {
                            String msg = cityListMain.getResponseMsg();
                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                });

        // Shows the loader before the queued callbacks can hide it, or warns when offline.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
    }

    /**
     * Loads the schemes and the product data of productid. The finance id sent here is always the
     * fixed string "1", independent of the company chosen in sp_finance_comp. The result fills the
     * scheme spinner and the product name, price and tax labels; picking a scheme leads to
     * callFinanceSchemeDetail.
     */
    private void callProductScheme(String productid) {

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        LanteFenApis randomSignature = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        HashMap<String, String> link = new LinkedHashMap<>();
        link.put("_deviceid", Constraints.deviceId);
        link.put("_userid", Constraints.loginId);
        link.put("_productid", productid);
        link.put("_financeid", "1");

        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        AuthenticationClass signatureClass = new AuthenticationClass(appCompatActivity);
        signatureClass.testApiCall(link);

        //My Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";

        randomSignature.callfinanceRequestProductScheme("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token, link)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinanceRequestProductScheme>() {
                    @Override
                    public void onCompleted() {
                        // These callbacks use the second loader field, which is the same view as
                        // the first one.
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(FinanceRequestProductScheme financeRequestProductScheme) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (financeRequestProductScheme.getSuccess().equalsIgnoreCase("1")) {

                            ArrayList<ProductData> product_data = financeRequestProductScheme.getProduct_data();
                            financeschemedata = financeRequestProductScheme.getFinance_scheme_data();

                            // With no schemes, schemeList keeps the previous product's schemes and
                            // the old adapter stays, so those schemes remain selectable.
                            if (financeschemedata.size() > 0) {
                                schemeList.clear();
                                FinanceSchemeData temp = new FinanceSchemeData();
                                temp.setDescription("Select Scheme");
                                schemeList.add(temp);
                                schemeList.addAll(financeschemedata);
                                FinanceSchemeAdapter scheme = new FinanceSchemeAdapter(context, R.layout.custom_spinner, schemeList);
                                sp_finance_scheme.setAdapter(scheme);
                            }

                            // A new listener replaces the previous one on every product load and
                            // reads schemeList at selection time. Scheme details use compid as the
                            // finance id, not the "1" sent for the scheme list.
                            sp_finance_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                    FinanceSchemeData data = schemeList.get(i);
                                    strState = data.getDescription();
                                    if (strState.equalsIgnoreCase("Select Scheme")) {

                                    } else {
                                        fid = schemeList.get(i).getId();
                                        // Arguments go in the order finance id, scheme id, product
                                        // id, matching callFinanceSchemeDetail's parameters; pid
                                        // was stored by the product listener before this product's
                                        // schemes were fetched.
                                        callFinanceSchemeDetail(compid, schemeList.get(i).getId(), pid);

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            // Only the first product entry is read, so the response must carry at
                            // least one product or get(0) throws before the labels are filled.
                            product_data.get(0).getPid();
                            String pname = product_data.get(0).getPname();
                            product_data.get(0).getMrp();
                            String mrp_with_tax = product_data.get(0).getMrp_with_tax();
                            product_data.get(0).getDp();
                            product_data.get(0).getPv();
                            product_data.get(0).getCash_discount();
                            product_data.get(0).getBase_pid();
                            String tax_rate = product_data.get(0).getTax_rate();
                            product_data.get(0).getMrp_discounted();
                            product_data.get(0).getRetail_profit();
                            product_data.get(0).getStock_qty();

                            // The label is joined without spaces: a tax_rate of "18" shows
                            // "incl18%Tax".
                            txt_tax.setText("incl" + tax_rate + "%Tax");
                            tv_product.setText(pname);
                            // The price shown is the tax-inclusive MRP text exactly as the server
                            // returns it.
                            tv_price.setText(mrp_with_tax);

                        } else
                            Utils.showSnackBar(context, cl_finance_request, financeRequestProductScheme.getResponse_msg());

                    }
                });
        // Shows the loader before the queued callbacks can hide it, or warns when offline; the
        // warning uses the application context.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_finance_request, "check internet connection");
    }

    /**
     * Fetches one scheme's figures and shows them in the scheme detail views. schemeId is stored
     * before the request goes out, so submit uses the latest picked scheme even if this request
     * fails.
     */
    private void callFinanceSchemeDetail(String finance_id, final String scheme_id, String product_id) {
        schemeId=scheme_id;

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        final LanteFenApis randomSignature = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        // Signed with product, finance and scheme ids in that insertion order after device and
        // user id.
        HashMap<String, String> link = new LinkedHashMap<>();
        link.put("_deviceid", Constraints.deviceId);
        link.put("_userid", Constraints.loginId);
        link.put("_productid", product_id);
        link.put("_financeid", finance_id);
        link.put("_schemeid", scheme_id);

        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        AuthenticationClass signatureClass = new AuthenticationClass(appCompatActivity);
        signatureClass.testApiCall(link);

        //My Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";
        randomSignature.callfinanceRequestProductSchemeDetail("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token, link)
                .subscribeOn(Schedulers.newThread())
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
                    public void onNext(FinanceRequestProductSchemeDetails financeRequestProductSchemeDetails) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (financeRequestProductSchemeDetails.getSuccess().equalsIgnoreCase("1")) {
                            ArrayList<FinanceSchemeDataResponse> financeSchemeData = financeRequestProductSchemeDetails.getFinance_scheme_data();

                            // Only entry 0 is read, so an empty scheme list makes get(0) throw.
                            // Two pairs of views repeat fields: tv_total_cost and
                            // tv_total_down_payment both show total_down_payment, tv_emi and
                            // tv_emi_amount both show emi.
                            tv_scheme_name.setText(financeSchemeData.get(0).getScheme_name());
                            tv_total_cost.setText(financeSchemeData.get(0).getTotal_down_payment());
                            tv_total_tenure.setText(financeSchemeData.get(0).getTotal_emi_months());
                            tv_emi.setText(financeSchemeData.get(0).getEmi());
                            tv_advemi.setText(financeSchemeData.get(0).getDown_payment_emi_months());
                            tv_advemiA.setText(financeSchemeData.get(0).getDown_payment());
                            tv_processing.setText(financeSchemeData.get(0).getProcessing_fee());
                            tv_balance_emi.setText(financeSchemeData.get(0).getNet_emi_months());

                            tv_emi_amount.setText(financeSchemeData.get(0).getEmi());
                            tv_total_down_payment.setText(financeSchemeData.get(0).getTotal_down_payment());

                        } else
                            Utils.showSnackBar(context, cl_finance_request, financeRequestProductSchemeDetails.getResponse_msg());

                    }
                });
        // Shows the loader before the queued callbacks can hide it, or warns when offline.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_finance_request, "check internet connection");
    }

    /**
     * Submits a request built from the read-only profile loaded by callhitApi rather than from the
     * edit fields; onClick uses it for "Self" and "Existing Distributor". State, district and city
     * ids and names go as empty strings and the country name as "india", with the country id
     * stored by requestforserver.
     */
    private void callSelfSubmitData() {

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis randomSignature = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> getAuth = new LinkedHashMap<>();
        getAuth.put("_deviceid", Constraints.deviceId);
        getAuth.put("_userid", Constraints.loginId);

        // refer_reg_no comes from user_data_list entry 0, and tv_dist_id holds that user's login
        // id.
        getAuth.put("_referRegNo", refer_reg_no);
        getAuth.put("_request_date", et_request_date.getText().toString());
        getAuth.put("_cmbInvoiceFor", user);
        getAuth.put("_existingUserId", tv_dist_id.getText().toString());
        getAuth.put("_existingRegNo", existing_reg_no);

        // Values come from the text views that display user_data_list entry 0, so anything typed
        // into the edit fields is not used on this path.
        getAuth.put("_custTitle", tv_title_val.getText().toString());
        getAuth.put("_custFirstName", tv_fname.getText().toString());
        getAuth.put("_custLastName", tv_lname.getText().toString());
        getAuth.put("_custDob", tv_dob.getText().toString());
        getAuth.put("_custFatHubName", tv_father_name.getText().toString());
        getAuth.put("_custPanNo", tv_pan.getText().toString());
        getAuth.put("_custAadharNo", tv_aadhar.getText().toString());
        getAuth.put("_custMobile", tv_mobile.getText().toString());
        getAuth.put("_custEmail", tv_email.getText().toString());
        getAuth.put("_custPincode", tv_pincode.getText().toString());
        getAuth.put("_custAddress", tv_address.getText().toString());
        getAuth.put("_custCountry", Constraints.CountryId);
        getAuth.put("_custState", "");
        getAuth.put("_custDistrict", "");
        getAuth.put("_custCity", "");
        getAuth.put("_custCcountryName", "india");
        getAuth.put("_custDistrictName", "");

        getAuth.put("_custCityName", "");
        getAuth.put("_custStateName", "");

        // pid, compid and schemeId come from the product, company and scheme spinners; unset ones
        // go into the map as they are, an empty string for pid and compid and null for schemeId.
        getAuth.put("_productId", pid);
        getAuth.put("_financeId", compid);
        getAuth.put("_financeScheme", schemeId);
        getAuth.put("_remarks", edt_remarks.getText().toString());

        // The timestamp is taken after the map is complete and just before signing, as in every
        // other request here.
        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        AuthenticationClass signatureClass = new AuthenticationClass(appCompatActivity);
        signatureClass.testApiCall(getAuth);

        //My Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";
        randomSignature.callfinanceRequestSubmitData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token, getAuth)
                .subscribeOn(Schedulers.newThread())    //Background work
                .observeOn(AndroidSchedulers.mainThread()) //UI Thread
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
                    public void onNext(FinanceRequestSubmit financeRequestSubmit) {
                        // Success shows a toast and leaves the form as it is; any other value
                        // shows the server's message.
                        String session1 = financeRequestSubmit.getSuccess();
                        String msg = financeRequestSubmit.getResponse_msg();
                        if (session1.equalsIgnoreCase("1")) {
                            Toast.makeText(context, "Successfully Submitted", Toast.LENGTH_LONG).show();
                        } else {
                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                });
        // Shows the loader before the queued callbacks can hide it, or warns when offline.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
    }

    /**
     * Submits the typed customer form for the "Customer" entry: title from sp_title, personal
     * fields from the edit texts, date of birth from the picker label, and state, district and
     * city from the cascade. _existingRegNo goes empty while _existingUserId still carries
     * tv_dist_id, which choosing invoice-for position 3 cleared.
     */
    private void callSubmitData() {

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        LanteFenApis randomSignature = ((LanteFenApplication) appCompatActivity.getApplication()).getLanteFenApi();

        LinkedHashMap<String, String> getAuth = new LinkedHashMap<>();
        getAuth.put("_deviceid", Constraints.deviceId);
        getAuth.put("_userid", Constraints.loginId);

        getAuth.put("_referRegNo", refer_reg_no);
        getAuth.put("_request_date", et_request_date.getText().toString());
        getAuth.put("_cmbInvoiceFor", user);
        getAuth.put("_existingUserId", tv_dist_id.getText().toString());
        getAuth.put("_existingRegNo", "");

        getAuth.put("_custTitle", title_val);
        getAuth.put("_custFirstName", edt_fname.getText().toString());
        getAuth.put("_custLastName", edt_lname.getText().toString());
        getAuth.put("_custDob", edt_dob.getText().toString());
        getAuth.put("_custFatHubName", edt_fatname.getText().toString());
        getAuth.put("_custPanNo", edt_pan.getText().toString());
        getAuth.put("_custAadharNo", edt_aadhar.getText().toString());
        getAuth.put("_custMobile", edt_mobile.getText().toString());
        getAuth.put("_custEmail", edt_email.getText().toString());
        getAuth.put("_custPincode", edt_pin.getText().toString());
        getAuth.put("_custAddress", edt_address.getText().toString());
        getAuth.put("_custCountry", Constraints.CountryId);
        // These hold the last real selections of each spinner; a district or city picked under an
        // earlier state stays in them when the lower spinners were only reset to placeholders.
        getAuth.put("_custState", stateId);
        getAuth.put("_custDistrict", disId);
        getAuth.put("_custCity", cityId);
        getAuth.put("_custCcountryName", "india");
        getAuth.put("_custDistrictName",distName );

        getAuth.put("_custCityName", cityName);
        getAuth.put("_custStateName", stateName);

        getAuth.put("_productId", pid);
        getAuth.put("_financeId", compid);
        getAuth.put("_financeScheme", schemeId);
        getAuth.put("_remarks", edt_remarks.getText().toString());

        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        AuthenticationClass signatureClass = new AuthenticationClass(appCompatActivity);
        signatureClass.testApiCall(getAuth);

        //My Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";
        randomSignature.callfinanceRequestSubmitData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token, getAuth)
                .subscribeOn(Schedulers.newThread())    //Background work
                .observeOn(AndroidSchedulers.mainThread()) //UI Thread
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
                    public void onNext(FinanceRequestSubmit financeRequestSubmit) {
                        String session1 = financeRequestSubmit.getSuccess();
                        String msg = financeRequestSubmit.getResponse_msg();
                        if (session1.equalsIgnoreCase("1")) {
                            // The success toast appends the server message directly after
                            // "Successfully Submitted" with no separator.
                            Toast.makeText(context, "Successfully Submitted" + msg, Toast.LENGTH_LONG).show();
                        } else {
                            Utils.showSnackBar(context, cl_finance_request, msg);
                        }
                    }
                });
        // Shows the loader before the queued callbacks can hide it, or warns when offline.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
    }

    /**
     * Loads the form's starting data: invoice-for options, the user's own profile, products and
     * finance companies. It runs once from onCreateView. Each list is shown behind a placeholder
     * at index 0, and the spinner listeners installed here drive the rest of the form.
     */
    private void callhitApi() {
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        LanteFenApis randomSignature = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();

        // Only device and user id are signed, since nothing has been selected yet.
        HashMap<String, String> getAuth = new LinkedHashMap<>();
        getAuth.put("_deviceid", Constraints.deviceId);
        getAuth.put("_userid", Constraints.loginId);

        long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        AuthenticationClass signatureClass = new AuthenticationClass(appCompatActivity);
        signatureClass.testApiCall(getAuth);

        //My Signature
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_token = prefs.getPreferencesString(context,"auth_tocken")!=null?  prefs.getPreferencesString(context,"auth_tocken") : "";
        randomSignature.callfinanceRequestData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),auth_token, getAuth)
                .subscribeOn(Schedulers.newThread())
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
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        if (financeRequestResponse.getSuccess().equalsIgnoreCase("1")) {
                            // These four fields are replaced by the server's lists. invList,
                            // prodList and finList below are cleared and refilled here.
                            request_for_list = financeRequestResponse.getInvoice_for();
                            user_data_list = financeRequestResponse.getUser_data();
                            product_data_list = financeRequestResponse.getProduct_data();
                            finance_data_list = financeRequestResponse.getFinance();


                            // invList is refilled only when options arrive; with an empty list the
                            // spinner gets an adapter over whatever invList already held.
                            if (request_for_list.size() > 0) {
                                InvoiceResponse temp = new InvoiceResponse();
                                temp.setName("Invoice For");
                                invList.clear();
                                invList.add(temp);
                                invList.addAll(request_for_list);

                            }

                            RequestForAdapter spinnerRequestForAdapter = new RequestForAdapter(context,R.layout.custom_spinner,invList);
                            sp_request_for.setAdapter(spinnerRequestForAdapter);

                            // Position counts the placeholder, so position 1 is the server's first
                            // entry, 2 its second and 3 its third. The layout is chosen by
                            // position while onClick chooses the submit path by the entry's name,
                            // so both depend on the order the server returns entries in.
                            sp_request_for.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    InvoiceResponse invoiceResponse = invList.get(position);
                                    strState = invoiceResponse.getName();

                                    if (strState.equalsIgnoreCase("Invoice For")) {

                                    } else {

                                        // user is set for every real entry before the layout
                                        // branch, so onClick always sees the latest name.
                                        user = invList.get(position).getName();

                                        // Position 2 hides the editable form and location rows and
                                        // shows the read-only profile together with auto_tv and
                                        // tv_dist_id.
                                        if (position == 2) {
                                            auto_tv.setVisibility(View.VISIBLE);

                                            spnr_title_frame.setVisibility(View.GONE);
                                            edt_fname.setVisibility(View.GONE);
                                            edt_lname.setVisibility(View.GONE);
                                            edt_dob.setVisibility(View.GONE);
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
                                            // Position 3 hides the read-only profile, shows the
                                            // editable form and the location rows, clears
                                            // tv_dist_id and fetches states; picking it again
                                            // fetches the states anew.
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
                                            edt_dob.setVisibility(View.VISIBLE);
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

                                            tv_dist_id.setText("");
                                            callState(Constraints.CountryId);

                                        } else {
                                            // Any other real position shows the read-only profile
                                            // and tv_dist_id and hides auto_tv, the editable form
                                            // and the location rows.
                                            spnr_title_frame.setVisibility(View.GONE);
                                            edt_fname.setVisibility(View.GONE);
                                            edt_lname.setVisibility(View.GONE);
                                            edt_dob.setVisibility(View.GONE);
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

                            ProductResponse object;
                            // With no products the adapter is not set at all, but the listener
                            // below is still attached.
                            if (product_data_list.size() > 0) {
                                object=new ProductResponse();
                                object.setPname("Select Product");
                                prodList.clear();
                                prodList.add(object);
                                prodList.addAll(product_data_list);

                                // Array Adapter for Product list
                                ProductAdapter productAdapter= new ProductAdapter(context,R.layout.custom_spinner,prodList);
                                sp_product.setAdapter(productAdapter);
                            }

                            // Picking a real product stores pid and loads its schemes; the
                            // placeholder does nothing, so the scheme spinner keeps the previous
                            // product's schemes.
                            sp_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    ProductResponse productResponse = prodList.get(i);
                                    strState = productResponse.getPname();
                                    if (strState.equalsIgnoreCase("Select Product")) {


                                    } else {
                                        pid = prodList.get(i).getPid();
                                        callProductScheme(prodList.get(i).getPid());
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            FinanceResponse fobj;
                            if (finance_data_list.size() > 0) {
                                fobj = new FinanceResponse();
                                fobj.setName("Select Company");
                                finList.clear();
                                finList.add(fobj);
                                finList.addAll(finance_data_list);

                                // Array Adapter for finance company list
                                FinanceAdapter financeAdapter = new FinanceAdapter(context,R.layout.custom_spinner,finList);
                                sp_finance_comp.setAdapter(financeAdapter);
                            }

                            // No placeholder check here: every selection, position 0 included,
                            // overwrites compid with that entry's id, and the initial selection of
                            // position 0 sets it right after the adapter is attached.
                            sp_finance_comp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    FinanceResponse financeResponse = new FinanceResponse();
                                    strState = financeResponse.getName();

                                    compid = finList.get(i).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            // The profile reads user_data_list entry 0, so the response must carry
                            // at least one user entry or get(0) throws before any of these views
                            // are filled.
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

                        } else
                            Utils.showSnackBar(context, cl_finance_request, financeRequestResponse.getResponse_msg());

                    }
                });
        // Thread.interrupted() tests and clears the current thread's interrupt flag; when it was
        // set, an InterruptedException is created, thrown and caught at once only to print its
        // stack trace, and the method carries on.
        if (Thread.interrupted()) {
            InterruptedException e = new InterruptedException();
            try {
                throw e;
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
        // Shows the first loader field while this request's callbacks hide the second; both fields
        // hold the same view, so the pair works as one loader.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_finance_request, "check internet connection");
    }

}
