/*
 * A TextView button that asks its VerifyStub to fetch a verification code on click, then disables
 * itself for a countdown driven by an Rx interval. setStub must be called before any click,
 * because startCoolDown dereferences the stub unconditionally. Countdown ticks go to a
 * CoolDownSubscriber on the main thread. checkCode sends the request on an io thread, and on
 * failure it reports through the stub and re-enables the button. Both subscriptions are cancelled
 * when the view leaves its window.
 */
package com.cyvofen.client.teenage.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.common.DensityUtil
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.rpc.ApiServices
import com.cyvofen.client.teenage.style.ColorStateBuilder
import com.cyvofen.client.teenage.style.SelectorBuilder
import com.cyvofen.client.teenage.style.ShapeBuilder
import com.cyvofen.client.teenage.style.ViewState
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.exceptions.Exceptions
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VerifyCodeView : TextView, View.OnClickListener {

    /**
     * The host supplies this: phoneNumber and checkType are read on each click.
     */
    interface VerifyStub {

        val phoneNumber: String?

        val checkType: String

        fun onFetch()

        fun onError(message: String)
    }

    private var stub: VerifyStub? = null
    private var coolDownSubscription: Subscription? = null
    private var checkSubscription: Subscription? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Styling is set after inflation, so it replaces any of these attributes given in layout XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        background = createVerifyButtonBackground(context)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        gravity = Gravity.CENTER
        setTextColor(ColorStateBuilder()
                .addColorRes(ViewState.DISABLED, context, R.color.C0)
                .addColorRes(ViewState.DEFAULT, context, R.color.C3)
                .build())
        text = context.getString(R.string.register_fetch_verify_code)

        setOnClickListener(this)
    }

    /**
     * Cancelling both streams stops ticks and network callbacks from updating a view that is no
     * longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        UiHelper.unsubscribeQuietly(coolDownSubscription)
        UiHelper.unsubscribeQuietly(checkSubscription)
    }

    /**
     * onFetch runs even when the phone number is empty, and in that case the countdown does not
     * start.
     */
    override fun onClick(view: View) {
        stub?.onFetch()
        startCoolDown(COOL_DOWN_TIME)
    }

    fun setStub(stub: VerifyStub) {
        this.stub = stub
    }

    private fun startCoolDown(seconds: Int) {
        val stub = this.stub!!
        val phoneNumber = stub.phoneNumber
        val checkType = stub.checkType
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return
        }

        // Any running countdown is cancelled first, so two intervals never drive the text at once.
        UiHelper.unsubscribeQuietly(coolDownSubscription)
        // The view stays disabled until the countdown ends or resetCoolDown runs. With seconds =
        // 60, the interval yields 60, 59, … 0, which is 61 values, and the first arrives
        // immediately.
        setEnabled(false)
        // emits the remaining seconds once per second, down to zero
        coolDownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map { l -> (seconds - l).toInt() }
                .take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CoolDownSubscriber(this, phoneNumber, checkType))
    }

    /**
     * Cancels the countdown, re-enables the button and restores its fetch label.
     */
    internal fun resetCoolDown() {
        UiHelper.unsubscribeQuietly(coolDownSubscription)
        isEnabled = true
        text = context.getString(R.string.register_fetch_verify_code)
    }

    internal fun checkCode(phoneNumber: String, type: String) {
        checkSubscription = ApiServices
                .getUsersService()
                .map { apiService ->
                    try {
                        apiService.checkCode(phoneNumber, type)
                    } catch (e: Exception) {
                        // Exceptions.propagate wraps checked exceptions as runtime ones, so the
                        // failure reaches onError instead of escaping the map lambda.
                        throw Exceptions.propagate(e)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Int>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        stub?.onError(ApiServices.errorMessage(e))
                        // Lets the user request a new code without waiting out the countdown.
                        resetCoolDown()
                    }

                    // The Int result is not inspected; any emission shows the toast.
                    override fun onNext(integer: Int?) {
                        Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    companion object {
        /**
         * Countdown length in seconds.
         */
        val COOL_DOWN_TIME = 60

        val CHECK_TYPE_REGISTER = "register"
        val CHECK_TYPE_RESET_PASSWORD = "reset"

        private fun createVerifyButtonBackground(context: Context): StateListDrawable {
            // One ShapeBuilder with a 2 dp corner radius is reused to build all three state
            // drawables.
            val b = ShapeBuilder().setCornerRadius(DensityUtil.dpToPx(context, 2F).toFloat())
            return SelectorBuilder()
                    .addState(ViewState.DISABLED,
                            b.setStroke(1, ContextCompat.getColor(context, R.color.C0)).build())
                    .addState(ViewState.PRESSED,
                            b.setStroke(0, 0).setFillColor(ContextCompat.getColor(context, R.color.C1)).build())
                    .addState(ViewState.DEFAULT,
                            b.setFillColor(ContextCompat.getColor(context, R.color.C0)).build())
                    .drawable
        }
    }
}
