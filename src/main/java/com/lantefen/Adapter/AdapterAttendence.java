/*
 * Shows slots backed by a list of UploadImage: a slot with a bitmap displays it with edit and
 * delete controls, and a slot without one shows an add button. Add and edit taps set
 * Constraints.isAttendence and call into ActivityScheduleUpload, so the context must be that
 * activity. Delete asks for confirmation in a dialog, then removes the item from the list and
 * redraws.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.ActivityScheduleUpload;
import com.lantefen.Model.ScheduleTracking.UploadImage;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

public class AdapterAttendence extends RecyclerView.Adapter<AdapterAttendence.GenericViewHolder> {
    Context context;
    LinearLayout ll_uploadkyc_popup;
    RecyclerView rv_attendence;
    List<UploadImage>list;
    public AdapterAttendence(Context context, LinearLayout ll_uploadkyc_popup, List<UploadImage> list,RecyclerView rv_attendence) {
        this.context=context;
        this.ll_uploadkyc_popup=ll_uploadkyc_popup;
        this.list=list;
        this.rv_attendence=rv_attendence;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.adapter_upload_image, parent, false);
        return new GenericViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, final int position) {
        // A null bitmap means an empty slot, so the image is cleared, the add button is shown and
        // the edit and delete controls are removed from layout.
        if(list.size()>0 && list.get(position).getImage()!=null){
            holder.ll_upload_edit.setVisibility(View.VISIBLE);
            holder.crop_image.setVisibility(View.VISIBLE);
            holder.iv_image.setImageBitmap(list.get(position).getImage());
            holder.rl_zoom.setBackgroundResource(R.drawable.trasparent_background);
            holder.tv_plus.setVisibility(View.INVISIBLE);

        }
        else {
            holder.iv_image.setImageDrawable(null);
            holder.rl_zoom.setBackgroundResource(R.drawable.upload_image_background);
            holder.tv_plus.setVisibility(View.VISIBLE);
            holder.ll_upload_edit.setVisibility(View.GONE);
            holder.crop_image.setVisibility(View.GONE);
        }

        holder.tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before delegating, so the activity handling the pick can tell
                // that this adapter started it.
                Constraints.isAttendence=true;
                ((ActivityScheduleUpload)context).selectImage(context);
            }
        });
        holder.ll_upload_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag as the add button; the edit call also passes the bound position of the
                // slot.
                Constraints.isAttendence=true;
                ((ActivityScheduleUpload)context).editImage(context,position);
            }
        });
        holder.crop_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured at bind time.
                AlertDailogForSubmit("Do you want to delete this image?",position);

            }
        });

    }
    /**
     * Builds an untitled dialog around the message; yes deletes the item at position, and no only
     * closes the dialog.
     */
    void AlertDailogForSubmit(String message, final int position) {
        final Dialog dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.submit_popup);
        TextView tv_alert = (TextView) dialog1.findViewById(R.id.tv_alert);
        tv_alert.setText(message);
        View btn_yes = dialog1.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                // The item leaves the backing list, and the whole list is redrawn.
                list.remove(position);
                // A full refresh rebinds every row, so listeners capture the new positions after
                // later items shift down by one.
                notifyDataSetChanged();
            }
        });
        View btn_no = dialog1.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        // Full width with height fitted to content, set once the content view is in place.
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        // With RIGHT gravity, the x offset below is measured from the right edge.
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

        wmlp.x = -500;
        // A transparent window background lets the layout's own background show.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press or an outside tap closes the dialog without deleting anything.
        dialog1.setCancelable(true);
        dialog1.show();
    }


    @Override
    public int getItemCount() {
        // One row per list entry, whether or not that entry has a bitmap.
        return list.size();
    }

    /**
     * Static, so it holds no adapter reference; it looks up the slot's views once.
     */
    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_serial_no,tv_dis_id,tv_car_fund;
        RelativeLayout rl_zoom,ll_upload_edit;
        ImageView tv_plus;
        public ImageView iv_image;
        public ImageView crop_image;
        public GenericViewHolder(View view) {
            super(view);
            tv_serial_no=(TextView)view.findViewById(R.id.tv_serial_no);
            tv_dis_id=(TextView)view.findViewById(R.id.tv_dis_id);
            tv_car_fund=(TextView)view.findViewById(R.id.tv_car_fund);
            rl_zoom=(RelativeLayout)view.findViewById(R.id.rl_zoom);
            tv_plus=(ImageView)view.findViewById(R.id.tv_plus);
            iv_image=(ImageView)view.findViewById(R.id.iv_image);
            crop_image=(ImageView)view.findViewById(R.id.crop_image_icon);
            ll_upload_edit=(RelativeLayout)view.findViewById(R.id.ll_upload_edit);

        }
    }

}
