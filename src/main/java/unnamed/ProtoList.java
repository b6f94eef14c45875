/*
 * Serializes two repeated message lists, items and extras, as tagged message fields through
 * CodedOutput; reading is not supported and always throws. Null lists and null elements are
 * skipped both when writing and when computing size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProtoList implements ProtoMessage {
  public List<ItemMessage> items = new ArrayList<>();
  public List<ExtraMessage> extras = new ArrayList<>();

  @Override
  public boolean readFrom(CodedInput input, boolean stream) throws Exception {
    throw ProtoErrors.readNotSupported();
  }

  @Override
  public boolean writeTo(CodedOutput output) {
    // Any exception during writing is caught and reported as false, so some fields may already
    // have reached the output when false comes back.
    try {
      if (items != null) {
        for (ItemMessage item : items) {
          if (item != null) output.writeMessage(1, item);
        }
      }
      if (extras != null) {
        for (ExtraMessage extra : extras) {
          if (extra != null) output.writeMessage(10, extra);
        }
      }
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public int computeSize() throws Exception {
    // Adds the tagged size of each non-null element; two empty or null lists give 0.
    int size = 0;
    if (items != null) {
      for (ItemMessage item : items) {
        if (item != null) size += CodedOutput.computeMessageSize(1, item);
      }
    }
    if (extras != null) {
      for (ExtraMessage extra : extras) {
        if (extra != null) size += CodedOutput.computeMessageSize(2, extra);
      }
    }
    return size;
  }
}
