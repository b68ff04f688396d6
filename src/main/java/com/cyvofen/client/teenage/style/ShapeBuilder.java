/*
 * Accumulates fill color, corner radius and stroke settings. build() turns them into a new
 * rectangle GradientDrawable on every call, so one builder can produce several variants.
 */
package com.cyvofen.client.teenage.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * 辅助Shape生成，支持背景颜色、描边、圆角
 */
public class ShapeBuilder {
    /**
     * Fields left unset stay 0, which means a transparent fill, square corners and zero stroke
     * width.
     */
    @ColorInt private int fillColor;
    private float cornerRadius;
    private int strokeWidth;
    @ColorInt private int strokeColor;

    public ShapeBuilder setFillColor(@ColorInt int color) {
        this.fillColor = color;
        return this;
    }

    public ShapeBuilder setFillColorRes(Context context, @ColorRes int colorRes) {
        this.fillColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /**
     * width is in pixels, as GradientDrawable.setStroke takes it.
     */
    public ShapeBuilder setStroke(int width, @ColorInt int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        return this;
    }

    public ShapeBuilder setStrokeRes(Context context, int width, @ColorRes int colorRes) {
        return setStroke(width, ContextCompat.getColor(context, colorRes));
    }

    /**
     * The radius is in pixels, so convert dp first, as SelectorBuilder does.
     */
    public ShapeBuilder setCornerRadius(float px) {
        this.cornerRadius = px;
        return this;
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
