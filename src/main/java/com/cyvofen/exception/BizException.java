package com.cyvofen.exception;

import com.cyvofen.api.error.RequestException;
import com.e.a.a.g;

import java.io.IOException;

/**
 * Business error of a call (wrong password, unknown phone, wrong code). Both fields are optional;
 * message is the inherited RequestException.message, the text shown to the user.
 */
public final class BizException extends RequestException {
	  public static final com.e.a.a_2<BizException, Builder> CODEC = new BizException.BizExceptionCodec();

	  public final Integer code;

	  private BizException(Builder builder)
	  {
	    super(builder.message);
	    this.code = builder.code;
	  }

	  private static final class BizExceptionCodec implements com.e.a.a_2<BizException, Builder> {
	    @Override
	    public void a(g protocol, BizException struct) throws IOException {
	      protocol.a("BizException");
	      if (struct.code != null) {
	        protocol.a("code", 1, (byte)8);
	        protocol.a(struct.code.intValue());
	        protocol.c();
	      }
	      if (struct.message != null) {
	        protocol.a("message", 2, (byte)11);
	        protocol.b(struct.message);
	        protocol.c();
	      }
	      protocol.d();
	      protocol.b();
	    }

	    @Override
	    public BizException a(g protocol, Builder builder) throws IOException {
	      protocol.j();
	      while (true) {
	        com.e.a.a.c_2 field = protocol.l();
	        if (field.b == 0) {
	          break;
	        }
	        switch (field.c) {
	        case 1:
	          if (field.b == 8)
	            builder.setCode(Integer.valueOf(protocol.w()));
	          else {
	            com.e.a.d.b_2.a(protocol, field.b);
	          }
	          break;
	        case 2:
	          if (field.b == 11)
	            builder.setMessage(protocol.z());
	          else {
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

	    @Override
	    public BizException b(g protocol) throws IOException {
	      return a(protocol, new Builder());
	    }
	  }

	  public static final class Builder
	    implements com.e.a.d_2<BizException>
	  {
	    private Integer code;
	    private String message;

	    @Override
	    public BizException c()
	    {
	      return build();
	    }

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

	    @Override
	    public void b()
	    {
	      this.code = null;
	      this.message = null;
	    }
	  }
}
