// A small working replacement of the Baidu OCR Android SDK's API subset this project uses, written from this
// project's callers: the result of OCR.recognizeGeneralBasic, with the service's JSON
// ({"log_id":..,"words_result_num":N,"words_result":[{"words":".."},..]}) as getJsonRes().
package com.baidu.ocr.sdk.model;

import java.util.List;

public class GeneralResult {
    private final long logId;
    private final List<WordSimple> wordList;
    private final String jsonRes;

    public GeneralResult(long logId, List<WordSimple> wordList, String jsonRes) {
        this.logId = logId;
        this.wordList = wordList;
        this.jsonRes = jsonRes;
    }

    public long getLogId() {
        return logId;
    }

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }

    public int getWordsResultNumber() {
        return wordList.size();
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
