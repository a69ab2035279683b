/*
 * Drives an editable grid whose rows are GXSubfileElement objects held in subfData and whose
 * columns each own one editor control, which is moved over the current cell instead of there being
 * one control per cell. Key, mouse, wheel and scrollbar input all become a target DataPoint.
 * executeIsValid checks that target by running the workpanel's focus event for each column being
 * left and comparing the row with a cloned snapshot, and a handler can call cancelSubfileMove to
 * keep the old cell. changeCurrentCell then hides the editor, stores the new absolute DataPoint
 * with its ScreenPoint, and shows the editor again. Subclasses supply loading, paging and the
 * adding and deleting of lines.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IAdjustmentEvent;
import com.genexus.uifactory.IAdjustmentListener;
import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IGetPanel;
import com.genexus.uifactory.IItemListener;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IMouseMoveListener;
import com.genexus.uifactory.IScrollbar;
import com.genexus.uifactory.ISubfile;
import com.genexus.uifactory.ISubfileControl;
import com.genexus.uifactory.UIFactory;
import com.genexus.uifactory.swt.SWTComponentBase;
import com.genexus.uifactory.swt.SWTSubfileImage;
import com.genexus.util.FastVector;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * The inner listeners and subclasses share this state. currentDataPoint holds the cursor.
 * lastDataPoint, lastPoint, lastElement and lastElementInitialized together record which part of
 * the current row has already been validated.
 */
public abstract class GXSubfileBase implements IAdjustmentListener, IFocusableControl, IGetPanel, Observer, IGXSubfile {
	protected GXSubfileFlow flow;
	/**
	 * moveTo, keyPressed and the horizontal scrollbar listener return without acting while
	 * isAvailable() is false, so navigation input is dropped while the mutex is held.
	 */
	protected Mutex loadMutex = new Mutex();


	/**
	 * These are the direction codes that moveTo understands. The key and scrollbar handlers
	 * translate input into them, and any other value computes no target, so the position stays
	 * unchanged.
	 */
	static final byte DIR_DOWN = 1;
	static final byte DIR_PAGE_DOWN = 2;
	static final byte DIR_UP = 3;
	static final byte DIR_PAGE_UP = 4;
	static final byte DIR_RIGHT = 5;
	static final byte DIR_LEFT = 6;
	static final byte DIR_TOP = 7;
	static final byte DIR_BOTTOM = 8;
	protected ISubfile m_Panel;
	protected IScrollbar vbarVert, vbarHori;
	protected boolean sortOnClick = true;
	/**
	 * Absolute cursor position: the row index into subfData and the column index into columns,
	 * plus the first line and first column in view. setCurrentValue replaces it and derives
	 * currentScreenPoint from it, so the two stay in step.
	 */
	protected DataPoint currentDataPoint = new DataPoint(0, 0, 0, 0);
	protected ScreenPoint currentScreenPoint = new ScreenPoint(0, 0, 0, 0);
	/**
	 * The position before the latest move. executeIsValid compares the target with it to decide
	 * whether it is handling a row change or a move within the row, and from which column
	 * validation starts.
	 */
	protected DataPoint lastDataPoint = new DataPoint(0, 0, 0, 0);
	/**
	 * Column (x) and row (y) of the last position handled by executeIsValid. When the target row
	 * differs from y, the snapshot in lastElement is taken again. The initial (-1,-1) matches no
	 * data row.
	 */
	protected Point lastPoint = new Point(-1, -1);
	protected GXWorkpanel parentWorkpanel = null;
	/**
	 * Clone of the current row, taken when the row was entered. executeIsValid compares each
	 * column of the live row against it with compareTo to detect user changes. While it is null,
	 * that column-by-column validation is skipped.
	 */
	protected GXSubfileElement lastElement = null;
	/**
	 * Number of leading columns of the current row that are already validated; unchanged columns
	 * below this count are skipped. It is 0 on an empty last line, so every column there gets its
	 * focus event. It is columns.length on other rows, so only changed columns do.
	 */
	protected int lastElementInitialized = 0;
	/**
	 * Starts equal to gridRows and drops by one when a horizontal bar is added. moveBottom
	 * subtracts it from the row count to choose the first line.
	 */
	protected int rowsVisible;
	protected FastVector subfData;
	protected Vector gridListeners = new Vector();
	protected boolean track;
	protected GUIObject[] rowCells;
	/**
	 * gridRows is the number of row slots the grid area was built for. gridRowsUsed counts rows
	 * appended by addElement, capped at gridRows. doClick ignores clicks on screen rows past that
	 * count.
	 */
	protected int gridRows;
	protected int gridRowsUsed;
	protected GXColumna[] columns;
	protected GXPanel gxpanel;

	protected GXPanel gxparent;
	protected int titleHeight;

	protected IActionListener actionListener;

	protected IItemListener itemListener;
	protected GXColumnDefinition[] columnDefinition;

	private int p_borderStyle;
	private int p_enabled = 1;
	private int p_fontBold;
	private int p_fontItalic;
	private int p_fontSize;
	private int p_fontStrikethru;
	private int p_fontUnderline;
	/**
	 * A value of 1 reserves a 20-pixel row-selector strip on the left (see getLeftBorderSize); any
	 * other value removes the strip, which shifts every column position.
	 */
	private int p_lineSelector = 1;
	private int p_redraw;
	private String p_Tag = "";
	private String p_fontName;

	/**
	 * One-pixel gap above the title row. It is part of getRealHeight and of the vertical bar's top
	 * offset.
	 */
	private int topMargin = 1;
	/**
	 * Grid width excluding the vertical bar. getWidth returns this stored value while inStartup is
	 * true, and the panel's actual width afterwards.
	 */
	private int width;
	protected FocusContainer focusContainer = new FocusContainer();
	private int rowHeight;

	private boolean hasHorizontalScroll;
	protected boolean enterIsFieldExit = false;
	protected boolean plusIsFieldExit = false;
	/**
	 * While true, hideEdit and showEdit return at once. onFocusGained clears it.
	 */
	protected boolean inRefreshWhileVariablesChange = false;
	/**
	 * Set by moveHorizontal after it has already run the focus events of the row being left. The
	 * executeIsValid call that follows then skips running them a second time, and it clears the
	 * flag.
	 */
	protected boolean isValidExecuted = false;

	/**
	 * True only while setEnabled(int, boolean) re-shows the editor. setEditVisible then does not
	 * request panel focus or paint a border for a column that has stopped accepting input.
	 */
	private boolean settingColEnabled = false;
	protected boolean allowsColumnResize = true;
	protected boolean canClickSubfile = true;
	/**
	 * Right edge, in panel pixels, of each column after the selector strip; hidden columns repeat
	 * the previous edge. With a 20-pixel strip and showing widths 50 and 80 it holds 71 and 152.
	 * It is null in the early part of init, where recalcColumnsLocation returns without work.
	 */
	protected int[] columnsLocation;
	public boolean setFocusAllowed = true;
	/**
	 * While true, getWidth reads the stored width instead of the panel. updateHorizontalScroll
	 * also sets it to true around building a bar after startup.
	 */
	boolean inStartup = true;

	protected boolean setFocusCalled = false;
	protected boolean subfileFocusGained = false;

	/**
	 * Lets the inner focus listeners reach the grid's panel as me.m_Panel.
	 */
	private GXSubfileBase me = this;

	public abstract GXSubfileElement getCurrentElement();
	/**
	 * Relies on the subclass's getCurrentElement and returns that element's doClone copy.
	 */
	public GXSubfileElement cloneCurrentElement() {
		return (getCurrentElement().doClone());
	}
	abstract GXSubfileElement getCurrentElementNoSet();
	public abstract boolean loaderEof();

	protected abstract boolean isRefreshKeep();

	protected abstract void deleteLine();

	protected abstract DataPoint pageDown();

	protected abstract DataPoint rowDown();

	protected abstract boolean canAddLines();

	protected abstract boolean canDelContent();

	protected abstract void setSelectionDeleted();

	protected abstract void addNewLine();

	protected abstract void deleteNewLine(GXSubfileElement element);

	public abstract void adjustmentValueChanged(IAdjustmentEvent e);

	protected abstract void autoRefresh();

	/**
	 * The vertical bar's 16 pixels are taken off p_Width before init, and init places the bar just
	 * right of the reduced width: p_Width 316 gives 300 for the grid and 16 for the bar.
	 * rowHeight, flow and subfData must be set before init, because init hands subfData to the UI
	 * factory and sizes everything from the row height.
	 */
	public GXSubfileBase(GXSubfileFlow flow, GXColumnDefinition[] columnDefinition, int gxrow, int nTitleHeight,
			GXPanel gxpanel, int p_Left, int p_Top, int p_Width, int p_Height, int rowHeight
			)
	{
		titleHeight = nTitleHeight;
		this.gxparent = gxpanel;
		this.gridRows = gxrow;

		rowsVisible = gridRows;
		this.rowHeight = rowHeight;
		this.flow = flow;
		subfData = new FastVector(50, 50);
		init(p_Left, p_Top, p_Width - getScrollbarSize(p_Width), p_Height, columnDefinition);
	}

	/**
	 * Builds the grid in a fixed order: clamp column widths, create the panel, wire listeners onto
	 * the panel and every column editor, add the vertical bar, then the optional horizontal bar,
	 * then read client preferences. Each editor is added hidden to the parent panel; showEdit
	 * later places the current one over its cell.
	 */
	private void init(int p_Left, int p_Top, int p_Width, int p_Height, GXColumnDefinition[] columnDefinition)
	{
		this.columnDefinition = columnDefinition;
		width = p_Width;
		columns = new GXColumna[columnDefinition.length];
		int maxWidthAvailable = p_Width - getLeftBorderSize();
		int orgWidth = 0;
		for (int i = 0; i < columns.length; i ++)
		{
			int columnWidth = columnDefinition[i].getWidth();
			// A column may not be wider than the area right of the selector strip less one pixel.
			// With p_Width 300 and a 20-pixel strip, a 400-pixel column is cut to 279.
			int width = (columnWidth > maxWidthAvailable - 1) ? maxWidthAvailable - 1 : columnWidth;
			 columnDefinition[i].setWidth(width);
			columns[i] = new GXColumna(columnDefinition[i], i, this, p_Width);
			// Sums each column width plus a one-pixel separator.
			orgWidth += columns[i].getWidth() + 1;
			columns[i].setAccept(columnDefinition[i].getAccept());
		}

		// When the columns plus strip come out exactly two pixels narrower than the width, the
		// width grows by two so the columns fill it. Widths summing to 278 with a 20-pixel strip
		// and width 296 give width 298.
		if(orgWidth + getLeftBorderSize() - 2 == width)
			p_Width = width = orgWidth + getLeftBorderSize();

		for (int i = 0; i < columns.length; i ++)
			columns[i].setOriginalWidth(width);

		setWidthToCols();

		int realHeight = getRealHeight();
		FocusCellListener focusCellListener = new FocusCellListener();
		KeyCellListener keyCellListener = new KeyCellListener();
		m_Panel = UIFactory.getSubfile(gxparent, columns, subfData, p_Left, p_Top, p_Width, realHeight, titleHeight, rowsVisible, this);

		m_Panel.addMouseListener(new MouseCellListener());
		m_Panel.addKeyListener(keyCellListener);
		// The parent panel's key listeners are copied onto the grid panel here and onto every
		// editor below, so keys pressed inside the grid also reach them.
		Enumeration en = gxparent.getKeyListeners();

		while (en.hasMoreElements()) {
			m_Panel.addKeyListener( (IKeyListener) en.nextElement());
		}
		m_Panel.addFocusListener(new SFFocusListener());

		rowCells = new GUIObject[columns.length];
		for (int i = 0; i < columns.length; i ++)
		{
			rowCells[i] = columns[i].getGUIObject();
			rowCells[i].setPanel(gxparent);
			IComponent iComp = rowCells[i].getIComponent();
			GXComponent gxComp = columns[i].getGXComponent();
			iComp.setVisible(false);
			iComp.setIBackground(UIFactory.getColorConstants().getWhite());

			// Under SWT the cell key listener is inserted at position 0 of the editor's listener
			// list, ahead of listeners the editor already has. Image cells get no cell key
			// listener under SWT.
			if (UIFactory.isSWT())
			{
				if (! (iComp instanceof SWTSubfileImage))
				   ((SWTComponentBase) iComp).insertKeyListener(keyCellListener, 0);
			}
			else
			{
				iComp.addKeyListener(keyCellListener);
			}

			Enumeration en2 = gxparent.getKeyListeners();
			while (en2.hasMoreElements()) {
				iComp.addKeyListener( (IKeyListener) en2.nextElement());
			}
			iComp.addFocusListener(focusCellListener);

			// Checkboxes keep their own size and are centred later by setEditVisible. Other
			// editors fill the cell less one pixel each way.
			if (gxComp instanceof GXCheckBox)
				gxparent.add(iComp, 0, 0, ((GXCheckBox)gxComp).getRealWidth(), ((GXCheckBox)gxComp).getRealHeight());
			else
				gxparent.add(iComp, 0, 0, columnDefinition[i].getWidth() - 1, rowHeight  -1);

			// Combo box items are sized four pixels shorter than a grid row.
			if (gxComp instanceof GXComboBox)
				((IChoice)(gxComp).getIComponent()).setItemHeight(rowHeight - 4);
		}

		gxparent.add(m_Panel, p_Left, p_Top, p_Width, realHeight);

		vbarVert = UIFactory.getScrollbar(m_Panel.getUIPeer(), 1, 0, 0, 0, 0);

		// Page up and down move by one row less than the visible rows. With gridRows 10 that is 9,
		// or 8 when a horizontal bar takes one row.
		if (hasHorizontalScrollStatic())
			vbarVert.setBlockIncrement(gridRows -2);
		else
			vbarVert.setBlockIncrement(gridRows -1);


		vbarVert.addAdjustmentListener(this);
		vbarVert.setUnitIncrement(1);

		// The bar starts one pixel below the top margin and spans the title plus the visible rows,
		// less one pixel.
		gxparent.add(vbarVert, p_Left + p_Width, p_Top + topMargin + 1,
				getScrollbarSize(p_Width), getRowHeight() * getVisibleRows() + titleHeight - 1);
		// setScrollBarValues enables the bar once there are more rows than screen rows.
		vbarVert.setEnabled(false);

		setHorizontalScroll(p_Left, p_Top);
		setVisibleColumns();

		addGXGridListener(new GXGridListenerImp(this));

		hasHorizontalScroll = hasHorizontalScroll();
		// Enter acts as field exit when the FIELD_EXIT preference is 1 or 4, and plus does when
		// FocusManager.FIELD_EXIT is 2. keyPressed turns either key into a move right.
		enterIsFieldExit = UIFactory.getClientPreferences().getFIELD_EXIT() == 1 || UIFactory.getClientPreferences().getFIELD_EXIT() == 4;
		plusIsFieldExit = FocusManager.FIELD_EXIT == 2;
		// Column resizing is enabled unless the WP_RESIZE client property is set to something
		// other than "1", which is also its default.
		allowsColumnResize = UIFactory.getClientPreferences().getProperty("WP_RESIZE", "1").equals("1");
		columnsLocation = new int[columnDefinition.length];

		if (allowsColumnResize)
		{
			recalcColumnsLocation();
			columnResizeListener = new ColumnResizerListener();
			m_Panel.addMouseMoveListener(columnResizeListener);
		}

		// From here on, getWidth reads the width from the parent panel.
		inStartup = false;
	}
		/**
		 * changeFirstLine must be computed before setCurrentValue replaces currentDataPoint.
		 * isManualHor is raised while the horizontal bar is updated, so HorizontalScrollListener
		 * ignores the change instead of moving again. A full repaint happens only when the first
		 * line changed or the subclass keeps content on refresh.
		 */
		public void setCurrentPosition(DataPoint dataPos)
	{
		boolean changeFirstLine = (dataPos.firstLine != currentDataPoint.firstLine);

		setCurrentValue(dataPos);

		setScrollBarValues(changeFirstLine);

		isManualHor = true;
		setHorizontalScrollValues();
		isManualHor = false;

		if (changeFirstLine || isRefreshKeep())
		{
			repaint();
		}
	}

