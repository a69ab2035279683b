/*
 * Builds the WFC-mode widgets, fonts, events and colours behind the uifactory interfaces, and each
 * creator just wraps its arguments in the matching WFC class. Whatever touches a widget goes
 * through getUIPeer() and is cast to a WFC Control or Font, so every panel, component and font
 * passed in must belong to this mode. Font setters never change a font in place: each one reads
 * the current font and installs a new WFCFont with one attribute altered. Threading and the combo
 * box and radio button checks are handed to JFCUIFactory.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ui.GXColumna;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.WorkpanelFrame;
import com.genexus.uifactory.*;
import com.genexus.uifactory.jfc.JFCUIFactory;
import com.genexus.util.FastVector;

import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;


/**
 * The factory of the WFC mode. Colours are packed 0xRRGGBB, fonts are WFCFonts (style 1 bold, 2
 * italic, size in points), key codes Windows' virtual keys with the Shift and Control bits of
 * WFC's key data. The WFC stand-in has no message loop of its own: the AWT event thread serves as
 * the UI thread. The mode has no combo box or radio button of its own (GXComboBox's is the JFC one).
 */
public class WFCUIFactory
{
	/**
	 * Text fields keep their place at the top left of the panel.
	 */
	public static int defaultAnchor = 5;

	/**
	 * Built once, with an instance initializer that fills the inherited fields. getKeyCodes hands
	 * out this same object, so a change to one of its fields is seen by every caller.
	 */
	private static final KeyCodes keyCodes = new KeyCodes()
	{
		{
			tab = 9;
			enter = 13;
			// Both Enter keys carry 13, so code that compares key codes can't tell the keypad
			// Enter from the main one.
			keypadEnter = 13;
			left = 37;
			up = 38;
			right = 39;
			down = 40;
			pageUp = 33;
			pageDown = 34;
			end = 35;
			home = 36;
			f1 = 112;
			add = 107;
			backSpace = 8;
			delete = 46;
			escape = 27;
		}

		// Gives Shift+Tab as one int, the tab code (9) with the shift bit ORed in, so a single
		// compare against key data with Shift held tells it from plain Tab.
		public int getShiftTab()
		{
			return tab | shiftMask;
		}
	};

	/**
	 * The image file (as JFCUIFactory.getImage finds it) stretched to width by height; none when
	 * there is no name or no such file.
	 */
	public static Bitmap getImage(String name, int width, int height)
	{
		// An empty name skips the lookup and yields no bitmap. Otherwise the AWT image that
		// JFCUIFactory finds is scaled into a new Bitmap.
		java.awt.Image image = name.length() == 0 ? null : JFCUIFactory.getImage(name, null);
		return image == null ? null : new Bitmap(image, width, height);
	}

	public static IActionEvent getActionEvent(IComponent source, int id, String command)
	{
		return new WFCActionEvent(source, id, command);
	}

	public static int getColor(int systemColor)
	{
		return WFCColors.mapColor(systemColor);
	}

	public static ColorConstants getColorConstants()
	{
		return new ColorConstants();
	}

	public static IFont getFont(String name, int style, int size)
	{
		// The argument order changes here: this method takes name, style, size, while the WFC Font
		// constructor takes name, size, style.
		return new WFCFont(new Font(name, size, style));
	}

	public static int getFontHeight(GXPanel panel, IFont font)
	{
		// Reads the height from the metrics of the WFC font behind the IFont. An IFont that
		// doesn't wrap a WFC Font makes the cast throw.
		return ((Font) font.getUIPeer()).getFontMetrics().height;
	}

	public static int getFontWidth(IFont font)
	{
		return ((Font) font.getUIPeer()).getFontMetrics().averageWidth;
	}

