// Stand-in Thrift endpoint: reads a framed CompactProtocol call as the app's HttpTransport posts it and
// answers with a reply struct (field 0 the result, field 1 a BizException).
package standin.backend;

import com.cyvofen.exception.BizException;
import com.e.a.a.b_2;
import com.e.a.a.c_2;
import com.e.a.a.g;
import com.e.a.a_2;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.transport.BufferTransport;
import com.microsoft.thrifty.transport.FramedTransport;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;

abstract class Rpc implements HttpHandler {
    /** Runs one call: returns an Integer, a String, a struct or a List of structs, or throws BizException. */
    abstract Object call(String method, Map<Integer, Object> args, String token) throws BizException;

    /** Adapter of the method's struct argument or list elements; null when its lists hold i32s. */
    a_2 argStruct(String method) {
        return null;
    }

    static BizException biz(int code, String message) {
        return new BizException.Builder().setCode(code).setMessage(message).build();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        g in = new b_2(new FramedTransport(new BufferTransport(new Buffer().write(exchange.getRequestBody().readAllBytes()))));
        Buffer reply = new Buffer();
        g out = new b_2(new FramedTransport(new BufferTransport(reply)));
        MessageMetadata call = in.readMessageBegin();
        Map<Integer, Object> args = readArgs(in, argStruct(call.name));
        System.out.println(getClass().getSimpleName().toLowerCase() + ": " + call.name);
        Object result;
        int field = 0;
        try {
            result = call(call.name, args, token(exchange.getRequestHeaders().getFirst("Cookie")));
        } catch (BizException e) {
            result = e;
            field = 1;
        } catch (RuntimeException e) {
            // Thrift application exception: 1 message, 2 kind (1 = unknown method, 6 = internal error).
            out.writeMessageBegin(call.name, (byte) 3, call.seqId);
            out.a("TApplicationException");
            write(out, 1, String.valueOf(e.getMessage()));
            write(out, 2, e instanceof UnsupportedOperationException ? 1 : 6);
            result = null;
        }
        if (result != null) {
            out.writeMessageBegin(call.name, (byte) 2, call.seqId);
            out.a("result");
            write(out, field, result);
        }
        out.d();
        out.b();
        out.writeMessageEnd();
        out.flush();
        byte[] bytes = reply.readByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/x-thrift");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String token(String cookie) {
        for (String pair : cookie == null ? new String[0] : cookie.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("access_token")) {
                return kv[1];
            }
        }
        return null;
    }

    private static Map<Integer, Object> readArgs(g in, a_2 struct) throws IOException {
        Map<Integer, Object> args = new HashMap<>();
        in.j();
        for (c_2 field = in.l(); field.b != 0; field = in.l()) {
            if (field.b == 8) {
                args.put((int) field.c, in.w());
            } else if (field.b == 11) {
                args.put((int) field.c, in.z());
            } else if (field.b == 12) {
                args.put((int) field.c, struct.b(in));
            } else if (field.b == 15) {
                List<Object> list = new ArrayList<>();
                for (int i = in.p().b; i > 0; i--) {
                    list.add(struct == null ? (Object) in.w() : struct.b(in));
                }
                in.q();
                args.put((int) field.c, list);
            } else {
                com.e.a.d.b_2.a(in, field.b);
            }
            in.m();
        }
        in.k();
        return args;
    }

    @SuppressWarnings("unchecked")
    private static void write(g out, int id, Object value) throws IOException {
        if (value instanceof Integer) {
            out.a("", id, (byte) 8);
            out.a((int) (Integer) value);
        } else if (value instanceof String) {
            out.a("", id, (byte) 11);
            out.b((String) value);
        } else if (value instanceof List) {
            out.a("", id, (byte) 15);
            out.a((byte) 12, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                adapter(item).a(out, item);
            }
            out.f();
        } else {
            out.a("", id, (byte) 12);
            adapter(value).a(out, value);
        }
        out.c();
    }

    private static a_2 adapter(Object struct) {
        try {
            return struct instanceof BizException ? BizException.CODEC : (a_2) struct.getClass().getField("ADAPTER").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
