/*
 * Declares the native calls that NativeFunctions.getInstance hands out, including running a
 * RunnableThrows task.
 */
package com.genexus.platform;

import com.genexus.RunnableThrows;


public interface INativeFunctions
{
	Object executeWithPermissions(RunnableThrows runnable, int protectedMethod) throws Exception;

	String getWindowsTheme();

	boolean lockWindowUpdate(int handle);

	int openDocument(String file, int show);
}
