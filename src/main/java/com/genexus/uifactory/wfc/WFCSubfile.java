/*
 * Draws a grid inside a WFC control: a title row of column headers, a left selection strip and the
 * visible data rows. Layout and row state come from an IGXSubfile, and the cell values come from
 * the row elements. All repaint paths (onPaint, paint(), paintClipped) go through paint(Graphics,
 * Rectangle). That method renders into an off-screen Bitmap via paintElement and then copies the
 * bitmap to the screen. Each column's GUI object is cloned once in the constructor; per row, the
 * clone is loaded with that row's value and draws itself, so one component serves every row.
 * Double clicks are forwarded to the registered action listeners.
 */
package com.genexus.uifactory.wfc;

import com.genexus.ui.GUIObject;
import com.genexus.ui.GXColumna;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXSubfileElement;
import com.genexus.ui.IGXSubfile;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IGraphics;
import com.genexus.uifactory.ISubfile;
import com.genexus.uifactory.ISubfileControl;
import com.genexus.util.FastVector;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.WFCException;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Font;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.ui.Region;

import java.util.Enumeration;
import java.util.Vector;

public final class WFCSubfile extends WFCComponent implements ISubfile
{
	/**
	 * Source of the layout (visible rows, row height, column offsets) and of the selection,
	 * current-line and tracking state read during painting.
	 */
	private IGXSubfile subfile;
	private FastVector subfData;
	private int subfDataSize=0;
	private GXColumna[] columns;
	/**
	 * Height in pixels of the black strip above the titles; data rows start at
	 * topMargin+titleHeight.
	 */
	private int topMargin = 1;
	private int x, y, w, h;
	private Vector actionList = new Vector();
	private boolean hasDoubleClickHandler;
	private static Pen black = new Pen(Color.BLACK);
	private static Pen white = new Pen(Color.WHITE);
	private static Pen lightgray = new Pen(Color.LIGHTGRAY);
	private static Pen gray = new Pen(Color.GRAY);
	private static Brush grayBrush = new Brush(Color.GRAY);
	private static Brush lightgrayBrush = new Brush(new Color(WFCColors.mapColor(15)));
	private static Brush blackBrush = new Brush(Color.BLACK);
	private static Brush whiteBrush = new Brush(Color.WHITE);
	private int widthColumns;
	/**
	 * One clone per column, shared by all rows: paintElement loads each row's value into it before
	 * drawing.
	 */
	private GUIObject[] rowCells;
	/**
	 * Edit used to draw the stored text of choice cells instead of the choice component itself.
	 */
	private GXEdit dumyControl;
	private int titleHeight;
	/**
	 * Client size the off-screen buffer was created for; a different size forces a new bitmap.
	 */
	int oldWidth,oldHeight;
	private Bitmap buffer;

	public void keyDown(Object sender, KeyEvent e)
	{
		getKeyListener().keyPressed(sender, e);
	}

	
	/**
	 * A checkbox cell is marked when merely selected; any other cell only when the subfile reports
	 * it selected and not accepted.
	 */
	private boolean drawMarker(IComponent comp, int row, int col)
	{
		if (subfile.isCellSelected(row, col) && comp instanceof ICheckbox)
			return true;
		return subfile.isCellSelectedAndNoaccepted(row, col);
	}

	/**
	 * A missing parent means the grid cannot take focus, as does a parent that is hidden or
	 * disabled.
	 */
	public boolean canGetFocus()
	{
		Control parent=null;
 		boolean parentIsVisible;
		parent = getParent();
		parentIsVisible= parent != null ? parent.getVisible() && parent.getEnabled() : false;
		return isEnabled() && isVisible() && parentIsVisible;
	}

	private void drawRect(Graphics gfx, int x, int y, int w, int h)
	{
		// Five points close the outline back to the start, so the rectangle spans x..x+w and
		// y..y+h inclusive.
		gfx.drawLines(new Point[]{new Point(x, y), new Point(x+w, y), new Point(x+w, y+h), new Point(x, y+h),new Point(x, y)});
	}
	
