package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.model.User;
import com.cyvofen.client.teenage.rpc.ApiServices;

import rx.Observable;
import rx.Single;

/**
 * 账号相关的服务调用
 */
public final class ServiceHelper {

    private ServiceHelper() {}

    /**
     * Logs in, saves the user and the token, then syncs the user's info.
     */
    public static Observable<User> login(String phone, String password) {
        return ApiServices.getUsersService().map(new UserLoader(password, phone));
    }

    /**
     * Syncs the user's basic info from the server; a business error means the session is gone.
     */
    public static Single<Boolean> syncUserInfo() {
        return ApiServices.getUsersService().map(new UserInfoSync()).toSingle();
    }
}
