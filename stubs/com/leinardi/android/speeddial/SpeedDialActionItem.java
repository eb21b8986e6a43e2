package com.leinardi.android.speeddial;

/**
 * Small working replacement for leinardi's SpeedDialActionItem (the served 3.x needs AndroidX):
 * one action of a SpeedDialView, with its id, icon, label and icon background colour.
 */
public class SpeedDialActionItem {
    final int id;
    final int drawableRes;
    final int fabBackgroundColor;
    final String label;

    private SpeedDialActionItem(Builder builder) {
        id = builder.id;
        drawableRes = builder.drawableRes;
        fabBackgroundColor = builder.fabBackgroundColor;
        label = builder.label;
    }

    public int getId() {
        return id;
    }

    public static class Builder {
        private final int id;
        private final int drawableRes;
        private int fabBackgroundColor = 0xFF3949AB;
        private String label;

        public Builder(int id, int drawableRes) {
            this.id = id;
            this.drawableRes = drawableRes;
        }

        public Builder setFabBackgroundColor(int color) {
            fabBackgroundColor = color;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SpeedDialActionItem create() {
            return new SpeedDialActionItem(this);
        }
    }
}
