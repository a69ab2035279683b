/*
 * Stand-in for org.eclipse.swt.widgets.MDIShell, outside code that this project runs on.
 * A top-level shell that lays out a toolbar across its top (at the toolbar's own height, so a
 * toolbar sized to 0 collapses), its MDIDesktop below it, and keeps statusBarHeight pixels free at
 * the bottom for a status bar that its owner places.
 */
package org.eclipse.swt.widgets;

import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;


public class MDIShell extends Shell
{
	MDIDesktop desktop;
	private ToolBar toolBar;
	private int statusBarHeight;

	public MDIShell(Display display, int style)
	{
		super(display, style);
		setLayout(new Layout()
		{
			protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache)
			{
				return new Point(wHint, hHint);
			}

			protected void layout(Composite composite, boolean flushCache)
			{
				Rectangle area = getClientArea();
				int top = area.y;
				if (toolBar != null && !toolBar.isDisposed())
				{
					int height = toolBar.getSize().y;
					toolBar.setBounds(area.x, top, height == 0 ? 0 : area.width, height);
					top += height;
				}
				if (desktop != null && !desktop.isDisposed())
					desktop.setBounds(area.x, top, area.width, Math.max(0, area.y + area.height - statusBarHeight - top));
			}
		});
	}

	public void setResizeListener(ControlListener listener)
	{
		addControlListener(listener);
	}

	public void setStatusBarHeight(int height)
	{
		statusBarHeight = height;
		layout();
	}

	public void setToolBar(ToolBar toolBar)
	{
		checkWidget();
		this.toolBar = toolBar;
		layout();
	}
}
