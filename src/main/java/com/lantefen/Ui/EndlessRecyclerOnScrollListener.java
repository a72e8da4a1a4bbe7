package com.lantefen.Ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lantefen.Utility.Constraints;

/**
 * Reports the first visible position on every scroll (onCount) and calls onLoadMore when the list
 * nears its end. The last seen item count lives in Constraints.previousTotal, which a screen resets
 * when it loads a first page.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean loading = true;
    private int visibleThreshold = 5;
    private LinearLayoutManager linearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        onCount(firstVisibleItem);
        if (loading && totalItemCount > Constraints.previousTotal) {
            loading = false;
            Constraints.previousTotal = totalItemCount;
        }
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }
    }

    public abstract void onLoadMore();

    public abstract void onCount(int count);
}
