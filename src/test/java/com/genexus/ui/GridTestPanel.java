/*
 * Drives a three-column grid work panel the way a user would, so grid behaviour can be checked. A
 * caller sets the tuning fields and then calls open, which stores the rows and starts the panel.
 * screen builds the columns from width and addLines, and GXRefresh loads the stored rows.
 * getNoaccept and focusEventDispatch then answer the grid's callbacks from qtyNoaccept and
 * cancelColumn. The helpers key, type and click fire WFC events at the focused cell control or at
 * the grid's view; cellX and rowY turn a column and row into a point for click and pixel.
 */
package com.genexus.ui;

import com.genexus.ModelContext;
import com.genexus.uifactory.UIFactory;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.MouseEvent;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

/**
 * A work panel with a grid over a name (edit), a quantity (numeric edit) and a done (check box)
 * column and an edit after it, built as a generated work panel builds one. Its valid events are
 * recorded, and the one of cancelColumn cancels the grid's move.
 */
class GridTestPanel extends GXWorkpanel implements GXSubfileFlow
{
	/**
	 * Pixel sizes of the layout: the header row is TITLE high and each of the ROWS visible data
	 * rows is ROW high, so the grid in screen is 20 + 5 * 18 = 110 pixels tall at LEFT, TOP.
	 */
	static final int TITLE = 20, ROW = 18, ROWS = 5, LEFT = 10, TOP = 10;

	GXPanel panel;
	GXSubfile grid;
	/**
	 * The three column cells, plus the edit that follows the grid in the focus list.
	 */
	GUIObject name, qty, done, after;
	/**
	 * Grid width, read only when screen builds the grid, so it must be set before open.
	 */
	int width = 300;
	/**
	 * addLines decides in screen whether the grid gets a blank template row or null; qtyNoaccept
	 * is read on every getNoaccept call.
	 */
	boolean qtyNoaccept, addLines = true;
	/**
	 * Index of the column whose event cancels the grid's move; -1 matches none of the indexes 0 to
	 * 2.
	 */
	int cancelColumn = -1;
	/**
	 * Column indexes in the order focusEventDispatch saw their events; duplicates are kept.
	 */
	List<Integer> valids = new ArrayList<>();
	Row[] rows;

	static class Cell extends GUIObject
	{
		Cell(GXComponent control)
		{
			super(control);
		}

		Cell(GXComponent control, GXPanel panel, int left, int top)
		{
			// Places the control on the panel at left, top, 100 pixels wide and ROW high; the
			// other arguments are passed through as shown.
			super(control, panel, left, top, 100, ROW, Integer.MAX_VALUE, Integer.MAX_VALUE, null, true, "");
		}

		public void Clear()
		{
		}

		public GUIObject getNewInstance(GXComponent control)
		{
			return new Cell(control);
		}
	}

	/**
	 * One grid line: column 0 is name, 1 is qty, and any other index is treated as done throughout
	 * this class.
	 */
	static class Row extends GXSubfileElement
	{
		String name = "";
		long qty;
		boolean done;

		Row(String name, long qty, boolean done)
		{
			this.name = name;
			this.qty = qty;
			this.done = done;
		}

		public String getColumn(int col)
		{
			// The text of a column, e.g. Row("a", 3, true) gives "a", "3" and "true" for columns
			// 0, 1 and 2.
			return col == 0 ? name : col == 1 ? String.valueOf(qty) : String.valueOf(done);
		}

		public void setColumn(GXComponent control, int col)
		{
			if (col == 0)
				control.setValue(name);
			else if (col == 1)
				control.setValue(qty);
			else
				control.setValue(done);
		}

		/**
		 * The reverse of setColumn: it reads the control back into the field. The casts expect an
		 * edit in columns 0 and 1 and a check box in column 2, as screen builds them; the name is
		 * trimmed.
		 */
		public void setField(int col, GXComponent control)
		{
			if (col == 0)
				name = ((GXEdit) control).getStringValue().trim();
			else if (col == 1)
				qty = ((GXEdit) control).getLongValue();
			else
				done = ((GXCheckBox) control).getState();
		}

		public void setField(int col, GXSubfileElement other)
		{
			// The other element must be a Row, or the cast throws ClassCastException; the same
			// holds in compareTo.
			Row row = (Row) other;
			if (col == 0)
				name = row.name;
			else if (col == 1)
				qty = row.qty;
			else
				done = row.done;
		}

		public int compareTo(GXSubfileElement other, int col)
		{
			Row row = (Row) other;
			// Names compare lexicographically, qty numerically, and done puts false before true.
			return col == 0 ? name.compareTo(row.name) : col == 1 ? Long.compare(qty, row.qty) : Boolean.compare(done, row.done);
		}

		public boolean isEmpty()
		{
			// Empty only with every field at its default: Row("", 0, false) is empty, but Row(" ",
			// 0, false) is not, because the name is not trimmed here.
			return name.length() == 0 && qty == 0 && !done;
		}

		public boolean isRealEmpty()
		{
			return isEmpty();
		}

		public GXSubfileElement doClone()
		{
			// Gives a new blank Row whatever this one holds, so no values are carried into it.
			return new Row("", 0, false);
		}
	}

	GridTestPanel()
	{
		super(0, new ModelContext(GridTestPanel.class));
	}

	/**
	 * The frame is titled "Grid" at 0, 0 and is 400 by 300, the same size as the panel that screen
	 * builds.
	 */
	protected String getFrmTitle()
	{
		return "Grid";
	}

	protected int getFrmLeft()
	{
		return 0;
	}

	protected int getFrmTop()
	{
		return 0;
	}

	protected int getFrmWidth()
	{
		return 400;
	}

