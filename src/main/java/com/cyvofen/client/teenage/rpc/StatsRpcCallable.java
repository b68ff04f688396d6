package com.cyvofen.client.teenage.rpc;

import com.cyvofen.api.service.StatsService;

import java.util.concurrent.Callable;

final class StatsRpcCallable implements Callable<StatsService> {
    @Override
    public StatsService call() throws Exception {
        return createStatsClient();
    }

    public StatsService createStatsClient() throws Exception {
        HttpTransport transport = new HttpTransport(
                ApiServices.buildUrl("http://stats.service.example", "rpc/stats"));
        transport.setCookieSource(ApiServices.getHeaders());

        com.e.a.c.b_2 wrappedTransport = new com.e.a.c.b_2(transport);
        com.e.a.a.b_2 protocol = new com.e.a.a.b_2(wrappedTransport);
        return new StatsService(protocol);
    }
}
