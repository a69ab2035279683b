/*
 * Routes every toolkit-dependent request of the client UI to one of three factories, chosen by the
 * UI_MODE client preference. The mode string is read once, when the class is first initialized,
 * and each dispatching method tests it in the same order: SWT first, then WFC, with JFCUIFactory
 * taking every other value. Controls, fonts, colors, menus, windows, events and thread hand-offs
 * are all built this way, so callers stay on the I-interfaces and never name a toolkit. Only
 * getColor(int, int, int), getClientPreferences and the mode queries do their work here without
 * dispatching.
 */
package com.genexus.uifactory;

import com.genexus.uifactory.jfc.JFCUIFactory;
import com.genexus.uifactory.swt.SWTUIFactory;
import com.genexus.uifactory.wfc.WFCUIFactory;
import com.genexus.Application;
import com.genexus.ClientPreferences;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.WorkpanelFrame;
import com.genexus.util.FastVector;


/**
 * The one entry to the UI toolkit. The mode (UI_MODE in client.cfg: JFC, the default, AWT, SWT or
 * WFC) is read once; each mode-dependent call goes to the same-named method of that mode's
 * factory, JFCUIFactory serving both JFC and AWT.
 */
public class UIFactory
{
	/**
	 * A flag shared by every caller through the class; nothing in this class reads or writes it.
	 */
	public static boolean isManagingFocus;

	/** What the modes without a grid view say when asked for one. */
	public static final String NO_GRID = "Grids need the WFC mode (UI_MODE=WFC in client.cfg)";

	/**
	 * Static and final, so the preference is read only on the first use of the class and later
	 * changes to client.cfg have no effect until restart. Because that read goes through
	 * Application's preferences, they must be available before any UIFactory call. A missing key
	 * gives "JFC". The comparisons are exact and case-sensitive, so "jfc", "AWT" or a misspelling
	 * all end up in JFCUIFactory.
	 */
	private static final String mode = getClientPreferences().getProperty("UI_MODE", "JFC");

	/**
	 * Builds an action event of the mode's own type so that listeners get the same kind of event
	 * the mode's controls fire themselves.
	 */
	public static IActionEvent getActionEvent(IComponent source, int id, String command)
	{
		// SWT is tested before WFC, and the else branch catches JFC, AWT and any unrecognized
		// mode. Every dispatcher below keeps this order, so a new mode needs a test added to each
		// of them.
		if (isSWT())
			return SWTUIFactory.getActionEvent(source, id, command);
		else if (isWFC())
			return WFCUIFactory.getActionEvent(source, id, command);
		else
			return JFCUIFactory.getActionEvent(source, id, command);
	}

	/**
	 * Both the mode read and any caller of this method get Application's one preferences object.
	 */
	public static ClientPreferences getClientPreferences()
	{
		return Application.getClientPreferences();
	}

	/**
	 * Maps a system color constant to the packed int the mode's factory uses for it.
	 */
	public static int getColor(int systemColor)
	{
		if (isSWT())
			return SWTUIFactory.getColor(systemColor);
		else if (isWFC())
			return WFCUIFactory.getColor(systemColor);
		else
			return JFCUIFactory.getColor(systemColor);
	}

	/**
	 * Packs the components as 0xRRGGBB with no alpha bits and no masking. For example, red 255,
	 * green 128 and blue 0 give 16711680 | 32768 | 0 = 16744448 (0xFF8000). A component outside
	 * 0–255 spills into its neighbor: blue 256 sets the lowest green bit.
	 */
	public static int getColor(int red, int green, int blue)
	{
		return (red << 16) | (green << 8) | blue;
	}

	/**
	 * Returns the mode's own set of color constants.
	 */
	public static ColorConstants getColorConstants()
	{
		if (isSWT())
			return SWTUIFactory.getColorConstants();
		else if (isWFC())
			return WFCUIFactory.getColorConstants();
		else
			return JFCUIFactory.getColorConstants();
	}

