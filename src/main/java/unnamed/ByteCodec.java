package unnamed;

/**
 * The byte encoding of AdManager.aesDecrypt's input: two hex digits a byte.
 */
public class ByteCodec {

    public static byte[] decode(String hex) {
        // length / 2 rounds down, so an odd trailing digit is dropped.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The cast wraps 128–255 to negative values: "ff" becomes -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
