/*
 * Runs the register-or-reset step of the form inside an Rx chain. It reads and validates the
 * phone, password and code fields, then calls the UserRpcClient method that matches the activity's
 * type. It then logs in with the same phone and password and returns the resulting User.
 */
package com.cyvofen.client.teenage.activity.login

import android.widget.EditText
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.helper.ServiceHelper
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.api.course.UserRpcClient
import rx.exceptions.Exceptions
import rx.functions.Func1

internal class RegisterFunc(private val activity: RegisterActivity) : Func1<UserRpcClient, User>
{
    override fun call(client: UserRpcClient): User
    {
        val phone = UiHelper.validatePhone(activity.findViewById(R.id.input_phone) as EditText)
        val password = UiHelper.validatePassword(activity.findViewById(R.id.input_password) as EditText)
        val verifyCode = UiHelper.validateCode(activity.findViewById(R.id.input_verify_code) as EditText)

        try
        {
            // Any other type makes no server call and goes straight to the login.
            if (RegisterActivity.getType(activity) == RegisterActivity.TYPE_REGISTER)
            {
                client.createUser(phone, password, verifyCode)
            }
            else if (RegisterActivity.getType(activity) == RegisterActivity.TYPE_RESET_PASSWORD)
            {
                client.resetPassword(phone, password, verifyCode)
            }
            // toBlocking().single() waits for exactly one User from login, and throws if login
            // emits none or more than one.
            return ServiceHelper.login(phone, password).toBlocking().single()
        }
        catch (e: Exception)
        {
            throw Exceptions.propagate(e)
        }

    }
}
