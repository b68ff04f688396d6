package com.cyvofen.client.teenage;

import com.cyvofen.api.course.UnitInfo;
import com.cyvofen.client.teenage.activity.UnitGalleryActivity;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.database.model.Unit;
import com.cyvofen.client.teenage.helper.CourseRepository;
import com.cyvofen.client.teenage.helper.UnitHelper;
import com.cyvofen.client.teenage.rpc.ApiServices;

/** Courses and downloaded units of the signed-in user (Backend.signIn), got through the app's own code. */
public final class Units {
    private Units() {}

    /** The course as the course list holds it: the plan synced at sign-in, names fetched by CourseSyncer. */
    public static Course course(int courseId) {
        for (Course course : CourseRepository.getCoursesByState(Course.STATE_LEARNING).toBlocking().value()) {
            if (course.id == courseId) {
                return course;
            }
        }
        throw new AssertionError("course " + courseId + " not in the plan");
    }

    /** The unit with its packs downloaded, unzipped and saved, as the unit gallery's download does. */
    public static Unit downloaded(int courseId, int unitId) throws Exception {
        for (UnitInfo info : ApiServices.getUsersService().toBlocking().single().listCourseUnits(courseId)) {
            for (Unit unit : UnitHelper.loadUnits(courseId).toBlocking().value()) {
                if (unit.unitId == unitId && info.unitId == unitId) {
                    UnitGalleryActivity.Companion.downloadUnit(unit, info, TeenageApp.getDownloadDir().getAbsolutePath())
                            .toBlocking().last();
                    return unit;
                }
            }
        }
        throw new AssertionError("unit " + unitId + " not in course " + courseId);
    }
}
