/*
 * Offers the user a choice between upgrading the app and skipping. onCreate reads version,
 * show_popup, email, mobile number and a popup data list from the launching intent. Upgrade opens
 * the app's store page through an ACTION_VIEW intent and leaves this screen open. Skip finishes
 * this screen and opens either the advert screen, passing the popup data and contact details on,
 * or MainActivity.
 */
package com.lantefen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Model.AdwertiseNewGetDataPopup_data;
import com.lantefen.Model.VersionUpdatePopup_data_images;

import java.io.Serializable;
import java.util.List;

public class ActivityUpdateVersion extends AppCompatActivity implements View.OnClickListener {

    double version;
    TextView tv_version;
    String show_popup, email, mobNo;
    List<VersionUpdatePopup_data_images> dataImages;
    List<AdwertiseNewGetDataPopup_data> versionPopupData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_version);

        versionPopupData = (List<AdwertiseNewGetDataPopup_data>) getIntent().getSerializableExtra("popup_data_obj");

        tv_version = findViewById(R.id.tv_version);
        findViewById(R.id.tv_upgrade).setOnClickListener(this);
        findViewById(R.id.tv_skip).setOnClickListener(this);

        // Assumes the intent carries extras; getExtras() is called without a null check.
        version = getIntent().getExtras().getDouble("version");
        show_popup = getIntent().getExtras().getString("show_popup");
        email = getIntent().getExtras().getString("_email");
        mobNo = getIntent().getExtras().getString("_mobile");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_upgrade:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lantefen"));
                startActivity(intent);
                break;

            case R.id.tv_skip:
                // A show_popup of "1", compared without regard to case, routes to
                // ActivityAdvertiseWanner. Any other value goes to MainActivity.
                if(show_popup.equalsIgnoreCase("1")){
                    Intent adwatizeW = new Intent(ActivityUpdateVersion.this, ActivityAdvertiseWanner.class);
                    // The list is cast to Serializable so it can be put back into the extra under
                    // the same "popup_data_obj" key it was read from.
                    adwatizeW.putExtra("popup_data_obj", (Serializable) versionPopupData);
                    adwatizeW.putExtra("_email", email);
                    adwatizeW.putExtra("_mobile", mobNo);
                    startActivity(adwatizeW);
                    finish();
                }else {
                    startActivity(new Intent(ActivityUpdateVersion.this, MainActivity.class));
                    finish();
                }
                break;
        }
    }
}
