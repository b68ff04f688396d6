/*
 * Pulls the user's basic info from the server and mirrors it locally. It stores course states,
 * per-course version numbers, unit learning records, the done-unit and finished-day counts, and
 * the CDN host. Course states replace the local ones wholesale, while unit records are merged with
 * what is already stored. It returns true on success, rethrows BizException, and returns false for
 * any other failure. Every database write blocks the calling thread.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.api.course.BBCourseSummary;
import com.cyvofen.api.course.UserBasicInfo;
import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.api.course.UserUnit;
import com.cyvofen.exception.BizException;
import com.cyvofen.client.teenage.TeenageApp;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.database.model.CourseState;
import com.cyvofen.client.teenage.database.model.UnitRecord;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * 同步用户信息
 */
final class UserInfoSync implements Func1<UserRpcClient, Boolean>  {

    @Override
    public Boolean call(UserRpcClient userRpcClient) {
        try {
            UserBasicInfo basicInfo = userRpcClient.getUserBasicInfo();

            List<CourseState> courseStates = new ArrayList<>();
            List<UnitRecord> unitRecords = new ArrayList<>();

            // A null or empty course list skips this loop but still reaches the clear step below,
            // so every local course state ends at 0.
            if (basicInfo.courses != null && basicInfo.courses.size() > 0) {
                for (BBCourseSummary courseSummary : basicInfo.courses) {
                    // isOver == 1 maps to STATE_FINISHED; any other value, such as 0, maps to
                    // STATE_LEARNING.
                    courseStates.add(CourseState.of(
                            courseSummary.id,
                            courseSummary.isOver == 1 ? Course.STATE_FINISHED : Course.STATE_LEARNING,
                            courseSummary.addedAt
                    ));

                    // Updates the shared static version map before any database write, so the map
                    // changes even if a later step fails.
                    TeenageApp.courseVersions.put(courseSummary.id, courseSummary.version);

                    if (courseSummary.userUnitStatus != null && courseSummary.userUnitStatus.size() > 0) {
                        // Loads the stored records for this course once, keyed by unitId, to merge
                        // them against the server statuses.
                        Map<Integer, UnitRecord> unitRecordMap = UnitRecordHelper.mapUnitRecords(courseSummary.id).toBlocking().value();
                        for (UserUnit userUnit : courseSummary.userUnitStatus) {
                            UnitRecord unitRecord = unitRecordMap.get(userUnit.unitId);

                            // No local record exists for this unit, so a new one takes the server
                            // status unchanged.
                            if (unitRecord == null) {
                                unitRecord = UnitRecord.of(courseSummary.id, userUnit.unitId);
                                unitRecord.state = userUnit.learnedStatus;

                                unitRecords.add(unitRecord);
                                continue;
                            }

                            // state only moves up: a local value higher than the server's
                            // is kept.
                            if (unitRecord.state < userUnit.learnedStatus) {
                                unitRecord.state = userUnit.learnedStatus;
                            }

                            // Existing records are saved again whether or not their state changed.
                            unitRecords.add(unitRecord);
                        }
                    }
                }
            }

            // 清除课程本地状态
            CourseRepository.clearCourseStates().toBlocking().value();

            // 保存课程状态
            if (courseStates.size() > 0) {
                // Because the clear runs first, courses missing from this response end at state 0,
                // while listed ones get their fresh state.
                AppDatabase.getInstance()
                        .put()
                        .objects(courseStates)
                        .prepare()
                        .executeAsBlocking();
            }

            // 保存 unitRecords
            if (unitRecords.size() > 0) {
                AppDatabase.getInstance().put()
                        .objects(unitRecords)
                        .prepare()
                        .executeAsBlocking();
            }

            // The counts are stored as strings through KvStore and read back with getInteger.
            KvStore.putInt(UserHelper.DONE_UNIT_COUNT_KEY, basicInfo.doneUnitCount).toBlocking().value();
            KvStore.putInt(UserHelper.FINISH_DAY_COUNT_KEY, basicInfo.finishedDayCount).toBlocking().value();

            Logger.d("user_basic_info %s", basicInfo);

            CourseRequests.updateCdnHost(basicInfo.cdnHost);

            return true;

        } catch (Throwable throwable) {
            // BizException leaves through propagate and reaches the Rx error path. Other errors
            // turn into false, and any writes already made stay in place.
            if (throwable instanceof BizException) {
                throw Exceptions.propagate(throwable);
            }

            return false;
        }
    }
}
