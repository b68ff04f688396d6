package com.cyvofen.client.teenage.activity.login

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.cyvofen.client.teenage.activity.FacetActivity
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.rpc.ApiServices
import com.orhanobut.logger.Logger
import rx.Subscriber

/**
 * Sends a logged-in user to ProfileActivity while [User.nick] is empty,
 * otherwise to FacetActivity.
 */
internal class LoginSubscriber(private val activity: LoginActivity) : Subscriber<User>() {

    override fun onNext(user: User) {
        routeUser(user)
    }

    /**
     * Completion needs no action; routing happens when the user arrives.
     */
    override fun onCompleted() {

    }

    /**
     * Shows the error and logs it under "login"; the activity stays open for another try.
     */
    override fun onError(e: Throwable) {
        activity.findViewById<TextView>(R.id.error_tip).text = ApiServices.errorMessage(e)
        Logger.e(e, "login")
    }

    /**
     * Both branches finish the login screen, so back does not return to it.
     */
    fun routeUser(user: User) {
        if (TextUtils.isEmpty(user.nick)) {
            //for user login without ext info
            val intent = Intent(activity, ProfileActivity::class.java)
            // The ProfileActivity.EXTRA_INITIAL_TIME extra is set to true.
            intent.putExtra(ProfileActivity.EXTRA_INITIAL_TIME, true)
            activity.startActivity(intent)
            activity.finish()
        } else {
            //for user login with filled ext info
            activity.startActivity(Intent(activity, FacetActivity::class.java))
            activity.finish()
        }
    }
}
