/*
 * Builds the list of courses that are both stored in the database and present as entries in the
 * app's course directory, reading both synchronously.
 */
package com.cyvofen.client.teenage.fragment

import com.cyvofen.client.teenage.TeenageApp
import com.cyvofen.client.teenage.database.AppDatabase
import com.cyvofen.client.teenage.database.model.Course
import com.cyvofen.client.teenage.database.tables.CoursesTable
import com.pushtorefresh.storio.sqlite.queries.Query
import java.util.concurrent.Callable

internal object CourseListCall: Callable<List<Course>>
{
    override fun call(): List<Course>
    {
        return loadCourses()
    }

    fun loadCourses(): List<Course>
    {
        // Entries that do not parse as Int are dropped and duplicates are removed. If no numeric
        // entry is left, the database is never queried and this list stays empty.
        val courseList = mutableListOf<Course>()
        // Course ids are the numeric entry names in the course directory
        TeenageApp.getCourseDir().list()
                .map { try { it.toInt() } catch (ignored: Exception) { null } }
                .filterNotNull()
                .toSet()
                .takeIf { !it.isNullOrEmpty() }
                ?.also {
                    // For example, directory entries 12, abc and 7 keep only the rows with id 12
                    // or 7, in the order the query returns them.
                    courses ->

                    AppDatabase.getInstance().get().listOfObjects(Course::class.java)
                            .withQuery(Query.builder()
                                    .table(CoursesTable.TABLE)
                                    .build())
                            .prepare()
                            .executeAsBlocking()
                            .filter { courses.contains(it.id) }
                            .also { courseList.addAll(it) }
                }

        return courseList
    }

}
