// Stand-in for zyyoona7 WheelView's IWheelEntity: an item that gives its own wheel text.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
