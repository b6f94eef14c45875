package unnamed;

import java.io.IOException;

public final class ProtoErrors {

    /**
     * These factories return the exceptions; callers throw them.
     */
    public static UnsupportedOperationException readNotSupported() {
        return new UnsupportedOperationException("this message can only be written");
    }

    public static IOException truncated() {
        return new IOException("the input ended inside a field");
    }

    /**
     * tag is the whole tag as read, not just its field number.
     */
    public static IOException badWireType(int tag) {
        return new IOException("unknown wire type in tag " + tag);
    }
}
