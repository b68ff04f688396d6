package com.cyvofen.api.course;

import com.e.a.a.c_2;
import com.e.a.a.g;
import com.e.a.a_2;
import com.e.a.d.b_2;
import com.e.a.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Four required fields plus an optional userUnitStatus list, which is the only field that may be
 * null.
 */
public final class BBCourseSummary {
    public static final a_2<BBCourseSummary, BBCourseSummaryBuilder> ADAPTER = new BBCourseSummaryAdapter();
    public final Integer id;
    public final Long version;
    public final Integer isOver;
    public final Long addedAt;
    public final List<UserUnit> userUnitStatus;

    private BBCourseSummary(BBCourseSummaryBuilder builder) {
        this.id = builder.id;
        this.version = builder.version;
        this.isOver = builder.isOver;
        this.addedAt = builder.addedAt;
        // unmodifiableList is a read-only view, not a copy. Later changes made through the list
        // passed to the builder still show through this field.
        this.userUnitStatus = builder.userUnitStatus == null ? null : Collections.unmodifiableList(builder.userUnitStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof BBCourseSummary)) return false;
        BBCourseSummary that = (BBCourseSummary) o;
        // The list clause checks for null before calling equals, because userUnitStatus alone may
        // be absent. A null list equals only another null list.
        return (this.id == that.id || this.id.equals(that.id))
                && (this.version == that.version || this.version.equals(that.version))
                && (this.isOver == that.isOver || this.isOver.equals(that.isOver))
                && (this.addedAt == that.addedAt || this.addedAt.equals(that.addedAt))
                && (this.userUnitStatus == that.userUnitStatus || (this.userUnitStatus != null && this.userUnitStatus.equals(that.userUnitStatus)));
    }

    @Override
    public int hashCode() {
        // Same field order as equals. A null list contributes 0 before the final multiply, so it
        // hashes the same as a list whose own hashCode is 0.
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


    /**
     * Holds the summary's fields until build(). The list is stored as passed, so callers should
     * not change it after handing it over.
     */
    public static final class BBCourseSummaryBuilder implements d_2 {
        private Integer id;
        private Long version;
        private Integer isOver;
        private Long addedAt;
        private List<UserUnit> userUnitStatus;

        @Override
        public Object c() {
            return build();
        }

        public BBCourseSummaryBuilder() {
        }

        /**
         * Takes over the source's list reference, which is already the read-only view.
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
         * Unlike the other setters this one accepts null, which clears the optional list.
         */
        public BBCourseSummaryBuilder setUserUnitStatus(List<UserUnit> userUnitStatus) {
            this.userUnitStatus = userUnitStatus;
            return this;
        }

        /**
         * No check for userUnitStatus, because the field is optional.
         */
        public BBCourseSummary build() {
            if (id == null) throw new IllegalStateException("Required field 'id' is missing");
            if (version == null) throw new IllegalStateException("Required field 'version' is missing");
            if (isOver == null) throw new IllegalStateException("Required field 'is_over' is missing");
            if (addedAt == null) throw new IllegalStateException("Required field 'added_at' is missing");
            return new BBCourseSummary(this);
        }

        @Override
        public void b() {
            this.id = null;
            this.version = null;
            this.isOver = null;
            this.addedAt = null;
            this.userUnitStatus = null;
        }
    }

    private static final class BBCourseSummaryAdapter implements a_2<BBCourseSummary, BBCourseSummaryBuilder> {
        @Override
        public void a(g protocol, BBCourseSummary struct) throws IOException {
            protocol.a("BBCourseSummary");
            protocol.a("id", 1, (byte) 8);
            protocol.a(struct.id.intValue());
            protocol.c();
            protocol.a("version", 2, (byte) 10);
            protocol.a(struct.version.longValue());
            protocol.c();
            protocol.a("is_over", 3, (byte) 8);
            protocol.a(struct.isOver.intValue());
            protocol.c();
            protocol.a("added_at", 4, (byte) 10);
            protocol.a(struct.addedAt.longValue());
            protocol.c();
            if (struct.userUnitStatus != null) {
                protocol.a("user_unit_status", 5, (byte) 15);
                // The list header carries the element type and count, and exactly that many
                // elements must follow.
                protocol.a((byte) 12, struct.userUnitStatus.size());
                for (UserUnit unit : struct.userUnitStatus) {
                    UserUnit.ADAPTER.a(protocol, unit);
                }
                protocol.f();
                protocol.c();
            }
            protocol.d();
            protocol.b();
        }

        /**
         * Reads into the supplied builder, so a non-fresh builder keeps its old list when the
         * stream has no field 5.
         */
        @Override
        public BBCourseSummary a(g protocol, BBCourseSummaryBuilder builder) throws IOException {
            protocol.j();
            while (true) {
                c_2 field = protocol.l();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1: 
                        if (field.b == 8) {
                            builder.setId(protocol.w());
                        } else { 
                            b_2.a(protocol, field.b);
                        }
                        break;
                    case 2: 
                        if (field.b == 10) {
                            builder.setVersion(protocol.x());
                        } else { 
                            b_2.a(protocol, field.b);
                        }
                        break;
                    case 3: 
                        if (field.b == 8) {
                            builder.setIsOver(protocol.w());
                        } else { 
                            b_2.a(protocol, field.b);
                        }
                        break;
                    case 4: 
                        if (field.b == 10) {
                            builder.setAddedAt(protocol.x());
                        } else { 
                            b_2.a(protocol, field.b);
                        }
                        break;
                    case 5: 
                        if (field.b == 15) {
                            com.e.a.a.d_2 listMetadata = protocol.p();
                            // Capacity comes from the count read from the stream. A negative count
                            // makes the ArrayList constructor throw IllegalArgumentException.
                            List<UserUnit> units = new ArrayList<UserUnit>(listMetadata.b);
                            // Reads exactly the declared number of elements before closing the
                            // list. A duplicate field 5 replaces the list instead of appending to
                            // it.
                            for (int i = 0; i < listMetadata.b; ++i) {
                                UserUnit element; 
                                element = UserUnit.ADAPTER.b(protocol);
                                units.add(element);
                            }
                            protocol.q();
                            builder.setUserUnitStatus(units);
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
            // Throws IllegalStateException if any of the four required scalars never arrived.
            return builder.build();
        }

        @Override
        public BBCourseSummary b(g protocol) throws IOException {
            return readNew(protocol);
        }

        public BBCourseSummary readNew(g protocol) throws IOException {
            BBCourseSummaryBuilder builder = new BBCourseSummaryBuilder();
            return a(protocol, builder);
        }
    }
}
