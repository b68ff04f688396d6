package a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.g;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/** Stand-in for glide-transformations' RoundedCornersTransformation(Context, radius, margin) under its obfuscated name. */
public class j extends RoundedCornersTransformation implements g<Bitmap> {

    public j(Context context, int radius, int margin) {
        super(Glide.get(context).getBitmapPool(), radius, margin);
    }
}
