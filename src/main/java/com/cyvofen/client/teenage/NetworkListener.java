package com.cyvofen.client.teenage;

import com.cyvofen.client.teenage.helper.UnitRecordHelper;

class NetworkListener implements e.d.c_2<com.c.b.a.a.b_2> {

    final TeenageApp app;

    NetworkListener(TeenageApp app) {
        this.app = app;
    }

    @Override
    public void a(com.c.b.a.a.b_2 event) {
        UnitRecordHelper.uploadFlaggedRecordsAsync();
    }
}
