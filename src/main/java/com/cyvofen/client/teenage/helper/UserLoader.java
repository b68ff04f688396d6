/*
 * Logs a user in and builds the local session. It sends the account and encoded password, turns
 * the LoginResult into a User, saves the user and the token, then syncs user info. It runs as a
 * map step on a UserRpcClient and blocks on each save. By the time the User is returned, it is
 * already stored and synced.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.api.course.LoginResult;
import com.cyvofen.api.course.UserExtInfo;
import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.client.teenage.common.PasswordEncoder;
import com.cyvofen.client.teenage.database.model.User;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * 加载 UserInfo
 */
final class UserLoader implements Func1<UserRpcClient, User> {

    final String password;
    final String account;

    /**
     * The constructor takes password before account. Both are Strings, so swapping them at a call
     * site still compiles.
     */
    UserLoader(String password, String account) {
        this.password = password;
        this.account = account;
    }

    @Override
    public User call(UserRpcClient userRpcClient) {
        try {
            // Only the encoded form of the password goes to login.
            final String encodedPassword = PasswordEncoder.encode(password);

            LoginResult loginResult = userRpcClient.login(account, encodedPassword);
            User user = new User();
            user.token = loginResult.accessToken;
            user.phone = loginResult.phoneNum;
            // Without extInfo, the User carries only the token and phone, and the profile fields
            // keep their defaults.
            if (loginResult.extInfo != null) {
                UserExtInfo extInfo = loginResult.extInfo;
                user.nick = extInfo.nickname;
                user.province = extInfo.province;
                user.city = extInfo.city;
                user.grade = extInfo.grade;
                user.gender = extInfo.gender;
                user.subjectBranch = extInfo.subjectBranch;
            }
            UserHelper.saveUser(user).toBlocking().value();
            Logger.v("login user " + user);

            // The token is saved after the user row and is given a duration of 10 minutes. If this
            // step fails, the user row is already stored.
            UserHelper.saveToken(user.token, 10L, TimeUnit.MINUTES).toBlocking().value();
            // The sync runs last and blocks. A failure here fails the login even though the user
            // and token are already saved.
            ServiceHelper.syncUserInfo().toBlocking().value();
            return user;

        } catch (Throwable throwable) {
            // Every failure is rethrown unchecked, so the Rx chain ends in an error.
            throw Exceptions.propagate(throwable);
        }
    }
}
