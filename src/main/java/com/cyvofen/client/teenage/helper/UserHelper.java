/*
 * Keeps the login token and its expiry time under user-scoped KvStore keys, and finds the current
 * user by matching that token in the users table. saveToken has to run first, or getCurrentUser
 * emits null. getToken wraps the stored pair in Token, which hides the token once the expiry has
 * passed. updateUserInfo chains getCurrentUser into saveUser. The two public count keys are filled
 * by the record upload in UnitRecordHelper.
 */
package com.cyvofen.client.teenage.helper;

import android.text.TextUtils;

import com.cyvofen.api.course.UserExtInfo;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.User;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.Query;

import rx.Single;
import rx.functions.Func1;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * 当前用户与访问令牌
 */
public final class UserHelper {

    /**
     * Overwritten with the server's counts after each course upload in UnitRecordHelper.
     */
    public static final String DONE_UNIT_COUNT_KEY = KvStore.join(KvStore.USER_SCOPE, "done_unit_count");
    public static final String FINISH_DAY_COUNT_KEY = KvStore.join(KvStore.USER_SCOPE, "finish_day_count");

    private static final String TOKEN_KEY = KvStore.join(KvStore.USER_SCOPE, "token");
    private static final String TOKEN_EXPIRES_KEY = KvStore.join(KvStore.USER_SCOPE, "token_expires");

    private UserHelper() {}

    /**
     * The user row of the saved token; null when nobody is logged in.
     */
    public static Single<User> getCurrentUser() {
        return Single.fromCallable(new Callable<User>() {
            @Override
            public User call() {
                String token = KvStore.getString(TOKEN_KEY).toBlocking().value();
                // An empty string counts as no token, the same as null.
                if (TextUtils.isEmpty(token)) {
                    return null;
                }
                // executeAsBlocking gives null when no row has this token, so a token without a
                // matching user row also yields null.
                return AppDatabase.getInstance()
                        .get()
                        .object(User.class)
                        .withQuery(Query.builder()
                                .table("users")
                                .where("token = ?")
                                .whereArgs(new Object[]{token})
                                .build())
                        .prepare()
                        .executeAsBlocking();
            }
        });
    }

    public static Single<PutResult> saveUser(User user) {
        return AppDatabase.getInstance()
                .put()
                .object(user)
                .prepare()
                .asRxSingle();
    }

    /**
     * The token reads back until the duration has passed.
     */
    public static Single<Boolean> saveToken(final String token, final long duration, final TimeUnit unit) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                KvStore.putString(TOKEN_KEY, token).toBlocking().value();
                // Expiry is stored as an absolute time: a duration of 2 hours saved at t ms stores
                // t + 7200000.
                KvStore.putLong(TOKEN_EXPIRES_KEY, System.currentTimeMillis() + unit.toMillis(duration)).toBlocking().value();
                return true;
            }
        });
    }

    public static Token getToken() {
        // Both reads block the calling thread.
        return new Token(KvStore.getString(TOKEN_KEY).toBlocking().value(), KvStore.getLong(TOKEN_EXPIRES_KEY).toBlocking().value());
    }

    /**
     * Copies the ext info onto the current user's row.
     */
    public static Single<PutResult> updateUserInfo(final UserExtInfo extInfo) {
        // The row is read and written in one chain, so fields not set below keep their stored
        // values.
        return getCurrentUser().flatMap(new Func1<User, rx.Single<PutResult>>() {
            @Override
            public rx.Single<PutResult> call(User user) {
                user.nick = extInfo.nickname;
                user.gender = extInfo.gender;
                user.grade = extInfo.grade;
                user.subjectBranch = extInfo.subjectBranch;
                user.province = extInfo.province;
                user.city = extInfo.city;
                return saveUser(user);
            }
        });
    }

    public static final class Token {
        private final Value accessToken;

        Token(String accessToken, long expiresAt) {
            // Decided once, at construction: an expiry at or before the current time gives a null
            // value, e.g. expiresAt 1000 checked at 1000 gives null.
            this.accessToken = new Value(System.currentTimeMillis() < expiresAt ? accessToken : null);
        }

        public Value getAccessToken() {
            return accessToken;
        }
    }

    /**
     * Holds a string that may be null; get returns it unchanged.
     */
    public static final class Value {
        private final String value;

        Value(String value) {
            this.value = value;
        }

        public String get() {
            return value;
        }
    }
}
