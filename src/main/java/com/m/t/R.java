package com.m.t;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int flicker = 0x7f010000;
        public static final int plugin_splash = 0x7f010001;

        private drawable() {
        }
    }

    public static final class id {

        public static final int dh_flikerbar = 0x7f020000;
        public static final int iv_splash = 0x7f020001;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_dh_download = 0x7f030000;

        private layout() {
        }
    }

    public static final class style {

        public static final int Theme_PlayCore_Transparent = 0x7f040000;

        private style() {
        }
    }
}
