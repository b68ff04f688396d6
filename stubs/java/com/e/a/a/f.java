// Stand-in for Thrifty's protocol.MessageMetadata under the name the app code uses.
package com.e.a.a;

import com.microsoft.thrifty.protocol.MessageMetadata;

public class f extends MessageMetadata {
    public f(MessageMetadata metadata) {
        super(metadata.name, metadata.type, metadata.seqId);
    }
}
