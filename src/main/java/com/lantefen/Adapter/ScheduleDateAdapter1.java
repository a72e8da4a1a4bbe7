/*
 * Lets a user build a list of webinar schedule rows in a RecyclerView and send them to the server
 * as one request. onBindViewHolder fills each row's views from the AddEventPojo at its index and
 * attaches listeners that write edits back into that shared list, so the list, not the views,
 * holds the state. The spinner, the time dialog and the text watchers all write into that list.
 * Adding a row needs the last row to pass valivation, and both adding and deleting rebuild a fresh
 * adapter over the same list. submitBasicInfo copies the rows, adds the training id and hands them
 * to requestToServerforPlacedOrder, which posts them with contact details on a background task and
 * shows the reply in a dialog.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.Model.AddEvent.AddEventPojo;
import com.lantefen.Model.Projection.ProjectionMain;
import com.lantefen.Model.Projection.ProjectionMainDesignations;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.Model.TrainingSchduler.TimeScheduleGetDataTraining_list_allowed;
import com.lantefen.R;
import com.lantefen.Ui.FromDatepickerFragmentSchedule1;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.WebinarRequestActivity;
import com.lantefen.Webinar_listDataActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for the rows of a webinar schedule request. Each row is backed by the
 * AddEventPojo at the same index in addMorePojosList, and edits are written straight back into
 * that list; a submit sends a copy of its rows that carries the training id.
 */
public class ScheduleDateAdapter1 extends RecyclerView.Adapter<ScheduleDateAdapter1.MyViewHolder> {

    /**
     * Id of the spinner entry most recently chosen in any row; one value shared by all rows and
     * overwritten on each selection.
     */
    String trainerId;
    Context context;
    /**
     * Set by AlertDailogForError; onPostExecute reads it right after that call to wire the OK
     * button, so the call must come first.
     */
    Dialog dialog;
    /**
     * The view holder most recently created or bound. AddMoreBranch, callTrainer and
     * dateValidation act on this one rather than on a row picked by index.
     */
    MyViewHolder holder;
    PromotionAdapter<ProjectionMainDesignations> adapter;
    String trainingName;
    public ArrayList<SpinnerModel> list = new ArrayList<>();
    /**
     * traingList is the event list read from preferences. traingList1 is the spinner's data: a
     * "Select Events" entry at index 0 followed by those events. Both are rebuilt on every bind.
     */
    List<TimeScheduleGetDataTraining_list_allowed> traingList, traingList1;
    /**
     * addMorePojosList is the caller's list backing the rows. addMorePojosList1 holds the copies
     * built by submitBasicInfo.
     */
    List<AddEventPojo> addMorePojosList, addMorePojosList1 = new ArrayList<>();
    /**
     * Name of the event last chosen in any row; it is stored as an empty string when the chosen
     * entry matches the name checked in callTrainer.
     */
    String levelName = "";
    /**
     * Both read shared preferences: pref is used for the projection details in DialogForDelete,
     * prefs for the event list and the auth token.
     */
    Prefs pref = new Prefs();
    Prefs prefs = new Prefs();
    /**
     * Host activity: gives the fragment manager and resources, and is finished after a successful
     * submit.
     */
    WebinarRequestActivity appCompatActivity;
    RecyclerView recyclerView;
    /**
     * Loader overlay shown while the request is in flight.
     */
    RelativeLayout rl_LoaderSecondStepAddNew;
    /**
     * Anchor view for every snackbar this adapter shows.
     */
    CoordinatorLayout cl_schedule_training;

