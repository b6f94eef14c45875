package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerUtilitiesTest {

    /**
     * Two lowercase hex digits per byte. A negative byte still prints as two, e.g. -1 as "ff".
     */
    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    @Test
    public void decryptsDesAndAesInput() throws Exception {
        // DES takes an 8-byte key. desDecrypt gets it Base64-encoded.
        byte[] desKey = "testkey1".getBytes();
        // Plain "DES" uses the provider's default mode and padding, which desDecrypt has to match.
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(desKey)));
        String desData = Base64.encodeToString(des.doFinal("plain des".getBytes()), Base64.DEFAULT);
        assertEquals("plain des", AdManager.desDecrypt(desData, Base64.encodeToString(desKey, Base64.DEFAULT)));

        // 16 bytes each: an AES-128 key and a CTR counter block.
        byte[] aesKey = "0123456789abcdef".getBytes();
        byte[] iv = "fedcba9876543210".getBytes();
        // CTR needs no padding, so the 9 plain bytes give 9 cipher bytes, 18 hex characters.
        Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        // The data string is hex ciphertext, then "%IV1%", then the hex IV.
        String aesData = hex(aes.doFinal("plain aes".getBytes())) + "%IV1%" + hex(iv);
        // This key goes in as hex, unlike the Base64 key for DES.
        assertEquals("plain aes", AdManager.aesDecrypt(hex(aesKey), aesData));
    }

    @Test
    public void parsesJsonEmptyGoodAndMalformed() {
        // Empty input gives JsonNull rather than an error.
        assertEquals(JsonNull.INSTANCE, AdManager.parseJson(new JsonReader(new StringReader(""))));
        assertEquals(2, AdManager.parseJson(new JsonReader(new StringReader("{\"a\":[1,2]}")))
                .getAsJsonObject().getAsJsonArray("a").size());
        // A missing colon and a cut-off value must both throw JsonSyntaxException. fail names the
        // input that didn't.
        for (String bad : new String[]{"{\"a\" 1}", "{\"a\":"}) {
            try {
                AdManager.parseJson(new JsonReader(new StringReader(bad)));
                fail(bad);
            } catch (JsonSyntaxException expected) {
            }
        }
    }

    @Test
    public void smallHelpersFormatParseCheckAndHandleViewsAndPackages() {
        assertEquals("MMM d, yyyy h:mm a", ((SimpleDateFormat) AdManager.getUsDateTimeFormat(DateFormat.MEDIUM, DateFormat.SHORT)).toPattern());
        assertEquals(12, AdManager.parseInt("12"));
        // Unparsable text gives -1 instead of throwing.
        assertEquals(-1, AdManager.parseInt("twelve"));
        // Code points 72 and 105 are 'H' and 'i'.
        assertEquals("Hi", AdManager.fromCharCodes(new int[]{72, 105}));
        // 4 lies outside the DateFormat styles FULL to SHORT (0 to 3), so it must throw, like the
        // two failing checks.
        for (Runnable bad : new Runnable[]{() -> AdManager.getUsDateTimeFormat(4, 0),
                () -> AdManager.checkArgument(false), () -> AdManager.checkNotNull(null)}) {
            try {
                bad.run();
                fail();
            } catch (IllegalArgumentException | NullPointerException expected) {
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        View view = new View(app);
        parent.addView(view);
        view.setAlpha(0.5f);
        view.setRotation(45f);
        AdManager.resetView(view);
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(0f, view.getRotation(), 0f);
        AdManager.removeFromParent(view);
        assertEquals(0, parent.getChildCount());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        info.versionName = "1.7";
        // Robolectric's package manager knows only installed packages. An unknown name gives null
        // rather than throwing.
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("1.7", AdManager.getVersionName(app, "com.example.other"));
        assertNull(AdManager.getVersionName(app, "com.example.missing"));
    }
}
