package com.lantefen.CustomQrCodeScanner;

/**
 * The text a scan read, or null when nothing was read.
 */
public class IntentResult {

    private final String contents;

    IntentResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
