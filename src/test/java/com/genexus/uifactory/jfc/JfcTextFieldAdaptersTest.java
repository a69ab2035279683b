/*
 * Drives a JFC text field with raw AWT focus, key and mouse events and checks what one recorder
 * hears through the factory's listener interfaces. Focus and key events go through the subclass's
 * process hook, and mouse events go through dispatchEvent. The recorder logs each call in arrival
 * order, with whether the event's source is the field. It also keeps the last key and mouse event
 * so their wrapped values can be read back. The tests cover the full sequence and listener
 * removal, consumption passing through to the AWT event, and the sign of the wheel delta.
 */
package com.genexus.uifactory.jfc;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import java.awt.AWTEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The JFC text field's focus, key and mouse listeners hear its AWT events through the AWT adapters. */
class JfcTextFieldAdaptersTest
{
	@BeforeAll
	static void settings()
	{
		TestSettings.clear();
	}

	/** Notes each call as "method:source-is-field"; keeps the last key and mouse events. */
	static class Recorder implements IFocusListener, IKeyListener, IMouseListener
	{
		/**
		 * Entries appear in arrival order; focus entries carry no source flag, while key and mouse
		 * entries carry one.
		 */
		List<String> heard = new ArrayList<>();
		IKeyEvent key;
		IMouseEvent mouse;
		Object field;
		/**
		 * When set, keyPressed consumes the event it receives, so a test can see whether
		 * consumption reaches the AWT event.
		 */
		boolean consume;

		Recorder(Object field)
		{
			this.field = field;
		}

		void note(String what, Object source)
		{
			// This compares by identity, so true means the adapter reported the field object
			// itself as the source.
			heard.add(what + ":" + (source == field));
		}

		public void focusGained(IFocusEvent e) { heard.add("focusGained"); }
		public void focusLost(IFocusEvent e) { heard.add("focusLost"); }
		public void keyPressed(IKeyEvent e) { key = e; note("keyPressed", e.getSource()); if (consume) e.consume(); }
		public void keyReleased(IKeyEvent e) { note("keyReleased", e.getSource()); }
		public void keyTyped(IKeyEvent e) { note("keyTyped", e.getSource()); }
		public void mouseClicked(IMouseEvent e) { mouse = e; note("mouseClicked", e.getSource()); }
		public void mouseEntered(IMouseEvent e) { note("mouseEntered", e.getSource()); }
		public void mouseExited(IMouseEvent e) { note("mouseExited", e.getSource()); }
		public void mousePressed(IMouseEvent e) { note("mousePressed", e.getSource()); }
		public void mouseReleased(IMouseEvent e) { note("mouseReleased", e.getSource()); }
		public void mouseWheel(IMouseEvent e) { mouse = e; note("mouseWheel", e.getSource()); }
	}

	/**
	 * Focus and key events dispatched to a field that is not shown are dropped by the keyboard
	 * focus manager; process hands them to the field's own processing, as it does for a shown one.
	 */
	static class Field extends JFCTextField
	{
		Field()
		{
			super(10);
		}

		void process(AWTEvent e)
		{
			// processEvent runs the component's own event processing directly and bypasses the
			// focus manager that would drop events for a field that is not shown.
			processEvent(e);
		}
	}

	private static KeyEvent key(JFCTextField field, int id, int modifiers, int code, char c)
	{
		// The timestamp is zero; modifiers, key code and char are passed through unchanged to the
		// AWT KeyEvent.
		return new KeyEvent(field, id, 0, modifiers, code, c);
	}

	private static MouseEvent mouse(JFCTextField field, int id, int x, int y, int clicks)
	{
		// Time and modifiers are zero and the event is not a popup trigger; clicks sets the click
		// count that the wrapper must report.
		return new MouseEvent(field, id, 0, 0, x, y, clicks, false);
	}

