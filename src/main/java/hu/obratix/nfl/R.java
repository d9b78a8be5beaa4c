package hu.obratix.nfl;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fentrol_le=0x7f040000;
        public static final int slide_left_in=0x7f040001;
        public static final int slide_left_out=0x7f040002;
        public static final int slide_right_in=0x7f040003;
        public static final int slide_right_out=0x7f040004;
    }
    public static final class array {
        public static final int blood_type=0x7f09000f;
        public static final int blood_type_codes=0x7f090010;
        public static final int design_mode_labels=0x7f090003;
        public static final int design_mode_values=0x7f090002;
        public static final int facebook_permission_list=0x7f09000a;
        public static final int genders=0x7f09000d;
        public static final int menu_mode_labels=0x7f090001;
        public static final int menu_mode_values=0x7f090000;
        public static final int months=0x7f090007;
        public static final int name_prefix = 0x7f09000e;
        public static final int news_cache_expiring_labels=0x7f090005;
        public static final int news_cache_expiring_minutes=0x7f090004;
        public static final int news_filters=0x7f090006;
        public static final int user_address_options_codes=0x7f090008;
        public static final int user_address_options_texts=0x7f090009;
        public static final int servers=0x7f09000b;
        public static final int widget_buttons=0x7f09000c;
        public static final int roboguice_modules = 0x7f090011;
        public static final int skin_image_names=0x7f090012;
   }
    public static final class attr {
        /** <p>May be a floating point value, such as "<code>1.2</code>". 
<p>Must be a floating point value, such as "<code>1.2</code>".
*/
        public static final int cameraBearing=0x7f010001;
        /** <p>May be a floating point value, such as "<code>1.2</code>". 
<p>Must be a floating point value, such as "<code>1.2</code>".
*/
        public static final int cameraTargetLat=0x7f010002;
        /** <p>May be a floating point value, such as "<code>1.2</code>". 
<p>Must be a floating point value, such as "<code>1.2</code>".
*/
        public static final int cameraTargetLng=0x7f010003;
        /** <p>May be a floating point value, such as "<code>1.2</code>". 
<p>Must be a floating point value, such as "<code>1.2</code>".
*/
        public static final int cameraTilt=0x7f010004;
        /** <p>May be a floating point value, such as "<code>1.2</code>". 
<p>Must be a floating point value, such as "<code>1.2</code>".
*/
        public static final int cameraZoom=0x7f010005;
        public static final int mapType=0x7f010000;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        /** <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>". 
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
*/
        public static final int useViewLifecycle=0x7f01000c;
        /** <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>". 
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
*/
        public static final int zOrderOnTop=0x7f01000d;
   }
    public static final class color {
        public static final int background_dark=0x7f060016;
        public static final int background_light=0x7f060017;
        public static final int bg_grad_details_end=0x7f060011;
        public static final int bg_grad_details_start=0x7f060010;
        public static final int bg_grad_end=0x7f06000d;
        public static final int bg_grad_start=0x7f06000c;
        public static final int bg_grad_title_end=0x7f06000f;
        public static final int bg_grad_title_start=0x7f06000e;
        public static final int bg_normal=0x7f06000b;
        public static final int bg_selected_grad_end=0x7f060015;
        public static final int bg_selected_grad_start=0x7f060014;
        public static final int bg_subtitle=0x7f060012;
        public static final int pager_gallery_background=0x7f060013;
        public static final int transparent=0x7f06000a;

        public static final int app_title=0x7f060020;
        public static final int app_title_bg=0x7f060021;
        public static final int blue=0x7f06004c;
        public static final int btn_footer=0x7f060029;
        public static final int btn_footer_end=0x7f06002a;
        public static final int btn_footer_selected=0x7f06002b;
        public static final int btn_footer_selected_end=0x7f06002c;
        public static final int button_color=0x7f060023;
        public static final int common_action_bar_splitter=0x7f060009;
        public static final int common_signin_btn_dark_text_default=0x7f060000;
        public static final int common_signin_btn_dark_text_disabled=0x7f060002;
        public static final int common_signin_btn_dark_text_focused=0x7f060003;
        public static final int common_signin_btn_dark_text_pressed=0x7f060001;
        public static final int common_signin_btn_default_background=0x7f060008;
        public static final int common_signin_btn_light_text_default=0x7f060004;
        public static final int common_signin_btn_light_text_disabled=0x7f060006;
        public static final int common_signin_btn_light_text_focused=0x7f060007;
        public static final int common_signin_btn_light_text_pressed=0x7f060005;
        public static final int common_signin_btn_text_dark=0x7f060059;
        public static final int common_signin_btn_text_light=0x7f06005a;
        public static final int dark_green=0x7f060051;
        public static final int dark_orange=0x7f06004b;
        public static final int dark_purple=0x7f06004f;
        public static final int details_screen_title=0x7f060022;
        public static final int details_title=0x7f06003e;
        public static final int details_value=0x7f06003f;
        public static final int drak_blue=0x7f06004d;
        public static final int event_date_soon=0x7f060046;
        public static final int event_date_today_in=0x7f060045;
        public static final int event_date_today_last=0x7f060044;
        public static final int footer_text=0x7f060056;
        public static final int footer_text_selected=0x7f060057;
        public static final int form_bg=0x7f060024;
        public static final int form_input=0x7f060026;
        public static final int form_label=0x7f060025;
        public static final int green=0x7f060050;
        public static final int grey=0x7f060052;
        public static final int grey_hint_text=0x7f060053;
        public static final int hint_text=0x7f060028;
        public static final int infobox_text=0x7f06003d;
        public static final int list_info_text=0x7f060034;
        public static final int list_item_background=0x7f060031;
        public static final int list_item_pic_backround=0x7f060032;
        public static final int list_item_text=0x7f060033;
        public static final int long_text=0x7f060027;
        public static final int map_area_fill=0x7f060040;
        public static final int menu_grid_text_color=0x7f06001e;
        public static final int menu_item_bg=0x7f060018;
        public static final int menu_item_bg_end=0x7f060019;
        public static final int menu_listitem_bg=0x7f06001a;
        public static final int menu_listitem_bg_end=0x7f06001b;
        public static final int menu_text_bg=0x7f06001c;
        public static final int menu_text_color=0x7f06001d;
        public static final int orange=0x7f06004a;
        public static final int poi_closed=0x7f06003b;
        public static final int poi_open=0x7f06003a;
        public static final int poi_open_unknown=0x7f06003c;
        public static final int preference_summary=0x7f060055;
        public static final int preference_title=0x7f060054;
        public static final int purple=0x7f06004e;
        public static final int red=0x7f060048;
        public static final int red_light=0x7f060049;
        public static final int screen_title=0x7f06001f;
        public static final int status_failure=0x7f060043;
        public static final int status_ok=0x7f060041;
        public static final int status_unknown=0x7f060042;
        public static final int valasz_gomb_kozep=0x7f06002e;
        public static final int valasz_gomb_kozep_selected=0x7f06002f;
        public static final int valasz_gomb_oldal=0x7f06002d;
        public static final int valasz_text=0x7f060030;
        public static final int news_body_text=0x7f060035;
        public static final int news_channel_backr=0x7f060036;
        public static final int news_channel_text=0x7f060037;
        public static final int news_detail_bg=0x7f060058;
        public static final int news_head_text=0x7f060038;
        public static final int poi_open_text=0x7f060039;
        public static final int white=0x7f060047;
   }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0b0000;
        public static final int activity_vertical_margin=0x7f0b0001;
   }
    public static final class drawable {
        public static final int add_icon=0x7f020000;
        public static final int app_header_logo=0x7f020001;
        public static final int app_launcher_logo=0x7f020002;
        public static final int arizona=0x7f020003;
        public static final int arizona_mini=0x7f020004;
        public static final int arrow_blue=0x7f020005;
        public static final int arrow_left=0x7f020006;
        public static final int arrow_right=0x7f020007;
        public static final int arrow_right2=0x7f020008;
        public static final int atlanta=0x7f020009;
        public static final int atlanta_mini=0x7f02000a;
        public static final int background_day_selected=0x7f02000b;
        public static final int background_details=0x7f02000c;
        public static final int background_details_inverse=0x7f02000d;
        public static final int background_normal=0x7f02000e;
        public static final int background_normal_days=0x7f02000f;
        public static final int background_tile=0x7f020010;
        public static final int background_today=0x7f020011;
        public static final int bears=0x7f020012;
        public static final int bears_mini=0x7f020013;
        public static final int before_download=0x7f020014;
        public static final int benglas=0x7f020015;
        public static final int benglas_mini=0x7f020016;
        public static final int big_favorite_bg=0x7f020017;
        public static final int border=0x7f020018;
        public static final int browns=0x7f020019;
        public static final int browns_mini=0x7f02001a;
        public static final int btn_facebook=0x7f02001b;
        public static final int btn_twitter=0x7f02001c;
        public static final int buffalo=0x7f02001d;
        public static final int buffalo_mini=0x7f02001e;
        public static final int button_facebook=0x7f02001f;
        public static final int button_img=0x7f020020;
        public static final int button_left=0x7f020021;
        public static final int button_left_pressed=0x7f020022;
        public static final int button_left_selector=0x7f020023;
        public static final int button_middle=0x7f020024;
        public static final int button_middle_pressed=0x7f020025;
        public static final int button_middle_selector=0x7f020026;
        public static final int button_one=0x7f020027;
        public static final int button_one_yellow=0x7f020028;
        public static final int button_right=0x7f020029;
        public static final int button_right_pressed=0x7f02002a;
        public static final int button_right_selector=0x7f02002b;
        public static final int button_single_selector=0x7f02002c;
        public static final int button_text_selector=0x7f02002d;
        public static final int chargers=0x7f02002e;
        public static final int chargers_mini=0x7f02002f;
        public static final int close=0x7f020030;
        public static final int close_red=0x7f020031;
        public static final int closed_ikon=0x7f020032;
        public static final int colts=0x7f020033;
        public static final int colts_mini=0x7f020034;
        public static final int common_signin_btn_icon_dark=0x7f020035;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020036;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020037;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020038;
        public static final int common_signin_btn_icon_disabled_light=0x7f020039;
        public static final int common_signin_btn_icon_focus_dark=0x7f02003a;
        public static final int common_signin_btn_icon_focus_light=0x7f02003b;
        public static final int common_signin_btn_icon_light=0x7f02003c;
        public static final int common_signin_btn_icon_normal_dark=0x7f02003d;
        public static final int common_signin_btn_icon_normal_light=0x7f02003e;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02003f;
        public static final int common_signin_btn_icon_pressed_light=0x7f020040;
        public static final int common_signin_btn_text_dark=0x7f020041;
        public static final int common_signin_btn_text_disabled_dark=0x7f020042;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020043;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020044;
        public static final int common_signin_btn_text_disabled_light=0x7f020045;
        public static final int common_signin_btn_text_focus_dark=0x7f020046;
        public static final int common_signin_btn_text_focus_light=0x7f020047;
        public static final int common_signin_btn_text_light=0x7f020048;
        public static final int common_signin_btn_text_normal_dark=0x7f020049;
        public static final int common_signin_btn_text_normal_light=0x7f02004a;
        public static final int common_signin_btn_text_pressed_dark=0x7f02004b;
        public static final int common_signin_btn_text_pressed_light=0x7f02004c;
        public static final int dallas=0x7f02004d;
        public static final int dallas_mini=0x7f02004e;
        public static final int denver=0x7f02004f;
        public static final int denver_mini=0x7f020050;
        public static final int directory=0x7f020051;
        public static final int dolphin=0x7f020052;
        public static final int dolphin_mini=0x7f020053;
        public static final int door=0x7f020054;
        public static final int door_in=0x7f020055;
        public static final int dr_card=0x7f020056;
        public static final int dr_card_button=0x7f020057;
        public static final int dr_card_button_alap=0x7f020058;
        public static final int dr_card_launcher=0x7f020059;
        public static final int dr_card_own_button=0x7f02005a;
        public static final int dr_card_own_button_alap=0x7f02005b;
        public static final int drcard_kartya_alap=0x7f02005c;
        public static final int drcard_kartya_szabo_anna=0x7f02005d;
        public static final int eagles=0x7f02005e;
        public static final int eagles_mini=0x7f02005f;
        public static final int error=0x7f020060;
        public static final int events_btn_bg=0x7f020061;
        public static final int facebook_icon=0x7f020062;
        public static final int favorite=0x7f020063;
        public static final int favorite_bg=0x7f020064;
        public static final int favorite_btn_bg=0x7f020065;
        public static final int favorite_off=0x7f020066;
        public static final int favorite_off_to_button=0x7f020067;
        public static final int favorite_to_button=0x7f020068;
        public static final int file=0x7f020069;
        public static final int footer_menu_selector=0x7f02006a;
        public static final int francisco=0x7f02006b;
        public static final int francisco_mini=0x7f02006c;
        public static final int giants=0x7f02006d;
        public static final int giants_mini=0x7f02006e;
        public static final int google_play=0x7f02006f;
        public static final int houston=0x7f020070;
        public static final int houston_mini=0x7f020071;
        public static final int ic_launcher=0x7f020072;
        public static final int icon=0x7f020073;
        public static final int icon_airport=0x7f020074;
        public static final int icon_atm=0x7f020075;
        public static final int icon_bankfiok=0x7f020076;
        public static final int icon_bejelentes=0x7f020077;
        public static final int icon_benzinkut=0x7f020078;
        public static final int icon_blog=0x7f020079;
        public static final int icon_bolcsode=0x7f02007a;
        public static final int icon_calendar=0x7f02007b;
        public static final int icon_card=0x7f02007c;
        public static final int icon_card_galery=0x7f02007d;
        public static final int icon_card_places=0x7f02007e;
        public static final int icon_church=0x7f02007f;
        public static final int icon_cimek=0x7f020080;
        public static final int icon_csaladi=0x7f020081;
        public static final int icon_csapat_hirek=0x7f020082;
        public static final int icon_csapatok=0x7f020083;
        public static final int icon_cukraszda=0x7f020084;
        public static final int icon_dohanybolt=0x7f020085;
        public static final int icon_drogeria=0x7f020086;
        public static final int icon_egyeb_latnivalok=0x7f020087;
        public static final int icon_egyeb_program=0x7f020088;
        public static final int icon_email=0x7f020089;
        public static final int icon_etterem=0x7f02008a;
        public static final int icon_exchange=0x7f02008b;
        public static final int icon_felsooktatas=0x7f02008c;
        public static final int icon_fodrasz=0x7f02008d;
        public static final int icon_fogorvos=0x7f02008e;
        public static final int icon_galeria=0x7f02008f;
        public static final int icon_gyermekorvos=0x7f020090;
        public static final int icon_gyogyszertar=0x7f020091;
        public static final int icon_gyorskaja=0x7f020092;
        public static final int icon_hasznos_h=0x7f020093;
        public static final int icon_haziorvos=0x7f020094;
        public static final int icon_hirek=0x7f020095;
        public static final int icon_home=0x7f020096;
        public static final int icon_icon_jatek=0x7f020097;
        public static final int icon_information=0x7f020098;
        public static final int icon_intezmenyek=0x7f020099;
        public static final int icon_iskola=0x7f02009a;
        public static final int icon_jatek=0x7f02009b;
        public static final int icon_jatszoter=0x7f02009c;
        public static final int icon_jegyinfo=0x7f02009d;
        public static final int icon_kavezo=0x7f02009e;
        public static final int icon_kedvencek=0x7f02009f;
        public static final int icon_kedvezmeny=0x7f0200a0;
        public static final int icon_kepviselok=0x7f0200a1;
        public static final int icon_kerdoiv=0x7f0200a2;
        public static final int icon_kiallitas=0x7f0200a3;
        public static final int icon_koncert=0x7f0200a4;
        public static final int icon_konyvtar=0x7f0200a5;
        public static final int icon_korzerdeku=0x7f0200a6;
        public static final int icon_kozepiskola=0x7f0200a7;
        public static final int icon_kozerdeku=0x7f0200a8;
        public static final int icon_kozgyules=0x7f0200a9;
        public static final int icon_kozlekedesi_info=0x7f0200aa;
        public static final int icon_kozmetika=0x7f0200ab;
        public static final int icon_kulteri_parkolo=0x7f0200ac;
        public static final int icon_kultura=0x7f0200ad;
        public static final int icon_kulturalis_hely=0x7f0200ae;
        public static final int icon_latnivalok=0x7f0200af;
        public static final int icon_liga=0x7f0200b0;
        public static final int icon_list_view=0x7f0200b1;
        public static final int icon_mail=0x7f0200b2;
        public static final int icon_mail_big=0x7f0200b3;
        public static final int icon_meccs=0x7f0200b4;
        public static final int icon_melygarazs=0x7f0200b5;
        public static final int icon_menetrend=0x7f0200b6;
        public static final int icon_mindigtv=0x7f0200b7;
        public static final int icon_mozi_musor=0x7f0200b8;
        public static final int icon_muemlek=0x7f0200b9;
        public static final int icon_muzeum=0x7f0200ba;
        public static final int icon_navigate=0x7f0200bb;
        public static final int icon_nepjoleti_int=0x7f0200bc;
        public static final int icon_onkormanyzat=0x7f0200bd;
        public static final int icon_orvos=0x7f0200be;
        public static final int icon_orvosi_ugyelet=0x7f0200bf;
        public static final int icon_other_place=0x7f0200c0;
        public static final int icon_ovoda=0x7f0200c1;
        public static final int icon_parkolas=0x7f0200c2;
        public static final int icon_parkolas_regi=0x7f0200c3;
        public static final int icon_pause=0x7f0200c4;
        public static final int icon_phone=0x7f0200c5;
        public static final int icon_play=0x7f0200c6;
        public static final int icon_play_reverse=0x7f0200c7;
        public static final int icon_pocket_guide=0x7f0200c8;
        public static final int icon_polgarmesteri_hivatal=0x7f0200c9;
        public static final int icon_posta=0x7f0200ca;
        public static final int icon_rendeletek=0x7f0200cb;
        public static final int icon_rendezveny=0x7f0200cc;
        public static final int icon_riasztas=0x7f0200cd;
        public static final int icon_school=0x7f0200ce;
        public static final int icon_search=0x7f0200cf;
        public static final int icon_sport_szabadido=0x7f0200d0;
        public static final int icon_supermarket=0x7f0200d1;
        public static final int icon_szallas=0x7f0200d2;
        public static final int icon_szallas_vendeglatas=0x7f0200d3;
        public static final int icon_szepsegapolas=0x7f0200d4;
        public static final int icon_szinhema=0x7f0200d5;
        public static final int icon_szocialis_intezmeny=0x7f0200d6;
        public static final int icon_szocialis_intezmenyek=0x7f0200d7;
        public static final int icon_szolgaltatasok=0x7f0200d8;
        public static final int icon_szorakozas=0x7f0200d9;
        public static final int icon_tabella=0x7f0200da;
        public static final int icon_turisztikai_latnivalo=0x7f0200db;
        public static final int icon_tv_musor=0x7f0200dc;
        public static final int icon_ugyfelszolg=0x7f0200dd;
        public static final int icon_uzenetek=0x7f0200de;
        public static final int icon_webkam=0x7f0200df;
        public static final int icon_wellness=0x7f0200e0;
        public static final int icon_work=0x7f0200e1;
        public static final int infobox_backgr=0x7f0200e2;
        public static final int jaguars=0x7f0200e3;
        public static final int jaguars_mini=0x7f0200e4;
        public static final int jets=0x7f0200e5;
        public static final int jets_mini=0x7f0200e6;
        public static final int kansas=0x7f0200e7;
        public static final int kansas_mini=0x7f0200e8;
        public static final int landscape_edit=0x7f0200e9;
        public static final int lapozzon=0x7f0200ea;
        public static final int lion=0x7f0200eb;
        public static final int lion_mini=0x7f0200ec;
        public static final int list_group_header=0x7f0200ed;
        public static final int list_item_bg=0x7f0200ee;
        public static final int list_item_bg_normal=0x7f0200ef;
        public static final int list_item_bg_selected=0x7f0200f0;
        public static final int list_item_separator=0x7f0200f1;
        public static final int list_item_separator_bg=0x7f0200f2;
        public static final int logout_64=0x7f0200f3;
        public static final int maps=0x7f0200f4;
        public static final int maps_39=0x7f0200f5;
        public static final int menu1=0x7f0200f6;
        public static final int menu1focused=0x7f0200f7;
        public static final int menu1pressed=0x7f0200f8;
        public static final int menu2=0x7f0200f9;
        public static final int menu2focused=0x7f0200fa;
        public static final int menu2pressed=0x7f0200fb;
        public static final int menu3=0x7f0200fc;
        public static final int menu3focused=0x7f0200fd;
        public static final int menu3pressed=0x7f0200fe;
        public static final int menu4=0x7f0200ff;
        public static final int menu4pressed=0x7f020100;
        public static final int menu5=0x7f020101;
        public static final int menu5pressed=0x7f020102;
        public static final int menu6=0x7f020103;
        public static final int menu6pressed=0x7f020104;
        public static final int menu_arrow=0x7f020105;
        public static final int menu_btn_bg=0x7f020106;
        public static final int menu_favorite=0x7f020107;
        public static final int menu_item_bg=0x7f020108;
        public static final int menu_item_bg_normal=0x7f020109;
        public static final int menu_item_bg_selected=0x7f02010a;
        public static final int menu_item_selector=0x7f02010b;
        public static final int menu_search=0x7f02010c;
        public static final int message=0x7f02010d;
        public static final int minus_icon=0x7f02010e;
        public static final int nagyito=0x7f02010f;
        public static final int navigate_icon=0x7f020110;
        public static final int navigate_icon_title=0x7f020111;
        public static final int new_message=0x7f020112;
        public static final int no_image=0x7f020113;
        public static final int no_scale_bg=0x7f020114;
        public static final int no_scale_favicon_bg=0x7f020115;
        public static final int no_scale_transparent_bg=0x7f020116;
        public static final int nonstop_ikon=0x7f020117;
        public static final int open_green=0x7f020118;
        public static final int open_ikon=0x7f020119;
        public static final int open_unknown_ikon=0x7f02011a;
        public static final int option_menu_add_favorite=0x7f02011b;
        public static final int option_menu_del_favorite=0x7f02011c;
        public static final int option_menu_help=0x7f02011d;
        public static final int option_menu_login_uesr=0x7f02011e;
        public static final int option_menu_missing_info=0x7f02011f;
        public static final int option_menu_refresh=0x7f020120;
        public static final int option_menu_reg_uesr=0x7f020121;
        public static final int option_menu_send_msg=0x7f020122;
        public static final int option_menu_settings=0x7f020123;
        public static final int option_menu_share=0x7f020124;
        public static final int option_menu_wrong_info=0x7f020125;
        public static final int packers=0x7f020126;
        public static final int packers_mini=0x7f020127;
        public static final int panthers=0x7f020128;
        public static final int panthers_mini=0x7f020129;
        public static final int patriots=0x7f02012a;
        public static final int patriots_mini=0x7f02012b;
        public static final int pause_att_50=0x7f02012c;
        public static final int pin_down=0x7f02012d;
        public static final int pin_down_kek=0x7f02012e;
        public static final int pin_map_kek=0x7f02012f;
        public static final int pin_map_kek_border=0x7f020130;
        public static final int pin_map_me2=0x7f020131;
        public static final int pipa_=0x7f020132;
        public static final int places_btn_bg=0x7f020133;
        public static final int play=0x7f020134;
        public static final int play_att_50=0x7f020135;
        public static final int poi_actionbar=0x7f020136;
        public static final int poi_grey=0x7f020137;
        public static final int poi_hatter_kek=0x7f020138;
        public static final int poi_list_item_bg=0x7f020139;
        public static final int poi_list_item_bg_def=0x7f02013a;
        public static final int poi_list_item_bg_sel=0x7f02013b;
        public static final int poi_list_item_distance_bg=0x7f02013c;
        public static final int poi_list_item_distance_bg_def=0x7f02013d;
        public static final int poi_list_item_distance_bg_sel=0x7f02013e;
        public static final int poi_title=0x7f02013f;
        public static final int poll_option_item=0x7f020140;
        public static final int poll_option_item_selected=0x7f020141;
        public static final int profil=0x7f020142;
        public static final int profile=0x7f020143;
        public static final int public_btn_bg=0x7f020144;
        public static final int raiders=0x7f020145;
        public static final int raiders_mini=0x7f020146;
        public static final int rams=0x7f020147;
        public static final int rams_mini=0x7f020148;
        public static final int ravens=0x7f020149;
        public static final int ravens_mini=0x7f02014a;
        public static final int redskins=0x7f02014b;
        public static final int redskins_mini=0x7f02014c;
        public static final int refresh_64=0x7f02014d;
        public static final int round_button_thumb=0x7f02014e;
        public static final int saints=0x7f02014f;
        public static final int saints_mini=0x7f020150;
        public static final int seahawk=0x7f020151;
        public static final int seahawk_mini=0x7f020152;
        public static final int search=0x7f020153;
        public static final int search_btn_bg=0x7f020154;
        public static final int search_tab_bg=0x7f020155;
        public static final int search_tab_bg_color=0x7f020156;
        public static final int shape_background=0x7f020157;
        public static final int shape_blue_dark_up_gradient=0x7f020158;
        public static final int shape_border=0x7f020159;
        public static final int shape_border_list_item=0x7f02015a;
        public static final int shape_footer_background=0x7f02015b;
        public static final int shape_footer_background_selected=0x7f02015c;
        public static final int shape_list_item_bg=0x7f02015d;
        public static final int shape_listitem_background=0x7f02015e;
        public static final int shape_menu_background=0x7f02015f;
        public static final int shape_menu_background_selected=0x7f020160;
        public static final int shape_title_background=0x7f020161;
        public static final int spec_menu_bg=0x7f020162;
        public static final int spec_menu_bg_old=0x7f020163;
        public static final int spec_menu_logo=0x7f020164;
        public static final int splash_background=0x7f020165;
        public static final int splash_background_mini=0x7f020166;
        public static final int steelers=0x7f020167;
        public static final int steelers_mini=0x7f020168;
        public static final int system_config_64=0x7f020169;
        public static final int tab_bg_selected=0x7f02016a;
        public static final int tab_bg_selector=0x7f02016b;
        public static final int tab_bg_unselected=0x7f02016c;
        public static final int tab_divider=0x7f02016d;
        public static final int tab_divider_dark=0x7f02016e;
        public static final int tab_divider_transparent=0x7f02016f;
        public static final int tab_text_selector=0x7f020170;
        public static final int tampabay=0x7f020171;
        public static final int tampabay_mini=0x7f020172;
        public static final int textfield_bg=0x7f020173;
        public static final int thumb_warning=0x7f020174;
        public static final int titans=0x7f020175;
        public static final int titans_mini=0x7f020176;
        public static final int title_bar=0x7f020177;
        public static final int toolbar_logo=0x7f020178;
        public static final int transparent_bg=0x7f020179;
        public static final int two_in_one=0x7f02017a;
        public static final int up_icon=0x7f02017b;
        public static final int vikings=0x7f02017c;
        public static final int vikings_mini=0x7f02017d;
        public static final int warning=0x7f02017e;
        public static final int x_button=0x7f02017f;
        public static final int zuglocard_button=0x7f020180;
        public static final int zuglocard_kartya_alap=0x7f020181;
   }
    public static final class id {
        public static final int Cancel=2131165224;
        public static final int Close=2131165225;
        public static final int KerdesText=2131165631;
        public static final int Ok=2131165226;
        public static final int actionBarLayout=2131165191;
        public static final int actionCalendar=2131165192;
        public static final int actionEmail=2131165194;
        public static final int actionFavorite=2131165196;
        public static final int actionMap=2131165195;
        public static final int actionNavigate=2131165197;
        public static final int actionPhone=2131165193;
        public static final int addImageBtn=2131165266;
        public static final int addNickNameButton=2131165203;
        public static final int addr_city=2131165412;
        public static final int addr_country=2131165408;
        public static final int addr_street=2131165414;
        public static final int addr_zip=2131165410;
        public static final int alertLayout=2131165589;
        public static final int allergy=2131165370;
        public static final int animateButtonLayout=2131165572;
        public static final int anonymCheckBox=2131165202;
        public static final int anonymCheckbox=2131165498;
        public static final int appHeaderLogo=2131165581;
        public static final int app_title=2131165760;
        public static final int area=2131165722;
        public static final int arrow=2131165725;
        public static final int asthma=2131165383;
        public static final int autoLogionCheckbox=2131165502;
        public static final int birth_place=2131165417;
        public static final int birth_timestamp=2131165420;
        public static final int bleeder=2131165380;
        public static final int bloodSelector=2131165364;
        public static final int bloodtransfusion=2131165373;
        public static final int btnAlbums=2131165617;
        public static final int btnAlert=2131165591;
        public static final int btnContactSaveToContacts=2131165290;
        public static final int btnDocDownload=2131165317;
        public static final int btnFour=2131165791;
        public static final int btnLink=2131165646;
        public static final int btnMeasurementReport=2131165612;
        public static final int btnNavigate=2131165583;
        public static final int btnOkMenuMode=2131165543;
        public static final int btnOne=2131165787;
        public static final int btnProblemUserFeedback=2131165620;
        public static final int btnSaveToContacts=2131165619;
        public static final int btnSelectOk=2131165731;
        public static final int btnSendComplain=2131165267;
        public static final int btnSendFeedback=2131165782;
        public static final int btnSendSMS=2131165639;
        public static final int btnSlideAnimationStart=2131165573;
        public static final int btnSlideAnimationStop=2131165574;
        public static final int btnSubPoi=2131165618;
        public static final int btnThree=2131165790;
        public static final int btnTwo=2131165788;
        public static final int btnVote=2131165654;
        public static final int btn_cancel=2131165754;
        public static final int btn_close=2131165490;
        public static final int btn_data=2131165350;
        public static final int btn_delete=2131165709;
        public static final int btn_edit=2131165753;
        public static final int btn_edit_customer=2131165520;
        public static final int btn_edit_gauge=2131165526;
        public static final int btn_elfogadohely=2131165349;
        public static final int btn_function=2131165492;
        public static final int btn_login_card=2131165432;
        public static final int btn_pipa_cust=2131165521;
        public static final int btn_pipa_gauge=2131165527;
        public static final int btn_pipa_no_remember=2131165616;
        public static final int btn_pipa_remember=2131165615;
        public static final int btn_remove=2131165752;
        public static final int btn_save=2131165755;
        public static final int buttonLayout=2131165355;
        public static final int button_clear=2131165565;
        public static final int button_close=2131165564;
        public static final int buttonsLayout=2131165503;
        public static final int calendar_switcher=2131165563;
        public static final int cancel_search=2131165207;
        public static final int cardDataLayout=2131165351;
        public static final int cardInfoTable=2131165326;
        public static final int cardNumber=2131165354;
        public static final int cardOwnerName=2131165353;
        public static final int cardTemplatesList=2131165605;
        public static final int catalog_element_image=2131165487;
        public static final int category=2131165723;
        public static final int changePassFaceB=2131165239;
        public static final int changePassFields=2131165199;
        public static final int changePasswordButton=2131165237;
        public static final int channelLine=2131165470;
        public static final int check=2131165727;
        public static final int checkAll=2131165244;
        public static final int chkbox_holiday_alert=2131165491;
        public static final int chkbox_menu_mode=2131165544;
        public static final int chkbox_nomore_dialog=2131165493;
        public static final int choosedPlaceLatLon=2131165730;
        public static final int choosedPlaceName=2131165582;
        public static final int complainCommentsList=2131165269;
        public static final int complainDetailsScrollView=2131165251;
        public static final int complainDetailsText=2131165264;
        public static final int complainTypeSpinner=2131165254;
        public static final int contactInstitutionLayout=2131165279;
        public static final int contactTypeLayout=2131165281;
        public static final int contact_name=2131165291;
        public static final int count=2131165655;
        public static final int counterText=2131165570;
        public static final int credentials=2131165499;
        public static final int customdialog=2131165242;
        public static final int customerLayout=2131165517;
        public static final int dataAddress=2131165406;
        public static final int dataEmail=2131165429;
        public static final int dataEmail2=2131165431;
        public static final int dataPass=2131165425;
        public static final int dataRePass=2131165428;
        public static final int dataTable=2131165515;
        public static final int dataUserName=2131165422;
        public static final int dateLayout=2131165272;
        public static final int datepicker_view=2131165292;
        public static final int description=2131165645;
        public static final int detailsScrollView=2131165212;
        public static final int deviceIdTitle=2131165301;
        public static final int deviceIdValue=2131165302;
        public static final int diabetes=2131165374;
        public static final int dialogLayout=2131165719;
        public static final int distance=2131165623;
        public static final int distance_marker=2131165622;
        public static final int doctor_name=2131165358;
        public static final int doctor_phone=2131165361;
        public static final int documentDetailsScrollView=2131165305;
        public static final int documentOpenedScrollView=2131165322;
        public static final int documentView=2131165324;
        public static final int door_image=2131165626;
        public static final int dow_0=2131165556;
        public static final int dow_1=2131165557;
        public static final int dow_2=2131165558;
        public static final int dow_3=2131165559;
        public static final int dow_4=2131165560;
        public static final int dow_5=2131165561;
        public static final int dow_6=2131165562;
        public static final int downloader_list_item_id=2131165190;
        public static final int downloader_task_id=2131165189;
        public static final int drugallergy=2131165367;
        public static final int dummy=2131165496;
        public static final int edit=2131165333;
        public static final int editButtonCancel=2131165450;
        public static final int editButtonReg=2131165449;
        public static final int editButtonsLayout=2131165448;
        public static final int editCustomNumber=2131165518;
        public static final int editGaugeNumber=2131165524;
        public static final int editInput=2131165329;
        public static final int editInputAgain=2131165332;
        public static final int editTexFirstName=2131165436;
        public static final int editTextAddress=2131165444;
        public static final int editTextBirthDate=2131165440;
        public static final int editTextBirthPlace=2131165442;
        public static final int editTextEmail=2131165438;
        public static final int editTextLastName=2131165434;
        public static final int editTextNickName=2131165201;
        public static final int editTextOldPassword=2131165232;
        public static final int editTextPassword=2131165234;
        public static final int editTextPasswordConfirm=2131165236;
        public static final int editTextPhone=2131165446;
        public static final int emailText=2131165711;
        public static final int emialTextView=2131165274;
        public static final int epilepsy=2131165384;
        public static final int eventImg=2131165453;
        public static final int facebook=2131165735;
        public static final int favorite_image=2131165270;
        public static final int feedCommentsList=2131165469;
        public static final int feedbackText=2131165781;
        public static final int felhasznalasiFeltText=2131165716;
        public static final int fileGallery=2131165222;
        public static final int filter_panel=2131165205;
        public static final int first_name=2131165394;
        public static final int footerBtnBlog=2131165478;
        public static final int footerBtnGame=2131165479;
        public static final int footerBtnNews=2131165476;
        public static final int footerBtnTeam=2131165477;
        public static final int footerMenuLayout=2131165475;
        public static final int footer_menu_fragment=2131165277;
        public static final int forgottenPasswdButton=2131165238;
        public static final int fragment_card_content=2131165230;
        public static final int fragment_footer_bar=2131165211;
        public static final int fragment_main_content=2131165204;
        public static final int fragment_ranking=2131165642;
        public static final int fragment_title_bar=2131165210;
        public static final int fragment_wrapper=2131165480;
        public static final int fromDate=2131165273;
        public static final int fullLayout=2131165739;
        public static final int fullNewsDetailsLayout=2131165219;
        public static final int fullNewsDetailsText=2131165220;
        public static final int fullSizeText=2131165571;
        public static final int gallery=2131165482;
        public static final int galleryScrollView=2131165466;
        public static final int gaugeLayout=2131165523;
        public static final int gaugeValue=2131165535;
        public static final int genderSelector=2131165400;
        public static final int gray_image=2131165473;
        public static final int groupSms1=2131165648;
        public static final int groupSms2=2131165651;
        public static final int group_name=2131165228;
        public static final int group_subtitle=2131165229;
        public static final int hall_of_fame=2131165658;
        public static final int headline=2131165216;
        public static final int heartattack=2131165376;
        public static final int heartrythmproblem=2131165377;
        public static final int helpWebView=2131165489;
        public static final int highbloodpressure=2131165375;
        public static final int hlistview=2131165452;
        public static final int httpServer=2131165297;
        public static final int hybrid=2131165188;
        public static final int ice1_name=2131165339;
        public static final int ice1_phone=2131165342;
        public static final int ice2_name=2131165345;
        public static final int ice2_phone=2131165348;
        public static final int icon=2131165627;
        public static final int iconBackgroundLayout=2131165537;
        public static final int icon_play=2131165759;
        public static final int image=2131165644;
        public static final int imageLayout=2131165472;
        public static final int imgCallNumber=2131165288;
        public static final int imgEmail=2131165599;
        public static final int imgWriteMail=2131165284;
        public static final int infoTextView=2131165325;
        public static final int info_content=2131165486;
        public static final int inputText=2131165328;
        public static final int inputTextAgain=2131165331;
        public static final int instContactsList=2131165608;
        public static final int item_image=2131165227;
        public static final int item_layout=2131165321;
        public static final int item_text_layout=2131165624;
        public static final int jatekSzabalyzatText=2131165636;
        public static final int kerdesDeatilsTxt=2131165630;
        public static final int kidneyproblem=2131165381;
        public static final int label_sms_number=2131165649;
        public static final int label_sms_txt=2131165652;
        public static final int last_month=2131165552;
        public static final int last_name=2131165397;
        public static final int last_week=2131165659;
        public static final int layou_time=2131165772;
        public static final int layout=2131165785;
        public static final int layout1=2131165786;
        public static final int layout2=2131165789;
        public static final int layoutAddress=2131165257;
        public static final int layoutAddressLine=2131165259;
        public static final int layoutAlarmName=2131165337;
        public static final int layoutAlarmName2=2131165343;
        public static final int layoutAllerg=2131165368;
        public static final int layoutBlood=2131165362;
        public static final int layoutCardTemplates=2131165603;
        public static final int layoutComplainComments=2131165268;
        public static final int layoutComplainType=2131165252;
        public static final int layoutContacts=2131165607;
        public static final int layoutDiseases=2131165371;
        public static final int layoutDocDescription=2131165318;
        public static final int layoutDocFormat=2131165313;
        public static final int layoutDocName=2131165308;
        public static final int layoutDr=2131165356;
        public static final int layoutDrPhone=2131165359;
        public static final int layoutEgyeb=2131165385;
        public static final int layoutEmail=2131165283;
        public static final int layoutFeedComments=2131165468;
        public static final int layoutFirstName=2131165392;
        public static final int layoutFullRating=2131165667;
        public static final int layoutGender=2131165398;
        public static final int layoutGyogyszAllerg=2131165365;
        public static final int layoutInfromation=2131165462;
        public static final int layoutLabels=2131165609;
        public static final int layoutLastName=2131165395;
        public static final int layoutMeasurementRemember=2131165613;
        public static final int layoutNamePrefix=2131165388;
        public static final int layoutNeedLoginToRating=2131165696;
        public static final int layoutOpenFile=2131165316;
        public static final int layoutOpening=2131165456;
        public static final int layoutOptionList=2131165632;
        public static final int layoutOthers=2131165666;
        public static final int layoutOwn=2131165695;
        public static final int layoutOwnRating=2131165699;
        public static final int layoutOwnRatingRow=2131165701;
        public static final int layoutPass=2131165423;
        public static final int layoutPhone=2131165404;
        public static final int layoutPhone1=2131165340;
        public static final int layoutPhone2=2131165346;
        public static final int layoutPoiRaiting=2131165593;
        public static final int layoutRaitingRow=2131165595;
        public static final int layoutRating1=2131165690;
        public static final int layoutRating2=2131165685;
        public static final int layoutRating3=2131165680;
        public static final int layoutRating4=2131165675;
        public static final int layoutRating5=2131165670;
        public static final int layoutRatingB1=2131165691;
        public static final int layoutRatingB2=2131165686;
        public static final int layoutRatingB3=2131165681;
        public static final int layoutRatingB4=2131165676;
        public static final int layoutRatingB5=2131165671;
        public static final int layoutRePass=2131165426;
        public static final int layoutScroll=2131165663;
        public static final int layoutSendComplain=2131165262;
        public static final int layoutSzulDatum=2131165418;
        public static final int layoutSzulHely=2131165415;
        public static final int layoutTaj=2131165401;
        public static final int layoutToScroll=2131165306;
        public static final int layoutUploadDate=2131165310;
        public static final int layoutUrl=2131165459;
        public static final int layoutUserName=2131165421;
        public static final int layoutWebsite=2131165600;
        public static final int layout_address=2131165770;
        public static final int layout_traffic_info_details=2131165775;
        public static final int layout_traffic_line=2131165769;
        public static final int layout_zoom=2131165585;
        public static final int lblAddress=2131165258;
        public static final int lblAlarmName1=2131165338;
        public static final int lblAlarmName2=2131165344;
        public static final int lblAllerg=2131165369;
        public static final int lblBetegsegek=2131165372;
        public static final int lblBirthDate=2131165419;
        public static final int lblBlood=2131165363;
        public static final int lblCardTemlates=2131165604;
        public static final int lblCity=2131165411;
        public static final int lblComplainDetails=2131165263;
        public static final int lblCountry=2131165407;
        public static final int lblDescription=2131165319;
        public static final int lblDetails=2131165776;
        public static final int lblDocFormat=2131165314;
        public static final int lblDocUploadDate=2131165311;
        public static final int lblDr=2131165357;
        public static final int lblDrPhone=2131165360;
        public static final int lblEgyeb=2131165386;
        public static final int lblEmail=2131165255;
        public static final int lblEmail2=2131165430;
        public static final int lblFirstName=2131165393;
        public static final int lblFromTo=2131165467;
        public static final int lblGyogyszAllerg=2131165366;
        public static final int lblIce1_phone=2131165341;
        public static final int lblInformation=2131165463;
        public static final int lblLabels=2131165610;
        public static final int lblLastName=2131165396;
        public static final int lblMeasurementRemember=2131165614;
        public static final int lblNamePrefix=2131165389;
        public static final int lblNeedLoginToRating=2131165697;
        public static final int lblOpening=2131165457;
        public static final int lblOwnRating=2131165700;
        public static final int lblPass=2131165424;
        public static final int lblPhone=2131165287;
        public static final int lblPoiRaiting=2131165594;
        public static final int lblRatingName=2131165664;
        public static final int lblRatingStars1=2131165693;
        public static final int lblRatingStars2=2131165688;
        public static final int lblRatingStars3=2131165683;
        public static final int lblRatingStars4=2131165678;
        public static final int lblRatingStars5=2131165673;
        public static final int lblRePass=2131165427;
        public static final int lblStreet=2131165413;
        public static final int lblSzHely=2131165416;
        public static final int lblTaj=2131165402;
        public static final int lblTime=2131165773;
        public static final int lblUrl=2131165460;
        public static final int lblUser=2131165399;
        public static final int lblUser2=2131165347;
        public static final int lblWebsite=2131165601;
        public static final int lblZip=2131165409;
        public static final int lbl_cardNumber=2131165352;
        public static final int lbl_customer_number=2131165516;
        public static final int lbl_gauge_before_value=2131165529;
        public static final int lbl_gauge_number=2131165522;
        public static final int lbl_gauge_value=2131165533;
        public static final int lbl_jatekSzabalyzatText=2131165635;
        public static final int line=2131165765;
        public static final int linearLayout1=2131165214;
        public static final int linearLayout2=2131165293;
        public static final int linearLayoutLine=2131165213;
        public static final int linearLayout_=2131165539;
        public static final int linkMap=2131165261;
        public static final int list_group_title=2131165778;
        public static final int list_info=2131165208;
        public static final int liverproblem=2131165382;
        public static final int localDataLayout=2131165729;
        public static final int localIpTitle=2131165299;
        public static final int localIpValue=2131165300;
        public static final int loginButton=2131165504;
        public static final int loginButtonSettings=2131165511;
        public static final int loginButtonsLayout=2131165303;
        public static final int loginDevButtonsLayout=2131165510;
        public static final int loginFieldsLayout=2131165296;
        public static final int loginMessageText=2131165509;
        public static final int loginTextEmail=2131165500;
        public static final int loginTextPassword=2131165501;
        public static final int loginToRatingBtn=2131165698;
        public static final int loginViaFacebookButton=2131165505;
        public static final int logoPark=2131165484;
        public static final int main_list=2131165209;
        public static final int mapfilterlayout=2131165575;
        public static final int mapview=2131165577;
        public static final int marker_img_view=2131165514;
        public static final int md_multiselect_list=2131165245;
        public static final int menu_list_item_layout=2131165538;
        public static final int menu_settings=2131165792;
        public static final int message=2131165304;
        public static final int messageDate=2131165549;
        public static final int messageSender=2131165550;
        public static final int messageSubject=2131165551;
        public static final int messageTableLayout=2131165547;
        public static final int messageTableRow=2131165548;
        public static final int message_body=2131165707;
        public static final int message_date=2131165706;
        public static final int message_from=2131165705;
        public static final int message_title=2131165546;
        public static final int mi_archive=2131165798;
        public static final int mi_info=2131165795;
        public static final int mi_saveAddress=2131165796;
        public static final int mi_settings=2131165794;
        public static final int mi_share=2131165797;
        public static final int month_and_year=2131165553;
        public static final int month_indicator=2131165555;
        public static final int more=2131165568;
        public static final int myfragment=2131165656;
        public static final int mynews_info=2131165784;
        public static final int mynews_info_title=2131165783;
        public static final int name=2131165724;
        public static final int namePrefixEt=2131165390;
        public static final int navButton=2131165629;
        public static final int navigateBtn=2131165587;
        public static final int newsDetails=2131165567;
        public static final int newsImage=2131165566;
        public static final int newsText=2131165474;
        public static final int newsWebText=2131165218;
        public static final int next=2131165217;
        public static final int next_month=2131165554;
        public static final int none=2131165184;
        public static final int normal=2131165185;
        public static final int nortyButton=2131165513;
        public static final int noteEditText=2131165721;
        public static final int okBtn=2131165243;
        public static final int oldEmail=2131165579;
        public static final int one_poi_map_layout=2131165584;
        public static final int open_filter=2131165494;
        public static final int open_filter_label=2131165495;
        public static final int openedImage=2131165323;
        public static final int option=2131165643;
        public static final int optionsList=2131165633;
        public static final int other=2131165387;
        public static final int ownBoxLayout=2131165334;
        public static final int pacemaker=2131165378;
        public static final int pageCounterLayout=2131165569;
        public static final int pager_title_strip=2131165751;
        public static final int parking_zones_map_layout=2131165576;
        public static final int passwordConfirmText=2131165715;
        public static final int passwordConfirmTextView=2131165714;
        public static final int passwordReminderButton=2131165507;
        public static final int passwordText=2131165713;
        public static final int passwordTextView=2131165712;
        public static final int phoneLayout=2131165286;
        public static final int phone_no=2131165405;
        public static final int poiImg=2131165592;
        public static final int poiLayout=2131165586;
        public static final int poi_item_address=2131165625;
        public static final int point=2131165662;
        public static final int poll_sms_flag=2131165641;
        public static final int position=2131165660;
        public static final int prefixSelector=2131165391;
        public static final int prev=2131165215;
        public static final int proggress_image=2131165497;
        public static final int progressBar=2131165749;
        public static final int progressBar1=2131165598;
        public static final int progressLayout=2131165742;
        public static final int progressText=2131165748;
        public static final int provider_name=2131165726;
        public static final int pubDateLine=2131165471;
        public static final int pubDateTrafficInfo=2131165779;
        public static final int radioCitizen=2131165541;
        public static final int radioGroupMenuMode=2131165540;
        public static final int radioTourist=2131165542;
        public static final int realtabcontent=2131165198;
        public static final int recommend_link=2131165708;
        public static final int registerButton=2131165718;
        public static final int registerButtonsLayout=2131165717;
        public static final int registerFieldsLayout=2131165710;
        public static final int registrationButton=2131165508;
        public static final int remainderOrRegistrationLayout=2131165506;
        public static final int rigth_arrow_btn=2131165271;
        public static final int rl_comment=2131165250;
        public static final int rl_complain_image=2131165246;
        public static final int rl_image=2131165223;
        public static final int rl_name=2131165249;
        public static final int rl_texts=2131165247;
        public static final int rl_time=2131165248;
        public static final int rtbPoiRating=2131165596;
        public static final int rtbPoiRating1=2131165692;
        public static final int rtbRating2=2131165687;
        public static final int rtbRating3=2131165682;
        public static final int rtbRating4=2131165677;
        public static final int rtbRating5=2131165672;
        public static final int rtbRatingFull=2131165668;
        public static final int rtbRatingOwnStars=2131165702;
        public static final int satellite=2131165186;
        public static final int screen_counter=2131165767;
        public static final int screen_title=2131165485;
        public static final int scrollView1=2131165295;
        public static final int sd_simpleselect_list=2131165732;
        public static final int searchTemplateElement=2131165206;
        public static final int search_fragment=2131165276;
        public static final int select=2131165657;
        public static final int sendMeasurement=2131165536;
        public static final int sendOwnRatingBtn=2131165704;
        public static final int senderEmail=2131165256;
        public static final int separator=2131165465;
        public static final int serverSelector=2131165298;
        public static final int showPoiImg=2131165455;
        public static final int skinImage=2131165733;
        public static final int skinName=2131165734;
        public static final int skin_list=2131165241;
        public static final int snippet=2131165628;
        public static final int social_no=2131165403;
        public static final int spinnerImage=2131165737;
        public static final int spinnerText=2131165738;
        public static final int splash_image=2131165740;
        public static final int statusDisplayBar=2131165761;
        public static final int statusMarker1=2131165762;
        public static final int statusMarker2=2131165763;
        public static final int statusMarker3=2131165764;
        public static final int swipe_view=2131165750;
        public static final int syncumar=2131165379;
        public static final int szabalyzatLayout=2131165634;
        public static final int tab_image=2131165757;
        public static final int tableRow1=2131165327;
        public static final int tableRow2=2131165330;
        public static final int tableRow4=2131165532;
        public static final int tableRow5=2131165534;
        public static final int tableRow6=2131165530;
        public static final int tableRow63=2131165528;
        public static final int tabsLayout=2131165756;
        public static final int tabsText=2131165758;
        public static final int terrain=2131165187;
        public static final int test=2131165793;
        public static final int testButton=2131165512;
        public static final int text2=2131165578;
        public static final int textAddress=2131165454;
        public static final int textAlert=2131165590;
        public static final int textChangePass=2131165233;
        public static final int textChangePassFB=2131165240;
        public static final int textComplainType=2131165253;
        public static final int textContactInstitution=2131165280;
        public static final int textContactType=2131165282;
        public static final int textDescription=2131165320;
        public static final int textDocFormat=2131165315;
        public static final int textDocName=2131165309;
        public static final int textDocPath=2131165307;
        public static final int textDocUploadDate=2131165312;
        public static final int textEmail=2131165285;
        public static final int textInfo=2131165780;
        public static final int textInformation=2131165464;
        public static final int textIrregular=2131165606;
        public static final int textLabels=2131165611;
        public static final int textMoreInfoForPager=2131165621;
        public static final int textName=2131165451;
        public static final int textNickName=2131165200;
        public static final int textNoteText=2131165720;
        public static final int textOldPass=2131165231;
        public static final int textOpening=2131165458;
        public static final int textPassAgain=2131165235;
        public static final int textPhone=2131165289;
        public static final int textTitle=2131165336;
        public static final int textTraffic=2131165483;
        public static final int textUrl=2131165461;
        public static final int textView1=2131165435;
        public static final int textView10=2131165447;
        public static final int textView2=2131165433;
        public static final int textView3=2131165545;
        public static final int textView5=2131165443;
        public static final int textView6=2131165445;
        public static final int textView7=2131165441;
        public static final int textView8=2131165439;
        public static final int textView9=2131165437;
        public static final int textWebsite=2131165602;
        public static final int title=2131165294;
        public static final int titleButtonsLayout=2131165766;
        public static final int titleLayout=2131165335;
        public static final int title_bar=2131165221;
        public static final int title_layout_poi=2131165580;
        public static final int toDate=2131165275;
        public static final int toolBar=2131165728;
        public static final int trafficInfoGroupLayout=2131165278;
        public static final int traffic_info_address=2131165771;
        public static final int traffic_info_details=2131165777;
        public static final int traffic_info_time=2131165774;
        public static final int traffic_info_title=2131165768;
        public static final int twitter=2131165736;
        public static final int txtComplainAddress=2131165260;
        public static final int txtCustomerNumber=2131165519;
        public static final int txtGaugeBeforeValue=2131165531;
        public static final int txtGaugeNumber=2131165525;
        public static final int txtLink=2131165647;
        public static final int txtMessage=2131165638;
        public static final int txtNumberOfRatings=2131165665;
        public static final int txtOwnRaitingValue=2131165703;
        public static final int txtPhoneNo=2131165637;
        public static final int txtPoiRaitingValue=2131165597;
        public static final int txtRatingFull=2131165669;
        public static final int txtRatingsNum1=2131165694;
        public static final int txtRatingsNum2=2131165689;
        public static final int txtRatingsNum3=2131165684;
        public static final int txtRatingsNum4=2131165679;
        public static final int txtRatingsNum5=2131165674;
        public static final int txt_kosa_lajos=2131165746;
        public static final int txt_mayor=2131165747;
        public static final int txt_sincerely=2131165745;
        public static final int uploadedImage=2131165265;
        public static final int user_name=2131165661;
        public static final int value_sms_number=2131165650;
        public static final int value_sms_txt=2131165653;
        public static final int viewpager=2131165481;
        public static final int vote_time=2131165640;
        public static final int webDetails=2131165588;
        public static final int webView=2131165488;
        public static final int welcome_text=2131165744;
        public static final int welcome_text_layout=2131165741;
        public static final int welcome_title=2131165743;
    }
    public static final class layout {
        public static final int action_bar_fragment=2130903040;
        public static final int activity_main=2130903041;
        public static final int add_nickname_fragment=2130903042;
        public static final int add_nickname_screen=2130903043;
        public static final int address_list_and_filter_fragment=2130903044;
        public static final int address_list_screen=2130903045;
        public static final int album_list_and_filter_fragment=2130903046;
        public static final int album_list_screen=2130903047;
        public static final int alert_list_and_filter_fragment=2130903048;
        public static final int auto_compl_item=2130903049;
        public static final int base_full_news_fragment=2130903050;
        public static final int base_full_news_view=2130903051;
        public static final int base_gallery_view=2130903052;
        public static final int base_image_dialog=2130903053;
        public static final int button_cancel=2130903054;
        public static final int button_close=2130903055;
        public static final int button_ok=2130903056;
        public static final int card_starter_screen=2130903057;
        public static final int card_template_list_and_filter_fragment=2130903058;
        public static final int card_template_list_item=2130903059;
        public static final int card_template_list_screen=2130903060;
        public static final int card_view_screen=2130903061;
        public static final int change_password_fragment=2130903062;
        public static final int change_password_screen=2130903063;
        public static final int choose_skin_fragment=2130903064;
        public static final int choose_skin_view=2130903065;
        public static final int choose_team_fragment=2130903066;
        public static final int choose_team_screen=2130903067;
        public static final int comment_list_item=2130903068;
        public static final int complain_details_view=2130903069;
        public static final int complain_list_and_filter_fragment=2130903070;
        public static final int complain_list_item=2130903071;
        public static final int complain_list_screen=2130903072;
        public static final int complain_main_list_and_filter_fragment=2130903073;
        public static final int complain_main_type_list_screen=2130903074;
        public static final int complain_type_list_and_filter_fragment=2130903075;
        public static final int complain_type_list_screen=2130903076;
        public static final int contact_item_list=2130903077;
        public static final int contact_list_and_filter_fragment=2130903078;
        public static final int contact_list_item=2130903079;
        public static final int contact_list_screen=2130903080;
        public static final int contact_to_poi_list_item=2130903081;
        public static final int date_picker=2130903082;
        public static final int dev_settings_dialog=2130903083;
        public static final int dialog_layout=2130903084;
        public static final int dialog_widget_activity=2130903085;
        public static final int document_details_view=2130903086;
        public static final int document_item_list=2130903087;
        public static final int document_list_and_filter_fragment=2130903088;
        public static final int document_list_item=2130903089;
        public static final int document_list_screen=2130903090;
        public static final int document_opened_view=2130903091;
        public static final int double_input_dialog=2130903092;
        public static final int dr_card_alarm_fragment=2130903093;
        public static final int dr_card_card_fragment=2130903094;
        public static final int dr_card_health_fragment=2130903095;
        public static final int dr_card_own_fragment=2130903096;
        public static final int dr_card_registration_fragment=2130903097;
        public static final int dr_card_starter_screen=2130903098;
        public static final int dr_card_user_fragment=2130903099;
        public static final int edit_profile_view=2130903100;
        public static final int empty_screen=2130903101;
        public static final int event_details_fragment=2130903102;
        public static final int event_details_view=2130903103;
        public static final int event_gallery_item=2130903104;
        public static final int event_item_list=2130903105;
        public static final int event_list_and_filter_fragment=2130903106;
        public static final int event_list_item=2130903107;
        public static final int event_list_screen=2130903108;
        public static final int facebook_post_list_screen=2130903109;
        public static final int favorite_news_list_screen=2130903110;
        public static final int feed_full_view=2130903111;
        public static final int feed_list_and_filter_fragment=2130903112;
        public static final int feed_list_item=2130903113;
        public static final int footer_menu_fragment=2130903114;
        public static final int fragment_wrapper_view=2130903115;
        public static final int full_pager_fragment=2130903116;
        public static final int full_pager_screen=2130903117;
        public static final int gallery_fragment=2130903118;
        public static final int game_view=2130903119;
        public static final int gauge_report_view=2130903120;
        public static final int general_grid_fragment=2130903121;
        public static final int general_info_dialog=2130903122;
        public static final int general_item_list=2130903123;
        public static final int general_list_fragment=2130903124;
        public static final int general_list_item=2130903125;
        public static final int general_list_item_and_image=2130903126;
        public static final int help_view=2130903127;
        public static final int holiday_alert_dialog=2130903128;
        public static final int information_dialog=2130903129;
        public static final int institution_list_and_filter_fragment=2130903130;
        public static final int institution_list_screen=2130903131;
        public static final int login_fragment=2130903132;
        public static final int login_screen=2130903133;
        public static final int marker_layout=2130903134;
        public static final int measurement_report_view=2130903135;
        public static final int menu_grid_and_filter_fragment=2130903136;
        public static final int menu_grid_item=2130903137;
        public static final int menu_item_list=2130903138;
        public static final int menu_list_and_filter_fragment=2130903139;
        public static final int menu_list_item=2130903140;
        public static final int menu_mode_select_dialog=2130903141;
        public static final int menu_screen_grid=2130903142;
        public static final int menu_screen_list=2130903143;
        public static final int menu_spec_list_item=2130903144;
        public static final int message_list_and_filter_fragment=2130903145;
        public static final int message_list_item=2130903146;
        public static final int message_list_screen=2130903147;
        public static final int messages_list_item=2130903148;
        public static final int month_indicator=2130903149;
        public static final int month_view=2130903150;
        public static final int multiselect_dialog=2130903151;
        public static final int news_gallery_item=2130903152;
        public static final int news_list_and_filter_fragment=2130903153;
        public static final int news_list_item=2130903154;
        public static final int news_list_screen=2130903155;
        public static final int pager_fragment=2130903156;
        public static final int parking_zones_view=2130903157;
        public static final int password_reminder_fragment=2130903158;
        public static final int password_reminder_screen=2130903159;
        public static final int place_on_map_v2_view=2130903160;
        public static final int poi_details_dialog=2130903161;
        public static final int poi_details_fragment=2130903162;
        public static final int poi_details_screen=2130903163;
        public static final int poi_gallery_item=2130903164;
        public static final int poi_list_item=2130903165;
        public static final int poi_marker_popup=2130903166;
        public static final int poll_details_activity=2130903167;
        public static final int poll_in_sms_view=2130903168;
        public static final int poll_list_and_filter_fragment=2130903169;
        public static final int poll_list_item=2130903170;
        public static final int poll_list_screen=2130903171;
        public static final int poll_option_detail_view=2130903172;
        public static final int poll_option_list_item=2130903173;
        public static final int preference_list_content=2130903174;
        public static final int preference_screen=2130903175;
        public static final int preference_summary=2130903176;
        public static final int preference_summary_with_arrow=2130903177;
        public static final int ranking_list_fragment=2130903178;
        public static final int ranking_list_item=2130903179;
        public static final int rating_view=2130903180;
        public static final int read_message_fragment=2130903181;
        public static final int read_message_view=2130903182;
        public static final int registration_view=2130903183;
        public static final int report_dialog=2130903184;
        public static final int search_fragment=2130903185;
        public static final int search_tab=2130903186;
        public static final int search_view=2130903187;
        public static final int select_dialog=2130903188;
        public static final int select_list_item=2130903189;
        public static final int select_list_item_text_only=2130903190;
        public static final int select_list_item_with_image=2130903191;
        public static final int select_place_on_map_v2_view=2130903192;
        public static final int simple_image_list_item=2130903193;
        public static final int simple_input_dialog=2130903194;
        public static final int simple_list_item=2130903195;
        public static final int simple_select_dialog=2130903196;
        public static final int skin_adapter_item=2130903197;
        public static final int social_view=2130903198;
        public static final int spinner_view=2130903199;
        public static final int splash_screen=2130903200;
        public static final int swipe_view_demo=2130903201;
        public static final int tabs_bg=2130903202;
        public static final int teams_view=2130903203;
        public static final int test_widget=2130903204;
        public static final int title_bar_fragment=2130903205;
        public static final int title_bar_fragment_with_buttons=2130903206;
        public static final int traffic_info_details_view=2130903207;
        public static final int traffic_info_list_item=2130903208;
        public static final int trafficinfo_item_list=2130903209;
        public static final int trafficinfo_list_and_filter_fragment=2130903210;
        public static final int trafficinfo_list_screen=2130903211;
        public static final int user_feedback_view=2130903212;
        public static final int user_new_list_and_filter_fragment=2130903213;
        public static final int user_news_list_screen=2130903214;
        public static final int userfeedback_list_and_filter_fragment=2130903215;
        public static final int userfeedback_list_item=2130903216;
        public static final int userfeedback_list_screen=2130903217;
        public static final int widget_layout=2130903218;
        public static final int zuglo_card_card_fragment=2130903219;
   }
    public static final class menu {
        public static final int activity_main=0x7f0c0000;
        public static final int google_play_options_menu=0x7f0c0001;
        public static final int option_menu=0x7f0c0002;
        public static final int poi_details_option_menu=0x7f0c0003;
        public static final int share_news_option_menu=0x7f0c0004;
   }
    public static final class string {
        public static final int AddressType_ADDRESS=2131231288;
        public static final int AddressType_NURSERY=2131231287;
        public static final int AddressType_OTHER=2131231290;
        public static final int AddressType_SCHOOL=2131231286;
        public static final int AddressType_WORKPLACE=2131231289;
        public static final int AreaType_ALL=2131231293;
        public static final int AreaType_LOCAL=2131231294;
        public static final int BrandType_FUEL=2131230806;
        public static final int BrandType_MOVIE=2131230807;
        public static final int BrandType_RESTAURANT=2131230809;
        public static final int BrandType_SHOP=2131230805;
        public static final int BrandType_THEATER=2131230808;
        public static final int ComplainMainType_ANIMAL=2131230873;
        public static final int ComplainMainType_NATURE=2131230874;
        public static final int ComplainMainType_ONE=2131230869;
        public static final int ComplainMainType_OTHER=2131230875;
        public static final int ComplainMainType_PUBLIC_PLACE=2131230872;
        public static final int ComplainMainType_TRAFFIC=2131230871;
        public static final int ComplainMainType_TWO=2131230870;
        public static final int ComplainStatus_DELEGATED=2131230877;
        public static final int ComplainStatus_DONE=2131230881;
        public static final int ComplainStatus_INSUFFICIENT_DATA=2131230878;
        public static final int ComplainStatus_NEW=2131230876;
        public static final int ComplainStatus_SCHEDULED=2131230880;
        public static final int ComplainStatus_SPAM=2131230879;
        public static final int ComplainType_ALLAT_TETEM=2131230855;
        public static final int ComplainType_BALESET=2131230865;
        public static final int ComplainType_ELVBESZETT_MEGTALALT_ERTEK=2131230868;
        public static final int ComplainType_ELVESZETT_MEGTALALT_ALLAT=2131230867;
        public static final int ComplainType_ENGEDELY=2131230850;
        public static final int ComplainType_FORGALMI_DUGO=2131230866;
        public static final int ComplainType_GYOM=2131230851;
        public static final int ComplainType_HULLADEK=2131230854;
        public static final int ComplainType_KIDOLT_FA=2131230852;
        public static final int ComplainType_KOBOR_ALLAT=2131230853;
        public static final int ComplainType_KRESZ_TABLA=2131230857;
        public static final int ComplainType_OTHER=2131230849;
        public static final int ComplainType_PARK_RONGALAS=2131230858;
        public static final int ComplainType_SZOC_KRIZIS=2131230859;
        public static final int ComplainType_TOROTT_UTCABUTOR=2131230860;
        public static final int ComplainType_TRAFIPAX=2131230864;
        public static final int ComplainType_UTCAI_VILAGITAS=2131230861;
        public static final int ComplainType_UTCANEV_TABLA=2131230862;
        public static final int ComplainType_UTHIBA=2131230863;
        public static final int ComplainType_UZEMKEPTELEN_JATMU=2131230856;
        public static final int DayOfWeek_FRIDAY=2131230786;
        public static final int DayOfWeek_MONDAY=2131230782;
        public static final int DayOfWeek_SATURDAY=2131230787;
        public static final int DayOfWeek_SUNDAY=2131230788;
        public static final int DayOfWeek_THURSDAY=2131230785;
        public static final int DayOfWeek_TUESDAY=2131230783;
        public static final int DayOfWeek_WEDNESDAY=2131230784;
        public static final int DiscountRequestStatus_ACCEPTED=2131230802;
        public static final int DiscountRequestStatus_ACTIVE=2131230798;
        public static final int DiscountRequestStatus_CANCELLED=2131230799;
        public static final int DiscountRequestStatus_CONFIRMED=2131230803;
        public static final int DiscountRequestStatus_DENIED=2131230800;
        public static final int DiscountRequestStatus_EXPIRED=2131230801;
        public static final int DiscountRequestStatus_PROBLEMATIC=2131230804;
        public static final int DiscountType_AMOUNT=2131230796;
        public static final int DiscountType_PERCENT=2131230797;
        public static final int DrCardAlarmDataFragment=2131231200;
        public static final int DrCardCardFragment=2131231199;
        public static final int DrCardHealthFragment=2131231198;
        public static final int DrCardOwnDataFragment=2131231197;
        public static final int DrCardUserFragment=2131231196;
        public static final int FilterType_CATEGORY=2131230810;
        public static final int FilterType_SELLER=2131230811;
        public static final int GeneralError_CONNECTION_PROBLEM=2131230814;
        public static final int GeneralError_OFFLINE_MODE=2131230818;
        public static final int GeneralError_SERVER_ERROR=2131230813;
        public static final int GeneralError_TIMEOUT_ERROR=2131230816;
        public static final int GeneralError_UNAUTHORIZED=2131230812;
        public static final int GeneralError_UNKNOWN_ERROR=2131230817;
        public static final int GeneralError_URL_ERROR=2131230815;
        public static final int ServerError_already_deleted=2131230832;
        public static final int ServerError_empty_text=2131230831;
        public static final int ServerError_error_version_check=2131230836;
        public static final int ServerError_facebook_auth_missing=2131230845;
        public static final int ServerError_invalid_validation_code=2131230834;
        public static final int ServerError_minimal_amount_not_reached=2131230833;
        public static final int ServerError_missing_device_id=2131230837;
        public static final int ServerError_missing_discount=2131230819;
        public static final int ServerError_missing_poi=2131230830;
        public static final int ServerError_missing_request=2131230820;
        public static final int ServerError_must_login_for_this_function=2131230847;
        public static final int ServerError_nick_name_required=2131230843;
        public static final int ServerError_nickname_already_exist=2131230844;
        public static final int ServerError_not_your_order=2131230822;
        public static final int ServerError_poll_already_voted=2131230842;
        public static final int ServerError_poll_deadline_passed=2131230838;
        public static final int ServerError_poll_hasnt_started_yet=2131230840;
        public static final int ServerError_poll_isnt_available_yet=2131230839;
        public static final int ServerError_poll_need_login=2131230841;
        public static final int ServerError_rating_need_login=2131230848;
        public static final int ServerError_unauthorized=2131230821;
        public static final int ServerError_unidentified_user=2131230846;
        public static final int ServerError_user_already_exists=2131230835;
        public static final int ServerError_wrong_status_ACCEPTED=2131230827;
        public static final int ServerError_wrong_status_ACTIVE=2131230823;
        public static final int ServerError_wrong_status_CANCELLED=2131230824;
        public static final int ServerError_wrong_status_CONFIRMED=2131230828;
        public static final int ServerError_wrong_status_DENIED=2131230825;
        public static final int ServerError_wrong_status_EXPIRED=2131230826;
        public static final int ServerError_wrong_status_PROBLEMATIC=2131230829;
        public static final int app_name_display=2131231272;
        public static final int accepted_cards=2131231045;
        public static final int action_add=2131230743;
        public static final int action_card_places=2131230751;
        public static final int action_custom=2131230745;
        public static final int action_favorite=2131230744;
        public static final int action_galery_view=2131230750;
        public static final int action_list_view=2131230749;
        public static final int action_map=2131230741;
        public static final int action_messages=2131230747;
        public static final int action_navigate=2131230742;
        public static final int action_search=2131230748;
        public static final int action_settings=2131231491;
        public static final int action_sync=2131230746;
        public static final int address=2131231041;
        public static final int address_list_info=2131231131;
        public static final int address_management=2131231130;
        public static final int app_name=2131230781;
        public static final int app_name_short=2131230780;
        public static final int auth_client_needs_enabling_title=2131230736;
        public static final int auth_client_needs_installation_title=2131230737;
        public static final int auth_client_needs_update_title=2131230738;
        public static final int auth_client_play_services_err_notification_msg=2131230739;
        public static final int auth_client_requested_by_msg=2131230740;
        public static final int auth_client_using_bad_version_title=2131230735;
        public static final int btn_add_nick_name=2131230976;
        public static final int btn_add_picture=2131230894;
        public static final int btn_administration=2131231296;
        public static final int btn_camera=2131231037;
        public static final int btn_cancel=2131230883;
        public static final int btn_change_passwd=2131230897;
        public static final int btn_clear=2131230887;
        public static final int btn_close=2131230884;
        public static final int btn_coupons=2131231297;
        public static final int btn_edit=2131230885;
        public static final int btn_enable=2131230895;
        public static final int btn_gallery=2131231036;
        public static final int btn_go_login=2131230952;
        public static final int btn_i_enable=2131231022;
        public static final int btn_local_settings=2131230944;
        public static final int btn_login=2131230951;
        public static final int btn_login_via_facebook=2131230953;
        public static final int btn_logout=2131230896;
        public static final int btn_lost_password=2131230961;
        public static final int btn_menu_mode_local=2131230937;
        public static final int btn_menu_mode_tourist=2131230938;
        public static final int btn_messages=2131231295;
        public static final int btn_modify_password=2131230959;
        public static final int btn_navigate=2131231021;
        public static final int btn_next=2131231301;
        public static final int btn_ok=2131230882;
        public static final int btn_password_reminder=2131230962;
        public static final int btn_prev=2131231299;
        public static final int btn_refresh=2131230889;
        public static final int btn_register=2131230946;
        public static final int btn_register_and_accept_policies=2131230947;
        public static final int btn_report_measurement=2131231166;
        public static final int btn_search=2131231257;
        public static final int btn_select_on_map=2131231023;
        public static final int btn_send=2131230893;
        public static final int btn_send_rating=2131231267;
        public static final int btn_sending=2131230892;
        public static final int btn_settings=2131230954;
        public static final int btn_show_me=2131230886;
        public static final int btn_test=2131230930;
        public static final int btn_update=2131230891;
        public static final int btn_validate=2131230890;
        public static final int btn_vote=2131231108;
        public static final int btn_votes=2131231298;
        public static final int btn_waiting=2131230945;
        public static final int btn_web=2131231300;
        public static final int btn_write_address=2131231024;
        public static final int btn_yes=2131230888;
        public static final int button_1=2131231082;
        public static final int button_2=2131231083;
        public static final int button_3=2131231084;
        public static final int button_4=2131231085;
        public static final int call_ambulance=2131231205;
        public static final int cancel=2131231277;
        public static final int card_list_empty=2131231187;
        public static final int chkbox_holiday_alert=2131231487;
        public static final int chkbox_menu_mode=2131231270;
        public static final int chkbox_not_show_again=2131231488;
        public static final int choose=2131231275;
        public static final int ckb_anonym_login=2131230929;
        public static final int ckb_anonym_nick_name=2131230977;
        public static final int ckb_remember_login=2131230928;
        public static final int coming_soon=2131231323;
        public static final int common_google_play_services_enable_button=2131230726;
        public static final int common_google_play_services_enable_text=2131230725;
        public static final int common_google_play_services_enable_title=2131230724;
        public static final int common_google_play_services_install_button=2131230723;
        public static final int common_google_play_services_install_text_phone=2131230721;
        public static final int common_google_play_services_install_text_tablet=2131230722;
        public static final int common_google_play_services_install_title=2131230720;
        public static final int common_google_play_services_unknown_issue=2131230729;
        public static final int common_google_play_services_unsupported_text=2131230731;
        public static final int common_google_play_services_unsupported_title=2131230730;
        public static final int common_google_play_services_update_button=2131230732;
        public static final int common_google_play_services_update_text=2131230728;
        public static final int common_google_play_services_update_title=2131230727;
        public static final int common_signin_button_text=2131230733;
        public static final int common_signin_button_text_long=2131230734;
        public static final int complain_list_empty=2131231186;
        public static final int config_app_name=2131230752;
        public static final int config_area_id=2131230764;
        public static final int config_can_running_offline=2131230756;
        public static final int config_card_template_id=2131230765;
        public static final int config_context_path=2131230754;
        public static final int config_database_version=2131230763;
        public static final int config_default_menu_design=2131230767;
        public static final int config_facebook_app_id=2131230759;
        public static final int config_facebook_id=2131230774;
        public static final int config_facebook_name=2131230773;
        public static final int config_facebook_page_id=2131230760;
        public static final int config_gcm_sender=2131230761;
        public static final int config_gcm_service_class=2131230762;
        public static final int config_is_market_build=2131230755;
        public static final int config_menetrend_package_name=2131230771;
        public static final int config_menu_airport_doc_root=2131230770;
        public static final int config_menu_helykozi_buszok_root=2131230769;
        public static final int config_menu_rendeletek_root=2131230768;
        public static final int config_need_auto_login=2131230758;
        public static final int config_need_login=2131230757;
        public static final int config_news_channel_id=2131230766;
        public static final int config_pager_firstpage=2131230772;
        public static final int config_server_url=2131230753;
        public static final int config_twitter_id=2131230776;
        public static final int config_twitter_name=2131230775;
        public static final int config_youtube_channel=2131230777;
        public static final int datepicker_FRIDAY=2131230793;
        public static final int datepicker_MONDAY=2131230789;
        public static final int datepicker_SATURDAY=2131230794;
        public static final int datepicker_SUNDAY=2131230795;
        public static final int datepicker_THURSDAY=2131230792;
        public static final int datepicker_TUESDAY=2131230790;
        public static final int datepicker_WEDNESDAY=2131230791;
        public static final int default_skin=2131231514;
        public static final int delete=2131231165;
        public static final int delete_address=2131231164;
        public static final int dialog_help=2131231018;
        public static final int dialog_info=2131231019;
        public static final int dialog_settings=2131231017;
        public static final int dialog_title_decision=2131230915;
        public static final int dialog_title_error=2131230914;
        public static final int dialog_title_info=2131230912;
        public static final int dialog_title_warning=2131230913;
        public static final int disconnect_event_only_online=2131231183;
        public static final int disconnect_news_this_just_online=2131231184;
        public static final int dr_card_address=2131231241;
        public static final int dr_card_alarm_in_case_of_accident=2131231206;
        public static final int dr_card_alarm_name1=2131231207;
        public static final int dr_card_alarm_name2=2131231209;
        public static final int dr_card_alarm_phone1=2131231208;
        public static final int dr_card_alarm_phone2=2131231210;
        public static final int dr_card_alarm_title=2131231192;
        public static final int dr_card_allergy=2131231219;
        public static final int dr_card_asthma=2131231231;
        public static final int dr_card_birthdate=2131231247;
        public static final int dr_card_birthplace=2131231246;
        public static final int dr_card_bleeder=2131231228;
        public static final int dr_card_bloodgoup=2131231217;
        public static final int dr_card_bloodtransfusion=2131231221;
        public static final int dr_card_card_number=2131231213;
        public static final int dr_card_card_title=2131231191;
        public static final int dr_card_city=2131231244;
        public static final int dr_card_country=2131231242;
        public static final int dr_card_data=2131231212;
        public static final int dr_card_diabetes=2131231222;
        public static final int dr_card_dicount_places=2131231204;
        public static final int dr_card_disases=2131231220;
        public static final int dr_card_discount_places_title=2131231193;
        public static final int dr_card_drugallergy=2131231218;
        public static final int dr_card_epilepsy=2131231232;
        public static final int dr_card_family_doctor_phone=2131231216;
        public static final int dr_card_family_doctor_therapist=2131231215;
        public static final int dr_card_first_name=2131231237;
        public static final int dr_card_go_to_activate=2131231253;
        public static final int dr_card_go_to_order=2131231252;
        public static final int dr_card_health_data=2131231214;
        public static final int dr_card_health_title=2131231190;
        public static final int dr_card_heartattack=2131231224;
        public static final int dr_card_heartrythmproblem=2131231225;
        public static final int dr_card_here=2131231194;
        public static final int dr_card_highbloodpressure=2131231223;
        public static final int dr_card_kidneyproblem=2131231229;
        public static final int dr_card_last_name=2131231236;
        public static final int dr_card_liverproblem=2131231230;
        public static final int dr_card_logout=2131231254;
        public static final int dr_card_my_card=2131231195;
        public static final int dr_card_order_activate=2131231251;
        public static final int dr_card_other=2131231233;
        public static final int dr_card_own_data=2131231234;
        public static final int dr_card_own_phone=2131231240;
        public static final int dr_card_owndata_title=2131231189;
        public static final int dr_card_pacemaker=2131231226;
        public static final int dr_card_password=2131231249;
        public static final int dr_card_pharmacys=2131231203;
        public static final int dr_card_product_service=2131231256;
        public static final int dr_card_recipient_places=2131231211;
        public static final int dr_card_search_dicount_places=2131231255;
        public static final int dr_card_sex=2131231238;
        public static final int dr_card_show_my_card=2131231250;
        public static final int dr_card_social_security_number=2131231239;
        public static final int dr_card_street_number=2131231245;
        public static final int dr_card_syncumar=2131231227;
        public static final int dr_card_title=2131231235;
        public static final int dr_card_user_data=2131231248;
        public static final int dr_card_user_name=2131231201;
        public static final int dr_card_user_title=2131231188;
        public static final int dr_card_zip=2131231243;
        public static final int email=2131231043;
        public static final int error_version_check=2131231483;
        public static final int event_list_empty=2131231181;
        public static final int event_list_no_filter=2131231182;
        public static final int event_time=2131231050;
        public static final int event_url=2131231054;
        public static final int font=2131231088;
        public static final int footer_menu_news=2131231493;
        public static final int footer_menu_social=2131231495;
        public static final int footer_menu_team=2131231494;
        public static final int hello_world=2131231273;
        public static final int help_reg_reason=2131230995;
        public static final int hint_reg_reason=2131230993;
        public static final int hint_search=2131230898;
        public static final int holiday_alert_descr1=2131231485;
        public static final int holiday_alert_descr2=2131231486;
        public static final int inform_dialog_details_1=2131231261;
        public static final int inform_dialog_functionbtn_1=2131231262;
        public static final int inform_dialog_title_1=2131231260;
        public static final int information=2131231051;
        public static final int information_dialog_descr=2131231490;
        public static final int information_dialog_title=2131231489;
        public static final int institution_list_empty=2131231258;
        public static final int institution_list_no_filter=2131231259;
        public static final int label_sms_number=2131231111;
        public static final int label_sms_txt=2131231112;
        public static final int lblLabels=2131231055;
        public static final int lbl_add_comment=2131231141;
        public static final int lbl_address=2131230983;
        public static final int lbl_all=2131230927;
        public static final int lbl_archive=2131231092;
        public static final int lbl_attach_pic=2131231144;
        public static final int lbl_balance=2131231012;
        public static final int lbl_birth_date=2131230981;
        public static final int lbl_birth_place=2131230982;
        public static final int lbl_change_password=2131230958;
        public static final int lbl_complain_address=2131231146;
        public static final int lbl_complain_datils=2131231145;
        public static final int lbl_complain_type=2131231142;
        public static final int lbl_date=2131230899;
        public static final int lbl_deviceId=2131231016;
        public static final int lbl_discount=2131231011;
        public static final int lbl_discount_pois=2131230939;
        public static final int lbl_discounts=2131231056;
        public static final int lbl_do_rating=2131231265;
        public static final int lbl_email=2131230955;
        public static final int lbl_facebook_comment=2131231057;
        public static final int lbl_first_name=2131230979;
        public static final int lbl_gender=2131230985;
        public static final int lbl_gender_choose=2131230986;
        public static final int lbl_help=2131230974;
        public static final int lbl_last_name=2131230980;
        public static final int lbl_localIp=2131231014;
        public static final int lbl_message_date=2131231309;
        public static final int lbl_message_sender=2131231310;
        public static final int lbl_message_subject=2131231311;
        public static final int lbl_messages=2131231307;
        public static final int lbl_new_password=2131230964;
        public static final int lbl_news=2131231291;
        public static final int lbl_news_channels=2131231292;
        public static final int lbl_nick_name=2131230975;
        public static final int lbl_note=2131230926;
        public static final int lbl_old_password=2131230963;
        public static final int lbl_open_filter_off=2131231028;
        public static final int lbl_open_filter_on=2131231027;
        public static final int lbl_own_place=2131231129;
        public static final int lbl_parking_start=2131231313;
        public static final int lbl_parking_stop=2131231314;
        public static final int lbl_password=2131230956;
        public static final int lbl_password_again=2131230957;
        public static final int lbl_password_reminder=2131230960;
        public static final int lbl_phone=2131230984;
        public static final int lbl_places=2131231020;
        public static final int lbl_raiting=2131231264;
        public static final int lbl_reporter_email=2131231143;
        public static final int lbl_see_map=2131231315;
        public static final int lbl_send_facebook_comment_or_like=2131231058;
        public static final int lbl_sender=2131231086;
        public static final int lbl_server=2131231015;
        public static final int lbl_settings=2131230973;
        public static final int lbl_subtotal=2131231013;
        public static final int lbl_zone_info=2131231312;
        public static final int list_empty=2131231178;
        public static final int list_filtered_empty=2131231179;
        public static final int list_no_filter=2131231180;
        public static final int long_test=2131231324;
        public static final int map=2131231046;
        public static final int mark_as_favourite_place=2131231064;
        public static final int mayor=2131231329;
        public static final int menu_airport=2131231419;
        public static final int menu_airport_schedule=2131231172;
        public static final int menu_aktualis_esemeny_fo=2131231170;
        public static final int menu_aljegyzo=2131231384;
        public static final int menu_all_program=2131231359;
        public static final int menu_allatorvos=2131231458;
        public static final int menu_alpolgarmesterek=2131231376;
        public static final int menu_altalanos_iskolak=2131231388;
        public static final int menu_atm=2131231467;
        public static final int menu_atm_bank=2131231394;
        public static final int menu_bank=2131231468;
        public static final int menu_bejelentes=2131231416;
        public static final int menu_benzinkut=2131231395;
        public static final int menu_bolcsodek=2131231412;
        public static final int menu_boltok=2131231478;
        public static final int menu_busz=2131231460;
        public static final int menu_csapat_csapatok=2131231501;
        public static final int menu_csapat_liga=2131231504;
        public static final int menu_csapat_meccsek=2131231502;
        public static final int menu_csapat_tabella=2131231503;
        public static final int menu_cserepeshaz_kft=2131231449;
        public static final int menu_cserepeshaz_program=2131231450;
        public static final int menu_cukraszda=2131231473;
        public static final int menu_debrecen_hangja_szavazas=2131231371;
        public static final int menu_drcard=2131231032;
        public static final int menu_drcard_kedvezmenyado_helyek=2131231033;
        public static final int menu_drogeriak=2131231479;
        public static final int menu_egeszsegugyi_int=2131231408;
        public static final int menu_egyeb_kulturalis_helyszin=2131231427;
        public static final int menu_egyeb_latnivalo=2131231446;
        public static final int menu_eloterjesztesek=2131231423;
        public static final int menu_en_hirem=2131231417;
        public static final int menu_etterem=2131231469;
        public static final int menu_family_program=2131231356;
        public static final int menu_fan_feed=2131231334;
        public static final int menu_feedbacks=2131231364;
        public static final int menu_felsooktatas=2131231390;
        public static final int menu_fodraszat=2131231481;
        public static final int menu_fogorvos=2131231455;
        public static final int menu_foosztalyok_osztalyok=2131231385;
        public static final int menu_furdok=2131231448;
        public static final int menu_galeria=2131231431;
        public static final int menu_gyermekorvos=2131231456;
        public static final int menu_gyogyszertar=2131231397;
        public static final int menu_gyogyszertar_mind=2131231396;
        public static final int menu_gyorsetterem=2131231470;
        public static final int menu_gyorshirek=2131231500;
        public static final int menu_hasznos_helyek=2131231330;
        public static final int menu_haziorvos=2131231457;
        public static final int menu_helyek=2131231346;
        public static final int menu_helyi_menetrend=2131231420;
        public static final int menu_helykozi_buszmenetrendek=2131231177;
        public static final int menu_hev=2131231465;
        public static final int menu_hirek=2131231332;
        public static final int menu_hirek_blog=2131231498;
        public static final int menu_hirek_csapat=2131231497;
        public static final int menu_hirek_kedvencek=2131231499;
        public static final int menu_hirek_list=2131231333;
        public static final int menu_hirek_mind=2131231496;
        public static final int menu_intezmenyek=2131231387;
        public static final int menu_iskola=2131231398;
        public static final int menu_jatek=2131231424;
        public static final int menu_jatszoter_jatszohaz=2131231425;
        public static final int menu_jegyinformacio=2131231171;
        public static final int menu_jegyzo=2131231383;
        public static final int menu_karnevali_het=2131231367;
        public static final int menu_karnevali_jegyinformacio=2131231368;
        public static final int menu_karnevali_lelatok=2131231369;
        public static final int menu_karnevali_szavazas=2131231370;
        public static final int menu_kavezo=2131231472;
        public static final int menu_kavezok_cukraszdak=2131231471;
        public static final int menu_kedvenc_csapatok=2131231508;
        public static final int menu_kedvenc_helyeim=2131231331;
        public static final int menu_kedvezmeny=2131231030;
        public static final int menu_kedvezmeny_kartya=2131231335;
        public static final int menu_kedvezmenyado_helyek=2131231031;
        public static final int menu_kepviselok=2131231377;
        public static final int menu_keruleti_intezmenyek=2131231381;
        public static final int menu_kiallitas=2131231349;
        public static final int menu_koncert=2131231348;
        public static final int menu_korhazak=2131231406;
        public static final int menu_kovesse_menetet=2131231365;
        public static final int menu_kozbiztonsagi_intezmenyek=2131231382;
        public static final int menu_kozelet=2131231360;
        public static final int menu_kozepiskolak=2131231389;
        public static final int menu_kozerdeku_infok=2131231339;
        public static final int menu_kozgyules=2131231378;
        public static final int menu_kozlekedes=2131231340;
        public static final int menu_kozlekedesi_infok=2131231421;
        public static final int menu_kozmetika=2131231482;
        public static final int menu_kozosseg=2131231505;
        public static final int menu_kozosseg_facebook=2131231506;
        public static final int menu_kozosseg_twitter=2131231507;
        public static final int menu_kozvelemeny_kutatas=2131231338;
        public static final int menu_kulturalis_helyszin=2131231426;
        public static final int menu_latnivalo=2131231445;
        public static final int menu_ligetgaleria_program=2131231453;
        public static final int menu_liptakvilla_program=2131231451;
        public static final int menu_meliusz_kirendeltsegek=2131231433;
        public static final int menu_meliusz_konyvtar=2131231432;
        public static final int menu_meliusz_muemlek=2131231434;
        public static final int menu_meliusz_muemlek_viragkarneval=2131231435;
        public static final int menu_melygarazsok=2131231399;
        public static final int menu_menetrend=2131231418;
        public static final int menu_metro=2131231464;
        public static final int menu_mindigtv=2131231436;
        public static final int menu_mindigtv_antenna=2131231437;
        public static final int menu_mode_descr1=2131230934;
        public static final int menu_mode_descr2=2131230935;
        public static final int menu_mode_descr3=2131230936;
        public static final int menu_mondja_el_velemenyet=2131231336;
        public static final int menu_mozi=2131231351;
        public static final int menu_mozi_tv_szinhaz=2131231344;
        public static final int menu_mozimusor=2131231438;
        public static final int menu_muvhazak_koncerttermek=2131231428;
        public static final int menu_muzeum=2131231430;
        public static final int menu_muzeum_galeria=2131231429;
        public static final int menu_nemzeti_dohanybolt=2131231403;
        public static final int menu_nepjoleti_int=2131231392;
        public static final int menu_nyeremeny_jatek=2131231337;
        public static final int menu_onkormanyzat=2131231374;
        public static final int menu_onkormanyzati_int=2131231393;
        public static final int menu_onkormanyzati_kozszolgaltato=2131231380;
        public static final int menu_orvosi_rendelo=2131231404;
        public static final int menu_orvosi_ugyelet=2131231454;
        public static final int menu_other_program=2131231358;
        public static final int menu_ovodak=2131231413;
        public static final int menu_parkolas=2131231402;
        public static final int menu_parkolo_zonak=2131231401;
        public static final int menu_parkolok=2131231400;
        public static final int menu_penzvaltok=2131231409;
        public static final int menu_pocket_guide=2131231440;
        public static final int menu_polgarmester=2131231375;
        public static final int menu_polgarmesteri_hivatal=2131231379;
        public static final int menu_polgarmesteri_kabinet=2131231386;
        public static final int menu_postak=2131231411;
        public static final int menu_programok=2131231347;
        public static final int menu_rendeletek=2131231176;
        public static final int menu_rendeletek_hatarozatok=2131231422;
        public static final int menu_rendelo_intezetek=2131231407;
        public static final int menu_rendelok_korhazak=2131231405;
        public static final int menu_rendezvenyek=2131231345;
        public static final int menu_repulo=2131231466;
        public static final int menu_riasztas=2131231415;
        public static final int menu_settings=2131231274;
        public static final int menu_sport_fitness=2131231357;
        public static final int menu_sport_szabadido=2131231441;
        public static final int menu_szabadido=2131231442;
        public static final int menu_szallas_vendeglatas=2131231341;
        public static final int menu_szalloda=2131231474;
        public static final int menu_szavazas_csoport=2131231373;
        public static final int menu_szavazas_viragkocsi=2131231372;
        public static final int menu_szepsegapolas=2131231480;
        public static final int menu_szinhaz=2131231350;
        public static final int menu_szinhazmusor=2131231439;
        public static final int menu_szocialis_int=2131231391;
        public static final int menu_szolgaltatas=2131231443;
        public static final int menu_szorakozas_szabadido=2131231343;
        public static final int menu_szorakozo_helyek=2131231475;
        public static final int menu_szupermarketek=2131231476;
        public static final int menu_templomok=2131231410;
        public static final int menu_troli=2131231461;
        public static final int menu_turisztikai_latnivalo=2131231444;
        public static final int menu_tv_musor=2131231353;
        public static final int menu_tv_radio_menu=2131231352;
        public static final int menu_tv_radio_mozi=2131231355;
        public static final int menu_tv_radio_programme=2131231354;
        public static final int menu_ugyeletes_gyogyszert=2131231459;
        public static final int menu_ugyfelszolg_iroda=2131231414;
        public static final int menu_uzenetek=2131231361;
        public static final int menu_vasut=2131231463;
        public static final int menu_vendeglatas=2131231342;
        public static final int menu_vendeglatas_szallodak=2131231477;
        public static final int menu_villamos=2131231462;
        public static final int menu_viragkarneval=2131231366;
        public static final int menu_webkamerak=2131231362;
        public static final int menu_wellness=2131231447;
        public static final int menu_zic_program=2131231452;
        public static final int menu_zuglocard=2131231173;
        public static final int menu_zugloi_media=2131231174;
        public static final int menu_zugloi_zrt=2131231175;
        public static final int messages=2131231306;
        public static final int msg_all_news=2131231091;
        public static final int msg_allow_locating=2131230940;
        public static final int msg_allow_locating_hard=2131230941;
        public static final int msg_archive_news=2131231090;
        public static final int msg_call_phone_number=2131231061;
        public static final int msg_change_activity=2131231081;
        public static final int msg_choose_picture=2131231035;
        public static final int msg_comment_sended=2131231148;
        public static final int msg_complain_sended=2131231147;
        public static final int msg_confirm_pass_failure=2131230969;
        public static final int msg_database_error=2131230909;
        public static final int msg_delete=2131231117;
        public static final int msg_delete_address=2131231135;
        public static final int msg_delete_card_confirm=2131231202;
        public static final int msg_download_in_progress=2131231038;
        public static final int msg_email_in_use=2131230970;
        public static final int msg_email_sent=2131230972;
        public static final int msg_empty_album=2131231034;
        public static final int msg_empty_field=2131230900;
        public static final int msg_exit_confirm=2131230901;
        public static final int msg_feedback_sent=2131231072;
        public static final int msg_give_complain_address=2131231151;
        public static final int msg_loading=2131230910;
        public static final int msg_mandatory_field=2131230921;
        public static final int msg_map_need_network_can_on=2131231026;
        public static final int msg_missing_app=2131230920;
        public static final int msg_modify_profile_success=2131230987;
        public static final int msg_need_choose=2131230903;
        public static final int msg_need_complain_place_enable=2131231149;
        public static final int msg_need_complain_place_wait=2131231150;
        public static final int msg_need_login=2131230994;
        public static final int msg_need_online=2131231280;
        public static final int msg_new_icon=2131231080;
        public static final int msg_news_archived=2131231093;
        public static final int msg_news_delete_from_archived=2131231094;
        public static final int msg_nick_name_change_success=2131230978;
        public static final int msg_no_changes=2131230904;
        public static final int msg_no_poi=2131231025;
        public static final int msg_offline_error=2131230905;
        public static final int msg_offline_mode_go_to_wifi=2131230922;
        public static final int msg_offline_no_db=2131230923;
        public static final int msg_old_pass_failure=2131230968;
        public static final int msg_password_change_success=2131230966;
        public static final int msg_poll=2131231103;
        public static final int msg_poll_vote_not_after_time=2131231106;
        public static final int msg_poll_vote_not_in_time=2131231105;
        public static final int msg_poll_vote_sure=2131231104;
        public static final int msg_processing_places=2131230911;
        public static final int msg_rating_faild=2131231269;
        public static final int msg_rating_success=2131231268;
        public static final int msg_registration_success=2131230971;
        public static final int msg_request_password_response=2131230967;
        public static final int msg_save_address=2131231136;
        public static final int msg_search_own_location=2131231152;
        public static final int msg_server_compatibility_error=2131230906;
        public static final int msg_vote_success=2131231109;
        public static final int msg_waiting_for_load=2131230908;
        public static final int msg_waiting_for_operation=2131230907;
        public static final int msg_waiting_location_data=2131230942;
        public static final int msg_waiting_location_data_later=2131230943;
        public static final int msg_warning=2131230902;
        public static final int msg_widget=2131231116;
        public static final int name=2131231040;
        public static final int name_of_mayor=2131231328;
        public static final int need_login_title=2131231157;
        public static final int need_login_to_poll=2131231158;
        public static final int need_nick_name_title=2131231159;
        public static final int need_nick_name_to_poll=2131231160;
        public static final int news_more_detail=2131231518;
        public static final int number_of_ratings=2131231266;
        public static final int ok=2131231276;
        public static final int opening=2131231279;
        public static final int pager_inst_see_on_details=2131231029;
        public static final int phone=2131231042;
        public static final int place_list_bar_typeface=2131230932;
        public static final int poi_opening=2131231047;
        public static final int poi_opening_alert1=2131231048;
        public static final int poi_opening_alert2=2131231049;
        public static final int poll_faild_need_something=2131231115;
        public static final int poll_game_policy_lbl=2131230950;
        public static final int poll_game_rule=2131231114;
        public static final int poll_prize_game_policy_url=2131230778;
        public static final int poll_sms_flag=2131231110;
        public static final int pref_choose_skin_summary=2131231512;
        public static final int pref_choose_skin_title=2131231509;
        public static final int pref_favorite_team_summary=2131231511;
        public static final int pref_set_nick_name_summary=2131231513;
        public static final int pref_set_nick_name_title=2131231510;
        public static final int preferences_addresses=2131231127;
        public static final int preferences_ask_menu_mode_at_start=2131231124;
        public static final int preferences_design_mode=2131231125;
        public static final int preferences_design_mode_summary=2131231271;
        public static final int preferences_design_mode_value=2131231126;
        public static final int preferences_develop=2131231132;
        public static final int preferences_menu_mode=2131231122;
        public static final int preferences_menu_mode_value=2131231123;
        public static final int preferences_news=2131231120;
        public static final int preferences_news_cache_expire_time=2131231121;
        public static final int preferences_reportDetails=2131231119;
        public static final int preferences_reportToDeveloper=2131231118;
        public static final int preferences_version=2131231138;
        public static final int prize_game_policy=2131230949;
        public static final int raiting_title=2131231263;
        public static final int ranking_list=2131231515;
        public static final int ranking_list_hall_of_fame=2131231516;
        public static final int ranking_list_last_week=2131231517;
        public static final int ready=2131231278;
        public static final int remove_from_favourite_place=2131231065;
        public static final int sample=2131231167;
        public static final int sample_address=2131231169;
        public static final int sample_long=2131231168;
        public static final int save_address=2131231163;
        public static final int save_contact_to_contacts=2131231059;
        public static final int save_place_to_contacts=2131231060;
        public static final int save_to_addresses=2131231063;
        public static final int search_tab_menu=2131231363;
        public static final int send_voting=2131231305;
        public static final int showAlbums=2131231052;
        public static final int showPublicTransport=2131231053;
        public static final int show_device_id=2131231134;
        public static final int show_poi_rating=2131230779;
        public static final int sincerely=2131231327;
        public static final int social=2131231281;
        public static final int terms_of_use=2131230948;
        public static final int title_add_card=2131230999;
        public static final int title_address=2131231128;
        public static final int title_address_manifest=2131231284;
        public static final int title_alerts_manifest=2131231282;
        public static final int title_app_version=2131231139;
        public static final int title_bar_typeface=2131230931;
        public static final int title_cards=2131230998;
        public static final int title_change_password=2131231007;
        public static final int title_choose_team=2131231492;
        public static final int title_complain=2131231153;
        public static final int title_complain_types=2131231154;
        public static final int title_complains_manifest=2131231285;
        public static final int title_device=2131231133;
        public static final int title_document=2131231156;
        public static final int title_documents=2131231155;
        public static final int title_edit_card=2131231002;
        public static final int title_edit_profile=2131230996;
        public static final int title_edit_profile_image=2131230997;
        public static final int title_event=2131231062;
        public static final int title_fb_fan_feed=2131231095;
        public static final int title_first=2131231317;
        public static final int title_fourth=2131231320;
        public static final int title_game=2131231321;
        public static final int title_gauge_report=2131231322;
        public static final int title_help=2131231076;
        public static final int title_holiday_alert_dialog=2131231484;
        public static final int title_last_sync_time=2131231140;
        public static final int title_login=2131230990;
        public static final int title_map=2131231006;
        public static final int title_menu_mode_dialog=2131230933;
        public static final int title_message=2131231004;
        public static final int title_messages=2131231308;
        public static final int title_my_news=2131231100;
        public static final int title_news=2131231089;
        public static final int title_news_manifest=2131231283;
        public static final int title_office=2131231039;
        public static final int title_option_dialog=2131231137;
        public static final int title_parking_zones=2131231073;
        public static final int title_pincode=2131231000;
        public static final int title_poll_detail=2131231107;
        public static final int title_poll_details=2131231102;
        public static final int title_profle=2131230992;
        public static final int title_read_message=2131231005;
        public static final int title_refresh=2131231009;
        public static final int title_registration=2131230991;
        public static final int title_save_as_phone_contacts=2131231074;
        public static final int title_search=2131231010;
        public static final int title_second=2131231318;
        public static final int title_send_admin_message=2131231001;
        public static final int title_send_card_info=2131231003;
        public static final int title_share=2131231008;
        public static final int title_terms=2131231077;
        public static final int title_third=2131231319;
        public static final int title_traffic_info=2131231075;
        public static final int title_userfeedback_missing=2131231067;
        public static final int title_userfeedback_problem=2131231066;
        public static final int title_voting=2131231303;
        public static final int title_voting_statistics=2131231304;
        public static final int title_widget=2131231078;
        public static final int title_widget_button=2131231079;
        public static final int tovabb=2131231087;
        public static final int trafficinfo_list_empty=2131231185;
        public static final int txt_cancel=2131230925;
        public static final int txt_categories=2131230918;
        public static final int txt_change_pass_on_fb=2131230965;
        public static final int txt_empty_text=2131230916;
        public static final int txt_feedback_missing_first_text=2131231070;
        public static final int txt_feedback_missing_second_text=2131231071;
        public static final int txt_feedback_problem_first_text=2131231068;
        public static final int txt_feedback_problem_second_text=2131231069;
        public static final int txt_female=2131230988;
        public static final int txt_male=2131230989;
        public static final int txt_more_categories=2131230919;
        public static final int txt_save=2131230924;
        public static final int txt_search_param=2131230917;
        public static final int txt_user_news_msg=2131231097;
        public static final int txt_user_news_msg_title=2131231096;
        public static final int user_news_list_empty=2131231101;
        public static final int user_news_send_to_lbl=2131231098;
        public static final int user_news_to_email=2131231099;
        public static final int vote_intervall=2131231113;
        public static final int voting=2131231302;
        public static final int website=2131231044;
        public static final int welcome_debrecen_text=2131231326;
        public static final int welcome_user=2131231325;
        public static final int widget_preferences=2131231316;
        public static final int you_have_voted_msg=2131231162;
        public static final int you_have_voted_title=2131231161;
   }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0013;
        public static final int AppTheme=0x7f0a0000;
        public static final int ListItemStyle=0x7f0a0019;
        public static final int button_common=0x7f0a0002;
        public static final int button_img=0x7f0a0007;
        public static final int button_left=0x7f0a0003;
        public static final int button_middle=0x7f0a0005;
        public static final int button_right=0x7f0a0004;
        public static final int button_single=0x7f0a0006;
        public static final int buttons_panel=0x7f0a0009;
        public static final int calendar_header=0x7f0a0001;
        public static final int checkbox_label=0x7f0a0010;
        public static final int form_input=0x7f0a0011;
        public static final int form_label=0x7f0a000f;
        public static final int form_layout=0x7f0a000a;
        public static final int form_spinner=0x7f0a0012;
        public static final int listitem_simple=0x7f0a000e;
        public static final int restButton = 0x7f0a0015;
        public static final int restButtonPanel = 0x7f0a0014;
        public static final int restForm = 0x7f0a0016;
        public static final int restFormTitle = 0x7f0a0017;
        public static final int restFormEdit = 0x7f0a0018;
        public static final int screenTitle = 0x7f0a001a;
        public static final int title_app=0x7f0a000c;
        public static final int title_data=0x7f0a000d;
        public static final int title_layout=0x7f0a000b;
        public static final int widget_button_img=0x7f0a0008;
   }
    public static final class styleable {
        /**  Attributes that can be used with a MapFragment or a MapView. 
         <p>These  attributes are a subset of the attributes that are applicable to
         GoogleMapOptions.
         <p>Includes the following attributes:<p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Attribute</th><th>Description</th></tr>
        <tr><td><code>{@link #MapAttrs_cameraBearing com.google.android.maps:cameraBearing}</code></td><td> Sets the camera bearing for the map. Zero bearing orients north to the top of the view.  </td></tr>
        <tr><td><code>{@link #MapAttrs_cameraTargetLat com.google.android.maps:cameraTargetLat}</code></td><td> Sets the camera target's latitude (in degrees). </td></tr>
        <tr><td><code>{@link #MapAttrs_cameraTargetLng com.google.android.maps:cameraTargetLng}</code></td><td> Sets the camera target's longitude (in degrees). </td></tr>
        <tr><td><code>{@link #MapAttrs_cameraTilt com.google.android.maps:cameraTilt}</code></td><td> Sets the camera tilt for the map. Zero tilt faces the camera at the center of the view.  </td></tr>
        <tr><td><code>{@link #MapAttrs_cameraZoom com.google.android.maps:cameraZoom}</code></td><td> Sets the camera zoom for the map. Zoom 0 corresponds to whole map visible in the view (minimal zoom). </td></tr>
        <tr><td><code>{@link #MapAttrs_uiCompass com.google.android.maps:uiCompass}</code></td><td> Sets the preference for whether or not the compass should be enabled or disabled. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiRotateGestures com.google.android.maps:uiRotateGestures}</code></td><td> Sets the preference for whether or not the rotation gesture should be enabled or disabled. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiScrollGestures com.google.android.maps:uiScrollGestures}</code></td><td> Sets the preference for whether or not the scroll gesture should be enabled or disabled. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiTiltGestures com.google.android.maps:uiTiltGestures}</code></td><td> Sets the preference for whether or not the tilt gesture should be enabled or disabled. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiZoomControls com.google.android.maps:uiZoomControls}</code></td><td> Sets the preference for whether or not the zoom controls should be enabled or disabled. </td></tr>
        <tr><td><code>{@link #MapAttrs_uiZoomGestures com.google.android.maps:uiZoomGestures}</code></td><td> Sets the preference for whether or not the zoom gesture should be enabled or disabled. </td></tr>
        <tr><td><code>{@link #MapAttrs_useViewLifecycle com.google.android.maps:useViewLifecycle}</code></td><td> Sets the preference for whether the lifecycle of this fragment, with respect to Fragment callbacks (e.g.  </td></tr>
        <tr><td><code>{@link #MapAttrs_zOrderOnTop com.google.android.maps:zOrderOnTop}</code></td><td> Sets the preference for whether this map fragment should be placed on top of its window
         </td></tr>
        </table>
        @see #MapAttrs_cameraBearing
        @see #MapAttrs_cameraTargetLat
        @see #MapAttrs_cameraTargetLng
        @see #MapAttrs_cameraTilt
        @see #MapAttrs_cameraZoom
        @see #MapAttrs_mapType
        @see #MapAttrs_uiCompass
        @see #MapAttrs_uiRotateGestures
        @see #MapAttrs_uiScrollGestures
        @see #MapAttrs_uiTiltGestures
        @see #MapAttrs_uiZoomControls
        @see #MapAttrs_uiZoomGestures
        @see #MapAttrs_useViewLifecycle
        @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>May be a floating point value, such as "<code>1.2</code>". 
         <p>Must be a floating point value, such as "<code>1.2</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:cameraBearing
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>May be a floating point value, such as "<code>1.2</code>". 
         <p>Must be a floating point value, such as "<code>1.2</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:cameraTargetLat
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>May be a floating point value, such as "<code>1.2</code>". 
         <p>Must be a floating point value, such as "<code>1.2</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:cameraTargetLng
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>May be a floating point value, such as "<code>1.2</code>". 
         <p>Must be a floating point value, such as "<code>1.2</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:cameraTilt
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>May be a floating point value, such as "<code>1.2</code>". 
         <p>Must be a floating point value, such as "<code>1.2</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:cameraZoom
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
         <p>Must be one of the following constant values.</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
        <tr><td><code>none</code></td><td>0</td><td></td></tr>
        <tr><td><code>normal</code></td><td>1</td><td></td></tr>
        <tr><td><code>satellite</code></td><td>2</td><td></td></tr>
        <tr><td><code>terrain</code></td><td>3</td><td></td></tr>
        <tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
        </table>
         @attr name com.google.android.maps:mapType
         */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>". 
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:uiCompass
         */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>". 
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:uiRotateGestures
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>". 
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:uiScrollGestures
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>". 
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:uiTiltGestures
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>". 
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:uiZoomControls
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>". 
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:uiZoomGestures
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>". 
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:useViewLifecycle
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>". 
         <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         <p>This may also be a reference to a resource (in the form
         "<code>@[package:]type:name</code>") or
         theme attribute (in the form
         "<code>?[package:]type:name</code>")
         containing a value of this type.
         @attr name com.google.android.maps:zOrderOnTop
         */
        public static final int MapAttrs_zOrderOnTop = 13;
   }
    public static final class xml {
        public static final int first_preferences=0x7f050000;
        public static final int fourth_preferences=0x7f050001;
        public static final int preferences_design_mode=0x7f050002;
        public static final int preferences_favorite_team=0x7f050003;
        public static final int preferences_menu_mode=0x7f050004;
        public static final int preferences_news=0x7f050005;
        public static final int preferences_other=0x7f050006;
        public static final int preferences_user_address=0x7f050007;
        public static final int second_preferences=0x7f050008;
        public static final int third_preferences=0x7f050009;
        public static final int widget_info=0x7f05000a;
   }
}
