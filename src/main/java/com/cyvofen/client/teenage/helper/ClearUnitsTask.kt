/*
 * Deletes a course's local file directory, then clears each unit's quiz and lecture paths and
 * checksums and saves the units back to the database, all inside a Callable.
 */
package com.cyvofen.client.teenage.helper

import com.cyvofen.client.teenage.common.FileUtils
import com.cyvofen.client.teenage.database.AppDatabase
import com.cyvofen.client.teenage.database.model.Course
import java.io.IOException
import java.util.concurrent.Callable

class ClearUnitsTask(private val course: Course) : Callable<Boolean> {
    @Throws(IOException::class)
    override fun call(): Boolean {
        return clearUnits()
    }

    @Throws(IOException::class)
    fun clearUnits(): Boolean {
        // delete the course's file directory
        FileUtils.deleteRecursively(courseDir(course.id))

        // reset the units' local resource paths
        val units = UnitHelper.listUnits(course.id).toBlocking().single()
        // listUnits is read blocking for a single list, and an empty list skips the database
        // write.
        if (!units.isEmpty()) {
            for (unit in units) {
                unit.quizPath = null
                unit.quizMd5 = null
                unit.lectureMd5 = null
                // lecturePath is cleared only for units that have a lecture.
                if (unit.hasLecture()) unit.lecturePath = null
            }

            AppDatabase.getInstance().put()
                    .objects(units)
                    .prepare()
                    .executeAsBlocking()
        }
        return true
    }
}
