/*
 * Fans mouse events from one WFC Control out to registered IMouseListener and IMouseMoveListener
 * objects, wrapping each event in a WFCMouseEvent. Control handlers are attached lazily: the first
 * mouse listener wires click, double-click, enter, leave, down, up and wheel, and the first move
 * listener wires mouse move. Every handler first calls isActiveFormChild, so with MDI forms on,
 * events from controls on inactive child forms are dropped. mousePressed records its sender so
 * that mouseClickedEdit treats a mouse-up as a click only on the control where the press began.
 */
package com.genexus.uifactory.wfc;

import com.genexus.Application;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IMouseMoveListener;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;

import java.util.Enumeration;
import java.util.Vector;

public class WFCMouseListener  {
	Vector list = new Vector();
	Control control;

	Vector mouseMoveListeners = null;

	/**
	 * Handlers are attached only when the list reaches size one; for Edit controls a mouse-up
	 * replaces the click handler and no mouseReleased is dispatched.
	 */
	public void addListener(IMouseListener listener) {
		list.addElement(listener);
		if (list.size() == 1) {
			control.addOnDoubleClick(new EventHandler(this, "mouseClicked2")); //$NON-NLS-1$
			if (control instanceof Edit)
			{
				control.addOnMouseUp(new MouseEventHandler(this, "mouseClickedEdit")); //$NON-NLS-1$
			}
			else
			{
				control.addOnClick(new EventHandler(this, "mouseClicked")); //$NON-NLS-1$
				control.addOnMouseUp(new MouseEventHandler(this, "mouseReleased")); //$NON-NLS-1$
			}
			control.addOnMouseEnter(new EventHandler(this, "mouseEntered")); //$NON-NLS-1$
			control.addOnMouseLeave(new EventHandler(this, "mouseExited")); //$NON-NLS-1$
			control.addOnMouseDown(new MouseEventHandler(this, "mousePressed")); //$NON-NLS-1$
			control.addOnMouseWheel(new MouseEventHandler(this, "mouseWheel")); //$NON-NLS-1$
		}
	}
	
	public void addListener(IMouseMoveListener listener) {
		// The null Vector doubles as a flag that the move handler is not yet attached; removing
		// every move listener leaves the handler attached.
		if (mouseMoveListeners==null)
		{
			mouseMoveListeners = new Vector();
			control.addOnMouseMove(new MouseEventHandler(this, "mouseMoved")); 
		}
		mouseMoveListeners.addElement(listener);
	}
	
	Object mouseDownSource = null;
	
	public void mousePressed(Object sender, MouseEvent e) {	
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}
		mouseDownSource = sender;
		WFCMouseEvent.pressed(sender, e);
		Enumeration en = list.elements();
		while (en.hasMoreElements()) {
			// A new WFCMouseEvent is built for each listener, so listeners never share an event
			// object.
			WFCMouseEvent curr=new WFCMouseEvent(sender,e);
			((IMouseListener) en.nextElement()).mousePressed(curr);
		}
	}
	public void mouseClicked(Object sender, Event e) {
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}
		Enumeration en = list.elements();

		// A single click is dispatched with count 1; mouseClicked2 calls the same listener method
		// with count 2.
		while (en.hasMoreElements()) {
			((IMouseListener) en.nextElement()).mouseClicked(new WFCMouseEvent(sender,e,1));
		}
	}
	public void mouseWheel(Object sender, MouseEvent e) {	
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}
		Enumeration en = list.elements();
		while (en.hasMoreElements()) {
			WFCMouseEvent curr=new WFCMouseEvent(sender,e);
			((IMouseListener) en.nextElement()).mouseWheel(curr);
		}
	}

	public WFCMouseListener(Control control) {
		this.control = control;

	}
	
	public void mouseMoved(Object sender, MouseEvent e) {
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}

		// Not null here, because this handler is attached only after the Vector has been created.
		Enumeration en = mouseMoveListeners.elements();
		while (en.hasMoreElements()) {
			((IMouseMoveListener) en.nextElement()).mouseMoved(new WFCMouseEvent(sender, e));
		}
	}

	public void mouseClickedEdit(Object sender, MouseEvent e) {
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}
		
		// A mouse-up counts as a click only if the press began on the same control; pressing in
		// one field and releasing in another gives no click.
		if (mouseDownSource != sender)
		{
			return;
		}
		if (sender instanceof WFCTextField && ((WFCTextField) sender).getParent() instanceof WFCPanel )
		{
			WFCTextField field = (WFCTextField) sender;
			WFCPanel parent = (WFCPanel) field.getParent();
			// Shifts the point into the panel's coordinates: a click at (3,4) in a field at left
			// 100, top 20 is passed on as (103,24).
			MouseEvent me = new MouseEvent(e.button, e.clicks, field.getLeft()+e.x, field.getTop()+e.y, e.delta);
			parent.clickOnMouseListener(((WFCTextField) sender).getParent(), me);
		}
		Enumeration en = list.elements();
		while (en.hasMoreElements()) {
			((IMouseListener) en.nextElement()).mouseClicked(new WFCMouseEvent(sender, e,1));
		}
	}

	public void mouseReleased(Object sender, MouseEvent e) {
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}
		Enumeration en = list.elements();
		while (en.hasMoreElements()) {
			WFCMouseEvent curr=new WFCMouseEvent(sender,e);
			((IMouseListener) en.nextElement()).mouseReleased(curr);
		}
	}

	private boolean isActiveFormChild(Object sender){
		// Outside MDI mode, or when the sender is not a Control, every event passes.
		if(Application.getClientContext().getClientPreferences().getMDI_FORMS()){
			Form mdiFrame=WFCMDIFrame.getInstance();
			Form activeChild= mdiFrame.getActiveMDIChild();
			Control senderControl=null;
			if(sender instanceof Control){
				senderControl =(Control)sender;
				Form senderForm=senderControl.getForm();

				if(mdiFrame == senderForm)	//si el control esta directamente en el mdiFrame, no es necesario ignorarlo por formulario activo o no
					return true;

				// Otherwise the control must be on the active MDI child; controls on any other
				// child form are ignored.
				if(!(activeChild==senderForm))
					return false;	
			}
		}
		return true;
	}

	public void mouseEntered(Object sender, Event e) {
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}
		Enumeration en = list.elements();
		while (en.hasMoreElements()) {
			// Enter and leave events carry count 0, as they are not clicks.
			WFCMouseEvent curr=new WFCMouseEvent(sender,e,0);
			((IMouseListener) en.nextElement()).mouseEntered(curr);
		}
	}

	public void mouseExited(Object sender, Event e) {
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}
		Enumeration en = list.elements();
		while (en.hasMoreElements()) {
			WFCMouseEvent curr=new WFCMouseEvent(sender,e,0);
			((IMouseListener) en.nextElement()).mouseExited(curr);
		}
	}

	public void mouseClicked2(Object sender, Event e) {
		/* Early exit */
		if(!isActiveFormChild(sender)){
			return;
		}
		Enumeration en = list.elements();
		while (en.hasMoreElements()) {
			((IMouseListener) en.nextElement()).mouseClicked(new WFCMouseEvent(sender,e,2));
		}
	}

	/**
	 * Removing a listener does not detach the control handlers; with an empty list they simply
	 * find nobody to call.
	 */
	public void removeListener(IMouseListener listener) {
		list.removeElement(listener);

	}
	
	public void removeListener(IMouseMoveListener listener) {
		if (mouseMoveListeners!=null)
		{
			mouseMoveListeners.removeElement(listener);
		}
	}
	

}
