/*
 * When the punch-card request succeeds, opens the punch-card share dialog on the quiz activity and
 * ignores the returned Int; on failure shows a fixed short toast.
 */
package com.cyvofen.client.teenage.activity

import android.widget.Toast
import com.cyvofen.client.teenage.fragment.ShareDialogFragment
import com.cyvofen.client.teenage.helper.ShareHelper
import rx.SingleSubscriber

internal class PunchCardCallback(private val activity: QuizActivity) : SingleSubscriber<Int>() {
    override fun onSuccess(integer: Int?) {
        ShareDialogFragment.newInstance(ShareHelper.ShareType.PUNCH_CARD)
                .show(activity.fragmentManager, "ShareDialogFragment")
    }

    override fun onError(error: Throwable) {
        Toast.makeText(activity, "网络不畅", Toast.LENGTH_SHORT).show()
    }
}
