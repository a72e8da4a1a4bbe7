package com.lantefen.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.lantefen.R;
import com.lantefen.Ui.ScalingUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture whose file path arrives in the "ACTION" extra to the centred square the
 * profile picture shows, 600 x 600 like a camera picture. Done saves it as a JPEG and returns
 * result code 3 with its path in "image-path"; a picture that can't be read or saved returns
 * RESULT_CANCELED with "error_msg"; Cancel returns no data.
 */
public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int RESULT_CROPPED = 3;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        String path = getIntent().getStringExtra("ACTION");
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            fail("Unable to read the selected image.");
            return;
        }
        bitmap = ScalingUtilities.createScaledBitmap(bitmap, 600, 600, ScalingUtilities.ScalingLogic.CROP);
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(bitmap);
        findViewById(R.id.btn_crop_done).setOnClickListener(this);
        findViewById(R.id.btn_crop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_crop_cancel) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File dir = new File(getFilesDir(), "lantefen_images");
        dir.mkdirs();
        File file = new File(dir, "Image-crop.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            fail("Unable to save the cropped image.");
            return;
        }
        setResult(RESULT_CROPPED, new Intent().putExtra("image-path", file.getAbsolutePath()));
        finish();
    }

    private void fail(String message) {
        setResult(RESULT_CANCELED, new Intent().putExtra("error_msg", message));
        finish();
    }
}
