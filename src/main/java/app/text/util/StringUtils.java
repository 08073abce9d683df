package app.text.util;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static float lerp(float a, float b, float t, float d) {
        return d + t * (a - b);
    }

    public static String appendViewInfo(RecyclerView buffer, StringBuilder viewHistoryIndex) {
        viewHistoryIndex.append(" " + buffer + ", adapter:" + buffer.getAdapter() + ", layout:" + buffer.getLayoutManager() + ", context:" + buffer.getContext());
        return viewHistoryIndex.toString();
    }

    public static String appendParserPosition(XmlPullParser buffer, StringBuilder paramTagName, String paramNamespace) {
        paramTagName.append(buffer.getPositionDescription());
        paramTagName.append(paramNamespace);
        return paramTagName.toString();
    }

    public static StringBuilder newBuilder(String url) {
        return new StringBuilder().append(url);
    }

    public static StringBuilder concatBuilder(String localName, String uri) {
        return new StringBuilder().append(localName).append(uri);
    }

    public static String appendClassNames(Class<?> appendable, StringBuilder t, String namespace, String stringBuilder2) {
        t.append(appendable.getSimpleName());
        t.append(namespace);
        t.append(appendable.getSimpleName());
        t.append(stringBuilder2);
        return t.toString();
    }


    public static String concatInt(String name, int localName) {
        return name + localName;
    }

    public static String concatLong(String name, long localName) {
        return name + localName;
    }

    public static String concatFragment(String name, Fragment localName, String uri) {
        return name + localName + uri;
    }

    public static String concat(String url, String apiAction) {
        return url + apiAction;
    }

    public static String concat(String url, String apiAction, String params) {
        return url + apiAction + params;
    }

    public static String concatType(String input, Type type) {
        return input + type;
    }

    public static String appendPair(StringBuilder buffer, String key, String value) {
        buffer.append(key);
        buffer.append(value);
        return buffer.toString();
    }

}
