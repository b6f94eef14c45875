package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the protobuf wire format that CodedOutput writes, field by field.
 */
public class CodedInput {
    private final byte[] buffer;
    private int position;
    private int limit;

    public CodedInput(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** Returns 0 at the end of the input or of the current limit. */
    public int readTag() throws IOException {
        return position >= limit ? 0 : readVarint();
    }

    public int readVarint() throws IOException {
        int result = 0;
        // Five 7-bit groups cover a 32-bit int; a sixth continuation byte is rejected.
        for (int shift = 0; shift < 35; shift += 7) {
            if (position >= limit) {
                throw ProtoErrors.truncated();
            }
            byte b = buffer[position++];
            // Drops the continuation bit: bytes 0xAC 0x02 give 44 + (2 << 7) = 300.
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("malformed varint");
    }

    public String readString() throws IOException {
        int length = readVarint();
        // Checked against the current limit, so a string cannot run past the end of a nested
        // message.
        if (length < 0 || length > limit - position) {
            throw ProtoErrors.truncated();
        }
        String value = new String(buffer, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }

    /** Ends reading after length more bytes; returns the limit to restore with popLimit. */
    public int pushLimit(int length) throws IOException {
        if (length < 0 || length > limit - position) {
            throw ProtoErrors.truncated();
        }
        int oldLimit = limit;
        // Callers must pass the returned value to popLimit once the nested part is read.
        limit = position + length;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public void skipField(int tag) throws IOException {
        // Only varint and length-delimited fields can be skipped; any other wire type throws.
        switch (tag & 7) {
            case CodedOutput.WIRE_VARINT:
                readVarint();
                break;
            case CodedOutput.WIRE_LENGTH_DELIMITED:
                readString();
                break;
            default:
                throw ProtoErrors.badWireType(tag);
        }
    }
}
