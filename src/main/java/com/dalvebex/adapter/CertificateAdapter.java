/*
 * Supplies a ListView-style list of qualification certificates from a fixed list, one inflated row
 * per item showing the issuing authority and the certificate number, and reuses row views through
 * a holder stored in each view's tag.
 */
package com.dalvebex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.bean.CertificateBean;

import java.util.List;

/**
 * @Description: 资格证
 */
public class CertificateAdapter extends BaseAdapter {
    private Context context;
    private List<CertificateBean.DateDTO> dataList;
    /**
     * Holds the holder of whichever row getView handled last; it is reassigned on every call, so
     * it is only meaningful within a single getView.
     */
    private ViewHolder viewHolder;

    public CertificateAdapter(Context context, List<CertificateBean.DateDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its two text views are looked up once, then the holder is
        // tagged onto the view so that a recycled row skips the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_certificate, null);
            viewHolder.tv_sign = convertView.findViewById(R.id.tv_sign);
            viewHolder.tv_card = convertView.findViewById(R.id.tv_card);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CertificateBean.DateDTO dateDTO = dataList.get(position);
        viewHolder.tv_sign.setText(dateDTO.getIauthority());
        viewHolder.tv_card.setText(dateDTO.getQcnumber());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_sign;
        private TextView tv_card;
    }
}
