/*
 * Read-only shape of a chat message record: msg_json wraps one HXMessage with sender, recipient,
 * id, timestamp and a payload. The payload carries a list of message bodies and an ext part whose
 * only member is a Track, a card of nine text fields. Track is declared on the outer class, not
 * inside ExtBean, so the card type can be named on its own. No constructor or setter exists, so
 * every field is filled only from outside.
 */
package com.valvaria.landgrafpertz.easeui;

import java.util.List;

public class HXMessageEntity {
    private HXMessageEntity.HXMessage msg_json;

    public HXMessageEntity.HXMessage getMsg_json() {
        return msg_json;
    }

    public static class HXMessage {
        private String from;
        private String msg_id;
        private PayloadBean payload;
        /**
         * A primitive long, so a missing timestamp reads as 0 rather than null, unlike the String
         * fields.
         */
        private long timestamp;
        private String to;

        public String getFrom() {
            return from;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public PayloadBean getPayload() {
            return payload;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTo() {
            return to;
        }

        public static class PayloadBean {
            private List<BodiesBean> bodies;
            private ExtBean ext;

            public List<BodiesBean> getBodies() {
                return bodies;
            }

            public ExtBean getExt() {
                return ext;
            }

            public static class BodiesBean {
                /**
                 * Lengths are kept as strings and size as Object, so the caller must check the
                 * runtime type before using any of them as a number.
                 */
                private String file_length;
                private String filename;
                private String length;
                private String msg;
                private String secret;
                private Object size;
                private String type;
                private String url;

                public String getFile_length() {
                    return file_length;
                }

                public String getFilename() {
                    return filename;
                }

                public String getLength() {
                    return length;
                }

                public String getMsg() {
                    return msg;
                }

                public String getSecret() {
                    return secret;
                }

                public Object getSize() {
                    return size;
                }

                public String getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }
            }

            public static class ExtBean {
                /**
                 * The key name matches the "track" attribute that ChatActivity puts on card
                 * messages.
                 */
                private HXMessageEntity.Track track;

                public HXMessageEntity.Track getTrack() {
                    return track;
                }
            }
        }
    }

    /**
     * All nine fields are strings, so ids such as goodsid and storeid compare as text.
     */
    public static class Track {
        private String category;
        private String desc;
        private String goodsid;
        private String id;
        private String img_url;
        private String storeid;
        private String supplierType;
        private String supplierid;
        private String title;

        public String getCategory() {
            return category;
        }

        public String getDesc() {
            return desc;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getStoreid() {
            return storeid;
        }

        public String getSupplierType() {
            return supplierType;
        }

        public String getSupplierid() {
            return supplierid;
        }

        public String getTitle() {
            return title;
        }
    }
}
