/*
 * Shows a list of PLM menu cards and handles taps on them. A card whose active flag is "0" is
 * greyed out and only shows an error popup. An active card named "Activate Plm" or "Deactivate
 * Plm" opens a stage dialog. Any other active card starts ProspectActivity with the first four
 * phases. The stage dialog keeps the chosen stage id in a field and reports it to PlmActivity on
 * agree. From that dialog, the agreement link opens a second dialog with a WebView, held in its
 * own field so both can be open at once.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantefen.Model.PlmMenu;
import com.lantefen.Model.PlmPhase;
import com.lantefen.Model.PlmStage;
import com.lantefen.PlmActivity;
import com.lantefen.ProspectActivity;
import com.lantefen.R;

import java.util.ArrayList;

public class PlmAdapter extends RecyclerView.Adapter<PlmAdapter.MyViewHolder>{
        /**
         * Drives the row count and each card's label and active state.
         */
        ArrayList<PlmMenu> slmTypeList;
        /**
         * The stage dialog reads entries 0 to 2, so it needs at least three stages.
         */
        ArrayList<PlmStage> plmstageList;
        /**
         * Read only when a plain active card is tapped, and then entries 0 to 3 must exist.
         */
        ArrayList<PlmPhase> plmphaseList;
        /**
         * Shared by three steps in showDialog: the preselection, the radio listener and the agree
         * button. It is a field, so it keeps its last value between dialogs.
         */
        String stageid;
        AppCompatActivity appCompatActivity;
        Context context;
        /**
         * dialog holds whichever error or stage dialog was built last, and each dismiss listener
         * reads it when clicked. dialog1 holds only the agreement WebView dialog.
         */
        Dialog dialog,dialog1;
        /**
         * status picks the stage dialog's mode; "deactivate" in any letter case switches it to
         * deactivation text.
         */
        String title,agreelabel,disagreelabel,agreementlebel,agreementurl,status,stagelabel,deactivationtxt;

/**
 * Sets only the activity. The context, lists and labels stay null, so binding, counting and
 * dialogs need the full constructor.
 */
public PlmAdapter(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        }

/**
 * Keeps the given lists by reference. The context is later cast to PlmActivity when the user
 * agrees, so it must be that activity.
 */
public PlmAdapter(AppCompatActivity appCompatActivity, Context context, ArrayList<PlmMenu> slmTypeList, ArrayList<PlmStage> plmstageList,ArrayList<PlmPhase> plmphaseList,String title,String agreelabel, String disagreelabel, String status,String agreementlebel, String agreementurl, String stagelabel, String deactivationtxt) {
        this.appCompatActivity = appCompatActivity;
        this.context = context;
        this.slmTypeList = slmTypeList;
        this.plmstageList = plmstageList;
        this.plmphaseList = plmphaseList;
        this.title = title;
        this.agreelabel = agreelabel;
        this.disagreelabel = disagreelabel;
        this.agreementlebel = agreementlebel;
        this.agreementurl = agreementurl;
        this.status = status;
        this.stagelabel = stagelabel;
        this.deactivationtxt = deactivationtxt;
        }


@Override
public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.plm_type_list, parent, false);

        return new MyViewHolder(itemView);
        }

