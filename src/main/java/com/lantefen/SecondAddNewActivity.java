package com.lantefen;

import android.app.DatePickerDialog;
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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.lantefen.Adapter.CityListAdapter;
import com.lantefen.Adapter.DistrictListAdapter;
import com.lantefen.Adapter.StateListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.AddNew.AddNewList;
import com.lantefen.Model.AddNew.CityListInfo;
import com.lantefen.Model.AddNew.CityMain;
import com.lantefen.Model.AddNew.CountryInfo;
import com.lantefen.Model.AddNew.DistrictInfo;
import com.lantefen.Model.AddNew.DistrictMain;
import com.lantefen.Model.AddNew.GenderInfo;
import com.lantefen.Model.AddNew.StateInfo;
import com.lantefen.Model.AddNew.StateMain;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Second step of the add-new flow: personal data and address. The title, gender and country
 * choices come from the first step's draft ("first_page"); a chosen country loads its states
 * (get_state.php), a state its districts (getdistrict.php) and a district its cities
 * (getcitylist.php). Next saves this page as "User_DATA1" (read back here and by
 * FifthAddNewActivity's edit mode) and passes it, wrapping the first step's object, on to
 * ThirdAddNewActivity with the same isEdit.
 */
public class SecondAddNewActivity extends AppCompatActivity implements View.OnClickListener {

    EditText et_first_name, et_last_name, et_birthday, et_father_name, et_nominee_name, et_relation;
    EditText et_country_code, et_mobile, et_email, et_address, et_landmark, et_pincode;
    Spinner sp_title, sp_gender, sp_country, sp_state, sp_district, sp_city;
    ProgressBar pb_second;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout clSecondStepAddNew;
    Context context = this;
    Prefs prefs = new Prefs();
    AddNewList firstPage, saved;
    List<GenderInfo> genderInfoList = new ArrayList<>();
    List<String> titles = new ArrayList<>(), genders = new ArrayList<>(), countries = new ArrayList<>();
    List<StateInfo> states = new ArrayList<>();
    List<DistrictInfo> districts = new ArrayList<>();
    List<CityListInfo> cities = new ArrayList<>();
    String stateId, stateName, districtId, districtName, cityId, cityName;
    private Handler handler = new Handler();
    int status = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_add_new);
        Gson gson = new Gson();
        firstPage = gson.fromJson(prefs.getPreferencesString(context, "first_page"), AddNewList.class);
        String draft = prefs.getPreferencesString(context, "User_DATA1");
        if (draft != null && !draft.isEmpty()) {
            saved = gson.fromJson(draft, AddNewList.class);
        }
        initViews();
    }

    private void initViews() {
        et_first_name = (EditText) findViewById(R.id.et_first_name);
        et_last_name = (EditText) findViewById(R.id.et_last_name);
        et_birthday = (EditText) findViewById(R.id.et_birthday);
        et_father_name = (EditText) findViewById(R.id.et_father_name);
        et_nominee_name = (EditText) findViewById(R.id.et_nominee_name);
        et_relation = (EditText) findViewById(R.id.et_relation);
        et_country_code = (EditText) findViewById(R.id.et_country_code);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_email = (EditText) findViewById(R.id.et_email);
        et_address = (EditText) findViewById(R.id.et_address);
        et_landmark = (EditText) findViewById(R.id.et_landmark);
        et_pincode = (EditText) findViewById(R.id.et_pincode);
        sp_title = (Spinner) findViewById(R.id.sp_title);
        sp_gender = (Spinner) findViewById(R.id.sp_gender);
        sp_country = (Spinner) findViewById(R.id.sp_country);
        sp_state = (Spinner) findViewById(R.id.sp_state);
        sp_district = (Spinner) findViewById(R.id.sp_district);
        sp_city = (Spinner) findViewById(R.id.sp_city);
        pb_second = (ProgressBar) findViewById(R.id.pb_second);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        clSecondStepAddNew = (CoordinatorLayout) findViewById(R.id.clSecondStepAddNew);
        findViewById(R.id.btn_second_add_new).setOnClickListener(this);
        findViewById(R.id.btn_second_back).setOnClickListener(this);
        et_birthday.setFocusable(false);
        et_birthday.setOnClickListener(this);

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

        // The step bar goes on from where the first step left it, 20 to 40.
        new Thread(new Runnable() {
            public void run() {
                while (status < 40) {
                    status += 1;
                    handler.post(new Runnable() {
                        public void run() {
                            pb_second.setProgress(status);
                        }
                    });
                    try {
                        Thread.sleep(70);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // Index 0 of each choice list is its prompt, so a real choice is any position above 0.
        titles.add("Select Title");
        genders.add("Select Gender");
        countries.add("Select Country");
        if (firstPage != null) {
            if (firstPage.getName_title() != null) {
                titles.addAll(firstPage.getName_title());
            }
            if (firstPage.getGender() != null) {
                genderInfoList = firstPage.getGender();
            }
            if (firstPage.getCountry() != null) {
                for (CountryInfo countryInfo : firstPage.getCountry()) {
                    countries.add(countryInfo.getCountryName());
                }
            }
        }
        for (GenderInfo genderInfo : genderInfoList) {
            genders.add(genderInfo.getName());
        }
        sp_title.setAdapter(textAdapter(titles));
        sp_gender.setAdapter(textAdapter(genders));
        sp_country.setAdapter(textAdapter(countries));
        showStates(null);

        if (saved != null) {
            et_first_name.setText(saved.getFirst_name());
            et_last_name.setText(saved.getLast_name());
            et_birthday.setText(saved.getBirthday());
            et_father_name.setText(saved.getFather_hus_name());
            et_nominee_name.setText(saved.getNominee_name());
            et_relation.setText(saved.getRelation());
            et_country_code.setText(saved.getCountry_code());
            et_mobile.setText(saved.getMobile_no());
            et_email.setText(saved.getEmail_id());
            et_address.setText(saved.getAddress());
            et_landmark.setText(saved.getLandmark());
            et_pincode.setText(saved.getPincode());
            sp_title.setSelection(Math.max(0, titles.indexOf(saved.getTitle())));
            sp_gender.setSelection(Math.max(0, genders.indexOf(saved.getGenderName())));
            sp_country.setSelection(Math.max(0, countries.indexOf(saved.getCountryName())));
        }

        sp_country.setOnItemSelectedListener(new Selected() {
            @Override
            void onSelected(int position) {
                if (position > 0) {
                    callState(countries.get(position));
                } else {
                    showStates(null);
                }
            }
        });
        sp_state.setOnItemSelectedListener(new Selected() {
            @Override
            void onSelected(int position) {
                stateId = position > 0 ? states.get(position).getSid() : null;
                stateName = position > 0 ? states.get(position).getStateName() : null;
                if (position > 0) {
                    callDistrict(stateId);
                } else {
                    showDistricts(null);
                }
            }
        });
        sp_district.setOnItemSelectedListener(new Selected() {
            @Override
            void onSelected(int position) {
                districtId = position > 0 ? districts.get(position).getDistID() : null;
                districtName = position > 0 ? districts.get(position).getDistName() : null;
                if (position > 0) {
                    callCity(districtId);
                } else {
                    showCities(null);
                }
            }
        });
        sp_city.setOnItemSelectedListener(new Selected() {
            @Override
            void onSelected(int position) {
                cityId = position > 0 ? cities.get(position).getCTID() : null;
                cityName = position > 0 ? cities.get(position).getCityName() : null;
            }
        });
    }

    private ArrayAdapter<String> textAdapter(List<String> items) {
        return new ArrayAdapter<>(context, R.layout.custom_spinner, R.id.tv_placement, items);
    }

    /** The prompt, then the given states (none: the prompt only); the lists below start over. */
    private void showStates(List<StateInfo> more) {
        StateInfo prompt = new StateInfo();
        prompt.setStateName("Select State");
        states = new ArrayList<>();
        states.add(prompt);
        if (more != null) {
            states.addAll(more);
        }
        sp_state.setAdapter(new StateListAdapter<>(context, R.layout.custom_spinner, states));
        showDistricts(null);
    }

    private void showDistricts(List<DistrictInfo> more) {
        DistrictInfo prompt = new DistrictInfo();
        prompt.setDistName("Select District");
        districts = new ArrayList<>();
        districts.add(prompt);
        if (more != null) {
            districts.addAll(more);
        }
        sp_district.setAdapter(new DistrictListAdapter<>(context, R.layout.custom_spinner, districts));
        showCities(null);
    }

    private void showCities(List<CityListInfo> more) {
        CityListInfo prompt = new CityListInfo();
        prompt.setCityName("Select City");
        cities = new ArrayList<>();
        cities.add(prompt);
        if (more != null) {
            cities.addAll(more);
        }
        sp_city.setAdapter(new CityListAdapter<>(context, R.layout.custom_spinner, cities));
    }

    void callState(String country) {
        LinkedHashMap<String, String> map = params("_countryid", country);
        api().callState("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, token(), map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<StateMain>() {
                    @Override
                    public void onNext(StateMain stateMain) {
                        if (succeeded(stateMain.getSuccess(), stateMain.getResponseMsg()) && stateMain.getStateInfo() != null) {
                            showStates(stateMain.getStateInfo());
                            sp_state.setSelection(savedPosition(saved == null ? null : saved.getStateName(), 0));
                        }
                    }
                });
    }

    void callDistrict(String sid) {
        LinkedHashMap<String, String> map = params("_stateid", sid);
        api().callDistrict("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, token(), map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<DistrictMain>() {
                    @Override
                    public void onNext(DistrictMain districtMain) {
                        if (succeeded(districtMain.getSuccess(), districtMain.getResponseMsg()) && districtMain.getDistrictInfo() != null) {
                            showDistricts(districtMain.getDistrictInfo());
                            sp_district.setSelection(savedPosition(saved == null ? null : saved.getDistrictName(), 1));
                        }
                    }
                });
    }

    void callCity(String distId) {
        LinkedHashMap<String, String> map = params("_distid", distId);
        api().callCityList("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, token(), map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<CityMain>() {
                    @Override
                    public void onNext(CityMain cityMain) {
                        if (succeeded(cityMain.getSuccess(), cityMain.getResponseMsg()) && cityMain.getCityListInfo() != null) {
                            showCities(cityMain.getCityListInfo());
                            sp_city.setSelection(savedPosition(saved == null ? null : saved.getCityName(), 2));
                        }
                    }
                });
    }

    /** Position of the saved name in the state (0), district (1) or city (2) list, else the prompt. */
    private int savedPosition(String name, int level) {
        int count = level == 0 ? states.size() : level == 1 ? districts.size() : cities.size();
        for (int i = 1; i < count && name != null; i++) {
            String item = level == 0 ? states.get(i).getStateName() : level == 1 ? districts.get(i).getDistName() : cities.get(i).getCityName();
            if (name.equals(item)) {
                return i;
            }
        }
        return 0;
    }

    private LanteFenApis api() {
        return ((LanteFenApplication) getApplication()).getLanteFenApi();
    }

    /** The signed lookup fields; the loader shows until the reply is handled. */
    private LinkedHashMap<String, String> params(String key, String value) {
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("_deviceid", Constraints.deviceId);
        map.put("_userid", prefs.getPreferencesString(context, "login_id"));
        map.put(key, value);
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        new AuthenticationClass(this).testApiCall(map);
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, clSecondStepAddNew, "check internet connection");
        }
        return map;
    }

    private String token() {
        return prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
    }

    /** "1" means success; any other value shows the server's message. */
    private boolean succeeded(String success, String message) {
        if ("1".equalsIgnoreCase(success)) {
            return true;
        }
        Utils.showSnackBar(context, clSecondStepAddNew, message);
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_birthday:
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        et_birthday.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year));
                    }
                }, calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_second_back:
                onBackPressed();
                break;
            case R.id.btn_second_add_new:
                String message = check();
                if (message != null) {
                    Utils.showSnackBar(context, v, message);
                    break;
                }
                AddNewList addNewList = new AddNewList();
                addNewList.setTitle(titles.get(sp_title.getSelectedItemPosition()));
                addNewList.setFirst_name(text(et_first_name));
                addNewList.setLast_name(text(et_last_name));
                addNewList.setBirthday(text(et_birthday));
                GenderInfo genderInfo = genderInfoList.get(sp_gender.getSelectedItemPosition() - 1);
                addNewList.setStrgender(genderInfo.getId());
                addNewList.setGenderName(genderInfo.getName());
                addNewList.setFather_hus_name(text(et_father_name));
                addNewList.setNominee_name(text(et_nominee_name));
                addNewList.setRelation(text(et_relation));
                addNewList.setCountry_code(text(et_country_code));
                addNewList.setMobile_no(text(et_mobile));
                addNewList.setEmail_id(text(et_email));
                addNewList.setAddress(text(et_address));
                addNewList.setLandmark(text(et_landmark));
                String country = countries.get(sp_country.getSelectedItemPosition());
                addNewList.setStrcountry(country);
                addNewList.setCountryName(country);
                addNewList.setState(stateId);
                addNewList.setStateName(stateName);
                addNewList.setDistrict(districtId);
                addNewList.setDistrictName(districtName);
                addNewList.setCity(cityId);
                addNewList.setCityName(cityName);
                addNewList.setPincode(text(et_pincode));
                // The first step's object comes with the intent; an edit link from the fifth step
                // brings none, and the saved first page stands in.
                AddNewList first = (AddNewList) getIntent().getSerializableExtra(Constraints.ADDNew);
                addNewList.setAddNewList(first != null ? first : firstPage);
                prefs.setPreferencesString(context, "User_DATA1", new Gson().toJson(addNewList));
                Intent intent = new Intent(this, ThirdAddNewActivity.class);
                intent.putExtra(Constraints.ADDNew, addNewList);
                intent.putExtra("isEdit", "1".equals(getIntent().getStringExtra("isEdit")) ? "1" : "0");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }

    /** The first missing required entry, in screen order, or null when all are there. */
    private String check() {
        if (sp_title.getSelectedItemPosition() <= 0) {
            return "Please select title.";
        } else if (text(et_first_name).isEmpty()) {
            return "Please enter first name.";
        } else if (text(et_last_name).isEmpty()) {
            return "Please enter last name.";
        } else if (text(et_birthday).isEmpty()) {
            return "Please select date of birth.";
        } else if (sp_gender.getSelectedItemPosition() <= 0) {
            return "Please select gender.";
        } else if (text(et_mobile).isEmpty()) {
            return "Please enter mobile number.";
        } else if (text(et_address).isEmpty()) {
            return "Please enter address.";
        } else if (sp_country.getSelectedItemPosition() <= 0) {
            return "Please select country.";
        } else if (stateId == null) {
            return "Please select state.";
        } else if (districtId == null) {
            return "Please select district.";
        } else if (cityId == null) {
            return "Please select city.";
        } else if (text(et_pincode).isEmpty()) {
            return "Please enter pincode.";
        }
        return null;
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        finish();
    }

    /** Hides the loader when a lookup ends, either way. */
    private abstract class Reply<T> implements Observer<T> {
        @Override
        public void onCompleted() {
            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
        }
    }

    private abstract static class Selected implements AdapterView.OnItemSelectedListener {
        abstract void onSelected(int position);

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
