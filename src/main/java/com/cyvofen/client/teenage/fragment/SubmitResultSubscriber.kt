package com.cyvofen.client.teenage.fragment

import android.widget.Toast
import com.cyvofen.client.teenage.rpc.ApiServices
import rx.Subscriber

/**
 * Closes the rating dialog once the score is saved. A failure shows the error and leaves the dialog
 * open, so the rating can be submitted again.
 */
class SubmitResultSubscriber(private val fragment: LectureRatingDialogFragment) : Subscriber<Int?>() {

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        Toast.makeText(fragment.activity, ApiServices.errorMessage(e), Toast.LENGTH_SHORT).show()
    }

    override fun onNext(result: Int?) {
        fragment.dismiss()
    }
}
