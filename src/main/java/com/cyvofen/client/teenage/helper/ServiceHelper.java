package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.model.User;
import com.cyvofen.client.teenage.rpc.ApiServices;

import e.bi;
import e.bn;

/**
 * 账号相关的服务调用
 */
public final class ServiceHelper {

    private ServiceHelper() {}

    /**
     * Logs in, saves the user and the token, then syncs the user's info.
     */
    public static bi<User> login(String phone, String password) {
        return ApiServices.getUsersService().r(new UserLoader(password, phone));
    }

    /**
     * Syncs the user's basic info from the server; a business error means the session is gone.
     */
    public static bn<Boolean> isLoggedIn() {
        return ApiServices.getUsersService().r(new UserInfoSync()).b();
    }
}
