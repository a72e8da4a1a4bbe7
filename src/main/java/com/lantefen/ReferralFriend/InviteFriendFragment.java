/*
 * Shows the contacts passed in the "list" extra as a searchable, checkable list and hands the
 * referral text, points and code from the intent to DraftAdapter.SubmitData when the invite button
 * is pressed. onCreate reads the extras, wires every listener and sets the layout manager, but the
 * adapter is built only in setData. setData runs only when MPermission.checkMultiplePermission
 * reports success, either straight from onCreate or later through onRequestPermissionsResult and
 * setPermission. Until then draftAdapter is null, which is why the search, invite and select-all
 * handlers test it before use. The select-all checkbox and the select_all text both set the check
 * flag on every ConatctsPojo in contactList and mirror it in the shared static
 * HttpConstant.isCheck.
 */
package com.lantefen.ReferralFriend;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantefen.Http.HttpConstant;
import com.lantefen.R;
import com.lantefen.Utility.MPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendFragment extends AppCompatActivity {

    RecyclerView recyclerView;
    EditText edSearch;
    ImageView search_icon, back;
    List<ConatctsPojo> contactList1 = new ArrayList<>();
    List<ConatctsPojo> contactList = new ArrayList<>();
    /**
     * Null until setData runs, so any handler that touches it must check for null first.
     */
    DraftAdapter draftAdapter;
    TextView total_contacts, select_all;
    CheckBox checkbox_select_all;
    Button invite_btn;
    Context context = this;
    String totalPoints;
    ProgressDialog prgDialog;
    String totalvalue;
    Dialog dialog;
    String referaltext, referralspoints, referralCode;
    /**
     * Toggle state for the select_all text: true means the next tap selects every contact, false
     * means the next tap clears them.
     */
    boolean selectAllActive = true;
    CoordinatorLayout cl_invite_friend;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.invite_friend);

        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        edSearch = (EditText) findViewById(R.id.et_search_yx);
        search_icon = (ImageView) findViewById(R.id.search_icon);
        back = (ImageView) findViewById(R.id.back);
        total_contacts = (TextView) findViewById(R.id.total_contacts);
        checkbox_select_all = (CheckBox) findViewById(R.id.checkbox_select_all);
        select_all = (TextView) findViewById(R.id.select_all);
        invite_btn = (Button) findViewById(R.id.invite_btn);
        cl_invite_friend = (CoordinatorLayout) findViewById(R.id.cl_invite_friend);

        search_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reveals the hidden search field, gives it focus and forces the soft keyboard up
                // so the user can type at once.
                edSearch.setVisibility(View.VISIBLE);
                edSearch.requestFocus();
                edSearch.performClick();
                edSearch.setCursorVisible(true);
                openKeybord();

            }
        });

        invite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before permissions let setData build the adapter, pressing invite does nothing.
                if (draftAdapter != null) {
                    draftAdapter.SubmitData(referaltext, referralspoints, referralCode);
                }

            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (draftAdapter != null) {
                    // Each keystroke refilters with the whole current text rather than the changed
                    // fragment, so deleting characters widens the result again.
                    draftAdapter.getFilter().filter(edSearch.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Intent intent = getIntent();
        // These three strings are only stored here and passed unchanged to SubmitData;
        // InviteFriendSuccess sends the same three keys when it reopens this screen.
        referaltext = intent.getExtras().getString("referaltext");
        referralspoints = intent.getExtras().getString("referralspoints");
        referralCode = intent.getExtras().getString("referralsCode");


        ArrayList<ConatctsPojo> myList = getIntent().<ConatctsPojo>getParcelableArrayListExtra("list");

        // contactList is assigned only when "list" holds at least one contact; otherwise it stays
        // an empty list. setData and both select-all handlers call contactList.size().
        if (myList != null && myList.size() > 0) {

            contactList = getIntent().getParcelableArrayListExtra("list");

        }

        // The checkbox sets or clears every contact's flag and HttpConstant.isCheck, but it does
        // not change selectAllActive, so the checkbox and the select_all text keep separate toggle
        // states.
        checkbox_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    HttpConstant.isCheck = true;

                    for (int i = 0; i < contactList.size(); i++) {
                        contactList.get(i).setCheck(true);
                        // The colour is set inside the loop, so with zero contacts the loop body
                        // never runs and the text colour stays as it was.
                        select_all.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                    // Rebinding all rows is needed because the flags were changed on the data, not
                    // on the views.
                    if (draftAdapter != null) draftAdapter.notifyDataSetChanged();
                } else {
                    HttpConstant.isCheck = false;
                    for (int i = 0; i < contactList.size(); i++) {
                        contactList.get(i).setCheck(false);
                    }
                    if (draftAdapter != null) draftAdapter.notifyDataSetChanged();

                }


            }
        });

        // First tap selects all and flips selectAllActive to false; the next tap clears every
        // flag, flips it back and restores the grey text colour.
        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectAllActive) {
                    selectAllActive = false;

                    HttpConstant.isCheck = true;

                    for (int i = 0; i < contactList.size(); i++) {
                        contactList.get(i).setCheck(true);
                        select_all.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                    if (draftAdapter != null) draftAdapter.notifyDataSetChanged();

                } else {
                    selectAllActive = true;
                    HttpConstant.isCheck = false;
                    for (int i = 0; i < contactList.size(); i++) {
                        contactList.get(i).setCheck(false);
                    }
                    select_all.setTextColor(getResources().getColor(R.color.tabTextGray));
                    if (draftAdapter != null) draftAdapter.notifyDataSetChanged();

                }

            }
        });

        // The layout manager is set here even though the adapter may not be attached until
        // permissions are granted.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden through the focused view's window token; if nothing has
                // focus there is no token to use and the step is skipped.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                onBackPressed();

            }
        });

        // If permissions are not yet in place the list is left unpopulated here and can be filled
        // later from onRequestPermissionsResult.
        if (new MPermission(this).checkMultiplePermission()) {
            setData();
        }

    }

    private void openKeybord() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }


    /**
     * Builds a fresh adapter over contactList and shows its size, e.g. 12 contacts gives the label
     * "12 CONTACTS" and an empty list gives "0 CONTACTS".
     */
    void setData() {

        draftAdapter = new DraftAdapter(contactList, context, this, cl_invite_friend);
        recyclerView.setAdapter(draftAdapter);
        total_contacts.setText(contactList.size() + " " + "CONTACTS");

    }

    public static void callFacebookLogout(Context context) {


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for MPermission's request code are handled; all others are ignored.
        if (requestCode == MPermission.REQUEST_CODE) {

            // Each of the eight permissions is preset to 0, which equals
            // PackageManager.PERMISSION_GRANTED, so a permission missing from this result counts
            // as granted in the check below; presetting also keeps the unboxing in that check from
            // meeting a null.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.CAMERA, 0);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
            perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);
            perms.put(Manifest.permission.CALL_PHONE, 0);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.READ_CONTACTS, 0);
            perms.put(Manifest.permission.WRITE_CONTACTS, 0);

            // Fill with results
            if (grantResults.length > 0) {
                // Returned results overwrite the presets; permissions outside the eight are stored
                // too but never checked.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);

                }
                // Only when all eight are granted does setPermission run, which rechecks through
                // MPermission before filling the list.
                if (perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    setPermission();
                } else if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS))
                        || (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))) {

                    // When a rationale should be shown, the user is asked; OK retries through
                    // setPermission and Cancel does nothing. If no rationale applies, nothing
                    // happens and the list stays empty.
                    showDialogOK("Permission required for this app",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            setPermission();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Rechecks with MPermission instead of relying on the grant result alone, so setData runs only
     * when that check passes.
     */
    private void setPermission() {
        if (new MPermission(this).checkMultiplePermission()) {
            setData();
        }
    }


}
