/*
 * Sets the input-method mode and starts or stops it by handle.
 */
package com.genexus.uifactory;


public interface IMEManager
{
	void SetIMEMode(int mode);

	void StartIMEMode(int handle);

	void StopIMEMode(int handle);
}
