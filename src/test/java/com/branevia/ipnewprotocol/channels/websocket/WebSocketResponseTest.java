package com.branevia.ipnewprotocol.channels.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.branevia.ipnewprotocol.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's messages reach the app's screens as EventBus events. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketResponseTest {
    private LoginEvent received;

    @Subscribe
    public void onLogin(LoginEvent event) {
        received = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void loginReplyBecomesLoginEventWithResultAndData() {
        EventBus.getDefault().register(this);
        WebSocketResponse.Companion.responseDistribute(
                "{\"company\":\"BL\",\"actioncode\":\"ls2c_user_login\",\"result\":200,"
                        + "\"data\":{\"Token\":\"t1\",\"UserID\":3}}");
        assertNotNull(received);
        assertEquals(200, received.getMResult());
        assertEquals("{\"Token\":\"t1\",\"UserID\":3}", received.getMPara());
    }
}
