/*
 * Holds int constants naming dimension resources, one per field, declared in name order rather
 * than value order. Six loginview fields are blank finals assigned in the static initializer, so
 * unlike the rest they are not compile-time constants. Compilers cannot copy them into calling
 * classes, and they cannot serve as switch case labels or annotation values.
 */
package com.facebook.a;

/**
 * Dimension resource ids (R.dimen) of the Facebook SDK and the support library.
 */
public final class Dimen
{
	public static final int abc_action_bar_default_height = 2131230722;
	public static final int abc_action_bar_icon_vertical_padding = 2131230723;
	public static final int abc_action_bar_progress_bar_size = 2131230730;
	public static final int abc_action_bar_stacked_max_height = 2131230729;
	public static final int abc_action_bar_stacked_tab_max_width = 2131230721;
	public static final int abc_action_bar_subtitle_bottom_margin = 2131230727;
	public static final int abc_action_bar_subtitle_text_size = 2131230725;
	public static final int abc_action_bar_subtitle_top_margin = 2131230726;
	public static final int abc_action_bar_title_text_size = 2131230724;
	public static final int abc_action_button_min_width = 2131230728;
	public static final int abc_config_prefDialogWidth = 2131230720;
	public static final int abc_dropdownitem_icon_width = 2131230736;
	public static final int abc_dropdownitem_text_padding_left = 2131230734;
	public static final int abc_dropdownitem_text_padding_right = 2131230735;
	public static final int abc_panel_menu_list_width = 2131230731;
	public static final int abc_search_view_preferred_width = 2131230733;
	public static final int abc_search_view_text_min_width = 2131230732;
	/**
	 * First of six blank finals; each is read from this class at run time instead of being copied
	 * into the calling code as a literal.
	 */
	public static final int com_facebook_loginview_compound_drawable_padding;
	public static final int com_facebook_loginview_padding_bottom;
	public static final int com_facebook_loginview_padding_left;
	public static final int com_facebook_loginview_padding_right;
	public static final int com_facebook_loginview_padding_top;
	public static final int com_facebook_loginview_text_size;
	public static final int com_facebook_picker_divider_width = 2131230742;
	public static final int com_facebook_picker_place_image_size = 2131230741;
	public static final int com_facebook_profilepictureview_preset_size_large = 2131230753;
	public static final int com_facebook_profilepictureview_preset_size_normal = 2131230752;
	public static final int com_facebook_profilepictureview_preset_size_small = 2131230751;
	public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131230744;
	public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131230743;
	public static final int dialog_fixed_height_major = 2131230739;
	public static final int dialog_fixed_height_minor = 2131230740;
	public static final int dialog_fixed_width_major = 2131230737;
	public static final int dialog_fixed_width_minor = 2131230738;

	static {
		// Java requires each blank static final above to be assigned exactly once in this block;
		// dropping or duplicating a line here fails compilation.
		com_facebook_loginview_compound_drawable_padding = 2131230749;
		com_facebook_loginview_padding_bottom = 2131230748;
		com_facebook_loginview_padding_left = 2131230745;
		com_facebook_loginview_padding_right = 2131230746;
		com_facebook_loginview_padding_top = 2131230747;
		com_facebook_loginview_text_size = 2131230750;
	}
}