    /**
     * Keeps the caller's list by reference, so rows added or removed here appear in the caller's
     * list, and each new adapter built over it sees the same rows.
     */
    public ScheduleDateAdapter1(Context context, WebinarRequestActivity webinarRequestActivity, RecyclerView addBranchRecyclerView, List<AddEventPojo> addBranchPojoList, CoordinatorLayout cl_schedule_training, RelativeLayout rl_LoaderSecondStepAddNew) {
        this.addMorePojosList = addBranchPojoList;
        this.context = context;
        this.recyclerView = addBranchRecyclerView;
        this.appCompatActivity = webinarRequestActivity;
        this.cl_schedule_training = cl_schedule_training;
        this.rl_LoaderSecondStepAddNew = rl_LoaderSecondStepAddNew;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_schedule_webinar_date, viewGroup, false);
        // Also stored in the shared field, so the newest holder is the one AddMoreBranch acts on
        // until the next bind.
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Detach the watchers left from the previous bind before any setText below. Otherwise a
        // recycled holder's old watcher, still bound to its former position, would copy this row's
        // text into the other row's pojo.
        holder.et_timing.removeTextChangedListener(holder.timingWatcher);
        holder.et_Title.removeTextChangedListener(holder.titleWatcher);
        holder.et_description.removeTextChangedListener(holder.descriptionWatcher);
        holder.et_duration.removeTextChangedListener(holder.durationWatcher);
        holder.et_remarks.removeTextChangedListener(holder.remarksWatcher);
        // Rebuilt from preferences on each bind. When no events are stored, traingList1 stays
        // empty and the spinner gets no items, not even the placeholder.
        traingList1 = new ArrayList<>();
        traingList = new ArrayList<>();
        TimeScheduleGetDataTraining_list_allowed obj = new TimeScheduleGetDataTraining_list_allowed();
        obj.setName("Select Events");
        traingList = prefs.getTraingList2(context, "training_list_allowed");

        if (traingList != null && traingList.size() > 0) {
            traingList1.add(obj);
            traingList1.addAll(traingList);
        }
        // Point the shared field at this row so callTrainer below wires this row's spinner.
        this.holder = holder;
        callTrainer(position);


        // Only the last row shows the add button; every other row shows delete. With 3 rows, index
        // 2 shows add and indexes 0 and 1 show delete.
        if (position == addMorePojosList.size() - 1) {
            holder.linear_add.setVisibility(View.VISIBLE);
            holder.linear_delete.setVisibility(View.GONE);
        } else {
            holder.linear_add.setVisibility(View.GONE);
            holder.linear_delete.setVisibility(View.VISIBLE);
        }
        // Serial numbers are 1-based: position 0 shows "1 .".
        int act_pos = position + 1;
        holder.tv_serial_no.setText(act_pos + " .");

        // Placeholder text, replaced further down when the pojo already has a date.
        holder.et_from_date.setText("From Date");


