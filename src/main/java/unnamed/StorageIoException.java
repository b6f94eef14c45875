/*
 * IOException subclass that only passes a detail message to its parent.
 */
package unnamed;

import java.io.IOException;

public final class StorageIoException extends IOException {
  public static final long serialVersionUID = 1L;

  public StorageIoException(String detailMessage) {
    super(detailMessage);
  }
}
