/*
 * A push button on a GXPanel, with the panel's key handling ('&' marks the mnemonic, as in SWT).
 * Its presses reach every IActionListener added, in the order they were added, with the button
 * as the source.
 */
package com.genexus.uifactory.swt;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IGXButton;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SWTGXButton extends SWTComponentBase implements IGXButton
{
	private Button button;
	private boolean firesEvents = true;
	private Vector actionListeners = new Vector();

	public SWTGXButton(GXPanel panel, String caption, int left, int top, int width, int height, IFont font)
	{
		super(panel, left, top, width, height, font);
		button = new Button((Composite) panel.getIPanel().getUIPeer(), SWT.PUSH);
		button.setText(caption);
		button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				Object[] all = actionListeners.toArray();
				for (int i = 0; i < all.length; i++)
					((IActionListener) all[i]).actionPerformed(new SWTActionEvent(SWTGXButton.this, e));
			}
		});
		initializeBase(button);
	}

	public void setCaption(String caption)
	{
		button.setText(caption);
	}

	public void addActionListener(IActionListener listener)
	{
		actionListeners.addElement(listener);
	}

	public boolean firesEvents()
	{
		return firesEvents;
	}

	public void setFiresEvents(boolean firesEvents)
	{
		this.firesEvents = firesEvents;
	}
}
