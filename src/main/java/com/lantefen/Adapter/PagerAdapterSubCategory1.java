/*
 * Supplies a ViewPager with one GalleryFragment1 per offer, passing each fragment its index and
 * its Offers Parcelable under "brand". getItemId and getItemPosition keep FragmentPagerAdapter's
 * defaults, so pages are keyed by position. After updateData changes the list, fragments already
 * made for existing positions are kept, and getItem runs only for positions that have none.
 */
package com.lantefen.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lantefen.Fragment.GalleryFragment1;
import com.lantefen.Model.Dashboard.Offers;

import java.util.List;

public class PagerAdapterSubCategory1 extends FragmentPagerAdapter {
    List<Offers> gallaryList;

    public PagerAdapterSubCategory1(FragmentManager fm, List<Offers> gallaryList) {
        super(fm);
        this.gallaryList = gallaryList;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("brand", gallaryList.get(position));
        GalleryFragment1 lFragment = new GalleryFragment1();
        lFragment.setArguments(bundle);
        return lFragment;
    }

    public void updateData(List<Offers> gallaryList) {
        // Swaps the list and notifies the pager, so getCount follows the new size.
        this.gallaryList = gallaryList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gallaryList.size();
    }
}
