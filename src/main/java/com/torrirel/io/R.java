package com.torrirel.io;

public final class R {

    private R() {}

    public static final class anim {


        public static int animation =0x7f01000c;

        public static int button_animation =0x7f01001a;

        public static int close_dialog_anim =0x7f01001b;

        public static int open_dialog_anim =0x7f01003d;

        private anim() {}
    }

    public static final class array {

        public static int array_dot_active =0x7f030000;

        public static int array_dot_inactive =0x7f030001;

        private array() {}
    }

    public static final class color {

        public static int bg =0x7f060053;

        public static int bg_screen1 =0x7f060054;

        public static int bg_screen2 =0x7f060055;

        public static int bgback =0x7f060056;

        public static int black =0x7f060058;

        public static int blue =0x7f060059;

        public static int border_button_white =0x7f06005b;

        public static int buttonbg =0x7f060066;

        public static int c1 =0x7f060067;

        public static int c2 =0x7f060068;

        public static int c3 =0x7f060069;

        public static int c4 =0x7f06006a;

        public static int c5 =0x7f06006b;

        public static int c6 =0x7f06006c;

        public static int c7 =0x7f06006d;

        public static int c8 =0x7f06006e;

        public static int cancelled =0x7f06006f;

        public static int cardWithdrawal =0x7f060070;

        public static int completed =0x7f06009d;

        public static int custom_text_input_colors =0x7f06009f;

        public static int dialogColor =0x7f0600ca;

        public static int div =0x7f0600d5;

        public static int divider =0x7f0600d6;

        public static int dot_dark_screen1 =0x7f0600d7;

        public static int dot_dark_screen2 =0x7f0600d8;

        public static int dot_dark_screen3 =0x7f0600d9;

        public static int dot_light_screen1 =0x7f0600da;

        public static int dot_light_screen2 =0x7f0600db;

        public static int dot_light_screen3 =0x7f0600dc;

        public static int focused_color =0x7f0600e3;

        public static int focused_color1 =0x7f0600e4;

        public static int gold =0x7f0600e7;

        public static int gradient_end_color =0x7f0600e8;

        public static int gradient_start_color =0x7f0600e9;

        public static int gray =0x7f0600ea;

        public static int green =0x7f0600eb;

        public static int grey =0x7f0600ed;

        public static int grey2 =0x7f0600ee;

        public static int grey3 =0x7f0600ef;

        public static int hold =0x7f0600f4;

        public static int hr =0x7f0600f5;

        public static int ic_launcher_background =0x7f0600f6;

        public static int indigo =0x7f0600f7;

        public static int intro_description_color =0x7f0600f8;

        public static int intro_title_color =0x7f0600f9;

        public static int mute =0x7f06036d;

        public static int pending =0x7f060372;

        public static int purple_10 =0x7f06037e;

        public static int purple_100 =0x7f06037f;

        public static int purple_200 =0x7f060380;

        public static int purple_5 =0x7f060381;

        public static int purple_500 =0x7f060382;

        public static int purple_700 =0x7f060383;

        public static int purple_800 =0x7f060384;

        public static int red =0x7f060386;

        public static int red_light =0x7f060387;

        public static int successful =0x7f06039d;

        public static int tab_indicator_gray =0x7f0603a5;

        public static int teal_200 =0x7f0603a8;

        public static int teal_700 =0x7f0603a9;

        public static int textColorHighlight =0x7f0603ab;

        public static int texttheme =0x7f0603ae;

        public static int transparent =0x7f0603b3;

        public static int unfocused_color =0x7f0603b6;

        public static int white =0x7f0603ba;

        private color() {}
    }

    public static final class dimen {


        public static int activity_horizontal_margin =0x7f070051;

        public static int activity_vertical_margin =0x7f070052;

        public static int button_margin =0x7f07005b;

        public static int cardradius =0x7f07005c;

        public static int desc_padding =0x7f070069;

        public static int destext =0x7f07009a;

        public static int dimen_0dp =0x7f07009b;

        public static int dimen_100dp =0x7f07009c;

        public static int dimen_10dp =0x7f07009d;

        public static int dimen_11dp =0x7f07009e;

        public static int dimen_120dp =0x7f07009f;

        public static int dimen_12dp =0x7f0700a0;

        public static int dimen_130dp =0x7f0700a1;

        public static int dimen_14dp =0x7f0700a2;

        public static int dimen_150dp =0x7f0700a3;

        public static int dimen_15dp =0x7f0700a4;

        public static int dimen_16dp =0x7f0700a5;

        public static int dimen_18sp =0x7f0700a6;

        public static int dimen_1dp =0x7f0700a7;

        public static int dimen_200dp =0x7f0700a8;

        public static int dimen_20dp =0x7f0700a9;

        public static int dimen_25dp =0x7f0700aa;

        public static int dimen_2dp =0x7f0700ab;

        public static int dimen_30dp =0x7f0700ac;

        public static int dimen_35dp =0x7f0700ad;

        public static int dimen_3dp =0x7f0700ae;

        public static int dimen_40dp =0x7f0700af;

        public static int dimen_45dp =0x7f0700b0;

        public static int dimen_50dp =0x7f0700b1;

        public static int dimen_55dp =0x7f0700b2;

        public static int dimen_5dp =0x7f0700b3;

        public static int dimen_60dp =0x7f0700b4;

        public static int dimen_6dp =0x7f0700b5;

        public static int dimen_70dp =0x7f0700b6;

        public static int dimen_7dp =0x7f0700b7;

        public static int dimen_80dp =0x7f0700b8;

        public static int dimen_8dp =0x7f0700b9;

        public static int dimen_90dp =0x7f0700ba;

        public static int dots_height =0x7f0700bd;

        public static int dots_margin_bottom =0x7f0700be;

        public static int fab_margin =0x7f0700bf;

        public static int headingtext =0x7f0700c5;

        public static int height_200 =0x7f0700c6;

        public static int height_500 =0x7f0700c7;

        public static int height_full =0x7f0700c8;

        public static int heightsize_30dp =0x7f0700c9;

        public static int img_width_height =0x7f0700d1;

        public static int nav_header_height =0x7f070328;

        public static int nav_header_vertical_spacing =0x7f070329;

        public static int play_icon_dimensions =0x7f07033a;

        public static int progress_bar_dimensions =0x7f07033b;

        public static int sidepad =0x7f07033c;

        public static int sidepad1 =0x7f07033d;

        public static int slide_desc =0x7f07033e;

        public static int slide_title =0x7f07033f;

        public static int text_input_layout_stroke_width_selector =0x7f070340;

        public static int title =0x7f070341;

        private dimen() {}
    }

    public static final class drawable {

        public static int ac_back =0x7f080078;

        public static int ac_back1 =0x7f080079;

        public static int ac_ch_img =0x7f08007a;

        public static int add_24 =0x7f08007b;

