/*
 * Shows one row per filter option in teamDatas as a titled check box, keeping each option's
 * "1"/"0" checked string in step with the matching product in productlist and reporting every
 * toggle to the parent DownloadFilterCheckBoxAdapter through updateData. Binding copies the stored
 * string onto the box before a listener is attached. The listener then flips both lists and tells
 * the parent whether every option is now checked ("1") or not ("0"). itemPos picks the productlist
 * entry this row set belongs to, so that entry's products must be in the same order as teamDatas.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lantefen.Model.SearchCat;
import com.lantefen.Model.SearchCatMain;
import com.lantefen.R;

import java.util.List;

public class DownloadFilterCheckBoxNewAdapter extends RecyclerView.Adapter<DownloadFilterCheckBoxNewAdapter.GenericViewHolder> {

    Context context;
    List<SearchCat> teamDatas;
    List<SearchCatMain> searchProductlist;
    String isfromcheckbox;
    boolean isFirstTime;
    DownloadFilterCheckBoxAdapter downloadFilterCheckBoxAdapter;
    List<SearchCatMain> datasName;
    RecyclerView rv_name;
    RecyclerView rl_checbox;
    DownloadFilterAdapter downloadFilterAdapter;
    List<SearchCatMain> productlist;
    int itemPos = 0;
    int total = 0;

    /**
     * The lists are held by reference, so toggles made here write straight into the caller's
     * objects. itemPos selects the productlist entry whose products mirror teamDatas.
     */
    public DownloadFilterCheckBoxNewAdapter(Context context,
                                            List<SearchCat> teamDatas,
                                            List<SearchCatMain> searchProductlist,
                                            String isfromcheckbox,
                                            int itemPos,
                                            DownloadFilterCheckBoxAdapter downloadFilterCheckBoxAdapter,
                                            List<SearchCatMain> datasName,
                                            RecyclerView rv_name,
                                            RecyclerView rl_checbox,
                                            DownloadFilterAdapter downloadFilterAdapter,
                                            List<SearchCatMain> productlist) {
        this.context = context;
        this.teamDatas = teamDatas;
        this.searchProductlist = searchProductlist;
        this.isfromcheckbox = isfromcheckbox;
        this.itemPos = itemPos;
        this.downloadFilterCheckBoxAdapter = downloadFilterCheckBoxAdapter;
        this.datasName = datasName;
        this.rv_name = rv_name;
        this.rl_checbox = rl_checbox;
        this.downloadFilterAdapter = downloadFilterAdapter;
        this.productlist = productlist;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_checkbox_new, parent, false);
        GenericViewHolder viewHolder = new GenericViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        final SearchCat member_data = teamDatas.get(position);
        holder.tv_title.setText("" + member_data.getName());
        // A recycled holder still carries the listener of its previous row. Clearing it first
        // keeps the setChecked below from firing that listener and flipping another row's data.
        holder.cb_category.setOnCheckedChangeListener(null);
        if(teamDatas.get(position).getChecked().equalsIgnoreCase("1")) {
            holder.cb_category.setChecked(true);
        }
        else {
            holder.cb_category.setChecked(false);
        }
        holder.cb_category.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored string, not isChecked, decides the direction: "1" means the user has
                // just unchecked the box. Setting the box to the state it already has fires no
                // further change, so the listener does not run again.
                if(teamDatas.get(position).getChecked().equalsIgnoreCase("1")) {
                    teamDatas.get(position).setChecked("0");
                    holder.cb_category.setChecked(false);
                    // position indexes the product inside productlist.get(itemPos), so both lists
                    // must line up or a different product's flag is changed.
                    productlist.get(itemPos).getProducts().get(position).setChecked("0");

                    downloadFilterCheckBoxAdapter.updateData(itemPos,true,teamDatas,"0",productlist);
                }
                else {
                    holder.cb_category.setChecked(true);
                    teamDatas.get(position).setChecked("1");
                    productlist.get(itemPos).getProducts().get(position).setChecked("1");

                    // Each checked option sends "1" until the first unchecked one sends "0" and
                    // stops, so the flag in the last call tells whether all options are checked.
                    // Example: states 0,1,0 after checking index 1 give one call with "0" at i=0;
                    // states 1,1,1 give three calls, each with "1".
                    for(int i=0;i<teamDatas.size();i++) {

                        if(!teamDatas.get(i).getChecked().equalsIgnoreCase("1")) {
                            downloadFilterCheckBoxAdapter.updateData(itemPos,true,teamDatas,"0",productlist);
                            break;
                        }else{
                            downloadFilterCheckBoxAdapter.updateData(itemPos,true,teamDatas,"1",productlist);
                        }
                    }
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return teamDatas.size();
    }


    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        CheckBox cb_category;

        public GenericViewHolder(View tv) {
            super(tv);
            tv_title = (TextView) tv.findViewById(R.id.designation);
            cb_category = (CheckBox) tv.findViewById(R.id.cb_category);
        }
    }
}
