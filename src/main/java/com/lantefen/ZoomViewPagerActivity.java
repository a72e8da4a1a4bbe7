/*
 * Shows gallery pictures in a swipeable pager, starting at the "position" extra. The list arrives
 * serialized under "form_image_zoom", and PagerAdapterSubCategory builds a fragment for each item.
 * A "current/total" counter follows the pager: the next and previous buttons update it, and so
 * does the page-change listener, which also fires on swipes.
 */
package com.lantefen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Adapter.PagerAdapterSubCategory;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMainGallery;

import java.util.List;

public class ZoomViewPagerActivity extends AppCompatActivity {
    /**
     * Items shown by the pager; its size is the total shown in the counter.
     */
    List<GalleryPicMainGallery> list;
    TextView nxt, prev, txt_value;
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_viewpager);
        nxt = (TextView) findViewById(R.id.nxt);
        prev = (TextView) findViewById(R.id.prev);
        txt_value = (TextView) findViewById(R.id.txt_value);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Unchecked cast: the sender must have put a serializable List of these items under this
        // key.
        list = (List<GalleryPicMainGallery>) getIntent().getSerializableExtra("form_image_zoom");
        int position = getIntent().getExtras().getInt("position");
        // With an empty list no adapter is set, and the counter reads "1/0".
        if (list.size() > 0) {
            PagerAdapterSubCategory adapter = new PagerAdapterSubCategory(getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);
        }
        // The page-change listener is registered further down, so the counter for the starting
        // page is set by hand; position 2 in a list of 5 shows "3/5".
        viewPager.setCurrentItem(position);
        int currentPage = viewPager.getCurrentItem() + 1;
        txt_value.setText(currentPage + "/" + list.size());
        nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps setCurrentItem to its last page, so on the final page the move
                // does nothing and the counter keeps its value.
                if (viewPager.getCurrentItem() < viewPager.getRight()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    int currentPage = viewPager.getCurrentItem() + 1;
                    txt_value.setText(currentPage + "/" + list.size());
                }
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curPage = viewPager.getCurrentItem();
                int left = viewPager.getLeft();
                // Page 0 is the first, so there is nothing before it to move to.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                    int currentPage = viewPager.getCurrentItem() + 1;
                    txt_value.setText(currentPage + "/" + list.size());
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for the button moves above, so the counter follows both.
                int currentPage = viewPager.getCurrentItem() + 1;
                txt_value.setText(currentPage + "/" + list.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
