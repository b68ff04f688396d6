// Stand-in Thrift endpoint: reads a framed CompactProtocol call as the app's HttpTransport posts it and
// answers with a reply struct (field 0 the result, field 1 a BizException).
package standin.backend;

import com.cyvofen.exception.BizException;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.protocol.CompactProtocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.transport.BufferTransport;
import com.microsoft.thrifty.transport.FramedTransport;
import com.microsoft.thrifty.util.ProtocolUtil;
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
    Adapter argStruct(String method) {
        return null;
    }

    static BizException biz(int code, String message) {
        return new BizException.Builder().setCode(code).setMessage(message).build();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Protocol in = new CompactProtocol(new FramedTransport(new BufferTransport(new Buffer().write(exchange.getRequestBody().readAllBytes()))));
        Buffer reply = new Buffer();
        Protocol out = new CompactProtocol(new FramedTransport(new BufferTransport(reply)));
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
            out.writeStructBegin("TApplicationException");
            write(out, 1, String.valueOf(e.getMessage()));
            write(out, 2, e instanceof UnsupportedOperationException ? 1 : 6);
            result = null;
        }
        if (result != null) {
            out.writeMessageBegin(call.name, (byte) 2, call.seqId);
            out.writeStructBegin("result");
            write(out, field, result);
        }
        out.writeFieldStop();
        out.writeStructEnd();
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

    private static Map<Integer, Object> readArgs(Protocol in, Adapter struct) throws IOException {
        Map<Integer, Object> args = new HashMap<>();
        in.readStructBegin();
        for (FieldMetadata field = in.readFieldBegin(); field.typeId != 0; field = in.readFieldBegin()) {
            if (field.typeId == 8) {
                args.put((int) field.fieldId, in.readI32());
            } else if (field.typeId == 11) {
                args.put((int) field.fieldId, in.readString());
            } else if (field.typeId == 12) {
                args.put((int) field.fieldId, struct.read(in));
            } else if (field.typeId == 15) {
                List<Object> list = new ArrayList<>();
                for (int i = in.readListBegin().size; i > 0; i--) {
                    list.add(struct == null ? (Object) in.readI32() : struct.read(in));
                }
                in.readListEnd();
                args.put((int) field.fieldId, list);
            } else {
                ProtocolUtil.skip(in, field.typeId);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return args;
    }

    @SuppressWarnings("unchecked")
    private static void write(Protocol out, int id, Object value) throws IOException {
        if (value instanceof Integer) {
            out.writeFieldBegin("", id, (byte) 8);
            out.writeI32((int) (Integer) value);
        } else if (value instanceof String) {
            out.writeFieldBegin("", id, (byte) 11);
            out.writeString((String) value);
        } else if (value instanceof List) {
            out.writeFieldBegin("", id, (byte) 15);
            out.writeListBegin((byte) 12, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                adapter(item).write(out, item);
            }
            out.writeListEnd();
        } else {
            out.writeFieldBegin("", id, (byte) 12);
            adapter(value).write(out, value);
        }
        out.writeFieldEnd();
    }

    private static Adapter adapter(Object struct) {
        try {
            return (Adapter) struct.getClass().getField("ADAPTER").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
