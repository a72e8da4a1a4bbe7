package com.lantefen.crop;

/**
 * Shared values of the testimonial screens. VideoCatId holds the video testimonial categories
 * chosen last, as comma-separated ids ("" for none); the video upload sends it as _category.
 */
public class Constants {

    public static String VideoCatId = "";
}
