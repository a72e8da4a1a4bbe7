/*
 * Runs a listen loop for speech: onStartCommand mutes music once, attaches a listener through a
 * RecognitionProgressView and starts the recognizer. Each result goes through showResults after a
 * one-second delay, and each error rebuilds the recognizer and listens again. The static
 * Constraints.isSpeakOkMFA flag decides whether a result restarts the service or is posted to the
 * server. The server call runs in DownloadFileFromURL, whose onPostExecute starts the service
 * again and, when options come back, opens SpeechMainActivity with the question and the option
 * list.
 */
package com.lantefen.Service;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.SpeechRecognition.RecognitionListenerAdapter;
import com.lantefen.SpeechRecognition.RecognitionProgressView;
import com.lantefen.SpeechRecognition.SpeechMainActivity;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.VoiceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for speech in the background and switches to command mode on a wake phrase. In command
 * mode it sends recognized text to the server. The first start mutes STREAM_MUSIC and onDestroy
 * unmutes it.
 */
public class TextSpeakService extends IntentService {

    /**
     * Created in onCreate, replaced in onError and destroyed on wake phrase, command mode or
     * onDestroy; the progress view is given the same instance.
     */
    private SpeechRecognizer speechRecognizer;
    /**
     * Lets the mute run once per service instance even though onStartCommand runs on every start,
     * and lets onDestroy unmute only what this instance muted.
     */
    private boolean musicMuted;
    Context context = this;
    RecognitionProgressView recognitionProgressView;
    /**
     * Last recognized text handed to hitApi; the background task reads it because it is executed
     * without parameters.
     */
    String keyword = "";
    Prefs prefs = new Prefs();