        public static int add_bank_64 =0x7f08007c;

        public static int addmoney =0x7f08007d;

        public static int addmoneyerror =0x7f08007e;

        public static int aeps =0x7f08007f;

        public static int aeps2024 =0x7f080080;

        public static int aeps_aadhar =0x7f080081;

        public static int aeps_bank =0x7f080082;

        public static int aeps_edit_radius =0x7f080083;

        public static int aeps_edit_redius_for_selected_device =0x7f080084;

        public static int aepsmini =0x7f080085;

        public static int aepsnew =0x7f080086;

        public static int alert_poster =0x7f080087;

        public static int all_bank =0x7f080088;

        public static int arrow_back =0x7f08008d;

        public static int arrow_back_24 =0x7f08008e;

        public static int arrow_down_24 =0x7f08008f;

        public static int arrow_duble =0x7f080090;

        public static int arrow_forward_black =0x7f080091;

        public static int arrow_up_24 =0x7f080092;

        public static int avtar =0x7f080096;

        public static int avtar1 =0x7f080097;

        public static int back_cancel =0x7f080098;

        public static int back_color_item =0x7f080099;

        public static int bal_inq =0x7f08009a;

        public static int balance_inq =0x7f08009c;

        public static int bank =0x7f08009d;

        public static int bank_details =0x7f08009e;

        public static int bell =0x7f0800bc;

        public static int bg10 =0x7f0800bd;

        public static int biller =0x7f0800be;

        public static int bottom_sheet_border_radius =0x7f0800bf;

        public static int broadband =0x7f0800c0;

        public static int browse_radius =0x7f0800c1;

        public static int browse_select =0x7f0800c2;

        public static int btn_gradient_style =0x7f0800c9;

        public static int btn_wallet =0x7f0800cf;

        public static int button_back =0x7f0800d0;

        public static int button_background =0x7f0800d1;

        public static int cancel_corner_button =0x7f0800d8;

        public static int cards =0x7f0800d9;

        public static int check =0x7f0800da;

        public static int circle =0x7f0800dc;

        public static int circle2 =0x7f0800dd;

        public static int city =0x7f0800de;

        public static int closeback =0x7f0800df;

        public static int copy =0x7f0800f3;

        public static int corner_button =0x7f0800f4;

        public static int coupon =0x7f0800f5;

        public static int current_location_radius =0x7f0800fa;

        public static int custom_cursor =0x7f0800fb;

        public static int datacard =0x7f0800fc;

        public static int delete_trash =0x7f0800fe;

        public static int dialog_rounded_corners =0x7f080106;

        public static int dmt =0x7f080107;

        public static int dmt_otp_verify =0x7f080108;

        public static int dmt_service =0x7f080109;

        public static int dmtnew =0x7f08010a;

        public static int dmtnewold =0x7f08010b;

        public static int dotted =0x7f08010c;

        public static int dth =0x7f08010d;

        public static int dth1 =0x7f08010e;

        public static int dth2 =0x7f08010f;

        public static int dth2024 =0x7f080110;

        public static int dth2024w =0x7f080111;

        public static int dthimage =0x7f080112;

        public static int dthnew =0x7f080113;

        public static int edit_radius =0x7f080114;

        public static int edit_text_back =0x7f080115;

        public static int edit_text_radius =0x7f080116;

        public static int ekyc_img =0x7f080118;

        public static int elbill =0x7f080119;

        public static int electricity =0x7f08011a;

        public static int electricity1 =0x7f08011b;

        public static int electricity2 =0x7f08011c;

        public static int electricity2024 =0x7f08011d;

        public static int electricity2024w =0x7f08011e;

        public static int electricitynew =0x7f08011f;

        public static int failed =0x7f080121;

        public static int faq =0x7f080123;

        public static int finger_print =0x7f080125;

        public static int fingerprint =0x7f080126;

        public static int flag_india =0x7f080129;

        public static int gas =0x7f08012a;

        public static int gift =0x7f08012b;

        public static int gradient_color =0x7f08012f;

        public static int hb_commission =0x7f080130;

        public static int hb_payment =0x7f080131;

        public static int hb_report =0x7f080132;

        public static int hb_user =0x7f080133;

        public static int help_24 =0x7f080134;

        public static int history_img =0x7f080135;

        public static int home =0x7f080136;

        public static int home_add_money =0x7f080137;

        public static int home_air_ticketing =0x7f080138;

        public static int home_bus_booking =0x7f080139;

        public static int home_credit_bill =0x7f08013a;

        public static int home_fund_request =0x7f08013b;

        public static int home_hotel_booking =0x7f08013c;

        public static int home_insurance =0x7f08013d;

        public static int home_irt_filling =0x7f08013e;

        public static int home_loan =0x7f08013f;

        public static int home_setlement =0x7f080140;

        public static int home_train_ticketing =0x7f080141;

        public static int homelic =0x7f080142;

        public static int ic_action_fingerprint =0x7f080143;

        public static int ic_add =0x7f080144;

        public static int ic_arrow_next =0x7f080147;

        public static int ic_baseline_lock_24 =0x7f080149;

        public static int ic_baseline_mail_outline_24 =0x7f08014a;

        public static int ic_calendar_24 =0x7f08014b;

        public static int ic_check_24 =0x7f08014c;

        public static int ic_clear_24 =0x7f08014d;

        public static int ic_date =0x7f080150;

        public static int ic_delete_white_24dp =0x7f080151;

        public static int ic_drop_down =0x7f080153;

        public static int ic_drop_down_24 =0x7f080154;

        public static int ic_failed =0x7f080155;

        public static int ic_launcher_background =0x7f080157;

        public static int ic_launcher_foreground =0x7f080158;

        public static int ic_logout =0x7f080159;

        public static int ic_person =0x7f080163;

        public static int ic_phone_24 =0x7f080164;

        public static int ic_right_24 =0x7f080176;

        public static int ic_scanner_24 =0x7f080178;

        public static int ic_search_24 =0x7f080179;

        public static int ic_success =0x7f08017b;

        public static int ic_upload =0x7f08017e;

        public static int id_card =0x7f080180;

        public static int img_rounded_background =0x7f080182;

        public static int imps_logo =0x7f080183;

        public static int income =0x7f080184;

        public static int income1 =0x7f080185;

        public static int indicator_default =0x7f080187;

        public static int indicator_selected =0x7f080188;

        public static int indicator_selector =0x7f080189;

        public static int iphone =0x7f08018b;

        public static int item_back_color =0x7f08018c;

        public static int landline =0x7f08018f;

        public static int layout_progress_bar =0x7f080190;

        public static int load =0x7f080191;

        public static int load1 =0x7f080192;

        public static int loader =0x7f080193;

        public static int location =0x7f080194;

        public static int location_24 =0x7f080195;

        public static int location_address =0x7f080196;

        public static int lock =0x7f080197;

