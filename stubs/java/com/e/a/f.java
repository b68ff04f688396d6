// Stand-in for Thrifty's ThriftException and its Kind under the names the app code uses.
package com.e.a;

import com.microsoft.thrifty.ThriftException;

public class f extends ThriftException {
    public f(ThriftException.Kind kind, String message) {
        super(kind, message);
    }

    public static final class a_2 {
        public static final ThriftException.Kind MISSING_RESULT = ThriftException.Kind.MISSING_RESULT;
    }
}
