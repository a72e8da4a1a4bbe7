/*
 * Shows the checkout cart as a list of rows and lets the user change or remove items. Each row
 * shows a product's price, name, size or option label, cart quantity and image. The row's plus and
 * minus open a quantity dialog that starts from the row's current count, and the delete icon opens
 * a confirmation dialog. Both dialogs change the shared list in place, save it to Prefs under
 * "cartListData", rebind every row and then pass the updated list and the offer list to
 * ActivityCheckout.requestToServer.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lantefen.ActivityCheckout;
import com.lantefen.Model.CataLog.ResponseCatalogOffers;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.R;
import com.lantefen.Utility.Prefs;

import java.util.List;

public class AdapterCheckOutList extends RecyclerView.Adapter<AdapterCheckOutList.VideoInfoHolder> {
    Context context;
    AppCompatActivity appCompatActivity;
    List<ResponseCatalogProducts> list;
    /**
     * Holds the view holder created most recently; binding works on the holder passed into
     * onBindViewHolder, not on this field.
     */
    VideoInfoHolder holder;
    /**
     * Both dialog methods share this field, and each call replaces it, so the button listeners
     * dismiss whichever dialog was created last.
     */
    Dialog dialog;
    /**
     * Step added or removed by one tap on the dialog's plus or minus; with 1, a count of 4 becomes
     * 5 or 3.
     */
    int i=1;
    Prefs prefs=new Prefs();
    ActivityCheckout activityCheckout;
    /**
     * Passed unchanged to requestToServer each time the cart list changes.
     */
    List<ResponseCatalogOffers> offerList;

    public AdapterCheckOutList(Context context, List<ResponseCatalogProducts> list, AppCompatActivity appCompatActivity, ActivityCheckout activityCheckout, List<ResponseCatalogOffers> offerList){
        this.context=context;
        this.list=list;
        this.appCompatActivity=appCompatActivity;
        this.activityCheckout=activityCheckout;
        this.offerList=offerList;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checkout_list, parent, false);
        holder = new VideoInfoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        // The model is read once here, but the click listeners below look the item up again
        // through list.get(position).
        final ResponseCatalogProducts model = list.get(position);

        holder.rp.setText("Rs. "+model.get_pro_fdp());
        holder.title.setText(model.get_pro_name());
        // Prefers the product's own quantity text and falls back to the selected option's name
        // when that text is null or empty.
        if(model.get_pro_quantity()!=null&&!model.get_pro_quantity().isEmpty())
            holder.quan.setText(model.get_pro_quantity());
        else
            holder.quan.setText(model.get_pro_option_data_name());
        // The click handlers read the quantity back from this view's text rather than from the
        // model.
        holder.edt_quant.setText(model.getCart_quantity());



        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count=holder.edt_quant.getText().toString();
                // An empty quantity counts as 0, so plus still opens the dialog starting at 0.
                int i;
                if (count.isEmpty())
                    i=0;
                else
                    i = Integer.parseInt(count);
                AlertDailogForError1(list.get(position), position, i);
            }
        });

        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count=holder.edt_quant.getText().toString();
                int i;
                if (count.isEmpty())
                    i=0;
                else
                    i = Integer.parseInt(count);
                // Minus does nothing at 0 or with empty text; at 1 or more it opens the same
                // dialog as plus, starting from the current count.
                if(i>=1)
                    AlertDailogForError1(list.get(position), position, i);
            }
        });

        // Loads the product image with a cross-fade and bypasses Glide's memory cache, so each
        // bind loads the image again.
        Glide.with(context).load(model.getImage()).crossFade().
                skipMemoryCache(true).into(holder.iv_album);

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDailogForError(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder  {
        ImageView iv_album,delete;
        TextView quan,rp,title;
        RelativeLayout plus,minus;
        TextView edt_quant;
        public VideoInfoHolder(View itemLayoutView) {
            super(itemLayoutView);
            iv_album = itemLayoutView.findViewById(R.id.iv_photo);
            delete = itemLayoutView.findViewById(R.id.delete);
            quan=itemLayoutView.findViewById(R.id.quantity);
            rp=itemLayoutView.findViewById(R.id.rp);
            title=itemLayoutView.findViewById(R.id.title);
            plus=itemLayoutView.findViewById(R.id.plus_layout);
            minus=itemLayoutView.findViewById(R.id.minus_layout);
            edt_quant=itemLayoutView.findViewById(R.id.edt_quant);
        }


    }

    /**
     * Asks for confirmation before removing the row at position; cancel only closes the dialog and
     * leaves the list as it is.
     */
    void AlertDailogForError(final int position) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_dialog);
        TextView tv_message = dialog.findViewById(R.id.tv_successfully);
        tv_message.setText("Do you want remove this item?");
        Button tv_retry = dialog.findViewById(R.id.tv_retry);
        Button tv_cancel = dialog.findViewById(R.id.tv_cancel);

        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Steps run in order: remove the item, save the shortened list, rebind the rows so
                // each listener gets its new position, then send the updated cart for server-side
                // recalculation.
                list.remove(position);
                prefs.setCartList("cartListData",list);
                notifyDataSetChanged();
                activityCheckout.requestToServer(list,offerList);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Stretches the dialog to full screen width with height fitted to its content; the
        // transparent background lets the layout's own shape show.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside touches do not close the dialog, so only its buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The parameter named list shadows the adapter's field, which is why the body reaches the
     * field through AdapterCheckOutList.this.list.
     */
    void AlertDailogForError1(final ResponseCatalogProducts list, final int position, final int quan) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_quantity);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        RelativeLayout plus=dialog.findViewById(R.id.plus);
        RelativeLayout minus=dialog.findViewById(R.id.minus);
        RelativeLayout ll=dialog.findViewById(R.id.rl_option);
        final TextView quan_value=dialog.findViewById(R.id.quan_value);
        // Starts the counter at the count read from the row, for example 3.
        quan_value.setText(""+quan);
        Button ok=dialog.findViewById(R.id.btn_ok);
        RecyclerView recyclerView=dialog.findViewById(R.id.recycler_view);
        // Hides the option list and option row so the popup shows only the counter and its
        // buttons.
        recyclerView.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);


        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int coun = Integer.parseInt(quan_value.getText().toString());
                coun=coun+AdapterCheckOutList.this.i;

                quan_value.setText(""+coun);
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int coun = Integer.parseInt(quan_value.getText().toString());

                // Lowers the count only if the result stays at least 1: 3 becomes 2, but 1 stays
                // 1, and a count that started at 0 stays 0.
                if (coun - AdapterCheckOutList.this.i >= 1)
                    coun=coun-AdapterCheckOutList.this.i;

                quan_value.setText("" + coun);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK saves the counter text as the item's cart quantity, then saves, rebinds and
                // requests in the same order as removal.
                AdapterCheckOutList.this.list.get(position).setCart_quantity(quan_value.getText().toString());
                prefs.setCartList("cartListData",AdapterCheckOutList.this.list);
                notifyDataSetChanged();
                activityCheckout.requestToServer(AdapterCheckOutList.this.list,offerList);
            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
