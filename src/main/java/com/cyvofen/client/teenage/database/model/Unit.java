package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Row of the "units" table, identified by the course_id and unit_id pair that the delete resolver
 * matches on.
 */
@com.g.a.c.a.b_2(a = "units")
public class Unit implements Parcelable {

    @com.g.a.c.a.a_2(a = "course_id", b = true)
    public int courseId;
    @com.g.a.c.a.a_2(a = "unit_id", b = true)
    public int unitId;
    @com.g.a.c.a.a_2(a = "name")
    public String name;
    @com.g.a.c.a.a_2(a = "quiz_type")
    public String quizType;
    @com.g.a.c.a.a_2(a = "head_img")
    public String headImg;
    @com.g.a.c.a.a_2(a = "lecture_duration")
    public int lectureDuration;
    @com.g.a.c.a.a_2(a = "lecture_path")
    public String lecturePath;
    @com.g.a.c.a.a_2(a = "lecture_md5")
    public String lectureMd5;
    @com.g.a.c.a.a_2(a = "quiz_path")
    public String quizPath;
    @com.g.a.c.a.a_2(a = "quiz_md5")
    public String quizMd5;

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
     * Stores the BLANK marker rather than null, because hasLecture treats only that exact marker
     * as having no lecture.
     */
    public void clearLecturePath() {
        this.lecturePath = BLANK;
    }

    /**
     * A null lecturePath is not equal to BLANK, so it counts as having a lecture.
     */
    public boolean hasLecture() {
        return !TextUtils.equals(this.lecturePath, BLANK);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write fields in the order Unit(Parcel) reads them; the two change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
