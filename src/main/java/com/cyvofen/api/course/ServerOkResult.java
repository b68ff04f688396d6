package com.cyvofen.api.course;

import java.io.IOException;

/**
 * Immutable result struct with two required fields. build() guarantees that neither is null.
 */
public final class ServerOkResult {
    public static final com.e.a.a_2<ServerOkResult, ServerOkResultBuilder> ADAPTER = new ServerOkResultAdapter();
    
    public final Boolean isOk;
    
    public final String msg;
    
    private ServerOkResult(ServerOkResultBuilder builder) {
        isOk = builder.isOk;
        msg = builder.msg;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ServerOkResult)) return false;
        ServerOkResult other = (ServerOkResult) o;
        // Neither side is null-checked because build() rejects null for both fields.
        return (this.isOk == other.isOk || this.isOk.equals(other.isOk))
            && (this.msg == other.msg || this.msg.equals(other.msg));
    }
    
    @Override
    public int hashCode() {
        // Each step is (result * -2128831035) ^ fieldHash, with int wrap-around. For example, when
        // isOk is true, Boolean.hashCode() is 1231, so the seed is 16777619 ^ 1231 = 16778588.
        int result = 16777619 ^ isOk.hashCode();
        result = result * (-2128831035) ^ msg.hashCode();
        return result * (-2128831035);
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BBServerOk{");
        
        // is_ok
        builder.append("is_ok=");
        builder.append(isOk);
        
        // msg
        builder.append(", ");
        builder.append("msg=");
        builder.append(msg);
        
        return builder.append('}').toString();
    }
    
    private static final class ServerOkResultAdapter implements com.e.a.a_2<ServerOkResult, ServerOkResultBuilder> {
        
        @Override
        public void a(com.e.a.a.g protocol, ServerOkResult value) throws IOException {
            protocol.a("BBServerOk");
            
            // is_ok
            protocol.a("is_ok", 1, (byte) 2);
            protocol.a(value.isOk.booleanValue());
            protocol.c();
            
            // msg
            protocol.a("msg", 2, (byte) 11);
            protocol.b(value.msg);
            protocol.c();
            protocol.d();
            protocol.b();
        }
        
        @Override
        public ServerOkResult b(com.e.a.a.g protocol) throws IOException {
            return a(protocol, new ServerOkResultBuilder());
        }
        
        @Override
        public ServerOkResult a(com.e.a.a.g protocol, ServerOkResultBuilder builder) throws IOException {
            protocol.j();
            while (true) {
                com.e.a.a.c_2 field = protocol.l();
                if (field.b == (byte) 0) {
                    break;
                }
                
                // Unknown ids and type mismatches are not stored but handed to b_2.a. A repeated
                // id overwrites the earlier value.
                switch (field.c) {
                    // is_ok
                    case 1:
                        if (field.b == (byte) 2) {
                            builder.setIsOk(protocol.t());
                        } else {
                            com.e.a.d.b_2.a(protocol, field.b);
                        }
                        break;
                    // msg
                    case 2:
                        if (field.b == (byte) 11) {
                            builder.setMsg(protocol.z());
                        } else {
                            com.e.a.d.b_2.a(protocol, field.b);
                        }
                        break;
                    default:
                        com.e.a.d.b_2.a(protocol, field.b);
                        break;
                }
                protocol.m();
            }
            
            protocol.k();
            
            return builder.build();
        }
    }
    
    public static final class ServerOkResultBuilder implements com.e.a.d_2<ServerOkResult> {
        private Boolean isOk;
        private String msg;
        
        public ServerOkResultBuilder() {
        }
        
        public ServerOkResultBuilder(ServerOkResult source) {
            this.isOk = source.isOk;
            this.msg = source.msg;
        }
        
        public ServerOkResultBuilder setIsOk(Boolean isOk) {
            if (isOk == null) {
                throw new NullPointerException("Required field 'is_ok' cannot be null");
            }
            this.isOk = isOk;
            return this;
        }
        
        public ServerOkResultBuilder setMsg(String msg) {
            if (msg == null) {
                throw new NullPointerException("Required field 'msg' cannot be null");
            }
            this.msg = msg;
            return this;
        }
        
        @Override
        public void b() {
            isOk = null;
            msg = null;
        }
        
        public ServerOkResult build() {
            if (isOk == null) {
                throw new IllegalStateException("Required field 'is_ok' is missing");
            }
            if (msg == null) {
                throw new IllegalStateException("Required field 'msg' is missing");
            }
            return new ServerOkResult(this);
        }
        
        @Override
        public ServerOkResult c() {
            return build();
        }
    }
}
