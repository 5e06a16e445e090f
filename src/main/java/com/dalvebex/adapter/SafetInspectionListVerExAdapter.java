/*
 * Feeds an ExpandableListView a two-level inspection checklist in read-only form. Each DataDTO is
 * a group row showing its title, and each ContentDTO in its content list is a child row. Rows are
 * recycled through holders kept in view tags. A group and its children share a background picked
 * by the group position's parity. A child row marks confirm or deny from the item's check string.
 * Taps on its title and its link go to two callbacks with both positions, while the radio buttons
 * forward nothing.
 */
package com.dalvebex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.bean.SafetyInspectionBean;
import com.dalvebex.inter.OnItemDataClickListener;

import java.util.List;

public class SafetInspectionListVerExAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<SafetyInspectionBean.DataDTO> dataList;
    private GroupViewHolder groupViewHolder = null;
    private ChildViewHolder childViewHolder = null;
    /**
     * Two callbacks, for taps on a child's title and on its link. Each is read only when the tap
     * happens, so its setter must have run before then.
     */
    private OnItemDataClickListener onItemDialogClickListener;
    private OnItemDataClickListener onItemDataClickListener;

    public SafetInspectionListVerExAdapter(Context context, List<SafetyInspectionBean.DataDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnDialogClickLitener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDialogClickListener = onItemDataClickListener;
    }

    public void setOnClickLitener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dataList.get(groupPosition).getContent().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Yields null for a group with no content; otherwise childPosition must be below
        // getChildrenCount for that group.
        return dataList.get(groupPosition).getContent().size() > 0 ? dataList.get(groupPosition).getContent().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are the raw positions, so child IDs restart at 0 in each group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates and finds the views only when no recycled row is offered; the holder kept in
        // the tag lets a recycled row skip the findViewById lookups.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inspection_group, null);
            groupViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            groupViewHolder.img_state = convertView.findViewById(R.id.img_state);
            groupViewHolder.ll_group = convertView.findViewById(R.id.ll_group);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        SafetyInspectionBean.DataDTO dto = (SafetyInspectionBean.DataDTO) getGroup(groupPosition);
        // Even positions (0, 2, 4, ...) get the light tint rgb(248, 250, 255). Odd positions get
        // the layout's white back.
        if (groupPosition % 2 == 0) {
            groupViewHolder.ll_group.setBackgroundColor(Color.rgb(248, 250, 255));
        } else {
            groupViewHolder.ll_group.setBackgroundColor(Color.WHITE);
        }
        groupViewHolder.tv_title.setText(dto.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inspection_child, null);
            childViewHolder.rl_child = convertView.findViewById(R.id.rl_child);
            childViewHolder.ll_explain = convertView.findViewById(R.id.ll_explain);
            childViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            childViewHolder.radioGroup = convertView.findViewById(R.id.radioGroup);
            childViewHolder.radio_confirm = convertView.findViewById(R.id.radio_confirm);
            childViewHolder.radio_deny = convertView.findViewById(R.id.radio_deny);
            childViewHolder.tv_click = convertView.findViewById(R.id.tv_click);
            childViewHolder.line = convertView.findViewById(R.id.line);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        SafetyInspectionBean.DataDTO.ContentDTO contentDTO = (SafetyInspectionBean.DataDTO.ContentDTO) getChild(groupPosition, childPosition);
        // A null item leaves the recycled row as it was; getChild yields null only for an empty
        // group, which reports no children.
        if (contentDTO != null) {
            // Children use their group's parity, so group 3 and its children are white, while
            // group 4 and its children are tinted.
            if (groupPosition % 2 == 0) {
                childViewHolder.rl_child.setBackgroundColor(Color.rgb(248, 250, 255));
            } else {
                childViewHolder.rl_child.setBackgroundColor(Color.WHITE);
            }
            childViewHolder.tv_title.setText(contentDTO.getTitle());
            // Both branches set a radio and the link because a recycled row may still show another
            // item's answer. Check "0" marks confirm and hides the link while keeping its space;
            // any other value marks deny and shows the link with a fixed label. The state string
            // is not read, so neither button's enabled flag is touched.
            if (contentDTO.getCheck().equals("0")) {
                childViewHolder.radio_confirm.setChecked(true);
                childViewHolder.tv_click.setVisibility(View.INVISIBLE);
            } else {
                childViewHolder.radio_deny.setChecked(true);
                childViewHolder.tv_click.setText("查看");
                childViewHolder.tv_click.setVisibility(View.VISIBLE);
            }

            // Hides the divider under a group's last child: with 3 children, child 2 hides it and
            // children 0 and 1 show it.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                childViewHolder.line.setVisibility(View.GONE);
            } else {
                childViewHolder.line.setVisibility(View.VISIBLE);
            }
            // Read-only view: the answers are shown but cannot be changed
            childViewHolder.radio_confirm.setClickable(false);
            childViewHolder.radio_deny.setClickable(false);
            // Fresh listeners are set on every bind so a recycled row reports the positions it now
            // shows, not those of its former item.
            childViewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemDialogClickListener.onClick(v, groupPosition, childPosition);
                }
            });
            childViewHolder.tv_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemDataClickListener.onClick(v, groupPosition, childPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list also report clicks on whole child rows, besides the title
        // and link taps set above.
        return true;
    }

    class GroupViewHolder {
        TextView tv_title;
        ImageView img_state;
        LinearLayout ll_group;
    }

    /**
     * Views of one child row; rl_child takes the background and line is the divider under it.
     */
    class ChildViewHolder {
        RelativeLayout rl_child;
        LinearLayout ll_explain;
        TextView tv_title;
        RadioGroup radioGroup;
        RadioButton radio_confirm, radio_deny;
        TextView tv_click;
        View line;
    }


}
