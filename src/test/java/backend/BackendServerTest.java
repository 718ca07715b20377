package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules of the backend stand-in that the app's jobs rest on. */
public class BackendServerTest {
    private BackendServer server;
    private String cookie;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            String setCookie = c.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                cookie = setCookie.split(";")[0];
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Sends a code and reads it from the server's log, as a user reads the SMS. */
    private String sendCode(String mobile) throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals("success", call("/user/mobile/send_code/v2/", "mobile=" + mobile + "&type=24").get("message").getAsString());
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS to " + mobile + ": .* (\\d{4})").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        return m.group(1);
    }

    private void signIn() throws IOException {
        String code = sendCode("13800000001");
        assertEquals("success", call("/user/mobile/quick_login/", "mobile=13800000001&code=" + code).get("message").getAsString());
    }

    @Test
    public void signInNeedsTheCodePrintedAsSms() throws IOException {
        assertEquals(Store.ERR_NOT_LOGIN, call("/learning/coreuser/v1/user_info/", null).get("err_no").getAsInt());
        String code = sendCode("13800000001");
        JsonObject wrong = call("/user/mobile/quick_login/", "mobile=13800000001&code=" + (code.equals("0000") ? "1111" : "0000"));
        assertEquals(1202, wrong.getAsJsonObject("data").get("error_code").getAsInt());
        JsonObject login = call("/user/mobile/quick_login/", "mobile=13800000001&code=" + code);
        assertEquals("success", login.get("message").getAsString());
        String session = login.getAsJsonObject("data").get("session_key").getAsString();
        assertTrue(cookie.endsWith("=" + session));
        JsonObject user = call("/learning/coreuser/v1/user_info/", null).getAsJsonObject("data").getAsJsonObject("user_info");
        assertEquals(login.getAsJsonObject("data").get("user_id").getAsLong(), user.get("id").getAsLong());
        // The code is used up, and signing out ends the session.
        assertEquals("error", call("/user/mobile/quick_login/", "mobile=13800000001&code=" + code).get("message").getAsString());
        call("/2/user/logout/", null);
        cookie = "sessionid=" + session;
        assertEquals(Store.ERR_NOT_LOGIN, call("/learning/coreuser/v1/user_info/", null).get("err_no").getAsInt());
    }

    @Test
    public void paidItemsAnswerUnpaidAndFreeOnesEnrol() throws IOException {
        signIn();
        // 6002 costs 99 (69 on discount), whatever pay way the app names.
        for (String payWay : new String[]{"0", "1", "2"}) {
            assertEquals(Store.ERR_UNPAID, call("/learning/trade/v1/purchase/", "goods_id=7002&pay_way=" + payWay).get("err_no").getAsInt());
        }
        assertEquals(Store.ERR_UNPAID, call("/learning/account/v1/vip_borrow/", "goods_id=7002").get("err_no").getAsInt());
        assertEquals(Store.ERR_UNPAID, call("/learning/content/v1/play/?item_id=8012&resource_id=r8012&resource_type=1", null).get("err_no").getAsInt());
        assertEquals(0, call("/learning/content/v1/play/?item_id=8011&resource_id=r8011&resource_type=1", null).get("err_no").getAsInt());
        // 6001 is free: enrolling opens its items that are not free on their own.
        assertEquals(Store.ERR_UNPAID, call("/learning/content/v1/play/?item_id=8003&resource_id=r8003&resource_type=1", null).get("err_no").getAsInt());
        assertEquals(0, call("/learning/trade/v1/purchase/", "goods_id=7001&pay_way=0").get("err_no").getAsInt());
        assertEquals(4, call("/learning/content/v1/content_info/?content_id=6001", null).getAsJsonObject("data").get("user_perm_type").getAsInt());
        assertEquals(0, call("/learning/content/v1/play/?item_id=8003&resource_id=r8003&resource_type=1", null).get("err_no").getAsInt());
        JsonArray bought = call("/learning/account/v2/purchase_list/?max_time=0&get_num=12", null)
                .getAsJsonObject("data").getAsJsonArray("purchase_list");
        assertEquals(1, bought.size());
        assertEquals("6001", bought.get(0).getAsJsonObject().get("content_id").getAsString());
    }

    @Test
    public void listsPageByTheirCursor() throws IOException {
        // Course items oldest first, two at a time: the end carries no cursor.
        Set<String> seen = new HashSet<>();
        String cursor = "0";
        JsonObject page;
        do {
            page = call("/learning/content/v1/get_item_list/?content_id=6001&order_type=0&count=3&max_behot_time=" + cursor, null)
                    .getAsJsonObject("data");
            for (Object item : page.getAsJsonArray("item")) {
                assertTrue(seen.add(((JsonObject) item).get("item_id").getAsString()));
            }
            cursor = page.has("last_behot_time") ? page.get("last_behot_time").getAsString() : null;
        } while (cursor != null);
        assertEquals(4, seen.size());
        // The home feed by min_behot_time, until has_more is false.
        int cells = 0;
        long min = 0;
        for (boolean more = true; more; ) {
            JsonObject feed = call("/learning/content/v1/recommend/?min_behot_time=" + min, null).getAsJsonObject("data");
            cells += feed.getAsJsonArray("cell_list").size();
            assertTrue(feed.get("last_behot_time").getAsLong() < min || min == 0);
            min = feed.get("last_behot_time").getAsLong();
            more = feed.get("has_more").getAsBoolean();
        }
        assertTrue(cells > 5);
        // Comments by offset, with a new one first.
        signIn();
        assertNotNull(call("/learning/comment/v1/post_comment/", "content_id=6001&text=new&score=0").getAsJsonObject("data").get("id"));
        JsonObject first = call("/learning/comment/v1/get_comments/?content_id=6001&offset=0&count=1", null).getAsJsonObject("data");
        assertEquals("new", first.getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
        assertTrue(first.get("has_more").getAsBoolean());
        JsonObject second = call("/learning/comment/v1/get_comments/?content_id=6001&offset=" + first.get("offset").getAsInt() + "&count=1", null)
                .getAsJsonObject("data");
        assertEquals("3001", second.getAsJsonArray("comments").get(0).getAsJsonObject().get("id").getAsString());
        assertFalse(second.get("has_more").getAsBoolean());
    }
}
