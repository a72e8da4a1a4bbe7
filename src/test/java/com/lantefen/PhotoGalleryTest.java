package com.lantefen;

import static com.lantefen.DownloadsTest.open;
import static com.lantefen.DownloadsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Ui.TouchImageView;
import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void reset() {
        TestServer.reset();
        Constraints.loginId = "M1001";
    }

    @Test
    public void albumsPicturesAndSwiping() {
        TestServer.reply("gallery", "{'success':'1','gallery':[{'id':'12','title':'Launch','date':'1 Jan','photos':'3'}]}");
        ActivityPhotoGallery albums = open(ActivityPhotoGallery.class);
        TestServer.await("gallery");
        View album = row(albums, R.id.rv_product_representation, 0);
        assertEquals("Launch", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3 Photos", ((TextView) album.findViewById(R.id.tv_photos)).getText().toString());
        album.findViewById(R.id.iv_album).performClick();
        Intent next = shadowOf(albums).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("id"));

        TestServer.reply("gallery_pics", "{'success':'1','gallery':[{'title':'a','thumbimage':''},{'title':'b','thumbimage':''},{'title':'c','thumbimage':''}]}");
        ActivityPhotoView pictures = Robolectric.buildActivity(ActivityPhotoView.class, next).setup().get();
        assertEquals("12", TestServer.await("gallery_pics").fields.get("_album"));
        row(pictures, R.id.rv_product_representation, 1).findViewById(R.id.iv_photo).performClick();
        next = shadowOf(pictures).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(3, ((List<?>) next.getSerializableExtra("form_image_zoom")).size());

        ZoomViewPagerActivity zoom = Robolectric.buildActivity(ZoomViewPagerActivity.class, next).setup().get();
        TextView counter = zoom.findViewById(R.id.txt_value);
        assertEquals("2/3", counter.getText().toString());
        zoom.findViewById(R.id.nxt).performClick();
        assertEquals("3/3", counter.getText().toString());
        zoom.findViewById(R.id.prev).performClick();
        zoom.findViewById(R.id.prev).performClick();
        zoom.findViewById(R.id.prev).performClick();
        assertEquals("1/3", counter.getText().toString());
    }

    @Test
    public void refusedGalleryShowsTheMessage() {
        TestServer.reply("gallery", "{'success':'0','response_msg':'Gallery closed'}");
        open(ActivityPhotoGallery.class);
        TestServer.await("gallery");
        assertEquals("Gallery closed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formImageOpensZoomable() {
        ZoomActivity activity = open(ZoomActivity.class, "form_image_zoom", "http://files.test/form.png");
        assertTrue(activity.findViewById(R.id.iv_zoom) instanceof TouchImageView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb).getVisibility());
    }
}
