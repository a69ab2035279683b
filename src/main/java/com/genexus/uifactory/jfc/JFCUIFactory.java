package com.genexus.uifactory.jfc;

import com.genexus.ClientPreferences;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXPanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.uifactory.*;
import com.genexus.util.FastVector;

import java.awt.Component;
import javax.swing.border.Border;


public class JFCUIFactory
{
	public static Border Border3d;

	public static Border BorderNone;

	public static java.awt.Image getImage(String arg0, Component arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IActionEvent getActionEvent(IComponent arg0, int arg1, String arg2)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static int getColor(int arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ColorConstants getColorConstants()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IFont getFont(String arg0, int arg1, int arg2)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static int getFontHeight(GXPanel arg0, IFont arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static int getFontWidth(IFont arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IGXButton getGXButton(GXPanel arg0, String arg1, int arg2, int arg3, int arg4, int arg5, IFont arg6)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IGXImage getGXImage(GXPanel arg0, String arg1, int arg2, int arg3, int arg4, int arg5)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IGXRectangle getGXRectangle(GXPanel arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IItemEvent getItemEvent(ISubfile arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static KeyCodes getKeyCodes()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ILabel getLabel(GXPanel arg0, String arg1, int arg2, int arg3, int arg4, IFont arg5, boolean arg6, int arg7, int arg8, int arg9, int arg10, int arg11)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IMenuItem getMenuItem(String arg0, String arg1, String arg2, int arg3, boolean arg4, boolean arg5, boolean arg6, int arg7)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IPasswordField getPasswordField(GXPanel arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static IScrollbar getScrollbar(Object arg0, int arg1, int arg2, int arg3, int arg4, int arg5)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ISubfile getSubfile(GXPanel arg0, GXColumna[] arg1, FastVector arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, IGXSubfile arg9)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ITextArea getTextArea(String arg0, int arg1, int arg2, int arg3, GXPanel arg4, int arg5)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ITextArea getTextField(GXPanel arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ITextArea getTextFieldSuggest(GXPanel arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void invokeAndWait(Runnable arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void invokeInEventThread(Object arg0, Runnable arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void invokeLater(Runnable arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean isCombobox(Object arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean isDisposed(IPanel arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean isRadioButton(Object arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean isSubfile(Object arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void setFontBold(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void setFontItalic(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void setFontName(IComponent arg0, String arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void setFontSize(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void setFontStrikethru(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void setFontUnderline(IComponent arg0, int arg1)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
