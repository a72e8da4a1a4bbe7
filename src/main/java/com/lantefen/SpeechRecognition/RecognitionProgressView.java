package com.lantefen.SpeechRecognition;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Coloured bars that show a speech recognizer at work. It listens to the recognizer itself and
 * passes every callback on to the listener set with setRecognitionListener. While playing, the
 * bars bob gently; while the user speaks they grow with the loudness (RmsAnimator); after speech
 * ends they circle the centre until a result or an error arrives.
 */
public class RecognitionProgressView extends View implements RecognitionListener {
    private static final int IDLE = 0, SPEAKING = 1, ROTATING = 2;

    private final List<RecognitionBar> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int[] colors = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};
    private int[] barMaxHeights = {20, 20, 20, 20, 20};
    private int circleRadius, spacing, idleAmplitude, rotationRadius;
    private RecognitionListener recognitionListener;
    private RmsAnimator rmsAnimator;
    private boolean playing;
    private int state = IDLE;
    private long startTime;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        circleRadius = dp(5);
        spacing = dp(11);
        idleAmplitude = dp(3);
        rotationRadius = dp(25);
    }

    private int dp(int value) {
        return (int) (value * density);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        barMaxHeights = heights;
        bars.clear();
    }

    public void setCircleRadiusInDp(int radius) {
        circleRadius = dp(radius);
        bars.clear();
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = dp(spacing);
        bars.clear();
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitude = dp(amplitude);
    }

    public void setRotationRadiusInDp(int radius) {
        rotationRadius = dp(radius);
    }

    public void play() {
        playing = true;
        state = IDLE;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stop() {
        playing = false;
        state = IDLE;
        if (rmsAnimator != null) {
            rmsAnimator.stop();
            rmsAnimator = null;
        }
        invalidate();
    }

    private void initBars() {
        bars.clear();
        int count = barMaxHeights.length;
        int width = count * circleRadius * 2 + (count - 1) * spacing;
        int x = getWidth() / 2 - width / 2 + circleRadius;
        for (int i = 0; i < count; i++) {
            bars.add(new RecognitionBar(x, getHeight() / 2, circleRadius, dp(barMaxHeights[i])));
            x += circleRadius * 2 + spacing;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.isEmpty()) {
            initBars();
        }
        double t = (System.currentTimeMillis() - startTime) / 150.0;
        if (state == SPEAKING && rmsAnimator != null) {
            rmsAnimator.animate();
        }
        for (int i = 0; i < bars.size(); i++) {
            RecognitionBar bar = bars.get(i);
            int dx = 0, dy = 0;
            if (playing && state == IDLE) {
                dy = (int) (Math.sin(t + i) * idleAmplitude);
            } else if (playing && state == ROTATING) {
                double angle = t / 2 + i * 2 * Math.PI / bars.size();
                dx = (int) (getWidth() / 2 + Math.cos(angle) * rotationRadius) - bar.x;
                dy = (int) (getHeight() / 2 + Math.sin(angle) * rotationRadius) - bar.y;
            }
            paint.setColor(colors[i % colors.length]);
            canvas.drawRoundRect(bar.rect(dx, dy), circleRadius, circleRadius, paint);
        }
        if (playing) {
            invalidate();
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (recognitionListener != null) recognitionListener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        if (bars.isEmpty()) {
            initBars();
        }
        state = SPEAKING;
        rmsAnimator = new RmsAnimator(bars);
        rmsAnimator.start();
        if (recognitionListener != null) recognitionListener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        if (rmsAnimator != null) rmsAnimator.onRmsChanged(rmsdB);
        if (recognitionListener != null) recognitionListener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (recognitionListener != null) recognitionListener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        if (rmsAnimator != null) {
            rmsAnimator.stop();
            rmsAnimator = null;
        }
        state = ROTATING;
        if (recognitionListener != null) recognitionListener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        state = IDLE;
        if (recognitionListener != null) recognitionListener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        state = IDLE;
        if (recognitionListener != null) recognitionListener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (recognitionListener != null) recognitionListener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (recognitionListener != null) recognitionListener.onEvent(eventType, params);
    }
}
