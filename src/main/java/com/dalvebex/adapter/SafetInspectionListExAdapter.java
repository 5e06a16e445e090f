/*
 * Feeds an ExpandableListView a two-level inspection checklist. Each DataDTO is a group row
 * showing its title, and each ContentDTO in its content list is a child row with a title, confirm
 * and deny radio buttons, a link text and a divider. Rows reuse recycled views through holders
 * kept in view tags. A group and its children share a background chosen by the parity of the group
 * position. Taps on a child's title, either radio button or link reach four separately set
 * callbacks with both positions.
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
import com.dalvebex.inter.OnItemRadioClickListener;

import java.util.List;

public class SafetInspectionListExAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<SafetyInspectionBean.DataDTO> dataList;
    private GroupViewHolder groupViewHolder = null;
    private ChildViewHolder childViewHolder = null;
    /**
     * Each tappable part of a child row has its own callback. The callback is read only when the
     * tap happens, so its setter must have run before that part is tapped.
     */
    private OnItemDataClickListener onItemDialogClickListener;
    private OnItemDataClickListener onItemDataClickListener;
    private OnItemRadioClickListener onItemRadioConfirmClickListener;
    private OnItemRadioClickListener onItemRadioDenyClickListener;

    public SafetInspectionListExAdapter(Context context, List<SafetyInspectionBean.DataDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnDialogClickLitener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDialogClickListener = onItemDataClickListener;
    }

    /**
     * Callback for the link text, which is shown only on rows whose check value is not "0".
     */
    public void setOnClickLitener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    public void setRadioConfirmOnClickLitener(OnItemRadioClickListener onItemRadioClickListener) {
        this.onItemRadioConfirmClickListener = onItemRadioClickListener;
    }

    public void setRadioDenyOnClickLitener(OnItemRadioClickListener onItemRadioClickListener) {
        this.onItemRadioDenyClickListener = onItemRadioClickListener;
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
        // Returns null when the group has no content; otherwise childPosition must be below
        // getChildrenCount for that group.
        return dataList.get(groupPosition).getContent().size() > 0 ? dataList.get(groupPosition).getContent().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are the positions themselves, so child IDs restart at 0 in each group: child 0 of
        // group 1 and child 0 of group 2 both get 0.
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
        // Inflates and finds the views only when no recycled row is given; the holder stored in
        // the tag spares a recycled row the findViewById lookups.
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
        // Only even positions (0, 2, 4, ...) are given the light tint rgb(248, 250, 255). Odd ones
        // get the layout's white back.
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
        // A null item leaves the recycled row unchanged; getChild returns null only for an empty
        // group, which reports no children.
        if (contentDTO != null) {
            // Children follow their group's parity, so group 3 and its rows are white, while group
            // 4 and its rows are tinted.
            if (groupPosition % 2 == 0) {
                childViewHolder.rl_child.setBackgroundColor(Color.rgb(248, 250, 255));
            } else {
                childViewHolder.rl_child.setBackgroundColor(Color.WHITE);
            }
            childViewHolder.tv_title.setText(contentDTO.getTitle());
            // Both branches set a radio and the link because a recycled row may still hold another
            // item's answer. Check "0" marks confirm and hides the link but keeps its space; any
            // other value marks deny and shows the link with a fixed label.
            if (contentDTO.getCheck().equals("0")) {
                childViewHolder.radio_confirm.setChecked(true);
                childViewHolder.tv_click.setVisibility(View.INVISIBLE);
            } else {
                childViewHolder.radio_deny.setChecked(true);
                childViewHolder.tv_click.setText("查看");
                childViewHolder.tv_click.setVisibility(View.VISIBLE);
            }

            // Only confirm's enabled flag follows state: "0" enables it, any other value disables
            // it, and deny keeps what the layout gives it.
            if (contentDTO.getState().equals("0")) {
                childViewHolder.radio_confirm.setEnabled(true);
            } else {
                childViewHolder.radio_confirm.setEnabled(false);
            }

            // Drops the divider under a group's last child: with 3 children, child 2 hides it
            // while children 0 and 1 show it.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                childViewHolder.line.setVisibility(View.GONE);
            } else {
                childViewHolder.line.setVisibility(View.VISIBLE);
            }
            // New listeners are set on every bind so a recycled row reports the positions it now
            // displays, not those of its previous item.
            childViewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemDialogClickListener.onClick(v, groupPosition, childPosition);
                }
            });
            childViewHolder.radio_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemRadioConfirmClickListener.onClick(v, groupPosition, childPosition);
                }
            });
            childViewHolder.radio_deny.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemRadioDenyClickListener.onClick(v, groupPosition, childPosition);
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
        // Returning true lets the list also report clicks on whole child rows, in addition to the
        // per-view taps bound above.
        return true;
    }

    class GroupViewHolder {
        TextView tv_title;
        ImageView img_state;
        LinearLayout ll_group;
    }

    /**
     * Views of one child row; rl_child receives the background and line is the divider beneath it.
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
