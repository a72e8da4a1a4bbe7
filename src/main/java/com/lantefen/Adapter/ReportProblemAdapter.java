/*
 * Expandable list of feedback modules, where each group is a module and its children come from
 * that module's getSubmodules list. Group rows show the module name in bold, with an arrow and
 * text colour that depend on is_submodule and on whether the group is expanded. Tapping a child
 * opens ActivitySubmitFeedback with the submodule's name and id. Views are reused from convertView
 * when given, and every bind resets the text and state it shows.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantefen.ActivitySubmitFeedback;
import com.lantefen.Model.ReportFeedback.FeedbackMainModules;
import com.lantefen.Model.ReportFeedback.FeedbackMainModulesSubmodules;
import com.lantefen.R;

import java.util.List;

public class ReportProblemAdapter extends BaseExpandableListAdapter {

    private List<FeedbackMainModules> mListDataHeader; // header titles
    private List<FeedbackMainModulesSubmodules> mListDataChild;
    private Context mContext;

    public ReportProblemAdapter(Context context, List<FeedbackMainModules> listDataHeader,
                                List<FeedbackMainModulesSubmodules> listDataChild) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return this.mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty submodule list gives a group with no children; if getSubmodules returns null
        // this throws.
        return this.mListDataHeader.get(groupPosition).getSubmodules().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.mListDataHeader.get(groupPosition).getSubmodules().get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds returns false, so the list does not expect an id to
        // follow the same item after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final FeedbackMainModules headerTitle = (FeedbackMainModules) getGroup(groupPosition);

        // A passed-in convertView is reused and only refilled; with a null parent, the layout's
        // root attributes for layout params are not applied at inflate time.
        if (convertView == null) {
            final LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout. adapter_report_parent, null);
        }

        final TextView lblListHeader = (TextView) convertView.findViewById(R.id.tv_group);
        final ImageView iv_groupIndicator = (ImageView) convertView.findViewById(R.id.iv_groupIndicator);
        // Typeface, text, arrow visibility and colour are set on every call, so a reused view does
        // not keep the previous group's look.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle.getModule());
        // Any value other than 1, for example 0 or 2, takes the else branch.
        if(headerTitle.getIs_submodule()==1) { // submodules are available when is_submodule equals 1
            iv_groupIndicator.setVisibility(View.VISIBLE);
            if (isExpanded) {
                iv_groupIndicator.setImageResource(R.drawable.up_arrow);
                lblListHeader.setTextColor(this.mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                iv_groupIndicator.setImageResource(R.drawable.down_arrow);
                lblListHeader.setTextColor(this.mContext.getResources().getColor(R.color.navTextGray));
            }
        }else{ // if no submodule available in list than hide collapse icon and change text color
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
            // between groups with and without submodules.
            iv_groupIndicator.setVisibility(View.INVISIBLE);
            lblListHeader.setTextColor(this.mContext.getResources().getColor(R.color.navTextGray));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final FeedbackMainModulesSubmodules childText = (FeedbackMainModulesSubmodules) getChild(groupPosition,
                childPosition);

        if (convertView == null) {
            final LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_report_child, null);
        }

        final TextView txtListChild = (TextView) convertView.findViewById(R.id.tv_child);

        txtListChild.setText(childText.getModule());

        // A new listener is attached on each bind, capturing this child's submodule, so a reused
        // view always opens the item it now shows.
        txtListChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ActivitySubmitFeedback.class);
                // ActivitySubmitFeedback receives the submodule name under "title" and its id
                // under "moduleId".
                i.putExtra("title", childText.getModule());
                i.putExtra("moduleId", childText.getId());
                mContext.startActivity(i);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
