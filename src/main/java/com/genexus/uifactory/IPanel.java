package com.genexus.uifactory;


public interface IPanel
{
	int getIBackground();

	Object getUIPeer();

	void setBounds(int arg0, int arg1, int arg2, int arg3);

	void setVisible(boolean arg0);
}
