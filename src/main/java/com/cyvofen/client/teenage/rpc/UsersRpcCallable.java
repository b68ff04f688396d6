/*
 * Creates a UserRpcClient over the compact protocol, wrapping an HttpTransport in a
 * FlushingFramedTransport and using ApiServices' shared headers as the cookie source.
 */
package com.cyvofen.client.teenage.rpc;

import com.cyvofen.api.course.UserRpcClient;
import com.microsoft.thrifty.protocol.CompactProtocol;

import java.util.concurrent.Callable;

final class UsersRpcCallable implements Callable<UserRpcClient> {

    @Override
    public UserRpcClient call() throws Exception {
        return createUsersClient();
    }

    public UserRpcClient createUsersClient() throws Exception {
        // Each call builds a new transport and URL, so every client gets its own timestamp
        // segment.
        HttpTransport transport = new HttpTransport(
                ApiServices.buildUrl("http://users.service.example", "rpc/users"));
        transport.setCookieSource(ApiServices.getHeaders());

        FlushingFramedTransport wrappedTransport = new FlushingFramedTransport(transport);
        CompactProtocol protocol = new CompactProtocol(wrappedTransport);
        return new UserRpcClient(protocol);
    }

}
