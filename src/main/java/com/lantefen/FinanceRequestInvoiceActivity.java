/*
 * Collects and submits a finance request for an invoice for one of three targets picked by radio
 * button: the logged-in user, an existing downline distributor found by search, or a new customer
 * whose details are typed in. onCreate first loads the device and login ids and the default
 * country. One data call then labels the radios, fills the title, product and finance company
 * spinners, and prefills read-only fields with the user's own details. Picking a product loads its
 * schemes and picking a scheme loads its figures, while for customers the state, district and city
 * spinners are chained the same way. Each request carries a seconds timestamp, a signature, a
 * saved token and a field map, runs off the main thread and reports back on it, with one loader
 * view shown and hidden around it. The choices land in shared fields such as user, pid, compid and
 * fid, which the two submit methods read.
 */
package com.lantefen;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lantefen.Adapter.StateListAdapter;
import com.lantefen.Adapter.TitleAdapter;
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
import com.lantefen.Model.FinanceRequestDownlineDetail;
import com.lantefen.Model.FinanceRequestDownlineResponse;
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
import com.lantefen.Model.TitleResponse;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.UserdataResponse;
import com.lantefen.Ui.DatePickerFinanceRequest;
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

/**
 * Keeps the whole form state in instance fields. Lists of server data are copied into
 * spinner-backing lists that start with a placeholder entry, and string fields hold the current
 * choices that the submit methods read when they build their request maps.
 */
public class FinanceRequestInvoiceActivity extends AppCompatActivity implements View.OnClickListener {
    Context context = this;
    /**
     * Loading overlay that each request shows and its callbacks hide again.
     */
    RelativeLayout rl_LoaderSecondStepAddNew, rl_LoaderSecondStepAddNew1;
    CoordinatorLayout cl_finance_request;
    /**
     * Built in initListeners and attached to every spinner in initSpinner, so initListeners has to
     * run first or each spinner would be given a null listener.
     */
    private View.OnTouchListener spinnerTouchListener;
    EditText et_request_date, edt_fname, edt_lname, edt_fatname, edt_pan, edt_aadhar, edt_mobile, edt_email,
            edt_pin, edt_address, edt_remarks, edt_bussiness_nature, edt_designation, edt_monthly_income,
            edt_salary_credited, edt_company, edt_bussiness_address;
    TextView edt_dob_txt, remarks_head;
    Spinner sp_request_for, sp_product, sp_finance_comp, sp_finance_scheme, sp_state, sp_district, sp_city, sp_title, sp_emptype, sp_residence;
    RadioGroup radio_group;
    RadioButton self_radio, direct_radio, cust_radio;
    AppCompatActivity appCompatActivity;
    Prefs prefs = new Prefs();
    /**
     * Invoice-for options from the data call. The code reads index 0 as self, 1 as direct
     * distributor and 2 as customer, so the radio handlers, showSelfData and the three summary-row
     * click handlers need at least three entries here.
     */
    ArrayList<InvoiceResponse> request_for_list = new ArrayList<>();
    ArrayList<UserdataResponse> user_data_list = new ArrayList<>();
    ArrayList<ProductResponse> product_data_list = new ArrayList<>();
    ArrayList<FinanceResponse> finance_data_list = new ArrayList<>();
    ArrayList<TitleResponse> title_data_list = new ArrayList<>();
    /**
     * titlList, invList, prodList and finList back the spinners: a placeholder at index 0, then
     * the server entries. callhitApi clears them before each load, so a reload does not append a
     * second copy after the first.
     */
    ArrayList<TitleResponse> titlList = new ArrayList<>();
    ArrayList<InvoiceResponse> invList = new ArrayList<>();
    /**
     * Replaced on every search response. The autocomplete click handler reads it by the clicked
     * position.
     */
    ArrayList<DownlineResponse> finance_dropdown_list = new ArrayList<>();
    /**
     * pid, compid and fid hold the selected product, finance company and scheme ids sent on
     * submit. user holds the value of the chosen invoice-for entry and decides which submit path
     * runs. refer_reg_no comes from the user's own data and existing_reg_no from a distributor
     * lookup. The state, district and city ids and names are set only by the customer address
     * spinners.
     */
    String pid = "", compid = "", fid = "", user = "", refer_reg_no, existing_reg_no, stateId, disId, cityId, stateName, distName, cityName;
    RelativeLayout rel_text_self, rel_cust, rel_direct_dist;
    TextView tv_scheme_name, tv_total_cost, tv_total_tenure, tv_emi, tv_advemi, tv_advemiA, tv_processing, tv_balance_emi, tv_emi_amount, tv_total_down_payment;
    TextView tv_title_val, tv_fname, tv_lname, tv_dob, tv_father_name, tv_pan, tv_aadhar, tv_mobile, tv_email, tv_pincode, tv_address,
            tv_dist_id, txt_distId, txt_tax;
    AutoCompleteTextView auto_tv;
    ImageView self_img_eye, direct_img_eye, cust_img_eye;
    /**
     * strState is written by the state, product and scheme spinner handlers alike as a scratch
     * holder for the label just picked, so its value only means something inside the handler that
     * has just set it.
     */
    String strState = "";
    String strDistrict = "";
    String strCity = "";
    List<StateInfo> stateInfoList;
    StateInfo stateInfo;
    /**
     * mainList, mainDist and mainListCity back the state, district and city spinners and begin
     * with a placeholder entry. The handlers read them by spinner position, so each list must be
     * replaced together with its adapter.
     */
    List<StateInfo> mainList = new ArrayList();
    List<DistrictInfo> districtInfoList = new ArrayList();
    List<CityListInfo> mainListCity = new ArrayList();
    List<CityListInfo> cityListInfoList = new ArrayList();
    DistrictListAdapter<DistrictInfo> districtListAdapter;
    CityListAdapter<CityListInfo> cityListAdapter;
    CityListInfo cityListInfo;
    List<DistrictInfo> mainDist;
    DistrictInfo districtInfo;
    /**
     * Shared by showDialog and showSubmitDialog. Their OK handlers read this field at the moment
     * of the tap.
     */
    Dialog dialog, dialog1;
    TextView tv_self, tv_direct, tv_customer;
    Button tvSubmit;
    ExistingDistributorAdapter<DownlineResponse> requestListAdapter;
    /**
     * schemeId records the last scheme passed to callFinanceSchemeDetail. title_val holds the
     * chosen title name sent as the customer title, and it keeps the last real choice if the
     * placeholder is picked again.
     */
    String schemeId, title_val = "";
    /**
     * schemeList backs the scheme spinner and is rebuilt on each product response as a placeholder
     * plus that product's schemes. financeschemedata is the raw server list it is copied from.
     */
    ArrayList<FinanceSchemeData> schemeList = new ArrayList<>();
    ArrayList<ProductResponse> prodList = new ArrayList<>();
    ArrayList<FinanceResponse> finList = new ArrayList<>();
    ArrayList<FinanceSchemeData> financeschemedata;
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * emp_type and residance_val keep the last non-placeholder spinner choice and start empty.
     * head_val holds the remarks heading text from the data call.
     */
    String emp_type = "", residance_val = "", head_val = "";
    LinearLayout lnr_scheme, lnr_cost, lnr_tenure, lnr_emi, lnr_adv_emi, lnr_adv_emiA,
            lnr_process, lnr_downpay, lnr_balance_emi, lnr_emi_amt, lnr_spn_city, lnr_txt_city, lnr_business_nature,
            lnr_company, lnr_designation, lnr_state;
    /**
     * Index 0 of each array is a placeholder that validation compares against, ignoring case, so
     * that wording must stay in step with the checks in validation.
     */
    String[] residance_array = {"Select Residence", "Owned", "Rented", "Owned By Parent"};
    /**
     * The business entry has a leading space, so picking it sets emp_type to " Business". The code
     * only ever compares emp_type with service, so any value other than service selects the
     * business-nature field.
     */
    String[] emptype_array = {"Select Type", "Service", " Business"};
    View view;
    LinearLayout ll_to_date1;
    /**
     * Starts at 0 for each new activity instance. It is set to 1 after the first successful data
     * response.
     */
    int flag = 0;
    TextView tv_product, tv_price;
    FrameLayout spnr_title_frame;


