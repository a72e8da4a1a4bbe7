/*
 * Shows a download filter screen built from two serialized lists passed in the Intent, one of
 * filter categories and one of product categories. When product categories exist, a "Search By
 * Product" entry carrying the passed searchCount is appended to the category list. Clear all
 * resets the shared Constraints selection fields and every category, filter option and product
 * checkbox in both lists, then rebuilds the adapter. Apply hands the "key1" and "value1" extras,
 * the loader view and this activity to the adapter's hitApi.
 */
package com.lantefen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Adapter.DownloadFilterAdapter;
import com.lantefen.Model.SearchCat;
import com.lantefen.Model.SearchCatMain;
import com.lantefen.Utility.Constraints;

import java.util.ArrayList;
import java.util.List;

public class ActivityDownloadFilter extends AppCompatActivity {
    RecyclerView rv_filters;
    Context context = this;
    List<SearchCatMain> searchCatMains = new ArrayList<>();
    List<SearchCatMain> searchCatMains1 = new ArrayList<>();
    TextView tv_clear_all,close ;
    TextView tv_apply;
    RelativeLayout rl_LoaderSecondStepAddNew;
    DownloadFilterAdapter downloadFilterAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_filters);

        rv_filters = findViewById(R.id.rv_filters);
        tv_clear_all = findViewById(R.id.tv_clear_all);
        tv_apply = findViewById(R.id.tv_apply);
        rl_LoaderSecondStepAddNew = findViewById(R.id.rl_LoaderSecondStepAddNew);
        close = findViewById(R.id.close);

        rv_filters.setLayoutManager(new LinearLayoutManager(this));
        rv_filters.setNestedScrollingEnabled(false);

        // Both list extras must be present, since their sizes and elements are read without null
        // checks.
        searchCatMains = (List<SearchCatMain>)getIntent().getSerializableExtra("data_list");
        searchCatMains1 = (List<SearchCatMain>)getIntent().getSerializableExtra("search_by_product_list");
        final String key = getIntent().getStringExtra("key1");
        final String value = getIntent().getStringExtra("value1");
        // "searchCount" must be a decimal integer string; a missing or non-numeric value makes
        // parseInt throw.
        final int searchCount = Integer.parseInt(getIntent().getStringExtra("searchCount"));
        // The added entry's count is the searchCount extra, not a count taken from the product
        // list.
        if (searchCatMains1.size() > 0){
            SearchCatMain searchCatMain = new SearchCatMain();
            searchCatMain.setName("Search By Product");
            searchCatMain.setTotal_Count(searchCount);
            searchCatMains.add(searchCatMain);
        }
        // The shared selection count restarts at 0 each time the screen opens, before the adapter
        // is built.
        Constraints.totalCount = 0;
        downloadFilterAdapter = new DownloadFilterAdapter(context,searchCatMains,searchCatMains1);
        rv_filters.setAdapter(downloadFilterAdapter);

        tv_clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constraints.dataSearchFilters = "";
                Constraints.dataSearchProduct = "";
                Constraints.totalCount = 0;
                // Each category gets count 0 and isClick and checked "0"; every element of its
                // filter_data and products lists is cast to SearchCat and unchecked, and null
                // sublists are skipped.
                for (int i=0; i< searchCatMains.size();i++){
                    searchCatMains.get(i).setTotal_Count(0);
                    searchCatMains.get(i).setIsClick("0");
                    searchCatMains.get(i).setChecked("0");
                    if (searchCatMains.get(i).getFilter_data() != null){
                        for (int j=0; j< searchCatMains.get(i).getFilter_data().size();j++){
                            ((SearchCat) searchCatMains.get(i).getFilter_data().get(j)).setChecked("0");
                        }
                    }
                    if (searchCatMains.get(i).getProducts() != null){
                        for (int j=0; j< searchCatMains.get(i).getProducts().size();j++){
                            ((SearchCat) searchCatMains.get(i).getProducts().get(j)).setChecked("0");
                        }
                    }
                }
                // The product list gets the same reset as the category list.
                for (int i=0; i< searchCatMains1.size();i++){
                    searchCatMains1.get(i).setTotal_Count(0);
                    searchCatMains1.get(i).setIsClick("0");
                    searchCatMains1.get(i).setChecked("0");
                    if (searchCatMains1.get(i).getFilter_data() != null){
                        for (int j=0; j< searchCatMains1.get(i).getFilter_data().size();j++){
                            ((SearchCat) searchCatMains1.get(i).getFilter_data().get(j)).setChecked("0");
                        }
                    }
                    if (searchCatMains1.get(i).getProducts() != null){
                        for (int j=0; j< searchCatMains1.get(i).getProducts().size();j++){
                            ((SearchCat) searchCatMains1.get(i).getProducts().get(j)).setChecked("0");
                        }
                    }
                }
                // A new adapter is set rather than notifying the old one, so every row is rebound
                // from the reset models.
                downloadFilterAdapter = new DownloadFilterAdapter(context,searchCatMains,searchCatMains1);
                rv_filters.setAdapter(downloadFilterAdapter);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFilterAdapter.hitApi(key,value,rl_LoaderSecondStepAddNew,ActivityDownloadFilter.this);
            }
        });
    }
}
