/*
 * Creates a StatsService client whose calls are encoded with the compact protocol and go through a
 * FlushingFramedTransport around an HttpTransport, with ApiServices' shared headers as the cookie
 * source.
 */
package com.cyvofen.client.teenage.rpc;

import com.cyvofen.api.service.StatsService;
import com.microsoft.thrifty.protocol.CompactProtocol;

import java.util.concurrent.Callable;

final class StatsRpcCallable implements Callable<StatsService> {
    @Override
    public StatsService call() throws Exception {
        return createStatsClient();
    }

    public StatsService createStatsClient() throws Exception {
        // The URL's timestamp segment is fixed when the client is created, not for each call.
        HttpTransport transport = new HttpTransport(
                ApiServices.buildUrl("http://stats.service.example", "rpc/stats"));
        transport.setCookieSource(ApiServices.getHeaders());

        FlushingFramedTransport wrappedTransport = new FlushingFramedTransport(transport);
        CompactProtocol protocol = new CompactProtocol(wrappedTransport);
        return new StatsService(protocol);
    }
}
