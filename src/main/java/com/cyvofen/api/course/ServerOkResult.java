/*
 * Holds a two-field server reply, a required boolean and a required message string, as an
 * immutable value and moves it to and from a Thrift protocol through ADAPTER.
 * ServerOkResultBuilder collects the values: its setters reject null, and build() will not create
 * an instance while either field is unset, so both are non-null in every instance. The adapter
 * writes field 1, then field 2, then a stop marker; reading accepts the two fields in any order
 * and skips anything else.
 */
package com.cyvofen.api.course;

import java.io.IOException;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

public final class ServerOkResult {
    /**
     * Shared adapter with no state; read(Protocol) makes a fresh builder for each call.
     */
    public static final Adapter<ServerOkResult, ServerOkResultBuilder> ADAPTER = new ServerOkResultAdapter();
    
    /**
     * Wire field 1, written as a bool after unboxing with booleanValue().
     */
    public final Boolean isOk;
    
    /**
     * Wire field 2, a required string.
     */
    public final String msg;
    
    /**
     * Private, and reached only through build() after both fields are checked.
     */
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
        // Both fields are non-null in any built instance, so the equals() fallbacks never meet a
        // null receiver. Two Boolean objects holding the same value still match through equals()
        // even if they are not the same object.
        return (this.isOk == other.isOk || this.isOk.equals(other.isOk))
            && (this.msg == other.msg || this.msg.equals(other.msg));
    }
    
    @Override
    public int hashCode() {
        // Uses the same mixing as the other result types: 16777619 XOR the boolean's hash,
        // multiply by -2128831035, XOR the message hash, and multiply by -2128831035 again. For
        // is_ok true, Boolean.hashCode() is 1231, so the first step gives 16777619 ^ 1231 =
        // 16778588.
        int result = 16777619 ^ isOk.hashCode();
        result = result * (-2128831035) ^ msg.hashCode();
        return result * (-2128831035);
    }
    
    @Override
    public String toString() {
        // Prints with the wire names, for example BBServerOk{is_ok=true, msg=done}.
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
    
    private static final class ServerOkResultAdapter implements Adapter<ServerOkResult, ServerOkResultBuilder> {
        
        @Override
        public void write(Protocol protocol, ServerOkResult value) throws IOException {
            // Both fields are written unconditionally, so on the wire the struct always carries
            // ids 1 and 2 before the stop marker.
            protocol.writeStructBegin("BBServerOk");
            
            // is_ok
            protocol.writeFieldBegin("is_ok", 1, TType.BOOL);
            protocol.writeBool(value.isOk.booleanValue());
            protocol.writeFieldEnd();
            
            // msg
            protocol.writeFieldBegin("msg", 2, TType.STRING);
            protocol.writeString(value.msg);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
        
        @Override
        public ServerOkResult read(Protocol protocol) throws IOException {
            // With a fresh builder, a stream lacking either field makes build() throw
            // IllegalStateException.
            return read(protocol, new ServerOkResultBuilder());
        }
        
        /**
         * The supplied builder is not reset, so values already in it survive for any field the
         * stream does not carry.
         */
        @Override
        public ServerOkResult read(Protocol protocol, ServerOkResultBuilder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
                
                // Unknown ids and type mismatches are not stored but handed to ProtocolUtil.skip. A
                // repeated id overwrites the earlier value.
                switch (field.fieldId) {
                    // is_ok
                    case 1:
                        if (field.typeId == TType.BOOL) {
                            builder.setIsOk(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // msg
                    case 2:
                        if (field.typeId == TType.STRING) {
                            builder.setMsg(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            
            protocol.readStructEnd();
            
            return builder.build();
        }
    }
    
    /**
     * Both setters reject null and only reset() clears a field. build() leaves the state intact,
     * so the builder can be reused.
     */
    public static final class ServerOkResultBuilder implements StructBuilder<ServerOkResult> {
        private Boolean isOk;
        private String msg;
        
        public ServerOkResultBuilder() {
        }
        
        /**
         * Copy constructor, used to build a changed copy of an existing reply.
         */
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
        public void reset() {
            isOk = null;
            msg = null;
        }
        
        /**
         * is_ok is checked before msg, so an empty builder reports 'is_ok' as missing.
         */
        public ServerOkResult build() {
            if (isOk == null) {
                throw new IllegalStateException("Required field 'is_ok' is missing");
            }
            if (msg == null) {
                throw new IllegalStateException("Required field 'msg' is missing");
            }
            return new ServerOkResult(this);
        }
    }
}
