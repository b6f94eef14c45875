/*
 * Stores event JSON objects as encrypted, Base64-encoded records keyed by their event_sign,
 * through the DAO from StatistDB. It keeps two running totals: how many records are stored, and
 * the sum of their count fields. After each successful insert or delete, the totals are saved as
 * "count/sum" in the da.mid-end preferences. The constructor restores them, so they survive
 * restarts independently of the database.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.WorkerThread;

import com.da.business.middle.db.StatistDB;

import java.util.Locale;

import org.json.JSONObject;

public class RecordStore {
    public int recordCount;
    public int recordCpm;
    public final RecordDao dao;

    public RecordStore() {
        dao = StatistDB.Holder.INSTANCE.recordDao();
        String savedTotals = Prefs.getSharedString("sp_local_records", "", "da.mid-end");
        if (TextUtils.isEmpty(savedTotals)) {
            return;
        }
        String[] parts = savedTotals.split("/");
        try {
            // Example: "3/150" restores 3 and 150. If parsing fails, any value set before the
            // failure stays and the rest remain 0.
            recordCount = Integer.parseInt(parts[0]);
            recordCpm = Integer.parseInt(parts[1]);
        } catch (Exception e) {
        }
        Log2.debug("Mid-End", "db=> recover: ,recordCount:%d,recordCpm:%d", recordCount, recordCpm);
    }

    private void log(String format, Object... args) {
        Log2.debug("Mid-End", String.format(Locale.CHINA, format, args));
    }

    @WorkerThread
    public void insertRecord(JSONObject jsonObject) {
        String sign = jsonObject.optString("event_sign");
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        String cpmStr = jsonObject.optString("count");
        int cpm = -1;
        try {
            cpm = Integer.parseInt(cpmStr);
        } catch (Exception e) {
        }
        // Records need a non-negative integer count; a missing or non-numeric one leaves the -1
        // fallback and the record is dropped.
        if (cpm < 0) {
            return;
        }
        String json = jsonObject.toString();
        String content;
        try {
            byte[] encrypted = Crypto.encrypt(json, "YOUR_DB_KEY");
            try {
                content = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            } catch (Throwable e) {
                Log2.error("qu", e);
                content = "";
            }
        } catch (Exception e) {
            // Encryption or encoding failure still inserts the record, with empty content.
            content = "";
        }
        Record record = new Record(sign, content);
        if (dao.insert(record) > 0) {
            recordCount += 1;
            recordCpm += cpm;
            // Example: totals 3/150 plus a record with count 20 become 4/170.
            Prefs.putSharedString("sp_local_records", recordCount + "/" + recordCpm, "da.mid-end");
            log("db=>suc insert %s ,recordCount:%d,recordCpm:%d", json, recordCount, recordCpm);
        } else {
            log("db=>fail insert %s", json);
        }
    }

    public void deleteRecord(JSONObject jsonObject) {
        String sign = jsonObject.optString("event_sign");
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        String cpmStr = jsonObject.optString("count");
        int cpm = -1;
        try {
            cpm = Integer.parseInt(cpmStr);
        } catch (Exception e) {
        }
        if (cpm < 0) {
            return;
        }
        int deleted = dao.delete(sign);
        if (deleted > 0) {
            // The totals drop by one record and by this object's count whenever any row with the
            // sign was removed.
            recordCount -= 1;
            recordCpm -= cpm;
            Prefs.putSharedString("sp_local_records", recordCount + "/" + recordCpm, "da.mid-end");
        }
        log("db => rm %s result?%d", jsonObject, deleted);
    }
}
