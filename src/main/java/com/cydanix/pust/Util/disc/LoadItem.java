package com.cydanix.pust.Util.disc;

/**
 * Single-method contract: implementers return one DataItem through getItemData().
 */
public interface LoadItem {

    DataItem getItemData();

}
