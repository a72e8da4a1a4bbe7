/*
 * Drives the download filter screen as a RecyclerView whose first row holds two nested lists: the
 * category names (DownloadFilterNameAdapter over all categories) and checkboxes for the first
 * category's filter data (DownloadFilterCheckBoxAdapter). Both nested adapters get the same two
 * inner RecyclerViews, the scroll view, this adapter and the category lists, so each can act on
 * the other's list. hitApi forwards to the checkbox adapter created while binding row 0, so it
 * works only after that bind.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantefen.ActivityDownloadFilter;
import com.lantefen.Model.SearchCatMain;
import com.lantefen.R;

import java.util.List;

public class DownloadFilterAdapter extends RecyclerView.Adapter<DownloadFilterAdapter.GenericViewHolder> {
    Context context;
    List<SearchCatMain> teamDatas;
    /**
     * Set only when row 0 is bound; null before that.
     */
    DownloadFilterCheckBoxAdapter downloadFilterCheckBoxAdapter;
    List<SearchCatMain> searchCatMains;
    /**
     * Together with holder, records only the most recent bind.
     */
    private int itemPos;
    GenericViewHolder holder;

    public DownloadFilterAdapter(Context context, List<SearchCatMain> teamDatas, List<SearchCatMain> searchCatMains) {
        this.context = context;
        this.teamDatas = teamDatas;
        this.searchCatMains = searchCatMains;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_download_filters_list, parent, false);
        return new GenericViewHolder(view);
    }

    public static class GenericViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        RecyclerView rv_checkbox, rv_name;
        ScrollView id_scrollview;
        LinearLayout ll_title, ll_search_by_product;

        public GenericViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            rv_checkbox = view.findViewById(R.id.rv_checkbox);
            id_scrollview= view.findViewById(R.id.id_scrollview);
            rv_name = view.findViewById(R.id.rv_name);
            ll_title = view.findViewById(R.id.ll_title);
            ll_search_by_product = view.findViewById(R.id.ll_search_by_product);
        }
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int itemPos) {
        this.itemPos=itemPos;
        final SearchCatMain teamData = teamDatas.get(itemPos);
        this.holder = holder;

        // Layout managers are set on every row, but adapters only on row 0, so the inner lists of
        // later rows stay empty.
        holder.rv_checkbox.setLayoutManager(new LinearLayoutManager(context));
        holder.rv_name.setLayoutManager(new LinearLayoutManager(context));

        holder.rv_name.setNestedScrollingEnabled(false);
        holder.rv_checkbox.setNestedScrollingEnabled(false);

        if (itemPos==0) {

            // Starts the checkbox list on the first category's filter data; the name adapter,
            // given the same lists, can switch it to another category.
            downloadFilterCheckBoxAdapter = new DownloadFilterCheckBoxAdapter(context, teamData.getFilter_data(), searchCatMains, this, teamDatas,holder.rv_name, holder.rv_checkbox, holder.id_scrollview);

            holder.rv_checkbox.setAdapter(downloadFilterCheckBoxAdapter);

            DownloadFilterNameAdapter downloadFilterNameAdapter = new DownloadFilterNameAdapter(context, teamDatas, holder.rv_checkbox, searchCatMains, this,holder.rv_name, holder.id_scrollview);
            holder.rv_name.setAdapter(downloadFilterNameAdapter);
        }

    }

    @Override
    public int getItemCount() {
        return teamDatas.size();
    }

    /**
     * Requires row 0 to have been bound; otherwise downloadFilterCheckBoxAdapter is null and this
     * call throws a NullPointerException.
     */
    public void hitApi(String name, String id, RelativeLayout rl_main, ActivityDownloadFilter activityDownloadFilter){
        downloadFilterCheckBoxAdapter.hitApi(name, id, rl_main, activityDownloadFilter);
    }
}
