package com.lantefen.SpeechRecognition;

import android.graphics.RectF;

/**
 * One bar of RecognitionProgressView: its centre, its round-end radius and its current and largest
 * height. At rest a bar is a circle (height 2 * radius).
 */
public class RecognitionBar {
    final int x;
    final int y;
    final int radius;
    final int maxHeight;
    int height;
    final RectF rect = new RectF();

    RecognitionBar(int x, int y, int radius, int maxHeight) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.maxHeight = maxHeight;
        this.height = radius * 2;
    }

    /** Places the bar's rectangle at (x, y + dy), centred, with its current height. */
    RectF rect(int dx, int dy) {
        rect.set(x + dx - radius, y + dy - height / 2f, x + dx + radius, y + dy + height / 2f);
        return rect;
    }
}
