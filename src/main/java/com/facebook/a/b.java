package com.facebook.a;

/**
 * Holds int constants. Fields given constant initializers are inlined into the classes that read
 * them, so changing one only takes effect once those classes are recompiled.
 */
public final class b
{
	public static final int abc_search_url_text_holo = 2131165194;
	public static final int abc_search_url_text_normal = 2131165184;
	public static final int abc_search_url_text_pressed = 2131165186;
	public static final int abc_search_url_text_selected = 2131165185;
	/**
	 * These two are blank finals assigned in the static block, so they are not compile-time
	 * constants. Readers load this class and see the current value.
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
