package com.genexus.uifactory.jfc;

import javax.swing.JTextArea;


/**
 * The Swing text area that JFCTextArea shows inside its scroll pane.
 */
public class JFCJTextArea extends JTextArea
{
	public JFCJTextArea(String text, int rows, int columns)
	{
		super(text, rows, columns);
	}
}
