package com.lantefen.Http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.LinkedHashMap;

import org.junit.Test;

public class AuthenticationClassTest {

    private static String sign(String time, String... keysAndValues) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        HttpConstant.TimeStamp = time;
        new AuthenticationClass(null).testApiCall(map);
        return HttpConstant.Signature;
    }

    @Test
    public void signatureFollowsParametersOrderAndTime() {
        String base = sign("1700000000", "_username", "M1001", "_password", "secret");
        assertEquals(64, base.length());
        assertEquals(base, sign("1700000000", "_username", "M1001", "_password", "secret"));
        assertNotEquals(base, sign("1700000000", "_username", "M1001", "_password", "other"));
        assertNotEquals(base, sign("1700000000", "_password", "secret", "_username", "M1001"));
        assertNotEquals(base, sign("1700000001", "_username", "M1001", "_password", "secret"));
    }
}