	@Test
	void listenersHearTheFieldUntilRemoved()
	{
		Field field = new Field();
		Recorder r = new Recorder(field);
		field.addFocusListener((IFocusListener) r);
		field.addKeyListener((IKeyListener) r);
		field.addMouseListener((IMouseListener) r);

		field.process(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
		// Shift is given as the extended mask, and the wrapped event must still report isShiftDown
		// as true.
		KeyEvent pressed = key(field, KeyEvent.KEY_PRESSED, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_A, 'A');
		field.process(pressed);
		field.process(key(field, KeyEvent.KEY_TYPED, 0, KeyEvent.VK_UNDEFINED, 'A'));
		field.process(key(field, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_A, 'A'));
		field.dispatchEvent(mouse(field, MouseEvent.MOUSE_ENTERED, 1, 1, 0));
		field.dispatchEvent(mouse(field, MouseEvent.MOUSE_PRESSED, 3, 4, 1));
		field.dispatchEvent(mouse(field, MouseEvent.MOUSE_RELEASED, 3, 4, 1));
		// A click count of 2 here sets this event apart from the press and release, so the kept
		// mouse event can only be this click.
		field.dispatchEvent(mouse(field, MouseEvent.MOUSE_CLICKED, 3, 4, 2));
		field.dispatchEvent(mouse(field, MouseEvent.MOUSE_EXITED, 9, 9, 0));
		field.process(new FocusEvent(field, FocusEvent.FOCUS_LOST));

		// The order must match dispatch exactly: each event reaches exactly one listener method,
		// once, with the field as its source.
		assertEquals(List.of("focusGained", "keyPressed:true", "keyTyped:true", "keyReleased:true",
			"mouseEntered:true", "mousePressed:true", "mouseReleased:true", "mouseClicked:true",
			"mouseExited:true", "focusLost"), r.heard);
		assertEquals(KeyEvent.VK_A, r.key.getKeyCode());
		assertEquals('A', r.key.getKeyChar());
		assertTrue(r.key.isShiftDown());
		assertFalse(r.key.isControlDown());
		// The wrapper's peer must be the very AWT event that was dispatched.
		assertSame(pressed, r.key.getUIPeer());
		assertEquals(3, r.mouse.getX());
		assertEquals(4, r.mouse.getY());
		assertEquals(2, r.mouse.getClickCount());
		// A mouse event that is not a wheel event reports a wheel delta of zero.
		assertEquals(0, r.mouse.getWheelDelta());

		// The log is cleared so that only events heard after removal would show.
		r.heard.clear();
		field.removeFocusListener((IFocusListener) r);
		field.removeKeyListener((IKeyListener) r);
		field.removeMouseListener((IMouseListener) r);
		field.process(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
		field.process(key(field, KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_B, 'b'));
		field.dispatchEvent(mouse(field, MouseEvent.MOUSE_CLICKED, 3, 4, 1));
		// After removal, none of the three kinds of event reaches the recorder.
		assertEquals(List.of(), r.heard);
	}

	@Test
	void consumingTheKeyConsumesTheAwtEvent()
	{
		Field field = new Field();
		Recorder r = new Recorder(field);
		r.consume = true;
		field.addKeyListener((IKeyListener) r);
		KeyEvent pressed = key(field, KeyEvent.KEY_PRESSED, 0, KeyEvent.VK_ENTER, '\n');

		field.process(pressed);

		// Consuming the wrapped event must consume the AWT event beneath it, and the wrapper must
		// then report itself as consumed.
		assertTrue(pressed.isConsumed());
		assertTrue(r.key.isConsumed());
	}

	@Test
	void wheelTowardTheUserIsANegativeDelta()
	{
		Field field = new Field();
		Recorder r = new Recorder(field);
		field.addMouseListener((IMouseListener) r);

		// Position 2,2, unit scroll, scroll amount 3 and a wheel rotation of 1; in AWT a positive
		// rotation means the wheel turned toward the user.
		field.dispatchEvent(new MouseWheelEvent(field, MouseEvent.MOUSE_WHEEL, 0, 0, 2, 2, 0, false,
			MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
		// A wheel event reaches only mouseWheel and none of the press or click handlers.
		assertEquals(List.of("mouseWheel:true"), r.heard);
		// The wrapper inverts AWT's sign, so a rotation of 1 becomes a negative delta.
		assertTrue(r.mouse.getWheelDelta() < 0);

		field.dispatchEvent(new MouseWheelEvent(field, MouseEvent.MOUSE_WHEEL, 0, 0, 2, 2, 0, false,
			MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1));
		// A rotation of -1, away from the user, must give a positive delta.
		assertTrue(r.mouse.getWheelDelta() > 0);
	}
}
