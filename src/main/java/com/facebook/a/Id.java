/*
 * Holds int constants naming view and value ids, declared in name order rather than value order,
 * so neighbouring fields need not have neighbouring values. Besides widget names, the set includes
 * plain words such as always, never, ifRoom and withText, each with its own value in the same id
 * space. One field, com_facebook_login_activity_progress_bar, is a blank final assigned in the
 * static initializer. It is therefore not a compile-time constant, and callers read it at run
 * time.
 */
package com.facebook.a;

/**
 * View and value ids (R.id) of the Facebook SDK and the support library.
 */
public final class Id
{
	/**
	 * The names are sorted by character code, so, for example, listMode comes before list_item
	 * because an upper-case letter sorts before an underscore.
	 */
	public static final int action_bar = 2131034142;
	public static final int action_bar_activity_content = 2131034133;
	public static final int action_bar_container = 2131034141;
	public static final int action_bar_overlay_layout = 2131034145;
	public static final int action_bar_root = 2131034140;
	public static final int action_bar_subtitle = 2131034149;
	public static final int action_bar_title = 2131034148;
	public static final int action_context_bar = 2131034143;
	public static final int action_menu_divider = 2131034134;
	public static final int action_menu_presenter = 2131034135;
	public static final int action_mode_close_button = 2131034150;
	public static final int activity_chooser_view_content = 2131034151;
	public static final int always = 2131034123;
	public static final int beginning = 2131034129;
	public static final int checkbox = 2131034159;
	public static final int collapseActionView = 2131034125;
	/**
	 * Blank final; because it is not a constant expression it cannot be used as a switch case
	 * label, unlike the literal-initialized fields around it.
	 */
	public static final int com_facebook_login_activity_progress_bar;
	public static final int com_facebook_picker_activity_circle = 2131034285;
	public static final int com_facebook_picker_checkbox = 2131034288;
	public static final int com_facebook_picker_checkbox_stub = 2131034292;
	public static final int com_facebook_picker_divider = 2131034296;
	public static final int com_facebook_picker_done_button = 2131034295;
	public static final int com_facebook_picker_image = 2131034289;
	public static final int com_facebook_picker_list_section_header = 2131034293;
	public static final int com_facebook_picker_list_view = 2131034284;
	public static final int com_facebook_picker_profile_pic_stub = 2131034290;
	public static final int com_facebook_picker_row_activity_circle = 2131034287;
	public static final int com_facebook_picker_search_text = 2131034301;
	public static final int com_facebook_picker_title = 2131034291;
	public static final int com_facebook_picker_title_bar = 2131034298;
	public static final int com_facebook_picker_title_bar_stub = 2131034297;
	public static final int com_facebook_picker_top_bar = 2131034294;
	public static final int com_facebook_search_bar_view = 2131034300;
	public static final int com_facebook_usersettingsfragment_login_button = 2131034304;
	public static final int com_facebook_usersettingsfragment_logo_image = 2131034302;
	public static final int com_facebook_usersettingsfragment_profile_name = 2131034303;
	public static final int default_activity_button = 2131034154;
	public static final int dialog = 2131034126;
	public static final int disableHome = 2131034120;
	public static final int dropdown = 2131034127;
	public static final int edit_query = 2131034162;
	public static final int end = 2131034131;
	public static final int expand_activities_button = 2131034152;
	public static final int expanded_menu = 2131034158;
	public static final int home = 2131034132;
	public static final int homeAsUp = 2131034117;
	public static final int icon = 2131034156;
	public static final int ifRoom = 2131034122;
	public static final int image = 2131034153;
	public static final int large = 2131034139;
	public static final int listMode = 2131034113;
	public static final int list_item = 2131034155;
	public static final int middle = 2131034130;
	public static final int never = 2131034121;
	public static final int none = 2131034128;
	public static final int normal = 2131034112;
	public static final int picker_subtitle = 2131034299;
	public static final int progress_circular = 2131034136;
	public static final int progress_horizontal = 2131034137;
	public static final int radio = 2131034161;
	public static final int search_badge = 2131034164;
	public static final int search_bar = 2131034163;
	public static final int search_button = 2131034165;
	public static final int search_close_btn = 2131034170;
	public static final int search_edit_frame = 2131034166;
	public static final int search_go_btn = 2131034172;
	public static final int search_mag_icon = 2131034167;
	public static final int search_plate = 2131034168;
	public static final int search_src_text = 2131034169;
	public static final int search_voice_btn = 2131034173;
	public static final int shortcut = 2131034160;
	public static final int showCustom = 2131034119;
	public static final int showHome = 2131034116;
	public static final int showTitle = 2131034118;
	public static final int small = 2131034138;
	public static final int split_action_bar = 2131034144;
	public static final int submit_area = 2131034171;
	public static final int tabMode = 2131034114;
	public static final int title = 2131034157;
	public static final int top_action_bar = 2131034146;
	public static final int up = 2131034147;
	public static final int useLogo = 2131034115;
	public static final int withText = 2131034124;

	static {
		// The only assignment of com_facebook_login_activity_progress_bar; it runs once, when the
		// class is first initialized.
		com_facebook_login_activity_progress_bar = 2131034286;
	}
}
