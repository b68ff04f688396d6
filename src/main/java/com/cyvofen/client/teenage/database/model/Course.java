/*
 * Holds one course row of the courses table, keyed by id, and lets it travel between Android
 * components as a Parcelable. The fields are written to the parcel and read back in the same fixed
 * order. CourseCreator rebuilds the object through the protected parcel constructor.
 */
package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = "courses")
public class Course implements Parcelable {

    /**
     * Values for the state column, with 0 meaning no state, 1 learning and 2 finished.
     */
    public static int STATE_NONE = 0;
    public static int STATE_LEARNING = 1;
    public static int STATE_FINISHED = 2;

    @StorIOSQLiteColumn(name = "id", key = true)
    public int id;
    @StorIOSQLiteColumn(name = "name")
    public String name;
    @StorIOSQLiteColumn(name = "head_img")
    public String headImg;
    @StorIOSQLiteColumn(name = "version")
    public long version;
    @StorIOSQLiteColumn(name = "type")
    public String type;
    @StorIOSQLiteColumn(name = "unit_count")
    public int unitCount;
    @StorIOSQLiteColumn(name = "state")
    public int state;
    @StorIOSQLiteColumn(name = "added_at")
    public long addedAt;

    @Override
    public String toString() {
        return "Course{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", headImg='" + headImg + '\'' +
                ", version=" + version +
                ", type='" + type + '\'' +
                ", unitCount=" + unitCount +
                ", state=" + state +
                ", addedAt=" + addedAt +
                '}';
    }

    public Course() {
    }

    /**
     * Returns true for both a null name and an empty one.
     */
    public boolean isNameEmpty() {
        return TextUtils.isEmpty(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay field for field the same as the read order in
        // Course(Parcel). Adding a field means adding it at the same position in both places.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.headImg);
        dest.writeLong(this.version);
        dest.writeString(this.type);
        dest.writeInt(this.unitCount);
        dest.writeInt(this.state);
        dest.writeLong(this.addedAt);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Used only through
     * CourseCreator.
     */
    protected Course(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.headImg = in.readString();
        this.version = in.readLong();
        this.type = in.readString();
        this.unitCount = in.readInt();
        this.state = in.readInt();
        this.addedAt = in.readLong();
    }

    public static final Creator<Course> CREATOR = new CourseCreator();
}
