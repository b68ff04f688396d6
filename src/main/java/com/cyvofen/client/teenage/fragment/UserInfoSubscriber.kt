/*
 * Fills the profile header of the adapter's fragment from a loaded User: a circle-cropped avatar,
 * the nickname and a district line. Each step looks up its view on the fragment's view, so it must
 * run while that view exists; errors are ignored.
 */
package com.cyvofen.client.teenage.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.database.model.User
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.CropCircleTransformation
import rx.SingleSubscriber
import java.util.Locale

class UserInfoSubscriber(private val adapter: ProfileTabFragment.Adapter) : SingleSubscriber<User>() {

    override fun onSuccess(user: User) {
        Glide.with(adapter.fragment)
                .load(user.avatarResId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .bitmapTransform(CropCircleTransformation(Glide.get(adapter.fragment.activity).bitmapPool))
                .into(adapter.fragment.view!!.findViewById<View>(R.id.avatar) as ImageView)

        // An empty nick leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(user.nick)) {
            (adapter.fragment.view!!.findViewById<View>(R.id.nick) as TextView).text = user.nick
        }

        // The district is hidden but keeps its space unless both parts are present; for example,
        // province "A" and city "B" show as "A B".
        if (TextUtils.isEmpty(user.province) || TextUtils.isEmpty(user.city)) {
            adapter.fragment.view!!.findViewById<TextView>(R.id.district).visibility = View.INVISIBLE
        } else {
            adapter.fragment.view!!.findViewById<TextView>(R.id.district).visibility = View.VISIBLE
            (adapter.fragment.view!!.findViewById<View>(R.id.district) as TextView).text = String.format(Locale.CHINA, "%s %s", user.province, user.city)
        }
    }

    override fun onError(error: Throwable) {

    }

}
