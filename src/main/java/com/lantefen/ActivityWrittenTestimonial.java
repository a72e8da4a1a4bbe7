package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterTestimononialCheckbox;
import com.lantefen.Adapter.AdapterWrittenTestimonial;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Testimonail.Category.CategoryMain;
import com.lantefen.Model.Testimonail.Example;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Written testimonials (testimonial_text.php). "Write" loads the categories
 * (testimonial_category.php) as checkboxes; submit sends the checked ones with the typed text
 * through AdapterTestimononialCheckbox (testimonial_add.php).
 */
public class ActivityWrittenTestimonial extends AppCompatActivity {
    Context context = this;
    Prefs prefs = new Prefs();
    CoordinatorLayout clTestimonial;
    RelativeLayout rl_achiever_month;
    RecyclerView rv_testimonial, rv_category;
    LinearLayout ll_add;
    EditText et_testimonial;
    TextView tv_no_data;
    AdapterTestimononialCheckbox adapterCheckbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_written_testimonial);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        clTestimonial = findViewById(R.id.clTestimonial);
        rl_achiever_month = findViewById(R.id.rl_achiever_month);
        tv_no_data = findViewById(R.id.tv_no_data);
        ll_add = findViewById(R.id.ll_add);
        et_testimonial = findViewById(R.id.et_testimonial);
        rv_testimonial = findViewById(R.id.rv_testimonial);
        rv_testimonial.setLayoutManager(new LinearLayoutManager(this));
        rv_category = findViewById(R.id.rv_category);
        rv_category.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCategory();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String testimonial = et_testimonial.getText().toString().trim();
                if (testimonial.isEmpty()) {
                    Utils.showSnackBar(context, clTestimonial, "Please enter testimonial");
                } else {
                    adapterCheckbox.callTestimonial(testimonial);
                }
            }
        });
        callTestimonialText();
    }

    /** The signed fields every testimonial request starts with. */
    HashMap<String, String> sign(HashMap<String, String> params) {
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        new AuthenticationClass(this).testApiCall(params);
        return params;
    }

    HashMap<String, String> fields() {
        Constraints.loginId = prefs.getPreferencesString(context, "login_id");
        Constraints.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        return params;
    }

    String token() {
        return prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
    }

    void callTestimonialText() {
        HashMap<String, String> params = fields();
        params.put("_offset", "0");
        params.put("_category", Constraints.WrittenCat);
        sign(params);
        rl_achiever_month.setVisibility(View.VISIBLE);
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        lanteFenApis.callTestimonialAPi("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, token(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Example>() {
                    @Override
                    public void onCompleted() {
                        rl_achiever_month.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_achiever_month.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Example example) {
                        rl_achiever_month.setVisibility(View.GONE);
                        if ("1".equals(example.getSuccess()) && example.getTestimonialInfo() != null && example.getTestimonialInfo().size() > 0) {
                            tv_no_data.setVisibility(View.GONE);
                            rv_testimonial.setAdapter(new AdapterWrittenTestimonial(context, example.getTestimonialInfo(), ActivityWrittenTestimonial.this));
                        } else {
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText(example.getResponseMsg());
                        }
                    }
                });
        if (!Utils.isInternetConnected(context)) {
            Utils.showSnackBar(context, clTestimonial, "check internet connection");
        }
    }

    void callCategory() {
        HashMap<String, String> params = fields();
        params.put("_type", "text");
        sign(params);
        rl_achiever_month.setVisibility(View.VISIBLE);
        LanteFenApis lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        lanteFenApis.callCategory("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, token(), params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryMain>() {
                    @Override
                    public void onCompleted() {
                        rl_achiever_month.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_achiever_month.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CategoryMain categoryMain) {
                        rl_achiever_month.setVisibility(View.GONE);
                        if ("1".equals(categoryMain.getSuccess()) && categoryMain.getTestimonialCat() != null) {
                            adapterCheckbox = new AdapterTestimononialCheckbox(context, categoryMain.getTestimonialCat(),
                                    ActivityWrittenTestimonial.this, rl_achiever_month, clTestimonial, "");
                            rv_category.setAdapter(adapterCheckbox);
                            ll_add.setVisibility(View.VISIBLE);
                        } else {
                            Utils.showSnackBar(context, clTestimonial, categoryMain.getResponseMsg());
                        }
                    }
                });
    }
}
