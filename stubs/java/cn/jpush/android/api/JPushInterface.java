// Stand-in for JPush's JPushInterface. Push needs JPush's servers; tag operations only update
// the tag set kept in process memory.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final Set<String> TAGS = new LinkedHashSet<>();

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        TAGS.clear();
        if (tags != null) {
            TAGS.addAll(tags);
        }
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) {
            TAGS.removeAll(tags);
        }
    }
}
