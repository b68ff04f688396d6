package com.cyvofen.client.teenage.activity.login

import android.widget.TextView
import com.cyvofen.client.teenage.res.ViewIds
import e.d.c_2

internal class GradeConsumer<T>
constructor(private val activity: ProfileActivity) : c_2<String> {

    /**
     * Keeps mPicker2.grade and the grade label in step; null shows empty text.
     */
    override fun a(grade: String?) {
        activity.mPicker2.grade = grade
        activity.findViewById<TextView>(ViewIds.grade).text = grade
    }
}
