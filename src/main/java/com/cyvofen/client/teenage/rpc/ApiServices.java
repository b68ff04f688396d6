/*
 * Builds RPC clients and the shared request headers. Each service observable constructs its client
 * on the io scheduler. The clients all take their cookie from one static DeviceInfoHeaders, which
 * getHeaders fills with the access token the first time a non-empty token is available.
 */
package com.cyvofen.client.teenage.rpc;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.api.error.RequestException;
import com.cyvofen.api.error.ServerException;
import com.cyvofen.api.service.StatsService;
import com.cyvofen.client.teenage.helper.UserHelper;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.Locale;

public class ApiServices {

    private static DeviceInfoHeaders headers = new DeviceInfoHeaders();

    static String buildUrl(@NonNull String domain, @NonNull String path) {
        return String.format(Locale.US, "%s/%s/%d", domain, path, System.currentTimeMillis());
    }

    public static DeviceInfoHeaders getHeaders() {
        // The token is read only while the header is empty; after populate clears the map, the
        // next call fetches it again.
        if (TextUtils.isEmpty(headers.getHeader(DeviceInfoHeaders.KEY_ACCESS_TOKEN))) {
            synchronized (ApiServices.class) {
                final String value = UserHelper.getToken().getAccessToken().get();
                if (!TextUtils.isEmpty(value)) {
                    headers.putHeader(DeviceInfoHeaders.KEY_ACCESS_TOKEN, value);
                }
            }
        }
        return headers;
    }

    public static Observable<UserRpcClient> getUsersService() {
        return Observable.fromCallable(new UsersRpcCallable()).subscribeOn(Schedulers.io());
    }

    public static Observable<StatsService> getStatsService() {
        return Observable.fromCallable(new StatsRpcCallable()).subscribeOn(Schedulers.io());
    }

    public static String errorMessage(Throwable throwable) {
        // Looks only at the cause, not the throwable itself; any other cause, or a null cause,
        // gets the fixed fallback message.
        final Throwable cause = throwable.getCause();
        if (cause instanceof RequestException) {
            return ((RequestException)cause).message;
        } else if (cause instanceof ServerException) {
            return ((ServerException)cause).message;
        } else {
            return "网络不畅";
        }
    }
}
