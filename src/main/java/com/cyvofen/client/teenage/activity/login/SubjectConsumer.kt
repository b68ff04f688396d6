package com.cyvofen.client.teenage.activity.login

import android.widget.TextView
import com.cyvofen.client.teenage.R
import rx.functions.Action1

internal class SubjectConsumer
constructor(private val activity: ProfileActivity) : Action1<String> {

    /**
     * Keeps mUserEditor.subjectBranch and the subject label in step; null shows empty text.
     */
    override fun call(branch: String?) {
        activity.mUserEditor.subjectBranch = branch
        activity.findViewById<TextView>(R.id.subject_branch).text = branch
    }
}
