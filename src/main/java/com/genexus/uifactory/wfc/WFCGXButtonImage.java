/*
 * Draws an image button on a GXPanel. The constructor loads a bitmap sized to the button, adds the
 * button to the panel and wires focus, mouse and key events. Those handlers only flip the
 * mouseDown and focusIn flags and call invalidate, so every visual change goes through onPaint.
 * onPaint draws the background, the image (greyed when disabled), the caption, a 3D border and a
 * focus outline into an off-screen bitmap, then copies it to the screen in one draw. Registered
 * IActionListeners are told of clicks, through a handler attached when the first listener arrives,
 * and of presses of the space key.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ui.GXPanel;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IButton;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.EraseBackgroundEvent;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.Image;
import com.ms.wfc.ui.KeyPressEvent;
import com.ms.wfc.ui.KeyPressEventHandler;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RasterOp;
import com.ms.wfc.ui.Rectangle;

import java.util.Enumeration;
import java.util.Vector;

public class WFCGXButtonImage extends WFCComponent implements IButton
{
	private boolean firesEvents;
	private String caption;
	private Bitmap image ;
	private GXPanel panel;
	boolean mouseIn ;
	/**
	 * Set by mouseDown and cleared by mouseUp; onPaint reads it to choose the pressed border style
	 * and to skip the focus outline.
	 */
	boolean mouseDown;
	/**
	 * Kept in step by focusGained and focusLost so onPaint knows whether to draw the grey focus
	 * outline.
	 */
	boolean focusIn;
	private String imageName;
	/**
	 * Shared by every instance and used only when the parent control has no brush of its own.
	 */
	private static Brush backgroundBrush = new Brush(Color.LIGHTGRAY);

	
	public boolean firesEvents()
	{
		return firesEvents;
	}

	public String getCaption()
	{
		return caption;
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
		invalidate();
	}

	public WFCGXButtonImage(GXPanel panel, String imageName,int left, int top, int width,int height) {

		super();
		caption = ""; //$NON-NLS-1$
		firesEvents = true;
		// The bitmap is requested at the button's own size; setImage later requests it again using
		// the current width and height instead.
		image = WFCUIFactory.getImage(imageName, width, height);
		this.imageName = imageName;
		this.panel = panel;
		panel.add(this);
		panel.setShape(this, left, top, width, height);
		addOnEnter(new EventHandler(this, "focusGained")); //$NON-NLS-1$
		addOnLostFocus(new EventHandler(this, "focusLost")); //$NON-NLS-1$
		addOnMouseUp(new MouseEventHandler(this, "mouseUp")); //$NON-NLS-1$
		addOnMouseDown(new MouseEventHandler(this, "mouseDown")); //$NON-NLS-1$
		addOnKeyPress(new KeyPressEventHandler(this, "keyTyped")); //$NON-NLS-1$
		setTabStop(false);
	}

	public void keyTyped(Object sender, KeyPressEvent e) {
		// Only the space key fires the action; the key event is wrapped into the WFCActionEvent
		// just as a click event would be.
		if (e.keyChar==' ')
		{
			actionPerformed(sender, e);
		}
	}

	public void mouseUp(Object sender, MouseEvent e) {
		mouseDown = false;
		invalidate();
	}

	/**
	 * Listeners are called in registration order; adding the same listener twice makes it receive
	 * each action twice, and removeElement drops only the first occurrence.
	 */
	Vector actionList = new Vector();
	private boolean hasClickHandler;

	public void removeActionListener(IActionListener actionListener) {
		actionList.removeElement(actionListener);
	}

	public void setFiresEvents(boolean firesEvents) {
		this.firesEvents = firesEvents;
	}

	/**
	 * Overridden with no body so nothing is erased before painting; onPaint fills every pixel of
	 * the client area itself.
	 */
	protected void onEraseBackground(EraseBackgroundEvent eraseBackgroundEvent) {
	}

	public void mouseDown(Object sender, MouseEvent e) {
		mouseDown = true;
		invalidate();
	}

	/**
	 * Greys each coloured pixel inside r by reading and writing single pixels, so the cost grows
	 * with width times height.
	 */
	private static void disableImage(Graphics g, Rectangle r) {
		
		int bottom = r.y + r.height;
		int left = r.x;
		int top = r.y;
		int right = r.x + r.width;
		int red, blue, green;
		Color pix;
		int grey;
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right; x++) {
				pix = g.getPixel(x, y);
				red = pix.getRed();
				green = pix.getGreen();
				blue = pix.getBlue();
				// Only pixels that are not already grey are recoloured
				if ((Math.abs(green - red) >= 2) || (Math.abs(green - blue) >= 2)) {
					// Converta para cinza
					grey = (red + blue + green) / 3;
					// Example: (200,100,50) differs by at least 2, so it becomes (116,116,116)
					// from 350/3; (120,121,120) differs by only 1 and is left as it is.
					g.setPixel(x, y, new Color(grey, grey, grey));
				}
			}
		}
	}

	public void setImage(String imageName)
	{
		// Sizes the new image to the button's current size, not the size given to the constructor.
		image = WFCUIFactory.getImage(imageName, getWidth(), getHeight());
		this.imageName = imageName;
		invalidate();
	}
	
	public String getImage() {
		return imageName;
	}

	public void paintDisabledImage(Graphics g, Image i, Rectangle r) {
		
	}

	public void focusGained(Object sender, Event e) 
	{
		focusIn = true;
		invalidate();
	}

	public void focusLost(Object sender, Event e) {
		focusIn = false;
		invalidate();
	}

	/**
	 * Reports every dialog key as unhandled and does not call the base class.
	 */
	protected boolean processDialogKey(int key) {

			return false;
 	}

	private void paintDisabledImage(Graphics g, Image i, int x, int y) {
		g.setBrush(new Brush(Color.CONTROLLIGHTLIGHT));
		g.drawImage(i, x + 1, y + 1, RasterOp.BRUSH);
		g.setBrush(new Brush(Color.CONTROLDARK));
		g.drawImage(i, x, y, RasterOp.BRUSH);
	}

	/**
	 * Attached to the click event by name in addActionListener and also called directly by
	 * keyTyped; each listener gets its own new WFCActionEvent.
	 */
	private void actionPerformed(Object sender, Event e) {
		Enumeration en = actionList.elements();
		while (en.hasMoreElements()) 
		{
			((IActionListener) en.nextElement()).actionPerformed(new WFCActionEvent(sender,e));
		
		}
	}

	/**
	 * The click handler is attached with the first listener only, so a click is dispatched once
	 * however many listeners exist; removing listeners leaves the handler in place looping over a
	 * shorter list, and listeners added later use it too.
	 */
	public void addActionListener(IActionListener actionListener) 
	{
		actionList.addElement(actionListener);
		if (!hasClickHandler) 
		{
			hasClickHandler = true;
			addOnClick(new EventHandler(this,"actionPerformed")); //$NON-NLS-1$
		}
	}

	public void onPaintOld(PaintEvent e) 
	{
		int nTextHeight = 0;
		int nSpaciout = 1;

		if (caption.length() != 0) 
		{
			nTextHeight = e.graphics.getTextSize(caption).y + nSpaciout;
		}

		int vWidth = getClientSize().x;
		int vHeight = getClientSize().y;
		int vHeightF = vHeight - nTextHeight;

		e.graphics.fill(0, 0, vWidth, vHeight, backgroundBrush);

		if (null != image)
		{
			if (getEnabled())
			{
				
				e.graphics.drawImage(image, (int) ((vWidth - image.getSize().x) / 2.0), (int) ((vHeightF - image.getSize().y) / 2.0));
			}
			else
			{
				e.graphics.drawImage(image, (int) ((vWidth - image.getSize().x) / 2.0), (int) ((vHeightF - image.getSize().y) / 2.0));
				disableImage(e.graphics, new Rectangle(0,0,getClientSize().x, getClientSize().y));
			}
		}

		if (caption.length() != 0) 
		{
			int vTextWidth = e.graphics.getTextSize(caption).x;
			e.graphics.drawString(caption, (int) ((vWidth - vTextWidth) / 2.0), vHeight - nTextHeight);
		}

		if (mouseDown) 
		{
			e.graphics.drawBorder3D(0, 0, vWidth, vHeight, 10);
		} else 
		{
			e.graphics.drawBorder3D(0, 0, vWidth, vHeight, 5);
			if (focusIn) 
			{
				e.graphics.setPen(new Pen(Color.GRAY));
				e.graphics.drawLines(new Point[] { new Point(2, 2), new Point(vWidth - 5, 2), new Point(vWidth - 5, vHeight - 5), new Point(2, vHeight - 5) });
			}
		}
	}
	
	/**
	 * Builds the whole frame in a temporary bitmap the size of the client area, so the screen only
	 * ever receives a finished image.
	 */
	public void onPaint(PaintEvent e) {
		int vWidth = getClientSize().x;
		int vHeight = getClientSize().y;
		// Paint into an off-screen buffer first to avoid flicker
		Bitmap buffer=new Bitmap(vWidth,vHeight);
		Graphics bufferGraphics=buffer.getGraphics();

		// Copies font and colours from the screen graphics so the text drawn into the buffer looks
		// as it would if drawn directly.
		bufferGraphics.setFont(e.graphics.getFont());
		bufferGraphics.setTextColor(e.graphics.getTextColor());
		bufferGraphics.setBackColor(e.graphics.getBackColor());

		int nTextHeight = 0;
		int nSpaciout = 1;

		if (caption.length() != 0)
		{
			// Caption height is measured on the screen graphics plus one pixel of spacing; the
			// image is centred in the height left above it.
			nTextHeight = e.graphics.getTextSize(caption).y + nSpaciout;
		}

		int vHeightF = vHeight - nTextHeight;
		// The background follows the parent's brush when it has one, otherwise the shared light
		// grey brush.
		Brush brush = getParent().getBrush();
		if (brush != null)
		{ 
			bufferGraphics.fill(0, 0, vWidth, vHeight, brush);
		}
		else
		{ 
			bufferGraphics.fill(0, 0, vWidth, vHeight, backgroundBrush);
		}

		if (null != image)
		{
			if (getEnabled())
			{
				// Centring example: a 40x40 client area and a 32x16 image, with a caption 14 high
				// plus 1, give vHeightF 25, so x is (40-32)/2 = 4 and y is (25-16)/2 = 4.5,
				// truncated to 4.
				bufferGraphics.drawImage(image, (int) ((vWidth - image.getSize().x) / 2.0), (int) ((vHeightF - image.getSize().y) / 2.0));
			}
			else
			{
				bufferGraphics.drawImage(image, (int) ((vWidth - image.getSize().x) / 2.0), (int) ((vHeightF - image.getSize().y) / 2.0));
				// Greys the whole client area while it holds only background and image, so the
				// caption drawn next keeps its colour.
				disableImage(bufferGraphics, new Rectangle(0, 0, getClientSize().x, getClientSize().y));
			}

			if (caption.length() != 0) {
				int options = 17;

				// Measured with the same width limit and options value that drawString uses, so
				// the text box matches; with an image, the caption sits at the bottom edge.
				int vTextWidth = e.graphics.getTextSize(caption, vWidth, options).x;
				int vTextHeight = e.graphics.getTextSize(caption, vWidth, options).y;
				bufferGraphics.drawString(caption, (int) ((vWidth - vTextWidth) / 2.0), vHeight - vTextHeight, vTextWidth, vTextHeight, options);
			}
		} else if (caption.length() != 0) {
			int options = 17;

			int vTextWidth = e.graphics.getTextSize(caption, vWidth, options).x;
			int vTextHeight = e.graphics.getTextSize(caption, vWidth, options).y;
			// Without an image, the caption is centred vertically instead of placed at the bottom.
			bufferGraphics.drawString(caption, (int) ((vWidth - vTextWidth) / 2.0), (int) ((vHeight - vTextHeight) / 2.0), vTextWidth, vTextHeight, options);
		}

		// The border is drawn last, over image and caption; the pressed state uses a different
		// border style and shows no focus outline.
		if (mouseDown) {
			bufferGraphics.drawBorder3D(0, 0, vWidth, vHeight, 10);
		} else {
			bufferGraphics.drawBorder3D(0, 0, vWidth, vHeight, 5);

			if (focusIn) {
				bufferGraphics.setPen(new Pen(Color.GRAY, 2));
				// The outline returns to its first point so the rectangle is closed, 5 pixels in
				// from each edge, with a 2-pixel grey pen.
				bufferGraphics.drawLines(new Point[] { new Point(5, 5), new Point(vWidth - 5, 5), new Point(vWidth - 5, vHeight - 5), new Point(5, vHeight - 5), new Point(5, 5) });
			}
		}

		// The buffer and its graphics are disposed after the copy, so each paint allocates and
		// frees its own bitmap.
		e.graphics.drawImage(buffer, 0,0);
		bufferGraphics.dispose();
		buffer.dispose();

	}
	/**
	 * Invalidates because the enabled state decides whether onPaint greys the image.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		invalidate();
	}

	public String getTooltip() {
		return ""; //$NON-NLS-1$
	}

	public void setTooltip(String tooltip) {

	}

	public String getLabel() {
		return ""; //$NON-NLS-1$
	}

	public void setLabel(String label) {

	}

	public Object getUIPeer()
	{
		return this;
	}

	/**
	 * Releases the bitmap and takes the button off the panel given to the constructor before the
	 * base class; the panel and its other controls stay, and panel is cleared so a repeat call
	 * skips it.
	 */
	public void dispose() {
		if (image!=null)
		{
			image.dispose();
		}
		if(this.panel!=null)
		{
			this.panel.remove(this);
			this.panel=null;
		}
		super.dispose();
	}
}
