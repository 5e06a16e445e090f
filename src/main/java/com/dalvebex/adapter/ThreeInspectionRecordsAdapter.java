package com.dalvebex.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.ThreeInspectionRecordsBean;

import java.util.List;

/**
 * One column per day of a vehicle's monthly three-check table (the list scrolls sideways): the
 * day, a mark for each check (巡检, 排查, 出车前, 行车中, 收车后; "√" done, "×" not done) and the
 * hidden-danger count with how many of them were rectified.
 */
public class ThreeInspectionRecordsAdapter extends BaseQuickAdapter<ThreeInspectionRecordsBean.DataDTO, BaseViewHolder> {

    private static final int DONE_COLOR = Color.parseColor("#2BB24C");
    private static final int NOT_DONE_COLOR = Color.parseColor("#E53935");

    public ThreeInspectionRecordsAdapter(int layoutResId, @Nullable List<ThreeInspectionRecordsBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ThreeInspectionRecordsBean.DataDTO item) {
        holder.setText(R.id.tv_day, dayOf(item.getDAYINMONTH()));
        mark(holder, R.id.tv_xj, item.isISXJ());
        mark(holder, R.id.tv_pc, item.isISPC());
        mark(holder, R.id.tv_ccq, item.isCCQOVER());
        mark(holder, R.id.tv_xcz, item.isXCZOVER());
        mark(holder, R.id.tv_scz, item.isSCZOVER());
        holder.setText(R.id.tv_yhsl, String.valueOf(item.getYHSL()));
        holder.setText(R.id.tv_yhoversl, String.valueOf(item.getYHOVERSL()));
    }

    private static void mark(BaseViewHolder holder, int viewId, boolean done) {
        holder.setText(viewId, done ? "√" : "×");
        holder.setTextColor(viewId, done ? DONE_COLOR : NOT_DONE_COLOR);
    }

    /**
     * The day of month of a "yyyy-MM-dd[ HH:mm:ss]" or "yyyy-MM-ddTHH:mm:ss" value, without a
     * leading zero ("2024-03-05 00:00:00" gives "5"); anything else is shown as it is.
     */
    static String dayOf(String dayInMonth) {
        if (dayInMonth == null) {
            return "";
        }
        String date = dayInMonth.replace('T', ' ').split(" ")[0];
        String[] parts = date.split("-");
        if (parts.length == 3) {
            try {
                return String.valueOf(Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                return date;
            }
        }
        return date;
    }
}
