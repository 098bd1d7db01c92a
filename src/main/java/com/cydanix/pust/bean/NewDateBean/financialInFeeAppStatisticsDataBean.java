/*
 * Holds the result that FinancialInFeeAppStatisticsDataCallback parses with Gson: a status code
 * and a list of item name and total pairs. Gson matches JSON keys to these field names, so
 * renaming a field silently leaves it null.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

/**
 * Fee collection figures (financialInFee/appstatistics).
 */
public class financialInFeeAppStatisticsDataBean {
    private String httpCode;
    private List<DataBean> data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        /**
         * Amount is kept as text, so parse it before summing.
         */
        private String total;
        private String itemName;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

    }
}
