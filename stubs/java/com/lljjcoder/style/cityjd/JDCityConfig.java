// Stand-in for citypicker's JDCityConfig: how many levels the JD-style picker asks for.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS, PRO_CITY_DIS_STREET
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig(Builder builder) {
        this.showType = builder.showType;
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        private ShowType showType = ShowType.PRO_CITY_DIS;

        public Builder() {
        }

        public JDCityConfig build() {
            return new JDCityConfig(this);
        }
    }
}
