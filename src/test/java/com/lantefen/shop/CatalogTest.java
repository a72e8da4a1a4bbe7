package com.lantefen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantefen.ActivityCatalogMain;
import com.lantefen.ActivityCheckout;
import com.lantefen.ActivitySubCatalogMain;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.Model.CataLog.ResponseCatalogCategory_list;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Utility.Prefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    static final String CATEGORY = "{'_cat_id':'7','_cat_name':'Wellness','_cat_title':'Feel good','_cat_image':'','_have_subcat':'1',"
            + "'_subcat':[{'_subcat_id':'70','_subcat_name':'Teas','_items':[{'_item_id':'P1'}]}]}";
    static final String PRODUCT = "{'_pro_id':'P1','_pro_name':'Green tea','_pro_fdp':'120','_pro_fmrp':'150','_currency':'Rs',"
            + "'_pro_quantity':'100 g','_pro_url':'','image':''}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        Shop.login();
    }

    @Test
    public void listsCategoriesAndKeepsProductsAndOffers() {
        TestServer.reply("catalog_category", "{'success':'1','category_list':[" + CATEGORY + "],'products':[" + PRODUCT + "],"
                + "'offers':[{'_offer_id':'O1','_qty':'0'}]}");
        ActivityCatalogMain activity = Robolectric.buildActivity(ActivityCatalogMain.class).setup().get();
        TestServer.Request request = TestServer.await("catalog_category");
        assertEquals("M100", request.fields.get("_userid"));
        assertEquals("tok", request.headers.get("_logintocken"));
        assertFalse(request.headers.get("x-hash").isEmpty());

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        View row = Shop.row(list, 0);
        assertEquals("Wellness", Shop.text(row, R.id.tv_title1));
        assertEquals("Feel good", Shop.text(row, R.id.tv_title));
        Prefs prefs = new Prefs();
        assertEquals("Green tea", prefs.getProductList(activity, "ProductList").get(0).get_pro_name());
        assertEquals("O1", prefs.getOfferList(activity, "OfferList").get(0).get_offer_id());

        row.findViewById(R.id.image_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySubCatalogMain.class.getName(), next.getComponent().getClassName());
        assertEquals("Wellness", ((ResponseCatalogCategory_list) next.getSerializableExtra("list_data")).get_cat_name());

        activity.findViewById(R.id.ll_cart_tab).performClick();
        assertEquals(ActivityCheckout.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedCatalogReplyKeepsNothing() {
        TestServer.reply("catalog_category", "{'success':'0','response_msg':'Catalog closed','category_list':[" + CATEGORY + "],'products':[" + PRODUCT + "]}");
        ActivityCatalogMain activity = Robolectric.buildActivity(ActivityCatalogMain.class).setup().get();
        TestServer.await("catalog_category");
        assertNull(((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter());
        assertNull(new Prefs().getProductList(activity, "ProductList"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom_tab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlLoaderFeedback).getVisibility());
    }

    @Test
    public void addsProductWithChosenQuantityToCart() {
        new Prefs().setProductList("ProductList", new Gson().<List<ResponseCatalogProducts>>fromJson(
                "[" + PRODUCT.replace('\'', '"') + "]", new TypeToken<List<ResponseCatalogProducts>>() {}.getType()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySubCatalogMain.class);
        intent.putExtra("list_data", new Gson().fromJson(CATEGORY.replace('\'', '"'), ResponseCatalogCategory_list.class));
        ActivitySubCatalogMain activity = Robolectric.buildActivity(ActivitySubCatalogMain.class, intent).setup().get();
        Shop.settle();
        assertEquals("Wellness", Shop.text(activity.getWindow().getDecorView(), R.id.txt));

        RecyclerView grid = activity.findViewById(R.id.rv_product_representation);
        
        View card = Shop.row(grid, 0);
        assertEquals("Green tea", Shop.text(card, R.id.title));
        card.findViewById(R.id.btn_add_to_cart).performClick();
        Dialog dialog = Shop.dialog();
        assertEquals("0", Shop.text(dialog.getWindow().getDecorView(), R.id.quan_value));
        dialog.findViewById(R.id.plus).performClick();
        dialog.findViewById(R.id.plus).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();

        List<ResponseCatalogProducts> cart = new Prefs().getCartList(activity, "cartListData");
        assertEquals(1, cart.size());
        assertEquals("P1", cart.get(0).get_pro_id());
        assertEquals("2", cart.get(0).getCart_quantity());
        assertEquals("2", Shop.text(activity.getWindow().getDecorView(), R.id.count));
        assertTrue(activity.findViewById(R.id.notification).getVisibility() == View.VISIBLE);
    }
}