	public void paint()
  	{
  		// A WFCException from creating or drawing on the graphics ends the repaint silently.
  		try
  		{
			Graphics gr = createGraphics();
			paint(gr,null);
			gr.dispose();
  		}
  		catch (WFCException e)
  		{
  		}
  	}

	public WFCSubfile(GXColumna[] columns, FastVector subfData, int x, int y, int w, int h,int  titleHeight, int scroll, IGXSubfile subf)
	{
		this.subfData=subfData;
		this.columns=columns;
		this.subfile=subf;
		this.x=x;
		this.y=y;
		this.h=h;
		this.w=w;
		this.titleHeight=titleHeight;
		// The clone is paired with its column so the column can reach the component that draws its
		// cells; dispose later frees both.
		rowCells = new GUIObject[columns.length];
		for (int i=0;i<columns.length;i++)
		{
			rowCells[i] = (GUIObject)columns[i].getGUIObject().clone();
			columns[i].setPairComponent(rowCells[i]);
		}
		addOnKeyDown(new KeyEventHandler(this, "keyDown"));

		setFocusTraversable(false);
		sendToBack();
		dumyControl = new GXEdit(0, "", 0);
	}
 
	public void paint(Graphics gr,Rectangle clipRect)
	{
		// Zero width or height would mean a zero-size bitmap, so painting is skipped.
		if ( gr == null || getBounds().width == 0 || getBounds().height == 0 )
		{
			return;
		}
		Rectangle r = getClientRect();
		 
		// The bitmap is reused across paints and rebuilt only on a size change or after validate()
		// cleared it.
		if ( buffer == null || r.width != oldWidth || r.height != oldHeight)
		{
			buffer = new Bitmap(r.width, r.height);
			oldWidth = r.width;
			oldHeight = r.height;
		}
		
		java.awt.Rectangle rect;
		// With no clip, the whole control is treated as exposed.
		if ( clipRect == null )
		{
			rect = new java.awt.Rectangle(0,0,getBounds().width,getBounds().height);
		}
		else 
		{
			rect = new java.awt.Rectangle(clipRect.x,clipRect.y,clipRect.width,clipRect.height);
		}
		// double buffer to avoid flicker.
		Graphics bufferGraphics = buffer.getGraphics();
		// The buffer starts with the screen graphics' colors, font, brush and pen, so drawing that
		// does not set them matches direct drawing.
		bufferGraphics.setBackColor(gr.getBackColor());
		bufferGraphics.setTextColor(gr.getTextColor());
		bufferGraphics.setFont(gr.getFont());
		bufferGraphics.setBrush(gr.getBrush());
		bufferGraphics.setPen(gr.getPen());
		paintElement(new WFCGraphics(bufferGraphics), rect);
		// The whole bitmap is copied, not just the clip area, so regions outside the clip show
		// what the buffer already held.
		gr.drawImage(buffer, 0,0);
		bufferGraphics.dispose();
	}
	public void paintElement(IGraphics igr,java.awt.Rectangle rect)
	{
		Graphics gr=(Graphics)igr.getUIPeer();
		if (gr==null) return;
		int m,p,lb;
		// Saved so each per-column clip can be undone after drawing that cell or title.
		Region clip= gr.getClip();
		// m =filas visibles
		// p =altura de fila
		// b= cantidad de filas del modelo
	   // lb = Ancho de seleccion
		m = subfile.getVisibleRows();
		p = subfile.getRowHeight();
		int b;
		b = subfData.size();
		lb = subfile.getLeftBorderSize();

		int i, j;
		int yo;
		int colLeft=0;	
		int colWidth=0;
		int xa=0;
		int ya=0;

		xa=rect.x;
		ya=rect.y;
		int wa=rect.width;
		int ha=rect.height;
		// Fills the area below the last visible row when the exposed area reaches it; e.g. with
		// m=10, p=18 and titleHeight=20, rows end at 200 and the fill starts at y=201.
		if (ya+ha>= (m*p)+titleHeight )
		{
			gr.setPen(lightgray);
			gr.fill(0,(m*p)+titleHeight+1,getBounds().width,getBounds().height-((m*p)+titleHeight+1));
		}
		// Titles are redrawn only when the exposed area starts at or above the bottom of the title
		// row.
		if (ya<=topMargin+titleHeight)
		{
			gr.setPen(black);
			gr.fill(0,0,getBounds().width, topMargin);
			if(xa<=lb+4)
			{
				gr.setPen(lightgray);
				gr.setBrush(lightgrayBrush);
				gr.fill(1, topMargin+1, subfile.getLeftBorderSize()-1, titleHeight-1);
				draw3DBorderedArea(gr, 0, topMargin, subfile.getLeftBorderSize(),titleHeight);
			}
			for (yo = 0; yo < columns.length ; yo++)
			{
				GXColumna col=columns[yo];
				if(col.isVisible())
				{
					colLeft =subfile.getWidthToCol(yo);
					colWidth = col.getInternalWidth();
					// Together the three tests detect any horizontal overlap between the exposed
					// area and the column.
					if (	(xa >= colLeft && xa <= colLeft+colWidth)  //Desde Comienzo de Columna hasta Final
						||(xa+wa >= colLeft &&  xa+wa <= colLeft+colWidth) //Desde Inicio de Columna hasta Final 
						||(xa <= colLeft && xa+wa >= colLeft )) //Atraviesa la columna
					{
					
				   	gr.setBrush(new Brush(new Color(col.getTitleBackColor())));
				   	gr.fill(colLeft,topMargin,colWidth,titleHeight);
				   	gr.setBackColor(new Color(col.getTitleBackColor()));
			   		draw3DBorderedArea(gr, colLeft, topMargin, colWidth+1, titleHeight);
			   		gr.setTextColor(new Color(col.getTitleForeColor()));
				   	gr.setFont((Font)col.getTitleFont().getUIPeer());
					gr.setClip(colLeft, 4, colWidth, titleHeight-4);
					if(col.getAlignment()==0)
						gr.drawString(col.getTitle(), colLeft+4, 3,2048);
					else
						gr.drawString(col.getTitle(),colLeft , 4, colWidth-3, titleHeight-4, 2050);
					gr.setClip(clip);
				}
				}

			}	
			// colLeft and colWidth still hold the last visible column, so this fills the title row
			// to the right of it.
			gr.setBrush(lightgrayBrush);
			gr.fill(colLeft+colWidth+1, topMargin, getWidth()-colWidth-colLeft, titleHeight);
		}
		colLeft=0;
		colWidth=0;
		// Row j's top is yo; e.g. topMargin 1, titleHeight 20 and p 18 put row 2 at 1+20+36=57.
		for (j = 0; j < m ; j++)
		{
//		   Fila
			yo = topMargin+titleHeight+j*p;
			if(ya+ha>=yo && ya<=yo+p )
			{
				// Maps the screen row to a model index; an index outside 0..b-1 leaves cs null and
				// the row's cells are filled white.
				i = subfile.getDataRow(j);
				GXSubfileElement cs=null;
				if (i < b && i>=0)
				{
					cs = subfile.getElementAt(i);
				}
	// Columna Vertical de Seleccion
				if(xa<lb+4)
				{
					if(cs!=null && cs.isSelected())
						gr.setBrush(grayBrush);
			      else 
				      gr.setBrush(lightgrayBrush);

					gr.fill(2, yo+2, lb-1, p-2);

					draw3DBorderedArea(gr, 0, yo, lb, p);

					// A deleted row gets a cross drawn over its selection cell.
					if ( cs!=null && cs.isDeleted() != 0)
					{
						gr.setPen(black);
						gr.drawLine(4,yo+4,lb-4,yo+p-4);
						gr.drawLine(4,yo+p-4,lb-4,yo+4);
					}
				}
				// The current line is compared as i+1, so it counts from 1; a filled triangle
				// marks it.
				if (subfile.getCurrentLine() == i+1)
				{
					gr.setBrush(blackBrush);
					gr.drawPolygon(new Point[]{new Point(6, yo+5), new Point(lb-6, yo+(p/2)), new Point(6, yo+p-5)});
					gr.setBrush(lightgrayBrush);
				}
				for (int k = 0; k <  columns.length; k++)
				{
					GXColumna col=columns[k];
					if(col.isVisible())
					{
						colLeft =subfile.getWidthToCol(k);
						colWidth = col.getInternalWidth();
						if ((xa+wa>= colLeft &&  xa <= colLeft+colWidth) )
						{
	
							// The top and left cell lines are black on the first row and first
							// column and gray elsewhere.
							gr.setPen( j == 0 ? black : gray);
							gr.drawLine(colLeft,yo, colLeft+colWidth+1,yo);

							gr.setPen(k == 0 ? black : gray);
							gr.drawLine(colLeft,yo,colLeft, yo+p);
	
							if (cs != null)
						 	{
								// Clipping to the cell keeps drawValue from painting over
								// neighbouring cells.
								gr.setClip(colLeft,yo,colWidth+1,p+1);
								IComponent c = rowCells[k].getIComponent();
					 			// Conditional colors are applied before the background is read, so
					 			// they affect the fill below.
					 			subfile.setConditionalColor(rowCells[k], cs);
								if (cs.isSelected())
								{
									gr.setBrush(grayBrush);
									gr.setBackColor(Color.GRAY);
								}
								else
								{
							   	gr.setBrush(new Brush(new Color(c.getIBackground())));
									gr.setBackColor(new Color(c.getIBackground()));
								}
								cs.setColumn(rowCells[k].getGXComponent(),k);
								// Non-choice cells get the row value through setField. For a
								// choice cell with non-empty stored text, dumyControl draws it
								// with the choice's font and colors; otherwise the choice draws
								// its current state.
								if (!(c instanceof IChoice))
									cs.setField(k, rowCells[k].getGXComponent() );
								else
								{
									if (cs.getColumn(k) != null &&  c instanceof IChoice)
									{
										if (!cs.getColumn(k).equals("")) {
											dumyControl.setValue(cs.getColumn(k));							
											dumyControl.setFont(c.getIFont());
											dumyControl.getIComponent().setIBackground(c.getIBackground());
											dumyControl.getIComponent().setIForeground(c.getIForeground());
											c = dumyControl.getIComponent();
										}
									}
								}
								gr.fill(colLeft+1, yo+1, colWidth, p-1);
								((ISubfileControl)c).drawValue(igr, colLeft+1+3,yo+1, colWidth-6, p-1);

								// No marker is drawn while the subfile is tracking or hiding its
								// edit.
								if(drawMarker(c, i, k) && !subfile.isTracking() && !subfile.isHidingEdit())
								{
									gr.setPen(black);
									drawRect(gr, colLeft+1,yo+1,colWidth-1,p-2);
								}
								gr.setClip(clip);
							}
						   else
						   {
	  							gr.setBrush(whiteBrush);
	  							gr.fill(colLeft+1,yo+1, colWidth,p-1);
						   }
						}
					}
				}
				// Fills the row to the right of the last visible column, using the position left
				// from the column loop.
				gr.setBrush(lightgrayBrush);
				gr.fill(colLeft+colWidth, yo, getWidth()-colWidth-colLeft, p);
			}
		}
	}

