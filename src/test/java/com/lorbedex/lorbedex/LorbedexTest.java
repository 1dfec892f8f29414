/*
 * Robolectric tests that check the database queries, the launcher list and DataActivity paging
 * against a four-row table whose titles are listed in table order. Before each test,
 * DatabaseAccess's static instance is cleared by reflection, so getInstance builds a new accessor.
 * start builds DataActivity from an intent and settles it. assertPage then checks the current
 * item, the visible page's text, the counter and which arrows show.
 */
package com.lorbedex.lorbedex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LorbedexTest {
    /**
     * These are the expected titles in table order, and their index plus one is each row's id.
     */
    static final String[] TITLES={"Drink enough water","Wash your hands","Walk every day","Sleep well"};
    static final int N=TITLES.length;
    Application app=RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // Each test has its own files: drop the DatabaseAccess of the test before.
        Field instance=DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null,null);
    }

    @Test
    public void dataAndTitlesComeInTableOrder() {
        DatabaseAccess access=DatabaseAccess.getInstance(app);
        access.open();
        ArrayList<Contents> data=access.getData(), titles=access.getTitle();
        access.close();
        assertEquals(N,data.size());
        assertEquals(N,titles.size());
        for(int i=0;i<N;i++){
            // Ids are expected to be 1-based and consecutive, so the second row, "Wash your
            // hands", has id 2.
            assertEquals(i+1,data.get(i).id);
            assertEquals(TITLES[i],data.get(i).title);
            assertEquals(TITLES[i],titles.get(i).title);
            // getTitle rows must carry the same img as the full rows at the same index.
            assertEquals(data.get(i).img,titles.get(i).img);
        }
        assertTrue(data.get(1).text.startsWith("Wash your hands with soap"));
    }

    @Test
    public void emptyTableGivesEmptyLists() {
        // Empties the table through a separate helper connection, which is closed before the
        // accessor opens it.
        SQLiteDatabase db=new DatabaseOpenHelper(app).getWritableDatabase();
        db.delete(DatabaseAccess.TABLE_NAME,null,null);
        db.close();
        DatabaseAccess access=DatabaseAccess.getInstance(app);
        access.open();
        assertTrue(access.getData().isEmpty());
        assertTrue(access.getTitle().isEmpty());
    }

    DataActivity start(Intent intent) {
        // setup drives the activity through create, start and resume; settled then lets any
        // pending page scroll finish.
        return settled(Robolectric.buildActivity(DataActivity.class,intent).setup().get());
    }

    DataActivity start(int position) {
        // The title "t" differs from every row title, so the tests can tell the intent's title
        // apart from one set by a page change.
        return start(new Intent(app,DataActivity.class).putExtra("position",position).putExtra("title","t"));
    }

    static DataActivity settled(DataActivity activity) {
        // No frames are drawn here: idle past a smooth scroll's end, then draw as its frames would.
        Canvas canvas=new Canvas(Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888));
        // The idle-and-draw step runs twice, so work posted during the first draw also gets run
        // and drawn.
        for(int frame=0;frame<2;frame++){
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            activity.getWindow().getDecorView().draw(canvas);
        }
        return activity;
    }

    static void assertPage(DataActivity activity, int page) {
        assertEquals(page,activity.viewPager.getCurrentItem());
        View shown=null;
        for(int c=0;c<activity.viewPager.getChildCount();c++){
            // The visible page is the child whose left edge equals the pager's scroll offset; once
            // settled, it is the one on screen.
            if(activity.viewPager.getChildAt(c).getLeft()==activity.viewPager.getScrollX()) shown=activity.viewPager.getChildAt(c);
        }
        assertEquals(activity.arrayList.get(page).text,((TextView)shown.findViewById(R.id.page_text)).getText().toString());
        // The counter is 1-based: page 1 of 4 shows "2/4".
        assertEquals((page+1)+"/"+N,((TextView)activity.findViewById(R.id.page_cnt)).getText().toString());
        // The left arrow shows only when the page is not the first, and the right arrow only when
        // it is not the last.
        assertEquals(page>0,activity.btn_left.getVisibility()==View.VISIBLE);
        assertEquals(page<N-1,activity.btn_right.getVisibility()==View.VISIBLE);
    }

    @Test
    public void opensOnTheGivenPageWithTheGivenTitle() {
        DataActivity activity=start(1);
        assertEquals("t",activity.toolbar_title.getText().toString());
        assertPage(activity,1);
        assertPage(start(0),0);
        assertPage(start(N-1),N-1);
    }

    @Test
    public void buttonsMoveOnePage() {
        DataActivity activity=start(0);
        // Starting on page 0, N-1 right clicks reach the last page, and one left click then
        // returns to N-2.
        for(int page=1;page<N;page++){
            activity.btn_right.performClick();
            assertPage(settled(activity),page);
        }
        activity.btn_left.performClick();
        assertPage(settled(activity),N-2);
    }

    @Test
    public void pageChangeShowsThatRowsTitle() {
        DataActivity activity=start(0);
        activity.viewPager.setCurrentItem(2);
        // After settling, the toolbar shows the new row's title instead of the intent's "t".
        assertEquals(TITLES[2],settled(activity).toolbar_title.getText().toString());
    }

    @Test
    public void launcherListsEveryTitleInTableOrder() {
        ListView list=Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list);
        assertEquals(N,list.getCount());
        // The list items are the title strings themselves, because MainActivity's adapter holds
        // Strings.
        for(int i=0;i<N;i++) assertEquals(TITLES[i],list.getItemAtPosition(i));
    }

    @Test
    public void tappingATitleOpensItsPage() {
        MainActivity main=Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf((ListView)main.findViewById(R.id.list)).performItemClick(2);
        // The intent that MainActivity sent is used to build DataActivity, so its extras are
        // tested as sent.
        DataActivity activity=start(shadowOf(main).getNextStartedActivity());
        assertEquals(TITLES[2],activity.toolbar_title.getText().toString());
        // The tapped index 2 becomes the opening page.
        assertPage(activity,2);
    }
}