        public static int logo =0x7f080198;

        public static int logorocket =0x7f080199;

        public static int m02 =0x7f08019a;

        public static int m03 =0x7f08019b;

        public static int m12 =0x7f08019c;

        public static int m_settlement =0x7f0801a8;

        public static int mail =0x7f0801a9;

        public static int mantra =0x7f0801aa;

        public static int matm1 =0x7f0801b5;

        public static int matm_screen_img =0x7f0801b6;

        public static int matmscreen =0x7f0801b7;

        public static int mobile =0x7f0801bb;

        public static int mobile1 =0x7f0801bc;

        public static int mobile2 =0x7f0801bd;

        public static int mobile2024 =0x7f0801be;

        public static int mobile2024w =0x7f0801bf;

        public static int mobile3 =0x7f0801c0;

        public static int mobilenew =0x7f0801c1;

        public static int morpho =0x7f0801c3;

        public static int myloder =0x7f0801eb;

        public static int next_button_back =0x7f0801ed;

        public static int no_cart =0x7f0801ee;

        public static int no_img_ =0x7f0801ef;

        public static int notiyrocket =0x7f0801fc;

        public static int notiyrocket32 =0x7f0801fd;

        public static int npci_logo =0x7f0801fe;

        public static int offer =0x7f0801ff;

        public static int offer_24 =0x7f080200;

        public static int otp =0x7f080202;

        public static int otp_edittext =0x7f080203;

        public static int pan1 =0x7f080205;

        public static int pan2 =0x7f080206;

        public static int pan2024 =0x7f080207;

        public static int pan2024w =0x7f080208;

        public static int pan_cardnew =0x7f080209;

        public static int pancard =0x7f08020a;

        public static int pannew =0x7f08020b;

        public static int pas_lock =0x7f08020c;

        public static int password_expired =0x7f08020d;

        public static int passwordeye =0x7f08020e;

        public static int passwordeyeclose =0x7f08020f;

        public static int payment_method =0x7f080210;

        public static int pinimg =0x7f080214;

        public static int playlogo =0x7f080215;

        public static int playstore =0x7f080216;

        public static int process =0x7f080218;

        public static int r_aeps =0x7f08021c;

        public static int r_commission =0x7f08021d;

        public static int r_commission_s =0x7f08021e;

        public static int r_email =0x7f08021f;

        public static int r_help =0x7f080220;

        public static int r_info =0x7f080221;

        public static int r_payment =0x7f080222;

        public static int r_privacy =0x7f080223;

        public static int r_rate =0x7f080224;

        public static int r_report =0x7f080225;

        public static int r_setlement =0x7f080226;

        public static int r_share =0x7f080227;

        public static int r_tandc =0x7f080228;

        public static int r_user =0x7f080229;

        public static int r_wallet =0x7f08022a;

        public static int r_whatsapp =0x7f08022b;

        public static int radius_btn_dialog =0x7f08022c;

        public static int radius_filter =0x7f08022d;

        public static int recharge =0x7f08022e;

        public static int recharge_img =0x7f08022f;

        public static int recharge_img1 =0x7f080230;

        public static int rechargeimage =0x7f080231;

        public static int remark =0x7f080232;

        public static int remitter_login_button_back =0x7f080233;

        public static int right =0x7f080234;

        public static int rocket =0x7f080236;

        public static int round_camera =0x7f080237;

        public static int round_outline =0x7f080238;

        public static int rr_aeps =0x7f080239;

        public static int rr_api =0x7f08023a;

        public static int rr_dmt =0x7f08023b;

        public static int rr_dth =0x7f08023c;

        public static int rr_electrical =0x7f08023d;

        public static int rr_pan_card =0x7f08023e;

        public static int rr_payout =0x7f08023f;

        public static int rr_recharche =0x7f080240;

        public static int rupee =0x7f080241;

        public static int rupee1 =0x7f080242;

        public static int sbi =0x7f080244;

        public static int search_location_24 =0x7f080245;

        public static int selected_image_background =0x7f080258;

        public static int service_check =0x7f080259;

        public static int share_24 =0x7f08025a;

        public static int side_design =0x7f08025b;

        public static int success_button_corner_button =0x7f08025c;

        public static int sucess_radius =0x7f08025d;

        public static int support_service =0x7f08025e;

        public static int tab_radius_select =0x7f080260;

        public static int totalitemback =0x7f080265;

        public static int trans_success =0x7f080266;

        public static int transfer =0x7f080267;

        public static int twofaimage =0x7f080268;

        public static int upi =0x7f080269;

        public static int user =0x7f08026a;

        public static int user_icon =0x7f08026b;

        public static int user_icon1 =0x7f08026c;

        public static int wallet =0x7f08026d;

        public static int wallet1 =0x7f08026e;

        public static int wallet_bal =0x7f08026f;

        public static int walletadd =0x7f080270;

        public static int water =0x7f080271;

        public static int welcome1 =0x7f080272;

        public static int welcome11 =0x7f080273;

        public static int welcome111 =0x7f080274;

        public static int welcome2 =0x7f080275;

        public static int welcome3 =0x7f080276;

        public static int whatsapp_help =0x7f080277;

        public static int wifi_off =0x7f080278;

        public static int zip =0x7f08027b;

        private drawable() {}
    }

    public static final class font {

        public static int h_font =0x7f090000;

        public static int t_font =0x7f090001;

        public static int t_old_font =0x7f090002;

        public static int tr =0x7f090003;

        public static int tt =0x7f090004;

        private font() {}
    }

    public static final class id {

        public static int aadhaarBal =0x7f0a0011;

        public static int aadhaarPay =0x7f0a0012;

        public static int aadhaar_txt =0x7f0a0013;

        public static int aadharPeySlab =0x7f0a0014;

        public static int aadharSelect =0x7f0a0015;

        public static int aadharTwoFo =0x7f0a0016;

        public static int aadharUns =0x7f0a0017;

        public static int aadharpaycharge =0x7f0a0018;

        public static int aboutApp_ll =0x7f0a0019;

        public static int aboutUs =0x7f0a001a;

        public static int acHolder =0x7f0a001b;

        public static int acNumber =0x7f0a001c;

        public static int ac_ll =0x7f0a001d;

        public static int ac_type =0x7f0a001e;

        public static int address_ll =0x7f0a005f;

        public static int aepsAmount =0x7f0a0062;

        public static int aepsBal =0x7f0a0063;

        public static int aepsBalance =0x7f0a0064;

        public static int aepsReport =0x7f0a0065;

        public static int aepsSlab =0x7f0a0066;

        public static int aepsTwoFo =0x7f0a0067;

        public static int aepsWalletSettReport =0x7f0a0068;

        public static int aepsbal =0x7f0a0069;

        public static int amount =0x7f0a006f;

        public static int amount1000 =0x7f0a0070;