@Override
public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.slm_type_text.setText(slmTypeList.get(position).getName());
        // Only "0" (case-insensitive) counts as inactive; any other value, including "1", is
        // active.
        if(slmTypeList.get(position).getActive().equalsIgnoreCase("0")){

        holder.slm_cardview.setCardBackgroundColor(context.getResources().getColor(R.color.lightgray));
        holder.slm_type_text.setTextColor(context.getResources().getColor(R.color.darkGray));
        holder.slm_cardview.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        AlertDialogError("Please activate plm.");
        }
        });
        }
        else{
        // Restores the colours captured when the holder was created, because a recycled holder may
        // still show a previous inactive row's grey.
        holder.slm_cardview.setCardBackgroundColor(holder.defaultCardColor);
        holder.slm_type_text.setTextColor(holder.defaultTextColor);
        holder.slm_cardview.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        // Both names open the same dialog; its activate or deactivate mode comes from the status
        // field, not from which name was tapped.
        if(slmTypeList.get(position).getName().equalsIgnoreCase("Activate Plm")||slmTypeList.get(position).getName().equalsIgnoreCase("Deactivate Plm")){
                showDialog(status,title,agreelabel,disagreelabel,agreementlebel,agreementurl,stagelabel,plmstageList,deactivationtxt);
        }
        else {
        // Passes the first four phases as title1..title4 and id1..id4; the order of plmphaseList
        // sets the numbering.
        Intent intent = new Intent(context, ProspectActivity.class);
        intent.putExtra("title1", plmphaseList.get(0).getName());
        intent.putExtra("id1", plmphaseList.get(0).getId());
        intent.putExtra("title2", plmphaseList.get(1).getName());
        intent.putExtra("id2", plmphaseList.get(1).getId());
        intent.putExtra("title3", plmphaseList.get(2).getName());
        intent.putExtra("id3", plmphaseList.get(2).getId());
        intent.putExtra("title4", plmphaseList.get(3).getName());
        intent.putExtra("id4", plmphaseList.get(3).getId());
        context.startActivity(intent);
        }
        }
        });
        }
        }

@Override
public int getItemCount() {
        return slmTypeList.size();
        }

/**
 * Holds one card's views and its original colours.
 */
