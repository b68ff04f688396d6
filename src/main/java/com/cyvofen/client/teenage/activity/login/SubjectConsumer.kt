package com.cyvofen.client.teenage.activity.login

import android.widget.TextView
import com.cyvofen.client.teenage.res.ViewIds
import e.d.c_2

internal class SubjectConsumer<T>
constructor(private val activity: ProfileActivity) : c_2<String> {

    /**
     * Keeps mPicker2.subjectBranch and the subject label in step; null shows empty text.
     */
    override fun a(branch: String?) {
        activity.mPicker2.subjectBranch = branch
        activity.findViewById<TextView>(ViewIds.subject_branch).text = branch
    }
}
