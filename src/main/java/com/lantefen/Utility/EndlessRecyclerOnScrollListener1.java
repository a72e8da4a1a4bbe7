package com.lantefen.Utility;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list nears its end. The last seen item count lives in
 * Constraints.previousTotal1, not in a per-instance field.
 */
public abstract class EndlessRecyclerOnScrollListener1 extends RecyclerView.OnScrollListener
{
    private int mPreviousTotal = 0;
    private boolean mLoading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    boolean isFirstTime = true;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener1(LinearLayoutManager linearLayoutManager)
    {
        this.mLinearLayoutManager = linearLayoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // The first scroll callback only clears this flag. mLoading stays true until a later
        // scroll sees the item count grow.
        if (isFirstTime)
        {
            isFirstTime = false;
        }
        else
        {
            if (mLoading)
            {
                if (totalItemCount > Constraints.previousTotal1)
                {
                    mLoading = false;
                    Constraints.previousTotal1 = totalItemCount;
                }
            }
        }

        // End has been reached
        if (!mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
        {
            onLoadMore();

            mLoading = true;
        }
    }


    public abstract void onLoadMore();
}
