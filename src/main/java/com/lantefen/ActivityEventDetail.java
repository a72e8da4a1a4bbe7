/*
 * Shows one event's details from intent extras and picks the action label and its visibility from
 * three values: whether the event is past, whether the user is attending, and the event_status
 * text.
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

public class ActivityEventDetail extends AppCompatActivity {

    TextView tv_event;
    RecyclerView rv_event_detail;
    Context context = this;
    List<String> schedule;
    LinearLayout ll_event;
    String location, timing, date, month, city, event_status;
    /**
     * Filled from extras; Bundle.getInt returns 0 for a missing key, so absent flags read as not
     * past and not attending.
     */
    int guest_members, past_event, attending;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            location = bundle.getString("location");
            timing = bundle.getString("timings");
            date = bundle.getString("date_day");
            month = bundle.getString("date_month");
            city = bundle.getString("city");
            past_event = bundle.getInt("past_event");
            guest_members = bundle.getInt("guest_members");
            attending = bundle.getInt("attending");
            event_status = bundle.getString("event_status");
        }

        tv_event = (TextView) findViewById(R.id.tv_event);
        ll_event = (LinearLayout) findViewById(R.id.ll_event);
        TextView location_name = (TextView) findViewById(R.id.tv_location1);
        location_name.setText(location);
        TextView date1 = (TextView) findViewById(R.id.tv_date);
        // Day and month are joined with a single space.
        date1.setText(date + " " + month);
        TextView timings = (TextView) findViewById(R.id.tv_timing);
        timings.setText(timing);
        TextView city_name = (TextView) findViewById(R.id.tv_city);
        city_name.setText(city);
        TextView guestno = (TextView) findViewById(R.id.tv_guestno);
        // Appending "" turns the count into text; setText with a bare int would be treated as a
        // string resource id.
        guestno.setText(guest_members + "");


        rv_event_detail = (RecyclerView) findViewById(R.id.rv_event_detail);
        rv_event_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_event_detail.setNestedScrollingEnabled(false);
        EventDetailAdapter adapter = new EventDetailAdapter(context, schedule);
        rv_event_detail.setAdapter(adapter);

        // Past event: an empty status hides the bar, "Attended" or "Absent" shows it with that
        // text, and any other status leaves the bar as the layout set it.
        if (past_event == 1) {
            if (event_status.equalsIgnoreCase("")) {
                ll_event.setVisibility(View.GONE);
            } else if (event_status.equalsIgnoreCase("Attended") || event_status.equalsIgnoreCase("Absent")) {
                ll_event.setVisibility(View.VISIBLE);
                tv_event.setText(event_status);
            }
        } else {
            // Upcoming event: attending shows "Attending". Otherwise the label is "JOIN EVENT",
            // unless the status is "pending", in which case the bar is shown with the status text
            // instead.
            if (attending == 1) {
                tv_event.setText("Attending");
            } else {
                tv_event.setText("JOIN EVENT");
                if (event_status.equalsIgnoreCase("pending")) {
                    ll_event.setVisibility(View.VISIBLE);
                    tv_event.setText(event_status);
                }
            }

        }

    }

}
