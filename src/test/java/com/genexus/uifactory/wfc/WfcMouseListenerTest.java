/*
 * Checks that WFCMouseListener turns WFC mouse events into IMouseListener and IMouseMoveListener
 * calls, with MDI forms on. Each Log records a call as one line with its name, the kind of call,
 * the click count, the position and the wheel delta, so a whole sequence compares against one
 * list. The test drives a label first, then a text field on the panel together with the panel
 * itself. It then opens a second panel to check that events of a window that is not the active MDI
 * child are dropped.
 */
package com.genexus.uifactory.wfc;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IMouseMoveListener;
import com.genexus.uifactory.UIFactory;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.MouseEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** mouse events of WFC controls reach the IMouseListeners, with MDI forms on. */
class WfcMouseListenerTest
{
	static WfcTestPanel p;
	List<String> log = new ArrayList<>();

	@BeforeAll
	static void open() throws Exception
	{
		TestSettings.use("UI_MODE=WFC", "MDI_FORMS=1");
		p = new WfcTestPanel();
	}

	@AfterAll
	static void close()
	{
		p.close();
		TestSettings.clear();
	}

	/**
	 * Every Log appends to the outer test's log, so all instances in one test write to a single
	 * list in order.
	 */
	class Log implements IMouseListener, IMouseMoveListener
	{
		String name;

		Log(String name)
		{
			this.name = name;
		}

		void add(String what, IMouseEvent e)
		{
			log.add(name + " " + what + " " + e.getClickCount() + " " + e.getX() + "," + e.getY() + " " + e.getWheelDelta());
		}

		public void mouseClicked(IMouseEvent e)
		{
			add("clicked", e);
		}

		public void mouseEntered(IMouseEvent e)
		{
			add("entered", e);
		}

		public void mouseExited(IMouseEvent e)
		{
			add("exited", e);
		}

		public void mousePressed(IMouseEvent e)
		{
			add("pressed", e);
		}

		public void mouseReleased(IMouseEvent e)
		{
			add("released", e);
		}

		public void mouseWheel(IMouseEvent e)
		{
			add("wheel", e);
		}

		public void mouseMoved(IMouseEvent e)
		{
			add("moved", e);
		}
	}

	@Test
	void eventsReachTheListeners()
	{
		Control label = (Control) UIFactory.getLabel(p.panel, "Label", 0, 0x7FFFFFFF, 0, UIFactory.getFont("Dialog", 0, 8), false, 0, 10, 10, 80, 20);
		WFCMouseListener adapter = new WFCMouseListener(label);
		// One adapter takes both kinds of listener; the casts choose the addListener overload,
		// since Log implements both interfaces.
		adapter.addListener((IMouseListener) new Log("label"));
		adapter.addListener((IMouseMoveListener) new Log("label"));
		// click and doubleClick carry no position and report counts 1 and 2 at 0,0, while enter
		// and leave report count 0.
		label.fireEvent("click", new Event());
		label.fireEvent("doubleClick", new Event());
		label.fireEvent("mouseEnter", new Event());
		label.fireEvent("mouseLeave", new Event());
		label.fireEvent("mouseDown", new MouseEvent(0x100000, 1, 3, 4, 0));
		label.fireEvent("mouseUp", new MouseEvent(0x100000, 1, 3, 4, 0));
		// The wheel delta of -120 arrives unchanged, with count 0 and position 0,0.
		label.fireEvent("mouseWheel", new MouseEvent(0, 0, 0, 0, -120));
		label.fireEvent("mouseMove", new MouseEvent(0, 0, 7, 8, 0));
		assertEquals(List.of("label clicked 1 0,0 0", "label clicked 2 0,0 0", "label entered 0 0,0 0", "label exited 0 0,0 0",
			"label pressed 1 3,4 0", "label released 1 3,4 0", "label wheel 0 0,0 -120", "label moved 0 7,8 0"), log);

		// The field is also added to the panel, so it sits at 100, 20 in panel coordinates.
		WFCTextField field = (WFCTextField) UIFactory.getTextField(p.panel, 100, 20, 80, 20, 10, 0);
		p.panel.add(field, 100, 20, 80, 20);
		new WFCMouseListener(field).addListener((IMouseListener) new Log("field"));
		new WFCMouseListener(p.wfcPanel()).addListener((IMouseListener) new Log("panel"));
		log.clear();
		// A release with no press on the field before it produces no calls.
		field.fireEvent("mouseUp", new MouseEvent(0x100000, 1, 3, 4, 0));
		assertEquals(List.of(), log, "no press on the field before");
		// A press and then a release on the field give the field's press, then a panel click at
		// the field's position plus the event's (100 + 3, 20 + 4), then the field's own click; no
		// release is reported.
		field.fireEvent("mouseDown", new MouseEvent(0x100000, 1, 3, 4, 0));
		field.fireEvent("mouseUp", new MouseEvent(0x100000, 1, 3, 4, 0));
		assertEquals(List.of("field pressed 1 3,4 0", "panel clicked 1 103,24 0", "field clicked 1 3,4 0"), log);

		// The second panel becomes the active MDI child, so the label's click is dropped until
		// focusing the field makes the first window active again.
		WfcTestPanel other = new WfcTestPanel();
		log.clear();
		label.fireEvent("click", new Event());
		assertEquals(List.of(), log, "its window is not the active MDI child");
		field.focus();
		label.fireEvent("click", new Event());
		assertEquals(List.of("label clicked 1 0,0 0"), log);
		other.close();
	}
}
