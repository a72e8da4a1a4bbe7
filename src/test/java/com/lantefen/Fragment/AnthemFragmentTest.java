package com.lantefen.Fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lantefen.R;
import com.lantefen.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnthemFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheAnthemLyrics() {
        TestServer.reset();
        TestServer.reply("mfa-anthem", "{'success':'1','anthem':[{'lyrics_content':'Sing along','video_url':'','video_id':'','video_title':'Anthem','files':[{'name':'Anthem','url':'','type':'mp3','size':'2 MB'}]}]}");
        AnthemFragment activity = Robolectric.buildActivity(AnthemFragment.class).setup().get();
        TestServer.await("mfa-anthem");
        TextView lyrics = activity.findViewById(R.id.antexm_lyrics);
        assertEquals("Sing along", lyrics.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyrics).getVisibility());
    }
}
