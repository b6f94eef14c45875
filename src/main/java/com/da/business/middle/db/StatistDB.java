package com.da.business.middle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import unnamed.AppContextHolder;
import unnamed.RecordDao;

/**
 * The mid-end's statistics database; its record table holds the stored records.
 */
public class StatistDB extends SQLiteOpenHelper {
    private final RecordDao recordDao = new RecordDao(this);

    public StatistDB(Context context) {
        // Version 1. onUpgrade does nothing, so raising the version keeps the old table as it is.
        super(context, "statist.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + RecordDao.TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, sign TEXT NOT NULL, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public RecordDao recordDao() {
        return recordDao;
    }

    public static final class Holder {
        /**
         * Built on first use of Holder, so AppContextHolder.context must be set by then;
         * BatteryApplication sets it first.
         */
        public static final StatistDB INSTANCE = new StatistDB(AppContextHolder.context);
    }
}
