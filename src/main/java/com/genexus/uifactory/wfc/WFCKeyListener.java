package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ISubfile;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.KeyPressEvent;
import com.ms.wfc.ui.KeyPressEventHandler;

import java.util.Enumeration;
import java.util.Vector;


/**
 * Listens to the key events of one WFC control and hands each one, as a WFCInputEvent, to every
 * IKeyListener added, in the order they were added: keys going down to keyPressed, up to
 * keyReleased, characters typed to keyTyped. A grid hands its keys going down on itself
 * (WFCSubfile.keyDown), and a text area its Tab keys (WFCTextArea.processCmdKey), through
 * keyPressed.
 */
public class WFCKeyListener
{
	private Vector list = new Vector();

	public WFCKeyListener(Control control)
	{
		if (!(control instanceof ISubfile))
			control.addOnKeyDown(new KeyEventHandler(this, "keyPressed"));
		control.addOnKeyUp(new KeyEventHandler(this, "keyReleased"));
		control.addOnKeyPress(new KeyPressEventHandler(this, "keyTyped"));
	}

	public void addListener(IKeyListener listener)
	{
		list.addElement(listener);
	}

	public void removeListener(IKeyListener listener)
	{
		list.removeElement(listener);
	}

	public void keyPressed(Object sender, KeyEvent e)
	{
		WFCInputEvent event = new WFCInputEvent(sender, e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IKeyListener) en.nextElement()).keyPressed(event);
	}

	private void keyReleased(Object sender, KeyEvent e)
	{
		WFCInputEvent event = new WFCInputEvent(sender, e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IKeyListener) en.nextElement()).keyReleased(event);
	}

	private void keyTyped(Object sender, KeyPressEvent e)
	{
		WFCInputEvent event = new WFCInputEvent(sender, e);
		Enumeration en = list.elements();
		while (en.hasMoreElements())
			((IKeyListener) en.nextElement()).keyTyped(event);
	}
}
