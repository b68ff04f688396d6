package com.cyvofen.api.course;

import com.e.a.a.c_2;
import com.e.a.a.g;
import com.e.a.a_2;
import com.e.a.d.b_2;
import com.e.a.d_2;

import java.io.IOException;

/**
 * Immutable pair of required counts. build() guarantees both are set, so equals, hashCode and the
 * writer dereference them without null checks.
 */
public final class BBFinishInfo {
    public static final a_2<BBFinishInfo, BBFinishInfoBuilder> ADAPTER = new BBFinishInfoAdapter();
    public final Integer unitsCount;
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
        // Identity is tried first, and Integer.equals compares values when the references differ.
        return (this.unitsCount == that.unitsCount || this.unitsCount.equals(that.unitsCount))
                && (this.daysCount == that.daysCount || this.daysCount.equals(that.daysCount));
    }

    @Override
    public int hashCode() {
        // unitsCount and then daysCount are folded in, with int wrapping. Swapping the two values
        // generally changes the hash.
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


    public static final class BBFinishInfoBuilder implements d_2 {
        private Integer unitsCount;
        private Integer daysCount;

        @Override
        public Object c() {
            return build();
        }

        public BBFinishInfoBuilder() {
        }

        public BBFinishInfoBuilder(BBFinishInfo source) {
            this.unitsCount = source.unitsCount;
            this.daysCount = source.daysCount;
        }

        /**
         * Rejects null at once, so a builder can never hold an explicit null for this field.
         */
        public BBFinishInfoBuilder setUnitsCount(Integer unitsCount) {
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
            if (unitsCount == null) throw new IllegalStateException("Required field 'units_count' is missing");
            if (daysCount == null) throw new IllegalStateException("Required field 'days_count' is missing");
            return new BBFinishInfo(this);
        }

        /**
         * Clears both counts so the builder can be reused.
         */
        @Override
        public void b() {
            this.unitsCount = null;
            this.daysCount = null;
        }
    }

    private static final class BBFinishInfoAdapter implements a_2<BBFinishInfo, BBFinishInfoBuilder> {
        @Override
        public void a(g protocol, BBFinishInfo struct) throws IOException {
            protocol.a("BBFinishInfo");
            protocol.a("units_count", 1, (byte) 8);
            protocol.a(struct.unitsCount.intValue());
            protocol.c();
            protocol.a("days_count", 2, (byte) 8);
            protocol.a(struct.daysCount.intValue());
            protocol.c();
            protocol.d();
            protocol.b();
        }

        /**
         * Reads into the supplied builder. Unknown ids and mismatched types are skipped, and a
         * repeated id keeps the last value.
         */
        @Override
        public BBFinishInfo a(g protocol, BBFinishInfoBuilder builder) throws IOException {
            protocol.j();
            while (true) {
                c_2 field = protocol.l();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1: 
                        if (field.b == 8) {
                            builder.setUnitsCount(protocol.w());
                        } else { 
                            b_2.a(protocol, field.b);
                        }
                        break;
                    case 2: 
                        if (field.b == 8) {
                            builder.setDaysCount(protocol.w());
                        } else { 
                            b_2.a(protocol, field.b);
                        }
                        break;
                    default: 
                        b_2.a(protocol, field.b);
                }
                protocol.m();
            }
            protocol.k();
            // Throws IllegalStateException if either count was absent from the stream.
            return builder.build();
        }

        @Override
        public BBFinishInfo b(g protocol) throws IOException {
            return readNew(protocol);
        }

        public BBFinishInfo readNew(g protocol) throws IOException {
            BBFinishInfoBuilder builder = new BBFinishInfoBuilder();
            return a(protocol, builder);
        }
    }
}
