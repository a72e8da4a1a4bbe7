/*
 * Fans out start, stop, animate and RMS updates to one BarRmsAnimator per recognition bar, in list
 * order.
 */
package com.lantefen.SpeechRecognition;

import java.util.ArrayList;
import java.util.List;

public class RmsAnimator implements BarParamsAnimator {

    /**
     * Filled once in the constructor, one entry per bar; later calls reach only these.
     */
    private final List<BarRmsAnimator> barAnimators = new ArrayList<>();

    public RmsAnimator(final List<RecognitionBar> bars) {
        for (final RecognitionBar bar : bars) {
            barAnimators.add(new BarRmsAnimator(bar));
        }
    }

    @Override
    public void start() {
        for (final BarRmsAnimator barAnimator : barAnimators) {
            barAnimator.start();
        }
    }

    @Override
    public void stop() {
        for (final BarRmsAnimator barAnimator : barAnimators) {
            barAnimator.stop();
        }
    }

    @Override
    public void animate() {
        for (final BarRmsAnimator barAnimator : barAnimators) {
            barAnimator.animate();
        }
    }

    /**
     * Every bar receives the same rmsdB level; any per-bar difference comes from BarRmsAnimator
     * itself.
     */
    public void onRmsChanged(final float rmsdB) {
        for (final BarRmsAnimator barAnimator : barAnimators) {
            barAnimator.onRmsChanged(rmsdB);
        }
    }
}
