/*
 * Shows the products of one catalog subcategory in a two-column grid. The host activity is
 * captured in onAttach before the view is built. Once the view exists, onViewCreated reads the
 * subcategory passed under the "brand" argument and calls setData. setData matches the
 * subcategory's item ids against the product list cached in Prefs and hands the matches to the
 * adapter.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lantefen.Adapter.AdapterSubCatalogMainList;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.CataLog.ResponseCatalogCategory_list_subcat;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.R;
import com.lantefen.Utility.Prefs;

import java.util.ArrayList;
import java.util.List;

public class ActivitySubCatFragment extends Fragment {
    List<ResponseCatalogProducts> mainProductList = new ArrayList<>();
    Prefs prefs;
    AppCompatActivity appCompatActivity;
    Context context;
    View view;
    ResponseCatalogCategory_list_subcat ResponseCatalogCat;
    RecyclerView rv_list_pin;
    RelativeLayout rl_loader_vedio;
    private LanteFenApis lanteFenApis;
    public ActivitySubCatFragment() {
        // Prefs is created per instance and later used by setData to read the cached product list.
        prefs = new Prefs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_subcat, container, false);
        rl_loader_vedio = (RelativeLayout) view.findViewById(R.id.rl_loader_vedio);
        rv_list_pin=(RecyclerView)view.findViewById(R.id.rv_product_representation);
        // appCompatActivity is set by onAttach(Activity), which runs before onCreateView, so the
        // grid's context is available here.
        rv_list_pin.setLayoutManager(new GridLayoutManager(appCompatActivity,2));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle; without a "brand" entry the grid stays empty.
        if (getArguments().getParcelable("brand") != null) {
            ResponseCatalogCat = getArguments().getParcelable("brand");
            setData();
        }
    }

    /**
     * Matching is a nested loop, so products follow the order of the subcategory's items: items
     * [A, B] against products [b, c, a] yield [a, b]. A product is added once for every item id
     * that matches it, so duplicate item ids repeat it.
     */
    public void setData(){
        // Clearing first keeps a repeated call from appending to the previous result.
        if (mainProductList.size() > 0) {
            mainProductList.clear();
        }
        List<ResponseCatalogProducts> productList = prefs.getProductList(context, "ProductList");

        for (int i = 0; i < ResponseCatalogCat.get_items().size(); i++) {
            for(int k=0;k<productList.size();k++) {
                if (ResponseCatalogCat.get_items().get(i).get_item_id().equalsIgnoreCase(productList.get(k).get_pro_id())) {
                    mainProductList.add(productList.get(k));
                }
            }
        }
        // The adapter is attached only when at least one product matched; otherwise the grid keeps
        // whatever adapter it had, or none.
        if(mainProductList.size()>0){
            AdapterSubCatalogMainList adapterSubCatalogMainList = new AdapterSubCatalogMainList(context,mainProductList,appCompatActivity,this);
            rv_list_pin.setAdapter(adapterSubCatalogMainList);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }
}