    public TextSpeakService() {
        super(TextSpeakService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
    }

    /**
     * Left empty: onStartCommand below does not call super, so the IntentService work queue is not
     * used.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
    }

    /**
     * Listening starts here only when RECORD_AUDIO is already granted.
     */
    private void checkSpeekTest() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        } else {
            startRecognition();
        }
    }

    private void requestPermission() {
    }

    /**
     * Results and errors from this session arrive through the listener set in onStartCommand.
     */
    private void startRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Both values are 50000 ms (50 s), asking the recognizer to keep a session open through
        // long pauses.
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 50000);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 50000);

        speechRecognizer.startListening(intent);
    }

    private void showResults(Bundle bundle) {
        // Index 0 is the top-ranked hypothesis, and it is the only one this method uses.
        final ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        Toast.makeText(getApplicationContext(), matches.get(0).toString(), Toast.LENGTH_SHORT).show();

        // An empty top match restarts listening at once; any other text is handled 1000 ms later
        // on the thread that created the Handler.
        if (!matches.get(0).toString().isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Wake phrase: switch to command mode and open the speech screen
                    if ((!matches.get(0).isEmpty() && matches.get(0).toLowerCase().contains("ok msa"))
                            || matches.get(0).toLowerCase().contains("okay msa")
                            || matches.get(0).toLowerCase().contains("okay mfa")
                            || matches.get(0).toLowerCase().contains("ok mfa")
                            || matches.get(0).toLowerCase().contains("okey mfa")
                            || matches.get(0).toLowerCase().contains("okie mfa")
                            || matches.get(0).toLowerCase().contains("okei mfa")
                            ) {
                        // The recognizer is released before leaving listen mode so the next screen
                        // can use the microphone.
                        if (speechRecognizer != null) {
                            speechRecognizer.destroy();
                        }
                        // Static flags shared with other classes; because the check below runs in
                        // this same pass, the wake text itself is then posted, e.g. "ok mfa open
                        // form" sets "1" and is sent whole to hitApi.
                        Constraints.isSpeakOkMFA = "1";
                        Constraints.okbye = "0";
                            Intent intent1 = new Intent(context, TextSpeakService.class);
                            // Stopping the service runs onDestroy, which unmutes music and
                            // destroys the recognizer.
                            stopService(intent1);
                        Intent i = new Intent(context, SpeechMainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }

                    if (Constraints.isSpeakOkMFA.equalsIgnoreCase("1")) {

                        if (speechRecognizer != null) {
                            speechRecognizer.destroy();
                        }

                        // Substring checks, so "go back" also matches; there is no return
                        // afterwards, so the text is still posted by hitApi below.
                        if ((!matches.get(0).isEmpty() && matches.get(0).toLowerCase().contains("close"))
                                || matches.get(0).toLowerCase().contains("back")
                                || matches.get(0).toLowerCase().contains("beck")) {
                            Intent myGreetingsIntent = new Intent(context, SpeechMainActivity.class);
                            myGreetingsIntent.putExtra("data", matches.get(0).toLowerCase());
                            // CLEAR_TOP reuses a running SpeechMainActivity instead of stacking
                            // another; NEW_TASK is needed to start an activity from a service.
                            myGreetingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(myGreetingsIntent);
                            stopSelf();
                        }

                        if (!matches.get(0).isEmpty()) {
                            hitApi(matches.get(0).toLowerCase().toString());
                        }

                    } else {
                        // Not in command mode: restart the service to keep listening
                        Intent intent = new Intent(context, TextSpeakService.class);
                        // Stopping then starting yields a fresh onStartCommand, which builds a new
                        // progress view and starts listening again.
                        stopService(intent);

                        Intent intent1 = new Intent(context, TextSpeakService.class);
                        startService(intent1);
                    }
                }
            }, 1000);
        } else {
            startRecognition();
        }
    }

    /**
     * Stored in a field because the task reads it in doInBackground instead of taking it as a
     * parameter.
     */
    private void hitApi(String keyword) {
        this.keyword = keyword;
        // The thread pool lets this request run alongside other AsyncTasks instead of waiting in
        // the serial queue.
        new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Posts the recognized keyword to voice_recognition.php and turns the reply into an activity
     * launch.
     */
    private class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {


            // Insertion order is kept when these fields go to testApiCall and to the request.
            LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();

            String urlString = HttpConstant.BASEURL + "voice_recognition.php?";

            data.put("_deviceid", Constraints.deviceId);
            data.put("_userid", Constraints.loginId);
                data.put("_keyword", keyword);

            // Seconds since the epoch in a shared static, e.g. 1700000000123 ms gives
            // "1700000000"; it must be set before testApiCall and before the request instance
            // reads it.
            HttpConstant.TimeStamp = System.currentTimeMillis() / 1000 + "";

            AuthenticationClass std = new AuthenticationClass(context);

            // Runs before HttpConstant.Signature is read for the request below.
            std.testApiCall(data);

            if (HttpConstant.Signature.isEmpty()) {
                HttpConstant.Signature = "";
            }

            // Falls back to an empty token when the preference is absent.
            String authTocken = "";
            if (prefs.getPreferencesString(context, "auth_tocken") != null) {
                authTocken = prefs.getPreferencesString(context, "auth_tocken");
            }

            HttpMultipartRequest1 mr = HttpMultipartRequest1.mHttpMultipartRequestInstance("YOUR_SIGNATURE_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, authTocken);
            String result;

            // Any failure becomes null, which onPostExecute treats as no reply.
            try {
                result = mr.connectToMultipartPostApi(urlString, data);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = null;
            }
            return result;

        }

        @Override
        protected void onPostExecute(String resp) {

            // The service is restarted before parsing, so listening resumes even on a null or
            // malformed reply.
            Intent intent1 = new Intent(context, TextSpeakService.class);
            startService(intent1);
            if (resp == null) {
                return;
            }
            try {
                JSONObject jsonobj = new JSONObject(resp);

                String success = jsonobj.getString("success");

                String question = jsonobj.getString("ques_data");

                // A missing "options" key throws JSONException, caught below, so nothing is
                // launched.
                JSONArray voice_array = jsonobj.getJSONArray("options");
                ArrayList<VoiceData> al = new ArrayList<VoiceData>();

                // Only a non-empty options array stops the service and opens the activity; an
                // empty one leaves the restarted service listening.
                if (voice_array != null && voice_array.length() > 0) {

                    for (int i = 0; i < voice_array.length(); i++) {

                        // Each element must be an object with all four string keys; otherwise the
                        // exception abandons the whole list.
                        JSONObject obj = (JSONObject) voice_array.get(i);
                        VoiceData vv = new VoiceData();

                        vv.setOption(obj.getString("option"));
                        vv.setForm(obj.getString("form"));
                        vv.setModule(obj.getString("module"));
                        vv.setMatchingKeys(obj.getString("matchingkeys"));

                        al.add(vv);
                    }

                    Intent intent = new Intent(context, TextSpeakService.class);
                    stopService(intent);

                    Intent myGreetingsIntent = new Intent(context, SpeechMainActivity.class);
                    myGreetingsIntent.putExtra("data", question);
                    // ArrayList implements Serializable, so the list travels as a single extra.
                    myGreetingsIntent.putExtra("listdata", (Serializable) al);
                    myGreetingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(myGreetingsIntent);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        // Music is muted on the first start only; later starts find musicMuted already true.
        AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (!musicMuted) {
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            musicMuted = true;
        }

        recognitionProgressView = new RecognitionProgressView(context);
        // startListening is called here, before the view is given the recognizer and listener
        // below.
        checkSpeekTest();
        recognitionProgressView.setSpeechRecognizer(speechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                showResults(results);
            }

            @Override
            public void onError(int error) {
                // On any error code the recognizer is destroyed, recreated, reattached to the view
                // and started again, so the loop keeps running.
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                }
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
                recognitionProgressView.setSpeechRecognizer(speechRecognizer);
                startRecognition();
            }
        });

        // Not recreated by the system if killed; restarts come only from the explicit startService
        // calls.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // IntentService returns null here, so the service cannot be bound.
        return super.onBind(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }


        // Unmutes only if this instance did the muting.
        AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (musicMuted) {
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            musicMuted = false;
        }

    }
}
