/*
 * Reacts to each connectivity event passed in by the network observer set up in TeenageApp by
 * starting an asynchronous upload of flagged unit records; it ignores what the event contains.
 */
package com.cyvofen.client.teenage;

import com.cyvofen.client.teenage.helper.UnitRecordHelper;
import com.github.pwittchen.reactivenetwork.library.Connectivity;

import rx.functions.Action1;

class NetworkListener implements Action1<Connectivity> {

    final TeenageApp app;

    NetworkListener(TeenageApp app) {
        this.app = app;
    }

    @Override
    public void call(Connectivity event) {
        UnitRecordHelper.uploadFlaggedRecordsAsync();
    }
}
