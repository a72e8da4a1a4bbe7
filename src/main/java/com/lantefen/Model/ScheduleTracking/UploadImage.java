package com.lantefen.Model.ScheduleTracking;

import android.graphics.Bitmap;

/** One picture slot of the attendance upload list; image is null for an empty slot. */
public class UploadImage {

    private Bitmap image;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
