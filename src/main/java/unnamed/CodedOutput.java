package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the protobuf wire format: varint tags (field number and wire type), and for strings and
 * embedded messages a varint length before the bytes.
 */
public class CodedOutput {
    /**
     * Wire types go in the low three bits of a tag, so only 0 and 2 fit the fields this writer
     * emits.
     */
    public static final int WIRE_VARINT = 0;
    public static final int WIRE_LENGTH_DELIMITED = 2;

    private final OutputStream out;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    /**
     * Writes seven bits per byte, low group first, with the high bit set while more bytes follow.
     * For example, 300 gives 0xAC 0x02.
     */
    public void writeVarint(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            // The unsigned shift makes a negative value end after five bytes instead of looping
            // forever.
            value >>>= 7;
        }
        out.write(value);
    }

    public void writeTag(int field, int wireType) throws IOException {
        // For example, field 1 with wire type 2 gives the single tag byte 0x0A.
        writeVarint((field << 3) | wireType);
    }

    public void writeString(int field, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(field, WIRE_LENGTH_DELIMITED);
        writeVarint(bytes.length);
        out.write(bytes);
    }

    public void writeMessage(int field, ProtoMessage message) throws Exception {
        writeTag(field, WIRE_LENGTH_DELIMITED);
        // writeTo must write exactly computeSize bytes, or this length prefix misframes every
        // field after the message.
        writeVarint(message.computeSize());
        if (!message.writeTo(this)) {
            throw new IOException("message " + field + " was not written");
        }
    }

    public static int computeVarintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeStringSize(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        // The wire type is left out, but it only fills the low three bits, so the varint size is
        // the same. For example, field 16 shifts to 128, which takes two bytes.
        return computeVarintSize(field << 3) + computeVarintSize(length) + length;
    }

    public static int computeMessageSize(int field, ProtoMessage message) throws Exception {
        int length = message.computeSize();
        return computeVarintSize(field << 3) + computeVarintSize(length) + length;
    }
}