   public void removeActionListener(IActionListener listener)
   {
      actionList.removeElement(listener);
   }

	/**
	 * Draws a black outer top and left edge, then inset one pixel a white highlight on top and
	 * left and a gray shadow on bottom and right.
	 */
	private void draw3DBorderedArea(Graphics gr, int xIn, int yIn, int width, int height)
		{
			gr.setPen(black);
			int x=xIn;
			int y=yIn;
	   	int w=width, h=height;
			gr.drawLine(x, y, x+w, y);
			gr.drawLine(x, y, x, y+h);

			x++;
			y++;
			w--;
			h--;

			gr.setPen(white);
			gr.drawLine(x, y, x+w+1, y);
			gr.drawLine(x, y, x, y+h);
			gr.setPen(gray);
			gr.drawLine(x,y+h,x+w,y+h);
			gr.drawLine(x+w,y+1,x+w,y+h+1);
			

		}

	
	/**
	 * Returning false leaves every dialog key unhandled by this control.
	 */
	protected boolean processDialogKey(int keyData)
	{
		return false;
	}

	/**
	 * Dropping the buffer forces the next paint to allocate a fresh bitmap.
	 */
	public void validate()
	{
		buffer = null;
	}

	public void paintClipped( java.awt.Rectangle r )
	{
		// Converts the AWT rectangle to a WFC clip; any exception during the repaint is swallowed.
		try
		{
			Graphics gr = createGraphics();
			paint(gr, new Rectangle( r.x, r. y, r.width, r.height));
			gr.dispose();
		}
		catch( Exception e )
		{
		}
	}

