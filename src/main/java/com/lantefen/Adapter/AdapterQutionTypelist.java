/*
 * Displays a list of feedback questions. Each row has a five-option rating whose labels and ids
 * come from one shared remarks list, and the chosen option is recorded on the question object
 * itself. onBindViewHolder picks Hindi or English text from the Constraints.isClickLang value,
 * redraws the rating images from the item's five grey flags, and attaches ten click listeners.
 * Each option is a pair of images: a grey one shown when the option is unselected and a blue one
 * shown when it is selected. Tapping grey selects that option and tapping blue clears it, and both
 * write to the item so that a later bind redraws the same choice.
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

import com.lantefen.Model.TrainingFeedbackResponseFeedbackQuestionsParemeter;
import com.lantefen.Model.TrainingFeedbackResponseFeedbackQuestionsRemarks;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;

import java.util.List;

/**
 * Keeps the question list, which it both reads and writes, and the remarks list shared by every
 * row.
 */
public class AdapterQutionTypelist extends RecyclerView.Adapter<AdapterQutionTypelist.MyViewHolder> {
    /**
     * One row per entry. The adapter changes these entries' selected, flag and remarks id fields,
     * so the answers end up in these objects.
     */
    private List<TrainingFeedbackResponseFeedbackQuestionsParemeter> servicePlansArrayList;
    Context context;
    /**
     * Indexed 0 to 4 by option: index i gives both the label of the i-th option and the id stored
     * when that option is chosen. Every row uses the same five remarks.
     */
    List<TrainingFeedbackResponseFeedbackQuestionsRemarks> remarks;

    /**
     * Caches the row's six text views, the icon header and the ten rating images. All interaction
     * comes from listeners set on each image in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt, txt1, txt2, txt3, txt4, txt5;
        LinearLayout icon_ll;

        ImageView disatis_grey, disatis_grey2, disatis_grey3, disatis_grey4, disatis_grey5, disatis_blue1, disatis_blue2, disatis_blue3, disatis_blue4, disatis_blue5, disatis_blue;
        View view_joint;

        public MyViewHolder(View view) {
            super(view);
            txt = view.findViewById(R.id.txt);
            txt1 = view.findViewById(R.id.txt1);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt4 = view.findViewById(R.id.txt4);
            // The fifth option label is looked up by the txtvery id rather than following the
            // numbered pattern of txt1 to txt4.
            txt5 = view.findViewById(R.id.txtvery);
            icon_ll = view.findViewById(R.id.icon_ll);
            // Grey images for options one to five. The first has no numeric suffix, so
            // disatis_grey pairs with disatis_blue1 and disatis_grey2 pairs with disatis_blue2.
            disatis_grey = view.findViewById(R.id.disatis_grey);
            disatis_grey2 = view.findViewById(R.id.disatis_grey2);
            disatis_grey3 = view.findViewById(R.id.disatis_grey3);
            disatis_grey4 = view.findViewById(R.id.disatis_grey4);
            disatis_grey5 = view.findViewById(R.id.disatis_grey5);
            // After any bind or click, exactly one image of each grey/blue pair is VISIBLE and the
            // other is GONE, because every branch and handler sets all ten images.
            disatis_blue1 = view.findViewById(R.id.disatis_blue1);
            disatis_blue2 = view.findViewById(R.id.disatis_blue2);
            disatis_blue3 = view.findViewById(R.id.disatis_blue3);
            disatis_blue4 = view.findViewById(R.id.disatis_blue4);
            disatis_blue5 = view.findViewById(R.id.disatis_blue5);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Stores the given list references as they are, so selections written during binding and
     * clicks appear in the caller's own objects. The remarks list needs at least five entries
     * whenever labels are drawn or an option is picked.
     */
    public AdapterQutionTypelist(Context context, List<TrainingFeedbackResponseFeedbackQuestionsParemeter> servicePlansArrayList, List<TrainingFeedbackResponseFeedbackQuestionsRemarks> remarks) {
        this.servicePlansArrayList = servicePlansArrayList;
        this.context = context;
        this.remarks = remarks;
    }

