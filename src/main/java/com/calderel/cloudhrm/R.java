package com.calderel.cloudhrm;

public final class R {
   private R() {}

   public static final class color {
      public static final int AliceBlue = 2131034112;
      public static final int AntiqueWhite = 2131034113;
      public static final int Aqua = 2131034114;
      public static final int Aquamarine = 2131034115;
      public static final int Azure = 2131034116;
      public static final int Beige = 2131034117;
      public static final int Bisque = 2131034118;
      public static final int Black = 2131034119;
      public static final int BlanchedAlmond = 2131034120;
      public static final int Blue = 2131034121;
      public static final int BlueViolet = 2131034122;
      public static final int Brown = 2131034123;
      public static final int BurlyWood = 2131034124;
      public static final int CadetBlue = 2131034125;
      public static final int Chartreuse = 2131034126;
      public static final int Chocolate = 2131034127;
      public static final int Coral = 2131034128;
      public static final int CornflowerBlue = 2131034129;
      public static final int Cornsilk = 2131034130;
      public static final int Crimson = 2131034131;
      public static final int Cyan = 2131034132;
      public static final int DarkBlue = 2131034133;
      public static final int DarkCyan = 2131034134;
      public static final int DarkGoldenrod = 2131034135;
      public static final int DarkGray = 2131034136;
      public static final int DarkGreen = 2131034137;
      public static final int DarkKhaki = 2131034138;
      public static final int DarkMagenta = 2131034139;
      public static final int DarkOliveGreen = 2131034140;
      public static final int DarkOrange = 2131034141;
      public static final int DarkOrchid = 2131034142;
      public static final int DarkRed = 2131034143;
      public static final int DarkSalmon = 2131034144;
      public static final int DarkSeaGreen = 2131034145;
      public static final int DarkSlateBlue = 2131034146;
      public static final int DarkSlateGray = 2131034147;
      public static final int DarkTurquoise = 2131034148;
      public static final int DarkViolet = 2131034149;
      public static final int DeepPink = 2131034150;
      public static final int DeepSkyBlue = 2131034151;
      public static final int DimGray = 2131034152;
      public static final int DodgerBlue = 2131034153;
      public static final int FireBrick = 2131034154;
      public static final int FloralWhite = 2131034155;
      public static final int ForestGreen = 2131034156;
      public static final int Fuchsia = 2131034157;
      public static final int Gainsboro = 2131034158;
      public static final int GhostWhite = 2131034159;
      public static final int Gold = 2131034160;
      public static final int Goldenrod = 2131034161;
      public static final int Gray = 2131034162;
      public static final int Green = 2131034163;
      public static final int GreenYellow = 2131034164;
      public static final int Honeydew = 2131034165;
      public static final int HotPink = 2131034166;
      public static final int IndianRed = 2131034167;
      public static final int Indigo = 2131034168;
      public static final int Ivory = 2131034169;
      public static final int Khaki = 2131034170;
      public static final int Lavender = 2131034171;
      public static final int LavenderBlush = 2131034172;
      public static final int LawnGreen = 2131034173;
      public static final int LemonChiffon = 2131034174;
      public static final int LightBlue = 2131034175;
      public static final int LightCoral = 2131034176;
      public static final int LightCyan = 2131034177;
      public static final int LightGoldenrodYellow = 2131034178;
      public static final int LightGreen = 2131034179;
      public static final int LightGrey = 2131034180;
      public static final int LightPink = 2131034181;
      public static final int LightSalmon = 2131034182;
      public static final int LightSeaGreen = 2131034183;
      public static final int LightSkyBlue = 2131034184;
      public static final int LightSlateGray = 2131034185;
      public static final int LightSteelBlue = 2131034186;
      public static final int LightYellow = 2131034187;
      public static final int Lime = 2131034188;
      public static final int LimeGreen = 2131034189;
      public static final int Linen = 2131034190;
      public static final int Magenta = 2131034191;
      public static final int Maroon = 2131034192;
      public static final int MediumAquamarine = 2131034193;
      public static final int MediumBlue = 2131034194;
      public static final int MediumOrchid = 2131034195;
      public static final int MediumPurple = 2131034196;
      public static final int MediumSeaGreen = 2131034197;
      public static final int MediumSlateBlue = 2131034198;
      public static final int MediumSpringGreen = 2131034199;
      public static final int MediumTurquoise = 2131034200;
      public static final int MediumVioletRed = 2131034201;
      public static final int MidnightBlue = 2131034202;
      public static final int MintCream = 2131034203;
      public static final int MistyRose = 2131034204;
      public static final int Moccasin = 2131034205;
      public static final int NavajoWhite = 2131034206;
      public static final int Navy = 2131034207;
      public static final int OldLace = 2131034208;
      public static final int Olive = 2131034209;
      public static final int OliveDrab = 2131034210;
      public static final int Orange = 2131034211;
      public static final int OrangeRed = 2131034212;
      public static final int Orchid = 2131034213;
      public static final int PaleGoldenrod = 2131034214;
      public static final int PaleGreen = 2131034215;
      public static final int PaleTurquoise = 2131034216;
      public static final int PaleVioletRed = 2131034217;
      public static final int PapayaWhip = 2131034218;
      public static final int PeachPuff = 2131034219;
      public static final int Peru = 2131034220;
      public static final int Pink = 2131034221;
      public static final int Plum = 2131034222;
      public static final int PowderBlue = 2131034223;
      public static final int Purple = 2131034224;
      public static final int Red = 2131034225;
      public static final int RosyBrown = 2131034226;
      public static final int RoyalBlue = 2131034227;
      public static final int SaddleBrown = 2131034228;
      public static final int Salmon = 2131034229;
      public static final int SandyBrown = 2131034230;
      public static final int SeaGreen = 2131034231;
      public static final int Seashell = 2131034232;
      public static final int Sienna = 2131034233;
      public static final int Silver = 2131034234;
      public static final int SkyBlue = 2131034235;
      public static final int SlateBlue = 2131034236;
      public static final int SlateGray = 2131034237;
      public static final int Snow = 2131034238;
      public static final int SpringGreen = 2131034239;
      public static final int SteelBlue = 2131034240;
      public static final int Tan = 2131034241;
      public static final int Teal = 2131034242;
      public static final int Thistle = 2131034243;
      public static final int Tomato = 2131034244;
      public static final int Turquoise = 2131034245;
      public static final int Violet = 2131034246;
      public static final int Wheat = 2131034247;
      public static final int White = 2131034248;
      public static final int WhiteSmoke = 2131034249;
      public static final int Yellow = 2131034250;
      public static final int YellowGreen = 2131034251;
      public static final int black = 2131034285;
      public static final int ic_launcher_background = 2131034357;
      public static final int purple_200 = 2131034854;
      public static final int purple_500 = 2131034855;
      public static final int purple_700 = 2131034856;
      public static final int teal_200 = 2131034869;
      public static final int teal_700 = 2131034870;
      public static final int white = 2131034873;

