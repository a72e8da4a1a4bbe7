package com.lantefen.SpeechRecognition;

/**
 * Grows one bar with the loudness the recognizer reports: each animate step moves its height a
 * quarter of the way toward the height for the last rmsdB (0 dB or less gives the resting circle,
 * 10 dB or more the bar's largest height).
 */
public class BarRmsAnimator implements BarParamsAnimator {
    private final RecognitionBar bar;
    private float target;
    private boolean running;

    public BarRmsAnimator(RecognitionBar bar) {
        this.bar = bar;
        this.target = bar.radius * 2;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
        bar.height = bar.radius * 2;
    }

    @Override
    public void animate() {
        if (running) {
            bar.height += (int) ((target - bar.height) / 4);
        }
    }

    public void onRmsChanged(float rmsdB) {
        float level = Math.max(0, Math.min(rmsdB, 10)) / 10f;
        target = bar.radius * 2 + (bar.maxHeight - bar.radius * 2) * level;
    }
}
