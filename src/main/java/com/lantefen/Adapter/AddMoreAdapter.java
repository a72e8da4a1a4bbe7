/*
 * Edits a list of branch rows for ActivityAddMore, each row being a name plus a level chosen from
 * a spinner and each backed by an AddMorePojo in a shared list. Only the last row shows an add
 * control; every other row shows a delete control. Spinner and focus listeners write back into the
 * row's pojo and into static fields on Constraints that the activity also uses. Adding first
 * validates the last row and then appends an empty pojo. Deleting asks for confirmation and then
 * installs a rebuilt adapter. submitBasicInfo turns the rows into name/level-id pairs, posts them
 * as a JSON array with the apv, rpv and joinings values in an AsyncTask, and then shows the
 * server's message in a popup.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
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
import com.lantefen.ActivityAddMore;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.Model.AddMore.AddMorePojo;
import com.lantefen.Model.AddMore.AddMorePojonew;
import com.lantefen.Model.Projection.ProjectionMain;
import com.lantefen.Model.Projection.ProjectionMainDesignations;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMoreAdapter extends RecyclerView.Adapter<AddMoreAdapter.MyViewHolder> {

    public ArrayList<SpinnerModel> list = new ArrayList<>();
    List<AddMorePojo> addMorePojosList;
    /**
     * Rebuilt from addMorePojosList on each submit, after being cleared.
     */
    List<AddMorePojonew> addMorePojosList1 = new ArrayList<>();
    /**
     * Replaced on every bind, so it holds the spinner adapter of the row bound last.
     */
    PromotionAdapter<ProjectionMainDesignations> adapter;
    Context context;
    /**
     * Holder of the row bound most recently; AddMoreBranch switches its controls from add to
     * delete.
     */
    MyViewHolder myViewHolder;
    RecyclerView recyclerView;
    Dialog dialog;
    ProjectionMain  projectionMain;
    /**
     * Replaced on every bind. The spinner listener reads this field, not a local copy, so it sees
     * the list from the latest bind; every bind builds the same contents from projectionMain.
     */
    ArrayList<ProjectionMainDesignations> mainlist;
    ActivityAddMore appCompatActivity;
    /**
     * One value shared by all rows: the level name of the latest spinner selection in any row.
     */
    String levelName ="";
    /**
     * Used when a delete reloads the stored ProjectionMain; prefs below is used for the auth
     * token.
     */
    Prefs pref = new Prefs();
    RelativeLayout rl_LoaderSecondStepAddNew;
    Prefs prefs = new Prefs();

    public AddMoreAdapter(Context context,  List<AddMorePojo> addMorePojosList,
                          RecyclerView recyclerView,
                          ProjectionMain projectionMain, ActivityAddMore appCompatActivity,
                          RelativeLayout rl_LoaderSecondStepAddNew)
    {
        this.addMorePojosList   = addMorePojosList;
        this.context            = context;
        this.recyclerView       = recyclerView;
        this.projectionMain     = projectionMain;
        this.appCompatActivity  = appCompatActivity;
        this.rl_LoaderSecondStepAddNew = rl_LoaderSecondStepAddNew;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_more, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        myViewHolder = holder;

        // With 3 rows, positions 0 and 1 show delete and position 2 shows add.
        if (position == addMorePojosList.size()-1){
            holder.linear_add.setVisibility(View.VISIBLE);
            holder.linear_delete.setVisibility(View.GONE);
        } else {
            holder.linear_add.setVisibility(View.GONE);
            holder.linear_delete.setVisibility(View.VISIBLE);
        }

        // This static holds the position of the row bound most recently; the spinner listener
        // below updates its own row's entry.
        Constraints.currentPosition = position;

        // Serial numbers start at one: position 0 shows "1 .".
        holder.tv_serial_no.setText(position+1+" .");

        // Index 0 is a "Select level" placeholder and the designations follow it, so spinner index
        // pos maps to designation pos-1. With no designations the list is empty and there is no
        // placeholder.
        mainlist = new ArrayList<>();
        if (projectionMain.getDesignations().size() > 0){
            ProjectionMainDesignations level = new ProjectionMainDesignations();
            level.setName("Select level");
            mainlist.add(level);
            mainlist.addAll(projectionMain.getDesignations());
        }
        adapter = new PromotionAdapter<ProjectionMainDesignations>(context,R.layout.custom_spinner,mainlist);
        holder.sp_placemnent.setAdapter(adapter);

        holder.sp_placemnent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Both branches save the level name, the spinner index and the level id on this
                // row's pojo; the placeholder saves an empty name. The saved index is what
                // setSelection restores on the next bind.
                if (mainlist.get(pos).getName().equalsIgnoreCase("Select level")){
                    levelName = "";
                    addMorePojosList.get(position).setLevelname(levelName);
                    addMorePojosList.get(position).setSpinnerPosi(pos);
                    addMorePojosList.get(position).set_level_id(mainlist.get(pos).getId());
                }else {
                    levelName = mainlist.get(pos).getName();
                    addMorePojosList.get(position).setLevelname(levelName);
                    addMorePojosList.get(position).setSpinnerPosi(pos);
                    addMorePojosList.get(position).set_level_id(mainlist.get(pos).getId());
                }
                // While Constraints.isFirstTime is set, the first selection is also copied to the
                // row at Constraints.Position, which is the row whose name field last gained
                // focus. The flag is then cleared, so this copy happens only once until something
                // sets it again.
                if (Constraints.isFirstTime){
                    Constraints.isFirstTime = false;
                    addMorePojosList.get(Constraints.Position).setLevelname(levelName);
                    addMorePojosList.get(Constraints.Position).setSpinnerPosi(pos);
                    addMorePojosList.get(Constraints.Position).set_level_id(mainlist.get(pos).getId());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.nameOrUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Records which row is being typed into before the activity sets up its search
                // adapter, so the activity can find that row by index.
                if (hasFocus)
                {
                    Constraints.Position = position;
                    appCompatActivity.setSearchAdapter();

                }
            }
        });

        holder.linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMoreBranch();
            }
        });

        holder.linear_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed on; after a delete, a new adapter
                // is installed, so these captured positions are built again.
                DialogForDelete(position);
            }
        });

        // Applied last so a recycled view shows this row's own saved name and spinner index
        // instead of another row's.
        holder.nameOrUsername.setText(addMorePojosList.get(position).getName());
        holder.sp_placemnent.setSelection(addMorePojosList.get(position).getSpinnerPosi());
    }

    public void DialogForDelete(final int position){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_dialog);

        Button btn_ok = (Button) dialog.findViewById(R.id.tv_retry);
        Button btn_cancel = (Button) dialog.findViewById(R.id.tv_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  MyPREFERENCES = "ProjectionDetails";
                // The last remaining row can't be deleted; with one row a snackbar is shown and
                // the list is left unchanged.
                if (addMorePojosList.size() > 1){
                    addMorePojosList.remove(position);
                    // ProjectionMain is read back from the "ProjectionDetails" preferences as JSON
                    // through Gson, and a new adapter is set over the same list. Every row is then
                    // bound again with fresh positions.
                    String callString = pref.getPreferencesString(context, MyPREFERENCES);
                    Gson gson = new Gson();
                    ProjectionMain projectionMain = gson.fromJson(callString, ProjectionMain.class);
                    recyclerView.setAdapter(new AddMoreAdapter(context, addMorePojosList,
                            recyclerView, projectionMain, appCompatActivity, rl_LoaderSecondStepAddNew));
                    notifyDataSetChanged();
                } else {
                    Utils.showSnackBar(context, view, "There is at least one branch available!");
                }

                dialog.dismiss();
            }
        });

        // Full width, content height, with a transparent window background so only the layout's
        // own drawing shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity= Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.x=-500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void AddMoreBranch(){
        // Appends a row only when the current last row has both a name and a level id.
        boolean validation = valivation();
        if (validation) {
            if (addMorePojosList.size() > 0) {
                myViewHolder.linear_add.setVisibility(View.GONE);
                myViewHolder.linear_delete.setVisibility(View.VISIBLE);
                try {
                    // The count before the add is the new row's index: 2 rows give finalPosition
                    // 2, and that is where the empty pojo lands and where the list scrolls.
                    int finalPosition = getItemCount();
                    AddMorePojo addMorePojo = new AddMorePojo();
                    addMorePojosList.add(addMorePojo);
                    notifyItemInserted(finalPosition);
                    notifyDataSetChanged();
                    recyclerView.scrollToPosition(finalPosition);
                } catch (Exception e){}
            }
        }
    }

    public void submitBasicInfo(String apv, String rpv, String joinings){
        // An empty list sends nothing; any exception while building the payload is caught and
        // ignored.
        if (addMorePojosList.size() > 0)
        {
            try {
                if (addMorePojosList1.size() > 0) {
                    addMorePojosList1.clear();
                }

                for (int i = 0 ; i < addMorePojosList.size() ; i++) {
                    AddMorePojonew addMorePojonew = new AddMorePojonew();
                    // Each row is reduced to its name and level id under the keys "_name" and
                    // "_level_id".
                    addMorePojonew.set_name("_name", addMorePojosList.get(i).getName());
                    addMorePojonew.set_level_id("_level_id", addMorePojosList.get(i).get_level_id());
                    addMorePojosList1.add(addMorePojonew);
                }
                requestToServerforPlacedOrder(addMorePojosList1, apv,rpv,joinings);
            } catch (Exception e){}
        }
    }

    public void requestToServerforPlacedOrder(final List<AddMorePojonew> addMorePojosList1, final String apv, final String rpv, final String joinings) {
        Gson gsonprimaryKeyID = new Gson();
        // The list is serialized with Gson and parsed back into a JsonArray; String.valueOf on
        // that array gives its JSON text, which is sent as _promotion_data.
        String addmoreMemberJSON = gsonprimaryKeyID.toJson(addMorePojosList1);

        JsonParser parser = new JsonParser();
        JsonArray addMemberarray = parser.parse(addmoreMemberJSON).getAsJsonArray();

        String finalUrl = HttpConstant.BASEURL + "projections_submit.php?";
        // Encodes spaces as %20.
        finalUrl = finalUrl.replaceAll(" ", "%20");

        final HashMap<String, String> map1 = new HashMap<>();

        map1.put("_promotion_data", String.valueOf(addMemberarray));
        map1.put("_userid", Constraints.loginId);
        map1.put("_deviceid", Constraints.deviceId);
        map1.put("_month", projectionMain.getCurrent_month());
        map1.put("_rpv", rpv);
        map1.put("_joinings", joinings);
        map1.put("_apv", apv);

        // Unix time in seconds, e.g. 1234567 ms becomes "1234". It is set in the static
        // HttpConstant field before testApiCall gets the same parameter map, and the request below
        // reads HttpConstant.TimeStamp and HttpConstant.Signature.
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
        AuthenticationClass authenticationClass = new AuthenticationClass(appCompatActivity);
        authenticationClass.testApiCall(map1);

        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        // Empty unless an "auth_tocken" preference is stored.
        String auth_tocken = "";
        if (prefs.getPreferencesString(context, "auth_tocken") != null)
        {
            auth_tocken = prefs.getPreferencesString(context, "auth_tocken");
        }
        // Final copies so the anonymous AsyncTask can capture them.
        final String finalAuth_tocken = auth_tocken;
        final String finalUrl1 = finalUrl;
        new AsyncTask<Object, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before the request starts; the loader is hidden again in
                // onPostExecute.
                rl_LoaderSecondStepAddNew.setVisibility(View.VISIBLE);
            }

            @Override
            protected String doInBackground(Object... objects) {
                HttpMultipartRequest1 httpMultipartRequest1 = HttpMultipartRequest1.mHttpMultipartRequestInstance("YOUR_API_KEY",
                        HttpConstant.Signature,
                        HttpConstant.TimeStamp,

                        finalAuth_tocken);
                String response = null;
                // A failed request prints its stack trace and returns null, which onPostExecute
                // treats as a connection failure.
                try {
                    response = httpMultipartRequest1.connectToMultipartPostApi(finalUrl1, map1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                rl_LoaderSecondStepAddNew.setVisibility(View.GONE);

                if (s != null) {

                    try {
                        JSONObject resultObject = new JSONObject(s);
                        // "success" equal to "1" means accepted. Both outcomes show response_msg,
                        // but only success sets Constraints.isSubmitSucess and finishes the
                        // activity when OK is pressed. A reply without these keys throws
                        // JSONException, which is caught with no popup shown.
                        String resultCode = resultObject.getString("success");
                        if (resultCode.equalsIgnoreCase("1")) {
                            String message = resultObject.getString("response_msg");
                            AlertDailogForError(message);
                            // AlertDailogForError has just stored the new popup in the dialog
                            // field, so this listener goes on the popup now showing.
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Constraints.isSubmitSucess = true;
                                    appCompatActivity.finish();
                                }
                            });
                        } else {
                            String message = resultObject.getString("response_msg");
                            AlertDailogForError(message);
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
                    // The loader was already hidden above; hiding it again leaves it hidden.
                    Toast.makeText(context, "Check Your Connection", Toast.LENGTH_SHORT).show();
                    rl_LoaderSecondStepAddNew.setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks only the last row: a missing or empty name shows one toast, then a missing or empty
     * level id shows another. It returns true only when both are present.
     */
    public boolean valivation(){
        if (addMorePojosList.get(addMorePojosList.size()-1).getName() == null || addMorePojosList.get(addMorePojosList.size()-1).getName().isEmpty()){
            Toast.makeText(context, "Please enter name.", Toast.LENGTH_LONG).show();
        }else if (addMorePojosList.get(addMorePojosList.size()-1).get_level_id() == null || addMorePojosList.get(addMorePojosList.size()-1).get_level_id().equalsIgnoreCase("") || addMorePojosList.get(addMorePojosList.size()-1).get_level_id().isEmpty()){
            Toast.makeText(context, "Please select level.", Toast.LENGTH_LONG).show();
        }else {
            return true;
        }
        return false;
    }

    /**
     * Stores the popup in the shared dialog field, which the submit callback uses straight after
     * to attach its OK handler. It uses the activity, not the adapter's context.
     */
    void AlertDailogForError(String msg) {

        dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return addMorePojosList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        Spinner sp_placemnent;
        LinearLayout linear_delete, linear_add;
        EditText nameOrUsername;
        TextView tv_serial_no;

        public MyViewHolder(View view) {
            super(view);
            sp_placemnent = (Spinner) view.findViewById(R.id.program_schedule);
            nameOrUsername = (EditText) view.findViewById(R.id.nameorusername);
            linear_delete = (LinearLayout) view.findViewById(R.id.linear_delete);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            tv_serial_no = (TextView) view.findViewById(R.id.tv_serial_no);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
