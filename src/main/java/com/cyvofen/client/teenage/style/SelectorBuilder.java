/*
 * Wraps a StateListDrawable so states can be added fluently. createSelector combines it with
 * ShapeBuilder to make a rounded background with pressed and normal colors taken from two color
 * resources.
 */
package com.cyvofen.client.teenage.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.cyvofen.client.teenage.common.DensityUtil;

public class SelectorBuilder {
    private StateListDrawable drawable = new StateListDrawable();

    public SelectorBuilder addState(ViewState state, Drawable stateDrawable) {
        this.drawable.addState(state.getStateSet(), stateDrawable);
        return this;
    }

    public StateListDrawable getDrawable() {
        return drawable;
    }

    public static StateListDrawable createSelector(Context context, int cornerDp, int normalResId, int pressedResId) {
        ShapeBuilder shape = new ShapeBuilder();
        final float radius = DensityUtil.dpToPx(context, cornerDp);
        shape.setCornerRadius(radius);

        // One ShapeBuilder yields both drawables. Each build() creates a new GradientDrawable, so
        // changing the fill color after the first build leaves the first drawable as it was.
        GradientDrawable drawablePressed = shape.setFillColorRes(context, pressedResId).build();
        GradientDrawable drawableNormal = shape.setFillColorRes(context, normalResId).build();

        SelectorBuilder builder = new SelectorBuilder();
        // PRESSED is added first because a StateListDrawable uses the first state that matches.
        return builder.addState(ViewState.PRESSED, drawablePressed)
                .addState(ViewState.DEFAULT, drawableNormal).getDrawable();
    }
}
