/*
 * Maps 434 names to distinct int constants, one public static final field each, with no methods,
 * no instance state and nothing computed at run time. The values run without gaps from 0x7f080000
 * to 0x7f0801b1, one step per entry in the order the fields are written. That order follows the
 * character codes of the names, so uppercase letters sort before lowercase ones, and an underscore
 * sorts after capitals but before lowercase letters. Callers only read the fields. Because each
 * one is a compile-time constant, its value is copied into any class that uses it and can serve as
 * a switch case label.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor, Java supplies a public
 * no-argument one, but an instance holds nothing because every field is static. Any field's value
 * equals 0x7f080000 plus its zero-based position in the list; for example, SYM at position five
 * holds 0x7f080005.
 */
public final class ViewIds {
    /**
     * This is the first entry and the lowest value of the run. Uppercase names sort before every
     * lowercase name by character code, which is why ALT through SYM lead the list. Editing this
     * literal does not update classes already built against it, because Java inlines the constant
     * into them when they are compiled.
     */
    public static final int ALT = 0x7f080000;
    /**
     * In decimal the base 0x7f080000 is 2131230720, so this entry is 2131230721. That helps when
     * matching a printed or logged number to a field name.
     */
    public static final int CTRL = 0x7f080001;
    public static final int FUNCTION = 0x7f080002;
    public static final int META = 0x7f080003;
    public static final int SHIFT = 0x7f080004;
    public static final int SYM = 0x7f080005;
    /**
     * action0 sorts before action_aboutUs because the digit 0 (code 0x30) comes before the
     * underscore (0x5F). Its value 0x7f080006 continues directly from SYM's 0x7f080005.
     */
    public static final int action0 = 0x7f080006;
    public static final int action_aboutUs = 0x7f080007;
    public static final int action_app_redirect = 0x7f080008;
    public static final int action_app_uninstall = 0x7f080009;
    public static final int action_bar = 0x7f08000a;
    public static final int action_bar_activity_content = 0x7f08000b;
    public static final int action_bar_container = 0x7f08000c;
    public static final int action_bar_root = 0x7f08000d;
    public static final int action_bar_spinner = 0x7f08000e;
    public static final int action_bar_subtitle = 0x7f08000f;
    public static final int action_bar_title = 0x7f080010;
    public static final int action_container = 0x7f080011;
    public static final int action_context_bar = 0x7f080012;
    public static final int action_delete = 0x7f080013;
    public static final int action_divider = 0x7f080014;
    public static final int action_image = 0x7f080015;
    public static final int action_intro_screen = 0x7f080016;
    public static final int action_menu_divider = 0x7f080017;
    public static final int action_menu_presenter = 0x7f080018;
    public static final int action_mode_bar = 0x7f080019;
    public static final int action_mode_bar_stub = 0x7f08001a;
    public static final int action_mode_close_button = 0x7f08001b;
    public static final int action_permanent_block = 0x7f08001c;
    public static final int action_rate = 0x7f08001d;
    public static final int action_refresh = 0x7f08001e;
    public static final int action_search = 0x7f08001f;
    public static final int action_setting = 0x7f080020;
    public static final int action_share = 0x7f080021;
    public static final int action_text = 0x7f080022;
    public static final int action_update = 0x7f080023;
    /**
     * actions follows every action_ name because a lowercase s (0x73) sorts after the underscore.
     * Its value 0x7f080024 is 36 above the base, matching its place as the thirty-seventh entry.
     */
    public static final int actions = 0x7f080024;
    public static final int activity_chooser_view_content = 0x7f080025;
    public static final int adViewAbout = 0x7f080026;
    public static final int adViewAppDetails = 0x7f080027;
    public static final int adViewHome = 0x7f080028;
    public static final int adViewRestrict = 0x7f080029;
    /**
     * add comes after adViewRestrict because lowercase d (0x64) sorts after uppercase V (0x56).
     * The adView names stay together ahead of it.
     */
    public static final int add = 0x7f08002a;
    public static final int adjust_height = 0x7f08002b;
    public static final int adjust_width = 0x7f08002c;
    public static final int alertTitle = 0x7f08002d;
    public static final int all = 0x7f08002e;
    public static final int always = 0x7f08002f;
    public static final int app_Icon_adapter = 0x7f080030;
    public static final int async = 0x7f080031;
    public static final int auto = 0x7f080032;
    public static final int barrier = 0x7f080033;
    public static final int beginning = 0x7f080034;
    public static final int blocking = 0x7f080035;
    public static final int bottom = 0x7f080036;
    public static final int btnDialogCancel = 0x7f080037;
    public static final int btnDialogOk = 0x7f080038;
    public static final int btnDialogUpdate = 0x7f080039;
    public static final int btnDone = 0x7f08003a;
    public static final int btnGroupUpdate = 0x7f08003b;
    public static final int btnRestUpdate = 0x7f08003c;
    public static final int btnRestrictData = 0x7f08003d;
    public static final int btnSelectAll = 0x7f08003e;
    public static final int btnShowMore = 0x7f08003f;
    public static final int btnSubmit = 0x7f080040;
    /**
     * btn_next and btn_skip sit after btnSubmit because the underscore (0x5F) sorts after every
     * capital letter. Sharing the btn prefix gives them no shared value; each field keeps its own
     * number.
     */
    public static final int btn_next = 0x7f080041;
    public static final int btn_skip = 0x7f080042;
    public static final int buttonPanel = 0x7f080043;
    public static final int cancel_action = 0x7f080044;
    public static final int cardAddGroup = 0x7f080045;
    public static final int cardAppRestriction = 0x7f080046;
    public static final int cardViewAll = 0x7f080047;
    public static final int cardViewApp = 0x7f080048;
    public static final int cardViewGroup = 0x7f080049;
    public static final int cardViewRestrict = 0x7f08004a;
    /**
     * card_view follows cardViewRestrict for the same underscore-after-capitals reason. The two
     * are separate constants, 0x7f08004b here against 0x7f08004a.
     */
    public static final int card_view = 0x7f08004b;
    public static final int center = 0x7f08004c;
    public static final int center_horizontal = 0x7f08004d;
    public static final int center_vertical = 0x7f08004e;
    public static final int chBoxAll = 0x7f08004f;
    public static final int chBoxAllGrp = 0x7f080050;
    public static final int chBoxData = 0x7f080051;
    public static final int chBoxFri = 0x7f080052;
    public static final int chBoxFriGrp = 0x7f080053;
    /**
     * The chBox entries come in pairs such as chBoxMon and chBoxMonGrp, whose values differ by
     * exactly one (0x7f080054 and 0x7f080055). Code that tells the two apart must compare against
     * the right field; it cannot assume they are equal. The same one-apart pattern holds for the
     * All, Fri, Sat, Sun, Thus, Tue and Wed pairs.
     */
    public static final int chBoxMon = 0x7f080054;
    public static final int chBoxMonGrp = 0x7f080055;
    public static final int chBoxRowData = 0x7f080056;
    public static final int chBoxRowWifi = 0x7f080057;
    public static final int chBoxSat = 0x7f080058;
    public static final int chBoxSatGrp = 0x7f080059;
    public static final int chBoxSun = 0x7f08005a;
    public static final int chBoxSunGrp = 0x7f08005b;
    public static final int chBoxThus = 0x7f08005c;
    public static final int chBoxThusGrp = 0x7f08005d;
    public static final int chBoxTue = 0x7f08005e;
    public static final int chBoxTueGrp = 0x7f08005f;
    public static final int chBoxWed = 0x7f080060;
    public static final int chBoxWedGrp = 0x7f080061;
    public static final int chBoxWifi = 0x7f080062;
    /**
     * chains comes after chBoxWifi because lowercase a (0x61) sorts after uppercase B (0x42). The
     * whole chBox block therefore precedes it.
     */
    public static final int chains = 0x7f080063;
    public static final int checkbox = 0x7f080064;
    public static final int chronometer = 0x7f080065;
    public static final int clip_horizontal = 0x7f080066;
    public static final int clip_vertical = 0x7f080067;
    public static final int collapseActionView = 0x7f080068;
    public static final int contact = 0x7f080069;
    public static final int container = 0x7f08006a;
    public static final int containerMain = 0x7f08006b;
    public static final int content = 0x7f08006c;
    public static final int contentPanel = 0x7f08006d;
    public static final int coordinator = 0x7f08006e;
    public static final int coordinatorLayout = 0x7f08006f;
    public static final int custom = 0x7f080070;
    public static final int customPanel = 0x7f080071;
    public static final int customToolbar = 0x7f080072;
    public static final int dark = 0x7f080073;
    public static final int date = 0x7f080074;
    public static final int decor_content_parent = 0x7f080075;
    public static final int default_activity_button = 0x7f080076;
    public static final int demote_common_words = 0x7f080077;
    public static final int demote_rfc822_hostnames = 0x7f080078;
    public static final int design_bottom_sheet = 0x7f080079;
    public static final int design_menu_item_action_area = 0x7f08007a;
    public static final int design_menu_item_action_area_stub = 0x7f08007b;
    public static final int design_menu_item_text = 0x7f08007c;
    public static final int design_navigation_view = 0x7f08007d;
    public static final int dialogEndTime = 0x7f08007e;
    public static final int dialogStartTime = 0x7f08007f;
    public static final int dimensions = 0x7f080080;
    public static final int direct = 0x7f080081;
    public static final int disableHome = 0x7f080082;
    public static final int dotView = 0x7f080083;
    public static final int edit_query = 0x7f080084;
    public static final int edtDialogEndTime = 0x7f080085;
    public static final int edtDialogStartTime = 0x7f080086;
    public static final int edtEndDate = 0x7f080087;
    public static final int edtEndDateGrp = 0x7f080088;
    public static final int edtEndTime = 0x7f080089;
    /**
     * edtGroupName and edtGroup_name are different constants, 0x7f08008a and 0x7f08008b. Capital N
     * (0x4E) sorts before the underscore, which fixes their order. Swapping one for the other in a
     * comparison selects a different value.
     */
    public static final int edtGroupName = 0x7f08008a;
    public static final int edtGroup_name = 0x7f08008b;
    public static final int edtStartDate = 0x7f08008c;
    public static final int edtStartDateGrp = 0x7f08008d;
    public static final int edtStartTime = 0x7f08008e;
    public static final int edtUpdateEndTime = 0x7f08008f;
    public static final int edtUpdateStartTime = 0x7f080090;
    public static final int email = 0x7f080091;
    public static final int end = 0x7f080092;
    public static final int end_padder = 0x7f080093;
    public static final int enterAlways = 0x7f080094;
    public static final int enterAlwaysCollapsed = 0x7f080095;
    public static final int exitUntilCollapsed = 0x7f080096;
    public static final int expand_activities_button = 0x7f080097;
    public static final int expanded_menu = 0x7f080098;
    public static final int fabFragModified = 0x7f080099;
    public static final int fabRestricted = 0x7f08009a;
    public static final int fill = 0x7f08009b;
    public static final int fill_horizontal = 0x7f08009c;
    public static final int fill_vertical = 0x7f08009d;
    public static final int filled = 0x7f08009e;
    public static final int fixed = 0x7f08009f;
    public static final int forever = 0x7f0800a0;
    public static final int fragment_history_menu_bottom = 0x7f0800a1;
    public static final int ghost_view = 0x7f0800a2;
    public static final int gone = 0x7f0800a3;
    public static final int group_divider = 0x7f0800a4;
    public static final int group_name = 0x7f0800a5;
    public static final int groups = 0x7f0800a6;
    public static final int home = 0x7f0800a7;
    public static final int homeAsUp = 0x7f0800a8;
    public static final int html = 0x7f0800a9;
    public static final int icon = 0x7f0800aa;
    public static final int icon_group = 0x7f0800ab;
    public static final int icon_only = 0x7f0800ac;
    public static final int icon_uri = 0x7f0800ad;
    public static final int ifRoom = 0x7f0800ae;
    public static final int image = 0x7f0800af;
    public static final int imageview_icon = 0x7f0800b0;
    public static final int imgAppIcon = 0x7f0800b1;
    public static final int imgBackPress = 0x7f0800b2;
    public static final int imgClose = 0x7f0800b3;
    public static final int imgCloseGrp = 0x7f0800b4;
    public static final int imgIntroSlider = 0x7f0800b5;
    public static final int imgRIcon = 0x7f0800b6;
    public static final int imgRedirect = 0x7f0800b7;
    public static final int imgSetting = 0x7f0800b8;
    public static final int imgShowMore = 0x7f0800b9;
    public static final int imgSplash = 0x7f0800ba;
    public static final int imgUninstall = 0x7f0800bb;
    public static final int index_entity_types = 0x7f0800bc;
    public static final int info = 0x7f0800bd;
    public static final int info_layout = 0x7f0800be;
    public static final int instant_message = 0x7f0800bf;
    public static final int intent_action = 0x7f0800c0;
    public static final int intent_activity = 0x7f0800c1;
    public static final int intent_data = 0x7f0800c2;
    public static final int intent_data_id = 0x7f0800c3;
    public static final int intent_extra_data = 0x7f0800c4;
    public static final int invisible = 0x7f0800c5;
    public static final int italic = 0x7f0800c6;
    public static final int item_touch_helper_previous_elevation = 0x7f0800c7;
    public static final int labeled = 0x7f0800c8;
    public static final int largeLabel = 0x7f0800c9;
    public static final int large_icon_uri = 0x7f0800ca;
    public static final int layoutDots = 0x7f0800cb;
    public static final int layoutRestriction = 0x7f0800cc;
    public static final int layout_info_main = 0x7f0800cd;
    public static final int left = 0x7f0800ce;
    public static final int light = 0x7f0800cf;
    public static final int line1 = 0x7f0800d0;
    public static final int line3 = 0x7f0800d1;
    public static final int linearAbout = 0x7f0800d2;
    public static final int linearCheck = 0x7f0800d3;
    public static final int linearCheckGrp = 0x7f0800d4;
    public static final int linearCurrency = 0x7f0800d5;
    public static final int linearDay = 0x7f0800d6;
    public static final int linearDayGrp = 0x7f0800d7;
    public static final int linearExpand = 0x7f0800d8;
    public static final int linearGroupAdd = 0x7f0800d9;
    public static final int linearGrpDate = 0x7f0800da;
    public static final int linearModified = 0x7f0800db;
    public static final int linearPermanent = 0x7f0800dc;
    public static final int linearPermission = 0x7f0800dd;
    public static final int linearRepeat = 0x7f0800de;
    public static final int linearRepeatGrp = 0x7f0800df;
    public static final int linearRepeatMode = 0x7f0800e0;
    /**
     * linearRestiction (0x7f0800e1) and linearRestrict (0x7f0800e2) are separate fields one apart.
     * A reference to either one is checked only by the Java compiler, so a mistaken choice still
     * compiles.
     */
    public static final int linearRestiction = 0x7f0800e1;
    public static final int linearRestrict = 0x7f0800e2;
    public static final int linearSelectDate = 0x7f0800e3;
    public static final int linearSelectDay = 0x7f0800e4;
    public static final int linearShow = 0x7f0800e5;
    public static final int linearSplash = 0x7f0800e6;
    public static final int linearStartDate = 0x7f0800e7;
    public static final int linearStorage = 0x7f0800e8;
    /**
     * linearmain follows linearStorage because lowercase m sorts after uppercase S. Likewise
     * lineartTime and linerMain follow it: t sorts after m, and in linerMain the r at the fifth
     * character sorts after the a of linear.
     */
    public static final int linearmain = 0x7f0800e9;
    public static final int lineartTime = 0x7f0800ea;
    public static final int linerMain = 0x7f0800eb;
    public static final int listMode = 0x7f0800ec;
    public static final int list_item = 0x7f0800ed;
    public static final int listview_background_shape = 0x7f0800ee;
    public static final int masked = 0x7f0800ef;
    public static final int match_global_nicknames = 0x7f0800f0;
    public static final int media_actions = 0x7f0800f1;
    public static final int message = 0x7f0800f2;
    public static final int middle = 0x7f0800f3;
    public static final int mini = 0x7f0800f4;
    public static final int mtrl_child_content_container = 0x7f0800f5;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0800f6;
    public static final int multiply = 0x7f0800f7;
    public static final int navigation = 0x7f0800f8;
    public static final int navigation_all = 0x7f0800f9;
    public static final int navigation_header_container = 0x7f0800fa;
    public static final int navigation_modified = 0x7f0800fb;
    public static final int never = 0x7f0800fc;
    public static final int none = 0x7f0800fd;
    public static final int normal = 0x7f0800fe;
    /**
     * notification_background holds 0x7f0800ff and the next entry holds 0x7f080100. The run
     * carries past 255 entries into the next byte with no gap.
     */
    public static final int notification_background = 0x7f0800ff;
    public static final int notification_main_column = 0x7f080100;
    public static final int notification_main_column_container = 0x7f080101;
    public static final int omnibox_title_section = 0x7f080102;
    public static final int omnibox_url_section = 0x7f080103;
    public static final int outline = 0x7f080104;
    public static final int packed = 0x7f080105;
    public static final int parallax = 0x7f080106;
    public static final int parent = 0x7f080107;
    public static final int parentPanel = 0x7f080108;
    public static final int parent_matrix = 0x7f080109;
    public static final int percent = 0x7f08010a;
    public static final int pin = 0x7f08010b;
    public static final int plain = 0x7f08010c;
    public static final int progress_circular = 0x7f08010d;
    public static final int progress_horizontal = 0x7f08010e;
    public static final int radio = 0x7f08010f;
    public static final int rbDate = 0x7f080110;
    public static final int rbDateGrp = 0x7f080111;
    public static final int rbDay = 0x7f080112;
    public static final int rbDayGrp = 0x7f080113;
    public static final int rbOff = 0x7f080114;
    public static final int rbOffGrp = 0x7f080115;
    public static final int rbOn = 0x7f080116;
    public static final int rbOnGrp = 0x7f080117;
    /**
     * The recycler names sort among themselves by the character after the shared prefix, for
     * example G before R before S. They take consecutive values 0x7f080118 through 0x7f08011c.
     */
    public static final int recyclerAllFrag = 0x7f080118;
    public static final int recyclerGroupList = 0x7f080119;
    public static final int recyclerRestricactivity = 0x7f08011a;
    public static final int recyclerRestricted = 0x7f08011b;
    public static final int recyclerSingleList = 0x7f08011c;
    public static final int recyclerviewPermission = 0x7f08011d;
    public static final int relativeAddApp = 0x7f08011e;
    public static final int relativeModified = 0x7f08011f;
    public static final int restrictedCheckbox = 0x7f080120;
    public static final int restricted_done = 0x7f080121;
    public static final int rfc822 = 0x7f080122;
    public static final int right = 0x7f080123;
    public static final int right_icon = 0x7f080124;
    public static final int right_side = 0x7f080125;
    /**
     * rv_Recent comes after right_side because v (0x76) sorts after i (0x69) at the second
     * character. The r names are not kept together by meaning.
     */
    public static final int rv_Recent = 0x7f080126;
    public static final int save_image_matrix = 0x7f080127;
    public static final int save_non_transition_alpha = 0x7f080128;
    public static final int save_scale_type = 0x7f080129;
    public static final int screen = 0x7f08012a;
    public static final int scroll = 0x7f08012b;
    public static final int scrollIndicatorDown = 0x7f08012c;
    public static final int scrollIndicatorUp = 0x7f08012d;
    public static final int scrollView = 0x7f08012e;
    public static final int scrollable = 0x7f08012f;
    public static final int search_badge = 0x7f080130;
    public static final int search_bar = 0x7f080131;
    public static final int search_button = 0x7f080132;
    public static final int search_close_btn = 0x7f080133;
    public static final int search_edit_frame = 0x7f080134;
    public static final int search_go_btn = 0x7f080135;
    public static final int search_mag_icon = 0x7f080136;
    public static final int search_plate = 0x7f080137;
    public static final int search_src_text = 0x7f080138;
    public static final int search_voice_btn = 0x7f080139;
    public static final int select_dialog_listview = 0x7f08013a;
    public static final int selected = 0x7f08013b;
    public static final int shortcut = 0x7f08013c;
    public static final int showCustom = 0x7f08013d;
    public static final int showHome = 0x7f08013e;
    public static final int showTitle = 0x7f08013f;
    public static final int smallLabel = 0x7f080140;
    public static final int snackbar_action = 0x7f080141;
    public static final int snackbar_text = 0x7f080142;
    public static final int snap = 0x7f080143;
    public static final int snapMargins = 0x7f080144;
    public static final int spacer = 0x7f080145;
    public static final int split_action_bar = 0x7f080146;
    public static final int spread = 0x7f080147;
    public static final int spread_inside = 0x7f080148;
    public static final int src_atop = 0x7f080149;
    public static final int src_in = 0x7f08014a;
    public static final int src_over = 0x7f08014b;
    public static final int standard = 0x7f08014c;
    public static final int start = 0x7f08014d;
    public static final int status_bar_latest_event_content = 0x7f08014e;
    public static final int stretch = 0x7f08014f;
    public static final int submenuarrow = 0x7f080150;
    public static final int submit_area = 0x7f080151;
    public static final int tabMode = 0x7f080152;
    public static final int tag_transition_group = 0x7f080153;
    public static final int tag_unhandled_key_event_manager = 0x7f080154;
    public static final int tag_unhandled_key_listeners = 0x7f080155;
    public static final int text = 0x7f080156;
    public static final int text1 = 0x7f080157;
    public static final int text2 = 0x7f080158;
    public static final int textSpacerNoButtons = 0x7f080159;
    public static final int textSpacerNoTitle = 0x7f08015a;
    public static final int textStart = 0x7f08015b;
    public static final int text_input_password_toggle = 0x7f08015c;
    public static final int textinput_counter = 0x7f08015d;
    public static final int textinput_error = 0x7f08015e;
    public static final int textinput_helper_text = 0x7f08015f;
    public static final int textview_info = 0x7f080160;
    public static final int thing_proto = 0x7f080161;
    public static final int time = 0x7f080162;
    public static final int title = 0x7f080163;
    public static final int titleDividerNoCustom = 0x7f080164;
    public static final int title_template = 0x7f080165;
    public static final int toggle = 0x7f080166;
    public static final int toggleDayDate = 0x7f080167;
    public static final int toggleDayDateGrp = 0x7f080168;
    public static final int toggleGrp = 0x7f080169;
    public static final int toolbar = 0x7f08016a;
    public static final int toolbarActivityDetail = 0x7f08016b;
    public static final int top = 0x7f08016c;
    public static final int topPanel = 0x7f08016d;
    public static final int touch_outside = 0x7f08016e;
    public static final int transition_current_scene = 0x7f08016f;
    public static final int transition_layout_save = 0x7f080170;
    public static final int transition_position = 0x7f080171;
    public static final int transition_scene_layoutid_cache = 0x7f080172;
    public static final int transition_transform = 0x7f080173;
    /**
     * txtAll follows transition_transform because x sorts after r at the second character. It
     * opens the txt block, which runs in character-code order to txtWebsite.
     */
    public static final int txtAll = 0x7f080174;
    public static final int txtAllGrp = 0x7f080175;
    /**
     * txtAppName (0x7f080176), txtAppSize (0x7f080177) and txtAppname (0x7f080178) are three
     * distinct values. Capital N sorts before capital S, and both sort before lowercase n, which
     * puts txtAppSize between the two similar names.
     */
    public static final int txtAppName = 0x7f080176;
    public static final int txtAppSize = 0x7f080177;
    public static final int txtAppname = 0x7f080178;
    public static final int txtCache = 0x7f080179;
    public static final int txtCacheSize = 0x7f08017a;
    public static final int txtCreateGroup = 0x7f08017b;
    public static final int txtDataRecived = 0x7f08017c;
    public static final int txtDataSize = 0x7f08017d;
    public static final int txtGroupTitle = 0x7f08017e;
    public static final int txtInstallationtime = 0x7f08017f;
    public static final int txtIntroText = 0x7f080180;
    public static final int txtLastUpdateTime = 0x7f080181;
    public static final int txtMode = 0x7f080182;
    public static final int txtName = 0x7f080183;
    public static final int txtOk = 0x7f080184;
    /**
     * txtPackage and txtPackageName are distinct, with the shorter name first since a prefix sorts
     * before any longer name that extends it. The same rule places txtCache before txtCacheSize
     * and line1 before line3.
     */
    public static final int txtPackage = 0x7f080185;
    public static final int txtPackageName = 0x7f080186;
    public static final int txtPermanent = 0x7f080187;
    public static final int txtPermission = 0x7f080188;
    /**
     * txtPlaceHolder (0x7f080189) and txtPlaceholder (0x7f08018a) differ only in the case of one
     * letter, yet they hold different values. Capital H sorts before lowercase h.
     */
    public static final int txtPlaceHolder = 0x7f080189;
    public static final int txtPlaceholder = 0x7f08018a;
    public static final int txtPlaceholderSearch = 0x7f08018b;
    public static final int txtRName = 0x7f08018c;
    public static final int txtRPackage = 0x7f08018d;
    public static final int txtRSTime = 0x7f08018e;
    public static final int txtRStartDate = 0x7f08018f;
    public static final int txtSelectAll = 0x7f080190;
    public static final int txtSelectAllGrp = 0x7f080191;
    public static final int txtSelectedAppName = 0x7f080192;
    public static final int txtSelectedAppSize = 0x7f080193;
    public static final int txtSelectedPackageName = 0x7f080194;
    public static final int txtSelectedVersionCode = 0x7f080195;
    public static final int txtSelectedVersionName = 0x7f080196;
    public static final int txtSplashAppName = 0x7f080197;
    public static final int txtStorage = 0x7f080198;
    public static final int txtTitle = 0x7f080199;
    public static final int txtToolTitle = 0x7f08019a;
    /**
     * txtTotle follows txtTotalSize because l sorts after a at the sixth character. The two are
     * unrelated constants one apart.
     */
    public static final int txtTotalSize = 0x7f08019b;
    public static final int txtTotle = 0x7f08019c;
    public static final int txtTransmitedData = 0x7f08019d;
    public static final int txtUpdateTitle = 0x7f08019e;
    public static final int txtUserData = 0x7f08019f;
    public static final int txtUserPermission = 0x7f0801a0;
    public static final int txtVersName = 0x7f0801a1;
    public static final int txtVersionName = 0x7f0801a2;
    public static final int txtWebsite = 0x7f0801a3;
    /**
     * From here to the end the values keep climbing by one per line. uniform holds 0x7f0801a4, 420
     * above the base.
     */
    public static final int uniform = 0x7f0801a4;
    public static final int unlabeled = 0x7f0801a5;
    public static final int up = 0x7f0801a6;
    public static final int url = 0x7f0801a7;
    public static final int useLogo = 0x7f0801a8;
    public static final int viewDivider = 0x7f0801a9;
    public static final int viewStorage = 0x7f0801aa;
    public static final int view_offset_helper = 0x7f0801ab;
    public static final int view_pager = 0x7f0801ac;
    public static final int visible = 0x7f0801ad;
    public static final int wide = 0x7f0801ae;
    public static final int withText = 0x7f0801af;
    public static final int wrap = 0x7f0801b0;
    /**
     * This is the last entry and the highest value: 0x7f0801b1, which is 433 above the base. That
     * accounts for 434 entries with no gaps and no repeats. Every value stays below 0x80000000, so
     * each int is positive, and signed comparisons keep the same order as the list. Since all
     * values are distinct, any set of these fields can appear together as case labels in one
     * switch without a duplicate-label compile error.
     */
    public static final int wrap_content = 0x7f0801b1;
}
