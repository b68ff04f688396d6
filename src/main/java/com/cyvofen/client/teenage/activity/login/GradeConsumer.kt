package com.cyvofen.client.teenage.activity.login

import android.widget.TextView
import com.cyvofen.client.teenage.R
import rx.functions.Action1

internal class GradeConsumer
constructor(private val activity: ProfileActivity) : Action1<String> {

    /**
     * Keeps mUserEditor.grade and the grade label in step; null shows empty text.
     */
    override fun call(grade: String?) {
        activity.mUserEditor.grade = grade
        activity.findViewById<TextView>(R.id.grade).text = grade
    }
}
