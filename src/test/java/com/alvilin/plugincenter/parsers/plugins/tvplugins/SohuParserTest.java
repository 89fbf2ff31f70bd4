/*
 * Starts a local Python stub on port 8089 as HTTP proxy and checks SohuParser's playUrl for a
 * numeric room, a non-numeric room and a URL with no room.
 */
package com.alvilin.plugincenter.parsers.plugins.tvplugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;

public class SohuParserTest {
    private JSONObject parse(String url) throws Exception {
        return new SohuParser(null).executeTask(
                new JSONObject().put("command", "parse_tv").put("url", url));
    }

    @Test
    public void parseTvAddsPlayUrl() throws Exception {
        Process stub = new ProcessBuilder("python3", "stubs/sohu_live.py", "8089").start();
        try {
            // Blocks until the stub prints something, so no request is sent before it has started.
            stub.getInputStream().read();
            // These standard JVM properties route plain HTTP connections through the stub instead
            // of the real host.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "8089");
            assertEquals("http://live.tv.sohu.com/hls/301.m3u8",
                    parse("http://tv.sohu.com/live/room/301").getString("playUrl"));
            assertEquals("error", parse("http://tv.sohu.com/live/room/abc").getString("playUrl"));
            assertFalse(parse("http://tv.sohu.com/live").has("playUrl"));
        } finally {
            stub.destroy();
        }
    }
}