    /**
     * initViews runs first because every later step touches the views it binds. initListeners must
     * build the spinner touch listener before initSpinner hands it to the spinners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_request);

        initViews();

        hideKeyBoard();
        initListeners();
        initSpinner();
        getCurrentDate();
        // Must run before callhitApi. It copies the login id into Constraints.loginId, which
        // callhitApi puts into its map right away. The country id from its response arrives later
        // and is needed only by the customer and submit paths.
        requestforserver();
        // flag is still 0 here on a fresh instance, so the initial data call always runs. The self
        // radio handler triggers the same call again later.
        if(flag == 0) {
            callhitApi();
        }

        // Each radio switches which summary row shows, sets user from the matching invoice-for
        // entry and reconfigures the form. Tapping a radio before the data call has filled
        // request_for_list makes the get call throw IndexOutOfBoundsException.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {

                    case R.id.self_radio:
                        tv_self.setVisibility(View.VISIBLE);
                        rel_text_self.setVisibility(View.VISIBLE);
                        rel_cust.setVisibility(View.GONE);
                        rel_direct_dist.setVisibility(View.GONE);
                        // user takes the server value of entry 0. onClick compares it with Self or
                        // Existing Distributor, ignoring case, so the server value must be one of
                        // those words for the read-only submit path to run.
                        user = request_for_list.get(0).getValue();
                        Log.e("user_self", user);
                        tv_self.setText(request_for_list.get(0).getShort_text());
                        // Reloads all form data. Its success path calls showSelfData, which resets
                        // the form into the read-only self layout and fills it with the user's own
                        // details.
                        callhitApi();

                        break;

                    case R.id.direct_radio:
                        rel_direct_dist.setVisibility(View.VISIBLE);
                        rel_text_self.setVisibility(View.GONE);
                        rel_cust.setVisibility(View.GONE);
                        // Entry 1 feeds the direct-distributor path. Its value must equal Existing
                        // Distributor, ignoring case, for submit to use callSelfSubmitData with
                        // the looked-up details.
                        user = request_for_list.get(1).getValue();
                        Log.e("user_direct", user);
                        tv_direct.setText(request_for_list.get(1).getShort_text());
                        callDistributorSale();
                        break;

                    case R.id.cust_radio:
                        rel_cust.setVisibility(View.VISIBLE);
                        rel_direct_dist.setVisibility(View.GONE);
                        rel_text_self.setVisibility(View.GONE);
                        rel_cust.setVisibility(View.VISIBLE);
                        // Entry 2 must carry the value Customer, ignoring case, for submit to
                        // validate the typed fields and call callSubmitData.
                        user = request_for_list.get(2).getValue();
                        Log.e("user_cust", user);
                        tv_customer.setText(request_for_list.get(2).getShort_text());
                        callCustomerSale();
                        break;

                }

            }
        });

        // Searches on every text change that leaves the field non-empty. Clearing the field with
        // setText("") sends no request, but writing a chosen login id into the field fires one
        // more search.
        auto_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (!charSequence.toString().equalsIgnoreCase("")) {
                    callExistingDistributorApi();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs right after onTextChanged has only started the request, so it closes the
                // stale dropdown. The response handler reopens it with a fresh adapter.
                auto_tv.dismissDropDown();

            }
        });

    }

    /**
     * Gives each spinner the shared touch listener, so opening any spinner first takes focus away
     * from a focused text field.
     */
    private void initSpinner() {

        sp_state.setOnTouchListener(spinnerTouchListener);
        sp_district.setOnTouchListener(spinnerTouchListener);
        sp_city.setOnTouchListener(spinnerTouchListener);
        sp_title.setOnTouchListener(spinnerTouchListener);
        sp_emptype.setOnTouchListener(spinnerTouchListener);
        sp_residence.setOnTouchListener(spinnerTouchListener);
        sp_request_for.setOnTouchListener(spinnerTouchListener);
        sp_product.setOnTouchListener(spinnerTouchListener);
        sp_finance_comp.setOnTouchListener(spinnerTouchListener);
        sp_finance_scheme.setOnTouchListener(spinnerTouchListener);

    }


