/*
 * Holds a two-branch statistics tree for one item. A top-level envelope with status code, message
 * and timestamp wraps a DataBean. That DataBean splits into commercial and residential statistics,
 * each a list of buildings, and each building holds a list of units with a name and room number.
 * The two branches have the same field layout but separate class types (the residential ones end
 * in X), so a building list from one branch cannot be assigned to the other without copying. Every
 * leaf value, room numbers included, is a String that nothing here parses or checks, and no field
 * has a default, so any part not set reads back as null.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.util.List;

public class ItemStatisticsByItemIdDataBean {

    /**
     * Root of the statistics payload and null until setData is called, so callers walking data,
     * then a branch, then its list must guard each step.
     */
    private DataBean data;
    /**
     * Status code is kept as text, so any numeric comparison needs parsing first.
     */
    private String httpCode;
    private String msg;
    private String timestamp;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static nested, so a DataBean can be built without an ItemStatisticsByItemIdDataBean
     * instance; the two branch fields are independent, and either may be null while the other is
     * set.
     */
    public static class DataBean {

        private CommercialStatisticsBean commercialStatistics;
        private ResidentialStatisticsBean residentialStatistics;

        public CommercialStatisticsBean getCommercialStatistics() {
            return commercialStatistics;
        }

        public void setCommercialStatistics(CommercialStatisticsBean commercialStatistics) {
            this.commercialStatistics = commercialStatistics;
        }

        public ResidentialStatisticsBean getResidentialStatistics() {
            return residentialStatistics;
        }

        public void setResidentialStatistics(ResidentialStatisticsBean residentialStatistics) {
            this.residentialStatistics = residentialStatistics;
        }

        public static class CommercialStatisticsBean {
            /**
             * Commercial buildings in whatever order the list was set; the getter and setter pass
             * the same list object through, so edits made via the returned list change this bean.
             */
            private List<BuildingStatisticsVOListBean> buildingStatisticsVOList;

            public List<BuildingStatisticsVOListBean> getBuildingStatisticsVOList() {
                return buildingStatisticsVOList;
            }

            public void setBuildingStatisticsVOList(List<BuildingStatisticsVOListBean> buildingStatisticsVOList) {
                this.buildingStatisticsVOList = buildingStatisticsVOList;
            }

            /**
             * One building with its id, name and room number as text, plus its unit breakdown; no
             * code here ties buildingRoomNumber to the unit room numbers.
             */
            public static class BuildingStatisticsVOListBean {

                private String buildingId;
                private String buildingName;
                private String buildingRoomNumber;
                private List<UnitStatisticsVOListBean> unitStatisticsVOList;

                public String getBuildingId() {
                    return buildingId;
                }

                public void setBuildingId(String buildingId) {
                    this.buildingId = buildingId;
                }

                public String getBuildingName() {
                    return buildingName;
                }

                public void setBuildingName(String buildingName) {
                    this.buildingName = buildingName;
                }

                public String getBuildingRoomNumber() {
                    return buildingRoomNumber;
                }

                public void setBuildingRoomNumber(String buildingRoomNumber) {
                    this.buildingRoomNumber = buildingRoomNumber;
                }

                public List<UnitStatisticsVOListBean> getUnitStatisticsVOList() {
                    return unitStatisticsVOList;
                }

                public void setUnitStatisticsVOList(List<UnitStatisticsVOListBean> unitStatisticsVOList) {
                    this.unitStatisticsVOList = unitStatisticsVOList;
                }

                /**
                 * Leaf of the commercial branch, with a unit name and room number, both text. A
                 * total over units must parse each unitRoomNumber: "3" and "5" give 8 only after
                 * conversion, while string concatenation gives "35".
                 */
                public static class UnitStatisticsVOListBean {

                    private String unitName;
                    private String unitRoomNumber;

                    public String getUnitName() {
                        return unitName;
                    }

                    public void setUnitName(String unitName) {
                        this.unitName = unitName;
                    }

                    public String getUnitRoomNumber() {
                        return unitRoomNumber;
                    }

                    public void setUnitRoomNumber(String unitRoomNumber) {
                        this.unitRoomNumber = unitRoomNumber;
                    }
                }
            }
        }

        /**
         * Mirror of CommercialStatisticsBean whose list holds BuildingStatisticsVOListBeanX, not
         * the commercial building type.
         */
        public static class ResidentialStatisticsBean {
            private List<BuildingStatisticsVOListBeanX> buildingStatisticsVOList;

            public List<BuildingStatisticsVOListBeanX> getBuildingStatisticsVOList() {
                return buildingStatisticsVOList;
            }

            public void setBuildingStatisticsVOList(List<BuildingStatisticsVOListBeanX> buildingStatisticsVOList) {
                this.buildingStatisticsVOList = buildingStatisticsVOList;
            }

            /**
             * Same four properties as the commercial building class, but the two types share no
             * parent other than Object, so code handling both branches must repeat itself or copy
             * values across.
             */
            public static class BuildingStatisticsVOListBeanX {

                private String buildingId;
                private String buildingName;
                private String buildingRoomNumber;
                private List<UnitStatisticsVOListBeanX> unitStatisticsVOList;

                public String getBuildingId() {
                    return buildingId;
                }

                public void setBuildingId(String buildingId) {
                    this.buildingId = buildingId;
                }

                public String getBuildingName() {
                    return buildingName;
                }

                public void setBuildingName(String buildingName) {
                    this.buildingName = buildingName;
                }

                public String getBuildingRoomNumber() {
                    return buildingRoomNumber;
                }

                public void setBuildingRoomNumber(String buildingRoomNumber) {
                    this.buildingRoomNumber = buildingRoomNumber;
                }

                public List<UnitStatisticsVOListBeanX> getUnitStatisticsVOList() {
                    return unitStatisticsVOList;
                }

                public void setUnitStatisticsVOList(List<UnitStatisticsVOListBeanX> unitStatisticsVOList) {
                    this.unitStatisticsVOList = unitStatisticsVOList;
                }

                /**
                 * Residential unit leaf with the same text-only name and room number as
                 * UnitStatisticsVOListBean.
                 */
                public static class UnitStatisticsVOListBeanX {

                    private String unitName;
                    private String unitRoomNumber;

                    public String getUnitName() {
                        return unitName;
                    }

                    public void setUnitName(String unitName) {
                        this.unitName = unitName;
                    }

                    public String getUnitRoomNumber() {
                        return unitRoomNumber;
                    }

                    public void setUnitRoomNumber(String unitRoomNumber) {
                        this.unitRoomNumber = unitRoomNumber;
                    }
                }
            }
        }
    }
}
