/*
 * Feeds a ViewPager one page per Contents row. instantiateItem inflates the page layout, fills in
 * its text, adds it to the container and returns the view itself as the page key. Because of that,
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 */
package com.lorbedex.lorbedex;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One page per row, in list order, showing the row's text.
 */
public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<Contents> arrayList;

    public ViewPagerAdapter(Context context, ArrayList<Contents> arrayList) {
        this.context=context;
        this.arrayList=arrayList;
    }
    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives no pages.
        return arrayList.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing false for attachToRoot returns the page view rather than the container, so it
        // can be added once below and returned as the key.
        View view=LayoutInflater.from(context).inflate(R.layout.page,container,false);
        ((TextView)view.findViewById(R.id.page_text)).setText(arrayList.get(position).text);
        container.addView(view);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
