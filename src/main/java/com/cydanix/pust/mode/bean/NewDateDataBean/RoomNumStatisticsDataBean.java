/*
 * Holds room-count statistics as plain value objects. An envelope with httpCode, msg, timestamp
 * and two record totals wraps a DataEntity. DataEntity holds sumRoomNum and two lists, one of
 * ChildTypeListListEntity rows and one of ChildListEntity rows. The nested classes are inner
 * classes rather than static ones, so each instance is tied to an enclosing instance. All values
 * are Strings, and nothing is computed here.
 */
package com.cydanix.pust.mode.bean.NewDateDataBean;

import java.util.List;

public class RoomNumStatisticsDataBean {

    private DataEntity data;
    private String iTotalDisplayRecords;
    private String httpCode;
    private String msg;
    private String iTotalRecords;
    private String timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setITotalRecords(String iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public void setITotalDisplayRecords(String iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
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

    public String getITotalRecords() {
        return iTotalRecords;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Inner, not static, so creating one needs an existing envelope, as in envelope.new
     * DataEntity(). Each instance keeps a hidden reference to that envelope. Its constructor takes
     * that enclosing instance implicitly, so there is no true no-argument constructor for a tool
     * to call.
     */
    public class DataEntity {

        /**
         * sumRoomNum appears here and again on each ChildListEntity. The value at this level is
         * stored as given and is not summed from the children.
         */
        private String sumRoomNum;
        private List<ChildTypeListListEntity> childTypeListList;
        private List<ChildListEntity> childList;

        public void setChildTypeListList(List<ChildTypeListListEntity> childTypeListList) {
            this.childTypeListList = childTypeListList;
        }

        public void setChildList(List<ChildListEntity> childList) {
            this.childList = childList;
        }

        public void setSumRoomNum(String sumRoomNum) {
            this.sumRoomNum = sumRoomNum;
        }

        public List<ChildTypeListListEntity> getChildTypeListList() {
            return childTypeListList;
        }

        public List<ChildListEntity> getChildList() {
            return childList;
        }

        public String getSumRoomNum() {
            return sumRoomNum;
        }

        /**
         * Also inner, so it needs a DataEntity instance, which in turn needs an envelope. Each row
         * holds a code, a name and a roomNum as Strings.
         */
        public class ChildTypeListListEntity {

            private String code;
            private String roomNum;
            private String name;

            public void setCode(String code) {
                this.code = code;
            }

            public void setRoomNum(String roomNum) {
                this.roomNum = roomNum;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public String getRoomNum() {
                return roomNum;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Inner as well, so rows are created as dataEntity.new ChildListEntity(). type, id, name
         * and sumRoomNum are stored exactly as given.
         */
        public class ChildListEntity {

            private String name;
            private String type;
            private String id;
            private String sumRoomNum;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSumRoomNum(String sumRoomNum) {
                this.sumRoomNum = sumRoomNum;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getSumRoomNum() {
                return sumRoomNum;
            }
        }
    }
}
