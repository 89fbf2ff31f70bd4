/*
 * Turns a live TV page URL into a stream address. executeTask reads "command" and "url" from the
 * request JSON and passes the page's live id to parseSohu. That method fetches the player JSON and
 * extracts the "hls" value with a regex. The result, or "error", goes back into the same object as
 * playUrl.
 */
package com.alvilin.plugincenter.parsers.plugins.tvplugins;

import android.content.Context;
import android.text.TextUtils;

import com.alvilin.plugincenter.parsers.AbstractParser;

import org.json.JSONObject;

public class SohuParser extends AbstractParser {
    private static final String SOHU = "sohu";

    public SohuParser(Context context) {
        super(context);
    }

    private String parseSohu(String url) {
        String realUrl = null;
        try {
            String source = requestHttpGet("http://live.tv.sohu.com/live/player_json.jhtml?lid="
                    + url + "&type=1&callback=liveCall141803", null);
            // Element 1 of the reFind result is taken as the stream URL; any exception here leaves
            // realUrl null.
            realUrl = reFind("\"hls\":\"([^\"]+)", source)[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realUrl;
    }

    @Override
    public JSONObject executeTask(JSONObject info) {
        try {
            String realUrl = null;
            String request = info.optString("command");
            if ("parse_tv".equals(request)) {
                // the live id is the sixth "/"-separated segment of the page url
                String[] segments = info.optString("url").split("/");
                // A URL with fewer than six segments throws here and is caught below, so playUrl
                // stays unset rather than "error".
                String sohuId = segments[5];
                realUrl = parseSohu(sohuId);
                if (!TextUtils.isEmpty(realUrl)) {
                    info.put("playUrl", realUrl);
                } else {
                    info.put("playUrl", "error");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The input object is returned even for other commands, unchanged.
        return info;
    }

}
