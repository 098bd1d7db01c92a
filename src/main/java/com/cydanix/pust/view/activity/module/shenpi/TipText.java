package com.cydanix.pust.view.activity.module.shenpi;

/**
 * A form field that can mark itself when its content is missing or invalid. Forms call showTip on
 * every field first, then treat the form as valid only when every isEmpty() is true, i.e. no field
 * is showing a tip.
 */
public interface TipText {

    /**
     * True when the field shows no tip.
     */
    boolean isEmpty();

    void showTip();
}
