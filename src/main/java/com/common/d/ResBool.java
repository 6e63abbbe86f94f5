/*
 * Holds int constants named after boolean resources.
 */
package com.common.d;

public final class ResBool {
	
	public static final int abc_action_bar_embed_tabs_pre_jb
		= 2131296257;
	
	public static final int abc_allow_stacked_button_bar
		= 2131296256;
	
	public static final int abc_config_actionMenuItemAllCaps
		= 2131296262;
	
	public static final int abc_action_bar_embed_tabs
		= 2131296259;
	
	public static final int abc_action_bar_expanded_action_views_exclusive
		= 2131296260;
	
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent
		= 2131296264;
	
	public static final int abc_config_closeDialogWhenTouchOutside
		= 2131296263;
	
	public static final int abc_config_allowActionMenuItemTextWithIcon
		= 2131296258;
	
	/**
	 * Assigned in a static block, so unlike the other fields it is not a compile-time constant:
	 * callers read it at run time instead of inlining it, and it cannot serve as a switch case
	 * label.
	 */
	public static final int bool_run_in_china;
	
	static {
		bool_run_in_china = 2131296261;
	}
}