        public static int amount15 =0x7f0a0071;

        public static int amount155 =0x7f0a0072;

        public static int amount179 =0x7f0a0073;

        public static int amount19 =0x7f0a0074;

        public static int amount2000 =0x7f0a0075;

        public static int amount239 =0x7f0a0076;

        public static int amount299 =0x7f0a0077;

        public static int amount3000 =0x7f0a0078;

        public static int amount500 =0x7f0a0079;

        public static int amount5000 =0x7f0a007a;

        public static int amount_ll =0x7f0a007c;

        public static int animation_view =0x7f0a0083;

        public static int apiReport =0x7f0a0086;

        public static int appVersion =0x7f0a0088;

        public static int arrow =0x7f0a008b;

        public static int arrow2 =0x7f0a008c;

        public static int bAccNo =0x7f0a0094;

        public static int bReAccNo =0x7f0a0095;

        public static int back =0x7f0a0096;

        public static int back_txt =0x7f0a0098;

        public static int balEnUns =0x7f0a0099;

        public static int balEnquirySelect =0x7f0a009a;

        public static int bankBranchName =0x7f0a009b;

        public static int bankEdit =0x7f0a009c;

        public static int bankImgg =0x7f0a009d;

        public static int bankName =0x7f0a009e;

        public static int bank_detail =0x7f0a009f;

        public static int bank_img =0x7f0a00a0;

        public static int bank_ll =0x7f0a00a1;

        public static int bank_name =0x7f0a00a2;

        public static int bank_txt =0x7f0a00a3;

        public static int bilNo =0x7f0a00eb;

        public static int billAmount =0x7f0a00ec;

        public static int billDate =0x7f0a00ed;

        public static int billerTitle =0x7f0a00ef;

        public static int biller_Name =0x7f0a00f0;

        public static int bottomnav =0x7f0a00f3;

        public static int branch_ll =0x7f0a00f8;

        public static int btnAddMoney =0x7f0a00f9;

        public static int btnAgent =0x7f0a00fa;

        public static int btnContinue =0x7f0a00fb;

        public static int btn_Transaction =0x7f0a00fc;

        public static int btn_byFundRequest =0x7f0a00fd;

        public static int btn_byOnline =0x7f0a00fe;

        public static int btn_close =0x7f0a0101;

        public static int btn_next =0x7f0a0104;

        public static int btn_no =0x7f0a0105;

        public static int btn_ok =0x7f0a0106;

        public static int btn_select_device =0x7f0a010a;

        public static int btn_settlement =0x7f0a010b;

        public static int btn_skip =0x7f0a010c;

        public static int btn_skip_layout =0x7f0a010d;

        public static int btn_yes =0x7f0a010e;

        public static int cAmount =0x7f0a011d;

        public static int cancelBtn =0x7f0a0120;

        public static int cancelButton =0x7f0a0121;

        public static int cancel_btn =0x7f0a0122;

        public static int cancleBtn =0x7f0a0124;

        public static int cardDmt =0x7f0a0125;

        public static int cardNo =0x7f0a0126;

        public static int cardPan =0x7f0a0127;

        public static int cardType =0x7f0a0128;

        public static int cardViewSlider =0x7f0a0129;

        public static int card_add_money_online =0x7f0a012a;

        public static int card_aeps_aadhar_pay =0x7f0a012b;

        public static int card_aeps_bal_inquiry =0x7f0a012c;

        public static int card_aeps_mini_statement =0x7f0a012d;

        public static int card_aeps_withdrawal =0x7f0a012e;

        public static int card_air_ticketing =0x7f0a012f;

        public static int card_bus_booking =0x7f0a0130;

        public static int card_credit_card =0x7f0a0131;

        public static int card_dth =0x7f0a0132;

        public static int card_electricity =0x7f0a0133;

        public static int card_fund_req =0x7f0a0134;

        public static int card_hotel_booking =0x7f0a0135;

        public static int card_insurance =0x7f0a0136;

        public static int card_irt_filing =0x7f0a0137;

        public static int card_lic =0x7f0a0138;

        public static int card_loan_re_payment =0x7f0a0139;

        public static int card_mAtm =0x7f0a013a;

        public static int card_mobile =0x7f0a013b;

        public static int card_post_mobile =0x7f0a013c;

        public static int card_settlement =0x7f0a013d;

        public static int card_train_ticketing =0x7f0a013e;

        public static int carousel_item_container =0x7f0a013f;

        public static int cashWithdrawal =0x7f0a0141;

        public static int changeBank =0x7f0a014a;

        public static int changeBiller =0x7f0a014b;

        public static int changeState =0x7f0a014c;

        public static int change_optr =0x7f0a014d;

        public static int change_pssword =0x7f0a014e;

        public static int charges =0x7f0a014f;

        public static int chooseDate =0x7f0a0152;

        public static int circularProgressBar =0x7f0a0155;

        public static int commission_slab_ll =0x7f0a0161;

        public static int confirmButton =0x7f0a0166;

        public static int confirm_button =0x7f0a0167;

        public static int consumerName =0x7f0a016b;

        public static int container =0x7f0a016c;

        public static int crop_layout =0x7f0a017e;

        public static int date =0x7f0a0186;

        public static int deiveIDD =0x7f0a018f;

        public static int desc =0x7f0a0192;

        public static int deviceType =0x7f0a0198;

        public static int dmtReport =0x7f0a01ad;

        public static int dmtSlab =0x7f0a01ae;

        public static int drawer_layout =0x7f0a01b7;

        public static int dthNumber =0x7f0a01bc;

        public static int dth_ll =0x7f0a01bd;

        public static int dueAmount =0x7f0a01be;

        public static int dueData =0x7f0a01bf;

        public static int dueDate =0x7f0a01c0;

        public static int editBName =0x7f0a01c6;

        public static int editKNumber =0x7f0a01c7;

        public static int editReAccountNumber =0x7f0a01c8;

        public static int editUserDob =0x7f0a01cc;

        public static int edit_aadhar =0x7f0a01cd;

        public static int edit_ac_holder_name =0x7f0a01ce;

        public static int edit_account_number =0x7f0a01cf;

        public static int edit_address =0x7f0a01d0;

        public static int edit_address_ll =0x7f0a01d1;

        public static int edit_alt_mobile =0x7f0a01d2;

        public static int edit_alternative_mobile_ll =0x7f0a01d3;

        public static int edit_amount =0x7f0a01d4;

        public static int edit_amount_ll =0x7f0a01d5;

        public static int edit_branch =0x7f0a01d6;

        public static int edit_city =0x7f0a01d7;

        public static int edit_city_ll =0x7f0a01d8;

        public static int edit_dth =0x7f0a01d9;

        public static int edit_email =0x7f0a01da;

        public static int edit_first_name =0x7f0a01db;

        public static int edit_fn =0x7f0a01dc;

