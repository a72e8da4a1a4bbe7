/*
 * Lists written testimonials, showing the author and the text clipped to three lines. A "read
 * more"/"read less" label toggles the text between three lines and unlimited lines. Tapping the
 * card runs the same toggle through performClick.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Model.Testimonail.TestimonialInfo;
import com.lantefen.R;

import java.util.List;

public class AdapterWrittenTestimonial extends RecyclerView.Adapter<AdapterWrittenTestimonial.VideoInfoHolder> {

    private List<TestimonialInfo> videosList;
    Context ctx;
    AppCompatActivity videoViewActivity;
    /**
     * Set to the last holder created; onBindViewHolder works on its own holder parameter, which
     * hides this field.
     */
    VideoInfoHolder holder;

    public AdapterWrittenTestimonial(Context ctx, List<TestimonialInfo> videosList, AppCompatActivity activity) {
        this.ctx = ctx;
        this.videosList = videosList;
        this.videoViewActivity = activity;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_written_testimonial, parent, false);
        holder = new VideoInfoHolder(itemView);
        return holder;
    }



    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
                holder.tv_author.setText(videosList.get(position).getAuthor());
                holder.tv_text.setText(videosList.get(position).getTestimonial());
                // Reset on every bind because holders are recycled; a holder left expanded by
                // another row comes back collapsed.
                holder.tv_text.setMaxLines(3);
                holder.tv_read_more.setText("read more");
                holder.tv_read_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label's current text is the only record of the state: "read more"
                        // means collapsed, so the click expands, and any other text collapses.
                        if (holder.tv_read_more.getText().equals("read more")){
                            holder.tv_text.setMaxLines(Integer.MAX_VALUE);
                            holder.tv_read_more.setText("read less");
                        } else {
                            holder.tv_text.setMaxLines(3);
                            holder.tv_read_more.setText("read more");
                        }
                    }
                });
                holder.cv_kyc_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the card runs the label's own click handler, so both targets
                        // share one toggle.
                        holder.tv_read_more.performClick();
                    }
                });
    }

    public int getItemCount() {
        return videosList.size();
    }

    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_text, tv_author, tv_read_more;
        CardView cv_kyc_manager;


        public VideoInfoHolder(View view) {
            super(view);
            tv_author   = (TextView) view.findViewById(R.id.tv_author);
            tv_text     = (TextView) view.findViewById(R.id.tv_text);
            cv_kyc_manager = (CardView) view.findViewById(R.id.cv_kyc_manager);
            tv_read_more   = (TextView) view.findViewById(R.id.tv_read_more);
        }
    }
}
