package com.lantefen.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. Each check returns true when every permission of its group is
 * granted; otherwise it asks the activity for the missing ones under request code 201 (the code
 * the screens' onRequestPermissionsResult handle) and returns false.
 */
public class MPermission {

    public static final int REQUEST_CODE = 201;

    Activity activity;

    public MPermission(Activity activity) {
        this.activity = activity;
    }

    /** The group InviteFriendFragment's result handler checks. */
    public boolean checkMultiplePermission() {
        return check(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    public boolean checkMultiplePermissionContacts() {
        return check(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    public boolean checkMultiplePermissionCallPhone() {
        return check(Manifest.permission.CALL_PHONE);
    }

    /** The voice assistant's microphone (MainActivity's drawer). */
    public boolean checkPermissionRecordAudio() {
        return check(Manifest.permission.RECORD_AUDIO);
    }

    private boolean check(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
