/*
 * Builds a no-title dialog whose grid holds 42 swatches: slot 0 for the current colour, five
 * greys, then 36 HSV colours. onStart rebuilds the array and adapter each time the dialog starts,
 * which is how a reopened instance shows its latest pick in slot 0. A click reads the colour from
 * the array by position, hands it to the listener and dismisses the dialog.
 */
package com.brinedor.signaturemaker.Color_Pickers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.brinedor.signaturemaker.R;

/**
 * Dialog of colour swatches: greys and twelve hues in three shades. It opens on the current
 * colour, the initial one until another is chosen, shown framed in the first cell. A tap on a
 * swatch reports its ARGB colour and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final OnColorSelectedListener listener;
    private final GridView color_grid;
    /**
     * Updated on each pick and read by onStart, so it survives dismissal of the same instance.
     */
    private int current_color;
    /**
     * Null until the first onStart; grid clicks can only happen after the array has been filled.
     */
    private int[] colors;

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.listener = listener;
        current_color = initialColor;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.color_picker);
        color_grid = (GridView) findViewById(R.id.color_grid);
        color_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                current_color = colors[position];
                ColorPickerDialog.this.listener.onColorSelected(current_color);
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 42 = 1 current colour + 5 greys + 36 hues.
        colors = new int[42];
        colors[0] = current_color;
        int[] greys = {Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE};
        System.arraycopy(greys, 0, colors, 1, greys.length);
        // Full, dark and light shades of each hue, 30 degrees apart.
        float[][] shades = {{1f, 1f}, {1f, 0.55f}, {0.45f, 1f}};
        // i / 12 picks the shade row (0, 1, 2) and i % 12 picks the hue. For example, i = 13 gives
        // hue 30 with saturation 1 and value 0.55, stored at slot 19.
        for (int i = 0; i < 36; i++) {
            colors[6 + i] = Color.HSVToColor(new float[]{(i % 12) * 30, shades[i / 12][0], shades[i / 12][1]});
        }
        color_grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return colors.length;
            }

            @Override
            public Object getItem(int position) {
                return colors[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new view is made on every call rather than reusing convertView.
                View swatch = new View(getContext());
                // 40 dp in pixels; at density 2 that is 80 px, and slot 0 then gets an 8 px
                // border.
                int size = Math.round(40 * getContext().getResources().getDisplayMetrics().density);
                swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(colors[position]);
                // The thick border marks slot 0; every other swatch gets a 1 px outline.
                shape.setStroke(position == 0 ? size / 10 : 1, Color.DKGRAY);
                swatch.setBackground(shape);
                return swatch;
            }
        });
    }
}
