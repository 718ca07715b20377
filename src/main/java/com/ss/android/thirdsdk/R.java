package com.ss.android.thirdsdk;

public final class R {

    public static final class attr {
        public static final int play_mode = 0x7f03022c;

        private attr() {

        }
    }

    public static final class color {
        public static final int default_black_100_percent = 0x7f050070;
        public static final int detail_dowanload_progressbar_color = 0x7f05007f;
        public static final int ql_background = 0x7f0500dc;
        public static final int ql_black = 0x7f0500dd;
        public static final int ql_black_100_percent = 0x7f0500de;
        public static final int ql_black_50_percent = 0x7f0500df;
        public static final int ql_divide = 0x7f0500e0;
        public static final int ql_footer_color = 0x7f0500e1;
        public static final int ql_hint_color = 0x7f0500e2;
        public static final int ql_hyper_link_color = 0x7f0500e3;
        public static final int ql_item_click = 0x7f0500e4;
        public static final int ql_progress_text = 0x7f0500e5;
        public static final int ql_quick_login_agreement = 0x7f0500e6;
        public static final int ql_quick_login_button1 = 0x7f0500e7;
        public static final int ql_quick_login_button2 = 0x7f0500e8;
        public static final int ql_quick_login_color = 0x7f0500e9;
        public static final int ql_quick_login_error = 0x7f0500ea;
        public static final int ql_quick_login_foot_button = 0x7f0500eb;
        public static final int ql_quick_login_title = 0x7f0500ec;
        public static final int ql_reset_password_hint_color = 0x7f0500ed;
        public static final int ql_switch_footer_button = 0x7f0500ee;
        public static final int ql_switch_login_type_color = 0x7f0500ef;
        public static final int ql_text_black_85_percent = 0x7f0500f0;
        public static final int ql_text_click_color = 0x7f0500f1;
        public static final int ql_title_color = 0x7f0500f2;
        public static final int ql_transparent = 0x7f0500f3;

        private color() {

        }
    }

    public static final class dimen {
        public static final int default_textview_size_14sp = 0x7f06009c;
        public static final int ql_button_height = 0x7f060157;
        public static final int ql_button_margin = 0x7f060158;
        public static final int ql_button_max_width = 0x7f060159;
        public static final int ql_button_min_width = 0x7f06015a;
        public static final int ql_button_paddingLeft = 0x7f06015b;
        public static final int ql_button_paddingRight = 0x7f06015c;
        public static final int ql_page_padding_right = 0x7f06015d;
        public static final int ql_privacy_policy_buttonfirst_height = 0x7f06015e;
        public static final int ql_privacy_policy_buttonfirst_width = 0x7f06015f;
        public static final int ql_privacy_policy_linearfirst_padding = 0x7f060160;
        public static final int ql_privacy_policy_linearfive_top = 0x7f060161;
        public static final int ql_privacy_policy_linearfour_padding = 0x7f060162;
        public static final int ql_privacy_policy_linearsed_padding = 0x7f060163;
        public static final int ql_privacy_policy_linearthird_padding = 0x7f060164;
        public static final int ql_privacy_policy_viewfirst_width = 0x7f060165;
        public static final int ql_privacy_policy_viewsed_width = 0x7f060166;

        private dimen() {

        }
    }

    public static final class drawable {
        public static final int btn_reload = 0x7f070090;
        public static final int cs_ota_cancel_download = 0x7f0700ce;
        public static final int cs_progressbar_style = 0x7f0700cf;
        public static final int default_cancel = 0x7f0700d3;
        public static final int default_err_network_failed = 0x7f0700d4;
        public static final int default_err_request_failed = 0x7f0700d5;
        public static final int default_progress_horizontal = 0x7f0700d7;
        public static final int kepler_back_normal = 0x7f070142;
        public static final int kepler_back_pressed = 0x7f070143;
        public static final int kepler_btn_back = 0x7f070144;
        public static final int kepler_btn_select_more = 0x7f070145;
        public static final int kepler_dialog_bk = 0x7f070146;
        public static final int kepler_dialog_button_ne = 0x7f070147;
        public static final int kepler_dialog_button_po = 0x7f070148;
        public static final int kepler_selcet_more_normal = 0x7f070149;
        public static final int kepler_selcet_more_pressed = 0x7f07014a;
        public static final int neterror = 0x7f07015a;
        public static final int pressbar_color = 0x7f07017b;
        public static final int ql_default_error = 0x7f070188;
        public static final int ql_huawei_logo = 0x7f070189;
        public static final int ql_network_fail = 0x7f07018a;
        public static final int sdk_title_bg_with_shadow = 0x7f070199;
        public static final int seclect_item_has_message = 0x7f07019a;
        public static final int seclect_item_history = 0x7f07019b;
        public static final int seclect_item_logout = 0x7f07019c;
        public static final int seclect_item_no_has_message = 0x7f07019d;
        public static final int seclect_item_orderlist = 0x7f07019e;
        public static final int seclect_item_serch = 0x7f07019f;
        public static final int select_bg = 0x7f0701a0;
        public static final int white = 0x7f07020c;
        public static final int xh_btn_default_normal_emui = 0x7f07020f;
        public static final int xh_btn_default_pressed_emui = 0x7f070210;
        public static final int xh_circle_medium = 0x7f070211;
        public static final int xh_dialog_backgroud = 0x7f070212;
        public static final int xh_footer_selector = 0x7f070213;

