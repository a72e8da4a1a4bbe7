/*
 * Shows the details of one event from values in the launching Intent's extras: text fields for
 * address, location, date, time, city and guest count, a vertical list of schedule strings, and a
 * status row. The status row's text and visibility depend on whether the event is past, whether
 * the user is attending, and the event_status string. All of this work runs once in onCreate.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.Adapter.EventDetailAdapter;

import java.util.List;

public class ActivityScheduleDetail extends AppCompatActivity {

    /**
     * The activity itself, handed to the schedule adapter as its Context.
     */
    Context context = this;
    String address, location, timing, date, month, city, event_status;
    LinearLayout ll_event;
    TextView tv_event;
    RecyclerView rv_event_detail;
    List<String> schedule;
    /**
     * Read with Bundle.getInt, so a missing key yields 0; past_event and attending are only ever
     * compared against 1.
     */
    int guest_members, attending, past_event;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // With no extras, every field keeps its default (null strings, 0 ints), so the
        // upcoming-event branch below is taken.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            address = extras.getString("address");
            location = extras.getString("location");
            timing = extras.getString("timings");
            date = extras.getString("date_day");
            month = extras.getString("date_month");
            city = extras.getString("city");
            past_event = extras.getInt("past_event");
            guest_members = extras.getInt("guest_members");
            attending = extras.getInt("attending");
            event_status = extras.getString("event_status");
            schedule=extras.getStringArrayList("schedule");
        }
        tv_event = (TextView) findViewById(R.id.tv_event);
        ll_event = (LinearLayout) findViewById(R.id.ll_event);
        ((TextView) findViewById(R.id.tv_address)).setText(address);
        ((TextView) findViewById(R.id.tv_location1)).setText(location);
        ((TextView) findViewById(R.id.tv_date)).setText(date + " " + month);
        ((TextView) findViewById(R.id.tv_timing)).setText(timing);
        ((TextView) findViewById(R.id.tv_city)).setText(city);
        ((TextView) findViewById(R.id.tv_guestno)).setText(guest_members + "");
        rv_event_detail = (RecyclerView)findViewById(R.id.rv_event_detail);
        rv_event_detail.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list moves with the surrounding layout instead of
        // scrolling on its own.
        rv_event_detail.setNestedScrollingEnabled(false);
        rv_event_detail.setAdapter(new EventDetailAdapter(context, schedule));
        // Past event: an empty status hides the row, and Attended or Absent (any case) shows it
        // with that word. Any other status leaves the row as the layout set it.
        if (past_event == 1) {
            if (event_status.equalsIgnoreCase("")) {
                ll_event.setVisibility(View.GONE);
            } else if (event_status.equalsIgnoreCase("Attended") || event_status.equalsIgnoreCase("Absent")) {
                ll_event.setVisibility(View.VISIBLE);
                tv_event.setText(event_status);
            }
        } else {
            // Upcoming event: attending == 1 gives the label Attending. Otherwise the label is
            // JOIN EVENT, unless the status is pending; for example, "Pending" shows the row with
            // the text "Pending". Calling equalsIgnoreCase on the constant lets a null status fall
            // through to JOIN EVENT.
            if (attending == 1) {
                tv_event.setText("Attending");
            } else {
                tv_event.setText("JOIN EVENT");
                if ("pending".equalsIgnoreCase(event_status)) {
                    ll_event.setVisibility(View.VISIBLE);
                    tv_event.setText(event_status);
                }
            }
        }
    }
}
