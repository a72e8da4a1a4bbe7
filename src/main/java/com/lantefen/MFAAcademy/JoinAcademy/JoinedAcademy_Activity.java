package com.lantefen.MFAAcademy.JoinAcademy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lantefen.MFAAcademy.Fragment.Academy_Course_Video_Fragment;
import com.lantefen.MFAAcademy.Fragment.Academy_Course_Video_TutorialFragment;
import com.lantefen.MFAAcademy.Fragment.Academy_DownloadsFragment;
import com.lantefen.MFAAcademy.Fragment.Academy_feedback_Fragment;
import com.lantefen.R;

/**
 * The joined course (Constraints.ACADEMY_COURSE_ID, set by the join button), titled by the
 * "title_join1" extra, with tabs for its videos, tutorials, downloads and feedback.
 */
public class JoinedAcademy_Activity extends AppCompatActivity {

    static final String[] TABS = {"Videos", "Tutorials", "Downloads", "Feedback"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joined_academy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title_join1"));
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(TABS.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new Academy_Course_Video_Fragment();
                    case 1:
                        return new Academy_Course_Video_TutorialFragment();
                    case 2:
                        return new Academy_DownloadsFragment();
                    default:
                        return new Academy_feedback_Fragment();
                }
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
