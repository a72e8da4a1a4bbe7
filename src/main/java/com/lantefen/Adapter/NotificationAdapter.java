/*
 * Shows notifications as a vertical timeline of cards in a RecyclerView, one row per
 * NotificationNotification_data item. onCreateViewHolder inflates adapter_notification, and
 * ViewAdapter looks up the row's views once. onBindViewHolder then fills in the text, an optional
 * Glide-loaded image, the connector lines and a month header, and wires the click handlers. A card
 * tap matches the item's activity string against keywords to pick a screen to open. The image
 * opens ZoomNotificationImage, and "view more" calls AlertDailogProjectionsList, which shows the
 * item's popup text with a share action.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.ActivityProjection;
import com.lantefen.ActivityScheduleApproval;
import com.lantefen.ActivityScheduleTacking;
import com.lantefen.DgtActivity;
import com.lantefen.ExtraPvTabActivity;
import com.lantefen.FinancialManagerActivity;
import com.lantefen.IncentiveAccountActivity;
import com.lantefen.MainActivity;
import com.lantefen.Model.NotificationPojo.NotificationNotification_data;
import com.lantefen.R;
import com.lantefen.SlmTypeActvity;
import com.lantefen.TrainingSchedule;
import com.lantefen.ZoomNotificationImage;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewAdapter> {
    /**
     * Held as passed to the constructor and read at every bind and click, so getItemCount and the
     * handlers follow its current contents.
     */
    List<NotificationNotification_data> list;
    private Context context;
    /**
     * One Intent shared by the card click handlers of every row; each tap replaces it before
     * starting the chosen activity.
     */
    Intent intent;

    public NotificationAdapter(Context context, List<NotificationNotification_data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewAdapter onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        ViewAdapter viewAdapter = new ViewAdapter(view);
        return viewAdapter;
    }

    @Override
    public void onBindViewHolder(final ViewAdapter holder, final int position) {
        // The sponsor list is hidden for every row, whatever the position.
        holder.rv_active_sponsor.setVisibility(View.GONE);
        holder.time.setText(list.get(position).getTime());
        // Message and title are parsed as HTML, so markup is rendered and entities decoded rather
        // than shown literally.
        holder.tv_title.setText(Html.fromHtml(list.get(position).getMessage()));
        holder.title.setText(Html.fromHtml(list.get(position).getTitle()));
        // The image is shown only for a non-null, non-empty URL; otherwise both the image and the
        // zoom icon are set to GONE, so a reused row does not keep an earlier item's image.
        if (list.get(position).getImage() != null && !list.get(position).getImage().isEmpty()) {
            holder.zoom_icons.setVisibility(View.VISIBLE);
            holder.iv_bigIcon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(list.get(position).getImage())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Both callbacks return false, which leaves Glide's default handling in
                        // place; they change nothing about the load.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String string, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }

                    })
                    .crossFade()
                    .placeholder(R.drawable.default_pdf)
                    .into(holder.iv_bigIcon);
            holder.iv_bigIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // The zoom screen gets the image URL under the key "list" and the unparsed
                    // title string under "title".
                    Intent intent = new Intent(context, ZoomNotificationImage.class);
                    intent.putExtra("list", list.get(position).getImage());
                    intent.putExtra("title", list.get(position).getTitle());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.iv_bigIcon.setVisibility(View.GONE);
            holder.zoom_icons.setVisibility(View.GONE);
        }

        // Row 0 is the top of the timeline. It has no connector above and a green circle, and it
        // hides the progress text, sponsor block and like bar. Every other row gets the grey upper
        // connector.
        if (position == 0) {
            holder.tv_greatProgress.setVisibility(View.GONE);
            holder.ll_active_sponsor.setVisibility(View.GONE);
            holder.view_up.setBackgroundColor(Color.TRANSPARENT);
            holder.view_down.setBackgroundColor(Color.parseColor("#dde1e4"));
            holder.iv_circle.setColorFilter(ContextCompat.getColor(context, R.color.green_button));
            holder.rl_like.setVisibility(View.GONE);
        } else {

            holder.view_up.setBackgroundColor(Color.parseColor("#dde1e4"));
        }
        // The last row gets no connector below. With a single item, row 0 is also the last, so
        // this overrides the grey view_down set above and both connectors end up transparent.
        if (position == list.size() - 1) {
            holder.view_down.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.view_down.setBackgroundColor(Color.parseColor("#dde1e4"));
        }
        holder.cv_kyc_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keywords are tested in order with contains, so the first match wins, and a
                // string matching none of them does nothing. Because "incentive_report_r" also
                // contains "incentive_report", the second test excludes it; otherwise it would
                // open page 0 instead of reaching page 4 further down.
                if (list.get(position).getActivity().contains("dashboard")) {
                    intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("incentive_report")
                        && !list.get(position).getActivity().contains("incentive_report_r")) {
                    intent = new Intent(context, FinancialManagerActivity.class);
                    // ARG_PAGE is the page index opened in the target screen.
                    // FinancialManagerActivity is given 0, 3, 4, 5 or 6 here, and
                    // IncentiveAccountActivity is given 0, 1 or 2.
                    intent.putExtra("ARG_PAGE", 0);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("tds_report")) {
                    intent = new Intent(context, FinancialManagerActivity.class);
                    intent.putExtra("ARG_PAGE", 3);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("incentive_report_r")) {
                    intent = new Intent(context, FinancialManagerActivity.class);
                    intent.putExtra("ARG_PAGE", 4);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("car_travel_fund")) {
                    intent = new Intent(context, FinancialManagerActivity.class);
                    intent.putExtra("ARG_PAGE", 5);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("repurchase_pv_gpv_report")) {
                    intent = new Intent(context, FinancialManagerActivity.class);
                    intent.putExtra("ARG_PAGE", 6);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("reward_award_new")) {
                    intent = new Intent(context, IncentiveAccountActivity.class);
                    intent.putExtra("ARG_PAGE", 0);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("reward_downline")) {
                    intent = new Intent(context, IncentiveAccountActivity.class);
                    intent.putExtra("ARG_PAGE", 1);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("incentive_recieved")) {
                    intent = new Intent(context, IncentiveAccountActivity.class);
                    intent.putExtra("ARG_PAGE", 2);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("projections")) {
                    intent = new Intent(context, ActivityProjection.class);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("schedule_approval")) {
                    intent = new Intent(context, ActivityScheduleApproval.class);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("timing_schedular")) {
                    intent = new Intent(context, TrainingSchedule.class);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("schedule_tacking")) {
                    intent = new Intent(context, ActivityScheduleTacking.class);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("business_leads")) {
                    intent = new Intent(context, SlmTypeActvity.class);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("dgt_database")) {
                    intent = new Intent(context, DgtActivity.class);
                    context.startActivity(intent);

                } else if (list.get(position).getActivity().contains("extra_pv")) {
                    intent = new Intent(context, ExtraPvTabActivity.class);
                    context.startActivity(intent);

                }
            }
        });
        // A non-empty month shows the header with its text and makes view_up INVISIBLE, so it
        // still takes space but draws nothing. An empty month hides the header and shows the
        // connector.
        if (list.get(position).getMonth().isEmpty()) {
            holder.month_ttile.setVisibility(View.GONE);
            holder.ll_month.setVisibility(View.GONE);
            holder.view_up.setVisibility(View.VISIBLE);
        } else {
            holder.ll_month.setVisibility(View.VISIBLE);
            holder.month_ttile.setVisibility(View.VISIBLE);
            holder.view_up.setVisibility(View.INVISIBLE);
            holder.month_ttile.setText(list.get(position).getMonth());
        }
        holder.ll_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list and this row's position; the dialog reads the item from
                // them itself.
                AlertDailogProjectionsList(list, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views, found once per inflated layout so that binding does not search the
     * view tree again.
     */
    class ViewAdapter extends RecyclerView.ViewHolder {
        View view_up, view_down;
        TextView tv_title;
        RecyclerView rv_active_sponsor;
        ImageView iv_circle;
        LinearLayout ll_active_sponsor, ll_month, ll_view_more;
        RelativeLayout rl_like;
        TextView title, tv_greatProgress;
        CardView cv_kyc_manager;
        TextView month_ttile;
        TextView time;
        ImageView iv_bigIcon, zoom_icons;

        ViewAdapter(View itemView) {
            super(itemView);
            // view_up and view_down are recoloured per position in onBindViewHolder, and view_up's
            // visibility also depends on the month header.
            view_down = itemView.findViewById(R.id.view_down);
            view_up = itemView.findViewById(R.id.view_up);
            iv_circle = (ImageView) itemView.findViewById(R.id.iv_circle);
            rv_active_sponsor = (RecyclerView) itemView.findViewById(R.id.rv_active_sponsor);
            ll_active_sponsor = (LinearLayout) itemView.findViewById(R.id.ll_active_sponsor);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            title = (TextView) itemView.findViewById(R.id.title);
            month_ttile = (TextView) itemView.findViewById(R.id.month_ttile);
            tv_greatProgress = (TextView) itemView.findViewById(R.id.tv_greatProgress);
            time = (TextView) itemView.findViewById(R.id.time);
            iv_bigIcon = (ImageView) itemView.findViewById(R.id.iv_bigIcon);
            zoom_icons = (ImageView) itemView.findViewById(R.id.zoom_icons);

            rl_like = (RelativeLayout) itemView.findViewById(R.id.rl_like);
            ll_month = (LinearLayout) itemView.findViewById(R.id.ll_month);
            ll_view_more = (LinearLayout) itemView.findViewById(R.id.ll_view_more);
            cv_kyc_manager = (CardView) itemView.findViewById(R.id.cv_kyc_manager);
        }
    }

    /**
     * Builds and shows a dialog for one item. The title is shown as plain text and the popup text
     * as HTML with clickable links. A cross closes it, and a share button sends the title and text
     * to another app.
     */
    void AlertDailogProjectionsList(final List<NotificationNotification_data> list, final int position) {
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because a window feature cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_noti_viewmore);
        TextView rl_share = (TextView) dialog.findViewById(R.id.rl_share);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        final TextView desc = (TextView) dialog.findViewById(R.id.desc);
        ImageView cross = (ImageView) dialog.findViewById(R.id.cross);
        title.setText(list.get(position).getTitle());
        desc.setClickable(true);
        // LinkMovementMethod lets taps on links inside the HTML text open them.
        desc.setMovementMethod(LinkMovementMethod.getInstance());

        String text = (list.get(position).getText_popup_text());
        // The fromHtml overload that takes flags exists from API 24 (N); older versions fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            desc.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            desc.setText(Html.fromHtml(text));
        }
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Takes desc's rendered text, so the HTML tags are already gone; the shared text
                // is the title, a newline, then that plain description.
                String title = list.get(position).getTitle() + "\n" + desc.getText().toString();
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent.putExtra(Intent.EXTRA_TEXT, title);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                // createChooser shows the app picker, titled "Share link!", rather than opening a
                // default app.
                context.startActivity(Intent.createChooser(sendIntent, "Share link!"));
            }
        });


        //dialog width, position and transparent background
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These attributes are changed before show(), so the window takes this gravity and x
        // offset when it is shown.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        wmlp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A non-cancelable dialog ignores the back button and outside taps, so the cross is the
        // only way to close it; sharing leaves it open.
        dialog.setCancelable(false);
        dialog.show();
    }
}
