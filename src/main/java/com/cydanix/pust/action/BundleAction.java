/*
 * Gives any implementer typed reads over the Bundle it returns from getBundle(), tolerating a
 * missing bundle. Each getter checks for a null bundle first and then returns the given default,
 * or 0, false or null. The one-argument numeric and boolean forms delegate to their two-argument
 * forms, so the fallback lives in one place per type. Implementers supply only getBundle(), which
 * is called again on every read and may return null.
 */
package com.cydanix.pust.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Action used to help getting data from a {@link android.os.Bundle} object.
 */
public interface BundleAction {

    /**
     * @return The {@link android.os.Bundle} object.
     */
    Bundle getBundle();

    /**
     * @see android.os.Bundle#getInt(String)
     */
    default int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * @see Bundle#getInt(String, int)
     */
    default int getInt(String key, int defValue) {
        // getBundle() is called twice, so it should return the same object each time and be cheap
        // to call.
        return getBundle() != null ? getBundle().getInt(key, defValue) : defValue;
    }

    default long getLong(String key){
        return getLong(key, 0);
    }

    /**
     * The default is an int even for long, float and double and is widened; getLong("k", 5) on a
     * missing key or a null bundle gives 5L.
     */
    default long getLong(String key, int defValue){
        return getBundle() == null ? defValue : getBundle().getLong(key, defValue);
    }

    default float getFloat(String key){
        return getFloat(key, 0);
    }

    default float getFloat(String key, int defValue){
        return getBundle() == null ? defValue : getBundle().getFloat(key, defValue);
    }

    default double getDouble(String key){
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defValue){
        return getBundle() == null ? defValue : getBundle().getDouble(key, defValue);
    }

    /**
     * @see Bundle#getBoolean(String)
     */
    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * @see Bundle#getBoolean(String, boolean)
     */
    default boolean getBoolean(String key, boolean defValue) {
        return getBundle() != null ? getBundle().getBoolean(key, defValue) : defValue;
    }

    /**
     * @see Bundle#getString(String)
     */
    default String getString(String key) {
        // With no bundle there is no default to use, so the object getters return null just as a
        // missing key would.
        return getBundle() == null ? null : getBundle().getString(key);
    }

    /**
     * @see Bundle#getParcelable(String)
     */
    default <P extends Parcelable> P getParcelable(String key) {
        return getBundle() == null ? null : getBundle().getParcelable(key);
    }

    /**
     * @see Bundle#getSerializable(String)
     */
    @SuppressWarnings("unchecked cast")
    default <S extends Serializable> S getSerializable(String key) {
        // The cast is unchecked: a stored value of another type is not caught here but throws
        // ClassCastException where the caller assigns the result.
        return getBundle() == null ? null : (S) getBundle().getSerializable(key);
    }

    /**
     * @see Bundle#getStringArrayList(String)
     */
    default ArrayList<String> getStringArrayList(String key){
        return getBundle() == null ? null : getBundle().getStringArrayList(key);
    }

    /**
     * @see Bundle#getIntegerArrayList(String)
     */
    default ArrayList<Integer> getIntegerArrayList(String key){
        return getBundle() == null ? null : getBundle().getIntegerArrayList(key);
    }
}
