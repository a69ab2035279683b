/*
 * Static methods that map the toolkit-neutral UI calls onto Swing or AWT objects. The getters
 * return wrappers, and some of them choose the AWT class when UIFactory's UI name is "AWT". Grids,
 * scrollbars and item events throw UnsupportedOperationException. Font changes copy the
 * component's current font attributes, replace one of them and set a new AWTFont. The invoke
 * methods move work onto the AWT event dispatch thread.
 */
package com.genexus.uifactory.jfc;

import com.genexus.ui.GXColumna;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.WorkpanelFrame;
import com.genexus.uifactory.ColorConstants;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXImage;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.IItemEvent;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.IMenuBar;
import com.genexus.uifactory.IMenuItem;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.IScrollbar;
import com.genexus.uifactory.ISubfile;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.KeyCodes;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.FastVector;

import com.genexus.uifactory.awt.AWTActionEvent;
import com.genexus.uifactory.awt.AWTFont;
import com.genexus.uifactory.awt.AWTMenu;
import com.genexus.uifactory.awt.AWTMenuBar;
import com.genexus.uifactory.awt.AWTMenuItem;
import com.genexus.uifactory.awt.AWTTextArea;
import com.genexus.uifactory.awt.AWTTextField;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.font.TextAttribute;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.border.Border;


/**
 * The factory of the JFC (Swing) and AWT modes. The AWT mode differs only in its text fields, text
 * areas and menu items, which are AWT's own. Fonts are AWTFonts, colours packed RGB.
 */
public class JFCUIFactory
{
	/**
	 * The borders of text fields and areas of border type 2 and 0.
	 */
	public static Border Border3d = BorderFactory.createLoweredBevelBorder();

	public static Border BorderNone = BorderFactory.createEmptyBorder();

	/**
	 * One instance, shared by every caller of getKeyCodes.
	 */
	private static final KeyCodes keyCodes = new KeyCodes();

	static boolean isAWT()
	{
		// The name is checked on every call, so each new widget follows the UI name in force at
		// that moment; the comparison is case-sensitive.
		return UIFactory.getUIName().equals("AWT");
	}

	/**
	 * Reads an image file from the working folder, else from the class path; null when there is
	 * none or it cannot be read.
	 */
	public static java.awt.Image getImage(String name, Component component)
	{
		try
		{
			// A relative name is resolved against the working folder, and isFile rules out
			// directories.
			File file = new File(name);
			if (file.isFile())
				return ImageIO.read(file);
			URL url = JFCUIFactory.class.getClassLoader().getResource(name);
			// ImageIO.read also returns null when no registered reader handles the file's format.
			return url == null ? null : ImageIO.read(url);
		}
		catch (IOException e)
		{
			// A read error is turned into null, so callers such as JFCGXImage show no image
			// instead of failing.
			return null;
		}
	}

	public static IActionEvent getActionEvent(IComponent source, int id, String command)
	{
		return new AWTActionEvent(source, id, command);
	}

	/**
	 * The Windows system colours the code uses by number: 6 window frame, 8 window text, 15 button
	 * face. Any other number gives the window background.
	 */
	public static int getColor(int systemColor)
	{
		SystemColor color;
		switch (systemColor)
		{
			case 6: color = SystemColor.windowBorder; break;
			case 8: color = SystemColor.windowText; break;
			case 15: color = SystemColor.control; break;
			default: color = SystemColor.window; break;
		}
		// The mask drops the alpha byte, so opaque white, 0xFFFFFFFF, comes back as 0xFFFFFF.
		return color.getRGB() & 0xFFFFFF;
	}

	public static ColorConstants getColorConstants()
	{
		return new ColorConstants();
	}

	/**
	 * Style 1 is bold, 2 italic; the size is in points.
	 */
	public static IFont getFont(String name, int style, int size)
	{
		// The font is made at size 1 and then derived with the size scaled by
		// AWTFont.PIXELS_PER_POINT, the same scaling that setFontSize uses.
		return new AWTFont(new Font(name, style, 1).deriveFont(size * AWTFont.PIXELS_PER_POINT));
	}

	public static int getFontHeight(GXPanel panel, IFont font)
	{
		// The height is the line height from the font metrics: ascent plus descent plus leading.
		return getFontMetrics(font).getHeight();
	}

	private static FontMetrics getFontMetrics(IFont font)
	{
		// A new Canvas on each call gives font metrics without needing a component on screen.
		return new Canvas().getFontMetrics((Font) font.getUIPeer());
	}

