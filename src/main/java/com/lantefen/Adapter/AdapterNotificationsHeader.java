/*
 * Draws the row of notification-type tabs, each with a name and an icon chosen from the type's
 * image string. The index passed in as position1 marks the selected tab. That tab gets the primary
 * text colour and a visible underline view, while the others are grey with the line hidden. A tap
 * on a tab, or on its icon, hands that tab's index back to ActivityNotification through
 * reloadAdapter.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantefen.ActivityNotification;
import com.lantefen.Model.NotificationPojo.NotificationType;
import com.lantefen.R;

import java.util.List;

public class AdapterNotificationsHeader extends RecyclerView.Adapter<AdapterNotificationsHeader.MyViewHolder> {
    /**
     * Index of the highlighted tab, fixed at construction; nothing in this class changes it.
     */
    int position1;
    Context context;
    List<NotificationType> notification_type;
    ActivityNotification activityNotification;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        View view_line;
        ImageView img;
        LinearLayout ll_parent;
        public MyViewHolder(View view) {
            super(view);

            name=view.findViewById(R.id.name);
            img=view.findViewById(R.id.img);
            view_line=view.findViewById(R.id.view_line);
            ll_parent=view.findViewById(R.id.ll_parent);

        }
    }


    public AdapterNotificationsHeader(Context context, List<NotificationType> moviesList, ActivityNotification activityNotification,int position1) {
        this.notification_type = moviesList;
        this.context=context;
        this.activityNotification=activityNotification;
        this.position1=position1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notifications_header, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.name.setText(notification_type.get(position).getName());
        String image=notification_type.get(position).getImage();
        // Matches by substring in a fixed order and the first hit wins. A null image string throws
        // NullPointerException here, and a string that matches none of the four sets no image in
        // this bind.
        if(image.contains("notifications_img_announcements"))
        {
            holder.img.setImageResource(R.drawable.notifications_img_announcements);
        }
        else if(image.contains("notifications_img_all"))
        {
            holder.img.setImageResource(R.drawable.notifications_img_all);
        }else if(image.contains("notifications_img_offers"))
        {
            holder.img.setImageResource(R.drawable.notifications_img_offers);
        }else  if(image.contains("notifications_img_notifications"))
        {
            // The notifications key maps to the singular notification drawable.
            holder.img.setImageResource(R.drawable.notifications_img_notification);
        }

        // Colour and line visibility are set in both branches, so a recycled row never keeps the
        // previous selection styling.
        if(position==position1)
        {
            holder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.view_line.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.name.setTextColor(context.getResources().getColor(R.color.lightgray));
            holder.view_line.setVisibility(View.GONE);
        }

        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityNotification.reloadAdapter(position);
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards icon taps to the row, so both run the same reloadAdapter call.
                holder.ll_parent.performClick();
            }
        });

    }

    @Override
    public int getItemCount() {

        return notification_type.size();
    }


}
