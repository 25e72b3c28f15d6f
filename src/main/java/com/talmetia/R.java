package com.talmetia;

public final class R {
	public static final class attr {
		/**  The ad size. 
*/
		public static final int adSize=0x7f010000;
		/**  The ad sizes to use when initializing the child ad views, separated by <code>|</code> characters. 
*/
		public static final int adSizes=0x7f010001;
		/**  The ad unit id. 
*/
		public static final int adUnitId=0x7f010002;
		/**  The size of the buttons to be rendered within the SignInButton view. 
*/
		public static final int buttonSize=0x7f010003;
		/**  The color scheme to use for the SignInButton. 
*/
		public static final int colorScheme=0x7f010004;
		/**  The requested scopes 
*/
		public static final int scopeUris=0x7f010005;
		/**  true to resize and crop the image to a circle 
*/
		public static final int circleCrop=0x7f010008;
		/**  The desired image aspect ratio, represented as width / height 
*/
		public static final int imageAspectRatio=0x7f010007;
		/**  true to adjust this view's bounds to preserve the original image's aspect ratio 
*/
		public static final int imageAspectRatioAdjust=0x7f010006;
		/**  The map type 
*/
		public static final int mapType=0x7f010009;
		/**  The camera bearing 
*/
		public static final int cameraBearing=0x7f01000a;
		/**  The latitude of the camera target 
*/
		public static final int cameraTargetLat=0x7f01000b;
		/**  The longitude of the camera target 
*/
		public static final int cameraTargetLng=0x7f01000c;
		/**  The camera tilt 
*/
		public static final int cameraTilt=0x7f01000d;
		/**  The camera zoom 
*/
		public static final int cameraZoom=0x7f01000e;
		/**  Whether the map uses a lite mode configuration 
*/
		public static final int liteMode=0x7f01000f;
		/**  Whether the ui compass is enabled 
*/
		public static final int uiCompass=0x7f010010;
		/**  Whether the ui rotate gestures are enabled 
*/
		public static final int uiRotateGestures=0x7f010011;
		/**  Whether the ui scroll gestures are enabled 
*/
		public static final int uiScrollGestures=0x7f010012;
		/**  Whether the ui tilt gestures are enabled 
*/
		public static final int uiTiltGestures=0x7f010013;
		/**  Whether the ui zoom controls are enabled 
*/
		public static final int uiZoomControls=0x7f010014;
		/**  Whether the ui zoom gestures are enabled 
*/
		public static final int uiZoomGestures=0x7f010015;
		/**  Whether the view lifecycle is used 
*/
		public static final int useViewLifecycle=0x7f010016;
		/**  Whether the map renders on top of other surfaces 
*/
		public static final int zOrderOnTop=0x7f010017;
		/**  Whether the map toolbar is enabled 
*/
		public static final int uiMapToolbar=0x7f010018;
		/**  Whether the ambient mode is enabled 
*/
		public static final int ambientEnabled=0x7f010019;
		/**  The app theme resource ID. 
*/
		public static final int appTheme=0x7f01001a;
		/**  The environment resource ID. 
*/
		public static final int environment=0x7f01001b;
		/**  The style resource ID. 
*/
		public static final int fragmentStyle=0x7f01001c;
		/**  The mode resource ID. 
*/
		public static final int fragmentMode=0x7f01001d;
		/**  The height of a Buy button. 
*/
		public static final int buyButtonHeight=0x7f01001e;
		/**  The width of a Buy button. 
*/
		public static final int buyButtonWidth=0x7f01001f;
		/**  The text of a Buy button. 
*/
		public static final int buyButtonText=0x7f010020;
		/**  The appearance of a Buy button. 
*/
		public static final int buyButtonAppearance=0x7f010021;
		/**  The text appearance of the WalletFragment details. 
*/
		public static final int maskedWalletDetailsTextAppearance=0x7f010022;
		/**  The text appearance of the WalletFragment header. 
*/
		public static final int maskedWalletDetailsHeaderTextAppearance=0x7f010023;
		/**  The background of the WalletFragment details. 
*/
		public static final int maskedWalletDetailsBackground=0x7f010024;
		/**  The text appearance of a button in the WalletFragment details. 
*/
		public static final int maskedWalletDetailsButtonTextAppearance=0x7f010025;
		/**  The background of a button in the WalletFragment details. 
*/
		public static final int maskedWalletDetailsButtonBackground=0x7f010026;
		/**  The color of a text logo in the WalletFragment details. 
*/
		public static final int maskedWalletDetailsLogoTextColor=0x7f010027;
		/**  The image type of a logo in the WalletFragment details. 
*/
		public static final int maskedWalletDetailsLogoImageType=0x7f010028;
		/**  The window transition style of the CustomWalletTheme. 
*/
		public static final int windowTransitionStyle=0x7f010029;
		/**  The  refresh timer . 
*/
		public static final int refresh_time=0x7f01002a;
		/**  The  test mode . 
*/
		public static final int test_mode=0x7f01002b;
		/**  The banner type  . 
*/
		public static final int banner_type=0x7f01002c;
		/**  The layout animation . 
*/
		public static final int animation=0x7f01002d;
		/**  The  placement type . 
*/
		public static final int placementType=0x7f01002e;
		/**  Media Relevancy . 
*/
		public static final int canShowMR=0x7f01002f;
	}
	public static final class array {
		public static final int languageAlias=0x7f0e0001;
		public static final int languageData=0x7f0e0000;
	}
	public static final class color {
		public static final int common_action_bar_splitter=0x7f0c0008;
		public static final int common_google_signin_btn_text_dark=0x7f0c0024;
		public static final int common_google_signin_btn_text_dark_default=0x7f0c0009;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f0c000b;
		public static final int common_google_signin_btn_text_dark_focused=0x7f0c000c;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f0c000a;
		public static final int common_google_signin_btn_text_light=0x7f0c0025;
		public static final int common_google_signin_btn_text_light_default=0x7f0c000d;
		public static final int common_google_signin_btn_text_light_disabled=0x7f0c000f;
		public static final int common_google_signin_btn_text_light_focused=0x7f0c0010;
		public static final int common_google_signin_btn_text_light_pressed=0x7f0c000e;
		public static final int common_plus_signin_btn_text_dark=0x7f0c0026;
		public static final int common_plus_signin_btn_text_dark_default=0x7f0c0000;
		public static final int common_plus_signin_btn_text_dark_disabled=0x7f0c0002;
		public static final int common_plus_signin_btn_text_dark_focused=0x7f0c0003;
		public static final int common_plus_signin_btn_text_dark_pressed=0x7f0c0001;
		public static final int common_plus_signin_btn_text_light=0x7f0c0027;
		public static final int common_plus_signin_btn_text_light_default=0x7f0c0004;
		public static final int common_plus_signin_btn_text_light_disabled=0x7f0c0006;
		public static final int common_plus_signin_btn_text_light_focused=0x7f0c0007;
		public static final int common_plus_signin_btn_text_light_pressed=0x7f0c0005;
		public static final int place_autocomplete_prediction_primary_text=0x7f0c0013;
		public static final int place_autocomplete_prediction_primary_text_highlight=0x7f0c0014;
		public static final int place_autocomplete_prediction_secondary_text=0x7f0c0015;
		public static final int place_autocomplete_search_hint=0x7f0c0012;
		public static final int place_autocomplete_search_text=0x7f0c0011;
		public static final int place_autocomplete_separator=0x7f0c0016;
		public static final int wallet_bright_foreground_disabled_holo_light=0x7f0c001c;
		public static final int wallet_bright_foreground_holo_dark=0x7f0c0017;
		public static final int wallet_bright_foreground_holo_light=0x7f0c001d;
		public static final int wallet_dim_foreground_disabled_holo_dark=0x7f0c0019;
		public static final int wallet_dim_foreground_holo_dark=0x7f0c0018;
		public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f0c001b;
		public static final int wallet_dim_foreground_inverse_holo_dark=0x7f0c001a;
		public static final int wallet_highlighted_text_holo_dark=0x7f0c0021;
		public static final int wallet_highlighted_text_holo_light=0x7f0c0020;
		public static final int wallet_hint_foreground_holo_dark=0x7f0c001f;
		public static final int wallet_hint_foreground_holo_light=0x7f0c001e;
		public static final int wallet_holo_blue_light=0x7f0c0022;
		public static final int wallet_link_text_light=0x7f0c0023;
		public static final int wallet_primary_text_holo_light=0x7f0c0028;
		public static final int wallet_secondary_text_holo_dark=0x7f0c0029;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f040000;
		public static final int activity_vertical_margin=0x7f040001;
		public static final int place_autocomplete_button_padding=0x7f040002;
		public static final int place_autocomplete_powered_by_google_height=0x7f04000a;
		public static final int place_autocomplete_powered_by_google_start=0x7f04000b;
		public static final int place_autocomplete_prediction_height=0x7f040005;
		public static final int place_autocomplete_prediction_horizontal_margin=0x7f040006;
		public static final int place_autocomplete_prediction_primary_text=0x7f040007;
		public static final int place_autocomplete_prediction_secondary_text=0x7f040008;
		public static final int place_autocomplete_progress_horizontal_margin=0x7f040004;
		public static final int place_autocomplete_progress_size=0x7f040003;
		public static final int place_autocomplete_separator_start=0x7f040009;
	}
	public static final class drawable {
		public static final int arrow=0x7f020001;
		public static final int block=0x7f020002;
		public static final int cast_ic_notification_0=0x7f020003;
		public static final int cast_ic_notification_1=0x7f020004;
		public static final int cast_ic_notification_2=0x7f020005;
		public static final int cast_ic_notification_connecting=0x7f020006;
		public static final int cast_ic_notification_on=0x7f020007;
		public static final int close=0x7f020008;
		public static final int common_full_open_on_phone=0x7f020009;
		public static final int common_google_signin_btn_icon_dark=0x7f02000a;
		public static final int common_google_signin_btn_icon_dark_disabled=0x7f02000b;
		public static final int common_google_signin_btn_icon_dark_focused=0x7f02000c;
		public static final int common_google_signin_btn_icon_dark_normal=0x7f02000d;
		public static final int common_google_signin_btn_icon_dark_pressed=0x7f02000e;
		public static final int common_google_signin_btn_icon_light=0x7f02000f;
		public static final int common_google_signin_btn_icon_light_disabled=0x7f020010;
		public static final int common_google_signin_btn_icon_light_focused=0x7f020011;
		public static final int common_google_signin_btn_icon_light_normal=0x7f020012;
		public static final int common_google_signin_btn_icon_light_pressed=0x7f020013;
		public static final int common_google_signin_btn_text_dark=0x7f020014;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f020015;
		public static final int common_google_signin_btn_text_dark_focused=0x7f020016;
		public static final int common_google_signin_btn_text_dark_normal=0x7f020017;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f020018;
		public static final int common_google_signin_btn_text_light=0x7f020019;
		public static final int common_google_signin_btn_text_light_disabled=0x7f02001a;
		public static final int common_google_signin_btn_text_light_focused=0x7f02001b;
		public static final int common_google_signin_btn_text_light_normal=0x7f02001c;
		public static final int common_google_signin_btn_text_light_pressed=0x7f02001d;
		public static final int common_ic_googleplayservices=0x7f02001e;
		public static final int common_plus_signin_btn_icon_dark=0x7f02001f;
		public static final int common_plus_signin_btn_icon_dark_disabled=0x7f020020;
		public static final int common_plus_signin_btn_icon_dark_focused=0x7f020021;
		public static final int common_plus_signin_btn_icon_dark_normal=0x7f020022;
		public static final int common_plus_signin_btn_icon_dark_pressed=0x7f020023;
		public static final int common_plus_signin_btn_icon_light=0x7f020024;
		public static final int common_plus_signin_btn_icon_light_disabled=0x7f020025;
		public static final int common_plus_signin_btn_icon_light_focused=0x7f020026;
		public static final int common_plus_signin_btn_icon_light_normal=0x7f020027;
		public static final int common_plus_signin_btn_icon_light_pressed=0x7f020028;
		public static final int common_plus_signin_btn_text_dark=0x7f020029;
		public static final int common_plus_signin_btn_text_dark_disabled=0x7f02002a;
		public static final int common_plus_signin_btn_text_dark_focused=0x7f02002b;
		public static final int common_plus_signin_btn_text_dark_normal=0x7f02002c;
		public static final int common_plus_signin_btn_text_dark_pressed=0x7f02002d;
		public static final int common_plus_signin_btn_text_light=0x7f02002e;
		public static final int common_plus_signin_btn_text_light_disabled=0x7f02002f;
		public static final int common_plus_signin_btn_text_light_focused=0x7f020030;
		public static final int common_plus_signin_btn_text_light_normal=0x7f020031;
		public static final int common_plus_signin_btn_text_light_pressed=0x7f020032;
		public static final int coracao=0x7f020033;
		public static final int download=0x7f020034;
		public static final int gift=0x7f020035;
		public static final int home=0x7f020036;
		public static final int ic_launcher=0x7f020000;
		public static final int ic_plusone_medium_off_client=0x7f020037;
		public static final int ic_plusone_small_off_client=0x7f020038;
		public static final int ic_plusone_standard_off_client=0x7f020039;
		public static final int ic_plusone_tall_off_client=0x7f02003a;
		public static final int logo=0x7f02003b;
		public static final int menu=0x7f02003c;
		public static final int noads=0x7f02003d;
		public static final int nothanks=0x7f02003e;
		public static final int places_ic_clear=0x7f02003f;
		public static final int places_ic_search=0x7f020040;
		public static final int powered_by_google_dark=0x7f020041;
		public static final int powered_by_google_light=0x7f020042;
		public static final int promokids=0x7f020043;
		public static final int rewardvideos=0x7f020044;
		public static final int search=0x7f020045;
		public static final int settings=0x7f020046;
		public static final int space=0x7f020047;
		public static final int splash=0x7f020048;
		public static final int stopads4=0x7f020049;
		public static final int trash=0x7f02004a;
		public static final int tutorial=0x7f02004b;
		public static final int upnext=0x7f02004c;
		public static final int validate=0x7f02004d;
	}
	public static final class id {
		public static final int RelativeLayout1=0x7f08005d;
		public static final int action_home=0x7f080070;
		public static final int adjust_height=0x7f080024;
		public static final int adjust_width=0x7f080025;
		public static final int android_pay=0x7f080045;
		public static final int android_pay_dark=0x7f08003c;
		public static final int android_pay_light=0x7f08003d;
		public static final int android_pay_light_with_border=0x7f08003e;
		public static final int auto=0x7f080021;
		public static final int bigred=0x7f08001a;
		public static final int block=0x7f08004b;
		public static final int book_now=0x7f080035;
		public static final int buyButton=0x7f080031;
		public static final int buy_now=0x7f080036;
		public static final int buy_with=0x7f080037;
		public static final int buy_with_google=0x7f080038;
		public static final int cancelsearch=0x7f080060;
		public static final int cartoon=0x7f080010;
		public static final int cast_notification_id=0x7f08000d;
		public static final int classic=0x7f08003f;
		public static final int closeBtn=0x7f08001d;
		public static final int container=0x7f080047;
		public static final int customFrame=0x7f08000e;
		public static final int customViewContainer=0x7f080048;
		public static final int dark=0x7f080022;
		public static final int dialogProgressBar=0x7f08005c;
		public static final int discovery=0x7f080011;
		public static final int djc=0x7f080013;
		public static final int donate_with=0x7f080039;
		public static final int donate_with_google=0x7f08003a;
		public static final int favorite=0x7f08004a;
		public static final int favorites=0x7f08001c;
		public static final int gift=0x7f080053;
		public static final int google_wallet_classic=0x7f080040;
		public static final int google_wallet_grayscale=0x7f080041;
		public static final int google_wallet_monochrome=0x7f080042;
		public static final int grayscale=0x7f080043;
		public static final int header=0x7f08004d;
		public static final int history=0x7f080071;
		public static final int holo_dark=0x7f08002b;
		public static final int holo_light=0x7f08002c;
		public static final int hybrid=0x7f080027;
		public static final int icon_only=0x7f08001e;
		public static final int imageView=0x7f080059;
		public static final int imageView1=0x7f080054;
		public static final int inputsearch=0x7f08005f;
		public static final int itmAbout=0x7f08000c;
		public static final int itmAccount=0x7f080004;
		public static final int itmBio=0x7f080003;
		public static final int itmCloseyou=0x7f080009;
		public static final int itmDownload=0x7f080051;
		public static final int itmErasedata=0x7f08000a;
		public static final int itmEvents=0x7f080008;
		public static final int itmFriends=0x7f080006;
		public static final int itmInicio=0x7f080002;
		public static final int itmMessages=0x7f080007;
		public static final int itmNotif=0x7f080005;
		public static final int itmQuitads=0x7f08000b;
		public static final int kidscraft=0x7f080014;
		public static final int light=0x7f080023;
		public static final int lineraMain=0x7f080065;
		public static final int list=0x7f080064;
		public static final int logo=0x7f08004e;
		public static final int lullaby=0x7f08000f;
		public static final int logo_only=0x7f08003b;
		public static final int main=0x7f080063;
		public static final int match_parent=0x7f080033;
		public static final int menuBtn=0x7f080050;
		public static final int mobFoxView=0x7f080001;
		public static final int monochrome=0x7f080044;
		public static final int morevideos=0x7f08001b;
		public static final int mothergoose=0x7f080015;
		public static final int mupets=0x7f080018;
		public static final int noads=0x7f080052;
		public static final int none=0x7f080026;
		public static final int normal=0x7f080028;
		public static final int nothanks=0x7f080055;
		public static final int notify=0x7f080057;
		public static final int place_autocomplete_clear_button=0x7f080068;
		public static final int place_autocomplete_powered_by_google=0x7f08006a;
		public static final int place_autocomplete_prediction_primary_text=0x7f08006c;
		public static final int place_autocomplete_prediction_secondary_text=0x7f08006d;
		public static final int place_autocomplete_progress=0x7f08006b;
		public static final int place_autocomplete_search_button=0x7f080066;
		public static final int place_autocomplete_search_input=0x7f080067;
		public static final int place_autocomplete_separator=0x7f080069;
		public static final int production=0x7f08002d;
		public static final int promoImage=0x7f08006f;
		public static final int sandbox=0x7f08002e;
		public static final int satellite=0x7f080029;
		public static final int searchBtn=0x7f08004f;
		public static final int searchbutton=0x7f080062;
		public static final int selectionDetails=0x7f080032;
		public static final int slide=0x7f080046;
		public static final int spinnersearch=0x7f08005e;
		public static final int splashContainer=0x7f08006e;
		public static final int standard=0x7f08001f;
		public static final int strict_sandbox=0x7f08002f;
		public static final int supersimple=0x7f080012;
		public static final int terrain=0x7f08002a;
		public static final int test=0x7f080030;
		public static final int textView=0x7f080058;
		public static final int textView1=0x7f08005b;
		public static final int title=0x7f08005a;
		public static final int upnext=0x7f08004c;
		public static final int validateBtn=0x7f080049;
		public static final int view=0x7f080061;
		public static final int watchbutton=0x7f080056;
		public static final int webkit=0x7f080000;
		public static final int wide=0x7f080020;
		public static final int wordworld=0x7f080019;
		public static final int wrap_content=0x7f080034;
		public static final int yogaba=0x7f080016;
		public static final int zoo=0x7f080017;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f0d0000;
	}
	public static final class layout {
		public static final int acitivity_fullscreen=0x7f030001;
		public static final int activity_download=0x7f030002;
		public static final int activity_main=0x7f030000;
		public static final int activity_main_blue=0x7f030003;
		public static final int activity_main_web=0x7f030004;
		public static final int activity_noads=0x7f030005;
		public static final int activity_reward=0x7f030006;
		public static final int activity_search=0x7f030007;
		public static final int activity_search_landscape=0x7f030008;
		public static final int activity_splash=0x7f030009;
		public static final int activity_tutorial=0x7f03000a;
		public static final int activity_upnext=0x7f03000b;
		public static final int bun_notify=0x7f03000c;
		public static final int dialog_progress=0x7f03000d;
		public static final int dialog_search=0x7f03000e;
		public static final int favorites=0x7f03000f;
		public static final int list=0x7f030010;
		public static final int place_autocomplete_fragment=0x7f030011;
		public static final int place_autocomplete_item_powered_by_google=0x7f030012;
		public static final int place_autocomplete_item_prediction=0x7f030013;
		public static final int place_autocomplete_progress=0x7f030014;
		public static final int promo_splash=0x7f030015;
		public static final int spinner_item=0x7f030016;
	}
	public static final class menu {
		public static final int action=0x7f070001;
		public static final int main=0x7f070000;
	}
	public static final class mipmap {
		public static final int ic_launcher=0x7f090000;
	}
	public static final class raw {
		public static final int gtm_analytics=0x7f0b0000;
	}
	public static final class string {
		public static final int about=0x7f05000d;
		public static final int accept=0x7f050014;
		public static final int account=0x7f050005;
		public static final int action_settings=0x7f050001;
		public static final int addedwatch=0x7f05006f;
		public static final int admobBanner=0x7f050065;
		public static final int admobBannerTest=0x7f050067;
		public static final int admobInterticial=0x7f050066;
		public static final int admobInterticialTest=0x7f050068;
		public static final int app_name=0x7f050000;
		public static final int applanguages=0x7f050064;
		public static final int auth_google_play_services_client_facebook_display_name=0x7f050019;
		public static final int auth_google_play_services_client_google_display_name=0x7f050018;
		public static final int bio=0x7f050004;
		public static final int btnExit=0x7f050011;
		public static final int btnno=0x7f050053;
		public static final int btnnotahnks=0x7f050058;
		public static final int btnnotahnksfull=0x7f050057;
		public static final int btnok=0x7f050055;
		public static final int btnyes=0x7f050052;
		public static final int btnyesagree=0x7f050056;
		public static final int cancel=0x7f050054;
		public static final int cast_notification_connected_message=0x7f050037;
		public static final int cast_notification_connecting_message=0x7f050036;
		public static final int cast_notification_disconnect=0x7f050038;
		public static final int changelanguage=0x7f050063;
		public static final int channels=0x7f05006c;
		public static final int closeyou=0x7f05000a;
		public static final int common_google_play_services_api_unavailable_text=0x7f05002f;
		public static final int common_google_play_services_enable_button=0x7f050021;
		public static final int common_google_play_services_enable_text=0x7f050020;
		public static final int common_google_play_services_enable_title=0x7f05001f;
		public static final int common_google_play_services_install_button=0x7f05001e;
		public static final int common_google_play_services_install_text_phone=0x7f05001c;
		public static final int common_google_play_services_install_text_tablet=0x7f05001d;
		public static final int common_google_play_services_install_title=0x7f05001b;
		public static final int common_google_play_services_invalid_account_text=0x7f05002a;
		public static final int common_google_play_services_invalid_account_title=0x7f050029;
		public static final int common_google_play_services_network_error_text=0x7f050028;
		public static final int common_google_play_services_network_error_title=0x7f050027;
		public static final int common_google_play_services_notification_ticker=0x7f05001a;
		public static final int common_google_play_services_restricted_profile_text=0x7f050033;
		public static final int common_google_play_services_restricted_profile_title=0x7f050032;
		public static final int common_google_play_services_sign_in_failed_text=0x7f050031;
		public static final int common_google_play_services_sign_in_failed_title=0x7f050030;
		public static final int common_google_play_services_unknown_issue=0x7f050039;
		public static final int common_google_play_services_unsupported_text=0x7f05002c;
		public static final int common_google_play_services_unsupported_title=0x7f05002b;
		public static final int common_google_play_services_update_button=0x7f05002d;
		public static final int common_google_play_services_update_text=0x7f050023;
		public static final int common_google_play_services_update_title=0x7f050022;
		public static final int common_google_play_services_updating_text=0x7f050026;
		public static final int common_google_play_services_updating_title=0x7f050025;
		public static final int common_google_play_services_wear_update_text=0x7f050024;
		public static final int common_open_on_phone=0x7f05002e;
		public static final int common_signin_button_text=0x7f050034;
		public static final int common_signin_button_text_long=0x7f050035;
		public static final int create_calendar_message=0x7f050017;
		public static final int create_calendar_title=0x7f050016;
		public static final int decline=0x7f050015;
		public static final int erasedata=0x7f05000b;
		public static final int events=0x7f050009;
		public static final int favoritealready=0x7f05004c;
		public static final int favoriteempty=0x7f050049;
		public static final int favorites=0x7f05003d;
		public static final int favoritesaved=0x7f05004b;
		public static final int filechooser=0x7f05000f;
		public static final int fitermature=0x7f050061;
		public static final int friends=0x7f050007;
		public static final int hello_world=0x7f050002;
		public static final int history=0x7f05006b;
		public static final int historyempty=0x7f05006e;
		public static final int home=0x7f050003;
		public static final int languagesettings=0x7f050062;
		public static final int loading=0x7f05000e;
		public static final int matruefilter=0x7f05005e;
		public static final int maturecontentpref=0x7f050060;
		public static final int maturedesc=0x7f05005f;
		public static final int message=0x7f050010;
		public static final int messages=0x7f050008;
		public static final int noresult=0x7f050070;
		public static final int nothanks=0x7f050048;
		public static final int notif=0x7f050006;
		public static final int place_autocomplete_clear_button=0x7f05003b;
		public static final int place_autocomplete_search_hint=0x7f05003a;
		public static final int pocoyochannel=0x7f050042;
		public static final int policyagree=0x7f05005b;
		public static final int policydisagree=0x7f05005c;
		public static final int policytext=0x7f05005a;
		public static final int policytitle=0x7f050059;
		public static final int preferences=0x7f05003e;
		public static final int ratelater=0x7f050047;
		public static final int ratertext=0x7f050043;
		public static final int ratertextfirst=0x7f050044;
		public static final int ratertitle=0x7f050046;
		public static final int ratertitlefirst=0x7f050045;
		public static final int quitads=0x7f05000c;
		public static final int removealready=0x7f05004f;
		public static final int removedchannel=0x7f05006a;
		public static final int removedvideo=0x7f05004e;
		public static final int removefavorite=0x7f050051;
		public static final int removethechannel=0x7f050069;
		public static final int removethevideo=0x7f05004d;
		public static final int removetoselect=0x7f050050;
		public static final int retrictmode=0x7f05005d;
		public static final int rewardchannels=0x7f05006d;
		public static final int search=0x7f05003f;
		public static final int searchvideos=0x7f050040;
		public static final int searchvideosin=0x7f050041;
		public static final int selectfavorite=0x7f05004a;
		public static final int store_picture_message=0x7f050013;
		public static final int store_picture_title=0x7f050012;
		public static final int wallet_buy_button_place_holder=0x7f05003c;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f060000;
		public static final int AppTheme=0x7f060001;
		/**  Custom Theme for IAP Activity. 
*/
		public static final int Theme_IAPTheme=0x7f060002;
		/**  Theme for the AppInviteActivity and related activities. 
*/
		public static final int Theme_AppInvite_Preview=0x7f060004;
		public static final int Theme_AppInvite_Preview_Base=0x7f060003;
		public static final int WalletFragmentDefaultButtonTextAppearance=0x7f060007;
		public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f060006;
		public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f060005;
		public static final int WalletFragmentDefaultStyle=0x7f060008;
	}
	public static final class styleable {
		/**  Attributes of the ad view. 
 */
		public static final int[] AdView={0x7f01002a,0x7f01002b,0x7f01002c,0x7f01002d,0x7f01002e,0x7f01002f};
		public static final int AdView_animation=3;
		public static final int AdView_banner_type=2;
		public static final int AdView_canShowMR=5;
		public static final int AdView_placementType=4;
		public static final int AdView_refresh_time=0;
		public static final int AdView_test_mode=1;
		/**  Attributes of the ads: {@code adSize}, {@code adSizes} and {@code adUnitId}. 
*/
		public static final int[] AdsAttrs={0x7f010000,0x7f010001,0x7f010002};
		/**  The  ad size. 
*/
		public static final int AdsAttrs_adSize=0;
		/**  The  ad sizes to use when initializing the child ad views. 
*/
		public static final int AdsAttrs_adSizes=1;
		/**  The  ad unit id. 
*/
		public static final int AdsAttrs_adUnitId=2;
		/**  The attributes of the CustomWalletTheme. 
*/
		public static final int[] CustomWalletTheme={0x7f010029};
		/**  The  window transition style of the CustomWalletTheme. 
*/
		public static final int CustomWalletTheme_windowTransitionStyle=0;
		/**  The attributes of the LoadingImageView. 
*/
		public static final int[] LoadingImageView={0x7f010006,0x7f010007,0x7f010008};
		/**  The  aspect ratio adjust of the LoadingImageView. 
*/
		public static final int LoadingImageView_imageAspectRatioAdjust=0;
		/**  The  image aspect ratio of the LoadingImageView. 
*/
		public static final int LoadingImageView_imageAspectRatio=1;
		/**  The  circle crop of the LoadingImageView. 
*/
		public static final int LoadingImageView_circleCrop=2;
		/**  The set of supported map attributes. 
*/
		public static final int[] MapAttrs={0x7f010009,0x7f01000a,0x7f01000b,0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f,0x7f010010,0x7f010011,0x7f010012,0x7f010013,0x7f010014,0x7f010015,0x7f010016,0x7f010017,0x7f010018,0x7f010019};
		/**  The map type to be displayed. 
 */
		public static final int MapAttrs_mapType=0;
		/**  The camera bearing for the map. 
 */
		public static final int MapAttrs_cameraBearing=1;
		/**  The latitude of the target location for the camera. 
 */
		public static final int MapAttrs_cameraTargetLat=2;
		/**  The longitude of the target location for the camera. 
 */
		public static final int MapAttrs_cameraTargetLng=3;
		/**  The tilt of the camera. 
 */
		public static final int MapAttrs_cameraTilt=4;
		/**  The camera zoom level. 
 */
		public static final int MapAttrs_cameraZoom=5;
		/**  Whether the map uses a lite mode configuration. 
 */
		public static final int MapAttrs_liteMode=6;
		/**  Enables or disables the compass. 
 */
		public static final int MapAttrs_uiCompass=7;
		/**  Enables or disables the rotate gesture. 
 */
		public static final int MapAttrs_uiRotateGestures=8;
		/**  Enables or disables the scroll gesture. 
 */
		public static final int MapAttrs_uiScrollGestures=9;
		/**  Enables or disables the tilt gesture. 
 */
		public static final int MapAttrs_uiTiltGestures=10;
		/**  Enables or disables the zoom controls. 
 */
		public static final int MapAttrs_uiZoomControls=11;
		/**  Enables or disables the zoom gestures. 
 */
		public static final int MapAttrs_uiZoomGestures=12;
		/**  Whether the view lifecycle is used. 
 */
		public static final int MapAttrs_useViewLifecycle=13;
		/**  Whether the map renders on top of other surfaces. 
 */
		public static final int MapAttrs_zOrderOnTop=14;
		/**  Whether the map toolbar is enabled. 
 */
		public static final int MapAttrs_uiMapToolbar=15;
		/**  Whether the ambient mode is enabled. 
 */
		public static final int MapAttrs_ambientEnabled=16;
		/**  The attributes of the SignInButton. 
 */
		public static final int[] SignInButton={0x7f010003,0x7f010004,0x7f010005};
		public static final int SignInButton_buttonSize=0;
		public static final int SignInButton_colorScheme=1;
		public static final int SignInButton_scopeUris=2;
		/**  The attributes of the WalletFragment:
     <ul>
         <li>{@code appTheme}</li>
         <li>{@code environment}</li>
         <li>{@code fragmentStyle}</li>
         <li>{@code fragmentMode}</li>
     </ul>
 */
		public static final int[] WalletFragmentOptions={0x7f01001a,0x7f01001b,0x7f01001c,0x7f01001d};
		/**  The  theme of the WalletFragment. 
 */
		public static final int WalletFragmentOptions_appTheme=0;
		/**  The  environment of the WalletFragment. 
 */
		public static final int WalletFragmentOptions_environment=1;
		/**  The  style of the WalletFragment. 
 */
		public static final int WalletFragmentOptions_fragmentStyle=2;
		/**  The  mode of the WalletFragment. 
 */
		public static final int WalletFragmentOptions_fragmentMode=3;
		public static final int[] WalletFragmentStyle={0x7f01001e,0x7f01001f,0x7f010020,0x7f010021,0x7f010022,0x7f010023,0x7f010024,0x7f010025,0x7f010026,0x7f010027,0x7f010028};
		/**  The  height of the Buy button. 
 */
		public static final int WalletFragmentStyle_buyButtonHeight=0;
		/**  The  width of the Buy button. 
 */
		public static final int WalletFragmentStyle_buyButtonWidth=1;
		/**  The  text of the Buy button. 
 */
		public static final int WalletFragmentStyle_buyButtonText=2;
		/**  The  appearance of the Buy button. 
 */
		public static final int WalletFragmentStyle_buyButtonAppearance=3;
		/**  The  text appearance of the WalletFragment details. 
 */
		public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
		/**  The  text appearance of the WalletFragment header. 
 */
		public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
		/**  The  background of the WalletFragment details. 
 */
		public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
		/**  The  text appearance of a button in the WalletFragment details. 
 */
		public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
		/**  The  background of a button in the WalletFragment details. 
 */
		public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
		/**  The  color of a text logo in the WalletFragment details. 
 */
		public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
		/**  The  image type of a logo in the WalletFragment details. 
 */
		public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
	}
	public static final class xml {
		public static final int fragment_preference=0x7f0a0000;
		public static final int headers_preference=0x7f0a0001;
		public static final int language_preference=0x7f0a0002;
	}
}
