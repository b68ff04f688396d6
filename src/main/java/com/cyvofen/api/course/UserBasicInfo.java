/*
 * Carries a user's study totals, course summaries, last upload time and a host string, and encodes
 * them as the Thrift struct BBUserBasicInfo through the static ADAPTER. All five fields are
 * required: Builder setters reject null and build() rejects any unset field. The adapter's write
 * emits fields 1 to 5 in order, with courses written as a list of structs, each encoded by
 * BBCourseSummary.ADAPTER. The adapter's read walks the incoming fields, decodes the list element
 * by element with the same element adapter, and hands the filled Builder to build(), which creates
 * the immutable instance.
 */
package com.cyvofen.api.course;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

public final class UserBasicInfo {
  /**
   * Shared codec; the one-argument read creates a new Builder on each call.
   */
  public static final Adapter<UserBasicInfo, Builder> ADAPTER = new UserBasicInfoAdapter();

  /**
   * 已经学过的单元数目
   */
  public final Integer doneUnitCount;

  /**
   * 学习的天数
   */
  public final Integer finishedDayCount;

  /**
   * 课程信息列表
   */
  public final List<BBCourseSummary> courses;

  /**
   * 上次上传的时间
   */
  public final Long lastUploadAt;

  /**
   * cdn服务host
   */
  public final String cdnHost;

  /**
   * Runs only from build(), after every field has been checked for null.
   */
  private UserBasicInfo(Builder builder) {
    this.doneUnitCount = builder.doneUnitCount;
    this.finishedDayCount = builder.finishedDayCount;
    // Collections.unmodifiableList is a read-only view over the builder's list, not a copy.
    // Callers of the instance cannot modify it, but changes made elsewhere to the list passed into
    // setCourses still show through.
    this.courses = Collections.unmodifiableList(builder.courses);
    this.lastUploadAt = builder.lastUploadAt;
    this.cdnHost = builder.cdnHost;
  }

  /**
   * Fields are dereferenced directly because build() leaves none of them null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof UserBasicInfo)) {
      return false;
    }
    UserBasicInfo that = (UserBasicInfo) other;
    // For courses, List.equals compares sizes and then elements in order with
    // BBCourseSummary.equals, so the same summaries in a different order count as unequal.
    return (this.doneUnitCount == that.doneUnitCount || this.doneUnitCount.equals(that.doneUnitCount))
        && (this.finishedDayCount == that.finishedDayCount || this.finishedDayCount.equals(that.finishedDayCount))
        && (this.courses == that.courses || this.courses.equals(that.courses))
        && (this.lastUploadAt == that.lastUploadAt || this.lastUploadAt.equals(that.lastUploadAt))
        && (this.cdnHost == that.cdnHost || this.cdnHost.equals(that.cdnHost));
  }

  /**
   * Combines the five field hashes one after another by XOR and a multiply by a fixed constant,
   * letting int overflow wrap. The courses hash comes from List.hashCode, so it depends on element
   * order.
   */
  @Override
  public int hashCode() {
    int code = (16777619 ^ this.doneUnitCount.hashCode()) * -2128831035;
    code = (code ^ this.finishedDayCount.hashCode()) * -2128831035;
    code = (code ^ this.courses.hashCode()) * -2128831035;
    code = (code ^ this.lastUploadAt.hashCode()) * -2128831035;
    code = (code ^ this.cdnHost.hashCode()) * -2128831035;
    return code;
  }

  /**
   * Uses the wire struct and field names, so logged output matches the encoded layout.
   */
  @Override
  public String toString() {
    return "BBUserBasicInfo{done_unit_count=" + doneUnitCount + ", finished_day_count=" + finishedDayCount + ", courses=" + courses + ", last_upload_at=" + lastUploadAt + ", cdn_host=" + cdnHost + "}";
  }

  private static final class UserBasicInfoAdapter implements Adapter<UserBasicInfo, Builder> {
    public UserBasicInfo read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }

