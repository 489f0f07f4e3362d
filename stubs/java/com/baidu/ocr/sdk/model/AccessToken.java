// A small working replacement of the Baidu OCR Android SDK's API subset this project calls, written from this
// project's callers: the token that OCR.initAccessTokenWithAkSk gives.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
