/*
 * Builds a UnitScore from the dialog's course id, unit id and current star rating, then sends it
 * through saveUnitScore and returns its integer result. It needs the dialog's view to still exist
 * when it runs.
 */
package com.cyvofen.client.teenage.fragment

import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.widget.StarRatingBar
import com.cyvofen.api.course.UserRpcClient
import com.cyvofen.api.course.UnitScore
import rx.functions.Func1

class RatingSubmitFunc(private val fragment: LectureRatingDialogFragment) : Func1<UserRpcClient, Int?> {

    override fun call(client: UserRpcClient): Int {
        return client.saveUnitScore(UnitScore.Builder()
                .setCourseId(fragment.mCourseId)
                .setUnitId(fragment.mUnitId)
                .setLikeScore(fragment.view!!.findViewById<StarRatingBar>(R.id.rating_bar1).rating)
                .build())
    }
}
