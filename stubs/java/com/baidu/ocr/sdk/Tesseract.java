// Part of the small working replacement of the Baidu OCR Android SDK (see OCR.java): a JNA binding of the
// C API of the tesseract engine (Debian's libtesseract5, packages tesseract-ocr and tesseract-ocr-chi-sim)
// and leptonica's image reader. Loaded on first use; a missing library or JNA shows as a Throwable there.
package com.baidu.ocr.sdk;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

final class Tesseract {
    public interface Api extends Library {
        Pointer TessBaseAPICreate();

        int TessBaseAPIInit3(Pointer handle, String datapath, String language);

        int TessBaseAPISetVariable(Pointer handle, String name, String value);

        void TessBaseAPISetImage2(Pointer handle, Pointer pix);

        Pointer TessBaseAPIGetUTF8Text(Pointer handle);

        void TessDeleteText(Pointer text);

        void TessBaseAPIDelete(Pointer handle);
    }

    public interface Leptonica extends Library {
        Pointer pixRead(String filename);

        void pixDestroy(PointerByReference pix);
    }

    private static Api api;
    private static Leptonica leptonica;

    /** Recognises the text of an image file, one line per element. */
    static synchronized String[] recognize(String imagePath) {
        if (api == null) {
            api = Native.load("tesseract", Api.class);
            leptonica = Native.load("lept", Leptonica.class);
        }
        Pointer pix = leptonica.pixRead(imagePath);
        if (pix == null) {
            throw new IllegalArgumentException("image not readable: " + imagePath);
        }
        Pointer handle = api.TessBaseAPICreate();
        try {
            // Chinese and English, as the service's default CHN_ENG; English alone if chi_sim is not installed
            if (api.TessBaseAPIInit3(handle, null, "chi_sim+eng") != 0 && api.TessBaseAPIInit3(handle, null, "eng") != 0) {
                throw new IllegalStateException("tesseract has no chi_sim or eng language data");
            }
            api.TessBaseAPISetVariable(handle, "preserve_interword_spaces", "1");
            api.TessBaseAPISetImage2(handle, pix);
            Pointer text = api.TessBaseAPIGetUTF8Text(handle);
            if (text == null) {
                return new String[0];
            }
            try {
                return text.getString(0, "UTF-8").split("\n");
            } finally {
                api.TessDeleteText(text);
            }
        } finally {
            api.TessBaseAPIDelete(handle);
            leptonica.pixDestroy(new PointerByReference(pix));
        }
    }
}
