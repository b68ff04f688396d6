package com.cyvofen.client.teenage.activity.login

import android.widget.TextView
import com.cyvofen.client.teenage.R.id as ViewIds
import e.d.c_2

internal class GradeConsumer
constructor(private val activity: ProfileActivity) : c_2<String> {

    /**
     * Keeps mUserEditor.grade and the grade label in step; null shows empty text.
     */
    override fun a(grade: String?) {
        activity.mUserEditor.grade = grade
        activity.findViewById<TextView>(ViewIds.grade).text = grade
    }
}
