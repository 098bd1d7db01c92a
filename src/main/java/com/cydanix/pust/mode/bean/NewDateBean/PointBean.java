/*
 * Holds one position with a name, description, picture, longitude and latitude, all as strings. It
 * also holds a contents list of TaskSetDesPositionCAdd entries, each with a description and an
 * optional position id. Both classes implement Serializable so a PointBean can be serialized
 * together with its contents. The list object passed to setContents must also be serializable, or
 * serialization throws NotSerializableException.
 */
package com.cydanix.pust.mode.bean.NewDateBean;

import java.io.Serializable;
import java.util.List;

public class PointBean implements Serializable {
    private String id;
    private String positionName;
    private String positionDes;
    private String positionPic;
    private String longitude;
    private String latitude;
    private List<TaskSetDesPositionCAdd> contents;

    public String getId() {
        return id;
    }

    /**
     * Only setId returns this for chaining; the other setters of this class return void.
     */
    public PointBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionDes() {
        return positionDes;
    }

    public void setPositionDes(String positionDes) {
        this.positionDes = positionDes;
    }

    public String getPositionPic() {
        return positionPic;
    }

    public void setPositionPic(String positionPic) {
        this.positionPic = positionPic;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public List<TaskSetDesPositionCAdd> getContents() {
        return contents;
    }

    public void setContents(List<TaskSetDesPositionCAdd> contents) {
        this.contents = contents;
    }

    /**
     * Strings are quoted except longitude and latitude, which print bare. contents prints through
     * the list's own toString, which calls each element's toString, e.g.
     * [TaskSetDesPositionCAdd{id='1', contentDes='x'}]; a null list prints as null.
     */
    @Override
    public String toString() {
        return "PointBean{" +
                "positionName='" + positionName + '\'' +
                ", positionDes='" + positionDes + '\'' +
                ", positionPic='" + positionPic + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", id='" + id + '\'' +
                ", contents=" + contents +
                '}';
    }

    public static class TaskSetDesPositionCAdd implements Serializable {
        private String id;
        private String contentDes;
        private String positionId;

        /**
         * There is no no-argument constructor, so every entry is built through one of these two
         * constructors.
         */
        public TaskSetDesPositionCAdd(String id, String contentDes, String positionId) {
            this.id = id;
            this.contentDes = contentDes;
            this.positionId = positionId;
        }

        public String getPositionId() {
            return positionId;
        }

        public TaskSetDesPositionCAdd setPositionId(String positionId) {
            this.positionId = positionId;
            return this;
        }

        /**
         * Leaves id and positionId null; they can be filled in later through the chaining setters.
         */
        public TaskSetDesPositionCAdd(String contentDes) {
            this.contentDes = contentDes;
        }

        public String getId() {
            return id;
        }

        public TaskSetDesPositionCAdd setId(String id) {
            this.id = id;
            return this;
        }

        public String getContentDes() {
            return contentDes;
        }

        public void setContentDes(String contentDes) {
            this.contentDes = contentDes;
        }

        /**
         * positionId is left out of the text, so two entries that differ only in positionId print
         * alike.
         */
        @Override
        public String toString() {
            return "TaskSetDesPositionCAdd{" +
                    "id='" + id + '\'' +
                    ", contentDes='" + contentDes + '\'' +
                    '}';
        }
    }
}