	public void graph()
	{
	}

	public boolean isLoading()
	{
		return false;
	}

	public boolean inValidElement()
	{
		// True when the cursor row lies inside the data, and also when it is negative while rows
		// exist.
		return ((currentDataPoint.getRow() < 0 && subfData.size() > 0) || inValidRow());
	}
	public boolean getNoaccept(int nLine, GXSubfileElement PP, boolean modified)
	{
		// Without an element there is nothing to ask the flow about, so the column counts as
		// accepting.
		if (PP != null)
			return flow.getNoaccept(nLine, PP, modified);
		else
			return false;
	}

	/**
	 * Central movement entry point. It returns without work on an empty grid or while the load
	 * mutex is held. Wrapping jumps are disabled whenever a horizontal bar is present. The
	 * direction method only computes a target; executeIsValid then runs validation and may hand
	 * back the old cell, and changeCurrentCell moves to whatever it returns.
	 */
	public void moveTo(int direction, boolean jump, boolean manual)
	{
		if (getDataRows() == 0)
			return;

		jump = jump & (!hasHorizontalScroll);
		if (!loadMutex.isAvailable())
			return;

		DataPoint newPos = null;
		switch (direction)
		{
			case DIR_DOWN: newPos = rowDown();
			break;
			case DIR_PAGE_DOWN: newPos = pageDown();
			break;
			case DIR_UP: newPos = moveUp(1);
			break;
			// Page up moves by the vertical bar's block increment, which init sets from gridRows.
			case DIR_PAGE_UP: newPos = moveUp(vbarVert.getBlockIncrement());
			break;
			case DIR_RIGHT: newPos = moveRight(jump, manual);
			break;
			case DIR_LEFT: newPos = moveLeft(jump, manual);
			break;
			case DIR_TOP: newPos = moveTop();
			break;
			case DIR_BOTTOM: newPos = moveBottom();
			if (newPos == null)
				return;
			break;
		}

		// Kept so the check below can tell whether this move changed the row.
		int previousRow = currentDataPoint.row;
		if (newPos != null)
		{
			lastDataPoint = currentDataPoint;
			resetSubfileMove();
			DataPoint ret = executeIsValid(newPos);
			if (subfileMoveCancelled)
			{
				// moveHorizontal may already have shifted the column window, so a cancelled move
				// restores the window of the previous position before repainting.
				setColumnsVisibleLeft(lastDataPoint.getFirstColumn());
				repaint();
				return;
			}
			changeCurrentCell(ret);
		}

		// insertion //
		if (currentDataPoint.row != previousRow && currentDataPoint.row == getDataRows() -1 &&
				currentDataPoint.col != 0 && getCurrentElement().isEmpty()) {
			// After arriving on a new, empty last line at a column other than 0, the row is
			// validated again as if coming from column 0 of the same row. That runs the focus
			// events of the columns left of the cursor.
			lastDataPoint = new DataPoint(currentDataPoint.getRow(), 0, currentDataPoint.getFirstLine(), currentDataPoint.getFirstColumn());
			DataPoint ret = executeIsValid(currentDataPoint);
			lastDataPoint = currentDataPoint;
			changeCurrentCell(ret);
		}
	}

	public GXSubfileFlow getFlow()
	{
		return flow;
	}

	private void setHorizontalScroll(int leftBand, int topBand)
	{
		// The bar is only created when the columns from the window start do not all fit. It sits
		// below the grid rows, spans grid plus vertical bar, and takes one row from rowsVisible.
		if (hasHorizontalScrollStatic())
		{
			// Agrego el scroll horizontal
			vbarHori = UIFactory.getScrollbar(m_Panel.getUIPeer(), 0, 0, 0, 0, 0);
			vbarHori.setBlockIncrement(1);
			vbarHori.addAdjustmentListener( new HorizontalScrollListener());
			vbarHori.setUnitIncrement(1);
			vbarHori.setEnabled(true);
			setHorizontalScrollValues();
			gxparent.add(vbarHori, leftBand, topBand + getRealHeight(), getWidth() + getScrollbarSize(1), getScrollbarSize(1));
			rowsVisible--;
		}
	}

	private int getGXVisibleColumnCount()
	{
		// Counts columns whose GX visibility is non-zero, whether or not they are currently in
		// view.
		int count = 0;
		for (int i = 0; i < columns.length; i ++)
		{
			if (columns[i].getGXVisible() != 0)
				count ++;
		}
		return count;
	}

	protected void setHorizontalScrollValues()
	{
		// Skipped while isTracking is set, so a thumb drag handled by HorizontalScrollListener is
		// not reset halfway. Otherwise it passes the current data column, needsHorizontalBar(), 0
		// and the GX-visible column count plus one to the bar. With no GX-visible column the bar
		// is disabled.
		if (!hasHorizontalScroll() || vbarHori == null || isTracking)
			return;

		int columnCount = getGXVisibleColumnCount();
		if (columnCount > 0)
		{
			vbarHori.setEnabled(true);
			vbarHori.setValues(currentDataPoint.col, needsHorizontalBar(), 0, columnCount + 1);
		}
		else
		{
			vbarHori.setEnabled(false);
		}
	}

	private int getRealHeight()
	{
		// Top margin, title and visible rows: 1 + 20 + 8 × 18 = 165 for a 20-pixel title and eight
		// 18-pixel rows.
		return topMargin + titleHeight + (getRowHeight() * getVisibleRows());
	}

	public void addMouseListener(IMouseListener ml)
	{
		m_Panel.addMouseListener(ml);
	}

	public void update(Observable o, Object arg)
	{
		// Al cambiar el modelo del subfile tenemos que volver a pintar.
		repaint();
	}

	public void setEnabled(int col, boolean enabled)
	{
		// For the cursor's column, the editor is hidden and shown again around the change, so it
		// reappears in the right state for the new flag.
		if (currentDataPoint.col == col && !isLoading())
		{
			hideEdit();
			columns[col].setEnabledFlag(enabled);
			settingColEnabled = true;
			showEdit();
			settingColEnabled = false;
		}
		else
			columns[col].setEnabledFlag(enabled);
	}

	public void setWidthToCols()
	{
		recalcColumnsLocation();
	}

	public int getScrollbarSize(int width)
	{
		// Fixed at 16 pixels whatever width is passed.
		return 16;
	}

	public void dispose()
	{
		actionListener = null;
		itemListener = null;
	}

	/**
	 * Validates the rest of the current row through onFocusLost before firing the action, and a
	 * cancelled validation suppresses the event. Nothing happens until addActionListener has set
	 * the listener.
	 */
	public void eventEnter()
	{
		if (actionListener != null)
		{
			boolean isSwtCursorVisible = isCursorVisible;
			onFocusLost();

			if (moveCancelled())
				return;

			actionListener.actionPerformed(UIFactory.getActionEvent(m_Panel, ActionEvent.ACTION_PERFORMED, "Event Enter"));

			if (UIFactory.isDisposed(parentWorkpanel.getIPanel()))
				return;
		}
	}

	/**
	 * Runs the focus event of each column left of the cursor, in order, and stops at the first
	 * handler that cancels. lastElementInitialized is reset to 0 first.
	 */
	protected void validateSubfileElement()
	{
		lastElementInitialized = 0;
		for(int i = 0; i < currentDataPoint.col; i++)
		{
			resetSubfileMove();
			if (!UIFactory.isSWT())
				parentWorkpanel.runFocusEvent(rowCells[i].getGXComponent().getIComponent().getUIPeer());
			else
				parentWorkpanel.runFocusEvent(rowCells[i].getGXComponent().getIComponent());

			if(moveCancelled())
				return;
		}
	}

	public void requestFocus()
	{
		setFocus();
	}

	public IComponent getIComponent()
	{
		return m_Panel;
	}

	public Object getUIPeer()
	{
		return m_Panel.getUIPeer();
	}

	public int getIBackground()
	{
		return gxparent.getIPanel().getIBackground();
	}

	public void addFocusListener(IFocusListener fl)
	{
		m_Panel.addFocusListener(fl);
	}

	/**
	 * Agrego un listener al grid para ejecutar un trigger asociado al
	 * AfterAppendRow.
	 * @param gl un GXGridListener a injectar como listener.
	 */
	public synchronized void addGXGridListener(GXGridListener gl)
	{
		// Listeners are kept in insertion order, and createGXGridEvent notifies them in that
		// order.
		gridListeners.addElement(gl);
	}

	public synchronized void removeGXGridListener(GXGridListener gl)
	{
		gridListeners.removeElement(gl);
	}

	/**
	 * Shared by both focus listeners. It lets the subclass refresh, then shows the editor only
	 * when the cursor lies inside the data and its column is showing.
	 */
	protected void gotFocus(IFocusEvent e)
	{
		autoRefresh();

		if ( (currentDataPoint.getRow() < getDataRows()) && (currentDataPoint.getCol() < getDataColumns()) && columns[currentDataPoint.getCol()].isShowing())
			showEdit();
	}

	public void setFocus()
	{
		if (!setFocusAllowed)
			return;
		m_Panel.requestFocus();
	}

	/**
	 * Validates the rest of the current row by asking executeIsValid for column columns.length on
	 * the same row. That runs the same-row branch from the cursor column to the last column.
	 * Nothing runs before onFocusGained has taken a snapshot, and an empty last line is skipped.
	 * If a handler cancels, focus returns to the grid and the cursor moves to the returned cell.
	 */
	public void onFocusLost()
	{
		if (lastElement == null)
			return;

		lastDataPoint = currentDataPoint;

		resetSubfileMove();
		// An empty last line does not execute ISVALID
		if ((lastDataPoint.row == getDataRows() -1) && getCurrentElement().isEmpty())
			return;

		DataPoint ret = executeIsValid(new DataPoint(currentDataPoint.getRow(), columns.length, currentDataPoint.getFirstLine(), currentDataPoint.getFirstColumn()));

		if(moveCancelled())
		{
			m_Panel.requestFocus();
			changeCurrentCell(ret);
		}
	}

	protected void enforceFocus()
	{
		// Requests focus only if the grid has not yet received focus through onFocusGained.
		if (!subfileFocusGained) {
			requestFocus();
		}
	}

	/**
	 * A grid whose only row is really empty, or that has no rows while lines may be added, first
	 * gets a line from addNewLine. The modifier flags are then cleared. The snapshot and the count
	 * of initialized columns are set for the row under the cursor, and a failed clone leaves
	 * lastElement null.
	 */
	public void onFocusGained()
	{
		subfileFocusGained = true;

		GXSubfileElement thisPP = getSelectedElement();

		if (thisPP != null)
		{
			if (getDataRows() == 1 && thisPP.isRealEmpty())
			{
				addNewLine();
				thisPP = getSelectedElement();
			}
		}

		if (getDataRows() == 0 && canAddLines())
		{
			addNewLine();
			thisPP = getSelectedElement();
		}

		inRefreshWhileVariablesChange = false;

		isShiftPressed = false;
		isControlPressed = false;

		try {
			lastElementInitialized = (currentDataPoint.row == getDataRows() - 1 &&
				getElementAt(currentDataPoint.row).isEmpty())?
				0 : columns.length;

			if (thisPP != null)
				lastElement = (GXSubfileElement)thisPP.clone();
			else
				lastElement = null;
		}
		catch(CloneNotSupportedException e) {
			lastElement = null;
		}
	}

	/**
	 * Replays the left-to-right layout of visible columns, allowing one pixel of slack for the
	 * earlier ones, and reports whether column idx ends inside the area. Columns left of the
	 * window are marked invisible by setColumnsVisibleLeft, so they take no space. With an area of
	 * 200, two earlier 90-pixel columns (91 with separators) and a 20-pixel idx: 182 + 21 = 203,
	 * so the result is false.
	 */
	public boolean isColumnVisible(int idx)
	{
		if (!columns[idx].isVisible())
			return false;
		int vectorWidth = getColumnAreaWidth();
		int idxWidth = 0;

		for (int i = 0; i < idx; i++ )
		{
			int colWidth = columnWidth(i);
			if (columns[i].isVisible() && (idxWidth + colWidth) <= vectorWidth + 1)
				idxWidth += colWidth;
		}
		return (idxWidth + columnWidth(idx)) <= vectorWidth;
	}

	/**
	 * Used after a resize. It hides a visible column only when the columns before it already
	 * exceed the area, so a column that merely overhangs the right edge stays visible.
	 */
	private void setColumnsVisibility()
	{
		int vectorWidth = getColumnAreaWidth();
		int idxWidth = 0;

		for (int i = 0; i < columns.length; i++ )
		{
			int colWidth = columnWidth(i);
			if (columns[i].isVisible())
			{
				if (idxWidth + colWidth <= vectorWidth + 1)
					idxWidth += colWidth;
				else if (idxWidth > vectorWidth)
					columns[i].setVisible(false);
			}
		}
	}


	/**
	 * After startup it does nothing under JFC. Otherwise it creates or removes the horizontal bar
	 * to match the current layout and resizes the vertical bar and the panel. inStartup is raised
	 * while the bar is built, so getWidth uses the stored width. Under SWT the panel also grows by
	 * one row height and the new bar starts hidden.
	 */
	public void updateHorizontalScroll()
	{
		if (!inStartup && UIFactory.isJFC()) //No resize scrollbar in jfc.
			return;

		if (hasHorizontalScroll())
		{
			if (vbarHori == null)  // no scroll created
			{
				inStartup = true;
				setHorizontalScroll(getLeft(), getTop());
				hasHorizontalScroll = hasHorizontalScroll();
				inStartup = false;
				vbarVert.setBounds(getLeft() + width, getTop() + topMargin + 1, getScrollbarSize(width),
					getRowHeight() * getVisibleRows() + titleHeight - 1);

				int realWidth = width;
				int realHeight = getRealHeight();

				if (UIFactory.isSWT())
				{
					realHeight += getRowHeight();
					realWidth += (vbarVert.isVisible() ? getScrollbarSize(width) : 0);
					vbarHori.setEnabled(true);
					vbarHori.setVisible(false);
				}
				m_Panel.setBounds(getLeft(), getTop(), realWidth, realHeight);
				m_Panel.repaint();
			}
		}
		else
		{
			if (vbarHori != null)  // scrollbar exists
			{
				gxparent.remove(vbarHori);
				vbarHori = null;
				vbarVert.setBounds(getLeft() + width, getTop() + topMargin + 1, getScrollbarSize(width),
					getRowHeight() * getVisibleRows() + titleHeight - 1);

				int realWidth = width;
				int realHeight = getRealHeight();

				if (UIFactory.isSWT())
					realWidth += (vbarVert.isVisible() ? getScrollbarSize(width) : 0);
				m_Panel.setBounds(getLeft(), getTop(), realWidth, realHeight);
				m_Panel.repaint();
			}
		}
	}

