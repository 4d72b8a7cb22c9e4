package com.aliyun.qupai.qusdk;

/**
 * 资源类
 */
public final class R {
    private R() { /* Hide constructor */ }

    public static final class string {
        private string() { /* Hide constructor */ }

        public static final int app_name = 0x7f11020b;

    }

    public static final class attr {
        private attr() { /* Hide constructor */ }

        public static final int minTextSize = 0x7f0402ee;
        public static final int precision = 0x7f04034b;
        public static final int sizeToFit = 0x7f0403d4;
    }

    public static final class styleable {
        private styleable() { /* Hide constructor */ }

        public static final int[] AutofitTextView = {
                0x7f0402ee, 0x7f04034b, 0x7f0403d4
        };
        public static final int AutofitTextView_minTextSize = 0;
        public static final int AutofitTextView_precision = 1;
        public static final int AutofitTextView_sizeToFit = 2;
    }
}
