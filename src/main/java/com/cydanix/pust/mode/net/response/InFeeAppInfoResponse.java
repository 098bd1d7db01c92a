/*
 * Holds fee totals for one level inside data and, nested below, one page of room rows under
 * data.pageList.records. Data sits at three depths. The top DataBean carries total, finishToal,
 * nofinish and rate. PageListBean carries pages and records, and each RecordsBean carries a
 * roomCode with its own bill totals and rate. Every value is a string, and no member converts,
 * sums or cross-checks the others, so any arithmetic or consistency check falls to the caller.
 */
package com.cydanix.pust.mode.net.response;

import java.util.List;

/**
 * Fee collection rate of one level with the paged rows (rooms) below it. Amounts are text.
 */
public class InFeeAppInfoResponse {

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
         * The top-level totals use different names from the row totals. Code reading both levels
         * must call getTotal, getFinishToal and getNofinish here, and getBillTotal,
         * getBillFinishTotal and getBillNoFinishTotal on rows.
         */
        private String total;
        private String finishToal;
        private String nofinish;
        /**
         * This level-wide rate is stored apart from each row's rate, and nothing recomputes it
         * from the rows.
         */
        private String rate;
        private PageListBean pageList;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getFinishToal() {
            return finishToal;
        }

        public void setFinishToal(String finishToal) {
            this.finishToal = finishToal;
        }

        public String getNofinish() {
            return nofinish;
        }

        public void setNofinish(String nofinish) {
            this.nofinish = nofinish;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public PageListBean getPageList() {
            return pageList;
        }

        public void setPageList(PageListBean pageList) {
            this.pageList = pageList;
        }

        public static class PageListBean {

            /**
             * pages sits here beside records rather than on the outer response, unlike
             * RoomListResponse, and it is text that needs parsing before comparison.
             */
            private String pages;
            private List<RecordsBean> records;

            public String getPages() {
                return pages;
            }

            public void setPages(String pages) {
                this.pages = pages;
            }

            /**
             * Returns the stored list itself. Reaching rows means
             * getData().getPageList().getRecords(), with a null check at each step since any level
             * may be unset.
             */
            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * Amounts and rate are strings, so parse them with BigDecimal before arithmetic to
                 * keep fractions exact. For example, new BigDecimal("0.1").add(new
                 * BigDecimal("0.2")) gives 0.3.
                 */
                private String roomCode;
                private String billTotal;
                private String billFinishTotal;
                private String billNoFinishTotal;
                private String rate;

                public String getRoomCode() {
                    return roomCode;
                }

                public void setRoomCode(String roomCode) {
                    this.roomCode = roomCode;
                }

                public String getBillTotal() {
                    return billTotal;
                }

                public void setBillTotal(String billTotal) {
                    this.billTotal = billTotal;
                }

                public String getBillFinishTotal() {
                    return billFinishTotal;
                }

                public void setBillFinishTotal(String billFinishTotal) {
                    this.billFinishTotal = billFinishTotal;
                }

                public String getBillNoFinishTotal() {
                    return billNoFinishTotal;
                }

                public void setBillNoFinishTotal(String billNoFinishTotal) {
                    this.billNoFinishTotal = billNoFinishTotal;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }
        }
    }
}
