/*
 * Holds one named entry with click, checked and color state strings, a checked count, an integer
 * total, and two separate SearchCat lists, products and filter_data. Because it implements
 * Serializable, Java serialization of an instance also needs the lists it holds and their
 * SearchCat elements to be serializable.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class SearchCatMain implements Serializable {

    String isClick;


    String name;
    String checked;
    /**
     * isColor starts at "0" while the other strings start as null, so a new object always has a
     * non-null color flag.
     */
    String isColor = "0";
    String checked_count;

    List<SearchCat> filter_data;
    /**
     * total_Count is an int that reads 0 until set. It is separate from checked_count, which is a
     * string.
     */
    int total_Count;

    public List<SearchCat> getProducts() {
        return products;
    }

    public void setProducts(List<SearchCat> products) {
        this.products = products;
    }

    List<SearchCat> products;



    public String getChecked_count() {
        return checked_count;
    }

    public void setChecked_count(String checked_count) {
        this.checked_count = checked_count;
    }
    public int getTotal_Count() {
        return total_Count;
    }

    public void setTotal_Count(int total_Count) {
        this.total_Count = total_Count;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getIsColor() {
        return isColor;
    }

    public void setIsColor(String isColor) {
        this.isColor = isColor;
    }

    public List<SearchCat> getFilter_data() {
        return filter_data;
    }

    public void setFilter_data(List<SearchCat> filter_data) {
        this.filter_data = filter_data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
