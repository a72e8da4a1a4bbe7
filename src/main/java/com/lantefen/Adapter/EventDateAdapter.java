/*
 * Drives the list of date rows on the training-event scheduling screen. Each row holds a
 * training-type spinner, from and to date pickers and a timing field, all read from and written
 * back to the addMorePojosList entry at the row's position. Binding fills the views from the entry
 * and installs listeners that push spinner choices and timing text back into that entry, while the
 * date picker fragments are handed the list and the row position. Adding or deleting a row changes
 * the list and then installs a fresh adapter on the RecyclerView. Submitting serialises the list
 * to JSON, posts it with venue and location fields on a background task, and shows the server's
 * response_msg in a dialog that, on success, returns to the events screen.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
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
import android.util.Log;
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
import com.lantefen.ActivityEventTrainging;
import com.lantefen.ActivityEvents;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.Model.AddEvent.AddEventPojo;
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTraining_list_allowed;
import com.lantefen.Model.Projection.ProjectionMain;
import com.lantefen.Model.Projection.ProjectionMainDesignations;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.R;
import com.lantefen.Ui.FromDatepickerFragment;
import com.lantefen.Ui.ToDatepickerFragment;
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
 * Rows map one-to-one to addMorePojosList entries. Only the last row shows the add control, and
 * every earlier row shows delete.
 */
public class EventDateAdapter extends RecyclerView.Adapter<EventDateAdapter.MyViewHolder> {
    Context context;
    public ArrayList<SpinnerModel> list = new ArrayList<>();
    RecyclerView recyclerView;
    List<AddEventPojo> addMorePojosList;
    /**
     * Filled by submitBasicInfo with copies that hold only the from date, to date and timing of
     * each entry.
     */
    List<AddEventPojo> addMorePojosList1 = new ArrayList<>();
    ActivityEventTrainging appCompatActivity;
    /**
     * Set by both onCreateViewHolder and onBindViewHolder, so it refers to whichever holder was
     * handled most recently. AddMoreBranch and callTrainer change views through this field, not
     * through the clicked row.
     */
    MyViewHolder holder;
    /**
     * Id and name of the most recent selection made in any row's spinner, so they are shared by
     * all rows.
     */
    String trainingName, trainerId;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_training;
    /**
     * Dialog last built by AlertDailogForError. onPostExecute attaches the OK handler to it right
     * after building it.
     */
    Dialog dialog;
    PromotionAdapter<ProjectionMainDesignations> adapter;
    String levelName = "";
    /**
     * traingList1 feeds the spinners: a "Select training type" placeholder followed by the stored
     * allowed trainings. It is rebuilt on every bind and stays empty when nothing is stored.
     */
    List<EventLoadDataMainTraining_list_allowed> traingList1, traingList;
    /**
     * pref is used for the stored projection details, and prefs for the training list and the auth
     * token.
     */
    Prefs pref = new Prefs();
    Prefs prefs = new Prefs();


