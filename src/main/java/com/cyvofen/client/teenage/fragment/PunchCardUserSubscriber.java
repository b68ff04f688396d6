/*
 * Writes one loaded User into the ShareDialogFragment it was constructed with, setting its views
 * and its plain fields directly.
 */
package com.cyvofen.client.teenage.fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvofen.client.teenage.database.model.User;

import rx.SingleSubscriber;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Fills the punch-card header and stores the name and gender that onClick uses to build the share
 * URL.
 */
class PunchCardUserSubscriber extends SingleSubscriber<User> {
    final ShareDialogFragment dialog;

    PunchCardUserSubscriber(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(User user) {
        // The avatar comes from a drawable resource id and skips the disk cache;
        // CropCircleTransformation makes it round, reusing bitmaps from Glide's pool.
        Glide.with(dialog)
                .load(Integer.valueOf(user.getAvatarResId()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .bitmapTransform(new CropCircleTransformation(Glide.get(dialog.getActivity()).getBitmapPool()))
                .into(dialog.avatarView);
        dialog.nickView.setText(user.nick);

        dialog.username = user.nick;
        dialog.gender = user.gender;
    }

    /**
     * Errors are ignored: the header stays as laid out, and username and gender keep any earlier
     * values.
     */
    @Override
    public void onError(Throwable e) {
    }
}
