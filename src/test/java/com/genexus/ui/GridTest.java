/*
 * Exercises the grid of a GridTestPanel in WFC mode: painting checked by reading pixels,
 * scrolling, keyboard moves, mouse selection and sorting, editing into rows, column resizing and
 * refresh on change. Each test opens a fresh panel, cleaned up after it, mostly with rows made by
 * rows, which GridRulesTest also uses. Events are fired straight at the WFC peers of the view,
 * scroll bars and editors.
 */
package com.genexus.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.ui.GridTestPanel.Row;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.ScrollEvent;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The grid in a WFC-mode work panel. */
class GridTest
{
	static final int TAB = 9, PAGE_UP = 0x21, PAGE_DOWN = 0x22, END = 0x23, HOME = 0x24, LEFT = 0x25, UP = 0x26, DOWN = 0x28;
	/**
	 * Fired as keyDown events on the view to change how the next click selects.
	 */
	static final int SHIFT = 0x10010, CONTROL = 0x20011;

	GridTestPanel p = new GridTestPanel();

	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("UI_MODE=WFC");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@AfterEach
	void close()
	{
		p.cleanup();
	}

	static Row[] rows(int n)
	{
		Row[] rows = new Row[n];
		for (int i = 0; i < n; i++)
			rows[i] = new Row("R" + i, i + 1, false);
		return rows;
	}

	static boolean dark(Color c)
	{
		// A channel sum under 200 counts as dark, so text and lines pass and light backgrounds
		// don't.
		return c.getRed() + c.getGreen() + c.getBlue() < 200;
	}

	/** Whether the area holds a dark pixel, as text or a line drawn there. */
	boolean darkIn(int x, int y, int w, int h)
	{
		for (int i = x; i < x + w; i++)
			for (int j = y; j < y + h; j++)
				if (dark(p.pixel(i, j)))
					return true;
		return false;
	}

	@Test
	void showsItsRows() throws Exception
	{
		// Row 2 has an empty name and true as third argument; four more rows follow from rows(6).
		p.open(new Row("Ann", 3, false), new Row("", 0, true), rows(6)[2], rows(6)[3], rows(6)[4], rows(6)[5]);
		// Focus on column 2 so its cell border is drawn on row 1.
		p.grid.setFocus(p.grid.getColumn(2));
		p.grid.repaint();
		// y0 is the first row's top, one pixel below the title.
		int x0 = p.grid.getWidthToCol(0), x2 = p.grid.getWidthToCol(2), y0 = GridTestPanel.TITLE + 1;
		assertTrue(darkIn(x0 + 3, 3, 60, GridTestPanel.TITLE - 4), "title");
		assertTrue(darkIn(x0 + 3, y0 + 2, 60, GridTestPanel.ROW - 4), "value of row 1");
		assertFalse(darkIn(x0 + 3, y0 + GridTestPanel.ROW + 2, 60, GridTestPanel.ROW - 4), "empty name of row 2");
		// x 8 falls in the row selector, left of column 0.
		assertTrue(dark(p.pixel(8, y0 + GridTestPanel.ROW / 2)), "current line's mark in the row selector");
		assertFalse(dark(p.pixel(8, y0 + GridTestPanel.ROW + GridTestPanel.ROW / 2)));
		assertTrue(dark(p.pixel(x2 + 1, y0 + GridTestPanel.ROW / 2)), "current cell's border");
		// The check box lies at x2 + 16; row 1's false box has no dark pixel there, row 2's true
		// one does.
		assertFalse(darkIn(x2 + 16, y0 + 5, 9, 9), "box of a false check box");
		assertTrue(darkIn(x2 + 16, y0 + GridTestPanel.ROW + 5, 9, 9), "tick of a true one");
		assertEquals(0, p.grid.vbarVert.getValue());
		p.grid.setCurrentLine(6);
		assertEquals(1, p.grid.vbarVert.getValue(), "the current line, within 6 rows less 5 shown");
		// A seventh row is expected to scroll one more, to 2.
		p.grid.addElement(new Row("R6", 7, false));
		assertEquals(2, p.grid.vbarVert.getValue());
		Control bar = (Control) p.grid.vbarVert.getUIPeer();
		bar.fireEvent("scroll", new ScrollEvent(ScrollEvent.THUMBTRACK, 0));
		assertEquals(1, p.grid.getCurrentLine());
		bar.fireEvent("scroll", new ScrollEvent(ScrollEvent.LINEDOWN, 0));
		bar.fireEvent("scroll", new ScrollEvent(ScrollEvent.THUMBPOSITION, 0));
		bar.fireEvent("scroll", new ScrollEvent(ScrollEvent.ENDSCROLL, 0));
		assertEquals(2, p.grid.getCurrentLine());
		bar.fireEvent("scroll", new ScrollEvent(ScrollEvent.TOP, 0));
		assertEquals(1, p.grid.getCurrentLine());
	}

