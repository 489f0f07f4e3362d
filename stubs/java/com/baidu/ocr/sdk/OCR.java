// A small working replacement of the Baidu OCR Android SDK's OCR API subset this project calls, written from
// this project's callers (MainActivity, OCRKeySetting, utils.RecognizeService). Callbacks come on the main
// thread.
// - initAccessTokenWithAkSk is a plain stand-in for the Baidu sign-in service (not reachable here): any
//   non-empty API key and secret key give a locally made token; an empty one gives an OCRError.
// - recognizeGeneralBasic hands the image file to the tesseract engine (Tesseract.java: JNA, jar
//   net.java.dev.jna:jna, on Debian's libtesseract5 with chi_sim+eng data) on a background thread and answers
//   with the Baidu-shaped JSON built from the recognised lines (no "direction": tesseract's orientation is not
//   asked). Without a token, an unreadable image or no engine, it answers an OCRError.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OCR {
    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        final String ak, final String sk) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ak == null || ak.isEmpty() || sk == null || sk.isEmpty()) {
                    listener.onError(new OCRError("no key given"));
                    return;
                }
                accessToken = new AccessToken("local." + UUID.randomUUID());
                listener.onResult(accessToken);
            }
        });
    }

    public void recognizeGeneralBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        if (accessToken == null) {
            deliverError(listener, new OCRError("not signed in"));
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final GeneralResult result = recognize(params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } catch (Throwable e) {
                    deliverError(listener, new OCRError("no text read: " + e, e));
                }
            }
        });
    }

    private static GeneralResult recognize(GeneralBasicParams params) throws Exception {
        if (params.getImageFile() == null || !params.getImageFile().isFile()) {
            throw new IllegalArgumentException("no image file: " + params.getImageFile());
        }
        JSONArray wordsJson = new JSONArray();
        for (String line : Tesseract.recognize(params.getImageFile().getAbsolutePath())) {
            if (!line.trim().isEmpty()) {
                wordsJson.put(new JSONObject().put("words", line.trim()));
            }
        }
        JSONObject json = new JSONObject()
                .put("log_id", System.currentTimeMillis())
                .put("words_result_num", wordsJson.length())
                .put("words_result", wordsJson);
        return new GeneralResult(json.toString());
    }

    private <T> void deliverError(final OnResultListener<T> listener, final OCRError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
