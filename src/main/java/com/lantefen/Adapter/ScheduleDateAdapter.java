/*
 * Shows one editable row per AddEventPojo in a shared list and sends the rows to the server. Each
 * row holds an event spinner, from and to dates, timing, estimated budget and number of people.
 * onBindViewHolder fills a row from its entry and attaches text watchers and a spinner listener
 * that write every edit back into the same entry. The last row's add button first runs valivation
 * on that row, then appends an empty entry and installs a fresh adapter. The delete button also
 * installs a fresh adapter after removing a row. requestToServerforPlacedOrder serialises the
 * whole list with the venue and contact fields, posts it on a background thread, and reports the
 * reply in a dialog.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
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
import com.lantefen.SchedularTrainingActivity;
import com.lantefen.TrainingSchedule;
import com.lantefen.Ui.FromDatepickerFragmentSchedule;
import com.lantefen.Ui.ToDatepickerFragmentSchedule;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every adapter built here, including the ones made by AddMoreBranch and DialogForDelete, is
 * handed the same addMorePojosList, so all row edits land in the caller's list.
 */
public class ScheduleDateAdapter extends RecyclerView.Adapter<ScheduleDateAdapter.MyViewHolder> {
    PromotionAdapter<ProjectionMainDesignations> adapter;
    public ArrayList<SpinnerModel> list = new ArrayList<>();
    /**
     * Both lists are rebuilt on every bind. traingList1 is the spinner's data, with the "Select
     * Events" entry at index 0 followed by the stored training list.
     */
    List<TimeScheduleGetDataTraining_list_allowed> traingList, traingList1;
    /**
     * levelName, trainingName and trainerId are overwritten by whichever row's spinner fired last,
     * so they hold only the most recent selection across all rows.
     */
    String levelName = "";
    String trainingName;
    /**
     * Assigned by AlertDailogForError and read right after that call in onPostExecute to attach
     * the OK button's listener.
     */
    Dialog dialog;
    String trainerId;
    SchedularTrainingActivity appCompatActivity;
    Context context;
    RecyclerView recyclerView;
    Prefs pref = new Prefs();
    Prefs prefs = new Prefs();
    CoordinatorLayout cl_schedule_training;
    List<AddEventPojo> addMorePojosList;
    RelativeLayout rl_LoaderSecondStepAddNew;
    List<AddEventPojo> addMorePojosList1 = new ArrayList<>();
    /**
     * Points to the holder most recently created or bound. callTrainer and AddMoreBranch act on
     * this field, not on a holder passed to them.
     */
    MyViewHolder holder;

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Spinner sp_placemnent;
        EditText et_timing, estimated_budget, et_no_of_people;
        TextView tv_events_name;
        LinearLayout linear_delete;
        LinearLayout linear_add;
        LinearLayout ll_from_date, ll_to_date;
        TextView tv_serial_no;
        TextView et_to_date, et_from_date;
        /**
         * The watchers are kept on the holder so that the next bind can detach them before reusing
         * the views.
         */
        TextWatcher timingWatcher, budgetWatcher, nopWatcher;

