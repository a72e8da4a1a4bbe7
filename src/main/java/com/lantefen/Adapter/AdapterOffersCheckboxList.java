/*
 * Lists catalogue offers, each with a checkbox and a quantity stepper that is shown only while the
 * offer is checked. Check state and quantity live on the ResponseCatalogOffers objects, so
 * rebinding a recycled row restores them. The plus and minus buttons change the displayed quantity
 * by one, between 0 and the offer's new-member limit, and store it on the offer. After each change
 * they call ActivityCheckout.requestToServer with the products and the full offer list. Stepper
 * taps on an unchecked offer only show a snackbar.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.ActivityCheckout;
import com.lantefen.Model.CataLog.ResponseCatalogOffers;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.R;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterOffersCheckboxList extends RecyclerView.Adapter<AdapterOffersCheckboxList.VideoInfoHolder> {
    Context context;
    List<ResponseCatalogOffers> list;
    AppCompatActivity  appCompatActivity;
     Dialog dialog;
    /**
     * Holds the most recently created holder; onBindViewHolder works on its own parameter of the
     * same name instead.
     */
    VideoInfoHolder holder;
    /**
     * Step size used by both plus and minus; with 1, each tap moves the quantity by one.
     */
    int i=1;
       /**
        * Snackbar anchor, reassigned on every onCreateViewHolder, so it refers to the last
        * inflated row rather than the tapped one.
        */
       View viewsnak;
    List<ResponseCatalogProducts> list1=new ArrayList<>();
    Prefs prefs=new Prefs();
    ActivityCheckout activityCheckout;
    /**
     * Passed back unchanged to requestToServer on every quantity change.
     */
    List<ResponseCatalogProducts> productsList;
    public AdapterOffersCheckboxList(Context context, List<ResponseCatalogOffers> list, AppCompatActivity appCompatActivity, ActivityCheckout activityCheckout,List<ResponseCatalogProducts> productsList) {
        this.context = context;
        this.list = list;
        this.appCompatActivity=appCompatActivity;
        this.activityCheckout=activityCheckout;
        this.productsList=productsList;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_offers, viewGroup, false);

        holder = new VideoInfoHolder(view);
        viewsnak=view;
        return holder;

    }


    @Override
    public void onBindViewHolder(final VideoInfoHolder holder,final int position) {
        final ResponseCatalogOffers photoGalleryMainGallery = list.get(position);
        holder.rp.setText("Offer price : Rs. "+photoGalleryMainGallery.get_fdp_amount());
        holder.title.setText(photoGalleryMainGallery.get_description());
        // Detaching the listener before setChecked stops the restore of a recycled row's state
        // from firing the listener of the offer the row showed before. Firing it would change that
        // offer and reset the quantity.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(photoGalleryMainGallery.isCheck());
        holder.add_quant.setVisibility(photoGalleryMainGallery.isCheck() ? View.VISIBLE : View.GONE);
        // A null quantity is shown as 0.
        holder.quan_value.setText(photoGalleryMainGallery.get_qty() != null ? photoGalleryMainGallery.get_qty() : "0");

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    photoGalleryMainGallery.setCheck(true);
                    holder.add_quant.setVisibility(View.VISIBLE);
                    // Checking resets only the displayed quantity to 0; the offer's stored qty is
                    // written later by plus or minus.
                    holder.quan_value.setText("0");

                }
                else
                {
                    photoGalleryMainGallery.setCheck(false);
                    holder.add_quant.setVisibility(View.GONE);
                }
            }
        });
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(photoGalleryMainGallery.isCheck())
                {
                  // Reads the current count from the label, treating empty text as 0.
                  String s=  holder.quan_value.getText().toString();
                    int c=0;
                    if(!s.isEmpty()) {
                        c = Integer.parseInt(s);
                    }
                    // The limit is parsed on each tap. With a limit of 3, a count of 2 becomes 3,
                    // while a count of 3 stays and no request is sent.
                    if( Integer.parseInt(photoGalleryMainGallery.get_new_member_qty())>c) {
                        c=c+i;
                        holder.quan_value.setText(c + "");
                        // The quantity is stored as the label's text, the same string just
                        // written.
                        list.get(position).set_qty(holder.quan_value.getText().toString());
                         // Every accepted step sends the whole product and offer lists, not just
                         // the changed offer.
                         activityCheckout.requestToServer(productsList,list);
                    }
                }
                else
                {
                Utils.showSnackBar(context,viewsnak,"Please select checkBox");
                }
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(photoGalleryMainGallery.isCheck())
                {
                    String s=  holder.quan_value.getText().toString();
                    int c=0;
                    if(!s.isEmpty()) {
                        c = Integer.parseInt(s);
                    }
                    // The floor is 0: a count of 1 becomes 0, while 0 stays put and sends nothing.
                    if(c>=1) {
                        c=c-i;
                        holder.quan_value.setText(c + "");
                        list.get(position).set_qty(holder.quan_value.getText().toString());
                        activityCheckout.requestToServer(productsList,list);}
                }
                else
                {
                    Utils.showSnackBar(context,viewsnak,"Please select checkBox");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        TextView title,rp,quan_value;

        CheckBox checkBox;
        RelativeLayout minus,plus;
        LinearLayout add_quant;
        public VideoInfoHolder(final View view)
        {
            super(view);
            rp=view.findViewById(R.id.offer_price);
            checkBox=view.findViewById(R.id.cb_offer);
            title=view.findViewById(R.id.offertxt);
            minus=view.findViewById(R.id.minus);
            quan_value=view.findViewById(R.id.quan_value);
            plus=view.findViewById(R.id.plus);
            add_quant=view.findViewById(R.id.add_quant);

        }
    }
    /**
     * Builds a non-cancelable confirmation dialog on the shared dialog field. It is sized to full
     * width with a transparent window background, so only the layout's own drawing shows.
     */
    void AlertDailogForError(final int posi){
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_dialog);
        ((TextView)dialog.findViewById(R.id.tv_successfully)).setText("Do you want remove this item?");
        final Button retry = (Button) dialog.findViewById(R.id.tv_retry);
        // Window sizing is applied after setContentView, on the dialog's window, so it overrides
        // the default dialog width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
