package com.cyvofen.api.course;

import java.io.IOException;

public final class UserExtInfo {
  /**
   * Every field is optional. Setters accept null and build() checks nothing, so an empty builder
   * gives an instance with all eight fields null.
   */
  public static final com.e.a.a_2<UserExtInfo, Builder> ADAPTER = new UserExtInfoAdapter();

  /**
   * 昵称
   */
  public final String nickname;

  /**
   * 头像
   */
  public final String avatarImage;

  /**
   * 年级
   */
  public final String grade;

  /**
   * 省份
   */
  public final String province;

  /**
   * 城市
   */
  public final String city;

  /**
   * 文理科
   */
  public final String subjectBranch;

  /**
   * 邮箱
   */
  public final String email;

  /**
   * 性别
   */
  public final String gender;

  private UserExtInfo(Builder builder) {
    this.nickname = builder.nickname;
    this.avatarImage = builder.avatarImage;
    this.grade = builder.grade;
    this.province = builder.province;
    this.city = builder.city;
    this.subjectBranch = builder.subjectBranch;
    this.email = builder.email;
    this.gender = builder.gender;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof UserExtInfo)) {
      return false;
    }
    UserExtInfo that = (UserExtInfo) other;
    // A field counts as equal when both sides are null or both hold equal strings. The non-null
    // test keeps a null on this side from throwing.
    return (this.nickname == that.nickname || (this.nickname != null && this.nickname.equals(that.nickname)))
        && (this.avatarImage == that.avatarImage || (this.avatarImage != null && this.avatarImage.equals(that.avatarImage)))
        && (this.grade == that.grade || (this.grade != null && this.grade.equals(that.grade)))
        && (this.province == that.province || (this.province != null && this.province.equals(that.province)))
        && (this.city == that.city || (this.city != null && this.city.equals(that.city)))
        && (this.subjectBranch == that.subjectBranch || (this.subjectBranch != null && this.subjectBranch.equals(that.subjectBranch)))
        && (this.email == that.email || (this.email != null && this.email.equals(that.email)))
        && (this.gender == that.gender || (this.gender != null && this.gender.equals(that.gender)));
  }

  @Override
  public int hashCode() {
    // A null field hashes as 0, matching equals, which treats two nulls as equal.
    int code = (16777619 ^ (this.nickname == null ? 0 : this.nickname.hashCode())) * -2128831035;
    code = (code ^ (this.avatarImage == null ? 0 : this.avatarImage.hashCode())) * -2128831035;
    code = (code ^ (this.grade == null ? 0 : this.grade.hashCode())) * -2128831035;
    code = (code ^ (this.province == null ? 0 : this.province.hashCode())) * -2128831035;
    code = (code ^ (this.city == null ? 0 : this.city.hashCode())) * -2128831035;
    code = (code ^ (this.subjectBranch == null ? 0 : this.subjectBranch.hashCode())) * -2128831035;
    code = (code ^ (this.email == null ? 0 : this.email.hashCode())) * -2128831035;
    code = (code ^ (this.gender == null ? 0 : this.gender.hashCode())) * -2128831035;
    return code;
  }

  @Override
  public String toString() {
    // heagimg is the wire name of field 2, so this text matches what is written.
    return "BBUserExtInfo{nickname=" + nickname + ", heagimg=" + avatarImage + ", grade=" + grade + ", province=" + province + ", city=" + city + ", subject_branch=" + subjectBranch + ", email=" + email + ", gender=" + gender + "}";
  }

  private static final class UserExtInfoAdapter implements com.e.a.a_2 {
    @Override
    public Object a(com.e.a.a.g protocol, com.e.a.d_2 builder) throws IOException {
      return read(protocol, (Builder) builder);
    }

    @Override
    public void a(com.e.a.a.g protocol, Object struct) throws IOException {
      write(protocol, (UserExtInfo) struct);
    }

    @Override
    public Object b(com.e.a.a.g protocol) throws IOException {
      return read(protocol);
    }

    public UserExtInfo read(com.e.a.a.g protocol) throws IOException {
      return read(protocol, new Builder());
    }

    public void write(com.e.a.a.g protocol, UserExtInfo struct) throws IOException {
      protocol.a("BBUserExtInfo");
      // Null fields are left out entirely rather than written empty. After a round trip they read
      // back as null, while an empty string stays an empty string.
      if (struct.nickname != null) {
        protocol.a("nickname", 1, (byte) 11);
        protocol.b(struct.nickname);
        protocol.c();
      }
      if (struct.avatarImage != null) {
        protocol.a("heagimg", 2, (byte) 11);
        protocol.b(struct.avatarImage);
        protocol.c();
      }
      if (struct.grade != null) {
        protocol.a("grade", 3, (byte) 11);
        protocol.b(struct.grade);
        protocol.c();
      }
      if (struct.province != null) {
        protocol.a("province", 4, (byte) 11);
        protocol.b(struct.province);
        protocol.c();
      }
      if (struct.city != null) {
        protocol.a("city", 5, (byte) 11);
        protocol.b(struct.city);
        protocol.c();
      }
      if (struct.subjectBranch != null) {
        protocol.a("subject_branch", 6, (byte) 11);
        protocol.b(struct.subjectBranch);
        protocol.c();
      }
      if (struct.email != null) {
        protocol.a("email", 7, (byte) 11);
        protocol.b(struct.email);
        protocol.c();
      }
      if (struct.gender != null) {
        protocol.a("gender", 8, (byte) 11);
        protocol.b(struct.gender);
        protocol.c();
      }
      protocol.d();
      protocol.b();
    }

    /**
     * Every field expects type code 11. A field that is absent, or sent with another type code,
     * keeps the builder's prior value, which is null for a fresh builder. Because no field is
     * required, build() never fails here.
     */
    public UserExtInfo read(com.e.a.a.g protocol, Builder builder) throws IOException {
      protocol.j();
      while (true) {
        com.e.a.a.c_2 field = protocol.l();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
          case 1:
            if (field.b == 11) {
              builder.setNickname(protocol.z());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 2:
            if (field.b == 11) {
              builder.setAvatarImage(protocol.z());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 3:
            if (field.b == 11) {
              builder.setGrade(protocol.z());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 4:
            if (field.b == 11) {
              builder.setProvince(protocol.z());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 5:
            if (field.b == 11) {
              builder.setCity(protocol.z());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 6:
            if (field.b == 11) {
              builder.setSubjectBranch(protocol.z());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 7:
            if (field.b == 11) {
              builder.setEmail(protocol.z());
            } else {
              com.e.a.d.b_2.a(protocol, field.b);
            }
            break;
          case 8:
            if (field.b == 11) {
              builder.setGender(protocol.z());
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
    private String nickname;

    private String avatarImage;

    private String grade;

    private String province;

    private String city;

    private String subjectBranch;

    private String email;

    private String gender;

    public Builder() {
    }

    /**
     * Copies all eight references. Later changes to this builder never affect the source, since
     * strings cannot change.
     */
    public Builder(UserExtInfo source) {
      this.nickname = source.nickname;
      this.avatarImage = source.avatarImage;
      this.grade = source.grade;
      this.province = source.province;
      this.city = source.city;
      this.subjectBranch = source.subjectBranch;
      this.email = source.email;
      this.gender = source.gender;
    }

    public Builder setNickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder setAvatarImage(String avatarImage) {
      this.avatarImage = avatarImage;
      return this;
    }

    public Builder setGrade(String grade) {
      this.grade = grade;
      return this;
    }

    public Builder setProvince(String province) {
      this.province = province;
      return this;
    }

    public Builder setCity(String city) {
      this.city = city;
      return this;
    }

    public Builder setSubjectBranch(String subjectBranch) {
      this.subjectBranch = subjectBranch;
      return this;
    }

    public Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    public Builder setGender(String gender) {
      this.gender = gender;
      return this;
    }

    @Override
    public Object c() {
      return build();
    }

    public UserExtInfo build() {
      return new UserExtInfo(this);
    }

    /**
     * Resets every field to null; build() still succeeds afterwards and gives an all-null
     * instance.
     */
    @Override
    public void b() {
      this.nickname = null;
      this.avatarImage = null;
      this.grade = null;
      this.province = null;
      this.city = null;
      this.subjectBranch = null;
      this.email = null;
      this.gender = null;
    }
  }
}
