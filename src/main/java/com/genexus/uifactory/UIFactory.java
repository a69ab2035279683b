package com.genexus.uifactory;

import com.genexus.uifactory.jfc.JFCUIFactory;
import com.genexus.uifactory.swt.SWTUIFactory;
import com.genexus.uifactory.wfc.WFCUIFactory;
import com.genexus.ClientPreferences;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXPanel;
import com.genexus.ui.IGXSubfile;
import com.genexus.util.FastVector;


public class UIFactory
{
	public static boolean isManagingFocus;

	public static IActionEvent getActionEvent(IComponent arg0, int arg1, String arg2)
	{
		if (isSWT())
			return SWTUIFactory.getActionEvent(arg0, arg1, arg2);
		else if (isWFC())
			return WFCUIFactory.getActionEvent(arg0, arg1, arg2);
		else
			return JFCUIFactory.getActionEvent(arg0, arg1, arg2);
	}

	public static ClientPreferences getClientPreferences()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static int getColor(int arg0)
	{
		if (isSWT())
			return SWTUIFactory.getColor(arg0);
		else if (isWFC())
			return WFCUIFactory.getColor(arg0);
		else
			return JFCUIFactory.getColor(arg0);
	}

	public static int getColor(int arg0, int arg1, int arg2)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static ColorConstants getColorConstants()
	{
		if (isSWT())
			return SWTUIFactory.getColorConstants();
		else if (isWFC())
			return WFCUIFactory.getColorConstants();
		else
			return JFCUIFactory.getColorConstants();
	}

	public static IFont getFont(String arg0, int arg1, int arg2)
	{
		if (isSWT())
			return SWTUIFactory.getFont(arg0, arg1, arg2);
		else if (isWFC())
			return WFCUIFactory.getFont(arg0, arg1, arg2);
		else
			return JFCUIFactory.getFont(arg0, arg1, arg2);
	}

	public static int getFontHeight(GXPanel arg0, IFont arg1)
	{
		if (isSWT())
			return SWTUIFactory.getFontHeight(arg0, arg1);
		else if (isWFC())
			return WFCUIFactory.getFontHeight(arg0, arg1);
		else
			return JFCUIFactory.getFontHeight(arg0, arg1);
	}

	public static int getFontWidth(IFont arg0)
	{
		if (isSWT())
			return SWTUIFactory.getFontWidth(arg0);
		else if (isWFC())
			return WFCUIFactory.getFontWidth(arg0);
		else
			return JFCUIFactory.getFontWidth(arg0);
	}

