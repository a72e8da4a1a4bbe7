/*
 * Shows one editable row per member for an event registration form, and writes every edit straight
 * into the SeventhAniverPojo list that the caller passes in and shares with the hosting activity.
 * Each bind attaches spinner listeners and text watchers that capture that row's position, update
 * its pojo, and pass the whole list back through setAmountdata. The add button on the last row
 * calls valivation on the last pojo, then AddMoreBranch, which appends a blank row built from row
 * 0's option lists. Delete asks for confirmation and then installs a new adapter over the same
 * list. submitBasicInfo turns the rows into SeventhAniverPojoNew entries, and
 * requestToServerforPlacedOrder posts them with the payment fields on a background task and shows
 * the reply in a dialog.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lantefen.ActivitySeventhAniversary;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.MainActivity;
import com.lantefen.Model.AnniversaryEventAgeResponse;
import com.lantefen.Model.GetDataSeventhMonthEvent_room_options;
import com.lantefen.Model.Projection.ProjectionMain;
import com.lantefen.Model.SeventhAniverPojo;
import com.lantefen.Model.SeventhAniverPojoNew;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row count and row data both come from addMorePojosList, which is the caller's list, not a copy.
 * Adding and removing rows here changes that list for the activity too.
 */
public class SeventhAniversaryAdapter extends RecyclerView.Adapter<SeventhAniversaryAdapter.MyViewHolder>{

    public ArrayList<SpinnerModel> list = new ArrayList<>();
    Context context;
    /**
     * Holder of the row bound most recently. AddMoreBranch toggles linear_add and linear_delete on
     * this holder, so it acts on whichever row onBindViewHolder ran for last.
     */
    MyViewHolder myViewHolder;
    /**
     * Replaced on every bind, so this field only points at the latest room adapter. Each holder's
     * spinner keeps the adapter it was given.
     */
    SeventhAniverAdapter<GetDataSeventhMonthEvent_room_options> adapter;
    ActivitySeventhAniversary appCompatActivity;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Spinner sp_placemnent,age_spinner;
        EditText nameOrUsername, name, amount, contact;
        LinearLayout linear_delete, linear_add;
        LinearLayout ll_contact;
        TextView tv_serial_no;
        View amount_line;
        LinearLayout ll_amount,ll_room;
        LinearLayout ll_age;
        RelativeLayout rl_add;
        /**
         * References to the watchers currently attached to name and contact. The next bind needs
         * them to detach the old watchers before it adds new ones.
         */
        TextWatcher nameWatcher, contactWatcher;

        public MyViewHolder(View view) {
            super(view);

            sp_placemnent = (Spinner) view.findViewById(R.id.program_schedule);
            age_spinner = (Spinner) view.findViewById(R.id.age_schedule);
            nameOrUsername = (EditText) view.findViewById(R.id.nameorusername);
            name = (EditText) view.findViewById(R.id.name);
            amount = (EditText) view.findViewById(R.id.amount);
            contact = (EditText) view.findViewById(R.id.contact);
            linear_delete = (LinearLayout) view.findViewById(R.id.linear_delete);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            ll_contact = (LinearLayout) view.findViewById(R.id.ll_contact);
            tv_serial_no = view.findViewById(R.id.tv_serial_no);
            amount_line = view.findViewById(R.id.amount_line);
            ll_amount = view.findViewById(R.id.ll_amount);
            ll_room = view.findViewById(R.id.ll_room);
            ll_age=view.findViewById(R.id.ll_age);
            rl_add = view.findViewById(R.id.rl_add);


        }

