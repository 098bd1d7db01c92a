/*
 * Holds a status triple and one DataBean that pairs a sumRoomNumber with a list of
 * ItemStatisticsVOListBean rows, each an itemId, itemName and roomNumber. The total and the
 * per-item counts are separate Strings, and nothing here adds the rows up. For example, rows
 * holding "10" and "5" do not make sumRoomNumber "15" unless a caller sets it.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class ItemStatisticsByCompanyIdDataBean {
    private String httpCode;
    private String msg;
    private String timestamp;
    private DataBean data;

    public String getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Its accessors come after the nested class, at the end of DataBean.
         */
        private String sumRoomNumber;

        private List<ItemStatisticsVOListBean> itemStatisticsVOList;

        public List<ItemStatisticsVOListBean> getItemStatisticsVOList() {
            return itemStatisticsVOList;
        }

        public void setItemStatisticsVOList(List<ItemStatisticsVOListBean> itemStatisticsVOList) {
            this.itemStatisticsVOList = itemStatisticsVOList;
        }

        /**
         * Static nested row type, so it can be created without any DataBean instance.
         */
        public static class ItemStatisticsVOListBean {
            private String itemId;

            private String itemName;
            /**
             * A count kept as text; parse it before comparing, because string order puts "10"
             * before "9".
             */
            private String roomNumber;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public void setRoomNumber(String roomNumber) {
                this.roomNumber = roomNumber;
            }
        
            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    
        public String getSumRoomNumber() {
            return sumRoomNumber;
        }

        public void setSumRoomNumber(String sumRoomNumber) {
            this.sumRoomNumber = sumRoomNumber;
        }
    }
}
