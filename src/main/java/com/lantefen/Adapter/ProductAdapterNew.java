/*
 * The constructor takes a context, layout id and product list and keeps none of them.
 */
package com.lantefen.Adapter;

import android.content.Context;

import com.lantefen.Model.ProductResponse;

import java.util.ArrayList;

public class ProductAdapterNew  {
    public ProductAdapterNew(Context applicationContext, int spinner_item, ArrayList<ProductResponse> data) {
    }

}
