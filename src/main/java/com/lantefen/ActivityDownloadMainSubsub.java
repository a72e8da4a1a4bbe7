/*
 * Shows a paged, searchable and filterable list of download entries for the key/value pairs
 * carried in the "url" extra. onCreate parses that extra, binds the views, installs one
 * DownloadMainSubSubListAdapter over getDownloadMainListDownloads and loads the first page through
 * callSubList. Scrolling then requests each further page at an offset equal to the number of items
 * held. The search and filter buttons open other screens, and the static flags
 * Constraints.isApplyFilter and isApplySearch, checked in onResume, trigger a fresh first-page
 * load built from the static Constraints search and filter fields.
 */
package com.lantefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.DownloadMainSubSubListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.GetDownloadMainListDownloads;
import com.lantefen.Model.GetDownloadNewSublistData;
import com.lantefen.Ui.EndlessRecyclerOnScrollListener;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityDownloadMainSubsub extends AppCompatActivity {
    RecyclerView recycler_view;
    Context context = this;
    RelativeLayout rl_LoaderSecondStepAddNew;
    Prefs prefs = new Prefs();
    AppCompatActivity appCompatActivity = this;
    /**
     * This list is shared with the adapter built in onCreate, so it is only mutated in place and
     * each change is followed by notifyDataSetChanged.
     */
    List<GetDownloadMainListDownloads> getDownloadMainListDownloads = new ArrayList<>();
    ProgressBar pb;
    RelativeLayout notification;
    CoordinatorLayout cl_schedule_training;
    TextView tv_title, title_product, txt_count, tv_title_noresult;
    ImageView img_search, img_search1, img_filter;
    Bundle bundle;
    /**
     * Holds the last successful response; it stays null until the first one arrives and is read by
     * the filter button.
     */
    GetDownloadNewSublistData stateMain1;
    DownloadMainSubSubListAdapter downloadMainListAdapter;
    /**
     * Because this field is static, it refers to the badge of whichever instance ran onCreate most
     * recently.
     */
    static RelativeLayout rl_count;
    LinearLayoutManager linearLayoutManager;
    int firstVisibleInListview = 0 ;
    /**
     * The server's total item count; it both stops paging and forms the denominator of the
     * position badge.
     */
    int downloadTotal;
    String key, value, key1, value1, key2, value2;
    /**
     * Offset stays 0 in this class, so the paging guard only requires that at least one item be
     * held.
     */
    int Offset = 0;
    String searchCount = "";
    String type = "";

    public ActivityDownloadMainSubsub() {

    }

    protected void onResume() {
        super.onResume();
        // callSubList clears whichever flag it finds set, and each branch also clears the other
        // flag's data. With both flags set, the first call clears both flags, so the second check
        // sees false and only one reload happens.
        if (Constraints.isApplyFilter){
            callSubList(key1, value1, key2, value2, 0);
        }
        if (Constraints.isApplySearch){
            callSubList(key1, value1, key2, value2, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_main_list);

        // the "url" extra holds three key=value pairs joined by '&'
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("name");
        // For example, "a=1&b=2&c=3" gives key "a", value "1", key1 "b", value1 "2", key2 "c" and
        // value2 "3". Only the second and third pairs are sent as request parameters.
        String[] arrOfStr = url.split("&");
        String first = arrOfStr[0];
        String second = arrOfStr[1];
        String third = arrOfStr[2];
        String[] arrOfStrA = first.split("=");
        key = arrOfStrA[0];
        value = arrOfStrA[1];
        String[] arrOfStrB = second.split("=");
        key1 = arrOfStrB[0];
        value1 = arrOfStrB[1];
        String[] arrOfStrC = third.split("=");
        key2 = arrOfStrC[0];
        value2 = arrOfStrC[1];

        rl_LoaderSecondStepAddNew = (RelativeLayout)findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = (CoordinatorLayout)findViewById(R.id.cl_schedule_training);
        recycler_view = (RecyclerView)findViewById(R.id.recycler_view);
        tv_title = (TextView)findViewById(R.id.tv_title);
        txt_count = (TextView)findViewById(R.id.txt_count);
        tv_title_noresult = (TextView)findViewById(R.id.tv_title_noresult);
        rl_count  = (RelativeLayout) findViewById(R.id.rl_count);
        rl_count.setVisibility(View.GONE);
        img_search = (ImageView) findViewById(R.id.img_search);
        img_filter = (ImageView) findViewById(R.id.img_filter);
        title_product = (TextView) findViewById(R.id.title_product);
        img_filter.setVisibility(View.VISIBLE);
        img_search.setVisibility(View.VISIBLE);

        linearLayoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(linearLayoutManager);
        firstVisibleInListview = linearLayoutManager.findFirstVisibleItemPosition();

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        tv_title.setText(title);
        title_product.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter is installed before the first request, so notifyDataSetChanged in the
        // response handler has something to refresh.
        downloadMainListAdapter = new DownloadMainSubSubListAdapter(context,getDownloadMainListDownloads, this, appCompatActivity);
        recycler_view.setAdapter(downloadMainListAdapter);

        // Loads the first page at offset 0, which also clears any held items and resets
        // Constraints.previousTotal.
        callSubList(key1, value1, key2, value2, 0);
        recycler_view.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // With downloadTotal 45 and 20 items held, the next page is requested at offset
                // 20; once 45 are held the condition fails and paging stops.
                if ((downloadTotal > getDownloadMainListDownloads.size()) && getDownloadMainListDownloads.size() > Offset)
                    callSubList(key1, value1, key2, value2, getDownloadMainListDownloads.size());
            }

            @Override
            public void onCount(int position) {
                // A position of -1 gives a count of 0, in which case the number before the slash
                // in the current badge text is kept; for the text "12 / 45", split and trim yield
                // 12.
                int count = position + 1;
                if (count == 0){
                    String str[] = txt_count.getText().toString().split("/");
                    String str1 = str[0].trim();
                    if (str1 != null && ! str1.isEmpty())
                        count = Integer.parseInt(str1);
                }
                txt_count.setText(count+" / "+downloadTotal);
                // The badge appears only past the second row, so a count of 1 or 2 hides it.
                if (count > 2){
                    rl_count.setVisibility(View.VISIBLE);
                }
                else {
                    rl_count.setVisibility(View.GONE);
                }
            }
        });

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityDownloadMainSubsub.this, ActivityDownloadSearch.class);
                // The search screen receives only the second key/value pair, under the names
                // requestId_key and requestId_value.
                intent.putExtra("requestId_value",value1);
                intent.putExtra("requestId_key",key1);
                startActivity(intent);
            }
        });

        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityDownloadMainSubsub.this, ActivityDownloadFilter.class);
                // stateMain1 is set only by a successful response, so this screen opens only once
                // one has arrived.
                if (stateMain1 == null)
                    return;
                // The filter screen gets the filter and product lists from the last response, cast
                // to Serializable for the intent, plus that response's searchCount.
                intent.putExtra("data_list", (Serializable) stateMain1.getSearch_filters());
                intent.putExtra("search_by_product_list", (Serializable) stateMain1.getSearch_by_products());
                intent.putExtra("key1",key1);
                intent.putExtra("value1",value1);
                intent.putExtra("searchCount",searchCount);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds and sends one page request. offset is final so that the response handler can tell a
     * first page from a later one.
     */
    void callSubList(String key1, String value1, String key2, String value2, final int offset){
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication)appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApis = lanteFenApplication.getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        params.put("_offset", String.valueOf(offset));
        params.put(key1, value1);
        params.put(key2, value2);
        // Applying a filter discards the stored search text, id and type, while applying a search
        // discards the stored filter data; each flag is reset here so it acts only once.
        if (Constraints.isApplyFilter) {
            Constraints.isApplyFilter = false;

            Constraints.SearchId = "";
            Constraints.SearchType = "";
            Constraints.SearchName = "";
        }
        if (Constraints.isApplySearch) {
            Constraints.isApplySearch = false;

            Constraints.dataSearchFilters = "";
            Constraints.dataSearchProduct = "";
        }
        // _type becomes "search" when text or an id is present, but the filter checks below
        // overwrite it with "filter". If none of the four fields is set, no _type key is sent.
        if (!Constraints.SearchName.isEmpty()) {
            params.put("_type", "search");
        }
        if (!Constraints.SearchId.isEmpty()) {
            params.put("_type", "search");
        }
        if (!Constraints.dataSearchProduct.isEmpty()) {
            params.put("_search_by_products", Constraints.dataSearchProduct);
            params.put("_type", "filter");
        }

        if (!Constraints.dataSearchFilters.isEmpty()) {
            params.put("_search_filters", Constraints.dataSearchFilters);
            params.put("_type", "filter");
        }
        // These three search keys go out on every request, as empty strings when no search is
        // active.
        params.put("_search_by_file_id", Constraints.SearchId);
        params.put("_search_by_file_type", Constraints.SearchType);
        params.put("_search_by_text", Constraints.SearchName);

        AuthenticationClass authenticationClass;
        // This follows the same timestamp sequence as ActivityDownloadMain: the time is stored in
        // HttpConstant.TimeStamp before AuthenticationClass processes params, and the same value
        // is sent as the request's time argument.
        long currentTime = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(currentTime);
        authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";
        String auth_tocken = "";
        if(prefs.getPreferencesString(context, "auth_tocken") != null)
            auth_tocken =  prefs.getPreferencesString(context, "auth_tocken");
        lanteFenApis.callBusinessToolList("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(currentTime), auth_tocken, params)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownloadNewSublistData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetDownloadNewSublistData stateMain) {
                        if (stateMain.getSuccess().equalsIgnoreCase("1")) {
                            rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                            // The response is kept for the filter button, and downloads_total is
                            // parsed to an int that drives both paging and the badge.
                            stateMain1 = stateMain;
                            type = stateMain.getApi_type();
                            searchCount = stateMain.getSearch_by_products_count();
                            downloadTotal = Integer.parseInt(stateMain.getDownloads_total());
                            // A first-page response replaces the held items; later pages append to them.
                            if(offset == 0 && getDownloadMainListDownloads.size() > 0 )
                                getDownloadMainListDownloads.clear();
                            if (offset == 0)
                                Constraints.previousTotal = 0;
                            getDownloadMainListDownloads.addAll(stateMain.getDownloads());
                            downloadMainListAdapter.notifyDataSetChanged();
                            // An empty list after a response shows the no-result label; the label
                            // is hidden again as soon as any item is held.
                            if (getDownloadMainListDownloads.size() > 0){
                                tv_title_noresult.setVisibility(View.GONE);
                            }else {
                                tv_title_noresult.setVisibility(View.VISIBLE);
                            }
                        } else {
                            String msg = stateMain.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(),cl_schedule_training,  msg);
                        }

                    }
                });

        // This runs after subscribing, so the request is already under way; the check only decides
        // between keeping the loader visible and showing a snackbar.
        if (Utils.isInternetConnected(context))
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        else
            Utils.showSnackBar(getApplicationContext(),cl_schedule_training,  "check internet connection");
    }

    /**
     * Only delegates to the default back handling; the toolbar's up button routes here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
