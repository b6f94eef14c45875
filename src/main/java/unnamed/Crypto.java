package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Record encryption: AES/CBC/PKCS5Padding under the first 16 bytes of the key's SHA-256, with the
 * random 16-byte IV written before the cipher text.
 */
public final class Crypto {

    public static byte[] encrypt(String text, String key) throws Exception {
        // Any key gives a 16-byte AES-128 key.
        byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        byte[] iv = new byte[16];
        // A fresh IV for each call means the same text encrypts differently every time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The output is the IV followed by the cipher text. For example, 5 bytes of text pad to
        // 16, giving 32 bytes; 16 bytes of text pad to 32, giving 48.
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }
}
