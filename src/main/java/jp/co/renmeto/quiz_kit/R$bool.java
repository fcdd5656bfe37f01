/*
 * Holds the int identifiers of the app's boolean resources, one public constant per resource name,
 * and has no behaviour of its own. Callers pass these numbers to resource lookups instead of
 * writing names out, so the true or false value behind each one is defined outside this class. The
 * class only maps names to numbers. Nothing here reads, caches or changes any flag.
 */
package jp.co.renmeto.quiz_kit;

/**
 * Declared final with only static members, so it cannot be subclassed and every use goes through
 * the class name, as in R$bool.qk_ad_enabled.
 */
public final class R$bool {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant
     * that javac copies into every class using it. A changed number here reaches callers only when
     * they are recompiled. The values rise by one in the alphabetical order of the names, starting
     * at 2131034112.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int apk_house_ad_network_has_youtube_ad = 2131034114;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034115;
    public static final int enable_system_alarm_service_default = 2131034116;
    public static final int enable_system_foreground_service_default = 2131034117;
    public static final int enable_system_job_service_default = 2131034118;
    public static final int is_shikaku = 2131034119;
    public static final int mtrl_btn_textappearance_all_caps = 2131034120;
    public static final int qk_access_analysis_tracker_is_track_tegaki_recogonition = 2131034121;
    public static final int qk_ad_enabled = 2131034122;
    public static final int qk_ad_movie_reward_enabled = 2131034123;
    /**
     * No field in this class holds 2131034124, the number between the previous constant and this
     * one. From here on each value is one more than its position would suggest. Code must never
     * derive an ID by adding an offset to another constant.
     */
    public static final int qk_app_html_enabled = 2131034125;
    public static final int qk_category_style_enabled = 2131034126;
    public static final int qk_challenge_button_question_has_answer_length_bars = 2131034127;
    public static final int qk_challenge_result_action_button_has_only_image = 2131034128;
    public static final int qk_challenge_show_answer_enabled = 2131034129;
    public static final int qk_developer_privacy_policy_enabled = 2131034130;
    public static final int qk_drill_quiz_cell_is_description_in_center = 2131034131;
    public static final int qk_feature_about_this_app_enabled = 2131034132;
    public static final int qk_feature_animation_enabled = 2131034133;
    public static final int qk_feature_ankicard_enabled = 2131034134;
    public static final int qk_feature_auto_style_enabled = 2131034135;
    public static final int qk_feature_auto_style_is_subject = 2131034136;
    public static final int qk_feature_billing_enabled = 2131034137;
    public static final int qk_feature_bookmarks_enabled = 2131034138;
    public static final int qk_feature_bookmarks_has_subject = 2131034139;
    public static final int qk_feature_card_drill_hint_enabled = 2131034140;
    public static final int qk_feature_course_selection_enabled = 2131034141;
    public static final int qk_feature_data_en_enabled = 2131034142;
    public static final int qk_feature_deeplink_enabled = 2131034143;
    public static final int qk_feature_drill_index_is_long = 2131034144;
    public static final int qk_feature_faq_enabled = 2131034145;
    public static final int qk_feature_finish_banner_enabled = 2131034146;
    public static final int qk_feature_firebase_remote_config_enabled = 2131034147;
    public static final int qk_feature_game_mode_enabled = 2131034148;
    public static final int qk_feature_google_play_policy_kids_mode_enabled = 2131034149;
    public static final int qk_feature_is_quiz_category_award_certificate_button_on_navigation_bar = 2131034150;
    public static final int qk_feature_list_banner_ad_enabled = 2131034151;
    public static final int qk_feature_more_apps_enabled = 2131034152;
    public static final int qk_feature_more_apps_has_subject = 2131034153;
    public static final int qk_feature_question_content_tegaki_view_enabled = 2131034154;
    public static final int qk_feature_question_inquiry_enabled = 2131034155;
    public static final int qk_feature_question_player_enabled = 2131034156;
    public static final int qk_feature_question_result_enable_parent_view_user_interaction = 2131034157;
    public static final int qk_feature_question_share_enabled = 2131034158;
    public static final int qk_feature_ruby_text_enabled = 2131034159;
    public static final int qk_feature_save_challenged_questions_enabled = 2131034160;
    public static final int qk_feature_shikaku_question_choice_memo_5_taku_buttons_enabled = 2131034161;
    public static final int qk_feature_shikaku_question_choice_toggle_strike_through_enabled = 2131034162;
    public static final int qk_feature_study_app_study_content_enabled = 2131034163;
    public static final int qk_feature_study_cast_connection_enabled = 2131034164;
    public static final int qk_feature_study_cast_connection_is_production = 2131034165;
    public static final int qk_feature_tegaki_enabled = 2131034166;
    public static final int qk_feature_tegaki_recogonition_result_view_enabled = 2131034167;
    public static final int qk_feature_test_quiz_enabled = 2131034168;
    public static final int qk_feature_test_quiz_has_subject = 2131034169;
    public static final int qk_feature_test_quiz_is_random = 2131034170;
    public static final int qk_feature_text_speech_enabled = 2131034171;
    public static final int qk_feature_text_speech_question_microphone_enabled = 2131034172;
    public static final int qk_feature_todays_recommended_quiz_enabled = 2131034173;
    public static final int qk_feature_web_view_zoom_enabled = 2131034174;
    public static final int qk_footer_view_force_enabled = 2131034175;
    public static final int qk_gallery_enabled = 2131034176;
    public static final int qk_is_inquiry_enabled = 2131034177;
    public static final int qk_kids_ui_enabled = 2131034178;
    public static final int qk_quick_start_quiz_enabled = 2131034179;
    public static final int qk_quiz_category_is_quiz_challenge_question_ordered = 2131034180;
    public static final int qk_safe_mode = 2131034181;
    public static final int qk_settings_inquiry = 2131034182;
    public static final int qk_share_enabled = 2131034183;
    public static final int qk_shooter_slide_up_animation_enabled = 2131034184;
    /**
     * As the highest value, this closes the range 2131034112 to 2131034185. That range has 74
     * numbers, one of them unused, for the 73 fields declared here.
     */
    public static final int workmanager_test_configuration = 2131034185;

    /**
     * Private and empty, so no instance can be made from outside; the class carries no state and
     * is only a namespace for the constants above.
     */
    private R$bool() {
    }
}