        @Override
        public void onClick(View view) {
        }

    }
    /**
     * Set by AlertDailogForError. onPostExecute reads it straight after that call to wire the OK
     * button, so the call must come first.
     */
    Dialog dialog;
    String levelName = "";
    Prefs prefs = new Prefs();
    /**
     * Row index that was bound most recently, moved again whenever a field in a row gains focus.
     * The spinner listeners and text watchers write into their own row's position instead.
     */
    int posi = 0;
    /**
     * One pojo per visible row, at the same index. Listeners write into it by the position they
     * captured at bind time.
     */
    List<SeventhAniverPojo> addMorePojosList;
    /**
     * Cleared and rebuilt on every submitBasicInfo call, so entries from an earlier submit never
     * carry over.
     */
    List<SeventhAniverPojoNew> addMorePojosList1 = new ArrayList<>();
    List<AnniversaryEventAgeResponse> addMorePojosAgeList;
    RecyclerView recyclerView;
    Prefs pref = new Prefs();
    ProjectionMain projectionMain;
    SeventhAniverAgeAdapter<AnniversaryEventAgeResponse> ageadapter;
    /**
     * Cleared when a row is added and when an age placeholder is picked.
     */
    String ageAmountPayable="";
    /**
     * Loading overlay, shown while the submit request runs and hidden when it returns.
     */
    RelativeLayout rl_LoaderSecondStepAddNew;
    /*
     * Constructor
     * */
    public SeventhAniversaryAdapter(Context context, List<SeventhAniverPojo> addMorePojosList, RecyclerView recyclerView, ProjectionMain projectionMain, ActivitySeventhAniversary appCompatActivity, RelativeLayout rl_LoaderSecondStepAddNew) {

        // Keeps references only. Later changes to the list, by this adapter or by the activity,
        // are seen on both sides.
        this.addMorePojosList = addMorePojosList;
        this.context = context;
        this.recyclerView = recyclerView;
        this.projectionMain = projectionMain;
        this.appCompatActivity = appCompatActivity;
        this.rl_LoaderSecondStepAddNew = rl_LoaderSecondStepAddNew;
    }

    @Override
    public SeventhAniversaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_seventh_aniver, parent, false);
        return new SeventhAniversaryAdapter.MyViewHolder(itemView);
    }

    /*
     * onBindViewHolder
     * */
    @Override
    public void onBindViewHolder(final SeventhAniversaryAdapter.MyViewHolder holder, final int position) {
        // The watchers must come off before anything else. Otherwise the setText calls at the end
        // of this bind would fire the previous row's watchers and overwrite that row's name and
        // contact with this row's text.
        holder.name.removeTextChangedListener(holder.nameWatcher);
        holder.contact.removeTextChangedListener(holder.contactWatcher);
        posi = position;
        // Only the last row shows the add button. With three rows, position 2 shows it and
        // positions 0 and 1 hide it.
        if (position == addMorePojosList.size() - 1) {
            holder.rl_add.setVisibility(View.VISIBLE);
        } else {
            holder.rl_add.setVisibility(View.GONE);
        }
        holder.rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is only visible on the last row, and valivation checks the last pojo,
                // so this row is the one validated. The button is hidden before the new row is
                // appended.
                if (valivation()) {
                    holder.rl_add.setVisibility(View.GONE);
                    AddMoreBranch();
                }

            }
        });
        myViewHolder = holder;

        // Serial numbers are 1-based. Position 0 shows "1 .".
        holder.tv_serial_no.setText((position + 1) + " .");

        // Each bind builds its own lists, and this row's selection listeners index those, not the
        // lists of whichever row was bound last.
        final List<GetDataSeventhMonthEvent_room_options> mainlist = new ArrayList<>();
        final List<AnniversaryEventAgeResponse> agelist=new ArrayList<>();
        /*
        * Room type list
        * */
        if(addMorePojosList.get(position).getEventRoomoptions().size()>0) {
            GetDataSeventhMonthEvent_room_options getDataSeventhMonthEvent_room_options = new GetDataSeventhMonthEvent_room_options();
            getDataSeventhMonthEvent_room_options.setType("Select Room");
            getDataSeventhMonthEvent_room_options.setAmount("0");
            mainlist.add(getDataSeventhMonthEvent_room_options);

            mainlist.addAll(addMorePojosList.get(position).getEventRoomoptions());
        }


        /*
        * Aniver age
        * */
        if(addMorePojosList.get(position).getEvent_age().size()>0){
            // Same scheme for ages. The listener recognises the placeholder by its "Select Age"
            // text, not by its index.
            AnniversaryEventAgeResponse ageResponse=new AnniversaryEventAgeResponse();
            ageResponse.setAge_value("Select Age");
            ageResponse.setAge_id("");
            ageResponse.setPayable("");
            agelist.add(ageResponse);

            agelist.addAll(addMorePojosList.get(position).getEvent_age());
        }

        ageadapter = new SeventhAniverAgeAdapter<AnniversaryEventAgeResponse>(context, R.layout.custom_spinner, agelist);
        holder.age_spinner.setAdapter(ageadapter);

        // Focusable in touch mode, so that a touch gives the spinner focus and fires the focus
        // listener below.
        holder.age_spinner.setFocusable(true);
        holder.age_spinner.setFocusableInTouchMode(true);
        holder.age_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focusing the age spinner clears the stored age until a new value is picked, so
                // validation fails unless a real age is chosen. The spinner goes back to its
                // placeholder with it, so picking the same age again is a new selection.
                if (b) {
                    posi = position;
                    addMorePojosList.get(posi).setAgeType("");
                    holder.age_spinner.setSelection(0);
                }
            }
        });

        holder.age_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking the placeholder sets the amount to "0" and clears room and age on the
                // pojo before the list goes back to the activity.
                if(agelist.get(i).getAge_value().equalsIgnoreCase("Select Age")){
                    ageAmountPayable="";
                    holder.amount.setText("0");
                    addMorePojosList.get(position).setAmount("0");
                    addMorePojosList.get(position).setRoomType("");
                    addMorePojosList.get(position).setAgeType("");
                    appCompatActivity.setAmountdata(addMorePojosList);
                }else{
                    // A real age sets the amount to that age's payable value and clears the room
                    // type. The age id is stored after setAmountdata runs, so the list passed in
                    // that call still holds the previous age id.
                    holder.ll_amount.setVisibility(View.VISIBLE);
                    holder.amount.setText(agelist.get(i).getPayable());
                    // Stores the spinner index, placeholder included, so a later bind can restore
                    // the same selection.
                    addMorePojosList.get(position).setaPositionList(i);
                    addMorePojosList.get(position).setRoomType("");
                    addMorePojosList.get(position).setAmount(agelist.get(i).getPayable());
                    appCompatActivity.setAmountdata(addMorePojosList);
                    addMorePojosList.get(position).setAgeType(agelist.get(i).getAge_id());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });






        // Room spinner, built from this bind's own mainlist.
        adapter = new SeventhAniverAdapter<GetDataSeventhMonthEvent_room_options>(context, R.layout.custom_spinner, mainlist);
        holder.sp_placemnent.setAdapter(adapter);

        holder.sp_placemnent.setFocusable(true);
        holder.sp_placemnent.setFocusableInTouchMode(true);
        holder.sp_placemnent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    posi = position;
                }
            }
        });

        // The listener uses the position captured at this bind, not posi, so a selection always
        // lands in the pojo of the row that owns this spinner.
        holder.sp_placemnent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The room placeholder sets the amount to "", not "0". If valivation runs after
                // that with the name and contact filled, it stops at "Please select room." because
                // the amount is empty.
                if (mainlist.get(i).getType().equalsIgnoreCase("Select Room")) {
                    addMorePojosList.get(position).setAmount("");
                    appCompatActivity.setAmountdata(addMorePojosList);
                    addMorePojosList.get(position).setRoomType("");
                } else {
                    // A real room clears any stored age and records the spinner index, the room
                    // type and its amount together, so all three stay in step.
                    holder.ll_amount.setVisibility(View.VISIBLE);
                    holder.amount.setText(mainlist.get(i).getAmount());
                    addMorePojosList.get(position).setAgeType("");
                    addMorePojosList.get(position).setSpinnerPosi(i);
                    addMorePojosList.get(position).setRoomType(mainlist.get(i).getType());
                    addMorePojosList.get(position).setAmount(mainlist.get(i).getAmount());
                    appCompatActivity.setAmountdata(addMorePojosList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Stores this row's position in the global Constraints.Position and asks the activity to
        // set its search adapter. It then marks the pojo at index posi with room-refresh type "1".
        holder.nameOrUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Constraints.Position = position;
                    appCompatActivity.setSearchAdapter();
                    addMorePojosList.get(posi).setRoomRefreshType("1");
                }
            }
        });

        holder.name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    posi = position;
                }
            }
        });

        holder.contact.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    posi = position;
                }
            }
        });

        // Delete uses the position captured at this bind.
        holder.linear_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogForDelete(position);
            }
        });

        // The assignment inside the call keeps the new watcher in the holder, and the removal at
        // the top of the next bind relies on that.
        holder.name.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!holder.name.getText().toString().isEmpty()) {
                    addMorePojosList.get(position).setName(holder.name.getText().toString());
                } else {
                    addMorePojosList.get(position).setName("");
                }

            }
        });

        // Marks the pojo at index posi with room-refresh type "0" when the room area is tapped.
        holder.ll_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMorePojosList.get(posi).setRoomRefreshType("0");
            }
        });

        holder.contact.addTextChangedListener(holder.contactWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!holder.contact.getText().toString().isEmpty()) {
                    addMorePojosList.get(position).setContact(holder.contact.getText().toString());
                } else {
                    addMorePojosList.get(position).setContact("");
                }

            }
        });

        // The watchers above are already attached, so the setText calls below fire them. They
        // write the same values back into this row.
        holder.nameOrUsername.setText(addMorePojosList.get(position).getUsername());
        if (addMorePojosList.get(posi).getUsername().equals("Other Member")) {
            // "Other Member" rows have no contact or room. The age spinner replaces them, and
            // valivation requires an age for such a row.
            holder.ll_contact.setVisibility(View.GONE);
            holder.ll_room.setVisibility(View.GONE);
            holder.ll_age.setVisibility(View.VISIBLE);
            // Restores the saved room spinner index. New rows saved 0, which is the placeholder.
            holder.sp_placemnent.setSelection(addMorePojosList.get(position).getSpinnerPosi());
            // getaPositionList can be null. A row with no stored age index keeps the age spinner
            // at its default selection.
            if (addMorePojosList.get(position).getaPositionList() != null) {
                holder.age_spinner.setSelection(addMorePojosList.get(position).getaPositionList());
            }
        } else {
            // A recycled holder may have shown an "Other Member" row.
            holder.ll_contact.setVisibility(View.VISIBLE);
            holder.ll_room.setVisibility(View.VISIBLE);
            holder.ll_age.setVisibility(View.GONE);
            holder.sp_placemnent.setSelection(addMorePojosList.get(position).getSpinnerPosi());

        }
        holder.name.setText(addMorePojosList.get(position).getName());
        holder.contact.setText(addMorePojosList.get(position).getContact());
        holder.amount.setText(addMorePojosList.get(position).getAmount());


        // An empty username (a new row) or "Other Member" leaves name and contact editable. Any
        // other username locks both fields.
        if (holder.nameOrUsername.getText().toString().isEmpty() || holder.nameOrUsername.getText().toString().equalsIgnoreCase("Other Member")) {
            holder.name.setEnabled(true);
            holder.contact.setEnabled(true);
        } else {
            holder.name.setEnabled(false);
            holder.contact.setEnabled(false);
        }

    }


    /**
     * Every new row copies the room and age option lists of row 0, so all rows offer the same
     * choices. Its text fields start empty and both spinner indexes start at 0, the placeholder.
     */
    public void AddMoreBranch() {
        ageAmountPayable="";
        if (addMorePojosList.size() > 0) {
            myViewHolder.linear_add.setVisibility(View.GONE);
            myViewHolder.linear_delete.setVisibility(View.VISIBLE);
            try {
                // Read before the add, so it equals the new row's index. With two rows, the new
                // row goes in at 2, and the view scrolls there.
                int position = getItemCount();
                SeventhAniverPojo seventhAniverPojo = new SeventhAniverPojo();
                seventhAniverPojo.setEventRoomoptions(addMorePojosList.get(0).getEventRoomoptions());
                seventhAniverPojo.setEvent_age(addMorePojosList.get(0).getEvent_age());
                seventhAniverPojo.setAgeType("");
                seventhAniverPojo.setName("");
                seventhAniverPojo.setContact("");
                seventhAniverPojo.setUsername("");
                seventhAniverPojo.setSpinnerPosi(0);
                seventhAniverPojo.setaPositionList(0);
                addMorePojosList.add(seventhAniverPojo);
                notifyItemInserted(position);
                notifyItemChanged(position);
                recyclerView.scrollToPosition(position);
                // Passes the grown list to the activity after the view has been told about the
                // insert.
                appCompatActivity.UpdateData(addMorePojosList);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Asks for confirmation before removing the row at the given position, which was captured when
     * that row was bound.
     */
    public void DialogForDelete(final int position) {
        final Dialog aDialog = new Dialog(context);
        aDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aDialog.setContentView(R.layout.delete_dialog);
        Button tv_delete = (Button) aDialog.findViewById(R.id.tv_retry);
        Button tv_cancel = (Button) aDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();

            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the row, then installs a new adapter over the same list so every row
                // binds again with fresh indices. Without that, listeners would keep positions
                // from before the removal. The projection for the new adapter is read from the
                // "ProjectionDetails" preference and parsed with Gson.
                if (addMorePojosList.size() > 0) {
                    addMorePojosList.remove(position);
                    String ProjectionDetailsInRepeat = pref.getPreferencesString(context, "ProjectionDetails");
                    ProjectionMain fgNew1 = new Gson().fromJson(ProjectionDetailsInRepeat, ProjectionMain.class);
                    recyclerView.setAdapter(new SeventhAniversaryAdapter(context, addMorePojosList, recyclerView, fgNew1, appCompatActivity,rl_LoaderSecondStepAddNew));
                    notifyDataSetChanged();
                    appCompatActivity.UpdateData(addMorePojosList);

                }

                aDialog.dismiss();
            }
        });

        // Full width and wrapped height, anchored right and centred vertically with an x offset of
        // -500, on a transparent window background.
        aDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = aDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;
        aDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        aDialog.show();
    }

    /**
     * Builds one SeventhAniverPojoNew per row, in row order. "Other Member" rows send an empty
     * login id, and all other rows send their username as the login id.
     */
    public void submitBasicInfo(final int eventId, String userRoomType, String totalMembers,
                                String paymentChecked, String paymentAmt, String paymentBank,
                                String paymentDate, String paymentRef, String travelFundChecked, String travelFundAmt) {
        try {

            if (addMorePojosList1.size() > 0) {
                addMorePojosList1.clear();
            }
            for (int k = 0; k < addMorePojosList.size(); k++) {
                SeventhAniverPojoNew seventhAniverPojoNew = new SeventhAniverPojoNew();
                seventhAniverPojoNew.setMember_name(addMorePojosList.get(k).getName());
                seventhAniverPojoNew.setMember_contact(addMorePojosList.get(k).getContact());
                seventhAniverPojoNew.setRoom_type(addMorePojosList.get(k).getRoomType());
                seventhAniverPojoNew.setMember_age(addMorePojosList.get(k).getAgeType());
                if (addMorePojosList.get(k).getUsername().equalsIgnoreCase("Other Member")) {
                    seventhAniverPojoNew.setLogin_id("");
                } else {
                    seventhAniverPojoNew.setLogin_id(addMorePojosList.get(k).getUsername());
                }
                addMorePojosList1.add(seventhAniverPojoNew);
            }

            requestToServerforPlacedOrder(addMorePojosList1, eventId, userRoomType, totalMembers, paymentChecked, paymentAmt, paymentBank, paymentDate, paymentRef, travelFundChecked, travelFundAmt);

        } catch (Exception e) {
        }
    }


    public void requestToServerforPlacedOrder(List<SeventhAniverPojoNew> productModelList, int eventId,
                                              String userRoomType, String totalMembers,
                                              String paymentChecked, String paymentAmt, String paymentBank,
                                              String paymentDate, String paymentRef, String travelFundChecked, String travelFundAmt) {
        // Gson turns the member list into JSON, which is parsed back into a JsonArray and sent as
        // a string in _member_data. Two rows give an array of two objects.
        String jsonString = new Gson().toJson(productModelList);
        JsonParser parser = new JsonParser();
        JsonArray JsonArray = parser.parse(jsonString).getAsJsonArray();
        String userURL;
        userURL = HttpConstant.BASEURL;
        final String url = userURL + "group_event_entry_submit.php?";
        // Any spaces in the URL, which could only come from BASEURL, become %20.
        String finalUrl = url.replaceAll(" ", "%20");
        final HashMap hmDetail = new HashMap();
        // All request fields go into the map as strings. The same map is signed below and then
        // sent.
        hmDetail.put("_userid", Constraints.loginId);
        hmDetail.put("_deviceid", Constraints.deviceId);
        hmDetail.put("_eventid", String.valueOf(eventId));
        // _add_more is "1" only when Constraints.ROOM_ADD_MORE equals "addmore", and "0" in every
        // other case. ROOM_ADD_MORE must not be null here.
        if (Constraints.ROOM_ADD_MORE.equals("addmore")) {
            hmDetail.put("_add_more", "1");
        } else {
            hmDetail.put("_add_more", "0");
        }
        hmDetail.put("_user_room_type", userRoomType);
        hmDetail.put("_total_members", totalMembers);
        hmDetail.put("_member_data", String.valueOf(JsonArray));
        hmDetail.put("_payment_checked", paymentChecked);
        hmDetail.put("_payment_amt", paymentAmt);
        hmDetail.put("_payment_bank", paymentBank);
        hmDetail.put("_payment_date", paymentDate);
        hmDetail.put("_payment_ref", paymentRef);
        hmDetail.put("_travel_fund_checked", travelFundChecked);
        hmDetail.put("_travel_fund_amt", travelFundAmt);
        // The timestamp is in whole seconds and is written to the shared HttpConstant before
        // testApiCall runs on the same map. doInBackground later reads HttpConstant.Signature and
        // TimeStamp as they stand at that moment.
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(hmDetail);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        final String authToken;
        // A missing token preference becomes an empty token.
        String auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        if (auth_tocken != null) {
            authToken = auth_tocken;
        } else {
            authToken = "";
        }

        // Runs on the thread pool executor, so it does not wait behind other AsyncTasks on the
        // serial executor. onPreExecute shows the loader on the UI thread.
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
            protected String doInBackground(Object... params) {
                // Stays null if the request throws, and onPostExecute then shows the connection
                // toast.
                String result = null;
                final String authSecurity = "YOUR_AUTH_SECURITY_KEY";
                HttpMultipartRequest1 mHttpRequestInstance = HttpMultipartRequest1.mHttpMultipartRequestInstance(authSecurity, HttpConstant.Signature, HttpConstant.TimeStamp, authToken);
                String apiUrl = finalUrl;
                try {
                    result = mHttpRequestInstance.connectToMultipartPostApi(apiUrl, hmDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A success value of "1" shows the server message. Its OK button sets
                        // isSubmitSucess, finishes this task's activities and starts MainActivity.
                        // Any other value only shows the message. A reply missing either key, or
                        // one that is not JSON, shows nothing, and the loader is already hidden.
                        if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                            String response_msg = jsonObject.getString("response_msg");
                            AlertDailogForError(response_msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Constraints.isSubmitSucess=true;
                                    appCompatActivity.finishAffinity();
                                    Intent i = new Intent(appCompatActivity, MainActivity.class);
                                    appCompatActivity.startActivity(i);
                                }
                            });


                        } else {
                            String response_msg = jsonObject.getString("response_msg");
                            AlertDailogForError(response_msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                        }

                    } catch (JSONException e) {
                    }
                } else {
                    Toast.makeText(context, "Check Your Connection", Toast.LENGTH_SHORT).show();
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks only the last pojo, and shows exactly one toast for the first check that fails: name,
     * then age for "Other Member" rows or contact for the rest, then amount. For example, an
     * "Other Member" row named "A" with an empty age type gets "Please select age." and returns
     * false.
     */
    public boolean valivation() {
        boolean isSucess = false;
        // The rule follows the row being checked, not the row bound last.
        String ageFlag = addMorePojosList.get(addMorePojosList.size()-1).getUsername().equals("Other Member") ? "1" : "0";
        if (addMorePojosList.get(addMorePojosList.size()-1).getName() != null && !addMorePojosList.get(addMorePojosList.size()-1).getName().isEmpty()) {
            if(ageFlag.equals("1") && addMorePojosList.get(addMorePojosList.size()-1).getAgeType().equalsIgnoreCase("")  ){
                Toast.makeText(context, "Please select age.", Toast.LENGTH_LONG).show();
            }else if(ageFlag.equals("0") && addMorePojosList.get(addMorePojosList.size()-1).getContact().equalsIgnoreCase("") ){
                Toast.makeText(context, "Please enter contact.", Toast.LENGTH_LONG).show();
            }
            else if (addMorePojosList.get(addMorePojosList.size()-1).getAmount() != null && !addMorePojosList.get(addMorePojosList.size()-1).getAmount().equalsIgnoreCase("") && !addMorePojosList.get(addMorePojosList.size()-1).getAmount().isEmpty()) {
                isSucess = true;
            } else {
                Toast.makeText(context, "Please select room.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "Please enter name.", Toast.LENGTH_LONG).show();
        }

        return isSucess;
    }

    /**
     * Builds and shows a message dialog and stores it in the dialog field, and the caller then
     * wires btn_ok. It is cancelable, so dismissing it with back skips the OK handler, including
     * the navigation on success.
     */
    void AlertDailogForError(String string) {
        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(string);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

    }

    @Override
    public int getItemCount() {
        // Always matches the shared list, so an add or remove done through that list changes the
        // count at once.
        return addMorePojosList.size();
    }
}
