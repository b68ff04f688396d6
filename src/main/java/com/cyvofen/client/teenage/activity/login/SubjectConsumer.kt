package com.cyvofen.client.teenage.activity.login

import android.widget.TextView
import com.cyvofen.client.teenage.R.id as ViewIds
import e.d.c_2

internal class SubjectConsumer
constructor(private val activity: ProfileActivity) : c_2<String> {

    /**
     * Keeps mUserEditor.subjectBranch and the subject label in step; null shows empty text.
     */
    override fun a(branch: String?) {
        activity.mUserEditor.subjectBranch = branch
        activity.findViewById<TextView>(ViewIds.subject_branch).text = branch
    }
}