    private void initListeners() {
        // When the finger lifts, clears focus from whichever EditText holds it. It then returns
        // false so the spinner still handles the touch itself and opens its list.
        spinnerTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    View v = getCurrentFocus();

                    if (v instanceof EditText) {
                        v.clearFocus();

                    }
                }
                return false;
            }
        };
    }

    /**
     * Copies the saved login and device ids into the static Constraints fields that every later
     * request map reads. It then calls the time-schedule service only to store its default country
     * id in Constraints.CountryId, which both submit methods and callCustomerSale use.
     */
    private void requestforserver() {

        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");

        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();

        HashMap<String, String> parms = new HashMap<>();
        parms.put("_deviceid", Constraints.deviceId);
        parms.put("_userid", Constraints.loginId);

        // The same whole-seconds value is stored in HttpConstant.TimeStamp before testApiCall and
        // passed as the request timestamp, so the signing step and the request see one instant.
        // Integer division drops the milliseconds, so 5999 ms becomes 5.
        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        // The request is sent with HttpConstant.Signature as it stands after testApiCall has run
        // on this same map, so every key must already be in the map before this call.
        new AuthenticationClass(this).testApiCall(parms);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        // The token starts empty and is replaced only when a saved value exists, so a missing
        // token is sent as an empty string.
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");

        }
        // subscribeOn runs the network call on a new thread and observeOn delivers each callback
        // on the main thread, which the view changes inside them require.
        lanteFenApis.callTimeScheduleApi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, parms)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeSchedularGetData>() {
                    // The loader is hidden in onCompleted, in onError and in both onNext branches,
                    // so it clears whether the call succeeds, is rejected or fails.
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network or parsing, ends here with the loader
                        // hidden and a generic connection message.
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_finance_request, "Low or no internet connection!");


                    }

                    @Override
                    public void onNext(TimeSchedularGetData timeSchedularGetData) {

                        // Only a success flag of "1" updates the country id. Any other value
                        // leaves Constraints.CountryId as it was.
                        if (timeSchedularGetData.getSuccess().equals("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            Constraints.CountryId = timeSchedularGetData.getDefault_country();
                        } else {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                        }
                    }
                });

    }


    /**
     * Fills the request date with today's date as dd/MM/yyyy. Day and month are zero-padded, so
     * day 5 of month 3 shows as 05/03 followed by the four-digit year. Both submit methods send
     * this text as the request date.
     */
    private void getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c);
        et_request_date.setText(formattedDate);


    }

    /**
     * Binds all views and hides the ten scheme-detail rows until a scheme is chosen. It also sets
     * up the residence and employment spinners, the date-picker row and the submit button, and
     * makes each summary row open a dialog with its long text.
     */
    private void initViews() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // The toolbar up arrow behaves like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);

        lnr_state = (LinearLayout) findViewById(R.id.lnr_state);
        lnr_spn_city = (LinearLayout) findViewById(R.id.lnr_spn_city);
        lnr_txt_city = (LinearLayout) findViewById(R.id.lnr_txt_city);


        et_request_date = findViewById(R.id.et_request_date);

        sp_request_for = findViewById(R.id.sp_request_for);
        sp_product = findViewById(R.id.sp_product);
        sp_finance_comp = findViewById(R.id.sp_finance_comp);
        sp_finance_scheme = findViewById(R.id.sp_finance_scheme);
        spnr_title_frame = findViewById(R.id.spnr_title_frame);

        tv_dist_id = findViewById(R.id.tv_dist_id);
        txt_distId = findViewById(R.id.txt_distId);

        tv_title_val = findViewById(R.id.tv_title_val);
        tv_fname = findViewById(R.id.tv_fname);
        tv_lname = findViewById(R.id.tv_lname);
        tv_dob = findViewById(R.id.tv_dob);
        tv_father_name = findViewById(R.id.tv_father_name);
        tv_pan = findViewById(R.id.tv_pan);
        tv_aadhar = findViewById(R.id.tv_aadhar);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_email = findViewById(R.id.tv_email);
        tv_pincode = findViewById(R.id.tv_pincode);
        tv_address = findViewById(R.id.tv_address);
        auto_tv = findViewById(R.id.auto_tv);

        tv_product = findViewById(R.id.tv_product);
        tv_price = findViewById(R.id.tv_price);
        txt_tax = findViewById(R.id.txt_tax);

        tv_scheme_name = findViewById(R.id.tv_scheme_name);
        tv_total_cost = findViewById(R.id.tv_total_cost);
        tv_total_tenure = findViewById(R.id.tv_total_tenure);

        tv_self = findViewById(R.id.tv_self);
        tv_direct = findViewById(R.id.tv_direct);
        tv_customer = findViewById(R.id.tv_cust);

        self_img_eye = findViewById(R.id.self_img_eye);
        direct_img_eye = findViewById(R.id.direct_img_eye);
        cust_img_eye = findViewById(R.id.cust_img_eye);

        rel_text_self = findViewById(R.id.rel_text_self);
        rel_direct_dist = findViewById(R.id.rel_direct_dist);
        rel_cust = findViewById(R.id.rel_cust);

        tv_emi = findViewById(R.id.tv_emi);
        tv_advemi = findViewById(R.id.tv_advemi);
        tv_advemiA = findViewById(R.id.tv_advemiA);
        tv_processing = findViewById(R.id.tv_processing);
        tv_balance_emi = findViewById(R.id.tv_balance_emi);
        tv_emi_amount = findViewById(R.id.tv_emi_amount);
        tv_total_down_payment = findViewById(R.id.tv_total_down_payment);

        sp_state = findViewById(R.id.sp_state);
        sp_district = findViewById(R.id.sp_district);
        sp_city = findViewById(R.id.sp_city);
        sp_title = findViewById(R.id.sp_title);
        sp_emptype = findViewById(R.id.sp_emptype);
        sp_residence = findViewById(R.id.sp_residence);
        tvSubmit = findViewById(R.id.tvSubmit);

        radio_group = findViewById(R.id.radio_group);
        self_radio = findViewById(R.id.self_radio);
        direct_radio = findViewById(R.id.direct_radio);
        cust_radio = findViewById(R.id.cust_radio);

        ll_to_date1 = findViewById(R.id.ll_to_date1);
        edt_fname = findViewById(R.id.edt_fname);
        edt_lname = findViewById(R.id.edt_lname);
        edt_dob_txt = findViewById(R.id.edt_dob_txt);
        remarks_head = findViewById(R.id.remarks_head);
        edt_fatname = findViewById(R.id.edt_fatname);
        edt_pan = findViewById(R.id.edt_pan);
        edt_aadhar = findViewById(R.id.edt_aadhar);
        edt_mobile = findViewById(R.id.edt_mobile);
        edt_email = findViewById(R.id.edt_email);
        edt_pin = findViewById(R.id.edt_pin);
        edt_address = findViewById(R.id.edt_address);
        edt_remarks = findViewById(R.id.edt_remarks);
        edt_company = findViewById(R.id.edt_company);
        edt_designation = findViewById(R.id.edt_designation);
        edt_monthly_income = findViewById(R.id.edt_monthly_income);
        edt_salary_credited = findViewById(R.id.edt_salary_credited);
        edt_bussiness_address = findViewById(R.id.edt_bussiness_address);
        edt_bussiness_nature = findViewById(R.id.edt_bussiness_nature);

        lnr_company = (LinearLayout) findViewById(R.id.lnr_company);
        lnr_designation = (LinearLayout) findViewById(R.id.lnr_designation);
        lnr_business_nature = (LinearLayout) findViewById(R.id.lnr_business_nature);
        lnr_scheme = (LinearLayout) findViewById(R.id.lnr_scheme);
        lnr_cost = (LinearLayout) findViewById(R.id.lnr_cost);
        lnr_tenure = (LinearLayout) findViewById(R.id.lnr_tenure);
        lnr_emi = (LinearLayout) findViewById(R.id.lnr_emi);
        lnr_adv_emi = (LinearLayout) findViewById(R.id.lnr_adv_emi);
        lnr_adv_emiA = (LinearLayout) findViewById(R.id.lnr_adv_emiA);
        lnr_process = (LinearLayout) findViewById(R.id.lnr_process);
        lnr_downpay = (LinearLayout) findViewById(R.id.lnr_downpay);
        lnr_balance_emi = (LinearLayout) findViewById(R.id.lnr_balance_emi);
        lnr_emi_amt = (LinearLayout) findViewById(R.id.lnr_emi_amt);

        // These rows stay hidden until the scheme spinner's handler shows them for a real scheme
        // choice.
        lnr_scheme.setVisibility(View.GONE);
        lnr_cost.setVisibility(View.GONE);
        lnr_tenure.setVisibility(View.GONE);
        lnr_emi.setVisibility(View.GONE);
        lnr_adv_emi.setVisibility(View.GONE);
        lnr_adv_emiA.setVisibility(View.GONE);
        lnr_process.setVisibility(View.GONE);
        lnr_downpay.setVisibility(View.GONE);
        lnr_balance_emi.setVisibility(View.GONE);
        lnr_emi_amt.setVisibility(View.GONE);


        //residance spinner
        ArrayAdapter<String> residance_adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner, R.id.tv_placement, residance_array);
        sp_residence.setAdapter(residance_adapter);
        sp_residence.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 is the placeholder. Picking it again keeps the previous residence
                // value instead of clearing it.
                if (i != 0) {
                    residance_val = sp_residence.getSelectedItem().toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        //emp type spinner
        ArrayAdapter<String> emp_adapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner, R.id.tv_placement, emptype_array);
        sp_emptype.setAdapter(emp_adapter);

        sp_emptype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Only a real choice updates emp_type, so picking the placeholder again keeps the
                // previous type.
                if (i != 0) {
                    emp_type = sp_emptype.getSelectedItem().toString();
                }

                // Shows company and designation for service, and the business-nature field
                // otherwise. On the first layout emp_type is still empty, so the business-nature
                // field shows first. For example, picking Service sets emp_type to Service, which
                // matches service ignoring case and brings up the company fields.
                if (emp_type.equalsIgnoreCase("service")) {
                    lnr_company.setVisibility(View.VISIBLE);
                    lnr_designation.setVisibility(View.VISIBLE);
                    lnr_business_nature.setVisibility(View.GONE);
                } else {
                    lnr_company.setVisibility(View.GONE);
                    lnr_designation.setVisibility(View.GONE);
                    lnr_business_nature.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tvSubmit.setOnClickListener(this);


        // Opens the date-picker fragment with this activity and with the id of edt_dob_txt in its
        // arguments.
        findViewById(R.id.ll_to_date1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                DialogFragment newFragment = new DatePickerFinanceRequest(FinanceRequestInvoiceActivity.this);
                Bundle bundle = new Bundle();
                bundle.putInt("id", R.id.edt_dob_txt);
                newFragment.setArguments(bundle);
                newFragment.show(getFragmentManager(), "Date Picker");
            }
        });

        // The three summary rows show the long text of invoice-for entries 0, 1 and 2, so a tap
        // works only after the data call has filled request_for_list.
        rel_text_self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDialog(request_for_list.get(0).getLong_text());
            }
        });

        rel_direct_dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDialog(request_for_list.get(1).getLong_text());
            }
        });

        rel_cust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDialog(request_for_list.get(2).getLong_text());
            }
        });
    }

    /**
     * Routes submit by user. Customer is validated and then sent from the editable fields. Self or
     * Existing Distributor is sent from the read-only fields without validation. Any other value,
     * including the empty value before data loads, shows a prompt instead.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tvSubmit:

                if (user.equalsIgnoreCase("Customer")) {

                    if (validation()) callSubmitData();

                } else if (user.equalsIgnoreCase("Self") || user.equalsIgnoreCase("Existing Distributor")) {

                    callSelfSubmitData();

                } else {
                    showDialog("Please Select Invoice request");
                }
                break;

        }
    }

    /**
     * Checks the required fields in form order and stops at the first gap, showing its message and
     * returning false. A text field counts as empty only when its text is exactly empty, because
     * matches("") needs the whole string to match the empty pattern, so a lone space passes.
     */
    private boolean validation() {

        if (edt_fname.getText().toString().matches("")) {
            showDialog("Please enter first name.");
            return false;
        } else if (edt_lname.getText().toString().matches("")) {
            showDialog("Please enter last name.");
            return false;
        } else if (edt_dob_txt.getText().toString().matches("")) {
            showDialog("Please enter dob.");
            return false;
        } else if (edt_fatname.getText().toString().matches("")) {
            showDialog("Please enter father/husband name.");
            return false;
        } else if (edt_pan.getText().toString().matches("")) {
            showDialog("Please enter pan no.");
            return false;
        } else if (edt_aadhar.getText().toString().matches("")) {
            showDialog("Please enter aadhar no.");
            return false;
        } else if (edt_mobile.getText().toString().matches("")) {
            showDialog("Please enter mobile no.");
            return false;
        } else if (edt_email.getText().toString().matches("")) {
            showDialog("Please enter email address.");
            return false;
        } else if (edt_pin.getText().toString().matches("")) {
            showDialog("Please enter pin code no.");
            return false;
        } else if (edt_address.getText().toString().matches("")) {
            showDialog("Please enter address.");
            return false;
        } else if (sp_state.getSelectedItem().toString().equalsIgnoreCase("Select state")) {
            showDialog("Please select state.");
            return false;

        } else if (sp_district.getSelectedItem().toString().equalsIgnoreCase("Select district")) {
            showDialog("Please select district.");
            return false;
        } else if (sp_city.getSelectedItem().toString().equalsIgnoreCase("Select city")) {
            showDialog("Please select city.");
            return false;
        } else if (sp_residence.getSelectedItem().toString().equalsIgnoreCase("select residence")) {
            showDialog("Please select residence type.");
            return false;
        } else if (sp_emptype.getSelectedItem().toString().equalsIgnoreCase("select type")) {
            showDialog("Please select employee type.");
            return false;
        } else if (!emp_type.equalsIgnoreCase("service") && edt_bussiness_nature.getText().toString().matches("")) {
            showDialog("Please enter business nature.");
            return false;
        } else if (edt_bussiness_address.getText().toString().matches("")) {
            showDialog("Please enter business address.");
            return false;
        } else if (edt_monthly_income.getText().toString().matches("")) {
            showDialog("Please enter monthly income.");
            return false;
        } else if (edt_salary_credited.getText().toString().matches("")) {
            showDialog("Please enter bank name.");
            return false;
        } else if (sp_product.getSelectedItem().toString().equalsIgnoreCase("select product")) {
            showDialog("Please select product.");
            return false;
        } else if (sp_finance_comp.getSelectedItem().toString().equalsIgnoreCase("select company")) {
            showDialog("Please select company.");
            return false;
        } else if (sp_finance_scheme.getSelectedItem().toString().equalsIgnoreCase("sp_finance_scheme")) {
            showDialog("Please select finance scheme.");
            return false;
        } else if (edt_remarks.getText().toString().matches("")) {
            showDialog("Please enter remarks.");
            return false;
        }

        return true;
    }

    /**
     * Shows a message in a popup that can't be cancelled and that only its OK button closes. A new
     * Dialog replaces the field on each call, and the OK handler dismisses whatever dialog the
     * field holds when tapped, which is the most recent one.
     */
    private void showDialog(String message) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(message);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        // The width fills the screen. With RIGHT gravity the x value is an offset from the right
        // edge, and the transparent window background lets the layout's own shape show.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Same popup as showDialog, but OK opens FinanceRequestActivityNew and finishes this screen.
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance of that activity in the task and
     * removes the activities above it.
     */
    private void showSubmitDialog(String message) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(message);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FinanceRequestActivityNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    //call state
    void callState(String c_id) {
        // Loads the states of country c_id into the state spinner. Picking a real state loads its
        // districts, and picking the placeholder resets the district and city spinners to
        // placeholder-only lists. deviceId is read again from preferences, while loginId comes
        // from Constraints as requestforserver left it.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_countryid", c_id);

        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");

        }

        // Signed and threaded the same way as requestforserver: one seconds timestamp, the
        // signature left by testApiCall on this map, the saved token, the work on a new thread and
        // the results on the main thread.
        lanteFenApis.callState("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StateMain>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onNext(StateMain stateListSuccess) {
                // Only a success flag of "1" rebuilds the spinner. Otherwise the server message
                // goes to a snackbar and the old state list stays.
                if (stateListSuccess.getSuccess().equalsIgnoreCase("1")) {
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    stateInfoList = stateListSuccess.getStateInfo();
                    // When states arrive, mainList is replaced below by a new list. If the server
                    // returns no states, the cleared list stays empty and the spinner gets an
                    // empty adapter.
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


                    StateListAdapter stateAdapter = new StateListAdapter(context,
                            R.layout.custom_spinner, mainList);

                    sp_state.setAdapter(stateAdapter);

                    sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Positions index straight into mainList, which matches the adapter
                            // because both were built from the same list in this response.
                            StateInfo stateInfo = mainList.get(i);
                            strState = stateInfo.getStateName();
                            if (!strState.equalsIgnoreCase("Select State")) {
                                stateName = stateInfo.getStateName();
                                stateId = stateInfo.getSid();
                                selectDisTrict(stateInfo.getSid());
                            } else {
                                // Resetting the lower spinners leaves stateId, disId, cityId and
                                // their names as they were. Validation checks the spinner labels,
                                // so the placeholder labels still block a customer submit.
                                mainDist=new ArrayList();
                                districtInfoList = new ArrayList();
                                districtInfo = new DistrictInfo();
                                districtInfo.setDistName("Select District");
                                mainDist.add(districtInfo);
                                districtListAdapter = new DistrictListAdapter(context,
                                        R.layout.custom_spinner, mainDist);
                                sp_district.setAdapter(districtListAdapter);
                                mainListCity = new ArrayList<>();
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                cityListAdapter = new CityListAdapter(context,
                                        R.layout.custom_spinner, mainListCity);

                                sp_city.setAdapter(cityListAdapter);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    String message = stateListSuccess.getResponseMsg();
                    Utils.showSnackBar(context, cl_finance_request, message);
                }
            }
        });

        // The request above is already subscribed either way, so this check only chooses between
        // showing the loader and showing a snackbar. Callbacks are queued on the main thread, so
        // setting the loader visible here happens before any callback can hide it.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }
    }

    //call district
    private void selectDisTrict(final String sid) {
        // Works like callState one level down. It loads the districts of state sid; a real
        // district choice loads its cities, and the placeholder resets the city spinner.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_stateid", sid);

        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");

        }
        lanteFenApis.callDistrict("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DistrictMain>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(DistrictMain districtSuccess) {
                if (districtSuccess.getSuccess().equalsIgnoreCase("1")) {

                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    districtInfoList = districtSuccess.getDistrictInfo();
                    // Rebuilt for each response. With no districts returned it stays empty and the
                    // spinner offers nothing to pick.
                    mainDist = new ArrayList<>();

                    if (districtInfoList.size() > 0) {

                        districtInfo = new DistrictInfo();
                        districtInfo.setDistName("Select District");
                        mainDist.add(districtInfo);
                        mainDist.addAll(districtInfoList);


                    }

                    sp_district.setVisibility(View.VISIBLE);
                    districtListAdapter = new DistrictListAdapter(context,
                            R.layout.custom_spinner, mainDist);
                    sp_district.setAdapter(districtListAdapter);
                    sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            DistrictInfo districtInfo = mainDist.get(i);
                            strDistrict = districtInfo.getDistName();
                            if (!strDistrict.equalsIgnoreCase("Select District")) {
                                disId = districtInfo.getDistID();
                                distName = districtInfo.getDistName();
                                callCity(districtInfo.getDistID());
                            } else {
                                mainListCity = new ArrayList<>();
                                cityListInfo = new CityListInfo();
                                cityListInfo.setCityName("Select City");
                                mainListCity.add(cityListInfo);
                                cityListAdapter = new CityListAdapter(context,
                                        R.layout.custom_spinner, mainListCity);
                                sp_city.setAdapter(cityListAdapter);
                            }


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    String message = districtSuccess.getResponseMsg();
                    Utils.showSnackBar(context, cl_finance_request, message);

                }
            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }


    //call city
    void callCity(final String cid) {

        // Loads the cities of district cid. Picking a real city sets cityId and cityName, while
        // picking the placeholder leaves the previous values in place.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        prefs.setPreferencesString(context, "deviceId", Constraints.deviceId);

        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_distid", cid);

        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");

        }
        lanteFenApis.callCityList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityMain>() {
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
                if (cityMain.getSuccess().equalsIgnoreCase("1")) {

                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    cityListInfoList = cityMain.getCityListInfo();
                    mainListCity = new ArrayList<>();

                    if (cityListInfoList.size() > 0) {

                        cityListInfo = new CityListInfo();
                        cityListInfo.setCityName("Select City");
                        mainListCity.add(cityListInfo);
                        mainListCity.addAll(cityListInfoList);


                    }

                    sp_city.setVisibility(View.VISIBLE);
                    cityListAdapter = new CityListAdapter(context,
                            R.layout.custom_spinner, mainListCity);
                    sp_city.setAdapter(cityListAdapter);
                    sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Positions map directly into mainListCity, placeholder included,
                            // because the adapter was built over that same list.
                            CityListInfo cityListinfo = mainListCity.get(i);
                            strCity = cityListinfo.getCityName();
                            if (!strCity.equalsIgnoreCase("Select City")) {
                                cityId = cityListinfo.getCTID();
                                cityName = cityListinfo.getCityName();
                            }


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    String message = cityMain.getResponseMsg();
                    Utils.showSnackBar(context, cl_finance_request, message);


                }
            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }

    //...product api...//

    private void callProductScheme(final String id) {
        // Called when a product is picked. It loads that product's details and finance schemes,
        // rebuilds the scheme spinner with a placeholder first, and shows the product name and
        // tax-inclusive price. The finance id in this request is the literal "1"; the
        // scheme-detail request that follows a scheme choice sends compid.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_productid", id);
        map.put("_financeid", "1");


        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");

        }
        lanteFenApis.callfinanceRequestProductScheme("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FinanceRequestProductScheme>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(FinanceRequestProductScheme financeRequestProductSchemeSuccess) {

                // The loader is hidden as soon as a response arrives, success or not.
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                if (financeRequestProductSchemeSuccess.getSuccess().equalsIgnoreCase("1")) {

                    ArrayList<ProductData> product_data = financeRequestProductSchemeSuccess.getProduct_data();
                    financeschemedata = financeRequestProductSchemeSuccess.getFinance_scheme_data();
                    // Cleared in place because the adapter built below and the selection handler
                    // both read this same list object.
                    schemeList.clear();

                    if (financeschemedata.size() > 0) {
                        FinanceSchemeData financeSchemeData = new FinanceSchemeData();
                        financeSchemeData.setDescription("Select Scheme");
                        schemeList.add(financeSchemeData);
                        schemeList.addAll(financeschemedata);


                    } else {
                        tv_scheme_name.setText("");
                        tv_total_cost.setText("");
                        tv_total_tenure.setText("");
                        tv_emi.setText("");
                        tv_advemi.setText("");
                        tv_advemiA.setText("");
                        tv_processing.setText("");
                        tv_balance_emi.setText("");
                        tv_emi_amount.setText("");
                        tv_total_down_payment.setText("");
                    }

                    FinanceSchemeAdapter financeSchemeAdapter = new FinanceSchemeAdapter(context,
                            R.layout.custom_spinner, schemeList);

                    sp_finance_scheme.setAdapter(financeSchemeAdapter);
                    sp_finance_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            FinanceSchemeData financeSchemedata = schemeList.get(i);
                            strState = financeSchemedata.getDescription();
                            // The placeholder does nothing. A real scheme stores its id in fid,
                            // reveals the ten detail rows and requests the figures for the current
                            // company, scheme and product.
                            if (!strState.equalsIgnoreCase("Select Scheme")) {
                                fid = schemeList.get(i).getId();
                                lnr_scheme.setVisibility(View.VISIBLE);
                                lnr_cost.setVisibility(View.VISIBLE);
                                lnr_tenure.setVisibility(View.VISIBLE);
                                lnr_emi.setVisibility(View.VISIBLE);
                                lnr_adv_emi.setVisibility(View.VISIBLE);
                                lnr_adv_emiA.setVisibility(View.VISIBLE);
                                lnr_process.setVisibility(View.VISIBLE);
                                lnr_downpay.setVisibility(View.VISIBLE);
                                lnr_balance_emi.setVisibility(View.VISIBLE);
                                lnr_emi_amt.setVisibility(View.VISIBLE);
                                // compid comes from the company spinner and pid from the product
                                // spinner. Changing the company after a scheme was picked does not
                                // refresh the figures until another scheme is selected.
                                callFinanceSchemeDetail(compid, schemeList.get(i).getId(), pid);
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // These locals live only in this callback, so this pid does not change the
                    // field pid already set by the product spinner. product_data must hold at
                    // least one entry or get(0) throws.
                    String pid = product_data.get(0).getPid();
                    String proname = product_data.get(0).getPname();
                    String price = product_data.get(0).getMrp();
                    String with_tax = product_data.get(0).getMrp_with_tax();
                    String r_price = product_data.get(0).getDp();
                    String pv = product_data.get(0).getPv();
                    String cash_dis = product_data.get(0).getCash_discount();
                    String base_id = product_data.get(0).getBase_pid();
                    String tax_rate = product_data.get(0).getTax_rate();
                    String mrp_dis = product_data.get(0).getMrp_discounted();
                    String profit = product_data.get(0).getRetail_profit();
                    String stock_qty = product_data.get(0).getStock_qty();
                    // The tax rate is inserted with no spaces, so a rate of 18 shows as
                    // (incl18%Tax).
                    txt_tax.setText("(incl" + tax_rate + "%Tax)");
                    tv_product.setText(proname);
                    tv_price.setText(with_tax);

                } else {
                    String message = financeRequestProductSchemeSuccess.getResponse_msg();
                    Utils.showSnackBar(context, cl_finance_request, message);


                }
            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }


    //....product scheme detail....//
    private void callFinanceSchemeDetail(String id, String sid, String pid) {
        // Stores sid as schemeId, then fills the scheme figures from the first entry of the
        // response. The total cost and total down payment rows both show the total down payment
        // value, and the EMI and EMI amount rows both show the emi value. An empty list leaves the
        // earlier figures in place.
        this.schemeId = sid;
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_productid", pid);
        map.put("_financeid", id);
        map.put("_schemeid", sid);

        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");

        }
        lanteFenApis.callfinanceRequestProductSchemeDetail("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FinanceRequestProductSchemeDetails>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(FinanceRequestProductSchemeDetails financeRequestProductSchemeDetails) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                if (financeRequestProductSchemeDetails.getSuccess().equalsIgnoreCase("1")) {
                    ArrayList<FinanceSchemeDataResponse> finance_scheme_data = financeRequestProductSchemeDetails.getFinance_scheme_data();
                    if (finance_scheme_data.size() > 0) {
                        tv_scheme_name.setText(finance_scheme_data.get(0).getScheme_name());
                        tv_total_cost.setText(finance_scheme_data.get(0).getTotal_down_payment());
                        tv_total_tenure.setText(finance_scheme_data.get(0).getTotal_emi_months());
                        tv_emi.setText(finance_scheme_data.get(0).getEmi());
                        tv_advemi.setText(finance_scheme_data.get(0).getDown_payment_emi_months());
                        tv_advemiA.setText(finance_scheme_data.get(0).getDown_payment());
                        tv_processing.setText(finance_scheme_data.get(0).getProcessing_fee());
                        tv_balance_emi.setText(finance_scheme_data.get(0).getNet_emi_months());
                        tv_emi_amount.setText(finance_scheme_data.get(0).getEmi());
                        tv_total_down_payment.setText(finance_scheme_data.get(0).getTotal_down_payment());
                    }
                } else {
                    String message = financeRequestProductSchemeDetails.getResponse_msg();
                    Utils.showSnackBar(context, cl_finance_request, message);

                }

            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }


    //call self submit data
    private void callSelfSubmitData() {

        // Submits the self and existing-distributor cases from the read-only summary fields.
        // refer_reg_no comes from the user's own data, existing_reg_no from the last distributor
        // lookup (null if none was looked up), and the address ids and names are sent empty.
        // Employment, income, product, finance and remarks come from the same shared fields the
        // customer submit uses.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_referRegNo", refer_reg_no);
        map.put("_request_date", et_request_date.getText().toString());
        // user carries the chosen invoice-for value, so the server can tell the self and
        // distributor requests apart.
        map.put("_cmbInvoiceFor", user);
        // _existingUserId is whatever tv_dist_id shows: the user's own login id in self mode or
        // the looked-up distributor's id in direct mode.
        map.put("_existingUserId", tv_dist_id.getText().toString());
        map.put("_existingRegNo", existing_reg_no);
        map.put("_custTitle", tv_title_val.getText().toString());
        map.put("_custFirstName", tv_fname.getText().toString());
        map.put("_custLastName", tv_lname.getText().toString());
        map.put("_custDob", tv_dob.getText().toString());
        map.put("_custFatHubName", tv_father_name.getText().toString());
        map.put("_custPanNo", tv_pan.getText().toString());
        map.put("_custAadharNo", tv_aadhar.getText().toString());
        map.put("_custMobile", tv_mobile.getText().toString());
        map.put("_custEmail", tv_email.getText().toString());
        map.put("_custPincode", tv_pincode.getText().toString());
        map.put("_custAddress", tv_address.getText().toString());
        map.put("_custCountry", Constraints.CountryId);
        // These cases send empty address ids and names; the address travels only as the summary
        // text in _custAddress.
        map.put("_custState", "");
        map.put("_custDistrict", "");
        map.put("_custCity", "");
        // The country name is the fixed word india in both submit paths. The country id is the one
        // stored by requestforserver.
        map.put("_custCcountryName", "india");
        map.put("_custDistrictName", "");
        map.put("_custCityName", "");
        map.put("_custStateName", "");
        map.put("_cResidenceType", residance_val);
        map.put("_cEmploymentType", emp_type);
        map.put("_cCompanyName", edt_company.getText().toString());
        map.put("_cDesignation", edt_designation.getText().toString());
        map.put("_cNatureOfBusiness", edt_bussiness_nature.getText().toString());
        map.put("_fMonthlyIncome", edt_monthly_income.getText().toString());
        map.put("_cIncomeBank", edt_salary_credited.getText().toString());
        map.put("_cOfficeBusinessAddress", edt_bussiness_address.getText().toString());
        map.put("_productId", pid);
        map.put("_financeId", compid);
        // pid, compid and fid are the last values set by the product, company and scheme handlers.
        // They are still empty strings if nothing was chosen.
        map.put("_financeScheme", fid);
        map.put("_remarks", edt_remarks.getText().toString());


        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }
        // Both submit methods post to the same service; only the contents of the map differ.
        lanteFenApis.callfinanceRequestSubmitData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FinanceRequestSubmit>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(FinanceRequestSubmit financeRequestSubmitSuccess) {
                String status = financeRequestSubmitSuccess.getSuccess();
                String message = financeRequestSubmitSuccess.getResponse_msg();

                // On success the submit dialog leads back to the request list screen and a toast
                // confirms. On failure the server message is shown both in a dialog and in a
                // snackbar.
                if (status.equalsIgnoreCase("1")) {
                    showSubmitDialog(message);
                    Toast.makeText(context, "Successfully Submitted", Toast.LENGTH_LONG).show();

                } else {
                    showDialog(message);
                    Utils.showSnackBar(context, cl_finance_request, message);
                }
            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }

    //call submit data
    private void callSubmitData() {

        // Submits the customer case from the editable fields, the chosen title, and the state,
        // district and city ids and names set by the address spinners. onClick calls it only after
        // validation passes. _existingUserId takes whatever tv_dist_id last showed, because
        // callCustomerSale hides that view without clearing it.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_referRegNo", refer_reg_no);
        map.put("_request_date", et_request_date.getText().toString());
        map.put("_cmbInvoiceFor", user);
        map.put("_existingUserId", tv_dist_id.getText().toString());
        map.put("_existingRegNo", "");
        // title_val is the name set by the title spinner, or empty until a real title is picked.
        map.put("_custTitle", title_val);
        map.put("_custFirstName", edt_fname.getText().toString());
        map.put("_custLastName", edt_lname.getText().toString());
        map.put("_custDob", edt_dob_txt.getText().toString());
        map.put("_custFatHubName", edt_fatname.getText().toString());
        map.put("_custPanNo", edt_pan.getText().toString());
        map.put("_custAadharNo", edt_aadhar.getText().toString());
        map.put("_custMobile", edt_mobile.getText().toString());
        map.put("_custEmail", edt_email.getText().toString());
        map.put("_custPincode", edt_pin.getText().toString());
        map.put("_custAddress", edt_address.getText().toString());
        map.put("_custCountry", Constraints.CountryId);
        // The address ids are null until the matching spinner gets a real choice. Validation's
        // label checks stop a submit before that.
        map.put("_custState", stateId);
        map.put("_custDistrict", disId);
        map.put("_custCity", cityId);
        map.put("_custCcountryName", "india");
        map.put("_custDistrictName", distName);
        map.put("_custCityName", cityName);
        map.put("_custStateName", stateName);
        map.put("_cResidenceType", residance_val);
        map.put("_cEmploymentType", emp_type);
        map.put("_cCompanyName", edt_company.getText().toString());
        map.put("_cDesignation", edt_designation.getText().toString());
        map.put("_cNatureOfBusiness", edt_bussiness_nature.getText().toString());
        map.put("_fMonthlyIncome", edt_monthly_income.getText().toString());
        map.put("_cIncomeBank", edt_salary_credited.getText().toString());
        map.put("_cOfficeBusinessAddress", edt_bussiness_address.getText().toString());
        map.put("_productId", pid);
        map.put("_financeId", compid);
        map.put("_financeScheme", fid);
        map.put("_remarks", edt_remarks.getText().toString());


        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callfinanceRequestSubmitData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FinanceRequestSubmit>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

            }

            @Override
            public void onNext(FinanceRequestSubmit financeRequestSubmitSuccess) {

                String status = financeRequestSubmitSuccess.getSuccess();
                String message = financeRequestSubmitSuccess.getResponse_msg();

                if (status.equalsIgnoreCase("1")) {
                    showSubmitDialog(message);
                    // The toast appends the server message straight after the fixed words, with no
                    // separator.
                    Toast.makeText(context, "Successfully Submitted" + message, Toast.LENGTH_LONG).show();

                } else {
                    showDialog(message);
                    Utils.showSnackBar(context, cl_finance_request, message);
                }
            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }


    //call hit api
    private void callhitApi() {

        // Loads the form's base data: remarks heading, invoice-for options, the user's own
        // details, products, finance companies and titles. The spinner-backing lists are cleared
        // before the request, so the success handler can append a placeholder and the new entries
        // without repeating an earlier load.
        invList.clear();
        user_data_list.clear();
        prodList.clear();
        finList.clear();
        titlList.clear();
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);

        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callfinanceRequestData("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FinanceRequestResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(FinanceRequestResponse financeRequestSuccess) {

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                // On success every list is replaced from the response. On failure only a snackbar
                // appears and the previous form data stays.
                if (financeRequestSuccess.getSuccess().equalsIgnoreCase("1")) {

                    head_val = financeRequestSuccess.getRemarks_title();
                    request_for_list = financeRequestSuccess.getInvoice_for();
                    user_data_list = financeRequestSuccess.getUser_data();
                    product_data_list = financeRequestSuccess.getProduct_data();
                    finance_data_list = financeRequestSuccess.getFinance();
                    title_data_list = financeRequestSuccess.getTitle();

                    remarks_head.setText(head_val);

                    // If no titles arrive, titlList stays empty and gets no placeholder.
                    if (title_data_list.size() > 0) {
                        TitleResponse titleResponse = new TitleResponse();
                        titleResponse.setName("Select Tilte");
                        titlList.add(titleResponse);
                        titlList.addAll(title_data_list);

                    }
                    TitleAdapter titleAdapter = new TitleAdapter(context,
                            R.layout.custom_spinner, titlList);

                    sp_title.setAdapter(titleAdapter);
                    sp_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // titlList has the placeholder at 0, so position i maps to
                            // title_data_list at i - 1. For example the third row, i = 2, takes
                            // title entry 1.
                            if (i != 0) {
                                title_val = title_data_list.get(i - 1).getName();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    if (request_for_list.size() > 0) {
                        InvoiceResponse invoiceResponse = new InvoiceResponse();
                        invoiceResponse.setName("Request For");
                        invList.add(invoiceResponse);
                        invList.addAll(request_for_list);
                    }


                    // Labels the three radios from entries 0 to 2. With fewer than three entries
                    // this throws before the form is filled.
                    self_radio.setText(request_for_list.get(0).getName());
                    direct_radio.setText(request_for_list.get(1).getName());
                    cust_radio.setText(request_for_list.get(2).getName());


                    // Every successful load puts the form into the self layout with the user's own
                    // details and sets user to the value of entry 0.
                    showSelfData(user_data_list);
                    flag = 1;


                    if (product_data_list.size() > 0) {
                        ProductResponse productResponse = new ProductResponse();
                        productResponse.setPname("Select Product");
                        prodList.add(productResponse);
                        prodList.addAll(product_data_list);

                    }

                    // Each load installs a new product adapter over prodList and a new selection
                    // handler.
                    ProductAdapter produtAdapter = new ProductAdapter(context,
                            R.layout.custom_spinner, prodList);
                    sp_product.setAdapter(produtAdapter);
                    sp_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            ProductResponse productResponse = prodList.get(i);
                            strState = productResponse.getPname();
                            // A real product stores pid and loads its schemes and price. The
                            // placeholder keeps the previous pid.
                            if (!strState.equalsIgnoreCase("Select Product")) {
                                pid = prodList.get(i).getPid();
                                callProductScheme(prodList.get(i).getPid());
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });


                    // Cleared a second time right before refilling, so the list holds exactly the
                    // placeholder and the current companies.
                    finList.clear();
                    if (finance_data_list.size() > 0) {
                        FinanceResponse financeResponse = new FinanceResponse();
                        financeResponse.setName("Select Company");
                        finList.add(financeResponse);
                        finList.addAll(finance_data_list);


                        FinanceAdapter financeAdapter = new FinanceAdapter(context,
                                R.layout.custom_spinner, finList);

                        sp_finance_comp.setAdapter(financeAdapter);
                        // Selects position 1, the first real company after the placeholder, so
                        // compid comes from that company unless the user picks another. With no
                        // companies, no adapter is set and this block is skipped.
                        sp_finance_comp.setSelection(1);

                    }


                    // This handler is registered even when no companies arrived and no adapter was
                    // set.
                    sp_finance_comp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            FinanceResponse financeResponse = new FinanceResponse();
                            strState = financeResponse.getName();
                            // compid is taken from the entry at the chosen position, including the
                            // placeholder at 0 if the user picks it.
                            compid = finList.get(i).getId();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    String message = financeRequestSuccess.getResponse_msg();
                    Utils.showSnackBar(context, cl_finance_request, message);
                }
            }
        });

        // Thread.interrupted both tests and clears the calling thread's interrupt flag. When the
        // flag was set, the exception thrown here is caught at once and only its stack trace is
        // printed.
        if (Thread.interrupted())
            try {
                throw new InterruptedException();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        // As in the other requests, the call is already running, so this only shows the loader or
        // warns about the connection.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }


    //...finance auto complete dropdown list...//
    private void callExistingDistributorApi() {

        // Sends the text typed so far as a search and shows the matching distributors in the
        // autocomplete dropdown. Picking one writes its login id into the field and loads that
        // distributor's full details.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_search", auto_tv.getText().toString());


        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callfinanceRequestDownline("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FinanceRequestDownlineResponse>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(FinanceRequestDownlineResponse financeRequestDownLineSuccess) {

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                // On failure the previous adapter stays in place and a snackbar shows the server
                // message.
                if (financeRequestDownLineSuccess.getSuccess().equalsIgnoreCase("1")) {

                    // Replaced for each response, and the adapter below is built over it. The
                    // click handler reads this same list by the clicked position.
                    finance_dropdown_list = financeRequestDownLineSuccess.getDownline_users();

                    requestListAdapter = new ExistingDistributorAdapter(context, R.layout.custom_spinner, finance_dropdown_list);

                    auto_tv.setAdapter(requestListAdapter);
                    // Opens the list at once with the new adapter, since afterTextChanged closed
                    // the previous one.
                    auto_tv.showDropDown();

                    auto_tv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long itemId) {

                            // Setting the text fires the watcher again, which starts one more
                            // search for the chosen login id. The detail request then starts with
                            // that id.
                            auto_tv.setText(finance_dropdown_list.get(position).getLogin_id());
                            auto_tv.dismissDropDown();
                            callExistingDistributorDetail(finance_dropdown_list.get(position).getLogin_id());

                        }
                    });


                } else {
                    String message = financeRequestDownLineSuccess.getResponse_msg();
                    Utils.showSnackBar(context, cl_finance_request, message);
                }
            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }


    //...existing distributor detail...//
    private void callExistingDistributorDetail(String downlineid) {

        // Loads one distributor's details by downline id into the read-only summary fields and
        // keeps its registration number in existing_reg_no for callSelfSubmitData. On failure the
        // summary fields are blanked and the server message shown, while existing_reg_no keeps its
        // last value.
        Constraints.deviceId = prefs.getPreferencesString(context, "deviceId");
        final LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", Constraints.loginId);
        map.put("_downlineid", downlineid);

        long unixTime_Before = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(unixTime_Before);
        new AuthenticationClass(this).testApiCall(map);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        }
        lanteFenApis.callfinanceRequestDownlineDetail("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime_Before), token, map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FinanceRequestDownlineDetail>() {
            @Override
            public void onCompleted() {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
            }

            @Override
            public void onNext(FinanceRequestDownlineDetail financeRequestDownLineDetailSuccess) {

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                auto_tv.dismissDropDown();

                if (financeRequestDownLineDetailSuccess.getSuccess().equalsIgnoreCase("1")) {

                    // Overwrites user_data_list with the distributor's data, replacing the user's
                    // own data loaded by callhitApi. Only the first entry is used, and it must
                    // exist.
                    user_data_list = financeRequestDownLineDetailSuccess.getDownline_data();

                    existing_reg_no = user_data_list.get(0).getRegid();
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

                    tv_dist_id.setText("");
                    tv_title_val.setText("");
                    tv_fname.setText("");
                    tv_lname.setText("");
                    tv_dob.setText("");
                    tv_father_name.setText("");
                    tv_pan.setText("");
                    tv_aadhar.setText("");
                    tv_mobile.setText("");
                    tv_email.setText("");
                    tv_pincode.setText("");
                    tv_address.setText("");


                    String message = financeRequestDownLineDetailSuccess.getResponse_msg();
                    Utils.showSnackBar(context, cl_finance_request, message);
                }
            }
        });

        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_finance_request, "check internet connection");
        }

    }


    //self data
    public void showSelfData(ArrayList<UserdataResponse> userdata) {

        // Switches the form to the self layout. It hides the editable customer fields, the search
        // box and the address rows, shows and clears the read-only summary fields, and resets
        // several selections and texts. It then fills the summary from the first entry of userdata
        // and sets refer_reg_no from it, which both submit methods send.
        user = request_for_list.get(0).getValue();
        rel_text_self.setVisibility(View.VISIBLE);
        spnr_title_frame.setVisibility(View.GONE);
        edt_fname.setVisibility(View.GONE);
        edt_lname.setVisibility(View.GONE);
        edt_dob_txt.setVisibility(View.GONE);
        ll_to_date1.setVisibility(View.GONE);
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
        txt_distId.setVisibility(View.VISIBLE);

        // Clearing auto_tv fires the text watcher with empty text, which sends no search.
        auto_tv.setText("");
        tv_dist_id.setText("");
        tv_title_val.setText("");
        tv_fname.setText("");
        tv_lname.setText("");
        tv_dob.setText("");
        tv_father_name.setText("");
        tv_pan.setText("");
        tv_aadhar.setText("");
        tv_mobile.setText("");
        tv_email.setText("");
        tv_pincode.setText("");
        tv_address.setText("");
        tv_self.setText("");

        // Setting these spinners to position 0 selects their placeholders. emp_type, residance_val
        // and pid keep their last values, because the handlers ignore the placeholder.
        sp_residence.setSelection(0);
        sp_product.setSelection(0);
        sp_emptype.setSelection(0);

        edt_designation.setText("");
        edt_company.setText("");
        edt_bussiness_address.setText("");
        edt_monthly_income.setText("");
        edt_salary_credited.setText("");

        tv_product.setText("");
        tv_price.setText("");

        edt_remarks.setText("");


        // Every read here uses entry 0, so userdata must hold at least one entry.
        refer_reg_no = userdata.get(0).getRegid();
        tv_dist_id.setText(userdata.get(0).getLoginid());
        tv_title_val.setText(userdata.get(0).getTitle());
        tv_fname.setText(userdata.get(0).getFname());
        tv_lname.setText(userdata.get(0).getLname());
        tv_dob.setText(userdata.get(0).getDob());
        tv_father_name.setText(userdata.get(0).getFat_husName());
        tv_pan.setText(userdata.get(0).getMemPan());
        tv_aadhar.setText(userdata.get(0).getAadharNo());
        tv_mobile.setText(userdata.get(0).getMobile());
        tv_email.setText(userdata.get(0).getEmail());
        tv_pincode.setText(userdata.get(0).getPincode());
        tv_address.setText(userdata.get(0).getAddress());

        // tv_self was blanked above and now gets the short text of entry 0, the same text the self
        // radio handler writes.
        tv_self.setText(request_for_list.get(0).getShort_text());
    }

    /**
     * Switches to the distributor layout. It shows the search box, hides the editable customer
     * fields and address rows, and shows the read-only summary fields emptied until a distributor
     * is picked from the search.
     */
    public void callDistributorSale() {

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
        ll_to_date1.setVisibility(View.GONE);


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
        txt_distId.setVisibility(View.VISIBLE);

        tv_title_val.setText("");
        tv_dist_id.setText("");
        tv_fname.setText("");
        tv_lname.setText("");
        tv_dob.setText("");
        tv_father_name.setText("");
        tv_pan.setText("");
        tv_aadhar.setText("");
        tv_mobile.setText("");
        tv_email.setText("");
        tv_pincode.setText("");
        tv_address.setText("");

        auto_tv.setText("");
    }

    /**
     * Switches to the customer layout by hiding the read-only summary and the search box and
     * showing the editable fields and address rows. It then loads the states for
     * Constraints.CountryId.
     */
    public void callCustomerSale() {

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
        ll_to_date1.setVisibility(View.VISIBLE);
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

        // States depend on the country id from requestforserver. If that response has not arrived
        // yet, the request uses whatever value Constraints.CountryId holds at this moment.
        callState(Constraints.CountryId);

    }


    /**
     * Hides the soft keyboard for the focused view. When nothing has focus, as can be the case in
     * onCreate, it does nothing.
     */
    public void hideKeyBoard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
