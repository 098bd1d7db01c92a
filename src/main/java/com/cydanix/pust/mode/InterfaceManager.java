package com.cydanix.pust.mode;

import retrofit2.Call;

/**
 * Implemented by the base screens: a request passed to add() is remembered and cancelled when
 * the screen goes away. Returns the same call so it can be chained.
 */
public interface InterfaceManager {

    Call add(Call call);
}
