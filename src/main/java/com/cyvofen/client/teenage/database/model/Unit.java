/*
 * Holds one lesson unit of a course, stored in the units table under the composite key of course
 * id and unit id. The unit also travels as a Parcelable. A unit without a lecture is marked by
 * storing BLANK as its lecture path rather than null, and hasLecture tests for that marker. The
 * parcel write and read orders must match field for field.
 */
package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = "units")
public class Unit implements Parcelable {

    @StorIOSQLiteColumn(name = "course_id", key = true)
    public int courseId;
    @StorIOSQLiteColumn(name = "unit_id", key = true)
    public int unitId;
    @StorIOSQLiteColumn(name = "name")
    public String name;
    @StorIOSQLiteColumn(name = "quiz_type")
    public String quizType;
    @StorIOSQLiteColumn(name = "head_img")
    public String headImg;
    @StorIOSQLiteColumn(name = "lecture_duration")
    public int lectureDuration;
    @StorIOSQLiteColumn(name = "lecture_path")
    public String lecturePath;
    @StorIOSQLiteColumn(name = "lecture_md5")
    public String lectureMd5;
    @StorIOSQLiteColumn(name = "quiz_path")
    public String quizPath;
    @StorIOSQLiteColumn(name = "quiz_md5")
    public String quizMd5;

    /**
     * Values expected in quizType.
     */
    public static final String WORD = "word";
    public static final String PHRASE = "phrase";
    public static final String SINGLE_SELECT = "single_select";

    // Marker stored as lecture path when the unit has no lecture
    public static final String BLANK = "<blank>";

    @Override
    public String toString() {
        return "Unit{" +
                "courseId=" + courseId +
                ", unitId=" + unitId +
                ", name='" + name + '\'' +
                ", quizType='" + quizType + '\'' +
                ", headImg='" + headImg + '\'' +
                ", duration=" + lectureDuration +
                ", lecturePath='" + lecturePath + '\'' +
                ", lectureMD5='" + lectureMd5 + '\'' +
                ", quizPath='" + quizPath + '\'' +
                ", quizMD5='" + quizMd5 + '\'' +
                '}';
    }

    public Unit() {

    }

    /**
     * Marks the unit as having no lecture. After this call hasLecture returns false, and the
     * marker is what gets persisted in lecture_path.
     */
    public void clearLecturePath() {
        this.lecturePath = BLANK;
    }

    /**
     * Returns false only when lecturePath equals BLANK exactly. For example, after
     * clearLecturePath it is false, and with the path "a.mp4" it is true.
     */
    public boolean hasLecture() {
        return !TextUtils.equals(this.lecturePath, BLANK);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match Unit(Parcel) field for field, because a parcel has no field
        // names.
        dest.writeInt(this.courseId);
        dest.writeInt(this.unitId);
        dest.writeString(this.name);
        dest.writeString(this.quizType);
        dest.writeString(this.headImg);
        dest.writeInt(this.lectureDuration);
        dest.writeString(this.lecturePath);
        dest.writeString(this.lectureMd5);
        dest.writeString(this.quizPath);
        dest.writeString(this.quizMd5);
    }

    /**
     * Reads in the same order writeToParcel wrote, so courseId comes first and quizMd5 last.
     */
    protected Unit(Parcel in) {
        this.courseId = in.readInt();
        this.unitId = in.readInt();
        this.name = in.readString();
        this.quizType = in.readString();
        this.headImg = in.readString();
        this.lectureDuration = in.readInt();
        this.lecturePath = in.readString();
        this.lectureMd5 = in.readString();
        this.quizPath = in.readString();
        this.quizMd5 = in.readString();
    }

    public static final Creator<Unit> CREATOR = new UnitCreator();

}
