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

import com.lantefen.Fragment.ExtraPvFragment;
import com.lantefen.Fragment.ExtraPvInvoiceFragment;

/**
 * Extra PV screen with two tabs: the requests made (ExtraPvFragment) and the invoices they can be
 * made for (ExtraPvInvoiceFragment). The "title1" and "title2" extras name the tabs; the invoice
 * tab hands them on through the request screens, which come back here with them. Without them the
 * tabs take the app's own names.
 */
public class ExtraPvTabActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_pv_tab);
        Toolbar toolbar = findViewById(R.id.toolbar);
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

        String title1 = getIntent().getStringExtra("title1");
        String title2 = getIntent().getStringExtra("title2");
        final String[] titles = {title1 != null ? title1 : getString(R.string.extra_pv_requests),
                title2 != null ? title2 : getString(R.string.extra_pv_invoices)};
        final Bundle args = new Bundle();
        args.putString("title1", titles[0]);
        args.putString("title2", titles[1]);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new ExtraPvFragment();
                }
                ExtraPvInvoiceFragment fragment = new ExtraPvInvoiceFragment();
                fragment.setArguments(args);
                return fragment;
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
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
