/*
 * Plain data tree for the region picker: provinces hold cities, cities hold areas, and every level
 * carries a label to display and a code value. The classes expose getters only, so whatever builds
 * them fills the private fields.
 */
package com.cydanix.pust.view.addressview;

import java.util.List;

/**
 * A province of the region list, with its cities and their areas; value is the region code.
 */
public class AddressBean {

    private String label;
    private String value;
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {
        private String label;
        private String value;
        /**
         * May be null or empty; AreaPickerView then treats the city as the final choice instead of
         * opening an area list.
         */
        private List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
