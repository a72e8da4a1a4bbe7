/*
 * Renders home-meeting schedule entries in a RecyclerView and routes their actions back to the
 * hosting HomeMeeting screen. onBindViewHolder copies each entry's fields into a row, picks one
 * action label from the entry's flags, and wires that label's click to one of two activities,
 * passing the entry and the stored login response as extras. The cancel link opens
 * DialogForCancelSchedule, which collects remarks and calls the host's cancel request.
 * DialogForEvents and DialogForJoin build the same popup for guest counts, and their toggle images
 * write the shared adapter field cancel before they call the host's request methods.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.lantefen.ActivityAcceptHomeMeeting;
import com.lantefen.HomeMeeting;
import com.lantefen.HomeMeetingAddActivity;
import com.lantefen.Model.HomeMeetingResponse;
import com.lantefen.Model.HomeMeetingResponseSchedule_list;
import com.lantefen.R;

import java.util.List;

public class HomeMeetingAdapter extends RecyclerView.Adapter<HomeMeetingAdapter.MyViewHolder> {
    /**
     * Backing list, read by position in onBindViewHolder and sized by getItemCount; the adapter
     * keeps the caller's reference, so changes to that list appear once the caller notifies the
     * adapter.
     */
    private List<HomeMeetingResponseSchedule_list> servicePlansArrayList;
    Context context;
    /**
     * Host screen, used as the Context for launching activities, as the caller of startActivity,
     * and as the receiver of the dialogs' request calls; passing it to the Intent constructor
     * requires it to be a Context subclass.
     */
    HomeMeeting timeSchedularFragment;
    /**
     * Login response, forwarded unchanged as the "LoginData" extra with every Edit or Accept
     * launch.
     */
    HomeMeetingResponse timeSchedularGetData1;
    /**
     * Toggle state written by the check images in DialogForEvents and DialogForJoin: 1 after the
     * unchecked image is tapped, 0 after the checked one. It lives on the adapter, is not reset
     * when a dialog opens, and DialogForJoin sends its current value to requestToServer3.
     */
    int cancel = 0;

    public HomeMeetingAdapter(Context context, List<HomeMeetingResponseSchedule_list> servicePlansArrayList, HomeMeeting timeSchedularFragment, HomeMeetingResponse timeSchedularGetData1) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.timeSchedularFragment = timeSchedularFragment;
        this.timeSchedularGetData1 = timeSchedularGetData1;
    }

    /**
     * Looks up every row view in field initializers, which Java runs right after super(view) has
     * set itemView, so each lookup sees the inflated row. onClick has an empty body, and clicks
     * are instead handled by listeners set on individual views in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date = itemView.findViewById(R.id.date);
        LinearLayout ll_schedule_detail = itemView.findViewById(R.id.ll_schedule_detail);
        LinearLayout ll_guest = itemView.findViewById(R.id.ll_guest);
        RelativeLayout rl_joint = itemView.findViewById(R.id.rl_joint);
        RelativeLayout rl_joint1 = itemView.findViewById(R.id.rl_joint1);
        RelativeLayout rl_joint2 = itemView.findViewById(R.id.rl_joint2);
        View view_joint = itemView.findViewById(R.id.view_joint);
        View view_joint1 = itemView.findViewById(R.id.view_joint1);
        View view_joint2 = itemView.findViewById(R.id.view_joint2);
        TextView month = itemView.findViewById(R.id.month);
        TextView place_name = itemView.findViewById(R.id.place_name);
        TextView location = itemView.findViewById(R.id.location);
        TextView time = itemView.findViewById(R.id.time);
        TextView attends = itemView.findViewById(R.id.attends);
        TextView tv_attending = itemView.findViewById(R.id.tv_attending);
        TextView join_btn = itemView.findViewById(R.id.join_btn);
        TextView tv_cancel = itemView.findViewById(R.id.tv_cancel);
        TextView name = itemView.findViewById(R.id.name);
        TextView mob = itemView.findViewById(R.id.mob);
        TextView email = itemView.findViewById(R.id.email);
        TextView joining_grey = itemView.findViewById(R.id.joining_grey);
        TextView joing_green = itemView.findViewById(R.id.joing_green);
        TextView status = itemView.findViewById(R.id.status);
        TextView accepted_name = itemView.findViewById(R.id.accepted_name);
        TextView accepted_email = itemView.findViewById(R.id.accepted_email);
        TextView accepted_mobile = itemView.findViewById(R.id.accepted_mobile);
        TextView accepted_by = itemView.findViewById(R.id.accepted_by);
        LinearLayout ll_joining_green = itemView.findViewById(R.id.ll_joining_green);
        LinearLayout ll_joining_grey = itemView.findViewById(R.id.ll_joining_grey);

        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Inflates adapter_home_meeting without attaching it, because the RecyclerView attaches the
     * row itself; viewType is not consulted, so all rows share one layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_meeting, parent, false);

        return new MyViewHolder(view);
    }
    /**
     * Binds one entry. Every flag and the status are dereferenced with equalsIgnoreCase or
     * contains, so each must be non-null. Holders are recycled, so each visibility branch below
     * sets both the shown and the hidden case and a row does not keep an earlier entry's layout.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HomeMeetingResponseSchedule_list dataListScheduleList = servicePlansArrayList.get(position);
        // Concatenating with "" turns any value into text, so a null getter result is shown as the
        // word "null".
        holder.date.setText("" + dataListScheduleList.getDate_day());
        holder.month.setText("" + dataListScheduleList.getDate_month());
        holder.place_name.setText("" + dataListScheduleList.getAddress());
        holder.location.setText("" + dataListScheduleList.getLandmark());
        holder.time.setText("" + dataListScheduleList.getTime_slot());
        // Shows the name followed by the login id in parentheses; name "A" with id "42" gives "A
        // (42)".
        holder.name.setText(dataListScheduleList.getName() + " (" + dataListScheduleList.getLogin_id() + ")");
        holder.mob.setText(""+dataListScheduleList.getMobile());
        holder.email.setText(""+dataListScheduleList.getEmail());
        holder.ll_guest.setVisibility(View.VISIBLE);
        // The guest row is made visible on every bind, with text such as "3 (No of guests)".
        holder.attends.setText(dataListScheduleList.getGuests() + " (No of guests)");

        holder.status.setText(dataListScheduleList.getStatus());
        holder.accepted_name.setText(dataListScheduleList.getAccepted_by_name() + " (" + dataListScheduleList.getAccepted_by_id() + ")");
        holder.accepted_email.setText(dataListScheduleList.getAccepted_by_email());
        holder.accepted_mobile.setText(dataListScheduleList.getAccepted_by_mobile());

        // The accepted-by block appears only for a status equal to "Accepted", ignoring case; any
        // other status, including "Accept" or "Pending", hides all four views.
        if (dataListScheduleList.getStatus().equalsIgnoreCase("Accepted")) {
            holder.accepted_name.setVisibility(View.VISIBLE);
            holder.accepted_email.setVisibility(View.VISIBLE);
            holder.accepted_mobile.setVisibility(View.VISIBLE);
            holder.accepted_by.setVisibility(View.VISIBLE);
        } else {

            holder.accepted_name.setVisibility(View.GONE);
            holder.accepted_email.setVisibility(View.GONE);
            holder.accepted_mobile.setVisibility(View.GONE);
            holder.accepted_by.setVisibility(View.GONE);
        }

        // Colour checks are case-sensitive substring tests tried in order: "Accepted" turns
        // primary, "Cancelled" red, "Pending approval" green. A status matching none, such as
        // lower-case "accepted", gets no colour set here.
        if(dataListScheduleList.getStatus().contains("Accept"))
        {
            holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else if(dataListScheduleList.getStatus().contains("Cancel"))
        {
            holder.status.setTextColor(context.getResources().getColor(R.color.red));

        }else if(dataListScheduleList.getStatus().contains("Pending"))
        {
            holder.status.setTextColor(context.getResources().getColor(R.color.green_circle_list_pin));

        }

        // First flag equal to "1" wins, in this order. Both accept flags produce the label
        // "Accept". If no flag matches, the label is cleared.
        if (dataListScheduleList.getShow_accept_button().equalsIgnoreCase("1")) {
            holder.join_btn.setText("Accept");

        } else if (dataListScheduleList.getShow_edit_button().equalsIgnoreCase("1")) {
            holder.join_btn.setText("Edit");


        } else if(dataListScheduleList.getShow_feedback_requester().equalsIgnoreCase("1")){
           holder.join_btn.setText("Feedback Requester");
        }
        else if(dataListScheduleList.getShow_feedback_trainer().equalsIgnoreCase("1")){
            holder.join_btn.setText("Feedback Trainer");
        }
        else if(dataListScheduleList.getShow_accept_md_button().equalsIgnoreCase("1")){
            holder.join_btn.setText("Accept");
        }
        else {
            holder.join_btn.setText("");
        }
        // The click handler decides by the label text, not by the flags, so both accept flags lead
        // to ActivityAcceptHomeMeeting. "Feedback Requester", "Feedback Trainer" and the empty
        // label match neither test, so a click on them does nothing.
        holder.join_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.join_btn.getText().toString().equalsIgnoreCase("Edit")) {
                    // The host is the Context for the Intent. The entry and the login response go
                    // in as object extras, which requires their classes to be Serializable or
                    // Parcelable. isFrom is "1" in both branches.
                    Intent intent = new Intent(timeSchedularFragment, HomeMeetingAddActivity.class);
                    intent.putExtra("EditData", dataListScheduleList);
                    intent.putExtra("LoginData", timeSchedularGetData1);
                    intent.putExtra("isFrom", "1");
                    timeSchedularFragment.startActivity(intent);
                } else if (holder.join_btn.getText().toString().equalsIgnoreCase("Accept")) {
                    Intent intent = new Intent(timeSchedularFragment, ActivityAcceptHomeMeeting.class);
                    intent.putExtra("EditData", dataListScheduleList);
                    intent.putExtra("LoginData", timeSchedularGetData1);

                    intent.putExtra("isFrom", "1");
                    timeSchedularFragment.startActivity(intent);
                }

            }
        });
        // The green and gray joining counts show only when show_joinings is "1", ignoring case;
        // both containers are toggled together.
        if (dataListScheduleList.getShow_joinings().equalsIgnoreCase("1")) {
            holder.ll_joining_green.setVisibility(View.VISIBLE);
            holder.ll_joining_grey.setVisibility(View.VISIBLE);
            holder.joing_green.setText(dataListScheduleList.getJoinings_green());

            holder.joining_grey.setText(dataListScheduleList.getJoinings_gray());

        } else
        {
            holder.ll_joining_green.setVisibility(View.GONE);
            holder.ll_joining_grey.setVisibility(View.GONE);

        }

        // The cancel link gets its listener only while it is visible; tapping it opens the remarks
        // dialog for this entry's id.
        if (dataListScheduleList.getShow_cancel_button().equalsIgnoreCase("1")) {
            holder.tv_cancel.setVisibility(View.VISIBLE);
            holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogForCancelSchedule(dataListScheduleList.getId());
                }
            });


        } else {
            holder.tv_cancel.setVisibility(View.GONE);
        }
        // The action bar is hidden only when all six listed flags differ from "1".
        if (!dataListScheduleList.getShow_cancel_button().equalsIgnoreCase("1") && !dataListScheduleList.getShow_feedback_trainer().equalsIgnoreCase("1") && !dataListScheduleList.getShow_feedback_requester().equalsIgnoreCase("1") && !dataListScheduleList.getShow_accept_button().equalsIgnoreCase("1") && !dataListScheduleList.getShow_edit_button().equalsIgnoreCase("1") && !dataListScheduleList.getShow_accept_md_button().equalsIgnoreCase("1")) {
            holder.view_joint.setVisibility(View.GONE);
            holder.rl_joint.setVisibility(View.GONE);

        } else {
            // Reached when any one of the six flags is "1". For example, an entry with only the
            // cancel flag keeps the bar for its cancel link while join_btn shows an empty label.
            holder.view_joint.setVisibility(View.VISIBLE);
            holder.rl_joint.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the guest popup for one schedule id. A non-zero guests value pre-fills the count, and
     * a non-zero attending shows the ll_attending section. On submit, an empty count is rejected
     * unless attending is exactly 1. If the checked image is visible, remarks are also required.
     * On success the dialog closes and requestToServer2 receives the typed count and the id.
     */
    void DialogForEvents(final int guests, final String id, final int attending) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_attending);
        final EditText noofPeople = (EditText) dialog.findViewById(R.id.edt_noofguest);
        final EditText notattending = (EditText) dialog.findViewById(R.id.edt_notattending);
        final ImageView unCheck = dialog.findViewById(R.id.uncheched);
        final ImageView check = dialog.findViewById(R.id.checked);
        final Button button =  (Button) dialog.findViewById(R.id.btn_cancel);
        // Remarks start hidden; the two toggle listeners below show and hide them together with
        // the images.
        notattending.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        unCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unCheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                cancel = 1;
                notattending.setVisibility(View.VISIBLE);
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check.setVisibility(View.GONE);
                unCheck.setVisibility(View.VISIBLE);
                notattending.setVisibility(View.GONE);
                cancel = 0;

            }
        });

        if (attending != 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        if (guests != 0) {
            noofPeople.setText("" + guests);
        }

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String guest = noofPeople.getText().toString();
                // Example: attending 2 shows the attending section but still demands a count,
                // since only attending == 1 lifts that requirement.
                if (noofPeople.getText().toString().equalsIgnoreCase("")&&attending!=1) {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();
                } else if (check.getVisibility() == View.VISIBLE) {
                    if (notattending.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        timeSchedularFragment.requestToServer2(noofPeople.getText().toString(), id);

                    }

                }else
                {
                    dialog.dismiss();
                    // The unchecked path sends the same two values as the checked path, and
                    // remarks are not part of this call.
                    timeSchedularFragment.requestToServer2(guest, id);

            }
            }
        });
        // Window settings follow setContentView. The window is full width with wrapped height,
        // gravity is right and centred vertically, and its background is transparent so only the
        // layout's own drawing shows. setCancelable(false) means only Cancel or a valid submit
        // closes the dialog.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uses the same popup, toggles and validation as DialogForEvents; it differs in the submit
     * call, requestToServer3, which also receives the cancel field and the remarks text. Remarks
     * are sent on the unchecked path too, where the hidden field may still hold text typed before
     * unchecking.
     */
    void DialogForJoin(final int guests, final String id, final int attending) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_attending);
        final EditText noofPeople = (EditText) dialog.findViewById(R.id.edt_noofguest);
        final EditText notattending = (EditText) dialog.findViewById(R.id.edt_notattending);
        final ImageView unCheck = dialog.findViewById(R.id.uncheched);
        final ImageView check = dialog.findViewById(R.id.checked);
        final Button button =  (Button) dialog.findViewById(R.id.btn_cancel);
        notattending.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        unCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unCheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                cancel = 1;
                notattending.setVisibility(View.VISIBLE);
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check.setVisibility(View.GONE);
                unCheck.setVisibility(View.VISIBLE);
                notattending.setVisibility(View.GONE);
                cancel = 0;

            }
        });

        if (attending != 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        if (guests != 0) {
            noofPeople.setText("" + guests);
        }

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String guest = noofPeople.getText().toString();
                // As in DialogForEvents, only attending == 1 lifts the count requirement.
                if (noofPeople.getText().toString().equalsIgnoreCase("")&&attending!=1) {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();
                } else if (check.getVisibility() == View.VISIBLE) {
                    if (notattending.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        timeSchedularFragment.requestToServer3(noofPeople.getText().toString(), id, cancel, notattending.getText().toString());

                    }

                }else
                {
                    dialog.dismiss();
                    timeSchedularFragment.requestToServer3(guest, id, cancel, notattending.getText().toString());

                }
            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reuses the popup layout but hides the count field, both toggle images, the attending section
     * and the not-attending label, leaving the remarks field as the input. Submit requires
     * non-empty remarks and then calls requestToServerForCancelSchedule with the entry id and
     * those remarks. An empty field shows a toast and keeps the dialog open.
     */
    void DialogForCancelSchedule(final String id) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_attending);
        final EditText noofPeople = (EditText) dialog.findViewById(R.id.edt_noofguest);
        final EditText notattending = (EditText) dialog.findViewById(R.id.edt_notattending);
        final ImageView unCheck = dialog.findViewById(R.id.uncheched);
        final ImageView check = dialog.findViewById(R.id.checked);
        final Button button =  (Button) dialog.findViewById(R.id.btn_cancel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        unCheck.setVisibility(View.GONE);
        check.setVisibility(View.GONE);
        noofPeople.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_not_attending).setVisibility(View.GONE);

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (notattending.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    timeSchedularFragment.requestToServerForCancelSchedule(id, notattending.getText().toString());

                }


            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The count comes from the backing list, so a null list passed to the constructor fails here
     * at the first layout.
     */
    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }


}
