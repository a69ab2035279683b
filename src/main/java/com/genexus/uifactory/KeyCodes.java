package com.genexus.uifactory;

import java.awt.event.KeyEvent;


/**
 * The key codes of a mode's key events. This class holds AWT's codes (the JFC and AWT modes); a
 * mode with other codes sets them in a subclass's constructor. Shift+Tab carries Tab's code (the
 * Shift state comes with the event), and AWT gives keypad Enter the code of Enter. The Shift and
 * Control masks are the modifier bits that the code strips from a key code; they are the values
 * the menu accelerators use (65536, 131072), above every AWT key code.
 */
public class KeyCodes
{
	protected int tab = KeyEvent.VK_TAB;
	protected int enter = KeyEvent.VK_ENTER;
	protected int keypadEnter = KeyEvent.VK_ENTER;
	protected int up = KeyEvent.VK_UP;
	protected int down = KeyEvent.VK_DOWN;
	protected int left = KeyEvent.VK_LEFT;
	protected int right = KeyEvent.VK_RIGHT;
	protected int pageUp = KeyEvent.VK_PAGE_UP;
	protected int pageDown = KeyEvent.VK_PAGE_DOWN;
	protected int home = KeyEvent.VK_HOME;
	protected int end = KeyEvent.VK_END;
	protected int f1 = KeyEvent.VK_F1;
	protected int add = KeyEvent.VK_ADD;
	protected int backSpace = KeyEvent.VK_BACK_SPACE;
	protected int delete = KeyEvent.VK_DELETE;
	protected int escape = KeyEvent.VK_ESCAPE;
	protected int shiftMask = 65536;
	protected int controlMask = 131072;

	public int getAdd()
	{
		return add;
	}

	public int getControlMask()
	{
		return controlMask;
	}

	public int getDown()
	{
		return down;
	}

	public int getEnter()
	{
		return enter;
	}

	public int getF1()
	{
		return f1;
	}

	public int getKeypadEnter()
	{
		return keypadEnter;
	}

	public int getShiftMask()
	{
		return shiftMask;
	}

	public int getShiftTab()
	{
		return tab;
	}

	public int getTab()
	{
		return tab;
	}

	public int getUp()
	{
		return up;
	}

	public boolean isAdd(int key)
	{
		return key == add;
	}

	public boolean isBackSpace(int key)
	{
		return key == backSpace;
	}

	public boolean isDelete(int key)
	{
		return key == delete;
	}

	public boolean isDown(int key)
	{
		return key == down;
	}

	public boolean isEnd(int key)
	{
		return key == end;
	}

	public boolean isEnter(int key)
	{
		return key == enter || key == keypadEnter;
	}

	public boolean isEscape(int key)
	{
		return key == escape;
	}

	public boolean isHome(int key)
	{
		return key == home;
	}

	public boolean isLeft(int key)
	{
		return key == left;
	}

	public boolean isPageDown(int key)
	{
		return key == pageDown;
	}

	public boolean isPageUp(int key)
	{
		return key == pageUp;
	}

	public boolean isRight(int key)
	{
		return key == right;
	}

	/**
	 * The keys that move the focus: Tab, Enter, the arrows, the page keys, Home and End.
	 */
	public boolean isSpecialKey(int key)
	{
		return isTab(key) || isEnter(key) || isUp(key) || isDown(key) || isLeft(key) || isRight(key)
			|| isPageUp(key) || isPageDown(key) || isHome(key) || isEnd(key);
	}

	public boolean isTab(int key)
	{
		return key == tab;
	}

	public boolean isUp(int key)
	{
		return key == up;
	}
}