      private color() {}
   }

   public static final class dimen {
      public static final int activity_horizontal_margin = 2131099729;
      public static final int activity_vertical_margin = 2131099730;
      public static final int fab_margin = 2131099794;
      public static final int nav_header_height = 2131100247;
      public static final int nav_header_vertical_spacing = 2131100248;

      private dimen() {}
   }

   public static final class drawable {
      public static final int box_background = 2131165300;
      public static final int hide = 2131165335;
      public static final int ic_baseline_ac_unit_24 = 2131165336;
      public static final int ic_baseline_arrow_back_24 = 2131165337;
      public static final int ic_baseline_arrow_right_alt_24 = 2131165338;
      public static final int ic_baseline_article_24 = 2131165339;
      public static final int ic_baseline_calendar_today_24 = 2131165340;
      public static final int ic_baseline_celebration_24 = 2131165341;
      public static final int ic_baseline_description_24 = 2131165342;
      public static final int ic_baseline_home_24 = 2131165343;
      public static final int ic_baseline_logout_24 = 2131165344;
      public static final int ic_baseline_notifications_none_24 = 2131165345;
      public static final int ic_baseline_person_pin_24 = 2131165346;
      public static final int ic_launcher_background = 2131165349;
      public static final int ic_launcher_foreground = 2131165350;
      public static final int ic_menu_camera = 2131165354;
      public static final int ic_menu_gallery = 2131165355;
      public static final int ic_menu_slideshow = 2131165356;
      public static final int logo = 2131165361;
      public static final int logohrm = 2131165362;
      public static final int nointernet = 2131165419;
      public static final int progress = 2131165432;
      public static final int show = 2131165433;
      public static final int side_nav_bar = 2131165434;
      public static final int success = 2131165435;
      public static final int warning = 2131165439;