        public static int edit_ifsc =0x7f0a01dd;

        public static int edit_last_name =0x7f0a01de;

        public static int edit_ln =0x7f0a01df;

        public static int edit_mobile =0x7f0a01e0;

        public static int edit_noCoupon =0x7f0a01e1;

        public static int edit_operator =0x7f0a01e2;

        public static int edit_otp =0x7f0a01e3;

        public static int edit_password =0x7f0a01e4;

        public static int edit_phone =0x7f0a01e5;

        public static int edit_pincode =0x7f0a01e6;

        public static int edit_pincode_ll =0x7f0a01e7;

        public static int edit_postcode =0x7f0a01e8;

        public static int edit_remark =0x7f0a01ea;

        public static int edit_remark_ll =0x7f0a01eb;

        public static int edit_state =0x7f0a01ec;

        public static int edit_state_ll =0x7f0a01ed;

        public static int edit_uniqueId =0x7f0a01ee;

        public static int electricity_ll =0x7f0a01f2;

        public static int emailId =0x7f0a01f3;

        public static int empty_view =0x7f0a01f9;

        public static int errorText =0x7f0a01ff;

        public static int errorType =0x7f0a0200;

        public static int error_dec =0x7f0a0201;

        public static int error_msg =0x7f0a0202;

        public static int eyePassword =0x7f0a0208;

        public static int eyeRePassword =0x7f0a0209;

        public static int f_pin =0x7f0a020a;

        public static int failedMsg =0x7f0a020c;

        public static int fgbbse =0x7f0a020d;

        public static int forgotPassword =0x7f0a0223;

        public static int go_to_home =0x7f0a022b;

        public static int guideline =0x7f0a0232;

        public static int headerLayout =0x7f0a0235;

        public static int home_banner =0x7f0a023c;

        public static int horizontal_scroll_view =0x7f0a0240;

        public static int ifse_ll =0x7f0a0245;

        public static int image =0x7f0a0248;

        public static int imageSlider =0x7f0a0249;

        public static int imageUser =0x7f0a024a;

        public static int imageView =0x7f0a024b;

        public static int image_user =0x7f0a024c;

        public static int imgSearch =0x7f0a024d;

        public static int imgSelectBtn =0x7f0a024e;

        public static int imgSelectMantra =0x7f0a024f;

        public static int imgSelectMorpho =0x7f0a0250;

        public static int imgUpload =0x7f0a0251;

        public static int img_clear =0x7f0a0252;

        public static int img_ll =0x7f0a0253;

        public static int img_search =0x7f0a0254;

        public static int instantPanR =0x7f0a0259;

        public static int intro_description =0x7f0a025a;

        public static int intro_img =0x7f0a025b;

        public static int intro_title =0x7f0a025c;

        public static int iv_save =0x7f0a0262;

        public static int knumber =0x7f0a0268;

        public static int layoutDots =0x7f0a026c;

        public static int li_account =0x7f0a0275;

        public static int li_wallet =0x7f0a0276;

        public static int list_item_image =0x7f0a0280;

        public static int ll_Reports =0x7f0a0282;

        public static int ll_add_bank =0x7f0a0283;

        public static int ll_all_detail =0x7f0a0284;

        public static int ll_bank =0x7f0a0285;

        public static int ll_commission =0x7f0a0286;

        public static int ll_dateTime =0x7f0a0287;

        public static int ll_dth_number =0x7f0a0288;

        public static int ll_edit_email =0x7f0a0289;

        public static int ll_edit_mobile =0x7f0a028a;

        public static int ll_first_name_edit =0x7f0a028b;

        public static int ll_history =0x7f0a028c;

        public static int ll_home =0x7f0a028d;

        public static int ll_k_number =0x7f0a028e;

        public static int ll_last_name_edit =0x7f0a028f;

        public static int ll_mobile_number =0x7f0a0290;

        public static int ll_op_name =0x7f0a0291;

        public static int ll_operator_edit =0x7f0a0292;

        public static int ll_password =0x7f0a0293;

        public static int ll_payment =0x7f0a0294;

        public static int ll_state_edit =0x7f0a0295;

        public static int ll_status =0x7f0a0296;

        public static int ll_trans_details =0x7f0a0297;

        public static int ll_trans_id =0x7f0a0298;

        public static int ll_trans_rrn =0x7f0a0299;

        public static int location =0x7f0a029d;

        public static int login =0x7f0a029e;

        public static int loginDetailLayout =0x7f0a029f;

        public static int loginRemitter =0x7f0a02a0;

        public static int loginviaotp =0x7f0a02a1;

        public static int logo =0x7f0a02a2;

        public static int logout =0x7f0a02a3;

        public static int lyr_bottom =0x7f0a02a6;

        public static int mAtmSlab =0x7f0a02a8;

        public static int mImageView =0x7f0a02a9;

        public static int main =0x7f0a02aa;

        public static int mainLayout =0x7f0a02ab;

        public static int mainMsg =0x7f0a02ac;

        public static int main_ll =0x7f0a02ae;

        public static int main_msg =0x7f0a02af;

        public static int menu =0x7f0a02cc;

        public static int messageTextView =0x7f0a02d1;

        public static int microAtm =0x7f0a02d2;

        public static int miniList =0x7f0a02d5;

        public static int miniStatementSelect =0x7f0a02d6;

        public static int miniUns =0x7f0a02d7;

        public static int mobileNumberEdit =0x7f0a02d9;

        public static int mobile_ll =0x7f0a02da;

        public static int mobile_number =0x7f0a02db;

        public static int moblileNumber =0x7f0a02dc;

        public static int msgDec =0x7f0a02e4;

        public static int msg_dec =0x7f0a02e5;

        public static int msgtext =0x7f0a02e6;

        public static int mySubscription =0x7f0a02ff;

        public static int my_profile =0x7f0a0300;

        public static int nAmount =0x7f0a0301;

        public static int narration =0x7f0a0303;

        public static int nettext =0x7f0a030d;

        public static int noti_scroll =0x7f0a0318;

        public static int notifi222caton =0x7f0a0319;

        public static int notification_layout =0x7f0a031b;

        public static int notificaton =0x7f0a031e;

        public static int orders =0x7f0a032b;

        public static int otpLl =0x7f0a032c;

        public static int otp_ll =0x7f0a0334;

        public static int p_bar =0x7f0a033d;

        public static int pageDece =0x7f0a033f;

        public static int pageTitle =0x7f0a0340;

        public static int panCardReoprt =0x7f0a0341;

        public static int panCardSlab =0x7f0a0342;

        public static int panLogin =0x7f0a0343;

        public static int parent =0x7f0a0345;

        public static int parentLl =0x7f0a0346;

        public static int parent_ll =0x7f0a0349;

        public static int password =0x7f0a034b;

        public static int paymentType =0x7f0a0351;

        public static int payment_ll =0x7f0a0352;

