/*
 * Lists testimonial categories as checkboxes whose checked state is kept in each TestimonialCat
 * rather than in the view, so recycled rows show the right state. callTestimonial joins the ids of
 * checked categories with commas in list order, stores the result in Constants.VideoCatId and
 * opens the activity's bottom popup; with none checked it shows a snackbar instead.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.lantefen.ActivityVideoTestimonial;
import com.lantefen.Model.Testimonail.Category.TestimonialCat;
import com.lantefen.R;
import com.lantefen.Utility.Utils;
import com.lantefen.crop.Constants;

import java.util.ArrayList;
import java.util.List;

public class AdapterVideoTestimononialCheckbox extends RecyclerView.Adapter<AdapterVideoTestimononialCheckbox.ViewAdapter> {
    Context context;
    List<TestimonialCat> cats;
    List<TestimonialCat> list = new ArrayList<>();
    ActivityVideoTestimonial activityWrittenTestimonial;
    /**
     * The checkbox of the latest bind, used only as the snackbar's anchor view.
     */
    View view;
    RelativeLayout rl_achiever_month;
    CoordinatorLayout clTestimonial;
    String testimonial;
    ViewAdapter holder;

    public AdapterVideoTestimononialCheckbox(Context context, List<TestimonialCat> cats, ActivityVideoTestimonial activityWrittenTestimonial, RelativeLayout rl_achiever_month, CoordinatorLayout clTestimonial, String testimonial) {
        this.context = context;
        this.cats = cats;
        this.activityWrittenTestimonial = activityWrittenTestimonial;
        this.rl_achiever_month = rl_achiever_month;
        this.clTestimonial = clTestimonial;
        this.testimonial = testimonial;
    }

    public ViewAdapter onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_testimonial_checkbox, viewGroup, false);
        this.holder = new ViewAdapter(view);
        return this.holder;
    }

    public void onBindViewHolder(final ViewAdapter holder, final int position) {
        this.view = holder.cb_category;
        holder.cb_category.setText("" + ((TestimonialCat) this.cats.get(position)).getCategoryName());
        // The old listener is removed first; otherwise setting the recycled view's state would
        // fire a listener tied to its previous position and flip that item.
        holder.cb_category.setOnCheckedChangeListener(null);
        holder.cb_category.setChecked(this.cats.get(position).isChecked());
        holder.cb_category.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model's flag is toggled rather than copying isChecked. The two agree because
                // the view was set from the model just before. Re-setting the view to the value it
                // already has does not fire the listener again.
                if (!cats.get(position).isChecked()) {
                    cats.get(position).setChecked(true);
                    holder.cb_category.setChecked(true);
                } else {
                    cats.get(position).setChecked(false);
                    holder.cb_category.setChecked(false);
                }
            }
        });
    }

    public int getItemCount() {
        return this.cats.size();
    }

    /**
     * Example: items with ids 3, 5 and 7, where only 3 and 7 are checked, give "3,7". The empty
     * check decides whether a comma goes before each id.
     */
    public void callTestimonial() {
        String catId = "";
        int i = 0;
        while (i < this.cats.size()) {
            if (this.cats.get(i).isChecked()) {
                String cat = this.cats.get(i).getCategoryId();
                if (catId.isEmpty()) {
                    catId = cat;
                } else {
                    catId = catId + "," + cat;
                }
            }
            i++;
        }
        if (catId.isEmpty()) {
            // Nothing is stored and no popup opens when no category is checked.
            Utils.showSnackBar(this.context, this.view, "Please select category");
            return;
        }
        // The ids are written to the static before the popup is opened.
        Constants.VideoCatId = catId;
        this.activityWrittenTestimonial.openBottomPopup();
    }

    class ViewAdapter extends RecyclerView.ViewHolder {
        public CheckBox cb_category;

        ViewAdapter(View itemView) {
            super(itemView);
            this.cb_category = (CheckBox) itemView.findViewById(R.id.cb_category);
        }
    }
}
