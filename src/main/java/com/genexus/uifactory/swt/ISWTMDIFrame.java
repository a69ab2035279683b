/*
 * What an MDI frame offers the work panel windows (SWTChildFrame) that open inside it: their
 * shells on its desktop, registration, bounds, the shared menu bar, the modal locks, and its own
 * shell.
 */
package com.genexus.uifactory.swt;

import com.genexus.uifactory.IMenuBar;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public interface ISWTMDIFrame
{
	Shell getUIPeer();

	Control createShell(SWTChildFrame childFrame, Display display, int style);

	void addFrame(SWTChildFrame frame);

	void removeFrame(SWTChildFrame frame);

	void setBounds(SWTChildFrame frame, int x, int y, int width, int height);

	void setMenuBar(SWTChildFrame frame, IMenuBar menuBar);

	void incModal(SWTChildFrame frame);

	void decModal(SWTChildFrame frame);
}
