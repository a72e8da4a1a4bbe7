/*
 * Shows a list of schedule entries as rows, each with date, place, city and timings, plus an
 * action button whose label, colour and click behaviour depend on the entry's submit, join,
 * attending and status fields. The row's button and cancel link open popups built from one shared
 * layout; each popup checks its fields before passing the input to a method on the TimingSchedular
 * given to the constructor. Tapping a row's detail area opens ActivityScheduleDetail with the
 * entry's fields as intent extras. The adapter keeps the list reference it is given, and both
 * binding and getItemCount read that list directly.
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

import com.lantefen.ActivityScheduleDetail;
import com.lantefen.Model.TrainingSchduler.ScheduleGetDataListSchedule_list;
import com.lantefen.R;
import com.lantefen.TimingSchedular;

import java.io.Serializable;
import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.MyViewHolder> {
    Context context;
    private List<ScheduleGetDataListSchedule_list> servicePlansArrayList;
    TimingSchedular timeSchedularFragment;
    /**
     * Flag shared by every popup this adapter opens: the check and uncheck icons set it to 1 or 0,
     * and only the join popup sends it to the server. It is not reset when a new popup opens.
     */
    int cancel=0;

    /**
     * The view lookups are field initializers. They run after super(view) has set itemView, so
     * each findViewById searches the inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date = (TextView) itemView.findViewById(R.id.date);
        LinearLayout ll_schedule_detail = (LinearLayout) itemView.findViewById(R.id.ll_schedule_detail);
        LinearLayout ll_guest = (LinearLayout) itemView.findViewById(R.id.ll_guest);
        RelativeLayout rl_joint = (RelativeLayout)itemView.findViewById(R.id.rl_joint);
        View view_joint = itemView.findViewById(R.id.view_joint);
        TextView month = (TextView) itemView.findViewById(R.id.month);
        TextView place_name = (TextView) itemView.findViewById(R.id.place_name);
        TextView location = (TextView) itemView.findViewById(R.id.location);
        TextView time = (TextView) itemView.findViewById(R.id.time);
        TextView attends = (TextView) itemView.findViewById(R.id.attends);
        TextView tv_attending = (TextView) itemView.findViewById(R.id.tv_attending);

        TextView join_btn = (TextView) itemView.findViewById(R.id.join_btn);
        /**
         * Holds the button's background from the layout so that rows which need it can put it
         * back. A recycled row may still carry the solid colour set by the join or attending
         * branch.
         */
        Drawable join_bg = join_btn.getBackground();
        TextView tv_cancel = (TextView) itemView.findViewById(R.id.tv_cancel);




        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void onClick(View view) {

        }


    }


    public DraftAdapter(Context context, List<ScheduleGetDataListSchedule_list> servicePlansArrayList, TimingSchedular fragment) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.timeSchedularFragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_schedule_training, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Declared final so the click listeners created below can capture this entry for the row's
        // current position.
        final ScheduleGetDataListSchedule_list dataListScheduleList = servicePlansArrayList.get(position);
        // The string concatenation turns each value into text, so a null value shows as the word
        // null.
        holder.date.setText("" + dataListScheduleList.getDate_day());
        holder.month.setText("" + dataListScheduleList.getDate_month());
        holder.place_name.setText("" + dataListScheduleList.getLocation());
        holder.location.setText("" + dataListScheduleList.getCity());
        holder.time.setText("" + dataListScheduleList.getTimings());


        // The three branches are checked in priority order: submit_flag 1 wins even if join_flag
        // is also 1. Each branch sets visibility, enabled state and background again, because a
        // recycled holder keeps whatever the last row set.
        if(dataListScheduleList.getSubmit_flag()==1){
            holder.rl_joint.setVisibility(View.VISIBLE);
            holder.join_btn.setVisibility(View.VISIBLE);
            holder.join_btn.setEnabled(true);
            holder.join_btn.setText("Submit For Approval");
            holder.join_btn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            // Puts back the layout background saved in join_bg, which a recycled join row may have
            // replaced with a solid colour.
            holder.join_btn.setBackgroundDrawable(holder.join_bg);
            holder.join_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entry's saved guest count, id and attending value, so the popup
                    // can prefill the count and choose whether to show the attending section.
                    DialogForEvents(dataListScheduleList.getGuest_members(),dataListScheduleList.getId(),dataListScheduleList.getAttending());

                }
            });
        }else if(dataListScheduleList.getJoin_flag()==1){
            holder.rl_joint.setVisibility(View.VISIBLE);
            holder.join_btn.setVisibility(View.VISIBLE);
            holder.join_btn.setEnabled(true);
            holder.join_btn.setText("JOIN Event");
            holder.join_btn.setTextColor(Color.parseColor("#FFFFFF"));
            holder.join_btn.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

            holder.join_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogForJoin(dataListScheduleList.getGuest_members(),dataListScheduleList.getId(),dataListScheduleList.getAttending());

                }
            });
            // For an entry the user is already attending, this replaces the JOIN label and colour
            // with a green Attending state. It binds a new listener that opens the same join
            // popup, which then prefills the guest count and shows the attending section.
            if(dataListScheduleList.getAttending()==1 ){
                holder.join_btn.setText("Attending");
                holder.join_btn.setTextColor(Color.parseColor("#FFFFFF"));
                holder.join_btn.setBackgroundColor(Color.parseColor("#7db343"));
                holder.join_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogForJoin(dataListScheduleList.getGuest_members(),dataListScheduleList.getId(),dataListScheduleList.getAttending());

                    }
                });



            }
        }else{
            // With neither flag set, the button is hidden by default. It is shown again, disabled,
            // only for an attended entry whose status is Attended or Absent.
            holder.join_btn.setVisibility(View.GONE);
            if(dataListScheduleList.getAttending()==1){
                // When attending is 1 and neither flag is set, getEvent_status must be non-null,
                // because equalsIgnoreCase is called on its result.
                if(dataListScheduleList.getEvent_status().equalsIgnoreCase("Attended") || dataListScheduleList.getEvent_status().equalsIgnoreCase("Absent")){
                    holder.rl_joint.setVisibility(View.VISIBLE);

                    holder.join_btn.setText(dataListScheduleList.getEvent_status());
                    holder.join_btn.setVisibility(View.VISIBLE);
                    holder.view_joint.setVisibility(View.VISIBLE);
                    // Disabled so the status label cannot be clicked. Any listener left from a
                    // recycled join row stays attached but cannot fire.
                    holder.join_btn.setEnabled(false);
                    holder.tv_cancel.setVisibility(View.GONE);
                    holder.join_btn.setBackgroundDrawable(holder.join_bg);
                    if(dataListScheduleList.getEvent_status().equalsIgnoreCase("Attended")){
                        holder.join_btn.setTextColor(Color.parseColor("#7db343"));
                    }else{
                        holder.join_btn.setTextColor(Color.parseColor("#bdbdbd"));
                    }
                }

            }

        }


        // This runs after the branches above, so a non-zero cancel flag shows the cancel link even
        // where the status branch hid it.
        if(dataListScheduleList.getCancel_flag()==0){
            holder.tv_cancel.setVisibility(View.GONE);
        }else{
            holder.tv_cancel.setVisibility(View.VISIBLE);
            holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogForCancelSchedule(dataListScheduleList.getId());

                }
            });
        }





        // The extra keys here must match the keys ActivityScheduleDetail reads.
        holder.ll_schedule_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityScheduleDetail.class);
                intent.putExtra("location",dataListScheduleList.getLocation());
                intent.putExtra("address",dataListScheduleList.getAddress());
                intent.putExtra("date_day",dataListScheduleList.getDate_day());
                intent.putExtra("date_month",dataListScheduleList.getDate_month());
                intent.putExtra("timings",dataListScheduleList.getTimings());
                intent.putExtra("city",dataListScheduleList.getCity());
                intent.putExtra("guest_members",dataListScheduleList.getGuest_members());
                intent.putExtra("attending",dataListScheduleList.getAttending());
                intent.putExtra("past_event",dataListScheduleList.getPast_event());
                intent.putExtra("event_status",dataListScheduleList.getEvent_status());
                // The cast requires the object getSchedule returns to implement Serializable;
                // otherwise putExtra throws ClassCastException when the row is tapped.
                intent.putExtra("schedule", (Serializable) dataListScheduleList.getSchedule());
                context.startActivity(intent);
            }
        });


    }

    /**
     * Builds the submit-for-approval popup from the shared schedule_events_popup layout. A valid
     * submit dismisses it and sends the guest count text and entry id to requestToServer2; the
     * remarks field and the cancel flag are not sent.
     */
    void DialogForEvents(int guests, final String id, final int attending){
        final Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView, or Android throws an
        // exception.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_attending);
        final EditText noofPeople = (EditText) dialog.findViewById(R.id.edt_noofguest);
        final EditText notattending = (EditText) dialog.findViewById(R.id.edt_notattending);
        final ImageView unCheck = (ImageView) dialog.findViewById(R.id.uncheched);
        final ImageView check = (ImageView) dialog.findViewById(R.id.checked);
        Button cancel_btn = (Button) dialog.findViewById(R.id.btn_cancel);


        // The remarks field is shown at first, and the check and uncheck icons then show or hide
        // it. Submit tests only whether the check icon is visible, not whether this field is.
        notattending.setVisibility(View.VISIBLE);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        // Ticking sets the shared flag to 1 and makes the remarks field required at submit.
        // Unticking sets it back to 0 and hides the field.
        unCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unCheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                cancel=1;
                notattending.setVisibility(View.VISIBLE);

            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check.setVisibility(View.GONE);
                unCheck.setVisibility(View.VISIBLE);
                notattending.setVisibility(View.GONE);
                cancel=0;

            }
        });

        // The attending section is shown for any non-zero attending value and hidden for zero.
        if (attending != 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);


        }
        // A saved count of zero leaves the field empty. Then, unless attending is 1, submit asks
        // for a guest count.
        if (guests != 0) {
            noofPeople.setText("" + guests);
        }

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = noofPeople.getText().toString();
                // Worked case: attending 0 with an empty count shows the guest prompt. Attending 1
                // with an empty count and the box unticked goes to the last branch and sends an
                // empty string. When the box is ticked, remarks must not be empty before anything
                // is sent.
                if (noofPeople.getText().toString().equalsIgnoreCase("") && attending != 1) {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();

                }
                else if(check.getVisibility()==View.VISIBLE){
                    if(notattending.getText().toString().equalsIgnoreCase("")){
                        Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                    }else{
                        dialog.dismiss();
                        // The entry id captured from the row identifies which schedule the count
                        // applies to.
                        timeSchedularFragment.requestToServer2(noofPeople.getText().toString(),id);
                    }

                }

                else {
                    dialog.dismiss();
                    timeSchedularFragment.requestToServer2(number,id);


                }
            }
        });

        // Full width and content height. The window attributes are then edited in place to set
        // gravity and an x offset.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.CENTER | Gravity.RIGHT;
        wmlp.x = -500;   //x position
        // The transparent window background removes the default dialog frame, so only the layout's
        // own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Not cancelable, so the back key and touches outside do nothing; only the cancel or
        // submit buttons close the popup.
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Same popup and validation as DialogForEvents, but a valid submit calls requestToServer3.
     * That call also sends the tick state and the remarks, so the server receives the join or
     * not-attending choice together with the guest count.
     */
    void DialogForJoin(int guests, final String id, final int attending){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_attending);
        final EditText noofPeople = (EditText) dialog.findViewById(R.id.edt_noofguest);
        final EditText notattending = (EditText) dialog.findViewById(R.id.edt_notattending);
        final ImageView unCheck = (ImageView) dialog.findViewById(R.id.uncheched);
        final ImageView check = (ImageView) dialog.findViewById(R.id.checked);
        Button cancel_btn = (Button) dialog.findViewById(R.id.btn_cancel);


        notattending.setVisibility(View.VISIBLE);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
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
                cancel=1;
                notattending.setVisibility(View.VISIBLE);

            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check.setVisibility(View.GONE);
                unCheck.setVisibility(View.VISIBLE);
                notattending.setVisibility(View.GONE);
                cancel=0;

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
                String number = noofPeople.getText().toString();
                if (noofPeople.getText().toString().equalsIgnoreCase("") && attending != 1) {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();

                }
                else if(check.getVisibility()==View.VISIBLE){
                    if(notattending.getText().toString().equalsIgnoreCase("")){
                        Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                    }else{
                        dialog.dismiss();
                        // Reached only while the check icon is visible. That happens after a tick
                        // set the shared flag to 1, so cancel is sent here as the not-attending
                        // marker.
                        timeSchedularFragment.requestToServer3(noofPeople.getText().toString(),id,cancel,notattending.getText().toString());
                    }

                }

                else {
                    dialog.dismiss();
                    // With the box unticked, the flag is sent as a literal 0 instead of the shared
                    // field. Any remarks text still typed in the field is sent as it stands.
                    timeSchedularFragment.requestToServer3(number,id,0,notattending.getText().toString());


                }
            }
        });

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.CENTER | Gravity.RIGHT;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reuses the event popup layout as a remarks-only box. Submit dismisses it and passes the
     * entry id and the remarks text to requestToServerForCancelSchedule.
     */
    void DialogForCancelSchedule(final String id){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_attending);
        final EditText noofPeople = (EditText) dialog.findViewById(R.id.edt_noofguest);
        final EditText notattending = (EditText) dialog.findViewById(R.id.edt_notattending);
        final ImageView unCheck = (ImageView) dialog.findViewById(R.id.uncheched);
        final ImageView check = (ImageView) dialog.findViewById(R.id.checked);
        Button cancel_btn = (Button) dialog.findViewById(R.id.btn_cancel);


        // Hides the tick icons, the guest count, the attending section and its label, leaving the
        // remarks field and the two buttons.
        unCheck.setVisibility(View.GONE);
        check.setVisibility(View.GONE);
        noofPeople.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_not_attending).setVisibility(View.GONE);


        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });




        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both outcomes end in the same server call. The non-empty remarks check applies
                // only while the check icon is visible.
                if (check.getVisibility()==View.VISIBLE) {
                    if(notattending.getText().toString().equalsIgnoreCase("")){
                        Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();

                    }else {
                        dialog.dismiss();
                        timeSchedularFragment.requestToServerForCancelSchedule(id, notattending.getText().toString());
                    }
                } else {
                    dialog.dismiss();
                    timeSchedularFragment.requestToServerForCancelSchedule(id, notattending.getText().toString());


                }
            }
        });

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.CENTER | Gravity.RIGHT;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setCancelable(false);
        dialog.show();
    }
    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor on each call, so the row count
        // follows that list's current contents.
        return servicePlansArrayList.size();
    }
}
