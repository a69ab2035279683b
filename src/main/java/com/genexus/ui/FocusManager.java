/*
 * Moves keyboard focus through an ordered array of focusable controls and reports the moves to an
 * optional workpanel; the keys that move forward or backward are fixed once, at class load, from
 * the FIELD_EXIT client preference. Key presses (keyPressed) and mouse clicks
 * (setFocusMouseClicked) both end in setFocusNextComponent or setCurrent. These validate the
 * control being left, run the workpanel's focus event for each control skipped over, then request
 * focus on the chosen control. Calls share currentFocus, lastHardFocused and the focusSet flag; an
 * event handler can call setFocusSet(true) to stop a traversal loop and keep the focus it chose.
 * The control list comes from the constructor or setControlList, and only setControlList registers
 * this object as a mouse listener on the controls.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IButton;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGetPanel;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class FocusManager implements IMouseListener, IActionListener
{
	/**
	 * In the modifier arrays, SHIFT_DOWN means the key counts only with Shift held, and 0 means
	 * only without Shift.
	 */
	private static final int SHIFT_DOWN = 1;

	/**
	 * keysNextField/modifNextField and keysPreviousField/modifPreviousField are parallel pairs:
	 * modifier entry i applies to key entry i, so each pair must keep the same length and order.
	 */
	private static int[] keysNextField;
	private static int[] modifNextField;
	private static int[] keysPreviousField;
	private static int[] modifPreviousField;
	/**
	 * Set to true only for FIELD_EXIT 1 and 4, where Enter is a next-field key; keyPressed then
	 * skips its separate Enter-validation block.
	 */
	private static boolean enterIsFieldExit = false;

	private IFocusableControl controlList[] = new IFocusableControl[0];
	private int currentFocus = 0;
	private GXWorkpanel wkp;
	private int lastHardFocused = -1;
	private boolean focusSet;

	/**
	 * Declared above the static block, so its value is already read when the switch below runs.
	 */
	public static int FIELD_EXIT = UIFactory.getClientPreferences().getFIELD_EXIT();
	private boolean allowSetFocus = true;
	private Hashtable noTabStop = new Hashtable();

	static
	{
		// 0 and 3 use Tab and Shift+Tab only. 1 adds Enter, keypad Enter and Down forward and Up
		// backward. 2 uses Add and Down forward and Up backward. 4 adds the two Enter keys without
		// arrows. Any other value prints a warning and falls back to Tab only.
		switch (FIELD_EXIT)
		{
			case 0:
			case 3:
				keysNextField = new int[] {
					UIFactory.getKeyCodes().getTab(),
				};
				modifNextField = new int[] {
					0,
				};
				keysPreviousField = new int[] {
					UIFactory.getKeyCodes().getShiftTab(),
				};
				modifPreviousField = new int[] {
					SHIFT_DOWN,
				};
				break;
			case 1:
				keysNextField = new int[] {
					UIFactory.getKeyCodes().getTab(),
					UIFactory.getKeyCodes().getEnter(),
					UIFactory.getKeyCodes().getKeypadEnter(),
					UIFactory.getKeyCodes().getDown(),
				};
				modifNextField = new int[] {
					0,
					0,
					0,
					0,
				};
				keysPreviousField = new int[] {
					UIFactory.getKeyCodes().getShiftTab(),
					UIFactory.getKeyCodes().getUp(),
				};
				modifPreviousField = new int[] {
					SHIFT_DOWN,
					0,
				};
				enterIsFieldExit = true;
				break;
			case 2:
				keysNextField = new int[] {
					UIFactory.getKeyCodes().getTab(),
					UIFactory.getKeyCodes().getAdd(),
					UIFactory.getKeyCodes().getDown(),
				};
				modifNextField = new int[] {
					0,
					0,
					0,
				};
				keysPreviousField = new int[] {
					UIFactory.getKeyCodes().getShiftTab(),
					UIFactory.getKeyCodes().getUp(),
				};
				modifPreviousField = new int[] {
					SHIFT_DOWN,
					0,
				};
				break;
			case 4:
				keysNextField = new int[] {
					UIFactory.getKeyCodes().getTab(),
					UIFactory.getKeyCodes().getEnter(),
					UIFactory.getKeyCodes().getKeypadEnter(),
				};
				modifNextField = new int[] {
					0,
					0,
					0,
				};
				keysPreviousField = new int[] {
					UIFactory.getKeyCodes().getShiftTab(),
				};
				modifPreviousField = new int[] {
					SHIFT_DOWN,
				};
				enterIsFieldExit = true;
				break;
			default:
				System.err.println("Invalid FieldExit: " + FIELD_EXIT);
				keysNextField = new int[] {
					UIFactory.getKeyCodes().getTab(),
				};
				modifNextField = new int[] {
					0,
				};
				keysPreviousField = new int[] {
					UIFactory.getKeyCodes().getShiftTab(),
				};
				modifPreviousField = new int[] {
					SHIFT_DOWN,
				};
				break;
		}
		// On Java 1.4 or later, AWT's default forward and backward traversal key sets are set to
		// the empty set, so Tab reaches keyPressed instead of being used by AWT. Everything goes
		// through reflection, and any failure only prints a warning.
		if (NativeFunctions.is14orGreater()) try
		{
			Field emptySet = Class.forName("java.util.Collections").getField("EMPTY_SET");
			Object kFocusm = Class.forName("java.awt.KeyboardFocusManager").getDeclaredMethod("getCurrentKeyboardFocusManager", (Class[])null).invoke(null, (Object[])null);
			Method sdft = Class.forName("java.awt.KeyboardFocusManager").getDeclaredMethod("setDefaultFocusTraversalKeys", new Class[] {int.class, Class.forName("java.util.Set")});
			sdft.invoke(kFocusm, new Object[] {new Integer(Class.forName("java.awt.KeyboardFocusManager").getField("FORWARD_TRAVERSAL_KEYS").getInt(null)), emptySet.get(null)});
			sdft.invoke(kFocusm, new Object[] {new Integer(Class.forName("java.awt.KeyboardFocusManager").getField("BACKWARD_TRAVERSAL_KEYS").getInt(null)), emptySet.get(null)});
		}
		catch (Throwable t)
		{
			System.err.println("FocusManager: Could not set focusTraversal keys for JDK1.4+");
		}
	}

	/**
	 * The list starts empty until setControlList supplies the controls.
	 */
	FocusManager(GXWorkpanel aWkp)
	{
		wkp = aWkp;
	}

	/**
	 * wkp stays null here, so help, focus events, attribute updates and no-accept handling are all
	 * skipped.
	 */
	FocusManager(IFocusableControl aControlList[])
	{
		controlList = aControlList;
	}

	public static boolean getEnterIsFieldExit()
	{
		return enterIsFieldExit;
	}

	public void setControlList(IFocusableControl aControlList[])
	{
		controlList = aControlList;
		for (int i = controlList.length - 1; i >= 0; i--)
		{
			controlList[i].addMouseListener(this);
		}
	}

	/**
	 * Under SWT a GUIObject is identified to the workpanel by its IComponent, otherwise by its UI
	 * peer; the same choice recurs throughout the class.
	 */
	private void realSetFocus(IFocusableControl c)
	{
		c.requestFocus();
		if (UIFactory.isSWT() && c instanceof GUIObject)
		{
			runGotFocusEvent(((GUIObject) c).getIComponent());
		}
		else
		{
			runGotFocusEvent(c.getUIPeer());
		}
	}

	/**
	 * Searches from the end, so if two controls claim the same source the higher index wins;
	 * returns -1 when no control matches.
	 */
	private int getComponentIndex(Object component)
	{
		for (int i = controlList.length - 1; i >= 0; i--)
		{
			if (controlList[i].isEventSource(component))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * canGetFocus calls this, so every focus test first re-applies no-accept to every control and
	 * refreshes conditional colors, before the enabled and visible checks run.
	 */
	private void setConditionalNoaccepts()
	{
		if (wkp != null)
		{
			for (int i = 0; i < controlList.length; i++)
			{
				if (UIFactory.isSWT() && controlList[i] instanceof GUIObject)
				{
					wkp.setNoAccept(((GUIObject) controlList[i]).getIComponent());
				}
				else
				{
					wkp.setNoAccept(controlList[i].getUIPeer());
				}
			}

			wkp.setConditionalColor(true, "");
		}
	}

	/**
	 * Steps by indexVar. Moving forward past the end wraps to 0; moving back below 0 returns -1
	 * and does not wrap. Example with length 3: index 2 and +1 gives 0; index 0 and -1 gives -1.
	 * It tries at most length steps, so if no control can take focus it returns the last index it
	 * tried.
	 */
	private int getNextFocusableComponent(int index, int indexVar)
	{
		int c = 0;

		do
		{
			c++;
			// check if we are on the shift tab extreme left side
			if (index + indexVar < 0)
			{
				return -1;
			}

			if (index + indexVar >= controlList.length)
			{
				index = 0;
			}
			else
			{
				index = index + indexVar;
			}
		}
		while (!canGetFocus(controlList[index]) && c < controlList.length);

		return index;
	}

	/**
	 * Uses the same search as getComponentIndex but returns only whether a match exists.
	 */
	private boolean inFocusList(Object component)
	{
		for (int i = controlList.length - 1; i >= 0; i--)
		{
			if (controlList[i].isEventSource(component))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * With goTab set and c unable to take focus, focus moves to the next focusable control after
	 * c; if c is not in the list nothing moves. Either way lastHardFocused records the resulting
	 * currentFocus.
	 */
	void setFocus(IFocusableControl c, boolean goTab)
	{
		if (goTab && !canGetFocus(c))
		{
			int index = 0;
			int currentFocusIndex = 0;
			if (UIFactory.isSWT() && c instanceof GUIObject)
			{
				currentFocusIndex = getComponentIndex(((GUIObject) c).getIComponent());
			}
			else
			{
				currentFocusIndex = getComponentIndex(c.getUIPeer());
			}
			if (currentFocusIndex >= 0)
			{
				setFocusNextComponent(currentFocusIndex, 1);
			}
		}
		else
		{
			setFocus(c);
		}
		lastHardFocused = currentFocus;
	}

	/**
	 * currentFocus changes only if an entry equals c, but focus is requested for any focusable c,
	 * even one not in the list.
	 */
	void setFocus(IFocusableControl c)
	{
		if (canGetFocus(c))
		{
			for (int i = controlList.length - 1; i >= 0; i--)
			{
				if (controlList[i].equals(c))
				{
					setCurrent(i);
					setFocusSet(true);
					break;
				}
			}
			realSetFocus(c);
		}
		lastHardFocused = currentFocus;
	}
	/**
	 * noTabStop works as a set: a key present means the control has no tab stop, and the stored
	 * value is ignored.
	 */
	public void setTabstop(IFocusableControl c, boolean tabstop)
	{
		if (tabstop)
		{
			if (noTabStop.get(c)!= null)
				noTabStop.remove(c);
		}
		else
		{
			noTabStop.put(c, "");
		}
	}
	public boolean getTabstop(IFocusableControl c)
	{
		return noTabStop.get(c) == null;
	}

	/**
	 * Besides testing, this can switch a tab control to the page that holds c, so even a failed
	 * traversal step may change the visible page.
	 */
	private boolean canGetFocus(IFocusableControl c)
	{
		setConditionalNoaccepts();
		if (!getTabstop(c))
		{
			return false;
		}
		if (c.isEnabled() && c.isVisible())
		{
			if (c instanceof IGetPanel)
			{
				IGetPanel iGetPanel = (IGetPanel)c;
				if (iGetPanel.getPanel() != null &&
					iGetPanel.getPanel().getTabControl() != null)
				{
					if (iGetPanel.getPanel().getTabControl().getActivePage() != iGetPanel.getPanel().getTabPage())
						iGetPanel.getPanel().getTabControl().setActivePage(iGetPanel.getPanel().getTabPage());
				}
			}
			return true;
		}
		return false;
	}
	/**
	 * Up and Down on radio buttons and combo boxes are left to the control to change its
	 * selection, instead of moving focus.
	 */
	private boolean isExceptionKey(Object source, int keyCode)
	{
		if ((UIFactory.isRadioButton(source) || UIFactory.isCombobox(source)) &&
			(keyCode == UIFactory.getKeyCodes().getDown() ||
			keyCode == UIFactory.getKeyCodes().getUp()))
			return true;
		return false;

	}
	/**
	 * Steps run in a fixed order: subfile sources and exception keys are ignored, then F1 help,
	 * the refresh key, Enter validation, and finally the next- and previous-field keys.
	 */
	void keyPressed(IKeyEvent e)
	{
		Object component = e.getSource();
		if (UIFactory.isSubfile(component))
		{
			return;
		}

		if (isExceptionKey(component, e.getKeyCode()))
			return;

		// Also returns on an empty list, where currentFocus 0 is out of range.
		if (currentFocus >= controlList.length)
		{
			return;
		}

		if (UIFactory.getKeyCodes().getF1() == e.getKeyCode() && wkp != null)
		{
			GUIObject current = null;
			// If the current control is not a GUIObject the cast fails and current stays null, so
			// the panel-wide help is shown instead.
			try
			{
				current = (GUIObject) controlList[currentFocus];
			}
			catch (Exception ex)
			{
			}
			if (current != null && current.getGXComponent().getHelpId().trim().length() > 0)
			{
				Help.showHelp(wkp.getContext(), wkp.getFrame().getUIPeer(), current.getGXComponent().getHelpId());
			}
			else
			{
				wkp.showHelp();
			}
			return;
		}

		// The refresh key runs focus-lost on the current control but does not consume the event,
		// so the checks below still run.
		if (e.getKeyCode() == Application.getClientContext().getClientPreferences().getKEY_REFRESH() &&
			controlList[currentFocus] instanceof GUIObject)
		{
			((GUIObject) controlList[currentFocus]).onFocusLost();
		}

		// When Enter is not a field-exit key, it validates and commits the current control; an
		// invalid value shows its message and consumes the event, so focus stays put.
		if (UIFactory.getKeyCodes().isEnter(e.getKeyCode()) && !enterIsFieldExit && controlList.length > currentFocus)
		{
			if (controlList[currentFocus] instanceof GUIObject)
			{
				((GUIObject) controlList[currentFocus]).onFocusLost();
				if (!((GUIObject) controlList[currentFocus]).isValid())
				{
					GXutil.msg(this, ((GUIObject) controlList[currentFocus]).getInvalidMessage());
					e.consume();
					return;
				}

				if (wkp != null)
				{
					if (UIFactory.isSWT())
					{
						wkp.updateAttributes(((GUIObject) controlList[currentFocus]).getIComponent());
					}
					else
					{
						wkp.updateAttributes(controlList[currentFocus].getUIPeer());
					}
				}
			}
		}

		int pos;

		// a key whose modifier does not match falls through to the previous-field keys
		if ((pos = getArrayPos(keysNextField, e.getKeyCode())) >= 0)
		{
			// A key must also match its Shift rule. Example for FIELD_EXIT 1: Down has modifier 0,
			// so Shift+Down fails here and is then tried as a previous-field key. A matching key
			// from a source not in the list is not consumed, but the method still returns.
			if (modifNextField[pos] == SHIFT_DOWN ? e.isShiftDown() : !e.isShiftDown())
			{
				int index;
				if ((index = getComponentIndex(component)) >= 0)
				{
					e.consume();
					setFocusNextComponent(index, 1);
				}
				return;
			}
		}

		if ((pos = getArrayPos(keysPreviousField, e.getKeyCode())) >= 0)
		{
			if (modifPreviousField[pos] == SHIFT_DOWN ? e.isShiftDown() : !e.isShiftDown())
			{
				int index;
				if ((index = getComponentIndex(component)) >= 0)
				{
					e.consume();
					setFocusNextComponent(index, -1);
				}
				return;
			}
		}
	}

	/**
	 * Searches from the end, so a duplicated key code returns its highest position, which selects
	 * that entry's modifier.
	 */
	private int getArrayPos(int a[], int key)
	{
		for (int i = a.length - 1; i >= 0; i--)
			if (a[i] == key)
				return i;
		return -1;
	}

	boolean getFocusSet()
	{
		return focusSet;
	}

	/**
	 * Event handlers run during traversal set this to true to claim focus; the traversal loops
	 * read it through getFocusSet.
	 */
	synchronized void setFocusSet(boolean aFocusSet)
	{
		focusSet = aFocusSet;
	}

	public void actionPerformed(IActionEvent e)
	{
	}

	protected void setFocusMouseClicked(Object component)
	{
		// Clicks are ignored while an SWT workpanel is still initializing.
		if (wkp != null && UIFactory.isSWT() && wkp.isInitializing())
		{
			return;
		}

		boolean fireEvents;

		// A button decides whether a click on it leaves the current field with events; any other
		// component always does.
		if (component instanceof IButton)
		{
			fireEvents = ((IButton) component).firesEvents();
		}
		else if (component instanceof IGXButton)
		{
			fireEvents = ((IGXButton) component).firesEvents();
		}
		else
		{
			fireEvents = true;
		}

		// A click on the confirm button copies control values into variables before any
		// validation.
		if(wkp != null && wkp.getConfirmButton() != null &&
			wkp.getConfirmButton().isEventSource(component))
				wkp.ControlsToVariables();

		if (fireEvents && controlList[currentFocus] instanceof GUIObject)
		{
			if (wkp != null)
			{
				if (UIFactory.isSWT())
				{
					wkp.updateAttributes(((GUIObject) controlList[currentFocus]).getIComponent());
				}
				else
				{
					wkp.updateAttributes(controlList[currentFocus].getUIPeer());
				}
			}

			// The current control is validated only when the click lands on a different component.
			// An invalid value pulls focus back to it, shows the message and ends the click
			// handling.
			if (controlList[currentFocus].getUIPeer() != component &&
				(!(controlList[currentFocus] instanceof GUIObject) ||
				 ((GUIObject) controlList[currentFocus]).getIComponent() != component))
			{
				((GUIObject) controlList[currentFocus]).onFocusLost();
				if (!((GUIObject) controlList[currentFocus]).isValid())
				{
					controlList[currentFocus].requestFocus();
					GXutil.msg(this, ((GUIObject) controlList[currentFocus]).getInvalidMessage());
					return;
				}
			}
		}
		// The cancel button runs its action at once, without validation-driven traversal or focus
		// events for skipped controls.
		if (wkp != null && wkp.getCancelButton() != null &&
			wkp.getCancelButton().isEventSource(component))
		{
			if (wkp != null && (component instanceof IButton || component instanceof IGXButton))
			{
				wkp.buttonActionPerformed(component);
			}
			return;
		}

		// When currentFocus has moved since lastHardFocused was last recorded, the click only
		// records the new position and stops; -1 means nothing has been recorded yet.
		if (lastHardFocused != currentFocus && lastHardFocused != -1)
		{
			lastHardFocused = currentFocus;
			return;
		}

		// Defaults to currentFocus when the click source is not in the list, so the traversal
		// block below is skipped.
		int componentIndex = currentFocus;
		for (int i = controlList.length - 1; i >= 0; i--)
		{
			if (controlList[i].isEventSource(component))
			{
				componentIndex = i;
				break;
			}
		}

		// Focus events run only for a forward move, on each control from currentFocus up to but
		// not including the clicked one. Example: current 1 and clicked 4 runs events on 1, 2 and
		// 3. allowSetFocus is false while they run, and a handler that sets focusSet stops the
		// loop.
		if (fireEvents && componentIndex != currentFocus)
		{
			if(controlList[currentFocus] instanceof GXSubfileBase) {
				((GXSubfileBase)controlList[currentFocus]).onFocusLost();
				if(((GXSubfileBase) controlList[currentFocus]).moveCancelled())
					return;
			}
			// check if we can go away from graphic elements
			// and thru the event-holding component
			setFocusSet(false);
			allowSetFocus = false;
			for (int i = currentFocus; i < componentIndex; i++)
			{
				if (UIFactory.isSWT() && controlList[i] instanceof GUIObject)
				{
					runFocusEvent(((GUIObject) controlList[i]).getIComponent());
				}
				else
				{
					runFocusEvent(controlList[i].getUIPeer());
				}

				if (getFocusSet())
				{
					break;
				}
			}
			allowSetFocus = true;
			// With FC_READONLY on, a disabled SWT text area refuses the click and focus returns to
			// the current control.
			if(UIFactory.getClientPreferences().getFC_READONLY())
			{
				if (UIFactory.isSWT() && controlList[componentIndex] instanceof GUIObject && ((GUIObject) controlList[componentIndex]).getIComponent() instanceof ITextArea)
				{
					if(!((GUIObject) controlList[componentIndex]).getIComponent().isEnabled())
					{
						controlList[currentFocus].requestFocus();
						return;
					}
				}
			}
			if(controlList[componentIndex] instanceof GXSubfileBase) {
				((GXSubfileBase)controlList[componentIndex]).onFocusGained();
			}
			// The clicked index is adopted only when no event handler claimed focus.
			if (!getFocusSet())
			{
				setCurrent(componentIndex);
			}
		}

		if (wkp != null && (component instanceof IButton || component instanceof IGXButton))
		{
			wkp.buttonActionPerformed(component);

			if (UIFactory.isSWT())
			{
				// Under SWT, a click on a control's prompt button, after running its action, gives
				// focus to the control that owns the prompt.
				IFocusableControl focusable = getControlForPrompt(component);
				if (focusable != null)
				{
					setFocus(focusable);
				}
			}
		}

		// An exception while updating ends the method early, skipping the got-focus event and the
		// lastHardFocused update.
		try
		{
			if (wkp != null)
			{
				if (UIFactory.isSWT() && controlList[currentFocus] instanceof GUIObject)
				{
					wkp.updateAttributes(((GUIObject) controlList[currentFocus]).getIComponent());
				}
				else
				{
					wkp.updateAttributes(controlList[currentFocus].getUIPeer());
				}
			}
			setConditionalNoaccepts();
		}
		catch (Exception e)
		{
			return;
		}

		if (controlList[currentFocus].getUIPeer() != component && wkp != null)
		{
			runGotFocusEvent(component);
		}

		lastHardFocused = currentFocus;
	}

	/**
	 * Matches by identity against each GUIObject's prompt; returns null when no control owns the
	 * prompt.
	 */
	private IFocusableControl getControlForPrompt(Object prompt)
	{
		for (int i = 0; i < controlList.length; i++)
		{
			IFocusableControl control = controlList[i];
			if (control instanceof GUIObject)
			{
				if (((GUIObject) control).getPrompt() != null)
				{
					if (((GUIObject) control).getPrompt() == prompt)
					{
						return control;
					}
				}
			}
		}
		return null;
	}

	private void runFocusEvent(Object component)
	{
		if (wkp != null)
		{
			wkp.runFocusEvent(component);
		}
	}

	private void runGotFocusEvent(Object component)
	{
		if (wkp != null)
		{
			wkp.runGotFocusEvent(component);
		}
	}

	/**
	 * Without a recorded position it starts from currentFocus. A subfile moves its own cell to the
	 * right instead of leaving the control.
	 */
	public void transferFocus()
	{
		if (lastHardFocused == -1)
		{
			lastHardFocused = currentFocus >= 0 ? currentFocus : 0;
		}

		if(controlList[lastHardFocused] instanceof GXSubfileBase)
		{
			((GXSubfileBase)controlList[lastHardFocused]).moveTo(GXSubfileBase.DIR_RIGHT, true, false);
		}
		else
		{
			setFocusNextComponent(lastHardFocused, 1);
		}
	}

	/**
	 * Validates the control at index, which can differ from currentFocus, but sends updateForm for
	 * currentFocus; an invalid value stops the move.
	 */
	private void setFocusNextComponent(int index, int indexVar)
	{
		if (controlList[index] instanceof GUIObject)
		{
			((GUIObject) controlList[index]).onFocusLost();
			if (!((GUIObject) controlList[index]).isValid())
			{
				GXutil.msg(this, ((GUIObject) controlList[index]).getInvalidMessage());
				return;
			}
		}

		if (wkp != null)
		{
			if (UIFactory.isSWT() && controlList[currentFocus] instanceof GUIObject)
			{
				wkp.updateForm(((GUIObject) controlList[currentFocus]).getIComponent());
			}
			else
			{
				wkp.updateForm(controlList[currentFocus].getUIPeer());
			}
		}

		int nextFocusableIndex = getNextFocusableComponent(index, indexVar);
		if (nextFocusableIndex == -1)
		{
			return;
		}

		if (canGetFocus(controlList[nextFocusableIndex] ))
		{
			if(controlList[index] instanceof GXSubfileBase) {
				((GXSubfileBase) (controlList[index])).onFocusLost();
			}
			if(controlList[nextFocusableIndex] instanceof GXSubfileBase) {
				((GXSubfileBase) (controlList[nextFocusableIndex])).onFocusGained();
			}

			int newNextFocusableIndex = nextFocusableIndex;

			setFocusSet(false);
			// Only forward moves run events for skipped controls. After each event the target is
			// recomputed from position i, and a result of 0 is ignored because it means a wrap.
			// Example: current 2 and target 5 runs events on 2, 3 and 4 unless a handler claims
			// focus first.
			if (indexVar > 0)
			{
				for (int i = currentFocus; i < newNextFocusableIndex; i++)
				{
					if (UIFactory.isSWT() && controlList[i] instanceof GUIObject)
					{
						runFocusEvent(((GUIObject) controlList[i]).getIComponent());
					}
					else
					{
						runFocusEvent(controlList[i].getUIPeer());
					}

					int auxNewNextFocusableIndex = getNextFocusableComponent(i, indexVar);
					if (auxNewNextFocusableIndex != 0)
					{
						newNextFocusableIndex = auxNewNextFocusableIndex;
					}

					if (getFocusSet())
					{
						break;
					}
				}
			}

			// Landing back on the current control counts as handled; the method returns without
			// updating lastHardFocused.
			if (currentFocus == newNextFocusableIndex)
			{
				setFocusSet(true);
				return;
			}
			nextFocusableIndex = newNextFocusableIndex;

			try
			{
				if(!getFocusSet())
				{
					// the component could became invisible on event
					if (!canGetFocus(controlList[nextFocusableIndex]))
					{
						nextFocusableIndex = getNextFocusableComponent(index, indexVar);
						if (nextFocusableIndex == -1)
						{
							return;
						}
					}
					setCurrent(nextFocusableIndex);
					realSetFocus(controlList[nextFocusableIndex]);
				}
			}
			catch (Exception e)
			{

			}
		}
		// Clears focusSet so the next traversal starts with no claimed focus.
		lastHardFocused = currentFocus;
		setFocusSet(false);
	}

	private void setCurrent(int aCurrentFocus)
	{
		currentFocus = aCurrentFocus;
	}

	public IFocusableControl getCurrent()
	{
		if ((currentFocus >= 0) && (currentFocus < controlList.length))
		{
			return controlList[ currentFocus ];
		}
		return null;
	}

	/**
	 * Returns the neighbor by position whether or not it can take focus, and null past either end.
	 */
	public IFocusableControl getNext()
	{
		int i = currentFocus + 1;

		if ((i >= 0) && (i < controlList.length))
		{
			return controlList[ i ];
		}
		return null;
	}

	public IFocusableControl getPrevious()
	{
		int i = currentFocus - 1;

		if ((i >= 0) && (i < controlList.length))
		{
			return controlList[ i ];
		}
		return null;
	}

	/**
	 * JFC handles clicks on release and other toolkits on click, so each click is processed once.
	 */
	public void mouseClicked(final IMouseEvent e)
	{
		if (!UIFactory.isJFC())
		{
			setFocusMouseClicked(e.getSource());
		}
	}

	/**
	 * Holds the source of the most recent mouse press.
	 */
	Object lastPressed;

	public void mousePressed(IMouseEvent e)
	{
		lastPressed = e.getSource();
	}

	public void mouseEntered(IMouseEvent e)
	{
	}

	public void mouseExited(IMouseEvent e)
	{
	}

	public void mouseReleased(IMouseEvent e)
	{
		if (UIFactory.isJFC())
		{
			setFocusMouseClicked(e.getSource());
		}
	}

	public void mouseWheel(IMouseEvent e)
	{
	}

	/**
	 * Reads false only while setFocusMouseClicked is running focus events for the controls it
	 * skips.
	 */
	public boolean allowSetFocus()
	{
		return allowSetFocus;
	}
}
