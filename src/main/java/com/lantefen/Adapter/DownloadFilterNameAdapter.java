/*
 * Lists the top-level filter groups in teamDatas with their total counts and lets the user pick
 * one. The picked group's options are then shown in rv_checkbox by a new
 * DownloadFilterCheckBoxAdapter. Which row is highlighted is kept in the static
 * Constraints.totalCount, so it is shared with any other code that reads that field and it
 * survives rebinding and recycling. A click writes that index and calls notifyDataSetChanged. Each
 * rebind then paints the selected row white and bold, and every other row gray and normal.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantefen.Model.SearchCatMain;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.ArrayList;
import java.util.List;

public class DownloadFilterNameAdapter extends RecyclerView.Adapter<DownloadFilterNameAdapter.GenericViewHolder> {

    Context context;
    List<SearchCatMain> teamDatas;
    List<SearchCatMain> searchCatMains;
    RecyclerView rv_checkbox;
    DownloadFilterAdapter downloadFilterAdapter;
    RecyclerView rv_name;
    private int itemPos;
    ScrollView id_scrollview;

    public DownloadFilterNameAdapter(Context context,
                                     List<SearchCatMain> teamDatas,
                                     RecyclerView rv_checkbox,
                                     List<SearchCatMain> searchCatMains,
                                     DownloadFilterAdapter downloadFilterAdapter,
                                     RecyclerView rv_name,
                                     ScrollView id_scrollview) {
        this.context = context;
        this.teamDatas = teamDatas;
        this.rv_checkbox = rv_checkbox;
        this.searchCatMains = searchCatMains;
        this.downloadFilterAdapter = downloadFilterAdapter;
        this.rv_name = rv_name;
        this.id_scrollview = id_scrollview;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter_name, parent, false);
        GenericViewHolder viewHolder = new GenericViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final GenericViewHolder holder, final int position) {
        itemPos = position;

        final SearchCatMain member_data = teamDatas.get(position);
        holder.tv_title.setText("" + member_data.getName());
        holder.tv_count.setText("(" + member_data.getTotal_Count()+")");

        holder.rl_filters_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the clicked group with isColor "1". Nothing here resets the flag, so
                // groups clicked earlier keep their "1".
                teamDatas.get(position).setIsColor("1");
                // The copy, clear and re-add leaves teamDatas holding the same items in the same
                // order. Only the notifyDataSetChanged call that follows changes what is shown.
                List<SearchCatMain> filterList = new ArrayList<>();
                filterList.addAll(teamDatas);
                teamDatas.clear();
                teamDatas.addAll(filterList);
                notifyDataSetChanged();
                // This styling shows the choice at once. The rebind that notifyDataSetChanged
                // schedules runs after this handler returns, so it reads the
                // Constraints.totalCount set next and applies the same look.
                holder.rl_filters_name.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_title.setTypeface(holder.tv_title.getTypeface(), Typeface.BOLD);
                Constraints.totalCount = position;

                // The "Search By Product" group passes null in place of filter data, while every
                // other group passes its own getFilter_data list. In either case the new adapter
                // replaces whatever rv_checkbox showed before.
                if(member_data.getName().equalsIgnoreCase("Search By Product")) {
                    DownloadFilterCheckBoxAdapter downloadFilterCheckBoxAdapter = new DownloadFilterCheckBoxAdapter(context,
                            null, searchCatMains, downloadFilterAdapter, teamDatas,
                            rv_name, rv_checkbox,id_scrollview);
                    rv_checkbox.setAdapter(downloadFilterCheckBoxAdapter);
                }
                else{
                    DownloadFilterCheckBoxAdapter downloadFilterCheckBoxAdapter = new DownloadFilterCheckBoxAdapter(context,
                            member_data.getFilter_data(), searchCatMains, downloadFilterAdapter, teamDatas,
                            rv_name, rv_checkbox,id_scrollview);
                    rv_checkbox.setAdapter(downloadFilterCheckBoxAdapter);
                }

            }
        });

        // Both branches set color, typeface and background, so a recycled holder never keeps the
        // look of the row it showed before. The bold branch builds on the current typeface, while
        // the normal branch passes null so that a previous bold face is not reused. Example: with
        // Constraints.totalCount 2, row 2 is black and bold on white, and rows 0, 1 and 3 are dark
        // gray on header_backgound.
        if(position == Constraints.totalCount){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_title.setTypeface(holder.tv_title.getTypeface(), Typeface.BOLD);
            holder.rl_filters_name.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        else{
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.darkGray));
            holder.tv_title.setTypeface(null, Typeface.NORMAL);
            holder.rl_filters_name.setBackgroundColor(context.getResources().getColor(R.color.header_backgound));
        }
    }


    @Override
    public int getItemCount() {
        return teamDatas.size();
    }


    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_count;
        RelativeLayout rl_filters_name;

        public GenericViewHolder(View tv) {
            super(tv);
            tv_title = (TextView) tv.findViewById(R.id.tv_title);
            tv_count = (TextView) tv.findViewById(R.id.tv_count);
            rl_filters_name = (RelativeLayout) tv.findViewById(R.id.rl_filters_name);
        }
    }
}
