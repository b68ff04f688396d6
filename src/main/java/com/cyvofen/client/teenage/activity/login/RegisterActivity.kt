/*
 * Drives one screen that serves both sign-up and password reset, chosen by an integer type read
 * from the launch intent or saved state. The type sets the title and button text, decides which
 * check type the embedded VerifyCodeView requests, and is written back on save so it survives
 * recreation. VerifyCodeView calls back through phoneNumber, onFetch and onError, while the submit
 * button starts a users-service request mapped through RegisterFunc and delivered to
 * RegisterSubscriber on the main thread.
 */
package com.cyvofen.client.teenage.activity.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.rpc.ApiServices
import com.cyvofen.client.teenage.widget.VerifyCodeView
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxActivity
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class RegisterActivity : RxActivity(), VerifyCodeView.VerifyStub,
        View.OnClickListener {
    // 0 means register, 1 means reset password
    private var mType = TYPE_REGISTER
    private var mSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // A missing EXTRA_TYPE falls back to TYPE_REGISTER; a value other than 0 or 1 keeps the
        // layout's own texts and makes checkType throw.
        mType = UiHelper.pickBundle(intent, savedInstanceState).getInt(
                EXTRA_TYPE,
                TYPE_REGISTER)
        if (mType == TYPE_REGISTER) {
            findViewById<TextView>(R.id.my_title).text = "注册"
            findViewById<TextView>(R.id.submit).text = "注册"
        } else if (mType == TYPE_RESET_PASSWORD) {
            findViewById<TextView>(R.id.my_title).text = "重置密码"
            findViewById<TextView>(R.id.submit).text = "重置"
        }

        findViewById<VerifyCodeView>(R.id.verify_code).setStub(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<EditText>(R.id.input_phone).background =
                UiHelper.createCardBackground(this)
        findViewById<EditText>(R.id.input_password).background =
                UiHelper.createCardBackground(this)
        findViewById<EditText>(R.id.input_verify_code).background =
                UiHelper.createCardBackground(this)
        findViewById<TextView>(R.id.submit).background = UiHelper.createButtonBackground(
                this)
        findViewById<TextView>(R.id.submit).setOnClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // outState is nullable in this override, so the type is saved only when a bundle is
        // supplied.
        if (outState != null) {
            outState.putInt(EXTRA_TYPE, mType)
        }
    }

    /**
     * A phone that fails validation yields null instead of an exception, after its message has
     * been shown in error_tip.
     */
    override val phoneNumber: String? get() {
        try {
            return UiHelper.validatePhone(findViewById<EditText>(R.id.input_phone))
        } catch (e: Exception) {
            findViewById<TextView>(R.id.error_tip).text = e.message
            return null
        }
    }

    /**
     * Maps mType to the VerifyCodeView check constant; for example, mType 1 yields
     * CHECK_TYPE_RESET_PASSWORD.
     */
    override val checkType: String get() {
        if (mType == TYPE_REGISTER) {
            return VerifyCodeView.CHECK_TYPE_REGISTER
        } else if (mType == TYPE_RESET_PASSWORD) {
            return VerifyCodeView.CHECK_TYPE_RESET_PASSWORD
        } else {
            throw IllegalStateException("Invalid type")
        }
    }

    /**
     * Hands focus to the verify-code input so the next typing goes there.
     */
    override fun onFetch() {
        findViewById<EditText>(R.id.input_phone).clearFocus()
        findViewById<EditText>(R.id.input_password).clearFocus()
        findViewById<EditText>(R.id.input_verify_code).requestFocus()
    }

    override fun onError(message: String) {
        findViewById<TextView>(R.id.error_tip).text = message
    }

    private fun register() {
        // a request is still running
        if (mSubscription != null && !mSubscription!!.isUnsubscribed()) {
            return
        }

        val service = ApiServices.getUsersService()
        // The stored subscription is what the guard above checks, so repeated taps while it is
        // live start nothing; the lifecycle binding ties the request to this activity.
        mSubscription = service.map(RegisterFunc(this))
                .compose(RxLifecycle.bindActivity<User>(this.lifecycle()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterSubscriber(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.submit -> register()
            else -> {
            }
        }
    }

    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val TYPE_REGISTER = 0
        const val TYPE_RESET_PASSWORD = 1

        @JvmStatic
        fun getType(activity: RegisterActivity): Int = activity.mType
    }
}
