/*
 * Holds the signed-in user's profile as one row of the users table, keyed by the token string, and
 * passes it between components as a Parcelable. Besides the stored fields, it turns the gender
 * code into a display label and picks an avatar drawable. The gender codes are "m" and "f". The
 * parcel write and read orders must match field for field.
 */
package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.cyvofen.client.teenage.R;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = "users")
public class User implements Parcelable {

    /**
     * Primary key of the users table, so saving a user with the same token replaces that row.
     */
    @StorIOSQLiteColumn(name = "token", key = true)
    public String token;
    @StorIOSQLiteColumn(name = "phone")
    public String phone;
    @StorIOSQLiteColumn(name = "avatar")
    public String avatar;
    @StorIOSQLiteColumn(name = "nick")
    public String nick;
    @StorIOSQLiteColumn(name = "gender")
    public String gender;
    @StorIOSQLiteColumn(name = "grade")
    public String grade;
    @StorIOSQLiteColumn(name = "subject_branch")
    public String subjectBranch;
    @StorIOSQLiteColumn(name = "province")
    public String province;
    @StorIOSQLiteColumn(name = "city")
    public String city;

    @Override
    public String toString() {
        return "User{" +
                "token='" + token + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", gender='" + gender + '\'' +
                ", grade='" + grade + '\'' +
                ", subject_branch='" + subjectBranch + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    public User() {}

    public static final String GENDER_MALE = "m";
    public static final String GENDER_FEMALE = "f";

    /**
     * Returns the first label only for GENDER_MALE and the second label for every other value,
     * including null and empty.
     */
    public String getGenderName() {
        return GENDER_MALE.equals(gender) ? "男" : "女";
    }

    /**
     * Starts from the neutral drawable and switches to the boy or girl drawable only for an exact
     * "m" or "f". Null, empty and any other code keep the neutral one.
     */
    public @DrawableRes
    int getAvatarResId() {
        int avatarResId = R.drawable.avatarnormal_normal;

        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals(GENDER_MALE)) {
                avatarResId = R.drawable.avatarboy_normal;
            } else if (gender.equals(GENDER_FEMALE)) {
                avatarResId = R.drawable.avatargirl_normal;
            }
        }

        return avatarResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match User(Parcel). token goes first and city last.
        dest.writeString(this.token);
        dest.writeString(this.phone);
        dest.writeString(this.avatar);
        dest.writeString(this.nick);
        dest.writeString(this.gender);
        dest.writeString(this.grade);
        dest.writeString(this.subjectBranch);
        dest.writeString(this.province);
        dest.writeString(this.city);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. Any field may come back null
     * if it was null when written.
     */
    protected User(Parcel in) {
        this.token = in.readString();
        this.phone = in.readString();
        this.avatar = in.readString();
        this.nick = in.readString();
        this.gender = in.readString();
        this.grade = in.readString();
        this.subjectBranch = in.readString();
        this.province = in.readString();
        this.city = in.readString();
    }

    public static final Creator<User> CREATOR = new UserParcelCreator();
}
