package com.lantefen;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.lantefen.Adapter.PlmAdapter;
import com.lantefen.Adapter.ProspectAdapter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Fragment.IncentiveReportFragment;
import com.lantefen.Fragment.UncategorizedFragment;
import com.lantefen.Fragment.WeeklyBonusFragment;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.PlmPhase;
import com.lantefen.Model.PlmStage;
import com.lantefen.Model.SyncContactModel;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.MPermission;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class ProspectActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerView_prospects_user;
    ProspectAdapter prospectAdapter;
    PlmAdapter plmAdapter;
    TextView txt_sync_contact;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_training;
    TabLayout tab_syncontact;

    AppCompatActivity appCompatActivity = this;
    AppCompatActivity appCompatActivity1 = this;
    Context context = this;
    ProgressDialog prgDialog;
    ArrayList<PlmPhase> plmphaselist;
    ArrayList<PlmStage> stageList;

    String total_contact = "";
    List<ConatctsProspect> contactList;
    List<ConatctsProspect> contactListSend;

    JsonArray jsonArray;
    JsonArray jsContactArray;
    JsonArray jsContactArraySend;

    Prefs prefs;
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    Dialog dialog;
    ProgressBar progress;
    TextView txt_sync;
    private ProgressBar progressBar;
    private int progressStatus = 0;
    private int progressMax = 0;
    private Handler handler = new Handler();
    /**
     * Half-open window [first_index, last_index) of 50 contacts for the next batch. Both ends
     * always move together.
     */
    int first_index = 0;
    int last_index=50;

    String tab_title1,tab_title2,tab_title3,tab_title4;
    String id1,id2,id3,id4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prospects);
        recyclerView_prospects_user = (RecyclerView) findViewById(R.id.prospects_recylerview);
        txt_sync_contact = (TextView) findViewById(R.id.txt_sync_contact);
        rl_LoaderSecondStepAddNew = (RelativeLayout) findViewById(R.id.rl_LoaderSecondStepAddNew);
        cl_schedule_training = (CoordinatorLayout) findViewById(R.id.cl_schedule_training);
        tab_syncontact = (TabLayout) findViewById(R.id.tab_syncontact);


        ///////////////Toolbar///////////////////////////
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Prospects");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");

        }

        /////////////////////////////////////////////
        prefs= new Prefs();

        tab_title1=getIntent().getStringExtra("title1");
        tab_title2=getIntent().getStringExtra("title2");
        tab_title3=getIntent().getStringExtra("title3");
        tab_title4=getIntent().getStringExtra("title4");

        id1=getIntent().getStringExtra("id1");
        id2=getIntent().getStringExtra("id2");
        id3=getIntent().getStringExtra("id3");
        id4=getIntent().getStringExtra("id4");



        setPermission();
        txt_sync_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(total_contact, contactList);
            }
        });

        //for TAB
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tab_syncontact.setupWithViewPager(viewPager);
        tab_syncontact.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void setPermission() {
        MPermission mPermission = new MPermission(ProspectActivity.this);
        // On API 23 and up, fetching starts here only if the contact permissions are already
        // granted. Otherwise it starts from onRequestPermissionsResult once they are granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (mPermission.checkMultiplePermissionContacts()) {


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new DownloadWebPageTask().execute();
                    }
                }, 500);

            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new DownloadWebPageTask().execute();
                }
            }, 500);
        }

    }


    @Override
    public void onClick(View view) {

        view.getId();

    }


    /**
     * Runs on the DownloadWebPageTask background thread. It replaces contactList with a fresh list
     * on every call. If the device has no contacts, the list is empty and total_contact is "0".
     */
    public void FetchtingContacts() {
        String phoneNumber = null;
        String name = null;


        Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
        String _ID = ContactsContract.Contacts._ID;
        String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
        String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;

        Uri PhoneCONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String Phone_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
        String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;

        ContentResolver contentResolver = appCompatActivity.getContentResolver();
        Cursor cursor = contentResolver.query(CONTENT_URI, null, null, null, null);

        // Loop for every contact in the phone
        if (cursor.moveToFirst()) {
            contactList = new ArrayList<ConatctsProspect>();
            contactList.clear();
            do {

                String contact_id = cursor.getString(cursor.getColumnIndex(_ID));

                int hasNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex(HAS_PHONE_NUMBER)));

                // Contacts without a phone number are skipped. For the rest, only the first phone
                // row is used, because of the break below.
                if (hasNumber > 0) {

                    // Query the phone numbers of the contact and take the first one
                    Cursor phoneCursor = appCompatActivity.getContentResolver().query(PhoneCONTENT_URI, null, Phone_CONTACT_ID + " = ?", new String[]{contact_id}, null);

                    while (phoneCursor.moveToNext()) {

                        phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NUMBER));
                        name = phoneCursor.getString(phoneCursor.getColumnIndex(DISPLAY_NAME));
                        String photo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));

                        ConatctsProspect _contact = new ConatctsProspect();
                        _contact.set_name(name);
                        _contact.set_mobile(phoneNumber);
                        contactList.add(_contact);


                        break;

                    }
                    phoneCursor.close();

                }
            } while (cursor.moveToNext());
        } else {
            contactList = new ArrayList<ConatctsProspect>();
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        // jsContactArray is taken before sorting, so it keeps provider order. The batches sent
        // later come from the list after it is sorted by name.
        jsContactArray = gson.toJsonTree(contactList).getAsJsonArray();

        total_contact = String.valueOf(contactList.size());
        Collections.sort(contactList, new Comparator<ConatctsProspect>() {
            public int compare(ConatctsProspect v1, ConatctsProspect v2) {
                return v1.get_name().compareToIgnoreCase(v2.get_name());
            }
        });

    }

    private void showDialog(final String message, final List<ConatctsProspect> _contactList) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_pros_sync_dialog);
        progress = (ProgressBar) dialog.findViewById(R.id.progressBar);
        Drawable progressDrawable = progress.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        progress.setProgressDrawable(progressDrawable);
        // The first batch is built only while the window is still at 0. If the dialog is reopened
        // later, it keeps sending the current batch from the last success.
        if(first_index==0){
            progressMax = 50;
            jsonArray = createNewArraylist(_contactList,first_index,last_index);
        }
        txt_sync = (TextView) dialog.findViewById(R.id.txt_sync);
        // message is the decimal count written by FetchtingContacts, and it also bounds the send
        // loop.
        progress.setMax(Integer.parseInt(message));
        // Start lengthy operation in a background thread
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus < Integer.parseInt(message)) {
                    // Show the current range and send the current batch
                    handler.post(new Runnable() {
                        public void run() {
                            txt_sync.setText("Syncronising Contact   " + progressStatus+"-"+progressMax);
                            callhitApi(jsonArray);

                        }

                    });
                    try {
                        // Sleep for 5 seconds between batches
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }

        }).start();
        TextView txt_total = (TextView) dialog.findViewById(R.id.txt_total);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_total.setText("Total Contacts   " + message);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wlmp.x = -500;
        // Only img_cancel can close the dialog.
        dialog.setCancelable(false);
        dialog.show();

    }

    private void callhitApi(JsonArray jsonArray) {
        rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

        Constraints.deviceId = android.provider.Settings.Secure.getString(appCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        LanteFenApis lanteFenApis = ((LanteFenApplication) appCompatActivity.getApplicationContext()).getLanteFenApi();
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_contacts", jsonArray.toString());

        // The timestamp is in seconds. The same value goes into HttpConstant.TimeStamp and into
        // the request header, so both must come from this one reading.
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        HttpConstant.TimeStamp = String.valueOf(currentTimeStamp);

        // The map must be complete before testApiCall gets it. HttpConstant.Signature is read only
        // after this call, so keep this order. LinkedHashMap keeps the keys in the order they were
        // put.
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        String authToken;
        // If no token is stored, an empty string is sent instead of null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            authToken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            authToken = "";
        }


        lanteFenApis.callSyncContact("API_KEY_PLACEHOLDER", HttpConstant.Signature, String.valueOf(currentTimeStamp), authToken, hashMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyncContactModel>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(SyncContactModel syncContactModel) {
                        if(syncContactModel.getSuccess().equalsIgnoreCase("1")){
                            Toast.makeText(appCompatActivity,syncContactModel.getResponse_msg(),Toast.LENGTH_SHORT).show();
                            // The send window moves by 50 only when the server answers success
                            // "1". After an error or another code the same batch is posted again
                            // on the next 5-second tick.
                            first_index+=50;
                            last_index+=50;
                            // These numbers only drive the label and the bar. With 120 contacts:
                            // after the first success status is 51 and max is 101. After the
                            // second, status is 102 and max is capped to 120. After the third,
                            // status 153 is capped to 120, which ends the send loop in showDialog.
                            progressStatus+=51;
                            progressMax=progressStatus+50;
                            if(progressMax>contactList.size()){
                                progressMax=contactList.size();
                            }
                            if(progressStatus>contactList.size()){
                                progressStatus=contactList.size();
                                progress.setProgress(progressMax);

                            }else{
                                progress.setProgress(progressStatus);
                            }
                            ProspectActivity.this.jsonArray = createNewArraylist(contactList,first_index,last_index);
                        }

                        rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                    }
                });

        // The request is already subscribed by this point. This check only shows either the loader
        // or a snackbar.
        if (Utils.isInternetConnected(context)) {
            rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(appCompatActivity.getApplicationContext(), cl_schedule_training, "check internet connection");
        }


    }

    public JsonArray createNewArraylist(List<ConatctsProspect> contactList, int first_index,int last_index){

        JsonArray jsonArray = new JsonArray();
        int totalListsize=contactList.size();
        // The last batch may hold fewer than 50 contacts
        List<ConatctsProspect> contactListSend=contactList.subList(Math.min(first_index,totalListsize),Math.min(last_index,totalListsize));
        GsonBuilder gsonBuilder1 = new GsonBuilder();
        Gson gson1 = gsonBuilder1.create();
        JsonArray jsContactArraySend = gson1.toJsonTree(contactListSend).getAsJsonArray();



        jsonArray=jsContactArraySend;

        Log.e("jsonarraysend", jsonArray.toString());
        Log.e("jsonarraysendsize", jsonArray.size() + "");
        return jsonArray;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // method to handle back press on tool bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    // view Pager setup;
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Four tabs are always added, in this order. The titles and ids come from intent extras
        // and are null when an extra is missing.
        adapter.addFragment(new IncentiveReportFragment(), tab_title1,id1);
        adapter.addFragment(new WeeklyBonusFragment(), tab_title2,id2);
        adapter.addFragment(new WeeklyBonusFragment(), tab_title3,id3);
        adapter.addFragment(new UncategorizedFragment(), tab_title4,id4);

        viewPager.setAdapter(adapter);

        // Opens on the tab given by "ARG_PAGE", or the first tab if that extra is missing.
        int page = getIntent().getIntExtra("ARG_PAGE", 0);
        viewPager.setCurrentItem(page);


    }



    /**
     * The three lists are kept parallel by addFragment, so a position indexes the same tab in each
     * list.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<String> mFragmentTitleIdList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title,String title_id) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            mFragmentTitleIdList.add(title_id);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }


    }

    /**
     * The progress dialog is not cancelable, so the user waits until the contact list is built.
     * The sync button reads that list.
     */
    private class DownloadWebPageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prgDialog = new ProgressDialog(appCompatActivity1);
            prgDialog.setMessage("Please wait while fetching contacts...");
            prgDialog.setCancelable(false);
            prgDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            FetchtingContacts();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            prgDialog.dismiss();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MPermission.REQUEST_CODE: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_CONTACTS, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for both permissions
                    if (perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                            ) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new DownloadWebPageTask().execute();
                            }
                        }, 500);
                        //else any one or both the permissions are not granted
                    } else {
                        Log.d("", "Some permissions are not granted ask again ");
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            showDialogOK("Permission required for this app", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both buttons share this listener, and only OK asks for the
                                    // permissions again.
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            setPermission();
                                            break;
                                    }
                                }
                            });
                        }
                        else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }

            break;
        }
    }
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }



}
