/*
 * Shows the loaded database rows one per page in a ViewPager, with left and right buttons and a
 * page counter. onCreate opens the shared DatabaseAccess, reads every row with getData, closes it
 * and gives the list to the adapter. The page-change listener and onClick both update currentPage.
 * Swiping sets it from the pager, while the buttons step it and move the pager. Both paths hide
 * the left button on the first page and the right button on the last. The selected row's title is
 * shown in the toolbar.
 */
package com.lorbedex.lorbedex;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class DataActivity extends Activity implements View.OnClickListener {
     ViewPagerAdapter adapter;
     ArrayList<Contents> arrayList,yoga_list;
     ViewPager viewPager;
     /**
      * Set in onCreate, once the context is attached; getInstance only uses the context from its
      * very first call.
      */
     DatabaseAccess databaseAccess;
     int position;
      Button btn_left,btn_right;
    private int currentPage;
    private TextView page_count;
    String title;
    Toolbar toolbar;
    TextView toolbar_title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseAccess=DatabaseAccess.getInstance(this);
        setContentView(R.layout.activity_data);
        position=getIntent().getIntExtra("position",0);
        title=getIntent().getStringExtra("title");
        String table_name=getIntent().getStringExtra("table_name");
        // The buttons and the counter read currentPage, starting from the "position" extra, which
        // defaults to 0.
        currentPage=position;

        btn_left=findViewById(R.id.btn_left);
        btn_right=findViewById(R.id.btn_right);

        page_count=findViewById(R.id.page_cnt);

        btn_right.setOnClickListener(this);
        btn_left.setOnClickListener(this);

        toolbar=findViewById(R.id.toolbar);
        toolbar_title=toolbar.findViewById(R.id.toolbar_text);
        toolbar_title.setText(title);

        viewPager=findViewById(R.id.pager);
        arrayList=new ArrayList<>();
        databaseAccess.open();
            // getData reads the database field that open sets, so it must run between open and
            // close.
            arrayList=databaseAccess.getData();
        databaseAccess.close();

        adapter=new ViewPagerAdapter(getApplicationContext(),arrayList);
        viewPager.setAdapter(adapter);
        // On the first page the counter reads just "1", without a total, until onPageScrolled
        // rewrites it as "1/N". The left button is hidden because there is no earlier page.
        if(currentPage==0){
            page_count.setText(String.valueOf(currentPage+1));
            btn_left.setVisibility(View.INVISIBLE);
        }
        // Jumps to the page given by the "position" extra.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Here position is the first page currently shown. With 5 pages at index 2, the
                // counter reads "3/5" and both buttons show. At index 4 it reads "5/5" and the
                // right button is hidden.
                currentPage=position;
                if(currentPage>0){
                    btn_left.setVisibility(View.VISIBLE);
                }
                if(currentPage==0){
                    btn_left.setVisibility(View.INVISIBLE);

                }
                if(currentPage==adapter.getCount()-1){
                    btn_right.setVisibility(View.INVISIBLE);
                }
                if(currentPage<adapter.getCount()-1){
                    btn_right.setVisibility(View.VISIBLE);
                }

                page_count.setText(currentPage+1+"/"+adapter.getCount());
            }
            @Override
            public void onPageSelected(int position) {
                // The adapter was built from arrayList, so page indexes match list indexes.
                toolbar_title.setText(arrayList.get(position).title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.btn_left){
                currentPage--;
                if(currentPage==0){
                    // GONE, unlike the INVISIBLE used elsewhere, also takes the button out of the
                    // layout. The scroll listener later sets it back to VISIBLE or INVISIBLE.
                    btn_left.setVisibility(View.GONE);
                }
                btn_right.setVisibility(View.VISIBLE);
                // Moving the pager fires the scroll listener, which refreshes the counter text.
                viewPager.setCurrentItem(currentPage);

        }else if(view.getId()==R.id.btn_right){
                currentPage++;
                if(currentPage==adapter.getCount()-1){
                    btn_right.setVisibility(View.GONE);
                }
                btn_left.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(currentPage);

        }
    }

}
