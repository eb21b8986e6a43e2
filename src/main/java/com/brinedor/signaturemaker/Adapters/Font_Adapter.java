/*
 * Backs a grid of font previews: each cell shows the word "Text" in black, rendered with the
 * typeface loaded from "allfonti/<name>.ttf" for the name at that position. Cells are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.brinedor.signaturemaker.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinedor.signaturemaker.R;

public class Font_Adapter extends BaseAdapter {
    private LayoutInflater mInflater;
    Context c;
    /**
     * Holds only the typeface of the most recently bound cell; each getView overwrites it.
     */
    Typeface tf;
    String[] my_fonts;

    public Font_Adapter(Context context,String[] all_fonts) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        c=context;
        my_fonts=all_fonts;
    }

    @Override
    public int getCount() {
        return my_fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.grid_item, null);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.sig_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String font_name=my_fonts[position];

        // A new Typeface is built from the asset on every bind; a missing file makes
        // createFromAsset throw at this point.
        tf=Typeface.createFromAsset(c.getAssets(),"allfonti/"+font_name+".ttf");
        holder.textView.setTypeface(tf);
        holder.textView.setTextColor(Color.BLACK);
        holder.textView.setText("Text");

        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }
}
