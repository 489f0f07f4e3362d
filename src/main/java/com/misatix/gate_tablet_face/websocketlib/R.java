package com.misatix.gate_tablet_face.websocketlib;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f0f003c;

        private string() {
        }
    }

}