	protected int getFrmHeight()
	{
		return 300;
	}

	protected void screen()
	{
		panel = new GXPanel(this, 0, 0, 400, 300);
		// The edits are created at 0, 0 because the grid positions them; their widths of 100 and
		// 60 match the column definitions below.
		name = new Cell(new GXEdit(10, "@X", UIFactory.getFont("MS Sans Serif", 0, 8), 0, 0, 100, ROW, panel, false, 2, 0));
		qty = new Cell(new GXEdit(4, "ZZZ9", UIFactory.getFont("MS Sans Serif", 0, 8), 0, 0, 60, ROW, panel, false, 2, 0));
		done = new Cell(new GXCheckBox("true"));
		// Widths are 100, 60 and 40. The height is TITLE + ROWS * ROW = 110, so the grid ends at y
		// = 120, above the after edit at y = 200.
		grid = new GXSubfile(this, addLines ? new Row("", 0, false) : null, new GXColumnDefinition[] {
				new GXColumnDefinition(name, "Name", 100, 0, true, true),
				new GXColumnDefinition(qty, "Qty", 60, 1, true, true),
				new GXColumnDefinition(done, "Done", 40, 1, true, true)},
				ROWS, TITLE, panel, LEFT, TOP, width, TITLE + ROWS * ROW, ROW);
		grid.addActionListener(this);
		grid.setWorkpanel(this);
		after = new Cell(new GXEdit(panel, 10, "", 0), panel, LEFT, 200);
		// The focus list holds only the grid and the after edit, in that order.
		focusManager.setControlList(new IFocusableControl[] {grid, after});
	}

	protected void GXRefresh()
	{
		// rows must have been set by open; a null array throws NullPointerException here. Rows are
		// added in array order.
		for (Row row : rows)
			grid.addElement(row);
	}

	protected void setFocusFirst()
	{
		// The grid is told it gained focus before it becomes the panel's focused control.
		grid.onFocusGained();
		setFocus(grid, true);
	}

	public boolean getNoaccept(int line, GXSubfileElement row, boolean modified)
	{
		// The line, row and modified arguments are ignored: every call sets column 1's accept to
		// the opposite of qtyNoaccept and reports qtyNoaccept.
		grid.getColumn(1).setAccept(!qtyNoaccept);
		return qtyNoaccept;
	}

	public boolean getSearch(GXSubfileElement row)
	{
		return false;
	}

	public void setConditionalColor(GUIObject cell, GXSubfileElement row)
	{
	}

	protected void focusEventDispatch(Object source)
	{
		// Tests the three column cells against the event source. With cancelColumn = 1, an event
		// from the qty cell records 1 and asks the grid to cancel its move.
		for (int i = 0; i < 3; i++)
		{
			if (grid.getColumn(i).getGUIObject().isEventSource(source))
			{
				valids.add(i);
				if (i == cancelColumn)
					grid.cancelSubfileMove();
			}
		}
	}

	/** Starts the panel over the rows, once what the grid left to the event thread has run. */
	GridTestPanel open(Row... rows) throws Exception
	{
		this.rows = rows;
		start();
		// An empty task run with invokeAndWait returns only after the event thread has handled
		// everything queued before it.
		EventQueue.invokeAndWait(() -> {});
		return this;
	}

	Row row(int i)
	{
		return (Row) grid.getElementAt(i);
	}

	Control view()
	{
		return (Control) grid.getUIPeer();
	}

	/** The grid's control that has the focus: its panel or the control of its current cell. */
	Control focused()
	{
		for (int i = 0; i < 3; i++)
			if (((Control) grid.getColumn(i).getGUIObject().getUIPeer()).getFocused())
				return (Control) grid.getColumn(i).getGUIObject().getUIPeer();
		return view();
	}

	void key(int keyData)
	{
		Control c = focused();
		// The same key data is sent as keyDown and then keyUp to whichever control focused()
		// returns.
		c.fireEvent("keyDown", new KeyEvent(keyData));
		c.fireEvent("keyUp", new KeyEvent(keyData));
	}

	/** Types the text over the current cell's, as the user does. */
	void type(String text)
	{
		// The cast needs an edit to have the focus; a check-box cell or the grid view throws
		// ClassCastException. selectAll makes the typed characters replace the old text.
		Edit edit = (Edit) focused();
		edit.selectAll();
		// Each character is sent as its own message, with the character as the first parameter.
		for (char c : text.toCharArray())
			edit.sendMessage(0x102, c, 0);
	}

	void click(int x, int y)
	{
		// Sends mouseDown, mouseUp and then click to the grid view at the same point.
		view().fireEvent("mouseDown", new MouseEvent(1, 1, x, y, 0));
		view().fireEvent("mouseUp", new MouseEvent(1, 1, x, y, 0));
		view().fireEvent("click", new com.ms.wfc.core.Event());
	}

	int cellX(int col)
	{
		// A point 5 pixels past the x that getWidthToCol gives for the column.
		return grid.getWidthToCol(col) + 5;
	}

	int rowY(int row)
	{
		// The vertical middle of a data row, one pixel below the header: row 0 gives 20 + 1 + 0 +
		// 9 = 30, and row 2 gives 20 + 1 + 36 + 9 = 66.
		return TITLE + 1 + row * ROW + ROW / 2;
	}

	int[] cell()
	{
		// The row is getCurrentLine minus one, paired with the column of the grid's current data
		// point.
		return new int[] {grid.getCurrentLine() - 1, grid.currentDataPoint.getCol()};
	}

	Color pixel(int x, int y)
	{
		// Reads the colour at x, y from graphics created on the grid view.
		return view().createGraphics().getPixel(x, y);
	}
}
