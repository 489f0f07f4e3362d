// A small working replacement of the Baidu OCR Android SDK's API subset this project calls, written from this
// project's callers: the error given to OnResultListener.onError, with a plain message.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {
    public OCRError(String message) {
        super(message);
    }

    public OCRError(String message, Throwable cause) {
        super(message, cause);
    }
}
