/*
 * Reads every row's title and image from the database once when the activity is created, then
 * closes the connection and shows the titles in a plain list. A tap starts DataActivity, passing
 * the tapped index, that row's title and the table name as extras. The list index matches the row
 * index because titles is filled in the same order as titleList.
 */
package com.lorbedex.lorbedex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The launcher: lists the tip titles and opens DataActivity on the tapped one. It makes the first
 * getInstance call, from a live context.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DatabaseAccess databaseAccess=DatabaseAccess.getInstance(this);
        // open must come before getTitle and close after it; the returned list is used only after
        // the connection is closed.
        databaseAccess.open();
        // Declared final so that the click listener can read it later.
        final ArrayList<Contents> titleList=databaseAccess.getTitle();
        databaseAccess.close();
        ArrayList<String> titles=new ArrayList<>();
        for(Contents contents:titleList){
            titles.add(contents.title);
        }
        ListView listView=findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(MainActivity.this,DataActivity.class);
                // The position indexes both the shown titles and titleList, so DataActivity can
                // treat it as the page to open.
                intent.putExtra("position",position);
                intent.putExtra("title",titleList.get(position).title);
                intent.putExtra("table_name",DatabaseAccess.TABLE_NAME);
                startActivity(intent);
            }
        });
    }
}
