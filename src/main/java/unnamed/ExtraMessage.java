package unnamed;

/**
 * An extra value in a ProtoList: its key (field 1) and its value (field 2). Empty
 * fields are not written.
 */
public class ExtraMessage implements ProtoMessage {
    public String key = "";
    public String value = "";

    @Override
    public boolean readFrom(CodedInput input, boolean stream) throws Exception {
        int oldLimit = stream ? input.pushLimit(input.readVarint()) : -1;
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == (1 << 3 | CodedOutput.WIRE_LENGTH_DELIMITED)) {
                key = input.readString();
            } else if (tag == (2 << 3 | CodedOutput.WIRE_LENGTH_DELIMITED)) {
                value = input.readString();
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
            if (!key.isEmpty()) output.writeString(1, key);
            if (!value.isEmpty()) output.writeString(2, value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int computeSize() {
        int size = 0;
        if (!key.isEmpty()) size += CodedOutput.computeStringSize(1, key);
        if (!value.isEmpty()) size += CodedOutput.computeStringSize(2, value);
        return size;
    }
}
