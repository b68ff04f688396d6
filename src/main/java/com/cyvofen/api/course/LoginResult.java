/*
 * Holds a login response as an immutable value with four fields and converts it to and from a
 * Thrift protocol stream through the thrifty library. Instances come only from
 * LoginResultBuilder.build(), which refuses to run while the access token, course count or phone
 * number is unset, so those three are non-null in every instance while extInfo may be null. The
 * shared ADAPTER writes field ids 1 to 4 in order followed by a stop marker, and reads them back
 * in any order into a builder before calling build(). equals, hashCode and write all rely on that
 * non-null rule.
 */
package com.cyvofen.api.course;

import java.io.IOException;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

public final class LoginResult {
    /**
     * Shared adapter with no fields of its own; read(Protocol) creates a new LoginResultBuilder on
     * every call.
     */
    public static final Adapter<LoginResult, LoginResultBuilder> ADAPTER = new LoginResultAdapter();
    
    /**
     * Wire field 1, a required string; never null, because build() will not run without it.
     */
    public final String accessToken;
    
    /**
     * Wire field 2, written as a 32-bit integer; never null, so write() can unbox it with
     * intValue().
     */
    public final Integer courseCount;
    
    /**
     * Wire field 3, a required string; never null.
     */
    public final String phoneNum;
    
    /**
     * Wire field 4 and the only optional field. When it is null, write() omits it, equals()
     * compares it with a null guard and hashCode() counts it as 0.
     */
    public final UserExtInfo extInfo;
    