	/**
	 * Bound by name in addActionListener, so renaming it or changing its signature breaks
	 * double-click delivery; each listener receives its own WFCActionEvent.
	 */
	private void actionPerformed(Object sender, Event e)
	{
		Enumeration en = actionList.elements();
		while (en.hasMoreElements())
		{
			 ((IActionListener)en.nextElement()).actionPerformed(new WFCActionEvent(sender, e));
		}
	}

	public boolean canGetFocusVisible()
	{
		return canGetFocus() && canFocus();
	}

	public void drawButtonBorder(java.awt.Rectangle rect, boolean pressed)
	{
		Graphics gr = createGraphics();

		// The pressed state swaps the colors: a dark top and left with a light bottom and right
		// looks sunken, and the reverse looks raised.
		gr.setPen(pressed ? black : white);
		gr.drawLine(rect.x+1, rect.y+1, rect.x+rect.width-2, rect.y+1);
		gr.drawLine(rect.x+1, rect.y+1, rect.x+1, rect.y+rect.height-2);

		gr.setPen(pressed ? white : lightgray);
		gr.drawLine(rect.x+rect.width-1, rect.y+1, rect.x+rect.width-1, rect.y+rect.height-2);
		gr.drawLine(rect.x+2, rect.y+rect.height-2, rect.x+rect.width, rect.y+rect.height-2);

		gr.dispose();
	}
	public void addActionListener(IActionListener listener)
   {
      actionList.addElement(listener);
      // The double-click handler is registered once no matter how many listeners are added;
      // removing listeners never unregisters it.
      if (!hasDoubleClickHandler)
      {
      	hasDoubleClickHandler = true;
      	addOnDoubleClick(new EventHandler(this, "actionPerformed"));
      }
	}
   public void dispose()
   {
		if (buffer != null)
		{
			buffer.dispose();
			buffer = null;
		}
		// Frees each column's own object and its paired clone before the base control.
		for (int i=0;i<columns.length;i++)
		{
			GUIObject guiObject;
			guiObject=columns[i].getGUIObject();
			if (guiObject !=null)
			   guiObject.dispose();
			guiObject=columns[i].getPairComponent();
			if (guiObject !=null)
				guiObject.dispose();

		}
		super.dispose();
	}
	
	public void onPaint(PaintEvent e) 
	{
		paint(e.graphics, e.clipRect);
	}

	/**
	 * Empty so the background is not erased before painting; the buffered image covers the client
	 * area, which avoids flicker.
	 */
	protected void onEraseBackground(PaintEvent e)
	{
	}
	public boolean isFocusTraversable()
	{
		return true;
	}
}
