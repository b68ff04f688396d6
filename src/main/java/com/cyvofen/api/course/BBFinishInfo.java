/*
 * Pairs two required integer counts, units and days, in an immutable value that is encoded to and
 * decoded from a Thrift protocol. The nested builder rejects nulls at each setter and missing
 * counts at build(). The adapter writes the counts as I32 fields 1 and 2 and reads them back
 * through a builder, so decoding ends in the same checks.
 */
package com.cyvofen.api.course;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class BBFinishInfo {
    public static final Adapter<BBFinishInfo, BBFinishInfoBuilder> ADAPTER = new BBFinishInfoAdapter();
    public final Integer unitsCount;
    /**
     * Both counts are plain ints; no range is enforced, so zero and negative values pass through
     * build and the wire unchanged.
     */
    public final Integer daysCount;

    private BBFinishInfo(BBFinishInfoBuilder builder) {
        this.unitsCount = builder.unitsCount;
        this.daysCount = builder.daysCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof BBFinishInfo)) return false;
        BBFinishInfo that = (BBFinishInfo) o;
        // Both counts are non-null on a built instance, so each is compared by reference and then
        // by Integer.equals.
        return (this.unitsCount == that.unitsCount || this.unitsCount.equals(that.unitsCount))
                && (this.daysCount == that.daysCount || this.daysCount.equals(that.daysCount));
    }

    @Override
    public int hashCode() {
        // Seeds a fixed value, then XORs in each count's hash and multiplies by the constant,
        // first unitsCount then daysCount, with int wraparound.
        int hash = 0x1000193;
        hash ^= this.unitsCount.hashCode();
        hash *= 0x811c9dc5;
        hash ^= this.daysCount.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public String toString() {
        return "BBFinishInfo{" +
                "units_count=" + unitsCount +
                ", days_count=" + daysCount +
        "}";
    }


    public static final class BBFinishInfoBuilder implements StructBuilder<BBFinishInfo> {
        private Integer unitsCount;
        private Integer daysCount;

        public BBFinishInfoBuilder() {
        }

        /**
         * Copies both counts from an existing value so one can be adjusted and rebuilt.
         */
        public BBFinishInfoBuilder(BBFinishInfo source) {
            this.unitsCount = source.unitsCount;
            this.daysCount = source.daysCount;
        }

        public BBFinishInfoBuilder setUnitsCount(Integer unitsCount) {
            // Null is rejected at once; an unset count can only come from skipping the setter,
            // which build() reports.
            if (unitsCount == null) throw new NullPointerException("Required field 'units_count' cannot be null");
            this.unitsCount = unitsCount;
            return this;
        }

        public BBFinishInfoBuilder setDaysCount(Integer daysCount) {
            if (daysCount == null) throw new NullPointerException("Required field 'days_count' cannot be null");
            this.daysCount = daysCount;
            return this;
        }

        public BBFinishInfo build() {
            // unitsCount is checked first, so when both are missing the message names units_count.
            if (unitsCount == null) throw new IllegalStateException("Required field 'units_count' is missing");
            if (daysCount == null) throw new IllegalStateException("Required field 'days_count' is missing");
            return new BBFinishInfo(this);
        }

        @Override
        public void reset() {
            // Returns the builder to its empty state for reuse.
            this.unitsCount = null;
            this.daysCount = null;
        }
    }

    private static final class BBFinishInfoAdapter implements Adapter<BBFinishInfo, BBFinishInfoBuilder> {
        @Override
        public void write(Protocol protocol, BBFinishInfo struct) throws IOException {
            protocol.writeStructBegin("BBFinishInfo");
            // Both counts are written with header and value in id order, then the stop marker ends
            // the struct.
            protocol.writeFieldBegin("units_count", 1, TType.I32);
            protocol.writeI32(struct.unitsCount.intValue());
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("days_count", 2, TType.I32);
            protocol.writeI32(struct.daysCount.intValue());
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public BBFinishInfo read(Protocol protocol, BBFinishInfoBuilder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
                switch (field.fieldId) {
                    case 1: 
                        if (field.typeId == TType.I32) {
                            builder.setUnitsCount(protocol.readI32());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2: 
                        if (field.typeId == TType.I32) {
                            builder.setDaysCount(protocol.readI32());
                        } else { 
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default: 
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                // Each field's end is read whether its value was taken or skipped, keeping the
                // stream aligned.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public BBFinishInfo read(Protocol protocol) throws IOException {
            return readNew(protocol);
        }

        public BBFinishInfo readNew(Protocol protocol) throws IOException {
            // Starts from an empty builder so the result reflects only this read.
            BBFinishInfoBuilder builder = new BBFinishInfoBuilder();
            return read(protocol, builder);
        }
    }
}
