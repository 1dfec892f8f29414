/*
 * Supplies the database file named DATABASE_NAME through SQLiteAssetHelper, which copies a
 * prepacked database from the app's assets on first use.
 */
package com.lorbedex.lorbedex;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private final static String DATABASE_NAME="bengali_healthtips.db";
    private final static int DATABASE_VERSION=1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME,null, DATABASE_VERSION);
    }
}
