/*
 * A fragment that only inflates the academy feedback layout and returns it, with no data loading
 * or view setup.
 */
package com.lantefen.MFAAcademy.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.R;

public class Academy_feedback_Fragment extends Fragment {


    public Academy_feedback_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_academy_feedback_, container, false);

        return v;
    }
}
