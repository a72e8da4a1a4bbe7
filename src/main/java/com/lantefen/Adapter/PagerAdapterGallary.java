/*
 * Supplies a ViewPager with one ActivitySubCatFragment per subcategory, passing each fragment its
 * index and its subcategory Parcelable as arguments. updateData swaps in a new list. getItemId is
 * offset by baseId and getItemPosition returns POSITION_NONE, so after an update every page is
 * dropped and built again from the new list.
 */
package com.lantefen.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lantefen.Fragment.ActivitySubCatFragment;
import com.lantefen.Model.CataLog.ResponseCatalogCategory_list_subcat;

import java.util.List;

public class PagerAdapterGallary extends FragmentPagerAdapter {
    List<ResponseCatalogCategory_list_subcat> gallaryList;
    /**
     * Offset added to every item id, raised by the old page count on each update. For example, 3
     * pages use ids 0–2; after an update to 5 items the ids run 3–7.
     */
    private long baseId = 0;

    public PagerAdapterGallary(FragmentManager fm, List<ResponseCatalogCategory_list_subcat> gallaryList) {
        super(fm);
        this.gallaryList = gallaryList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps created fragments, so getItem runs only for a position that
        // has no fragment yet. updateData moves item ids on, so pages are rebuilt with new arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("brand", gallaryList.get(position));
        ActivitySubCatFragment lFragment = new ActivitySubCatFragment();
        lFragment.setArguments(bundle);
        return lFragment;
    }

    public void updateData(List<ResponseCatalogCategory_list_subcat> gallaryList) {
        baseId += getCount();
        this.gallaryList = gallaryList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gallaryList.size();
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager remove every current page on notifyDataSetChanged and
        // request it again.
        return POSITION_NONE;
    }
}
