/*
 * Moves the app off the loading screen once a User arrives. No user leads to login, a user without
 * a nickname leads to the profile screen flagged as first-time setup, and anyone else goes to
 * FacetActivity. The loading activity finishes after whichever screen it launches.
 */
package com.cyvofen.client.teenage.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.cyvofen.client.teenage.activity.login.LoginActivity
import com.cyvofen.client.teenage.activity.login.ProfileActivity
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.rpc.ApiServices
import rx.Subscriber

internal class LoadingCallback(private val activity: LoadingActivity) : Subscriber<User>() {
    override fun onNext(user: User?) {

        // launch appropriate activity and finish self
        if (user == null) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        } else {
            // TextUtils.isEmpty treats both a null and an empty nick as missing.
            if (TextUtils.isEmpty(user.nick)) {
                val intent = Intent(activity, ProfileActivity::class.java)
                intent.putExtra(ProfileActivity.EXTRA_INITIAL_TIME, true)
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, FacetActivity::class.java)
                activity.startActivity(intent)
            }
        }

        activity.finish()
    }

    override fun onCompleted() {
        // ignore
    }

    override fun onError(e: Throwable) {
        // On error the loading activity is not finished, so it stays on screen behind the toast.
        Toast.makeText(activity, ApiServices.errorMessage(e), Toast.LENGTH_SHORT).show()
    }
}
