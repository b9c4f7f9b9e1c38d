/*
 * Holds int constants naming color resources. Two of them are blank finals set in the static
 * initializer rather than at declaration, so they are not compile-time constants. Callers
 * therefore read them from this class at run time, and they cannot be used as switch case labels.
 */
package com.facebook.a;

/**
 * Color resource ids (R.color) of the Facebook SDK and the support library.
 */
public final class Color
{
	public static final int abc_search_url_text_holo = 2131165194;
	public static final int abc_search_url_text_normal = 2131165184;
	public static final int abc_search_url_text_pressed = 2131165186;
	public static final int abc_search_url_text_selected = 2131165185;
	/**
	 * Blank final, assigned in the static block below like the next field, so code that reads it
	 * loads this class instead of inlining the number.
	 */
	public static final int com_facebook_blue;
	public static final int com_facebook_loginview_text_color;
	public static final int com_facebook_picker_search_bar_background = 2131165187;
	public static final int com_facebook_picker_search_bar_text = 2131165188;
	public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131165191;
	public static final int com_facebook_usersettingsfragment_connected_text_color = 2131165190;
	public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131165192;

	static {
		com_facebook_blue = 2131165189;
		com_facebook_loginview_text_color = 2131165193;
	}
}
