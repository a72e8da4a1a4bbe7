/*
 * Shows a list of image slots for upload. An UploadImage with a bitmap shows that image with edit
 * and delete controls, and one without a bitmap shows a plus control instead. The plus and edit
 * controls clear Constraints.isAttendence and then call the hosting ActivityScheduleUpload, which
 * must be the context passed in. Delete asks for confirmation in a dialog, then removes the item
 * from the shared list and rebinds all rows.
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

/*
* this class used to show the list of uploaded images
* **/

public class AdapterUploadImage extends RecyclerView.Adapter<AdapterUploadImage.GenericViewHolder>{
    /**
     * The same list object the caller holds, so a delete here also changes the caller's list.
     */
    List<UploadImage> list;
    LinearLayout ll_uploadkyc_popup;
    Context context;
    RecyclerView rv_uploaded_image;

    public AdapterUploadImage(Context context, LinearLayout ll_uploadkyc_popup,
                              List<UploadImage>list,RecyclerView rv_uploaded_image) {
        this.context=context;
        this.ll_uploadkyc_popup=ll_uploadkyc_popup;
        this.list=list;
        this.rv_uploaded_image=rv_uploaded_image;


    }


    /**
     * Static, so it holds no reference to the adapter; it looks up the row's views once.
     */
    public static class GenericViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_image;

        public ImageView crop_image;


        public GenericViewHolder(View itemView) {
            super(itemView);
            tv_serial_no=(TextView)itemView.findViewById(R.id.tv_serial_no);
            tv_dis_id=(TextView)itemView.findViewById(R.id.tv_dis_id);
            tv_car_fund=(TextView)itemView.findViewById(R.id.tv_car_fund);
            rl_zoom=(RelativeLayout)itemView.findViewById(R.id.rl_zoom);
            tv_plus=(ImageView)itemView.findViewById(R.id.tv_plus);
            iv_image=(ImageView)itemView.findViewById(R.id.iv_image);
            crop_image=(ImageView)itemView.findViewById(R.id.crop_image_icon);
            ll_upload_edit=(RelativeLayout) itemView.findViewById(R.id.ll_upload_edit);
        }
        TextView tv_serial_no,tv_dis_id,tv_car_fund;
        RelativeLayout rl_zoom;
        RelativeLayout ll_upload_edit;
        ImageView tv_plus;
    }

    @Override
    public void onBindViewHolder(GenericViewHolder genericViewHolder, final int position) {

        // A row with no bitmap shows the "add" state: no image, plus icon, upload background, and
        // no edit or delete controls. An empty list also falls through to this state.
        if (list.size() > 0 && list.get(position).getImage()!=null) {

            // crop_image works as the delete control and ll_upload_edit as the edit control; both
            // appear only for a filled slot.
            genericViewHolder.iv_image.setImageBitmap(list.get(position).getImage());
            genericViewHolder.rl_zoom.setBackgroundResource(R.drawable.trasparent_background);
            genericViewHolder.tv_plus.setVisibility(View.INVISIBLE);
            genericViewHolder.ll_upload_edit.setVisibility(View.VISIBLE);
            genericViewHolder.crop_image.setVisibility(View.VISIBLE);

        } else {
            // Holders are recycled, so clearing the drawable stops a bitmap from an earlier row
            // staying on screen.
            genericViewHolder.iv_image.setImageDrawable(null);
            genericViewHolder.rl_zoom.setBackgroundResource(R.drawable.upload_image_background);
            genericViewHolder.tv_plus.setVisibility(View.VISIBLE);
            genericViewHolder.ll_upload_edit.setVisibility(View.GONE);
            genericViewHolder.crop_image.setVisibility(View.GONE);
        }
        genericViewHolder.tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset to false on each plus click before the activity takes over. The cast needs
                // context to be an ActivityScheduleUpload, and any other context throws
                // ClassCastException.
                Constraints.isAttendence=false;

                ((ActivityScheduleUpload)context).selectImage(context);
            }
        });




          genericViewHolder.ll_upload_edit.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                  // editImage receives the index captured at bind time.
                  Constraints.isAttendence=false;
                  ((ActivityScheduleUpload)context).editImage(context,position);

              }
          });


        genericViewHolder.crop_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String message="Do you want to delete this image?";
                AlertDailogForSubmit(message,position);
            }
        });

    }
    /**
     * Confirms deleting the item at position; the item is removed only when yes is pressed.
     */
    void AlertDailogForSubmit(String message, final int position) {

        final Dialog submit = new Dialog(context);
        submit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        submit.setContentView(R.layout.submit_popup);

        final TextView tv_alert = (TextView) submit.findViewById(R.id.tv_alert);

        tv_alert.setText(message);

        View btn_yes = submit.findViewById(R.id.btn_yes);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                submit.dismiss();
                // notifyDataSetChanged rebinds every row, so the captured positions shift down.
                // For example, after removing index 1 of 3, the former index 2 rebinds as 1.
                list.remove(position);
                notifyDataSetChanged();


            }
        });

        // No only closes the dialog and leaves the list as it was.
        View btn_no = submit.findViewById(R.id.btn_no);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submit.dismiss();


            }
        });



        // Full width, with the height wrapping the dialog's content.
        submit.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = submit.getWindow().getAttributes();
        // Written into the live attributes before show(): right-aligned, vertically centered, with
        // an x offset of -500.
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.x = -500;
        submit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key closes the dialog just like no, without removing anything.
        submit.setCancelable(true);
        submit.show();
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.adapter_upload_image, parent, false);

        return new GenericViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Counts every slot, filled or not.
        return list.size();
    }

}
