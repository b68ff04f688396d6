package com.cyvofen.api.course;

import java.io.IOException;

/**
 * 用户单元学习情况
 *
 */
public final class UserUnit {
  public static final com.e.a.a_2<UserUnit, Builder> ADAPTER = new UserUnitAdapter();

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
   * Only unitId is required; learnedStatus and learnedAt may be null.
   */
  private UserUnit(Builder builder) {
    this.unitId = builder.unitId;
    this.learnedStatus = builder.learnedStatus;
    this.learnedAt = builder.learnedAt;
  }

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
    // unitId is always non-null after build(), so it is compared directly. The other two fields
    // use null-safe checks.
    return (this.unitId == that.unitId || this.unitId.equals(that.unitId))
        && (this.learnedStatus == that.learnedStatus || (this.learnedStatus != null && this.learnedStatus.equals(that.learnedStatus)))
        && (this.learnedAt == that.learnedAt || (this.learnedAt != null && this.learnedAt.equals(that.learnedAt)));
  }

  @Override
  public int hashCode() {
    int code = (16777619 ^ this.unitId.hashCode()) * -2128831035;
    code = (code ^ (this.learnedStatus == null ? 0 : this.learnedStatus.hashCode())) * -2128831035;
    code = (code ^ (this.learnedAt == null ? 0 : this.learnedAt.hashCode())) * -2128831035;
    return code;
  }

  @Override
  public String toString() {
    // Prints unitId under its wire name, id.
    return "BBUserUnit{id=" + unitId + ", learned_status=" + learnedStatus + ", learned_at=" + learnedAt + "}";
  }

  private static final class UserUnitAdapter implements com.e.a.a_2 {
    @Override
    public Object a(com.e.a.a.g protocol, com.e.a.d_2 builder) throws IOException {
      return read(protocol, (Builder) builder);
    }

    @Override
    public void a(com.e.a.a.g protocol, Object struct) throws IOException {
      write(protocol, (UserUnit) struct);
    }

    @Override
    public Object b(com.e.a.a.g protocol) throws IOException {
      return read(protocol);
    }

    public UserUnit read(com.e.a.a.g protocol) throws IOException {
      return read(protocol, new Builder());
    }

    /**
     * unitId is always written as field 1. The optional fields are written only when set, and
     * learnedAt uses type code 10 for its Long.
     */
    public void write(com.e.a.a.g protocol, UserUnit struct) throws IOException {
      protocol.a("BBUserUnit");
      protocol.a("id", 1, (byte) 8);
      protocol.a(struct.unitId);
      protocol.c();
      if (struct.learnedStatus != null) {
        protocol.a("learned_status", 2, (byte) 8);
        protocol.a(struct.learnedStatus);
        protocol.c();
      }
      if (struct.learnedAt != null) {
        protocol.a("learned_at", 3, (byte) 10);
        protocol.a(struct.learnedAt);
        protocol.c();
      }
      protocol.d();
      protocol.b();
    }

    /**
     * unitId expects type code 8, learnedStatus 8 and learnedAt 10. A mismatch or unknown id sets
     * nothing, and build() throws only when unitId was never seen.
     */
    public UserUnit read(com.e.a.a.g protocol, Builder builder) throws IOException {
      protocol.j();
      while (true) {
        com.e.a.a.c_2 field = protocol.l();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
          case 1:
            if (field.b == 8) {
              builder.setUnitId(protocol.w());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 2:
            if (field.b == 8) {
              builder.setLearnedStatus(protocol.w());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 3:
            if (field.b == 10) {
              builder.setLearnedAt(protocol.x());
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
     * Rejects null here, while setLearnedStatus and setLearnedAt accept null to clear a value.
     */
    public Builder setUnitId(Integer unitId) {
      if (unitId == null) {
        throw new NullPointerException("Required field 'id' cannot be null");
      }
      this.unitId = unitId;
      return this;
    }

    public Builder setLearnedStatus(Integer learnedStatus) {
      this.learnedStatus = learnedStatus;
      return this;
    }

    public Builder setLearnedAt(Long learnedAt) {
      this.learnedAt = learnedAt;
      return this;
    }

    @Override
    public Object c() {
      return build();
    }

    public UserUnit build() {
      if (this.unitId == null) {
        throw new IllegalStateException("Required field 'id' is missing");
      }
      return new UserUnit(this);
    }

    @Override
    public void b() {
      this.unitId = null;
      this.learnedStatus = null;
      this.learnedAt = null;
    }
  }
}
