/*
 * Models a response envelope of data, httpCode, msg and timestamp, whose data splits statistics
 * into a commercial branch and a residential branch. Each branch holds a list of buildings. Each
 * building carries an id, a name, a room-number string and a list of units, and each unit has its
 * own name and room-number string. The two branches have the same fields but separate nested
 * classes, with the residential ones suffixed X. A building or unit from one branch therefore
 * cannot go into the other branch's list without copying its fields.
 */
package com.cydanix.pust.bean.NewDateBean;

import java.util.List;

public class ItemStatisticsByItemIdDataBean {

    /**
     * No constructor is declared, so every field starts null. A reader walking data, then
     * commercialStatistics, then buildingStatisticsVOList has to check each level for null.
     */
    private DataBean data;
    /**
     * Kept as a String, so comparing it with a numeric status needs either a parse or a string
     * literal.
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
     * Either branch may be null on its own; nothing here requires both to be present.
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

        /**
         * Wraps only the building list. The reference is stored as given, so the list may be null,
         * empty or populated.
         */
        public static class CommercialStatisticsBean {
            private List<BuildingStatisticsVOListBean> buildingStatisticsVOList;

            public List<BuildingStatisticsVOListBean> getBuildingStatisticsVOList() {
                return buildingStatisticsVOList;
            }

            public void setBuildingStatisticsVOList(List<BuildingStatisticsVOListBean> buildingStatisticsVOList) {
                this.buildingStatisticsVOList = buildingStatisticsVOList;
            }

            /**
             * buildingRoomNumber is a String, and nothing here relates it to the unitRoomNumber
             * values of the building's units.
             */
            public static class BuildingStatisticsVOListBean {
                private String buildingId;
                private String buildingName;
                private String buildingRoomNumber;
                /**
                 * Units are kept in the order given. No index or lookup by unitName is provided,
                 * so finding one unit means scanning the list.
                 */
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
                 * Leaf of the commercial tree, holding one unit's name and room-number string. It
                 * has no reference back to its building, so a caller must track the building while
                 * walking the list.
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
         * Mirrors CommercialStatisticsBean field for field but uses the X-suffixed nested classes.
         * Code meant to handle both branches therefore cannot take either branch's list as one
         * type without copying fields into a shared shape.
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
             * Has the same fields as BuildingStatisticsVOListBean, but the two types share no
             * supertype besides Object, so neither can be cast to the other.
             */
            public static class BuildingStatisticsVOListBeanX {
                private String buildingId;
                private String buildingName;
                private String buildingRoomNumber;
                /**
                 * Typed to UnitStatisticsVOListBeanX rather than the commercial unit type, so a
                 * commercial unit cannot be added here.
                 */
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
                 * Residential leaf with a unit name and a room-number string, again without a link
                 * back to its building.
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
