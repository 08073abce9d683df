/*
 * Static helpers that build message and URL strings by plain concatenation. Methods that take a
 * StringBuilder append to the caller's builder and return its whole contents, not only the new
 * part, so calls on one builder accumulate. Any null argument is rendered as the text "null" by
 * Java string conversion instead of failing.
 */
package app.text.util;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Returns d offset by t times (a - b); for example a=5, b=1, t=0.5, d=2 gives 2 + 0.5*4 = 4.
     */
    public static float lerp(float a, float b, float t, float d) {
        return d + t * (a - b);
    }

    /**
     * Each object is rendered through its toString(), so a missing adapter or layout manager
     * appears as "null".
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * The builder keeps the appended position, so the next call on it adds after this text.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder concatBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String appendClassNames(Class<?> type, StringBuilder builder, String separator, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(separator);
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }


    /**
     * Example: concatInt("id=", 5) returns "id=5".
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String url, String apiAction) {
        return url + apiAction;
    }

    /**
     * No separator is inserted, so url, apiAction and params must already carry their own slashes
     * or question marks.
     */
    public static String concat(String url, String apiAction, String params) {
        return url + apiAction + params;
    }

    public static String concatType(String input, Type type) {
        return input + type;
    }

    /**
     * Key and value are joined with no separator, so ("a", "1") appends "a1".
     */
    public static String appendPair(StringBuilder buffer, String key, String value) {
        buffer.append(key);
        buffer.append(value);
        return buffer.toString();
    }

}
