package com.cyvofen.client.teenage;

import com.cyvofen.client.teenage.helper.UnitRecordHelper;

import rx.functions.Action1;

class NetworkListener implements Action1<com.c.b.a.a.b_2> {

    final TeenageApp app;

    NetworkListener(TeenageApp app) {
        this.app = app;
    }

    @Override
    public void call(com.c.b.a.a.b_2 event) {
        UnitRecordHelper.uploadFlaggedRecordsAsync();
    }
}