      private drawable() {}
   }

   public static final class id {
      public static final int SwipeRefreshLayout = 2131230732;
      public static final int action_settings = 2131230788;
      public static final int address = 2131230793;
      public static final int app_bar_main = 2131230806;
      public static final int apply_leave = 2131230807;
      public static final int attendance = 2131230811;
      public static final int awards = 2131230816;
      public static final int birthtext = 2131230822;
      public static final int btnLogin = 2131230829;
      public static final int btn_notice_info = 2131230830;
      public static final int button = 2131230831;
      public static final int cardview_booking = 2131230836;
      public static final int city = 2131230850;
      public static final int cp_bg_view = 2131230868;
      public static final int cp_cardview = 2131230869;
      public static final int cp_pbar = 2131230870;
      public static final int cp_title = 2131230871;
      public static final int cp_view = 2131230872;
      public static final int date = 2131230879;
      public static final int department = 2131230886;
      public static final int designation = 2131230893;
      public static final int dob = 2131230902;
      public static final int drawer_layout = 2131230911;
      public static final int email = 2131230919;
      public static final int employeeid = 2131230921;
      public static final int employeetype = 2131230922;
      public static final int enddate = 2131230925;
      public static final int fab = 2131230931;
      public static final int fathername = 2131230933;
      public static final int forgot = 2131230947;
      public static final int frame_login = 2131230949;
      public static final int full_name = 2131230951;
      public static final int gender = 2131230953;
      public static final int imageview = 2131230977;
      public static final int img_back_awards = 2131230978;
      public static final int img_back_events = 2131230979;
      public static final int img_back_leavelist = 2131230980;
      public static final int img_back_notice = 2131230981;
      public static final int img_back_profile = 2131230982;
      public static final int img_notice_info = 2131230983;
      public static final int img_showpass = 2131230984;
      public static final int imgback_add_money = 2131230985;
      public static final int leaves = 2131230998;
      public static final int mob = 2131231036;
      public static final int mobile = 2131231037;
      public static final int mobile_navigation = 2131231038;
      public static final int name = 2131231070;
      public static final int nav_awards = 2131231071;
      public static final int nav_dashboard = 2131231073;
      public static final int nav_email = 2131231074;
      public static final int nav_events = 2131231075;
      public static final int nav_gallery = 2131231076;
      public static final int nav_home = 2131231077;
      public static final int nav_leave = 2131231079;
      public static final int nav_logout = 2131231080;
      public static final int nav_name = 2131231081;
      public static final int nav_notice = 2131231082;
      public static final int nav_profile = 2131231083;
      public static final int nav_slideshow = 2131231084;
      public static final int nav_view = 2131231085;
      public static final int nodata = 2131231098;
      public static final int password_login = 2131231117;
      public static final int profile_imageView = 2131231127;
      public static final int progress_bar = 2131231128;
      public static final int reason = 2131231133;
      public static final int recycler_awards = 2131231135;
      public static final int recycler_birthday = 2131231136;
      public static final int recycler_events = 2131231137;
      public static final int recycler_leavelist = 2131231138;
      public static final int recycler_notice = 2131231139;
      public static final int rfid = 2131231141;
      public static final int rl_email = 2131231146;
      public static final int rl_password = 2131231147;
      public static final int rl_toolbar = 2131231148;
      public static final int rl_toolbar_profile = 2131231149;
      public static final int scroll = 2131231158;
      public static final int scrollview_login = 2131231163;
      public static final int signup = 2131231183;
      public static final int spinner = 2131231197;
      public static final int startdate = 2131231212;
      public static final int submit = 2131231218;
      public static final int text_gallery = 2131231242;
      public static final int text_home = 2131231243;
      public static final int text_slideshow = 2131231247;
      public static final int textview_layout = 2131231254;
      public static final int time = 2131231255;
      public static final int toolbar = 2131231260;
      public static final int toolbar_add_money = 2131231261;
      public static final int txt = 2131231273;
      public static final int txt1 = 2131231274;
      public static final int txt2 = 2131231275;
      public static final int txt3 = 2131231276;
      public static final int txt4 = 2131231277;
      public static final int txt5 = 2131231278;
      public static final int txt6 = 2131231279;
      public static final int txt7 = 2131231280;
      public static final int txt_home_title = 2131231281;
      public static final int txt_name_user = 2131231282;
      public static final int txt_notice_info = 2131231283;
      public static final int userImage = 2131231289;
      public static final int userimage = 2131231290;
      public static final int username_login = 2131231291;

