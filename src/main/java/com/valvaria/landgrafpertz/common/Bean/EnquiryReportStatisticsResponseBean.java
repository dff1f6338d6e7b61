/*
 * Enquiry statistics reply, reached as data.askForPrice.result. The field names mirror the reply's
 * keys, so renaming one changes which value it receives. The totals arrive as strings, so a caller
 * must parse them before doing any arithmetic. A missing level leaves its getter returning null.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class EnquiryReportStatisticsResponseBean {
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private EnquiryReportStatisticsResponseBean.DataBean.AskForPriceBean askForPrice;

        /**
         * Chained calls such as getData().getAskForPrice().getResult() throw NullPointerException
         * if any level is absent.
         */
        public EnquiryReportStatisticsResponseBean.DataBean.AskForPriceBean getAskForPrice() {
            return askForPrice;
        }

        public static class AskForPriceBean {
            /**
             * dstartTime and dendTime bound the reported period and are kept as the server's
             * strings, not parsed dates.
             */
            private String dendTime;
            private String dstartTime;
            private EnquiryReportStatisticsResponseBean.DataBean.AskForPriceBean.ResultBean result;

            public String getDendTime() {
                return dendTime;
            }

            public String getDstartTime() {
                return dstartTime;
            }

            public EnquiryReportStatisticsResponseBean.DataBean.AskForPriceBean.ResultBean getResult() {
                return result;
            }

            public static class ResultBean {
                /**
                 * enquirySum, noQuotation and quotedPrice are all strings, so summing them needs a
                 * parse to a number first.
                 */
                private String enquirySum;
                private String noQuotation;
                private String quotedPrice;

                public String getEnquirySum() {
                    return enquirySum;
                }

                public String getNoQuotation() {
                    return noQuotation;
                }

                public String getQuotedPrice() {
                    return quotedPrice;
                }
            }
        }
    }
}
