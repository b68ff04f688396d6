/*
 * Receives the User produced after registration or password reset and decides where the screen
 * goes next. Errors are written into the error_tip text view. A result either shows a toast and
 * hands ExitAfterDelay a tick one second later, or opens the profile screen as a fresh task.
 */
package com.cyvofen.client.teenage.activity.login

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.rpc.ApiServices
import com.trello.rxlifecycle.ActivityEvent
import com.trello.rxlifecycle.RxLifecycle
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

internal class RegisterSubscriber(val activity: RegisterActivity) : Subscriber<User>() {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        // Argument errors show their own message, while every other error is turned into text by
        // ApiServices.errorMessage.
        if (e is IllegalArgumentException) {
            (activity.findViewById(R.id.error_tip) as TextView).text = e.message
        } else {
            (activity.findViewById(R.id.error_tip) as TextView).text = ApiServices.errorMessage(e)
        }
    }

    override fun onNext(user: User) {
        onUserRegistered(user)
    }

    fun onUserRegistered(user: User) {
        // A reset only counts as successful when the returned user has a non-empty nick.
        // Registration, or a user without a name, goes to the profile screen.
        if (RegisterActivity.getType(activity) != RegisterActivity.TYPE_REGISTER && !TextUtils.isEmpty(
                user.nick
            )) {
            Toast.makeText(activity, "重置成功", Toast.LENGTH_SHORT).show()
            // The one-second timer is bound to the activity lifecycle, so if the activity is
            // destroyed first, the tick never reaches ExitAfterDelay.
            Observable.timer(1, TimeUnit.SECONDS)
                .compose(RxLifecycle.bindUntilActivityEvent<Any>(activity.lifecycle(), ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExitAfterDelay(this))
        } else {
            val intent = Intent(activity, ProfileActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK drops every activity in the current task, so
            // pressing back on the profile screen does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(ProfileActivity.EXTRA_INITIAL_TIME, true)
            activity.startActivity(intent)
        }
    }
}
