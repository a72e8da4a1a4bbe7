/*
 * Lists reward entries, each with an HTML-formatted name and a Picasso-loaded image that shows a
 * progress bar while loading. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder fills it from the list entry at the same position, with no header offset.
 * AlertDailogForError separately opens a dialog that loads a given URL into a WebView;
 * onBindViewHolder does not invoke it.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.GetRewardInfoRewards_infoRewards;
import com.lantefen.R;
import com.lantefen.Utility.Prefs;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterRewardsInfoRewardsList extends RecyclerView.Adapter<AdapterRewardsInfoRewardsList.VideoInfoHolder> {
    Context context;
    /**
     * Overwritten by every new holder; onBindViewHolder uses its own parameter of the same name
     * instead.
     */
    VideoInfoHolder holder;
    List<GetRewardInfoRewards_infoRewards> list;
    int i = 1;
    SpinnerQuantityAdapter adapter1;
    Prefs prefs = new Prefs();
    /**
     * Kept as a field so the dismiss listener can reach it; each AlertDailogForError call replaces
     * it.
     */
    Dialog dialog;
    AppCompatActivity appCompatActivity;

    public AdapterRewardsInfoRewardsList(Context context, List<GetRewardInfoRewards_infoRewards> list, AppCompatActivity appCompatActivity) {
        this.context = context;
        this.list = list;
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rewardinfo_rewardlist, parent, false);
        holder = new VideoInfoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, int position) {
        // Adapter position and list index match one to one, since this list has no header row.
        GetRewardInfoRewards_infoRewards modelInfo = list.get(position);

        // Html.fromHtml renders tags and entities in the name, so "&amp;" displays as "&".
        holder.title.setText(Html.fromHtml(modelInfo.getName()));
        // The Picasso load is skipped for a null or empty image URL. Any earlier request is then
        // cancelled, the image emptied and the progress bar hidden.
        if (modelInfo.getImage() != null && !modelInfo.getImage().isEmpty()) {
            // The spinner is shown before loading and hidden in both callbacks, so it ends hidden
            // whether the load succeeds or fails.
            holder.pb.setVisibility(View.VISIBLE);
            // Loading into the same ImageView replaces any earlier request on it, so a recycled
            // row does not finish with another entry's image.
            Picasso.with(context).load(modelInfo.getImage()).into(holder.iv_album, new Callback() {
                @Override
                public void onSuccess() {
                    holder.pb.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    holder.pb.setVisibility(View.GONE);
                }
            });
        } else {
            Picasso.with(context).cancelRequest(holder.iv_album);
            holder.iv_album.setImageDrawable(null);
            holder.pb.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry; an empty list gives no rows.
        return list.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        TextView title;
        ProgressBar pb;
        ImageView iv_album;

        public VideoInfoHolder(View view) {
            super(view);
            iv_album = view.findViewById(R.id.iv_photo);
            title = view.findViewById(R.id.title);
            pb = view.findViewById(R.id.pb);
        }
    }

    /**
     * Shows the page at the given URL in a title-less dialog; tapping the ff layout closes it.
     */
    void AlertDailogForError(String catalog) {
        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.web_view_catalog);
        RelativeLayout ff = (RelativeLayout) dialog.findViewById(R.id.ff);

        ff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WebView webView = (WebView) dialog.findViewById(R.id.web_view);
        // JavaScript and DOM storage are enabled so pages that rely on them work in the dialog.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(catalog);
        dialog.getWindow();
        // A transparent window background leaves only the layout's own background visible around
        // the page.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The back key can also close the dialog.
        dialog.setCancelable(true);
        dialog.show();
    }
}
