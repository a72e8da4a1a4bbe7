/*
 * Shows the names of academy languages in a spinner. Each row, in both the closed view and the
 * dropdown, uses the language_list layout with a transparent background. The data lives only in
 * this class's own list; ArrayAdapter is given none, so the count and the text come from that
 * field.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.Academy_Dashboard.Academy_Language_Response;
import com.lantefen.R;

import java.util.ArrayList;

public class SelectLanguageAdapter extends ArrayAdapter<String> {
    LayoutInflater inflater;
    ArrayList<Academy_Language_Response> data = new ArrayList<>();
    /**
     * Overwritten on every row drawn, so it holds the name of the row rendered most recently, not
     * the selected language.
     */
    String getcountry;
    private AppCompatActivity activity;
    public Resources res;

    public SelectLanguageAdapter(AppCompatActivity a, int listViewResourceId, ArrayList<Academy_Language_Response> data){
        super(a, listViewResourceId);
        activity = a;
        this.data = data;
        // Created once here and reused by getCustomView for every row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the spinner stays empty instead of throwing.
        return (data ==null)?0:data.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, and its container background is set to transparent
        // every time.
        View row = inflater.inflate(R.layout.language_list, parent, false);
            ((RelativeLayout) row.findViewById(R.id.countrylinear)).setBackgroundColor(activity.getResources().getColor(R.color.transparent));

        // Reads the name at this position; the position must be below data.size(), which getCount
        // reports.
        getcountry = data.get(position).getName();
        ((TextView) row.findViewById(R.id.item)).setText(getcountry);
        return row;
    }
}
