/*
 * Shows webinar schedule entries as rows in a RecyclerView, and builds the pop-up dialogs that
 * collect a guest count, a cancel flag and remarks before passing them to the owning activity.
 * Each bound row copies ten text fields from one list entry into the views its holder looked up
 * once. The three dialog methods inflate the same popup layout, then show or hide parts of it and
 * wire the cancel, checkbox and submit buttons. A valid submit dismisses the dialog and then calls
 * back into Webinar_listDataActivity. The cancel field is shared by every dialog this adapter
 * opens and is changed by checkbox taps.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.Model.WebinarDataResponseSchedule_list;
import com.lantefen.R;
import com.lantefen.Webinar_listDataActivity;

import java.util.ArrayList;

/**
 * Binds rows from the entry list and keeps a reference to the activity that receives the dialog
 * results.
 */
public class Webinar_DraftAdapter extends RecyclerView.Adapter<Webinar_DraftAdapter.VersionViewHolder> {

    /**
     * Kept as the caller's list reference, so the row count and contents follow whatever is in
     * that list when the RecyclerView next asks.
     */
    private ArrayList<WebinarDataResponseSchedule_list> servicePlansArrayList;
    Context context;
    /**
     * Holds only the most recently inflated row view and is overwritten each time a holder is
     * created.
     */
    View view;
    Webinar_listDataActivity webinarListDataActivity ;
    /**
     * Becomes 1 when the unchecked image is tapped and 0 when the checked image is tapped. Only
     * DialogForJoin reads it, in its checked branch.
     */
    int cancel = 0;

