/*
 * Shows a paged list of downloadable items fetched from a remote API, driven by an intent carrying
 * a "url" string of key=value pairs, a display name, a click_type and a button_size. When
 * click_type is "downloads", callSubList posts the second pair plus device, user, offset, type and
 * the search and filter state held in static Constraints fields, and an endless-scroll listener
 * requests further pages. Any other click_type loads callToolsList once and hides the search and
 * filter controls. Voice search goes through SpeechRecognizer, text-to-speech prompts and a yes/no
 * dialog that fills Constraints.SearchName before reloading. Each request is signed through
 * AuthenticationClass, runs on a new thread and updates views on the main thread.
 */
package com.lantefen;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lantefen.Adapter.DownloadMainSubListAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.DownloadAllToolDataResponse;
import com.lantefen.Model.GetDownloadMainListDownloads;
import com.lantefen.Model.GetDownloadNewSublistData;
import com.lantefen.Service.DownloadAllService;
import com.lantefen.SpeechRecognition.RecognitionListenerAdapter;
import com.lantefen.SpeechRecognition.RecognitionProgressView;
import com.lantefen.Ui.EndlessRecyclerOnScrollListener;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityDownloadMainSub extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * context and appCompatActivity both refer to this activity; the network methods use them for
     * preferences, the content resolver and the application object, and both are passed to the
     * adapter.
     */
    Context context = this;
    Prefs prefs = new Prefs();
    AppCompatActivity appCompatActivity = this;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_training;
    /**
     * Last successful list response; the filter button reads its search filter lists and does
     * nothing until one has arrived.
     */
    GetDownloadNewSublistData stateMain1;
    RecyclerView recycler_view;
    DownloadMainSubListAdapter downloadMainListAdapter;
    RelativeLayout notification;
    TextView title_product, tv_title_noresult;
    /**
     * Static, so every instance of this activity shares these two views, and they hold whichever
     * views the most recently created instance assigned.
     */
    static TextView tv_title, txt_count;
    Bundle bundle;
    ProgressBar pb;
    SpeechRecognizer speechRecognizer;
    RecognitionProgressView recognitionProgressView;
    RelativeLayout rl_recognition_view;
    Dialog dialog1;
    ImageView cross, img_search, img_filter,img_search1;
    TextToSpeech mTts;
    /**
     * downloadTotal is the server's total item count, parsed from downloads_total in downloads
     * mode; onLoadMore compares the list size with it. firstVisibleInListview is read before the
     * list has any items, so it gets RecyclerView.NO_POSITION (-1).
     */
    int downloadTotal, firstVisibleInListview;
    static RelativeLayout rl_count;
    NestedScrollView scroller;
    /**
     * Request code passed to requestPermissions when asking for RECORD_AUDIO.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION_CODE = 1;
    /**
     * Maximum bar heights in dp for the five recognition bars, one for each of the five colors set
     * in speechRecog.
     */
    int[] heights = {20, 24, 18, 23, 16};
    /**
     * key/value hold the first pair of the intent's url and key1/value1 the second. type starts
     * empty and takes the server's api_type after each success, then is echoed back as _type.
     * searchCount is forwarded to the filter screen.
     */
    String key, value, key1, value1, searchCount = "", type = "", button_size, click_type;
    /**
     * Backing list shared with the adapter: an offset-0 load replaces its contents and later pages
     * append to it.
     */
    List<GetDownloadMainListDownloads> getDownloadMainListDownloads = new ArrayList<GetDownloadMainListDownloads>();
    LinearLayoutManager linearLayoutManager;
    /**
     * Offset of the most recent request, set as soon as the request is made; onLoadMore uses it to
     * hold off another page until the previous one has added items.
     */
    int Offset = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The filter and search screens set these static flags; on return the list reloads from
        // offset 0, and callSubList clears each flag it consumes.
        if (Constraints.isApplyFilter) {
            callSubList(key1, value1, 0);
        }
        if (Constraints.isApplySearch) {
            callSubList(key1, value1, 0);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset shared static search, filter and paging state so that values left over from an
        // earlier screen do not shape this screen's first request.
        Constraints.previousTotal=0;
        setContentView(R.layout.activity_download_main_list);
        Constraints.dataSearchFilters = "";
        Constraints.dataSearchProduct = "";

        Constraints.SearchId = "";
        Constraints.SearchType = "";
        Constraints.SearchName = "";


        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        // The recognizer is created up front; the voice button and cross handlers destroy it, and
        // the onError path in speechRecog replaces it with a new instance.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        String url_api = getIntent().getStringExtra("url");
        String names = getIntent().getStringExtra("name");
        click_type = getIntent().getStringExtra("click_type");
        button_size = getIntent().getStringExtra("button_size");

        // The url must hold at least two key=value pairs joined by '&'; for example "a=1&b=2"
        // gives key "a", value "1", key1 "b", value1 "2". Pairs after the second are ignored, and
        // fewer pairs or a pair without '=' throws ArrayIndexOutOfBoundsException.
        String[] parts = url_api.split("&");

        String param1 = parts[0];
        String param2 = parts[1];

        String[] subparts1 = param1.split("=");

        key = subparts1[0];
        value = subparts1[1];

        String[] subparts2 = param2.split("=");

        key1 = subparts2[0];
        value1 = subparts2[1];

        // The engine reports readiness asynchronously through onInit in this class.
        mTts = new TextToSpeech(this, this);

        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        rl_count = (RelativeLayout) findViewById(R.id.rl_count);
        rl_count.setVisibility(View.GONE);
        tv_title = (TextView) findViewById(R.id.tv_title);
        title_product = (TextView) findViewById(R.id.title_product);
        txt_count = (TextView) findViewById(R.id.txt_count);
        tv_title_noresult = (TextView) findViewById(R.id.tv_title_noresult);
        img_search = (ImageView) findViewById(R.id.img_search);
        img_filter = (ImageView) findViewById(R.id.img_filter);
        img_search1 = (ImageView) findViewById(R.id.img_search1);
        cross = (ImageView) findViewById(R.id.cross);

        img_filter.setVisibility(View.VISIBLE);
        img_search.setVisibility(View.VISIBLE);
        img_search1.setVisibility(View.GONE);
        tv_title.setText(names);
        title_product.setText(names);

        linearLayoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(linearLayoutManager);

        // Called before any items are loaded, so no child is visible yet.
        firstVisibleInListview = linearLayoutManager.findFirstVisibleItemPosition();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recognitionProgressView = (RecognitionProgressView) findViewById(R.id.recognition_view);
        rl_recognition_view = (RelativeLayout) findViewById(R.id.rl_recognition_view);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        // Voice search needs RECORD_AUDIO; without it the tap only asks for the permission, and
        // the user has to tap again once it is granted.
        img_search1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                }

                if (ContextCompat.checkSelfPermission(ActivityDownloadMainSub.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    // An empty SearchName makes showResults treat the next utterance as a new
                    // search term rather than as a yes/no answer.
                    Constraints.SearchName = "";
                    recognitionProgressView = (RecognitionProgressView) findViewById(R.id.recognition_view);
                    rl_recognition_view.setVisibility(View.VISIBLE);
                    recognitionProgressView.setVisibility(View.VISIBLE);
                    speak("Speak now");
                    speechRecog();
                    recognitionProgressView.stop();
                    recognitionProgressView.play();
                    startRecognition();
                }
            }
        });


        // Closing the overlay stops the animation and destroys the recognizer so no further
        // results reach showResults.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_recognition_view.setVisibility(View.GONE);
                recognitionProgressView.stop();
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter gets the same list instance, so clearing or appending to
        // getDownloadMainListDownloads followed by notifyDataSetChanged updates the screen.
        downloadMainListAdapter = new DownloadMainSubListAdapter(context, getDownloadMainListDownloads, appCompatActivity, this);
        recycler_view.setAdapter(downloadMainListAdapter);
        // click_type must not be null here; "downloads" selects the paged, searchable list, and
        // any other value loads the tools list once with search, voice and filter hidden.
        if (click_type.equals("downloads")) {
            callSubList(key1, value1, 0);
        } else {
            callToolsList(key, value, key1, value1, 0);
            img_search.setVisibility(View.GONE);
            img_search1.setVisibility(View.GONE);
            img_filter.setVisibility(View.GONE);
        }
        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityDownloadMainSub.this, ActivityDownloadFilter.class);
                // Until a successful response has set stateMain1 there are no filter lists to
                // pass, so the tap is ignored.
                if (stateMain1 == null) {
                    return;
                }
                // The casts to Serializable are checked at runtime; if the returned lists are not
                // Serializable, the cast throws ClassCastException.
                intent.putExtra("data_list", (Serializable) stateMain1.getSearch_filters());
                intent.putExtra("search_by_product_list", (Serializable) stateMain1.getSearch_by_products());
                intent.putExtra("key1", key1);
                intent.putExtra("value1", value1);
                intent.putExtra("searchCount", searchCount);
                startActivity(intent);
            }
        });
        if (click_type.equals("downloads")) {
            // Paging and the position counter exist only in downloads mode; in tools mode the
            // counter stays hidden.
            recycler_view.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore() {
                    // Pages only while the server reports more items than are loaded and the list
                    // has grown past the last requested offset. Example: offset 0 returns 10 of
                    // 40, so a scroll requests offset 10 and Offset becomes 10; further scroll
                    // events see size 10, which is not greater than 10, so no duplicate request
                    // goes out until the page arrives and the size becomes 20.
                    if (downloadTotal > getDownloadMainListDownloads.size() && getDownloadMainListDownloads.size() > Offset && click_type.equals("downloads")) {
                        // pagination call
                          callSubList(key1, value1, getDownloadMainListDownloads.size());
                    }
                }

                @Override
                public void onCount(int count) {
                    int main_count;
                    // A count of -1 keeps the number already shown: the text before '/' is parsed
                    // again, so "7 / 40" stays 7, and an empty prefix gives 0.
                    if (count + 1 == 0) {
                        String arr[] = txt_count.getText().toString().split("/");
                        String num = arr[0].trim();
                        if (num == null || num.isEmpty()) {
                            main_count = 0;
                        } else {
                            main_count = Integer.parseInt(num);
                        }
                    } else {
                        // Positions are shown 1-based, so count 4 displays "5 / 40" when
                        // downloadTotal is 40.
                        main_count = count + 1;
                    }
                    txt_count.setText(main_count + " / " + downloadTotal);
                    // The counter badge appears only once the shown position is past 2.
                    if(main_count>2){
                        rl_count.setVisibility(View.VISIBLE);
                    }else{
                        rl_count.setVisibility(View.GONE);
                    }
                }
            });
        }else{
            rl_count.setVisibility(View.GONE);
        }
        // The search screen receives only the second url pair, which is the pair callSubList
        // sends.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityDownloadMainSub.this, ActivityDownloadSearch.class);
                intent.putExtra("requestId_value", value1);
                intent.putExtra("requestId_key", key1);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a non-cancelable confirmation dialog for a recognized search term, speaks the message
     * aloud, and after 2000 ms starts listening for a spoken yes or no, which showResults handles
     * while SearchName is set.
     */
    void AlertDailogForSubmit(String msg) {

        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.submit_popup);
        TextView tv_alert = (TextView) dialog1.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);
        speak(msg);
