/*
 * Shows a RecyclerView list of KYC forms, each drawn in one of two card layouts based on the
 * form's document status. Status "0" means the form is still pending: its card shows a title,
 * details and an icon. Any other status uses the uploaded layout, which shows the form's icon, its
 * name and verified and self-approved indicators. getItemViewType picks the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder fills the matching holder and sets a click
 * listener. A tap opens NewKyCActivity with the row's form data as intent extras.
 */
package com.lantefen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantefen.Model.KYCManager.KycDatum;
import com.lantefen.NewKyCActivity;
import com.lantefen.R;

import java.util.List;

public class KYCManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<KycDatum> kycDatumList;
    /**
     * One remarks string for the whole list, not per row; it is copied unchanged into the extras
     * of every uploaded row's click.
     */
    private String kyc_self_approved_remarks;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; their numeric
     * values are only compared with each other.
     */
    private static final int TYPE_UPLOADED = 0;
    private static final int TYPE_ITEM = 1;
    private int pos;


    public KYCManagerAdapter(Context context, List<KycDatum> kycDatumList,String kyc_self_approved_remarks) {
        this.context = context;
        this.kycDatumList = kycDatumList;
        this.kyc_self_approved_remarks =kyc_self_approved_remarks;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType for the same position, so in practice it is one of
        // the two constants handled here.
        if (viewType == TYPE_UPLOADED) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_kyc_uploaded_info, parent, false);
           return new KYCVUploadediewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_kyc_manager, parent, false);
            return new KYCViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Branches on the raw status string again, so getFormDocStatus must be non-null or equals
        // throws; the instanceof checks keep a holder of the other layout from being cast.
        if (kycDatumList.get(position).getFormDocStatus().equals("0")){
            if (holder instanceof KYCViewHolder) {
                pos = position;
                KYCViewHolder viewHolder = (KYCViewHolder) holder;
                viewHolder.tv_title.setText(kycDatumList.get(position).getFormName());
                viewHolder.tv_subTitle.setText(kycDatumList.get(position).getFormDetails());
                // Icon is chosen by form id: "1" KYC form, "2", "10" or "11" PAN card, "3" address
                // proof, "4" identity proof, "5" passbook; the checks are independent, so an id
                // matching none sets no image here.
                if (kycDatumList.get(position).getFormId().equals("1")) {
                    viewHolder.iv_image.setImageResource(R.drawable.kyc_form_img);
                }
                if (kycDatumList.get(position).getFormId().equals("2") || kycDatumList.get(position).getFormId().equals("10")
                        || kycDatumList.get(position).getFormId().equals("11")) {
                    viewHolder.iv_image.setImageResource(R.drawable.pan_card);
                }
                if (kycDatumList.get(position).getFormId().equals("3")) {
                    viewHolder.iv_image.setImageResource(R.drawable.address_proof);
                }
                if (kycDatumList.get(position).getFormId().equals("4")) {
                    viewHolder.iv_image.setImageResource(R.drawable.identy_proof);
                }
                if (kycDatumList.get(position).getFormId().equals("5")) {
                    viewHolder.iv_image.setImageResource(R.drawable.passbook);

                }
                // The listener captures the final position and reads the list when tapped, so it
                // sends the item at that index at click time.
                viewHolder.cv_kyc_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        // A pending row sends only id, name and details; uploaded rows send the
                        // full document state further below.
                        Intent in = new Intent(context, NewKyCActivity.class);
                        in.putExtra("form_id", kycDatumList.get(position).getFormId());
                        in.putExtra("form_name", kycDatumList.get(position).getFormName());
                        in.putExtra("form_details", kycDatumList.get(position).getFormDetails());
                        // Context is cast to Activity for the slide transition, so the adapter
                        // must be built with an Activity context.
                        context.startActivity(in);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                });
            }
        }else if (kycDatumList.get(position).getFormDocStatus().equals("1")) {
            if (holder instanceof KYCVUploadediewHolder) {
                pos = position;
                KYCVUploadediewHolder viewHolder = (KYCVUploadediewHolder) holder;

                if (kycDatumList.get(position).getFormDocStatus().equals("1")) {
                    // Same id-to-icon mapping as pending rows, except that ids "10" and "11" have
                    // no icon in this branch.
                    if (kycDatumList.get(position).getFormId().equals("1")) {
                        viewHolder.iv_uploaded_image.setImageResource(R.drawable.kyc_form_img);
                    }
                    if (kycDatumList.get(position).getFormId().equals("2")) {
                        viewHolder.iv_uploaded_image.setImageResource(R.drawable.pan_card);
                    }
                    if (kycDatumList.get(position).getFormId().equals("3")) {
                        viewHolder.iv_uploaded_image.setImageResource(R.drawable.address_proof);
                    }
                    if (kycDatumList.get(position).getFormId().equals("4")) {
                        viewHolder.iv_uploaded_image.setImageResource(R.drawable.identy_proof);
                    }
                    if (kycDatumList.get(position).getFormId().equals("5")) {
                        viewHolder.iv_uploaded_image.setImageResource(R.drawable.passbook);

                    }
                    viewHolder.tv_uploaded_kyc.setText(kycDatumList.get(position).getFormName());
                    // Each flag is tested against "1" only: "1" shows the rght icon and any other
                    // value, for example "0", shows wrng; the self-approval flag below follows the
                    // same rule.
                    if (kycDatumList.get(position).getFormVerificationStatus().equals("1")) {
                        viewHolder.iv_verified.setImageResource(R.drawable.rght);
                    } else {
                        viewHolder.iv_verified.setImageResource(R.drawable.wrng);
                    }
                    if (kycDatumList.get(position).getFormSelfApproved().equals("1")) {
                        viewHolder.iv_self_approve.setImageResource(R.drawable.rght);
                    } else {
                        viewHolder.iv_self_approve.setImageResource(R.drawable.wrng);
                    }


                }
                viewHolder.cv_kyc_uploaded_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Forwards the row's ids, status flags, image, its width, height, type and
                        // zoom, and the list-wide remarks as string-keyed extras; the keys must
                        // match what NewKyCActivity reads.
                        Intent in = new Intent(context, NewKyCActivity.class);
                        in.putExtra("form_id", kycDatumList.get(position).getFormId());
                        in.putExtra("form_name", kycDatumList.get(position).getFormName());
                        in.putExtra("form_verification_status", kycDatumList.get(position).getFormVerificationStatus());
                        in.putExtra("form_self_approved", kycDatumList.get(position).getFormSelfApproved());
                        in.putExtra("form_image", kycDatumList.get(position).getFormImage());
                        in.putExtra("form_doc_status",kycDatumList.get(position).getFormDocStatus());
                        in.putExtra("form_receive_status", kycDatumList.get(position).getFormReceiveStatus());
                        in.putExtra("docImage_width", kycDatumList.get(position).getDocImageWidth());
                        in.putExtra("docImage_height", kycDatumList.get(position).getDocImageHeight());
                        in.putExtra("kyc_self_approved_remarks",kyc_self_approved_remarks);
                        in.putExtra("docImage_type",kycDatumList.get(position).getDocImageType());
                        in.putExtra("form_image_zoom",kycDatumList.get(position).getFormImageZoom());

                        context.startActivity(in);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only "0" counts as pending; "1" or any other value gets the uploaded layout, e.g. "2"
        // returns TYPE_UPLOADED.
        if (kycDatumList.get(position).getFormDocStatus().equals("0")) {
            return TYPE_ITEM;
        } else {
            return TYPE_UPLOADED;
        }
    }

    @Override
    public int getItemCount() {
        return kycDatumList.size();

    }

    /**
     * Holder for the pending-form card; its views are looked up once per inflated row, not on
     * every bind.
     */
    private class KYCViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_image;
        TextView tv_title, tv_subTitle;
        CardView cv_kyc_manager;

        KYCViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subTitle = itemView.findViewById(R.id.tv_subTitle);
            cv_kyc_manager = itemView.findViewById(R.id.cv_kyc_manager);
        }
    }

    /**
     * Holder for the uploaded-document card, with separate icons for verification and
     * self-approval.
     */
    private class KYCVUploadediewHolder extends RecyclerView.ViewHolder{
        TextView tv_uploaded_kyc,tv_self_approve;
        ImageView iv_uploaded_image;
        CardView cv_kyc_uploaded_manager;
        ImageView iv_verified,iv_self_approve;

        KYCVUploadediewHolder(View itemView) {
            super(itemView);
            tv_uploaded_kyc = itemView.findViewById(R.id.tv_uploaded_kyc);
            iv_uploaded_image = itemView.findViewById(R.id.iv_uploaded_image);
            tv_self_approve= itemView.findViewById(R.id.tv_self_approve);
            cv_kyc_uploaded_manager = itemView.findViewById(R.id.cv_kyc_uploaded_manager);
            iv_verified = itemView.findViewById(R.id.iv_verified);
            iv_self_approve = itemView.findViewById(R.id.iv_self_approve);
        }
    }
}
