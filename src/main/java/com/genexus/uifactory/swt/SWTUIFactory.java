/*
 * The factory of the SWT mode. Every SWT call runs on the display's thread, the one that first
 * asked for the display; invokeAndWait and invokeLater bring work there from other threads.
 * Fonts are SWTFonts, colours packed RGB (0x7FFFFFFF none), key codes SWT's. With MDI_FORMS on,
 * work panel windows open inside one MDI frame (mdiInstance), made with the first of them.
 */
package com.genexus.uifactory.swt;

import com.genexus.Application;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.ui.WorkpanelFrame;
import com.genexus.uifactory.*;
import com.genexus.util.FastVector;

import java.io.File;
import java.io.InputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;


public class SWTUIFactory
{
	public static Cursor HSPLITCursor;

	public static Cursor NormalCursor;

	public static Cursor VSPLITCursor;

	public static Cursor WaitCursor;

	public static ISWTMDIFrame mdiInstance;

	/**
	 * The shell that the next menu bar belongs to: the work panel window made last, or the MDI
	 * frame (see SWTMenuBar).
	 */
	static Decorations menuBarParent;

	private static Display display;

	private static final KeyCodes keyCodes = new KeyCodes()
	{
		{
			tab = SWT.TAB;
			enter = SWT.CR;
			keypadEnter = SWT.KEYPAD_CR;
			up = SWT.ARROW_UP;
			down = SWT.ARROW_DOWN;
			left = SWT.ARROW_LEFT;
			right = SWT.ARROW_RIGHT;
			pageUp = SWT.PAGE_UP;
			pageDown = SWT.PAGE_DOWN;
			home = SWT.HOME;
			end = SWT.END;
			f1 = SWT.F1;
			add = SWT.KEYPAD_ADD;
			backSpace = SWT.BS;
			delete = SWT.DEL;
			escape = SWT.ESC;
			shiftMask = SWT.SHIFT;
			controlMask = SWT.CTRL;
		}
	};

	/**
	 * The display, made on the calling thread the first time, with the cursors the components use.
	 */
	public static synchronized Display getDisplay()
	{
		if (display == null || display.isDisposed())
		{
			display = Display.getDefault();
			display.syncExec(new Runnable()
			{
				public void run()
				{
					WaitCursor = display.getSystemCursor(SWT.CURSOR_WAIT);
					VSPLITCursor = display.getSystemCursor(SWT.CURSOR_SIZEWE);
					HSPLITCursor = display.getSystemCursor(SWT.CURSOR_SIZENS);
					NormalCursor = display.getSystemCursor(SWT.CURSOR_ARROW);
				}
			});
		}
		return display;
	}

	/**
	 * The MDI frame when MDI_FORMS is on (made on the first call), else null; SWT_LIGHTWEIGHT_MDI
	 * makes it the lightweight one (MDIClient).
	 */
	static ISWTMDIFrame getMDIFrame()
	{
		if (mdiInstance == null && Application.getClientPreferences().getMDI_FORMS())
			mdiInstance = Application.getClientPreferences().getProperty("SWT_LIGHTWEIGHT_MDI", "0").equals("1")
				? new com.genexus.uifactory.swt.mdi.MDIClient() : new SWTMDIFrame();
		return mdiInstance;
	}

