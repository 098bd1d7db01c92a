/*
 * Wraps a statistics result in a msg, httpCode and timestamp envelope around one DataEntity.
 * DataEntity holds String counts and a list of ChildMapListEntity entries keyed by depId and
 * depName. Many counts have a companion field ending in BFB, and each entry repeats the zaizhi,
 * boy and girl names with a child prefix. DataEntity and ChildMapListEntity are non-static inner
 * classes, so each level needs an instance of the level above. Every value is stored and returned
 * as given, with nothing computed.
 */
package com.cydanix.pust.mode.bean;

import java.util.List;

public class OtherStatisticsBean {

    private String msg;
    /**
     * A single DataEntity, which stays null until setData is called.
     */
    private DataEntity data;
    private String httpCode;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Non-static inner class: each instance refers to an enclosing OtherStatisticsBean and is
     * created as bean.new DataEntity().
     */
    public class DataEntity {

        /**
         * Counts pair with BFB companions: ershiyidaosanshi with bershiyidaosanshiBFB, boy with
         * bboyBFB, xiaoyuershiyi with xiaoyuershiyiBFB, and so on. Most companions add a leading
         * b, but xiaoyuershiyiBFB does not, so check each field's name instead of applying a fixed
         * rule.
         */
        private String sishiyidaowushi;
        private String wushiyidaoliushi;
        private String ershiyidaosanshi;
        private String sanshiyidaosishi;
        private String dayuliushi;
        /**
         * Each BFB value is a separate String with its own setter, and nothing here derives it
         * from its count. Setting boy does not update bboyBFB, so the two can disagree if only one
         * of them is set.
         */
        private String bershiyidaosanshiBFB;
        private String bsanshiyidaosishiBFB;
        private String boy;
        private String girl;
        private String bboyBFB;
        private String bgirlBFB;
        private String bwushiyidaoliushiBFB;
        private String bsishiyidaowushiBFB;
        private String bdayuliushiBFB;
        /**
         * zaizhi has no BFB companion here, unlike boy and girl.
         */
        private String zaizhi;
        private String xiaoyuershiyi;
        private String xiaoyuershiyiBFB;
        /**
         * Each entry in this list carries its own depId and depName. The list is null until
         * setChildMapList is called.
         */
        private List<ChildMapListEntity> childMapList;

        public void setSishiyidaowushi(String sishiyidaowushi) {
            this.sishiyidaowushi = sishiyidaowushi;
        }

        public void setWushiyidaoliushi(String wushiyidaoliushi) {
            this.wushiyidaoliushi = wushiyidaoliushi;
        }

        public void setErshiyidaosanshi(String ershiyidaosanshi) {
            this.ershiyidaosanshi = ershiyidaosanshi;
        }

        public void setSanshiyidaosishi(String sanshiyidaosishi) {
            this.sanshiyidaosishi = sanshiyidaosishi;
        }

        public void setDayuliushi(String dayuliushi) {
            this.dayuliushi = dayuliushi;
        }

        public void setBershiyidaosanshiBFB(String bershiyidaosanshiBFB) {
            this.bershiyidaosanshiBFB = bershiyidaosanshiBFB;
        }

        public void setBsanshiyidaosishiBFB(String bsanshiyidaosishiBFB) {
            this.bsanshiyidaosishiBFB = bsanshiyidaosishiBFB;
        }

        public void setBoy(String boy) {
            this.boy = boy;
        }

        public void setGirl(String girl) {
            this.girl = girl;
        }

        public void setBboyBFB(String bboyBFB) {
            this.bboyBFB = bboyBFB;
        }

        public void setBgirlBFB(String bgirlBFB) {
            this.bgirlBFB = bgirlBFB;
        }

        public void setBwushiyidaoliushiBFB(String bwushiyidaoliushiBFB) {
            this.bwushiyidaoliushiBFB = bwushiyidaoliushiBFB;
        }