        private drawable() {

        }
    }

    public static final class id {
        public static final int activity_area_webview = 0x7f08002a;
        public static final int area_webview_progress_bar = 0x7f08004d;
        public static final int btnReload = 0x7f080080;
        public static final int cancel_download = 0x7f08008f;
        public static final int close_imageview = 0x7f0800a8;
        public static final int default_err_btn_network_setting = 0x7f0800f9;
        public static final int default_err_description = 0x7f0800fa;
        public static final int default_err_image = 0x7f0800fb;
        public static final int default_err_network_failed_description = 0x7f0800fc;
        public static final int default_err_network_failed_image = 0x7f0800fd;
        public static final int default_network_failed_layout = 0x7f0800fe;
        public static final int default_requset_err_layout = 0x7f0800ff;
        public static final int global_loading_container = 0x7f08016d;
        public static final int global_loading_view = 0x7f08016e;
        public static final int information = 0x7f0801b5;
        public static final int item_tab_1_color_text = 0x7f0801bb;
        public static final int item_tab_1_layout = 0x7f0801bc;
        public static final int item_tab_1_text = 0x7f0801bd;
        public static final int item_tab_2_color_text = 0x7f0801be;
        public static final int item_tab_2_layout = 0x7f0801bf;
        public static final int item_tab_2_text = 0x7f0801c0;
        public static final int item_tab_3_color_text = 0x7f0801c1;
        public static final int item_tab_3_layout = 0x7f0801c2;
        public static final int item_tab_3_text = 0x7f0801c3;
        public static final int kepler_dialog_content = 0x7f0801c5;
        public static final int kepler_dialog_message = 0x7f0801c6;
        public static final int kepler_negativeButton = 0x7f0801c7;
        public static final int kepler_positiveButton = 0x7f0801c8;
        public static final int message = 0x7f0801ef;
        public static final int more_select_item_image = 0x7f0801f5;
        public static final int more_select_item_text = 0x7f0801f6;
        public static final int my_dialog_body = 0x7f0801fc;
        public static final int my_dialog_cancel = 0x7f0801fd;
        public static final int my_dialog_layout_1 = 0x7f0801fe;
        public static final int my_dialog_layout_2 = 0x7f0801ff;
        public static final int my_dialog_ok = 0x7f080200;
        public static final int my_dialog_retry = 0x7f080201;
        public static final int my_dialog_text = 0x7f080202;
        public static final int my_dialog_top = 0x7f080203;
        public static final int once = 0x7f08021c;
        public static final int progress = 0x7f080243;
        public static final int progressbar = 0x7f080248;
        public static final int repeat = 0x7f08026c;
        public static final int sdk_back = 0x7f080296;
        public static final int sdk_closed = 0x7f080297;
        public static final int sdk_more_select = 0x7f080298;
        public static final int sdk_more_select_lay_id = 0x7f080299;
        public static final int sdk_more_select_lin = 0x7f08029a;
        public static final int sdk_title = 0x7f08029b;
        public static final int sdk_title_id = 0x7f08029c;
        public static final int sdk_title_tabs_layout = 0x7f08029d;
        public static final int sdk_xiangqing = 0x7f08029e;
        public static final int title = 0x7f08030a;
        public static final int title_close_lin = 0x7f080311;
        public static final int title_text = 0x7f080315;
        public static final int top_view = 0x7f080321;
        public static final int tvCheckNet = 0x7f08032e;
        public static final int tvMiddle = 0x7f08032f;
        public static final int tvReload = 0x7f080330;
        public static final int update_notes = 0x7f08033b;
        public static final int web_load_progressbar = 0x7f080379;
        public static final int web_view_lin = 0x7f08037a;

        private id() {

        }
    }

