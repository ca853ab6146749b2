package com.camera.ai.cute.cooraft;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int my_anim = 0x7f01002d;

    public static int nav_default_enter_anim = 0x7f01002e;

    public static int nav_default_exit_anim = 0x7f01002f;

    public static int nav_default_pop_enter_anim = 0x7f010030;

    public static int nav_default_pop_exit_anim = 0x7f010031;

    public static int slide_in_up = 0x7f010042;

    public static int slide_out_down = 0x7f010043;
  }

  public static final class attr {
    private attr() {}

    public static int annulusColor = 0x7f040041;

    public static int annulusWidth = 0x7f040042;

    public static int defaultNavHost = 0x7f04018c;

    public static int loadColor = 0x7f040306;

    public static int progress = 0x7f0403e0;

    public static int progressWidth = 0x7f0403e3;

    public static int startAngle = 0x7f0404a5;

    public static int tab_indicator_image_src = 0x7f0404f5;

    public static int tab_indicator_text_string = 0x7f0404f6;
  }

  public static final class color {
    private color() {}

    public static int app_bg = 0x7f06001d;

    public static int ben_red_color = 0x7f060022;

    public static int black = 0x7f060023;

    public static int color_10 = 0x7f060039;

    public static int color_1f = 0x7f06003a;

    public static int color_2e = 0x7f06003b;

    public static int color_yellow = 0x7f06003c;

    public static int driver_line = 0x7f060072;

    public static int half_white = 0x7f06007f;

    public static int help_content = 0x7f060080;

    public static int light_white = 0x7f060083;

    public static int transprant = 0x7f060344;

    public static int white = 0x7f060345;
  }

  public static final class dimen {
    private dimen() {}

    public static int driver_hieght = 0x7f070092;

    public static int home_item_margin = 0x7f0700c0;

    public static int item_draw_padding = 0x7f0700c1;

    public static int item_height = 0x7f0700c2;

    public static int item_help_child_txt_size = 0x7f0700c3;

    public static int item_help_height = 0x7f0700c4;

    public static int item_help_txt_size = 0x7f0700c5;

    public static int item_left_margin = 0x7f0700c6;

    public static int item_margin = 0x7f0700c7;

    public static int item_margin_top = 0x7f0700c8;

    public static int item_txt_size = 0x7f0700cc;

    public static int sliding_pane_detail_pane_width = 0x7f070353;

    public static int title_txt_size = 0x7f070354;

    public static int upgrade_height = 0x7f07035d;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_back_half = 0x7f080079;

    public static int bg_black_transpanent_40 = 0x7f08007a;

    public static int bg_border_white_btn_transparent = 0x7f08007b;

    public static int bg_btn_yellow = 0x7f08007c;

    public static int bg_continue_btn = 0x7f08007d;

    public static int bg_dialog_2a = 0x7f08007e;

    public static int bg_dialog_gary = 0x7f08007f;

    public static int bg_dialog_gary_no_bottom = 0x7f080080;

    public static int bg_dialog_normal = 0x7f080081;

    public static int bg_dialog_white_no_bottom = 0x7f080082;

    public static int bg_gray_item = 0x7f080083;

    public static int bg_home_dra_layout = 0x7f080084;

    public static int bg_item_normal = 0x7f080085;

    public static int bg_item_selected = 0x7f080086;

    public static int bg_light_black_task_style = 0x7f080087;

    public static int bg_light_black_top_half = 0x7f080088;

    public static int bg_light_black_vip_style = 0x7f080089;

    public static int bg_light_white_border_item = 0x7f08008a;

    public static int bg_loading_gary = 0x7f08008b;

    public static int bg_mask_layer = 0x7f08008c;

    public static int bg_photo_tag = 0x7f08008d;

    public static int bg_tab_main = 0x7f08008e;

    public static int bg_toast = 0x7f08008f;

    public static int bg_upgrade_free = 0x7f080090;

    public static int bg_white_border = 0x7f080091;

    public static int bg_white_btn = 0x7f080092;

    public static int bg_white_radios_10 = 0x7f080093;

    public static int bg_white_radios_16 = 0x7f080094;

    public static int bg_white_tran_10_radios_16 = 0x7f080095;

    public static int bg_yellow_half = 0x7f080096;

    public static int bg_yellow_item = 0x7f080097;

    public static int dot_white_big = 0x7f0800b8;

    public static int dot_white_small = 0x7f0800b9;

    public static int high_quality_studio_shots_from_a_single_selfie = 0x7f08010c;

    public static int home_indicator = 0x7f08010d;

    public static int ic_ai_pack = 0x7f08010e;

    public static int ic_app_top_logo = 0x7f08010f;

    public static int ic_check_box_normal = 0x7f080118;

    public static int ic_check_box_selected = 0x7f080119;

    public static int ic_home_top_pro = 0x7f08011c;

    public static int ic_home_top_upgrade = 0x7f08011d;

    public static int ic_index_001 = 0x7f08011e;

    public static int ic_index_0_content = 0x7f08011f;

    public static int ic_index_0_title = 0x7f080120;

    public static int ic_index_1 = 0x7f080121;

    public static int ic_index_1_content = 0x7f080122;

    public static int ic_index_1_title = 0x7f080123;

    public static int ic_index_2 = 0x7f080124;

    public static int ic_index_2_content = 0x7f080125;

    public static int ic_index_2_title = 0x7f080126;

    public static int ic_index_3_a = 0x7f080127;

    public static int ic_index_3_b = 0x7f080128;

    public static int ic_index_3_c = 0x7f080129;

    public static int ic_index_3_content = 0x7f08012a;

    public static int ic_index_3_d = 0x7f08012b;

    public static int ic_index_3_e = 0x7f08012c;

    public static int ic_index_3_f = 0x7f08012d;

    public static int ic_index_3_title = 0x7f08012e;

    public static int ic_index_bg = 0x7f08012f;

    public static int ic_index_btn_next = 0x7f080130;

    public static int ic_index_btn_start = 0x7f080131;

    public static int ic_indicator_gary = 0x7f080132;

    public static int ic_indicator_white = 0x7f080133;

    public static int ic_popularity_tag = 0x7f08013c;

    public static int ic_score_bar = 0x7f08013d;

    public static int ic_score_line = 0x7f08013e;

    public static int ic_selected_error = 0x7f080140;

    public static int ic_selected_ok = 0x7f080141;

    public static int ic_star_yellow = 0x7f080142;

    public static int ic_tag_after = 0x7f080143;

    public static int ic_tag_before = 0x7f080144;

    public static int ic_tag_new_badge = 0x7f080145;

    public static int ic_warning_tag = 0x7f080146;

    public static int ic_white_delete = 0x7f080147;

    public static int ic_white_download = 0x7f080148;

    public static int ic_white_progress = 0x7f080149;

    public static int ic_white_retry = 0x7f08014a;

    public static int ic_white_share = 0x7f08014b;

    public static int icon_accounts_a = 0x7f08014c;

    public static int icon_accounts_b = 0x7f08014d;

    public static int icon_accounts_c = 0x7f08014e;

    public static int icon_app_logo = 0x7f08014f;

    public static int icon_arrive_down = 0x7f080150;

    public static int icon_arrive_more = 0x7f080151;

    public static int icon_check_box_normal = 0x7f080152;

    public static int icon_check_box_selected = 0x7f080153;

    public static int icon_check_update = 0x7f080154;

    public static int icon_circle_close = 0x7f080155;

    public static int icon_close_btn = 0x7f080156;

    public static int icon_close_white = 0x7f080157;

    public static int icon_discover_normal = 0x7f080158;

    public static int icon_discover_select = 0x7f080159;

    public static int icon_done = 0x7f08015a;

    public static int icon_feel_free = 0x7f08015b;

    public static int icon_female_logo = 0x7f08015c;

    public static int icon_free_gary_tag = 0x7f08015d;

    public static int icon_help_temp = 0x7f08015e;

    public static int icon_help_white = 0x7f08015f;

    public static int icon_history_empty = 0x7f080160;

    public static int icon_index_001_demo_1 = 0x7f080161;

    public static int icon_item_about = 0x7f080162;

    public static int icon_item_document = 0x7f080163;

    public static int icon_item_feedback = 0x7f080164;

    public static int icon_item_license = 0x7f080165;

    public static int icon_item_notification = 0x7f080166;

    public static int icon_item_origin_1 = 0x7f080167;

    public static int icon_item_origin_2 = 0x7f080168;

    public static int icon_item_origin_3 = 0x7f080169;

    public static int icon_item_pro = 0x7f08016a;

    public static int icon_item_result_1 = 0x7f08016b;

    public static int icon_item_result_2 = 0x7f08016c;

    public static int icon_item_result_3 = 0x7f08016d;

    public static int icon_item_share_app = 0x7f08016e;

    public static int icon_item_shocked = 0x7f08016f;

    public static int icon_item_shoppingcart = 0x7f080170;

    public static int icon_left_back = 0x7f080171;

    public static int icon_male_logo = 0x7f080172;

    public static int icon_more_small = 0x7f080173;

    public static int icon_pack_demo_arrive = 0x7f080174;

    public static int icon_pack_time = 0x7f080175;

    public static int icon_packs_demo_1 = 0x7f080176;

    public static int icon_packs_normal = 0x7f080177;

    public static int icon_packs_select = 0x7f080178;

    public static int icon_pause = 0x7f080179;

    public static int icon_pencil_logo = 0x7f08017a;

    public static int icon_photo_tag = 0x7f08017b;

    public static int icon_pick_photo = 0x7f08017c;

    public static int icon_profile_normal = 0x7f08017d;

    public static int icon_profile_select = 0x7f08017e;

    public static int icon_rate_app = 0x7f08017f;

    public static int icon_settings_logo = 0x7f080180;

    public static int icon_sex_other_logo = 0x7f080181;

    public static int icon_sex_unset = 0x7f080182;

    public static int icon_show_pro = 0x7f080183;

    public static int icon_small_star = 0x7f080184;

    public static int icon_star_small = 0x7f080185;

    public static int icon_state_icon_false = 0x7f080186;

    public static int icon_state_icon_success = 0x7f080187;

    public static int icon_sub_success_bg = 0x7f080188;

    public static int icon_try_again = 0x7f080189;

    public static int icon_unclick_small = 0x7f08018a;

    public static int icon_update_app_logo = 0x7f08018b;

    public static int icon_upload_photo = 0x7f08018c;

    public static int icon_vector_4_down = 0x7f08018d;

    public static int icon_video_normal = 0x7f08018e;

    public static int icon_video_play_time = 0x7f08018f;

    public static int icon_video_select = 0x7f080190;

    public static int icon_vip_gary_logo = 0x7f080191;

    public static int icon_vip_gold_logo = 0x7f080192;

    public static int icon_vip_gold_tag = 0x7f080193;

    public static int icon_vip_logo = 0x7f080194;

    public static int icon_watermark_small = 0x7f080195;

    public static int icon_welcome_logo = 0x7f080196;

    public static int icon_white_back = 0x7f080197;

    public static int item_gary_btn_bg = 0x7f080198;

    public static int item_yellow_btn_bg = 0x7f080199;

    public static int loading = 0x7f08019a;

    public static int logo_watermark = 0x7f08019b;

    public static int none_style_image = 0x7f0801da;

    public static int point_back_bg = 0x7f0801e8;

    public static int point_creation_bg = 0x7f0801e9;

    public static int point_gary_bg = 0x7f0801ea;

    public static int point_haft_black = 0x7f0801eb;

    public static int point_half_back_bg = 0x7f0801ec;

    public static int point_half_white_bg = 0x7f0801ed;

    public static int point_tab_selected = 0x7f0801ee;

    public static int point_vip_bg = 0x7f0801ef;

    public static int point_white_bg = 0x7f0801f0;

    public static int tabitem_bg_selected = 0x7f080231;
  }

  public static final class font {
    private font() {}

    public static int sf_pro_display_bold = 0x7f090001;
  }

  public static final class id {
    private id() {}

    public static int _img_done = 0x7f0a0013;

    public static int aiPacksRecyclerView = 0x7f0a0050;

    public static int appBarLayout = 0x7f0a005b;

    public static int bannerLayout = 0x7f0a0063;

    public static int bg_logo = 0x7f0a0069;

    public static int bottomSheet = 0x7f0a006c;

    public static int btnSubmit = 0x7f0a007a;

    public static int btn_other_create = 0x7f0a007d;

    public static int btn_pack_create = 0x7f0a007e;

    public static int btn_save = 0x7f0a007f;

    public static int btn_submit = 0x7f0a0080;

    public static int btn_switch = 0x7f0a0081;

    public static int cardProgress = 0x7f0a0087;

    public static int cardView = 0x7f0a0088;

    public static int cardViewImage = 0x7f0a0089;

    public static int cardViewVideo = 0x7f0a008a;

    public static int cardView_content = 0x7f0a008b;

    public static int cardView_logo = 0x7f0a008c;

    public static int collapsingToolbar = 0x7f0a00a1;

    public static int container = 0x7f0a00a5;

    public static int contentRecyclerView = 0x7f0a00a8;

    public static int coomjiRecyclerView = 0x7f0a00ab;

    public static int custom_tab_text = 0x7f0a00b3;

    public static int detail_content = 0x7f0a00c2;

    public static int image_coll = 0x7f0a0148;

    public static int img_app = 0x7f0a0149;

    public static int img_app_logo = 0x7f0a014a;

    public static int img_back = 0x7f0a014b;

    public static int img_bg = 0x7f0a014c;

    public static int img_btn = 0x7f0a014d;

    public static int img_close = 0x7f0a014e;

    public static int img_demo_1 = 0x7f0a014f;

    public static int img_demo_arrow = 0x7f0a0150;

    public static int img_dot = 0x7f0a0151;

    public static int img_edit = 0x7f0a0152;

    public static int img_empty = 0x7f0a0153;

    public static int img_error = 0x7f0a0154;

    public static int img_feel_free = 0x7f0a0155;

    public static int img_help = 0x7f0a0156;

    public static int img_index_content = 0x7f0a0157;

    public static int img_index_title = 0x7f0a0158;

    public static int img_line = 0x7f0a0159;

    public static int img_load_result_progress = 0x7f0a015a;

    public static int img_locked = 0x7f0a015b;

    public static int img_logo = 0x7f0a015c;

    public static int img_logo_close = 0x7f0a015d;

    public static int img_logo_create = 0x7f0a015e;

    public static int img_new_tag = 0x7f0a015f;

    public static int img_origin = 0x7f0a0160;

    public static int img_pause = 0x7f0a0161;

    public static int img_pick_photo = 0x7f0a0162;

    public static int img_pro = 0x7f0a0163;

    public static int img_progress = 0x7f0a0164;

    public static int img_result = 0x7f0a0165;

    public static int img_select = 0x7f0a0166;

    public static int img_selected = 0x7f0a0167;

    public static int img_setting = 0x7f0a0168;

    public static int img_small_logo = 0x7f0a0169;

    public static int img_task_status = 0x7f0a016a;

    public static int img_upgrade = 0x7f0a016b;

    public static int img_user_type = 0x7f0a016c;

    public static int img_vip_bg = 0x7f0a016d;

    public static int img_y2k = 0x7f0a016e;

    /**
     * 蒙版层
     */
    public static int img_y2k_masklayer = 0x7f0a016f;

    public static int input_contact_info = 0x7f0a0174;

    public static int input_content = 0x7f0a0175;

    public static int input_subject = 0x7f0a0176;

    public static int iv_tab_indicator = 0x7f0a0182;

    public static int last_click_time = 0x7f0a0186;

    public static int layout_about = 0x7f0a0188;

    public static int layout_anim = 0x7f0a0189;

    public static int layout_anims = 0x7f0a018a;

    public static int layout_as = 0x7f0a018b;

    public static int layout_bg = 0x7f0a018c;

    public static int layout_bottom = 0x7f0a018d;

    public static int layout_button = 0x7f0a018e;

    public static int layout_comparisonImage = 0x7f0a018f;

    public static int layout_content = 0x7f0a0190;

    public static int layout_count = 0x7f0a0191;

    public static int layout_del = 0x7f0a0192;

    public static int layout_demo = 0x7f0a0193;

    public static int layout_error = 0x7f0a0194;

    public static int layout_haptic_vibration = 0x7f0a0195;

    public static int layout_header = 0x7f0a0196;

    public static int layout_img = 0x7f0a0197;

    public static int layout_logo = 0x7f0a0198;

    public static int layout_logo_small = 0x7f0a0199;

    public static int layout_masklayer = 0x7f0a019a;

    public static int layout_middle_banner_video = 0x7f0a019b;

    public static int layout_other_empty = 0x7f0a019c;

    public static int layout_playtime = 0x7f0a019d;

    public static int layout_pointGroup = 0x7f0a019e;

    public static int layout_progress = 0x7f0a019f;

    public static int layout_restore_purchase_child = 0x7f0a01a0;

    public static int layout_result_button = 0x7f0a01a1;

    public static int layout_root = 0x7f0a01a2;

    public static int layout_selected = 0x7f0a01a3;

    public static int layout_title = 0x7f0a01a4;

    public static int layout_video = 0x7f0a01a5;

    public static int layout_y2k = 0x7f0a01a6;

    public static int ll_tab = 0x7f0a01b1;

    public static int main = 0x7f0a01b7;

    public static int mask_layer = 0x7f0a01b9;

    public static int motionRecyclerView = 0x7f0a01dd;

    public static int nav_host_fragment_container = 0x7f0a01f9;

    public static int navigation = 0x7f0a01fa;

    public static int othersRecyclerView = 0x7f0a021f;

    public static int packsRecyclerView = 0x7f0a0224;

    public static int playLayout = 0x7f0a0230;

    public static int popularRecyclerView = 0x7f0a0231;

    public static int progressBar = 0x7f0a0237;

    public static int recyclerView = 0x7f0a024e;

    public static int refreshLayout = 0x7f0a0250;

    public static int result_logo = 0x7f0a0252;

    public static int rootView = 0x7f0a0259;

    public static int scanLine = 0x7f0a0263;

    public static int sliding_pane_detail_container = 0x7f0a0287;

    public static int sliding_pane_layout = 0x7f0a0288;

    public static int sliding_pane_list_container = 0x7f0a0289;

    public static int surfaceView = 0x7f0a02b0;

    public static int surfaceView_a = 0x7f0a02b1;

    public static int surfaceView_b = 0x7f0a02b2;

    public static int surfaceView_c = 0x7f0a02b3;

    public static int tabLayout = 0x7f0a02b6;

    public static int toolbar = 0x7f0a02dd;

    public static int triggerDelayKey = 0x7f0a02eb;

    public static int triggerLastTimeKey = 0x7f0a02ec;

    public static int tv_access_featrues = 0x7f0a02f0;

    public static int tv_access_featrues_content = 0x7f0a02f1;

    public static int tv_ai_packs_content = 0x7f0a02f2;

    public static int tv_ai_packs_see_all = 0x7f0a02f3;

    public static int tv_ai_packs_title = 0x7f0a02f4;

    public static int tv_al_packs = 0x7f0a02f5;

    public static int tv_appName = 0x7f0a02f6;

    public static int tv_app_version = 0x7f0a02f7;

    public static int tv_apply = 0x7f0a02f8;

    public static int tv_banner_content = 0x7f0a02fa;

    public static int tv_banner_title = 0x7f0a02fb;

    public static int tv_cancel = 0x7f0a02fc;

    public static int tv_change = 0x7f0a02fd;

    public static int tv_contact_info = 0x7f0a02fe;

    public static int tv_content = 0x7f0a02ff;

    public static int tv_coomji = 0x7f0a0300;

    public static int tv_coomji_see_all = 0x7f0a0301;

    public static int tv_count = 0x7f0a0302;

    public static int tv_creating = 0x7f0a0303;

    public static int tv_cycle = 0x7f0a0306;

    public static int tv_daily_free_tries = 0x7f0a0307;

    public static int tv_daily_free_tries_count = 0x7f0a0308;

    public static int tv_del = 0x7f0a030a;

    public static int tv_delete = 0x7f0a030b;

    public static int tv_demo = 0x7f0a030c;

    public static int tv_demo_content = 0x7f0a030d;

    public static int tv_demo_title = 0x7f0a030e;

    public static int tv_do = 0x7f0a030f;

    public static int tv_donot = 0x7f0a0310;

    public static int tv_download = 0x7f0a0311;

    public static int tv_error = 0x7f0a0313;

    public static int tv_failed_to_restore_purchase = 0x7f0a0314;

    public static int tv_feedback = 0x7f0a0315;

    public static int tv_feel_free = 0x7f0a0316;

    public static int tv_free_tries = 0x7f0a0318;

    public static int tv_free_tries_num = 0x7f0a0319;

    public static int tv_goit = 0x7f0a031a;

    public static int tv_manager_or_canl_subscription = 0x7f0a031b;

    public static int tv_manager_or_canl_subscription_content = 0x7f0a031c;

    public static int tv_motion = 0x7f0a031e;

    public static int tv_motion_see_all = 0x7f0a031f;

    public static int tv_msg = 0x7f0a0320;

    public static int tv_name = 0x7f0a0321;

    public static int tv_notifications = 0x7f0a0322;

    public static int tv_ok = 0x7f0a0323;

    public static int tv_origin = 0x7f0a0324;

    public static int tv_pack = 0x7f0a0325;

    public static int tv_pack_time = 0x7f0a0326;

    public static int tv_packs = 0x7f0a0327;

    public static int tv_popular = 0x7f0a0328;

    public static int tv_popular_see_all = 0x7f0a0329;

    public static int tv_popularity = 0x7f0a032a;

    public static int tv_pre = 0x7f0a032b;

    public static int tv_price = 0x7f0a032c;

    public static int tv_privacy_policy = 0x7f0a032d;

    public static int tv_professional = 0x7f0a032e;

    public static int tv_professional_see_all = 0x7f0a032f;

    public static int tv_progress = 0x7f0a0330;

    public static int tv_rate_app = 0x7f0a0331;

    public static int tv_restore_purchase = 0x7f0a0332;

    public static int tv_restore_purchases = 0x7f0a0333;

    public static int tv_result = 0x7f0a0334;

    public static int tv_retry = 0x7f0a0335;

    public static int tv_selectedAll = 0x7f0a0337;

    public static int tv_sex = 0x7f0a0338;

    public static int tv_share = 0x7f0a0339;

    public static int tv_share_app = 0x7f0a033a;

    public static int tv_style = 0x7f0a033b;

    public static int tv_subject = 0x7f0a033c;

    public static int tv_submit = 0x7f0a033d;

    public static int tv_tab_indicator = 0x7f0a033e;

    public static int tv_task = 0x7f0a033f;

    public static int tv_time = 0x7f0a0340;

    public static int tv_title = 0x7f0a0341;

    public static int tv_type = 0x7f0a0343;

    public static int tv_update = 0x7f0a0344;

    public static int tv_upgrade_pro = 0x7f0a0345;

    public static int tv_upload = 0x7f0a0346;

    public static int tv_user_agreement = 0x7f0a0347;

    public static int tv_user_pro = 0x7f0a0348;

    public static int typeRecyclerView = 0x7f0a0349;

    public static int v_bg = 0x7f0a034f;

    public static int v_line = 0x7f0a0350;

    public static int v_margin = 0x7f0a0351;

    public static int v_middle_line = 0x7f0a0352;

    public static int v_root_bg = 0x7f0a0353;

    public static int v_top_line = 0x7f0a0354;

    public static int videoView = 0x7f0a0356;

    public static int viewPager = 0x7f0a035a;

    public static int view_place_holder = 0x7f0a035c;

    public static int viewpager = 0x7f0a0362;

    public static int webview = 0x7f0a0365;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 0x7f0d001c;

    public static int activity_create_task = 0x7f0d001d;

    public static int activity_feedback = 0x7f0d001e;

    public static int activity_guide = 0x7f0d001f;

    public static int activity_home = 0x7f0d0020;

    public static int activity_notifications_setting = 0x7f0d0021;

    public static int activity_pack_creation = 0x7f0d0022;

    public static int activity_pack_detail = 0x7f0d0023;

    public static int activity_pack_history = 0x7f0d0024;

    public static int activity_pack_style = 0x7f0d0025;

    public static int activity_packs_demo = 0x7f0d0026;

    public static int activity_packs_detail = 0x7f0d0027;

    public static int activity_photos = 0x7f0d0028;

    public static int activity_pro_help = 0x7f0d0029;

    public static int activity_result = 0x7f0d002a;

    public static int activity_setting = 0x7f0d002b;

    public static int activity_task_history = 0x7f0d002c;

    public static int activity_upgrade = 0x7f0d002d;

    public static int activity_web = 0x7f0d002e;

    public static int activity_welcome = 0x7f0d002f;

    public static int custom_tab = 0x7f0d0033;

    public static int custom_toast = 0x7f0d0034;

    public static int dialog_notification = 0x7f0d0044;

    public static int dialog_sex = 0x7f0d0045;

    public static int dialog_share = 0x7f0d0046;

    public static int dialog_update_app = 0x7f0d0047;

    public static int fragment_discover = 0x7f0d0054;

    public static int fragment_face_motion_history = 0x7f0d0055;

    public static int fragment_mine = 0x7f0d0056;

    public static int fragment_pack_history = 0x7f0d0057;

    public static int fragment_packs = 0x7f0d0058;

    public static int fragment_pick_photos = 0x7f0d0059;

    public static int fragment_task_result = 0x7f0d005b;

    public static int fragment_up_load_photo = 0x7f0d005c;

    public static int fragment_videos = 0x7f0d005d;

    public static int item_aipacks_child = 0x7f0d005f;

    public static int item_banner_img = 0x7f0d0060;

    public static int item_banner_packs = 0x7f0d0061;

    public static int item_banner_video = 0x7f0d0062;

    public static int item_dialog_selected_sex = 0x7f0d0063;

    public static int item_discover_coomoji_child = 0x7f0d0064;

    public static int item_discover_motion_child = 0x7f0d0065;

    public static int item_help_a = 0x7f0d0066;

    public static int item_help_b = 0x7f0d0067;

    public static int item_help_c = 0x7f0d0068;

    public static int item_help_d = 0x7f0d0069;

    public static int item_history = 0x7f0d006a;

    public static int item_home_packs = 0x7f0d006b;

    public static int item_pack_history_2 = 0x7f0d006c;

    public static int item_pack_style = 0x7f0d006d;

    public static int item_packs_demo = 0x7f0d006e;

    public static int item_packs_detail = 0x7f0d006f;

    public static int item_photo_style = 0x7f0d0070;

    public static int item_photos = 0x7f0d0071;

    public static int item_popular = 0x7f0d0072;

    public static int item_popular_child = 0x7f0d0073;

    public static int item_share_fade = 0x7f0d0074;

    public static int item_share_normal = 0x7f0d0075;

    public static int item_share_overlay = 0x7f0d0076;

    public static int item_share_side = 0x7f0d0077;

    public static int item_share_video = 0x7f0d0078;

    public static int item_stylizer = 0x7f0d0079;

    public static int item_upgrade_content = 0x7f0d007a;

    public static int item_upgrade_type = 0x7f0d007b;

    public static int layout_bottom_select_view = 0x7f0d007c;

    public static int layout_empty = 0x7f0d007d;

    public static int layout_footer = 0x7f0d007e;

    public static int layout_index_0 = 0x7f0d007f;

    public static int layout_index_1 = 0x7f0d0080;

    public static int layout_index_2 = 0x7f0d0081;

    public static int layout_index_3 = 0x7f0d0082;

    public static int layout_index_a = 0x7f0d0083;

    public static int layout_normal_dailog = 0x7f0d0084;

    public static int layout_pack_detail = 0x7f0d0085;

    public static int layout_subcribesucess = 0x7f0d0086;

    public static int layout_viewpager_dot = 0x7f0d0087;

    public static int rce_tab_indicator_item = 0x7f0d00f0;

    public static int view_big_share_fade = 0x7f0d00f7;

    public static int view_big_share_side = 0x7f0d00f8;

    public static int view_loading = 0x7f0d00f9;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;
  }

  public static final class raw {
    private raw() {}

    public static int audio = 0x7f110000;

    public static int coomoji = 0x7f110003;

    public static int motion = 0x7f110005;

    public static int motion_sample = 0x7f110006;

    public static int style = 0x7f110008;
  }

  public static final class string {
    private string() {}

    public static int Unlock_30_Styles = 0x7f120001;

    public static int app_name = 0x7f12001e;

    public static int btn_abort = 0x7f120027;

    public static int btn_cancel = 0x7f120028;

    public static int btn_continue = 0x7f120029;

    public static int btn_create = 0x7f12002a;

    public static int btn_delete = 0x7f12002b;

    public static int btn_get_full_pack = 0x7f12002c;

    public static int btn_pick_a_face_photo = 0x7f12002d;

    public static int btn_retry = 0x7f12002e;

    public static int btn_save_all = 0x7f12002f;

    public static int btn_select_all = 0x7f120030;

    public static int dialog_download_title = 0x7f120051;

    public static int dialog_item_female = 0x7f120052;

    public static int dialog_item_male = 0x7f120053;

    public static int dialog_item_other = 0x7f120054;

    public static int dialog_sex_title = 0x7f120055;

    public static int dialog_share_title = 0x7f120056;

    public static int dialog_sub_success_content = 0x7f120057;

    public static int dialog_sub_success_title = 0x7f120058;

    public static int dialog_update_content = 0x7f120059;

    public static int dialog_uploading = 0x7f12005a;

    public static int down_success = 0x7f12005b;

    public static int downloadling = 0x7f12005c;

    public static int error_delete_content = 0x7f12005e;

    public static int error_order_list_is_empty = 0x7f120062;

    public static int error_task = 0x7f120063;

    public static int exo_download_description = 0x7f12007f;

    public static int exo_download_notification_channel_name = 0x7f120082;

    public static int face_error = 0x7f12009d;

    public static int face_small = 0x7f12009e;

    public static int item_about = 0x7f1200a5;

    public static int item_ai_packs = 0x7f1200a6;

    public static int item_check_update = 0x7f1200a7;

    public static int item_content_txt = 0x7f1200a8;

    public static int item_creating = 0x7f1200a9;

    public static int item_face_motion = 0x7f1200aa;

    public static int item_feedback = 0x7f1200ab;

    public static int item_feel_free = 0x7f1200ac;

    public static int item_goit = 0x7f1200ad;

    public static int item_haptic_vibration = 0x7f1200ae;

    public static int item_notification_content_txt = 0x7f1200af;

    public static int item_notification_demo_content_txt = 0x7f1200b0;

    public static int item_notification_demo_title_txt = 0x7f1200b1;

    public static int item_notification_demo_txt = 0x7f1200b2;

    public static int item_notifications = 0x7f1200b3;

    public static int item_origin_1 = 0x7f1200b4;

    public static int item_origin_2 = 0x7f1200b5;

    public static int item_origin_3 = 0x7f1200b6;

    public static int item_others = 0x7f1200b7;

    public static int item_pack_creation = 0x7f1200b8;

    public static int item_pack_time = 0x7f1200b9;

    public static int item_privacy_policy = 0x7f1200ba;

    public static int item_professional = 0x7f1200bb;

    public static int item_rate_app = 0x7f1200bc;

    public static int item_restore_purchase = 0x7f1200bd;

    public static int item_result_1 = 0x7f1200be;

    public static int item_result_2 = 0x7f1200bf;

    public static int item_result_3 = 0x7f1200c0;

    public static int item_see_more = 0x7f1200c1;

    public static int item_share_app = 0x7f1200c2;

    public static int item_subject_txt = 0x7f1200c3;

    public static int item_upgrade_pro = 0x7f1200c4;

    public static int item_upload_screenhot_txt = 0x7f1200c5;

    public static int item_user_agreement = 0x7f1200c6;

    public static int item_your_contact_info_txt = 0x7f1200c8;

    public static int share_app_name = 0x7f120188;

    public static int share_type_fade = 0x7f120189;

    public static int share_type_overlay = 0x7f12018a;

    public static int share_type_result = 0x7f12018b;

    public static int share_type_slide = 0x7f12018c;

    public static int sub_false = 0x7f1201a1;

    public static int sub_restored_faild = 0x7f1201a2;

    public static int sub_restored_successful = 0x7f1201a3;

    public static int sub_successful = 0x7f1201a4;

    public static int tab_discover = 0x7f1201a6;

    public static int tab_mine = 0x7f1201a7;

    public static int tab_packs = 0x7f1201a8;

    public static int tab_video = 0x7f1201a9;

    public static int title_about = 0x7f1201aa;

    public static int title_feed_back = 0x7f1201ab;

    public static int title_mine = 0x7f1201ac;

    public static int title_notification = 0x7f1201ad;

    public static int title_packs_demo = 0x7f1201ae;

    public static int title_photo_start = 0x7f1201af;

    public static int title_pro_help = 0x7f1201b0;

    public static int title_setting = 0x7f1201b1;

    public static int title_submit = 0x7f1201b3;

    public static int txt_PhotoStyle = 0x7f1201b4;

    public static int txt_Unlimited_Creation = 0x7f1201b5;

    public static int txt_Watermark_Removal = 0x7f1201b6;

    public static int txt_about_content = 0x7f1201b7;

    public static int txt_access_fast_queue = 0x7f1201b8;

    public static int txt_access_featrues = 0x7f1201b9;

    public static int txt_access_featrues_content = 0x7f1201ba;

    public static int txt_apply = 0x7f1201bb;

    public static int txt_cancel = 0x7f1201bc;

    public static int txt_change_a_photo = 0x7f1201bd;

    public static int txt_click_to_type = 0x7f1201be;

    public static int txt_continue = 0x7f1201bf;

    public static int txt_coomoji = 0x7f1201c0;

    public static int txt_delete_task_title = 0x7f1201c1;

    public static int txt_delete_title = 0x7f1201c2;

    public static int txt_failed_to_restore_purchase = 0x7f1201c3;

    public static int txt_failed_to_restore_purchase_content_1 = 0x7f1201c4;

    public static int txt_failed_to_restore_purchase_content_2 = 0x7f1201c5;

    public static int txt_failed_to_restore_purchase_content_3 = 0x7f1201c6;

    public static int txt_free_tries = 0x7f1201c7;

    public static int txt_google_account_is_error = 0x7f1201c8;

    public static int txt_google_pay_connect_server_is_error = 0x7f1201c9;

    public static int txt_google_pay_is_error = 0x7f1201ca;

    public static int txt_got_it = 0x7f1201cb;

    public static int txt_history_empty = 0x7f1201cc;

    public static int txt_loading = 0x7f1201cd;

    public static int txt_manager_or_canl_subscription = 0x7f1201ce;

    public static int txt_manager_or_canl_subscription_content = 0x7f1201cf;

    public static int txt_motion = 0x7f1201d0;

    public static int txt_next_cycle = 0x7f1201d1;

    public static int txt_packs_times = 0x7f1201d2;

    public static int txt_progress_num = 0x7f1201d3;

    public static int txt_remaining = 0x7f1201d4;

    public static int txt_renewal = 0x7f1201d5;

    public static int txt_restore_purchase = 0x7f1201d6;

    public static int txt_restore_purchase_content = 0x7f1201d7;

    public static int txt_restore_purchase_content_2 = 0x7f1201d8;

    public static int txt_restore_purchases = 0x7f1201d9;

    public static int txt_restore_purchases_help = 0x7f1201da;

    public static int txt_retry = 0x7f1201db;

    public static int txt_retry_error = 0x7f1201dc;

    public static int txt_retry_title = 0x7f1201dd;

    public static int txt_terms_of_use = 0x7f1201de;

    public static int txt_the_selfiles_into_coomojis = 0x7f1201df;

    public static int txt_the_selfiles_into_motions = 0x7f1201e0;

    public static int txt_three_times = 0x7f1201e1;

    public static int txt_try = 0x7f1201e2;

    public static int txt_updating = 0x7f1201e3;

    public static int txt_upgrade = 0x7f1201e4;

    public static int txt_watermark = 0x7f1201e5;

    public static int txt_weekly_access = 0x7f1201e6;

    public static int txt_weekly_per = 0x7f1201e7;

    public static int txt_yearly_access = 0x7f1201e8;

    public static int unit_photo = 0x7f1201e9;
  }

  public static final class style {
    private style() {}

    public static int ActionSheetDialogStyle = 0x7f130000;

    public static int Base_Theme_Cooraft = 0x7f13005a;

    public static int ButtomDialog = 0x7f130123;

    public static int FullSceenTheme = 0x7f13014e;

    public static int FullSceen_Cooraft_Theme = 0x7f13014d;

    public static int SplashTheme = 0x7f1301e7;

    public static int TabLayout = 0x7f1301e8;

    public static int TextAppearance = 0x7f1301e9;

    public static int Theme_Cooraft = 0x7f13027f;
  }

  public static final class styleable {
    public static int AnnulusCustomizeView_annulusColor = 0;

    public static int AnnulusCustomizeView_annulusWidth = 1;

    public static int AnnulusCustomizeView_loadColor = 2;

    public static int AnnulusCustomizeView_progress = 3;

    public static int AnnulusCustomizeView_progressWidth = 4;

    public static int AnnulusCustomizeView_startAngle = 5;

    public static int DialogFragmentNavigator_android_name = 0;

    public static int[] AnnulusCustomizeView = {
      0x7f040041, 0x7f040042, 0x7f040306, 0x7f0403e0,
      0x7f0403e3, 0x7f0404a5
    };

    public static int[] DialogFragmentNavigator = {
      0x01010003
    };

    public static int FragmentNavigator_android_name = 0;

    public static int[] FragmentNavigator = {
      0x01010003
    };

    public static int NavHostFragment_defaultNavHost = 0;

    public static int[] NavHostFragment = {
      0x7f04018c
    };

    public static int rce_tab_indicator_tab_indicator_image_src = 0;

    public static int rce_tab_indicator_tab_indicator_text_string = 1;

    public static int[] rce_tab_indicator = {
      0x7f0404f5, 0x7f0404f6
    };

    private styleable() {}
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150002;

    public static int net_config = 0x7f150004;

    public static int provider_paths = 0x7f150005;
  }
}
