package com.genexus.uifactory;


public interface IMEManager
{
	void SetIMEMode(int arg0);

	void StartIMEMode(int arg0);

	void StopIMEMode(int arg0);
}
