/*
 * Reacts to the end of a logout stream by opening LoginActivity and finishing the fragment's host
 * activity; emitted values are not acted on.
 */
package com.cyvofen.client.teenage.fragment

import android.content.Intent
import com.cyvofen.client.teenage.activity.login.LoginActivity
import rx.Subscriber

internal class LogoutSubscriber(private val fragment: ProfileTabFragment) : Subscriber<Int>()
{
    override fun onCompleted()
    {
        val intent = Intent(fragment.activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        fragment.startActivity(intent)

        fragment.activity.finish()
    }

    /**
     * An error ends the stream without onCompleted, so no navigation happens and the user stays on
     * the current screen.
     */
    override fun onError(e: Throwable) {}

    override fun onNext(integer: Int?)
    {
        onLogoutResult(integer)
    }

    fun onLogoutResult(integer: Int?)
    {

    }
}
