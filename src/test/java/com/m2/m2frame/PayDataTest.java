/*
 * Tests GlobalFuntion's two pay-data requests against PayDataServer, which listens on the port of
 * the manifest's pay-data URL, and then checks what both requests answer when nothing listens
 * there.
 */
package com.m2.m2frame;

import static org.junit.Assert.*;

import com.m2.sdk.ChannelAndroid;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import paydata.PayDataServer;

@RunWith(RobolectricTestRunner.class)
public class PayDataTest {
    @Test
    public void ordersComeFromThePayDataServerInTheManifest() throws Exception {
        Game.launch();
        // The server takes its port from ChannelAndroid.getPaydataUrl, so the requests reach it.
        // The finally block stops it so that later tests find nothing listening.
        HttpServer server = PayDataServer.start(new URL(ChannelAndroid.getPaydataUrl).getPort());
        try {
            // The item value carries quotes, to check that they arrive unchanged in the order that
            // comes back.
            JSONObject order = new JSONObject(GlobalFuntion.getPayData(new JSONObject("{\"item\":\"gem \\\"x\\\"\",\"count\":3}")));
            assertEquals("gem \"x\"", order.getString("item"));
            assertEquals(3, order.getInt("count"));
            // No orderid was sent with getPayData, so the server assigned one.
            assertFalse(order.getString("orderid").isEmpty());
            JSONObject fields = new JSONObject("{\"orderid\":\"o-9\",\"subject\":\"gems\",\"money\":\"6\",\"body\":\"b\",\"params\":\"p\"}");
            JSONObject newOrder = new JSONObject(GlobalFuntion.getPayDataNew(fields));
            assertEquals("o-9", newOrder.getString("orderid"));
            assertEquals("6", newOrder.getString("money"));
            // platform is not among the given fields, so it must come from the request that
            // GlobalFuntion builds.
            assertEquals("1", newOrder.getString("platform"));
            fields.remove("money");
            // Without money, the new request is refused with ret 2, and getPayDataNew returns that
            // answer as it came.
            assertEquals("{\"ret\":2,\"msg\":\"missing money\"}", GlobalFuntion.getPayDataNew(fields));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withNoServerBothAnswerEmptyAndShowAToast() throws Exception {
        Game.launch();
        assertEquals("{}", GlobalFuntion.getPayData(new JSONObject("{\"item\":\"gem\"}")));
        assertEquals("{}", GlobalFuntion.getPayDataNew(new JSONObject()));
        // One toast is shown for each failed request.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("网络信号弱，获取数据失败，请更换网络！", ShadowToast.getTextOfLatestToast());
    }
}
