/*
 * RecyclerView adapter for a download-filter screen that works in one of two modes: a flat list of
 * SearchCat checkboxes when teamDatas is non-empty, otherwise a list of SearchCatMain groups whose
 * rows expand into a nested DownloadFilterCheckBoxNewAdapter of product checkboxes. Every toggle
 * writes "1" or "0" into the shared model objects, recounts the checked entries into
 * datasName.get(Constraints.totalCount) and replaces rv_name's adapter with a new
 * DownloadFilterNameAdapter so the side list shows the new count. updateData swaps a fresh
 * grouped-mode instance onto rv_checkbox. hitApi turns every checked id into comma-separated
 * strings in Constraints and finishes the activity.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantefen.ActivityDownloadFilter;
import com.lantefen.Model.SearchCat;
import com.lantefen.Model.SearchCatMain;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DownloadFilterCheckBoxAdapter extends RecyclerView.Adapter<DownloadFilterCheckBoxAdapter.GenericViewHolder> {

    /**
     * Flat-mode rows; when null or empty the adapter binds searchProductlist groups instead.
     */
    List<SearchCat> teamDatas;
    /**
     * Only assigned by updateData.
     */
    List<SearchCat> teamDatasData = new ArrayList<>();
    /**
     * Grouped-mode rows, each holding its own product list; the same objects are handed to the
     * nested and name adapters, so flag changes made there are visible here.
     */
    List<SearchCatMain> searchProductlist;
    List<SearchCatMain> datasName;
    /**
     * Positions of groups that had at least one checked product when bound or that were passed to
     * updateData, kept free of duplicates so the bind loop near the end matches each position
     * once.
     */
    List<Integer> list = new ArrayList<>();
    RecyclerView rv_name, rv_checkbox;
    ScrollView scrollView;
    /**
     * Position last passed to updateData.
     */
    int itempos;
    DownloadFilterAdapter downloadFilterAdapter;
    /**
     * Holds whichever holder was bound most recently.
     */
    GenericViewHolder holder;
    /**
     * When true, the next group-checkbox change only shows the nested list and clears the flag
     * instead of toggling the group.
     */
    boolean isUpdate;
    int j_plus = 0;
    /**
     * Running count of checked items shared by all rows. Flat mode recomputes it whenever a
     * checked row binds and then moves it by one per toggle; grouped mode adds to it on every bind
     * without resetting it.
     */
    int total = 0;
    Prefs prefs=new Prefs();
    /**
     * Position of the group whose checkbox last changed, used to choose the scroll direction.
     */
    int itemposition = 0;
    Context context;
    public DownloadFilterCheckBoxAdapter(Context context, List<SearchCat> teamDatas, List<SearchCatMain> searchProductlist, DownloadFilterAdapter downloadFilterAdapter, List<SearchCatMain> datasName, RecyclerView rv_name, RecyclerView rv_checkbox, ScrollView scrollView) {
        this.context = context;
        this.teamDatas = teamDatas;
        this.searchProductlist = searchProductlist;
        this.downloadFilterAdapter = downloadFilterAdapter;
        this.datasName = datasName;
        this.rv_name = rv_name;
        this.rv_checkbox = rv_checkbox;
        this.scrollView = scrollView;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_checkbox, parent, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GenericViewHolder holder, final int position) {
        // In flat mode the flag is not toggled here; it is checked afterwards against the model
        // flag.
        this.holder = holder;
        if(teamDatas!=null && teamDatas.size()>0) {
            holder.img_down.setVisibility(View.GONE);

            SearchCat teamData = teamDatas.get(position);
            holder.tv_title.setText("" + teamData.getName());

            // Detach the old listener first: a recycled holder still carries the previous row's
            // listener, and the setChecked calls below would otherwise fire it against the wrong
            // position.
            holder.cb_category.setOnCheckedChangeListener(null);
            // Flags are strings, and only "1" (in any case) counts as checked.
            if (teamDatas.get(position).getChecked().equalsIgnoreCase("1")) {
                holder.cb_category.setChecked(true);
                total = 0;
                // Count every checked row, not just this one; for flags "1","0","1" total becomes
                // 2, the starting value that toggles then move up or down.
                for (int i = 0; i < teamDatas.size(); i++) {
                    if (teamDatas.get(i).getChecked().equalsIgnoreCase("1")) {
                        total = total + 1;
                    }
                }

            } else {
                holder.cb_category.setChecked(false);
            }

            holder.cb_category.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // The direction comes from the model flag rather than isChecked; setChecked on
                    // a CompoundButton fires the listener only when the state really changes, so
                    // the setChecked calls here that match the box's new state do nothing extra.
                    if (teamDatas.get(position).getChecked().equalsIgnoreCase("1")) {

                        teamDatas.get(position).setChecked("0");
                        holder.cb_category.setChecked(false);

                        // The count is zeroed and then set again at 105 to the decremented total.
                        datasName.get(Constraints.totalCount).setTotal_Count(0);
                        total = total - 1;
                        // Mirror the flag into datasName's filter data at the same index, because
                        // hitApi builds the sector id string from that copy, not from teamDatas.
                        datasName.get(Constraints.totalCount).getFilter_data().get(position).setChecked("0");
                        datasName.get(Constraints.totalCount).setTotal_Count(total);


                        // A new name adapter is built, not notified, so rv_name redraws with the
                        // updated Total_Count.
                        DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, datasName, rv_checkbox, searchProductlist, downloadFilterAdapter, rv_name, scrollView);
                        rv_name.setAdapter(downloadFilterNameAdapter);


                    } else {
                        datasName.get(Constraints.totalCount).setTotal_Count(0);
                        teamDatas.get(position).setChecked("1");
                        holder.cb_category.setChecked(true);
                        total = total + 1;
                        datasName.get(Constraints.totalCount).getFilter_data().get(position).setChecked("1");


                        datasName.get(Constraints.totalCount).setTotal_Count(total);

                        DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, datasName, rv_checkbox, searchProductlist, downloadFilterAdapter, rv_name, scrollView);
                        rv_name.setAdapter(downloadFilterNameAdapter);

                    }

                }
            });


        }else if(searchProductlist!=null && searchProductlist.size()>0) {
            // The arrow shows only in grouped mode, where a row can expand.
            holder.img_down.setVisibility(View.VISIBLE);

            SearchCatMain teamData = searchProductlist.get(position);
            holder.tv_title.setText("" + teamData.getName());

            // Each group row gets its own layout manager for its nested product list.
            holder.rv_checbox.setLayoutManager(new LinearLayoutManager(context));

            // With nested scrolling off, the outer ScrollView handles all scrolling and the nested
            // list lays out at full height.
            holder.rv_checbox.setNestedScrollingEnabled(false);


            holder.cb_category.setOnCheckedChangeListener(null);
            // Normalize the group flag so anything other than "1" is stored as "0".
            if (searchProductlist.get(position).getChecked().equalsIgnoreCase("1")) {
                searchProductlist.get(position).setChecked("1");
                holder.cb_category.setChecked(true);
            } else {
                holder.cb_category.setChecked(false);
                searchProductlist.get(position).setChecked("0");
            }

            // Record this position once for each checked product: a group with three checked
            // products adds it three times, and the HashSet below collapses them.
            for (int j = 0; j < teamData.getProducts().size(); j++) {

                if (teamData.getProducts().get(j).getChecked().equalsIgnoreCase("1")) {
                    list.add(position);
                    total++;
                }
            }
            // Because total carries over from earlier binds, this reset to zero runs only while no
            // bound group so far has had a checked product.
            if (total == 0) {

                datasName.get(Constraints.totalCount).setTotal_Count(0);

                DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, datasName, rv_checkbox, searchProductlist, downloadFilterAdapter, rv_name, scrollView);
                rv_name.setAdapter(downloadFilterNameAdapter);
            }

            // remove duplicate positions
            HashSet<Integer> hashSet = new HashSet<Integer>(list);
            if (list.size() > 0) {
                list.clear();
            }
            list.addAll(hashSet);


            holder.cb_category.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Captured before the branches so the scroll decision below uses this row's
                    // position.
                    itemposition = position;
                    if (isUpdate) {
                        isUpdate = false;
                        holder.rv_checbox.setVisibility(View.VISIBLE);
                    } else {


                        // Group already checked: uncheck it and clear every product in it, so the
                        // nested list shows them all unchecked.
                        if (searchProductlist.get(position).getChecked().equalsIgnoreCase("1")) {
                            holder.rv_checbox.setVisibility(View.VISIBLE);
                            searchProductlist.get(position).setChecked("0");
                            holder.cb_category.setChecked(false);
                            List<SearchCat> commentDatas = new ArrayList<>();

                            commentDatas = searchProductlist.get(position).getProducts();
                            for (int j = 0; j < commentDatas.size(); j++) {
                                commentDatas.get(j).setChecked("0");
                            }
                            int total = 0;
                            // Recount across all groups, not just this one; with groups of 2 and 1
                            // checked products, clearing the first leaves total at 1.
                            for (int i = 0; i < searchProductlist.size(); i++) {
                                for (int j = 0; j < searchProductlist.get(i).getProducts().size(); j++) {
                                    if (searchProductlist.get(i).getProducts().get(j).getChecked().equalsIgnoreCase("1")) {
                                        total = total + 1;
                                    }
                                }
                            }
                            datasName.get(Constraints.totalCount).setTotal_Count(total);

                            DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, datasName, rv_checkbox, searchProductlist, downloadFilterAdapter, rv_name, scrollView);
                            rv_name.setAdapter(downloadFilterNameAdapter);


                            // The "0" argument matches the cleared state just written to the
                            // products.
                            DownloadFilterCheckBoxNewAdapter stContactListAdapter = new DownloadFilterCheckBoxNewAdapter(context, commentDatas, null, "0", position, DownloadFilterCheckBoxAdapter.this, datasName, rv_name, rv_name, downloadFilterAdapter, searchProductlist);
                            holder.rv_checbox.setAdapter(stContactListAdapter);

                        } else {
                            // Group not checked: check it, mark it expanded through isClick, and
                            // check every product it holds.
                            holder.rv_checbox.setVisibility(View.VISIBLE);
                            holder.cb_category.setChecked(true);
                            searchProductlist.get(position).setChecked("1");
                            searchProductlist.get(position).setIsClick("1");
                            List<SearchCat> commentDatas = new ArrayList<>();

                            commentDatas = searchProductlist.get(position).getProducts();
                            for (int j = 0; j < commentDatas.size(); j++) {
                                commentDatas.get(j).setChecked("1");
                            }
                            int total = 0;
                            for (int i = 0; i < searchProductlist.size(); i++) {
                                for (int j = 0; j < searchProductlist.get(i).getProducts().size(); j++) {
                                    if (searchProductlist.get(i).getProducts().get(j).getChecked().equalsIgnoreCase("1")) {
                                        total = total + 1;
                                    }
                                }
                            }
                            datasName.get(Constraints.totalCount).setTotal_Count(total);

                            DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, datasName, rv_checkbox, searchProductlist, downloadFilterAdapter, rv_name, scrollView);
                            rv_name.setAdapter(downloadFilterNameAdapter);


                            DownloadFilterCheckBoxNewAdapter stContactListAdapter = new DownloadFilterCheckBoxNewAdapter(context, commentDatas, null, "1", position, DownloadFilterCheckBoxAdapter.this, datasName, rv_name, rv_checkbox, downloadFilterAdapter, searchProductlist);
                            holder.rv_checbox.setAdapter(stContactListAdapter);

                        }
                    }

                    // Moves the outer filter list to its last group after the change.
                    rv_checkbox.scrollToPosition(searchProductlist.size() - 1);


                    // Rows after the third scroll the ScrollView to the bottom and earlier rows
                    // scroll it to the top, so the expanded group stays in view.
                    if (itemposition > 2) {

                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    } else {

                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                }
            });


            // A tap on the row itself expands or collapses the group, using isClick "1" to mean
            // expanded.
            holder.rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (searchProductlist.get(position).getIsClick() != null && searchProductlist.get(position).getIsClick().equalsIgnoreCase("1")) {
                        searchProductlist.get(position).setIsClick("0");
                        // If the box was checked, this fires the checkbox listener above, which
                        // (unless isUpdate is set) clears all of this group's products before the
                        // recount that follows.
                        holder.cb_category.setChecked(false);
                        holder.rv_checbox.setVisibility(View.GONE);


                        int total = 0;
                        for (int i = 0; i < searchProductlist.size(); i++) {
                            for (int j = 0; j < searchProductlist.get(i).getProducts().size(); j++) {
                                if (searchProductlist.get(i).getProducts().get(j).getChecked().equalsIgnoreCase("1")) {
                                    total = total + 1;
                                }
                            }
                        }
                        datasName.get(Constraints.totalCount).setTotal_Count(total);


                        DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, datasName, rv_checkbox, searchProductlist, downloadFilterAdapter, rv_name, scrollView);
                        rv_name.setAdapter(downloadFilterNameAdapter);

                    } else {
                        // Expanding resets the group and all its products to unchecked before the
                        // nested list is shown.
                        searchProductlist.get(position).setChecked("0");
                        searchProductlist.get(position).setIsClick("1");
                        holder.rv_checbox.setVisibility(View.VISIBLE);
                        List<SearchCat> commentDatas = new ArrayList<>();

                        commentDatas = searchProductlist.get(position).getProducts();
                        for (int j = 0; j < commentDatas.size(); j++) {
                            commentDatas.get(j).setChecked("0");
                        }


                        DownloadFilterCheckBoxNewAdapter stContactListAdapter = new DownloadFilterCheckBoxNewAdapter(context, commentDatas, null, "0", position, DownloadFilterCheckBoxAdapter.this, datasName, rv_name, rv_name, downloadFilterAdapter, searchProductlist);
                        holder.rv_checbox.setAdapter(stContactListAdapter);


                        DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, datasName, rv_checkbox, searchProductlist, downloadFilterAdapter, rv_name, scrollView);
                        rv_name.setAdapter(downloadFilterNameAdapter);

                    }

                    // Same scroll rule as the checkbox listener, here based on the bound position.
                    if (position > 2) {

                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    } else {

                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }

                }
            });
            // Groups that already have checked products get their nested list attached at bind
            // time, showing the products' current flags, and the name list count is refreshed.
            for (int i = 0; i < list.size(); i++) {

                if (list.get(i) == position) {

                    DownloadFilterCheckBoxNewAdapter stContactListAdapter = new DownloadFilterCheckBoxNewAdapter(context, searchProductlist.get(position).getProducts(), null, "0", position, DownloadFilterCheckBoxAdapter.this, datasName, rv_name, rv_name, downloadFilterAdapter, searchProductlist);
                    holder.rv_checbox.setAdapter(stContactListAdapter);


                    int total = 0;
                    for (int j = 0; j < searchProductlist.size(); j++) {
                        for (int k = 0; k < searchProductlist.get(j).getProducts().size(); k++) {
                            if (searchProductlist.get(j).getProducts().get(k).getChecked().equalsIgnoreCase("1")) {
                                total = total + 1;
                            }
                        }
                    }
                    datasName.get(Constraints.totalCount).setTotal_Count(total);

                    DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, datasName, rv_checkbox, searchProductlist, downloadFilterAdapter, rv_name, scrollView);
                    rv_name.setAdapter(downloadFilterNameAdapter);

                    // list holds no duplicates, so a position can match at most once.
                    break;
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // Same mode choice as onBindViewHolder: the flat list wins whenever it is non-null and
        // non-empty.
        if(teamDatas!=null && teamDatas.size() > 0) {
            return teamDatas.size();
        }else{
            return searchProductlist.size();
        }
    }

    /**
     * Caches the row views; rv_checbox is the nested product list that group rows fill.
     */
    public static class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        CheckBox cb_category;
        ImageView img_down;
        RelativeLayout rl_layout;
        RecyclerView rv_checbox;

        public GenericViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.designation);

            cb_category = (CheckBox) itemView.findViewById(R.id.cb_category);
            rv_checbox = (RecyclerView) itemView.findViewById(R.id.rv_checbox);
            img_down = (ImageView) itemView.findViewById(R.id.img_down);
            rl_layout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);


        }

    }

    /**
     * Replaces rv_checkbox's adapter with a new grouped-mode instance after setting the given
     * group's flag from click ("1" checks it, anything else unchecks it).
     */
    public void updateData(int position, boolean isUpdate, List<SearchCat> teamDatas, String click, List<SearchCatMain> searchProductlist) {


        // An empty incoming list leaves the current one in place. A non-empty one is copied into a
        // new ArrayList, which holds the same SearchCatMain objects, so flag writes still reach
        // the shared models.
        if (searchProductlist.size() > 0) {
            this.searchProductlist = new ArrayList<>();
            this.searchProductlist.addAll(searchProductlist);
        }
        // These values stay on this instance; the instance built at the end starts with its own
        // empty list, false isUpdate and zero total.
        this.isUpdate = isUpdate;
        this.teamDatasData = teamDatas;
        this.itempos = position;

        // Add the position, then rebuild list through a HashSet so it appears only once.
        list.add(position);
        HashSet<Integer> hashSet = new HashSet<Integer>(list);
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(hashSet);


        if (this.searchProductlist != null) {
            if (click.equalsIgnoreCase("1")) {

                this.searchProductlist.get(position).setChecked("1");
            } else {
                this.searchProductlist.get(position).setChecked("0");
            }
        }


        // Passing null for teamDatas forces the new adapter into grouped mode.
        DownloadFilterCheckBoxAdapter homeProductAdapter = new DownloadFilterCheckBoxAdapter(context, null, this.searchProductlist, downloadFilterAdapter, datasName, rv_name, rv_checkbox,scrollView);
        rv_checkbox.setAdapter(homeProductAdapter);


    }

    /**
     * Only datasName, searchProductlist and activityDownloadFilter are read here.
     */
    public void hitApi(String value, String count, RelativeLayout rv_clear, ActivityDownloadFilter activityDownloadFilter) {
        String sectorId = "";
        String productId = "";

        // Join the ids of every checked filter entry across all datasName groups, skipping groups
        // with no filter data; checked ids 4 and 9 give "4,9", and nothing checked gives an empty
        // string.
        for (int i = 0; i < datasName.size(); i++) {
            if (datasName.get(i).getFilter_data() != null) {
                for (int j = 0; j < datasName.get(i).getFilter_data().size(); j++) {
                    if (datasName.get(i).getFilter_data().get(j).getChecked().equalsIgnoreCase("1")) {
                        if (sectorId.isEmpty()) {
                            sectorId = sectorId + datasName.get(i).getFilter_data().get(j).getId();
                        } else {
                            sectorId = sectorId + "," + datasName.get(i).getFilter_data().get(j).getId();
                        }

                    }
                }
            }
        }


        // Same joining rule for every checked product across all groups.
        for (int i = 0; i < searchProductlist.size(); i++) {
            for (int j = 0; j < searchProductlist.get(i).getProducts().size(); j++) {
                if (searchProductlist.get(i).getProducts().get(j).getChecked().equalsIgnoreCase("1")) {
                    if (productId.isEmpty()) {
                        productId = productId + searchProductlist.get(i).getProducts().get(j).getId();
                    } else {
                        productId = productId + "," + searchProductlist.get(i).getProducts().get(j).getId();
                    }

                }
            }
        }


        // The result is stored in static fields of Constraints, and the activity is then finished.
        Constraints.isApplyFilter = true;
        Constraints.dataSearchFilters = sectorId;
        Constraints.dataSearchProduct = productId;
        activityDownloadFilter.finish();


    }

    /**
     * Shows message in a one-button popup built from add_new_popup; only the OK button closes it.
     */
    void AlertDailogForError(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_alert);
        tv_alert.setText(message);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Full width and wrapped height; the gravity and x offset of -500 then place the window
        // relative to the right edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.CENTER;
        wmlp.x = -500;
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key and outside touches do not dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

}
