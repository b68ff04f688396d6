/*
 * Sends the upload_events Thrift call and decodes its reply. upload wraps its three strings in an
 * UploadEventsCall and hands it to the inherited execute, which writes the call through send and
 * reads the answer through receive. The args struct carries three STRING fields with ids 1 to 3.
 * The reply struct carries an i32 at id 0, or an exception struct at id 1 or 2.
 */
package com.cyvofen.api.service;

import com.cyvofen.exception.BELogicException;
import com.cyvofen.exception.BizException;
import com.cyvofen.service.event.EventService;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.service.ClientBase;
import com.microsoft.thrifty.service.MethodCall;
import com.microsoft.thrifty.service.ServiceMethodCallback;
import com.microsoft.thrifty.service.TMessageType;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

// Thrift client of the stats endpoint; same reply layout as UserRpcClient.
public class StatsService extends ClientBase implements EventService {

    public StatsService(Protocol iprot) {
        super(iprot);
    }

    /**
     * MethodCall asks for a callback, which only the asynchronous client calls; this synchronous
     * client returns each result from execute.
     */
    @SuppressWarnings("rawtypes")
    private static final ServiceMethodCallback NO_CALLBACK = new ServiceMethodCallback() {
        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onError(Throwable error) {
        }
    };

    /**
     * Wraps upload_events with the event batch, its signature and the batch id. The number of
     * events the server kept comes back as an i32; a bad signature comes back as BizException.
     */
    @Override
    public Integer upload(String data, String sign, String id) throws Exception {
        // execute gives back the value receive produced, and any exception receive throws,
        // including BizException or BELogicException, propagates out of upload.
        return (Integer) execute(new UploadEventsCall(data, sign, id));
    }

    private static final class UploadEventsCall extends MethodCall<Integer> {

        private final String data;

        private final String sign;

        private final String id;

        UploadEventsCall(String data, String sign, String id) {
            // Null arguments are rejected here at construction, so send is never reached with a
            // null string.
            super("upload_events", TMessageType.CALL, NO_CALLBACK);
            if (data == null) {
                throw new NullPointerException("data");
            }
            this.data = data;
            if (sign == null) {
                throw new NullPointerException("sign");
            }
            this.sign = sign;
            if (id == null) {
                throw new NullPointerException("id");
            }
            this.id = id;
        }

        @Override
        protected void send(Protocol oprot) throws IOException {
            // The server matches on the field ids 1, 2 and 3 and the STRING type, not the names,
            // so renumbering a field breaks the call; writeFieldStop ends the struct.
            oprot.writeStructBegin("args");
            oprot.writeFieldBegin("data", 1, TType.STRING);
            oprot.writeString(this.data);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin("sign", 2, TType.STRING);
            oprot.writeString(this.sign);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin("id", 3, TType.STRING);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        protected Integer receive(Protocol iprot, MessageMetadata header) throws Exception {
            // Fields are read until STOP, and a later field with the same id overwrites the
            // earlier one; only after the whole struct is consumed is a result returned or an
            // exception thrown.
            iprot.readStructBegin();
            BizException bizException = null;
            BELogicException beLogicException = null;
            Integer result = null;
            while (true) {
                FieldMetadata field = iprot.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    iprot.readStructEnd();
                    // Precedence is result, then BizException, then BELogicException, so a reply
                    // holding both an i32 and a BizException still returns the i32.
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
                    }
                }
                if (field.fieldId == 0 && field.typeId == TType.I32) {
                    result = iprot.readI32();
                } else if (field.fieldId == 1 && field.typeId == TType.STRUCT) {
                    bizException = BizException.ADAPTER.read(iprot);
                } else if (field.fieldId == 2 && field.typeId == TType.STRUCT) {
                    beLogicException = BELogicException.ADAPTER.read(iprot);
                } else {
                    // An unknown id, or a known id with an unexpected type, is skipped rather than
                    // failing, so extra reply fields are tolerated.
                    ProtocolUtil.skip(iprot, field.typeId);
                }
                iprot.readFieldEnd();
            }
        }
    }
}
