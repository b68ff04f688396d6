/*
 * Describes one unit's study progress, with a required unit id and an optional status and
 * timestamp, and encodes it as the Thrift struct BBUserUnit through the static ADAPTER. Builder
 * enforces the one required field: setUnitId rejects null and build() rejects an unset id, while
 * the other two may stay null. The adapter's write always emits field 1 and adds fields 2 and 3
 * only when present. The adapter's read fills a Builder from the incoming fields and ends with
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

/**
 * 用户单元学习情况
 *
 */
public final class UserUnit {
  /**
   * Shared codec; the one-argument read creates a new Builder on each call.
   */
  public static final Adapter<UserUnit, Builder> ADAPTER = new UserUnitAdapter();

  /**
   * 单元id
   */
  public final Integer unitId;

  /**
   * 学习状态
   */
  public final Integer learnedStatus;

  /**
   * 学习时间
   */
  public final Long learnedAt;

  /**
   * Reached only through build(), which has confirmed that unitId is set.
   */
  private UserUnit(Builder builder) {
    this.unitId = builder.unitId;
    this.learnedStatus = builder.learnedStatus;
    this.learnedAt = builder.learnedAt;
  }

  /**
   * unitId is compared directly because it is never null, while the two optional fields use
   * null-safe comparisons, so two instances that both lack a status still match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof UserUnit)) {
      return false;
    }
    UserUnit that = (UserUnit) other;
    return (this.unitId == that.unitId || this.unitId.equals(that.unitId))
        && (this.learnedStatus == that.learnedStatus || (this.learnedStatus != null && this.learnedStatus.equals(that.learnedStatus)))
        && (this.learnedAt == that.learnedAt || (this.learnedAt != null && this.learnedAt.equals(that.learnedAt)));
  }

  /**
   * Starts from the unitId hash and folds in the optional fields by XOR and a multiply by a fixed
   * constant, with int overflow wrapping; a null optional field contributes 0.
   */
  @Override
  public int hashCode() {
    int code = (16777619 ^ this.unitId.hashCode()) * -2128831035;
    code = (code ^ (this.learnedStatus == null ? 0 : this.learnedStatus.hashCode())) * -2128831035;
    code = (code ^ (this.learnedAt == null ? 0 : this.learnedAt.hashCode())) * -2128831035;
    return code;
  }

  @Override
  public String toString() {
    // Labels unitId as id, which is its wire name.
    return "BBUserUnit{id=" + unitId + ", learned_status=" + learnedStatus + ", learned_at=" + learnedAt + "}";
  }

  private static final class UserUnitAdapter implements Adapter<UserUnit, Builder> {
    public UserUnit read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }

    /**
     * Field 1 is written with no presence check. The optional fields are written only when
     * non-null, so a unit with id 7 and no status or time encodes as field 1 followed by the stop
     * marker.
     */
    public void write(Protocol protocol, UserUnit struct) throws IOException {
      protocol.writeStructBegin("BBUserUnit");
      protocol.writeFieldBegin("id", 1, TType.I32);
      protocol.writeI32(struct.unitId);
      protocol.writeFieldEnd();
      // Skipping null values here also avoids unboxing null into writeI32.
      if (struct.learnedStatus != null) {
        protocol.writeFieldBegin("learned_status", 2, TType.I32);
        protocol.writeI32(struct.learnedStatus);
        protocol.writeFieldEnd();
      }
      if (struct.learnedAt != null) {
        protocol.writeFieldBegin("learned_at", 3, TType.I64);
        protocol.writeI64(struct.learnedAt);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Fields 2 and 3 that never arrive stay null, or keep a passed-in builder's earlier values;
     * only a missing field 1 makes build() throw.
     */
    public UserUnit read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I32) {
              builder.setUnitId(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.I32) {
              builder.setLearnedStatus(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            // The timestamp expects a 64-bit type code, unlike the two 32-bit fields; a 32-bit
            // value sent under id 3 is skipped rather than widened.
            if (field.typeId == TType.I64) {
              builder.setLearnedAt(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            // Unknown field ids are consumed with skip so the reader stays aligned with the next
            // field header.
            ProtocolUtil.skip(protocol, field.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException naming id if field 1 was absent or carried the wrong type
      // code.
      return builder.build();
    }
  }

  /**
   * Mutable staging area for one UserUnit; only unitId has to be set before build().
   */
  public static final class Builder implements StructBuilder<UserUnit> {
    private Integer unitId;

    private Integer learnedStatus;

    private Long learnedAt;

    public Builder() {
    }

    public Builder(UserUnit source) {
      this.unitId = source.unitId;
      this.learnedStatus = source.learnedStatus;
      this.learnedAt = source.learnedAt;
    }

    /**
     * Rejects null at once, so the required id can never be stored as null through a setter.
     */
    public Builder setUnitId(Integer unitId) {
      if (unitId == null) {
        throw new NullPointerException("Required field 'id' cannot be null");
      }
      this.unitId = unitId;
      return this;
    }

    /**
     * Accepts null, which marks the status as absent and keeps it out of write's output.
     */
    public Builder setLearnedStatus(Integer learnedStatus) {
      this.learnedStatus = learnedStatus;
      return this;
    }

    public Builder setLearnedAt(Long learnedAt) {
      this.learnedAt = learnedAt;
      return this;
    }

    /**
     * Checks only unitId; a null status or timestamp is a valid result.
     */
    public UserUnit build() {
      if (this.unitId == null) {
        throw new IllegalStateException("Required field 'id' is missing");
      }
      return new UserUnit(this);
    }

    /**
     * Clears all three fields, so build() fails until unitId is set again.
     */
    @Override
    public void reset() {
      this.unitId = null;
      this.learnedStatus = null;
      this.learnedAt = null;
    }
  }
}
