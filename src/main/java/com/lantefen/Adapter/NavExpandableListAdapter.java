/*
 * Supplies the rows of a two-level expandable side menu: each group is an ExpandableMenuModel
 * header, and each child is a String taken from a map keyed by that header. The "projection_menu"
 * preference, read through Prefs, picks one of two fixed position layouts that differ from group
 * 11 onward. Both the child counts and the drawing of every group row follow that layout. Group
 * rows are styled only by their position and expanded state, and while drawing they write static
 * expansion flags in Constraints that other code can read. Rows reuse recycled views through
 * holder objects stored as view tags.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Model.ExpandableMenuModel;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import java.util.HashMap;
import java.util.List;

/**
 * Group and child rows are keyed by integer position. Reordering the header list without changing
 * the position checks below changes which icons, colours, flags and child counts a header gets.
 */
public class NavExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Used for preference reads, layout inflation and resource colours, and kept for the adapter's
     * lifetime.
     */
    private Context mContext;
    /**
     * Group headers in display order; the index in this list is the groupPosition that every
     * position check compares against.
     */
    private List<ExpandableMenuModel> mListDataHeader;
    /**
     * Child labels per header, looked up with the header object itself as the key. Lookups
     * therefore rely on ExpandableMenuModel's equals and hashCode, and the map must hold an entry
     * for every header whose position getChildrenCount lets through.
     */
    private HashMap<ExpandableMenuModel, List<String>> mListDataChild;
    /**
     * Queried on each getChildrenCount and getGroupView call, so a change to projection_menu takes
     * effect the next time the list asks for counts or redraws a row.
     */
    Prefs prefs = new Prefs();

    /**
     * Stores the caller's list and map references directly, so later changes the caller makes to
     * them are seen on the adapter's next read.
     */
    public NavExpandableListAdapter(Context mContext, List<ExpandableMenuModel> listDataHeader,
                                    HashMap<ExpandableMenuModel, List<String>> listChildData) {
        this.mContext = mContext;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;

    }

    @Override
    public int getGroupCount() {
        // Every header becomes a group, including headers whose position has no styling branch;
        // those fall to the default branch in getGroupView.
        return mListDataHeader.size();
    }

    /**
     * Returns a child count only for positions on a fixed allow-list chosen by the projection_menu
     * preference. Every other position reports 0, so the list never expands it, even if the map
     * holds children for it.
     */
    @Override
    public int getChildrenCount(int groupPosition) {


        // The preference counts as on only when it is non-null and equals "1", ignoring case;
        // null, empty or any other value selects the second list. The value is read twice, once
        // for the null check and once for the comparison.
        if (prefs.getPreferencesString(mContext, "projection_menu") != null && prefs.getPreferencesString(mContext, "projection_menu").equalsIgnoreCase("1")) {

            // Projection layout: positions 4, 5, 6, 7, 8, 10, 12, 13, 16 and 17 can expand. For
            // example, groupPosition 11 skips this test and returns 0, while 12 returns the size
            // of the list mapped to the header at index 12.
            if (groupPosition == 4 || groupPosition == 5 || groupPosition == 7 || groupPosition == 8 || groupPosition == 6 || groupPosition == 10 || groupPosition == 12 || groupPosition == 13 || groupPosition == 16 || groupPosition == 17) {
                // If the map has no entry for this header, get returns null and size throws a
                // NullPointerException. Every listed position therefore needs a mapped list; an
                // empty list simply gives 0.
                return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).size();
            }
        } else {

            // Default layout: positions 4 to 8, 10, 11, 12, 15 and 16 can expand. Compared with
            // the projection list, the entries from 11 on sit one position lower (12 becomes 11,
            // 17 becomes 16).
            if (groupPosition == 4 || groupPosition == 5 || groupPosition == 6 || groupPosition == 7 || groupPosition == 8 || groupPosition == 10 || groupPosition == 11 || groupPosition == 12 || groupPosition == 15 || groupPosition == 16) {
                return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).size();
            }
        }
        // Returned for positions not in the active list. With projection on, that is 0 to 3, 9,
        // 11, 14, 15 and 18 onward; with it off, it is 0 to 3, 9, 13, 14 and 17 onward.
        return 0;
    }


    /**
     * Returns the header model itself. getGroupView casts it back to ExpandableMenuModel, and the
     * same object is the key that getChild uses in the child map.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    /**
     * Resolves the label in two steps, header by position and then list by index; an index past
     * the end of the list throws IndexOutOfBoundsException.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Debug log of the label under tag CHILD, written on every lookup, which includes every
        // getChildView call. The same two-step lookup then runs a second time for the return
        // value.
        Log.d("CHILD", this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).get(childPosition));
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).get(childPosition);
    }

    /**
     * The id is just the position, which fits hasStableIds returning false: an id moves to another
     * header whenever headers are inserted or removed.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups; for example, the first child of every group gets id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * False tells the list not to rely on ids surviving data changes, which matches the
     * position-based ids above.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Builds a group row in three stages. First it reuses or inflates the view. Then it resets
     * what every row shares: label, bold font, model icon and no tint. Finally a per-position
     * branch for the active projection_menu layout sets the icon, text colour, background, the
     * blinking badge container rl_new1 and the arrow indicator. Recycled views keep whatever a
     * previous position set, so each branch sets the visibility of the icon, badge container and
     * indicator, plus the text colour and row background.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        ExpandableMenuModel menuModel = (ExpandableMenuModel) getGroup(groupPosition);
        // A new holder is created only when there is no view to recycle; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolderGroup();
            LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the inflater does not apply the row root's layout_
            // attributes against a parent.
            convertView = infalInflater.inflate(R.layout.row_nav_grp, null);
            // Storing the holder as the tag is what lets the else branch recover it when this view
            // comes back recycled.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        // These lookups run on every call, recycled or not. The holder only carries this call's
        // references and does not save the findViewById work.
        holder.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
        holder.iv_group = (ImageView) convertView.findViewById(R.id.iv_group);
        holder.rl_row = (RelativeLayout) convertView.findViewById(R.id.rl_row);
        holder.rl_new1 = (RelativeLayout) convertView.findViewById(R.id.rl_new);
        holder.iv_groupIndicator = (ImageView) convertView.findViewById(R.id.iv_groupIndicator);


        // A null typeface with BOLD gives the default family in bold.
        holder.tv_group.setTypeface(null, Typeface.BOLD);
        holder.tv_group.setText(menuModel.getIconName());
        // The model icon is the fallback. Most branches below overwrite it with a fixed drawable;
        // it stays only where a branch sets no image, such as projection positions 11 and 14 and
        // the default branches.
        holder.iv_group.setImageResource(menuModel.getIconImg());
        // Clears any MULTIPLY tint that a tinted position left on a recycled view, so untinted
        // rows draw their icon in its own colours.
        holder.iv_group.clearColorFilter();

        // A new fading animation on every call. Alpha goes from 1.0 to 0.0 in 500 ms, and with
        // REVERSE and INFINITE it fades back again, so one full blink takes 1000 ms and repeats
        // until clearAnimation is called.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);


        // Same projection_menu test as getChildrenCount. The two must agree, or a row could show
        // an expand arrow for a group that reports no children, or the reverse.
        if (prefs.getPreferencesString(mContext, "projection_menu") != null && prefs.getPreferencesString(mContext, "projection_menu").equalsIgnoreCase("1")) {

            // Projection layout. Positions 0 to 3 are plain rows with no indicator and a
            // R.color.transparent background; positions 1 to 3 also show the badge container and
            // start it blinking.
            if (groupPosition == 0) {
                holder.iv_group.setVisibility(View.VISIBLE);
                // Clears any blink left on a recycled row that was one of positions 1 to 3 before
                // the badge is hidden.
                holder.rl_new1.clearAnimation();
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.rl_new1.setVisibility(View.GONE);
                holder.iv_group.setImageResource(R.drawable.grey_dashboard);
                holder.iv_groupIndicator.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

            } else if (groupPosition == 1) {

                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.startAnimation(anim);
                holder.rl_new1.setVisibility(View.VISIBLE);
                holder.iv_groupIndicator.setVisibility(View.GONE);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.iv_group.setImageResource(R.drawable.business);

            } else if (groupPosition == 2) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.startAnimation(anim);
                holder.rl_new1.setVisibility(View.VISIBLE);
                holder.iv_groupIndicator.setVisibility(View.GONE);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.iv_group.setImageResource(R.drawable.download);

            } else if (groupPosition == 3) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.startAnimation(anim);
                holder.rl_new1.setVisibility(View.VISIBLE);
                holder.iv_groupIndicator.setVisibility(View.GONE);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.iv_group.setImageResource(R.drawable.nav_retail);

            } else if (groupPosition == 4) {
                // Positions 4 to 8, 10, 12, 13, 16 and 17 share one pattern: a #FFFFFF background,
                // the badge hidden with its animation cleared, and two looks chosen by isExpanded.
                // Expanded gives a highlight text colour, its own icon and up_arrow; collapsed
                // gives text #696969, another icon and down_arrow.
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));

                // isExpanded comes from the list's own state for this group, so the arrow and
                // colours change only when the list redraws this row.
                if (isExpanded) {

                    holder.rl_new1.clearAnimation();
                    holder.rl_new1.setVisibility(View.GONE);
                    // isExpendedProfile is a static flag set as a side effect of drawing. It
                    // changes only when this row is redrawn and names no particular header, so it
                    // follows whatever header sits at position 4.
                    Constraints.isExpendedProfile = true;
                    holder.tv_group.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.iv_group.setImageResource(R.drawable.profile_img);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.clearAnimation();
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isExpendedProfile = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.nav_profile);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 5) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    // Same drawing-time flag pattern for position 5, using isExpendedKYcManager.
                    Constraints.isExpendedKYcManager = true;
                    holder.tv_group.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.iv_group.setImageResource(R.drawable.kyc_manger);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isExpendedKYcManager = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.nav_kyc);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);


                }
            } else if (groupPosition == 7) {
                // Position 7 writes isExpendedFinential. Its test comes ahead of position 6 in the
                // chain, which has no effect because each test is an exact equality.
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isExpendedFinential = true;
                    holder.tv_group.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.iv_group.setImageResource(R.drawable.finencial_manager);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.setVisibility(View.GONE);

                    Constraints.isExpendedFinential = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.nav_financial);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);
                }
            } else if (groupPosition == 8) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    // Position 8 writes isExpendedInactive, with colorPrimary text when expanded,
                    // like positions 4, 5 and 7.
                    Constraints.isExpendedInactive = true;
                    holder.tv_group.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.iv_group.setImageResource(R.drawable.pigi);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);

                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isExpendedInactive = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.pigi_grey);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 6) {
                // Position 6 writes isExpendedNetwork. Its expanded text uses the literal #1976D3
                // rather than R.color.colorPrimary, as do positions 10, 12, 13, 16 and 17.
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isExpendedNetwork = true;
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.network);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isExpendedNetwork = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.nav_network);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 10) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    // Position 10 writes isSchedule. Positions 12 and 13 write the same flag, so
                    // its value comes from whichever of the three rows was drawn last.
                    Constraints.isSchedule = true;
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.blue_calender);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isSchedule = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.events_calender);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 11) {
                // Position 11 has no children in this layout, so it keeps the model icon and hides
                // the indicator with INVISIBLE, which still reserves the arrow's space, unlike
                // GONE.
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.iv_groupIndicator.setVisibility(View.INVISIBLE);
                holder.tv_group.setTextColor(Color.parseColor("#6A6A6A"));
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if (groupPosition == 12) {
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isSchedule = true;
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.reward_dash);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    // The expanded icon is tinted with colorPrimary through MULTIPLY, and the
                    // collapsed one with colordarknav. The clearColorFilter reset near the top of
                    // the method removes this tint when another position reuses the view.
                    holder.iv_group.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isSchedule = false;
                    holder.iv_group.setColorFilter(ContextCompat.getColor(mContext, R.color.colordarknav), android.graphics.PorterDuff.Mode.MULTIPLY);

                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.reward_dash);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 13) {
                // Position 13 repeats the tinted pattern of 12 with the pv_updation drawable and
                // also writes isSchedule.
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isSchedule = true;
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.pv_updation);
                    holder.iv_group.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.setVisibility(View.GONE);
                    Constraints.isSchedule = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setColorFilter(ContextCompat.getColor(mContext, R.color.colordarknav), android.graphics.PorterDuff.Mode.MULTIPLY);

                    holder.iv_group.setImageResource(R.drawable.pv_updation);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);


                }
            } else if (groupPosition == 14) {
                // Position 14 is a filled row with background #1976D3 and text #FFFFFF, no badge
                // and an invisible indicator; it reports no children in this layout.
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#1976D3"));
                holder.tv_group.setTextColor(Color.parseColor("#FFFFFF"));
                holder.iv_groupIndicator.setVisibility(View.INVISIBLE);
            } else if (groupPosition == 15) {
                // Position 15 hides its icon but keeps the space, and blinks the badge container
                // instead; the animation starts after the container is made visible.
                holder.iv_group.setVisibility(View.INVISIBLE);
                holder.rl_new1.setVisibility(View.VISIBLE);


                holder.iv_groupIndicator.setVisibility(View.INVISIBLE);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.rl_new1.startAnimation(anim);
            } else if (groupPosition == 16) {
                // Positions 16 and 17 switch between two drawables by state and write no
                // Constraints flag.
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.pencil);

                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.rl_new1.setVisibility(View.GONE);
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.write);

                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);
                }
            } else if (groupPosition == 17) {
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.gallery_blue);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);
                } else {
                    holder.rl_new1.setVisibility(View.GONE);
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.gallery_gray);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);
                }
            } else {
                // Every other projection position (9, and 18 onward) keeps the model icon with no
                // badge and no indicator. GONE removes the arrow's space here, while 11, 14 and 15
                // use INVISIBLE.
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.iv_groupIndicator.setVisibility(View.GONE);
            }
        } else {
            // Default layout. Positions 0 to 10 follow the projection branches, except that
            // position 3 shows the download drawable. From 11 on, each look sits one position
            // lower than in the projection layout, and there is no counterpart of projection
            // position 11.
            if (groupPosition == 0) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.iv_group.setImageResource(R.drawable.grey_dashboard);
                holder.iv_groupIndicator.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

            } else if (groupPosition == 1) {

                holder.iv_group.setVisibility(View.VISIBLE);
                // As in the projection layout, positions 1 to 3 blink the badge container with
                // this call's new animation.
                holder.rl_new1.startAnimation(anim);
                holder.rl_new1.setVisibility(View.VISIBLE);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.iv_groupIndicator.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.iv_group.setImageResource(R.drawable.business);

            } else if (groupPosition == 2) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.startAnimation(anim);
                holder.rl_new1.setVisibility(View.VISIBLE);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.iv_groupIndicator.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.iv_group.setImageResource(R.drawable.download);

            } else if (groupPosition == 3) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.startAnimation(anim);
                holder.rl_new1.setVisibility(View.VISIBLE);
                holder.iv_groupIndicator.setVisibility(View.GONE);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.iv_group.setImageResource(R.drawable.download);

            } else if (groupPosition == 4) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));

                if (isExpanded) {

                    // Writes the same Constraints flags at the same positions (4 to 8 and 10) as
                    // the projection layout.
                    Constraints.isExpendedProfile = true;
                    holder.tv_group.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.iv_group.setImageResource(R.drawable.profile_img);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    Constraints.isExpendedProfile = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.nav_profile);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 5) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    Constraints.isExpendedKYcManager = true;

                    holder.tv_group.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.iv_group.setImageResource(R.drawable.kyc_manger);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {

                    Constraints.isExpendedKYcManager = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.nav_kyc);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);


                }
            } else if (groupPosition == 7) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {

                    Constraints.isExpendedFinential = true;
                    holder.tv_group.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.iv_group.setImageResource(R.drawable.finencial_manager);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {

                    Constraints.isExpendedFinential = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.nav_financial);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);
                }
            } else if (groupPosition == 8) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    Constraints.isExpendedInactive = true;
                    holder.tv_group.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.iv_group.setImageResource(R.drawable.pigi);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);

                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    Constraints.isExpendedInactive = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.pigi_grey);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 6) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    Constraints.isExpendedNetwork = true;
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.network);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    Constraints.isExpendedNetwork = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.nav_network);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 10) {
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    Constraints.isSchedule = true;
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.blue_calender);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    Constraints.isSchedule = false;
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.events_calender);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 11) {
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    // In this layout, isSchedule is written by positions 10, 11 and 12, so the
                    // last of them to be drawn sets its value.
                    Constraints.isSchedule = true;
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.reward_dash);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    // Same MULTIPLY tint pair as in the projection layout, colorPrimary when
                    // expanded and colordarknav when collapsed.
                    holder.iv_group.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    Constraints.isSchedule = false;
                    holder.iv_group.setColorFilter(ContextCompat.getColor(mContext, R.color.colordarknav), android.graphics.PorterDuff.Mode.MULTIPLY);

                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.reward_dash);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);

                }
            } else if (groupPosition == 12) {
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    Constraints.isSchedule = true;
                    holder.iv_group.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.pv_updation);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    Constraints.isSchedule = false;
                    holder.iv_group.setColorFilter(ContextCompat.getColor(mContext, R.color.colordarknav), android.graphics.PorterDuff.Mode.MULTIPLY);
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.pv_updation);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);


                }
            } else if (groupPosition == 13) {
                // Position 13 is the filled row here. Its badge container is set INVISIBLE rather
                // than GONE, so it keeps its space, unlike projection position 14.
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.INVISIBLE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#1976D3"));
                holder.tv_group.setTextColor(Color.parseColor("#FFFFFF"));
                holder.iv_groupIndicator.setVisibility(View.INVISIBLE);
            } else if (groupPosition == 14) {
                // Position 14 is the blinking row here, matching projection position 15.
                holder.iv_group.setVisibility(View.INVISIBLE);
                holder.rl_new1.setVisibility(View.VISIBLE);
                holder.rl_new1.startAnimation(anim);
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.iv_groupIndicator.setVisibility(View.INVISIBLE);
            } else if (groupPosition == 15) {
                // Positions 15 and 16 match projection positions 16 and 17 and can expand, in line
                // with getChildrenCount's default list.
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.clearAnimation();
                    holder.rl_new1.setVisibility(View.GONE);
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.pencil);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);

                } else {
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.write);

                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);
                }
            } else if (groupPosition == 16) {
                holder.iv_group.setVisibility(View.VISIBLE);

                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (isExpanded) {
                    holder.rl_new1.setVisibility(View.GONE);
                    holder.tv_group.setTextColor(Color.parseColor("#1976D3"));
                    holder.iv_group.setImageResource(R.drawable.gallery_blue);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.up_arrow);
                } else {
                    holder.tv_group.setTextColor(Color.parseColor("#696969"));
                    holder.iv_group.setImageResource(R.drawable.gallery_gray);
                    holder.iv_groupIndicator.setVisibility(View.VISIBLE);
                    holder.iv_groupIndicator.setImageResource(R.drawable.down_arrow);
                }
            } else {
                // The default fallback here uses a R.color.transparent background, unlike the
                // projection fallback's #FFFFFF. It covers position 9 and positions 17 onward.
                holder.iv_group.setVisibility(View.VISIBLE);
                holder.rl_new1.clearAnimation();
                holder.rl_new1.setVisibility(View.GONE);
                holder.rl_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.tv_group.setTextColor(Color.parseColor("#696969"));
                holder.iv_groupIndicator.setVisibility(View.GONE);
            }


        }
        // A recycled view passed in is returned restyled; otherwise the newly inflated one is
        // returned.
        return convertView;
    }

    /**
     * A child row shows the label from getChild. Only child 2 of group 1 shows a blinking badge
     * container; every other child clears the animation and hides it, so a recycled view never
     * keeps another row's blink.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The label is looked up before any view work, so an invalid index throws before anything
        // is inflated.
        final String childText = (String) getChild(groupPosition, childPosition);
        ViewHolderChlid holder;
        // Same recycle-or-inflate pattern as group rows, with the holder kept as the view tag.
        if (convertView == null) {
            holder = new ViewHolderChlid();
            LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_nav_child, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChlid) convertView.getTag();
        }
        // Lookups run on every call, as in getChildView's group counterpart; only txtListChild and
        // rl_new are filled.
        holder.txtListChild = (TextView) convertView.findViewById(R.id.tv_child);
        holder.rl_new = (RelativeLayout) convertView.findViewById(R.id.rl_new);

        holder.txtListChild.setText(childText);

        // A new animation with the same 500 ms fade-and-reverse blink as group rows.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // Fixed coordinates: the third child of group 1. Reordering that header's child list moves
        // the badge to a different label.
        if (groupPosition == 1 && childPosition == 2) {
            holder.rl_new.setVisibility(View.VISIBLE);
            holder.rl_new.startAnimation(anim);

        } else {
            // Clearing the animation before hiding stops the endless blink on a recycled view that
            // last showed the badged child.
            holder.rl_new.clearAnimation();
            holder.rl_new.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is reported as selectable.
        return true;
    }

    /**
     * Holds the group row's label, icon, indicator, row layout and badge container; getGroupView
     * refills all five on each call.
     */
    public class ViewHolderGroup {
        TextView tv_group;
        ImageView iv_group, iv_groupIndicator;
        RelativeLayout rl_row, rl_new1;

    }

    /**
     * Holder for child rows, stored as the view tag; getChildView assigns its text view and badge
     * container.
     */
    public class ViewHolderChlid {
        TextView txtListChild;
        ImageView iv_group;
        RelativeLayout rl_new, rl_row;
    }

}
