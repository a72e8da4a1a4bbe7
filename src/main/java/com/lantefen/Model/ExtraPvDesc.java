package com.lantefen.Model;

/** One name/value line in the details of an ExtraPvDetail, like InvoiceDetailResponse. */
public class ExtraPvDesc {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
