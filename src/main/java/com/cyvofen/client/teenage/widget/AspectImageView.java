/*
 * An ImageView that sizes itself to a width:height ratio, 4:3 unless setAspectRatio changes it. In
 * onMeasure it derives one side from the other.
 */
package com.cyvofen.client.teenage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectImageView extends ImageView {

    /**
     * 宽高比
     */
    private int aspectX = 4;
    private int aspectY = 3;

    public AspectImageView(Context context) {
        super(context);
    }

    public AspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * x and y must be nonzero, because onMeasure divides by them.
     */
    public void setAspectRatio(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wm = MeasureSpec.getMode(widthMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        int ws = MeasureSpec.getSize(widthMeasureSpec);
        int hs = MeasureSpec.getSize(heightMeasureSpec);

        if (wm == MeasureSpec.UNSPECIFIED && hm == MeasureSpec.UNSPECIFIED)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            // Cross-multiplying compares the box with the ratio without dividing. With 4:3, a
            // width of 400 and a height of 600 give w = 1200 and h = 2400, so the height becomes
            // 400*3/4 = 300. Integer division rounds down.
            int w = ws * aspectY;
            int h = hs * aspectX;
            // With no usable height, or a usable width and a box too tall for the ratio, the height
            // is derived from the width.
            if (hm == MeasureSpec.UNSPECIFIED || (wm != MeasureSpec.UNSPECIFIED && h > w)) {
                hs = ws * aspectY / aspectX;
            } else {
                ws = hs * aspectX / aspectY;
            }
            // The derived size is passed as EXACTLY, whatever mode the parent gave.
            super.onMeasure(MeasureSpec.makeMeasureSpec(ws, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(hs, MeasureSpec.EXACTLY));
        }
    }
}