        public void setBsishiyidaowushiBFB(String bsishiyidaowushiBFB) {
            this.bsishiyidaowushiBFB = bsishiyidaowushiBFB;
        }

        public void setBdayuliushiBFB(String bdayuliushiBFB) {
            this.bdayuliushiBFB = bdayuliushiBFB;
        }

        /**
         * Keeps the caller's list reference, so edits the caller later makes to that list show
         * through getChildMapList.
         */
        public void setChildMapList(List<ChildMapListEntity> childMapList) {
            this.childMapList = childMapList;
        }

        public void setZaizhi(String zaizhi) {
            this.zaizhi = zaizhi;
        }

        public void setXiaoyuershiyi(String xiaoyuershiyi) {
            this.xiaoyuershiyi = xiaoyuershiyi;
        }

        public void setXiaoyuershiyiBFB(String xiaoyuershiyiBFB) {
            this.xiaoyuershiyiBFB = xiaoyuershiyiBFB;
        }

        /**
         * Each getter returns its stored String unchanged, or null if the matching setter was
         * never called.
         */
        public String getSishiyidaowushi() {
            return sishiyidaowushi;
        }

        public String getWushiyidaoliushi() {
            return wushiyidaoliushi;
        }

        public String getErshiyidaosanshi() {
            return ershiyidaosanshi;
        }

        public String getSanshiyidaosishi() {
            return sanshiyidaosishi;
        }

        public String getDayuliushi() {
            return dayuliushi;
        }

        public String getBershiyidaosanshiBFB() {
            return bershiyidaosanshiBFB;
        }

        public String getBsanshiyidaosishiBFB() {
            return bsanshiyidaosishiBFB;
        }

        public String getBoy() {
            return boy;
        }

        public String getGirl() {
            return girl;
        }

        public String getBboyBFB() {
            return bboyBFB;
        }

        public String getBgirlBFB() {
            return bgirlBFB;
        }

        public String getBwushiyidaoliushiBFB() {
            return bwushiyidaoliushiBFB;
        }

        public String getBsishiyidaowushiBFB() {
            return bsishiyidaowushiBFB;
        }

        public String getBdayuliushiBFB() {
            return bdayuliushiBFB;
        }

        public List<ChildMapListEntity> getChildMapList() {
            return childMapList;
        }

        public String getZaizhi() {
            return zaizhi;
        }

        public String getXiaoyuershiyi() {
            return xiaoyuershiyi;
        }

        public String getXiaoyuershiyiBFB() {
            return xiaoyuershiyiBFB;
        }

        /**
         * Inner class of DataEntity, so creating one takes a DataEntity instance (data.new
         * ChildMapListEntity()), which in turn needs an OtherStatisticsBean.
         */
        public class ChildMapListEntity {

            private String childZaizhi;
            /**
             * depId and depName travel together as the key and label of an entry. Nothing checks
             * that depId values are unique, so the list may hold two entries with the same depId.
             */
            private String depId;
            private String depName;
            /**
             * These counts are Strings too. Summing childBoy over entries of "4" and "6" reaches
             * 10 only after Integer.parseInt on each, and nothing here checks such a sum against
             * the top-level boy.
             */
            private String childGirl;
            private String childBoy;

            public void setChildZaizhi(String childZaizhi) {
                this.childZaizhi = childZaizhi;
            }

            public void setDepId(String depId) {
                this.depId = depId;
            }

            public void setDepName(String depName) {
                this.depName = depName;
            }

            public void setChildGirl(String childGirl) {
                this.childGirl = childGirl;
            }

            public void setChildBoy(String childBoy) {
                this.childBoy = childBoy;
            }

            public String getChildZaizhi() {
                return childZaizhi;
            }

            public String getDepId() {
                return depId;
            }

            public String getDepName() {
                return depName;
            }

            public String getChildGirl() {
                return childGirl;
            }

            public String getChildBoy() {
                return childBoy;
            }
        }
    }
}
