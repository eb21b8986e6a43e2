/*
 * Rebuilds the speed dial from plain views. The main button is a "+" TextView, where the library
 * uses a FloatingActionButton. Each action is a row of label and icon, and the list is shown or
 * hidden at once, without the library's animations.
 */
package com.leinardi.android.speeddial;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small working replacement for leinardi's SpeedDialView (the served 3.x needs AndroidX): a main
 * button opens and closes the list of action items, each shown with its label and icon under the
 * item's id; a tap on one calls the listener, and the list closes when the listener returns false.
 */
public class SpeedDialView extends LinearLayout {

    public interface OnActionSelectedListener {
        boolean onActionSelected(SpeedDialActionItem actionItem);
    }

    private final LinearLayout items;
    private OnActionSelectedListener listener;

    public SpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        items.setGravity(Gravity.END);
        items.setVisibility(GONE);
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView mainButton = new TextView(context);
        mainButton.setText("+");
        mainButton.setTextSize(30);
        mainButton.setTextColor(Color.WHITE);
        mainButton.setGravity(Gravity.CENTER);
        mainButton.setBackgroundColor(0xFF3949AB);
        addView(mainButton, new LayoutParams(dp(56), dp(56)));
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                items.setVisibility(items.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    public void setOnActionSelectedListener(OnActionSelectedListener listener) {
        this.listener = listener;
    }

    public void addActionItem(final SpeedDialActionItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setId(item.id);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        TextView label = new TextView(getContext());
        label.setText(item.label);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.WHITE);
        label.setPadding(dp(8), dp(4), dp(8), dp(4));
        row.addView(label);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.drawableRes);
        icon.setBackgroundColor(item.fabBackgroundColor);
        icon.setPadding(dp(8), dp(8), dp(8), dp(8));
        LayoutParams iconParams = new LayoutParams(dp(44), dp(44));
        iconParams.setMargins(dp(8), dp(4), dp(6), dp(4));
        row.addView(icon, iconParams);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !listener.onActionSelected(item)) {
                    items.setVisibility(GONE);
                }
            }
        });
        items.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
