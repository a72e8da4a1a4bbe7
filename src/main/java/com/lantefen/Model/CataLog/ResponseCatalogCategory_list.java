/*
 * Holds one catalog category: id, name, title, image and a have-subcat flag as strings, plus its
 * list of subcategories.
 */
package com.lantefen.Model.CataLog;

import java.io.Serializable;
import java.util.List;

public class ResponseCatalogCategory_list implements Serializable {
    /**
     * Serializing a category also serializes this subcategory list, whose element type implements
     * Serializable.
     */
    private List<ResponseCatalogCategory_list_subcat> _subcat;
    /**
     * _have_subcat is a string, not a boolean. Nothing here ties it to whether _subcat is null or
     * empty, because the two are set independently.
     */
    private String _cat_image, _cat_name, _have_subcat, _cat_title, _cat_id;

    public List<ResponseCatalogCategory_list_subcat> get_subcat() {
        return _subcat;
    }

    public void set_subcat(List<ResponseCatalogCategory_list_subcat> _subcat) {
        this._subcat = _subcat;
    }

    public String get_cat_image() {
        return _cat_image;
    }

    public void set_cat_image(String _cat_image) {
        this._cat_image = _cat_image;
    }

    public String get_cat_name() {
        return _cat_name;
    }

    public void set_cat_name(String _cat_name) {
        this._cat_name = _cat_name;
    }

    public String get_have_subcat() {
        return _have_subcat;
    }

    public void set_have_subcat(String _have_subcat) {
        this._have_subcat = _have_subcat;
    }

    public String get_cat_title() {
        return _cat_title;
    }

    public void set_cat_title(String _cat_title) {
        this._cat_title = _cat_title;
    }

    public String get_cat_id() {
        return _cat_id;
    }

    public void set_cat_id(String _cat_id) {
        this._cat_id = _cat_id;
    }

}
