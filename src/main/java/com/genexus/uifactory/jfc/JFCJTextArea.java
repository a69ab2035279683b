package com.genexus.uifactory.jfc;

import javax.swing.JTextArea;


public class JFCJTextArea extends JTextArea
{
	public JFCJTextArea(String arg0, int arg1, int arg2)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
