package unnamed;

/**
 * A message in the protobuf wire format.
 */
public interface ProtoMessage {

    /** stream: the message is length-delimited, so its length is read first. */
    boolean readFrom(CodedInput input, boolean stream) throws Exception;

    /**
     * Unlike readFrom and computeSize, this method declares no checked exception.
     */
    boolean writeTo(CodedOutput output);

    /** The size of the message's fields, without its own tag and length. */
    int computeSize() throws Exception;
}
