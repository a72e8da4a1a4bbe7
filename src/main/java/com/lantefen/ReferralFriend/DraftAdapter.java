/*
 * Lists phone contacts in a RecyclerView with a tick or cross on each row, narrows them by name
 * prefix, and sends the ticked ones as a referral request. Row handlers read and write the check
 * flag on the ConatctsPojo objects in servicePlansArrayList, which CustomFilter replaces with each
 * search result. SubmitData copies the checked entries into ConatctsPojonew objects for
 * requestToServer, which signs and posts them on a background AsyncTask. The server's message then
 * appears in a dialog whose OK button finishes the hosting activity.
 */
package com.lantefen.ReferralFriend;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.HttpMultipartRequest1;
import com.lantefen.R;
import com.lantefen.Ui.CircularRoundImage;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.MyViewHolder> implements Filterable {

    /**
     * The rows shown. It starts as the caller's list and is replaced by each filter result, so
     * every position indexes this current list.
     */
    private List<ConatctsPojo> servicePlansArrayList;

    private List<ConatctsPojo> servicePlansArrayList1=new ArrayList<>();

    Context context;

    String useremail;

    SharedPreferences example;

    SharedPreferences.Editor editor;

    public static final String GAME_PREFERENCES_LOGIN = "Login";

    String android_id;

    ProgressDialog prgDialog;

    Prefs prefs = new Prefs();

    /**
     * Full list, saved by the first performFiltering run and null before it. Every later search
     * scans this list, not the narrowed one, so widening a query brings rows back.
     */
    private List<ConatctsPojo> orig;

    private CustomFilter mFilter;

    String referaltext,referralspoints,referralCode;

    CoordinatorLayout cl_invite_friend;

    String totalPoints,totalvalue;

    /**
     * Dialog built by the latest AlertDailogForError call. onPostExecute reads it right after that
     * call to attach the OK handler, so the call must come first.
     */
    Dialog dialog;

    InviteFriendFragment activity;


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView desc,number;
        CheckBox check_box;
        CircularRoundImage image;
        RelativeLayout rel_circlee;
        TextView name_first_chr;
        ImageView wrong;
        RelativeLayout right_icon;
        RelativeLayout rl_image;

        public MyViewHolder(View view) {
            super(view);
            desc = (TextView) view.findViewById(R.id.contact_name);
            number = (TextView) view.findViewById(R.id.contact_number);
            check_box = (CheckBox) view.findViewById(R.id.check_box);
            image = (CircularRoundImage) view.findViewById(R.id.image);
            rel_circlee = (RelativeLayout) view.findViewById(R.id.rel_circlee);
            name_first_chr = (TextView) view.findViewById(R.id.name_first_chr);
            wrong = (ImageView) view.findViewById(R.id.wrong);
            right_icon = (RelativeLayout) view.findViewById(R.id.right_icon);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            view.setOnClickListener(this);
        }

        public void onClick(View v) {

        }
    }


    /**
     * Keeps the caller's list by reference, so ticking a row changes the caller's ConatctsPojo
     * objects too. The one filter made here is reused for every search.
     */
    public DraftAdapter(List<ConatctsPojo> moviesList, Context context,InviteFriendFragment activity,CoordinatorLayout cl_invite_friend) {
        this.servicePlansArrayList = moviesList;
        this.context=context;
        this.activity=activity;
        this.cl_invite_friend=cl_invite_friend;
        mFilter = new CustomFilter();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_list_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.desc.setText((servicePlansArrayList.get(position).getName()));

        // Needs a non-empty name: the first character becomes the placeholder letter, and an empty
        // name makes charAt(0) throw StringIndexOutOfBoundsException.
        String first_ch=String.valueOf(servicePlansArrayList.get(position).getName().charAt(0));

        holder.name_first_chr.setText(first_ch+"");
        holder.number.setText((servicePlansArrayList.get(position).getNumber()));

        //=========For open red wrong check box========
        holder.wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Tapping the cross switches the row to checked: the tick replaces the cross, and
                // both the checkbox and the model flag are set, so a rebind shows the same state;
                // the tick handler below does the reverse.
                holder.wrong.setVisibility(View.GONE);
                holder.right_icon.setVisibility(View.VISIBLE);
                holder.check_box.setChecked(true);
                ConatctsPojo pojo = servicePlansArrayList.get(position);
                pojo.setCheck(true);
            }
        });

        //==========To remove red wrong=======

        holder.right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.wrong.setVisibility(View.VISIBLE);
                holder.right_icon.setVisibility(View.GONE);
                holder.check_box.setChecked(false);
                ConatctsPojo pojo = servicePlansArrayList.get(position);
                pojo.setCheck(false);
            }
        });

        //============To checked and unchcked check box=========

        holder.check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // A CompoundButton notifies only on a real change, so setting the box to the state
                // it already has does not call this listener again and cannot recurse.
                if (isChecked) {
                    holder.check_box.setChecked(true);
                    ConatctsPojo pojo = servicePlansArrayList.get(position);
                    pojo.setCheck(true);
                } else {
                    holder.check_box.setChecked(false);
                    ConatctsPojo pojo = servicePlansArrayList.get(position);
                    pojo.setCheck(false);
                }


            }
        });

        //========Set image and circle properly============

        if (servicePlansArrayList.get(position).getPic() != null) {

            holder.rl_image.setVisibility(View.VISIBLE);
            holder.rel_circlee.setVisibility(View.GONE);
            holder.image.setImageURI(Uri.parse(servicePlansArrayList.get(position).getPic()));

        } else {

            // Without a picture the letter circle shows instead. It is filled with a fully opaque
            // random color that is picked again on every bind, so a row can change color when it
            // is scrolled back into view.
            holder.rl_image.setVisibility(View.GONE);
            holder.rel_circlee.setVisibility(View.VISIBLE);
            Random rnd = new Random();
            // Each channel is nextInt(256), so it falls in 0 to 255. The circle's background must
            // be a GradientDrawable or the cast that follows throws ClassCastException.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            ((GradientDrawable) holder.rel_circlee.getBackground()).setColor(color);

        }





        // The check listener is already attached, so on a recycled row whose box held the other
        // state this call fires it, and the listener writes the same value back to the model.
        holder.check_box.setChecked(servicePlansArrayList.get(position).isCheck());

        // Reads the isCheck field directly and sets both icons from it, so a recycled row never
        // keeps the previous contact's tick or cross.
        if (servicePlansArrayList.get(position).isCheck) {
            holder.right_icon.setVisibility(View.VISIBLE);
            holder.wrong.setVisibility(View.GONE);
        } else {
            holder.right_icon.setVisibility(View.GONE);
            holder.wrong.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        // Always the same CustomFilter, so the orig list set by its first run is kept across
        // searches.
        return mFilter;
    }


    @Override
    public int getItemCount() {

        return servicePlansArrayList.size();

    }

    public class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread. A null constraint leaves results.values null, which
            // publishResults then stores as the list, so callers must pass non-null text.
            FilterResults results = new FilterResults();

            ArrayList<ConatctsPojo> fillerList = new ArrayList<>();
            // On the first run the shown list is still the full list, so it becomes the source for
            // every later search. An empty query keeps every name, since any string starts with
            // the empty string.
            if (orig == null) {
                orig = servicePlansArrayList;
            }
            if (constraint != null) {
                if (orig != null && orig.size() > 0) {
                    for (ConatctsPojo stg : orig) {
                        // The query is lowercased and trimmed, but each name is only lowercased:
                        // typing ' Ra' searches 'ra', which matches 'Radio Shop' and 'rain club'
                        // but not 'Bora'.
                        String temp = constraint.toString().toLowerCase().trim();
                        if (stg.getName().toLowerCase().startsWith(temp)) {
                            fillerList.add(stg);
                        }
                    }
                }
                results.values = fillerList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the main thread after performFiltering. Swapping the list and calling
            // notifyDataSetChanged redraws every row.
            servicePlansArrayList = (ArrayList<ConatctsPojo>) results.values;
            notifyDataSetChanged();
        }
    }



    /**
     * Saves the three referral values, then gathers checked contacts from the list shown now, so
     * while a search is active only the checked contacts that match it are sent.
     */
    public void SubmitData(String referaltext, String referralspoints,String referralCode) {
        this.referaltext=referaltext;
        this.referralspoints=referralspoints;
        this.referralCode=referralCode;

        if(servicePlansArrayList!=null&&servicePlansArrayList.size()>0){
            List<ConatctsPojonew> data=new ArrayList<>();
            if(data.size()>0){
                data.clear();
            }
            // Copies only the name and number of each checked contact. A null or empty list and a
            // list with no ticks both end in the same snackbar.
            for(int i=0;i<servicePlansArrayList.size();i++) {
                if (servicePlansArrayList.get(i).isCheck()) {
                    ConatctsPojonew pojonew=new ConatctsPojonew();
                    pojonew.set_name(servicePlansArrayList.get(i).getName());
                    pojonew.set_number(servicePlansArrayList.get(i).getNumber());
                    data.add(pojonew);
                }
            }

            // Stores this device's ANDROID_ID under 'id' in the Login preferences; commit writes
            // synchronously on the calling thread before the request is built.
            android_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
            example = context.getSharedPreferences(GAME_PREFERENCES_LOGIN, 0);
            editor = example.edit();
            editor.putString("id", android_id);
            editor.commit();
            useremail = example.getString("useremail", null);

            if(data.size()>0){
                requestToServer(data);
            }else {
                Utils.showSnackBar(context,cl_invite_friend,"Please select atleast one no");
            }
        }else {
            Utils.showSnackBar(context,cl_invite_friend,"Please select atleast one no");
        }

    }

    /**
     * Turns the contacts into a JSON array string, adds the device and user ids, signs the
     * parameters and posts them from a background task.
     */
    public void requestToServer(List<ConatctsPojonew> data){


        Gson gson=new Gson();
        // Gson writes an array of objects such as [{"_number":"123","_name":"A"}]; parsing that
        // into a JsonArray and applying String.valueOf gives the same compact text for the
        // _contactlist parameter.
        String json = gson.toJson(data);
        JsonParser parser = new JsonParser();
        JsonArray arr = parser.parse(json).getAsJsonArray();
        String url = HttpConstant.BASEURL+"refer_a_friend_phone.php?";
        final String finalUrl = url.replaceAll(" ", "%20");

        final HashMap params = new HashMap<>();
        params.put("_contactlist", String.valueOf(arr));
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);

        // Whole seconds (milliseconds / 1000), so 12345678901 ms gives '12345678'. It is set
        // before testApiCall and read again through the same shared static field when the task
        // starts.
        HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);

        AuthenticationClass authenticationClass = new AuthenticationClass(context);
        // Receives the same params that are posted. HttpConstant.Signature and TimeStamp are
        // shared statics that are read again when doInBackground runs.
        authenticationClass.testApiCall(params);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }
        final String vendorid = "YOUR_VENDOR_ID";

        String authtocken = prefs.getPreferencesString(context, "auth_tocken");
        if (authtocken == null) {
            authtocken = "";
        }
        final String finalAuthtocken = authtocken;

        AsyncTask<Object, Void, String> projData = new AsyncTask<Object, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                prgDialog = new ProgressDialog(context);
                prgDialog.setMessage("Loading");
                prgDialog.setProgressStyle(R.style.ScheduleTraining);
                prgDialog.setCancelable(false);
                prgDialog.show();
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected String doInBackground(Object... arg0) {

                // Runs on a worker thread. Any exception is printed and leaves the result null,
                // which onPostExecute reports as a connection problem.
                HttpMultipartRequest1 connectionMultiPart = HttpMultipartRequest1.mHttpMultipartRequestInstance(vendorid, HttpConstant.Signature, HttpConstant.TimeStamp, finalAuthtocken);
                String backData = null;
                try {
                    backData = connectionMultiPart.connectToMultipartPostApi(finalUrl, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return backData;
            }

            @Override
            protected void onPostExecute(String msg) {
                super.onPostExecute(msg);

                prgDialog.dismiss();

                if (msg != null) {
                    try {

                        JSONObject jsonObj = new JSONObject(msg);

                        // getString throws JSONException when a key is missing, so a success reply
                        // without smssenton, or any reply without response_msg, is only logged: no
                        // dialog shows and the activity stays open.
                        if (jsonObj.getString("success").equalsIgnoreCase("1")) {

                            jsonObj.getString("smssenton");
                            String response_msg=jsonObj.getString("response_msg");
                            AlertDailogForError(response_msg);
                            // dialog is the one AlertDailogForError has just built. Casting
                            // context to Activity requires the adapter to have been made with an
                            // Activity context, or the cast throws.
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    ((Activity)context).finish();
                                }
                            });

                        } else {
                            String response_msg = jsonObj.getString("response_msg");
                            AlertDailogForError(response_msg);
                            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    ((Activity)context).finish();
                                }
                            });
                        }

                    } catch (JSONException e) {
                        Log.e("Error", e.toString());
                    }

                } else {
                    Toast.makeText(context, "Check Your Connection", Toast.LENGTH_SHORT).show();
                    prgDialog.dismiss();
                }

            }
        };
        // THREAD_POOL_EXECUTOR runs this request in parallel with other AsyncTasks instead of
        // queuing it behind them on the default serial executor.
        projData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);



    }



    /**
     * Shows the message in a full-width, untitled dialog with a transparent window background, and
     * replaces the dialog field that callers use to hook the OK button.
     */
    void AlertDailogForError(String error_msg) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(error_msg);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = 21;
        wmlp.x = -500;


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Not cancelable, so back presses and outside taps leave it open; only a handler that the
        // caller sets on btn_ok can close it.
        dialog.setCancelable(false);
        dialog.show();
    }

}
