/*
 * Parcelable creator for Course, which rebuilds an instance from a parcel and allocates typed
 * arrays. The two public creator methods only forward to the named helpers.
 */
package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CourseCreator implements Parcelable.Creator<Course> {

    public Course createFromParcel(Parcel source) {
        return createCourse(source);
    }

    public Course[] newArray(int size) {
        return newCourseArray(size);
    }

    /**
     * Calls the protected Course(Parcel) constructor, which this class can reach because it is in
     * the same package.
     */
    public Course createCourse(Parcel source) {
        return new Course(source);
    }

    public Course[] newCourseArray(int size) {
        return new Course[size];
    }
}
