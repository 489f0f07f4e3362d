// A small working replacement of the Baidu OCR Android SDK's API subset this project uses, written from this
// project's callers (utils.RecognizeService): the parameters of OCR.recognizeGeneralBasic.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File imageFile;

    /** Taken and not used: the engine behind OCR is not asked for the text's orientation. */
    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
