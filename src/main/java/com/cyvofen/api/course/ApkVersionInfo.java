/*
 * Holds a version code and a download URL as an immutable value, and moves it to and from a Thrift
 * protocol stream. Values are put together in the nested builder, whose build() rejects a missing
 * field. The private adapter in ADAPTER writes both fields as ids 1 and 2, and it reads them back
 * by filling a builder and ending in the same build() check. So every instance, whether built by
 * hand or decoded, has both fields set.
 */
package com.cyvofen.api.course;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class ApkVersionInfo {
    /**
     * One shared codec instance serves all reads and writes, since the adapter class holds no
     * fields of its own.
     */
    public static final Adapter<ApkVersionInfo, ApkVersionInfoBuilder> ADAPTER = new ApkVersionInfoAdapter();
    public final Integer versionCode;
    public final String downloadUrl;

    private ApkVersionInfo(ApkVersionInfoBuilder builder) {
        this.versionCode = builder.versionCode;
        this.downloadUrl = builder.downloadUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ApkVersionInfo)) return false;
        ApkVersionInfo that = (ApkVersionInfo) o;
        // A built instance never has a null field, so equals is called directly; the == test first
        // covers shared references and equal cached Integer boxes.
        return (this.versionCode == that.versionCode || this.versionCode.equals(that.versionCode))
                && (this.downloadUrl == that.downloadUrl || this.downloadUrl.equals(that.downloadUrl));
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed, then for each field in declaration order XORs in that field's
        // hash and multiplies by a second constant, with int overflow wrapping silently.
        int hash = 0x1000193;
        hash ^= this.versionCode.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.downloadUrl.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public String toString() {
        return "ApkVersionInfo{" +
                "version_code=" + versionCode +
                ", download_url=" + downloadUrl +
        "}";
    }


    public static final class ApkVersionInfoBuilder implements StructBuilder<ApkVersionInfo> {
        private Integer versionCode;
        private String downloadUrl;

        public ApkVersionInfoBuilder() {
        }

        /**
         * Copies both references from an existing value so a caller can change one field and build
         * a new instance.
         */
        public ApkVersionInfoBuilder(ApkVersionInfo source) {
            this.versionCode = source.versionCode;
            this.downloadUrl = source.downloadUrl;
        }

        public ApkVersionInfoBuilder setVersionCode(Integer versionCode) {
            // Null is refused here at once with NullPointerException; a field can only be absent
            // by never calling its setter, which build() reports instead.
            if (versionCode == null) throw new NullPointerException("Required field 'version_code' cannot be null");
            this.versionCode = versionCode;
            return this;
        }

        public ApkVersionInfoBuilder setDownloadUrl(String downloadUrl) {
            if (downloadUrl == null) throw new NullPointerException("Required field 'download_url' cannot be null");
            this.downloadUrl = downloadUrl;
            return this;
        }

        public ApkVersionInfo build() {
            // Required fields are checked here, not in the constructor, so a stream that lacks id
            // 1 or 2 fails with IllegalStateException only after the whole struct has been read.
            if (versionCode == null) throw new IllegalStateException("Required field 'version_code' is missing");
            if (downloadUrl == null) throw new IllegalStateException("Required field 'download_url' is missing");
            return new ApkVersionInfo(this);
        }

        @Override
        public void reset() {
            // Clears both fields, so the builder is back in the state of the no-argument
            // constructor and can be used for another value.
            this.versionCode = null;
            this.downloadUrl = null;
        }
    }

    private static final class ApkVersionInfoAdapter implements Adapter<ApkVersionInfo, ApkVersionInfoBuilder> {
        @Override
        public void write(Protocol protocol, ApkVersionInfo struct) throws IOException {
            protocol.writeStructBegin("ApkVersionInfo");
            // Each field header carries the name, numeric id and wire type; the reader below
            // matches on id and type and ignores the name.
            protocol.writeFieldBegin("version_code", 1, TType.I32);
            protocol.writeI32(struct.versionCode.intValue());
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("download_url", 2, TType.STRING);
            protocol.writeString(struct.downloadUrl);
            protocol.writeFieldEnd();
            // The stop marker is what ends the reader's field loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Reads field headers until the stop marker, in any order. A known id whose wire type
         * matches goes to its setter, and a type mismatch or an unknown id is skipped over. A
         * repeated id overwrites the earlier value. The given builder is not cleared first, so
         * values already in it stay unless the stream sets them again.
         */
        @Override
        public ApkVersionInfo read(Protocol protocol, ApkVersionInfoBuilder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
                switch (field.fieldId) {
                    case 1: 
                        if (field.typeId == TType.I32) {
                            builder.setVersionCode(protocol.readI32());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2: 
                        if (field.typeId == TType.STRING) {
                            builder.setDownloadUrl(protocol.readString());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default: 
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public ApkVersionInfo read(Protocol protocol) throws IOException {
            return readNew(protocol);
        }

        /**
         * A fresh builder keeps values from any earlier read out of the result.
         */
        public ApkVersionInfo readNew(Protocol protocol) throws IOException {
            ApkVersionInfoBuilder builder = new ApkVersionInfoBuilder();
            return read(protocol, builder);
        }
    }
}