public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView slm_type_text,slm_type_count;
    CardView slm_cardview;
    ColorStateList defaultCardColor, defaultTextColor;

    public MyViewHolder(View view) {
        super(view);

        slm_type_text=view.findViewById(R.id.slm_type_text);
        slm_type_count=view.findViewById(R.id.slm_type_count);
        slm_cardview=view.findViewById(R.id.slm_cardview);
        // Read here, before any bind changes them, so onBindViewHolder can reset active rows to
        // the layout's own colours.
        defaultCardColor=slm_cardview.getCardBackgroundColor();
        defaultTextColor=slm_type_text.getTextColors();
    }

    @Override
    public void onClick(View view) {

    }
}
    /**
     * Builds a title-less popup from add_new_popup showing msg, closed by its OK button. Because
     * it is cancelable, back or an outside tap also closes it.
     */
    void AlertDialogError(String msg) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(msg);
        Button button_no = dialog.findViewById(R.id.btn_ok);
        button_no.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
    }
});
        // Full width, height fitted to content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Places the window from the right, centred vertically, and shifts it by the x offset on
        // the next line.
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }



    /**
     * The parameters share names with the fields and hide them here. deactivationtext is the HTML
     * source, while the local deactivationtxt is the TextView that shows it.
     */
    private void showDialog(String status,String title,String agreelabel,String disagreelabel,String agreementlebel,String agreementurl,String stagelabel,final ArrayList<PlmStage> plmstageList,String deactivationtext) {

         dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_activation);
        Button btnAgree= (Button) dialog.findViewById(R.id.btn_agree);
        TextView headertext= dialog.findViewById(R.id.dialog_header_text);
        TextView tenuretxt=dialog.findViewById(R.id.dialog_tenuretxt);
        TextView agreemenv= dialog.findViewById(R.id.txt_agreement);
        TextView deactivationtxt=dialog.findViewById(R.id.txt_deactivation);
        RadioButton firstbutton = dialog.findViewById(R.id.radioButton_first);
        RadioButton secondbutton = dialog.findViewById(R.id.radioButton_second);
        RadioButton thirdbutton = dialog.findViewById(R.id.radioButton_third);
        RadioGroup stageradioGroup = dialog.findViewById(R.id.stageradioGroup);
        ImageView imgcancel=dialog.findViewById(R.id.img_cancel);
        headertext.setText(title);
        tenuretxt.setText(stagelabel);
        btnAgree.setText(agreelabel);
        agreemenv.setText(agreementlebel);
        // In deactivate mode the agreement link is hidden and the HTML deactivation text is shown.
        // Every child of the radio group is disabled, so the stage can't change; the loop casts
        // each child, so all must be RadioButtons.
        if(status.equalsIgnoreCase("deactivate")){
            agreemenv.setVisibility(View.GONE);
            deactivationtxt.setVisibility(View.VISIBLE);
            deactivationtxt.setText(Html.fromHtml(deactivationtext));
            for(int i=0;i<stageradioGroup.getChildCount();i++){
                ((RadioButton)stageradioGroup.getChildAt(i)).setEnabled(false);
            }

        }
        // Labels the three buttons with the first three stage names.
        firstbutton.setText(plmstageList.get(0).getName());
        secondbutton.setText(plmstageList.get(1).getName());
        thirdbutton.setText(plmstageList.get(2).getName());
        // The first stage whose selected flag is "1" is checked and its id stored. For example,
        // flags "0","1","1" check the second button and set stageid to stage 1's id. If no flag is
        // "1", nothing is checked and stageid keeps its earlier value.
        if(plmstageList.get(0).getSelected().equalsIgnoreCase("1")){
            firstbutton.setChecked(true);
            secondbutton.setChecked(false);
            thirdbutton.setChecked(false);

            stageid=plmstageList.get(0).getId();
        }
        else if(plmstageList.get(1).getSelected().equalsIgnoreCase("1")){
            firstbutton.setChecked(false);
            secondbutton.setChecked(true);
            thirdbutton.setChecked(false);
            stageid=plmstageList.get(1).getId();
        }
        else if(plmstageList.get(2).getSelected().equalsIgnoreCase("1")){
            firstbutton.setChecked(false);
            secondbutton.setChecked(false);
            thirdbutton.setChecked(true);
            stageid=plmstageList.get(2).getId();
        }
        // Dismisses, then sends the current stageid and this call's status to PlmActivity.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                ((PlmActivity)context).plmStatusUpdate(stageid,status);
            }
        });

        Button btndisagree= (Button) dialog.findViewById(R.id.btn_disagree);
        btndisagree.setText(disagreelabel);
        btndisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // Attached after the preselection above, so that step sets stageid directly instead of
        // through this listener. Any checked id other than the three buttons leaves stageid
        // unchanged.
        stageradioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radioButton_first:
                        stageid=plmstageList.get(0).getId();
                        break;
                    case R.id.radioButton_second:
                        stageid=plmstageList.get(1).getId();
                        break;
                    case R.id.radioButton_third:
                        stageid=plmstageList.get(2).getId();
                        break;
                }
            }
        });

        // Tapping the agreement label opens the WebView dialog on top; this dialog stays open
        // under it.
        agreemenv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showWebViewDialog(agreementurl);
            }
        });

        imgcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        // Not cancelable, so only agree, disagree or the cancel image close it.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shows agreementurl in a WebView inside a non-cancelable dialog that closes by its agree
     * button or cancel image.
     */
    private void showWebViewDialog(String agreementurl) {

         dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.agreement_dialog);
        WebView web_agreement=dialog1.findViewById(R.id.webview_agreement);
        Button btnAgree= (Button) dialog1.findViewById(R.id.btn_agree);
        ImageView imgcancel=dialog1.findViewById(R.id.img_cancel);
        web_agreement.loadUrl(agreementurl);
        // Returning true after loadUrl keeps each followed link inside this WebView instead of
        // handing it to another app.
        web_agreement.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // This agree button only closes the dialog; it records nothing.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog1.dismiss();
            }
        });

        imgcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog1.dismiss();
            }
        });

        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wmlp.x = -500;   //x position
        dialog1.setCancelable(false);
        dialog1.show();

    }

    /**
     * Returns the list given to the constructor, the same object the adapter reads.
     */
    public ArrayList<PlmPhase> plmPhases(){
        return plmphaseList;
    }
}
