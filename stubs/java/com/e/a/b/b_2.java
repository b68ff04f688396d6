// Stand-in for Thrifty's service.MethodCall under the name the app code uses; send/receive hand on to a/b.
package com.e.a.b;

import com.e.a.a.f;
import com.e.a.a.g;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.service.MethodCall;
import com.microsoft.thrifty.service.ServiceMethodCallback;

import java.io.IOException;

public abstract class b_2<T> extends MethodCall<T> {
    protected b_2(String name, byte callTypeId) {
        // The synchronous client never calls back; the real MethodCall only demands a callback object.
        super(name, callTypeId, new ServiceMethodCallback<T>() {
            @Override
            public void onSuccess(T result) {
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    protected abstract void a(g protocol) throws IOException;

    protected abstract Object b(g protocol, f header) throws Exception;

    @Override
    protected final void send(Protocol protocol) throws IOException {
        a((g) protocol);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final T receive(Protocol protocol, MessageMetadata header) throws Exception {
        return (T) b((g) protocol, new f(header));
    }
}
