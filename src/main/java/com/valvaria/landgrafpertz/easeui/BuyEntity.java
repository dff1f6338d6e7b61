/*
 * Two read-only records nested in an otherwise empty outer class: CirigeridaEntity holds five
 * strings and LimitUpEntity four, each returned by its getter.
 */
package com.valvaria.landgrafpertz.easeui;

public class BuyEntity {
    /**
     * No constructor or setter assigns these fields, so each getter returns null unless the object
     * is filled by reflection.
     */
    public static class CirigeridaEntity {
        private String ctime;
        private String dateTime;
        private String provider;
        private String timeNode;
        private String type;

        public String getCtime() {
            return ctime;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getProvider() {
            return provider;
        }

        public String getTimeNode() {
            return timeNode;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Follows the same pattern: every value is kept as text, so any value used as a number or a
     * time must be parsed by the caller.
     */
    public static class LimitUpEntity {
        private String ctimenode;
        private String feeperson;
        private String tag;
        private String timeaging;

        public String getCtimenode() {
            return ctimenode;
        }

        public String getFeeperson() {
            return feeperson;
        }

        public String getTag() {
            return tag;
        }

        public String getTimeaging() {
            return timeaging;
        }
    }
}