	@Test
	void keysMoveTheCurrentCell() throws Exception
	{
		p.qtyNoaccept = true;
		p.open(rows(8));
		// Each entry is key, expected row, expected column; with qty not accepting, Tab from
		// column 0 goes to column 2.
		int[][] moves = {{DOWN, 1, 0}, {PAGE_DOWN, 5, 0}, {UP, 4, 0}, {PAGE_UP, 0, 0}, {END, 7, 0}, {HOME, 0, 0}, {TAB, 0, 2}, {LEFT, 0, 0}};
		for (int[] move : moves)
		{
			p.key(move[0]);
			assertArrayEquals(new int[] {move[1], move[2]}, p.cell(), "key " + move[0]);
		}
		p.key(END);
		p.key(TAB);
		p.key(DOWN);
		// Down from the filled last row adds a ninth line and moves there.
		assertEquals(9, p.grid.getSize());
		assertArrayEquals(new int[] {8, 0}, p.cell());
		// A Tab keyUp combined with 0x20000 is expected to move focus out of the grid to the
		// control after it.
		p.focused().fireEvent("keyUp", new com.ms.wfc.ui.KeyEvent(TAB | 0x20000));
		assertTrue(((Control) p.after.getUIPeer()).getFocused());
	}

	@Test
	void mouseSelectsCellsAndRowsAndSorts() throws Exception
	{
		// No line adding, so the four rows stay as given.
		p.addLines = false;
		p.open(new Row("C", 1, false), new Row("A", 3, false), new Row("B", 2, false), new Row("D", 0, false));
		p.click(p.cellX(1), p.rowY(2));
		assertArrayEquals(new int[] {2, 1}, p.cell());
		p.click(5, p.rowY(0));
		p.view().fireEvent("keyDown", new com.ms.wfc.ui.KeyEvent(SHIFT));
		p.click(5, p.rowY(2));
		p.view().fireEvent("keyDown", new com.ms.wfc.ui.KeyEvent(CONTROL));
		p.click(5, p.rowY(3));
		List<String> selected = new ArrayList<>();
		for (Enumeration e = p.grid.selectedElements(); e.hasMoreElements(); )
			selected.add(((Row) e.nextElement()).name);
		// A click on row 0, a Shift click on row 2 and a Control click on row 3 select all four,
		// listed in row order.
		assertEquals(List.of("C", "A", "B", "D"), selected);
		// A click in column 0's title sorts the rows by name.
		p.click(p.cellX(0), 5);
		assertEquals("A B C D", p.row(0).name + " " + p.row(1).name + " " + p.row(2).name + " " + p.row(3).name);
	}

	@Test
	void editingGoesIntoTheRows() throws Exception
	{
		List<Integer> events = new ArrayList<>();
		p.open(rows(3));
		p.grid.addGXGridListener(new GXGridListener()
		{
			public void gxgridAfterAppendRow(GXGridEvent e)
			{
				events.add(e.getID());
			}

			public void gxgridBeforeAppendRow(GXGridEvent e)
			{
				events.add(e.getID());
			}
		});
		p.type("Zed");
		p.key(DOWN);
		assertEquals("Zed", p.row(0).name);
		// Leaving column 0 is cancelled, so Up stays on row 1.
		p.cancelColumn = 0;
		p.type("Yul");
		p.key(UP);
		assertArrayEquals(new int[] {1, 0}, p.cell());
		p.cancelColumn = -1;
		// deleteLine removes current row 1, so R2 moves up into it.
		p.grid.deleteLine();
		assertEquals(2, p.grid.getSize());
		assertEquals("R2", p.row(1).name);
		p.grid.addElement(new Row("New", 1, false));
		// Typing and deleting fire neither append event; addElement fires two with IDs 4 and 2, in
		// that order.
		assertEquals(List.of(4, 2), events);
	}

