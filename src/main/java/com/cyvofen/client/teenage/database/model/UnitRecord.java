/*
 * Stores a learner's progress for one unit of one course in the unit_records table, keyed by
 * course id and unit id. The flag field is a bit set, so a record can be learned and marked at the
 * same time. makeKey packs the two ids into one long so records can be looked up by a single
 * value. The parcel order must match between writeToParcel and UnitRecord(Parcel).
 */
package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = "unit_records")
public class UnitRecord implements Parcelable {

    @StorIOSQLiteColumn(name = "course_id", key = true)
    public int courseId;
    @StorIOSQLiteColumn(name = "unit_id", key = true)
    public int unitId;
    @StorIOSQLiteColumn(name = "state")
    public int state;
    @StorIOSQLiteColumn(name = "flag")
    public int flag;
    @StorIOSQLiteColumn(name = "learned_at")
    public long learnedAt;

    /**
     * State used by of() before any state has been assigned.
     */
    public static final int STATE_UNSET = -1;
    /**
     * Bit values combined in flag. For example, FLAG_LEARNED | FLAG_MARKED gives 0x03.
     */
    public static final int FLAG_NONE = 0x00;
    public static final int FLAG_LEARNED = 0x01;
    public static final int FLAG_MARKED = 0x02;

    /**
     * Creates a record with no state and no flags. learnedAt keeps its default of 0.
     */
    public static UnitRecord of(int courseId, int unitId) {
        UnitRecord record = new UnitRecord();
        record.courseId = courseId;
        record.unitId = unitId;
        record.state = STATE_UNSET;
        record.flag = FLAG_NONE;
        return record;
    }

    public long getKey() {
        return makeKey(courseId, unitId);
    }

    // Course id in the upper 32 bits, unit id OR-ed into the lower bits
    public static long makeKey(int courseId, int unitId) {
        // For example, courseId 3 and unitId 5 give (3 << 32) | 5 = 12884901893.
        return ((long) courseId << 32) | unitId;
    }

    /**
     * Sets the given bits and keeps the others. For example, flag 0x01 plus FLAG_MARKED gives
     * 0x03.
     */
    public void addFlag(int flag) {
        this.flag |= flag;
    }

    /**
     * Clears only the given bits. For example, removing FLAG_LEARNED from 0x03 leaves 0x02.
     */
    public void removeFlag(int flag) {
        this.flag &= ~flag;
    }

    /**
     * True if any bit of the argument is set, so a combined mask such as 0x03 matches a record
     * that has only 0x02.
     */
    public boolean hasFlag(int flag) {
        return (this.flag & flag) > 0;
    }

    @Override
    public String toString() {
        return "UnitRecord{" +
                "courseId=" + courseId +
                ", unitId=" + unitId +
                ", state=" + state +
                ", flag=" + flag +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match UnitRecord(Parcel). learnedAt is written as a long, last.
        dest.writeInt(this.courseId);
        dest.writeInt(this.unitId);
        dest.writeInt(this.state);
        dest.writeInt(this.flag);
        dest.writeLong(this.learnedAt);
    }

    public UnitRecord() {
    }

    protected UnitRecord(Parcel in) {
        this.courseId = in.readInt();
        this.unitId = in.readInt();
        this.state = in.readInt();
        this.flag = in.readInt();
        this.learnedAt = in.readLong();
    }

    public static final Creator<UnitRecord> CREATOR = new UnitRecordCreator();
}