        public static int payoutSlab =0x7f0a0353;

        public static int phoneNo =0x7f0a0356;

        public static int pincodetext =0x7f0a035a;

        public static int pink =0x7f0a035b;

        public static int pinview =0x7f0a035c;

        public static int postpaid =0x7f0a0360;

        public static int postpaidImg =0x7f0a0361;

        public static int postpaidTV =0x7f0a0362;

        public static int pre_post_recharge =0x7f0a0363;

        public static int prepaid =0x7f0a0364;

        public static int prepaidImg =0x7f0a0365;

        public static int privacyPolicy =0x7f0a0368;

        public static int proceed_btn =0x7f0a0369;

        public static int progressBar =0x7f0a036a;

        public static int radio_group =0x7f0a0374;

        public static int rateUs_ll =0x7f0a0375;

        public static int reUserPass =0x7f0a037a;

        public static int re_pinview =0x7f0a037b;

        public static int rechargeReport =0x7f0a037c;

        public static int recyclerView =0x7f0a037f;

        public static int recyclerViewTrans =0x7f0a0380;

        public static int recycler_aeps_featured_bank_list =0x7f0a0381;

        public static int recycler_biller_list =0x7f0a0382;

        public static int recycler_operator_list =0x7f0a0383;

        public static int recycler_sett_bank_list =0x7f0a0384;

        public static int register =0x7f0a0387;

        public static int registerbutton =0x7f0a0388;

        public static int relative =0x7f0a0389;

        public static int remainingAmount =0x7f0a038a;

        public static int remark =0x7f0a038b;

        public static int remark_ll =0x7f0a038c;

        public static int report =0x7f0a038e;

        public static int report_ll =0x7f0a0390;

        public static int resendOtp =0x7f0a0391;

        public static int restartapp =0x7f0a0393;

        public static int retailerId =0x7f0a0395;

        public static int rlBelow =0x7f0a03a5;

        public static int rl_toolbar =0x7f0a03a6;

        public static int root_otp_layout =0x7f0a03a8;

        public static int rrnNo =0x7f0a03ab;

        public static int sImg =0x7f0a03ac;

        public static int sName =0x7f0a03ad;

        public static int saation =0x7f0a03ae;

        public static int satiadn =0x7f0a03af;

        public static int sation =0x7f0a03b0;

        public static int search =0x7f0a03c9;

        public static int search_layout =0x7f0a03d1;

        public static int search_location =0x7f0a03d2;

        public static int selectAmountLl =0x7f0a03e7;

        public static int selectBank =0x7f0a03e8;

        public static int selectCoupon =0x7f0a03e9;

        public static int selectedBank =0x7f0a03ec;

        public static int selectedImg_ll =0x7f0a03ed;

        public static int selectedState =0x7f0a03ee;

        public static int settlement_ll =0x7f0a03f1;

        public static int sfbat =0x7f0a03f2;

        public static int share_ll =0x7f0a03f3;

        public static int spinnerShowOrNot =0x7f0a0407;

        public static int stateArea =0x7f0a0417;

        public static int stateName =0x7f0a0418;

        public static int status =0x7f0a041f;

        public static int status_layout =0x7f0a0420;

        public static int suMsg =0x7f0a0423;

        public static int submit =0x7f0a0425;

        public static int successMsg =0x7f0a0427;

        public static int support_ll =0x7f0a0429;

        public static int surAmount =0x7f0a042a;

        public static int swip_layout =0x7f0a042c;

        public static int tAmount =0x7f0a042d;

        public static int tabLayout =0x7f0a042e;

        public static int tab_layout =0x7f0a0430;

        public static int tandc =0x7f0a043e;

        public static int termsCon =0x7f0a0442;

        public static int text =0x7f0a0443;

        public static int text_status =0x7f0a0453;

        public static int timeAndData =0x7f0a045d;

        public static int title =0x7f0a0461;

        public static int title1 =0x7f0a0462;

        public static int titleName =0x7f0a0464;

        public static int titleTextView =0x7f0a0465;

        public static int title_layout =0x7f0a0466;

        public static int toast_text =0x7f0a0468;

        public static int toolbarr =0x7f0a046b;

        public static int top_aepsBal =0x7f0a046e;

        public static int totalAmount =0x7f0a046f;

        public static int transId =0x7f0a0475;

        public static int trans_amount =0x7f0a0476;

        public static int trans_dec =0x7f0a0477;

        public static int trans_id =0x7f0a0478;

        public static int trans_msg =0x7f0a0479;

        public static int transfer_money =0x7f0a047d;

        public static int tvAc =0x7f0a0486;

        public static int tvAreSure =0x7f0a0487;

        public static int tvAreSure1 =0x7f0a0488;

        public static int tvBank =0x7f0a0489;

        public static int tvBankName =0x7f0a048a;

        public static int tvBranchName =0x7f0a048b;

        public static int tvBvc =0x7f0a048c;

        public static int tvConjName =0x7f0a048d;

        public static int tvContactName =0x7f0a048e;

        public static int tvIfsc =0x7f0a048f;

        public static int tvMob =0x7f0a0490;

        public static int tvMobInfo =0x7f0a0491;

        public static int tvNote =0x7f0a0492;

        public static int tvNoteDes =0x7f0a0493;

        public static int tvPinCode =0x7f0a0494;

        public static int tvSetType =0x7f0a0495;

        public static int tvTitle =0x7f0a0496;

        public static int tvUserName =0x7f0a0497;

        public static int tvVoucher =0x7f0a0498;

        public static int tv_Cancle =0x7f0a0499;

        public static int tv_cursename =0x7f0a04a8;

        public static int tv_english =0x7f0a04af;

        public static int tv_hindi =0x7f0a04b4;

        public static int tv_lang =0x7f0a04b5;

        public static int tv_resend_otp =0x7f0a04bf;

        public static int tv_success =0x7f0a04c5;

        public static int tvwith =0x7f0a04ce;

        public static int twoFaImage =0x7f0a04cf;

        public static int txnType =0x7f0a04d0;

        public static int txtFaq =0x7f0a04d1;

        public static int txtMail =0x7f0a04d2;

        public static int txtOpName =0x7f0a04d3;

        public static int txtStatus =0x7f0a04d4;

        public static int txtUserId =0x7f0a04d5;

        public static int txtUserNumber =0x7f0a04d6;

        public static int txtUsername =0x7f0a04d7;

        public static int txtWhatsapp =0x7f0a04d8;

        public static int txt_account_number =0x7f0a04d9;

        public static int txt_alert =0x7f0a04da;

        public static int txt_at_service =0x7f0a04dc;

        public static int txt_bank_name =0x7f0a04dd;

        public static int txt_branch_name =0x7f0a04de;

        public static int txt_des =0x7f0a04df;

        public static int txt_dia =0x7f0a04e0;

