package com.cyvofen.api.service;

import com.cyvofen.exception.BELogicException;
import com.cyvofen.exception.BizException;
import com.cyvofen.service.event.EventService;
import java.io.IOException;

// Thrift client of the stats endpoint; same reply layout as UserRpcClient.
public class StatsService extends com.e.a.b.a_2 implements EventService {

    public StatsService(com.e.a.a.g iprot) {
        super(iprot);
    }

    /**
     * Wraps upload_events with the event batch, its signature and the batch id. The number of
     * events the server kept comes back as an i32; a bad signature comes back as BizException.
     */
    @Override
    public Integer upload(String data, String sign, String id) throws Exception {
        return a(new UploadEventsCall(data, sign, id));
    }

    private static final class UploadEventsCall extends com.e.a.b.b_2<Integer> {

        private final String data;

        private final String sign;

        private final String id;

        UploadEventsCall(String data, String sign, String id) {
            super("upload_events", (byte) 1);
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
        protected void a(com.e.a.a.g oprot) throws IOException {
            oprot.a("args");
            oprot.a("data", 1, (byte) 11);
            oprot.b(this.data);
            oprot.c();
            oprot.a("sign", 2, (byte) 11);
            oprot.b(this.sign);
            oprot.c();
            oprot.a("id", 3, (byte) 11);
            oprot.b(this.id);
            oprot.c();
            oprot.d();
            oprot.b();
        }

        @Override
        protected Object b(com.e.a.a.g iprot, com.e.a.a.f header) throws Exception {
            iprot.j();
            BizException bizException = null;
            BELogicException beLogicException = null;
            Integer result = null;
            while (true) {
                com.e.a.a.c_2 field = iprot.l();
                if (field.b == 0) {
                    iprot.k();
                    if (result != null) {
                        return result;
                    } else if (bizException != null) {
                        throw bizException;
                    } else if (beLogicException != null) {
                        throw beLogicException;
                    } else {
                        throw new com.e.a.f(com.e.a.f.a_2.MISSING_RESULT, "Missing result");
                    }
                }
                if (field.c == 0 && field.b == 8) {
                    result = iprot.w();
                } else if (field.c == 1 && field.b == 12) {
                    bizException = BizException.CODEC.b(iprot);
                } else if (field.c == 2 && field.b == 12) {
                    beLogicException = BELogicException.CODEC.b(iprot);
                } else {
                    com.e.a.d.b_2.a(iprot, field.b);
                }
                iprot.m();
            }
        }
    }
}
