package com.cyvofen.client.teenage.widget

import rx.Subscriber

/**
 * Sends the code request when the countdown starts, shows the seconds left, and re-enables the
 * view when it ends.
 */
internal class CoolDownSubscriber(private val view: VerifyCodeView,
                                  private val phoneNumber: String,
                                  private val checkType: String) : Subscriber<Int>() {

    override fun onStart() {
        view.checkCode(phoneNumber, checkType)
    }

    override fun onNext(seconds: Int) {
        view.text = "${seconds}秒后重发"
    }

    override fun onCompleted() {
        view.resetCoolDown()
    }

    override fun onError(e: Throwable) {
        view.resetCoolDown()
    }
}
