/*
 * Checks that records saved offline are uploaded when the network returns. It signs a user in,
 * then uses Robolectric's ConnectivityManager shadow to report the network as lost. While offline
 * it commits a unit record flagged as learned, then reports the network as back. It waits until
 * the server counts one done unit and the local record has lost its learned flag.
 */
package com.cyvofen.client.teenage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvofen.client.teenage.database.model.UnitRecord;
import com.cyvofen.client.teenage.helper.UnitRecordHelper;
import com.cyvofen.client.teenage.rpc.ApiServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowConnectivityManager;

/** When the network comes back, the learned records kept while offline go up to the users service. */
@RunWith(RobolectricTestRunner.class)
public class NetworkListenerTest {

    @Test
    public void connectingUploadsFlaggedRecords() throws Exception {
        Backend.start();
        Backend.signIn("13500000151");
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // The app registers its network callback asynchronously; until it appears, change() would
        // notify no one.
        Backend.waitFor(() -> !network.getNetworkCallbacks().isEmpty());
        // Going offline first keeps the commit below from being uploaded at once.
        change(network, NetworkInfo.State.DISCONNECTED);

        UnitRecord record = UnitRecord.of(1, 101);
        record.state = 1;
        record.addFlag(UnitRecord.FLAG_LEARNED);
        UnitRecordHelper.commitUnitRecord(record).toBlocking().value();

        change(network, NetworkInfo.State.CONNECTED);
        // Polls the server, since the upload happens in the background after the reconnect.
        Backend.waitFor(() -> ApiServices.getUsersService().toBlocking().single().getUserBasicInfo().doneUnitCount == 1);
        Backend.waitFor(() -> !UnitRecordHelper.mapUnitRecords(1).toBlocking().value().get(101).hasFlag(UnitRecord.FLAG_LEARNED));
    }

    /**
     * Sets the shadow's active network info and calls every registered callback: onAvailable when
     * connected, onLost otherwise, both with network id 1.
     */
    private static void change(ShadowConnectivityManager network, NetworkInfo.State state) {
        boolean up = state == NetworkInfo.State.CONNECTED;
        // Both states report a Wi-Fi network; only the connected flag and the state change.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, up, state));
        for (ConnectivityManager.NetworkCallback callback : network.getNetworkCallbacks()) {
            if (up) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
    }
}
