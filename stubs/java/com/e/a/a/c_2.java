// Stand-in for Thrifty's protocol.FieldMetadata (typeId, fieldId) under the names the app code uses.
package com.e.a.a;

import com.microsoft.thrifty.protocol.FieldMetadata;

public final class c_2 {
    public final byte b;
    public final short c;

    c_2(FieldMetadata metadata) {
        this.b = metadata.typeId;
        this.c = metadata.fieldId;
    }
}
