/*
 * Lists catalog products with price, currency, quantity text and image, and opens one of two
 * dialogs. Tapping a card opens the product URL in a WebView dialog. The add-to-cart button opens
 * a quantity dialog, prefilled from the cart saved in Prefs under "cartListData". Products with
 * more than one option get a nested AdapterQuantityList instead of the plus/minus counter. On OK,
 * the whole list is saved under "cartListData1" and the product goes to the host
 * ActivitySubCatalogMain through setProOption or setCartData, so the activity passed in must be
 * that class or the cast fails with ClassCastException.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.lantefen.ActivitySubCatalogMain;
import com.lantefen.Fragment.ActivitySubCatFragment;
import com.lantefen.Model.CataLog.ProOption;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.R;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

public class AdapterSubCatalogMainList extends RecyclerView.Adapter<AdapterSubCatalogMainList.VideoInfoHolder> {

    Context context;
    List<ResponseCatalogProducts> list;
    VideoInfoHolder holder;
    /**
     * Shared by both dialogs and replaced each time one opens. Every dismiss listener closes
     * whichever dialog this field holds at that moment.
     */
    Dialog dialog;
    /**
     * Step size for the plus and minus buttons of the quantity dialog.
     */
    int i=1;
    boolean isMatch;
    List<ProOption> mainList1;
    List<ProOption> mainList2;
    /**
     * Filled with the product's options when the multi-option dialog opens. The OK handler
     * declares a local of the same name that hides this field.
     */
    List<ProOption> mainList3;
    /**
     * Snapshot of the saved cart, reloaded from Prefs each time the quantity dialog opens. It
     * decides the prefilled quantities.
     */
    List<ResponseCatalogProducts> list1 = new ArrayList<>();
    Prefs prefs = new Prefs();
    AppCompatActivity appCompatActivity;
    SpinnerQuantityAdapter adapter1;
    ActivitySubCatFragment activitySubCatFragment;
    public  AdapterSubCatalogMainList(Context context, List<ResponseCatalogProducts> list, AppCompatActivity appCompatActivity,ActivitySubCatFragment activitySubCatFragment) {
        this.context = context;
        this.list = list;
        this.appCompatActivity = appCompatActivity;
        this.activitySubCatFragment = activitySubCatFragment;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subcat_list, parent, false);
        holder = new AdapterSubCatalogMainList.VideoInfoHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        final ResponseCatalogProducts item = list.get(position);
        holder.rp.setText(item.get_pro_fdp());
        holder.rp2.setText(item.get_currency());
        holder.title.setText(item.get_pro_name());
        holder.quan.setText(Html.fromHtml(item.get_pro_quantity()));
        holder.rp1.setText(item.get_pro_fmrp());
       // Compares the two price strings as text, ignoring case, so "100" and "100.00" count as
       // different. When they match, the relative layout is hidden. Otherwise it and linear_view
       // are shown.
       if (item.get_pro_fdp().equalsIgnoreCase(item.get_pro_fmrp())){
            holder.relative.setVisibility(View.GONE);
        }else {
           holder.relative.setVisibility(View.VISIBLE);
           holder.linear_view.setVisibility(View.VISIBLE);
       }

        // The listener keeps the bind-time position and reads list.get(position) only when
        // clicked, passing that product's options, the product and the position to the quantity
        // dialog.
        holder.btn_add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDailogForError1(list.get(position).get_pro_options(),list.get(position),position);
            }
        });

        // Only a non-null, non-empty image string starts a load. The progress bar is hidden on
        // both success and failure, and returning false lets Glide carry on with its default
        // handling of the result.
        if(item.getImage() != null && !item.getImage().isEmpty()) {
            Glide.with(context)
                            .load(item.getImage())
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    holder.pb.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    holder.pb.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                            .crossFade()
                            .into(holder.iv_album);

        } else {
            // Clears any pending load and the shown drawable, so a recycled row does not keep the
            // previous product's picture.
            Glide.clear(holder.iv_album);
            holder.iv_album.setImageDrawable(null);
        }

        holder.cv_kyc_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Products with an empty URL open nothing when the card is tapped.
                if (!list.get(position).get_pro_url().isEmpty()){
                    AlertDailogForError(list.get(position).get_pro_url());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        ImageView iv_album;
        ImageView add_to_cart;
        CardView cv_kyc_manager;
         TextView quan;
        TextView rp;
        TextView rp1;
        TextView rp2;
        LinearLayout linear_view;
        TextView title;
        RelativeLayout relative;
        ProgressBar pb;
        Button btn_add_to_cart;
        public VideoInfoHolder(View view) {
            super(view);
            iv_album = (ImageView) view.findViewById(R.id.iv_photo);
            add_to_cart = (ImageView) view.findViewById(R.id.add_to_cart);
            cv_kyc_manager = (CardView) view.findViewById(R.id.cv_kyc_manager);
            quan = (TextView) view.findViewById(R.id.quan);
            rp = (TextView) view.findViewById(R.id.rp);
            rp1 = (TextView) view.findViewById(R.id.rp1);
            rp2 = (TextView) view.findViewById(R.id.rp2);
            linear_view = (LinearLayout) view.findViewById(R.id.linear_view);
            title = (TextView) view.findViewById(R.id.title);
            relative = (RelativeLayout) view.findViewById(R.id.relative);
            pb = (ProgressBar) view.findViewById(R.id.pb);
            btn_add_to_cart = (Button) view.findViewById(R.id.btn_add_to_cart);
        }
    }

    // ---------------------------will show product details url-----------------------------------
    void AlertDailogForError(String pro_url) {
        // Builds a title-less dialog from web_view_catalog and stores it in the shared dialog
        // field, which the ff tap listener dismisses.
        dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.web_view_catalog);
        RelativeLayout ff = (RelativeLayout) dialog.findViewById(R.id.ff);

        ff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        WebView mywebview = (WebView) dialog.findViewById(R.id.web_view);
        // JavaScript and DOM storage are enabled and a WebChromeClient is set, so the product page
        // can run scripts and use local storage inside the dialog.
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setDomStorageEnabled(true);
        mywebview.setWebChromeClient(new WebChromeClient());
        mywebview.loadUrl(pro_url);



        dialog.getWindow();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Cancelable, so back or an outside tap also closes this dialog, unlike the quantity
        // dialog.
        dialog.setCancelable(true);

        dialog.show();


    }

    //-------------------will show plus minus quantity---------------------------------------------
    void AlertDailogForError1(final List<ProOption> pro_options,final ResponseCatalogProducts responseCatalogProducts,final int position) {
        // Builds the quantity dialog. It loads the saved cart, wires the plus, minus, cancel and
        // OK buttons, then picks either the option list or the single counter depending on the
        // option count before showing the dialog.
        dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_quantity);

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

        RelativeLayout plus = (RelativeLayout) dialog.findViewById(R.id.plus);
        RelativeLayout minus = (RelativeLayout) dialog.findViewById(R.id.minus);

        TextView quan_text = (TextView) dialog.findViewById(R.id.quan_text);
        final TextView quan_value = (TextView) dialog.findViewById(R.id.quan_value);
        list1 = prefs.getCartList(context,"cartListData");
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

        LinearLayout add_quant = (LinearLayout) dialog.findViewById(R.id.add_quant);
        RelativeLayout rl_option = (RelativeLayout) dialog.findViewById(R.id.rl_option);
        RecyclerView recycler_view = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Parses the current counter text and adds the step of 1, so "3" becomes "4".
                 int a = Integer.parseInt(quan_value.getText().toString())+i;
                    quan_value.setText(a+"");

            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracts the step but never goes below zero: "2" becomes "1" and "0" stays "0".
                int a = Math.max(0, Integer.parseInt(quan_value.getText().toString())-i);
                quan_value.setText(a+"");

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed first. The counter text is then stored on the list item
                // and the whole adapter list is saved under "cartListData1" before the host
                // activity is called.
                dialog.dismiss();
                list.get(position).setCart_quantity_show(quan_value.getText().toString());
                prefs.setCartList1("cartListData1",list);
                List<ProOption> mainList3 = new ArrayList<>();
                // The new ArrayList is thrown away at once and replaced by the option list saved
                // under "ProOptionList".
                mainList3 = prefs.getProOptionList(context,"ProOptionList");

                ActivitySubCatalogMain activitySubCatalogMain =(ActivitySubCatalogMain)appCompatActivity;

                // Multi-option products call setProOption with the saved options attached when
                // that list is non-empty, and otherwise call setCartData unchanged. Products with
                // one option or none copy the counter value into cart_quantity and call
                // setCartData.
                if (pro_options!= null && pro_options.size()>1){
                    if (mainList3!=null && mainList3.size()>0){
                        responseCatalogProducts.set_cuto_pro_options(mainList3);
                        activitySubCatalogMain.setProOption(responseCatalogProducts);

                    }
                    else {
                        activitySubCatalogMain.setCartData(responseCatalogProducts);
                    }
                }else {
                    responseCatalogProducts.setCart_quantity(quan_value.getText().toString());
                    activitySubCatalogMain.setCartData(responseCatalogProducts);
                }

            }
        });

        // More than one option hides the plus/minus counter and shows the option list. One option
        // or none uses the counter instead.
        if (pro_options != null && pro_options.size()>1){
                add_quant.setVisibility(View.GONE);
                quan_text.setVisibility(View.GONE);
                rl_option.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.VISIBLE);
                 mainList1 = new ArrayList<>();
            mainList3 = new ArrayList<>();
            if (list1!= null && list1.size()>0){
                if (mainList1.size()>0) {
                    mainList1.clear();
                }
                // Uses the option objects returned by get_pro_options(), so the saved quantities
                // below are written onto those options directly.
                mainList3 = responseCatalogProducts.get_pro_options();
                for (int i=0;i<mainList3.size();i++){
                    for (int j=0;j<list1.size();j++){
                        // Option ids are matched against saved cart entries, ignoring case. Option
                        // "A7" and an entry with option id "a7" and quantity "2" give that option
                        // custquantity "2". If several entries match, the last one wins.
                        if (responseCatalogProducts.get_pro_options().get(i).getId().equalsIgnoreCase(list1.get(j).get_pro_option_data_Id())){
                            mainList3.get(i).setCustquantity(list1.get(j).get_pro_option_data_quantity());
                        }
                    }
                }
                recycler_view.setAdapter(new AdapterQuantityList(context,mainList3,responseCatalogProducts));
            }

            else {
                // With an empty or missing cart, the options are shown as they came with the
                // product, with no saved quantities applied.
                recycler_view.setAdapter(new AdapterQuantityList(context,pro_options,responseCatalogProducts));
            }


        }
        else {
            recycler_view.setVisibility(View.GONE);
            add_quant.setVisibility(View.VISIBLE);
            quan_text.setVisibility(View.VISIBLE);
            rl_option.setVisibility(View.GONE);
            if (list1!= null && list1.size()>0){
                for (int i=0;i<list1.size();i++){
                    // Scans the cart for the same product id and stops at the first match. Misses
                    // write "0" as they go, so the counter ends at "0" unless a match is found.
                    // With cart [p2, p5] and product p5, it first writes "0", then p5's quantity.
                    if (responseCatalogProducts.get_pro_id().equalsIgnoreCase(list1.get(i).get_pro_id())){
                        quan_value.setText(list1.get(i).getCart_quantity());
                        break;
                    }else {
                        quan_value.setText("0");
                    }
                }
            }else {
                quan_value.setText("0");
            }

        }



        // Stretches the dialog to full width and wraps its height to the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Not cancelable, so back does not close it and only Cancel or OK dismisses it.
        dialog.setCancelable(false);

        dialog.show();


    }



}
