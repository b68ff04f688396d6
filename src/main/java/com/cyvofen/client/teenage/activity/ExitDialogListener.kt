/*
 * Closes the quiz screen on click; which is ignored, so any button using this listener exits.
 */
package com.cyvofen.client.teenage.activity

import android.content.DialogInterface

/**
 * 确认退出测验：放弃学习进度，关闭页面
 */
class ExitDialogListener(private val activity: QuizActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
