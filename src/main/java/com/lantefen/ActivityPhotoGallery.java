/*
 * Shows a vertical list of photo albums fetched from the server, revealing them five at a time.
 * initViews sets up the toolbar, a RecyclerView inside a NestedScrollView and a scroll listener,
 * then calls callPhotoGallery. callPhotoGallery signs and sends the request on a new thread and
 * handles the reply on the main thread. A successful reply replaces list with every album, copies
 * the first five into newList and attaches an adapter over newList. The scroll listener and onNext
 * share list, newList and adapterProductVideo, and paging has nothing to append until a successful
 * reply fills list.
 */
package com.lantefen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lantefen.Adapter.AdapterPhotoGallery;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.PhotoGallery.PhotoGalleryMain;
import com.lantefen.Model.PhotoGallery.PhotoGalleryMainGallery;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityPhotoGallery extends AppCompatActivity {
    LanteFenApis lanteFenApis ;
    AdapterPhotoGallery adapterProductVideo;
    Context context = ActivityPhotoGallery.this;
    /**
     * loadLimit is set to the album count on every successful reply.
     */
    private int ival = 1, loadLimit, load = 5;
    /**
     * list holds every album from the last successful reply; newList holds the copies shown so far
     * and is the list the adapter displays.
     */
    List<PhotoGalleryMainGallery> list = new ArrayList<>();
    List<PhotoGalleryMainGallery> newList = new ArrayList<>();
    CoordinatorLayout cl_photo_gallery;
    RelativeLayout rl_loader_vedio;
    NestedScrollView nestedScrollView;
    RecyclerView rv_list_pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        initViews();
    }

    private void initViews() {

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
        cl_photo_gallery = (CoordinatorLayout) findViewById(R.id.cl_photo_gallery);

        rl_loader_vedio = (RelativeLayout) findViewById(R.id.rl_loader_vedio);
        rv_list_pin = (RecyclerView) findViewById(R.id.rv_product_representation);

        rv_list_pin.setLayoutManager(new LinearLayoutManager(ActivityPhotoGallery.this));
        rv_list_pin.setNestedScrollingEnabled(false);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        // Appends the next five albums once the view is scrolled down to the bottom
        nestedScrollView.setOnScrollChangeListener ( new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, 3000 px of content in a 1200 px view puts the bottom at
                // 1800. Requiring scrollY >= oldScrollY means only downward or still scrolls
                // count.
                if ( scrollY >= oldScrollY && scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() ) ) {

                    // A bottom offset of 0 means the content is exactly as tall as the view, and
                    // that position is ignored.
                    if ( scrollY != 0 ) {
                        rl_loader_vedio.setVisibility(View.VISIBLE);
                        if ( list.size() > newList.size() ) {
                            int i = newList.size();
                            // Each page covers at most five albums. With 12 albums and 5 shown, i
                            // runs 5 to 9 and newList grows to 10. On the next bottom hit it runs
                            // from 10 and stops after adding 2.
                            int l = i + 5;

                            for ( i = newList.size(); i < l; i ++ ) {
                                // Shown albums are fresh PhotoGalleryMainGallery objects whose
                                // fields are set from the matching entry in list.
                                PhotoGalleryMainGallery gallery = new PhotoGalleryMainGallery();
                                // Each pass adds one item, so i always equals newList.size() here
                                // and list.get(i) is the next unshown album. This re-check lets
                                // the last page be shorter than five.
                                if ( list.size() > newList.size() ) {
                                    gallery.setId(list.get(i).getId());
                                    gallery.setDate(list.get(i).getDate());
                                    gallery.setImage(list.get(i).getImage());
                                    gallery.setTitle(list.get(i).getTitle());
                                    gallery.setPhotos(list.get(i).getPhotos());
                                    newList.add(gallery);
                                }else {
                                    break;
                                }
                            }
                            rl_loader_vedio.setVisibility(View.GONE);
                            // The adapter was built over newList, so notifying it redraws the list
                            // with the appended albums.
                            adapterProductVideo.notifyDataSetChanged();
                        }
                        else {
                            rl_loader_vedio.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } );

        callPhotoGallery();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    void hardwareRenderer() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } else {
            WebView web = new WebView(this);
            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Builds the device and user parameters, stamps the request with the current time in seconds,
     * runs AuthenticationClass.testApiCall on the parameters, then sends the request with
     * HttpConstant.Signature and the saved auth token.
     */
    void callPhotoGallery() {
        lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        long unixTime1 = System.currentTimeMillis() / 1000L;
        // The same seconds value goes into the shared HttpConstant.TimeStamp and into the request,
        // so both carry one timestamp. It is set before testApiCall runs.
        HttpConstant.TimeStamp = String.valueOf(unixTime1);
        AuthenticationClass authenticationClass = new AuthenticationClass(ActivityPhotoGallery.this);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        Prefs prefs = new Prefs();
        // A missing "auth_tocken" preference is sent as an empty string rather than null.
        final String authTocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        // subscribeOn runs the network call on a new thread, and observeOn delivers every callback
        // on the main thread, where the views are touched.
        lanteFenApis.callPhotoGalleryAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime1), authTocken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhotoGalleryMain>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_vedio.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                        rl_loader_vedio.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_photo_gallery, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(PhotoGalleryMain photoGalleryMain) {
                        String success = photoGalleryMain.getSuccess();
                        rl_loader_vedio.setVisibility(View.GONE);
                        // Only a success value of "1" is treated as a good reply; any other value
                        // shows the server's response_msg.
                        if (success.equals("1")) {
                            // Each successful reply replaces list wholesale, while newList keeps
                            // whatever it already held.
                            list = photoGalleryMain.getGallery();
                            loadLimit = list.size();
                            load = ival + 5;

                            // loadLimit was just set to list.size(), so this comparison is false
                            // and the else branch runs for every successful reply.
                            if (loadLimit > list.size()) {
                                rl_loader_vedio.setVisibility(View.GONE);
                            }
                            else {
                                rl_loader_vedio.setVisibility(View.VISIBLE);

                                // Copies at most the first five albums. With 3 albums, only 3 are
                                // copied.
                                for ( int i = 0; i < 5 && i < list.size(); i ++ ) {
                                    PhotoGalleryMainGallery gallery = new PhotoGalleryMainGallery();
                                    gallery.setId(list.get(i).getId());
                                    gallery.setDate(list.get(i).getDate());
                                    gallery.setImage(list.get(i).getImage());
                                    gallery.setTitle(list.get(i).getTitle());
                                    gallery.setPhotos(list.get(i).getPhotos());
                                    newList.add(gallery);
                                }

                                // A new adapter is created on each successful reply; the scroll
                                // listener later notifies whichever adapter is current.
                                adapterProductVideo = new AdapterPhotoGallery(context, newList, ActivityPhotoGallery.this);
                                rv_list_pin.setAdapter(adapterProductVideo);
                            }
                        } else {
                            rl_loader_vedio.setVisibility(View.GONE);
                            String response_msg = photoGalleryMain.getResponse_msg();
                            // The server message is both shown to the user and logged.
                            Toast.makeText(getApplicationContext(), response_msg, Toast.LENGTH_SHORT).show();
                            Log.e("response_msg", response_msg);
                        }
                    }
                });
        // Because callbacks are posted to the main thread, none can run before this method
        // returns. The loader shown here is therefore hidden later by onNext, onError or
        // onCompleted. When offline, a snackbar is shown but the request has already been sent.
        if (Utils.isInternetConnected(context)) {
            rl_loader_vedio.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_photo_gallery, "check internet connection");
        }
    }
}