    public static final class layout {
        public static final int cs_download_progress_dialog = 0x7f0c00a3;
        public static final int cs_download_progress_dialog_3 = 0x7f0c00a4;
        public static final int cs_download_version_dialog = 0x7f0c00a5;
        public static final int cs_download_version_dialog_3 = 0x7f0c00a6;
        public static final int default_webview = 0x7f0c00aa;
        public static final int item_tab_layout = 0x7f0c00e1;
        public static final int kepler_simple_dialog_lay = 0x7f0c00e4;
        public static final int more_select_item = 0x7f0c00e5;
        public static final int neterror_layout = 0x7f0c00e8;
        public static final int ql_my_alert_dialog = 0x7f0c0106;
        public static final int sdk_title_layout = 0x7f0c010b;
        public static final int web_bottom_layout = 0x7f0c012d;
        public static final int xh_progress_dialog = 0x7f0c012e;

        private layout() {

        }
    }

    public static final class raw {
        public static final int safe = 0x7f100001;

        private raw() {

        }
    }

    public static final class string {
        public static final int CS_ERR_for_system_error = 0x7f110000;
        public static final int CS_ERR_for_unable_connect_server = 0x7f110001;
        public static final int CS_ERR_for_unable_get_data = 0x7f110002;
        public static final int CS_download_failed_notes = 0x7f110003;
        public static final int CS_download_no_space = 0x7f110004;
        public static final int CS_downloading = 0x7f110005;
        public static final int CS_downloading_new = 0x7f110006;
        public static final int CS_downloading_now_new = 0x7f110007;
        public static final int CS_install = 0x7f110008;
        public static final int CS_install_hwid = 0x7f110009;
        public static final int CS_menu_settings = 0x7f11000a;
        public static final int CS_network_connect_error = 0x7f11000b;
        public static final int CS_no_network_content = 0x7f11000c;
        public static final int CS_no_send_sms_permission = 0x7f11000d;
        public static final int CS_permission_setting_tip = 0x7f11000e;
        public static final int CS_prompt_dialog_title = 0x7f11000f;
        public static final int CS_read_phone_state_permission = 0x7f110010;
        public static final int CS_retry = 0x7f110011;
        public static final int CS_server_unavailable_title = 0x7f110012;
        public static final int CS_sms_permission = 0x7f110013;
        public static final int CS_terminate = 0x7f110014;
        public static final int CS_terminate_notes = 0x7f110015;
        public static final int CS_update = 0x7f110016;
        public static final int CS_update_hwid = 0x7f110017;
        public static final int CS_update_notes = 0x7f110018;
        public static final int CS_update_old_hwid_notes = 0x7f110019;
        public static final int CS_update_stop = 0x7f11001a;
        public static final int CS_waiting_progress_message = 0x7f11001b;
        public static final int CS_warm_prompt = 0x7f11001c;
        public static final int app_name = 0x7f110057;
        public static final int default_btn_network_setting = 0x7f110122;
        public static final int default_err_conn_server_failed = 0x7f110123;
        public static final int default_err_network_failed_retry = 0x7f110124;
        public static final int default_err_webview_req_failed = 0x7f110125;
        public static final int default_hwid_login = 0x7f110126;
        public static final int ql_account = 0x7f1101e3;
        public static final int ql_aggreement_check = 0x7f1101e4;
        public static final int ql_and = 0x7f1101e5;
        public static final int ql_btn_ok = 0x7f1101e6;
        public static final int ql_cacel = 0x7f1101e7;
        public static final int ql_check_aggree = 0x7f1101e8;
        public static final int ql_check_aggree_new = 0x7f1101e9;
        public static final int ql_check_no_sim = 0x7f1101ea;
        public static final int ql_dialog_title = 0x7f1101eb;
        public static final int ql_enter_game_btn_name = 0x7f1101ec;
        public static final int ql_enter_game_btn_name_reset_password = 0x7f1101ed;
        public static final int ql_enter_game_btn_name_resetting_password = 0x7f1101ee;
        public static final int ql_enter_game_btn_name_set_password = 0x7f1101ef;
        public static final int ql_enter_game_btn_name_setting_password = 0x7f1101f0;
        public static final int ql_hwid_policy = 0x7f1101f1;
        public static final int ql_hwid_policy_new = 0x7f1101f2;
        public static final int ql_hwid_terms = 0x7f1101f3;
        public static final int ql_hwid_terms_new = 0x7f1101f4;
        public static final int ql_loading = 0x7f1101f5;
        public static final int ql_network_abnormally = 0x7f1101f6;
        public static final int ql_network_not_available = 0x7f1101f7;
        public static final int ql_newuser_enter_without_setpassword_error = 0x7f1101f8;
        public static final int ql_no_connection = 0x7f1101f9;
        public static final int ql_password_length_not_enough_error = 0x7f1101fa;
        public static final int ql_password_length_over_error = 0x7f1101fb;
        public static final int ql_password_length_wrong_char_input = 0x7f1101fc;
        public static final int ql_please_check_aggree = 0x7f1101fd;
        public static final int ql_please_check_aggree_new = 0x7f1101fe;
        public static final int ql_policy_loading = 0x7f1101ff;
        public static final int ql_privacy_policy = 0x7f110200;
        public static final int ql_privacy_policy_new = 0x7f110201;
        public static final int ql_pwd_not_same_as_account = 0x7f110202;
        public static final int ql_quick_login = 0x7f110203;
        public static final int ql_quick_login_hint = 0x7f110204;
        public static final int ql_reset_password_fail = 0x7f110205;
        public static final int ql_reset_password_hint_text = 0x7f110206;
        public static final int ql_retry = 0x7f110207;
        public static final int ql_retry_hint = 0x7f110208;
        public static final int ql_service_aggreement = 0x7f110209;
        public static final int ql_service_aggreement_new = 0x7f11020a;
        public static final int ql_set_password_fail = 0x7f11020b;
        public static final int ql_set_password_hint = 0x7f11020c;
        public static final int ql_set_password_title = 0x7f11020d;
        public static final int ql_set_password_title_registed = 0x7f11020e;
        public static final int ql_switch_login = 0x7f11020f;
        public static final int ql_system_abnormally = 0x7f110210;
        public static final int ql_title = 0x7f110211;
        public static final int ql_validate_certificate = 0x7f110212;
        public static final int ql_web_loading = 0x7f110213;
        public static final int xh_add_game_acct_fail = 0x7f110298;
        public static final int xh_create_sub = 0x7f110299;
        public static final int xh_creating_user = 0x7f11029a;
        public static final int xh_day_before = 0x7f11029b;
        public static final int xh_default_user = 0x7f11029c;
        public static final int xh_edit_user = 0x7f11029d;
        public static final int xh_game_acct_fail = 0x7f11029e;
        public static final int xh_hour_before = 0x7f11029f;
        public static final int xh_is_default_user = 0x7f1102a0;
        public static final int xh_is_loading = 0x7f1102a1;
        public static final int xh_login_success = 0x7f1102a2;
        public static final int xh_login_time_default = 0x7f1102a3;
        public static final int xh_logining = 0x7f1102a4;
        public static final int xh_minute_before = 0x7f1102a5;
        public static final int xh_modify_sub = 0x7f1102a6;
        public static final int xh_modifying_user = 0x7f1102a7;
        public static final int xh_month_before = 0x7f1102a8;
        public static final int xh_name_null_error = 0x7f1102a9;
        public static final int xh_ok = 0x7f1102aa;
        public static final int xh_over_ten_user = 0x7f1102ab;
        public static final int xh_same_user = 0x7f1102ac;
        public static final int xh_second_before = 0x7f1102ad;
        public static final int xh_select_subaccount_login = 0x7f1102ae;
        public static final int xh_server_cer_error = 0x7f1102af;
        public static final int xh_sub_account_limit = 0x7f1102b0;
        public static final int xh_switch = 0x7f1102b1;
        public static final int xh_switch_user = 0x7f1102b2;
        public static final int xh_update_game_acct_fail = 0x7f1102b3;
        public static final int xh_use_old_game_sub = 0x7f1102b4;
        public static final int xh_user_create = 0x7f1102b5;
        public static final int xh_year_before = 0x7f1102b6;

        private string() {

        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f090006;
        public static final int AppTheme = 0x7f090007;
        public static final int KeplerDialog = 0x7f0900d6;
        public static final int Theme_quicklogin = 0x7f09018c;
        public static final int sdw_79351b = 0x7f090263;
        public static final int sdw_white = 0x7f090264;
        public static final int text_15_666666_sdw = 0x7f09026e;
        public static final int text_15_ffffff_sdw = 0x7f09026f;
        public static final int text_16_666666 = 0x7f090270;
        public static final int text_18_black = 0x7f090271;
        public static final int text_18_red = 0x7f090272;
        public static final int text_18_white = 0x7f090273;

        private style() {

        }
    }

    public static final class styleable {
        public static final int[] GifImageView = {R.attr.play_mode};
        public static final int GifImageView_play_mode = 0;

        private styleable() {

        }
    }

    public static final class xml {
        public static final int ota_provider_paths = 0x7f130002;

        private xml() {

        }
    }

    private R() {

    }
}
