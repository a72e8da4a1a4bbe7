/*
 * Shows a paged list of tentative-promotion rows from the server, filterable by a designation
 * spinner whose first entry is a "Select Designation" placeholder. requestToServer sends the
 * designation and a numeric offset. On success it replaces the rows for offset 0 or appends them
 * otherwise, stores total_records, and fills the spinner once from the first response that lists
 * designations. An EndlessRecyclerOnScrollListener1 calls onLoadMore, which asks for the next page
 * under id_des while fewer rows are held than total_records. Later pages whose designation no
 * longer matches id_des are dropped, so switching filters during a load does not mix rows.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.TantativeAdapter;
import com.lantefen.Adapter.TransitivePromotionAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DemoDesignations;
import com.lantefen.Model.GetTantiveData;
import com.lantefen.Model.GetTantiveDataProjections_data;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMainGallery;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.EndlessRecyclerOnScrollListener1;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownlinePromotionsStatusFragment extends Fragment {
    FrameLayout icon_right,left_icon;
    TextView txt_month,txt_false ;
    AppCompatActivity appCompatActivity;
    Context context;
    View view;
    RecyclerView rv_list_pin;
    List<GalleryPicMainGallery> list;
    TransitivePromotionAdapter downlineProjectionsHomeAdapter;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_timing_schedule;
    Spinner sp_trainer;
    TantativeAdapter<DemoDesignations> stateListAdapter;
    ViewPager viewPager;
    int monthint=0;
    Prefs prefs=new Prefs();
    List<DemoDesignations> demoDesignations=new ArrayList<>();
    boolean isFirstTime=true;
    public DownlinePromotionsStatusFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tantative_promotion, container, false);
        initViews(view);
        return view;
    }
    private void initViews(View view) {
        // Resets the static Constraints.previousTotal1 for a fresh list; each first-page response
        // resets it again.
        Constraints.previousTotal1=0;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        icon_right=(FrameLayout)view.findViewById(R.id.icon_right);
        txt_month = (TextView)view.findViewById(R.id.txt_month);
        txt_false = (TextView)view.findViewById(R.id.txt_false);
        left_icon=(FrameLayout)view.findViewById(R.id.left_icon);
        rv_list_pin=(RecyclerView)view.findViewById(R.id.rv_list_pin);
        linearLayoutManager=new LinearLayoutManager(context);
        rv_list_pin.setLayoutManager(linearLayoutManager);
        rl_LoaderSecondStepAddNew=(RelativeLayout)view.findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_timing_schedule=(CoordinatorLayout)view.findViewById(R.id.cl_timing_schedule);
        sp_trainer=(Spinner)view.findViewById(R.id.sp_traing);


        // The placeholder gives the spinner list a size of 1, the only size at which responses add
        // the server's designations.
        DemoDesignations demoDesignations1=new DemoDesignations();
        demoDesignations1.setName("Select Designation");
        demoDesignations.add(demoDesignations1);
        // Sends the initial unfiltered first page before the adapters exist; its callbacks are
        // posted to the main thread and run after initViews returns.
        requestToServer("",0);
        stateListAdapter=new TantativeAdapter<DemoDesignations>(context,R.layout.custom_spinner,demoDesignations);
        sp_trainer.setAdapter(stateListAdapter);



        // The adapter shares getTantiveDataProjections_data, so onNext changes that list in place
        // and notifies the adapter.
        downlineProjectionsHomeAdapter=new TransitivePromotionAdapter(context,getTantiveDataProjections_data);
        rv_list_pin.setAdapter(downlineProjectionsHomeAdapter);

        sp_trainer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection callback, fired with the placeholder selected, only clears
                // isFirstTime and then reaches the placeholder check, which sends another
                // unfiltered first page. Later picks store the id in id_des so paging continues
                // under that filter.
                if (isFirstTime){
                    isFirstTime=false;
                }else{
                    id_des=demoDesignations.get(position).getId();
                    requestToServer(demoDesignations.get(position).getId(),0);
                }

                // Choosing the placeholder requests an unfiltered first page. After the first
                // callback, this request comes in addition to the one sent by the branch above
                // with the placeholder's id.
                if (demoDesignations.get(position).getName().equalsIgnoreCase("Select Designation")){
                    requestToServer("",0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        rv_list_pin.addOnScrollListener(new EndlessRecyclerOnScrollListener1(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // The offset is the number of rows held. Example: with total_records 50 and 30
                // rows held, offset 30 is requested for id_des.
                if(total_records>getTantiveDataProjections_data.size()){
                    requestToServer(id_des,getTantiveDataProjections_data.size());
                }
            }
        });

    }
    private void hideKeybord(){
        View view = appCompatActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity=(AppCompatActivity)activity;
    }
    /**
     * total_records comes from the last successful response. id_des is the designation the pager
     * and the stale-page check compare against, and it stays empty until a designation is picked.
     */
    int total_records=0;
    String id_des = "";
    public void requestToServer(String designation,int offset){
        // Shows the loader; onCompleted or onError hides it.
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        // Login and device ids are reread from preferences into the shared Constraints fields on
        // each call.
        Constraints.loginId=prefs.getPreferencesString(context,"login_id");

        Constraints.deviceId=prefs.getPreferencesString(context,"deviceId");

        LanteFenApis lanteFenApis=((LanteFenApplication)context.getApplicationContext()).getLanteFenApi();

        HashMap<String,String > hashMap=new HashMap<>();
        hashMap.put("_deviceid",Constraints.deviceId);
        hashMap.put("_userid",Constraints.loginId);
        hashMap.put("_designation",designation);
        hashMap.put("_offset",String.valueOf(offset));
        // The timestamp is in whole seconds and shared by HttpConstant.TimeStamp and the call.
        // AuthenticationClass runs with the finished map before HttpConstant.Signature is read.
        long timsTamp=System.currentTimeMillis()/1000;
        HttpConstant.TimeStamp=String.valueOf(timsTamp);
        new AuthenticationClass(context).testApiCall(hashMap);
        if(HttpConstant.Signature.isEmpty()){
            HttpConstant.Signature="";
        }
        String tocken="";
        // The token falls back to an empty string when the preference is null.
        if(prefs.getPreferencesString(context,"auth_tocken")!=null){
            tocken=prefs.getPreferencesString(context,"auth_tocken");
        }
        // Network work runs on a new thread and the callbacks on the main thread, where the views
        // and lists below are changed.
        lanteFenApis.callTantativePromotion("YOUR_APP_KEY",HttpConstant.Signature,String.valueOf(timsTamp),tocken,hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTantiveData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Utils.showSnackBar(context,cl_timing_schedule,"Low or no internet connection!");
                    }
                    @Override
                    public void onNext(GetTantiveData getTantiveData) {
                        // Drops a later page whose designation differs from the current id_des.
                        // Example: a page at offset 20 for designation A arrives after the user
                        // picked B, so id_des is B and the rows are not appended. A first page
                        // (offset 0) is never dropped by this check.
                        if(offset>0 && !TextUtils.equals(designation,id_des)){
                            return;
                        }
                        if(getTantiveData.getSuccess().equals("1")){

                            // total_records arrives as a string and is parsed here; a non-numeric
                            // value throws from parseInt.
                            total_records=Integer.parseInt(getTantiveData.getTotal_records());
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            if (getTantiveData.getProjections_data()!=null &&getTantiveData.getProjections_data().size()>0) {
                                rv_list_pin.setVisibility(View.VISIBLE);
                                txt_false.setText("");
                                // A first page replaces the rows and resets
                                // Constraints.previousTotal1, while later pages append.
                                if(offset==0){
                                    if(getTantiveDataProjections_data.size()>0)
                                        getTantiveDataProjections_data.clear();
                                    Constraints.previousTotal1=0;
                                }
                              getTantiveDataProjections_data.addAll(getTantiveData.getProjections_data());
                                downlineProjectionsHomeAdapter.notifyDataSetChanged();
                            }else{
                                // An empty page hides the list and shows "No Data Found" without
                                // clearing rows already held.
                                txt_false.setText("No Data Found");
                                rv_list_pin.setVisibility(View.GONE);
                            }

                            // Designations are added only while the list holds just the
                            // placeholder, so the spinner is filled once and later responses leave
                            // it unchanged.
                            if(demoDesignations.size()==1){
                                if (getTantiveData.getDesignations()!=null && getTantiveData.getDesignations().size()>0) {
                                    demoDesignations.addAll(getTantiveData.getDesignations());
                                    stateListAdapter.notifyDataSetChanged();
                                }
                            }


                        }else{
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                            String msg=getTantiveData.getResponse_msg();
                            Utils.showSnackBar(context,cl_timing_schedule,msg);
                        }
                    }
                })
        ;
    }
   /**
    * Initialized with the instance, so the list exists before initViews passes it to the adapter
    * even though it is declared last.
    */
   List<GetTantiveDataProjections_data> getTantiveDataProjections_data=new ArrayList<>();
}
