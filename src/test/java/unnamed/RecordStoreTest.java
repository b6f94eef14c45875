package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.util.Base64;

import com.da.business.middle.db.StatistDB;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

    private static JSONObject event(String sign, String count) throws Exception {
        return new JSONObject().put("event_sign", sign).put("count", count);
    }

    @Test
    public void queuedRecordsAreStoredEncryptedWithRunningTotals() throws Exception {
        Prefs.sharedPrefsCache.clear();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        RecordStore store = new RecordStore();
        TaskQueue queue = new TaskQueue(store);
        JSONObject first = event("s1", "15");
        queue.add(first);
        queue.add(event("s2", "5"));
        // The empty sign and the non-numeric count are dropped. The totals are then 2 records and
        // 15 + 5 = 20.
        queue.add(event("", "5"));
        queue.add(event("s3", "many"));
        // Waits for the queued writes to finish before checking the store.
        TaskQueue.executor.submit(() -> { }).get();
        assertTrue(queue.pendingTemps.isEmpty());
        assertEquals(2, store.recordCount);
        assertEquals(20, store.recordCpm);

        // The row holds the event encrypted under the record key, IV first.
        try (Cursor cursor = StatistDB.Holder.INSTANCE.getReadableDatabase().query(RecordDao.TABLE,
                new String[]{"content"}, "sign = ?", new String[]{"s1"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            byte[] data = Base64.decode(cursor.getString(0), Base64.NO_WRAP);
            // The key is the first 16 bytes of the SHA-256 of the database key, used with AES in
            // CBC mode.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest("YOUR_DB_KEY".getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(data, 0, 16));
            assertEquals(first.toString(),
                    new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8));
        }

        // A restart recovers the totals; a delete takes back the caller's count once.
        RecordStore restarted = new RecordStore();
        assertEquals(2, restarted.recordCount);
        assertEquals(20, restarted.recordCpm);
        // Deleting the same record twice removes it once: 2 records become 1, and 20 − 15 = 5.
        restarted.deleteRecord(first);
        restarted.deleteRecord(first);
        assertEquals(1, restarted.recordCount);
        assertEquals(5, restarted.recordCpm);
        // The totals persist as "count/cpm".
        assertEquals("1/5", Prefs.getSharedString("sp_local_records", "", "da.mid-end"));
    }
}
