package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFillParent;
import com.genexus.uifactory.IPanel;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.Point;

import java.util.Enumeration;
import java.util.Vector;


/**
 * The panel of a work panel's window in the WFC mode, where its controls sit. Text fields that
 * fill their parent (take the colour of what lies under them) are told when the panel's colour
 * changes.
 */
public class WFCPanel extends ScrollPanel implements IPanel
{
	private Vector fillParentListeners = new Vector();

	public void addFillParentListener(IFillParent listener)
	{
		fillParentListeners.addElement(listener);
	}

	public void removeFillParentListener(IFillParent listener)
	{
		fillParentListeners.removeElement(listener);
	}

	public void setBackColor(Color color)
	{
		super.setBackColor(color);
		Enumeration en = fillParentListeners.elements();
		while (en.hasMoreElements())
			((WFCTextField) en.nextElement()).fillParentChanged(null);
	}

	/**
	 * A click in a control, at a point of the panel, reaches the panel's own click handlers.
	 */
	public void clickOnMouseListener(Control control, MouseEvent e)
	{
		fireEvent("click", e);
	}

	/**
	 * The frontmost visible control at the point that a text field can lie on: text fields
	 * themselves do not count.
	 */
	public IComponent getComponentAt(Point point)
	{
		Control[] controls = getControls();
		for (int i = 0; i < controls.length; i++)
		{
			Control c = controls[i];
			if (c.getVisible() && c instanceof IComponent && !(c instanceof Edit) && point.x >= c.getLeft() && point.y >= c.getTop()
				&& point.x < c.getLeft() + c.getWidth() && point.y < c.getTop() + c.getHeight())
				return (IComponent) c;
		}
		return null;
	}

	/**
	 * The panel holds its controls itself.
	 */
	public Control getContainer()
	{
		return this;
	}

	public int getIBackground()
	{
		return getBackColor().getRGB();
	}

	public Object getUIPeer()
	{
		return this;
	}
}
