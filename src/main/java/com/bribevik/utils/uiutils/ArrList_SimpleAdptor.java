/*
 * Adapts a list of strings for a list widget. Each row inflates li_simple_2 and shows the string
 * as its title, beside a rounded tile that holds the string's first character in a random material
 * color. Item ids are the positions.
 */
package com.bribevik.utils.uiutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bribevik.R;

import java.util.List;

public class ArrList_SimpleAdptor extends BaseAdapter {
    List<String> list ;
    Context context;
    TextDrawable.IBuilder drawableBuilder;
    ColorGenerator color= ColorGenerator.MATERIAL;


    public ArrList_SimpleAdptor(Context context, List<String> list){
        this.context = context;
        this.list = list;
        // One builder serves every row, so border 0 and corner radius 5 apply to each tile it
        // builds.
        drawableBuilder= TextDrawable.builder().beginConfig()
                .withBorder(0)
                .endConfig().roundRect(5);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled view passed in is ignored, so each
        // row that comes on screen costs one inflation.
        view = inflater.inflate(R.layout.li_simple_2 ,parent ,false);
        ImageView listImage = view.findViewById(R.id.list_image);
        TextView listTitle = view.findViewById(R.id.list_item_key);
        listTitle.setText(""+ list.get(position));
        // charAt(0) throws on an empty string, so every entry must be non-empty. getRandomColor
        // picks a fresh color on each call, so a row's tile color can change when the row is
        // redrawn.
        listImage.setImageDrawable(drawableBuilder.build(
                String.valueOf(list.get(position).charAt(0)),
                color.getRandomColor()));

        return view;
    }
}
