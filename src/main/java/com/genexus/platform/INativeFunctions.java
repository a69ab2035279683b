package com.genexus.platform;

import com.genexus.RunnableThrows;


public interface INativeFunctions
{
	Object executeWithPermissions(RunnableThrows arg0, int arg1) throws Exception;

	String getWindowsTheme();

	boolean lockWindowUpdate(int arg0);
}
