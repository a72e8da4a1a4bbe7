package com.lantefen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.view.*;
@RunWith(RobolectricTestRunner.class)
public class DebugTmpTest {
    @org.junit.BeforeClass public static void b(){TestServer.start();}
    static void dump(View v, String ind){ System.out.println("DBG"+ind+v.getClass().getSimpleName()+" "+(v.getId()>0?v.getResources().getResourceEntryName(v.getId()):"")+" "+v.getWidth()+"x"+v.getHeight()+" vis="+v.getVisibility()+(v instanceof android.widget.TextView?" '"+((android.widget.TextView)v).getText()+"'":""));
      if (v instanceof ViewGroup) for(int i=0;i<((ViewGroup)v).getChildCount();i++) dump(((ViewGroup)v).getChildAt(i), ind+"  ");}
    @Test public void t() throws Exception {
        Screens.signIn();
        TestServer.reply("projections_single_downline", ProjectionsTest.COMMITMENTS);
        ActivityDownlineActivity a = Robolectric.buildActivity(ActivityDownlineActivity.class).setup().get();
        TestServer.await("projections_single_downline");
        dump(a.findViewById(R.id.viewpager), "");
    }
}
