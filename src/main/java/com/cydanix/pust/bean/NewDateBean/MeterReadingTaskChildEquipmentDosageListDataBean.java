/*
 * Declares one nested row type that pairs a meter name with its usage value; the outer class holds
 * no fields.
 */
package com.cydanix.pust.bean.NewDateBean;

/**
 * Usage per meter of a reading round.
 */
public class MeterReadingTaskChildEquipmentDosageListDataBean {

    public static class DataBean {
        private String equipmentName;
        /**
         * Usage is kept as text, so arithmetic on it needs a parse such as Double.parseDouble,
         * which fails on null or non-numeric text.
         */
        private String equipmentDosage;

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getEquipmentDosage() {
            return equipmentDosage;
        }

        public void setEquipmentDosage(String equipmentDosage) {
            this.equipmentDosage = equipmentDosage;
        }

    }
}
