package com.lantefen.CustomQrCodeScanner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Asks a barcode-scanner app for one scan and reads its answer back in onActivityResult.
 */
public class IntentIntegrator {

    public static final int REQUEST_CODE = 0xc0de;
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    public static final String EXTRA_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private String prompt;
    private boolean orientationLocked = true;
    private int cameraId = -1;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setOrientationLocked(boolean orientationLocked) {
        this.orientationLocked = orientationLocked;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void initiateScan() {
        Intent intent = new Intent(ACTION_SCAN);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("PROMPT_MESSAGE", prompt);
        intent.putExtra("SCAN_ORIENTATION_LOCKED", orientationLocked);
        if (cameraId >= 0) {
            intent.putExtra("SCAN_CAMERA_ID", cameraId);
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No scanner app is installed to handle the request.
        }
    }

    /**
     * The scan's result, with null contents when it was cancelled; null when the result is not
     * the scanner's.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new IntentResult(intent.getStringExtra(EXTRA_RESULT));
        }
        return new IntentResult(null);
    }
}
