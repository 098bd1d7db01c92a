/*
 * Lets an implementer that supplies only getContext() read resources, strings, drawables, colors
 * and system services through default methods. Every call resolves against whatever getContext()
 * returns at that moment, so it must not be null when any of them is used.
 */
package com.cydanix.pust.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public interface ResourcesAction {

    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int stringId){
        return getContext().getString(stringId);
    }

    default String getString(int stringId, Object... formatArgs) {
        return getResources().getString(stringId, formatArgs);
    }

    /**
     * ContextCompat picks the right lookup for the running API level, unlike calling the context
     * directly.
     */
    default Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    default int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    default <S> S getSystemService(Class<S> cls) {
        return ContextCompat.getSystemService(getContext(), cls);
    }
}