        public MyViewHolder(View view) {
            super(view);
            sp_placemnent = (Spinner) view.findViewById(R.id.program_schedule);
            et_timing = (EditText) view.findViewById(R.id.et_timing);
            estimated_budget = (EditText) view.findViewById(R.id.estimated_budget);
            et_no_of_people = (EditText) view.findViewById(R.id.et_no_of_people);
            tv_events_name = (TextView) view.findViewById(R.id.tv_events_name);
            linear_delete = (LinearLayout) view.findViewById(R.id.linear_delete);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            ll_from_date = (LinearLayout) view.findViewById(R.id.ll_from_date);
            ll_to_date = (LinearLayout) view.findViewById(R.id.ll_to_date);
            tv_serial_no = (TextView) view.findViewById(R.id.tv_serial_no);
            et_to_date = (TextView) view.findViewById(R.id.et_to_date);
            et_from_date = (TextView) view.findViewById(R.id.et_from_date);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * The list reference is stored as given, not copied, so text and spinner changes in any row
     * are visible to whoever owns the list.
     */
    public ScheduleDateAdapter(Context context, SchedularTrainingActivity appCompatActivity, RecyclerView recyclerView, List<AddEventPojo> addMorePojosList, CoordinatorLayout cl_schedule_training, RelativeLayout rl_LoaderSecondStepAddNew) {
        this.addMorePojosList = addMorePojosList;
        this.context = context;
        this.recyclerView = recyclerView;
        this.appCompatActivity = appCompatActivity;
        this.cl_schedule_training = cl_schedule_training;
        this.rl_LoaderSecondStepAddNew = rl_LoaderSecondStepAddNew;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_schedule_date, parent, false);
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The old watchers are detached before any setText below. Otherwise, filling a recycled
        // row would write this row's text into the entry the row showed before.
        holder.et_timing.removeTextChangedListener(holder.timingWatcher);
        holder.estimated_budget.removeTextChangedListener(holder.budgetWatcher);
        holder.et_no_of_people.removeTextChangedListener(holder.nopWatcher);
        traingList1 = new ArrayList<>();
        traingList = new ArrayList<>();

        TimeScheduleGetDataTraining_list_allowed timeScheduleGetDataTraining_list_allowed = new TimeScheduleGetDataTraining_list_allowed();
        timeScheduleGetDataTraining_list_allowed.setName("Select Events");
        // Reads the allowed training list saved under the "training_list_allowed" key through
        // Prefs.
        traingList = prefs.getTraingList2(context, "training_list_allowed");

        // When the stored list is null or empty, traingList1 stays empty and the spinner has no
        // entries, not even the "Select Events" one.
        if (traingList != null && traingList.size() > 0) {
            traingList1.add(timeScheduleGetDataTraining_list_allowed);
            traingList1.addAll(traingList);
        }

        // callTrainer sets up the spinner of the holder field, so that field is assigned from
        // this method's holder first; the order of these two lines decides which row's spinner
        // gets the adapter and listener.
        this.holder = holder;
        callTrainer(position);

        // Only the last row shows the add button, and every other row shows delete. With three
        // entries, positions 0 and 1 get delete and position 2 gets add.
        if (position == addMorePojosList.size() - 1) {
            holder.linear_add.setVisibility(View.VISIBLE);
            holder.linear_delete.setVisibility(View.GONE);
        } else {
            holder.linear_add.setVisibility(View.GONE);
            holder.linear_delete.setVisibility(View.VISIBLE);
        }

        // Serial numbers are one-based, so position 0 shows "1 .".
        int pos = position + 1;
        holder.tv_serial_no.setText(pos + " .");
        // These placeholder texts are reset here and replaced below when the entry already has
        // dates.
        holder.et_to_date.setText("To Date");
        holder.et_from_date.setText("From Date");

        holder.linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMoreBranch();
            }
        });

        holder.linear_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogForDelete(position);
            }
        });

        holder.ll_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the shared list, this row's position and the adapter's own
                // views. The Bundle key "id" carries the id of the from-date text view.
                DialogFragment newFragment = new FromDatepickerFragmentSchedule(context, appCompatActivity, recyclerView, addMorePojosList, cl_schedule_training, position, rl_LoaderSecondStepAddNew);
                Bundle b = new Bundle();
                b.putInt("id", R.id.et_from_date);
                newFragment.setArguments(b);
                newFragment.show(appCompatActivity.getFragmentManager(), "Date Picker");
            }
        });

        holder.ll_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the from-date picker, but the Bundle "id" names the to-date text view.
                DialogFragment newFragment = new ToDatepickerFragmentSchedule(context, appCompatActivity, recyclerView, addMorePojosList, cl_schedule_training, position, rl_LoaderSecondStepAddNew);
                Bundle b = new Bundle();
                b.putInt("id", R.id.et_to_date);
                newFragment.setArguments(b);
                newFragment.show(appCompatActivity.getFragmentManager(), "Date Picker");
            }
        });

        // A stored from date is shown in black, and an empty or null one falls back to the
        // placeholder text.
        if (addMorePojosList.get(position).getFromDate() != null && !addMorePojosList.get(position).getFromDate().isEmpty()) {
            holder.et_from_date.setText(addMorePojosList.get(position).getFromDate());
            holder.et_from_date.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.et_from_date.setText("From Date");

        }

        if (addMorePojosList.get(position).getToDate() != null && !addMorePojosList.get(position).getToDate().isEmpty()) {
            holder.et_to_date.setText(addMorePojosList.get(position).getToDate());
            holder.et_to_date.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.et_to_date.setText("To Date");
        }


        // Restores the row's saved spinner index. The spinner listener then writes that selection
        // back into the same entry.
        holder.sp_placemnent.setSelection(addMorePojosList.get(position).getSpinnerPosi());

        // The saved timing is put in before the timing watcher is attached, so restoring it does
        // not count as an edit.
        if (addMorePojosList.get(position).get_timing() != null && !addMorePojosList.get(position).get_timing().isEmpty()) {
            holder.et_timing.setText(addMorePojosList.get(position).get_timing());
        } else {
            holder.et_timing.setText("");
        }

        if (addMorePojosList.get(position).get_nop() != null && !addMorePojosList.get(position).get_nop().isEmpty()) {
            holder.et_no_of_people.setText(addMorePojosList.get(position).get_nop());
        } else {
            holder.et_no_of_people.setText("");
        }
        // Each timing edit is copied into the entry at the position captured for this bind.
        holder.et_timing.addTextChangedListener(holder.timingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addMorePojosList.get(position).set_timing(holder.et_timing.getText().toString());
            }
        });

        // The estimated budget is stored in the entry through get_address and set_address.
        if (addMorePojosList.get(position).get_address() != null && !addMorePojosList.get(position).get_address().isEmpty()) {
            holder.estimated_budget.setText(addMorePojosList.get(position).get_address());
        } else {
            holder.estimated_budget.setText("");
        }
        holder.estimated_budget.addTextChangedListener(holder.budgetWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addMorePojosList.get(position).set_address(holder.estimated_budget.getText().toString());
            }
        });
        // Every change to the number of people is copied into the entry at this row's position
        // through set_nop.
        holder.et_no_of_people.addTextChangedListener(holder.nopWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addMorePojosList.get(position).set_nop(holder.et_no_of_people.getText().toString());
            }
        });
    }

    /**
     * Asks for confirmation before removing the entry at the given position. The tv_retry button
     * confirms and tv_cancel only closes the dialog.
     */
    public void DialogForDelete(final int position) {
        final Dialog aDialog = new Dialog(context);
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aDialog.setContentView(R.layout.delete_dialog);
        Button tv_retry = (Button) aDialog.findViewById(R.id.tv_retry);
        Button tv_cancel = (Button) aDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list never drops below one entry. With a single entry, a snackbar is shown
                // and nothing is removed.
                if (addMorePojosList.size() > 1) {
                    addMorePojosList.remove(position);
                    String getJsonData = pref.getPreferencesString(context, "ProjectionDetails");
                    Gson gson = new Gson();
                    ProjectionMain projectionMain = gson.fromJson(getJsonData, ProjectionMain.class);
                    // A new adapter over the same list is installed so every row binds again with
                    // fresh positions. The click listeners and watchers of the old rows captured
                    // positions that are off by one after the removal.
                    ScheduleDateAdapter adicionalDirectBranchAdapter = new ScheduleDateAdapter(context, appCompatActivity, recyclerView, addMorePojosList, cl_schedule_training, rl_LoaderSecondStepAddNew);
                    recyclerView.setAdapter(adicionalDirectBranchAdapter);
                    ScheduleDateAdapter.this.notifyDataSetChanged();
                } else {
                    Utils.showSnackBar(context, view, "There is at least one branch available!");
                }
                aDialog.dismiss();
            }
        });
        aDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = aDialog.getWindow().getAttributes();
        // The dialog is placed centred vertically against the right edge, and the x offset is
        // applied relative to that gravity.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position
        aDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        aDialog.show();
    }

    /**
     * Adds a new empty row only when the current last row passes valivation. A failed check leaves
     * the list untouched and shows the check's snackbar.
     */
    public void AddMoreBranch() {
        if (valivation()) {
            if (addMorePojosList.size() > 0) {
                // Switches the holder field's row from add to delete. The holder field is the row
                // bound most recently, not necessarily the one that was tapped.
                holder.linear_add.setVisibility(View.GONE);
                holder.linear_delete.setVisibility(View.VISIBLE);
                try {

                    // The new entry's index equals the old size. With two entries, the new row
                    // goes to index 2, and the list scrolls there.
                    final int courrentIndex = getItemCount();
                    AddEventPojo addMorePojo = new AddEventPojo();
                    addMorePojosList.add(addMorePojo);
                    notifyItemInserted(courrentIndex);
                    // As in DialogForDelete, a fresh adapter replaces this one so every row,
                    // including the former last row, rebinds with the right add or delete buttons.
                    final ScheduleDateAdapter adicionalDirectBranchAdapter1 = new ScheduleDateAdapter(context, appCompatActivity, recyclerView, addMorePojosList, cl_schedule_training, rl_LoaderSecondStepAddNew);
                    recyclerView.setAdapter(adicionalDirectBranchAdapter1);
                    adicionalDirectBranchAdapter1.notifyDataSetChanged();
                    recyclerView.scrollToPosition(courrentIndex);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Does nothing when the list is empty. Any exception thrown while copying or starting the
     * request is caught and dropped.
     */
    public void submitBasicInfo(final String stateId, final String distId, final String cityId, final String pincode, final String venue, final String address, final String submitType, final String regId, final String Name, final String mobile, final String rank, final String email, final String loginId, final String regId_c1, final String Name_c1, final String rank_c1, final String email_c1, final String mobile_c1, final String loginId_c1, final String c2_regId, final String c2_Name, final String c2_rank, final String c2_Email, final String c2_mobile, final String c2_loginId) {
        if (addMorePojosList.size() > 0) {
            try {
                // addMorePojosList1 is refilled with copies that carry only the dates, timing and
                // number of people of each entry.
                if (addMorePojosList1.size() > 0) {
                    addMorePojosList1.clear();
                }
                for (int i = 0; i < addMorePojosList.size(); i++) {
                    AddEventPojo addMorePojo = new AddEventPojo();
                    addMorePojo.setFromDate(addMorePojosList.get(i).getFromDate());
                    addMorePojo.setToDate(addMorePojosList.get(i).getToDate());
                    addMorePojo.set_timing(addMorePojosList.get(i).get_timing());
                    addMorePojo.set_nop(addMorePojosList.get(i).get_nop());
                    addMorePojosList1.add(addMorePojo);
                }
                // The full addMorePojosList, not the copies in addMorePojosList1, is what gets
                // passed on and serialised.
                requestToServerforPlacedOrder(addMorePojosList, stateId, distId, cityId, pincode, venue, address, submitType, regId, Name, mobile, rank, email, loginId, regId_c1, Name_c1, rank_c1, email_c1, mobile_c1, loginId_c1, c2_regId, c2_Name, c2_rank, c2_Email, c2_mobile, c2_loginId);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Builds the POST parameters from the serialised rows, the user constants and the given venue,
     * state, district, city and contact fields, then posts them on the thread-pool executor.
     */
    public void requestToServerforPlacedOrder(List<AddEventPojo> addMoreBranchesList, String stateId, String distId, String cityId, String pincode, String venue, String address, String submitType, String regId, String Name, String mobile, String rank, String email, String loginId, String regId_c1, String Name_c1, String rank_c1, String email_c1, String mobile_c1, String loginId_c1, String c2_regId, String c2_Name, String c2_rank, String c2_Email, String c2_mobile, String c2_loginId) {
        // Gson turns the list into a JSON array string. It is parsed back into a JsonArray whose
        // text form becomes the _schedule_data parameter.
        String json = new Gson().toJson(addMoreBranchesList);
        JsonArray branchAddress = new JsonParser().parse(json).getAsJsonArray();
        // Spaces in the URL are replaced with %20 before use.
        String finalUrl = ((HttpConstant.BASEURL + "schedule_request.php?").replaceAll(" ", "%20"));
        final HashMap<String, String> params2 = new HashMap<>();
        params2.put("_schedule_data", String.valueOf(branchAddress));
        params2.put("_userid", Constraints.loginId);
        params2.put("_deviceid", Constraints.deviceId);
        params2.put("_countryid", Constraints.CountryId);
        params2.put("_stateid", stateId);
        params2.put("_distid", distId);
        params2.put("_cityid", cityId);
        params2.put("_pincode", pincode);
        params2.put("_address", address);
        params2.put("_venue", venue);
        params2.put("_regid", regId);
        params2.put("_name", Name);
        params2.put("_mobile", mobile);
        params2.put("_rank", rank);
        params2.put("_email", email);
        params2.put("_loginid", loginId);

        params2.put("_regid_c1", regId_c1);
        params2.put("_name_c1", Name_c1);
        params2.put("_mobile_c1", mobile_c1);
        params2.put("_rank_c1", rank_c1);
        params2.put("_email_c1", email_c1);
        params2.put("_loginid_c1", loginId_c1);

        params2.put("_regid_c2", c2_regId);
        params2.put("_name_c2", c2_Name);
        params2.put("_mobile_c2", c2_mobile);
        params2.put("_rank_c2", c2_rank);
        params2.put("_email_c2", c2_Email);
        params2.put("_loginid_c2", c2_loginId);

        // Only two submit labels, matched ignoring case, map to a request type, "Schedule" or
        // "Event". Any other label sends no _requesttype at all.
        if (submitType.equalsIgnoreCase("Submit For approval")) {
            params2.put("_requesttype", "Schedule");

        } else if (submitType.equalsIgnoreCase("share with downline to know interest")) {
            params2.put("_requesttype", "Event");
        }

        // The timestamp is in whole seconds. It is set before testApiCall receives the parameters
        // and before the background task reads HttpConstant.TimeStamp and Signature.
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        AuthenticationClass authenticationClass = new AuthenticationClass(((SchedularTrainingActivity) appCompatActivity));
        authenticationClass.testApiCall(params2);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // A missing stored token is sent as an empty string.
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        } else {
            auth_tocken = "";
        }
        final String finalAuth_tocken = auth_tocken;
        new AsyncTask<Object, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The loader stays visible until onPostExecute hides it on every path.
                rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected String doInBackground(Object... params) {
                String response = null;
                // The request object is built on the background thread from the signature,
                // timestamp and token values that were set before the task started.
                HttpMultipartRequest1 httpMultipartRequest1 = HttpMultipartRequest1.mHttpMultipartRequestInstance("YOUR_API_KEY", HttpConstant.Signature, HttpConstant.TimeStamp, finalAuth_tocken);
                try {
                    // Any exception from the post is printed and leaves response null, which
                    // onPostExecute reports as a connection problem.
                    response = httpMultipartRequest1.connectToMultipartPostApi(finalUrl, params2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                // A null result means the post failed or returned nothing, so only the internet
                // snackbar is shown.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject successObject = jsonObject;
                        String success = successObject.getString("success");
                        // Only "1" counts as success; its OK button opens TrainingSchedule and
                        // finishes this activity. Any other value only shows the server message. A
                        // missing key throws JSONException, which is only logged after the loader
                        // has been hidden.
                        if (success.equalsIgnoreCase("1")) {
                            String res1 = successObject.getString("response_msg");
                            AlertDailogForError(res1);
                            // This listener replaces the OK button's behaviour on the dialog
                            // AlertDailogForError just created.
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(appCompatActivity, TrainingSchedule.class);
                                    appCompatActivity.startActivity(intent);
                                    appCompatActivity.finish();
                                    appCompatActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                                }
                            });

                        } else {
                            String res1 = successObject.getString("response_msg");
                            AlertDailogForError(res1);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showSnackBar(context, cl_schedule_training, "check internet connection");
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks only the last entry, in this order: event name, from date, to date, date order,
     * timing, number of people. The first failing check shows its own snackbar and the method
     * returns false. The equalsIgnoreCase test against "TO Date" also rejects the "To Date"
     * placeholder.
     */
    public boolean valivation() {
        if (addMorePojosList.get(addMorePojosList.size() - 1).getLevelname() != null && !addMorePojosList.get(addMorePojosList.size() - 1).getLevelname().isEmpty()) {
            if (addMorePojosList.get(addMorePojosList.size() - 1).getFromDate() != null && !addMorePojosList.get(addMorePojosList.size() - 1).getFromDate().equalsIgnoreCase("") && !addMorePojosList.get(addMorePojosList.size() - 1).getFromDate().equalsIgnoreCase("From Date")) {
                if (addMorePojosList.get(addMorePojosList.size() - 1).getToDate() != null && !addMorePojosList.get(addMorePojosList.size() - 1).getToDate().equalsIgnoreCase("") && !addMorePojosList.get(addMorePojosList.size() - 1).getToDate().equalsIgnoreCase("TO Date")) {
                    // dateValidation shows its own messages, so no snackbar is added here when it
                    // fails.
                    if (dateValidation()) {
                        if (addMorePojosList.get(addMorePojosList.size() - 1).get_timing() != null && !addMorePojosList.get(addMorePojosList.size() - 1).get_timing().equalsIgnoreCase("")) {
                            if (addMorePojosList.get(addMorePojosList.size() - 1).get_nop() != null && !addMorePojosList.get(addMorePojosList.size() - 1).get_nop().equalsIgnoreCase("")) {

                                return true;
                            } else {
                                Utils.showSnackBar(context, cl_schedule_training, "Please enter number of people.");
                            }
                        } else {
                            Utils.showSnackBar(context, cl_schedule_training, "Please enter timing.");
                        }
                    }
                } else {
                    Utils.showSnackBar(context, cl_schedule_training, "Please enter to date.");
                }
            } else {
                Utils.showSnackBar(context, cl_schedule_training, "Please enter from date.");
            }
        } else {
            Utils.showSnackBar(context, cl_schedule_training, "Please enter events");
        }
        return false;
    }

    /**
     * Expects the last entry's dates to be non-null, which valivation checks before calling this
     * method. An unparsable date is only printed and gives false with no message.
     */
    boolean dateValidation() {
        boolean flag = false;
        // Get System date
        String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        // Dates are read from the last entry of addMorePojosList, in dd-MM-yyyy form.
        String toDate = addMorePojosList.get(addMorePojosList.size() - 1).getToDate().trim();
        String fromDate = addMorePojosList.get(addMorePojosList.size() - 1).getFromDate().trim();
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date requestedDate = simpleDate.parse(fromDate);
            Date requestedToDate = simpleDate.parse(toDate);
            // Date.compareTo returns -1, 0 or 1 here. A from date of yesterday gives -1 and is
            // rejected, while today gives 0 and moves on to the to-date check.
            if (requestedDate.compareTo(simpleDate.parse(date)) == -1) {
                Utils.showSnackBar(context, cl_schedule_training, "From Date can not be exceed from current date");
            } else {
                // A from date later than the to date gives 1 and is rejected. Equal from and to
                // dates pass.
                if (requestedDate.compareTo(requestedToDate) == 1) {
                    Utils.showSnackBar(context, cl_schedule_training, "From Date can not be exceed from To date!");
                } else {
                    flag = true;
                    return flag;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so adding or removing entries changes it at
        // once.
        return addMorePojosList.size();
    }

    /**
     * Fills the spinner of the holder field with traingList1 and binds its listener to the given
     * row position. onBindViewHolder sets the holder field just before calling this.
     */
    private void callTrainer(final int Cuposition) {
        ScheduleTrainerListAllowedAdapter adapter = new ScheduleTrainerListAllowedAdapter(context, R.layout.custom_spinner, traingList1);
        holder.sp_placemnent.setAdapter(adapter);
        holder.sp_placemnent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection stores the item's id, name and spinner index into the row's
                // entry. Choosing "Select Events" stores an empty level name, so valivation then
                // reports "Please enter events".
                TimeScheduleGetDataTraining_list_allowed item = traingList1.get(i);
                trainingName = item.getName();
                trainerId = item.getId();
                if (traingList1.get(i).getName().equalsIgnoreCase("Select Events")) {
                    levelName = "";
                    addMorePojosList.get(Cuposition).set_level_id(trainerId);
                    addMorePojosList.get(Cuposition).setSpinnerPosi(i);
                    addMorePojosList.get(Cuposition).setLevelname(levelName);
                } else {
                    levelName = traingList1.get(i).getName();
                    addMorePojosList.get(Cuposition).set_level_id(trainerId);
                    addMorePojosList.get(Cuposition).setLevelname(levelName);
                    addMorePojosList.get(Cuposition).setSpinnerPosi(i);
                }
                // These name checks use case-sensitive equals, unlike the equalsIgnoreCase
                // placeholder check above. "Webinars" hides the activity's venue views, and
                // "Network Meeting" hides radio_submit1.
                if (traingList1.get(i).getName().equals("Webinars")) {
                    appCompatActivity.ll_venue_details_heading.setVisibility(View.GONE);
                    appCompatActivity.ll_venue.setVisibility(View.GONE);
                } else {
                    appCompatActivity.ll_venue_details_heading.setVisibility(View.VISIBLE);
                    appCompatActivity.ll_venue.setVisibility(View.VISIBLE);
                }

                if (traingList1.get(i).getName().equals("Network Meeting")) {
                    appCompatActivity.radio_submit1.setVisibility(View.GONE);
                } else {
                    appCompatActivity.radio_submit1.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Replaces the dialog field with a new message dialog and shows it. Callers attach the btn_ok
     * listener afterwards through the dialog field.
     */
    void AlertDailogForError(String message) {
        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_alert);
        text.setText(message);
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;   //x position
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Being cancelable, the dialog can be closed with back or an outside touch without running
        // the OK listener, so the success path then neither opens TrainingSchedule nor finishes
        // the activity.
        dialog.setCancelable(true);
        dialog.show();
    }
}
