package com.genexus.gx.deployment;

import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.swt.SWTUIFactory;

import org.eclipse.swt.widgets.Display;

/**
 * The example start: opens the About panel in the UI mode that the UI_MODE setting names (JFC
 * when unset). The program ends when the panel is closed.
 */
public class ShowAbout
{
	public static void main(String[] args)
	{
		new wabout(-1).execute();
		if (UIFactory.isSWT())
		{
			// SWT has no event thread of its own: this one runs the windows until the last closes.
			Display display = SWTUIFactory.getDisplay();
			while (display.getShells().length > 0)
				if (!display.readAndDispatch())
					display.sleep();
		}
	}
}
