package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.AppDatabase
import com.cyvofen.client.teenage.database.model.Unit
import com.cyvofen.api.course.UnitInfo
import com.orhanobut.logger.Logger
import java.util.concurrent.Callable

class UnitSaveTask(private val syncResult: UnitInfo, private val unit: Unit) : Callable<Int> {

        override fun call(): Int {
            val totalSize = saveUnit()
            return totalSize
        }

        fun saveUnit(): Int {
            if (syncResult.classSize > 0) {
                unit.lecturePath = syncResult.classPackUrl
                unit.lectureMd5 = syncResult.classMd5
            }

            if (syncResult.homeworkSize > 0) {
                unit.quizPath = syncResult.homeworkPackUrl
                unit.quizMd5 = syncResult.homeworkMd5
            }

            AppDatabase.getInstance()
                    .put()
                    .`object`(unit)
			    .prepare()
			    .executeAsBlocking()

            Logger.v("unit complete %s", unit)
            return syncResult.classSize + syncResult.homeworkSize
        }


    }
