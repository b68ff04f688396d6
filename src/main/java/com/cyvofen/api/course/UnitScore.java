/*
 * Holds three required integers for one course unit and converts them to and from a Thrift struct
 * named BBUnitScore through the static ADAPTER. Instances come only from Builder, whose setters
 * refuse null and whose build() refuses any unset field, so every UnitScore holds all three
 * values. The adapter's read fills a Builder one field at a time from the protocol and finishes
 * with build(). Its write emits all three fields in id order 1, 2, 3 and then a stop marker.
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
 * 用户单元评分情况
 *
 */
public final class UnitScore {
	/**
	 * Shared codec whose class declares no fields; the one-argument read makes a new Builder on
	 * each call, so separate reads hold no common state.
	 */
	public static final Adapter<UnitScore, Builder> ADAPTER = new UnitScoreAdapter();

    /**
     * 课程id
     */
    public final Integer courseId;

    /**
     * 单元id
     */
    public final Integer unitId;

    /**
     * 评分
     */
    public final Integer likeScore;

    /**
     * Copies the builder's values as they stand; the only caller is build(), which has already
     * checked that none is null.
     */
    private UnitScore(Builder builder) {
    this.courseId = builder.courseId;
  this.unitId = builder.unitId;
  this.likeScore = builder.likeScore;
}

  /**
   * Compares fields without null checks because build() guarantees non-null values; == catches the
   * same Integer object, and equals handles equal values held in distinct boxes.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof UnitScore)) {
      return false;
    }
    UnitScore that = (UnitScore) other;
    return (this.courseId == that.courseId || this.courseId.equals(that.courseId))
      && (this.unitId == that.unitId || this.unitId.equals(that.unitId))
      && (this.likeScore == that.likeScore || this.likeScore.equals(that.likeScore));
  }

  @Override
  public int hashCode() {
    // Mixes in each field in turn by XOR with its hash and a multiply by a fixed constant, with
    // int overflow wrapping silently; because each step feeds the next, swapping two field values
    // usually changes the result.
    int code = (16777619 ^ this.courseId.hashCode()) * -2128831035;
  code = (code ^ this.unitId.hashCode()) * -2128831035;
  code = (code ^ this.likeScore.hashCode()) * -2128831035;
  return code;
}

  /**
   * Uses the wire struct and field names, so logged text matches what write emits.
   */
  @Override
  public String toString() {
    return "BBUnitScore{course_id=" + courseId + ", unit_id=" + unitId + ", like_score=" + likeScore + "}";
}

  private static final class UnitScoreAdapter implements Adapter<UnitScore, Builder> {
    public UnitScore read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }

    /**
     * Writes every field without a presence check, unboxing each Integer to an int; build() has
     * ensured that all three are set.
     */
    public void write(Protocol protocol, UnitScore struct) throws IOException {
      protocol.writeStructBegin("BBUnitScore");
    protocol.writeFieldBegin("course_id", 1, TType.I32);
  protocol.writeI32(struct.courseId);
  protocol.writeFieldEnd();
    protocol.writeFieldBegin("unit_id", 2, TType.I32);
  protocol.writeI32(struct.unitId);
  protocol.writeFieldEnd();
    protocol.writeFieldBegin("like_score", 3, TType.I32);
  protocol.writeI32(struct.likeScore);
  protocol.writeFieldEnd();
    // The stop marker is what ends the receiving side's field loop in read.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

    /**
     * Fields may arrive in any order, and the loop ends when field.typeId is 0. An unknown id, or a
     * known id with a type code other than 8, goes to ProtocolUtil.skip and leaves the builder
     * unchanged. build() then throws IllegalStateException if any of the three was never seen.
     */
    public UnitScore read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
  if (field.typeId == TType.I32) {
    builder.setCourseId(protocol.readI32());
  } else {
    ProtocolUtil.skip(protocol, field.typeId);
  }
  break;
    case 2:
  if (field.typeId == TType.I32) {
    builder.setUnitId(protocol.readI32());
  } else {
    ProtocolUtil.skip(protocol, field.typeId);
  }
  break;
    case 3:
  if (field.typeId == TType.I32) {
    builder.setLikeScore(protocol.readI32());
  } else {
    ProtocolUtil.skip(protocol, field.typeId);
  }
  break;
    default:
  ProtocolUtil.skip(protocol, field.typeId);
}
        // Runs after every field, including skipped ones, so the protocol's field framing stays in
        // step.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // A missing field surfaces only here, after the whole struct has been consumed; a stream
      // without field 3, for example, ends in IllegalStateException naming like_score. A field id
      // seen twice keeps the later value.
      return builder.build();
    }
  }

    public static final class Builder implements StructBuilder<UnitScore> {
        private Integer courseId;

    private Integer unitId;

    private Integer likeScore;

    public Builder() {
    }

    /**
     * Copies an existing instance so that some values can be changed and a new instance built,
     * leaving the source as it was.
     */
    public Builder(UnitScore source) {
    this.courseId = source.courseId;
  this.unitId = source.unitId;
  this.likeScore = source.likeScore;
}

    /**
     * Rejects null at once rather than leaving it for build(), so a setter can never store null.
     */
    public Builder setCourseId(Integer courseId) {
    if (courseId == null) {
        throw new NullPointerException("Required field 'course_id' cannot be null");
    }
    this.courseId = courseId;
    return this;
}

    public Builder setUnitId(Integer unitId) {
    if (unitId == null) {
        throw new NullPointerException("Required field 'unit_id' cannot be null");
    }
    this.unitId = unitId;
    return this;
}

    public Builder setLikeScore(Integer likeScore) {
    if (likeScore == null) {
        throw new NullPointerException("Required field 'like_score' cannot be null");
    }
    this.likeScore = likeScore;
    return this;
}

    /**
     * Checks the fields in the order course_id, unit_id, like_score and reports only the first one
     * that is missing.
     */
    public UnitScore build() {
    if (this.courseId == null) {
        throw new IllegalStateException("Required field 'course_id' is missing");
    }
    if (this.unitId == null) {
        throw new IllegalStateException("Required field 'unit_id' is missing");
    }
    if (this.likeScore == null) {
        throw new IllegalStateException("Required field 'like_score' is missing");
    }
    return new UnitScore(this);
}

    /**
     * Clears every field so the builder can be reused; build() then fails until all three are set
     * again.
     */
    @Override
    public void reset() {
    this.courseId = null;
  this.unitId = null;
  this.likeScore = null;
}
}
}
