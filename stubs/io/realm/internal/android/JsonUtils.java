// Stand-in for Realm 0.8x (not served, native): date parsing for the proxies' JSON helpers.
package io.realm.internal.android;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonUtils {

    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+).*\\)/");

    /** Reads "/Date(ms)/" or plain milliseconds; null or "" gives null. */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) return null;
        Matcher m = JSON_DATE.matcher(date);
        return new Date(Long.parseLong(m.find() ? m.group(1) : date));
    }
}
