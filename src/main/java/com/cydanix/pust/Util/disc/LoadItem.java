/*
 * A contract for objects that hand back a DataItem through getItemData.
 */
package com.cydanix.pust.Util.disc;

import com.cydanix.pust.mode.Util.disc.DataItem;

public interface LoadItem {

    DataItem getItemData();

}
