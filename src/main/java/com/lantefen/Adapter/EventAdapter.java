/*
 * Binds a list of event records to RecyclerView rows, filling in date, place, city, timing and
 * member count. It picks the join button's text, color, enabled state and click action from the
 * past-event flag, the attending flag and the status. Tapping a row's detail area opens
 * ActivityEventDetail with the event's fields as extras. An active join button opens the dialog
 * built in DialogForEvents, which checks the guest count and optional remarks and then passes
 * them, with the event id and the cancel flag, to ActivityEvents.requestToServer2. The cancel
 * field is state shared by the dialog's two check icons and its submit handler.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.ActivityEventDetail;
import com.lantefen.ActivityEvents;
import com.lantefen.Model.TrainingSchduler.EventsGetDataListEvents_list;
import com.lantefen.R;

import java.util.List;

/**
 * Each row's look is set entirely in onBindViewHolder. A recycled holder therefore keeps any view
 * state that a branch there does not reset.
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and onBindViewHolder
     * always read its current contents.
     */
    private List<EventsGetDataListEvents_list> servicePlansArrayList;
    Context context;
    ActivityEvents activityEvents;
    /**
     * This is 1 while the dialog's checked icon is showing and 0 otherwise. It is sent as the
     * cancel argument of requestToServer2.
     */
    int cancel = 0;

    /**
     * activityEvents must be non-null, because the dialog's submit handler calls requestToServer2
     * on it.
     */
    public EventAdapter(Context context, List<EventsGetDataListEvents_list> moviesList, ActivityEvents activityEvents) {
        this.servicePlansArrayList = moviesList;
        this.context = context;
        this.activityEvents = activityEvents;
    }

    @Override
    public EventAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_schedulegetdata, parent, false);
        return new EventAdapter.MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date, month, place_name, location, time, attends;
        TextView join_btn, tv_attending;
        View view_joint;
        RelativeLayout rl_joint;
        LinearLayout ll_schedule_detail;
        /**
         * This snapshot of the button's inflated background lets the JOIN EVENT branch restore it
         * after a recycled row was painted green or grey.
         */
        Drawable.ConstantState join_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            ll_schedule_detail = itemView.findViewById(R.id.ll_schedule_detail);
            rl_joint = itemView.findViewById(R.id.rl_joint);
            view_joint = itemView.findViewById(R.id.view_joint);
            month = itemView.findViewById(R.id.month);
            place_name = itemView.findViewById(R.id.place_name);
            location = itemView.findViewById(R.id.location);
            time = itemView.findViewById(R.id.time);
            attends = itemView.findViewById(R.id.attends);
            tv_attending = itemView.findViewById(R.id.tv_attending);
            join_btn = itemView.findViewById(R.id.join_btn);
            Drawable bg = join_btn.getBackground();
            // A layout without a background on join_btn leaves this null, and the JOIN EVENT
            // branch then clears the background.
            join_bg = bg == null ? null : bg.getConstantState();
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public void onBindViewHolder(EventAdapter.MyViewHolder holder, int position) {
        // This is declared final so the anonymous click listeners below can capture the row's
        // record.
        final EventsGetDataListEvents_list dataListScheduleList = servicePlansArrayList.get(position);
        // Concatenating with an empty string hands setText text whatever type the getter returns.
        holder.date.setText("" + dataListScheduleList.getDate_day());
        holder.month.setText("" + dataListScheduleList.getDate_month());
        holder.place_name.setText("" + dataListScheduleList.getLocation());
        holder.location.setText("" + dataListScheduleList.getCity());
        holder.time.setText("" + dataListScheduleList.getTimings());
        // Past events never get a click listener here. An empty status hides the join area.
        // Attended or Absent shows a disabled button, green for Attended and grey for Absent. Any
        // other status clears the button's listener and leaves the views otherwise as they are.
        if (dataListScheduleList.getPast_event() == 1) {
            holder.join_btn.setOnClickListener(null);
            // getEvent_status is called without a null check here and below, so a null status
            // throws a NullPointerException.
            if (dataListScheduleList.getEvent_status().equalsIgnoreCase("")) {
                holder.join_btn.setVisibility(View.GONE);
                holder.view_joint.setVisibility(View.GONE);
                holder.rl_joint.setVisibility(View.GONE);
            } else if (dataListScheduleList.getEvent_status().equalsIgnoreCase("Attended") || dataListScheduleList.getEvent_status().equalsIgnoreCase("Absent")) {
                holder.rl_joint.setVisibility(View.VISIBLE);
                holder.join_btn.setText(dataListScheduleList.getEvent_status());
                holder.join_btn.setVisibility(View.VISIBLE);
                holder.view_joint.setVisibility(View.VISIBLE);
                holder.join_btn.setEnabled(false);
                if (dataListScheduleList.getEvent_status().equalsIgnoreCase("Attended")) {
                    holder.join_btn.setBackgroundColor(Color.parseColor("#7db343"));
                } else {
                    holder.join_btn.setBackgroundColor(Color.parseColor("#bdbdbd"));
                }

            }
        } else if (dataListScheduleList.getAttending() == 1) {
            holder.rl_joint.setVisibility(View.VISIBLE);
            holder.view_joint.setVisibility(View.VISIBLE);
            holder.join_btn.setVisibility(View.VISIBLE);
            holder.join_btn.setEnabled(true);
            holder.join_btn.setText("Attending");
            holder.join_btn.setBackgroundColor(Color.parseColor("#7db343"));
            holder.join_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogForEvents(dataListScheduleList.getGuest_members(), dataListScheduleList.getId(), dataListScheduleList.getAttending());
                }
            });
        } else {
            holder.rl_joint.setVisibility(View.VISIBLE);
            holder.view_joint.setVisibility(View.VISIBLE);
            holder.join_btn.setVisibility(View.VISIBLE);
            // newDrawable gives this row its own drawable built from the saved state, so rows
            // don't share one background instance.
            holder.join_btn.setBackgroundDrawable(holder.join_bg == null ? null : holder.join_bg.newDrawable());
            holder.join_btn.setEnabled(true);
            holder.join_btn.setText("JOIN EVENT");
            holder.join_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogForEvents(dataListScheduleList.getGuest_members(), dataListScheduleList.getId(), dataListScheduleList.getAttending());
                }
            });
            // A pending status overrides the JOIN EVENT setup just made. The button is greyed,
            // shows the status, and is disabled, so the listener set above does not fire.
            if (dataListScheduleList.getEvent_status().equalsIgnoreCase("pending")) {
                holder.rl_joint.setVisibility(View.VISIBLE);
                holder.join_btn.setText(dataListScheduleList.getEvent_status());
                holder.join_btn.setBackgroundColor(Color.parseColor("#bdbdbd"));
                holder.join_btn.setVisibility(View.VISIBLE);
                holder.view_joint.setVisibility(View.VISIBLE);
                holder.join_btn.setEnabled(false);
            }
        }

        // When show_members is 0, both the count and its label are hidden. Any other value fills
        // in the count.
        if (dataListScheduleList.getShow_members() == 0) {
            holder.attends.setVisibility(View.GONE);
            holder.tv_attending.setVisibility(View.GONE);
        } else {
            holder.attends.setText("" + dataListScheduleList.getMembers());
        }
        // The whole detail area opens the detail screen, whatever the join button's state. Each
        // field goes into the intent under its own string key.
        holder.ll_schedule_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityEventDetail.class);
                intent.putExtra("location", dataListScheduleList.getLocation());
                intent.putExtra("date_day", dataListScheduleList.getDate_day());
                intent.putExtra("date_month", dataListScheduleList.getDate_month());
                intent.putExtra("timings", dataListScheduleList.getTimings());
                intent.putExtra("city", dataListScheduleList.getCity());
                intent.putExtra("guest_members", dataListScheduleList.getGuest_members());
                intent.putExtra("attending", dataListScheduleList.getAttending());
                intent.putExtra("past_event", dataListScheduleList.getPast_event());
                intent.putExtra("event_status", dataListScheduleList.getEvent_status());
                context.startActivity(intent);
            }
        });

    }

    //for dialog
    void DialogForEvents(int guestNumber, final String id, final int attending) {
        // each dialog starts with the "not attending" box unticked
        cancel = 0;
        // A new Dialog is built on each call, so field text and icon visibility from an earlier
        // dialog never carry over.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);
        LinearLayout ll_attending = dialog.findViewById(R.id.ll_attending);
        final EditText edt_noofguest = dialog.findViewById(R.id.edt_noofguest);
        final EditText edt_notattending = dialog.findViewById(R.id.edt_notattending);
        final ImageView uncheched = dialog.findViewById(R.id.uncheched);
        final ImageView checked = dialog.findViewById(R.id.checked);

        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        // The remarks field starts hidden and only appears once the unchecked icon is tapped.
        edt_notattending.setVisibility(View.GONE);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Tapping one icon hides it and shows the other, so exactly one is visible at a time.
        // Submit reads checked's visibility, and cancel tracks the same state.
        uncheched.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uncheched.setVisibility(View.GONE);
                checked.setVisibility(View.VISIBLE);
                cancel = 1;
                edt_notattending.setVisibility(View.VISIBLE);
            }
        });
        checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked.setVisibility(View.GONE);
                uncheched.setVisibility(View.VISIBLE);
                edt_notattending.setVisibility(View.GONE);
                cancel = 0;
            }
        });
        // The ll_attending section is shown for any nonzero attending value and hidden for 0.
        if (attending != 0) {
            ll_attending.setVisibility(View.VISIBLE);
        } else {
            ll_attending.setVisibility(View.GONE);
        }
        // A guest count of 0 is not written in, so the field keeps its inflated text.
        if (guestNumber != 0) {
            edt_noofguest.setText(guestNumber + "");
        }
        View btn_submit = dialog.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = edt_noofguest.getText().toString();
                // Submit goes ahead if the guest field is non-empty or attending is 1. For
                // example, guest "2", attending 0 and the box unticked sends ("2", id, 0, remarks
                // text). An empty guest field with attending 0 shows the guest toast instead.
                if (!edt_noofguest.getText().toString().equalsIgnoreCase("") || attending == 1) {
                    // With the box ticked, remarks are required. Empty remarks keep the dialog
                    // open with a toast, while filled remarks dismiss it and send cancel as 1.
                    if (checked.getVisibility() == View.VISIBLE) {
                        if (edt_notattending.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            activityEvents.requestToServer2(edt_noofguest.getText().toString(), id, cancel, edt_notattending.getText().toString());
                        }
                    } else {
                        dialog.dismiss();
                        activityEvents.requestToServer2(s, id, cancel, edt_notattending.getText().toString());
                    }
                } else {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // setLayout sets the window width to the full screen and its height to the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With right gravity, x offsets the window from the right edge, so -500 moves it by that
        // many pixels.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position
        // The color 0 has zero alpha, so the window behind the popup layout is fully transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Because the dialog is not cancelable, back and outside taps don't close it. Only the
        // cancel button or a successful submit does.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // One row is shown per list element, and an empty list shows none.
        return servicePlansArrayList.size();
    }
}