        // AddMoreBranch validates the last row, which is the only row showing this button.
        holder.linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMoreBranch();
            }
        });

        // Removal happens only after the user confirms in the dialog.
        holder.linear_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogForDelete(position);
            }
        });
        // The fragment gets the list, the recycler and this row's position so the picked date can
        // reach this row. The "id" argument names the field the pick is for.
        holder.ll_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogFragment newFragment = new FromDatepickerFragmentSchedule1(context, appCompatActivity, recyclerView, addMorePojosList, cl_schedule_training, position, rl_LoaderSecondStepAddNew);
            /*
             * Set Edit text ID so we can recognize where the dialog came
             * from.
             */
                Bundle args = new Bundle();
                args.putInt("id", R.id.et_from_date);
                newFragment.setArguments(args);
                newFragment.show(appCompatActivity.getFragmentManager(), "Date Picker");
            }
        });

        // A null or empty date shows the "From Date" placeholder, which valivation treats as no
        // date.
        if (addMorePojosList.get(position).getFromDate() != null && !addMorePojosList.get(position).getFromDate().isEmpty()) {
            holder.et_from_date.setText(addMorePojosList.get(position).getFromDate());
            holder.et_from_date.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.et_from_date.setText("From Date");
        }


        // Restores the row's stored spinner index. The adapter and listener were already set by
        // callTrainer above, so this selection can also reach the listener and write the same
        // values back.
        holder.sp_placemnent.setSelection(addMorePojosList.get(position).getSpinnerPosi());


        // The stored text is set before the new watcher is attached, so restoring a row does not
        // trigger a write-back.
        if (addMorePojosList.get(position).get_timing() != null && !addMorePojosList.get(position).get_timing().isEmpty()) {
            holder.et_timing.setText(addMorePojosList.get(position).get_timing());
        } else {
            holder.et_timing.setText("");
        }
        // The watcher captures this bind's position. It is saved in the holder so the next bind
        // can remove it.
        holder.et_timing.addTextChangedListener(holder.timingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change is copied straight into the pojo, including text placed by
                // DialogForTime, since its setText also passes through this watcher.
                addMorePojosList.get(position).set_timing(holder.et_timing.getText().toString());
            }
        });
        // A tap on the timing container opens the time dialog, which fills et_timing for this row.
        holder.ll_et_timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogForTime(position, holder);
            }
        });

        // Title follows the same restore-then-watch order as timing: a null or empty value clears
        // the field.
        if (addMorePojosList.get(position).get_title() != null && !addMorePojosList.get(position).get_title().isEmpty()) {
            holder.et_Title.setText(addMorePojosList.get(position).get_title());
        } else {
            holder.et_Title.setText("");
        }
        // Writes each title edit into this row's pojo so it survives recycling and reaches
        // submitBasicInfo.
        holder.et_Title.addTextChangedListener(holder.titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                addMorePojosList.get(position).set_title(holder.et_Title.getText().toString());
            }
        });

        // Same restore-then-watch order for the description.
        if (addMorePojosList.get(position).get_description() != null && !addMorePojosList.get(position).get_description().isEmpty()) {
            holder.et_description.setText(addMorePojosList.get(position).get_description());
        } else {
            holder.et_description.setText("");
        }
        holder.et_description.addTextChangedListener(holder.descriptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                addMorePojosList.get(position).set_description(holder.et_description.getText().toString());
            }
        });


        // Same restore-then-watch order for the duration; the text is kept as typed and never
        // parsed here.
        if (addMorePojosList.get(position).get_duration() != null && !addMorePojosList.get(position).get_duration().isEmpty()) {
            holder.et_duration.setText(addMorePojosList.get(position).get_duration());
        } else {
            holder.et_duration.setText("");
        }
        holder.et_duration.addTextChangedListener(holder.durationWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                addMorePojosList.get(position).set_duration(holder.et_duration.getText().toString());
            }
        });

        // Remarks are restored like the other fields. valivation does not require them, so they
        // may stay empty.
        if (addMorePojosList.get(position).get_remarks() != null && !addMorePojosList.get(position).get_remarks().isEmpty()) {
            holder.et_remarks.setText(addMorePojosList.get(position).get_remarks());
        } else {
            holder.et_remarks.setText("");
        }

        // Saved as remarksWatcher so the next bind of this holder can remove it before reusing the
        // view.
        holder.et_remarks.addTextChangedListener(holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                addMorePojosList.get(position).set_remarks(holder.et_remarks.getText().toString());
            }


        });

    }

    /**
     * Opens a time-picker dialog for one row. OK writes the formatted time into that row's timing
     * field, and the watcher from onBindViewHolder copies it into the pojo. Cancel leaves the row
     * unchanged.
     */
    public void DialogForTime(final int position, final MyViewHolder holder) {
        final Dialog aDialog = new Dialog(context);
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aDialog.setContentView(R.layout.webinar_time_dialog);

        LinearLayout tv_Ok = (LinearLayout) aDialog.findViewById(R.id.ll_ok);
        LinearLayout tv_Cancel = (LinearLayout) aDialog.findViewById(R.id.ll_cancel);
        final TimePicker timepicker = aDialog.findViewById(R.id.timepicker);

        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A 12-hour clock with a two-digit minute, so 14:05 gives "2:05 PM", 0:30 gives
                // "12:30 AM" and 9:30 gives "9:30 AM".
                String hour = String.format(Locale.US, "%d:%02d", (timepicker.getCurrentHour() + 11) % 12 + 1, timepicker.getCurrentMinute());
                String am_pm;
                // Hours 0 to 11 are AM and 12 to 23 are PM, so 12:15 shows as "12:15 PM" and 0:15
                // as "12:15 AM".
                if (timepicker.getCurrentHour() < 12) {
                    am_pm = "AM";

                } else {
                    am_pm = "PM";
                }

                // Produces text such as "2:05 PM".
                holder.et_timing.setText(hour + " " + am_pm);
                holder.et_timing.setTextColor(appCompatActivity.getResources().getColor(R.color.black));
                aDialog.dismiss();
            }
        });
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
        // Full width and content height, centred vertically against the right side, with a
        // transparent window background so only the layout's own drawing shows.
        aDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = aDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.x = -500;
        aDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        aDialog.show();
    }


    /**
     * Asks for confirmation, then removes the row at the given position unless it is the only row
     * left.
     */
    public void DialogForDelete(final int position)

    {
        final Dialog aDialog = new Dialog(context);
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aDialog.setContentView(R.layout.delete_dialog);

        Button btReatry = (Button) aDialog.findViewById(R.id.tv_retry);
        Button tv_Cancel = (Button) aDialog.findViewById(R.id.tv_cancel);


        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });

        btReatry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one row always stays, because valivation and the add button both read
                // the last row.
                if (addMorePojosList.size() > 1) {
                    // Removing shifts later rows down one index. The fresh adapter set below
                    // rebinds every row, so each row's listeners capture its new position.
                    addMorePojosList.remove(position);
                    String jsonFromSharedprefrence = pref.getPreferencesString(context, "ProjectionDetails");
                    ProjectionMain order = new Gson().fromJson(jsonFromSharedprefrence, ProjectionMain.class);
                    // A new adapter over the same list replaces this one, so all rows are rebound
                    // and the add/delete buttons are recomputed.
                    ScheduleDateAdapter1 adapter = new ScheduleDateAdapter1(context, appCompatActivity, recyclerView, addMorePojosList, cl_schedule_training, rl_LoaderSecondStepAddNew);
                    recyclerView.setAdapter(adapter);
                    notifyDataSetChanged();

                } else {
                    // Shown when the row to delete is the only row; the list is left unchanged.
                    Utils.showSnackBar(context, v, "There is at least one branch available!");
                }


                // The dialog closes in both cases.
                aDialog.dismiss();
            }
        });
        aDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = aDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.x = -500;
        aDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        aDialog.show();
    }


    /**
     * Appends an empty row only when the last row passes valivation, then swaps in a new adapter
     * over the same list and scrolls to the new row.
     */
    public void AddMoreBranch() {
        if (valivation()) {
            if (addMorePojosList.size() > 0) {
                // Acts on the shared holder, the most recently bound row. The rebuilt adapter
                // below recomputes both buttons for every row anyway.
                holder.linear_add.setVisibility(View.GONE);
                holder.linear_delete.setVisibility(View.VISIBLE);


                try {
                    // The new row's index equals the size before adding: with 3 rows, the new row
                    // is index 3.
                    int nextItemPosition = getItemCount();
                    AddEventPojo feedItem =
                            new AddEventPojo();
                    addMorePojosList.add(feedItem);
                    notifyItemInserted(nextItemPosition);
                    // A fresh adapter makes every row rebind, so each row's listeners capture
                    // current positions.
                    ScheduleDateAdapter1 adapter = new ScheduleDateAdapter1(context, appCompatActivity, recyclerView, addMorePojosList, cl_schedule_training, rl_LoaderSecondStepAddNew);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Scrolls to the new row so it is visible.
                    recyclerView.scrollToPosition(nextItemPosition);
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Copies each row's date, title, description, timing, duration, remarks and level name into a
     * new pojo that also carries trainingId. Then it hands the copies and the contact fields to
     * requestToServerforPlacedOrder. It does nothing for an empty list, and any exception while
     * copying or starting the request is swallowed.
     */
    public void submitBasicInfo(String trainingId, String RegdNoC, String RegdNameC, String RegdDesgC, String RegdEmailIdC,
                                String RegdmobNoC, String RegdLoginIdC, String RegdNoC_cc1, String RegdNameC_cc1, String RegdDesgC_cc1, String RegdEmailIdC_cc1,
                                String RegdmobNoC_cc1, String RegdLoginIdC_cc1, String RegdNoC_cc2, String RegdNameC_cc2, String RegdDesgC_cc2, String RegdEmailIdC_cc2,
                                String RegdmobNoC_cc2, String RegdLoginIdC_cc2) {
        if (addMorePojosList.size() > 0) {
            try {
                // Cleared so a second submit does not resend the previous copies alongside the new
                // ones.
                if (addMorePojosList1.size() > 0) {
                    addMorePojosList1.clear();
                }
                for (int i = 0; i < addMorePojosList.size(); i++) {
                    AddEventPojo feedItem =
                            new AddEventPojo();
                    feedItem.setFromDate(addMorePojosList.get(i).getFromDate());
                    feedItem.set_title(addMorePojosList.get(i).get_title());
                    feedItem.set_description(addMorePojosList.get(i).get_description());
                    feedItem.set_timing(addMorePojosList.get(i).get_timing());
                    feedItem.set_duration(addMorePojosList.get(i).get_duration());
                    feedItem.set_remarks(addMorePojosList.get(i).get_remarks());
                    feedItem.setLevelname(addMorePojosList.get(i).getLevelname());

                    // The same training id goes on every copied row.
                    feedItem.set_trainingid(trainingId);
                    addMorePojosList1.add(feedItem);
                }


                // Contact values pass on positionally, main contact first, then the two cc
                // contacts.
                requestToServerforPlacedOrder(addMorePojosList1, RegdNoC, RegdNameC, RegdDesgC, RegdEmailIdC,
                        RegdmobNoC, RegdLoginIdC, RegdNoC_cc1, RegdNameC_cc1, RegdDesgC_cc1, RegdEmailIdC_cc1,
                        RegdmobNoC_cc1, RegdLoginIdC_cc1, RegdNoC_cc2, RegdNameC_cc2, RegdDesgC_cc2, RegdEmailIdC_cc2,
                        RegdmobNoC_cc2, RegdLoginIdC_cc2);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Serialises the rows into a JSON array and puts them into form parameters with the main and
     * two cc contacts, plus user, device and country ids. It sets the timestamp and calls
     * AuthenticationClass, then posts on a thread-pool AsyncTask. The reply is handled on the UI
     * thread.
     */
    public void requestToServerforPlacedOrder(List<AddEventPojo> addMorePojosList1, String RegdNoC, String RegdNameC, String RegdmobNoC, String RegdDesgC,
                                              String RegdEmailIdC, String RegdLoginIdC, String RegdNoC_cc1, String RegdNameC_cc1, String RegdDesgC_cc1, String RegdEmailIdC_cc1,
                                              String RegdmobNoC_cc1, String RegdLoginIdC_cc1, String RegdNoC_cc2, String RegdNameC_cc2, String RegdDesgC_cc2, String RegdEmailIdC_cc2,
                                              String RegdmobNoC_cc2, String RegdLoginIdC_cc2



    ) {
        // Gson writes the list as JSON text, which is parsed back into a JsonArray; String.valueOf
        // on it gives compact JSON text for the form field.
        String addEventlist = new Gson().toJson(addMorePojosList1);
        JsonArray arr = new JsonParser().parse(addEventlist).getAsJsonArray();

        // Spaces in the URL are encoded as %20.
        String finalUrl = (HttpConstant.BASEURL + "webinar_request.php?").replaceAll(" ", "%20");
        final String finalAuthToken;
        Map<String, String> multipartParams = new HashMap<String, String>();
        // The whole schedule goes as one JSON-text field. Contact keys ending _c1 and _c2 carry
        // the two cc contacts.
        multipartParams.put("_schedule_data", String.valueOf(arr));
        // These ids come from static fields in Constraints, not from the arguments.
        multipartParams.put("_userid", Constraints.loginId);
        multipartParams.put("_deviceid", Constraints.deviceId);
        multipartParams.put("_countryid", Constraints.CountryId);
        multipartParams.put("_regid", RegdNoC);
        multipartParams.put("_name", RegdNameC);
        multipartParams.put("_mobile", RegdmobNoC);
        multipartParams.put("_rank", RegdDesgC);
        multipartParams.put("_email", RegdEmailIdC);
        multipartParams.put("_loginid", RegdLoginIdC);
        multipartParams.put("_regid_c1", RegdNoC_cc1);
        multipartParams.put("_name_c1", RegdNameC_cc1);
        multipartParams.put("_mobile_c1", RegdmobNoC_cc1);
        multipartParams.put("_rank_c1", RegdDesgC_cc1);
        multipartParams.put("_email_c1", RegdEmailIdC_cc1);
        multipartParams.put("_loginid_c1", RegdLoginIdC_cc1);
        multipartParams.put("_regid_c2", RegdNoC_cc2);
        multipartParams.put("_name_c2", RegdNameC_cc2);
        multipartParams.put("_mobile_c2", RegdmobNoC_cc2);
        multipartParams.put("_rank_c2", RegdDesgC_cc2);
        multipartParams.put("_email_c2", RegdEmailIdC_cc2);
        multipartParams.put("_loginid_c2", RegdLoginIdC_cc2);


        // Seconds since the epoch: 1234567890123 ms becomes "1234567890". The request below sends
        // HttpConstant.TimeStamp together with HttpConstant.Signature.
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
        // Runs after the timestamp is set and before the task starts, and receives the same
        // parameter map that is posted.
        new AuthenticationClass(appCompatActivity).testApiCall(multipartParams);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // Uses the stored token, or an empty string when none is stored; it is final so the
        // background task can capture it.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            finalAuthToken = prefs.getPreferencesString(context, "auth_tocken");

        } else {
            finalAuthToken = "";

        }


        // Runs on the thread pool rather than AsyncTask's default serial executor.
        new AsyncTask<Object, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The loader is shown on the UI thread before the background work starts.
                rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);


            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected String doInBackground(Object... params) {
                // Stays null if the request throws, which onPostExecute treats as a connection
                // problem.
                String jsonStr = null;
                // The key, HttpConstant.Signature, HttpConstant.TimeStamp and the auth token go to
                // the request instance; the call below posts the form to finalUrl.
                HttpMultipartRequest1 mHttpMultipartRequest = HttpMultipartRequest1.mHttpMultipartRequestInstance("API_KEY_PLACEHOLDER", HttpConstant.Signature, HttpConstant.TimeStamp, finalAuthToken);
                try {

                    jsonStr = mHttpMultipartRequest.connectToMultipartPostApi(finalUrl, multipartParams);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return jsonStr;
            }

            @Override
            protected void onPostExecute(String jsonStr) {
                super.onPostExecute(jsonStr);
                // The loader is hidden whatever the outcome.
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                if (jsonStr != null) {


                    try {
                        // A reply that is not valid JSON throws JSONException, which is only
                        // printed, so no dialog appears.
                        JSONObject ob1 = new JSONObject(jsonStr.toString());

                        // success equal to "1", ignoring case, counts as success. A missing
                        // "success" or "response_msg" key also throws JSONException and shows
                        // nothing.
                        if (ob1.getString("success").equalsIgnoreCase("1")) {


                            String response_msg = ob1.getString("response_msg");
                            // AlertDailogForError replaces the dialog field, so the listener below
                            // attaches to the dialog just shown.
                            AlertDailogForError(response_msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();

                                    // After OK on success, opens the webinar list, finishes this
                                    // activity and applies the slide animation.
                                    Intent super_intent = new Intent(appCompatActivity, Webinar_listDataActivity.class);
                                    appCompatActivity.startActivity(super_intent);
                                    appCompatActivity.finish();
                                    appCompatActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);

                                }
                            });

                        } else {

                            // On failure the server's message is shown and OK only closes the
                            // dialog, leaving the rows as entered for another try.
                            String response_text = ob1.getString("response_msg");
                            AlertDailogForError(response_text);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();

                                }
                            });


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A null reply, from a thrown request, shows this snackbar.
                    Utils.showSnackBar(context, cl_schedule_training, "check internet connection");
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Checks only the last row, in this order: date, title, description, timing, duration. The
     * first blank field shows its snackbar and returns false. A row with date and title but an
     * empty description shows "Please enter Description.". Remarks and the event choice are not
     * checked. Needs at least one row, which DialogForDelete keeps.
     */
    public boolean valivation() {
        // The "From Date" placeholder, in any case, counts as no date, like null or empty.
        if (addMorePojosList.get(addMorePojosList.size() - 1).getFromDate() != null && !addMorePojosList.get(addMorePojosList.size() - 1).getFromDate().equalsIgnoreCase("") && !addMorePojosList.get(addMorePojosList.size() - 1).getFromDate().equalsIgnoreCase("From Date")) {
            if (addMorePojosList.get(addMorePojosList.size() - 1).get_title() != null && !addMorePojosList.get(addMorePojosList.size() - 1).get_title().equalsIgnoreCase("")) {


                if (addMorePojosList.get(addMorePojosList.size() - 1).get_description() != null && !addMorePojosList.get(addMorePojosList.size() - 1).get_description().equalsIgnoreCase("")) {


                    if (addMorePojosList.get(addMorePojosList.size() - 1).get_timing() != null && !addMorePojosList.get(addMorePojosList.size() - 1).get_timing().equalsIgnoreCase("")) {
                        if (addMorePojosList.get(addMorePojosList.size() - 1).get_duration() != null && !addMorePojosList.get(addMorePojosList.size() - 1).get_duration().equalsIgnoreCase("")) {
                            return true;
                        } else {
                            Utils.showSnackBar(context, cl_schedule_training, "Please enter Duration.");
                        }
                    } else {
                        Utils.showSnackBar(context, cl_schedule_training, "Please enter timing.");
                    }
                } else {
                    Utils.showSnackBar(context, cl_schedule_training, "Please enter Description.");
                }
            } else {
                Utils.showSnackBar(context, cl_schedule_training, "Please enter Title.");
            }
        } else {
            Utils.showSnackBar(context, cl_schedule_training, "Please enter from date.");

        }
        return false;

    }

    /**
     * Parses the from and to dates shown in the shared holder as dd-MM-yyyy. It returns false when
     * the from date is before today or after the to date. Text that does not parse, such as the
     * "From Date" placeholder, throws ParseException and also gives false.
     */
    boolean dateValidation() {
        // Today is formatted and then parsed back so the time of day is dropped; a from date of
        // today then compares equal and passes.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        String EndDate = holder.et_to_date.getText().toString().trim();
        String StartDate = holder.et_from_date.getText().toString().trim();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date c_date = sdf.parse(StartDate);
            Date End = sdf.parse(EndDate);


            // Date.compareTo returns -1, 0 or 1, so these checks catch earlier and later dates
            // exactly.
            if (c_date.compareTo(sdf.parse(currentDate)) == -1) {
                Utils.showSnackBar(context, cl_schedule_training, "From Date can not be exceed from current date");
            } else if (c_date.compareTo(End) == 1) {
                Utils.showSnackBar(context, cl_schedule_training, "From Date can not be exceed from To date!");
            } else
                return true;


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // The row count always follows the backing list, so rows added or removed through the
        // caller's list show after the next notify or adapter swap.
        return addMorePojosList.size();
    }

    /**
     * Gives the shared holder's spinner a new adapter over traingList1. The selection listener
     * writes the chosen entry's id, name and index into the row at Cuposition, so each row keeps
     * its own choice.
     */
    private void callTrainer(final int Cuposition) {


        // A new spinner adapter is created on every bind from the freshly rebuilt traingList1.
        ScheduleTrainerListAllowedAdapter Cadapter = new ScheduleTrainerListAllowedAdapter(context, R.layout.custom_spinner, traingList1);
        holder.sp_placemnent.setAdapter(Cadapter);

        holder.sp_placemnent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int Mposition, long id) {

                // Index 0 is the "Select Events" entry whenever the stored list was non-empty.
                TimeScheduleGetDataTraining_list_allowed communityTrainerName = traingList1.get(Mposition);
                trainingName = communityTrainerName.getName();
                trainerId = communityTrainerName.getId();

                // Only an entry named exactly this text, ignoring case, stores an empty level
                // name. Any other entry stores its name. Both branches store the id and the index.
                if (traingList1.get(Mposition).getName().equalsIgnoreCase("Select  training type")) {
                    levelName = "";
                    addMorePojosList.get(Cuposition).set_level_id(trainerId);
                    addMorePojosList.get(Cuposition).setSpinnerPosi(Mposition);
                    addMorePojosList.get(Cuposition).setLevelname(levelName);
                } else {
                    levelName = traingList1.get(Mposition).getName();

                    addMorePojosList.get(Cuposition).set_level_id(trainerId);
                    addMorePojosList.get(Cuposition).setLevelname(levelName);
                    addMorePojosList.get(Cuposition).setSpinnerPosi(Mposition);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Caches the row's views once per holder. The five TextWatcher fields let the next bind remove
     * the listeners it attached.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Spinner sp_placemnent;
        EditText estimated_budget;
        EditText et_timing;
        EditText et_no_of_people;
        TextView tv_events_name;
        LinearLayout linear_delete;
        LinearLayout linear_add;
        LinearLayout ll_from_date;
        LinearLayout ll_to_date;
        LinearLayout ll_et_timing;
        TextView tv_serial_no;
        TextView et_to_date;
        TextView et_from_date;
        EditText et_Title;
        EditText et_description;
        EditText et_duration;
        EditText et_remarks;
        /**
         * Filled in onBindViewHolder; they are null until the first bind, and
         * removeTextChangedListener is called with them.
         */
        TextWatcher timingWatcher, titleWatcher, descriptionWatcher, durationWatcher, remarksWatcher;

        public MyViewHolder(View view) {
            super(view);
            sp_placemnent = (Spinner) view.findViewById(R.id.program_schedule);
            et_timing = (EditText) view.findViewById(R.id.et_timing);
            et_no_of_people = (EditText) view.findViewById(R.id.et_no_of_people);
            tv_events_name = (TextView) view.findViewById(R.id.tv_events_name);
            linear_delete = (LinearLayout) view.findViewById(R.id.linear_delete);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            ll_from_date = (LinearLayout) view.findViewById(R.id.ll_from_date);
            ll_to_date = (LinearLayout) view.findViewById(R.id.ll_to_date);
            ll_et_timing = (LinearLayout) view.findViewById(R.id.ll_et_timing);
            tv_serial_no = (TextView) view.findViewById(R.id.tv_serial_no);
            et_to_date = (TextView) view.findViewById(R.id.et_to_date);
            et_from_date = (TextView) view.findViewById(R.id.et_from_date);
            et_Title = (EditText) view.findViewById(R.id.et_Title);
            et_description = (EditText) view.findViewById(R.id.et_description);
            et_duration = (EditText) view.findViewById(R.id.et_duration);
            et_remarks = (EditText) view.findViewById(R.id.et_remarks);

        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Builds a message dialog into the shared dialog field and shows it. It is cancelable, so back
     * or an outside tap closes it without running the OK listener the caller attaches afterwards.
     */
    void AlertDailogForError(String text1) {

        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_AlertText = (TextView) dialog.findViewById(R.id.tv_alert);
        // The message text comes straight from the server's response_msg.
        tv_AlertText.setText(text1);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }
}
