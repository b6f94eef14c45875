package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Inserts and deletes the rows of the record table.
 */
public class RecordDao {
    public static final String TABLE = "record";

    private final SQLiteOpenHelper helper;

    public RecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Returns the new row id, or -1 when the insert fails. */
    public long insert(Record record) {
        ContentValues values = new ContentValues();
        values.put("sign", record.sign);
        values.put("content", record.content);
        // Each call asks the helper for the writable database, which SQLiteOpenHelper reuses once
        // opened.
        return helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /** Deletes the rows of this sign and returns how many went. */
    public int delete(String sign) {
        // The sign is bound as an argument, so it needs no escaping, and every row of that sign
        // goes. A null sign throws.
        return helper.getWritableDatabase().delete(TABLE, "sign = ?", new String[]{sign});
    }
}
