package com.branevia.ipnewprotocol.activity;

import static org.junit.Assert.assertEquals;

import com.branevia.ipnewprotocol.AppTest;
import com.branevia.ipnewprotocol.cache.AppDataCache;

import org.junit.Test;

/** J3: logging in to the server. */
public class LoginActivityTest extends AppTest {

    @Test
    public void loginWithAddressAccountAndPasswordOpensMain() {
        login();
        assertEquals("127.0.0.1:51330", AppDataCache.getInstance().getString("hostIp"));
        assertEquals("admin", AppDataCache.getInstance().getString("saveAccount"));
    }
}