    @Override
    public AdapterQutionTypelist.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout's root parameters are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_question_type_list, parent, false);
        return new AdapterQutionTypelist.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterQutionTypelist.MyViewHolder holder, final int position) {
        // Any value other than "isClickEnglish", compared ignoring case, selects the Hindi names.
        // The value is read on every bind, so rows bound after it changes show the other language.
        if (!Constraints.isClickLang.equalsIgnoreCase("isClickEnglish")) {
            holder.txt.setText(servicePlansArrayList.get(position).getName_hindi());
            // An empty remarks list leaves the option labels as the layout defines them. A
            // non-empty one is read at indices 0 to 4, so it needs at least five entries.
            if (remarks.size()>0){
                holder.txt1.setText(remarks.get(0).getName_hindi());
                holder.txt2.setText(remarks.get(1).getName_hindi());
                holder.txt3.setText(remarks.get(2).getName_hindi());
                holder.txt4.setText(remarks.get(3).getName_hindi());
                holder.txt5.setText(remarks.get(4).getName_hindi());
            }
            // Only the first row shows the icon header. The else branch matters because a holder
            // recycled from row 0 would otherwise keep the header visible.
            if (position == 0){
                holder.icon_ll.setVisibility(View.VISIBLE);
            }else {
                holder.icon_ll.setVisibility(View.GONE);
            }

        } else {
            // Mirrors the Hindi branch, using getName for the question and the five option labels.
            holder.txt.setText(servicePlansArrayList.get(position).getName());
            if (remarks.size()>0){
                holder.txt1.setText(remarks.get(0).getName());
                holder.txt2.setText(remarks.get(1).getName());
                holder.txt3.setText(remarks.get(2).getName());
                holder.txt4.setText(remarks.get(3).getName());
                holder.txt5.setText(remarks.get(4).getName());
            }
            if (position == 0){
                holder.icon_ll.setVisibility(View.VISIBLE);
            }else {
                holder.icon_ll.setVisibility(View.GONE);
            }
        }

        // This restores a saved rating when a row is bound or rebound. The flags are tested in the
        // order grey, grey1, grey2, grey3, grey4, and the first one equal to "1" decides which
        // icon shows blue. The flag suffix is one lower than the icon suffix: grey1 pairs with
        // disatis_grey2 and remarks index 1. If no flag is "1", every option is shown grey.
        if (servicePlansArrayList.get(position).getGrey() != null && servicePlansArrayList.get(position).getGrey().equalsIgnoreCase("1")) {
            holder.disatis_blue1.setVisibility(View.VISIBLE);
            holder.disatis_grey.setVisibility(View.GONE);
            holder.disatis_grey2.setVisibility(View.VISIBLE);
            holder.disatis_grey3.setVisibility(View.VISIBLE);
            holder.disatis_grey4.setVisibility(View.VISIBLE);
            holder.disatis_grey5.setVisibility(View.VISIBLE);
            holder.disatis_blue2.setVisibility(View.GONE);
            holder.disatis_blue4.setVisibility(View.GONE);
            holder.disatis_blue3.setVisibility(View.GONE);
            holder.disatis_blue5.setVisibility(View.GONE);
            // Binding rewrites the model too: selected becomes "1" and the remarks id is refreshed
            // from remarks index 0. An item that arrives with only its flag set therefore gains
            // the matching id once its row is drawn.
            servicePlansArrayList.get(position).setSelected("1");
            servicePlansArrayList.get(position).setGrey("1");
            servicePlansArrayList.get(position).set_remarks_id(remarks.get(0).getId());
        } else if (servicePlansArrayList.get(position).getGrey1() != null && servicePlansArrayList.get(position).getGrey1().equalsIgnoreCase("1")) {
            holder.disatis_grey2.setVisibility(View.GONE);
            holder.disatis_blue2.setVisibility(View.VISIBLE);
            holder.disatis_grey.setVisibility(View.VISIBLE);
            holder.disatis_grey3.setVisibility(View.VISIBLE);
            holder.disatis_grey4.setVisibility(View.VISIBLE);
            holder.disatis_grey5.setVisibility(View.VISIBLE);
            holder.disatis_blue4.setVisibility(View.GONE);
            holder.disatis_blue3.setVisibility(View.GONE);
            holder.disatis_blue5.setVisibility(View.GONE);
            holder.disatis_blue1.setVisibility(View.GONE);
            servicePlansArrayList.get(position).setSelected("1");
            servicePlansArrayList.get(position).setGrey1("1");
            servicePlansArrayList.get(position).set_remarks_id(remarks.get(1).getId());
        } else if (servicePlansArrayList.get(position).getGrey2() != null && servicePlansArrayList.get(position).getGrey2().equalsIgnoreCase("1")) {
            holder.disatis_grey3.setVisibility(View.GONE);
            holder.disatis_blue3.setVisibility(View.VISIBLE);
            holder.disatis_grey.setVisibility(View.VISIBLE);
            holder.disatis_grey2.setVisibility(View.VISIBLE);
            holder.disatis_grey4.setVisibility(View.VISIBLE);
            holder.disatis_grey5.setVisibility(View.VISIBLE);
            holder.disatis_blue4.setVisibility(View.GONE);
            holder.disatis_blue2.setVisibility(View.GONE);
            holder.disatis_blue5.setVisibility(View.GONE);
            holder.disatis_blue1.setVisibility(View.GONE);
            servicePlansArrayList.get(position).setSelected("1");
             servicePlansArrayList.get(position).setGrey2("1");
            servicePlansArrayList.get(position).set_remarks_id(remarks.get(2).getId());
        } else if (servicePlansArrayList.get(position).getGrey3() != null && servicePlansArrayList.get(position).getGrey3().equalsIgnoreCase("1")) {
            holder.disatis_grey4.setVisibility(View.GONE);
            holder.disatis_blue4.setVisibility(View.VISIBLE);
            holder.disatis_grey.setVisibility(View.VISIBLE);
            holder.disatis_grey2.setVisibility(View.VISIBLE);
            holder.disatis_grey3.setVisibility(View.VISIBLE);
            holder.disatis_grey5.setVisibility(View.VISIBLE);
            holder.disatis_blue3.setVisibility(View.GONE);
            holder.disatis_blue2.setVisibility(View.GONE);
            holder.disatis_blue5.setVisibility(View.GONE);
            holder.disatis_blue1.setVisibility(View.GONE);
            servicePlansArrayList.get(position).setGrey3("1");
            servicePlansArrayList.get(position).setSelected("1");
            servicePlansArrayList.get(position).set_remarks_id(remarks.get(3).getId());
        } else if (servicePlansArrayList.get(position).getGrey4() != null && servicePlansArrayList.get(position).getGrey4().equalsIgnoreCase("1")) {
            holder.disatis_grey5.setVisibility(View.GONE);
            holder.disatis_blue5.setVisibility(View.VISIBLE);
            holder.disatis_grey.setVisibility(View.VISIBLE);
            holder.disatis_grey2.setVisibility(View.VISIBLE);
            holder.disatis_grey3.setVisibility(View.VISIBLE);
            holder.disatis_grey4.setVisibility(View.VISIBLE);
            holder.disatis_blue3.setVisibility(View.GONE);
            holder.disatis_blue2.setVisibility(View.GONE);
            holder.disatis_blue4.setVisibility(View.GONE);
            holder.disatis_blue1.setVisibility(View.GONE);
            servicePlansArrayList.get(position).setGrey4("1");
            servicePlansArrayList.get(position).setSelected("1");
            servicePlansArrayList.get(position).set_remarks_id(remarks.get(4).getId());
        } else {
            holder.disatis_grey.setVisibility(View.VISIBLE);
            holder.disatis_grey2.setVisibility(View.VISIBLE);
            holder.disatis_grey3.setVisibility(View.VISIBLE);
            holder.disatis_grey4.setVisibility(View.VISIBLE);
            holder.disatis_grey5.setVisibility(View.VISIBLE);
            holder.disatis_blue1.setVisibility(View.GONE);
            holder.disatis_blue2.setVisibility(View.GONE);
            holder.disatis_blue3.setVisibility(View.GONE);
            holder.disatis_blue4.setVisibility(View.GONE);
            holder.disatis_blue5.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind and capture this bind's position, so a recycled
        // holder's images act on the item it was last bound to. Choosing option one redraws all
        // ten images, then records the choice on the item.
        holder.disatis_grey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_blue1.setVisibility(View.VISIBLE);
                holder.disatis_grey.setVisibility(View.GONE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.GONE);
                servicePlansArrayList.get(position).setSelected("1");
                // clearRatingFlags must run before the flag is set. If the order were reversed, it
                // would reset grey to "0" and a rebind would show nothing selected. selected is
                // not among the cleared fields, so its place in the sequence does not matter.
                clearRatingFlags(servicePlansArrayList.get(position));
                servicePlansArrayList.get(position).setGrey("1");
                servicePlansArrayList.get(position).set_remarks_id(remarks.get(0).getId());
            }
        });
        // Tapping the blue image undoes the selection: all five greys show, selected becomes "0"
        // and the remarks id becomes empty. Resetting only grey is enough because selecting
        // already cleared the other four flags.
        holder.disatis_blue1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_blue1.setVisibility(View.GONE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.GONE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                servicePlansArrayList.get(position).setSelected("0");
                servicePlansArrayList.get(position).setGrey("0");
                servicePlansArrayList.get(position).set_remarks_id("");
            }
        });

        // Option two shows disatis_blue2, leaves the other four options grey, and stores remarks
        // index 1 with flag grey1.
        holder.disatis_grey2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_grey2.setVisibility(View.GONE);
                holder.disatis_blue2.setVisibility(View.VISIBLE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.GONE);
                holder.disatis_blue1.setVisibility(View.GONE);
                servicePlansArrayList.get(position).setSelected("1");
                clearRatingFlags(servicePlansArrayList.get(position));
                servicePlansArrayList.get(position).setGrey1("1");
                servicePlansArrayList.get(position).set_remarks_id(remarks.get(1).getId());
            }
        });
        // Clearing resets the grey1 flag, the only one a selection leaves set.
        holder.disatis_blue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_blue1.setVisibility(View.GONE);
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.GONE);
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                servicePlansArrayList.get(position).setSelected("0");
                servicePlansArrayList.get(position).setGrey1("0");
                servicePlansArrayList.get(position).set_remarks_id("");
            }
        });

        // Option three follows the same order: redraw, mark selected, clear all flags, then set
        // grey2 and store remarks index 2.
        holder.disatis_grey3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_grey3.setVisibility(View.GONE);
                holder.disatis_blue3.setVisibility(View.VISIBLE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.GONE);
                holder.disatis_blue1.setVisibility(View.GONE);
                servicePlansArrayList.get(position).setSelected("1");
                clearRatingFlags(servicePlansArrayList.get(position));
                servicePlansArrayList.get(position).setGrey2("1");
                servicePlansArrayList.get(position).set_remarks_id(remarks.get(2).getId());
            }
        });
        // Clears option three by resetting grey2. The three model writes here can run in any order
        // because none of them touches another's field.
        holder.disatis_blue3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.GONE);
                holder.disatis_blue1.setVisibility(View.GONE);
                servicePlansArrayList.get(position).setGrey2("0");
                servicePlansArrayList.get(position).setSelected("0");
                servicePlansArrayList.get(position).set_remarks_id("");
            }
        });
        // Option four, traced: an item bound with grey2 "1" shows blue3. Tapping this image clears
        // all flags, sets grey3 "1" and stores remarks.get(3).getId(), so the next bind falls
        // through to the grey3 branch and shows disatis_blue4.
        holder.disatis_grey4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_grey4.setVisibility(View.GONE);
                holder.disatis_blue4.setVisibility(View.VISIBLE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.GONE);
                holder.disatis_blue1.setVisibility(View.GONE);
                // Here the flags are cleared before selected is set. The only order that matters
                // is clearing before setGrey3.
                clearRatingFlags(servicePlansArrayList.get(position));
                servicePlansArrayList.get(position).setGrey3("1");
                servicePlansArrayList.get(position).setSelected("1");
                servicePlansArrayList.get(position).set_remarks_id(remarks.get(3).getId());
            }
        });
        // Clears option four through grey3, leaving every flag "0" and the remarks id empty.
        holder.disatis_blue4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.GONE);
                holder.disatis_blue1.setVisibility(View.GONE);
                servicePlansArrayList.get(position).setSelected("0");
                servicePlansArrayList.get(position).setGrey3("0");
                servicePlansArrayList.get(position).set_remarks_id("");
            }
        });
        // Option five uses flag grey4 and remarks index 4. That is the highest index the adapter
        // reads, which is why remarks must hold at least five entries.
        holder.disatis_grey5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_grey5.setVisibility(View.GONE);
                holder.disatis_blue5.setVisibility(View.VISIBLE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_blue1.setVisibility(View.GONE);
                clearRatingFlags(servicePlansArrayList.get(position));
                servicePlansArrayList.get(position).setGrey4("1");
                servicePlansArrayList.get(position).setSelected("1");
                servicePlansArrayList.get(position).set_remarks_id(remarks.get(4).getId());
            }
        });
        // Clears option five through grey4. Afterwards, a rebind of this row takes the all-grey
        // branch.
        holder.disatis_blue5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.disatis_blue5.setVisibility(View.GONE);
                holder.disatis_grey5.setVisibility(View.VISIBLE);
                holder.disatis_blue3.setVisibility(View.GONE);
                holder.disatis_blue2.setVisibility(View.GONE);
                holder.disatis_blue4.setVisibility(View.GONE);
                holder.disatis_blue1.setVisibility(View.GONE);
                holder.disatis_grey.setVisibility(View.VISIBLE);
                holder.disatis_grey2.setVisibility(View.VISIBLE);
                holder.disatis_grey3.setVisibility(View.VISIBLE);
                holder.disatis_grey4.setVisibility(View.VISIBLE);
                servicePlansArrayList.get(position).setGrey4("0");
                servicePlansArrayList.get(position).setSelected("0");
                servicePlansArrayList.get(position).set_remarks_id("");
            }
        });
    }

    /**
     * Sets all five rating flags to "0" so that at most one is "1" after a selection. The selected
     * value and the remarks id are left for the caller to set.
     */
    private void clearRatingFlags(TrainingFeedbackResponseFeedbackQuestionsParemeter item) {
        item.setGrey("0");
        item.setGrey1("0");
        item.setGrey2("0");
        item.setGrey3("0");
        item.setGrey4("0");
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the question list alone. Remarks only supply per-row labels
        // and ids, so their length never changes how many rows appear.
        return servicePlansArrayList.size();
    }
}
