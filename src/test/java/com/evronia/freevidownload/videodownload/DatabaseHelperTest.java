/*
 * Checks DatabaseHelper against a fresh Robolectric database. The total is null before any row is
 * stored. Rows come back from getAllTransactions in insertion order, each with main_cat, amount,
 * and the current date formatted as dd-MM-yyyy. The total comes back as the sum in String form.
 */
package com.evronia.freevidownload.videodownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void storesListsAndSumsEntries() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertNull(db.getTotalAmount());

        db.insertTransaction("food", 120);
        db.insertTransaction("travel", 30);

        Cursor all = db.getAllTransactions();
        assertEquals(2, all.getCount());
        all.moveToFirst();
        assertEquals("food", all.getString(all.getColumnIndex("main_cat")));
        assertEquals(120, all.getInt(all.getColumnIndex("amount")));
        // The expected date is formatted when this line runs, using the same dd-MM-yyyy pattern
        // the stored row is compared against.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), all.getString(all.getColumnIndex("date")));
        all.moveToNext();
        assertEquals("travel", all.getString(all.getColumnIndex("main_cat")));
        assertEquals(30, all.getInt(all.getColumnIndex("amount")));
        // 120 + 30 gives 150, which is returned as the text "150", not as a number.
        assertEquals("150", db.getTotalAmount());
    }
}
