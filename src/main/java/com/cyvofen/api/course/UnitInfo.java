/*
 * Holds one unit's description as an immutable value of twelve fields, eleven required and one
 * optional (learnedStatus), and converts it to and from a Thrift protocol through ADAPTER.
 * UnitInfoBuilder gathers the values: its setters reject null for the required fields, and build()
 * will not create an instance while any of them is unset, so only learnedStatus can be null in a
 * finished object. The adapter writes field ids 1 to 12 in order and ends with a stop marker.
 * Reading accepts the fields in any order, skips unknown or mistyped ids and finishes with
 * build().
 */
package com.cyvofen.api.course;

import java.io.IOException;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

public final class UnitInfo {
    /**
     * Shared adapter with no fields; read(Protocol) makes a fresh UnitInfoBuilder for every call.
     */
    public static final Adapter<UnitInfo, UnitInfoBuilder> ADAPTER = new UnitInfoAdapter();
    
    /**
     * Wire field 1, a required 32-bit integer, labelled id on the wire and in toString().
     */
    public final Integer unitId;
    
    /**
     * Wire field 2, a required string, labelled name on the wire and in toString().
     */
    public final String unitName;
    
    /**
     * Wire field 3 (headimg_url), a required string.
     */
    public final String headimgUrl;
    
    /**
     * Wire field 4, a required 32-bit integer; no range is enforced, so any int is kept.
     */
    public final Integer needtime;
    
    /**
     * Fields 5 to 7 (class_pack_url, class_md5, class_size) and 8 to 10 (homework_pack_url,
     * homework_md5, homework_size) share one shape: two required strings followed by a required
     * int.
     */
    public final String classPackUrl;
    
    public final String classMd5;
    
    /**
     * Wire field 7, a required 32-bit integer; build() does no range check, so negative values are
     * kept as they are.
     */
    public final Integer classSize;
    
    public final String homeworkPackUrl;
    
    public final String homeworkMd5;
    
    /**
     * Wire field 10, a required 32-bit integer, written with intValue() like the other int fields.
     */
    public final Integer homeworkSize;
    
    /**
     * Wire field 11, a required string rather than an enum, so any text is kept as received.
     */
    public final String homeworkType;
    
    /**
     * Wire field 12 and the only optional field. It is null when absent from the stream, and
     * write() then omits it.
     */
    public final Integer learnedStatus;
    
