/*
 * Binds a list of schedule entries into rows of the adapter_schedule_training layout and routes
 * row actions to dialogs and a detail screen. For each row, onBindViewHolder fills date, place,
 * city and time text, then picks the join button's label, colours, enabled state and click target
 * from the entry's submit, join and attending flags and its event status; the cancel link depends
 * only on the cancel flag. Tapping the row body starts ActivityScheduleDetail with the entry's
 * fields as extras. The button and cancel link each open a dialog built from the same
 * schedule_events_popup layout, and a valid submit dismisses the dialog and calls
 * requestToServer2, requestToServer3 or requestToServerForCancelSchedule on the TrainingSchedule
 * passed in. The adapter-wide cancel field is written by the dialogs' check toggles and read when
 * DialogForJoin submits.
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
import com.lantefen.TrainingSchedule;

import java.io.Serializable;
import java.util.List;

public class DraftAdapter1 extends RecyclerView.Adapter<DraftAdapter1.MyViewHolder> {
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it directly, so
     * the caller must notify the adapter after changing it.
     */
    private List<ScheduleGetDataListSchedule_list> servicePlansArrayList;
    /**
     * Receives every dialog submission; the three dialogs only collect and check input, then hand
     * it to this object.
     */
    TrainingSchedule trainingSchedule;
    Context context;
    /**
     * Shared by all dialogs this adapter opens: the uncheck icon sets it to 1, the check icon sets
     * it back to 0, and nothing resets it when a new dialog opens, so it keeps the last toggle's
     * value.
     */
    int cancel = 0;

    /**
     * Looks up every row view once so binding does not repeat findViewById on each scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView date, month, place_name, location, time, attends, tv_attending,join_btn,tv_cancel;
        public View view_joint;
        public RelativeLayout rl_joint;
        public LinearLayout ll_schedule_detail,ll_guest;
        public Drawable.ConstantState joinBtnDefaultBg;

        public MyViewHolder(View view) {
            super(view);
            date = (TextView) itemView.findViewById(R.id.date);
            ll_schedule_detail = (LinearLayout) itemView.findViewById(R.id.ll_schedule_detail);
            ll_guest = (LinearLayout) itemView.findViewById(R.id.ll_guest);
            rl_joint = (RelativeLayout) itemView.findViewById(R.id.rl_joint);
            view_joint=itemView.findViewById(R.id.view_joint);
            month = (TextView) itemView.findViewById(R.id.month);
            place_name = (TextView) itemView.findViewById(R.id.place_name);
            location = (TextView) itemView.findViewById(R.id.location);
            time = (TextView) itemView.findViewById(R.id.time);
            attends = (TextView) itemView.findViewById(R.id.attends);
            tv_attending = (TextView) itemView.findViewById(R.id.tv_attending);
            join_btn = (TextView) itemView.findViewById(R.id.join_btn);
            // Captured at creation, before any bind changes the background, so later binds can
            // restore the layout's own button background; it stays null if the layout gives
            // join_btn no background.
            joinBtnDefaultBg = join_btn.getBackground() == null ? null : join_btn.getBackground().getConstantState();
            tv_cancel=(TextView)itemView.findViewById(R.id.tv_cancel);
        }

        @Override
        public void onClick(View view) {

        }
    }


    /**
     * The context is used for resources, toasts, dialogs and starting the detail activity, so it
     * has to be able to show dialogs.
     */
    public DraftAdapter1(Context context, List<ScheduleGetDataListSchedule_list> servicePlansArrayList, TrainingSchedule trainingSchedule) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.trainingSchedule=trainingSchedule;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_schedule_training, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ScheduleGetDataListSchedule_list dataListScheduleList = servicePlansArrayList.get(position);
        // Appending "" turns the values into text; a null field shows as the word "null".
        holder.date.setText(dataListScheduleList.getDate_day()+"");
        holder.month.setText(dataListScheduleList.getDate_month()+"");
        holder.place_name.setText(dataListScheduleList.getLocation() + "");
        holder.location.setText(dataListScheduleList.getCity() + "");
        holder.time.setText(dataListScheduleList.getTimings() + "");
        // Submit flag 1 takes priority over the join flag: the button reads "Submit For Approval"
        // and opens DialogForEvents.
        if(dataListScheduleList.getSubmit_flag()==1){

            holder.rl_joint.setVisibility(View.VISIBLE);
            holder.join_btn.setVisibility(View.VISIBLE);
            holder.join_btn.setEnabled(true);
            holder.join_btn.setText("Submit For Approval");
            holder.join_btn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            // newDrawable() makes a fresh background from the saved state so the row does not
            // share one Drawable instance with other rows.
            holder.join_btn.setBackgroundDrawable(holder.joinBtnDefaultBg == null ? null : holder.joinBtnDefaultBg.newDrawable());

            holder.join_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogForEvents(dataListScheduleList.getGuest_members(),dataListScheduleList.getId(),dataListScheduleList.getAttending());

                }
            });

        }else {
            // Join flag 1 with submit flag not 1: a primary-coloured "JOIN Event" button that
            // opens DialogForJoin.
            if (dataListScheduleList.getJoin_flag() == 1) {

                holder.rl_joint.setVisibility(View.VISIBLE);
                holder.join_btn.setVisibility(View.VISIBLE);
                holder.join_btn.setEnabled(true);
                holder.join_btn.setText("JOIN Event");
                holder.join_btn.setTextColor(Color.parseColor("#FFFFFF"));
                holder.join_btn.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

                holder.join_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogForJoin(dataListScheduleList.getGuest_members(), dataListScheduleList.getId(), dataListScheduleList.getAttending());

                    }
                });
                // Attending entries keep the join dialog but relabel the button "Attending" on a
                // green background; the new listener makes the same call as the one it replaces.
                if (dataListScheduleList.getAttending() == 1) {

                    holder.join_btn.setText("Attending");
                    holder.join_btn.setTextColor(Color.parseColor("#FFFFFF"));

                    holder.join_btn.setBackgroundColor(Color.parseColor("#7db343"));
                    holder.join_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogForJoin(dataListScheduleList.getGuest_members(), dataListScheduleList.getId(), dataListScheduleList.getAttending());

                        }
                    });
                }
            } else {
                // Neither flag set: the button is hidden unless the entry is attending and its
                // status is Attended or Absent.
                holder.join_btn.setVisibility(View.GONE);

                if (dataListScheduleList.getAttending() == 1) {
                    // getEvent_status() must be non-null for attending entries here, because
                    // equalsIgnoreCase is called on it directly; the match ignores case, so
                    // "attended" also qualifies.
                    if (dataListScheduleList.getEvent_status().equalsIgnoreCase("Attended") || dataListScheduleList.getEvent_status().equalsIgnoreCase("Absent")) {
                        holder.rl_joint.setVisibility(View.VISIBLE);
                        holder.join_btn.setText(dataListScheduleList.getEvent_status());
                        holder.join_btn.setVisibility(View.VISIBLE);
                        holder.view_joint.setVisibility(View.VISIBLE);
                        // The status button is shown for information only; disabling it stops
                        // clicks, so no listener is set in this branch.
                        holder.join_btn.setEnabled(false);
                        holder.tv_cancel.setVisibility(View.GONE);
                        // Restores the layout's background because an earlier bind may have
                        // painted this recycled button a solid colour.
                        holder.join_btn.setBackgroundDrawable(holder.joinBtnDefaultBg == null ? null : holder.joinBtnDefaultBg.newDrawable());

                        if(dataListScheduleList.getEvent_status().equalsIgnoreCase("Attended")){
                            holder.join_btn.setTextColor(Color.parseColor("#7db343"));
                        }else{

                            holder.join_btn.setTextColor(Color.parseColor("#bdbdbd"));
                        }
                    }
                }




            }
        }
        // Runs after the branch above and decides tv_cancel's visibility on its own, so a nonzero
        // cancel flag shows the link again even where the status branch hid it.
        if(dataListScheduleList.getCancel_flag()==0){

            holder.tv_cancel.setVisibility(View.GONE);
        }else{

            holder.tv_cancel.setVisibility(View.VISIBLE);

            // The cancel link only needs the schedule id; the dialog collects the remark.
            holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    DialogForCancelSchedule(dataListScheduleList.getId());
                }
            });
        }

        // Copies the entry's fields into extras under fixed keys, which the detail activity must
        // read back under the same keys.
        holder.ll_schedule_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nxt = new Intent(context, ActivityScheduleDetail.class);
                nxt.putExtra("location",dataListScheduleList.getLocation());
                nxt.putExtra("address",dataListScheduleList.getAddress());
                nxt.putExtra("date_day",dataListScheduleList.getDate_day());
                nxt.putExtra("date_month",dataListScheduleList.getDate_month());
                nxt.putExtra("timings",dataListScheduleList.getTimings());
                nxt.putExtra("city",dataListScheduleList.getCity());
                nxt.putExtra("guest_members",dataListScheduleList.getGuest_members());
                nxt.putExtra("attending",dataListScheduleList.getAttending());
                nxt.putExtra("past_event",dataListScheduleList.getPast_event());
                nxt.putExtra("event_status",dataListScheduleList.getEvent_status());
                // The cast picks the Serializable overload of putExtra; the object getSchedule()
                // returns must implement Serializable, or the cast throws ClassCastException on
                // tap.
                nxt.putExtra("schedule",(Serializable) dataListScheduleList.getSchedule());
                context.startActivity(nxt);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so the constructor must get a non-null list.
        return servicePlansArrayList.size();
    }

    /**
     * Opened from the "Submit For Approval" button; lets the user enter a guest count and, after
     * ticking the check icon, a remark, then sends the guest text and schedule id to
     * requestToServer2.
     */
    void DialogForEvents(final int guest_members, final String schedule_id, final int attending) {

        final Dialog alert = new Dialog(context);
        // requestWindowFeature must come before setContentView, or Android throws when the content
        // is already set.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.schedule_events_popup);
        LinearLayout ll_attending=(LinearLayout)alert.findViewById(R.id.ll_attending);
        final EditText edt_noofguest = (EditText) alert.findViewById(R.id.edt_noofguest);
        final EditText edt_notattending = (EditText) alert.findViewById(R.id.edt_notattending);

        final ImageView uncheck = (ImageView) alert.findViewById(R.id.uncheched);
        final ImageView check = (ImageView) alert.findViewById(R.id.checked);
        Button btn_cancel = (Button) alert.findViewById(R.id.btn_cancel);
        // The remark field starts hidden and appears only while the checked icon is shown.
        edt_notattending.setVisibility(View.GONE);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

        // The two icons act as one checkbox: tapping one hides it and shows the other, so the
        // checked icon's visibility is the state that submit reads.
        uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                uncheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                cancel = 1;
                edt_notattending.setVisibility(View.VISIBLE);

            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                check.setVisibility(View.GONE);
                uncheck.setVisibility(View.VISIBLE);
                edt_notattending.setVisibility(View.GONE);
                cancel = 0;

            }
        });

        // The attending section is shown for any nonzero attending value.
        if(attending!=0){
            ll_attending.setVisibility(View.VISIBLE);
        }else{
            ll_attending.setVisibility(View.GONE);
        }

        // Zero is not written out, so an entry with no guests opens with the field as the layout
        // leaves it instead of showing "0".
        if (guest_members != 0) {

            edt_noofguest.setText(guest_members + "");
        }


        alert.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            // Holds the text read on the latest click; it is set before use on every click, so its
            // initial value is never sent.
            String guest = "";

            @Override
            public void onClick(View view) {
                guest = edt_noofguest.getText().toString();

                // An empty guest field is refused only when attending is not 1; for example
                // attending 1 with an empty field passes and sends "" as the guest text.
                if (edt_noofguest.getText().toString().equalsIgnoreCase("")&&attending!=1) {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();
                } else {

                    // When ticked, an empty remark blocks submit with a toast; the remark itself
                    // is not passed to requestToServer2, which gets the guest text and id on both
                    // paths.
                    if(check.getVisibility()==View.VISIBLE) {
                        if(edt_notattending.getText().toString().equalsIgnoreCase("")){

                            Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                        }else{
                            alert.dismiss();

                            trainingSchedule.requestToServer2(edt_noofguest.getText().toString(),schedule_id);
                        }
                    }else{
                        alert.dismiss();

                        trainingSchedule.requestToServer2(guest, schedule_id);
                    }


                }


            }
        });

        // Sets a full-width, content-height window for the popup.
        alert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        // The gravity and x offset are written onto the window's attributes object before show.
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        lp.x = -500;
        // A transparent background (colour 0) leaves only the layout's own drawing visible around
        // the content.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With cancel disabled, back press and outside touches do nothing; only the Cancel button
        // or a successful submit closes the dialog.
        alert.setCancelable(false);
        alert.show();

    }
    /**
     * Opened from the "JOIN Event" and "Attending" buttons; same popup, toggles and checks as
     * DialogForEvents, but the result goes to requestToServer3 along with a cancel value and the
     * remark text.
     */
    void DialogForJoin(final int guest_members, final String schedule_id, final int attending) {

        final Dialog alert = new Dialog(context);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.schedule_events_popup);
        LinearLayout ll_attending=(LinearLayout)alert.findViewById(R.id.ll_attending);
        final EditText edt_noofguest = (EditText) alert.findViewById(R.id.edt_noofguest);
        final EditText edt_notattending = (EditText) alert.findViewById(R.id.edt_notattending);

        final ImageView uncheck = (ImageView) alert.findViewById(R.id.uncheched);
        final ImageView check = (ImageView) alert.findViewById(R.id.checked);
        Button btn_cancel = (Button) alert.findViewById(R.id.btn_cancel);
        edt_notattending.setVisibility(View.GONE);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

        uncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                uncheck.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                cancel = 1;
                edt_notattending.setVisibility(View.VISIBLE);

            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                check.setVisibility(View.GONE);
                uncheck.setVisibility(View.VISIBLE);
                edt_notattending.setVisibility(View.GONE);
                cancel = 0;

            }
        });
        if(attending!=0){
            ll_attending.setVisibility(View.VISIBLE);
        }else{
            ll_attending.setVisibility(View.GONE);
        }
        // As in DialogForEvents, zero guests leaves the field unfilled, so the attending rule on
        // submit decides whether an empty entry is allowed.
        if (guest_members != 0) {

            edt_noofguest.setText(guest_members + "");
        }


        alert.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            String guest = "";

            @Override
            public void onClick(View view) {
                guest = edt_noofguest.getText().toString();

                if (edt_noofguest.getText().toString().equalsIgnoreCase("")&&attending!=1) {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();
                } else {

                    if(check.getVisibility()==View.VISIBLE) {
                        if(edt_notattending.getText().toString().equalsIgnoreCase("")){

                            Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                        }else{
                            alert.dismiss();

                            // Passes the shared cancel field, which the uncheck tap set to 1 when
                            // the checked icon appeared, plus the non-empty remark.
                            trainingSchedule.requestToServer3(edt_noofguest.getText().toString(),schedule_id,cancel,edt_notattending.getText().toString());
                        }
                    }else{
                        alert.dismiss();

                        // Unticked path sends 0 explicitly rather than the shared field, together
                        // with whatever the hidden remark field holds.
                        trainingSchedule.requestToServer3(guest, schedule_id,0,edt_notattending.getText().toString());
                    }


                }


            }
        });

        alert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        lp.x = -500;
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alert.setCancelable(false);
        alert.show();

    }


    /**
     * Opened from the cancel link; reuses the popup but hides the check icons, guest field,
     * attending section and the not-attending label, so mainly the remark field and buttons
     * remain, then sends the id and remark text to requestToServerForCancelSchedule.
     */
    void DialogForCancelSchedule(final String id) {

        final Dialog alert = new Dialog(context);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.schedule_events_popup);
        LinearLayout ll_attending=(LinearLayout)alert.findViewById(R.id.ll_attending);
        final EditText edt_noofguest = (EditText) alert.findViewById(R.id.edt_noofguest);
        final EditText edt_notattending = (EditText) alert.findViewById(R.id.edt_notattending);

        // No listeners are set on the icons in this dialog, so hiding them below fixes the check
        // state for the dialog's lifetime.
        ImageView uncheck = (ImageView) alert.findViewById(R.id.uncheched);
        final ImageView check = (ImageView) alert.findViewById(R.id.checked);
        Button btn_cancel = (Button) alert.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });



        // With both icons hidden and never shown again, check is not visible, so submit always
        // takes the else branch below.
        uncheck.setVisibility(View.GONE);

        check.setVisibility(View.GONE);
        edt_noofguest.setVisibility(View.GONE);
        ll_attending.setVisibility(View.GONE);
        alert.findViewById(R.id.tv_not_attending).setVisibility(View.GONE);


        alert.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                    // Because check is hidden, this path dismisses without the empty-remark toast
                    // and may send an empty string as the remark.
                    if(check.getVisibility()==View.VISIBLE) {
                        if(edt_notattending.getText().toString().equalsIgnoreCase("")){

                            Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                        }else{
                            alert.dismiss();

                            trainingSchedule.requestToServerForCancelSchedule(id,edt_notattending.getText().toString());
                        }
                    }else{
                        alert.dismiss();

                        trainingSchedule.requestToServerForCancelSchedule(id,edt_notattending.getText().toString());
                    }



            }
        });

        // Same window setup as the other two dialogs: full width, transparent background, closed
        // only by Cancel or submit.
        alert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        lp.x = -500;
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alert.setCancelable(false);
        alert.show();

    }
}
