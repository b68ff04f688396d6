package com.cyvofen.client.teenage.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.FileProvider
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.helper.ServiceHelper
import com.cyvofen.client.teenage.rpc.ApiServices
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxActivity
import rx.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * 主界面：学习、挑战、我的 三个 tab
 */
class FacetActivity : RxActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facet)

        val tabLayout = findViewById(R.id.tab_layout) as TabLayout
        tabLayout.setOnTabSelectedListener(FacetTabListener(this))
        // The order of these labels fixes the tab positions read by FacetTabListener.
        for (title in arrayOf("学习", "挑战", "我的")) {
            tabLayout.addTab(tabLayout.newTab().setText(title))
        }

        syncUserInfo()

        ApiServices.getUsersService().map(UpdateChecker(this)).subscribe({}, {})
    }

    /**
     * Result 2 comes from a course's unit gallery once a unit in it was learned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2) {
            syncUserInfo()
        }
    }

    private fun syncUserInfo() {
        // Once the user's info is synced, the learn tab is shown again with the fresh data.
        ServiceHelper.syncUserInfo()
                .compose(RxLifecycle.bindActivity<Boolean>(lifecycle()).forSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoSyncSubscriber(this))
    }

    fun installApk(apkFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(this, "$packageName.files", apkFile),
                "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }
}
