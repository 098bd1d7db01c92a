/*
 * Serializable holder for an insertion-ordered map from String keys to SelectPerson values; the
 * no-argument constructor leaves the map null.
 */
package com.cydanix.pust.mode.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class MapIntent implements Serializable {
    private LinkedHashMap<String,SelectPerson> mMap;

    public MapIntent(){

    }
    public MapIntent(LinkedHashMap<String,SelectPerson> mMap){
        this.mMap = mMap;
    }

    public LinkedHashMap<String,SelectPerson> getMap(){
        return mMap;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public MapIntent setMap(LinkedHashMap<String,SelectPerson> mMap){
        this.mMap = mMap;
        return this;
    }
}
