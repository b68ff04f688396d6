package a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.g;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/** Stand-in for glide-transformations' CropCircleTransformation(Context) under its obfuscated name. */
public class d_2 extends CropCircleTransformation implements g<Bitmap> {

    public d_2(Context context) {
        super(Glide.get(context).getBitmapPool());
    }
}
