/*
 * Supplies a ViewPager with one GalleryFragment per gallery entry, passing each fragment its index
 * and its GalleryPicMainGallery Parcelable under "brand". updateData replaces the list. Because
 * item ids shift by baseId and getItemPosition returns POSITION_NONE, every page is recreated from
 * the new list.
 */
package com.lantefen.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lantefen.Fragment.GalleryFragment;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMainGallery;

import java.util.List;

public class PagerAdapterSubCategory extends FragmentPagerAdapter {
    List<GalleryPicMainGallery> gallaryList;
    private long baseId = 0;

    public PagerAdapterSubCategory(FragmentManager fm, List<GalleryPicMainGallery> gallaryList) {
        super(fm);
        this.gallaryList = gallaryList;
    }

    @Override
    public Fragment getItem(int position) {
        // Created fragments are kept by FragmentPagerAdapter, so this runs once per position.
        // After updateData, new item ids make the pages get built again.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("brand", gallaryList.get(position));
        GalleryFragment lFragment = new GalleryFragment();
        lFragment.setArguments(bundle);
        return lFragment;
    }

    public void updateData(List<GalleryPicMainGallery> gallaryList) {
        // The old count is added before the list changes. The new ids therefore start past every
        // old one and never match a fragment tag stored for the previous list.
        baseId += getCount();
        this.gallaryList = gallaryList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop its current fragments on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return gallaryList.size();
    }
}
