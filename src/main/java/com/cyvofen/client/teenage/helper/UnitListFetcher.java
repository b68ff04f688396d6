/*
 * Turns the server's unit list for one course into new Unit rows. UnitListLoader uses it when no
 * units are cached for that course. It reads courseId from the loader, makes one listCourseUnits
 * RPC, and copies the id, name, head image and quiz type from each UnitInfo.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.api.course.UnitInfo;
import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.client.teenage.database.model.Unit;

import java.util.ArrayList;
import java.util.List;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * 单元列表第一次加载
 */
class UnitListFetcher implements Func1<UserRpcClient, List<Unit>> {

    final UnitListLoader parent;

    UnitListFetcher(UnitListLoader parent) {
        this.parent = parent;
    }

    /**
     * Builds one Unit per UnitInfo in server order, each tagged with the parent's courseId.
     */
    @Override
    public List<Unit> call(UserRpcClient userRpcClient) {
        try {
            // Runs on the thread that subscribes, which is blocked by UnitListLoader's toBlocking
            // call.
            List<UnitInfo> unitInfos = userRpcClient.listCourseUnits(parent.courseId);
            List<Unit> units = new ArrayList<>(unitInfos.size());
            for (UnitInfo unitInfo : unitInfos) {
                Unit unit = new Unit();
                // The unit is added before its fields are set. The list holds the same reference,
                // so the later assignments still show in the list.
                units.add(unit);
                unit.courseId = parent.courseId;
                unit.unitId = unitInfo.unitId;
                unit.name = unitInfo.unitName;
                unit.headImg = unitInfo.headimgUrl;
                // Only a classSize of 0 calls clearLecturePath; other sizes leave the new Unit as
                // constructed.
                if (unitInfo.classSize == 0) {
                    unit.clearLecturePath();
                }

                unit.quizType = unitInfo.homeworkType;
            }
            return units;
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchecked, so the blocking single() in
            // UnitListLoader throws it.
            throw Exceptions.propagate(throwable);
        }
    }
}
