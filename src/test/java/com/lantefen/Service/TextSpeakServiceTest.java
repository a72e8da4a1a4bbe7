package com.lantefen.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.ListView;
import android.widget.TextView;

import com.lantefen.MainActivity;
import com.lantefen.R;
import com.lantefen.Screens;
import com.lantefen.SpeechRecognition.SpeechMainActivity;
import com.lantefen.TestServer;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.MPermission;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextSpeakServiceTest {

    Application app;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        Constraints.loginId = "M100";
        Constraints.isSpeakOkMFA = "0";
        app = RuntimeEnvironment.getApplication();
        // The screens copy ANDROID_ID into Constraints.deviceId.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** The system's speech recognizer hears text. */
    static void hear(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void theDrawerStartsTheAssistantAndTheWakePhraseOpensItWithTheServersQuestion() {
        TestServer.reply("voice_recognition", "{'success':'1','ques_data':'Which report?','options':[{'option':'Sales report',"
                + "'form':'report','module':'sales','matchingkeys':'sales'}]}");
        Screens.signIn();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tapDrawerRow(main, "Voice Assistant");
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(MPermission.REQUEST_CODE, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(TextSpeakService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(TextSpeakService.class, start).create().startCommand(0, 1);
        assertTrue(((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isStreamMute(AudioManager.STREAM_MUSIC));
        assertNotNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());

        hear("OK MFA");
        assertEquals("1", Constraints.isSpeakOkMFA);
        assertEquals(SpeechMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        String body = TestServer.await("voice_recognition").body.replaceAll("\\s+", " ");
        assertTrue(body.contains("name=\"_keyword\" ok mfa "));
        assertTrue(body.contains("name=\"_userid\" L1 "));
        Intent question = shadowOf(app).getNextStartedActivity();
        assertEquals("Which report?", question.getStringExtra("data"));

        SpeechMainActivity screen = Robolectric.buildActivity(SpeechMainActivity.class, question).setup().get();
        assertEquals("Which report?", ((TextView) screen.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("Sales report", ((ListView) screen.findViewById(R.id.list_options)).getAdapter().getItem(0));
    }

    @Test
    public void otherSpeechKeepsListeningAndCloseEndsCommandMode() {
        TestServer.reply("voice_recognition", "{'success':'1','ques_data':'','options':[]}");
        ServiceController<TextSpeakService> controller = Robolectric.buildService(TextSpeakService.class).create().startCommand(0, 1);
        hear("hello there");
        assertEquals(TextSpeakService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        Constraints.isSpeakOkMFA = "1";
        hear("go back");
        Intent close = shadowOf(app).getNextStartedActivity();
        assertEquals("go back", close.getStringExtra("data"));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(TestServer.await("voice_recognition").body.replaceAll("\\s+", " ").contains("name=\"_keyword\" go back "));
        SpeechMainActivity screen = Robolectric.buildActivity(SpeechMainActivity.class, close).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("0", Constraints.isSpeakOkMFA);
    }
}
