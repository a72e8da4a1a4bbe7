package com.lantefen.Model;

/** One entry of search_data in GetDownloadSearch: a file the search matched. */
public class GetDownloadSearchSearch_data {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
