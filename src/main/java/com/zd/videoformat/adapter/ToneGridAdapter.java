/*
 * Adapts a list of MeiziTu beans to grid cells. It inflates item_tone_grid only when the grid
 * offers no recycled view, then fills the cell from the bean at that position.
 */
package com.zd.videoformat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zd.videoformat.R;
import com.zd.videoformat.bean.MeiziTu;

import java.util.List;

/**
 * One home grid cell per item: its picture as background, its icon and its title.
 */
public class ToneGridAdapter extends BaseAdapter {
    private final List<MeiziTu> list;
    private final Context context;

    public ToneGridAdapter(List<MeiziTu> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MeiziTu getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tone_grid, parent, false);
        }
        MeiziTu bean = getItem(position);
        // groupid and count are used as drawable resource ids, the background and the icon; a
        // recycled cell gets all three values overwritten, so no earlier item's content remains.
        convertView.setBackgroundResource(bean.getGroupid());
        ((ImageView) convertView.findViewById(R.id.item_icon_iv)).setImageResource(bean.getCount());
        ((TextView) convertView.findViewById(R.id.item_title_tv)).setText(bean.getTitle());
        return convertView;
    }
}