	/**
	 * Active from a header press near a column edge (buttonPressed sets mouseMoveEnabled and calls
	 * setResizingColumn) until the release. While inactive it only changes the pointer shape over
	 * header edges.
	 */
	class ColumnResizerListener implements IMouseMoveListener {

		/**
		 * resizingColumn is the column being resized. startingColPos is its left edge when
		 * dragging its right edge, and endingColPos its right edge when dragging from the left.
		 * editHidden records whether the editor was showing at the start, so the release can show
		 * it again.
		 */
		int resizingColumn;
		int startingColPos;
		int endingColPos;
		boolean editHidden;
		boolean moveFromRight = true;

		public void setResizingColumnFromLeft(int column, int endingX)
		{
			resizingColumn = column;
			endingColPos = endingX;
			editHidden = isCursorVisible;
			moveFromRight = false;
			if (editHidden)
				hideEdit();
		}

		public void setResizingColumn(int column, int startingX)
		{
			resizingColumn = column;
			startingColPos = startingX;
			editHidden = isCursorVisible;
			if (editHidden)
				hideEdit();
			moveFromRight = true;
		}

		public void mouseMoved(IMouseEvent me)
		{

			int x = me.getX();
			int y = me.getY();

			// While resizing, the new width is the distance from the fixed edge to the pointer: a
			// left edge at 120 and the pointer at 185 give 65. Negative widths are ignored, and so
			// is pointer movement past the grid width.
			if (mouseMoveEnabled && x < getWidth())
			{
				if (moveFromRight)
				{
					if(x - startingColPos >= 0) {
						columns[resizingColumn].setWidth(x - startingColPos);
					}
				}
				else
				{
					if(endingColPos - x >= 0) {
						columns[resizingColumn].setWidth(endingColPos - x);
					}
				}
				updateHorizontalScroll();

				// Make "possible" to display more columns.

				int vectorWidth = getColumnAreaWidth();
				// Brings back GX-visible but hidden columns from the window start while their
				// widths still fit. Shrinking a column can therefore bring columns to its right
				// into view.
				int orgWidth = 0;

				for (int i = currentDataPoint.firstColumn; i < columns.length; i++ )
				{
					int colWidth = columnWidth(i);
					if (columns[i].getGXVisible() != 0  && !columns[i].isVisible())
					{
						if (orgWidth + colWidth <= vectorWidth)
						{
							orgWidth += colWidth;
							columns[i].setVisible(true);
						}
					}
				}
			}
			else if (y < titleHeight && m_Panel.getMouseCursor() != 1)
			{
				// columnsLocation ascends, so the scan stops at the first edge right of the
				// pointer. Within RESIZE_GAP of an edge the panel cursor is set to 2, and it goes
				// back to 0 once the pointer leaves the edges.
				for (int i = 0; i < columnsLocation.length; i++)
				{
					int colLoc = columnsLocation[i];
					if (Math.abs(colLoc - x) <= RESIZE_GAP)
					{
						m_Panel.setMouseCursor(2);
						return;
					}
					else if (colLoc > x)
						break;
				}
				if (m_Panel.getMouseCursor() == 2)
					m_Panel.setMouseCursor(0);
			}
			else if (m_Panel.getMouseCursor() == 2)
				m_Panel.setMouseCursor(0);
		}
	}

	/**
	 * Handles raw press and release on the header and the selector strip; mouseClicked reaches
	 * doClick separately. A release while resizing finishes the resize and returns before any
	 * header handling.
	 */
	public void buttonPressed(int x, int y, boolean bPressed)
	{
		if (!bPressed && mouseMoveEnabled)
		{
			mouseMoveEnabled = false;
			// If the cursor column no longer fits after the resize, the column at the window start
			// is hidden and the start moves past hidden columns. The screen point is then
			// recomputed from the changed data point.
			if (!isColumnVisible(currentDataPoint.col))
			{
				columns[currentDataPoint.firstColumn].setVisible(false);

				while (!columns[currentDataPoint.firstColumn].isVisible())
				{
					currentDataPoint.firstColumn++;
				}
				currentScreenPoint = currentDataPoint.getScreenPoint();
				m_Panel.repaint();
			}

			setColumnsVisibility();
			// A new horizontal bar can take a row away, so a cursor that now falls below the last
			// screen row scrolls the grid by one line.
			if ( currentDataPoint.getScreenPoint().row >= getScreenRows())
			{
				currentDataPoint.firstLine++;
				m_Panel.repaint();
			}

			setHorizontalScrollValues();

			recalcColumnsLocation();
			currentScreenPoint = currentDataPoint.getScreenPoint();

			if (columnResizeListener.editHidden)
				showEdit();

			return;
		}

		int totalwidth = getAllColumnsWidth() - 1;

		// Only the selector strip below the header, or the header right of the strip, reacts, and
		// only up to the right edge of the last showing column plus RESIZE_GAP.
		if (( (x < getLeftBorderSize() && y > titleHeight)
						|| (x > getLeftBorderSize() && y < titleHeight)) && x <= totalwidth + RESIZE_GAP + 1)
		{
			if (x < getLeftBorderSize() && y > titleHeight)
			{
				int rowbar = gridYToRow(y);
				m_Panel.drawButtonBorder(getBorderButtonBounds(rowbar), bPressed);
			}
			else {
				if (allowsColumnResize && bPressed)
				{
					// Walks the right edges of the showing columns. A press within RESIZE_GAP of
					// an edge starts resizing that column from orgWidth, its left edge. When the
					// next showing column is so narrow that the pointer is already past its right
					// edge, that column is resized instead, so a column shrunk to almost nothing
					// can be widened again.
					int width = getLeftBorderSize();
					int orgWidth = width;
					for ( int i = 0; i < columns.length; i ++)
					{
						if (columns[i].isShowing())
							width += columns[i].getWidth() + 1;
						if (Math.abs(x - width) <= RESIZE_GAP)
						{

							int j = i + 1;
							while ( j < columns.length)
							{
								if (! columns[j].isShowing())
								{ j++; continue; }
								if ( (x >= width + columns[j].getWidth()) )
								{
									i = j;
									orgWidth = width;
									break;
								}
								else
									break;
							}
							mouseMoveEnabled = true;
							columnResizeListener.setResizingColumn(i, orgWidth);
							return;
						}
						orgWidth = width;
					}
				}
				// Presses past the last column do nothing. Otherwise the header under the pointer
				// is drawn pressed or released, and on release that column is sorted when
				// sortOnClick is on.
				if (x >= totalwidth)
					return;

				int firstCol = currentDataPoint.firstColumn;
				int realCol = screenToDataColumn(firstCol, gridXToCol(x));
				if (realCol < columns.length)
				{
					Rectangle rectang = getTitleBounds(realCol);
					if (!bPressed && getSortOnClick())
					{
						columns[realCol].sort();
					}
					m_Panel.drawButtonBorder(rectang, bPressed);
				}
			}
		}


	}

	public void setSortOnClick(boolean x)
	{
		sortOnClick = x;
	}

	public boolean getSortOnClick()
	{
		return sortOnClick;
	}

	public void sort(int col, boolean allowRepeated)
	{
	}

	public Enumeration elements()
	{
		return subfData.elements();
	}

	public Enumeration selectedElements()
	{
		// Wraps subfData in a GXSubfileEnumerator, whose filtering is defined by that class.
		return new GXSubfileEnumerator(subfData);
	}

	/**
	 * Fires before-append listeners, appends the row and fires after-append listeners, in that
	 * order.
	 */
	public void addElement(final GXSubfileElement element)
	{
		createGXGridEvent(4);
		// The reference is the index the element is about to take, for example 0 for the first
		// row.
		element.setReference(subfData.size());
		subfData.addElement( element);

		// When the first row arrives, column 0's editor is filled from it on the event thread,
		// unless the workpanel has been disposed by the time that runs.
		if (subfData.size() == 1)
		{
			UIFactory.invokeInEventThread(element, new Runnable()
			{
				public void run() {
					if (UIFactory.isDisposed(parentWorkpanel.getIPanel()))
						return;
					element.setColumn(rowCells[0].getGXComponent(),0);
				}
			});
		}
		if (gridRowsUsed < gridRows)
			gridRowsUsed ++;

		createGXGridEvent(2);
	}

	public void addRowVisible(GXSubfileElement row)
	{
	}

	protected boolean isLineVisible(int lineIdx)
	{
		return (lineIdx >= currentDataPoint.firstLine && lineIdx < currentDataPoint.firstLine + getVisibleRows());
	}

	public void setFocusTraversable(boolean value)
	{
		focusTraversable = value;
	}

	public boolean isFocusTraversable()
	{
		return focusTraversable;
	}

	public boolean isEnabled()
	{
		return p_enabled != 0;
	}

	/** event handling fields **/
	boolean focusTraversable = true;

	/**
	 * Number of selected rows as maintained by the selection methods. deselectAll relies on it and
	 * returns early when it is 0.
	 */
	protected int selectionCount = 0;
	/**
	 * Anchor for shift-range selection; -1 means none. getSelectFrom ignores it once it no longer
	 * names an existing row.
	 */
	private int lastSelectedRow = -1;
	/**
	 * Raised by cancelSubfileMove. Each validation step clears it before running a focus event and
	 * reads it afterwards.
	 */
	protected boolean subfileMoveCancelled = false;

	/**
	 * True only while hideEdit runs, which makes isCellSelectedAndNoaccepted report false during
	 * that time.
	 */
	boolean acceptedFlag = false;
	/**
	 * Updated by the key listener and read by mouse clicks to extend or toggle the selection.
	 */
	private boolean isShiftPressed = false;
	private boolean isControlPressed = false;

	//WORKING FIELDS//
	private boolean doSelectRange = false;
	/**
	 * Set by keyPressed before moveTo and acted on after it, once the new row is known.
	 */
	private boolean doDeselectAll = false;

	/**
	 * isManualScrolling is raised by setScrollBarValues when the bar's value differs from the
	 * cursor row. isManualHor makes HorizontalScrollListener ignore events. isTracking suspends
	 * setHorizontalScrollValues during a thumb drag.
	 */
	protected boolean isManualScrolling;
	protected boolean isManualHor;

	protected boolean isTracking;

	/**
	 * row is a screen row. The row's selection flips only if validating a move to it keeps that
	 * row, and a newly selected row also becomes the cursor row with the editor hidden. The
	 * clicked row becomes the anchor even when its selection did not change.
	 */
	protected void selectWholeRow(int row)
	{
		ScreenPoint sp = new ScreenPoint(row, 0 , currentDataPoint.firstLine, currentDataPoint.firstColumn);
		int idx;

		if ((idx = sp.getDataPoint().getRow()) < getDataRows())
		{

			GXSubfileElement pp = getElementAt(idx);
			// currentDataPoint.row minus currentScreenPoint.row is the first line, so this gives
			// the data row of the clicked screen row: data row 12 on screen row 2 plus row 5 gives
			// 15.
			DataPoint dp = new DataPoint(currentDataPoint.row - currentScreenPoint.row + row, currentDataPoint.col, currentDataPoint.firstLine, currentDataPoint.firstColumn);
			DataPoint ret = executeIsValid(dp);
			boolean moved = false;
			if (dp.row == ret.row)
			{
				pp.setSelected(!pp.isSelected());
				if (pp.isSelected())
				{
					selectionCount ++;
					hideEdit();
					moved = true;
				}
				else
				{
					selectionCount --;
				}
				paintRow(sp.getRow());
			}
			if (moved)
				changeCurrentCell(ret);
			lastSelectedRow = idx;
		}
	}

	private void resetLastSelectedRow()
	{
		lastSelectedRow = -1;
	}

	/**
	 * Uses the anchor while it still names an existing row, otherwise the row passed in.
	 */
	private int getSelectFrom(int row)
	{
		if (lastSelectedRow != -1 && lastSelectedRow < getDataRows())
			return lastSelectedRow;

		return row;
	}

	/**
	 * Shift-click on the selector strip. It toggles the clicked row and moves the cursor there,
	 * then selects every row from the anchor (or the old cursor row when there is none) to the
	 * clicked row. Clicking the cursor's own row only toggles it.
	 */
	protected void selectRange(int row)
	{
		int rowFrom = lastSelectedRow;

		ScreenPoint sp = new ScreenPoint(row, 0 , currentDataPoint.firstLine, currentDataPoint.firstColumn);

		int idxTo = sp.getDataPoint().getRow();
		int idxFrom = currentDataPoint.row - currentScreenPoint.row + row;

		if (idxFrom >= getDataRows())
			idxFrom = getDataRows() - 1;

		if (idxFrom == currentDataPoint.row)
		{
			selectWholeRow(row);
			return;
		}

		int init = (rowFrom == -1 || rowFrom >= getDataRows() )? currentDataPoint.row : rowFrom;
		selectWholeRow(row);

		hideEdit();
		changeCurrentCell(new DataPoint(currentDataPoint.row - currentScreenPoint.row + row, 0, currentDataPoint.firstLine, currentDataPoint.firstColumn));
		if (init == currentDataPoint.row)
			return;

		if ( idxFrom > init)
			for (int i = init; i <= idxFrom; i++ )
			{
				if (!getElementAt(i).isSelected())
					selectionCount ++;

				getElementAt(i).setSelected(true);
			}
		else
			for (int i = init; i >= idxFrom; i-- )
			{
				if (!getElementAt(i).isSelected())
					selectionCount ++;

				getElementAt(i).setSelected(true);
			}

		repaint();
		row = idxFrom;
	}

	/**
	 * Selects every row between the two indices inclusive, in either order, and counts only rows
	 * that were not already selected. idxFrom is clamped to the last row and becomes the anchor.
	 * For 3 and 6 with row 4 already selected, rows 3–6 end up selected and selectionCount rises
	 * by 3.
	 */
	public void selectRange(int idxTo, int idxFrom)
	{
		if (idxFrom >= getDataRows())
			idxFrom = getDataRows() - 1;

		if ( idxFrom > idxTo)
			for (int i = idxTo; i <= idxFrom; i++ )
			{
				if (!getElementAt(i).isSelected())
					selectionCount ++;

				getElementAt(i).setSelected(true);
			}
		else
			for (int i = idxTo; i >= idxFrom; i-- )
			{
				if (!getElementAt(i).isSelected())
					selectionCount ++;

				getElementAt(i).setSelected(true);
			}

		repaint();
		lastSelectedRow = idxFrom;
	}

