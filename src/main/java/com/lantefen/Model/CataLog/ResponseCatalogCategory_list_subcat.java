/*
 * Holds one subcategory with an id, a title, a name and a list of items, and can be passed through
 * Java serialization or as an Android Parcel. The Parcel path covers the three strings only.
 * writeToParcel writes them in the order id, title, name, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.lantefen.Model.CataLog;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ResponseCatalogCategory_list_subcat implements
        Serializable, Parcelable {
    private List<ResponseCatalogCategory_list_subcat_items> _items;
    private String _subcat_id, _subcat_title, _subcat_name;

    /**
     * This is the only declared constructor, so the class has no no-argument constructor. The
     * reads must stay in the writeToParcel order, or values land in the wrong fields.
     */
    protected ResponseCatalogCategory_list_subcat(Parcel in) {
        _subcat_id = in.readString();
        _subcat_title = in.readString();
        _subcat_name = in.readString();
    }

    public static final Creator<ResponseCatalogCategory_list_subcat> CREATOR = new Creator<ResponseCatalogCategory_list_subcat>() {
        @Override
        public ResponseCatalogCategory_list_subcat createFromParcel(Parcel in) {
            return new ResponseCatalogCategory_list_subcat(in);
        }

        @Override
        public ResponseCatalogCategory_list_subcat[] newArray(int size) {
            return new ResponseCatalogCategory_list_subcat[size];
        }
    };

    public List<ResponseCatalogCategory_list_subcat_items> get_items() {
        return _items;
    }

    public void set_items(List<ResponseCatalogCategory_list_subcat_items> _items) {
        this._items = _items;
    }

    public String get_subcat_id() {
        return _subcat_id;
    }

    public void set_subcat_id(String _subcat_id) {
        this._subcat_id = _subcat_id;
    }

    public String get_subcat_title() {
        return _subcat_title;
    }

    public void set_subcat_title(String _subcat_title) {
        this._subcat_title = _subcat_title;
    }

    public String get_subcat_name() {
        return _subcat_name;
    }

    public void set_subcat_name(String _subcat_name) {
        this._subcat_name = _subcat_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * _items is not written here, so an object rebuilt from a Parcel has null _items.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_subcat_id);
        dest.writeString(_subcat_title);
        dest.writeString(_subcat_name);
    }
}
