/*
 * Feeds a two-level expandable list in which each ApcategoryBean.DataDTO is a group and its
 * getDatatwo entries are the children. Group and child rows are inflated once and then reused
 * through view tags, and the holder fields just keep whichever holder was used last. Expanding or
 * collapsing a group is copied into that group's checked flag while it is drawn. Each child
 * checkbox reflects the child's checked flag and reports clicks, with group and child positions,
 * to the listener set through setOnClickLitener.
 */
package com.dalvebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.bean.ApcategoryBean;
import com.dalvebex.inter.OnItemDataClickListener;

import java.util.List;

public class ApcategoryListExAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ApcategoryBean.DataDTO> dataList;
    /**
     * Overwritten on every getGroupView call; it is not tied to any one row.
     */
    private GroupViewHolder groupViewHolder = null;
    private ChildViewHolder childViewHolder = null;
    /**
     * Must be set before any child checkbox is clicked, since the click handler calls it without a
     * null check.
     */
    private OnItemDataClickListener onItemDataClickListener;

    public ApcategoryListExAdapter(Context context, List<ApcategoryBean.DataDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnClickLitener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    /**
     * 获取分组的个数
     */
    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    /**
     * 获取指定分组中的子选项的个数
     *
     * @param groupPosition 分组位置
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // getDatatwo must be non-null for each group; an empty list gives a group with no
        // children.
        return dataList.get(groupPosition).getDatatwo().size();
    }

    /**
     * 获取指定的分组数据
     *
     * @param groupPosition 分组位置
     */
    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }


    /**
     * 获取指定分组中的指定子选项数据
     *
     * @param groupPosition 分组位置
     * @param childPosition 子选项位置
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getDatatwo().get(childPosition);
    }

    /**
     * 获取指定分组的ID
     *
     * @param groupPosition 分组位置
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so group 2 has id 2.
        return groupPosition;
    }

    /**
     * 获取子选项的ID
     *
     * @param groupPosition 分组位置
     * @param childPosition 子选项位置
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 分组和子选项是否持有稳定的ID,就是说底层数据的改变会不会影响到它们。
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 获取显示指定分组的视图
     *
     * @param groupPosition 分组位置
     * @param isExpanded    该组是展开状态还是伸缩状态
     * @param convertView   重用已有的视图对象
     * @param parent        返回的视图对象始终依附于的视图组
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no view to reuse. Otherwise the holder stored
        // in its tag gives the same child views without another findViewById.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apcategory_group, null);
            groupViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            groupViewHolder.img_state = convertView.findViewById(R.id.img_state);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        ApcategoryBean.DataDTO dto = (ApcategoryBean.DataDTO) getGroup(groupPosition);
        groupViewHolder.tv_title.setText(dto.getTitle());
        // Drawing a group also records its expansion in the data, so setChecked(true) means the
        // group is currently shown open.
        if (isExpanded) {
            groupViewHolder.img_state.setImageResource(R.mipmap.img_open);
            dto.setChecked(true);
        } else {
            groupViewHolder.img_state.setImageResource(R.mipmap.img_close);
            dto.setChecked(false);
        }
        return convertView;
    }

    /**
     * 获取一个视图对象，显示指定组中的指定子元素数据。
     *
     * @param groupPosition 分组位置
     * @param childPosition 子选项位置
     * @param isLastChild   子选项是否处于组中的最后一个
     * @param convertView   重用已有的视图(View)对象
     * @param parent        返回的视图(View)对象始终依附于的视图组
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apcategory_child, null);
            childViewHolder.checkbox = convertView.findViewById(R.id.checkbox);
            childViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The cast relies on getDatatwo holding DatatwoDTO items.
        ApcategoryBean.DataDTO.DatatwoDTO dto = (ApcategoryBean.DataDTO.DatatwoDTO) getChild(groupPosition, childPosition);
        // 根据数据同步checkbox的勾选状态
        childViewHolder.checkbox.setChecked(dto.isChecked());
        childViewHolder.tv_title.setText(dto.getTitle());
        // A new listener is set on each bind, so the positions it sends match the child now shown
        // in this recycled view.
        childViewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 传入被点击的这一行的checkbox
                onItemDataClickListener.onClick(view, groupPosition, childPosition);
            }
        });
        return convertView;
    }

    /**
     * 指定分组中的指定子选项是否可选中
     *
     * @param groupPosition 分组位置
     * @param childPosition 子选项位置
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as selectable, so child clicks reach the list's listeners.
        return true;
    }

    class GroupViewHolder {
        TextView tv_title;
        ImageView img_state;
    }

    class ChildViewHolder {
        CheckBox checkbox;
        TextView tv_title;
    }
}
