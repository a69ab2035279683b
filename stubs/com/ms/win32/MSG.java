/*
 * Stand-in for com.ms.win32.MSG (Microsoft's Java VM, Win32): a window message. The code only makes
 * one to pass on, so it carries nothing here.
 */
package com.ms.win32;


public class MSG
{

}
