package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.database.model.User;

import e.cx;

/**
 * Fills the punch-card header and stores the name and gender that onClick uses to build the share
 * URL.
 */
class UserInfoObserver extends cx<User> {
    final ShareDialogFragment dialog;

    UserInfoObserver(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(User user) {
        com.bumptech.glide.m.a(dialog)
                .a(Integer.valueOf(user.getAvatarResId()))
                .a(com.bumptech.glide.load.b.c_2.NONE)
                .a(new com.bumptech.glide.load.g[]{new a.a.a.a.d_2(dialog.getActivity())})
                .a(dialog.avatarView);
        dialog.nickView.setText(user.nick);

        dialog.username = user.nick;
        dialog.gender = user.gender;
    }

    @Override
    public void a(Throwable e) {
    }
}