        public static int txt_ifsc_Code =0x7f0a04e1;

        public static int txt_mobile =0x7f0a04e2;

        public static int txt_name =0x7f0a04e3;

        public static int txt_title =0x7f0a04e4;

        public static int txt_user_name =0x7f0a04e5;

        public static int update =0x7f0a04eb;

        public static int uploadimage =0x7f0a04ed;

        public static int user =0x7f0a04ef;

        public static int userAddressEdit =0x7f0a04f0;

        public static int userName =0x7f0a04f1;

        public static int userOtp =0x7f0a04f2;

        public static int userPass =0x7f0a04f3;

        public static int userPassEdit =0x7f0a04f4;

        public static int userPin =0x7f0a04f5;

        public static int user_ll =0x7f0a04f6;

        public static int user_mobile_name =0x7f0a04f7;

        public static int user_name =0x7f0a04f8;

        public static int user_rem_limit =0x7f0a04f9;

        public static int user_unique_id =0x7f0a04fa;

        public static int user_wallet_limit =0x7f0a04fb;

        public static int username_edit =0x7f0a04fc;

        public static int utiCouponR =0x7f0a04fd;

        public static int vacter_img =0x7f0a04fe;

        public static int view =0x7f0a0501;

        public static int viewAllBanks =0x7f0a0504;

        public static int viewPager =0x7f0a0505;

        public static int view_pager =0x7f0a0508;

        public static int view_top =0x7f0a0509;

        public static int vpin_edit_box1 =0x7f0a0511;

        public static int vpin_edit_box2 =0x7f0a0512;

        public static int vpin_edit_box3 =0x7f0a0513;

        public static int vpin_edit_box4 =0x7f0a0514;

        public static int waitScreen =0x7f0a0515;

        public static int walletBal =0x7f0a0516;

        public static int walletSettReport =0x7f0a0517;

        public static int wallet_card =0x7f0a0518;

        public static int walletbal =0x7f0a0519;

        public static int webView =0x7f0a051a;

        public static int webview =0x7f0a051b;

        public static int welcomdesc =0x7f0a051c;

        public static int welcomtoneon =0x7f0a051d;

        public static int withdSelect =0x7f0a0522;

        public static int withdUns =0x7f0a0523;

        public static int yellow =0x7f0a052b;

        private id() {}
    }

    public static final class layout {

        public static int activity_about_the_app =0x7f0d001c;

        public static int activity_account =0x7f0d001d;

        public static int activity_add_bank =0x7f0d001e;

        public static int activity_add_beneficiary_form =0x7f0d001f;

        public static int activity_add_money_online =0x7f0d0020;

        public static int activity_aeps_bank_list =0x7f0d0021;

        public static int activity_aeps_reposts =0x7f0d0022;

        public static int activity_aeps_start =0x7f0d0023;

        public static int activity_aeps_transaction_java =0x7f0d0024;

        public static int activity_bank_detail =0x7f0d0025;

        public static int activity_bill_desk_web =0x7f0d0026;

        public static int activity_biller_name_list =0x7f0d0027;

        public static int activity_buy_coupon =0x7f0d0028;

        public static int activity_capture_all_finger =0x7f0d0029;

        public static int activity_change_password =0x7f0d002a;

        public static int activity_check_remitter =0x7f0d002b;

        public static int activity_choose_options =0x7f0d002c;

        public static int activity_commission_slab =0x7f0d002d;

        public static int activity_create_pin =0x7f0d002e;

        public static int activity_dmt_failed_page =0x7f0d002f;

        public static int activity_dmt_otp_verify =0x7f0d0030;

        public static int activity_dmt_success_page =0x7f0d0031;

        public static int activity_dmt_transfer_money =0x7f0d0032;

        public static int activity_dmt_user_login =0x7f0d0033;

        public static int activity_dth_operator_list =0x7f0d0034;

        public static int activity_dth_recharge =0x7f0d0035;

        public static int activity_ekyc_otp_verify =0x7f0d0036;

        public static int activity_electricity_bill =0x7f0d0037;

        public static int activity_electricity_bill_proceed =0x7f0d0038;

        public static int activity_failed_page =0x7f0d0039;

        public static int activity_forgot_password =0x7f0d003a;

        public static int activity_fund_request =0x7f0d003b;

        public static int activity_help_and_support =0x7f0d003c;

        public static int activity_image_view =0x7f0d003d;

        public static int activity_login =0x7f0d003e;

        public static int activity_main =0x7f0d003f;

        public static int activity_matm =0x7f0d0040;

        public static int activity_matm_enquiry =0x7f0d0041;

        public static int activity_matm_failed =0x7f0d0042;

        public static int activity_matm_pending =0x7f0d0043;

        public static int activity_matm_success =0x7f0d0044;

        public static int activity_mobile_circle_list =0x7f0d0045;

        public static int activity_mobile_recharge =0x7f0d0046;

        public static int activity_mobile_type =0x7f0d0047;

        public static int activity_my_app_web_pages =0x7f0d0048;

        public static int activity_my_crop_image =0x7f0d0049;

        public static int activity_my_profile =0x7f0d004a;

        public static int activity_new_update_screen =0x7f0d004b;

        public static int activity_not_available =0x7f0d004c;

        public static int activity_notification_screen =0x7f0d004d;

        public static int activity_operator_list =0x7f0d004e;

        public static int activity_otp_verify =0x7f0d004f;

        public static int activity_pan_card_detail =0x7f0d0050;

        public static int activity_pan_card_reports =0x7f0d0051;

        public static int activity_pan_state =0x7f0d0052;

        public static int activity_password_expried =0x7f0d0053;

        public static int activity_payment_details =0x7f0d0054;

        public static int activity_payment_thank_you =0x7f0d0055;

        public static int activity_pending_page =0x7f0d0056;

        public static int activity_pin =0x7f0d0057;

        public static int activity_recharge_reports =0x7f0d0058;

        public static int activity_remitter_dashboard =0x7f0d0059;

        public static int activity_remitter_list =0x7f0d005a;

        public static int activity_remitter_register =0x7f0d005b;

        public static int activity_reports =0x7f0d005c;

        public static int activity_select_beneficiary_bank =0x7f0d005d;

        public static int activity_sett_select_bank_list =0x7f0d005e;

        public static int activity_settlement =0x7f0d005f;

        public static int activity_splash =0x7f0d0060;

        public static int activity_success_page =0x7f0d0061;

        public static int activity_transaction_failed =0x7f0d0062;

        public static int activity_transaction_pending =0x7f0d0063;

        public static int activity_transaction_success =0x7f0d0064;

        public static int activity_uti_agent =0x7f0d0065;

        public static int activity_wallet =0x7f0d0066;

        public static int activity_web_for_about =0x7f0d0067;

        public static int activity_welcome =0x7f0d0068;

        public static int beneficiary_list_dmt_layout =0x7f0d009a;