	/**
	 * Clears the anchor and every row's selection flag, then repaints once.
	 */
	public void deselectAll()
	{
		if (selectionCount == 0)
			return;

		resetLastSelectedRow();

		int idx = getDataRows();
		int selCnt = 0;

		for (int i = 0; i < idx; i ++)
		{
			GXSubfileElement pp = getElementAt(i);
			pp.setSelected(false);
		}
		repaint();
		selectionCount = 0;
	}

	protected int rowClick(int x, int y)
	{
		// Returns the screen row of a click in the selector strip below the header, and -1
		// anywhere else.
		if (x < getLeftBorderSize() && y > titleHeight )
			return gridYToRow(y);
		else
			return -1;
	}

	public boolean colClick(int x, int y)
	{
		return x > getLeftBorderSize() && y < titleHeight;
	}

	public GXColumna[] getColumns()
	{
		return columns;
	}

	public GXColumna getColumn(int col)
	{
		return columns[col];
	}
	public GXPanel getPanel()
	{
		return gxparent;
	}

	public GXComponent getCurrentCell()
	{
		// Returns null when the lookup throws, for example when the cursor column is outside
		// rowCells.
		try
		{
			return rowCells[currentDataPoint.col].getGXComponent();
		}
		catch (Exception e)
		{
			return null;
		}
	}
	public void addItemListener(IItemListener il)
	{
		itemListener = il;
	}
	/**
	 * The workpanel serves both as the parent used for focus events and disposal checks and as the
	 * action listener. repaint does nothing until it is set.
	 */
	public void addActionListener(GXWorkpanel workpanel)
	{
		parentWorkpanel = workpanel;
		actionListener = workpanel;
	}
	public boolean isEventSource(Object control)
	{
		return control == m_Panel;
	}
	public boolean elementsEventSource(Object control)
	{
		for (int i =0; i < rowCells.length ; i++)
		{
			if (rowCells[i].isEventSource(control))
				return true;
		}
		return false;
	}
	public boolean isFocusOwner()
	{
		return focusContainer.hasFocus();
	}

	public boolean isInsertMode()
	{
		return false;
	}

