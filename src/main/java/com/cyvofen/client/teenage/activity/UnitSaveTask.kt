/*
 * Copies download URLs and MD5 values from a server UnitInfo into a local Unit, then writes it to
 * the database with a blocking put. As a Callable it runs wherever the caller submits it, and it
 * returns the number of bytes the unit's packages take.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.AppDatabase
import com.cyvofen.client.teenage.database.model.Unit
import com.cyvofen.api.course.UnitInfo
import com.orhanobut.logger.Logger
import java.util.concurrent.Callable

class UnitSaveTask(private val unitInfo: UnitInfo, private val unit: Unit) : Callable<Int> {

        override fun call(): Int {
            return saveUnit()
        }

        fun saveUnit(): Int {
            // Only packages with a positive size overwrite their path and MD5, so an empty package
            // leaves the previous values alone.
            if (unitInfo.classSize > 0) {
                unit.lecturePath = unitInfo.classPackUrl
                unit.lectureMd5 = unitInfo.classMd5
            }

            if (unitInfo.homeworkSize > 0) {
                unit.quizPath = unitInfo.homeworkPackUrl
                unit.quizMd5 = unitInfo.homeworkMd5
            }

            AppDatabase.getInstance()
                    .put()
                    .`object`(unit)
			    .prepare()
			    .executeAsBlocking()

            Logger.v("unit complete %s", unit)
            // For example, sizes 300 and 200 return 500.
            return unitInfo.classSize + unitInfo.homeworkSize
        }


    }
