/*
 * A Thrift error struct with an optional int code and the inherited message, plus an Adapter that
 * serialises it through a Thrifty Protocol. write emits only the non-null fields, code as id 1 and
 * message as id 2, followed by a stop marker. read loops over incoming fields until STOP, keeps
 * those whose id and type match, skips the rest, and builds the exception from a Builder.
 */
package com.cyvofen.exception;

import com.cyvofen.api.error.RequestException;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Business error of a call (wrong password, unknown phone, wrong code). Both fields are optional;
 * message is the inherited RequestException.message, the text shown to the user.
 */
public final class BizException extends RequestException {
	  /**
	   * One shared, stateless codec; each read makes its own Builder, so concurrent reads share no
	   * field values.
	   */
	  public static final Adapter<BizException, Builder> ADAPTER = new BizException.BizExceptionCodec();

	  public final Integer code;

	  private BizException(Builder builder)
	  {
	    super(builder.message);
	    this.code = builder.code;
	  }

	  private static final class BizExceptionCodec implements Adapter<BizException, Builder> {
	    @Override
	    public void write(Protocol protocol, BizException struct) throws IOException {
	      protocol.writeStructBegin("BizException");
	      // A null field is left out entirely, so a reader keeps that field null too.
	      if (struct.code != null) {
	        protocol.writeFieldBegin("code", 1, TType.I32);
	        protocol.writeI32(struct.code.intValue());
	        protocol.writeFieldEnd();
	      }
	      if (struct.message != null) {
	        protocol.writeFieldBegin("message", 2, TType.STRING);
	        protocol.writeString(struct.message);
	        protocol.writeFieldEnd();
	      }
	      // The read loop ends only on STOP, so this marker must follow the last field.
	      protocol.writeFieldStop();
	      protocol.writeStructEnd();
	    }

	    @Override
	    public BizException read(Protocol protocol, Builder builder) throws IOException {
	      protocol.readStructBegin();
	      while (true) {
	        FieldMetadata field = protocol.readFieldBegin();
	        if (field.typeId == TType.STOP) {
	          break;
	        }
	        switch (field.fieldId) {
	        case 1:
	          // A field 1 that arrives with a type other than I32 is skipped, not misread, and
	          // code stays null.
	          if (field.typeId == TType.I32)
	            builder.setCode(protocol.readI32());
	          else {
	            ProtocolUtil.skip(protocol, field.typeId);
	          }
	          break;
	        case 2:
	          if (field.typeId == TType.STRING)
	            builder.setMessage(protocol.readString());
	          else {
	            ProtocolUtil.skip(protocol, field.typeId);
	          }
	          break;
	        default:
	          // Fields with any other id are skipped, so extra fields in the input do not break
	          // reading.
	          ProtocolUtil.skip(protocol, field.typeId);
	        }
	        protocol.readFieldEnd();
	      }
	      protocol.readStructEnd();
	      return builder.build();
	    }

	    @Override
	    public BizException read(Protocol protocol) throws IOException {
	      return read(protocol, new Builder());
	    }
	  }

	  public static final class Builder
	    implements StructBuilder<BizException>
	  {
	    private Integer code;
	    private String message;

	    public Builder setCode(Integer code) {
	      this.code = code;
	      return this;
	    }

	    public Builder setMessage(String message) {
	      this.message = message;
	      return this;
	    }

	    public BizException build() {
	      return new BizException(this);
	    }

	    /**
	     * Clears both fields so the same builder can collect another struct without leftovers.
	     */
	    @Override
	    public void reset()
	    {
	      this.code = null;
	      this.message = null;
	    }
	  }
}
