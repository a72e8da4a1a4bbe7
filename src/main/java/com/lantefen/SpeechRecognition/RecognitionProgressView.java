package com.lantefen.SpeechRecognition;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speech indicator view. It becomes the recognizer's listener and passes every recognition
 * event on to the listener set with setRecognitionListener.
 */
public class RecognitionProgressView extends View implements RecognitionListener {

    private RecognitionListener recognitionListener;

    public RecognitionProgressView(Context context) {
        super(context);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (recognitionListener != null) recognitionListener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        if (recognitionListener != null) recognitionListener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        if (recognitionListener != null) recognitionListener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (recognitionListener != null) recognitionListener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        if (recognitionListener != null) recognitionListener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        if (recognitionListener != null) recognitionListener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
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
