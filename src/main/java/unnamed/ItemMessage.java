package unnamed;

/**
 * One record in a ProtoList: its sign (field 1) and its content (field 2). Empty
 * fields are not written.
 */
public class ItemMessage implements ProtoMessage {
    public String sign = "";
    public String content = "";

    @Override
    public boolean readFrom(CodedInput input, boolean stream) throws Exception {
        // In stream mode the message is length-prefixed; the limit stops reading at its end and is
        // restored after.
        int oldLimit = stream ? input.pushLimit(input.readVarint()) : -1;
        // Tag 0 means the input or the limit is used up.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // A tag is the field number shifted left 3, or'ed with the wire type; unknown fields
            // are skipped.
            if (tag == (1 << 3 | CodedOutput.WIRE_LENGTH_DELIMITED)) {
                sign = input.readString();
            } else if (tag == (2 << 3 | CodedOutput.WIRE_LENGTH_DELIMITED)) {
                content = input.readString();
            } else {
                input.skipField(tag);
            }
        }
        if (stream) {
            input.popLimit(oldLimit);
        }
        return true;
    }

    @Override
    public boolean writeTo(CodedOutput output) {
        try {
            if (!sign.isEmpty()) output.writeString(1, sign);
            if (!content.isEmpty()) output.writeString(2, content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int computeSize() {
        int size = 0;
        // Must skip the same empty fields as writeTo, or the size will not match the bytes
        // written.
        if (!sign.isEmpty()) size += CodedOutput.computeStringSize(1, sign);
        if (!content.isEmpty()) size += CodedOutput.computeStringSize(2, content);
        return size;
    }
}