      private id() {}
   }

   public static final class layout {
      public static final int activity_apply_leave = 2131427356;
      public static final int activity_awards = 2131427357;
      public static final int activity_events = 2131427358;
      public static final int activity_leavelist = 2131427359;
      public static final int activity_login = 2131427360;
      public static final int activity_main = 2131427361;
      public static final int activity_notice = 2131427362;
      public static final int activity_profile = 2131427363;
      public static final int activity_splash = 2131427364;
      public static final int app_bar_main = 2131427365;
      public static final int content_main = 2131427366;
      public static final int fragment_gallery = 2131427383;
      public static final int fragment_home = 2131427384;
      public static final int fragment_slideshow = 2131427385;
      public static final int item_awards_list = 2131427386;
      public static final int item_birthday_list = 2131427387;
      public static final int item_events_list = 2131427388;
      public static final int item_leavelist_list = 2131427389;
      public static final int item_notice_list = 2131427390;
      public static final int nav_header_main = 2131427439;
      public static final int notice_info = 2131427440;
      public static final int progress_bar = 2131427447;

      private layout() {}
   }

   public static final class menu {
      public static final int activity_main_drawer = 2131558400;
      public static final int main_activity2 = 2131558401;

      private menu() {}
   }

   public static final class mipmap {
      public static final int ic_launcher = 2131623936;
      public static final int ic_launcher_foreground = 2131623937;
      public static final int ic_launcher_round = 2131623938;

      private mipmap() {}
   }

   public static final class navigation {
      public static final int mobile_navigation = 2131689472;

      private navigation() {}
   }

   public static final class string {
      public static final int action_settings = 2131820571;
      public static final int app_name = 2131820573;
      public static final int menu_gallery = 2131820642;
      public static final int menu_home = 2131820643;
      public static final int menu_slideshow = 2131820644;
      public static final int nav_close = 2131820703;
      public static final int nav_header_desc = 2131820704;
      public static final int nav_header_subtitle = 2131820705;
      public static final int nav_header_title = 2131820706;
      public static final int nav_open = 2131820707;
      public static final int navigation_drawer_close = 2131820708;
      public static final int navigation_drawer_open = 2131820709;
      public static final int title_activity_main2 = 2131820717;

      private string() {}
   }

   public static final class style {
      public static final int CustomProgressBarTheme = 2131886353;
      public static final int Theme_CloudHRM = 2131886588;
      public static final int Theme_CloudHRM_AppBarOverlay = 2131886589;
      public static final int Theme_CloudHRM_NoActionBar = 2131886590;
      public static final int Theme_CloudHRM_PopupOverlay = 2131886591;

      private style() {}
   }

   public static final class xml {
      public static final int backup_rules = 2132017152;
      public static final int data_extraction_rules = 2132017153;

      private xml() {}
   }
}
