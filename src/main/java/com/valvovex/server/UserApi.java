/*
 * Wraps the account calls of UserService, each subscribed on the io scheduler, and keeps a User in
 * step with the server's answers. login, register and updateAutoRegister pass every answer through
 * copyProfile, which writes the profile's id, score, name and email into the User and builds its
 * token from the account and password when the answer succeeded. Only login then makes that User
 * the application's user. saveUser and loadUser keep a User as JSON under the "user" key of the
 * default shared preferences. User can also be written to a Parcel.
 */
package com.valvovex.server;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.valvovex.LauncherApplication;
import com.valvovex.common.log.GsonUtils;
import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.UserProfileData;

import java.util.Arrays;

import okhttp3.Credentials;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserApi {

    /**
     * On success the signed-in account (with its id and score from the profile) becomes the
     * application's user.
     */
    public static Observable<ApiResult> login(final String account, final String password) {
        return ApiFactory.create(UserService.class)
                .login(account, password)
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    if (result.isSuccess) {
                        // A new User is built rather than the current one edited, so the
                        // application's user changes only when the login succeeded.
                        User user = new User();
                        user.account = account;
                        user.password = password;
                        copyProfile(result, user);
                        LauncherApplication.getInstance().setUser(user);
                    }
                    // The result is passed on whether or not it succeeded, so the caller still
                    // sees a failed login.
                    return result;
                });
    }

    /**
     * Fills in the new account's id and score; the caller stores the user.
     */
    public static Observable<ApiResult> register(final User user) {
        return ApiFactory.create(UserService.class)
                .register(user.account, user.realName, user.email, user.password)
                .subscribeOn(Schedulers.io())
                .map(result -> copyProfile(result, user));
    }

    /**
     * Moves the account signed in with oldAccount and oldPassword to newUser's account and
     * password; fills in newUser's id and score.
     */
    public static Observable<ApiResult> updateAutoRegister(String oldAccount, final User newUser, String oldPassword) {
        return ApiFactory.create(UserService.class)
                .updateAutoRegister(oldAccount, oldPassword, newUser.account, newUser.realName,
                        newUser.email, newUser.password)
                .subscribeOn(Schedulers.io())
                .map(result -> copyProfile(result, newUser));
    }

    public static Observable<ApiResult<UserProfileData>> getProfile() {
        return ApiFactory.create(UserService.class)
                .getProfile()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Stores the user in the default preferences; commit writes at once, otherwise in the
     * background.
     */
    public static void saveUser(Context context, User user, boolean commit) {
        // The "user" key must match the one loadUser reads.
        android.content.SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit().putString("user", GsonUtils.toJson(user));
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * The user that saveUser stored, or null.
     */
    public static User loadUser(Context context) {
        return GsonUtils.fromJson(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("user", null), User.class);
    }

    /**
     * A signed-in user has an id and a token: the credentials that ApiFactory sends.
     */
    private static ApiResult<UserProfileData> copyProfile(ApiResult<UserProfileData> result, User user) {
        // Any missing layer leaves user untouched: a success whose data.user is null changes
        // nothing, and the old token stays.
        if (result.isSuccess && result.data != null && result.data.user != null) {
            user.id = result.data.user.id;
            // The token is an HTTP Basic header value built from account and password, so it
            // reflects only the password held when copyProfile last ran.
            user.token = Credentials.basic(user.account, user.password);
            user.score = result.data.user.score;
            // The profile names this field realname, in lower case, as the register form does.
            user.realName = result.data.user.realname;
            user.email = result.data.user.email;
        }
        return result;
    }

    public static class User implements Parcelable {
        public String id;
        public String account;
        public String password;
        public String realName;
        public String email;
        public int score;
        public String token;

        public User() {
        }

        /**
         * Sent with the login broadcast: equal for the same id, account and token.
         */
        @Override
        public int hashCode() {
            // Arrays.hashCode gives null elements a hash of 0, so a user without id or token still
            // hashes; password, name, email and score do not change it.
            return Arrays.hashCode(new Object[]{id, account, token});
        }

        @Override
        public int describeContents() {
            // Nothing written holds a file descriptor, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of writes must match the reads in User(Parcel): id, account, password,
            // realName, email, score, token.
            dest.writeString(id);
            dest.writeString(account);
            dest.writeString(password);
            dest.writeString(realName);
            dest.writeString(email);
            dest.writeInt(score);
            dest.writeString(token);
        }

        /**
         * Reads in the same order as writeToParcel; changing one side alone shifts every later
         * field.
         */
        protected User(Parcel in) {
            id = in.readString();
            account = in.readString();
            password = in.readString();
            realName = in.readString();
            email = in.readString();
            score = in.readInt();
            token = in.readString();
        }

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
    }
}
