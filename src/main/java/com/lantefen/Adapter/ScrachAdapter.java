/*
 * Shows scratch-card rewards as cards. For a card not yet scratched, a click opens a popup where
 * the user uncovers the prize and types a code. That code goes to the owning ScrachCardfragment
 * through callApi, together with the card id. Each bind sets the card text, a background chosen by
 * position, and the status, remarks and redeem views from the item's string flags. Tapping the
 * status strip shows the remarks in a simple dialog. The redeem area opens ActivityHelpCenter with
 * isFrom "4" and the card id.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.lantefen.ActivityHelpCenter;
import com.lantefen.Fragment.ScrachCardfragment;
import com.lantefen.Model.GetScrachResponseRewards_infoRewards;
import com.lantefen.R;
import com.lantefen.Scrach.ScratchTextView;
import com.lantefen.Scrach.ScratchTextView1;

import java.util.List;

public class ScrachAdapter extends RecyclerView.Adapter<ScrachAdapter.MyViewHolder> {
    private List<GetScrachResponseRewards_infoRewards> servicePlansArrayList;
    Context context;
    int cancel=0;
    /**
     * The entered code and card id are handed to this fragment; the adapter itself makes no
     * request.
     */
    ScrachCardfragment scrachCardfragment;
    String text;
    public ScrachAdapter(Context context1, List<GetScrachResponseRewards_infoRewards> servicePlansArrayList, ScrachCardfragment scrachCardfragment) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context1;
        this.scrachCardfragment=scrachCardfragment;
    }
    /**
     * Caches each card's views once per inflation so that recycled holders can be rebound without
     * repeated lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date,serial_no,issue_date,forg,forg1,issue_date1,issue_da;
        ScratchTextView scrach_text;
        RelativeLayout cicle,rl_statsu,rl_scrach,rl_back;
        LinearLayout releme;
        ImageView img;
        ImageView info;
        public MyViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.scrach_card);
            serial_no = (TextView) itemView.findViewById(R.id.serial_no);
            issue_date = (TextView) itemView.findViewById(R.id.issue_date);
            forg = (TextView) itemView.findViewById(R.id.forg);
            forg1 = (TextView) itemView.findViewById(R.id.forg1);
            issue_date1 = (TextView) itemView.findViewById(R.id.issue_date1);
            issue_da = (TextView) itemView.findViewById(R.id.issue_da);
            scrach_text = (ScratchTextView) itemView.findViewById(R.id.scrach_text);
            cicle = (RelativeLayout) itemView.findViewById(R.id.cicle);
            rl_statsu = (RelativeLayout) itemView.findViewById(R.id.rl_statsu);
            rl_scrach = (RelativeLayout) itemView.findViewById(R.id.rl_scrach);
            rl_back = (RelativeLayout) itemView.findViewById(R.id.rl_back);
            releme= (LinearLayout) itemView.findViewById(R.id.releme);
            img= (ImageView) itemView.findViewById(R.id.img);
            info= (ImageView) itemView.findViewById(R.id.info);
        }
        @Override
        public void onClick(View view) {
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_scrach, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GetScrachResponseRewards_infoRewards dataListScheduleList = servicePlansArrayList.get(position);
        // Html.fromHtml renders any markup in the name, serial number and issue date as styled
        // text.
        holder.date.setText(Html.fromHtml(dataListScheduleList.getName()));
        holder.serial_no.setText(Html.fromHtml(dataListScheduleList.getSerial_no()));
        holder.issue_date.setText(Html.fromHtml(dataListScheduleList.getIssue_date()));
        // Position 1 gets the blue background and position 2 the orange one; this method sets no
        // image for other positions.
        if (position == 1) {
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.back_scrach_blue));
        }
        if (position == 2) {
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.back_scrach_orange));
        }

        // The prize goes under the scratch layer, and forg shows the month the card is for.
        holder.scrach_text.setText(dataListScheduleList.getPrize());
        holder.forg.setText(dataListScheduleList.getFor_month());

        holder.forg1.setText(dataListScheduleList.getScratch_button());
        // A scratched value of "1" means the prize is already revealed. Any other value, including
        // an empty string, keeps the card clickable. The click re-reads the list at the captured
        // position when it fires.
        if (!dataListScheduleList.getScratched().equalsIgnoreCase("1")) {
            holder.forg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDailogForError(servicePlansArrayList.get(position), position);
                }
            });
        } else {
            // Clearing the listener keeps a recycled holder from reopening the popup for an
            // already scratched card.
            holder.forg1.setOnClickListener(null);
        }
        // Once a card is scratched, the scratch view is hidden and the prize text replaces the
        // button label in forg1.
        if (dataListScheduleList.getScratched().equalsIgnoreCase("1")) {
            holder.scrach_text.setVisibility(View.GONE);
            holder.forg1.setText(dataListScheduleList.getPrize());
        } else {
            holder.scrach_text.setVisibility(View.VISIBLE);
            holder.forg1.setText(dataListScheduleList.getScratch_button());
        }

        // The status must be non-null. An empty status hides the whole status strip.
        if (!dataListScheduleList.getStatus().isEmpty()){
            holder.rl_statsu.setVisibility(View.VISIBLE);
            holder.issue_date1.setText(dataListScheduleList.getStatus());
        }else {
            holder.rl_statsu.setVisibility(View.GONE);
        }
        // The remarks dialog is wired to rl_statsu. That strip is hidden when the status is empty,
        // so remarks can only be opened on cards that also have a status.
        if (!dataListScheduleList.getRemarks().isEmpty()){
            holder.info.setVisibility(View.VISIBLE);
            holder.rl_statsu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDailog(dataListScheduleList.getRemarks());
                }
            });
        }else {
            holder.info.setVisibility(View.GONE);
            holder.rl_statsu.setOnClickListener(null);
        }
        // A show_redeem value of "1" shows the redeem text. The same flag wires the redeem click
        // below, so the text and the click always appear together.
        if (dataListScheduleList.getShow_redeem().equalsIgnoreCase("1")) {
            holder.releme.setVisibility(View.VISIBLE);
            holder.issue_da.setText(dataListScheduleList.getRedeem_text());
        } else {
            holder.releme.setVisibility(View.GONE);
        }
        if (dataListScheduleList.getShow_redeem().equalsIgnoreCase("1")) {
            holder.rl_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent startMain = new Intent(context, ActivityHelpCenter.class);
                    // The value "4" tells the help center screen which flow it was opened from,
                    // and scrach_id carries the card id.
                    startMain.putExtra("isFrom", "4");
                    startMain.putExtra("scrach_id", dataListScheduleList.getCard_id());
                    context.startActivity(startMain);
                }
            });
        } else {
            // Cleared so that a recycled holder does not keep a redeem click from an earlier card.
            holder.rl_back.setOnClickListener(null);
        }
    }
    @Override
    public int getItemCount() {
        return servicePlansArrayList.size();
    }

    /**
     * Builds the scratch popup for one card. Cancel simply closes it. Submit closes it only when a
     * code has been typed, and then calls the fragment. Because the popup is not cancelable, those
     * two buttons are the only ways out of it.
     */
    void AlertDailogForError(final GetScrachResponseRewards_infoRewards dataListScheduleList, final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.adapter_popup_scrach);
        TextView date = (TextView) dialog.findViewById(R.id.scrach_card);
        TextView serial_no = (TextView) dialog.findViewById(R.id.serial_no);
        TextView issue_date = (TextView) dialog.findViewById(R.id.issue_date);
        TextView forg = (TextView) dialog.findViewById(R.id.forg);
        final TextView forg1 = (TextView) dialog.findViewById(R.id.forg1);
        final EditText edt_code =(EditText) dialog.findViewById(R.id.edt_code);
        RelativeLayout cancel = (RelativeLayout) dialog.findViewById(R.id.cancel);
        RelativeLayout rl_submit = (RelativeLayout) dialog.findViewById(R.id.rl_submit);
        // The field hint comes from the item's scratch_code_text.
        edt_code.setHint(dataListScheduleList.getScratch_code_text());

         ScratchTextView1 scrach_text  = (ScratchTextView1) dialog.findViewById(R.id.scrach_text);
         RelativeLayout cicle = (RelativeLayout) dialog.findViewById(R.id.cicle);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);


        date.setText(dataListScheduleList.getName());
        serial_no.setText(dataListScheduleList.getSerial_no());
        issue_date.setText(dataListScheduleList.getIssue_date());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
                }
        });

        rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; text made of spaces is passed on unchanged.
                if(edt_code.getText().toString().isEmpty()){
                    Toast.makeText(context, "Please enter code", Toast.LENGTH_SHORT).show();
                }else {
                    dialog.dismiss();
                    dialog.cancel();
                    // The dialog is closed before the fragment call, so whatever callApi shows
                    // appears without the popup on top.
                    scrachCardfragment.callApi(edt_code.getText().toString(),dataListScheduleList.getCard_id());
                }
            }
        });

        // Any touch on the cover hides it to reveal the scratch area
        forg1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e){

                int x = (int) e.getX();
                int y = (int) e.getY();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        forg1.setVisibility(View.GONE);

                    }
                    break;

                    case MotionEvent.ACTION_UP: {

                        forg1.setVisibility(View.GONE);

                    }
                    break;

                    case MotionEvent.ACTION_MOVE: {
                        forg1.setVisibility(View.GONE);
                    }
                    break;
                }
                // Returning true consumes every touch on the cover, so views below it don't
                // receive that gesture; once the cover is GONE it gets no further events.
                return true;

            }

        });

        // Positions 0, 1 and 2 map to the new, blue and orange backgrounds. Beyond position 2, the
        // popup keeps the image from its layout.
        if (position == 0) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.back_scrach_new));
        }
        if (position == 1) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.back_scrach_blue));
        }
        if (position == 2) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.back_scrach_orange));
        }
        scrach_text.setText(dataListScheduleList.getPrize());
         forg.setText(dataListScheduleList.getFor_month());


        // The popup spans the full screen width and takes only the height its content needs.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wlp.x = -500;   //x position
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Shows a message with a single OK button that closes it. Unlike the scratch popup, this
     * dialog can be dismissed with back or an outside tap.
     */
    void AlertDailog(String msg){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert=(TextView) dialog.findViewById(R.id.tv_alert);
        Button btn_ok= (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_alert.setText(msg);
        dialog.getWindow();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

}