    public EventDateAdapter(Context context, ActivityEventTrainging appCompatActivity, RecyclerView
            recyclerView, List<AddEventPojo> addMorePojosList, CoordinatorLayout
                                    cl_schedule_training, RelativeLayout rl_LoaderSecondStepAddNew) {
        this.addMorePojosList = addMorePojosList;
        this.context = context;
        this.recyclerView = recyclerView;
        this.appCompatActivity = appCompatActivity;
        this.cl_schedule_training = cl_schedule_training;
        this.rl_LoaderSecondStepAddNew = rl_LoaderSecondStepAddNew;
    }


    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // infalte the item Layout
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event_date, parent, false);
        holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Detaches the watcher from this recycled holder's previous binding before the text is
        // reset below; otherwise setText would write into the entry of the old position.
        holder.et_timing.removeTextChangedListener(holder.timingWatcher);
        traingList1 = new ArrayList<>();
        traingList = new ArrayList<>();
        EventLoadDataMainTraining_list_allowed model = new EventLoadDataMainTraining_list_allowed();
        model.setName("Select training type");
        // Loads the allowed trainings stored under "training_list_allowed".
        traingList = prefs.getTraingList1(context, "training_list_allowed");
        // The placeholder is only prepended when entries exist, so an empty stored list leaves the
        // spinner with no items at all.
        if (traingList.size() > 0) {
            traingList1.add(model);
            traingList1.addAll(traingList);
        }
        // Must be set before callTrainer, which reaches the spinner through this field rather than
        // through a parameter.
        this.holder = holder;
        callTrainer(position);

        // For example, with three entries, positions 0 and 1 show delete and position 2 shows add.
        if (position == addMorePojosList.size() - 1) {
            holder.linear_add.setVisibility(View.VISIBLE);
            holder.linear_delete.setVisibility(View.GONE);
        } else {
            holder.linear_add.setVisibility(View.GONE);
            holder.linear_delete.setVisibility(View.VISIBLE);

        }
        // Serial numbers are 1-based: position 0 shows "1 .".
        int serialNo = position + 1;
        holder.tv_serial_no.setText(serialNo + " .");
        // These are placeholder texts; they are overwritten further down when the entry already
        // has dates.
        holder.et_to_date.setText("To Date");
        holder.et_from_date.setText("From Date");
        holder.linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddMoreBranch validates only the last entry of the list, not necessarily the row
                // that was clicked.
                AddMoreBranch();
            }
        });

        holder.linear_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; after a deletion the adapter is replaced,
                // so every row is bound again with its new position.
                DialogForDelete(position);
            }
        });

        holder.ll_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker is given the list, the row position and the loader and layout views,
                // and the "id" argument names the from-date view.
                FromDatepickerFragment startDateFrag1 = new FromDatepickerFragment(context, appCompatActivity,
                        recyclerView, addMorePojosList, cl_schedule_training, position, rl_LoaderSecondStepAddNew);
                Bundle args = new Bundle();
                args.putInt("id", R.id.et_from_date);
                startDateFrag1.setArguments(args);
                startDateFrag1.show(appCompatActivity.getFragmentManager(), "Date Picker");
            }
        });
        holder.ll_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the from-date picker, with the "id" argument naming the to-date view.
                ToDatepickerFragment dialogFragment = new ToDatepickerFragment(context, appCompatActivity
                        , recyclerView, addMorePojosList, cl_schedule_training, position, rl_LoaderSecondStepAddNew);
                Bundle args = new Bundle();
                args.putInt("id", R.id.et_to_date);

                dialogFragment.setArguments(args);
                dialogFragment.show(appCompatActivity.getFragmentManager(), "Date Picker");
            }
        });

        // A stored date is shown in black. A null or empty date keeps the placeholder text.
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
        // Restores the spinner index that callTrainer's listener saved for this entry; the spinner
        // adapter was attached by callTrainer above.
        holder.sp_placemnent.setSelection(addMorePojosList.get(position).getSpinnerPosi());


        // The text is restored before the new watcher is attached, so setting it does not write
        // back into the entry.
        if (addMorePojosList.get(position).get_timing() != null && !addMorePojosList.get(
                position).get_timing().isEmpty()) {
            holder.et_timing.setText(addMorePojosList.get(position).get_timing());
        } else {
            holder.et_timing.setText("");
        }
        // The watcher is kept in the holder so the next bind of this holder can detach it.
        holder.et_timing.addTextChangedListener(holder.timingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the whole field text into the entry at the bound position.
                addMorePojosList.get(position).set_timing(holder.et_timing.getText().toString());

            }
        });


    }

    /**
     * Asks for confirmation before removing the entry at the given position. Removal is refused
     * while only one entry remains, so this path never empties the list, which valivation and
     * dateValidation need because they read the last entry.
     */
    public void DialogForDelete(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_dialog);

        Button btn_Save = (Button) dialog.findViewById(R.id.tv_retry);
        Button btn_cancel = (Button) dialog.findViewById(R.id.tv_cancel);


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addMorePojosList.size() > 1) {
                    // Removing shifts every later entry down by one index.
                    addMorePojosList.remove(position);
                    String str_LevelDetails = pref.getPreferencesString(context, "ProjectionDetails");
                    ProjectionMain mDetails = new Gson().fromJson(str_LevelDetails, ProjectionMain.class);
                    // Installs a new adapter instead of only notifying, so all rows rebind with
                    // positions that match the shortened list.
                    recyclerView.setAdapter(new EventDateAdapter(context, appCompatActivity,
                            recyclerView, addMorePojosList, cl_schedule_training, rl_LoaderSecondStepAddNew));
                    notifyDataSetChanged();
                } else {
                    Utils.showSnackBar(context, view, "There is at least one branch available!");
                }
                dialog.dismiss();
            }
        });

        // The dialog fills the width and wraps its height, with a transparent background so only
        // the layout's own shape shows.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wlp.x = -500;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    /**
     * Appends a blank entry only when valivation accepts the current last entry, then installs a
     * new adapter and scrolls to the new row. An empty list adds nothing, but valivation reads the
     * last entry before that size check.
     */
    public void AddMoreBranch() {


        if (valivation()) {
            if (addMorePojosList.size() > 0) {
                holder.linear_add.setVisibility(View.GONE);
                holder.linear_delete.setVisibility(View.VISIBLE);
                try {
                    // current_size is the index the new entry receives. With 2 entries, the new
                    // one lands at index 2 and the view scrolls there.
                    int current_size = getItemCount();

                    AddEventPojo addMorePojo = new AddEventPojo();
                    addMorePojosList.add(addMorePojo);
                    this.notifyItemInserted(current_size);
                    EventDateAdapter adapter = new EventDateAdapter(context, appCompatActivity,
                            recyclerView, addMorePojosList, cl_schedule_training, rl_LoaderSecondStepAddNew);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(current_size);

                } catch (Exception e) {
                    // Any exception is only logged, and the new entry may already be in the list.
                    Log.e("Error", e.toString());
                }
            }
        }

    }


    /**
     * Does nothing for an empty list. Otherwise it rebuilds addMorePojosList1 and passes
     * addMorePojosList itself, with every field of each entry, to the request.
     */
    public void submitBasicInfo(String strVenue, String strAddress, String strState_id, String strDist_id, String strCity_id, String strPin) {

        if (addMorePojosList.size() > 0) {
            try {

                if (addMorePojosList1.size() > 0) {
                    addMorePojosList1.clear();
                }

                for (int i = 0; i < addMorePojosList.size(); i++) {
                    AddEventPojo addMorePojo = new AddEventPojo();
                    addMorePojo.setFromDate(addMorePojosList.get(i).getFromDate());
                    addMorePojo.setToDate(addMorePojosList.get(i).getToDate());
                    addMorePojo.set_timing(addMorePojosList.get(i).get_timing());
                    addMorePojo.set_timing(addMorePojosList.get(i).get_timing());
                    addMorePojosList1.add(addMorePojo);
                }

                requestToServerforPlacedOrder(addMorePojosList, strVenue, strAddress, strState_id,
                        strDist_id, strCity_id, strPin);

            } catch (Exception e) {
                Log.e("Error", e.toString());
            }


        }

    }

    /**
     * Gson serialises every entry into a JSON array sent as _events_data, alongside the user,
     * device and country ids from Constraints and the location arguments.
     */
    public void requestToServerforPlacedOrder(List<AddEventPojo> movieList, String strVenue, String strAddress, String strState_id
            , String strDist_id, String strCity_id, String strPin) {

        String json = new Gson().toJson(movieList);
        JsonParser parser = new JsonParser();
        JsonArray jsonArrayinner = parser.parse(json).getAsJsonArray();

        // Spaces in the URL are encoded as %20.
        String finalUrl = (HttpConstant.BASEURL + "events_request.php" + "?").replaceAll(" ", "%20");
        final HashMap<String, String> hashMap = new HashMap<>();


        hashMap.put("_events_data", String.valueOf(jsonArrayinner));
        hashMap.put("_userid", Constraints.loginId);
        hashMap.put("_deviceid", Constraints.deviceId);
        hashMap.put("_countryid", Constraints.CountryId);
        hashMap.put("_stateid", strState_id);
        hashMap.put("_distid", strDist_id);
        hashMap.put("_cityid", strCity_id);
        hashMap.put("_address", strAddress);
        hashMap.put("_venue", strVenue);
        hashMap.put("_pincode", strPin);
        // The timestamp, in seconds, is stored in the shared HttpConstant state before testApiCall
        // receives the parameters. The background request later reads HttpConstant.Signature and
        // TimeStamp from that same shared state.
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hashMap);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        final String finalToken;
        // Uses the stored "auth_tocken" value, or an empty token when none is stored.
        if (this.prefs.getPreferencesString(context, "auth_tocken") != null) {

            finalToken = this.prefs.getPreferencesString(context, "auth_tocken");

        } else {
            finalToken = "";
        }


        // onPreExecute and onPostExecute run on the main thread and toggle the loader, while
        // doInBackground does the network call. THREAD_POOL_EXECUTOR lets this task run alongside
        // other AsyncTasks instead of queuing behind them.
        new AsyncTask<Object, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);

            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }


            @Override
            protected String doInBackground(Object... Params) {
                HttpMultipartRequest1 multipartRequest = HttpMultipartRequest1
                        .mHttpMultipartRequestInstance("YOUR_API_SECRET", HttpConstant.Signature, HttpConstant.TimeStamp, finalToken);

                String strResult = null;
                try {
                    // Any exception leaves strResult null, which onPostExecute reports as a
                    // connection problem.
                    strResult = multipartRequest.connectToMultipartPostApi(finalUrl, hashMap);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return strResult;
            }

            @Override
            protected void onPostExecute(String aVoid) {
                super.onPostExecute(aVoid);

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                if (aVoid != null) {
                    try {
                        JSONObject jObject = new JSONObject(aVoid);
                        // "success" is compared as the string "1", and any other value shows the
                        // error dialog. A missing key throws JSONException, which is only logged,
                        // so no dialog appears.
                        String strStatus = jObject.getString("success");

                        if (strStatus.equalsIgnoreCase("1")) {
                            String strMsg = jObject.getString("response_msg");
                            // AlertDailogForError must run first because it assigns the dialog
                            // whose btn_ok receives the handler.
                            AlertDailogForError(strMsg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // On success, OK opens the events screen and finishes this
                                    // activity.
                                    Intent intent1 = new Intent(appCompatActivity, ActivityEvents.class);
                                    appCompatActivity.startActivity(intent1);
                                    appCompatActivity.finish();
                                    appCompatActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);

                                }
                            });
                        } else {
                            String strMsg = jObject.getString("response_msg");
                            AlertDailogForError(strMsg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                        }


                    } catch (JSONException e) {
                        Log.e("Error", e.toString());
                    }
                } else {
                    Utils.showSnackBar(context, cl_schedule_training, "check internet connection");
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks only the last entry, in this order: level name, from date, to date, date rules, then
     * timing. The first failure shows its own snackbar and returns false. The list must be
     * non-empty, since size() - 1 is used as an index.
     */
    public boolean valivation() {


        if (addMorePojosList.get(addMorePojosList.size() - 1).getLevelname() != null && !addMorePojosList.get(addMorePojosList.size() - 1).getLevelname().isEmpty()) {


            // Both empty text and the placeholder text count as missing; the comparison ignores
            // case.
            if (addMorePojosList.get(addMorePojosList.size() - 1).getFromDate() != null && !addMorePojosList.get(addMorePojosList.size() - 1).getFromDate().equalsIgnoreCase("") && !addMorePojosList.get(addMorePojosList.size() - 1).getFromDate().equalsIgnoreCase("From Date")) {
                if (addMorePojosList.get(addMorePojosList.size() - 1).getToDate() != null && !addMorePojosList.get(addMorePojosList.size() - 1).getToDate().equalsIgnoreCase("") && !addMorePojosList.get(addMorePojosList.size() - 1).getToDate().equalsIgnoreCase("TO Date")) {


                    // dateValidation shows its own message when it fails, so nothing more is shown
                    // here.
                    if (dateValidation()) {
                        if (addMorePojosList.get(addMorePojosList.size() - 1).get_timing() != null && !addMorePojosList.get(addMorePojosList.size() - 1).get_timing().equalsIgnoreCase("")) {

                            return true;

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


    /*
    Date Validation
     */

    boolean dateValidation() {


        // Today is formatted and then parsed back in the same dd-MM-yyyy pattern, which drops the
        // time of day so the comparison is by calendar date only.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        // The dates are read from the last entry of addMorePojosList, which valivation has already
        // checked. Text that fails to parse returns false without a snackbar.
        String strEdate = addMorePojosList.get(addMorePojosList.size() - 1).getToDate().trim();
        String strSdate = addMorePojosList.get(addMorePojosList.size() - 1).getFromDate().trim();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        try {
            Date currentDateFormat = null;
            Date strStartDate = sdf.parse(strSdate);
            Date strEndDate1 = sdf.parse(strEdate);
            currentDateFormat = sdf.parse(currentDate);
            // A from date earlier than today is rejected, for example one day before today
            // compares as -1. Today itself compares as 0 and passes.
            if (strStartDate.compareTo(currentDateFormat) == -1) {
                Utils.showSnackBar(context, cl_schedule_training, "From Date can not be exceed from current date");
                return false;
            }
            // A from date after the to date gives 1 and is rejected; equal dates give 0 and pass.
            int res = strStartDate.compareTo(strEndDate1);
            if (res == 1) {
                Utils.showSnackBar(context, cl_schedule_training, "From Date can not be exceed from To date!");
                return false;
            }
            return true;

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return false;
    }


    @Override
    public int getItemCount() {
        return addMorePojosList.size();
    }

    /**
     * Gives the spinner of the holder field a new adapter over traingList1 and a listener bound to
     * rowPosition. Selecting an item records its id, its name and its index in that row's entry.
     */
    private void callTrainer(final int rowPosition) {
        EventTrainerListAllowedAdapter promotionAdapter1 =
                new EventTrainerListAllowedAdapter(context, R.layout.custom_spinner, traingList1);

        holder.sp_placemnent.setAdapter(promotionAdapter1);
        holder.sp_placemnent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                EventLoadDataMainTraining_list_allowed mDesig = traingList1.get(position);
                trainingName = mDesig.getName();
                trainerId = mDesig.getId();

                // The placeholder stores an empty level name, so valivation then rejects the row
                // with "Please enter events".
                if (traingList1.get(position).getName().equalsIgnoreCase("Select training type")) {
                    levelName = "";

                    addMorePojosList.get(rowPosition).set_level_id(trainerId);
                    addMorePojosList.get(rowPosition).setSpinnerPosi(position);
                    addMorePojosList.get(rowPosition).setLevelname(levelName);


                } else {
                    levelName = traingList1.get(position).getName();
                    addMorePojosList.get(rowPosition).set_level_id(trainerId);
                    addMorePojosList.get(rowPosition).setLevelname(levelName);
                    addMorePojosList.get(rowPosition).setSpinnerPosi(position);


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Replaces the dialog field with a new dialog showing the message. Callers attach the btn_ok
     * handler after this returns. Because the dialog is cancelable, it can also be dismissed
     * without running that handler.
     */
    void AlertDailogForError(String strMessage) {

        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(strMessage);


        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wlp.x = -500;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Looks up the row's views once. timingWatcher holds the watcher attached during the latest
     * bind so it can be removed before rebinding.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_events_name, tv_serial_no, et_to_date, et_from_date;
        LinearLayout linear_delete, linear_add, ll_from_date, ll_to_date;
        Spinner sp_placemnent;
        EditText et_timing;
        TextWatcher timingWatcher;


        public MyViewHolder(View view) {
            super(view);


            sp_placemnent = (Spinner) view.findViewById(R.id.program_schedule);
            et_timing = (EditText) view.findViewById(R.id.et_timing);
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
        public void onClick(View view) {


        }

    }
}
