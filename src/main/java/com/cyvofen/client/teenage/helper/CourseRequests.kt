package com.cyvofen.client.teenage.helper

import android.text.TextUtils
import com.cyvofen.client.teenage.TeenageApp
import com.cyvofen.client.teenage.database.model.Unit
import java.io.File

/**
 * A course's local directory: TeenageApp.getCourseDir()/<courseId>.
 */
fun courseDir(id: Int): File = File(TeenageApp.getCourseDir(), id.toString())

/**
 * Where a unit's resources are: packs unpack under the course directory, images load from the
 * CDN host named by the user's basic info.
 */
object CourseRequests {

    private val CDN_HOST_KEY = KvStore.join(KvStore.GLOB_SCOPE, "cdn_host")

    @Volatile
    private var cdnHost: String? = null

    /**
     * Kept in the kvs table, so the host survives restarts.
     */
    @JvmStatic
    fun updateCdnHost(host: String) {
        KvStore.putString(CDN_HOST_KEY, host).toBlocking().value()
        cdnHost = host
    }

    /**
     * path is relative to the CDN root, e.g. "img/unit.png".
     */
    @JvmStatic
    fun getUnitResourceUrl(path: String?): String {
        if (cdnHost == null) {
            cdnHost = KvStore.getString(CDN_HOST_KEY).toBlocking().value()
        }
        return "http://" + cdnHost + "/" + path
    }

    /**
     * The directory a pack is unpacked into: "units/101/lecture.zip" of course 1 unpacks into
     * <course dir>/1/units/101/lecture.
     */
    @JvmStatic
    fun unitPath(unit: Unit, path: String): File = File(courseDir(unit.courseId), path.removeSuffix(".zip"))

    /**
     * True when the pack at dir is unpacked and holds file; never for an empty dir.
     */
    @JvmStatic
    fun isResourceReady(unit: Unit, dir: String?, file: String): Boolean =
        !TextUtils.isEmpty(dir) && File(unitPath(unit, dir!!), file).isFile
}