	public static IGXButton getGXButton(GXPanel arg0, String arg1, int arg2, int arg3, int arg4, int arg5, IFont arg6)
	{
		if (isSWT())
			return SWTUIFactory.getGXButton(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
		else if (isWFC())
			return WFCUIFactory.getGXButton(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
		else
			return JFCUIFactory.getGXButton(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
	}

	public static IGXImage getGXImage(GXPanel arg0, String arg1, int arg2, int arg3, int arg4, int arg5)
	{
		if (isSWT())
			return SWTUIFactory.getGXImage(arg0, arg1, arg2, arg3, arg4, arg5);
		else if (isWFC())
			return WFCUIFactory.getGXImage(arg0, arg1, arg2, arg3, arg4, arg5);
		else
			return JFCUIFactory.getGXImage(arg0, arg1, arg2, arg3, arg4, arg5);
	}

	public static IGXRectangle getGXRectangle(GXPanel arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8)
	{
		if (isSWT())
			return SWTUIFactory.getGXRectangle(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
		else if (isWFC())
			return WFCUIFactory.getGXRectangle(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
		else
			return JFCUIFactory.getGXRectangle(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
	}

	public static IItemEvent getItemEvent(ISubfile arg0)
	{
		if (isSWT())
			return SWTUIFactory.getItemEvent(arg0);
		else if (isWFC())
			return WFCUIFactory.getItemEvent(arg0);
		else
			return JFCUIFactory.getItemEvent(arg0);
	}

	public static KeyCodes getKeyCodes()
	{
		if (isSWT())
			return SWTUIFactory.getKeyCodes();
		else if (isWFC())
			return WFCUIFactory.getKeyCodes();
		else
			return JFCUIFactory.getKeyCodes();
	}

	public static ILabel getLabel(GXPanel arg0, String arg1, int arg2, int arg3, int arg4, IFont arg5, boolean arg6, int arg7, int arg8, int arg9, int arg10, int arg11)
	{
		if (isSWT())
			return SWTUIFactory.getLabel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
		else if (isWFC())
			return WFCUIFactory.getLabel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
		else
			return JFCUIFactory.getLabel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
	}

	public static IMenuItem getMenuItem(String arg0, String arg1, String arg2, int arg3, boolean arg4, boolean arg5, boolean arg6, int arg7)
	{
		if (isSWT())
			return SWTUIFactory.getMenuItem(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
		else if (isWFC())
			return WFCUIFactory.getMenuItem(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
		else
			return JFCUIFactory.getMenuItem(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
	}

	public static IPasswordField getPasswordField(GXPanel arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6)
	{
		if (isSWT())
			return SWTUIFactory.getPasswordField(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
		else if (isWFC())
			return WFCUIFactory.getPasswordField(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
		else
			return JFCUIFactory.getPasswordField(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
	}

	public static IScrollbar getScrollbar(Object arg0, int arg1, int arg2, int arg3, int arg4, int arg5)
	{
		if (isSWT())
			return SWTUIFactory.getScrollbar(arg0, arg1, arg2, arg3, arg4, arg5);
		else if (isWFC())
			return WFCUIFactory.getScrollbar(arg0, arg1, arg2, arg3, arg4, arg5);
		else
			return JFCUIFactory.getScrollbar(arg0, arg1, arg2, arg3, arg4, arg5);
	}

	public static ISubfile getSubfile(GXPanel arg0, GXColumna[] arg1, FastVector arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, IGXSubfile arg9)
	{
		if (isSWT())
			return SWTUIFactory.getSubfile(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
		else if (isWFC())
			return WFCUIFactory.getSubfile(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
		else
			return JFCUIFactory.getSubfile(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
	}

	public static ITextArea getTextArea(String arg0, int arg1, int arg2, int arg3, GXPanel arg4, int arg5)
	{
		if (isSWT())
			return SWTUIFactory.getTextArea(arg0, arg1, arg2, arg3, arg4, arg5);
		else if (isWFC())
			return WFCUIFactory.getTextArea(arg0, arg1, arg2, arg3, arg4, arg5);
		else
			return JFCUIFactory.getTextArea(arg0, arg1, arg2, arg3, arg4, arg5);
	}

	public static ITextArea getTextField(GXPanel arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6)
	{
		if (isSWT())
			return SWTUIFactory.getTextField(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
		else if (isWFC())
			return WFCUIFactory.getTextField(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
		else
			return JFCUIFactory.getTextField(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
	}

	public static ITextArea getTextFieldSuggest(GXPanel arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6)
	{
		if (isSWT())
			return SWTUIFactory.getTextFieldSuggest(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
		else if (isWFC())
			return WFCUIFactory.getTextFieldSuggest(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
		else
			return JFCUIFactory.getTextFieldSuggest(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
	}

	public static String getUIName()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static void invokeAndWait(Runnable arg0)
	{
		if (isSWT())
			SWTUIFactory.invokeAndWait(arg0);
		else if (isWFC())
			WFCUIFactory.invokeAndWait(arg0);
		else
			JFCUIFactory.invokeAndWait(arg0);
	}

	public static void invokeInEventThread(Object arg0, Runnable arg1)
	{
		if (isSWT())
			SWTUIFactory.invokeInEventThread(arg0, arg1);
		else if (isWFC())
			WFCUIFactory.invokeInEventThread(arg0, arg1);
		else
			JFCUIFactory.invokeInEventThread(arg0, arg1);
	}

	public static void invokeLater(Runnable arg0)
	{
		if (isSWT())
			SWTUIFactory.invokeLater(arg0);
		else if (isWFC())
			WFCUIFactory.invokeLater(arg0);
		else
			JFCUIFactory.invokeLater(arg0);
	}

	public static boolean isCombobox(Object arg0)
	{
		if (isSWT())
			return SWTUIFactory.isCombobox(arg0);
		else if (isWFC())
			return WFCUIFactory.isCombobox(arg0);
		else
			return JFCUIFactory.isCombobox(arg0);
	}

	public static boolean isDisposed(IPanel arg0)
	{
		if (isSWT())
			return SWTUIFactory.isDisposed(arg0);
		else if (isWFC())
			return WFCUIFactory.isDisposed(arg0);
		else
			return JFCUIFactory.isDisposed(arg0);
	}

	public static boolean isJFC()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean isRadioButton(Object arg0)
	{
		if (isSWT())
			return SWTUIFactory.isRadioButton(arg0);
		else if (isWFC())
			return WFCUIFactory.isRadioButton(arg0);
		else
			return JFCUIFactory.isRadioButton(arg0);
	}

	static boolean isWFC()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean isSWT()
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}

	public static boolean isSubfile(Object arg0)
	{
		if (isSWT())
			return SWTUIFactory.isSubfile(arg0);
		else if (isWFC())
			return WFCUIFactory.isSubfile(arg0);
		else
			return JFCUIFactory.isSubfile(arg0);
	}

	public static void setFontBold(IComponent arg0, int arg1)
	{
		if (isSWT())
			SWTUIFactory.setFontBold(arg0, arg1);
		else if (isWFC())
			WFCUIFactory.setFontBold(arg0, arg1);
		else
			JFCUIFactory.setFontBold(arg0, arg1);
	}

	public static void setFontItalic(IComponent arg0, int arg1)
	{
		if (isSWT())
			SWTUIFactory.setFontItalic(arg0, arg1);
		else if (isWFC())
			WFCUIFactory.setFontItalic(arg0, arg1);
		else
			JFCUIFactory.setFontItalic(arg0, arg1);
	}

	public static void setFontName(IComponent arg0, String arg1)
	{
		if (isSWT())
			SWTUIFactory.setFontName(arg0, arg1);
		else if (isWFC())
			WFCUIFactory.setFontName(arg0, arg1);
		else
			JFCUIFactory.setFontName(arg0, arg1);
	}

	public static void setFontSize(IComponent arg0, int arg1)
	{
		if (isSWT())
			SWTUIFactory.setFontSize(arg0, arg1);
		else if (isWFC())
			WFCUIFactory.setFontSize(arg0, arg1);
		else
			JFCUIFactory.setFontSize(arg0, arg1);
	}

	public static void setFontStrikethru(IComponent arg0, int arg1)
	{
		if (isSWT())
			SWTUIFactory.setFontStrikethru(arg0, arg1);
		else if (isWFC())
			WFCUIFactory.setFontStrikethru(arg0, arg1);
		else
			JFCUIFactory.setFontStrikethru(arg0, arg1);
	}

	public static void setFontUnderline(IComponent arg0, int arg1)
	{
		if (isSWT())
			SWTUIFactory.setFontUnderline(arg0, arg1);
		else if (isWFC())
			WFCUIFactory.setFontUnderline(arg0, arg1);
		else
			JFCUIFactory.setFontUnderline(arg0, arg1);
	}
}
