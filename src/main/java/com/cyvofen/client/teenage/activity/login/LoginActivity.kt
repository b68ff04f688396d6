/*
 * Login screen that styles its phone, password and submit views and dispatches clicks. Submit
 * triggers login, while register and reset-password both open RegisterActivity with a different
 * type extra. Login validates both fields and subscribes to the service call, bound to the
 * activity lifecycle and observed on the main thread. It keeps that subscription so that a second
 * tap is ignored while a request is running.
 */
package com.cyvofen.client.teenage.activity.login

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.helper.ServiceHelper
import com.cyvofen.client.teenage.helper.UiHelper
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxActivity
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * 登录界面 - 账号输入框 - 密码输入框 - 登录按钮 - 注册按钮 - 忘记密码按钮
 */
class LoginActivity : RxActivity() , View.OnClickListener {

    /**
     * Holds the latest login request. login() treats it as busy while it is not unsubscribed, and
     * it is reset to null when building the request fails.
     */
    private var mLoginSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val editPhone = findViewById<EditText>(R.id.input_phone)
        editPhone.background = UiHelper.createCardBackground(this)
        val editPassword = findViewById<EditText>(R.id.input_password)
        editPassword.background = UiHelper.createCardBackground(this)
        val textSubmit = findViewById<TextView>(R.id.submit)
        textSubmit.background = UiHelper.createButtonBackground(this)
        textSubmit.setOnClickListener(this)
        val textRegister = findViewById<TextView>(R.id.register)
        val registerString = SpannableString("注册账号")
        // Colors only the first two characters of the register label (indices 0 up to 2) and
        // leaves the rest in the default color.
        registerString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.C0)), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textRegister.text = registerString
        findViewById<TextView>(R.id.register).setOnClickListener(this)
        findViewById<TextView>(R.id.reset_password).setOnClickListener(this)
    }

    /**
     * 检验手机号和密码格式，联网提交服务器验证
     */
    private fun login() {
        if (mLoginSubscription != null && !mLoginSubscription!!.isUnsubscribed) {
            return
        }
        try {
            // Both fields are validated as arguments, phone first. bindActivity ends the stream
            // with the activity lifecycle, and observeOn delivers results to LoginSubscriber on
            // the main thread.
            mLoginSubscription = ServiceHelper.login(
                    UiHelper.validatePhone(findViewById<EditText>(R.id.input_phone)),
                    UiHelper.validatePassword(findViewById<EditText>(R.id.input_password)))
                    .compose(RxLifecycle.bindActivity(lifecycle()))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(LoginSubscriber(this))
        } catch (e: Exception) {
            // Any exception raised while validating or building the request is shown in the error
            // tip, and the subscription is cleared so the next tap can retry.
            findViewById<TextView>(R.id.error_tip).text = e.message
            mLoginSubscription = null
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> login()

            R.id.reset_password -> {
                val intentReset = Intent(this, RegisterActivity::class.java)
                intentReset.putExtra(RegisterActivity.EXTRA_TYPE, RegisterActivity.TYPE_RESET_PASSWORD)
                startActivity(intentReset)
            }

            R.id.register -> {
                val intentRegister = Intent(this, RegisterActivity::class.java)
                intentRegister.putExtra(RegisterActivity.EXTRA_TYPE, RegisterActivity.TYPE_REGISTER)
                startActivity(intentRegister)
            }
        }
    }
}