	/**
	 * The style and size are passed through unchanged; the mode's font class does any unit
	 * conversion.
	 */
	public static IFont getFont(String name, int style, int size)
	{
		if (isSWT())
			return SWTUIFactory.getFont(name, style, size);
		else if (isWFC())
			return WFCUIFactory.getFont(name, style, size);
		else
			return JFCUIFactory.getFont(name, style, size);
	}

	/**
	 * The height depends on the panel as well as the font, so the panel has to be passed.
	 */
	public static int getFontHeight(GXPanel panel, IFont font)
	{
		if (isSWT())
			return SWTUIFactory.getFontHeight(panel, font);
		else if (isWFC())
			return WFCUIFactory.getFontHeight(panel, font);
		else
			return JFCUIFactory.getFontHeight(panel, font);
	}

	public static int getFontWidth(IFont font)
	{
		if (isSWT())
			return SWTUIFactory.getFontWidth(font);
		else if (isWFC())
			return WFCUIFactory.getFontWidth(font);
		else
			return JFCUIFactory.getFontWidth(font);
	}

	/**
	 * Creates the button already placed on the panel at the given bounds with the given font.
	 */
	public static IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		if (isSWT())
			return SWTUIFactory.getGXButton(panel, caption, left, top, width, height, font);
		else if (isWFC())
			return WFCUIFactory.getGXButton(panel, caption, left, top, width, height, font);
		else
			return JFCUIFactory.getGXButton(panel, caption, left, top, width, height, font);
	}

	public static IGXImage getGXImage(GXPanel panel, String name, int left, int top, int width, int height)
	{
		if (isSWT())
			return SWTUIFactory.getGXImage(panel, name, left, top, width, height);
		else if (isWFC())
			return WFCUIFactory.getGXImage(panel, name, left, top, width, height);
		else
			return JFCUIFactory.getGXImage(panel, name, left, top, width, height);
	}

	/**
	 * The order here is top before left, unlike getGXButton and getGXImage, which take left before
	 * top. Swapping them misplaces the rectangle without any error.
	 */
	public static IGXRectangle getGXRectangle(GXPanel panel, int lineWidth, int top, int left, int width, int height, int fillColor, int lineColor, int lineStyle)
	{
		if (isSWT())
			return SWTUIFactory.getGXRectangle(panel, lineWidth, top, left, width, height, fillColor, lineColor, lineStyle);
		else if (isWFC())
			return WFCUIFactory.getGXRectangle(panel, lineWidth, top, left, width, height, fillColor, lineColor, lineStyle);
		else
			return JFCUIFactory.getGXRectangle(panel, lineWidth, top, left, width, height, fillColor, lineColor, lineStyle);
	}

	/**
	 * Builds an item event whose source is the given subfile.
	 */
	public static IItemEvent getItemEvent(ISubfile subfile)
	{
		if (isSWT())
			return SWTUIFactory.getItemEvent(subfile);
		else if (isWFC())
			return WFCUIFactory.getItemEvent(subfile);
		else
			return JFCUIFactory.getItemEvent(subfile);
	}

	/**
	 * Returns the mode's key codes; callers test keys through it instead of comparing against AWT
	 * constants.
	 */
	public static KeyCodes getKeyCodes()
	{
		if (isSWT())
			return SWTUIFactory.getKeyCodes();
		else if (isWFC())
			return WFCUIFactory.getKeyCodes();
		else
			return JFCUIFactory.getKeyCodes();
	}

	/**
	 * Takes colors as packed ints (see getColor) and the border, alignment and auto-size settings
	 * in one call.
	 */
	public static ILabel getLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean autoSize, int border, int left, int top, int width, int height)
	{
		if (isSWT())
			return SWTUIFactory.getLabel(panel, caption, alignment, background, foreground, font, autoSize, border, left, top, width, height);
		else if (isWFC())
			return WFCUIFactory.getLabel(panel, caption, alignment, background, foreground, font, autoSize, border, left, top, width, height);
		else
			return JFCUIFactory.getLabel(panel, caption, alignment, background, foreground, font, autoSize, border, left, top, width, height);
	}

	/**
	 * A single call describes every kind of entry, separators and checkable items included; key
	 * and modifiers set the accelerator.
	 */
	public static IMenuItem getMenuItem(String caption, String name, String action, int modifiers, boolean checkable, boolean enabled, boolean separator, int key)
	{
		if (isSWT())
			return SWTUIFactory.getMenuItem(caption, name, action, modifiers, checkable, enabled, separator, key);
		else if (isWFC())
			return WFCUIFactory.getMenuItem(caption, name, action, modifiers, checkable, enabled, separator, key);
		else
			return JFCUIFactory.getMenuItem(caption, name, action, modifiers, checkable, enabled, separator, key);
	}

	/**
	 * Takes the same parameters as getTextField but returns a field that masks its input.
	 */
	public static IPasswordField getPasswordField(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		if (isSWT())
			return SWTUIFactory.getPasswordField(panel, x, y, width, height, length, style);
		else if (isWFC())
			return WFCUIFactory.getPasswordField(panel, x, y, width, height, length, style);
		else
			return JFCUIFactory.getPasswordField(panel, x, y, width, height, length, style);
	}

	/**
	 * The control is untyped, so each mode's factory casts it to its own widget type.
	 */
	public static IScrollbar getScrollbar(Object control, int orientation, int value, int visible, int minimum, int maximum)
	{
		if (isSWT())
			return SWTUIFactory.getScrollbar(control, orientation, value, visible, minimum, maximum);
		else if (isWFC())
			return WFCUIFactory.getScrollbar(control, orientation, value, visible, minimum, maximum);
		else
			return JFCUIFactory.getScrollbar(control, orientation, value, visible, minimum, maximum);
	}

	/**
	 * The column array, the data vector and the owning subfile are passed as given to the mode's
	 * grid.
	 */
	public static ISubfile getSubfile(GXPanel panel, GXColumna[] columns, FastVector data, int x, int y, int width, int height, int titleHeight, int scroll, IGXSubfile subfile)
	{
		if (isSWT())
			return SWTUIFactory.getSubfile(panel, columns, data, x, y, width, height, titleHeight, scroll, subfile);
		else if (isWFC())
			return WFCUIFactory.getSubfile(panel, columns, data, x, y, width, height, titleHeight, scroll, subfile);
		else
			return JFCUIFactory.getSubfile(panel, columns, data, x, y, width, height, titleHeight, scroll, subfile);
	}

	/**
	 * Unlike the other text factories, this one takes the panel after the text and size arguments.
	 */
	public static ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel, int style)
	{
		if (isSWT())
			return SWTUIFactory.getTextArea(text, rows, columns, scrollbars, panel, style);
		else if (isWFC())
			return WFCUIFactory.getTextArea(text, rows, columns, scrollbars, panel, style);
		else
			return JFCUIFactory.getTextArea(text, rows, columns, scrollbars, panel, style);
	}

	/**
	 * The returned type is ITextArea, the same as for multi-line text areas.
	 */
	public static ITextArea getTextField(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		if (isSWT())
			return SWTUIFactory.getTextField(panel, x, y, width, height, length, style);
		else if (isWFC())
			return WFCUIFactory.getTextField(panel, x, y, width, height, length, style);
		else
			return JFCUIFactory.getTextField(panel, x, y, width, height, length, style);
	}

	/**
	 * Same signature as getTextField; the field it returns also accepts suggestion values through
	 * suggestListBoxSetValue.
	 */
	public static ITextArea getTextFieldSuggest(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		if (isSWT())
			return SWTUIFactory.getTextFieldSuggest(panel, x, y, width, height, length, style);
		else if (isWFC())
			return WFCUIFactory.getTextFieldSuggest(panel, x, y, width, height, length, style);
		else
			return JFCUIFactory.getTextFieldSuggest(panel, x, y, width, height, length, style);
	}

	/**
	 * Returns the raw preference string, which may be "AWT" or an unrecognized value even though
	 * JFCUIFactory serves such modes.
	 */
	public static String getUIName()
	{
		return mode;
	}

	/**
	 * The threading behavior is that of the mode's factory; this method only picks which factory
	 * runs it.
	 */
	public static void invokeAndWait(Runnable runnable)
	{
		if (isSWT())
			SWTUIFactory.invokeAndWait(runnable);
		else if (isWFC())
			WFCUIFactory.invokeAndWait(runnable);
		else
			JFCUIFactory.invokeAndWait(runnable);
	}

	/**
	 * The widget goes to the mode's factory together with the runnable.
	 */
	public static void invokeInEventThread(Object widget, Runnable runnable)
	{
		if (isSWT())
			SWTUIFactory.invokeInEventThread(widget, runnable);
		else if (isWFC())
			WFCUIFactory.invokeInEventThread(widget, runnable);
		else
			JFCUIFactory.invokeInEventThread(widget, runnable);
	}

	/**
	 * Hands the runnable to the mode's factory to run later, on that factory's terms.
	 */
	public static void invokeLater(Runnable runnable)
	{
		if (isSWT())
			SWTUIFactory.invokeLater(runnable);
		else if (isWFC())
			WFCUIFactory.invokeLater(runnable);
		else
			JFCUIFactory.invokeLater(runnable);
	}

	/**
	 * Each mode recognizes its own combo box class, so a widget from another mode gives no
	 * meaningful answer.
	 */
	public static boolean isCombobox(Object object)
	{
		if (isSWT())
			return SWTUIFactory.isCombobox(object);
		else if (isWFC())
			return WFCUIFactory.isCombobox(object);
		else
			return JFCUIFactory.isCombobox(object);
	}

	/**
	 * Asks the mode's factory whether the panel's peer is disposed.
	 */
	public static boolean isDisposed(IPanel panel)
	{
		if (isSWT())
			return SWTUIFactory.isDisposed(panel);
		else if (isWFC())
			return WFCUIFactory.isDisposed(panel);
		else
			return JFCUIFactory.isDisposed(panel);
	}

	/**
	 * True only for the exact string "JFC"; the AWT mode and unrecognized values get false here
	 * even though JFCUIFactory serves them.
	 */
	public static boolean isJFC()
	{
		return mode.equals("JFC");
	}

	public static boolean isRadioButton(Object object)
	{
		if (isSWT())
			return SWTUIFactory.isRadioButton(object);
		else if (isWFC())
			return WFCUIFactory.isRadioButton(object);
		else
			return JFCUIFactory.isRadioButton(object);
	}

	/**
	 * Package-private, unlike isJFC and isSWT, so code outside this package cannot ask about WFC.
	 */
	static boolean isWFC()
	{
		return mode.equals("WFC");
	}

	public static boolean isSWT()
	{
		return mode.equals("SWT");
	}

	/**
	 * Tests the object against the mode's grid class.
	 */
	public static boolean isSubfile(Object object)
	{
		if (isSWT())
			return SWTUIFactory.isSubfile(object);
		else if (isWFC())
			return WFCUIFactory.isSubfile(object);
		else
			return JFCUIFactory.isSubfile(object);
	}

	/**
	 * The flag is an int, like the other setFont* methods take, not a boolean.
	 */
	public static void setFontBold(IComponent component, int bold)
	{
		if (isSWT())
			SWTUIFactory.setFontBold(component, bold);
		else if (isWFC())
			WFCUIFactory.setFontBold(component, bold);
		else
			JFCUIFactory.setFontBold(component, bold);
	}

	public static void setFontItalic(IComponent component, int italic)
	{
		if (isSWT())
			SWTUIFactory.setFontItalic(component, italic);
		else if (isWFC())
			WFCUIFactory.setFontItalic(component, italic);
		else
			JFCUIFactory.setFontItalic(component, italic);
	}

	public static void setFontName(IComponent component, String name)
	{
		if (isSWT())
			SWTUIFactory.setFontName(component, name);
		else if (isWFC())
			WFCUIFactory.setFontName(component, name);
		else
			JFCUIFactory.setFontName(component, name);
	}

	public static void setFontSize(IComponent component, int size)
	{
		if (isSWT())
			SWTUIFactory.setFontSize(component, size);
		else if (isWFC())
			WFCUIFactory.setFontSize(component, size);
		else
			JFCUIFactory.setFontSize(component, size);
	}

	public static void setFontStrikethru(IComponent component, int strikethru)
	{
		if (isSWT())
			SWTUIFactory.setFontStrikethru(component, strikethru);
		else if (isWFC())
			WFCUIFactory.setFontStrikethru(component, strikethru);
		else
			JFCUIFactory.setFontStrikethru(component, strikethru);
	}

	public static void setFontUnderline(IComponent component, int underline)
	{
		if (isSWT())
			SWTUIFactory.setFontUnderline(component, underline);
		else if (isWFC())
			WFCUIFactory.setFontUnderline(component, underline);
		else
			JFCUIFactory.setFontUnderline(component, underline);
	}

	/**
	 * The window of a work panel, with the form's flags.
	 */
	public static WorkpanelFrame getWorkpanelFrame(GXWorkpanel workpanel, boolean modal, int borderStyle, boolean maxButton, boolean minButton, boolean ctrlBox, boolean showInTaskbar, String icon)
	{
		// The border style and button flags go unchanged to the mode's window class.
		if (isSWT())
			return SWTUIFactory.getWorkpanelFrame(workpanel, modal, borderStyle, maxButton, minButton, ctrlBox, showInTaskbar, icon);
		else if (isWFC())
			return WFCUIFactory.getWorkpanelFrame(workpanel, modal, borderStyle, maxButton, minButton, ctrlBox, showInTaskbar, icon);
		else
			return JFCUIFactory.getWorkpanelFrame(workpanel, modal, borderStyle, maxButton, minButton, ctrlBox, showInTaskbar, icon);
	}

	/**
	 * Creates an empty bar; menus from getMenu are added to it through IMenuBar.add.
	 */
	public static IMenuBar getMenuBar()
	{
		if (isSWT())
			return SWTUIFactory.getMenuBar();
		else if (isWFC())
			return WFCUIFactory.getMenuBar();
		else
			return JFCUIFactory.getMenuBar();
	}

	/**
	 * The name is kept apart from the displayed caption.
	 */
	public static IMenu getMenu(String caption, String name)
	{
		if (isSWT())
			return SWTUIFactory.getMenu(caption, name);
		else if (isWFC())
			return WFCUIFactory.getMenu(caption, name);
		else
			return JFCUIFactory.getMenu(caption, name);
	}

	/**
	 * Puts a control into a work panel's panel; GXPanel keeps its bounds.
	 */
	public static void addComponent(IPanel panel, IComponent component)
	{
		// The component should come from the same mode's factory, since each factory works with
		// its own widget types.
		if (isSWT())
			SWTUIFactory.addComponent(panel, component);
		else if (isWFC())
			WFCUIFactory.addComponent(panel, component);
		else
			JFCUIFactory.addComponent(panel, component);
	}

	/**
	 * Reverses addComponent through the same mode's factory.
	 */
	public static void removeComponent(IPanel panel, IComponent component)
	{
		if (isSWT())
			SWTUIFactory.removeComponent(panel, component);
		else if (isWFC())
			WFCUIFactory.removeComponent(panel, component);
		else
			JFCUIFactory.removeComponent(panel, component);
	}

	/**
	 * Bounds are left, top, width, height, in that order.
	 */
	public static void setComponentBounds(IComponent component, int left, int top, int width, int height)
	{
		if (isSWT())
			SWTUIFactory.setComponentBounds(component, left, top, width, height);
		else if (isWFC())
			WFCUIFactory.setComponentBounds(component, left, top, width, height);
		else
			JFCUIFactory.setComponentBounds(component, left, top, width, height);
	}
}