	/**
	 * Reads an image file from the working folder, else from the class path; null when there is
	 * none or it cannot be read. The caller disposes the image.
	 */
	public static Image getImage(String name)
	{
		try
		{
			if (new File(name).isFile())
				return new Image(getDisplay(), name);
			InputStream in = SWTUIFactory.class.getClassLoader().getResourceAsStream(name);
			if (in == null)
				return null;
			try
			{
				return new Image(getDisplay(), new ImageData(in));
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static IActionEvent getActionEvent(IComponent source, int id, String command)
	{
		return new SWTActionEvent(source, null);
	}

	/**
	 * The Windows system colours the code uses by number: 6 window frame, 8 window text, 15 button
	 * face. Any other number gives the window background.
	 */
	public static int getColor(int systemColor)
	{
		int color;
		switch (systemColor)
		{
			case 6: color = SWT.COLOR_WIDGET_BORDER; break;
			case 8: color = SWT.COLOR_WIDGET_FOREGROUND; break;
			case 15: color = SWT.COLOR_WIDGET_BACKGROUND; break;
			default: color = SWT.COLOR_LIST_BACKGROUND; break;
		}
		return SWTUtil.getRGB(getDisplay().getSystemColor(color));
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
		return new SWTFont(name, style, size, 0, 0);
	}

	public static int getFontHeight(GXPanel panel, IFont font)
	{
		GC gc = new GC(getDisplay());
		gc.setFont((Font) font.getUIPeer());
		int height = gc.getFontMetrics().getHeight();
		gc.dispose();
		return height;
	}

	/**
	 * The width of an average character.
	 */
	public static int getFontWidth(IFont font)
	{
		GC gc = new GC(getDisplay());
		gc.setFont((Font) font.getUIPeer());
		int width = gc.getFontMetrics().getAverageCharWidth();
		gc.dispose();
		return width;
	}

	public static IGXButton getGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		return new SWTGXButton(panel, caption, left, top, width, height, font);
	}

	public static IGXImage getGXImage(GXPanel panel, String name, int left, int top, int width, int height)
	{
		return new SWTGXImage(panel, name, left, top, width, height);
	}

	public static IGXRectangle getGXRectangle(GXPanel panel, int lineWidth, int top, int left, int width, int height, int fillColor, int lineColor, int lineStyle)
	{
		return new SWTGXRectangle(panel, lineWidth, top, left, width, height, fillColor, lineColor, lineStyle);
	}

	public static IItemEvent getItemEvent(ISubfile subfile)
	{
		throw new UnsupportedOperationException(UIFactory.NO_GRID);
	}

	public static KeyCodes getKeyCodes()
	{
		return keyCodes;
	}

	public static ILabel getLabel(GXPanel panel, String caption, int alignment, int background, int foreground, IFont font, boolean autoSize, int border, int left, int top, int width, int height)
	{
		return new SWTLabel(panel, caption, alignment, background, foreground, font, autoSize, border, left, top, width, height);
	}

	/**
	 * An item made when a menu adds it: separator makes a separator, and shortcut (with modifier,
	 * or keyCode for a named key such as F5) its accelerator.
	 */
	public static IMenuItem getMenuItem(String caption, String name, String shortcut, int modifier, boolean checked, boolean enabled, boolean separator, int keyCode)
	{
		return new SWTMenu(caption, name, shortcut, modifier, checked, enabled, separator, keyCode);
	}

	public static IPasswordField getPasswordField(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		SWTTextField field = new SWTTextField(panel, x, y, width, height, length, style);
		field.setIsPassword(1);
		return field;
	}

	public static IScrollbar getScrollbar(Object parent, int orientation, int value, int visible, int minimum, int maximum)
	{
		throw new UnsupportedOperationException(UIFactory.NO_GRID);
	}

	public static ISubfile getSubfile(GXPanel panel, GXColumna[] columns, FastVector data, int x, int y, int width, int height, int titleHeight, int scroll, IGXSubfile subfile)
	{
		throw new UnsupportedOperationException(UIFactory.NO_GRID);
	}

	/**
	 * scrollbars is AWT TextArea's (1 vertical, 3 none); the panel places the area when
	 * setScrollbars gives its bounds.
	 */
	public static ITextArea getTextArea(String text, int rows, int columns, int scrollbars, GXPanel panel, int style)
	{
		return new SWTTextArea(text, rows, columns, scrollbars, panel, style);
	}

	public static ITextArea getTextField(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		return new SWTTextField(panel, x, y, width, height, length, style);
	}

	public static ITextArea getTextFieldSuggest(GXPanel panel, int x, int y, int width, int height, int length, int style)
	{
		return getTextField(panel, x, y, width, height, length, style);
	}

	public static void invokeAndWait(Runnable runnable)
	{
		Display d = getDisplay();
		if (d.getThread() == Thread.currentThread())
			runnable.run();
		else
			d.syncExec(runnable);
	}

	/**
	 * Runs at once on the display's thread, else queues the runnable there.
	 */
	public static void invokeInEventThread(Object widget, Runnable runnable)
	{
		Display d = getDisplay();
		if (d.getThread() == Thread.currentThread())
			runnable.run();
		else
			d.asyncExec(runnable);
	}

	public static void invokeLater(Runnable runnable)
	{
		getDisplay().asyncExec(runnable);
	}

	public static boolean isCombobox(Object object)
	{
		return object instanceof Combo;
	}

	public static boolean isDisposed(IPanel panel)
	{
		return ((Widget) panel.getUIPeer()).isDisposed();
	}

	public static boolean isRadioButton(Object object)
	{
		return object instanceof SWTGXRadioButton;
	}

	public static boolean isSubfile(Object object)
	{
		return object instanceof ISubfile;
	}

	/**
	 * Gives the component a new font with some attributes changed (null or -1 keeps one); it is
	 * the component's own, released with it.
	 */
	private static void setFont(IComponent component, String name, int bold, int italic, int size, int underline, int strikethru)
	{
		IFont old = component.getIFont();
		boolean made = old == null;
		if (made)
		{
			FontData data = ((Control) component.getUIPeer()).getFont().getFontData()[0];
			old = new SWTFont(data.getName(), data.getStyle(), data.getHeight(), 0, 0);
		}
		IFont font = new SWTFont(name != null ? name : old.getName(),
			(bold >= 0 ? bold : old.getGXBold()) * SWT.BOLD + (italic >= 0 ? italic : old.getGXItalic()) * SWT.ITALIC,
			size >= 0 ? size : old.getGXSize(),
			underline >= 0 ? underline : old.getGXUnderline(),
			strikethru >= 0 ? strikethru : old.getGXStrikethru());
		component.setIFont(font);
		// The control takes the component's copy, so this one can go.
		((Control) component.getUIPeer()).setFont((Font) component.getIFont().getUIPeer());
		font.disposePeer();
		if (made)
			old.disposePeer();
	}

	public static void setFontBold(IComponent component, int bold)
	{
		setFont(component, null, bold != 0 ? 1 : 0, -1, -1, -1, -1);
	}

	public static void setFontItalic(IComponent component, int italic)
	{
		setFont(component, null, -1, italic != 0 ? 1 : 0, -1, -1, -1);
	}

	public static void setFontName(IComponent component, String name)
	{
		setFont(component, name, -1, -1, -1, -1, -1);
	}

	public static void setFontSize(IComponent component, int size)
	{
		setFont(component, null, -1, -1, size, -1, -1);
	}

	public static void setFontStrikethru(IComponent component, int strikethru)
	{
		setFont(component, null, -1, -1, -1, -1, strikethru != 0 ? 1 : 0);
	}

	public static void setFontUnderline(IComponent component, int underline)
	{
		setFont(component, null, -1, -1, -1, underline != 0 ? 1 : 0, -1);
	}

	public static WorkpanelFrame getWorkpanelFrame(GXWorkpanel workpanel, boolean modal, int borderStyle, boolean maxButton, boolean minButton, boolean ctrlBox, boolean showInTaskbar, String icon)
	{
		return new SWTChildFrame(workpanel, modal, borderStyle, maxButton, minButton, ctrlBox, showInTaskbar, icon);
	}

	public static IMenuBar getMenuBar()
	{
		return new SWTMenuBar(menuBarParent);
	}

	public static IMenu getMenu(String caption, String name)
	{
		return new SWTMenu(caption, name, "", 0, true);
	}

	/**
	 * An SWT control is made in its panel's composite, so there is nothing to add.
	 */
	public static void addComponent(IPanel panel, IComponent component)
	{
	}

	/**
	 * An SWT control cannot leave its composite: it is disposed.
	 */
	public static void removeComponent(IPanel panel, IComponent component)
	{
		((Control) component.getUIPeer()).dispose();
	}

	/**
	 * Places the control, then lets the panel's fill-parent controls look again at what lies under
	 * them.
	 */
	public static void setComponentBounds(IComponent component, int left, int top, int width, int height)
	{
		SWTComponentBase c = (SWTComponentBase) component;
		c.setBounds(left, top, width, height);
		if (c.ipanel != null)
			c.ipanel.fillParentChanged(c);
	}
}
