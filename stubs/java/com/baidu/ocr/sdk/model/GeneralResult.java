// A small working replacement of the Baidu OCR Android SDK's API subset this project uses, written from this
// project's callers: the result of OCR.recognizeGeneralBasic, with the service's JSON
// ({"log_id":..,"words_result_num":N,"words_result":[{"words":".."},..]}) as getJsonRes().
package com.baidu.ocr.sdk.model;

public class GeneralResult {
    private final String jsonRes;

    public GeneralResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
