package com.cyvofen.api.course;

import java.io.IOException;

/**
 * 用户单元评分情况
 *
 */
public final class UnitScore {
	/**
	 * Shared reader and writer for this type; the read and write methods below hold all of its
	 * logic.
	 */
	public static final com.e.a.a_2<UnitScore, Builder> ADAPTER = new UnitScoreAdapter();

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
     * All three fields are required. build() checks them first, so every instance has non-null
     * values, and equals, hashCode and the writer rely on that without null checks.
     */
    private UnitScore(Builder builder) {
    this.courseId = builder.courseId;
  this.unitId = builder.unitId;
  this.likeScore = builder.likeScore;
}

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
    // The == test only catches identical references. Boxed Integers outside the small cached range
    // are distinct objects even when equal, so equals() is still needed.
    return (this.courseId == that.courseId || this.courseId.equals(that.courseId))
      && (this.unitId == that.unitId || this.unitId.equals(that.unitId))
      && (this.likeScore == that.likeScore || this.likeScore.equals(that.likeScore));
  }

  @Override
  public int hashCode() {
    // Fields are folded in the order courseId, unitId, likeScore. Changing the order or the
    // constants changes every hash but keeps it consistent with equals.
    int code = (16777619 ^ this.courseId.hashCode()) * -2128831035;
  code = (code ^ this.unitId.hashCode()) * -2128831035;
  code = (code ^ this.likeScore.hashCode()) * -2128831035;
  return code;
}

  @Override
  public String toString() {
    return "BBUnitScore{course_id=" + courseId + ", unit_id=" + unitId + ", like_score=" + likeScore + "}";
}

  private static final class UnitScoreAdapter implements com.e.a.a_2 {
    @Override
    public Object a(com.e.a.a.g protocol, com.e.a.d_2 builder) throws IOException {
      return read(protocol, (Builder) builder);
    }

    @Override
    public void a(com.e.a.a.g protocol, Object struct) throws IOException {
      write(protocol, (UnitScore) struct);
    }

    @Override
    public Object b(com.e.a.a.g protocol) throws IOException {
      return read(protocol);
    }

    public UnitScore read(com.e.a.a.g protocol) throws IOException {
      return read(protocol, new Builder());
    }

    public void write(com.e.a.a.g protocol, UnitScore struct) throws IOException {
      // All three fields are always written, with ids 1 to 3 and type code 8. Readers match on
      // these ids, so they must stay stable.
      protocol.a("BBUnitScore");
    protocol.a("course_id", 1, (byte) 8);
  protocol.a(struct.courseId);
  protocol.c();
    protocol.a("unit_id", 2, (byte) 8);
  protocol.a(struct.unitId);
  protocol.c();
    protocol.a("like_score", 3, (byte) 8);
  protocol.a(struct.likeScore);
  protocol.c();
    protocol.d();
    protocol.b();
  }

    /**
     * Fields may arrive in any order, and the loop ends when field.b is 0. An unknown id, or a
     * known id with a type code other than 8, goes to com.e.a.d.b_2.a and leaves the builder
     * unchanged. build() then throws IllegalStateException if any of the three was never seen.
     */
    public UnitScore read(com.e.a.a.g protocol, Builder builder) throws IOException {
      protocol.j();
      while (true) {
        com.e.a.a.c_2 field = protocol.l();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
          case 1:
  if (field.b == 8) {
    builder.setCourseId(protocol.w());
  } else {
    com.e.a.d.b_2.a(protocol, field.b);
  }
  break;
    case 2:
  if (field.b == 8) {
    builder.setUnitId(protocol.w());
  } else {
    com.e.a.d.b_2.a(protocol, field.b);
  }
  break;
    case 3:
  if (field.b == 8) {
    builder.setLikeScore(protocol.w());
  } else {
    com.e.a.d.b_2.a(protocol, field.b);
  }
  break;
    default:
  com.e.a.d.b_2.a(protocol, field.b);
}
        protocol.m();
      }
      protocol.k();
      return builder.build();
    }
  }

    public static final class Builder implements com.e.a.d_2 {
        private Integer courseId;

    private Integer unitId;

    private Integer likeScore;

    public Builder() {
    }

    public Builder(UnitScore source) {
    this.courseId = source.courseId;
  this.unitId = source.unitId;
  this.likeScore = source.likeScore;
}

    /**
     * Setters reject null at once with NullPointerException, while build() reports fields that
     * were never set with IllegalStateException.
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

    @Override
    public Object c() {
    return build();
}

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
     * Resets every field to null, so build() fails until all three setters have been called again.
     */
    @Override
    public void b() {
    this.courseId = null;
  this.unitId = null;
  this.likeScore = null;
}
}
}