	protected void setField()
	{
		// Copies the editor's value into the current row's element, so the move that follows works
		// on the latest input.
		if (inValidRow())
			getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());
	}
	public void	cancelSubfileMove()
	{
		subfileMoveCancelled = true;
	}

	protected boolean moveCancelled()
	{
		return this.subfileMoveCancelled;
	}

	protected void resetSubfileMove()
	{
		subfileMoveCancelled = false;
	}

	/**
	 * Validation step for every move. It runs the workpanel focus event of each column being left
	 * whose value changed, or that was never initialized, then records the value in the snapshot
	 * and marks the row as user-modified. A handler that cancels makes it return the previous
	 * cell. Afterwards the snapshot is retaken when the row changed, and lastPoint remembers the
	 * target.
	 */
	protected DataPoint executeIsValid(DataPoint p)
	{
		// Leaving an empty last line for another row skips all validation. The target row becomes
		// the snapshot with every column counted as initialized, and the target is returned
		// unchanged.
		if (lastDataPoint.row == getDataRows() -1 && p.row != lastDataPoint.row && getCurrentElement().isEmpty())
		{
			lastPoint.setLocation(p.col, p.row);
			lastElementInitialized = columns.length;
			try {
				lastElement = (GXSubfileElement)getElementAt(p.row).clone();
			}
			catch (Exception e) {
				lastElement = null;
			}

			return p;
		}

		// Entering an empty last line from another row moves the target left to the first column
		// that accepts input and is visible and enabled. Asking for column 3 when column 0 does
		// not accept and column 1 does gives column 1.
		if (p.row == getDataRows() -1 && p.row != lastDataPoint.row && getElementAt(p.row).isEmpty())
		{
			int maxCol = p.col;
			int c = 0;
			while (c < maxCol && !(columnDefinition[c].getAccept() && columns[c].isVisible() && columns[c].isEnabled()))
				c++;
			p.col = c;
		}

		// On the last row without a snapshot, one is taken when lines may be added, so that row's
		// new content can be compared later.
		if (p.row == getDataRows() -1 && lastElement == null)
		{
			if (canAddLines())
			{
				try {
					lastElement = (GXSubfileElement)getElementAt(p.row).clone();
				}
				catch (Exception e) {
					lastElement = null;
				}
			}
		}

		if (lastElement != null && !isValidExecuted)
		{
			lastPoint.setLocation(lastDataPoint.col, lastDataPoint.row);
			if (lastDataPoint.getCol() != p.getCol() || lastDataPoint.getRow() != p.getRow())
			{
				GXSubfileElement currentElement = getCurrentElement();

				// On a row change, every column from the old column to the last is checked. After
				// the loop, the row just left is marked with setJustInserted.
				if (lastDataPoint.getRow() != p.getRow())   // different row
				{
					for (int i = lastDataPoint.getCol(); i < columns.length; i ++)
					{
						boolean changed = currentElement.compareTo(lastElement, i) != 0;
						// Unchanged columns that are already initialized need no focus event.
						if (!changed && lastElementInitialized > i)
							continue;

						if (changed)
							lastElementInitialized = i + 1;

						resetSubfileMove();
						if (!UIFactory.isSWT())
							parentWorkpanel.runFocusEvent(rowCells[i].getGXComponent().getIComponent().getUIPeer());
						else
							parentWorkpanel.runFocusEvent(rowCells[i].getGXComponent().getIComponent());

						// A cancelling handler keeps the cursor on the previous cell and returns
						// focus to the grid.
						if(moveCancelled())
						{
							m_Panel.requestFocus();
							return new DataPoint(lastDataPoint.getRow(), lastDataPoint.getCol(), p.getFirstLine(), p.getFirstColumn());
						}
						if (lastElementInitialized <= i)
							lastElementInitialized++;
						lastElement.setField(i, currentElement);
						lastElement.setColumn(rowCells[i].getGXComponent(), i);
						if (changed)
							currentElement.setUserModified(true);
					}
					if (lastDataPoint.getRow() < getDataRows())
						((GXSubfileElement)subfData.elementAt(lastDataPoint.getRow())).setJustInserted();
				}
				else   // same row, different cell
				{
					// Within one row, only the columns passed over going right are checked, from
					// the old column up to the target. A move left runs none.
					for (int i = lastDataPoint.getCol(); i < p.getCol(); i ++)
					{
						boolean changed = (currentElement.compareTo(lastElement, i) != 0);
						if (!changed && lastElementInitialized > i)
							continue;

						resetSubfileMove();
						if (!UIFactory.isSWT())
							parentWorkpanel.runFocusEvent(rowCells[i].getGXComponent().getIComponent().getUIPeer());
						else
							parentWorkpanel.runFocusEvent(rowCells[i].getGXComponent().getIComponent());

						if(moveCancelled())
						{
							m_Panel.requestFocus();
							lastElementInitialized = i;
							return new DataPoint(lastDataPoint.getRow(), lastDataPoint.getCol(), p.getFirstLine(), p.getFirstColumn());
						}
						lastElementInitialized = i + 1;
						lastElement.setField(i, currentElement);
						lastElement.setColumn(rowCells[i].getGXComponent(), i);
						if (changed)
							currentElement.setUserModified(true);
					}
				}
			}
		}


		// Consumes the flag from moveHorizontal, so only one executeIsValid call skips its checks.
		isValidExecuted = false;

		// Entering another row retakes the snapshot. An empty last row starts with no initialized
		// columns, and any other row starts with all of them.
		if (lastPoint.y != p.row)
		{
			try {
				lastElementInitialized = p.row == getDataRows() -1 &&
						getElementAt(p.row).isEmpty() ? 0 :
							columns.length;
				lastElement = (GXSubfileElement)getElementAt(p.row).clone();
			}
			catch (Exception e) {
				lastElement = null;
			}
		}
		lastPoint.setLocation(p.col, p.row);
		return p;
	}

	/**
	 * Ignores targets outside the data or on GX-invisible columns. Within the same column window
	 * only the old cell is repainted by hideEdit. A window change instead recomputes the column
	 * edges and repaints the whole grid after the move.
	 */
	protected void changeCurrentCell(DataPoint p, boolean show)
	{
		if (validChangeCell(p))
		{
			int previousColumn = currentDataPoint.firstColumn;
			if (p.firstColumn == previousColumn)
				hideEdit();
			else if (allowsColumnResize)
				recalcColumnsLocation();
			rowCells[currentDataPoint.col].getIComponent().setVisible(false);
			setCurrentPosition(p);
			if (p.firstColumn != previousColumn)
				repaint();
			if (show)
				showEdit();
		}
	}

	protected void changeCurrentCell(DataPoint p)
	{
		changeCurrentCell(p, true);
	}

	// Es la actual y a su vez en Cursor
	public boolean isCellSelectedAndNoacceptedPlain(int row, int col)
	{
		// Ignores focus and acceptedFlag; hideEdit uses it to decide whether the cell border must
		// be repainted.
		return (currentDataPoint.getRow() == row &&  currentDataPoint.col == col && !columns[col].isAccepted());
	}

	//Es la actual y a su vez en Cursor
	public boolean isCellSelectedAndNoaccepted(int row, int col)
	{
		return isFocusOwner() && (!acceptedFlag && currentDataPoint.getRow() == row &&  currentDataPoint.col == col && !columns[col].isAccepted());
	}

	//Es la actual y a su vez en Cursor
	public boolean isCellSelected(int row, int col)
	{
		return isFocusOwner() && (currentDataPoint.getRow() == row &&  currentDataPoint.col == col);
	}

	public DataPoint moveUp(int scount)
	{
		int scrollStart = currentDataPoint.firstLine;
		if (currentDataPoint.getRow() - scount < scrollStart)
			scrollStart = Math.max(currentDataPoint.getRow() - scount, 0);

		return new DataPoint(Math.max(0, currentDataPoint.getRow() - scount), currentDataPoint.col, scrollStart,currentDataPoint.firstColumn);
	}

	/**
	 * At the last row, when the subclass allows it, a new line is added before moving.
	 */
	private boolean moveDownAddLine(int row)
	{
		if (row == getDataRows() - 1 && canAddLines())
		{
			addNewLine();
			return true;
		}
		return false;
	}

	public synchronized DataPoint moveDown(int scount)
	{
		int scrollStart = currentDataPoint.firstLine;

		if (moveDownAddLine(currentDataPoint.getRow()))
			scount = 1;

		if (scount + currentScreenPoint.getRow() >=  getVisibleRows())
		{
			scrollStart += scount;

			if (scrollStart + getVisibleRows() > getDataRows())
				scrollStart = getDataRows() - getVisibleRows();
		}
		int crow = currentDataPoint.getRow();
		int newRow = Math.min(crow + scount, getDataRows() - 1);

		return new DataPoint(newRow, currentDataPoint.col, scrollStart, currentDataPoint.firstColumn);
	}

	private int getCountAccepted()
	{
		int count = 0;
		for (int i = 0; i < columns.length; i ++)
		{
			if (columns[i].isAccepted() && columns[i].getGXVisible() != 0)
				count ++;
		}
		return count;
	}

	private int getCountSelected()
	{
		int count = 0;
		for (int i = 0; i < subfData.size() ; i ++)
		{
			if (getElementAt(i).isSelected())
				count ++;
		}
		return count;
	}

	/**
	 * Steps a screen column c in direction, shifting the window firstIdx at the edges. Past the
	 * last column it wraps to the next row when jump is set or lines may be added. Left of the
	 * first column it wraps to the row's end when jump is set. It stops at the first editable
	 * cell, and returns the unchanged position when no cell is found.
	 */
	public DataPoint moveHorizontal(int screenRow, int screenCol, int direction, int firstIdx, boolean jump, boolean includeUnaccepted)
	{
		// The starting window column is moved off GX-invisible columns in the direction of travel
		// and reset to 0 when that runs off either end.
		while (firstIdx >= 0 && firstIdx < columns.length && columns[firstIdx].getGXVisible() == 0)
		{
			if (direction < 0)
				firstIdx --;
			else
				firstIdx ++;
		}

		if (firstIdx >= columns.length || firstIdx < 0)
			firstIdx = 0;

		// r is the data row: the screen row plus the first line.
		int r = screenRow + currentScreenPoint.firstLine;
		int c = screenCol;
		int tRow = currentDataPoint.firstLine;

		int tCol = currentDataPoint.firstColumn;

		// With no accepting column, unaccepted cells must count as editable, or the search could
		// find nothing to stop on.
		if (getCountAccepted() == 0)
			includeUnaccepted = true;

		int columnaDataMax = getDataColumns();
		isValidExecuted = false;
		while (true)
		{
			// The number of columns that fit depends on the window start, so it is recomputed on
			// every step.
			int maxColumna = getScreenColumns(firstIdx);
			if ((c + direction < maxColumna) && (c + direction >= 0))
			{
				c += direction;
			}
			else if (c + direction >= maxColumna )  // pregunto si tengo siguiente
			{
				int rowColumna = screenToDataColumnPre(firstIdx, c); // columna actual
				int rowColumnaSiguiente = screenToDataColumnPre(firstIdx + 1, c); // columna siguiente

				if ( (rowColumna + direction < columnaDataMax) && rowColumnaSiguiente < columnaDataMax)
				{
					int rightIdx = getFirstVisibleColumnRight(rowColumnaSiguiente, includeUnaccepted);
					// When the next column would not move the window and all columns from the
					// window start already fit, the cursor is at the row's end. It moves down a
					// row onto the first accepting column, unless the gx.subfile.movetofirstcolumn
					// property is set, and the search ends.
					if (rightIdx == firstIdx && fitsAllFrom(tCol)) //me muevo de fila
					{
						if (canMoveDownAutomatically())
						{
							((GXSubfileElement)subfData.elementAt(lastDataPoint.getRow())).setJustInserted();
							DataPoint dp = moveDown(1);

							tRow = dp.firstLine;
							tCol = dp.firstColumn;
							r = dp.getRow();
							c = getFirstAcceptedColumn();
						}
						break;
					}
					else
					{
						// The window moves at least one column right. The screen column drops by
						// the same shift, so it still points at the neighbouring data column: with
						// 4 screen columns, moving the window from 2 to 3 gives c = 3.
						if (rightIdx <= firstIdx)
							rightIdx = firstIdx + 1;

						c = getScreenColumns(firstIdx) - (rightIdx - firstIdx);
						firstIdx = rightIdx;

						while (screenToDataColumnPre(firstIdx, c) >= columnaDataMax) c--;
					}
				}
				else if (jump || canAddLines())
				{
					// At the end of the last column, the rest of the row is validated here.
					// isValidExecuted then tells the next executeIsValid not to run those checks
					// again, and a cancel returns the current row at the failing column.
					GXSubfileElement currentElement = getCurrentElement();
					lastDataPoint = currentDataPoint;

					if (lastElement != null)
					{
						for (int i = lastDataPoint.getCol(); i < columns.length; i ++)
						{
							boolean changed = (currentElement.compareTo(lastElement, i) != 0);
							if (!changed && lastElementInitialized > i)
								continue;
							if (changed)
								lastElementInitialized = i + 1;

							resetSubfileMove();
							isValidExecuted = true;
							if (!UIFactory.isSWT())
								parentWorkpanel.runFocusEvent(rowCells[i].getGXComponent().getIComponent().getUIPeer());
							else
								parentWorkpanel.runFocusEvent(rowCells[i].getGXComponent().getIComponent());

							if(moveCancelled())
							{
								return new DataPoint(currentDataPoint.row, i,  currentDataPoint.getFirstLine(), currentDataPoint.getFirstColumn());
							}
							if (lastElementInitialized <= i)
								lastElementInitialized++;
							lastElement.setField(i, currentElement);
							if (changed)
								currentElement.setUserModified(true);
						}
					}
					// The window goes back to the first GX-visible column, and moveDown adds a
					// line at the end when allowed.
					c = 0;
					firstIdx = 0;
					while (firstIdx < columns.length && columns[firstIdx].getGXVisible() == 0) firstIdx++;

					if (canMoveDownAutomatically())
					{
						((GXSubfileElement)subfData.elementAt(lastDataPoint.getRow())).setJustInserted();
						DataPoint dp = moveDown(1);

						tRow = dp.firstLine;
						tCol = dp.firstColumn;
						r = dp.getRow();
					}
				}
				else
					break;  // No puede avanzar mas.
			}
			else if (firstIdx <= getFirstVisibleColumn() )  // primera columna
			{
				// Moving left past the first visible column with jump set wraps to the window that
				// ends at the last column and to the last screen column that maps to real data;
				// without jump the search stops.
				if (jump)
				{
					firstIdx = getFirstVisibleColumnRight(columnaDataMax -1, includeUnaccepted);
					int k = maxColumna - 1;
					while (screenToDataColumnPre(firstIdx, k) >= columnaDataMax) k--;
					c = k;
					}
				else
					break;
			}
			else
				firstIdx--;

			// Also stops when the row has left the data, so the loop cannot run past either end.
			if (canEditInRowCol(r, c, firstIdx, includeUnaccepted) || r >= getDataRows() || r < 0)
				break;
		}

		// The column window is changed here, before validation runs; moveTo restores it when
		// validation is cancelled.
		if (canEditInRowCol(r, c, firstIdx, includeUnaccepted))
		{
			if (firstIdx != tCol)
				setColumnsVisibleLeft(firstIdx);
			return (new ScreenPoint(r - tRow, c, tRow, firstIdx)).getDataPoint();
		}
		else
			return (new ScreenPoint(screenRow, screenCol, currentDataPoint.firstLine, currentDataPoint.firstColumn)).getDataPoint();

	}

	public DataPoint moveLeft(boolean jump, boolean includeUnaccepted)
	{
		return moveHorizontal(currentScreenPoint.getRow(), currentScreenPoint.col,
				-1, currentDataPoint.firstColumn, jump, includeUnaccepted);
	}

	public DataPoint moveRight(boolean jump, boolean includeUnaccepted)
	{
		return moveHorizontal(currentScreenPoint.getRow(), currentScreenPoint.col,
				1, currentDataPoint.firstColumn, jump, includeUnaccepted);
	}

	public DataPoint moveTop()
	{
		return new DataPoint(0, currentDataPoint.col, 0, currentDataPoint.firstColumn);
	}
	public DataPoint moveBottom()
	{
		// The first line is the row count minus rowsVisible, and DataPoint clamps a negative
		// result to 0. With 5 rows and 8 visible rows the first line is 0.
		return new DataPoint(getDataRows() - 1, currentDataPoint.col, getDataRows() - rowsVisible, currentDataPoint.firstColumn);
	}

	/**
	 * Returns columns.length when no column accepts input.
	 */
	private int getFirstAcceptedColumn()
	{
		int i;
		for (i = 0; i < columns.length; i ++)
		{
			if (columns[i].isAccepted())
				break;
		}
		return i;
	}
	/**
	 * Returns columns.length when every column is GX-invisible.
	 */
	private int getFirstVisibleColumn()
	{
		int i;
		for (i = 0; i < columns.length; i ++)
		{
			if (columns[i].getGXVisible() != 0)
				break;
		}
		return i;
	}
	protected void editFocusLost()
	{
		if (rowCells[currentDataPoint.col].getGXComponent() instanceof GXEdit)
			((GXEdit)rowCells[currentDataPoint.col].getGXComponent()).onFocusLost();
	}

	/**
	 * True when the FIELD_EXIT preference is 1 or 4, grid field exit is on, and the cursor is on
	 * the last cell of the last row or no column accepts input. keyPressed then treats Enter and
	 * plus as a plain Enter.
	 */
	private boolean exitAsFoxpro()
	{
		return ((UIFactory.getClientPreferences().getFIELD_EXIT() == 1 || UIFactory.getClientPreferences().getFIELD_EXIT() == 4) &&
			UIFactory.getClientPreferences().getFIELD_EXIT_GRID() &&
			((currentDataPoint.getRow() == getDataRows() -1 && currentDataPoint.getCol() == getDataColumns() - 1) || getCountAccepted() == 0));
	}
	public abstract boolean shiftSelectsRange() ;

	protected void setSelectRange(boolean value)
	{
		doSelectRange = value;
	}

	protected boolean doSelectRange()
	{
		return doSelectRange;
	}

	/**
	 * Clearing the anchor here means the next shift selection starts from the cursor row.
	 */
	protected void setDeselectAll(boolean value)
	{
		doDeselectAll = value;
		resetLastSelectedRow();
	}

	protected boolean doDeselectAll()
	{
		return doDeselectAll;
	}
	public GXSubfileElement getElementAt(int idx)
	{
		return (GXSubfileElement)subfData.elementAt(idx);
	}
	public GXSubfileElement getSelectedElement()
	{
		if (currentDataPoint.getRow() < subfData.size() && currentDataPoint.getRow() >= 0)
			return getElementAt(currentDataPoint.getRow());
		else
			return null;
	}

	public void repaint()
	{
		// Nothing is painted before the workpanel is set, or once its panel is disposed.
		if (parentWorkpanel != null && !UIFactory.isDisposed(parentWorkpanel.getIPanel()))
			m_Panel.paint();
	}

	public void paintColumn(int col)
	{
		m_Panel.paintClipped(getColumnBounds(col));
	}

	/**
	 * Covers the selector strip from below the title down over all visible rows.
	 */
	public void paintButtonColumn()
	{
		Rectangle rectangle = new Rectangle(0,
											getTopBorderSize(),
											getLeftBorderSize(),
											(getRowHeight() * getVisibleRows()));
		m_Panel.paintClipped(rectangle);
	}

	public void paintTitle(int col)
	{
		m_Panel.paintClipped(getTitleBounds(col));
	}

	/**
	 * Repaints after column col's GX visibility changed. A hidden column at or left of the window
	 * start is simply dropped. Otherwise the window start moves to a showing column, or to col
	 * when the start had run past the end. The columns are laid out again from there, and only the
	 * area from col's left edge rightward is repainted.
	 */
	public void showDeletedColumn(int col)
	{
		if (currentDataPoint.col >= col)
			hideEdit();

		int firstVisibleColumn = currentDataPoint.firstColumn;
		if (columns[col].getGXVisible() == 0)
		{
			if (firstVisibleColumn < columns.length)
			{
				if (col <= firstVisibleColumn)
				{
					columns[col].setVisible(false);
					setHorizontalScrollValues();
					repaint();
					return;
				}
			}
			else
			{
				firstVisibleColumn = col;
				setCurrentValue(new DataPoint(currentDataPoint.row, currentDataPoint.col, currentDataPoint.firstLine, firstVisibleColumn));
			}
		}
		else
		{
			if (col == firstVisibleColumn)
			{
				while (firstVisibleColumn < columns.length && ! columns[firstVisibleColumn].isShowing()) firstVisibleColumn++;
				if (firstVisibleColumn < columns.length)
					currentDataPoint.firstColumn = firstVisibleColumn;
			}
			else if (firstVisibleColumn >= columns.length)
				firstVisibleColumn = col;
			setCurrentValue(new DataPoint(currentDataPoint.row, currentDataPoint.col, currentDataPoint.firstLine, firstVisibleColumn));
		}
		setColumnsVisibleLeft(firstVisibleColumn);
		setWidthToCols();
		int initialWidth = getWidthToCol(col);
		Rectangle rec = new Rectangle(initialWidth, topMargin, m_Panel.getWidth() - initialWidth , topMargin + titleHeight + (getRowHeight() * getVisibleRows()));
		m_Panel.paintClipped(rec);
		setHorizontalScrollValues();
	}

	public Rectangle getColumnBounds(int col)
	{
		return new Rectangle(getWidthToCol(col), topMargin,
									  columns[col].getInternalWidth(),
									  titleHeight + (getRowHeight() * getVisibleRows()));
	}

	public Rectangle getTitleBounds(int col)
	{
		return new Rectangle(getWidthToCol(col), topMargin,
										  columns[col].getInternalWidth(),
										  titleHeight);
	}

	public Rectangle getBorderButtonBounds(int row)
	{
		// The button for screen row 2, with a 20-pixel title and 18-pixel rows, starts at y = 21 +
		// 36 = 57.
		return new Rectangle(0,
										  (getTopBorderSize() + (row * getRowHeight())),
										  getLeftBorderSize(),
										  getRowHeight());
	}

	public Rectangle getCellBounds(ScreenPoint p)
	{
		return new Rectangle(getWidthToCol(p.getDataPoint().col),
										  (getTopBorderSize() + (p.getRow() * getRowHeight())),
										  columnWidth(p.getDataPoint().col),
										  getRowHeight());
	}

	public void unpaintBorder(ScreenPoint p)
	{
		m_Panel.paintClipped(getCellBounds(p));
	}

	public void paintBorder(ScreenPoint p)
	{
		m_Panel.paintClipped(getCellBounds(p));
	}

	public void paintRow(int row)
	{
		// y is the top margin plus title plus row × height; the rectangle spans the full panel
		// width.
		Rectangle r = new Rectangle(0, (topMargin + titleHeight + (row * getRowHeight())), m_Panel.getWidth(), getRowHeight());
		m_Panel.paintClipped(r);
	}

	protected int getDataRows()
	{
		return subfData.size();
	}

	public int getCurrentLine()
	{
		// One-based counterpart of the cursor row.
		return currentDataPoint.getRow() + 1;
	}

	public void setCurrentLine(int line)
	{
		if (line < 1)
			line = 1;
		if (line > getDataRows())
			line = getDataRows();
		int scrollStart = line -1;
		if ( (scrollStart + getScreenRows()) > getDataRows())
		{
			scrollStart = getDataRows() - getScreenRows();
			if (scrollStart < 0)
				scrollStart = 0;
		}
		deselectAll();
		requestFocus();
		hideEdit();
		setCurrentPosition(new DataPoint(line - 1, currentDataPoint.col, scrollStart, currentDataPoint.firstColumn));
		showEdit();
		if(wkp != null){
			lastRow = currentDataPoint.row;
			wkp.eventLevelContext();
			wkp.itemEventDispatch(m_Panel);
		}
		repaint();
	}

	public int getSize()
	{
		return subfData.size();
	}
	private int getFilledScreenRows()
	{
		return gridRowsUsed;
	}

	private int getGXVisibleDataColumns()
	{
		int count = 0;
		for (int i = columns.length -1; i >= 0 ; i --)
		{
			if (columns[i].getGXVisible() != 0)
				count ++;
		}

		return count;
	}
	protected int getDataColumns()
	{
		return columns.length;
	}
	protected IComponent currentEditIComponent()
	{
		return rowCells[currentDataPoint.col].getIComponent();
	}

	public int gridYToRow(int y)
	{
		// With a 20-pixel title the rows start at 21, so with 18-pixel rows y = 60 gives (60 − 21)
		// / 18 = 2.16, that is screen row 2.
		return (int) ((y - getTopBorderSize()) / (float)getRowHeight());
	}

	/**
	 * Adds up the internal widths of visible columns, plus one pixel on even screen indices, until
	 * the edge reaches x, and caps the result at the last index. With a 20-pixel strip and widths
	 * 50 and 60, x = 80 passes the first edge at 71 and is within the second at 131, giving 1.
	 */
	public int gridXToCol(int x)
	{
		int screenCol = 0;
		int width = getLeftBorderSize();
		for (int i = 0; i < columns.length; i ++)
		{
			if (columns[i].isVisible())
			{
				width += columns[i].getInternalWidth();
				if (screenCol % 2 == 0)
					width ++;
				if (width >= x)
					break;
				screenCol ++;
			}
		}
		return screenCol > columns.length -1 ? columns.length - 1 : screenCol;
	}

	/**
	 * Moves to the cell under a point after validation, and returns true only if validation let
	 * the cursor land exactly there.
	 */
	protected boolean calcGridCell(int xPos, int yPos)
	{
		ScreenPoint sp = new ScreenPoint(gridYToRow(yPos), gridXToCol(xPos), currentScreenPoint.firstLine, currentScreenPoint.firstColumn);

		if (validChangeCell(sp.getDataPoint()))
		{
			DataPoint ret = executeIsValid(sp.getDataPoint());
			hideEdit();
			setCurrentPosition(ret);
			return(ret.equals(sp.getDataPoint()));
		}
		else
		{
			return false;
		}
	}
	protected void setCurrentValue(DataPoint dp)
	{
		// The old position is kept in lastDataPoint before the screen point is derived from the
		// new one.
		lastDataPoint = currentDataPoint;
		currentDataPoint = dp;
		currentScreenPoint = dp.getScreenPoint();
	}

	public boolean isTracking()
	{
		return track;
	}

	protected void setScrollBarValues()
	{
		setScrollBarValues(false);
	}

	/**
	 * With no more rows than fit on screen the bar is disabled. Otherwise its maximum reaches ten
	 * past the loaded rows while the loader has not hit its end, so 30 loaded rows give 40. The
	 * cursor row is the value.
	 */
	protected void setScrollBarValues(boolean markInvisible)
	{
		int rows = getDataRows();
		if (rows <=  getScreenRows())
		{
			vbarVert.setEnabled(false);
		}
		else
		{
			vbarVert.setEnabled(true);
			if (vbarVert.getValue() != currentDataPoint.getRow())
				isManualScrolling = true;

			if (markInvisible)
				vbarVert.setValues(currentDataPoint.getRow(), getScreenRows(), 0, loaderEof()? rows : rows + 10, true);
			else
				vbarVert.setValues(currentDataPoint.getRow(), getScreenRows(), 0, loaderEof()? rows : rows + 10, false);
		}
	}

	public void setConditionalColor(GUIObject c, GXSubfileElement pp)
	{
		this.getFlow().setConditionalColor(c, pp);
	}

	public int getDataRow(int row)
	{
		// Adds the first line to a screen row; a negative row gives -1.
		if (row < 0)
			return -1;
		else
			return currentDataPoint.firstLine + row;
	}

	public void setFocus(int row, int col)
	{
		if (!setFocusAllowed)
			return;

		int rows = ((row < getVisibleRows())) ? 0 : row - getVisibleRows() + 1;
		setCurrentPosition(new DataPoint(row, col, rows, 0));
		showEdit();
	}

	public void moveToColumn(int column)
	{
		// Steps one editable column at a time toward the target, going left or right.
		while (currentDataPoint.col != column)
		{
			changeCurrentCell(moveHorizontal(currentScreenPoint.getRow(), currentScreenPoint.col, (currentDataPoint.col > column)? -1 : 1, currentDataPoint.firstColumn, false, true));
		}
	}
	public void setFocus(GXColumna col)
	{
		if (!setFocusAllowed)
			return;

		// Only for a GX-visible column on a valid row. A column scrolled out of view is first
		// reached by stepping, which also moves the window.
		if (inValidRow() && col.getGXVisible() != 0)
		{
			if (!col.isVisible())
			{
				moveToColumn(col.getColumnNumber());
			}

			setCurrentPosition(new DataPoint(currentDataPoint.getRow(), col.getColumnNumber(), currentDataPoint.firstLine, currentDataPoint.firstColumn));
			showEdit();
		}
	}

	/**
	 * Stores the editor's value in the current row, hides the editor and repaints the cell.
	 * Unaccepted cells and checkboxes get their border repainted, and other controls are asked to
	 * update their parent.
	 */
	protected void hideEdit()
	{
		if (inRefreshWhileVariablesChange)
			return;

		hidingEdit = true;
		acceptedFlag = true;
		if (isCursorVisible)
		{
			isCursorVisible = false;
			if (inValidRow())
				getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());

			rowCells[currentDataPoint.col].getIComponent().setVisible(false);
			rowCells[currentDataPoint.col].getIComponent().setVisible(false);
			if (isCellSelectedAndNoacceptedPlain(currentDataPoint.getRow(), currentDataPoint.col) || (rowCells[currentDataPoint.col].getGXComponent() instanceof GXCheckBox) )
				unpaintBorder(currentScreenPoint);
			else
				((ISubfileControl)rowCells[currentDataPoint.col].getIComponent()).parentUpdate();
		}
		acceptedFlag = false;
		hidingEdit = false;
	}

	boolean hidingEdit = false;
	boolean showEditFlag = false;
	public boolean isHidingEdit()
	{
		return hidingEdit;
	}

	protected boolean inValidRow()
	{
		return (currentDataPoint.getRow() >= 0 && currentDataPoint.getRow() < subfData.size());
	}
	/**
	 * For an accepting column, places the current editor one pixel inside its cell, applies
	 * conditional colours and shows it. For other columns it focuses the grid and paints the cell
	 * border instead. Both paths then set the workpanel cursor from the editor, fire line
	 * activation and repaint the selector strip.
	 */
	protected void setEditVisible()
	{
		if (!isVisible())
			return;
		isCursorVisible = true;
		if (columns[currentDataPoint.col].isAccepted())
		{
			setColumnsVisibleLeft(currentDataPoint.getFirstColumn());

			// The cell's panel offset is the width of the showing columns before it, and its top
			// is below the title by the screen row times the row height.
			int editOnLeft = gxparent.getComponentLeft(m_Panel) + getWidthToCol(currentDataPoint.col);
			int editOnTop = gxparent.getComponentTop(m_Panel) + getTopBorderSize() +
							(currentScreenPoint.getRow() * getRowHeight());
			editOnLeft++;
			editOnTop++;
			if (rowCells[currentDataPoint.col].getGXComponent() instanceof GXCheckBox)
			{
				GXCheckBox chk = (GXCheckBox)rowCells[currentDataPoint.col].getGXComponent();
				// A checkbox is centred in the cell: internal width 60 and checkbox width 14 add
				// 23, and row height 18 with checkbox height 12 adds 3.
				editOnLeft += (columns[currentDataPoint.col].getInternalWidth() - chk.getRealWidth()) / 2;
				editOnTop += (getRowHeight() - chk.getRealHeight()) / 2;
			}

			gxparent.setLocation(currentEditIComponent(), editOnLeft, editOnTop);
			currentEditIComponent().setLocation(editOnLeft, editOnTop);
			setConditionalColor(rowCells[currentDataPoint.col], getCurrentElementNoSet());
			currentEditIComponent().setVisible(true);
			if (rowCells[currentDataPoint.col].getGXComponent() instanceof GXCheckBox)
				paintBorder(currentScreenPoint);
		}
		else
		{
			if (settingColEnabled)
				return;
			if (m_Panel.canGetFocusVisible())
				m_Panel.requestFocus();

			focusContainer.setSubfileFocus(true);
			paintBorder(currentScreenPoint);
		}

		wkp.setGXCursor(rowCells[currentDataPoint.col].getGXComponent().getGXCursor());
		onLineActivate();
		paintButtonColumn();
	}

	public void setWorkpanel(GXWorkpanel wkp)
	{
		this.wkp = wkp;
	}

	protected GXWorkpanel wkp;
	protected int lastRow = -1;

	/**
	 * Sends an item event once per row change, and only when an item listener is set. The
	 * workpanel is flagged as being in online activation first.
	 */
	private void onLineActivate()
	{
		if(lastRow != currentDataPoint.row )
		{
			if( itemListener != null )
			{
				lastRow = currentDataPoint.row;
				wkp.InOnlineActivate = true;
				itemListener.itemStateChanged(UIFactory.getItemEvent(m_Panel));
			}
		}
	}

	boolean isCursorVisible = false;
	/**
	 * The element's value is pushed into the editor before the focus checks, so the editor's
	 * content follows the row even when it cannot take focus. Resizing and refreshes suppress the
	 * whole step.
	 */
	protected void showEdit()
	{
		if (inRefreshWhileVariablesChange || mouseMoveEnabled)
			return;

		if (inValidRow())
			getSelectedElement().setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);

		if (!setFocusAllowed)
			return;


		if (!m_Panel.canGetFocus())
			return;

		setEditVisible();

		if (columns[currentDataPoint.col].isAccepted())
		{
			currentEditIComponent().requestFocus();
			focusContainer.setComponentFocus(true);
		}
	}

	/**
	 * nc is the window start used to map the screen column to a data column. Any column counts on
	 * another row, but on the cursor's row the column must accept input unless allowUnaccepted is
	 * set.
	 */
	public boolean canEditInRowCol(int row, int col, int nc, boolean allowUnaccepted)
	{
		int realCol = screenToDataColumnPre(nc, col);
		boolean sameColumnAccept = false;
		if ( row != currentDataPoint.row)
			sameColumnAccept = true;
		else
			sameColumnAccept = columns[realCol].isAccepted();

		return validChangeCell(new DataPoint(row, realCol, currentDataPoint.firstLine, nc)) && (allowUnaccepted || sameColumnAccept);
	}

	public boolean validChangeCell(DataPoint dp)
	{
		// True for a row and column inside the data whose column is GX-visible.
		return (dp.getRow() < getDataRows() && dp.col < getDataColumns() && dp.getRow() >= 0 && dp.col >= 0 && columns[dp.col].getGXVisible() != 0);
	}

	public int getTopBorderSize()
	{
		// The title plus a one-pixel line below it.
		return titleHeight + 1;
	}

	public int getLeftBorderSize()
	{
		return(getLineSelector() == 1)? 20 : 0;
	}

	public int getVisibleRows()
	{
		// Recomputed on every call from the current window, so the row count can change as the
		// window moves.
		return gridRows - (hasHorizontalScrollStatic() ? 1 : 0 );
	}

	protected int getScreenRows()
	{
		return getVisibleRows();
	}

	public int getRowHeight()
	{
		return rowHeight;
	}

	private int getColumnAreaWidth()
	{
		return getWidth() - getLeftBorderSize();
	}

	/**
	 * Counts the columns that fit from the window start, using the stored width and raw widths
	 * plus separators; under SWT the strip width is added to each test. True when fewer columns
	 * fit than there are GX-visible columns.
	 */
	private boolean hasHorizontalScrollStatic()
	{
		int count = 0;
		int vectorWidth = width - getLeftBorderSize();
		int idxWidth = 0;

		for (int i = currentDataPoint.firstColumn; i < columns.length; i++ )
		{
			int colWidth = columns[i].getWidth() + 1;
			int nextWidth = idxWidth + colWidth;
			if (UIFactory.isSWT())
				nextWidth += getLeftBorderSize();

			if (columns[i].isVisible() && nextWidth <= vectorWidth )
			{
				count ++;
				idxWidth += colWidth;
			}
		}
		return count < getGXVisibleDataColumns();
	}

	private boolean hasHorizontalScroll()
	{
		// Compares the columns that fit from the window start against the total number of columns.
		return getScreenColumns(currentDataPoint.firstColumn) != getDataColumns();
	}

	/**
	 * Counts visible columns from firstColumna that fit fully in the column area. With an area of
	 * 280 and three 100-pixel columns (101 with separators), 101 and 202 fit, 303 does not, so the
	 * count is 2.
	 */
	protected int getScreenColumns(int firstColumna)
	{
		int count = 0;
		int vectorWidth = getColumnAreaWidth();
		int idxWidth = 0;

		for (int i = firstColumna; i < columns.length; i++ )
		{
			int colWidth = columnWidth(i);
			if (columns[i].isVisible() && idxWidth + colWidth <= vectorWidth )
			{
				count ++;
				idxWidth += colWidth;
			}
		}
		return count;
	}

	public int needsHorizontalBar()
	{
		// Adds every column's width in order and returns 1 as soon as a visible column would cross
		// the column area, or 0 when none does.
		int count = 0;
		int vectorWidth = getColumnAreaWidth();
		int idxWidth = 0;

		for (int i = 0; i < columns.length; i++ )
		{
			int colWidth = columnWidth(i);
			if (columns[i].isVisible() && idxWidth + colWidth > vectorWidth )
				return count + 1;
			idxWidth += colWidth;
		}
		return count;
	}

	/**
	 * Moves idx left to a GX-visible column, or right when none exists on the left, hides every
	 * column before it, then shows GX-visible columns while the width used is below the area. The
	 * column that crosses the edge is still shown: with an area of 200 and 91-pixel columns, three
	 * are shown and the fourth is hidden.
	 */
	protected void setColumnsVisibleLeft(int idx)
	{
		setWidthToCols();
		while (idx >= 0 && columns[idx].getGXVisible() == 0) idx--;

		if (idx < 0)
		{
			do
			{
				idx++;
			}
			while (idx < columns.length && columns[idx].getGXVisible() == 0);
		}

		if (idx == columns.length)
			return;

		for (int i = 0; i < idx; i++ )
			columns[i].setVisible(false);

		int vectorWidth = getColumnAreaWidth();
		int idxWidth = 0;

		for (int i = idx; i < columns.length; i++ )
		{
			if (idxWidth >= vectorWidth)
				columns[i].setVisible(false);
			else if (columns[i].getGXVisible() != 0)
			{
				idxWidth += columnWidth(i);
				columns[i].setVisible(true);
			}
		}
		setWidthToCols();
	}

	/**
	 * True when all GX-visible columns from firstColumna together fit within the column area.
	 */
	protected boolean fitsAllFrom(int firstColumna)
	{
		int vectorWidth = getColumnAreaWidth();

		for (int i = firstColumna; i < columns.length; i++ )
		{
			if (columns[i].getGXVisible() != 0)
				vectorWidth -= columnWidth(i);
		}
		return vectorWidth >= 0 ;
	}

	/**
	 * The width of always-shown columns left of rightMostIdx is reserved first. It then walks left
	 * from rightMostIdx while GX-visible widths fit, so rightMostIdx ends up as the last column in
	 * view. With an area of 200 and widths 80, 70, 60 going left, it returns the column of the 70.
	 */
	protected int getFirstVisibleColumnRight(int rightMostIdx, boolean includeUnaccepted)
	{
		int alwaysVisibleWidth = 0;

		for (int i = 0; i < rightMostIdx; i ++)
		{
			if (columns[i].getAlwaysShow())
				alwaysVisibleWidth += columns[i].getWidth();
		}
		int vectorWidth = getColumnAreaWidth() - alwaysVisibleWidth;

		int currentFirstVisible = rightMostIdx;
		int idxWidth = 0;
		int acceptedCols = 0;

		for (int i = rightMostIdx; i >= 0; i--)
		{
			int colWidth = columnWidth(i);
			if (columns[i].getGXVisible() != 0)
			{
				if (idxWidth + colWidth > vectorWidth)
					break;
				currentFirstVisible = i;
				idxWidth += colWidth;
			}
		}
		return currentFirstVisible;
	}

	private void setColumnsVisibleRight(int rightMostIdx)
	{
		while(rightMostIdx < columns.length && columns[rightMostIdx].getGXVisible() == 0) rightMostIdx ++;
		if (rightMostIdx == columns.length)
			while(rightMostIdx >= 0 && columns[rightMostIdx].getGXVisible() == 0) rightMostIdx --;

		if (rightMostIdx < 0)
			return;

		for (int i = rightMostIdx; i < columns.length; i++ )
			columns[i].setVisible(false);

		int vectorWidth = getWidth() - getLeftBorderSize() -  getScrollbarSize(1);
		int idxWidth = 0;

		for (int i = rightMostIdx; i >= 0; i--)
		{
			if (idxWidth + columnWidth(i) > vectorWidth && columns[i].getGXVisible() != 0)
			{
				columns[i].setVisible(true);
				idxWidth += columnWidth(i);
			}
			else
				columns[i].setVisible(false);
		}
	}

	protected void setVisibleColumns()
	{
		setColumnsVisibleLeft(0);
	}

	public int getAllColumnsWidth()
	{
		// Same as the left edge of a column past the last, that is the strip plus all showing
		// columns.
		return getWidthToCol(columns.length);
	}

	/**
	 * The strip plus the widths of showing columns before col: a 20-pixel strip with internal
	 * widths 50 and 60 puts column 2 at 20 + 51 + 61 = 132.
	 */
	public int getWidthToCol(int col)
	{
		int acum = getLeftBorderSize();
		for (int i = 0; i < col; i ++)
		{
			if (columns[i].isShowing())
				acum += columnWidth(i);
		}
		return acum;
	}

	public int columnWidth(int i)
	{
		// The internal width plus one separator pixel.
		return columns[i].getInternalWidth() + 1;

	}

	// --------------------------------------------IPanel
	public void setBorderStyle(int value)
	{
		p_borderStyle = value;
	}

	public int getBorderStyle()
	{
		return p_borderStyle;
	}

	public void setEnabled(boolean value)
	{
	}

	/**
	 * Every column's accept flag follows the grid's enabled value.
	 */
	public void setEnabled(int value) {
		p_enabled = value;
		for (short i = 0; i < columns.length; i++) {
			columns[i].setAccept(value != 0);
		}
	}

	public byte getEnabled() {
		return (byte) p_enabled;
	}
	/**
	 * Like the other font setters, it stores the value and pushes it to every column.
	 */
	public void setFontBold(int value)
	{
		p_fontBold = value;
		for (short i = 0; i < columns.length; i++) {
			columns[i].setFontBold(value);
		}
	}


	public byte getFontBold()
	{
		return(byte) p_fontBold;
	}


	public void setFontItalic(int value)
	{
		p_fontItalic = value;
		for (short i = 0; i < columns.length; i++)
		{
			columns[i].setFontItalic(value);
		}
	}


	public byte getFontItalic()
	{
		return(byte) p_fontItalic;
	}


	public void setFontName(String value)
	{
		p_fontName = value;
		for (short i = 0; i < columns.length; i++) {
			columns[i].setFontName(value);
		}
	}


	public String getFontName()
	{
		return p_fontName;
	}


	public void setFontSize(int value)
	{
		p_fontSize = value;
		for (short i = 0; i < columns.length; i++)
		{
			columns[i].setFontSize(value);
		}
	}


	public int getFontSize()
	{
		return p_fontSize;
	}


	public void setFontStrikethru(int value)
	{
		p_fontStrikethru = value;
		for (short i = 0; i < columns.length; i++)
		{
			columns[i].setFontStrikethru(value);
		}
	}


	public byte getFontStrikethru()
	{
		return (byte) p_fontStrikethru;
	}


	public void setFontUnderline(int value)
	{
		p_fontUnderline = value;
		for (short i = 0; i < columns.length; i++) {
			columns[i].setFontUnderline(value);
		}
	}


	public byte getFontUnderline()
	{
		return (byte) p_fontUnderline;
	}


	/**
	 * The row count is the height divided by the row height, rounded down: 200 / 18 gives 11.
	 */
	public void setHeight(int value)
	{
		gxparent.setComponentHeight(m_Panel, value);
		gridRows = value / rowHeight;
		rowsVisible = gridRows;

		if (vbarVert != null)
			gxparent.setComponentHeight(vbarVert, value);
	}


	public int getHeight()
	{
		return gxparent.getComponentHeight(m_Panel);
	}


	public void setLeft(int value)
	{
		// The editor is hidden before the move and shown afterwards, so it is placed against the
		// new position.
		hideEdit();
		gxparent.setComponentLeft(m_Panel, value);
		if (vbarVert != null)
			gxparent.setComponentLeft(vbarVert, value + getWidth());

		if (vbarHori != null)
			gxparent.setComponentLeft(vbarHori, value);

		showEdit();
	}


	public int getLeft()
	{
		return gxparent.getComponentLeft(m_Panel);
	}


	public void setTop(int value)
	{
		hideEdit();
		gxparent.setComponentTop(m_Panel, value);
		if (vbarVert != null)
			gxparent.setComponentTop(vbarVert, value + topMargin + 1);

		if (vbarHori != null)
			gxparent.setComponentTop(vbarHori, value + getRealHeight());

		showEdit();
	}


	public int getTop()
	{
		return gxparent.getComponentTop(m_Panel);
	}


	/**
	 * Moves the vertical bar to the new right edge, updates the horizontal bar, and lets each
	 * column restore its width for the new column area.
	 */
	public void setWidth(int value)
	{
		width = value;
		gxparent.setComponentWidth(m_Panel, value);
		if (vbarVert != null)
			gxparent.setComponentLeft(vbarVert, getLeft() + value);

		updateHorizontalScroll();
		if (vbarHori != null)
			gxparent.setComponentWidth(vbarHori, value + getScrollbarSize(1));

		for (int i = 0; i < columns.length; i ++)
		{
			columns[i].setOriginalWidth(value);
			columns[i].restoreWidth(value - getLeftBorderSize());
		}
		m_Panel.validate();
		repaint();
	}


	public int getWidth()
	{
		// Reads the stored width during startup and the panel's width once startup is over.
		if (inStartup)
			return this.width;
		return gxparent.getComponentWidth(m_Panel);
	}


	public void setLineSelector(int value)
	{
		p_lineSelector = value;
		repaint();
	}


	public byte getLineSelector()
	{
		return(byte) p_lineSelector;
	}


	public void setRedraw(int value)
	{
		p_redraw = value;
	}


	public int getRedraw() {
		return p_redraw;
	}


	public void setVisible(int value) {
		m_Panel.setVisible(value != 0);
		vbarVert.setVisible(value != 0);
		if (vbarHori != null)
			vbarHori.setVisible(value != 0);
		// The editor is hidden along with the grid, but showing the grid does not show the editor.
		if (value == 0)
			currentEditIComponent().setVisible(value != 0);
	}
	public void updateSuggest()
	{
		showEdit();
	}
	public boolean isVisible()
	{
		return m_Panel.isVisible();
	}
	public void setContainerVisible()
	{
		m_Panel.setVisible(true);
	}

	public byte getVisible() {
		return(byte)(m_Panel.isVisible()? 1 : 0);
	}
	public void setTag(String value) {
		p_Tag = value;
	}


	public String getTag() {
		return p_Tag;
	}

	/**
	 * Genera un Evento para todos los Listeners de la grilla.
	 * @param id un integer que indica que tipo de evento se genera.
	 */
	private void createGXGridEvent(int id)
	{
		// Id 4 calls gxgridBeforeAppendRow and id 2 calls gxgridAfterAppendRow on every listener;
		// other ids notify nobody.
		Enumeration en;
		GXGridEvent ev = new GXGridEvent(this, id);
		switch (id)
		{
			case 2:
				en = gridListeners.elements();

				while (en.hasMoreElements())
				{
					GXGridListener dl = (GXGridListener)en.nextElement();
					dl.gxgridAfterAppendRow(ev);
				}
				break;
			case 4:
				en = gridListeners.elements();

				while (en.hasMoreElements())
				{
					GXGridListener dl = (GXGridListener)en.nextElement();
					dl.gxgridBeforeAppendRow(ev);
				}
		}
	}
	/**
	 * Returns the c-th GX-visible column, counting from 0, at or after startCol. When there is
	 * none it returns startCol, with negatives raised to 0. With startCol 1, column 1 hidden and
	 * columns 2 and 3 visible, c = 1 gives 3.
	 */
	public int screenToDataColumnPre( int startCol, int c)
	{

		int cnt = 0;
		startCol = startCol < 0 ? 0 : startCol;
		for (int i = 0; i < columns.length; i ++ )
		{
			if (i >= startCol && columns[i].getGXVisible() > 0)
			{
				if (cnt == c)
				{
					startCol = i;
					break;
				}
				cnt ++;
			}
		}

		return startCol;
	}


	// Descuenta las columnas siempre visibles anteriores a startCol.
	public int screenToDataColumnClick( int startCol, int c)
	{
		// Two always-shown columns before startCol turn a click on screen column 5 into screen
		// column 3 from startCol.
		int alwaysShow = 0;
		for (int i = 0; i < startCol; i++)
		{
			if (columns[i].getAlwaysShow())
				alwaysShow++;
		}

		return screenToDataColumn(startCol, c - alwaysShow);
	}

	/**
	 * Counts showing columns from startCol until the c-th, skipping hidden ones, and falls back to
	 * startCol when the count runs off the end. With startCol 2 and columns 2 to 4 showing, c = 2
	 * gives 4.
	 */
	public int screenToDataColumn( int startCol, int c)
	{

		int cnt = 0;
		int i = startCol;

		while (cnt <= c && i < columns.length)
		{
			if (cnt == c)
			{
				while ( i < columns.length && ! columns[i].isShowing()) i++;
				break;
			}
			if (i < columns.length && columns[i].isShowing())
				cnt++;

			i++;
		}
		if (i < columns.length)
			return i;
		return startCol;
	}

	public int getFirstVisibleColumnLeft()
	{
		// Returns columns.length when no column is showing.
		int firstVisibleColumn = 0;
		while (firstVisibleColumn < columns.length && ! columns[firstVisibleColumn].isShowing()) firstVisibleColumn++;
		return firstVisibleColumn;
	}

	String provider = "";
	public void setProvider(String value)
	{
		provider = value;
	}

	public String getProvider()
	{
		return provider;
	}

	protected boolean canMoveDownAutomatically()
	{
		// Automatic moves down are on unless the system property is set, to any value.
		String value = System.getProperty("gx.subfile.movetofirstcolumn");
		if (value == null)
			return true;
		return false;
	}

	/**
	 * Makes the first row the flow matches the current row and the first line in view, showing the
	 * editor only if it was already showing.
	 */
	public void search() {
		int count = getSize();
		for (int i = 0; i < count; i++) {
			GXSubfileElement element = getElementAt(i);
			if (flow.getSearch(element)) {
				changeCurrentCell(new DataPoint(i, currentDataPoint.col, i, currentDataPoint.firstColumn), isCursorVisible);
				repaint();
				break;
			}
		}
	}


	protected Integer currentSearchPoint = null;
	/**
	 * Pixel tolerance around a column edge for starting a resize and for the pointer change.
	 */
	public static int RESIZE_GAP = 4;
	public ColumnResizerListener columnResizeListener = null;
	public boolean mouseMoveEnabled = false;

	protected void recalcColumnsLocation()
	{
		if(columnsLocation == null)
			return;

		// Starts after the selector strip and adds each showing column plus its separator.
		int width = getLeftBorderSize();
		for (int i = 0; i < columns.length; i ++)
		{
			// Se actualizan las posiciones finales de las columnas en el subfile en arreglo columnsLocation.
			if (columns[i].isShowing())
				width += columns[i].getWidth() + 1;
			columnsLocation[i] = width;
		}
	}

	/**
	 * mouseClicked runs the cell logic in doClick, press and release go to buttonPressed, and the
	 * wheel steps rows.
	 */
	class MouseCellListener implements IMouseListener
	{

		private void doClick(IMouseEvent me)
		{
			// Clicks below the screen rows, or while clicking is disabled, are ignored.
			if (me.getY() > titleHeight + (getScreenRows() * getRowHeight()) || !canClickSubfile)
				return;

			int row = rowClick(me.getX(), me.getY());
			// A click in the selector strip selects rows: shift extends from the anchor, control
			// adds to the selection, and a plain click replaces it.
			if (row >= 0)
			{
				if (isShiftPressed)
				{
					selectRange(row);
					isShiftPressed = false;
				}
				else
				{
					if (!isControlPressed)
						deselectAll();

					selectWholeRow(row);
				}
				me.consume();
				return;
			}

			ScreenPoint sp = new ScreenPoint(gridYToRow(me.getY()), gridXToCol(me.getX()), currentScreenPoint.firstLine , currentScreenPoint.firstColumn);


			// Header clicks, an invalid current editor value or a click outside the data do not
			// select a cell. If lines may be added, a click right of the strip drives the cursor
			// to a new line at the end instead.
			if (colClick(me.getX(), me.getY()) || !rowCells[currentDataPoint.col].isValid() || !validChangeCell(sp.getDataPoint()))
			{
				m_Panel.requestFocus();
				if ( me.getX() > getLeftBorderSize() && canAddLines())
				{
					// Si no es la misma linea, me muevo horizontalmente hasta estar en la ultima columna
					// para que se entre a la columna si es que completa
					if (currentDataPoint.row != sp.getDataPoint().row)
					{
						int cDataCol = currentDataPoint.col;
						int lDataCol = lastDataPoint.col;
						// Keeps moving right until a move lands on a column left of the previous
						// one, which happens when validation wraps to another row, or until a
						// handler cancels.
						while (cDataCol >= lDataCol)
						{
							moveTo(DIR_RIGHT, false, false);
							if (moveCancelled())
							{
								return;
							}
							cDataCol = currentDataPoint.col;
							lDataCol = lastDataPoint.col;
						}
					}
					// Then it goes to the last row, back to its first visible column, and down
					// once, so the downward move acts from the last row.
					moveTo(DIR_BOTTOM, false, false);

					for (int current = currentDataPoint.col; current > getFirstVisibleColumn(); current--)
					{
						moveTo(DIR_LEFT, false, false);
					}

					moveTo(DIR_DOWN, false, false);
					repaint();
				}
				else
				{
					autoRefresh();
				}
				me.consume();
				return;
			}
			enforceFocus();

			lastDataPoint = currentDataPoint;

			DataPoint ret = executeIsValid(sp.getDataPoint());

			// In shift-select mode a control-click toggles rows instead of moving. The old row is
			// selected first when nothing else is selected yet.
			if (isControlPressed && shiftSelectsRange())
			{
				if (ret.row != lastDataPoint.row )
				{
					if (!getElementAt(lastDataPoint.row).isSelected() && getCountSelected() == 0)
						selectWholeRow(lastDataPoint.row);
					selectWholeRow(ret.row);
				}
				else
				{
					selectWholeRow(lastDataPoint.row);
				}
				return;
			}
			if (! isShiftPressed && shiftSelectsRange())
				deselectAll();

			hideEdit();
			setCurrentPosition(ret);

			// Validation redirected the move, so the cell click itself is dropped.
			if (!ret.equals(sp.getDataPoint()))
			{
				m_Panel.requestFocus();
				autoRefresh();
				me.consume();
				return;
			}

			// Always-shown columns left of the window are discounted when mapping the click to a
			// data column.
			int col = screenToDataColumnClick(currentDataPoint.firstColumn, gridXToCol(me.getX()));

			if ( (currentScreenPoint.getRow() <= getFilledScreenRows()) && !me.isPopupTrigger())
			{
				if (currentDataPoint.row != lastDataPoint.row)
				{
					if (!isShiftPressed && !isControlPressed)
					{
						deselectAll();
					}
				}

				int prevRow = getSelectFrom(lastDataPoint.row);
				if (currentDataPoint.row != prevRow && isShiftPressed && shiftSelectsRange())
				{
					selectRange(prevRow, currentDataPoint.row);
				}
				int firstVisibleColumn = currentDataPoint.firstColumn;
				// If the clicked column's right edge passes the grid width, the window shifts so
				// that column is the rightmost in view.
				if (getWidthToCol(col) + columnWidth(col) > getWidth())
				{
					firstVisibleColumn = getFirstVisibleColumnRight(col, true);
					setColumnsVisibleLeft(firstVisibleColumn);
				}

				int prevLine = lastDataPoint.row;
				changeCurrentCell(new DataPoint(currentDataPoint.row, col, currentDataPoint.firstLine, firstVisibleColumn));
				// Arriving on an empty last row past column 0 validates the columns to its left,
				// as moveTo does.
				if (prevLine != currentDataPoint.row) {
					if (currentDataPoint.row == getDataRows()-1 && currentDataPoint.col != 0 &&
						 getCurrentElement().isEmpty()) {
						lastDataPoint = new DataPoint(currentDataPoint.getRow(), 0, currentDataPoint.getFirstLine(), currentDataPoint.getFirstColumn());
						DataPoint ret2 = executeIsValid(currentDataPoint);
						lastDataPoint = currentDataPoint;
						changeCurrentCell(ret2);
					}
				}
				showEdit();
				// Clicking an enabled, accepting checkbox cell toggles it; under SWT an action
				// event is also sent to its control.
				if ((rowCells[currentDataPoint.col].getGXComponent() instanceof GXCheckBox) && (columns[currentDataPoint.col].getEnabled() != 0) && columns[currentDataPoint.col].isAccepted())
				{
					GXCheckBox ele = (GXCheckBox)rowCells[currentDataPoint.col].getGXComponent();
					ele.setStateEvent(!ele.getState());
					if (UIFactory.isSWT())
						((IActionListener)ele.getIComponent()).actionPerformed(UIFactory.getActionEvent(ele.getIComponent(), ActionEvent.ACTION_PERFORMED, "click"));
				}

				if (UIFactory.isDisposed(parentWorkpanel.getIPanel()))
					return;

				// A double click fires the Enter event, and a single click runs the column's
				// action.
				if (me.getClickCount() >= 2)
				{
					eventEnter();
					me.consume();
				}
				else
					columns[col].doAction();
			}
		}
		public void mouseClicked(IMouseEvent me)
		{
			doClick(me);
		}

		public void mouseEntered(IMouseEvent me)
		{
		}

		public void mouseExited(IMouseEvent me)
		{
		}

		public void mousePressed(IMouseEvent me)
		{
			buttonPressed(me.getX(), me.getY(), true);
		}

		public void mouseReleased(IMouseEvent me)
		{
			buttonPressed(me.getX(), me.getY(), false);
		}

		public void mouseWheel (IMouseEvent me)
		{
			// Moves one row per wheel event whatever the delta's size; a negative delta moves
			// down.
			if (me.getWheelDelta() == 0)
				return;
			if (me.getWheelDelta() < 0)
				moveTo(DIR_DOWN, false, false);
			else
				moveTo(DIR_UP, false, false);
		}
	}

	public class KeyCellListener implements IKeyListener {

		public void keyTyped(IKeyEvent ke) {
		}

		/**
		 * Ctrl+Tab moves focus to the next control and Ctrl+Shift+Tab to the previous one. Under
		 * SWT the modifier flags are cleared once the key is released.
		 */
		public void keyReleased(IKeyEvent ke) {
			isShiftPressed = ke.isShiftDown();
			isControlPressed = ke.isControlDown();

			// The shift and control bits are stripped so Ctrl+Tab is recognised as Tab.
			int keyCode = ke.getKeyCode() & (~(UIFactory.getKeyCodes().getShiftMask() | UIFactory.getKeyCodes().getControlMask()));

			if (UIFactory.getKeyCodes().isTab(keyCode))
			{
				IFocusableControl ctrl = null;
				if (isControlPressed) {
					if (isShiftPressed)
						ctrl = wkp.getFocusManager().getPrevious();
					else
						ctrl = wkp.getFocusManager().getNext();
				}

				if (ctrl != null) {
					wkp.getFocusManager().setFocus(ctrl);
				}
			}

			if (UIFactory.isSWT() && (isShiftPressed)){
				isShiftPressed = false;
			}
			if (UIFactory.isSWT() && (isControlPressed))
			{
				isControlPressed = false;
			}

		}

		/**
		 * Turns a key into a direction for moveTo, then updates the selection from the row before
		 * and after the move. Keys with no mapping return without consuming the event.
		 */
		public void keyPressed(IKeyEvent ke) {

			isShiftPressed = ke.isShiftDown();
			isControlPressed = ke.isControlDown();

			if (ke.getKeyCode() == Application.getClientContext().getClientPreferences().getKEY_REFRESH())
			{
				try {
					// The refresh key snapshots row 0, so changes after the refresh are compared
					// against it.
					lastElement = (GXSubfileElement)getElementAt(0).clone();
				}
				catch (Exception e) {
					lastElement = null;
				}
			}

			if (ke.isConsumed())
				return;
			if (!loadMutex.isAvailable())
				return;

			// In accepting text editors, left and right arrows stay with the editor; combo boxes
			// also keep up and down. Under SWT the event is consumed.
			if (columns[currentDataPoint.col].isAccepted())
			{
				int code = ke.getKeyCode();

				if ((rowCells[currentDataPoint.col].getGXComponent() instanceof GXEdit ) &&
					( UIFactory.getKeyCodes().isLeft(code) || UIFactory.getKeyCodes().isRight(code)))
				{
					if (UIFactory.isSWT())
						ke.consume();
					return;
				}
				if ((rowCells[currentDataPoint.col].getGXComponent() instanceof GXComboBox ) &&
					(
						UIFactory.getKeyCodes().isUp(code) || UIFactory.getKeyCodes().isDown(code) ||
						UIFactory.getKeyCodes().isLeft(code) || UIFactory.getKeyCodes().isRight(code)))
				{
					if (UIFactory.isSWT())
						ke.consume();
					return;
				}
			}
			setField();
			int mov = -1;

			int code = ke.getKeyCode();
			// In shift-select mode the modifiers are stripped, so Shift+Down still maps to a move
			// down.
			if (shiftSelectsRange())
				code &= (~(UIFactory.getKeyCodes().getShiftMask() | UIFactory.getKeyCodes().getControlMask()));

			if (UIFactory.getKeyCodes().isSpecialKey(code))
			{
				// For keys the factory reports as special, an invalid editor value shows its
				// message and blocks the move.
				if (!rowCells[currentDataPoint.col].isValid())
				{
					GXutil.msg(this, rowCells[currentDataPoint.col].getInvalidMessage());
					return;
				}
				editFocusLost();
			}

			if (UIFactory.getKeyCodes().isDown(code))
			{
				if (columns[currentDataPoint.col].getGXComponent() instanceof GXEdit && (((GXEdit)columns[currentDataPoint.col].getGXComponent()).getSuggest()))  // Si tiene suggest
					return;

				// Down on the last row becomes a move right, which can wrap to a new line.
				if (currentDataPoint.row == getDataRows() -1)
					mov = DIR_RIGHT;
				else
					mov = DIR_DOWN;
			}
			else if (UIFactory.getKeyCodes().isPageDown(code))
				mov = DIR_PAGE_DOWN;
			else if (UIFactory.getKeyCodes().isUp(code))
				mov = DIR_UP;
			else if (UIFactory.getKeyCodes().isPageUp(code))
				mov = DIR_PAGE_UP;
			else if (UIFactory.getKeyCodes().isRight(code))
				mov = DIR_RIGHT;
			else if (UIFactory.getKeyCodes().isLeft(code))
				mov = DIR_LEFT;
			else if (UIFactory.getKeyCodes().isHome(code))
				mov = DIR_TOP;
			else if (UIFactory.getKeyCodes().isEnd(code))
				mov = DIR_BOTTOM;
			else if (UIFactory.getKeyCodes().isTab(code))
			{
				if (ke.isShiftDown())
					mov = DIR_LEFT;
				else
					mov = DIR_RIGHT;
			}
			else if ( ((enterIsFieldExit && UIFactory.getKeyCodes().isEnter(code)) || (plusIsFieldExit && UIFactory.getKeyCodes().isAdd(code))) && !exitAsFoxpro())
			{
				// Enter or plus acting as field exit moves right, except where exitAsFoxpro holds.
				mov = DIR_RIGHT;
			}
			else if(UIFactory.getKeyCodes().isDelete(code)) {
				// The subclass marks the selection deleted. The key is consumed only when the
				// content may not be deleted.
				setSelectionDeleted();
				if (! canDelContent())
					ke.consume();

				return;
			}
			else if (UIFactory.getKeyCodes().isEnter(code)) {
			}
			else
			{
				return;
			}
			ke.consume();

			// An Enter that is not a field exit, including one at the grid's end under
			// exitAsFoxpro, fires eventEnter and stops. Under SWT it does nothing on an unaccepted
			// column.
			if (UIFactory.getKeyCodes().isEnter(code))
			{
				if (enterIsFieldExit && !exitAsFoxpro())
				{
					int countAccepted = 0;
					for (int i = 0; i < columns.length; i++) {
						if (columns[i].isAccepted() && i != currentDataPoint.col) {
							mov = DIR_RIGHT;
							break;
						}
					}
					editFocusLost();
				}
				else {
					if (UIFactory.isSWT() && !columns[currentDataPoint.col].isAccepted())
					{
					}
					else
					{
						eventEnter();
					}
				}
				if (mov == -1)
				{
					return;
				}
			}

			// Shift with range selection selects from the old row to the new one. A plain vertical
			// move clears the selection if the row changed.
			int preRow = currentDataPoint.getRow();
			if (isShiftPressed && shiftSelectsRange())
				setSelectRange(true);
			if (!isShiftPressed && !isControlPressed && (mov != -1 && mov != DIR_LEFT && mov != DIR_RIGHT))
				setDeselectAll(true);

			moveTo(mov, true, false);

			if (doSelectRange())
			{
				if (preRow != currentDataPoint.getRow())
				{
					selectRange(preRow, currentDataPoint.getRow());
				}

				setSelectRange(false);
			}

			if (doDeselectAll())
			{
				if (preRow != currentDataPoint.getRow())
					deselectAll();
				setDeselectAll(false);

			}
		}
	}

	/**
	 * Maps adjustment types 1 and 4 to a move right and 2 and 3 to a move left, one column at a
	 * time. Events are ignored while isManualHor is set or the load mutex is held.
	 */
	class HorizontalScrollListener implements IAdjustmentListener
	{

		public void adjustmentValueChanged(IAdjustmentEvent e)
		{
			if (isManualHor)
				return;

			if (!loadMutex.isAvailable())
				return;

			switch (e.getAdjustmentType())
			{
				case 1:
					moveTo(DIR_RIGHT, false, true);
					break;
				case 2:
					moveTo(DIR_LEFT  , false, true);
					break;
				case 3:
					moveTo(DIR_LEFT  , false, true);
					break;
				case 4:
					moveTo(DIR_RIGHT  , false, true);
					break;
				case 200:
					// For type 200 it makes one moveTo per unit of difference between the bar
					// value and the cursor column at the start. isTracking keeps
					// setHorizontalScrollValues from resetting the bar during those steps.
					isTracking = true;
					isManualHor = true;
					int value = e.getValue();
					if (value >= currentDataPoint.col)
						for (int i = currentDataPoint.col; i < e.getValue(); i ++)
							moveTo(DIR_RIGHT, false, true);
					else
					{
						for (int i = currentDataPoint.col; i > e.getValue(); i --)
							moveTo(DIR_LEFT, false, true);
					}
					isTracking = false;
					isManualHor = false;
					break;
			}
		}
	}

	/**
	 * Listens on every column editor. Regaining focus while the grid already had it hides the
	 * editor on an unaccepted column. Otherwise the focus manager is told the grid was clicked.
	 */
	public class FocusCellListener implements IFocusListener
	{
		public void focusGained(IFocusEvent e)
		{

			if (focusContainer.hasFocus())
			{
				if (!columns[currentDataPoint.col].isAccepted())
					hideEdit();
			}
			else
				parentWorkpanel.getFocusManager().setFocusMouseClicked(me.m_Panel);

			focusContainer.setComponentFocus(true);
			gotFocus(e);
		}

		public void focusLost(IFocusEvent e)
		{
			// On losing focus, a text editor runs its own focus-lost logic and its value is stored
			// in the row; under SWT the editor is also hidden.
			focusContainer.setComponentFocus(false);

			editFocusLost();

			if (inValidRow())
				getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());

			if (UIFactory.isSWT())
				hideEdit();
		}
	}

	/**
	 * Listens on the grid panel itself and keeps the subfile half of focusContainer up to date. On
	 * losing focus, the editor's value is stored in the current row.
	 */
	class SFFocusListener implements IFocusListener
	{
		public void focusGained(IFocusEvent e)
		{

			if (!focusContainer.hasFocus())
				parentWorkpanel.getFocusManager().setFocusMouseClicked(me.m_Panel);

			focusContainer.setSubfileFocus(true);
			gotFocus(e);
		}
		public void focusLost(IFocusEvent e)
		{

			focusContainer.setSubfileFocus(false);

			if (inValidRow())
				getSelectedElement().setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());
		}
	}

	/**
	 * Position relative to the view: the row counts from firstLine and the column from firstColumn
	 * among showing columns. A negative firstColumn is raised to 0.
	 */
	class ScreenPoint
	{
		protected int col;
		protected int row;
		protected int firstLine;
		protected int firstColumn;

		public ScreenPoint(int row, int col, int firstline, int firstcolumn)
		{
			this.row = row;
			this.col = col;
			firstLine = firstline;
			firstColumn = firstcolumn < 0? 0 : firstcolumn;
		}

		public int getRow()
		{
			return row;
		}

		public int getCol()
		{
			return col;
		}

		public int getFirstLine()
		{
			return firstLine;
		}

		public int getFirstColumn()
		{
			return firstColumn;
		}

		public DataPoint getDataPoint()
		{
			// The data row is the screen row plus firstLine, and the column comes from
			// screenToDataColumn.
			return new DataPoint(row + firstLine, screenToDataColumn(firstColumn, col), firstLine, firstColumn);
		}

		public String toString()
		{
			return "Screen [row=" + row + ", col=" + col + " first row=" + firstLine + " first col=" + firstColumn + "]";
		}
	}

	/**
	 * Absolute position in the data. The constructor raises negative firstLine and firstColumn to
	 * 0, while row and col are kept as given.
	 */
	class DataPoint
	{
		protected int row;
		protected int col;
		protected int firstLine;
		protected int firstColumn;

		public DataPoint(int row, int col, int firstline, int firstcolumn)
		{
			this.row = row;
			this.col = col;
			firstLine = firstline < 0? 0 : firstline;
			firstColumn = firstcolumn < 0? 0 : firstcolumn;
		}

		public boolean equals(DataPoint d)
		{
			return(d.getRow() == row && d.getCol() == col && d.getFirstLine() == firstLine && d.getFirstColumn() == firstColumn);
		}

		public int getRow()
		{
			return row;
		}

		public int getCol()
		{
			return col;
		}

		public int getFirstLine()
		{
			return firstLine;
		}

		public int getFirstColumn()
		{
			return firstColumn;
		}

		/**
		 * The screen column counts the showing columns from firstColumn through col, minus one.
		 * With firstColumn 2, columns 2–4 showing and col 4, it is 2; with firstLine 10 and row 13
		 * the screen row is 3.
		 */
		public ScreenPoint getScreenPoint()
		{
			int j = -1;
			for (int i = firstColumn; i <= col; i ++)
			{
				if (columns[i].isShowing())
					j ++;
			}
			if (j < 0)
				j = 0;

			return new ScreenPoint(row - firstLine, j, firstLine, firstColumn);
		}

		public String toString()
		{
			return "Data [row=" + row + ", col=" + col + " first row=" + firstLine + " first col=" + firstColumn + "]";
		}
	}
}
