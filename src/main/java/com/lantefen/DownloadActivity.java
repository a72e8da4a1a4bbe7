package com.lantefen;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lantefen.Fragment.BusinessPresentationFragment;
import com.lantefen.Fragment.DownloadFormsFragment;
import com.lantefen.Fragment.EBrochures;
import com.lantefen.Fragment.MediaVideoFragment;
import com.lantefen.Fragment.OthersVideoFragment;
import com.lantefen.Fragment.ProductBrochureVideoFragment;
import com.lantefen.Fragment.ProductPresentationFragment;
import com.lantefen.Fragment.ProductVideoFragment;
import com.lantefen.Fragment.UpComingVideoFragment;
import com.lantefen.Fragment.VideoBrochures;
import com.lantefen.Utility.Utils;

/**
 * Tabs of self-loading lists. By default the sales material (presentations, forms, brochures),
 * whose adapters hand each chosen file to download(); with the extra isfrom "videos" the video
 * lists (product, product brochure, media, upcoming, others).
 */
public class DownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final boolean videos = "videos".equals(getIntent().getStringExtra("isfrom"));
        ((TextView) findViewById(R.id.tv_title)).setText(videos ? "Videos" : "Downloads");
        final String[] titles = videos
                ? new String[]{"Product", "Product Brochure", "Media", "Upcoming", "Others"}
                : new String[]{"Business Presentation", "Product Presentation", "Forms", "E-Brochures", "Video Brochures"};
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment[] fragments = videos
                        ? new Fragment[]{new ProductVideoFragment(), new ProductBrochureVideoFragment(), new MediaVideoFragment(), new UpComingVideoFragment(), new OthersVideoFragment()}
                        : new Fragment[]{new BusinessPresentationFragment(), new ProductPresentationFragment(), new DownloadFormsFragment(), new EBrochures(), new VideoBrochures()};
                return fragments[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * Queues url with the system download manager as title.type; type comes as "pdf" or ".pdf".
     * An empty url (no file chosen yet) does nothing.
     */
    public void download(String url, String title, String type) {
        if (url != null && !url.isEmpty()) {
            new Utils().download(url, title, type.startsWith(".") ? type.substring(1) : type, this);
        }
    }
}
