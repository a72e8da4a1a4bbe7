package com.lantefen.Model;

/** Header row of the navigation drawer: its text and its drawable resource id. */
public class ExpandableMenuModel {
    private String iconName;
    private int iconImg;

    public ExpandableMenuModel(String iconName, int iconImg) {
        this.iconName = iconName;
        this.iconImg = iconImg;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconImg() {
        return iconImg;
    }
}
