package com.solderel.vin.net.beans;

/**
 * The vehicle-licence recognition answer; only the VIN field is read. An error answer has no
 * words_result.
 */
public class RecBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {

        private WordsBean 车辆识别代号;

        public WordsBean get车辆识别代号() {
            return 车辆识别代号;
        }
    }

    public static class WordsBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
