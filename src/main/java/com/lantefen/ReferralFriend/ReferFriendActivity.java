package com.lantefen.ReferralFriend;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.MPermission;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The referral home, opened from MainActivity's drawer: the referral text of refer_a_friend.php,
 * the member's referrals (MyEarning), and the invite button, which reads the phone's contacts and
 * opens InviteFriendFragment with them and the referral values.
 */
public class ReferFriendActivity extends AppCompatActivity {

    TextView tv_referral_text;
    GetRefferalData referral = new GetRefferalData();
    Prefs prefs = new Prefs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        tv_referral_text = (TextView) findViewById(R.id.tv_referral_text);
        findViewById(R.id.btn_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invite();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_referrals, new MyEarning()).commit();
        }
        callGetRefferalApi();
    }

    void callGetRefferalApi() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        String time = String.valueOf(System.currentTimeMillis() / 1000L);
        HttpConstant.TimeStamp = time;
        new AuthenticationClass(this).testApiCall(params);
        String token = prefs.getPreferencesString(this, "auth_tocken");
        ((LanteFenApplication) getApplication()).getLanteFenApi()
                .callGetRefferalApi("YOUR_API_KEY", HttpConstant.Signature, time, token == null ? "" : token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetRefferalData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ReferFriendActivity.this, "Low or no internet connection!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetRefferalData data) {
                        if ("1".equals(data.getSuccess())) {
                            referral = data;
                            tv_referral_text.setText(data.getReferral_text());
                        } else {
                            Toast.makeText(ReferFriendActivity.this, data.getResponse_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /** Reads the contacts once READ_CONTACTS is granted; otherwise onRequestPermissionsResult comes back here. */
    void invite() {
        if (!new MPermission(this).checkMultiplePermissionContacts()) {
            return;
        }
        ArrayList<ConatctsPojo> contacts = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // DraftAdapter draws the name's first letter, so a contact without a name shows its number.
                contacts.add(new ConatctsPojo(name == null || name.isEmpty() ? number : name, number));
            }
            cursor.close();
        }
        if (contacts.isEmpty()) {
            Toast.makeText(this, "No contacts found", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, InviteFriendFragment.class);
        intent.putParcelableArrayListExtra("list", contacts);
        intent.putExtra("referaltext", referral.getReferral_text());
        intent.putExtra("referralsCode", referral.getReferral_code());
        intent.putExtra("referralspoints", referral.getReferral_points());
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MPermission.REQUEST_CODE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            invite();
        }
    }
}