    /**
     * Private, and reached only from build() once the eleven required fields have been checked.
     * References are copied, so later setter calls on the builder leave this object unchanged.
     */
    private UnitInfo(UnitInfoBuilder builder) {
        unitId = builder.unitId;
        unitName = builder.unitName;
        headimgUrl = builder.headimgUrl;
        needtime = builder.needtime;
        classPackUrl = builder.classPackUrl;
        classMd5 = builder.classMd5;
        classSize = builder.classSize;
        homeworkPackUrl = builder.homeworkPackUrl;
        homeworkMd5 = builder.homeworkMd5;
        homeworkSize = builder.homeworkSize;
        homeworkType = builder.homeworkType;
        learnedStatus = builder.learnedStatus;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof UnitInfo)) return false;
        UnitInfo other = (UnitInfo) o;
        // Each required field is compared by reference and then with equals(), relying on build()
        // having made it non-null. The Integer fields need the equals() fallback because ==
        // compares boxes: two separately boxed values of 1000 may be different objects yet equal.
        // Only learnedStatus has a null guard, so two units with no status match on that field.
        return (this.unitId == other.unitId || this.unitId.equals(other.unitId))
            && (this.unitName == other.unitName || this.unitName.equals(other.unitName))
            && (this.headimgUrl == other.headimgUrl || this.headimgUrl.equals(other.headimgUrl))
            && (this.needtime == other.needtime || this.needtime.equals(other.needtime))
            && (this.classPackUrl == other.classPackUrl || this.classPackUrl.equals(other.classPackUrl))
            && (this.classMd5 == other.classMd5 || this.classMd5.equals(other.classMd5))
            && (this.classSize == other.classSize || this.classSize.equals(other.classSize))
            && (this.homeworkPackUrl == other.homeworkPackUrl || this.homeworkPackUrl.equals(other.homeworkPackUrl))
            && (this.homeworkMd5 == other.homeworkMd5 || this.homeworkMd5.equals(other.homeworkMd5))
            && (this.homeworkSize == other.homeworkSize || this.homeworkSize.equals(other.homeworkSize))
            && (this.homeworkType == other.homeworkType || this.homeworkType.equals(other.homeworkType))
            && ((this.learnedStatus == other.learnedStatus) || (this.learnedStatus != null && this.learnedStatus.equals(other.learnedStatus)));
    }
    
    @Override
    public int hashCode() {
        // Folds the twelve field hashes in declaration order. It starts at 16777619 XOR the id's
        // hash; for each following field it multiplies by -2128831035, with int overflow wrapping,
        // and XORs that field's hash. Integer.hashCode() is the value itself, so for id 5 the
        // first step is 16777619 ^ 5 = 16777622.
        int result = 16777619 ^ unitId.hashCode();
        result = result * (-2128831035) ^ unitName.hashCode();
        result = result * (-2128831035) ^ headimgUrl.hashCode();
        result = result * (-2128831035) ^ needtime.hashCode();
        result = result * (-2128831035) ^ classPackUrl.hashCode();
        result = result * (-2128831035) ^ classMd5.hashCode();
        result = result * (-2128831035) ^ classSize.hashCode();
        result = result * (-2128831035) ^ homeworkPackUrl.hashCode();
        result = result * (-2128831035) ^ homeworkMd5.hashCode();
        result = result * (-2128831035) ^ homeworkSize.hashCode();
        result = result * (-2128831035) ^ homeworkType.hashCode();
        // Mapping a null status to 0 keeps the hash consistent with equals(), which treats two
        // null statuses as equal.
        result = result * (-2128831035) ^ (learnedStatus == null ? 0 : learnedStatus.hashCode());
        return result * (-2128831035);
    }
    
    @Override
    public String toString() {
        // Labels use the wire names, so unitId prints as id= and unitName as name=. A null
        // learnedStatus prints as learned_status=null.
        StringBuilder builder = new StringBuilder("BBUnitInfo{");
        
        // id
        builder.append("id=");
        builder.append(unitId);
        
        // name
        builder.append(", ");
        builder.append("name=");
        builder.append(unitName);
        
        // headimg_url
        builder.append(", ");
        builder.append("headimg_url=");
        builder.append(headimgUrl);
        
        // needtime
        builder.append(", ");
        builder.append("needtime=");
        builder.append(needtime);
        
        // class_pack_url
        builder.append(", ");
        builder.append("class_pack_url=");
        builder.append(classPackUrl);
        
        // class_md5
        builder.append(", ");
        builder.append("class_md5=");
        builder.append(classMd5);
        
        // class_size
        builder.append(", ");
        builder.append("class_size=");
        builder.append(classSize);
        
        // homework_pack_url
        builder.append(", ");
        builder.append("homework_pack_url=");
        builder.append(homeworkPackUrl);
        
        // homework_md5
        builder.append(", ");
        builder.append("homework_md5=");
        builder.append(homeworkMd5);
        
        // homework_size
        builder.append(", ");
        builder.append("homework_size=");
        builder.append(homeworkSize);
        
        // homework_type
        builder.append(", ");
        builder.append("homework_type=");
        builder.append(homeworkType);
        
        // learned_status
        builder.append(", ");
        builder.append("learned_status=");
        builder.append(learnedStatus);
        
        return builder.append('}').toString();
    }
    
    private static final class UnitInfoAdapter implements Adapter<UnitInfo, UnitInfoBuilder> {
        
        /**
         * Writes ids 1 to 11 unconditionally, in the same order as the switch in read(). These ids
         * and type codes must stay in step with the case labels there, or a round-tripped field is
         * skipped and build() fails for lack of it.
         */
        @Override
        public void write(Protocol protocol, UnitInfo value) throws IOException {
            protocol.writeStructBegin("BBUnitInfo");
            
            // id
            protocol.writeFieldBegin("id", 1, TType.I32);
            // intValue() unboxes the id; it never meets null because build() refused to create a
            // unit without one.
            protocol.writeI32(value.unitId.intValue());
            protocol.writeFieldEnd();
            
            // name
            protocol.writeFieldBegin("name", 2, TType.STRING);
            protocol.writeString(value.unitName);
            protocol.writeFieldEnd();
            
            // headimg_url
            protocol.writeFieldBegin("headimg_url", 3, TType.STRING);
            protocol.writeString(value.headimgUrl);
            protocol.writeFieldEnd();
            
            // needtime
            protocol.writeFieldBegin("needtime", 4, TType.I32);
            protocol.writeI32(value.needtime.intValue());
            protocol.writeFieldEnd();
            
            // class_pack_url
            protocol.writeFieldBegin("class_pack_url", 5, TType.STRING);
            protocol.writeString(value.classPackUrl);
            protocol.writeFieldEnd();
            
            // class_md5
            protocol.writeFieldBegin("class_md5", 6, TType.STRING);
            protocol.writeString(value.classMd5);
            protocol.writeFieldEnd();
            
            // class_size
            protocol.writeFieldBegin("class_size", 7, TType.I32);
            protocol.writeI32(value.classSize.intValue());
            protocol.writeFieldEnd();
            
            // homework_pack_url
            protocol.writeFieldBegin("homework_pack_url", 8, TType.STRING);
            protocol.writeString(value.homeworkPackUrl);
            protocol.writeFieldEnd();
            
            // homework_md5
            protocol.writeFieldBegin("homework_md5", 9, TType.STRING);
            protocol.writeString(value.homeworkMd5);
            protocol.writeFieldEnd();
            
            // homework_size
            protocol.writeFieldBegin("homework_size", 10, TType.I32);
            protocol.writeI32(value.homeworkSize.intValue());
            protocol.writeFieldEnd();
            
            // homework_type
            protocol.writeFieldBegin("homework_type", 11, TType.STRING);
            protocol.writeString(value.homeworkType);
            protocol.writeFieldEnd();
            
            // learned_status
            if (value.learnedStatus != null) {
                protocol.writeFieldBegin("learned_status", 12, TType.I32);
                protocol.writeI32(value.learnedStatus.intValue());
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the field loop in read(), where it appears as
            // TType.STOP.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
        
        @Override
        public UnitInfo read(Protocol protocol) throws IOException {
            // With a fresh builder, any required field absent from the stream makes build() throw
            // IllegalStateException naming that field.
            return read(protocol, new UnitInfoBuilder());
        }
        
        /**
         * Reads into the supplied builder without resetting it, so a partial stream updates only
         * the fields it carries. For example, a builder copied from a unit plus a stream holding
         * only field 12 gives that unit with a new learned status.
         */
        @Override
        public UnitInfo read(Protocol protocol, UnitInfoBuilder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
                
                // field.fieldId is the number passed as the second argument on write. Unknown ids,
                // and known ids with a different type code, are handed to ProtocolUtil.skip and not
                // stored. A repeated id overwrites the earlier value.
                switch (field.fieldId) {
                    // id
                    case 1:
                        if (field.typeId == TType.I32) {
                            // readI32() returns a primitive that is boxed here, so the setter's
                            // null check never fires on this path.
                            builder.setUnitId(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // name
                    case 2:
                        if (field.typeId == TType.STRING) {
                            builder.setUnitName(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // headimg_url
                    case 3:
                        if (field.typeId == TType.STRING) {
                            builder.setHeadimgUrl(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // needtime
                    case 4:
                        if (field.typeId == TType.I32) {
                            builder.setNeedtime(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // class_pack_url
                    case 5:
                        if (field.typeId == TType.STRING) {
                            builder.setClassPackUrl(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // class_md5
                    case 6:
                        if (field.typeId == TType.STRING) {
                            builder.setClassMd5(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // class_size
                    case 7:
                        if (field.typeId == TType.I32) {
                            builder.setClassSize(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // homework_pack_url
                    case 8:
                        if (field.typeId == TType.STRING) {
                            builder.setHomeworkPackUrl(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // homework_md5
                    case 9:
                        if (field.typeId == TType.STRING) {
                            builder.setHomeworkMd5(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // homework_size
                    case 10:
                        if (field.typeId == TType.I32) {
                            builder.setHomeworkSize(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // homework_type
                    case 11:
                        if (field.typeId == TType.STRING) {
                            builder.setHomeworkType(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // learned_status
                    case 12:
                        if (field.typeId == TType.I32) {
                            // For the same reason a status read from the stream is never null; a
                            // null status comes only from field 12 being absent or from an
                            // explicit setLearnedStatus(null).
                            builder.setLearnedStatus(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                // Closes the current field, whether it was stored or skipped, before the next
                // header is read.
                protocol.readFieldEnd();
            }
            
            protocol.readStructEnd();
            
            // Throws IllegalStateException if any of the eleven required ids never arrived with
            // its expected type code.
            return builder.build();
        }
    }
    
    /**
     * Mutable staging area for UnitInfo whose fields may be null until build() checks them.
     * build() leaves the state in place, so one builder can produce several units, each holding
     * the values current at its build() call.
     */
    public static final class UnitInfoBuilder implements StructBuilder<UnitInfo> {
        private Integer unitId;
        private String unitName;
        private String headimgUrl;
        private Integer needtime;
        private String classPackUrl;
        private String classMd5;
        private Integer classSize;
        private String homeworkPackUrl;
        private String homeworkMd5;
        private Integer homeworkSize;
        private String homeworkType;
        private Integer learnedStatus;
        
        public UnitInfoBuilder() {
        }
        
        /**
         * Copies all twelve references from an existing unit, the usual starting point for
         * building a changed copy.
         */
        public UnitInfoBuilder(UnitInfo source) {
            this.unitId = source.unitId;
            this.unitName = source.unitName;
            this.headimgUrl = source.headimgUrl;
            this.needtime = source.needtime;
            this.classPackUrl = source.classPackUrl;
            this.classMd5 = source.classMd5;
            this.classSize = source.classSize;
            this.homeworkPackUrl = source.homeworkPackUrl;
            this.homeworkMd5 = source.homeworkMd5;
            this.homeworkSize = source.homeworkSize;
            this.homeworkType = source.homeworkType;
            this.learnedStatus = source.learnedStatus;
        }
        
        /**
         * Every setter except setLearnedStatus throws NullPointerException on null, so a required
         * field cannot be cleared this way. Only reset() clears it.
         */
        public UnitInfoBuilder setUnitId(Integer unitId) {
            if (unitId == null) {
                throw new NullPointerException("Required field 'id' cannot be null");
            }
            this.unitId = unitId;
            return this;
        }
        
        public UnitInfoBuilder setUnitName(String unitName) {
            if (unitName == null) {
                throw new NullPointerException("Required field 'name' cannot be null");
            }
            this.unitName = unitName;
            return this;
        }
        
        public UnitInfoBuilder setHeadimgUrl(String headimgUrl) {
            if (headimgUrl == null) {
                throw new NullPointerException("Required field 'headimg_url' cannot be null");
            }
            this.headimgUrl = headimgUrl;
            return this;
        }
        
        public UnitInfoBuilder setNeedtime(Integer needtime) {
            if (needtime == null) {
                throw new NullPointerException("Required field 'needtime' cannot be null");
            }
            this.needtime = needtime;
            return this;
        }
        
        public UnitInfoBuilder setClassPackUrl(String classPackUrl) {
            if (classPackUrl == null) {
                throw new NullPointerException("Required field 'class_pack_url' cannot be null");
            }
            this.classPackUrl = classPackUrl;
            return this;
        }
        
        public UnitInfoBuilder setClassMd5(String classMd5) {
            if (classMd5 == null) {
                throw new NullPointerException("Required field 'class_md5' cannot be null");
            }
            this.classMd5 = classMd5;
            return this;
        }
        
        public UnitInfoBuilder setClassSize(Integer classSize) {
            if (classSize == null) {
                throw new NullPointerException("Required field 'class_size' cannot be null");
            }
            this.classSize = classSize;
            return this;
        }
        
        public UnitInfoBuilder setHomeworkPackUrl(String homeworkPackUrl) {
            if (homeworkPackUrl == null) {
                throw new NullPointerException("Required field 'homework_pack_url' cannot be null");
            }
            this.homeworkPackUrl = homeworkPackUrl;
            return this;
        }
        
        public UnitInfoBuilder setHomeworkMd5(String homeworkMd5) {
            if (homeworkMd5 == null) {
                throw new NullPointerException("Required field 'homework_md5' cannot be null");
            }
            this.homeworkMd5 = homeworkMd5;
            return this;
        }
        
        /**
         * Like every int field here, any value is stored, including zero and negatives; only null
         * is rejected.
         */
        public UnitInfoBuilder setHomeworkSize(Integer homeworkSize) {
            if (homeworkSize == null) {
                throw new NullPointerException("Required field 'homework_size' cannot be null");
            }
            this.homeworkSize = homeworkSize;
            return this;
        }
        
        public UnitInfoBuilder setHomeworkType(String homeworkType) {
            if (homeworkType == null) {
                throw new NullPointerException("Required field 'homework_type' cannot be null");
            }
            this.homeworkType = homeworkType;
            return this;
        }
        
        /**
         * Passing null clears the status, so a unit built afterwards has no field 12 on write.
         */
        public UnitInfoBuilder setLearnedStatus(Integer learnedStatus) {
            this.learnedStatus = learnedStatus;
            return this;
        }
        
        /**
         * Clears all twelve fields, the required ones included, returning the builder to the state
         * of a newly constructed one.
         */
        @Override
        public void reset() {
            unitId = null;
            unitName = null;
            headimgUrl = null;
            needtime = null;
            classPackUrl = null;
            classMd5 = null;
            classSize = null;
            homeworkPackUrl = null;
            homeworkMd5 = null;
            homeworkSize = null;
            homeworkType = null;
            learnedStatus = null;
        }
        
        /**
         * Checks the required fields in declaration order and reports only the first missing one.
         * For example, with only id and name set, the message names 'headimg_url'. learnedStatus
         * is never checked.
         */
        public UnitInfo build() {
            if (unitId == null) {
                throw new IllegalStateException("Required field 'id' is missing");
            }
            if (unitName == null) {
                throw new IllegalStateException("Required field 'name' is missing");
            }
            if (headimgUrl == null) {
                throw new IllegalStateException("Required field 'headimg_url' is missing");
            }
            if (needtime == null) {
                throw new IllegalStateException("Required field 'needtime' is missing");
            }
            if (classPackUrl == null) {
                throw new IllegalStateException("Required field 'class_pack_url' is missing");
            }
            if (classMd5 == null) {
                throw new IllegalStateException("Required field 'class_md5' is missing");
            }
            if (classSize == null) {
                throw new IllegalStateException("Required field 'class_size' is missing");
            }
            if (homeworkPackUrl == null) {
                throw new IllegalStateException("Required field 'homework_pack_url' is missing");
            }
            if (homeworkMd5 == null) {
                throw new IllegalStateException("Required field 'homework_md5' is missing");
            }
            if (homeworkSize == null) {
                throw new IllegalStateException("Required field 'homework_size' is missing");
            }
            if (homeworkType == null) {
                throw new IllegalStateException("Required field 'homework_type' is missing");
            }
            return new UnitInfo(this);
        }
    }
}
