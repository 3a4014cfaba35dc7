package com.pingan.facepp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static int red=0x7f040000;
    }
    public static final class dimen {
        public static int distance=0x7f050000;
        public static int distance1=0x7f050001;
        public static int distance10=0x7f050002;
        public static int distance11=0x7f050003;
        public static int distance2=0x7f050004;
        public static int distance3=0x7f050005;
        public static int distance4=0x7f050006;
        public static int distance5=0x7f050007;
        public static int distance6=0x7f050008;
        public static int distance7=0x7f050009;
        public static int distance8=0x7f05000a;
        public static int distance9=0x7f05000b;
    }
    public static final class drawable {
        public static int add=0x7f020000;
        public static int addd=0x7f020001;
        public static int back=0x7f020002;
    }
    public static final class id {
        public static int iv_1=0x7f080001;
        public static int tv_1=0x7f080000;
    }
    public static final class layout {
        public static int main_layout=0x7f030000;
        public static int second_activity=0x7f030001;
    }
    public static final class string {
        public static int app=0x7f060000;
        public static int app_name=0x7f060001;
        public static int bind_yi_qian_bao=0x7f060002;
        public static int iloan_action_settings=0x7f060003;
        public static int iloan_app_name=0x7f060004;
        public static int iloan_hello_world=0x7f060005;
        public static int iloan_loading_data=0x7f060006;
        public static int iloan_update_fail=0x7f060007;
        public static int iloan_update_resource=0x7f060008;
        public static int iloanplugin_update=0x7f060009;
        public static int loading_data=0x7f06000a;
        public static int uploading=0x7f06000b;
    }
    public static final class style {
        public static int ajjj=0x7f070000;
        public static int iloan_activityTitlebarNoSearch=0x7f070001;
    }
}
