package com.cyvofen.client.teenage.rpc;

import com.cyvofen.api.course.UserRpcClient;

import java.util.concurrent.Callable;

final class UsersRpcCallable implements Callable<UserRpcClient> {

    @Override
    public UserRpcClient call() throws Exception {
        return createUsersClient();
    }

    public UserRpcClient createUsersClient() throws Exception {
        HttpTransport transport = new HttpTransport(
                ApiServices.buildUrl("http://users.service.example", "rpc/users"));
        transport.setCookieSource(ApiServices.getHeaders());

        com.e.a.c.b_2 wrappedTransport = new com.e.a.c.b_2(transport);
        com.e.a.a.b_2 protocol = new com.e.a.a.b_2(wrappedTransport);
        return new UserRpcClient(protocol);
    }

}