	@Test
	void titleBordersResizeAndTheHorizontalBarScrolls() throws Exception
	{
		p.open(rows(2));
		// Dragging column 0's right border 30 px left: its new width is the drop x less column 0's
		// left edge.
		int border = p.grid.getWidthToCol(1);
		p.view().fireEvent("mouseDown", new MouseEvent(1, 1, border, 5, 0));
		p.view().fireEvent("mouseMove", new MouseEvent(1, 0, border - 30, 5, 0));
		// During the drag the moved border is already drawn gray across the rows.
		assertEquals(Color.GRAY.getRGB(), p.pixel(p.grid.getWidthToCol(1), p.rowY(1)).getRGB(), "the rows' new cell border");
		p.view().fireEvent("mouseUp", new MouseEvent(1, 1, border - 30, 5, 0));
		assertEquals(border - 30 - p.grid.getWidthToCol(0), p.grid.getColumn(0).getWidth());
		assertEquals(Color.GRAY.getRGB(), p.pixel(p.grid.getWidthToCol(1), p.rowY(1)).getRGB());
		p.cleanup();

		p = new GridTestPanel();
		// At 160 px, column 0 shows and column 2 doesn't; one LINEDOWN on the horizontal bar
		// scrolls column 0 out, brings column 2 in and moves the cell to column 1.
		p.width = 160;
		p.open(rows(2));
		assertTrue(p.grid.getColumn(0).isVisible());
		assertFalse(p.grid.getColumn(2).isVisible());
		((Control) p.grid.vbarHori.getUIPeer()).fireEvent("scroll", new ScrollEvent(ScrollEvent.LINEDOWN, 0));
		assertFalse(p.grid.getColumn(0).isVisible());
		assertTrue(p.grid.getColumn(2).isVisible());
		assertArrayEquals(new int[] {0, 1}, p.cell());
		((Control) p.grid.vbarHori.getUIPeer()).fireEvent("scroll", new ScrollEvent(ScrollEvent.THUMBTRACK, 2));
		assertArrayEquals(new int[] {0, 2}, p.cell(), "the thumb dragged one column on");
	}

	@Test
	void refreshingCellsRefreshTheGrid() throws Exception
	{
		p.open(rows(2));
		// With refreshOnChange, a click on column 2's editor sets row 0's done flag.
		p.done.refreshOnChange(p.grid);
		p.grid.setFocus(p.grid.getColumn(2));
		((Control) p.done.getUIPeer()).fireEvent("click", new com.ms.wfc.core.Event());
		assertTrue(p.row(0).done);
		p.name.refreshOnChange(p.grid);
		p.grid.setFocus(p.grid.getColumn(0));
		int x = p.grid.getWidthToCol(0) + 3, y = GridTestPanel.TITLE + 3;
		// Row 0's name pixels before the edit; setting the text to Q must store it and repaint
		// them.
		List<Integer> before = pixels(x, y, 60, 12);
		Edit edit = (Edit) p.focused();
		edit.selectAll();
		edit.setSelectedText("Q");
		assertEquals("Q", p.row(0).name);
		assertNotEquals(before, pixels(x, y, 60, 12));
	}

	@Test
	void aPaintClippedAwayFromTheOriginPaintsItsCell() throws Exception
	{
		p.open(rows(3));
		com.genexus.uifactory.wfc.WFCSubfile view = (com.genexus.uifactory.wfc.WFCSubfile) p.view();
		// validate lays the view out before onPaint is called directly with a clip at column 1 of
		// row 1.
		view.validate();
		int x = p.grid.getWidthToCol(1), y = GridTestPanel.TITLE + 1 + GridTestPanel.ROW;
		view.onPaint(new com.ms.wfc.ui.PaintEvent(view.createGraphics(), new com.ms.wfc.ui.Rectangle(x, y, 60, GridTestPanel.ROW)));
		assertFalse(dark(p.pixel(x + 3, y + 3)), "the cell's background, not the new buffer's black");
	}

	List<Integer> pixels(int x, int y, int w, int h)
	{
		// RGB values column by column, so two reads of one area compare element by element.
		List<Integer> list = new ArrayList<>();
		for (int i = x; i < x + w; i++)
			for (int j = y; j < y + h; j++)
				list.add(p.pixel(i, j).getRGB());
		return list;
	}
}
