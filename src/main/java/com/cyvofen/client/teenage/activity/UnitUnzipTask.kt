/*
 * Unpacks a downloaded unit package into the unit's directory under targetPath, after first
 * checking the archive length against expectedSize. It clears the target beforehand, removes an
 * older version's directory when one is named, and always deletes the archive after an unpack
 * attempt. The call returns expectedSize.
 */
package com.cyvofen.client.teenage.activity

import android.text.TextUtils
import com.cyvofen.client.teenage.common.FileUtils
import com.cyvofen.client.teenage.database.model.Unit
import com.cyvofen.client.teenage.helper.CourseRequests
import com.orhanobut.logger.Logger
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

    class UnitUnzipTask(private val zipFile: File, private val unit: Unit, private val targetPath: String, private val expectedSize: Int, private val deprecatedPath: String?) : Callable<Int> {

        @Throws (IOException::class)
        override fun call(): Int {
            return unzipFile()
        }

        @Throws (IOException::class)
        fun unzipFile(): Int {
            Logger.v("unit unzip %s => %s, %s", zipFile, CourseRequests.unitPath(unit, targetPath), unit)
            // The check comes before the try, so a mismatched archive is neither unpacked nor
            // deleted, and the existing unit files stay as they are.
            if (zipFile.length() != expectedSize.toLong()) {
                throw IllegalStateException("file size mismatch")
            }
            try {
                // Clearing the target first keeps files from a previous unpack out of the new
                // content.
                FileUtils.deleteRecursively(CourseRequests.unitPath(unit, targetPath))
                FileUtils.unzip(zipFile, CourseRequests.unitPath(unit, targetPath))

                // The old directory is removed only if it is named, non-empty and different from
                // the target, so it can never wipe what was just unpacked.
                if (deprecatedPath != null && !deprecatedPath.isEmpty() && !TextUtils.equals(targetPath, deprecatedPath)) {
                    /**
                     * 删除旧版本
                     */
                    Logger.v("delete deprecated path %s", CourseRequests.unitPath(unit, deprecatedPath))
                    FileUtils.deleteRecursively(CourseRequests.unitPath(unit, deprecatedPath))
                }
            } finally {
                // Runs whether the unpack succeeds or throws.
                FileUtils.deleteRecursively(zipFile)
            }
            return expectedSize
        }


    }
