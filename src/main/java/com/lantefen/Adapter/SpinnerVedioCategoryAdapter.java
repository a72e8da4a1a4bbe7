package com.lantefen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantefen.Model.Testimonail.Vedio.VedioTestimonialCat;
import com.lantefen.R;

import java.util.List;

/**
 * Spinner of video testimonial categories; each row shows the category name in the given layout.
 */
public class SpinnerVedioCategoryAdapter extends ArrayAdapter<VedioTestimonialCat> {
    private final int resource;

    public SpinnerVedioCategoryAdapter(Context context, int resource, List<VedioTestimonialCat> values) {
        super(context, resource, values);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {
        View row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView tv_placement = row.findViewById(R.id.tv_placement);
        tv_placement.setText(getItem(position).getCategoryName());
        return row;
    }
}
