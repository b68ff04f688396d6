/*
 * Collects state and color pairs and turns them into a ColorStateList, pairing the i-th state set
 * with the i-th color in insertion order.
 */
package com.cyvofen.client.teenage.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.MainThread;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * 辅助生成 ColorStateList, 如 new ColorStateBuilder().addColor(ViewState.PRESSED, Color.BLACK).build()
 */
public class ColorStateBuilder {
    private static final int INITIAL_CAPACITY = 4;
    /**
     * The lists are static, so all builders share them and each new builder clears what the
     * previous one added. Finish one list, on the main thread, before creating another builder.
     */
    private static ArrayList<ViewState> states = new ArrayList<>(INITIAL_CAPACITY);
    private static ArrayList<Integer> colors = new ArrayList<>(INITIAL_CAPACITY);

    @MainThread
    public ColorStateBuilder() {
        states.clear();
        colors.clear();
    }

    @MainThread
    public ColorStateBuilder addColorRes(ViewState state, Context context, @ColorRes int colorRes) {
        states.add(state);
        colors.add(ContextCompat.getColor(context, colorRes));
        return this;
    }

    @MainThread
    public ColorStateBuilder addColor(ViewState state, @ColorInt int color) {
        states.add(state);
        colors.add(color);
        return this;
    }

    @MainThread
    public ColorStateList build() {
        final int size = states.size();
        int[][] realStates = new int[size][];
        @ColorInt int[] realColors = new int[size];
        // ColorStateList uses the first matching state set, so add specific states such as PRESSED
        // before a catch-all default.
        for (int i = 0; i < size; i++) {
            realStates[i] = states.get(i).getStateSet();
            realColors[i] = colors.get(i);
        }
        return new ColorStateList(realStates, realColors);
    }
}
