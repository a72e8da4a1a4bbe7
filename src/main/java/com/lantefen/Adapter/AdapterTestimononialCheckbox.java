/*
 * Shows testimonial categories as checkboxes whose checked state is kept in the TestimonialCat
 * models, and submits a written testimonial for whichever categories are checked. The hosting
 * screen calls callTestimonial with the entered text. It builds a form map from stored
 * preferences, the device id and the checked category ids, signs it through AuthenticationClass,
 * and posts it with the application's LanteFenApis. rl_achiever_month acts as a loading overlay
 * that all three Observer callbacks hide. The server reply appears in a non-cancelable dialog that
 * finishes the activity on success.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.ActivityWrittenTestimonial;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Testimonail.Category.TestimonialCat;
import com.lantefen.Model.Testimonail.TestimonialAdd;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdapterTestimononialCheckbox  extends RecyclerView.Adapter<AdapterTestimononialCheckbox.ViewAdapter>{
Context context;
    List<TestimonialCat> cats;
    ActivityWrittenTestimonial activityWrittenTestimonial;
    /**
     * Loading overlay, shown while the request runs and hidden again by onCompleted, onError and
     * onNext.
     */
    RelativeLayout rl_achiever_month;
    /**
     * Parent view for the no-connection snackbar.
     */
    CoordinatorLayout clTestimonial;
    /**
     * Rebuilt on each callTestimonial call and holds the form fields sent with the request.
     */
    HashMap<String,String> hashMap;
    String testimonial;
    public AdapterTestimononialCheckbox(Context context, List<TestimonialCat>cats,
                                        ActivityWrittenTestimonial activityWrittenTestimonial,
                                        RelativeLayout rl_achiever_month,
                                        CoordinatorLayout clTestimonial,
                                        String testimonial) {
    this.context=context;
    this.cats=cats;
    this.activityWrittenTestimonial=activityWrittenTestimonial;
    this.rl_achiever_month=rl_achiever_month;
    this.clTestimonial=clTestimonial;
    this.testimonial=testimonial;
    }

    Prefs prefs = new Prefs();
    List<TestimonialCat> list = new ArrayList<>();
    class ViewAdapter extends RecyclerView.ViewHolder {
        public CheckBox cb_category;
        ViewAdapter(View itemView) {
            super(itemView);
            cb_category=(CheckBox)itemView.findViewById(R.id.cb_category);
        }
    }
    /**
     * Holds only the most recently created holder; onBindViewHolder works with its own parameter
     * instead.
     */
    ViewAdapter holder;
    @Override
    public ViewAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_testimonial_checkbox, parent, false);
        holder=new ViewAdapter(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewAdapter holder, final int position) {
        // The + "" turns a null category name into the text "null" instead of failing.
        holder.cb_category.setText(cats.get(position).getCategoryName()+"");
        // Detaches the listener first, so that setting this item's state does not fire a listener
        // left on the recycled row from a previous position and flip that item's model.
        holder.cb_category.setOnCheckedChangeListener(null);
        holder.cb_category.setChecked(cats.get(position).isChecked());
   holder.cb_category.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggles from the model rather than from b, so the model decides the state;
                // setting the box to the state it already has does not fire the listener again.
                if (!cats.get(position).isChecked())
                {
                    cats.get(position).setChecked(true);
                    holder.cb_category.setChecked(true);

                }
                else {
                    cats.get(position).setChecked(false);
                    holder.cb_category.setChecked(false);
                }
            }
        });

    }
    @Override
    public int getItemCount() {

        return cats.size();
    }
    public void callTestimonial(String editText_testimonial) {
        // Refreshes the shared Constraints login and device ids from preferences and the secure
        // Android ID, then saves the device id back to preferences.
        Constraints.loginId= prefs.getPreferencesString(context,"login_id");
        Constraints.deviceId=Settings.Secure.getString(activityWrittenTestimonial.getContentResolver(),
                Settings.Secure.ANDROID_ID);
         prefs.setPreferencesString(context,"deviceId",Constraints.deviceId);
        // The cast requires the activity's application to be a LanteFenApplication.
        LanteFenApis lanteFenApi = (((LanteFenApplication) activityWrittenTestimonial.getApplication()).getLanteFenApi());

        hashMap=new HashMap<>();
        hashMap.put("_deviceid",Constraints.deviceId);
        hashMap.put("_userid",Constraints.loginId);
        // Joins checked ids with commas in list order, so ids 3 and 7 checked give "3,7"; with
        // nothing checked, _category is sent empty.
        String categoryId="";
        for(int i=0;i<cats.size();i++)
        {
            if(cats.get(i).isChecked())
            {
                String id=cats.get(i).getCategoryId();
                if(categoryId.isEmpty())
                {
                    categoryId=id;
                }

                else{
                    categoryId=categoryId+","+id;
                }
            }
        }
        hashMap.put("_category",categoryId);
        hashMap.put("_type","text");
        hashMap.put("_testimonial",editText_testimonial);

        // Seconds, not milliseconds: 12345678 ms becomes 12345. One string goes to both
        // HttpConstant.TimeStamp and the request, so the two always match.
        long timeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(timeStamp);
        //Generate Signature
        AuthenticationClass authenticationClass = new AuthenticationClass(activityWrittenTestimonial);
        // HttpConstant.Signature is read just after this call and sent with the request, and the
        // map is already complete at this point.
        authenticationClass.testApiCall(hashMap);

        if (HttpConstant.Signature .isEmpty()) {
            HttpConstant.Signature = "";
        }

        // Falls back to an empty token when the preference is null.
        String authTocken = "";
        if (prefs.getPreferencesString(context,"auth_tocken") != null) {
            authTocken =prefs.getPreferencesString(context,"auth_tocken");
        }


        // The call runs on a new thread and its callbacks arrive on the main thread, where
        // changing views is allowed.
        lanteFenApi.callTestimonialAdd(
                "YOUR_API_AUTH_KEY",
                HttpConstant.Signature,
                String.valueOf(timeStamp), authTocken, hashMap).
                subscribeOn(Schedulers.newThread())
                .
                        observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<TestimonialAdd>() {
                    @Override
                    public void onCompleted()
                    {
                        rl_achiever_month.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable err) {
                        rl_achiever_month.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TestimonialAdd testimonialAdd) {

                        // Both outcomes show the server message; the success value passed along
                        // decides whether closing the dialog also finishes the activity.
                        String success = testimonialAdd.getSuccess();
                        String response_msg = testimonialAdd.getResponse_msg();

                        rl_achiever_month.setVisibility(View.GONE);

                        if (success.equalsIgnoreCase("1")) {
                            AlertDailogForSubmit(response_msg,success);

                        } else {

                             AlertDailogForSubmit(response_msg,success);

                        }



                    }
                });

        // The overlay is shown only when a connection is reported, otherwise a snackbar appears;
        // the request above is subscribed in either case.
        if (Utils.isInternetConnected(context)) {

            rl_achiever_month.setVisibility(View.VISIBLE);

        } else {

            Utils.showSnackBar(activityWrittenTestimonial, clTestimonial, "check internet connection");

        }

    }
    /**
     * Title-less and non-cancelable, so the back key does not close it; only the OK button does.
     */
    void AlertDailogForSubmit(String message, final String status) {

        final Dialog submit = new Dialog(activityWrittenTestimonial);
        submit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        submit.setContentView(R.layout.add_new_popup);
        final TextView tv_alert = (TextView) submit.findViewById(R.id.tv_alert);
        tv_alert.setText(message);

        Button btn_ok = (Button) submit.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses contains rather than equality; a status of "1" dismisses and finishes the
                // activity, while "0" only dismisses.
                if (status.contains("1")) {
                    submit.dismiss();
                    activityWrittenTestimonial.finish();

                } else {
                    submit.dismiss();
                }

            }
        });
        submit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Changes the live attributes object before show(): right-aligned, vertically centered,
        // with an x offset of -500, on a transparent window background.
        WindowManager.LayoutParams params = submit.getWindow().getAttributes();
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.x = -500;
        submit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        submit.setCancelable(false);
        submit.show();
    }


}
