/*
 * The layout of a Workspace. Its shells keep the bounds they are given, except while the
 * workspace is maximized, when each of them fills the workspace's whole client area.
 */
package com.genexus.uifactory.swt.mdi;

import java.util.Enumeration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

public class WorkspaceLayout extends Layout
{
	private Workspace workspace;

	public WorkspaceLayout(Workspace workspace)
	{
		this.workspace = workspace;
	}

	/**
	 * The workspace wants the size it has; it takes whatever room its client gives it.
	 */
	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache)
	{
		Point size = composite.getSize();
		return new Point(wHint == SWT.DEFAULT ? size.x : wHint, hHint == SWT.DEFAULT ? size.y : hHint);
	}

	protected void layout(Composite composite, boolean flushCache)
	{
		if (!workspace.isMaximized())
			return;
		Rectangle area = workspace.getClientArea();
		Enumeration e = workspace.getShells();
		while (e.hasMoreElements())
			((WorkspaceShell) e.nextElement()).setBounds(area);
	}
}