// set the custom dialog components - text, image and button
        recognitionProgressView = (RecognitionProgressView) dialog1.findViewById(R.id.recognition_view);
        final Handler handler = new Handler();
        // The 2000 ms delay keeps listening from starting while the spoken prompt is still being
        // played.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recognitionProgressView.setVisibility(View.VISIBLE);
                speechRecog();
                startRecognition();
                recognitionProgressView.play();
            }
        }, 2000);
        View btn_yes = dialog1.findViewById(R.id.btn_yes);
// if button is clicked, close the custom dialog
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing pending callbacks stops the delayed listening start if yes is tapped
                // within 2000 ms.
                handler.removeCallbacksAndMessages(null);
                if (speechRecognizer != null) {
                    speechRecognizer.cancel();
                }
                recognitionProgressView.stop();
                dialog1.dismiss();
                // SearchName is still set, so this reload sends the term as _search_by_text with
                // _type "search".
                callSubList(key1, value1, 0);
            }
        });
        View dialogButton = dialog1.findViewById(R.id.btn_no);
// if button is clicked, listen again for a new search
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNo();
            }
        });
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog1.getWindow().setBackgroundDrawable(colorDrawable);

        // Not cancelable, so the dialog closes only through the yes/no buttons or a spoken yes/no
        // handled in showResults.
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * Rejects the proposed term: SearchName is cleared so the next utterance is taken as a new
     * term, the animation is pointed back at the activity's view, listening restarts, and dialog1
     * is dismissed. It is reached only after AlertDailogForSubmit has created dialog1.
     */
    void callNo() {
        Constraints.SearchName = "";
        rl_recognition_view.setVisibility(View.VISIBLE);
        recognitionProgressView = (RecognitionProgressView) findViewById(R.id.recognition_view);
        recognitionProgressView.stop();
        recognitionProgressView.play();
        startRecognition();
        speak("Speak now");
        dialog1.dismiss();
    }

    private void requestPermission() {
        // When the system reports that a rationale should be shown, only a toast appears and no
        // request is made on this tap.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            Toast.makeText(this, "Requires RECORD_AUDIO permission", Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSION_CODE);
        }
    }

    /**
     * Binds the current recognizer to the progress view and routes final results to showResults;
     * it has to run again whenever speechRecognizer is replaced so the view uses the new instance.
     * The five colors pair with the five entries of heights.
     */
    void speechRecog() {

        recognitionProgressView.setSpeechRecognizer(speechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                showResults(results);
            }

            @Override
            public void onError(int error) {
                // recreate the recognizer and start listening again
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                }
                // The replacement is assigned to the field, so later calls to startRecognition,
                // the button handlers and onDestroy all act on the new instance.
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(ActivityDownloadMainSub.this);
                recognitionProgressView.setSpeechRecognizer(speechRecognizer);

                startRecognition();
            }
        });
        int[] colors = {
                ContextCompat.getColor(this, R.color.color1),
                ContextCompat.getColor(this, R.color.color2),
                ContextCompat.getColor(this, R.color.color3),
                ContextCompat.getColor(this, R.color.color4),
                ContextCompat.getColor(this, R.color.color5)
        };
        recognitionProgressView.setColors(colors);
        recognitionProgressView.setBarMaxHeightsInDp(heights);
        recognitionProgressView.setCircleRadiusInDp(4);
        recognitionProgressView.setSpacingInDp(2);
        recognitionProgressView.setIdleStateAmplitudeInDp(2);
        recognitionProgressView.setRotationRadiusInDp(15);
        recognitionProgressView.play();

    }

    /**
     * Starts free-form US-English recognition on the current speechRecognizer, asking for 50000 ms
     * as both the minimum input length and the silence length before the input counts as complete.
     */
    private void startRecognition() {
        recognitionProgressView.play();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 50000);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 50000);

        speechRecognizer.startListening(intent);
    }

    @Override
    protected void onDestroy() {
        // Releasing the recognizer and the text-to-speech engine here frees the audio resources
        // they hold once the activity ends.
        super.onDestroy();
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
        }

    }

    private void speak(String textToSpeak) {
        // QUEUE_FLUSH drops any utterance still queued, so a new prompt replaces the previous one
        // instead of waiting behind it.
        mTts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Acts on the first recognition candidate only; the results bundle must contain a non-empty
     * match list, since matches.get(0) is read without checks. Example: saying "brochure" with
     * SearchName empty stores "brochure" and asks "Do you want to search brochure"; saying "yes"
     * next reloads with that term.
     */
    private void showResults(Bundle results) {
        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        if (!matches.get(0).toLowerCase().isEmpty())
            Toast.makeText(getApplicationContext(), matches.get(0).toLowerCase(), Toast.LENGTH_SHORT).show();

        // With a term pending, "yes" or "s" in any case confirms it: the overlay and dialog close
        // and the list reloads from offset 0 with the term.
        if (!Constraints.SearchName.isEmpty() && (!matches.get(0).isEmpty()) && (matches.get(0).toLowerCase().equalsIgnoreCase("yes") || matches.get(0).toLowerCase().equalsIgnoreCase("s"))) {
            rl_recognition_view.setVisibility(View.GONE);
            dialog1.dismiss();
            callSubList(key1, value1, 0);
        } else if (!Constraints.SearchName.isEmpty() && (!matches.get(0).toLowerCase().isEmpty()) && matches.get(0).toLowerCase().equalsIgnoreCase("no")) {
            callNo();
        } else if (Constraints.SearchName.isEmpty() && (!matches.get(0).isEmpty())) {
            rl_recognition_view.setVisibility(View.GONE);
            Constraints.SearchName = matches.get(0);
            AlertDailogForSubmit("Do you want to search " + matches.get(0));
        } else {
            recognitionProgressView.stop();
            recognitionProgressView.play();
            startRecognition();
        }
    }

    /**
     * Builds and sends one page request for the downloads list. offset 0 replaces the list and
     * scrolls to the top, and any other offset appends a page. Search and filter state is read
     * from static Constraints fields that the other screens fill.
     */
    void callSubList(String key, String value, int offset) {
        Offset = offset;
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApi = lanteFenApplication.getLanteFenApi();

        // LinkedHashMap iterates in insertion order; a later put for "_type" changes its value but
        // keeps its original position in that order.
        HashMap<String, String> requestData = new LinkedHashMap<String, String>();
        requestData.put("_deviceid", Constraints.deviceId);
        requestData.put("_userid", Constraints.loginId);
        requestData.put(key, value);
        requestData.put("_offset", String.valueOf(offset));
        // Starts from the previous response's api_type, which is empty before the first success,
        // and may be overridden below.
        requestData.put("_type", type);

        // Consuming the filter flag clears the text and id search fields, and consuming the search
        // flag clears the filter strings, so a freshly applied filter and a freshly applied search
        // each drop the other's leftover criteria.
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
        // Later checks win: a search term or id sets "search", but a non-empty product or filter
        // string then sets "filter". For example, SearchName "x" together with non-empty
        // dataSearchFilters sends _type "filter".
        if (!Constraints.SearchName.isEmpty()) {
            requestData.put("_type", "search");
        }
        if (!Constraints.SearchId.isEmpty()) {
            requestData.put("_type", "search");
        }
        if (!Constraints.dataSearchProduct.isEmpty()) {

            requestData.put("_search_by_products", Constraints.dataSearchProduct);
            requestData.put("_type", "filter");
        }
        if (!Constraints.dataSearchFilters.isEmpty()) {
            requestData.put("_search_filters", Constraints.dataSearchFilters);
            requestData.put("_type", "filter");
        }
        // The three search fields are sent on every request, as empty strings when no search is
        // active.
        requestData.put("_search_by_file_id", Constraints.SearchId);
        requestData.put("_search_by_file_type", Constraints.SearchType);
        requestData.put("_search_by_text", Constraints.SearchName);

        // The timestamp is in seconds; the same value goes to HttpConstant.TimeStamp and to the
        // API call, and HttpConstant.Signature is read right after testApiCall runs on this map.
        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        //START AUTHENTICATION
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(requestData);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        // The stored token under "auth_tocken" is used when present, otherwise an empty string is
        // sent.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }

        Observable<GetDownloadNewSublistData> getDownloadNewSublistDataObservable =
                lanteFenApi.callDownloadMainSubnewList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),
                        token,
                        requestData);

        // The request runs on a new thread and results come back on the Android main thread, which
        // lets the callbacks change views directly.
        getDownloadNewSublistDataObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownloadNewSublistData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps its previous contents, and the filter strings
                        // are cleared so the next load is unfiltered.
                        e.printStackTrace();
                        rl_recognition_view.setVisibility(View.GONE);
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Constraints.dataSearchProduct = "";
                        Constraints.dataSearchFilters = "";
                    }

                    @Override
                    public void onNext(GetDownloadNewSublistData stateMain) {
                        String main;
                        main = stateMain.getSuccess();
                        rl_recognition_view.setVisibility(View.GONE);
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        // A success value of "1" (any case) means the payload is valid; anything
                        // else shows the server's message in a snackbar and leaves the list
                        // untouched.
                        if (main.equalsIgnoreCase("1")) {
                            stateMain1 = stateMain;
                            type = stateMain1.getApi_type();
                            searchCount = stateMain1.getSearch_by_products_count();
                            // downloads_total arrives as a string; a value that is not an integer
                            // makes parseInt throw NumberFormatException.
                            downloadTotal = Integer.parseInt(stateMain1.getDownloads_total());
                            // Only a fresh load replaces the list; pages with a non-zero offset
                            // append after the existing items.
                            if (offset == 0) {
                                getDownloadMainListDownloads.clear();
                            }
                            downloadMainListAdapter.notifyDataSetChanged();
                            getDownloadMainListDownloads.addAll(stateMain1.getDownloads());
                            // A fresh load scrolls back to the top and resets
                            // Constraints.previousTotal to 0, as onCreate does.
                            if (offset == 0) {
                                recycler_view.scrollToPosition(0);
                                Constraints.previousTotal = 0;
                            }
                            downloadMainListAdapter.notifyDataSetChanged();
                            // The no-results label is shown only when the list is empty after the
                            // merge.
                            if (getDownloadMainListDownloads.size() > 0)
                                tv_title_noresult.setVisibility(View.GONE);
                            else
                                tv_title_noresult.setVisibility(View.VISIBLE);
                        } else {
                            String main_req = stateMain.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, main_req);
                        }
                    }
                });

        // This check runs after the subscription, so it decides only whether the loader stays
        // visible or an offline snackbar appears, not whether the request is sent.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    /**
     * Loads the tools list in one request, sending both url pairs with no offset, type or search
     * fields; the response is handled like callSubList's except that downloadTotal is set to a
     * fixed 5.
     */
    void callToolsList(String key, String value, String key1, String value1, int offset) {
        Offset = offset;
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApi = lanteFenApplication.getLanteFenApi();

        HashMap<String, String> requestData = new LinkedHashMap<String, String>();
        requestData.put("_deviceid", Constraints.deviceId);
        requestData.put("_userid", Constraints.loginId);
        // If key equals key1, the second put overwrites the first value.
        requestData.put(key, value);
        requestData.put(key1, value1);

        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        //START AUTHENTICATION
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(requestData);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }

        // A different endpoint with the same response type, so the list merge below matches
        // callSubList's.
        Observable<GetDownloadNewSublistData> getDownloadNewSublistDataObservable = lanteFenApi.callBusinessToolSubnewList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),
                token, requestData);

        getDownloadNewSublistDataObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDownloadNewSublistData>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_recognition_view.setVisibility(View.GONE);
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Constraints.dataSearchProduct = "";
                        Constraints.dataSearchFilters = "";
                    }

                    @Override
                    public void onNext(GetDownloadNewSublistData stateMain) {
                        String main;
                        main = stateMain.getSuccess();
                        rl_recognition_view.setVisibility(View.GONE);
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (main.equalsIgnoreCase("1")) {
                            stateMain1 = stateMain;
                            type = stateMain1.getApi_type();
                            searchCount = stateMain1.getSearch_by_products_count();
                            downloadTotal = 5;

                            // The only call here passes offset 0, so this path replaces the list
                            // and scrolls to the top.
                            if (offset == 0) {
                                getDownloadMainListDownloads.clear();
                            }
                            downloadMainListAdapter.notifyDataSetChanged();
                            getDownloadMainListDownloads.addAll(stateMain1.getDownloads());
                            if (offset == 0) {
                                recycler_view.scrollToPosition(0);
                                Constraints.previousTotal = 0;
                            }
                            downloadMainListAdapter.notifyDataSetChanged();
                            if (getDownloadMainListDownloads.size() > 0)
                                tv_title_noresult.setVisibility(View.GONE);
                            else
                                tv_title_noresult.setVisibility(View.VISIBLE);
                        } else {
                            String main_req = stateMain.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, main_req);
                        }
                    }
                });

        // As in callSubList, this check only controls the loader or the offline snackbar; the
        // request has already been issued.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }

    @Override
    public void onInit(int status) {
        // Once the engine is ready, English is selected; a missing or unsupported language is only
        // logged, so speak calls still go to the engine.
        if (status == TextToSpeech.SUCCESS) {

            int result = mTts.setLanguage(Locale.ENGLISH);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("404", "Language is not available.");
            }

        } else {
            // Initialization failed.
            Log.e("404", "Could not initialize TextToSpeech.");
        }
    }

    /**
     * Parses a link of four '&'-joined key=value pairs, sends them with the device and user ids,
     * and on success saves the whole response as JSON in preferences before starting
     * DownloadAllService.
     */
    public void callDownloaddAllink(String url_api) {
        String url = url_api;

        // the link holds four key=value pairs separated by '&'
        String[] parts = url.split("&", 2);

        String param1 = parts[0];
        String param2 = parts[1];

        String[] subparts1 = param1.split("=");

        String key = subparts1[0];
        String value = subparts1[1];

        String[] subparts2 = param2.split("&", 2);

        param1 = subparts2[0];
        param2 = subparts2[1];

        String[] subparts11 = param1.split("=");

        String key11 = subparts11[0];
        String value11 = subparts11[1];

        // Only the first two pieces are used, so a fifth pair is ignored; fewer than four pairs
        // throws ArrayIndexOutOfBoundsException.
        String[] subparts22 = param2.split("&");

        param1 = subparts22[0];
        param2 = subparts22[1];

        String[] subparts2233 = param1.split("=");

        String key222 = subparts2233[0];
        String value222 = subparts2233[1];

        // Only the text between the first and second '=' is kept, so "k=a=b" yields value "a".
        String[] subparts22333 = param2.split("=");

        String key2333 = subparts22333[0];
        String value2333 = subparts22333[1];

        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LanteFenApplication lanteFenApplication = (LanteFenApplication) appCompatActivity.getApplicationContext();
        LanteFenApis lanteFenApi = lanteFenApplication.getLanteFenApi();

        // Unlike the list calls, no offset, type or search fields are added; the signing and token
        // steps that follow are the same.
        HashMap<String, String> requestData = new LinkedHashMap<String, String>();
        requestData.put("_deviceid", Constraints.deviceId);
        requestData.put("_userid", Constraints.loginId);
        requestData.put(key, value);
        requestData.put(key11, value11);
        requestData.put(key222, value222);
        requestData.put(key2333, value2333);

        Long tsLong = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(tsLong);

        //START AUTHENTICATION
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(requestData);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String token = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            token = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            token = "";
        }

        Observable<DownloadAllToolDataResponse> getDownloadNewSublistDataObservable = lanteFenApi.callDownloadAllList("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(tsLong),
                token, requestData);

        getDownloadNewSublistDataObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadAllToolDataResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_recognition_view.setVisibility(View.GONE);
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        Constraints.dataSearchProduct = "";
                        Constraints.dataSearchFilters = "";
                    }

                    @Override
                    public void onNext(DownloadAllToolDataResponse stateMain) {
                        String main;
                        main = stateMain.getSuccess();
                        rl_recognition_view.setVisibility(View.GONE);
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                        if (main.equalsIgnoreCase("1")) {

                            // The JSON is written under "download_data_tool" before startService
                            // is called, so it is already stored when the service is asked to
                            // start.
                            Gson gson = new Gson();
                            String jsonPredictionData = gson.toJson(stateMain);
                            prefs.setPreferencesString(context, "download_data_tool", jsonPredictionData);

                            startService(new Intent(context, DownloadAllService.class));
                        } else {
                            String main_req = stateMain.getResponse_msg();
                            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, main_req);
                        }
                    }
                });

        // Same post-subscription check: it affects only the loader or the offline snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(getApplicationContext(), cl_schedule_training, "check internet connection");
        }
    }
}
