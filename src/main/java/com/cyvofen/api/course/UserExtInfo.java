/*
 * Carries eight optional profile strings and encodes them as the Thrift struct BBUserExtInfo
 * through the static ADAPTER. Unlike the other structs here, no field is required: setters accept
 * null, build() never throws, and null simply means absent. The adapter's write emits only the
 * non-null fields, in id order, so the encoded size grows with how many fields are set. The
 * adapter's read leaves each field it does not receive as null, and equals and hashCode treat null
 * as an ordinary value, so a round trip preserves which fields were absent.
 */
package com.cyvofen.api.course;

import java.io.IOException;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

public final class UserExtInfo {
  /**
   * Shared codec; the one-argument read creates a new Builder on each call.
   */
  public static final Adapter<UserExtInfo, Builder> ADAPTER = new UserExtInfoAdapter();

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

  /**
   * Copies the builder's values with no validation, since every field may be null.
   */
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

  /**
   * Each field is compared null-safely: two nulls match because == is true, and a null on one side
   * only fails because equals is reached only when this side is non-null.
   */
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
    // The `this.x != null` guard prevents a NullPointerException when this side is null and the
    // other is not; equals on a String then returns false for a null argument.
    return (this.nickname == that.nickname || (this.nickname != null && this.nickname.equals(that.nickname)))
        && (this.avatarImage == that.avatarImage || (this.avatarImage != null && this.avatarImage.equals(that.avatarImage)))
        && (this.grade == that.grade || (this.grade != null && this.grade.equals(that.grade)))
        && (this.province == that.province || (this.province != null && this.province.equals(that.province)))
        && (this.city == that.city || (this.city != null && this.city.equals(that.city)))
        && (this.subjectBranch == that.subjectBranch || (this.subjectBranch != null && this.subjectBranch.equals(that.subjectBranch)))
        && (this.email == that.email || (this.email != null && this.email.equals(that.email)))
        && (this.gender == that.gender || (this.gender != null && this.gender.equals(that.gender)));
  }

  /**
   * Folds in eight field hashes one after another by XOR and a multiply by a fixed constant,
   * letting int overflow wrap. A null field contributes 0, so instances that are equal by equals,
   * nulls included, always get the same code.
   */
  @Override
  public int hashCode() {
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

  /**
   * Prints null fields as "null", which makes absent and present values visible side by side;
   * field 2 appears under its wire name.
   */
  @Override
  public String toString() {
    return "BBUserExtInfo{nickname=" + nickname + ", heagimg=" + avatarImage + ", grade=" + grade + ", province=" + province + ", city=" + city + ", subject_branch=" + subjectBranch + ", email=" + email + ", gender=" + gender + "}";
  }

  private static final class UserExtInfoAdapter implements Adapter<UserExtInfo, Builder> {
    public UserExtInfo read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }

    /**
     * Writes only the fields that are set. An instance with just nickname and city, for example,
     * sends field 1, field 5 and the stop marker, and nothing else.
     */
    public void write(Protocol protocol, UserExtInfo struct) throws IOException {
      protocol.writeStructBegin("BBUserExtInfo");
      // Each null check both skips an absent field and avoids passing null to writeString.
      if (struct.nickname != null) {
        protocol.writeFieldBegin("nickname", 1, TType.STRING);
        protocol.writeString(struct.nickname);
        protocol.writeFieldEnd();
      }
      if (struct.avatarImage != null) {
        // The wire name here differs from the Java field name, but field identity on the wire is
        // the id 2, which is what read matches on.
        protocol.writeFieldBegin("heagimg", 2, TType.STRING);
        protocol.writeString(struct.avatarImage);
        protocol.writeFieldEnd();
      }
      if (struct.grade != null) {
        protocol.writeFieldBegin("grade", 3, TType.STRING);
        protocol.writeString(struct.grade);
        protocol.writeFieldEnd();
      }
      if (struct.province != null) {
        protocol.writeFieldBegin("province", 4, TType.STRING);
        protocol.writeString(struct.province);
        protocol.writeFieldEnd();
      }
      if (struct.city != null) {
        protocol.writeFieldBegin("city", 5, TType.STRING);
        protocol.writeString(struct.city);
        protocol.writeFieldEnd();
      }
      if (struct.subjectBranch != null) {
        protocol.writeFieldBegin("subject_branch", 6, TType.STRING);
        protocol.writeString(struct.subjectBranch);
        protocol.writeFieldEnd();
      }
      if (struct.email != null) {
        protocol.writeFieldBegin("email", 7, TType.STRING);
        protocol.writeString(struct.email);
        protocol.writeFieldEnd();
      }
      if (struct.gender != null) {
        protocol.writeFieldBegin("gender", 8, TType.STRING);
        protocol.writeString(struct.gender);
        protocol.writeFieldEnd();
      }
      // The stop marker is still written when every field is null, giving an empty struct that
      // read turns back into an all-null instance.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * A field that is never received stays at whatever the builder held, null for a new Builder. A
     * field id seen twice keeps the later string.
     */
    public UserExtInfo read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        // Every known id expects a string type code; a mismatch or an unknown id is skipped,
        // leaving that field unchanged.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.STRING) {
              builder.setNickname(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.STRING) {
              builder.setAvatarImage(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.STRING) {
              builder.setGrade(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == TType.STRING) {
              builder.setProvince(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == TType.STRING) {
              builder.setCity(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == TType.STRING) {
              builder.setSubjectBranch(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 7:
            if (field.typeId == TType.STRING) {
              builder.setEmail(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 8:
            if (field.typeId == TType.STRING) {
              builder.setGender(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        // Closes every field, including skipped ones, so the next readFieldBegin starts on a field
        // boundary.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Cannot fail for missing data, because build() performs no required-field checks.
      return builder.build();
    }
  }

  /**
   * Mutable staging area for one UserExtInfo; any mix of set and unset fields is valid.
   */
  public static final class Builder implements StructBuilder<UserExtInfo> {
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
     * Copies the source's fields so that some can be changed and a new instance built, leaving the
     * source as it was.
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

    /**
     * Accepts null, which clears the field; the same holds for every setter in this builder.
     */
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

    /**
     * Performs no checks, so an empty builder yields an instance whose fields are all null.
     */
    public UserExtInfo build() {
      return new UserExtInfo(this);
    }

    /**
     * Sets every field back to null, which is also a valid state to build from.
     */
    @Override
    public void reset() {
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
