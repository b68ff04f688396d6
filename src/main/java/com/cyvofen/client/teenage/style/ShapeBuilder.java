package com.cyvofen.client.teenage.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.k;
import android.support.annotation.l;

/**
 * 辅助Shape生成，支持背景颜色、描边、圆角
 */
public class ShapeBuilder {
    /**
     * Unset fields stay 0. A colour int of 0 is fully transparent, and the corner radius is then 0
     * px.
     */
    @k private int fillColor;
    private float cornerRadius;
    private int strokeWidth;
    @k private int strokeColor;

    public ShapeBuilder setFillColor(@k int color) {
        this.fillColor = color;
        return this;
    }

    public ShapeBuilder setFillColorRes(Context context, @l int colorRes) {
        this.fillColor = android.support.v4.c.d_2.c(context, colorRes);
        return this;
    }

    /**
     * The width is passed unchanged to GradientDrawable.setStroke, which takes pixels.
     */
    public ShapeBuilder setStroke(int width, @k int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        return this;
    }

    public ShapeBuilder setStrokeRes(Context context, int width, @l int colorRes) {
        return setStroke(width, android.support.v4.c.d_2.c(context, colorRes));
    }

    public ShapeBuilder setCornerRadius(float px) {
        this.cornerRadius = px;
        return this;
    }

    /**
     * Each call returns a new drawable from the current field values. Changing the builder later
     * does not alter drawables already built.
     */
    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
