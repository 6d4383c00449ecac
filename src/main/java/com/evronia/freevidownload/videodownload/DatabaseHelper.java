/*
 * Stores amount entries tagged with a category in a SQLite table, stamping each with the current
 * date and time, and offers a cursor over all rows plus a summed total. The SQLiteOpenHelper base
 * opens the "database1.db" file when a database is first requested and calls onCreate only when
 * that file is new.
 */
package com.evronia.freevidownload.videodownload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "database1.db", null, 1);
    }

    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("create table tranjection(id integer primary key AUTOINCREMENT,main_cat text,amount integer,date text,time text)");
    }

    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        sQLiteDatabase.execSQL("drop table tranjection");
    }

    public Cursor getAllTransactions() {
        return getReadableDatabase().rawQuery("select * from tranjection", null);
    }

    public void insertTransaction(String category, int amount) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("main_cat", category);
        contentValues.put("amount", amount);
        // Date and time use the device's default locale; "hh" together with "a" gives a 12-hour
        // clock followed by an AM/PM marker.
        contentValues.put("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        contentValues.put("time", new SimpleDateFormat("hh:mm:ss a").format(new Date()));
        // insertWithOnConflict returns the new row id, or -1 on failure, and that value is what
        // gets logged.
        Log.e("insert_db", "insert_data:" + readableDatabase.insertWithOnConflict("tranjection", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE));
        readableDatabase.close();
    }

    public String getTotalAmount() {
        // SUM over an empty table yields NULL, so the returned string can be null; otherwise it is
        // the integer total as text.
        Cursor rawQuery = getReadableDatabase().rawQuery("select SUM(amount) as Total FROM tranjection", null);
        rawQuery.moveToFirst();
        String total = rawQuery.getString(rawQuery.getColumnIndex("Total"));
        rawQuery.close();
        return total;
    }
}