    /**
     * Writes all five fields with no null checks, relying on build() having filled each of them.
     */
    public void write(Protocol protocol, UserBasicInfo struct) throws IOException {
      protocol.writeStructBegin("BBUserBasicInfo");
      protocol.writeFieldBegin("done_unit_count", 1, TType.I32);
      protocol.writeI32(struct.doneUnitCount);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("finished_day_count", 2, TType.I32);
      protocol.writeI32(struct.finishedDayCount);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("courses", 3, TType.LIST);
      // The list header carries the element type and the count, and the reader uses that count to
      // know how many structs follow; an empty list writes a count of 0 and no elements.
      protocol.writeListBegin(TType.STRUCT, struct.courses.size());
      // Elements are written in the list's own iteration order, which is the order a reader
      // rebuilds them in.
      for (BBCourseSummary item : struct.courses) {
        BBCourseSummary.ADAPTER.write(protocol, item);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      // lastUploadAt is unboxed from Long and written as a 64-bit value; the two counts use 32
      // bits.
      protocol.writeFieldBegin("last_upload_at", 4, TType.I64);
      protocol.writeI64(struct.lastUploadAt);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("cdn_host", 5, TType.STRING);
      protocol.writeString(struct.cdnHost);
      protocol.writeFieldEnd();
      // The stop marker lets the reader end its loop without knowing how many fields were sent.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Each field expects its own type code: 8 for the two counts, 15 for courses, 10 for
     * lastUploadAt and 11 for cdnHost. A mismatched code or an unknown id goes to ProtocolUtil.skip
     * and sets nothing. Any required field never seen makes build() throw at the end.
     */
    public UserBasicInfo read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        // Values already held by a passed-in builder stay unless the stream overwrites them, so a
        // builder that was not reset can carry values from an earlier read into this one.
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I32) {
              builder.setDoneUnitCount(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.I32) {
              builder.setFinishedDayCount(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.LIST) {
              // The element type in listMetadata is not compared here; each of the size elements
              // is decoded as a BBCourseSummary.
              ListMetadata listMetadata = protocol.readListBegin();
              // listMetadata.size sets both the initial capacity and how many elements are read.
              // With 0 the result is an empty list, which still satisfies the required courses
              // field.
              List<BBCourseSummary> list = new ArrayList<BBCourseSummary>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; ++i) {
                list.add(BBCourseSummary.ADAPTER.read(protocol));
              }
              protocol.readListEnd();
              // Set only after the whole list has been read, so a courses field that appears twice
              // replaces the earlier list entirely.
              builder.setCourses(list);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == TType.I64) {
              builder.setLastUploadAt(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == TType.STRING) {
              builder.setCdnHost(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        // Closes every field, including skipped ones, so the next readFieldBegin starts at a field
        // boundary.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }
  }

  /**
   * Mutable staging area for one UserBasicInfo; it is reused across builds only through reset().
   */
  public static final class Builder implements StructBuilder<UserBasicInfo> {
    private Integer doneUnitCount;

    private Integer finishedDayCount;

    /**
     * Holds the caller's list reference itself; nothing here copies it.
     */
    private List<BBCourseSummary> courses;

    private Long lastUploadAt;

    private String cdnHost;

    public Builder() {
    }

    /**
     * Takes over the source's fields, including its read-only courses view. A later build() wraps
     * that view once more, so the new instance shares the same elements.
     */
    public Builder(UserBasicInfo source) {
      this.doneUnitCount = source.doneUnitCount;
      this.finishedDayCount = source.finishedDayCount;
      this.courses = source.courses;
      this.lastUploadAt = source.lastUploadAt;
      this.cdnHost = source.cdnHost;
    }

    public Builder setDoneUnitCount(Integer doneUnitCount) {
      if (doneUnitCount == null) {
        throw new NullPointerException("Required field 'done_unit_count' cannot be null");
      }
      this.doneUnitCount = doneUnitCount;
      return this;
    }

    public Builder setFinishedDayCount(Integer finishedDayCount) {
      if (finishedDayCount == null) {
        throw new NullPointerException("Required field 'finished_day_count' cannot be null");
      }
      this.finishedDayCount = finishedDayCount;
      return this;
    }

    /**
     * Rejects null but accepts an empty list, which satisfies the required courses field.
     */
    public Builder setCourses(List<BBCourseSummary> courses) {
      if (courses == null) {
        throw new NullPointerException("Required field 'courses' cannot be null");
      }
      this.courses = courses;
      return this;
    }

    public Builder setLastUploadAt(Long lastUploadAt) {
      if (lastUploadAt == null) {
        throw new NullPointerException("Required field 'last_upload_at' cannot be null");
      }
      this.lastUploadAt = lastUploadAt;
      return this;
    }

    public Builder setCdnHost(String cdnHost) {
      if (cdnHost == null) {
        throw new NullPointerException("Required field 'cdn_host' cannot be null");
      }
      this.cdnHost = cdnHost;
      return this;
    }

    /**
     * Checks fields in declaration order and throws for the first missing one only; for example,
     * with cdn_host and courses both unset, the message names courses.
     */
    public UserBasicInfo build() {
      if (this.doneUnitCount == null) {
        throw new IllegalStateException("Required field 'done_unit_count' is missing");
      }
      if (this.finishedDayCount == null) {
        throw new IllegalStateException("Required field 'finished_day_count' is missing");
      }
      if (this.courses == null) {
        throw new IllegalStateException("Required field 'courses' is missing");
      }
      if (this.lastUploadAt == null) {
        throw new IllegalStateException("Required field 'last_upload_at' is missing");
      }
      if (this.cdnHost == null) {
        throw new IllegalStateException("Required field 'cdn_host' is missing");
      }
      return new UserBasicInfo(this);
    }

    /**
     * Clears all fields, making build() fail until every required value is set again.
     */
    @Override
    public void reset() {
      this.doneUnitCount = null;
      this.finishedDayCount = null;
      this.courses = null;
      this.lastUploadAt = null;
      this.cdnHost = null;
    }
  }
}
