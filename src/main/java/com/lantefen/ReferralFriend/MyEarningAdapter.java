/*
 * Binds each referral record to one row showing name, email, city, date and mobile number, and
 * makes the phone area open the dialer with that number. Each row's views are looked up once in
 * MyViewHolder and reused by onBindViewHolder. The row count is the size of the list passed to the
 * constructor.
 */
package com.lantefen.ReferralFriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.R;

import java.util.List;

public class MyEarningAdapter extends RecyclerView.Adapter<MyEarningAdapter.MyViewHolder> {

    private List<ReferralFriendListReferrals> result;
    Activity activity;
    Context context;
    public MyEarningAdapter(Activity activity, List<ReferralFriendListReferrals> result) {
        this.activity = activity;
        // The application context, not the activity, starts the dialer, which is why the intent
        // below needs FLAG_ACTIVITY_NEW_TASK.
        context = activity.getApplicationContext();
        this.result = result;
    }

    View itemView;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView mName, mEmail, city, phn, date;
        LinearLayout ll_phone;
        public MyViewHolder(View itemView) {
            super(itemView);
            ll_phone = (LinearLayout) itemView.findViewById(R.id.ll_phone);
            mName = (TextView)itemView.findViewById(R.id.name);
            mEmail = (TextView)itemView.findViewById(R.id.email);
            date = (TextView)itemView.findViewById(R.id.date);
            city = (TextView)itemView.findViewById(R.id.city);
            phn = (TextView)itemView.findViewById(R.id.phn);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_earninglist, parent, false);
        final MyViewHolder ir = new MyViewHolder(itemView);
        itemView.getContext();
        return ir;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ReferralFriendListReferrals movie = result.get(position);
        holder.mName.setText(movie.getName());
        holder.mEmail.setText(movie.getEmail());
        holder.city.setText(movie.getCity());
        holder.date.setText(movie.getDate());
        // Captured as final so the click listener for this row dials the number bound at this
        // position.
        final String srtPhone = movie.getMobile();
        // String concatenation turns a null mobile into the literal text null rather than
        // throwing.
        holder.phn.setText(""+srtPhone);
        holder.ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission; a null mobile gives an empty tel number.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", srtPhone == null ? "" : srtPhone, null));
                // Required when starting an activity from a non-activity context such as the
                // application context.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(callIntent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }
}