	/**
	 * The width of an average character.
	 */
	public static int getFontWidth(IFont font)
	{
		// The width of 'x' stands in for the average character.
		return getFontMetrics(font).charWidth('x');
	}

	public static IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		return new JFCGXButton(panel, caption, left, top, width, height, font);
	}

	public static IGXImage getGXImage(GXPanel panel, String name, int left, int top, int width, int height)
	{
		return new JFCGXImage(panel, name, left, top, width, height);
	}

	/**
	 * Arguments come top before left and are passed on in that same order, which is the order
	 * JFCGXRectangle's constructor takes.
	 */
	public static IGXRectangle getGXRectangle(GXPanel panel, int lineWidth, int top, int left, int width, int height, int fillColor, int lineColor, int lineStyle)
	{
		return new JFCGXRectangle(panel, lineWidth, top, left, width, height, fillColor, lineColor, lineStyle);
	}

	public static IItemEvent getItemEvent(ISubfile subfile)
	{
		// This factory has no grid, so grid item events, scrollbars and subfiles all throw with
		// UIFactory.NO_GRID.
		throw new UnsupportedOperationException(UIFactory.NO_GRID);
	}

	public static KeyCodes getKeyCodes()
	{
		return keyCodes;
	}

	public static ILabel getLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean autoSize, int border, int left, int top, int width, int height)
	{
		return new JFCLabel(panel, caption, alignment, background, foreground, font, autoSize, border, left, top, width, height);
	}

	public static WorkpanelFrame getWorkpanelFrame(GXWorkpanel workpanel, boolean modal, int borderStyle, boolean maxButton, boolean minButton, boolean ctrlBox, boolean showInTaskbar, String icon)
	{
		return new JFCFrame(workpanel, modal, borderStyle, maxButton, minButton, ctrlBox, showInTaskbar, icon);
	}

	public static IMenuBar getMenuBar()
	{
		// The cast gives both branches of the conditional the type IMenuBar.
		return isAWT() ? (IMenuBar) new AWTMenuBar() : new JFCMenuBar();
	}

	public static IMenu getMenu(String caption, String name)
	{
		return isAWT() ? (IMenu) new AWTMenu(caption, name, "", 0, false) : new JFCMenu(caption, name, "", 0, true);
	}

	/**
	 * The panel's peer must be a Container and the component's peer a Component, or a
	 * ClassCastException is thrown.
	 */
	public static void addComponent(IPanel panel, IComponent component)
	{
		((Container) panel.getUIPeer()).add((Component) component.getUIPeer());
	}

	/**
	 * Removing a child does not repaint its parent, so the repaint below clears the area the
	 * component covered.
	 */
	public static void removeComponent(IPanel panel, IComponent component)
	{
		((Container) panel.getUIPeer()).remove((Component) component.getUIPeer());
		((Container) panel.getUIPeer()).repaint();
	}

	public static void setComponentBounds(IComponent component, int left, int top, int width, int height)
	{
		((Component) component.getUIPeer()).setBounds(left, top, width, height);
	}

	public static IMenuItem getMenuItem(String caption, String name, String action, int modifiers, boolean checkable, boolean enabled, boolean separator, int key)
	{
		if (isAWT())
			return new AWTMenuItem(caption, name, action, modifiers, checkable, enabled, checkable, key);
		JFCMenuItem item = new JFCMenuItem(caption, name, action, modifiers, checkable, enabled, true, key);
		// JFCPopupMenu.getIndex finds an item by its action command: make that the item's name.
		((JMenuItem) item.getUIPeer()).setActionCommand(name);
		return item;
	}

	public static IPasswordField getPasswordField(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		// Both kinds of field are switched to password mode by the call below.
		IPasswordField field = isAWT() ? (IPasswordField) new AWTTextField(length) : new JFCTextField(length);
		field.setIsPassword(1);
		return field;
	}

	public static IScrollbar getScrollbar(Object control, int orientation, int value, int visible, int minimum, int maximum)
	{
		throw new UnsupportedOperationException(UIFactory.NO_GRID);
	}

	public static ISubfile getSubfile(GXPanel panel, GXColumna[] columns, FastVector data, int x, int y, int width, int height, int titleHeight, int scroll, IGXSubfile subfile)
	{
		throw new UnsupportedOperationException(UIFactory.NO_GRID);
	}

	/**
	 * scrollbars is 1 (vertical) or 3 (none), AWT's TextArea values; the border style is set
	 * later through setBorderType.
	 */
	public static ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel, int style)
	{
		// Only the AWT text area gets scrollbars and the panel; the Swing one gets the same
		// arguments through JFCTextArea.
		if (isAWT())
			return new AWTTextArea(text, rows, columns, scrollbars, panel);
		return new JFCTextArea(text, rows, columns, scrollbars, panel);
	}

	/**
	 * The panel places the field (GUIObject adds it) and the border style comes later through
	 * setBorderType, so only the length counts here.
	 */
	public static ITextArea getTextField(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		if (isAWT())
			return new AWTTextField(length);
		JFCTextField field = new JFCTextField(length);
		// A JFCTextField is a password field: show its text.
		field.setIsPassword(0);
		return field;
	}

	public static ITextArea getTextFieldSuggest(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		// A suggest field is built as a plain text field; this factory offers no suggestions.
		return getTextField(panel, x, y, width, height, length, style);
	}

	public static void invokeAndWait(Runnable runnable)
	{
		// On the dispatch thread the runnable runs directly, because EventQueue.invokeAndWait
		// throws an Error when called from that thread.
		if (EventQueue.isDispatchThread())
			runnable.run();
		else
		{
			try
			{
				EventQueue.invokeAndWait(runnable);
			}
			catch (InterruptedException e)
			{
				// If interrupted while waiting, it returns without knowing whether the runnable
				// ran, and the interrupt flag is set again for the caller.
				Thread.currentThread().interrupt();
			}
			catch (InvocationTargetException e)
			{
				// An exception thrown by the runnable is thrown again in a RuntimeException, with
				// the original as its cause.
				throw new RuntimeException(e.getCause());
			}
		}
	}

	/**
	 * Runs at once on the event thread, else queues the runnable there.
	 */
	public static void invokeInEventThread(Object widget, Runnable runnable)
	{
		if (EventQueue.isDispatchThread())
			runnable.run();
		else
			EventQueue.invokeLater(runnable);
	}

	public static void invokeLater(Runnable runnable)
	{
		// The runnable is always queued, even from the dispatch thread, so it runs after the
		// current event finishes.
		EventQueue.invokeLater(runnable);
	}

	public static boolean isCombobox(Object object)
	{
		return object instanceof JComboBox;
	}

	/**
	 * A panel whose window is gone (or not yet shown) has no screen resources.
	 */
	public static boolean isDisposed(IPanel panel)
	{
		return !((Component) panel.getUIPeer()).isDisplayable();
	}

	public static boolean isRadioButton(Object object)
	{
		return object instanceof JRadioButton;
	}

	public static boolean isSubfile(Object object)
	{
		return object instanceof ISubfile;
	}

	/**
	 * Gives the component its font with one attribute changed (null removes it).
	 */
	private static void setFontAttribute(IComponent component, TextAttribute key, Object value)
	{
		// The current attributes are copied into a HashMap so that one entry can be replaced.
		Map attributes = new HashMap(((Component) component.getUIPeer()).getFont().getAttributes());
		attributes.put(key, value);
		// For example, setFontBold on a 12-point plain font keeps its family and size, changes
		// only WEIGHT, and the component then gets the rebuilt font through setIFont.
		component.setIFont(new AWTFont(new Font(attributes)));
	}

	public static void setFontBold(IComponent component, int bold)
	{
		// Any nonzero value means bold, and zero sets the regular weight back.
		setFontAttribute(component, TextAttribute.WEIGHT, bold != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
	}

	public static void setFontItalic(IComponent component, int italic)
	{
		setFontAttribute(component, TextAttribute.POSTURE, italic != 0 ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
	}

	public static void setFontName(IComponent component, String name)
	{
		setFontAttribute(component, TextAttribute.FAMILY, name);
	}

	public static void setFontSize(IComponent component, int size)
	{
		// The size is in points and is scaled the same way as in getFont.
		setFontAttribute(component, TextAttribute.SIZE, Float.valueOf(size * AWTFont.PIXELS_PER_POINT));
	}

	public static void setFontStrikethru(IComponent component, int strikethru)
	{
		// Any nonzero value turns the strikethrough on.
		setFontAttribute(component, TextAttribute.STRIKETHROUGH, strikethru != 0 ? TextAttribute.STRIKETHROUGH_ON : null);
	}

	public static void setFontUnderline(IComponent component, int underline)
	{
		setFontAttribute(component, TextAttribute.UNDERLINE, underline != 0 ? TextAttribute.UNDERLINE_ON : null);
	}
}
