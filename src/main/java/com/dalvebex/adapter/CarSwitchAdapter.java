/*
 * Binds one vehicle record to each row of the vehicle-switch list. It fills a 1-based sequence
 * number, affiliation, plate number, responsibility and model, then derives three pieces of
 * display state from the same record. The hazard code string, together with the deadline-expiry
 * flag for code "1", picks the status label. The manual flag with ci_del picks the enabled/stopped
 * label and its colour. The hazard code, manual flag and ci_del together pick the status dot and
 * which of the enable and disable buttons are active; BaseQuickAdapter calls convert with the
 * row's record as each row is bound.
 */
package com.dalvebex.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.CarSwitchOneBean;

import java.util.List;

/**
 * 车辆切换列表
 */
public class CarSwitchAdapter extends BaseQuickAdapter<CarSwitchOneBean.DataDTO, BaseViewHolder> {
    /**
     * Takes the row layout resource and the initial list, both handed straight to
     * BaseQuickAdapter, which inflates the layout for each row and holds the list.
     */
    public CarSwitchAdapter(int layoutResId, @Nullable List<CarSwitchOneBean.DataDTO> data) {
        super(layoutResId, data);
    }

    /**
     * Fills one row from its record; the three decision blocks below each read hiddenDanger,
     * isDeadLineExpire, manual and ci_del on their own, so changing what one code means requires
     * changing every block that tests it.
     */
    @Override
    protected void convert(BaseViewHolder holder, CarSwitchOneBean.DataDTO dataDTO) {
        // getAdapterPosition is 0-based, so the first row shows 1 and the tenth shows 10.
        holder.setText(R.id.tv_id, String.valueOf(holder.getAdapterPosition() + 1));
        holder.setText(R.id.tv_car_name, dataDTO.getCi_affiliate_text());
        holder.setText(R.id.tv_car_number, dataDTO.getCi_number());
        // Responsibility is shown through toString, so a non-String value still prints; a null
        // value shows an empty field instead.
        if (dataDTO.getCi_responsibility() != null) {
            holder.setText(R.id.tv_responsibility, dataDTO.getCi_responsibility().toString());
        } else {
            holder.setText(R.id.tv_responsibility, "");
        }
        if (dataDTO.getCi_name() != null) {
            holder.setText(R.id.tv_car_model, dataDTO.getCi_name());
        } else {
            holder.setText(R.id.tv_car_model, "");
        }

        // 车辆状态
        if (dataDTO.getHiddenDanger() == null) {
            // A record with no hazard code gets the same label as code "-1", no hazard.
            holder.setText(R.id.tv_car_stast, "无隐患 ");
        } else {
            // Codes are compared as strings, so "-1", "0", "1", "2" and "3" must arrive in exactly
            // that text form; for example, code "1" with isDeadLineExpire 0 reads "限期整改(未到期) ",
            // and with 1 reads "限期整改(已超期) ".
            if (dataDTO.getHiddenDanger().equals("-1")) {
                // 无隐患
                holder.setText(R.id.tv_car_stast, "无隐患 ");
            } else if (dataDTO.getHiddenDanger().equals("0")) {
                // 隐患上报
                holder.setText(R.id.tv_car_stast, "隐患上报 ");

            } else if (dataDTO.getHiddenDanger().equals("1")) {
                // 限期整改
                if (dataDTO.getIsDeadLineExpire() == 0) {
                    holder.setText(R.id.tv_car_stast, "限期整改(未到期) ");

                } else if (dataDTO.getIsDeadLineExpire() == 1) {
                    holder.setText(R.id.tv_car_stast, "限期整改(已超期) ");
                }
            } else if (dataDTO.getHiddenDanger().equals("2")) {
                // 停运整改
                holder.setText(R.id.tv_car_stast, "停运整改 ");

            } else if (dataDTO.getHiddenDanger().equals("3")) {
                // 待复查
                holder.setText(R.id.tv_car_stast, "待复查 ");

            } else {
                // Any other code text clears the label.
                holder.setText(R.id.tv_car_stast, "");
            }
        }

        // 车辆手动停启用状态
        if (dataDTO.getManual() == 0) {
            // 隐患停用
            if (dataDTO.getCi_del() == 1) {
                // With manual 0, ci_del 1 means the vehicle is stopped for a hazard, shown in red
                // rgb(217, 10, 30); any other ci_del shows enabled in green rgb(1, 176, 30).
                holder.setText(R.id.tv_state, "隐患停用");
                holder.setTextColor(R.id.tv_state, Color.rgb(217, 10, 30));
            } else {
                holder.setText(R.id.tv_state, "启用");
                holder.setTextColor(R.id.tv_state, Color.rgb(1, 176, 30));
            }
        } else if (dataDTO.getManual() == 1) {
            // 手动停用
            if (dataDTO.getCi_del() == 1) {
                // With manual 1 the same red/green split applies, except that the stopped label
                // names a manual stop; the enabled text and colour match the manual 0 branch.
                holder.setText(R.id.tv_state, "手动停用");
                holder.setTextColor(R.id.tv_state, Color.rgb(217, 10, 30));
            } else {
                holder.setText(R.id.tv_state, "启用");
                holder.setTextColor(R.id.tv_state, Color.rgb(1, 176, 30));
            }
        }

        // 车辆手动停启用按钮
        if (dataDTO.getHiddenDanger() == null) {
            // Without a hazard code the buttons follow ci_del alone: 1 gives a red dot with only
            // the enable button active, and any other value gives a green dot with only the
            // disable button active.
            if (dataDTO.getCi_del() == 1) {
                holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_red);
                holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_enable);
                holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable_gray);
                holder.setEnabled(R.id.tv_enable, true);
                holder.setEnabled(R.id.tv_disable, false);
            } else {
                holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_green);
                holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_disable_gray);
                holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable);
                holder.setEnabled(R.id.tv_enable, false);
                holder.setEnabled(R.id.tv_disable, true);
            }
        } else {
            // For code "-1" the dot is green in every branch, and the manual 1 and manual 0
            // branches set identical views; only ci_del decides which button is active, as in the
            // no-code case above.
            if (dataDTO.getHiddenDanger().equals("-1")) {
                // 无隐患
                if (dataDTO.getManual() == 1) {
                    // 手动停用过
                    if (dataDTO.getCi_del() == 1) {
                        // 手动停用
                        holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_green);
                        holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_enable);
                        holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable_gray);
                        holder.setEnabled(R.id.tv_enable, true);
                        holder.setEnabled(R.id.tv_disable, false);
                    } else {
                        // 启用
                        holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_green);
                        holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_disable_gray);
                        holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable);
                        holder.setEnabled(R.id.tv_enable, false);
                        holder.setEnabled(R.id.tv_disable, true);
                    }

                } else if (dataDTO.getManual() == 0) {
                    // 未手动停过用
                    if (dataDTO.getCi_del() == 1) {
                        // 隐患停用
                        holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_green);
                        holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_enable);
                        holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable_gray);
                        holder.setEnabled(R.id.tv_enable, true);
                        holder.setEnabled(R.id.tv_disable, false);
                    } else {
                        // 启用
                        holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_green);
                        holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_disable_gray);
                        holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable);
                        holder.setEnabled(R.id.tv_enable, false);
                        holder.setEnabled(R.id.tv_disable, true);
                    }

                }

            } else if (dataDTO.getHiddenDanger().equals("0")) {
                // 隐患上报
                holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_red);
                // A reported hazard (code "0") greys out and disables both buttons under a red
                // dot; codes "2" and "3" below do the same.
                holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_disable_gray);
                holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable_gray);
                holder.setEnabled(R.id.tv_enable, false);
                holder.setEnabled(R.id.tv_disable, false);

            } else if (dataDTO.getHiddenDanger().equals("1")) {
                // 限期整改
                if (dataDTO.getIsDeadLineExpire() == 0) {
                    // 未到期
                    holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_red);
                    // Within the rectification deadline both buttons stay active with their normal
                    // backgrounds, so the vehicle can be enabled or disabled while the dot stays
                    // red.
                    holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_enable);
                    holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable);
                    holder.setEnabled(R.id.tv_enable, true);
                    holder.setEnabled(R.id.tv_disable, true);

                } else if (dataDTO.getIsDeadLineExpire() == 1) {
                    // 已超期
                    holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_red);
                    // Once the deadline has passed, both buttons are greyed out and disabled.
                    holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_disable_gray);
                    holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable_gray);
                    holder.setEnabled(R.id.tv_enable, false);
                    holder.setEnabled(R.id.tv_disable, false);

                }

            } else if (dataDTO.getHiddenDanger().equals("2")) {
                // 停运整改
                holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_red);
                holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_disable_gray);
                holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable_gray);
                holder.setEnabled(R.id.tv_enable, false);
                holder.setEnabled(R.id.tv_disable, false);

            } else if (dataDTO.getHiddenDanger().equals("3")) {
                // 待复查
                holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_red);
                holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_disable_gray);
                holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable_gray);
                holder.setEnabled(R.id.tv_enable, false);
                holder.setEnabled(R.id.tv_disable, false);

            } else {
                // An unrecognised code falls back to the enabled look: a green dot with only the
                // disable button active.
                holder.setBackgroundResource(R.id.view_state, R.drawable.btn_oval_green);
                holder.setBackgroundResource(R.id.tv_enable, R.drawable.btn_disable_gray);
                holder.setBackgroundResource(R.id.tv_disable, R.drawable.btn_disable);
                holder.setEnabled(R.id.tv_enable, false);
                holder.setEnabled(R.id.tv_disable, true);
            }
        }


    }
}
