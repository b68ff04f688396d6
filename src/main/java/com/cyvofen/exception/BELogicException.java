/*
 * Defines a checked exception carrying a service name, method name, integer code and optional
 * message, and converts it to and from a Thrift protocol. Instances come only from Builder.build,
 * the single caller of the private constructor, which rejects a missing service, method or code,
 * so equals and hashCode dereference those three without null checks. The ADAPTER codec writes
 * fields 1 to 4 and reads them back into a Builder, ending with build, so decoded input that lacks
 * a required field fails with IllegalStateException.
 */
package com.cyvofen.exception;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class BELogicException extends Exception {
	  /**
	   * Shared codec with no fields of its own; callers use it to write and read instances.
	   */
	  public static final Adapter<BELogicException, Builder> ADAPTER = new BELogicException.BELogicExceptionCodec();
	  
	  public final String fromService;
	  public final String fromMethod;
	  public final Integer code;
	  /**
	   * The only field allowed to be null; getMessage() still returns null because the constructor
	   * passes nothing to Exception.
	   */
	  public final String message;

	  private BELogicException(Builder builder)
	  {
	    this.fromService = builder.fromService;
	    this.fromMethod = builder.fromMethod;
	    this.code = builder.code;
	    this.message = builder.message;
	  }

	  public boolean equals(Object other)
	  {
	    if (other == this) {
	      return true;
	    }
	    if (!(other instanceof BELogicException)) {
	      return false;
	    }
	    BELogicException o = (BELogicException)other;
	    // The identity check first covers two null messages; message alone gets a null guard
	    // because it is the only field build lets through as null.
	    return ((this.fromService == o.fromService) || (this.fromService.equals(o.fromService))) && ((this.fromMethod == o.fromMethod) || (this.fromMethod.equals(o.fromMethod))) && ((this.code == o.code) || (this.code.equals(o.code))) && ((this.message == o.message) || ((this.message != null) && (this.message.equals(o.message))));
	  }

	  public int hashCode()
	  {
	    // Each field is XORed in and then multiplied, so field order changes the result; a null
	    // message contributes 0.
	    int hash = 16777619;
	    hash = (hash ^ this.fromService.hashCode()) * -2128831035;
	    hash = (hash ^ this.fromMethod.hashCode()) * -2128831035;
	    hash = (hash ^ this.code.hashCode()) * -2128831035;
	    hash = (hash ^ (this.message == null ? 0 : this.message.hashCode())) * -2128831035;
	    return hash;
	  }

	  public String toString()
	  {
	    StringBuilder sb = new StringBuilder();
	    // Uses the wire names such as from_service, and a null message prints as null.
	    sb.append("BELogicException");
	    sb.append("{");
	    sb.append("from_service=");
	    sb.append(this.fromService);
	    sb.append(", from_method=");
	    sb.append(this.fromMethod);
	    sb.append(", code=");
	    sb.append(this.code);
	    sb.append(", message=");
	    sb.append(this.message);
	    sb.append("}");
	    return sb.toString();
	  }

	  private static final class BELogicExceptionCodec implements Adapter<BELogicException, Builder> {
	    @Override
	    public void write(Protocol protocol, BELogicException struct) throws IOException {
	      protocol.writeStructBegin("BELogicException");
	      // Field ids 1 to 4 must match the cases in read below.
	      protocol.writeFieldBegin("from_service", 1, TType.STRING);
	      protocol.writeString(struct.fromService);
	      protocol.writeFieldEnd();
	      protocol.writeFieldBegin("from_method", 2, TType.STRING);
	      protocol.writeString(struct.fromMethod);
	      protocol.writeFieldEnd();
	      protocol.writeFieldBegin("code", 3, TType.I32);
	      // code cannot be null here because build requires it.
	      protocol.writeI32(struct.code.intValue());
	      protocol.writeFieldEnd();
	      // message is left out entirely when null, so a decoded copy also has null.
	      if (struct.message != null) {
	        protocol.writeFieldBegin("message", 4, TType.STRING);
	        protocol.writeString(struct.message);
	        protocol.writeFieldEnd();
	      }
	      protocol.writeFieldStop();
	      protocol.writeStructEnd();
	    }

	    @Override
	    public BELogicException read(Protocol protocol, Builder builder) throws IOException {
	      protocol.readStructBegin();
	      // Loops until the STOP marker that write emits after the last field.
	      while (true) {
	        FieldMetadata field = protocol.readFieldBegin();
	        if (field.typeId == TType.STOP) {
	          break;
	        }
	        // A known id with an unexpected type byte goes to the same ProtocolUtil.skip call as an
	        // unknown id, instead of to a setter.
	        switch (field.fieldId) {
	        case 1:
	          if (field.typeId == TType.STRING)
	            builder.setFromService(protocol.readString());
	          else {
	            ProtocolUtil.skip(protocol, field.typeId);
	          }
	          break;
	        case 2:
	          if (field.typeId == TType.STRING)
	            builder.setFromMethod(protocol.readString());
	          else {
	            ProtocolUtil.skip(protocol, field.typeId);
	          }
	          break;
	        case 3:
	          if (field.typeId == TType.I32)
	            builder.setCode(protocol.readI32());
	          else {
	            ProtocolUtil.skip(protocol, field.typeId);
	          }
	          break;
	        case 4:
	          if (field.typeId == TType.STRING)
	            builder.setMessage(protocol.readString());
	          else {
	            ProtocolUtil.skip(protocol, field.typeId);
	          }
	          break;
	        // Unknown ids are skipped, so input with extra fields still decodes.
	        default:
	          ProtocolUtil.skip(protocol, field.typeId);
	        }
	        protocol.readFieldEnd();
	      }
	      protocol.readStructEnd();
	      // Fields absent from the input keep whatever the supplied builder already held; build
	      // then enforces the required ones.
	      return builder.build();
	    }

	    public BELogicException read(Protocol protocol) throws IOException {
	      // A fresh builder keeps values from an earlier decode out of this one.
	      return read(protocol, new Builder());
	    }
	  }

	  public static final class Builder
	    implements StructBuilder<BELogicException>
	  {
	    private String fromService;
	    private String fromMethod;
	    private Integer code;
	    private String message;

	    public Builder()
	    {
	    }

	    /**
	     * Copies all four values so a changed exception can be built from an existing one.
	     */
	    public Builder(BELogicException source) {
	      this.fromService = source.fromService;
	      this.fromMethod = source.fromMethod;
	      this.code = source.code;
	      this.message = source.message;
	    }

	    public Builder setFromService(String fromService) {
	      if (fromService == null)
	        throw new NullPointerException("Required field 'from_service' cannot be null");
	      this.fromService = fromService;
	      return this;
	    }

	    public Builder setFromMethod(String fromMethod) {
	      if (fromMethod == null)
	        throw new NullPointerException("Required field 'from_method' cannot be null");
	      this.fromMethod = fromMethod;
	      return this;
	    }

	    public Builder setCode(Integer code) {
	      if (code == null)
	        throw new NullPointerException("Required field 'code' cannot be null");
	      this.code = code;
	      return this;
	    }

	    /**
	     * Accepts null, which clears the optional message.
	     */
	    public Builder setMessage(String message) {
	      this.message = message;
	      return this;
	    }

	    /**
	     * Checked in field order, so the first missing one among service, method and code is the
	     * one reported.
	     */
	    public BELogicException build() {
	      if (this.fromService == null)
	        throw new IllegalStateException("Required field 'from_service' is missing");
	      if (this.fromMethod == null)
	        throw new IllegalStateException("Required field 'from_method' is missing");
	      if (this.code == null) {
	        throw new IllegalStateException("Required field 'code' is missing");
	      }
	      return new BELogicException(this);
	    }

	    @Override
	    public void reset()
	    {
	      // Clearing every field lets one builder be reused for another decode.
	      this.fromService = null;
	      this.fromMethod = null;
	      this.code = null;
	      this.message = null;
	    }
	  }
}
