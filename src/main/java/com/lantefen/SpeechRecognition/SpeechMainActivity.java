package com.lantefen.SpeechRecognition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.VoiceData;

import java.util.ArrayList;

/**
 * The voice assistant's screen, opened by TextSpeakService: on the wake phrase (no extras), with
 * the server's question ("data") and its spoken answer options ("listdata"), or with the spoken
 * "close"/"back" command in "data", which ends command mode and closes the screen.
 */
public class SpeechMainActivity extends AppCompatActivity {
    TextView tv_question;
    ListView list_options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_main);
        tv_question = (TextView) findViewById(R.id.tv_question);
        list_options = (ListView) findViewById(R.id.list_options);
        show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        show();
    }

    private void show() {
        String data = getIntent().getStringExtra("data");
        if (data != null && (data.contains("close") || data.contains("back") || data.contains("beck"))) {
            Constraints.isSpeakOkMFA = "0";
            Constraints.okbye = "1";
            finish();
            return;
        }
        if (data != null) {
            tv_question.setText(data);
        }
        ArrayList<String> options = new ArrayList<>();
        ArrayList<VoiceData> list = (ArrayList<VoiceData>) getIntent().getSerializableExtra("listdata");
        if (list != null) {
            for (VoiceData voiceData : list) {
                options.add(voiceData.getOption());
            }
        }
        list_options.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
        list_options.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
    }
}
