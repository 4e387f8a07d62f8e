/*
 * Holds named int fields grouped as string keys on a class with no usable instances. The fields
 * are public static but not final, so Java does not treat them as compile-time constants: each
 * read goes through the field at runtime, and any code can reassign them.
 */
package com.dorbenor.app;

public final class R$string {
    public static int BATTLE_DOLPHIN = 2131951797;

    public static int EXPORT = 2131952201;

    public static int RECALCULATE_CHART = 2131953058;

    public static int TOGGLE_DEBUG = 2131953551;

    public static int casestudy_text_1 = 2131954036;

    public static int casestudy_text_2 = 2131954037;

    public static int casestudy_text_3 = 2131954038;

    public static int casestudy_title = 2131954039;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131954047;

    public static int com_google_firebase_crashlytics_version_control_info = 2131954048;

    public static int default_web_client_id = 2131954093;

    public static int facebook_app_id = 2131954154;

    public static int facebook_client_token = 2131954155;

    public static int gcm_defaultSenderId = 2131954160;

    public static int google_api_key = 2131954161;

    public static int google_app_id = 2131954162;

    public static int google_crash_reporting_api_key = 2131954163;

    public static int google_storage_bucket = 2131954164;

    public static int project_id = 2131954302;

    /**
     * This is the only constructor and it is private, so no instance can be created and the fields
     * are reached only through the class.
     */
    private R$string() {
    }
}
