package com.cyvofen.client.teenage.helper

import android.text.TextUtils
import com.cyvofen.client.teenage.database.model.Unit
import java.io.File

/**
 * A unit's two packs: path is the pack's CDN path (Unit.lecturePath / quizPath once downloaded).
 */
object UnitPackHelper {

    fun isPackDownloaded(unit: Unit, path: String?): Boolean =
        !TextUtils.isEmpty(path) && CourseRequests.unitPath(unit, path!!).isDirectory

    fun lectureUrl(unit: Unit): String = indexUrl(unit, unit.lecturePath)

    /**
     * A file:// URL, so QuizActivity finds the pack's audio files beside index.html.
     */
    fun quizUrl(unit: Unit): String = indexUrl(unit, unit.quizPath)

    private fun indexUrl(unit: Unit, path: String): String =
        "file://" + File(CourseRequests.unitPath(unit, path), "index.html").absolutePath

    /**
     * The whole path goes into the name, so packs of different units never share a download file.
     */
    fun fileName(urlPath: String): String = urlPath.replace('/', '_')

    fun fullUrl(urlPath: String): String = CourseRequests.getUnitResourceUrl(urlPath)

    fun toMegaBytes(bytes: Int): Float = bytes / 1048576f
}
