/*
 * Carries five required course attributes (two integers and three strings) as an immutable value,
 * and encodes it to or decodes it from a Thrift protocol. The nested builder gathers the fields
 * and refuses nulls at each setter. build() refuses any field that was never set. The adapter in
 * ADAPTER writes fields 1 to 5 in order and reads them back into a builder, so decoding passes
 * through the same required-field checks as building by hand.
 */
package com.cyvofen.api.course;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class BBCourseInfo {
    /**
     * A single adapter is shared by all callers; it holds no fields, so concurrent calls only
     * share the protocol objects they are given.
     */
    public static final Adapter<BBCourseInfo, BBCourseInfoBuilder> ADAPTER = new BBCourseInfoAdapter();
    public final Integer id;
    public final String name;
    public final String typeTag;
    public final Integer unitCount;
    public final String headimgUrl;

    private BBCourseInfo(BBCourseInfoBuilder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.typeTag = builder.typeTag;
        this.unitCount = builder.unitCount;
        this.headimgUrl = builder.headimgUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof BBCourseInfo)) return false;
        BBCourseInfo that = (BBCourseInfo) o;
        // Every field is required and non-null once built, so each pair is compared with == for
        // shared references and then with equals; all five must match.
        return (this.id == that.id || this.id.equals(that.id))
                && (this.name == that.name || this.name.equals(that.name))
                && (this.typeTag == that.typeTag || this.typeTag.equals(that.typeTag))
                && (this.unitCount == that.unitCount || this.unitCount.equals(that.unitCount))
                && (this.headimgUrl == that.headimgUrl || this.headimgUrl.equals(that.headimgUrl));
    }

    @Override
    public int hashCode() {
        // Mixes the five field hashes in declaration order: XOR the field's hash into the running
        // value, then multiply by the constant, with int wraparound. Reordering these steps would
        // change the hash values but not equality.
        int hash = 0x1000193;
        hash ^= this.id.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.name.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.typeTag.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.unitCount.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.headimgUrl.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public String toString() {
        // Labels use the wire field names (for example type_tag), not the Java names, so the text
        // lines up with the encoded schema.
        return "BBCourseInfo{" +
                "id=" + id +
                ", name=" + name +
                ", type_tag=" + typeTag +
                ", unit_count=" + unitCount +
                ", headimg_url=" + headimgUrl +
        "}";
    }


    public static final class BBCourseInfoBuilder implements StructBuilder<BBCourseInfo> {
        private Integer id;
        private String name;
        private String typeTag;
        private Integer unitCount;
        private String headimgUrl;

        public BBCourseInfoBuilder() {
        }

        /**
         * Starts from an existing value's five fields so one can be changed and a new instance
         * built; the source itself is not altered.
         */
        public BBCourseInfoBuilder(BBCourseInfo source) {
            this.id = source.id;
            this.name = source.name;
            this.typeTag = source.typeTag;
            this.unitCount = source.unitCount;
            this.headimgUrl = source.headimgUrl;
        }

        public BBCourseInfoBuilder setId(Integer id) {
            // Setters throw NullPointerException on null, so the only way a field stays unset is
            // never calling its setter, which build() catches.
            if (id == null) throw new NullPointerException("Required field 'id' cannot be null");
            this.id = id;
            return this;
        }

        public BBCourseInfoBuilder setName(String name) {
            if (name == null) throw new NullPointerException("Required field 'name' cannot be null");
            this.name = name;
            return this;
        }

        public BBCourseInfoBuilder setTypeTag(String typeTag) {
            if (typeTag == null) throw new NullPointerException("Required field 'type_tag' cannot be null");
            this.typeTag = typeTag;
            return this;
        }

        public BBCourseInfoBuilder setUnitCount(Integer unitCount) {
            if (unitCount == null) throw new NullPointerException("Required field 'unit_count' cannot be null");
            this.unitCount = unitCount;
            return this;
        }

        public BBCourseInfoBuilder setHeadimgUrl(String headimgUrl) {
            if (headimgUrl == null) throw new NullPointerException("Required field 'headimg_url' cannot be null");
            this.headimgUrl = headimgUrl;
            return this;
        }

        /**
         * Checks run in field-id order, so when several fields are missing the message names the
         * lowest-numbered one, for example 'id' before 'name'.
         */
        public BBCourseInfo build() {
            if (id == null) throw new IllegalStateException("Required field 'id' is missing");
            if (name == null) throw new IllegalStateException("Required field 'name' is missing");
            if (typeTag == null) throw new IllegalStateException("Required field 'type_tag' is missing");
            if (unitCount == null) throw new IllegalStateException("Required field 'unit_count' is missing");
            if (headimgUrl == null) throw new IllegalStateException("Required field 'headimg_url' is missing");
            return new BBCourseInfo(this);
        }

        @Override
        public void reset() {
            this.id = null;
            this.name = null;
            this.typeTag = null;
            this.unitCount = null;
            this.headimgUrl = null;
        }
    }

    private static final class BBCourseInfoAdapter implements Adapter<BBCourseInfo, BBCourseInfoBuilder> {
        @Override
        public void write(Protocol protocol, BBCourseInfo struct) throws IOException {
            protocol.writeStructBegin("BBCourseInfo");
            // Fields go out in id order 1 to 5, each with its wire type; the reader accepts them
            // in any order, so this order is only what this writer produces.
            protocol.writeFieldBegin("id", 1, TType.I32);
            protocol.writeI32(struct.id.intValue());
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("name", 2, TType.STRING);
            protocol.writeString(struct.name);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("type_tag", 3, TType.STRING);
            protocol.writeString(struct.typeTag);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("unit_count", 4, TType.I32);
            protocol.writeI32(struct.unitCount.intValue());
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("headimg_url", 5, TType.STRING);
            protocol.writeString(struct.headimgUrl);
            protocol.writeFieldEnd();
            // The stop marker ends the reader's loop; without it the reader would keep reading
            // field headers past the struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public BBCourseInfo read(Protocol protocol, BBCourseInfoBuilder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
                switch (field.fieldId) {
                    case 1: 
                        if (field.typeId == TType.I32) {
                            builder.setId(protocol.readI32());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2: 
                        if (field.typeId == TType.STRING) {
                            builder.setName(protocol.readString());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3: 
                        if (field.typeId == TType.STRING) {
                            builder.setTypeTag(protocol.readString());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4: 
                        if (field.typeId == TType.I32) {
                            builder.setUnitCount(protocol.readI32());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5: 
                        if (field.typeId == TType.STRING) {
                            builder.setHeadimgUrl(protocol.readString());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default: 
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                // Each field's end is read whether the value was taken or skipped, so the stream
                // stays aligned for the next header.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public BBCourseInfo read(Protocol protocol) throws IOException {
            return readNew(protocol);
        }

        /**
         * Fresh builder per call, so the result depends only on the bytes read.
         */
        public BBCourseInfo readNew(Protocol protocol) throws IOException {
            BBCourseInfoBuilder builder = new BBCourseInfoBuilder();
            return read(protocol, builder);
        }
    }
}
