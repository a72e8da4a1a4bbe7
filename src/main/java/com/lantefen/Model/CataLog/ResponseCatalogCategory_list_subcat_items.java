/*
 * Holds one subcategory item, identified only by its _item_id string, and is serialized along with
 * the subcategory list that holds it.
 */
package com.lantefen.Model.CataLog;

import java.io.Serializable;

public class ResponseCatalogCategory_list_subcat_items implements Serializable {
    private String _item_id;

    public String get_item_id() {
        return _item_id;
    }

    public void set_item_id(String _item_id) {
        this._item_id = _item_id;
    }

}
