/*
 * Lists training schedule requests and lets the user approve or decline each one. Binding checks
 * each row's command status, and for pending, approved or cancelled it sets the approve and
 * decline controls and attaches their click handlers. Each handler opens DialogForEvents with the
 * row id and an action code: "1" from approve and "0" from decline. Submitting that dialog passes
 * the id, the code and the typed remark to ActivityScheduleApproval.requestToServer2.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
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

import com.lantefen.ActivityScheduleApproval;
import com.lantefen.Model.ScheduleApprovalRequest.ApprovalRequestSchedule_list;
import com.lantefen.R;

import java.util.List;

public class ScheduleApprovalAdapter extends RecyclerView.Adapter<ScheduleApprovalAdapter.MyViewHolder> {
    private List<ApprovalRequestSchedule_list> servicePlansArrayList;
    Context context;
    int cancel = 0;
    /**
     * Receives the decision through requestToServer2 when a dialog is submitted.
     */
    ActivityScheduleApproval activityScheduleApproval;


    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        /**
         * Initializers run after super(view) sets itemView, so each lookup targets the row being
         * held.
         */
        TextView month = (TextView) itemView.findViewById(R.id.month);
        TextView place_name = (TextView) itemView.findViewById(R.id.place_name);
        TextView date = (TextView) itemView.findViewById(R.id.date);
        TextView time = (TextView) itemView.findViewById(R.id.time);
        TextView attends = (TextView) itemView.findViewById(R.id.attends);
        TextView location = (TextView) itemView.findViewById(R.id.location);
        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tv_training_type = (TextView) itemView.findViewById(R.id.tv_training_type);
        TextView tv_approval = (TextView) itemView.findViewById(R.id.tv_approval);
        ImageView iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
        RelativeLayout iv_decline = (RelativeLayout) itemView.findViewById(R.id.iv_decline);
        TextView tv_decline = (TextView) itemView.findViewById(R.id.tv_decline);
        LinearLayout ll_schedule_detail = (LinearLayout) itemView.findViewById(R.id.ll_schedule_detail);
        RelativeLayout rl_joint = (RelativeLayout) itemView.findViewById(R.id.rl_joint);
        View view_joint = (View) itemView.findViewById(R.id.view_joint);
        public MyViewHolder(View view) {
            super(view);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }

        }
    }


    public ScheduleApprovalAdapter(Context context, List<ApprovalRequestSchedule_list> servicePlansArrayList, ActivityScheduleApproval activityScheduleApproval) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.activityScheduleApproval=activityScheduleApproval;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_schedule_approval, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

         final ApprovalRequestSchedule_list dataListScheduleList = servicePlansArrayList.get(position);




        // Concatenating with "" turns any value type into text; a null value shows as "null".
        holder.date.setText(""+dataListScheduleList.getDate_day());
        holder.month.setText(""+dataListScheduleList.getDate_month());
        holder.place_name.setText(""+dataListScheduleList.getLocation());
        holder.location.setText(""+dataListScheduleList.getCity());
        holder.time.setText("" + dataListScheduleList.getTimings());
        holder.tv_name.setText("" + dataListScheduleList.getPerson_name());
        holder.tv_training_type.setText("" +dataListScheduleList.getTraining_name());
        // getCmd_status must be non-null; the comparison ignores case, so "Pending" also matches.
        if(dataListScheduleList.getCmd_status().equalsIgnoreCase("pending"))
        {

            // Pending: approve and decline both act, the check icon is hidden and the decline
            // overlay is hidden.
            holder.iv_right.setVisibility(View.GONE);
            holder.tv_approval.setText("APProve");
            holder.tv_approval.setEnabled(true);

            // A new listener replaces any earlier one, so a recycled holder acts on the row bound
            // now.
            holder.tv_approval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogForEvents(dataListScheduleList.getId(), "1",dataListScheduleList.getAttending());

                }
            });

            holder.iv_decline.setVisibility(View.GONE);
            holder.tv_decline.setEnabled(true);
            holder.tv_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogForEvents(dataListScheduleList.getId(), "0",dataListScheduleList.getAttending());



                }
            });

        }

        else if(dataListScheduleList.getCmd_status().equalsIgnoreCase("approved"))
        {

            // Approved: the approve text shows APPROVED and is disabled, the check icon appears,
            // and only decline still opens the dialog.
            holder.tv_approval.setText("APPROVED");
            holder.iv_right.setVisibility(View.VISIBLE);
            holder.tv_approval.setEnabled(false);
            holder.iv_decline.setVisibility(View.GONE);
            holder.tv_decline.setEnabled(true);
            holder.tv_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogForEvents(dataListScheduleList.getId(), "0",dataListScheduleList.getAttending());

                }
            });

        }
        else if(dataListScheduleList.getCmd_status().equalsIgnoreCase("cancelled"))
        {

            // Cancelled: approve becomes active again, while the iv_decline overlay is shown and
            // the decline text is disabled.
            holder.iv_right.setVisibility(View.GONE);
            holder.tv_approval.setText("APProve");
            holder.tv_approval.setEnabled(true);

            holder.tv_approval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogForEvents(dataListScheduleList.getId(), "1",dataListScheduleList.getAttending());
                }
            });

            holder.iv_decline.setVisibility(View.VISIBLE);
            holder.tv_decline.setEnabled(false);

        }

    }


    /**
     * Shows a non-cancelable remarks dialog for one schedule id; ca is the action code and is
     * passed through unchanged to requestToServer2.
     */
    void DialogForEvents(String id, final String ca, int Attending) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);
        LinearLayout ll_attending = (LinearLayout) dialog.findViewById(R.id.ll_attending);
        EditText edt_noofguest = (EditText) dialog.findViewById(R.id.edt_noofguest);
        EditText edt_notattending = (EditText) dialog.findViewById(R.id.edt_notattending);
        ImageView uncheched = (ImageView) dialog.findViewById(R.id.uncheched);
        ImageView checked = (ImageView) dialog.findViewById(R.id.checked);

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Hides the guest count, the attending section, both check images and the not-attending
        // label, leaving the remarks box and the buttons.
        uncheched.setVisibility(View.GONE);
        checked.setVisibility(View.GONE);
        edt_noofguest.setVisibility(View.GONE);
        ll_attending.setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_not_attending).setVisibility(View.GONE);
        View btn_borrow = dialog.findViewById(R.id.btn_submit);

        btn_borrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Remarks are required only while the checked image is visible; otherwise submit
                // closes the dialog and sends whatever was typed, which may be empty.
                if (checked.getVisibility() == View.VISIBLE) {
                    if (edt_notattending.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog closes before the request is made, so the server call does
                        // not wait on the dialog.
                        dialog.dismiss();
                        activityScheduleApproval.requestToServer2(id, ca, edt_notattending.getText().toString());
                    }
                } else {
                    dialog.dismiss();
                    activityScheduleApproval.requestToServer2(id, ca, edt_notattending.getText().toString());
                }
            }
        });


        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Same placement as the other dialogs: right edge, vertically centred, x offset -500 from
        // that edge.
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key cannot close it, leaving Cancel and Submit as the only exits.
        dialog.setCancelable(false);
        dialog.show();
    }




    @Override
    public int getItemCount() {
        // Row count equals the list size.
        return servicePlansArrayList.size();
    }
}
