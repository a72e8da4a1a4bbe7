/*
 * Shows a label and an editable field for each store entry, and copies what the user types into
 * four static fields of Constraints, chosen by row position. Row 0 feeds EPV_MFA_STORE, row 1
 * EPV_FRANCHISEE, row 2 EPV_STOCK_POINT and row 3 EPV_DIRECT_COMPANY. Text typed in any later row
 * is not stored.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.Model.NewRequestExtraPVResponseStore_value;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.ArrayList;

public class NewRequestExtraPVAdapter1 extends RecyclerView.Adapter<NewRequestExtraPVAdapter1.MyViewHolder>{
    Context context;
    ArrayList<NewRequestExtraPVResponseStore_value> extra_pv;
    String type, leads_popup_yes, leads_popup_no, leads_popup_text;
    AppCompatActivity appCompatActivity;

    public NewRequestExtraPVAdapter1(AppCompatActivity appCompatActivity, Context context, ArrayList<NewRequestExtraPVResponseStore_value> extra_pv1) {
        this.context = context;
        this.extra_pv = extra_pv1;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public NewRequestExtraPVAdapter1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_value_list, parent, false);
        NewRequestExtraPVAdapter1.MyViewHolder vh = new NewRequestExtraPVAdapter1.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final NewRequestExtraPVAdapter1.MyViewHolder holder, final int position) {

        // Only the label is set from the row; the field keeps whatever text its view already
        // holds.
        holder.label_text.setText(extra_pv.get(position).getName());

        // Holders are recycled, so the previous watcher must be detached first. Without this, a
        // reused field would keep writing into the Constraints field of the row it was bound to
        // before, as well as the new one.
        if (holder.watcher != null) {
            holder.answer_text.removeTextChangedListener(holder.watcher);
        }
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Empty text is stored too, so clearing a field also clears its value
                    // in Constraints.
                    if (s != null) {

                        // Comparing position+1 with 1 to 4 is the same as checking position 0 to
                        // 3. For example, position 2 gives 3 and writes EPV_STOCK_POINT.
                        if((position+1)== Integer.valueOf("1")){

                            Constraints.EPV_MFA_STORE = s.toString();

                        }else if((position+1)== Integer.valueOf("2")){

                            Constraints.EPV_FRANCHISEE = s.toString();
                        }else if((position+1)== Integer.valueOf("3")){

                            Constraints.EPV_STOCK_POINT = s.toString();
                        }else if((position+1)== Integer.valueOf("4")){

                            Constraints.EPV_DIRECT_COMPANY = s.toString();
                        }

                    }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.answer_text.addTextChangedListener(holder.watcher);
    }


    @Override
    public int getItemCount() {
        return extra_pv.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        EditText answer_text;
        TextView label_text;
        /**
         * Holds the watcher attached by the latest bind, so the next bind can detach it.
         */
        TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            answer_text = (EditText)itemView.findViewById(R.id.answer_text);
            label_text = (TextView)itemView.findViewById(R.id.label_text);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
