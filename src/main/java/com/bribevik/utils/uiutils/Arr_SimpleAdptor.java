/*
 * Adapts a string array for a list widget. Each entry is shown as a title beside a rounded tile
 * that holds its first character in a random material color. Recycled row views are reused, and
 * item ids are the positions.
 */
package com.bribevik.utils.uiutils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bribevik.R;

public class Arr_SimpleAdptor extends BaseAdapter {
    String[] list ;
    Context context;
    TextDrawable.IBuilder drawableBuilder;
    ColorGenerator color = ColorGenerator.MATERIAL;


    public Arr_SimpleAdptor(Context context, String[] list){
        this.context = context;
        this.list = list;
        drawableBuilder = TextDrawable.builder().beginConfig()
                .withBorder(0)
                .endConfig().roundRect(5);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // This runs on every count query the list widget makes, so the length is logged often.
        Log.d("list_size", "list size: "+list.length);
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a null view leads to inflating li_simple_2. A recycled row is refilled in place, so
        // both the title and the tile must be overwritten below.
        if (view == null) {
            view = inflater.inflate(R.layout.li_simple_2, parent, false);
        }
        ImageView listImage = view.findViewById(R.id.list_image);
        TextView listTitle = view.findViewById(R.id.list_item_key);
        listTitle.setText("" + list[position]);
        // An empty entry makes this throw. A null entry also fails here, after the title has
        // already been set to the text null.
        char firstLetter = list[position].charAt(0);
        // The color is drawn anew on each bind, so a reused or redrawn row can get a different
        // tile color for the same letter.
        listImage.setImageDrawable(drawableBuilder.build(String.valueOf(firstLetter),
                color.getRandomColor()));
        return view;
    }
}
