/*
 * Shows a paged list of video testimonials with an optional category spinner, loading further
 * pages from the server as the user scrolls. callVedioAPI sends the offset and category, and its
 * onNext either replaces the list (offset 0) or appends to it, then rebinds the RecyclerView. The
 * scroll listener asks for the next page, starting at list.size(), when the NestedScrollView
 * reaches its bottom and isLoading shows that no request is in flight. The spinner is built once
 * from the categories in the first successful response; choosing an entry reloads from offset 0
 * and records the chosen id in Constants.VideoCatId.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.Adapter.AdapterVideoTestimonial;
import com.lantefen.Adapter.SpinnerVedioCategoryAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.Testimonail.Vedio.VedioTestimonialCat;
import com.lantefen.Model.Testimonail.Vedio.VedioTestimonialInfo;
import com.lantefen.Model.Testimonail.Vedio.VedioTestimonialMain;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.crop.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VedioFragment extends Fragment {
    Context context;
    AppCompatActivity appCompatActivity;
    Spinner sp_traing;
    RecyclerView rv_list_pin;
    View view;
    AdapterVideoTestimonial adapterProductVideo;
    RelativeLayout rl_loader_vedio;
    LinearLayout ll_spinner;
    private LanteFenApis lanteFenApis;
    SpinnerVedioCategoryAdapter adapter1;
    List<VedioTestimonialCat> testimonialCatList;
    VedioTestimonialCat spinnerModel;
    List<VedioTestimonialInfo> list;
    String cat = "", catId = "";
    /**
     * Holds the offset of the latest request until a successful response overwrites it with the
     * page size that the server returns.
     */
    int Offset = 0;
    /**
     * isProgress is true only until the first call made while connected; after that, the
     * connectivity check at the end of callVedioAPI hides the loader right after each request
     * starts.
     */
    boolean isfirstTime = true, isProgress = true;
    /**
     * Set when a request starts and cleared in onCompleted or onError, so the scroll listener
     * cannot start overlapping page requests.
     */
    boolean isLoading = false;
    TextView no_result_found;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_written_testimonial, container, false);
        rl_loader_vedio = (RelativeLayout) view.findViewById(R.id.rl_loader_vedio);
        sp_traing = (Spinner) view.findViewById(R.id.sp_traing);
        ll_spinner = (LinearLayout) view.findViewById(R.id.ll_spinner);
        ll_spinner.setVisibility(View.VISIBLE);
        rv_list_pin = (RecyclerView) view.findViewById(R.id.rv_product_representation);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        no_result_found = (TextView) view.findViewById(R.id.no_result_found);

        // The first load uses offset 0 and an empty category id.
        callVedioAPI(Offset, catId);
        rv_list_pin.setNestedScrollingEnabled(false);
        NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward scrolls that are not at the very top are considered.
                if (scrollY >= oldScrollY && scrollY != 0) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; for example, 3000 px of content in a 1200 px viewport
                    // reaches the bottom at 1800. With 20 items loaded, the next request sends an
                    // offset of "20".
                    if (!isLoading && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) { // bottom
                        callVedioAPI(list.size(), catId);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Builds the spinner items as a "Select Category" placeholder at index 0 followed by the
     * server categories; the placeholder gets no category id, and a null id is sent as an empty
     * category.
     */
    public void setSpinner() {
        final List<VedioTestimonialCat> testimonialInfoList = new ArrayList<>();
        if (testimonialCatList.size() > 0) {
            spinnerModel = new VedioTestimonialCat();
            spinnerModel.setCategoryName("Select Category");
            testimonialInfoList.add(spinnerModel);
            testimonialInfoList.addAll(testimonialCatList);
        }
        adapter1 = new SpinnerVedioCategoryAdapter(context, R.layout.custom_spinner, testimonialInfoList);

        sp_traing.setAdapter(adapter1);
        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection, including the automatic selection of position 0 after setAdapter,
                // reloads from offset 0 and so replaces the current list.
                spinnerModel = testimonialInfoList.get(position);
                cat = spinnerModel.getCategoryName();
                catId = spinnerModel.getCategoryId();
                callVedioAPI(0, catId);
                // Constants.VideoCatId is a static field, so the chosen category stays visible to
                // other code; the placeholder stores an empty id.
                if (position == 0) {
                    com.lantefen.crop.Constants.VideoCatId = "";
                } else {
                    com.lantefen.crop.Constants.VideoCatId = catId;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    /*Vedio API call */
    void callVedioAPI(final int mOffset, String category) {
        rl_loader_vedio.setVisibility(View.VISIBLE);
        // The final zero-offset check in the callbacks reads the Offset field, not mOffset, so it
        // sees whatever value the latest call or response set.
        isLoading = true;
        // mOffset is captured by the callbacks and decides whether the response replaces or
        // extends the list, even after Offset has changed.
        Offset = mOffset;
        if (Offset == 0) {
            Offset = 0;
        }
        lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        final HashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // The offset and category are sent as strings; a null category becomes an empty string.
        params.put("_offset", String.valueOf(Offset));
        if (category == null) {
            category = "";
        }
        params.put("_category", category);
        // The timestamp is in whole seconds and is written to the shared static
        // HttpConstant.TimeStamp before ob.testApiCall(params); HttpConstant.Signature is read
        // afterwards, and the same unixTime is passed with the request.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass ob = new AuthenticationClass(appCompatActivity);
        ob.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        Prefs pref = new Prefs();
        String token = "";
        if (pref.getPreferencesString(context, "auth_tocken") != null) {
            token = pref.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }
        // If no response arrives within 15 seconds, onError runs: it clears isLoading, hides the
        // loader and shows a connection snackbar.
        lanteFenApis.callVedioTestimonialAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), token, params)
                .subscribeOn(Schedulers.newThread()).timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VedioTestimonialMain>() {
            @Override
            public void onCompleted() {
                isLoading = false;
                rl_loader_vedio.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                rl_loader_vedio.setVisibility(View.GONE);
                Utils.showSnackBar(getActivity(), view, "Low or no internet connection!");
            }

            @Override
            public void onNext(VedioTestimonialMain profile) {
                rl_loader_vedio.setVisibility(View.GONE);
                final String success = profile.getSuccess();
                String msg = profile.getResponseMsg();
                if (success.equals("1")) {
                    no_result_found.setText("");
                    // An offset of 0 replaces the list with the new page; any other offset appends
                    // to the list kept from earlier responses.
                    if (mOffset == 0) {
                        list = profile.getTestimonialInfo();
                    } else {
                        list.addAll(profile.getTestimonialInfo());
                    }
                    testimonialCatList = profile.getTestimonialCat();
                    // Offset is overwritten with the page size from the response, which the zero
                    // check at the end of this handler reads.
                    Offset = profile.getPageSize();

                    // The spinner is built only on the first response that carries categories; a
                    // later response without categories hides the spinner row.
                    if (testimonialCatList != null && testimonialCatList.size() > 0) {
                        if (isfirstTime) {
                            isfirstTime = false;
                            ll_spinner.setVisibility(View.VISIBLE);
                            setSpinner();
                        }
                    } else {
                        ll_spinner.setVisibility(View.GONE);
                    }
                    // A non-empty list makes the RecyclerView visible and binds it to an adapter
                    // over the whole accumulated list; an empty list hides it and shows a
                    // snackbar.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            String category = list.get(i).getCategory();
                            if (category != null && category.equalsIgnoreCase(cat)) {
                            }
                            rv_list_pin.setVisibility(View.VISIBLE);
                            adapterProductVideo = new AdapterVideoTestimonial(context, list, appCompatActivity);
                            rv_list_pin.setAdapter(adapterProductVideo);
                        }
                    } else {
                        rv_list_pin.setVisibility(View.GONE);
                        Utils.showSnackBar(context, view, "No more data found");
                    }
                } else rl_loader_vedio.setVisibility(View.GONE);

                // When Offset is 0, the list is reset to this response's items; if there are none,
                // for example when the page size is 0 and the result is empty, "No data found" is
                // shown and the RecyclerView is hidden.
                if (Offset == 0) {
                    list = profile.getTestimonialInfo();
                    if (list == null || list.size() == 0) {
                        no_result_found.setText("No data found");
                        rv_list_pin.setVisibility(View.GONE);
                    } else {
                        no_result_found.setText("");
                    }
                }
            }
        });

        // This check runs right after subscribing, while the request is in flight. When the device
        // is offline, a snackbar is shown but the request has already been sent; when online, only
        // the first call keeps the loader visible.
        if (Utils.isInternetConnected(getActivity())) {
            if (isProgress) {
                isProgress = false;
                rl_loader_vedio.setVisibility(View.VISIBLE);
            } else rl_loader_vedio.setVisibility(View.GONE);
        } else Utils.showSnackBar(getActivity(), view, "check internet connection");
    }
}