        public static int bottom_sheet_dialog_for_no_internet =0x7f0d009b;

        public static int bottom_sheet_dialog_for_notification_permissiong =0x7f0d009c;

        public static int custom_no_internet_layout =0x7f0d00a2;

        public static int custom_snackbar_layout =0x7f0d00a4;

        public static int custom_toast_msg =0x7f0d00a5;

        public static int custome_alert_logout =0x7f0d00a6;

        public static int dialog_for_add_money =0x7f0d00b6;

        public static int dialog_for_beneficiary_verify =0x7f0d00b7;

        public static int dialog_for_calculate_amount =0x7f0d00b8;

        public static int dialog_for_dmt_calculate_amount =0x7f0d00b9;

        public static int dialog_for_failed =0x7f0d00ba;

        public static int dialog_for_not_onbard =0x7f0d00bb;

        public static int dialog_for_pending =0x7f0d00bc;

        public static int dialog_for_send_aeps_ekyc_otp =0x7f0d00bd;

        public static int dialog_for_successful =0x7f0d00be;

        public static int fragment_bank_details =0x7f0d00c7;

        public static int fragment_withdrawal =0x7f0d00c8;

        public static int image_list_item =0x7f0d00cc;

        public static int image_slider_layout_item =0x7f0d00cd;

        public static int item_row_aeps_mini_statement_layout =0x7f0d00ce;

        public static int item_row_aeps_sett_bank_details_list =0x7f0d00cf;

        public static int item_row_aesp_featured_select_bank_list_layout =0x7f0d00d0;

        public static int item_row_biller_list_layout =0x7f0d00d1;

        public static int item_row_dmt_trans_amount_count =0x7f0d00d2;

        public static int item_row_dmt_trans_successful_list_layout =0x7f0d00d3;

        public static int item_row_dth_operator_list_layout =0x7f0d00d4;

        public static int item_row_home_grid_view_item_layout =0x7f0d00d5;

        public static int item_row_mobile_operator_list_layout =0x7f0d00d6;

        public static int item_row_pan_state_list_layout =0x7f0d00d7;

        public static int item_row_remitter_list_item_dmt_layout =0x7f0d00d8;

        public static int item_row_sett_select_bank_list_layout =0x7f0d00d9;

        public static int item_row_sett_selected_bank_list_layout =0x7f0d00da;

        public static int layout_screen =0x7f0d00dd;

        public static int loading =0x7f0d00de;

        public static int select_device_layout =0x7f0d011f;

        public static int two_fa_charge_dialog_layout =0x7f0d0128;

        public static int welcome_slide1 =0x7f0d012a;

        public static int welcome_slide2 =0x7f0d012b;

        public static int welcome_slide3 =0x7f0d012c;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_launcher =0x7f100000;

        public static int ic_launcher_foreground =0x7f100001;

        public static int ic_launcher_round =0x7f100002;

        public static int notiy =0x7f100003;

        private mipmap() {}
    }

    public static final class raw {

        public static int bg_bubble =0x7f120000;

        public static int dummy =0x7f120001;

        public static int finger_page =0x7f120002;

        public static int loader =0x7f120004;

        public static int matm =0x7f120005;

        public static int new_update_app =0x7f120006;

        public static int no_internet =0x7f120007;

        public static int not_found =0x7f120008;

        public static int notifyicon =0x7f120009;

        public static int notifyicon1 =0x7f12000a;

        public static int pin_gif =0x7f12000b;

        public static int sad_cat =0x7f12000c;

        public static int trans_failed =0x7f12000d;

        public static int trans_pending =0x7f12000e;

        public static int trans_success =0x7f12000f;

        public static int twofa =0x7f120010;

        public static int user_get_comm =0x7f120011;

        public static int wel1 =0x7f120012;

        public static int wel2 =0x7f120013;

        public static int wel22 =0x7f120014;

        public static int wel222 =0x7f120015;

        public static int wel3 =0x7f120016;

        private raw() {}
    }

    public static final class string {

        public static int aadharpaycharge =0x7f130004;

        public static int account =0x7f130021;

        public static int aeps2faDecText =0x7f130022;

        public static int aeps2faText =0x7f130023;

        public static int app_name =0x7f130029;

        public static int app_name_login =0x7f13002a;

        public static int app_name_partner =0x7f13002b;

        public static int app_name_sign_out =0x7f13002c;

        public static int app_name_support =0x7f13002d;

        public static int bank =0x7f130031;

        public static int crop_image =0x7f130069;

        public static int first_fragment_label =0x7f130096;

        public static int gcm_defaultSenderId =0x7f13009a;

        public static int google_api_key =0x7f1300a0;

        public static int google_app_id =0x7f1300a1;

        public static int google_crash_reporting_api_key =0x7f1300a2;

        public static int google_storage_bucket =0x7f1300a3;

        public static int hello_blank_fragment =0x7f1300a6;

        public static int hello_first_fragment =0x7f1300a7;

        public static int hello_second_fragment =0x7f1300a8;

        public static int ifsc =0x7f1300af;

        public static int importent =0x7f1300b0;

        public static int name =0x7f13012e;

        public static int next =0x7f130135;

        public static int next1 =0x7f130136;

        public static int previous =0x7f130167;

        public static int project_id =0x7f13016b;

        public static int response =0x7f13016f;

        public static int second_fragment_label =0x7f130179;

        public static int select_image =0x7f13017c;

        public static int skip =0x7f130182;

        public static int start =0x7f130185;

        public static int title_activity_fund_request =0x7f13018b;

        public static int title_activity_matm_first_serccen =0x7f13018d;

        public static int welcome1 =0x7f1301a0;

        public static int welcome2 =0x7f1301a1;

        public static int welcome3 =0x7f1301a2;

        private string() {}
    }

    public static final class style {

        public static int Base_Theme_RocketPasa =0x7f140078;

        public static int CustomTextAppearanceTab =0x7f140166;

        public static int EditTextThemeOverlay =0x7f140168;

        public static int EditTextThemeOverlayd =0x7f140169;

        public static int SelectableItemBackgroundBack =0x7f1401a0;

        public static int SelectableItemBackgroundBack1 =0x7f1401a1;

        public static int SelectableItemBackgroundOther =0x7f1401a2;

        public static int SelectableItemTheme =0x7f1401a3;

        public static int SelectableItemThemeOther =0x7f1401a4;

        public static int ShapeAppearanceOverlay_App_CornerSize10Percent =0x7f1401cd;

        public static int SpinnerTheme =0x7f1401e1;

        public static int Theme_RocketPasa =0x7f1402c2;

        public static int Theme_RocketPasa_NoActionBar =0x7f1402c3;

        private style() {}
    }

    public static final class xml {


        public static int backup_rules =0x7f160000;

        public static int data_extraction_rules =0x7f160001;

        private xml() {}
    }
}