	public static IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		return new WFCGXButton(panel, caption, left, top, width, height, font);
	}

	public static IGXImage getGXImage(GXPanel panel, String name, int left, int top, int width, int height)
	{
		return new WFCGXImage(panel, name, left, top, width, height);
	}

	public static IGXRectangle getGXRectangle(GXPanel panel, int lineWidth, int top, int left, int width, int height, int fillColor, int lineColor, int lineStyle)
	{
		// Here top comes before left, unlike every other creator in this class, and the order is
		// passed through unchanged.
		return new WFCGXRectangle(panel, lineWidth, top, left, width, height, fillColor, lineColor, lineStyle);
	}

	public static IItemEvent getItemEvent(ISubfile subfile)
	{
		// Each call makes a new empty event that has no members of its own.
		return new IItemEvent() {};
	}

	public static KeyCodes getKeyCodes()
	{
		return keyCodes;
	}

	public static ILabel getLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean autoSize, int border, int left, int top, int width, int height)
	{
		return new WFCLabel(panel, caption, alignment, background, foreground, font, autoSize, border, left, top, width, height);
	}

	public static IMenuItem getMenuItem(String caption, String name, String shortcut, int modifiers, boolean checked, boolean enabled, boolean separator, int key)
	{
		return new WFCMenu(caption, name, shortcut, modifiers, checked, enabled, separator, key);
	}

	public static IPasswordField getPasswordField(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		// The cast holds because getTextField always builds a WFCTextField. The password flag is
		// set afterwards, so a password field also gets the length limit.
		WFCTextField field = (WFCTextField) getTextField(panel, x, y, width, height, length, style);
		field.setIsPassword(1);
		return field;
	}

	/**
	 * The panel places the scroll bar (GXPanel.add), not the control it serves.
	 */
	public static IScrollbar getScrollbar(Object control, int orientation, int value, int visible, int minimum, int maximum)
	{
		return new WFCScrollbar(orientation, value, visible, minimum, maximum);
	}

	public static ISubfile getSubfile(GXPanel panel, GXColumna[] columns, FastVector data, int x, int y, int width, int height, int titleHeight, int scroll, IGXSubfile subfile)
	{
		return new WFCSubfile(columns, data, x, y, width, height, titleHeight, scroll, subfile);
	}

	public static ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel, int style)
	{
		return new WFCTextArea(text, rows, columns, scrollbars, panel);
	}

	/**
	 * The panel places the field (GUIObject adds it); it takes at most length characters.
	 */
	public static ITextArea getTextField(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		WFCTextField field = new WFCTextField(panel, style);
		field.setColumns(length);
		return field;
	}

	public static ITextArea getTextFieldSuggest(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		WFCTextField field = new WFCTextField(panel, style, true);
		field.setColumns(length);
		return field;
	}

	public static void invokeAndWait(Runnable runnable)
	{
		JFCUIFactory.invokeAndWait(runnable);
	}

	public static void invokeInEventThread(Object widget, Runnable runnable)
	{
		JFCUIFactory.invokeInEventThread(widget, runnable);
	}

	public static void invokeLater(Runnable runnable)
	{
		JFCUIFactory.invokeLater(runnable);
	}

	public static boolean isCombobox(Object object)
	{
		return JFCUIFactory.isCombobox(object);
	}

	public static boolean isDisposed(IPanel panel)
	{
		// Asks the WFC control behind the panel. A panel whose peer isn't a WFC Control makes the
		// cast throw.
		return ((Control) panel.getUIPeer()).isDisposed();
	}

	public static boolean isRadioButton(Object object)
	{
		return JFCUIFactory.isRadioButton(object);
	}

	public static boolean isSubfile(Object object)
	{
		return object instanceof ISubfile;
	}

	private static Font getFont(IComponent component)
	{
		return (Font) component.getIFont().getUIPeer();
	}

	/**
	 * Adds or clears one style bit and keeps the name and size; any non-zero on turns the bit on.
	 * With bold = 1 and italic = 2, a bold font (1) given setFontItalic(c, 1) becomes 1 | 2 = 3.
	 * Then setFontBold(c, 0) gives 3 & ~1 = 2, italic only.
	 */
	private static void setFontStyle(IComponent component, int style, int on)
	{
		Font font = getFont(component);
		component.setIFont(new WFCFont(new Font(font.getName(), font.getSize(), on != 0 ? font.getStyle() | style : font.getStyle() & ~style)));
	}

	public static void setFontBold(IComponent component, int bold)
	{
		setFontStyle(component, Font.BOLD, bold);
	}

	public static void setFontItalic(IComponent component, int italic)
	{
		setFontStyle(component, Font.ITALIC, italic);
	}

	public static void setFontName(IComponent component, String name)
	{
		// Replaces only the name, copying size and style from the current font, which must be a
		// WFC Font.
		Font font = getFont(component);
		component.setIFont(new WFCFont(new Font(name, font.getSize(), font.getStyle())));
	}

	public static void setFontSize(IComponent component, int size)
	{
		Font font = getFont(component);
		component.setIFont(new WFCFont(new Font(font.getName(), size, font.getStyle())));
	}

	public static void setFontStrikethru(IComponent component, int strikethru)
	{
		setFontStyle(component, Font.STRIKEOUT, strikethru);
	}

	public static void setFontUnderline(IComponent component, int underline)
	{
		setFontStyle(component, Font.UNDERLINE, underline);
	}

	public static WorkpanelFrame getWorkpanelFrame(GXWorkpanel workpanel, boolean modal, int borderStyle, boolean maxButton, boolean minButton, boolean ctrlBox, boolean showInTaskbar, String icon)
	{
		return new WFCFrame(workpanel, modal, borderStyle, maxButton, minButton, ctrlBox, showInTaskbar, icon);
	}

	public static IMenuBar getMenuBar()
	{
		return new WFCMenuBar();
	}

	public static IMenu getMenu(String caption, String name)
	{
		return new WFCMenu(caption, name, "", 0, true);
	}

	/**
	 * Both peers must be WFC Controls. The component's control becomes a child of the panel's
	 * control, and removeComponent undoes this the same way.
	 */
	public static void addComponent(IPanel panel, IComponent component)
	{
		((Control) panel.getUIPeer()).add((Control) component.getUIPeer());
	}

	public static void removeComponent(IPanel panel, IComponent component)
	{
		((Control) panel.getUIPeer()).remove((Control) component.getUIPeer());
	}

	public static void setComponentBounds(IComponent component, int left, int top, int width, int height)
	{
		((Control) component.getUIPeer()).setBounds(left, top, width, height);
	}
}
