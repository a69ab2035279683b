package com.genexus.ui;

/**
 * The base of a grid's row class. It keeps the marks the grid puts on a row (selected, deleted,
 * just inserted, changed by the user, and the row's place when it was added); each row class
 * holds the row's values and gives the per-column members below, where col is the column's
 * number in the grid.
 */
public abstract class GXSubfileElement implements Cloneable
{
	private boolean selected;
	private int deleted;
	private boolean userModified;
	/** Set once the user has left the row after entering it; read by the row class. */
	protected boolean justInserted;
	/** The row's place in the grid's data when it was added; read by the row class. */
	protected int reference;

	/** The column's value as text. */
	public abstract String getColumn(int col);

	/** Shows the column's value in the control. */
	public abstract void setColumn(GXComponent control, int col);

	/** Takes the column's value from the control. */
	public abstract void setField(int col, GXComponent control);

	/** Takes the column's value from another row of the same class. */
	public abstract void setField(int col, GXSubfileElement row);

	/** Compares the column's value with the other row's: 0 when equal, else below or above 0. */
	public abstract int compareTo(GXSubfileElement row, int col);

	/** Whether the row holds no value the user gave. */
	public abstract boolean isEmpty();

	/** Whether the row holds no value at all. */
	public abstract boolean isRealEmpty();

	/** A new, empty row of the same class. */
	public abstract GXSubfileElement doClone();

	/** A copy of the row with its values and marks. */
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public int isDeleted()
	{
		return deleted;
	}

	void setDeleted(boolean deleted)
	{
		this.deleted = deleted ? 1 : 0;
	}

	public void setJustInserted()
	{
		justInserted = true;
	}

	public void setUserModified(boolean userModified)
	{
		this.userModified = userModified;
	}

	boolean isUserModified()
	{
		return userModified;
	}

	public void setReference(int reference)
	{
		this.reference = reference;
	}
}
