// A small working replacement of the Baidu OCR Android SDK's API subset this project calls, written from this
// project's callers: the result callback of OCR calls (delivered on the main thread).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
