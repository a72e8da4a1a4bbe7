package com.lantefen.Http;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Signs a request: the signature is a SHA-256 over the form parameters in their map order and
 * the request time (HttpConstant.TimeStamp), sent as the X-HASH header.
 */
public class AuthenticationClass {

    /** Callers hand in their screen or context; the signature needs nothing from it. */
    public AuthenticationClass(Context context) {
    }

    /**
     * Sets HttpConstant.Signature from the map's entries, in their order, and HttpConstant.TimeStamp.
     * The caller sets TimeStamp first; where it is empty, the current time is used.
     */
    public void testApiCall(Map<?, ?> params) {
        if (HttpConstant.TimeStamp == null || HttpConstant.TimeStamp.isEmpty()) {
            HttpConstant.TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append(HttpConstant.TimeStamp);
        HttpConstant.Signature = sha256(text.toString());
    }

    private static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