    /**
     * Private, and called only from build() after the required fields have been checked. Because
     * it copies the builder's references, later setter calls on that builder leave this object
     * unchanged.
     */
    private LoginResult(LoginResultBuilder builder) {
        accessToken = builder.accessToken;
        courseCount = builder.courseCount;
        phoneNum = builder.phoneNum;
        extInfo = builder.extInfo;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof LoginResult)) return false;
        LoginResult other = (LoginResult) o;
        // Each required field is compared by reference first and then with equals(). The equals()
        // call cannot meet a null receiver because build() has checked the field. extInfo alone
        // has a null guard, so two results with null extInfo match, and a result with null on only
        // one side does not.
        return (this.accessToken == other.accessToken || this.accessToken.equals(other.accessToken))
            && (this.courseCount == other.courseCount || this.courseCount.equals(other.courseCount))
            && (this.phoneNum == other.phoneNum || this.phoneNum.equals(other.phoneNum))
            && ((this.extInfo == other.extInfo) || (this.extInfo != null && this.extInfo.equals(other.extInfo)));
    }
    
    @Override
    public int hashCode() {
        // Mixes the field hashes in declaration order. It starts from 16777619 XOR the token's
        // hash. For each later field it multiplies the running value by -2128831035 and XORs that
        // field's hash; multiplication binds tighter than ^, and int overflow wraps silently.
        // Field order matters, so swapping two values changes the result. Every field used here is
        // also compared in equals(), so equal results get equal hashes.
        int result = 16777619 ^ accessToken.hashCode();
        result = result * (-2128831035) ^ courseCount.hashCode();
        result = result * (-2128831035) ^ phoneNum.hashCode();
        // Mapping a null extInfo to 0 keeps the hash consistent with equals(), which treats two
        // null values as equal.
        result = result * (-2128831035) ^ (extInfo == null ? 0 : extInfo.hashCode());
        return result * (-2128831035);
    }
    
    @Override
    public String toString() {
        // Produces BBLoginResult{access_token=..., course_count=..., phone_num=..., ext_info=...},
        // labelled with the wire names rather than the Java names. A null extInfo prints as the
        // text null through StringBuilder.append(Object).
        StringBuilder builder = new StringBuilder("BBLoginResult{");
        
        // access_token
        builder.append("access_token=");
        builder.append(accessToken);
        
        // course_count
        builder.append(", ");
        builder.append("course_count=");
        builder.append(courseCount);
        
        // phone_num
        builder.append(", ");
        builder.append("phone_num=");
        builder.append(phoneNum);
        
        // ext_info
        builder.append(", ");
        builder.append("ext_info=");
        builder.append(extInfo);
        
        return builder.append('}').toString();
    }
    
    private static final class LoginResultAdapter implements Adapter<LoginResult, LoginResultBuilder> {
        
        /**
         * Writes the struct name, then for each field a header (name, id, type code), the value
         * and a field end. These ids and type codes must match the case labels and typeId checks
         * in read(), or a round trip skips the field and build() fails. The required fields are
         * written without null checks, relying on build()'s guarantee.
         */
        @Override
        public void write(Protocol protocol, LoginResult value) throws IOException {
            protocol.writeStructBegin("BBLoginResult");
            
            // access_token
            protocol.writeFieldBegin("access_token", 1, TType.STRING);
            protocol.writeString(value.accessToken);
            protocol.writeFieldEnd();
            
            // course_count
            protocol.writeFieldBegin("course_count", 2, TType.I32);
            protocol.writeI32(value.courseCount.intValue());
            protocol.writeFieldEnd();
            
            // phone_num
            protocol.writeFieldBegin("phone_num", 3, TType.STRING);
            protocol.writeString(value.phoneNum);
            protocol.writeFieldEnd();
            
            // ext_info
            if (value.extInfo != null) {
                protocol.writeFieldBegin("ext_info", 4, TType.STRUCT);
                // The nested struct is written by UserExtInfo's own adapter, between this field's
                // begin and end calls.
                UserExtInfo.ADAPTER.write(protocol, value.extInfo);
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the loop in read(); without it a reader would go on
            // calling readFieldBegin past this struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
        
        /**
         * Starts from an empty builder, so any field absent from the stream stays null and build()
         * decides whether that is allowed.
         */
        @Override
        public LoginResult read(Protocol protocol) throws IOException {
            return read(protocol, new LoginResultBuilder());
        }
        
        /**
         * Fills the given builder without resetting it, so a field missing from the stream keeps
         * whatever value the builder already held. For example, a builder made from an existing
         * result plus a stream carrying only field 2 yields a copy with a new course count.
         */
        @Override
        public LoginResult read(Protocol protocol, LoginResultBuilder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // TType.STOP is the marker written by writeFieldStop(); it carries no id or value,
                // so the loop ends before the switch.
                if (field.typeId == TType.STOP) {
                    break;
                }
                
                // field.fieldId is the number passed as the second argument on write. An unknown id,
                // or a known id with a type code other than the one written for it, is not stored and
                // is handed to ProtocolUtil.skip. If that leaves a required field unset, build()
                // throws IllegalStateException. A repeated id overwrites the earlier value.
                switch (field.fieldId) {
                    // access_token
                    case 1:
                        if (field.typeId == TType.STRING) {
                            builder.setAccessToken(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // course_count
                    case 2:
                        if (field.typeId == TType.I32) {
                            builder.setCourseCount(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // phone_num
                    case 3:
                        if (field.typeId == TType.STRING) {
                            builder.setPhoneNum(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // ext_info
                    case 4:
                        if (field.typeId == TType.STRUCT) {
                            // Parsing of the nested struct is delegated entirely to
                            // UserExtInfo.ADAPTER.
                            builder.setExtInfo(UserExtInfo.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                // Each field, whether stored or skipped, is closed before the next header is read.
                protocol.readFieldEnd();
            }
            
            protocol.readStructEnd();
            
            return builder.build();
        }
    }
    
    /**
     * Mutable staging area for a LoginResult whose fields may be null until build() checks them.
     * build() leaves the builder's state unchanged, so one builder can produce several results.
     */
    public static final class LoginResultBuilder implements StructBuilder<LoginResult> {
        private String accessToken;
        private Integer courseCount;
        private String phoneNum;
        private UserExtInfo extInfo;
        
        public LoginResultBuilder() {
        }
        
        /**
         * Copies the four references from an existing result, so a caller can change one field and
         * build a modified copy.
         */
        public LoginResultBuilder(LoginResult source) {
            this.accessToken = source.accessToken;
            this.courseCount = source.courseCount;
            this.phoneNum = source.phoneNum;
            this.extInfo = source.extInfo;
        }
        
        /**
         * The setters for the three required fields reject null at once with NullPointerException,
         * so only reset() can clear them. Each returns this, so calls can be chained.
         */
        public LoginResultBuilder setAccessToken(String accessToken) {
            if (accessToken == null) {
                throw new NullPointerException("Required field 'access_token' cannot be null");
            }
            this.accessToken = accessToken;
            return this;
        }
        
        public LoginResultBuilder setCourseCount(Integer courseCount) {
            if (courseCount == null) {
                throw new NullPointerException("Required field 'course_count' cannot be null");
            }
            this.courseCount = courseCount;
            return this;
        }
        
        public LoginResultBuilder setPhoneNum(String phoneNum) {
            if (phoneNum == null) {
                throw new NullPointerException("Required field 'phone_num' cannot be null");
            }
            this.phoneNum = phoneNum;
            return this;
        }
        
        /**
         * Accepts null, which clears the optional field.
         */
        public LoginResultBuilder setExtInfo(UserExtInfo extInfo) {
            this.extInfo = extInfo;
            return this;
        }
        
        /**
         * Clears every field, the required ones included, leaving the builder as the no-argument
         * constructor made it.
         */
        @Override
        public void reset() {
            accessToken = null;
            courseCount = null;
            phoneNum = null;
            extInfo = null;
        }
        
        /**
         * Checks access_token, course_count and phone_num in that order and names only the first
         * one missing. For example, with only the token set, the message names 'course_count'.
         * extInfo is not checked.
         */
        public LoginResult build() {
            if (accessToken == null) {
                throw new IllegalStateException("Required field 'access_token' is missing");
            }
            if (courseCount == null) {
                throw new IllegalStateException("Required field 'course_count' is missing");
            }
            if (phoneNum == null) {
                throw new IllegalStateException("Required field 'phone_num' is missing");
            }
            return new LoginResult(this);
        }
    }
}
