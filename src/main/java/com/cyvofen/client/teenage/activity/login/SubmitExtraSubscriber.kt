/*
 * Handles the outcome of submitting profile extras for ProfileActivity: errors are shown in
 * error_tip through ApiServices.errorMessage and logged, while each result routes onward through
 * handleResult.
 */
package com.cyvofen.client.teenage.activity.login

import android.content.Intent
import android.widget.TextView
import com.cyvofen.client.teenage.activity.FacetActivity
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.rpc.ApiServices
import com.orhanobut.logger.Logger
import rx.Subscriber

internal class SubmitExtraSubscriber(private val activity: ProfileActivity) : Subscriber<Int>() {

    override fun onNext(integer: Int?) {
        handleResult(integer)
    }

    override fun onCompleted() {
    }

    override fun onError(throwable: Throwable) {
        activity.findViewById<TextView>(R.id.error_tip).text = ApiServices.errorMessage(throwable)
        Logger.e(throwable, "submitUserExtra")
    }

    // 提交成功后：首次填写时进入 FacetActivity，否则返回结果并结束
    fun handleResult(integer: Int?) {
        // The result value is ignored; only mIsInitial decides where to go.
        if (activity.mIsInitial) {
            val intent = Intent(activity, FacetActivity::class.java)
            // finish comes before startActivity here; both still take effect, since finish only
            // schedules the teardown.
            activity.finish()
            activity.startActivity(intent)
        } else {
            // Result code 3 is what a caller waiting on this non-initial edit receives.
            activity.setResult(3)
            activity.finish()
        }
    }
}
