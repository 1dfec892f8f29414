/*
 * Single shared access point that reads rows of TABLE_NAME into lists of Contents from the
 * database that DatabaseOpenHelper supplies. Callers call open, then getData or getTitle, then
 * close. The id, text, title and img fields are overwritten for each row, so they hold only the
 * last row read.
 */
package com.lorbedex.lorbedex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseAccess {
    /**
     * Public and not final, and it is concatenated straight into both queries.
     */
    public static String TABLE_NAME="bengoli_healthtips";
    int id;


    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    private String text,title,img;

    private DatabaseAccess(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // an Activity.
        this.openHelper = new DatabaseOpenHelper(context.getApplicationContext());
    }
    /**
     * The first call creates the instance. Later calls return it and ignore their context.
     */
    public static DatabaseAccess getInstance(Context context) {
        if(instance==null) {
            instance=new DatabaseAccess(context);
        }
        return instance;
    }
    public void open() {
        this.database=openHelper.getWritableDatabase();
    }
    public void close() {
        // Skips closing when open was never called.
        if(database!=null){
            this.database.close();
        }
    }



    public ArrayList<Contents> getData(){
        ArrayList<Contents> list=new ArrayList<>();
        String selectQuery="SELECT * from "+TABLE_NAME;

        Cursor cursor=database.rawQuery(selectQuery,null);

        // For an empty table, moveToFirst fails and isAfterLast is true, so the loop is skipped
        // and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            // The id and img columns are read by position (0 and 3), while text and title are read
            // by name. The table's column order therefore matters.
            id=cursor.getInt(0);
            text=cursor.getString(cursor.getColumnIndex("text"));
            title=cursor.getString(cursor.getColumnIndex("title"));
            img=cursor.getString(3);
            list.add(new Contents(id,title,text,img));
            cursor.moveToNext();

        }

        cursor.close();
        return list;

    }
    public ArrayList<Contents> getTitle(){
        ArrayList<Contents> titleList=new ArrayList<>();


        String selectQuery="SELECT title,img FROM "+TABLE_NAME;
        Cursor cursor=database.rawQuery(selectQuery,null);
        // A new cursor starts before the first row, so moveToNext lands on the first row.
        cursor.moveToNext();
        while (!cursor.isAfterLast()){

            title=cursor.getString(cursor.getColumnIndex("title"));
            img=cursor.getString(cursor.getColumnIndex("img"));

            titleList.add(new Contents(title,img));
            cursor.moveToNext();
        }
        cursor.close();
        return titleList;
    }

}
