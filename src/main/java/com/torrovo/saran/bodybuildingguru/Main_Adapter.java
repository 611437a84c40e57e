/*
 * Backs an ExpandableListView with a list of group titles and a map from each title to its child
 * texts. Children are looked up by the group's title on every call. Group and child rows are
 * single TextViews from Android's built-in layouts, built or recycled by one shared helper. The
 * constructor stores the caller's list and map references as they are, and every later call reads
 * from them.
 */
package com.torrovo.saran.bodybuildingguru;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Expandable list over a list of group titles and a map from each title to its children. Children
 * are selectable, so the list's OnChildClickListener fires.
 */
public class Main_Adapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> groups;
    private final Map<String, List<String>> children;

    public Main_Adapter(Context context, List<String> groups, Map<String, List<String>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title that has no entry in the map counts as a group with no children, so the group
        // can still be shown and expanded empty.
        List<String> groupChildren = children.get(groups.get(groupPosition));
        return groupChildren == null ? 0 : groupChildren.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this expects the group's title to be a key of the map, and
        // childPosition to be below that group's getChildrenCount.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child's id is unique only within its group. That is why
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups use the built-in expandable row and children the plain one-line row. Both layouts
        // hold their text in android.R.id.text1, which lets one helper fill either.
        return textView(android.R.layout.simple_expandable_list_item_1, (String) getGroup(groupPosition),
                convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        return textView(android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition),
                convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View textView(int layout, String text, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one and only inflates otherwise. Inflating
        // with attachToRoot false leaves attaching the row to the list itself.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