    /**
     * The context is used to build dialogs and toasts. The activity reference is where submitted
     * values are sent.
     */
    public Webinar_DraftAdapter(Context context, ArrayList<WebinarDataResponseSchedule_list> servicePlansArrayList, Webinar_listDataActivity webinarListDataActivity) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.webinarListDataActivity = webinarListDataActivity;
    }


    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_webinar_training_list, viewGroup, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, int i) {
        // The position i indexes the list directly, so it must be below getItemCount().
        WebinarDataResponseSchedule_list servicePlansArray = servicePlansArrayList.get(i);

        holder.date.setText(servicePlansArray.getDate_day());
        holder.month.setText(servicePlansArray.getDate_month());
        holder.title_text.setText(servicePlansArray.getTitle());
        holder.time.setText(servicePlansArray.getTimings());
        holder.duration_text.setText(servicePlansArray.getDuration());
        holder.status_text.setText(servicePlansArray.getAdmin_status());
        holder.observer_text.setText(servicePlansArray.getObserver_name());
        holder.coord_text1.setText(servicePlansArray.getCoordinator_name());
        holder.coord_text2.setText(servicePlansArray.getCoordinator_name2());
        holder.descrp_text.setText(servicePlansArray.getDescription());

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return servicePlansArrayList.size();
    }

    /**
     * Looks up every TextView once per inflated row, so later binds only set text.
     */
    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView time;
        TextView date;
        TextView month;
        TextView descrp_text;
        TextView coord_text2;
        TextView coord_text1;
        TextView observer_text;
        TextView status_text;
        TextView title_text;
        TextView duration_text;

        public VersionViewHolder(View v) {
            super(v);
            time = itemView.findViewById(R.id.time);
            date = itemView.findViewById(R.id.date);
            month = itemView.findViewById(R.id.month);
            descrp_text = itemView.findViewById(R.id.descrp_text);
            coord_text2 = itemView.findViewById(R.id.coord_text2);
            coord_text1 = itemView.findViewById(R.id.coord_text1);
            observer_text = itemView.findViewById(R.id.observer_text);
            status_text = itemView.findViewById(R.id.status_text);
            title_text = itemView.findViewById(R.id.title_text);
            duration_text = itemView.findViewById(R.id.duration_text);

        }

        @Override
        public void onClick(View v) {


        }

    }

    /**
     * Opens the popup for an event. When attending is non-zero it shows the attending section. A
     * non-zero no_guest pre-fills the guest field. A valid submit sends the typed guest count and
     * scheduleId to requestToServer2.
     */
    void DialogForEvents(final int no_guest, final String scheduleId, final int attending) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);
        final LinearLayout ll_attending = dialog.findViewById(R.id.ll_attending);
        final EditText edt_noofguest = dialog.findViewById(R.id.edt_noofguest);
        final EditText edt_notattending = dialog.findViewById(R.id.edt_notattending);
        final ImageView uncheched = dialog.findViewById(R.id.uncheched);
        final ImageView checked = dialog.findViewById(R.id.checked);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        // The remarks field starts visible and is hidden only by a tap on the checked image.
        edt_notattending.setVisibility(View.VISIBLE);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tapping the unchecked image swaps it for the checked one, sets cancel to 1 and shows the
        // remarks field.
        uncheched.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Any non-zero value shows the section. Only 0 hides it.
        if (attending != 0) {
            ll_attending.setVisibility(View.VISIBLE);
        } else {
            ll_attending.setVisibility(View.GONE);
        }


        if (no_guest != 0) {
            // Concatenating with an empty string turns the int into text, so 3 becomes "3". With 0
            // the field keeps the layout's default content.
            edt_noofguest.setText("" + no_guest);
        }

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String noOfGuest = edt_noofguest.getText().toString();
                // An empty guest field is rejected unless attending is exactly 1. With attending 0
                // or 2 and an empty field, a toast appears and the dialog stays open. With
                // attending 1, an empty string is sent.
                if (edt_noofguest.getText().toString().equalsIgnoreCase("") && attending != 1) {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();

                } else {
                    // The visibility of the checked image acts as the checkbox state. While it is
                    // shown, non-empty remarks are required before sending.
                    if (checked.getVisibility() == View.VISIBLE){

                        if (edt_notattending.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            webinarListDataActivity.requestToServer2(edt_noofguest.getText()
                                    .toString(), scheduleId);
                        }
                    }else {
                        dialog.dismiss();
                        // noOfGuest was read before validation. It holds the same text as the
                        // field, which has not changed in between.
                        webinarListDataActivity.requestToServer2(noOfGuest, scheduleId);
                    }

                }
            }
        });

        // Full-width dialog anchored to the right edge, vertically centred
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // Moves the window 500 pixels along x relative to the right-gravity anchor.
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses and outside touches do not close the dialog. Only the cancel button or a
        // valid submit dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uses the same popup and checks as DialogForEvents. The difference is that submit calls
     * requestToServer3, which also receives a cancel flag and the remarks text.
     */
    void DialogForJoin(final int no_guest, final String scheduleId, final int attending) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);
        final LinearLayout ll_attending = dialog.findViewById(R.id.ll_attending);
        final EditText edt_noofguest = dialog.findViewById(R.id.edt_noofguest);
        final EditText edt_notattending = dialog.findViewById(R.id.edt_notattending);
        final ImageView uncheched = dialog.findViewById(R.id.uncheched);
        final ImageView checked = dialog.findViewById(R.id.checked);

        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        edt_notattending.setVisibility(View.VISIBLE);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        uncheched.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        if (attending != 0) {
            ll_attending.setVisibility(View.VISIBLE);
        } else {
            ll_attending.setVisibility(View.GONE);
        }


        if (no_guest != 0) {
            edt_noofguest.setText("" + no_guest);
        }

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String noOfGuest = edt_noofguest.getText().toString();
                if (edt_noofguest.getText().toString().equalsIgnoreCase("") && attending != 1) {
                    Toast.makeText(context, "Please Enter No. of guest", Toast.LENGTH_SHORT).show();

                } else {
                    if (checked.getVisibility() == View.VISIBLE) {
                        if (edt_notattending.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            // In the checked state the shared cancel field is passed. It is 1
                            // after a tap on the unchecked image in this dialog.
                            webinarListDataActivity.requestToServer3(edt_noofguest.getText()
                                    .toString(), scheduleId, cancel, edt_notattending.getText().toString());
                        }
                    } else {
                        dialog.dismiss();
                        // In the unchecked state 0 is passed explicitly, and the remarks are sent
                        // even if empty.
                        webinarListDataActivity.requestToServer3(noOfGuest, scheduleId, 0, edt_notattending.getText().toString());
                    }
                }
            }
        });

        // Full-width dialog anchored to the right edge, vertically centred
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reduces the popup to the remarks field plus the buttons, then sends the remarks for the
     * given cancel id to requestToServerForCancelSchedule.
     */
    void DialogForCancelSchedule(final String scheduleCancelId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schedule_events_popup);
        final LinearLayout ll_attending = dialog.findViewById(R.id.ll_attending);
        final EditText edt_noofguest = dialog.findViewById(R.id.edt_noofguest);
        final EditText edt_notattending = dialog.findViewById(R.id.edt_notattending);
        final ImageView uncheched = dialog.findViewById(R.id.uncheched);
        final ImageView checked = dialog.findViewById(R.id.checked);

        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Hides both checkbox images, the guest field, the attending section and its label, so
        // only the remarks input stays visible.
        uncheched.setVisibility(View.GONE);
        checked.setVisibility(View.GONE);
        edt_noofguest.setVisibility(View.GONE);
        ll_attending.setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_not_attending).setVisibility(View.GONE);

        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (checked.getVisibility() == View.VISIBLE){

                        if (edt_notattending.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            webinarListDataActivity.requestToServerForCancelSchedule(scheduleCancelId, edt_notattending.getText().toString());
                        }
                    }else {
                        // The dialog is dismissed before the activity call, so the request runs
                        // after the popup has closed.
                        dialog.dismiss();
                        webinarListDataActivity.requestToServerForCancelSchedule(scheduleCancelId, edt_notattending.getText().toString());
                    }
                }

        });

        // Full-width dialog anchored to the right edge, vertically centred
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
