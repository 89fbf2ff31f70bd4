/*
 * Base for parsers that turn a JSON task into a JSON result; subclasses implement executeTask and
 * can use helpers that fetch a URL body as UTF-8 text and pull regex groups from it.
 */
package com.alvilin.plugincenter.parsers;

import android.content.Context;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractParser {
    protected Context mContext;

    public AbstractParser(Context context) {
        mContext = context;
    }

    public abstract JSONObject executeTask(JSONObject info);

    protected String requestHttpGet(String url, Map<String, String> headers) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        if (headers != null) {
            headers.forEach(connection::setRequestProperty);
        }
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }

    protected String[] reFind(String regex, String source) {
        Matcher matcher = Pattern.compile(regex).matcher(source);
        // No match gives an empty array; otherwise index 0 is the whole match and index i is group
        // i, null where that group did not match.
        String[] groups = new String[matcher.find() ? matcher.groupCount() + 1 : 0];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = matcher.group(i);
        }
        return groups;
    }
}
