// A small working replacement of the Baidu OCR Android SDK's API subset this project uses, written from this
// project's callers: one recognised line of a GeneralResult.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
