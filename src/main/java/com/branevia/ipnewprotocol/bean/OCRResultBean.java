package com.branevia.ipnewprotocol.bean;

import java.util.List;

/**
 * General text recognition result, parsed with Gson from the OCR JSON
 * {"log_id":…, "words_result_num":…, "words_result":[{"words":"…"}, …]}.
 */
public class OCRResultBean {

    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
