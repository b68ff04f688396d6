/*
 * Records a course's progress state: two required ints (id 1, is_over 3), two required longs
 * (version 2, added_at 4) and an optional list of UserUnit entries. The builder enforces the four
 * required fields at build() and lets the list stay null. The adapter writes the list only when
 * present, encoding each element with UserUnit.ADAPTER, and reads it back element by element into
 * a new ArrayList. A null list and an empty list stay distinct through a write and read.
 */
package com.cyvofen.api.course;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BBCourseSummary {
    public static final Adapter<BBCourseSummary, BBCourseSummaryBuilder> ADAPTER = new BBCourseSummaryAdapter();
    public final Integer id;
    public final Long version;
    public final Integer isOver;
    public final Long addedAt;
    /**
     * Either null, when field 5 was never set or not on the wire, or an unmodifiable view of the
     * list the builder held.
     */
    public final List<UserUnit> userUnitStatus;

    private BBCourseSummary(BBCourseSummaryBuilder builder) {
        this.id = builder.id;
        this.version = builder.version;
        this.isOver = builder.isOver;
        this.addedAt = builder.addedAt;
        // The list is wrapped in a read-only view, not copied, so later changes to the list the
        // builder was given still show through here.
        this.userUnitStatus = builder.userUnitStatus == null ? null : Collections.unmodifiableList(builder.userUnitStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof BBCourseSummary)) return false;
        BBCourseSummary that = (BBCourseSummary) o;
        // The four required fields are never null on a built instance; the list may be null, so it
        // counts as equal only when both are the same reference (including both null) or this one
        // is non-null and equals the other.
        return (this.id == that.id || this.id.equals(that.id))
                && (this.version == that.version || this.version.equals(that.version))
                && (this.isOver == that.isOver || this.isOver.equals(that.isOver))
                && (this.addedAt == that.addedAt || this.addedAt.equals(that.addedAt))
                && (this.userUnitStatus == that.userUnitStatus || (this.userUnitStatus != null && this.userUnitStatus.equals(that.userUnitStatus)));
    }

    @Override
    public int hashCode() {
        // Mixes each field hash in order with an XOR followed by a multiply, wrapping on int
        // overflow; a null list adds 0, so it hashes as if its hash were zero.
        int hash = 0x1000193;
        hash ^= this.id.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.version.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.isOver.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.addedAt.hashCode();
        hash *= 0x811c9dc5;
        hash ^= userUnitStatus == null ? 0 : userUnitStatus.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public String toString() {
        return "BBCourseSummary{" +
                "id=" + id +
                ", version=" + version +
                ", is_over=" + isOver +
                ", added_at=" + addedAt +
                ", user_unit_status=" + userUnitStatus +
        "}";
    }


    public static final class BBCourseSummaryBuilder implements StructBuilder<BBCourseSummary> {
        private Integer id;
        private Long version;
        private Integer isOver;
        private Long addedAt;
        private List<UserUnit> userUnitStatus;

        public BBCourseSummaryBuilder() {
        }

        /**
         * Takes the source's unmodifiable list as it is; building from it wraps that view again,
         * and setting a new list replaces it outright.
         */
        public BBCourseSummaryBuilder(BBCourseSummary source) {
            this.id = source.id;
            this.version = source.version;
            this.isOver = source.isOver;
            this.addedAt = source.addedAt;
            this.userUnitStatus = source.userUnitStatus;
        }

        public BBCourseSummaryBuilder setId(Integer id) {
            if (id == null) throw new NullPointerException("Required field 'id' cannot be null");
            this.id = id;
            return this;
        }

        public BBCourseSummaryBuilder setVersion(Long version) {
            if (version == null) throw new NullPointerException("Required field 'version' cannot be null");
            this.version = version;
            return this;
        }

        public BBCourseSummaryBuilder setIsOver(Integer isOver) {
            if (isOver == null) throw new NullPointerException("Required field 'is_over' cannot be null");
            this.isOver = isOver;
            return this;
        }

        public BBCourseSummaryBuilder setAddedAt(Long addedAt) {
            if (addedAt == null) throw new NullPointerException("Required field 'added_at' cannot be null");
            this.addedAt = addedAt;
            return this;
        }

        /**
         * Unlike the other setters, null is accepted here and clears the optional list.
         */
        public BBCourseSummaryBuilder setUserUnitStatus(List<UserUnit> userUnitStatus) {
            this.userUnitStatus = userUnitStatus;
            return this;
        }

        /**
         * The list is not checked, so a summary with no unit status builds normally.
         */
        public BBCourseSummary build() {
            if (id == null) throw new IllegalStateException("Required field 'id' is missing");
            if (version == null) throw new IllegalStateException("Required field 'version' is missing");
            if (isOver == null) throw new IllegalStateException("Required field 'is_over' is missing");
            if (addedAt == null) throw new IllegalStateException("Required field 'added_at' is missing");
            return new BBCourseSummary(this);
        }

        @Override
        public void reset() {
            this.id = null;
            this.version = null;
            this.isOver = null;
            this.addedAt = null;
            this.userUnitStatus = null;
        }
    }

    private static final class BBCourseSummaryAdapter implements Adapter<BBCourseSummary, BBCourseSummaryBuilder> {
        @Override
        public void write(Protocol protocol, BBCourseSummary struct) throws IOException {
            protocol.writeStructBegin("BBCourseSummary");
            protocol.writeFieldBegin("id", 1, TType.I32);
            protocol.writeI32(struct.id.intValue());
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("version", 2, TType.I64);
            protocol.writeI64(struct.version.longValue());
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("is_over", 3, TType.I32);
            protocol.writeI32(struct.isOver.intValue());
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("added_at", 4, TType.I64);
            protocol.writeI64(struct.addedAt.longValue());
            protocol.writeFieldEnd();
            // An absent list writes no field 5 at all, while an empty list writes a field 5 with
            // size 0; after a round trip the first decodes to null and the second to an empty
            // list.
            if (struct.userUnitStatus != null) {
                protocol.writeFieldBegin("user_unit_status", 5, TType.LIST);
                // The header declares STRUCT elements and the exact count, which the reader uses
                // to know how many elements follow.
                protocol.writeListBegin(TType.STRUCT, struct.userUnitStatus.size());
                for (UserUnit unit : struct.userUnitStatus) {
                    UserUnit.ADAPTER.write(protocol, unit);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public BBCourseSummary read(Protocol protocol, BBCourseSummaryBuilder builder) throws IOException {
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
                        // Fields 2 and 4 are taken only as I64; a version sent as I32 would be
                        // skipped, leaving the field unset and making build() throw.
                        if (field.typeId == TType.I64) {
                            builder.setVersion(protocol.readI64());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3: 
                        if (field.typeId == TType.I32) {
                            builder.setIsOver(protocol.readI32());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4: 
                        if (field.typeId == TType.I64) {
                            builder.setAddedAt(protocol.readI64());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5: 
                        if (field.typeId == TType.LIST) {
                            ListMetadata listMetadata = protocol.readListBegin();
                            // The ArrayList starts with the declared size as its capacity; a size
                            // of 0 gives an empty, non-null list.
                            List<UserUnit> units = new ArrayList<UserUnit>(listMetadata.size);
                            for (int i = 0; i < listMetadata.size; ++i) {
                                units.add(UserUnit.ADAPTER.read(protocol));
                            }
                            protocol.readListEnd();
                            // A list field seen twice replaces the first list with the second.
                            builder.setUserUnitStatus(units);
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
        public BBCourseSummary read(Protocol protocol) throws IOException {
            return readNew(protocol);
        }

        public BBCourseSummary readNew(Protocol protocol) throws IOException {
            // A new builder per call keeps earlier reads out of the result.
            BBCourseSummaryBuilder builder = new BBCourseSummaryBuilder();
            return read(protocol, builder);
        }
    }
}
