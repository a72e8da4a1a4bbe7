/*
 * Common start, stop and per-frame animate contract for bar animators.
 */
package com.lantefen.SpeechRecognition;

public interface BarParamsAnimator {

    void start();

    void stop();

    void animate();
}
