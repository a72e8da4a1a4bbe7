/*
 * Shows the pictures of one album in a two-column grid, revealing them eight at a time. onCreate
 * reads the album id from the "id" intent extra before initViews sets up the toolbar, grid and
 * scroll listener and calls callPhotoGallery. callPhotoGallery sends the album id with the signed
 * request on a new thread and handles the reply on the main thread. A successful reply sets list
 * to every picture and newList to the part shown, which the adapter displays. The scroll listener
 * appends to newList from list.
 */
package com.lantefen;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lantefen.Adapter.AdapterPhotoView;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMain;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMainGallery;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityPhotoView extends AppCompatActivity {
    LanteFenApis lanteFenApis ;
    AdapterPhotoView adapterProductVideo;
    Context context = ActivityPhotoView.this;
    List<GalleryPicMainGallery> list = new ArrayList<>();
    List<GalleryPicMainGallery> newList = new ArrayList<>();
    CoordinatorLayout cl_photo_gallery;
    RelativeLayout rl_loader_vedio;
    NestedScrollView nestedScrollView;
    /**
     * picId stays empty when the intent carries no usable id, and is then sent as an empty
     * "_album" value.
     */
    String picId = "";
    RecyclerView rv_list_pin;
    AVLoadingIndicatorView avi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // Accepts the "id" extra only when it is non-null and non-empty.
        if (getIntent().getExtras().getString("id") != null && !getIntent().getExtras().getString("id").equalsIgnoreCase("") && !getIntent().getExtras().getString("id").isEmpty())
            picId = getIntent().getExtras().getString("id");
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

        // Two columns, so each page of eight pictures fills four rows.
        rv_list_pin.setLayoutManager(new GridLayoutManager(context, 2));
        rv_list_pin.setNestedScrollingEnabled(false);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        // Appends the next eight pictures once the view is scrolled down to the bottom
        nestedScrollView.setOnScrollChangeListener ( new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only on a downward or still scroll that lands exactly at the bottom,
                // meaning content height minus viewport height, and never at offset 0.
                if ( scrollY >= oldScrollY && scrollY != 0 && scrollY == ( v.getChildAt ( 0 ).getMeasuredHeight() - v.getMeasuredHeight() ) ) {
                    if ( list.size() > newList.size() ) {
                        int i = newList.size ();
                        // Each page covers at most eight pictures. With 20 pictures and 8 shown, i
                        // runs 8 to 15 and newList grows to 16. The next bottom hit adds the last
                        // 4.
                        int l = i + 8;
                        for ( i = newList.size(); i < l; i ++ ) {

                            // Each pass adds one item, so i equals newList.size() and list.get(i)
                            // is the next unshown picture. The re-check stops the final short
                            // page.
                            if ( list.size() > newList.size() ) {
                                GalleryPicMainGallery gallery = new GalleryPicMainGallery();
                                gallery.setTitle ( list.get(i).getTitle() );
                                gallery.setImage ( list.get(i).getImage() );
                                gallery.setThumbimage ( list.get(i).getThumbimage() );
                                newList.add ( gallery );
                            }else {
                                break;
                            }
                        }
                        // The adapter displays newList, so this notification shows the appended
                        // pictures.
                        adapterProductVideo.notifyDataSetChanged();
                    }
                    else {
                        // When everything is already shown, the loader is just hidden.
                        rl_loader_vedio.setVisibility(View.GONE);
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

    void callPhotoGallery() {
        // The loader is shown before the request starts and again after subscribing if a
        // connection is present.
        rl_loader_vedio.setVisibility(View.VISIBLE);
        lanteFenApis = ((LanteFenApplication) getApplication()).getLanteFenApi();
        HashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        // The album id selects which pictures the server returns.
        params.put("_album", picId);
        long unixTime1 = System.currentTimeMillis() / 1000L;
        // One seconds value is shared by HttpConstant.TimeStamp and the request argument, and it
        // is set before testApiCall runs.
        HttpConstant.TimeStamp = String.valueOf(unixTime1);
        AuthenticationClass authenticationClass = new AuthenticationClass(ActivityPhotoView.this);
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty())
            HttpConstant.Signature = "";

        Prefs prefs = new Prefs();
        // A missing "auth_tocken" preference becomes an empty string.
        final String authTocken = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        // The request runs on a new thread, and every callback is delivered on the main thread,
        // where the views are updated.
        lanteFenApis.callGalleryPicAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime1), authTocken, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GalleryPicMain>() {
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
                    public void onNext(GalleryPicMain photoGalleryMain) {
                        String success = photoGalleryMain.getSuccess();
                        rl_loader_vedio.setVisibility(View.GONE);
                        if (success.equals("1")) {
                            list = photoGalleryMain.getGallery();

                            // With eight or more pictures, the first eight are copied into newList
                            // as fresh objects.
                            if (list.size() >= 8) {
                                for ( int i = 0; i < 8; i ++ ) {
                                    GalleryPicMainGallery gallery = new GalleryPicMainGallery();
                                    gallery.setTitle ( list.get(i).getTitle() );
                                    gallery.setImage ( list.get(i).getImage() );
                                    gallery.setThumbimage ( list.get(i).getThumbimage() );
                                    newList.add ( gallery );
                                }
                            }
                            else {
                                // With fewer than eight, newList becomes the same object as list.
                                // The scroll listener then sees equal sizes and never appends.
                                newList = list;
                            }
                            // The adapter receives both the shown slice and the full list.
                            adapterProductVideo = new AdapterPhotoView(context, newList, ActivityPhotoView.this, list);
                            rv_list_pin.setAdapter(adapterProductVideo);
                        } else {
                            // A failed reply only hides the loader and logs the server message;
                            // nothing is shown to the user.
                            rl_loader_vedio.setVisibility(View.GONE);
                            String response_msg = photoGalleryMain.getResponse_msg();
                            Log.e("response_msg", response_msg);
                        }
                    }
                });
        // Callbacks are posted to the main thread, so this runs before any of them. When offline,
        // a snackbar appears although the request has already been sent.
        if (Utils.isInternetConnected(context)) {
            rl_loader_vedio.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_photo_gallery, "check internet connection");
        }
    }
}
